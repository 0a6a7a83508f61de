package com.belnelio.rl;

import android.app.Application;
import android.content.Context;

public class WebWrapperApp extends Application
{
    private static Context _context = null;

    @Override
    public void onCreate()
    {
        super.onCreate();
        _context = getApplicationContext();
    }

    public static Context getContext()
    {
        return _context;
    }
}
