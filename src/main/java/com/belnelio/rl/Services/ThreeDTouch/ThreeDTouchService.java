/*
 * Declares the five shortcut calls named in ThreeDTouchConstants. Each one answers right away with
 * OnCallBack(0), without reading the request or touching device shortcuts.
 */
package com.belnelio.rl.Services.ThreeDTouch;

public class ThreeDTouchService extends ThreeDTouchBaseService
{
    public ThreeDTouchService ()
    {
        _bEnable = true;
        SetValidFunctions(ThreeDTouchConstants.THREE_D_TOUCH_INTERFACE_FUNCTIONS);
    }

    public void InitShortcuts()
    {
        OnCallBack(0);
    }

    public void UpdateShortcut()
    {
        OnCallBack(0);
    }

    public void DeleteShortcut()
    {
        OnCallBack(0);
    }

    public void DeleteAllShortcuts()
    {
        OnCallBack(0);
    }

    public void GetLaunchShortcut()
    {
        OnCallBack(0);
    }

}
