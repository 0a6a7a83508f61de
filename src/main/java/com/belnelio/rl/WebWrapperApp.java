/*
 * Stores the application context in a static field for code with no Context of its own, and sets
 * up the default Firebase app from the app's own string resources when none exists yet.
 */
package com.belnelio.rl;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

public class WebWrapperApp extends Application
{
    private static Context _context = null;

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Set first so LogicControler and Shared can reach it; the application context lives as
        // long as the process.
        _context = getApplicationContext();
        // No google-services plugin: the Firebase project is named by the app's own strings
        if (FirebaseApp.getApps(this).isEmpty())
        {
            // Guarded because initializing the default app a second time throws
            // IllegalStateException.
            FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                    .setApplicationId(getString(R.string.google_app_id))
                    .setApiKey(getString(R.string.google_api_key))
                    .setProjectId(getString(R.string.project_id))
                    .build());
        }
    }

    public static Context getContext()
    {
        return _context;
    }
}
