// Stand-in for Firebase Analytics, which Maven Central does not serve (firebase-analytics and
// play-services-measurement-api are on Google's own repository only): the three members the app
// calls. The app instance id is made on the device once and kept in the app's preferences;
// collection is only switched. FirebaseApp and the Task API are the served firebase-common and
// play-services-tasks.
package com.google.firebase.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseAnalytics
{
    private static final String PREFS = "firebase_analytics_standin";
    private static final String KEY_INSTANCE_ID = "app_instance_id";

    private static FirebaseAnalytics _instance = null;
    private final SharedPreferences _prefs;
    private boolean _bCollectionEnabled = true;

    private FirebaseAnalytics(Context context)
    {
        _prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseAnalytics getInstance(Context context)
    {
        if (_instance == null)
            _instance = new FirebaseAnalytics(context);
        return _instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled)
    {
        _bCollectionEnabled = enabled;
    }

    /** Completes with this install's id; listeners hear of it on the main thread. */
    public Task<String> getAppInstanceId()
    {
        String strId = _prefs.getString(KEY_INSTANCE_ID, null);
        if (strId == null)
        {
            strId = UUID.randomUUID().toString().replace("-", "");
            _prefs.edit().putString(KEY_INSTANCE_ID, strId).apply();
        }
        return Tasks.forResult(strId);
    }
}
