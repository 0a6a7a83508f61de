/*
 * Sends each function named in THREE_D_TOUCH_INTERFACE_FUNCTIONS and checks that every one answers
 * its own cb, echoing fn.
 */
package com.belnelio.rl.Services.ThreeDTouch;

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
public class ThreeDTouchServiceTest
{
    @Test
    public void eachShortcutFunctionAnswers() throws Exception
    {
        MainActivity activity = Console.start();
        for (String fn : ThreeDTouchConstants.THREE_D_TOUCH_INTERFACE_FUNCTIONS.split(","))
        {
            // Each callback name is "on" plus the function name, so every answer is read on its
            // own.
            send(activity, "{\"srv\":\"ThreeDTouch\",\"fn\":\"" + fn + "\",\"cb\":\"on" + fn + "\"}");
            assertEquals(fn, lastCall("on" + fn).getString("fn"));
        }
    }
}
