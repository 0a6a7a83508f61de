/*
 * Keeps one instance of each service for the current main activity, turns each request string from
 * the page into a Json and hands it to the service that the request names, and sends answers back
 * as JavaScript run in that activity's WebView. Init must run first: before it the map is empty,
 * so every request ends in the not-found alert, and the methods that use the activity would meet a
 * null reference. Errors in a request never reach the page; they go to the log and to a native
 * alert through ShowAlertDebug.
 */
package com.belnelio.rl;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belnelio.rl.Services.BaseService;
import com.belnelio.rl.Services.BaseServiceConstants;
import com.belnelio.rl.Services.DataStore.DataStoreService;
import com.belnelio.rl.Services.DeviceDetection.DeviceDetectionService;
import com.belnelio.rl.Services.Fabric.FabricService;
import com.belnelio.rl.Services.FireBase.FireBaseService;
import com.belnelio.rl.Services.General.GeneralService;
import com.belnelio.rl.Services.GeoLocation.GeoLocationService;
import com.belnelio.rl.Services.LexisNexis.LexisNexisService;
import com.belnelio.rl.Services.Migration.MigrationService;
import com.belnelio.rl.Services.NativeLogs.NativeLogsService;
import com.belnelio.rl.Services.OnDemandNyx.OnDemandNyxService;
import com.belnelio.rl.Services.OneTrust.OneTrustService;
import com.belnelio.rl.Services.StoreRating.StoreRatingService;
import com.belnelio.rl.Services.ThreeDTouch.ThreeDTouchService;
import com.belnelio.rl.Services.TouchID.TouchIDService;
import com.belnelio.rl.Services.WebView.WebViewService;
import com.belnelio.rl.Utils.DialogUtils;
import com.belnelio.rl.Utils.Json;
import com.belnelio.rl.Utils.Shared;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the services by their names and routes each request of the page to the one that "srv"
 * names; answers go back to the page through the main activity's WebView.
 */
public class LogicControler
{
    /**
     * The request key whose value selects the entry of the service map; a request without it is
     * looked up under the empty name.
     */
    public static final String KEY_SERVICE = "srv";

    /**
     * Created eagerly with the class, so getInstance never returns null and every caller shares
     * one map and one activity reference.
     */
    private static final LogicControler _Instance = new LogicControler();

    /**
     * Replaced by each Init; RunJavaScript, updateSystemUiVisibility and HideKeyBord use it
     * without a null check.
     */
    private MainActivity _mainActivity = null;
    /**
     * Keyed by the BaseServiceConstants names; a plain HashMap, used on the UI thread because
     * MainActivity posts every request there.
     */
    private final Map<String, BaseService> _services = new HashMap<>();
    /**
     * Name of the page function that CallJavaScriptGlobal invokes, kept until SetHybridGlobalCB
     * stores another.
     */
    private String _strHybridGlobalCB = "";

    private LogicControler()
    {
    }

    public static LogicControler getInstance()
    {
        return _Instance;
    }

    /**
     * Called by each new main activity: the services are made anew for it.
     */
    public void Init(MainActivity activity)
    {
        _mainActivity = activity;
        // Clearing first drops the services of a previous activity, so none of them keeps working
        // for an old WebView; a name put twice would keep only the later service.
        _services.clear();
        _services.put(BaseServiceConstants.SRV_WEB_VIEW, new WebViewService());
        _services.put(BaseServiceConstants.SRV_GENERAL, new GeneralService());
        _services.put(BaseServiceConstants.SRV_GEO, new GeoLocationService());
        _services.put(BaseServiceConstants.SRV_DATA_STORE, new DataStoreService());
        _services.put(BaseServiceConstants.SRV_TOUCH_ID, new TouchIDService());
        _services.put(BaseServiceConstants.SRV_3D_TOUCH, new ThreeDTouchService());
        _services.put(BaseServiceConstants.SRV_STORE_RATING, new StoreRatingService());
        _services.put(BaseServiceConstants.SRV_LEXIS_NEXIS, new LexisNexisService());
        _services.put(BaseServiceConstants.SRV_ON_DEMAND_NYX, new OnDemandNyxService());
        _services.put(BaseServiceConstants.SRV_NATIVE_LOGS, new NativeLogsService());
        _services.put(BaseServiceConstants.SRV_DEVICE_DETECTION, new DeviceDetectionService());
        _services.put(BaseServiceConstants.SRV_MIGRATION, new MigrationService());
        _services.put(BaseServiceConstants.SRV_ONE_TRUST, new OneTrustService());
        _services.put(BaseServiceConstants.SRV_FIRE_BASE, new FireBaseService());
        _services.put(BaseServiceConstants.SRV_FABRIC, new FabricService());
    }

    public void OnRequest(String strRequest)
    {
        try
        {
            // A string that is not a JSON object, such as "[1]" or "abc", throws JSONException
            // here and ends in the Bad Request alert.
            Json json = new Json(strRequest);
            // GetVal yields "" when srv is missing, so {"cb":"f"} is looked up under the empty
            // name and, with no such entry, reaches the Service Not Found alert.
            BaseService service = GetCurrentServiceByName(json.GetVal(KEY_SERVICE));
            if (service == null)
            {
                ShowAlertDebug("Service Not Found: " + strRequest);
                return;
            }
            // Only JSONException is caught; anything else the service throws leaves OnRequest and
            // runs up through the UI-thread Runnable in MainActivity.
            service.ExecuteCommand(json);
        }
        catch (JSONException ex)
        {
            ShowAlertDebug("Bad Request: " + strRequest);
        }
    }

    public MainActivity GetMainActivity()
    {
        return _mainActivity;
    }

    public Context getApplicationContext()
    {
        // The application context, so it is usable before Init and does not tie callers to one
        // activity.
        return WebWrapperApp.getContext();
    }

    public BaseService GetCurrentServiceByName(String strServiceName)
    {
        // Returns null for an unknown name, and for every name before the first Init.
        return _services.get(strServiceName);
    }

    /**
     * Adds "true" or "false" under each name of ALL_SERVICES: whether that service exists and is
     * enabled.
     */
    public Json GetAllServices(Json json)
    {
        // A given json is filled in place and returned, so callers may pass an answer they are
        // still building.
        if (json == null)
            json = new Json();
        // String.split treats DEL as a regular expression; a name listed twice is written twice
        // and keeps one key.
        for (String strName : BaseServiceConstants.ALL_SERVICES.split(BaseServiceConstants.DEL))
        {
            BaseService service = GetCurrentServiceByName(strName);
            // Values are the strings "true" and "false", not JSON booleans; a listed name that
            // Init never registered gives "false" just like a disabled service.
            json.AddToJson(strName, (service != null && service.IsEnable()) ? "true" : "false");
        }
        return json;
    }

    public void SetHybridGlobalCB(String strCallBack)
    {
        _strHybridGlobalCB = strCallBack;
    }

    /**
     * Calls the request's "cb" function of the page with the JSON.
     */
    public void CallJavaScript(Json json, int type)
    {
        // The function name comes from the answer's own cb key, so the callback name also travels
        // inside the JSON it receives.
        RunJavaScript(json.GetVal("cb"), json);
    }

    /**
     * Calls the page's global callback, set by General SetCallBack, with the JSON.
     */
    public void CallJavaScriptGlobal(Json json)
    {
        RunJavaScript(_strHybridGlobalCB, json);
    }

    private void RunJavaScript(final String strFunction, Json json)
    {
        // The JSON text is a valid JavaScript object literal, so with cb "onDone" and {"a":"1"}
        // the script is onDone({"a":"1"}); the function name is inserted as given.
        final String strScript = strFunction + "(" + json.toString() + ");";
        // evaluateJavascript must run on the UI thread, so the call is posted; the script text is
        // fixed before posting, so later changes to json do not reach the page.
        _mainActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The value the script returns is not needed, hence the null callback.
                _mainActivity.GetWebView().evaluateJavascript(strScript, null);
            }
        });
    }

    public void ShowAlert(Json json)
    {
        DialogUtils.ShowAlert(json);
    }

    public void ShowAlertDebug(String strText)
    {
        // Logged at warning level, which SEND_TO_LOG also forwards to NativeLogs once that service
        // exists.
        Shared.getInstance().SEND_TO_LOG("Hybrid_DEBUG", "ShowAlertDebug", strText, Log.WARN);
        Json json = new Json();
        // txt and funcOk are the keys DialogUtils.ShowAlert reads for the message and for the
        // caption of its only button.
        json.AddToJson("txt", strText);
        json.AddToJson("funcOk", "OK");
        ShowAlert(json);
    }

    public void OnSound(int toneType, int ms)
    {
        // toneType is one of the ToneGenerator TONE_ constants and ms the length; startTone
        // returns at once while the tone plays on the notification stream at full volume.
        ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
        toneGenerator.startTone(toneType, ms);
    }

    public void updateSystemUiVisibility()
    {
        // Hides the status and navigation bars; with the sticky immersive flag a swipe shows them
        // briefly and they hide again by themselves.
        _mainActivity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Hides the soft keyboard when strHide is "true".
     */
    public void HideKeyBord(String strHide)
    {
        // parseBoolean accepts "true" in any letter case; null and any other text leave the
        // keyboard as it is.
        if (Boolean.parseBoolean(strHide))
        {
            InputMethodManager imm = (InputMethodManager) _mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The WebView's window token names the window whose keyboard is closed; flags 0 asks
            // for no special handling.
            imm.hideSoftInputFromWindow(_mainActivity.GetWebView().getWindowToken(), 0);
        }
    }
}
