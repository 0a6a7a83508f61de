/*
 * Checks that the IsSupported and GetInfo requests of this service are accepted by the router
 * without raising the debug alert, and that neither sends anything back to the page.
 */
package com.belnelio.rl.Services.LexisNexis;

import static com.belnelio.rl.Console.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belnelio.rl.Console;
import com.belnelio.rl.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Console.Page.class)
public class LexisNexisServiceTest
{
    // Their bodies are empty: routed without a debug alert, and they answer nothing
    @Test
    public void isSupportedAndGetInfoAreRoutedAndAnswerNothing() throws Exception
    {
        MainActivity activity = Console.start();
        send(activity, "{\"srv\":\"LexisNexis\",\"fn\":\"IsSupported\",\"cb\":\"onX\"}");
        send(activity, "{\"srv\":\"LexisNexis\",\"fn\":\"GetInfo\",\"cb\":\"onX\"}");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // No script reached the page at all, so cb was not answered either.
        assertEquals(0, Console.scripts().size());
    }
}
