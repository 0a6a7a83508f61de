/*
 * Checks that OnDemandNyx still answers Close even though InitHybrid lists the service as
 * disabled. It also checks that a function name the service lists but does not implement reaches
 * the debug alert with error 1.
 */
package com.belnelio.rl.Services.OnDemandNyx;

import static com.belnelio.rl.Console.lastCall;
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
public class OnDemandNyxServiceTest
{
    // Routed although it never enables itself, so InitHybrid reports it as "false"
    @Test
    public void closeAnswersWhileTheServiceStaysDisabled() throws Exception
    {
        MainActivity activity = Console.start();
        send(activity, "{\"srv\":\"OnDemandNyx\",\"fn\":\"Close\",\"cb\":\"onClose\"}");
        assertEquals("Close", lastCall("onClose").getString("fn"));
        send(activity, "{\"srv\":\"General\",\"fn\":\"InitHybrid\",\"cb\":\"onInit\"}");
        // InitHybrid reports each service as a string; NativeLogs is checked as an enabled service
        // for contrast.
        assertEquals("false", lastCall("onInit").getString("OnDemandNyx"));
        assertEquals("true", lastCall("onInit").getString("NativeLogs"));
    }

    // Navigate is a valid name with no method behind it: error 1, not 2
    @Test
    public void aListedFunctionWithNoMethodReachesTheDebugAlertWithError1() throws Exception
    {
        send(Console.start(), "{\"srv\":\"OnDemandNyx\",\"fn\":\"Navigate\",\"cb\":\"onNav\"}");
        // General's unknown GetDeviceID gives error 2 by contrast; here the name is known but has
        // no method behind it.
        assertEquals("Func Name Not Found: Navigate 1", Console.alertText(ShadowAlertDialog.getLatestAlertDialog()));
        assertNull(lastCall("onNav"));
    }
}
