package com.belnelio.rl;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.measurement.AppMeasurementService;
import com.velvetec.client.VelveTecClient;
import com.velvetec.server.GeolocationServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app under Robolectric and stands in for the web page: each line of standard input is
 * one bridge request, handed to the page's @JavascriptInterface method. It prints each JavaScript
 * call the app makes into the WebView ("js:"), each alert ("alert:") and each intent ("intent:").
 * It stands in for the device's user too: a line that is not a request answers the permission
 * request or the fingerprint prompt that is open. The tests drive the app through the same helpers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Console.Page.class)
public class Console
{
    /** The WebView as the page sees it: records every script that the app runs in it. */
    @Implements(WebView.class)
    public static class Page extends ShadowWebView
    {
        static final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback)
        {
            super.evaluateJavascript(script, callback);
            scripts.add(script);
        }
    }

    /**
     * Starts the geolocation server's stand-in once and points the SDK's URL setting at it (unless it
     * is set), binds the app's measurement service, builds MainActivity as the host does, then
     * reports the page loaded.
     */
    public static MainActivity start()
    {
        try
        {
            if (System.getProperty(VelveTecClient.SERVER_URL_SETTING) == null)
                System.setProperty(VelveTecClient.SERVER_URL_SETTING, GeolocationServer.start());
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        bindMeasurementService();
        Page.scripts.clear();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = activity.GetWebView();
        shadowOf(webView).getWebViewClient().onPageFinished(webView, activity.getString(R.string.start_url));
        return activity;
    }

    /**
     * Android binds a service of the app's own in the app's process, and Robolectric binds none. With
     * no Play services here, Firebase Analytics measures through its AppMeasurementService, which it
     * binds with this intent: the host hands it the service's binder, as Android does.
     */
    private static void bindMeasurementService()
    {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName(app, AppMeasurementService.class);
        Intent intent = new Intent("com.google.android.gms.measurement.START").setComponent(name);
        IBinder binder = Robolectric.buildService(AppMeasurementService.class, intent).create().get().onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, binder);
    }

    /** Sends one request the way the page does, then lets the app's work settle. */
    public static void send(MainActivity activity, String request) throws Exception
    {
        Object bridge = shadowOf(activity.GetWebView()).getJavascriptInterface(MainActivity.JS_INTERFACE_NAME);
        for (Method method : bridge.getClass().getMethods())
        {
            if (method.isAnnotationPresent(JavascriptInterface.class))
            {
                method.invoke(bridge, request);
            }
        }
        settle(100);
    }

    /** Runs what the app posts to the UI thread, also from its timers, for ms milliseconds. */
    public static void settle(long ms) throws InterruptedException
    {
        long end = System.currentTimeMillis() + ms;
        do
        {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> scripts()
    {
        return Page.scripts;
    }

    /** The JSON argument of the last script that called the page function fn. */
    public static JSONObject lastCall(String fn) throws JSONException
    {
        return lastCall(fn, "");
    }

    /** The same, among the scripts that contain the given text. */
    public static JSONObject lastCall(String fn, String containing) throws JSONException
    {
        for (int i = Page.scripts.size() - 1; i >= 0; i--)
        {
            String script = Page.scripts.get(i);
            if (script.startsWith(fn + "(") && script.contains(containing))
                return new JSONObject(script.substring(fn.length() + 1, script.lastIndexOf(");")));
        }
        return null;
    }

    public static String alertText(Dialog dialog)
    {
        return String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
    }

    private MainActivity activity;
    private int scriptsShown = 0;
    private int dialogsShown = 0;
    private ShadowActivity.PermissionsRequest permissionShown = null;
    private ShadowActivity.PermissionsRequest permissionOpen = null;
    private BiometricPrompt promptShown = null;
    private BiometricPrompt promptOpen = null;

    @Test
    public void run() throws Exception
    {
        // the id that a device has from its first start
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                String.format("%016x", new SecureRandom().nextLong()));
        activity = start();
        System.out.println("app started; one JSON request a line, e.g. {\"srv\":\"General\",\"fn\":\"InitHybrid\",\"cb\":\"onInit\"}");
        System.out.println("a system dialog is answered with a word: allow or deny a permission; touch, wrong, cancel or lockout a fingerprint prompt");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null)
        {
            line = line.trim();
            if (line.isEmpty())
                continue;
            if (line.startsWith("{"))
                send(activity, line);
            else
                answer(line);
            settle(400);
            report();
        }
    }

    /** Answers the system dialog that is open, as the device's user does. */
    private void answer(String word)
    {
        if (permissionOpen != null && (word.equals("allow") || word.equals("deny")))
        {
            String[] names = permissionOpen.requestedPermissions;
            int[] results = new int[names.length];
            Arrays.fill(results, word.equals("allow") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            if (word.equals("allow"))
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            else
                shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(names);
            int requestCode = permissionOpen.requestCode;
            permissionOpen = null;
            activity.onRequestPermissionsResult(requestCode, names, results);
            return;
        }
        if (promptOpen != null)
        {
            switch (word)
            {
                case "touch":
                    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
                    break;
                case "wrong":
                    // a finger that does not match: the prompt stays
                    ShadowBiometricPrompt.failCurrentSessionOnce();
                    return;
                case "cancel":
                    ShadowBiometricPrompt.authenticateCurrentSessionWithError(
                            androidx.biometric.BiometricPrompt.ERROR_NEGATIVE_BUTTON, "Cancel");
                    break;
                case "lockout":
                    ShadowBiometricPrompt.authenticateCurrentSessionWithError(
                            BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts");
                    break;
                default:
                    System.out.println("not understood: " + word);
                    return;
            }
            promptOpen = null;
            return;
        }
        System.out.println("not understood: " + word);
    }

    /** Prints what the app did since the last report, and the system dialogs it opened. */
    private void report()
    {
        for (; scriptsShown < Page.scripts.size(); scriptsShown++)
            System.out.println("js: " + Page.scripts.get(scriptsShown));
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (; dialogsShown < dialogs.size(); dialogsShown++)
        {
            if (dialogs.get(dialogsShown) instanceof AlertDialog)
                System.out.println("alert: " + alertText(dialogs.get(dialogsShown)));
        }
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
            System.out.println("intent: " + intent.toUri(Intent.URI_INTENT_SCHEME));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null && request != permissionShown)
        {
            permissionShown = permissionOpen = request;
            System.out.println("permission: " + String.join(" ", request.requestedPermissions));
        }
        BiometricPrompt prompt = ShadowBiometricPrompt.getCurrentPrompt();
        if (prompt != null && prompt != promptShown)
        {
            promptShown = promptOpen = prompt;
            System.out.println("prompt: " + prompt.getTitle());
        }
    }
}
