/*
 * Base class for the shortcut service; its constructor only runs the BaseService constructor.
 */
package com.belnelio.rl.Services.ThreeDTouch;

import com.belnelio.rl.Services.BaseService;

public class ThreeDTouchBaseService extends BaseService
{
    public ThreeDTouchBaseService()
    {
        super();
    }
}
