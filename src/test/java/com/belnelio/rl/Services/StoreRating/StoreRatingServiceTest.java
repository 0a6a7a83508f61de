/*
 * Checks that RateApp answers its cb and asks the Play review library for the review flow. With no
 * Play Store app here the request fails, so no review or store screen is started.
 */
package com.belnelio.rl.Services.StoreRating;

import static com.belnelio.rl.Console.lastCall;
import static com.belnelio.rl.Console.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.belnelio.rl.Console;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Console.Page.class)
public class StoreRatingServiceTest
{
    // With no Play Store here, the review library fails the request and AppRater shows nothing
    @Test
    public void rateAppAsksTheStoreForTheReviewFlowAndAnswers() throws Exception
    {
        send(Console.start(), "{\"srv\":\"StoreRating\",\"fn\":\"RateApp\",\"cb\":\"onRate\"}");
        assertEquals("RateApp", lastCall("onRate").getString("fn"));
        // The PlayCore log records both the request for this package and the reason it failed.
        String log = ShadowLog.getLogsForTag("PlayCore").toString();
        assertTrue(log, log.contains("requestInAppReview (com.belnelio.rl)"));
        assertTrue(log, log.contains("Play Store app is either not installed"));
        // No activity is started as a fallback after the failure.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
