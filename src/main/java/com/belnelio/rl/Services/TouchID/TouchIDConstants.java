/*
 * Store keys, JSON field names, reason codes and the callable method list for the Touch ID
 * service.
 */
package com.belnelio.rl.Services.TouchID;

public class TouchIDConstants
{

    /**
     * Store entries holding the encrypted token and the random part of its encryption key.
     */
    public static final String TOKEN_KEY        = "loginkeycgp";
    public static final String RAND_NUM         = "randnumlogincgp";

    public static final String KEY_SUCCESS      = "success";
    public static final String KEY_REASON       = "reason";
    public static final String KEY_TOUCH_ENABLE = "touchenable";

    public static final String KEY_TOKEN        = "touch_token";
    public static final String KEY_DEVICE_ID    = "DeviceId";
    public static final String KEY_BUNDLE_ID    = "BundleId";

    /**
     * Reason codes sent with a failed prompt: -2 for cancel, -8 for lockout and -1 for any other
     * error; success sends 0.
     */
    public static final int KEY_EROR_CANCEL     = -2;
    public static final int KEY_EROR_LOCK_OUT   = -8;
    public static final int KEY_EROR_FAILD      = -1;
    public static final int KEY_EROR_CANCEL_SRC = 13;


    public static final String TOUCH_ID_INTERFACE_FUNCTIONS =
            "Open," +
                    "SetToken," +
                    "GetToken," +
                    "ClearAll," +
                    "IsTouchIdSuported," +
                    "GetParamsForToken," +
                    "SetSupportedFaceId," +
                    "IsOpenSettings";

}
