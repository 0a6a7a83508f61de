package com.belnelio.rl.Services.DataStore;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belnelio.rl.Utils.Shared;

public class UserLocalStore
{
    private Context _context = null;

    public UserLocalStore()
    {
        // The main activity is captured here, and all preference reads and writes go through it.
        _context = Shared.getInstance().GetMainActivity();
    }

    public void SaveObjectForKey(String strKey, String strData)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(_context);
        SharedPreferences.Editor editor = prefs.edit();
        // Trimmed first, so leading and trailing whitespace is not kept.
        editor.putString(strKey,strData.trim());
        // commit writes synchronously and blocks until the save completes.
        editor.commit();
    }
    public String GetObjectForKey(String strKey)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(_context);
        // A missing key returns "" rather than null.
        return prefs.getString(strKey, "");
    }
}
