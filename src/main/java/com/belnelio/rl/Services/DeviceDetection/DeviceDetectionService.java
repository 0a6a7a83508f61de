/*
 * Turns the four device checks of its base class into one answer: GetInfo writes each result as
 * true or false under its own key and then calls the page back once through OnCallBack(0). The
 * constructor enables the service and limits the page to the listed functions.
 */
package com.belnelio.rl.Services.DeviceDetection;

public class DeviceDetectionService extends DeviceDetectionBaseService
{
    public DeviceDetectionService()
    {
        _bEnable = true;
        SetValidFunctions(DeviceDetectionConstants.DEVICE_DETECTION_INTERFACE_FUNCTIONS);
    }

    public void GetInfo()
    {
        AddToJsonCbBooltruefalse(DeviceDetectionConstants.KEY_IS_EMULATOR, IsEmulator());
        AddToJsonCbBooltruefalse(DeviceDetectionConstants.KEY_IS_ROOT_1, IsRootMethod1());
        AddToJsonCbBooltruefalse(DeviceDetectionConstants.KEY_IS_ROOT_2, IsRootMethod2());
        AddToJsonCbBooltruefalse(DeviceDetectionConstants.KEY_IS_ROOT_3, IsRootMethod3());
        OnCallBack(0);
    }
}
