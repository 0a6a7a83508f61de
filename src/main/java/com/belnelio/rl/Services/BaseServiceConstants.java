package com.belnelio.rl.Services;

/**
 * Service names as strings.
 */
public class BaseServiceConstants
{
    /**
     * Separator with no spaces, so ALL_SERVICES splits back cleanly on ",".
     */
    public static final String DEL = ",";

        public static final String SRV_BASE = "Base";
        public static final String SRV_GEO = "GeoLocation";
        public static final String SRV_INFO = "Info";
        public static final String SRV_FABRIC = "Fabric";
        public static final String SRV_URL_SCHEME = "UrlScheme";
        public static final String SRV_SERIAL = "Serial";
        public static final String SRV_PUSH = "PushUA";
        public static final String SRV_DATA_STORE = "DataStore";
        public static final String SRV_3D_TOUCH = "ThreeDTouch";
        public static final String SRV_TOUCH_ID = "TouchID";
        public static final String SRV_STORE_RATING= "StoreRating";
        public static final String SRV_LEXIS_NEXIS= "LexisNexis";
        public static final String SRV_ON_DEMAND_NYX= "OnDemandNyx";
        public static final String SRV_FIRE_BASE= "FireBase";
        public static final String SRV_NATIVE_LOGS= "NativeLogs";
        public static final String SRV_GENERAL= "General";
        public static final String SRV_DEVICE_DETECTION= "DeviceDetection";
        public static final String SRV_MIGRATION = "Migration";
        public static final String SRV_KEY_BOARD = "KeyBoard";
        public static final String SRV_WEB_VIEW = "WebView";
        public static final String SRV_ONE_TRUST = "OneTrust";

        /**
         * Comma-joined list such as "Fabric,UrlScheme,Serial,...". Base, DataStore, General and
         * WebView are not included. A new entry needs DEL between it and its neighbours.
         */
        public static final String ALL_SERVICES =
                SRV_FABRIC + DEL +
                SRV_URL_SCHEME + DEL +
                SRV_SERIAL + DEL +
                SRV_PUSH + DEL +
                SRV_GEO + DEL +
                SRV_INFO + DEL +
                SRV_3D_TOUCH + DEL +
                SRV_TOUCH_ID + DEL +
                SRV_STORE_RATING+ DEL +
                SRV_LEXIS_NEXIS+ DEL +
                SRV_ON_DEMAND_NYX+ DEL +
                SRV_FIRE_BASE+ DEL +
                SRV_NATIVE_LOGS+ DEL +
                SRV_DEVICE_DETECTION+ DEL +
                SRV_MIGRATION+ DEL +
                SRV_KEY_BOARD+ DEL +
                SRV_ONE_TRUST;
}
