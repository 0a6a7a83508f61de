/*
 * Constants for the shortcut service: three integer modes, JSON key names, a marker string, and
 * the list of methods that ThreeDTouchService exposes.
 */
package com.belnelio.rl.Services.ThreeDTouch;

public class ThreeDTouchConstants
{
    public static final int SHORTCUT_3D_INIT    = 2;
    public static final int SHORTCUT_INIT       = 1;
    public static final int SHORTCUT_DELETE     = 0;

    public static final String KEY_CAPTION  = "caption";
    public static final String KEY_ACTION   = "action";
    public static final String KEY_VAL      = "val";
    public static final String ACT_DEL      = "_#_#_";

    /**
     * Each name matches a public method of ThreeDTouchService, and commas separate the entries
     * with no spaces.
     */
    public static final String THREE_D_TOUCH_INTERFACE_FUNCTIONS =
            "InitShortcuts," +
                    "UpdateShortcut," +
                    "DeleteShortcut," +
                    "DeleteAllShortcuts," +
                    "GetLaunchShortcut";

}
