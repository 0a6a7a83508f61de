/*
 * Bundles app-wide helpers behind one shared instance. Methods that need the activity reach it
 * through LogicControler, so they work only after its Init and while the activity exists; the
 * others use the application context from WebWrapperApp. SEND_TO_LOG writes to logcat and, once
 * the services exist, also to the NativeLogs service.
 */
package com.belnelio.rl.Utils;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.belnelio.rl.LogicControler;
import com.belnelio.rl.MainActivity;
import com.belnelio.rl.Services.BaseService;
import com.belnelio.rl.Services.BaseServiceConstants;
import com.belnelio.rl.Services.NativeLogs.NativeLogsBaseService;
import com.belnelio.rl.WebWrapperApp;

public class Shared
{
    private static final Shared _Instance = new Shared();

    // Turns on the consent diagnostics alert of OneTrustShared
    private boolean _bShowOneTrustPopUp = false;

    private Shared()
    {
    }

    public static Shared getInstance()
    {
        return _Instance;
    }

    public MainActivity GetMainActivity()
    {
        return LogicControler.getInstance().GetMainActivity();
    }

    public boolean IsActivityRunning()
    {
        MainActivity activity = GetMainActivity();
        // False before the first Init and once the activity has begun finishing.
        return activity != null && !activity.isFinishing();
    }

    public boolean IsStrExist(String str, String[] arrStr)
    {
        if (str == null || arrStr == null)
            return false;
        for (String strItem : arrStr)
        {
            // Exact, case-sensitive match; null entries in the array never match.
            if (str.equals(strItem))
                return true;
        }
        return false;
    }

    public boolean IsStrNullOrEmpty(String str)
    {
        return str == null || str.length() == 0;
    }

    public boolean IsNotEmpty(String str)
    {
        return !IsStrNullOrEmpty(str);
    }

    public String GetStrFromInt(int iVal)
    {
        return String.valueOf(iVal);
    }

    public String GetString(int iResId)
    {
        return WebWrapperApp.getContext().getString(iResId);
    }

    public String getPackageName()
    {
        return WebWrapperApp.getContext().getPackageName();
    }

    /**
     * Uri.encode percent-encodes all but unreserved characters, so "a b/c" becomes "a%20b%2Fc".
     */
    public String EncodeUri(String str)
    {
        return Uri.encode(str);
    }

    public String DecodeUri(String str)
    {
        return Uri.decode(str);
    }

    /**
     * iLevel is an android.util.Log priority (3 debug, 5 warning). Once the services exist, the
     * entry also goes to the page through NativeLogs (writeToLog, to the callback set by its SetCb).
     */
    public void SEND_TO_LOG(String strCategory, String strAction, String strLabel, int iLevel)
    {
        // Log.println takes the priority first, so iLevel must be a Log level such as Log.WARN.
        Log.println(iLevel, strCategory, strAction + " " + strLabel);
        BaseService service = LogicControler.getInstance().GetCurrentServiceByName(BaseServiceConstants.SRV_NATIVE_LOGS);
        // instanceof is false for the null returned before Init, so early entries reach only
        // logcat.
        if (service instanceof NativeLogsBaseService)
            ((NativeLogsBaseService) service).OnWriteToLog(strCategory, strAction, strLabel, GetStrFromInt(iLevel));
    }

    public void OpenExternalMail(String strBody, String strMailTo)
    {
        // The mail app picked by the user gets the address from the mailto URI and the body as
        // EXTRA_TEXT.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + strMailTo));
        intent.putExtra(Intent.EXTRA_TEXT, strBody);
        GetMainActivity().startActivity(intent);
    }

    public void OpenExternalLink(String strLink)
    {
        // startActivity throws ActivityNotFoundException when no installed app handles the link.
        GetMainActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strLink)));
    }

    public void Exit()
    {
        // Finishes this activity and those below it in the task that share its affinity.
        GetMainActivity().finishAffinity();
    }

    public boolean IsShowOneTrustPopUp()
    {
        return _bShowOneTrustPopUp;
    }
}
