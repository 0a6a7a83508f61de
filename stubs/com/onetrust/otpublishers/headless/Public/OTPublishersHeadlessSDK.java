// Stand-in for the OneTrust consent SDK, which no registry here serves: only the members that the
// app calls. It downloads nothing: startSDK checks its arguments and answers through the
// OTCallback. Consent is unknown (-1) until the banner records the user's choice (1 accept all,
// 0 reject all) for the domain id, kept in the app's preferences; every SDK id has that status,
// and the consent script for the page is built from it.
package com.onetrust.otpublishers.headless.Public;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class OTPublishersHeadlessSDK
{
    private static final int UNKNOWN = -1;

    private final SharedPreferences _prefs;
    private final List<OTEventListener> _listeners = new ArrayList<>();
    private String _domainId = "";
    private JSONObject _uxParams = new JSONObject();

    public OTPublishersHeadlessSDK(Context context)
    {
        _prefs = context.getApplicationContext().getSharedPreferences("onetrust_standin", Context.MODE_PRIVATE);
    }

    public void startSDK(String cdn, String domainId, String lang, OTSdkParams params, OTCallback callback)
    {
        if (IsEmpty(cdn) || IsEmpty(domainId) || IsEmpty(lang))
        {
            callback.onFailure(new OTResponse("OTError", 1, "cdn, domain id and language are needed", ""));
            return;
        }
        _domainId = domainId;
        JSONObject data = new JSONObject();
        try
        {
            data.put("cdn", cdn).put("domainId", domainId).put("lang", lang);
            if (params != null)
                data.put("country", params.getOTCountryCode()).put("region", params.getOTRegionCode());
        }
        catch (JSONException ignored)
        {
        }
        callback.onSuccess(new OTResponse("OTSuccess", 0, "started", data.toString()));
    }

    /** True once started while the domain has no recorded choice. */
    public boolean shouldShowBanner()
    {
        return !_domainId.isEmpty() && GetConsent() == UNKNOWN;
    }

    public void showBannerUI(Activity activity)
    {
        new AlertDialog.Builder(activity)
                .setTitle(_uxParams.optString("title", "Privacy"))
                .setMessage(_uxParams.optString("text", "We use cookies and analytics."))
                .setCancelable(false)
                .setPositiveButton(_uxParams.optString("acceptAll", "Accept all"), (d, w) -> Record(1))
                .setNegativeButton(_uxParams.optString("rejectAll", "Reject all"), (d, w) -> Record(0))
                .show();
    }

    public String getOTConsentJSForWebView()
    {
        return "window.OTConsent = {\"domainId\":" + JSONObject.quote(_domainId)
                + ",\"status\":" + GetConsent() + "};";
    }

    public int getConsentStatusForSDKId(String sdkId)
    {
        return GetConsent();
    }

    public void setOTUXParams(OTUXParams otUXParams)
    {
        _uxParams = otUXParams.getUXParams();
    }

    public void addEventListener(OTEventListener listener)
    {
        _listeners.add(listener);
    }

    private int GetConsent()
    {
        return _prefs.getInt("consent_" + _domainId, UNKNOWN);
    }

    private void Record(int status)
    {
        _prefs.edit().putInt("consent_" + _domainId, status).apply();
        for (OTEventListener listener : _listeners)
            listener.onHideBanner();
    }

    private static boolean IsEmpty(String str)
    {
        return str == null || str.isEmpty();
    }
}
