/*
 * Checks that FireBase GetData answers with the Firebase Analytics app instance id and the
 * google_app_id string resource. The first test asks once the id is already known. The second asks
 * before the library's task has finished: the answer is held back and sent when the id arrives, so
 * the page is called later rather than with a missing id.
 */
package com.belnelio.rl.Services.FireBase;

import static com.belnelio.rl.Console.lastCall;
import static com.belnelio.rl.Console.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belnelio.rl.Console;
import com.belnelio.rl.LogicControler;
import com.belnelio.rl.MainActivity;
import com.belnelio.rl.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Console.Page.class)
public class FireBaseServiceTest
{
    private static final String GET_DATA = "{\"srv\":\"FireBase\",\"fn\":\"GetData\",\"cb\":\"onData\"}";
    private MainActivity activity;

    @Before
    public void start()
    {
        activity = Console.start();
    }

    /** The app instance id as Firebase Analytics gives it, once its task completes. */
    private String libraryInstanceId() throws Exception
    {
        Task<String> id = FirebaseAnalytics.getInstance(activity).getAppInstanceId();
        // The task completes asynchronously, so this polls in 20 ms steps, at most 100 times
        // (about 2 seconds); getResult throws if the task is still unfinished after that.
        for (int i = 0; i < 100 && !id.isComplete(); i++)
            Console.settle(20);
        assertTrue(id.getResult().length() > 0);
        return id.getResult();
    }

    @Test
    public void getDataAnswersTheInstanceIdAndTheAppId() throws Exception
    {
        String id = libraryInstanceId();
        send(activity, GET_DATA);
        JSONObject answer = lastCall("onData");
        assertEquals(id, answer.getString("fbInstanceId"));
        // The app id is the google_app_id resource of the running app, not a value that comes from
        // the task.
        assertEquals(activity.getString(R.string.google_app_id), answer.getString("fbAppId"));
    }

    @Test
    public void getDataAskedBeforeTheIdArrivedIsAnsweredWhenItArrives() throws Exception
    {
        // New services whose instance id is still on its way from the library's task
        LogicControler.getInstance().Init(activity);
        // The request goes straight to the controller rather than through send, while the id task
        // is still pending, so the page has no answer yet.
        LogicControler.getInstance().OnRequest(GET_DATA);
        assertNull(lastCall("onData"));
        String id = libraryInstanceId();
        // Gives the held request time to be answered after the id has arrived.
        Console.settle(50);
        JSONObject answer = lastCall("onData");
        assertEquals(id, answer.getString("fbInstanceId"));
        assertEquals(activity.getString(R.string.google_app_id), answer.getString("fbAppId"));
    }
}
