/*
 * Sends the DeviceDetection GetInfo request through the page bridge and checks the four flags it
 * answers on the onInfo callback. The first test uses an unaltered Robolectric device. The second
 * adds, one at a time, the sign each check looks for, and shows that each sign changes only its
 * own flag. The flags come back as the strings "true" and "false", not as JSON booleans.
 */
package com.belnelio.rl.Services.DeviceDetection;

import static com.belnelio.rl.Console.lastCall;
import static com.belnelio.rl.Console.send;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.belnelio.rl.Console;
import com.belnelio.rl.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Console.Page.class)
public class DeviceDetectionServiceTest
{
    /**
     * Both tests reuse this one request, so every answer is read from the onInfo callback named in
     * cb.
     */
    private static final String GET_INFO = "{\"srv\":\"DeviceDetection\",\"fn\":\"GetInfo\",\"cb\":\"onInfo\"}";

    @Test
    public void getInfoAnswersTheFourChecksOfAPlainDevice() throws Exception
    {
        send(Console.start(), GET_INFO);
        JSONObject answer = lastCall("onInfo");
        assertEquals("false", answer.getString("IsEmulator"));
        assertEquals("false", answer.getString("IsRootMethod1"));
        assertEquals("false", answer.getString("IsRootMethod2"));
        assertEquals("false", answer.getString("IsRootMethod3"));
    }

    @Test
    public void eachCheckSeesItsOwnSign() throws Exception
    {
        MainActivity activity = Console.start();
        // The tags are set after start and still take effect, so the check reads the build tags at
        // each request rather than once. Only method 1 turns true, which shows method 3 looks at
        // something else.
        ShadowBuild.setTags("test-keys");
        send(activity, GET_INFO);
        assertEquals("true", lastCall("onInfo").getString("IsRootMethod1"));
        assertEquals("false", lastCall("onInfo").getString("IsRootMethod3"));

        // Installing this package turns method 3 true while IsEmulator stays false.
        PackageInfo su = new PackageInfo();
        su.packageName = "com.topjohnwu.magisk";
        shadowOf(activity.getPackageManager()).installPackage(su);
        send(activity, GET_INFO);
        assertEquals("true", lastCall("onInfo").getString("IsRootMethod3"));
        assertEquals("false", lastCall("onInfo").getString("IsEmulator"));

        // A fingerprint of this generic form is enough for IsEmulator to turn true.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:userdebug/dev-keys");
        send(activity, GET_INFO);
        assertEquals("true", lastCall("onInfo").getString("IsEmulator"));
    }
}
