package com.belnelio.rl.Services.DeviceDetection;

public class DeviceDetectionConstants
{
    /**
     * GetInfo is the only callable name; the KEY_ strings are key names.
     */
    public static final String DEVICE_DETECTION_INTERFACE_FUNCTIONS = "GetInfo";

    public static final String KEY_IS_EMULATOR = "IsEmulator";
    public static final String KEY_IS_ROOT_1 = "IsRootMethod1";
    public static final String KEY_IS_ROOT_2 = "IsRootMethod2";
    public static final String KEY_IS_ROOT_3 = "IsRootMethod3";
}
