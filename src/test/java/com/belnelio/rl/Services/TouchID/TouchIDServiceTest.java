/*
 * Exercises the TouchID service. It covers storing a token encrypted in the default shared
 * preferences, reading and clearing it, and clearing it at start when it no longer decrypts. It
 * also covers the device parameters for a token, whether biometrics are available, and the prompt
 * that Open shows. The prompt tests drive Robolectric's ShadowBiometricPrompt, then read onOpen
 * for a success flag and a reason code, with each error mapped to one of the service's codes.
 * start makes authentication possible before every test. A new Console.start stands in for an app
 * restart that keeps its preferences.
 */
package com.belnelio.rl.Services.TouchID;

import static com.belnelio.rl.Console.lastCall;
import static com.belnelio.rl.Console.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.belnelio.rl.Console;
import com.belnelio.rl.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Console.Page.class)
public class TouchIDServiceTest
{
    private MainActivity activity;

    @Before
    public void start()
    {
        activity = Console.start();
        canAuthenticate(true);
    }

    private void canAuthenticate(boolean can)
    {
        // The BiometricManager shadow decides what canAuthenticate reports, and IsTouchIdSuported
        // follows it.
        ShadowBiometricManager manager = Shadow.extract(activity.getSystemService(BiometricManager.class));
        manager.setCanAuthenticate(can);
    }

    private SharedPreferences prefs()
    {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    private JSONObject getToken() throws Exception
    {
        send(activity, "{\"srv\":\"TouchID\",\"fn\":\"GetToken\",\"cb\":\"onToken\"}");
        return lastCall("onToken");
    }

    @Test
    public void tokenIsKeptEncryptedClearedAndReadableAfterANewStart() throws Exception
    {
        send(activity, "{\"srv\":\"TouchID\",\"fn\":\"SetToken\",\"data\":\"secret-42\",\"cb\":\"onSet\"}");
        assertNotNull(lastCall("onSet"));
        String stored = prefs().getString(TouchIDConstants.TOKEN_KEY, "");
        // The stored value must be neither empty nor the plain token.
        assertFalse(stored.isEmpty() || stored.contains("secret-42"));
        assertEquals("secret-42", getToken().getString(TouchIDConstants.KEY_TOKEN));
        // After SetToken, GetToken also reports touch as enabled.
        assertEquals("true", getToken().getString(TouchIDConstants.KEY_TOUCH_ENABLE));

        // A new start reads the same preferences, so the token survives it.
        activity = Console.start();
        assertEquals("secret-42", getToken().getString(TouchIDConstants.KEY_TOKEN));

        send(activity, "{\"srv\":\"TouchID\",\"fn\":\"ClearAll\",\"cb\":\"onClear\"}");
        assertNotNull(lastCall("onClear"));
        // After ClearAll the token comes back as an empty string rather than missing.
        assertEquals("", getToken().getString(TouchIDConstants.KEY_TOKEN));
    }

    @Test
    public void startClearsATokenThatNoLongerDecrypts() throws Exception
    {
        send(activity, "{\"srv\":\"TouchID\",\"fn\":\"SetToken\",\"data\":\"secret-42\",\"cb\":\"onSet\"}");
        // the random part of the key is lost: the key of the next start differs
        prefs().edit().remove(TouchIDConstants.RAND_NUM).commit();
        activity = Console.start();
        // The default x tells a missing key from a stored empty string: start overwrote the token
        // with an empty value.
        assertEquals("", prefs().getString(TouchIDConstants.TOKEN_KEY, "x"));

        // A stored value the app never encrypted also fails to decrypt and is emptied the same way
        // on the next start.
        prefs().edit().putString(TouchIDConstants.TOKEN_KEY, "bm90IGEgdG9rZW4gYXQgYWxsLCBqdXN0IHRleHQ=").commit();
        activity = Console.start();
        assertEquals("", prefs().getString(TouchIDConstants.TOKEN_KEY, "x"));
    }

    @Test
    public void paramsForTokenAreDeviceIdAndPackage() throws Exception
    {
        // ANDROID_ID is set through the settings provider; the answer echoes it along with the
        // application package.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-7");
        send(activity, "{\"srv\":\"TouchID\",\"fn\":\"GetParamsForToken\",\"cb\":\"onParams\"}");
        JSONObject answer = lastCall("onParams");
        assertEquals("dev-7", answer.getString(TouchIDConstants.KEY_DEVICE_ID));
        assertEquals("com.belnelio.rl", answer.getString(TouchIDConstants.KEY_BUNDLE_ID));
    }

    @Test
    public void touchIdIsSupportedAsBiometricManagerSays() throws Exception
    {
        send(activity, "{\"srv\":\"TouchID\",\"fn\":\"IsTouchIdSuported\",\"cb\":\"onSupported\"}");
        assertEquals("true", lastCall("onSupported").getString(TouchIDConstants.KEY_TOUCH_ENABLE));
        canAuthenticate(false);
        send(activity, "{\"srv\":\"TouchID\",\"fn\":\"IsTouchIdSuported\",\"cb\":\"onSupported\"}");
        assertEquals("false", lastCall("onSupported").getString(TouchIDConstants.KEY_TOUCH_ENABLE));
    }

    @Test
    public void isOpenSettingsAnswers() throws Exception
    {
        send(activity, "{\"srv\":\"TouchID\",\"fn\":\"IsOpenSettings\",\"cb\":\"onSettings\"}");
        assertEquals("IsOpenSettings", lastCall("onSettings").getString("fn"));
    }

    private BiometricPrompt open() throws Exception
    {
        // The title check confirms that the prompt on screen is the one this service built.
        send(activity, "{\"srv\":\"TouchID\",\"fn\":\"Open\",\"data\":\"login\",\"keybord\":\"true\",\"cb\":\"onOpen\"}");
        BiometricPrompt prompt = ShadowBiometricPrompt.getCurrentPrompt();
        assertEquals("Touch ID for RL", String.valueOf(prompt.getTitle()));
        return prompt;
    }

    private void assertClosed(String success, int reason) throws Exception
    {
        // Waits 100 ms for the prompt result to reach the page.
        Console.settle(100);
        JSONObject answer = lastCall("onOpen");
        assertEquals(success, answer.getString(TouchIDConstants.KEY_SUCCESS));
        // The reason arrives as the string form of its int code; success reports 0.
        assertEquals(String.valueOf(reason), answer.getString(TouchIDConstants.KEY_REASON));
    }

    private void assertClosedByError(int error, int reason) throws Exception
    {
        open();
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(error, "error " + error);
        assertClosed("false", reason);
    }

    @Test
    public void openShowsThePromptAndReportsHowItClosed() throws Exception
    {
        open();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertClosed("true", 0);
        // Cancel and lockout each map to a code of their own.
        assertClosedByError(BiometricPrompt.BIOMETRIC_ERROR_CANCELED, TouchIDConstants.KEY_EROR_CANCEL);
        assertClosedByError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, TouchIDConstants.KEY_EROR_LOCK_OUT);

        // a finger that does not match: the prompt stays and the page waits for the next one
        open();
        // Counts the page calls so far, to show that a failed match adds none.
        int answers = Console.scripts().size();
        ShadowBiometricPrompt.failCurrentSessionOnce();
        Console.settle(100);
        assertEquals(answers, Console.scripts().size());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertClosed("true", 0);

        // the back key, and an error that has no code of its own
        assertClosedByError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, TouchIDConstants.KEY_EROR_CANCEL);
        // A timeout maps to KEY_EROR_FAILD.
        assertClosedByError(BiometricPrompt.BIOMETRIC_ERROR_TIMEOUT, TouchIDConstants.KEY_EROR_FAILD);
    }

    @Test
    public void setSupportedFaceIdChoosesTheAuthenticatorsOfThePrompt() throws Exception
    {
        // With displayAlsoFaceId false, the next prompt allows only BIOMETRIC_STRONG
        // authenticators.
        send(activity, "{\"srv\":\"TouchID\",\"fn\":\"SetSupportedFaceId\",\"displayAlsoFaceId\":false,\"cb\":\"onFace\"}");
        assertNotNull(lastCall("onFace"));
        assertEquals(BiometricManager.Authenticators.BIOMETRIC_STRONG, open().getAllowedAuthenticators());
    }
}
