/*
 * Checks that the Fabric AddEvents request is routed and answers its own cb, echoing the event
 * name it was given.
 */
package com.belnelio.rl.Services.Fabric;

import static com.belnelio.rl.Console.lastCall;
import static com.belnelio.rl.Console.send;
import static org.junit.Assert.assertEquals;

import com.belnelio.rl.Console;
import com.belnelio.rl.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Console.Page.class)
public class FabricServiceTest
{
    @Test
    public void addEventsAnswers() throws Exception
    {
        MainActivity activity = Console.start();
        // fb_time is sent as a string, and only evName is checked in the answer.
        send(activity, "{\"srv\":\"Fabric\",\"fn\":\"AddEvents\",\"evName\":\"login\",\"fb_time\":\"3\",\"cb\":\"onEvents\"}");
        assertEquals("login", lastCall("onEvents").getString("evName"));
    }
}
