/*
 * Checks the OneTrust service for a brand that OneTrustShared reports as disabled. InitOneTrust
 * never answers cb, whether enable is true or false. The enable flag is still kept and shows up in
 * what InitHybrid reports. The consent script for the WebView stays empty, and features such as
 * Firebase and push stay allowed.
 */
package com.belnelio.rl.Services.OneTrust;

import static com.belnelio.rl.Console.lastCall;
import static com.belnelio.rl.Console.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belnelio.rl.Console;
import com.belnelio.rl.LogicControler;
import com.belnelio.rl.MainActivity;
import com.belnelio.rl.Services.BaseServiceConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

// OneTrustShared.IsBrandDisable() is true for this brand: the SDK is never started and every
// feature stays allowed, whatever the page enables.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Console.Page.class)
public class OneTrustServiceTest
{
    private MainActivity activity;

    @Before
    public void start()
    {
        activity = Console.start();
    }

    /**
     * Returns what InitHybrid reports for this service, the string true or false.
     */
    private String initHybridSays() throws Exception
    {
        send(activity, "{\"srv\":\"General\",\"fn\":\"InitHybrid\",\"cb\":\"onInit\"}");
        return lastCall("onInit").getString(BaseServiceConstants.SRV_ONE_TRUST);
    }

    @Test
    public void initOneTrustDisabledStartsNothingAndAllowsEveryFeature() throws Exception
    {
        send(activity, "{\"srv\":\"OneTrust\",\"fn\":\"InitOneTrust\",\"enable\":false,\"cb\":\"onOT\"}");
        // Waits 400 ms so that any late answer would have arrived before the null check.
        Console.settle(400);
        assertNull(lastCall("onOT"));
        assertEquals("false", initHybridSays());
        assertTrue(OneTrustShared.getInstance().IsFeatureEnable(OneTrustShared.TYPE_FIRE_BASE));
    }

    @Test
    public void initOneTrustEnabledKeepsTheSettingsButTheBrandStartsNoSdk() throws Exception
    {
        send(activity, "{\"srv\":\"OneTrust\",\"fn\":\"InitOneTrust\",\"enable\":true,\"display\":true,"
                + "\"cdn\":\"cdn.test\",\"domainId\":\"abc\",\"lang\":\"en\",\"cb\":\"onOT\"}");
        Console.settle(400);
        assertNull(lastCall("onOT"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("true", initHybridSays());
        OneTrustService service = (OneTrustService) LogicControler.getInstance()
                .GetCurrentServiceByName(BaseServiceConstants.SRV_ONE_TRUST);
        // With no SDK started, there is no consent script to hand to the WebView.
        assertEquals("", service.GetOTConsentJSForWebView());
        // Push stays allowed even though enable was true.
        assertTrue(OneTrustShared.getInstance().IsFeatureEnable(OneTrustShared.TYPE_PUSH));
    }

    @Test
    public void dismissUIAnswers() throws Exception
    {
        send(activity, "{\"srv\":\"OneTrust\",\"fn\":\"DismissUI\",\"cb\":\"onDismiss\"}");
        assertEquals("DismissUI", lastCall("onDismiss").getString("fn"));
    }
}
