/*
 * Checks the NativeLogs service. SetCb answers with the feature callback name it stores. Once a
 * global callback is set, an app log entry is forwarded to the page as a writeToLog call that
 * carries that stored name along with the entry's category, action, label, level and value.
 */
package com.belnelio.rl.Services.NativeLogs;

import static com.belnelio.rl.Console.lastCall;
import static com.belnelio.rl.Console.send;
import static org.junit.Assert.assertEquals;

import com.belnelio.rl.Console;
import com.belnelio.rl.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Console.Page.class)
public class NativeLogsServiceTest
{
    @Test
    public void setCbAnswers() throws Exception
    {
        send(Console.start(), "{\"srv\":\"NativeLogs\",\"fn\":\"SetCb\",\"hybridcbfeaturefunc\":\"onLogs\",\"cb\":\"onSetCb\"}");
        assertEquals("onLogs", lastCall("onSetCb").getString("hybridcbfeaturefunc"));
    }

    // The app's own log entries (here the debug alert of an unknown function) reach the page
    @Test
    public void logEntriesReachTheGlobalCallbackWithTheStoredFeatureCallback() throws Exception
    {
        MainActivity activity = Console.start();
        send(activity, "{\"srv\":\"General\",\"fn\":\"SetCallBack\",\"hybridcb\":\"onGlobal\",\"cb\":\"\"}");
        send(activity, "{\"srv\":\"NativeLogs\",\"fn\":\"SetCb\",\"hybridcbfeaturefunc\":\"onLogs\",\"cb\":\"\"}");
        // An unknown General function raises the debug alert, and the log entry of that alert is
        // what gets forwarded.
        send(activity, "{\"srv\":\"General\",\"fn\":\"NoSuchFn\",\"cb\":\"\"}");
        JSONObject entry = lastCall("onGlobal");
        assertEquals("writeToLog", entry.getString("cbfn"));
        assertEquals("onLogs", entry.getString("hybridcbfeaturefunc"));
        assertEquals("Hybrid_DEBUG", entry.getString("logcategory"));
        assertEquals("ShowAlertDebug", entry.getString("logaction"));
        assertEquals("Func Name Not Found: NoSuchFn 2", entry.getString("loglabel"));
        // The level arrives as the string 5, and this entry's value is empty.
        assertEquals("5", entry.getString("loglevel"));
        assertEquals("", entry.getString("logvalue"));
    }
}
