/*
 * Sends General requests through the page bridge and checks their effects: the services InitHybrid
 * reports, the global callback, the alert dialog, the smart link, rotation, the mail, link and
 * settings intents, closing the app, and an unknown function name. Each request is JSON with srv,
 * fn and cb. The tests then read the intent started, the dialog shown, the log written or the call
 * the page received. Started intents are taken from the ShadowApplication captured in start.
 */
package com.belnelio.rl.Services.General;

import static com.belnelio.rl.Console.lastCall;
import static com.belnelio.rl.Console.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.Settings;

import com.belnelio.rl.Console;
import com.belnelio.rl.LogicControler;
import com.belnelio.rl.MainActivity;
import com.belnelio.rl.Services.BaseServiceConstants;
import com.belnelio.rl.Services.WebView.WebViewService;
import com.belnelio.rl.Utils.Json;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Console.Page.class)
public class GeneralServiceTest
{
    private MainActivity activity;
    private ShadowApplication app;

    @Before
    public void start()
    {
        activity = Console.start();
        // The application's shadow queues the activities the app starts and controls whether
        // intents must resolve.
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    @Test
    public void initHybridAnswersEveryServiceName() throws Exception
    {
        send(activity, "{\"srv\":\"General\",\"fn\":\"InitHybrid\",\"cb\":\"onInit\"}");
        JSONObject answer = lastCall("onInit");
        // ALL_SERVICES is a comma-separated list, and each name must be a key of the answer; the
        // assert message names any missing one.
        for (String name : BaseServiceConstants.ALL_SERVICES.split(","))
            assertTrue(name, answer.has(name));
        assertEquals("InitHybrid", answer.getString("fn"));
        // InitHybrid also leaves the WebView service ready.
        assertTrue(((WebViewService) LogicControler.getInstance().GetCurrentServiceByName("WebView")).IsReady());
    }

    @Test
    public void setCallBackNamesTheGlobalCallback() throws Exception
    {
        // hybridcb names the page function that later global calls go to, and the answer echoes
        // it.
        send(activity, "{\"srv\":\"General\",\"fn\":\"SetCallBack\",\"hybridcb\":\"onGlobal\",\"cb\":\"onSet\"}");
        assertEquals("onGlobal", lastCall("onSet").getString("hybridcb"));
        Json json = new Json();
        json.AddToJson("k", "v");
        LogicControler.getInstance().CallJavaScriptGlobal(json);
        // Gives the global call time to reach the page under the name set just above.
        Console.settle(10);
        assertEquals("v", lastCall("onGlobal").getString("k"));
    }

    @Test
    public void alertShowsTheText() throws Exception
    {
        send(activity, "{\"srv\":\"General\",\"fn\":\"Alert\",\"msg\":\"Hello page\",\"cb\":\"onAlert\"}");
        // The dialog Alert shows carries the message text, and the same text is echoed in msg.
        assertEquals("Hello page", Console.alertText(ShadowAlertDialog.getLatestAlertDialog()));
        assertEquals("Hello page", lastCall("onAlert").getString("msg"));
    }

    @Test
    public void smartLinkAndRotationAnswer() throws Exception
    {
        send(activity, "{\"srv\":\"General\",\"fn\":\"GetSmartLink\",\"cb\":\"onLink\"}");
        // With no smart link available, the answer carries the EMPTY_SMART_LINK placeholder.
        assertEquals("EMPTY_SMART_LINK", lastCall("onLink").getString("smartlink"));
        send(activity, "{\"srv\":\"General\",\"fn\":\"SetRotation\",\"cb\":\"onRotation\"}");
        assertEquals("SetRotation", lastCall("onRotation").getString("fn"));
    }

    @Test
    public void openMailStartsAMailIntentWithTheDecodedBody() throws Exception
    {
        // data is percent-encoded: a%20b arrives in the mail body as "a b".
        send(activity, "{\"srv\":\"General\",\"fn\":\"OpenMail\",\"data\":\"a%20b\",\"mailto\":\"x@y.z\",\"cb\":\"onMail\"}");
        Intent intent = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto:x@y.z", intent.getDataString());
        assertEquals("a b", intent.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(lastCall("onMail") != null);
    }

    @Test
    public void openExternalLinkViewsTheLink() throws Exception
    {
        send(activity, "{\"srv\":\"General\",\"fn\":\"OpenExternalLink\",\"data\":\"https://example.com/a\",\"cb\":\"onOpen\"}");
        Intent intent = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/a", intent.getDataString());
        assertTrue(lastCall("onOpen") != null);
    }

    @Test
    public void openSettingsStartsTheActionOrLogsWhatNothingHandles() throws Exception
    {
        // With checkActivities on, an intent that nothing resolves is not recorded as started, so
        // only the settings action registered below has a handler.
        app.checkActivities(true);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "Settings";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_SETTINGS), info);

        send(activity, "{\"srv\":\"General\",\"fn\":\"OpenSettings\",\"data\":\"" + Settings.ACTION_SETTINGS + "\",\"cb\":\"onSettings\"}");
        assertEquals(Settings.ACTION_SETTINGS, app.getNextStartedActivity().getAction());
        assertEquals("android.settings.SETTINGS", lastCall("onSettings").getString("data"));

        // No activity handles this action: nothing is started, the failure is logged under
        // Hybrid_GENERAL, and the page still gets its answer.
        send(activity, "{\"srv\":\"General\",\"fn\":\"OpenSettings\",\"data\":\"no.such.ACTION\",\"cb\":\"onSettings\"}");
        assertNull(app.getNextStartedActivity());
        assertEquals("no.such.ACTION", lastCall("onSettings").getString("data"));
        assertTrue(ShadowLog.getLogsForTag("Hybrid_GENERAL").get(0).msg.contains("OpenSettings"));
    }

    @Test
    public void closeAppFinishesTheActivity() throws Exception
    {
        // CloseApp finishes the activity and sends nothing back to cb.
        send(activity, "{\"srv\":\"General\",\"fn\":\"CloseApp\",\"cb\":\"onClose\"}");
        assertTrue(activity.isFinishing());
        assertNull(lastCall("onClose"));
    }

    @Test
    public void unknownFunctionReachesTheDebugAlertWithError2() throws Exception
    {
        // GetDeviceID is not a General function, so the debug alert shows its name with error 2
        // and cb is never called.
        send(activity, "{\"srv\":\"General\",\"fn\":\"GetDeviceID\",\"cb\":\"onX\"}");
        assertEquals("Func Name Not Found: GetDeviceID 2", Console.alertText(ShadowAlertDialog.getLatestAlertDialog()));
        assertNull(lastCall("onX"));
    }
}
