package com.belnelio.rl.Services.GeoLocation;

public class GeoConstants 
{ 
	/**
	 * Method names of GeoLocationService that the hybrid layer may call.
	 */
	public static final String GEO_INTERFACE_FUNCTIONS = "GetGeoLocation,SetCb,IsPermissionPopupSupported,ShowGeoPermission";
	/**
	 * Keys read from the incoming request JSON.
	 */
	public static final String GEO_USER_ID="userId";
	public static final String GEO_REASON="reason";
	public static final String GEO_PHONE_NUMBER="phone";
	public static final String GEO_LICENSE="license";
	public static final String GEO_SESSION_KEY="sessionKey";
	/**
	 * Keys written into the SDK custom fields, which are distinct from the request keys above.
	 */
	public static final String GEO_COMPLY_SESSION_KEY="session_key";
	public static final String GEO_COMPLY_IDENTIFIER_KEY="identifier_type";
	public static final String GEO_TRANSACTION_IDENTIFIER_TYPE="Casino";
	public static final String GEO_CB_RES="cbresfn";
	
	
	//GEO RESULT DATA
	public static final String KEY_GEO_CB_FN="cbfn"; // The name of the call back
	public static final String KEY_GEO_RES_DATA="geoResData"; // The name of the call results data
	public static final String KEY_GEO_RES_CODE="geoResCode"; // The name of the call results code
	public static final String KEY_GEO_RES_TYPE="geoResType"; // The name of the call results type
	public static final String KEY_GEO_START="geoStart"; // If the Geo comply was successfully started			
	
	public static final String ON_PERMISSION_OK_FN="OnPermissionOk";

	public static final String GEO_APOST="'";
	/**
	 * Apostrophes in result data are replaced by this token before URI encoding, so the data
	 * carries no raw apostrophe.
	 */
	public static final String GEO_APOST_CHANGE="##abf#fcd##"; // Replacement for the apostrophe in callback data

	public static final String SHOW_PERMISSION_POPUP="showpermissionpopl";
	
	/**
	 * Reported by IsPermissionPopupSupported as the popup version.
	 */
	public static final String GEO_POPUP_VER="1";
	
	//Geo comply geo find response type
	public static final int GEO_FAILED =0; // Failed to find the location
	public static final int GEO_AVAILABLE =1; // Success to find the location
	public final static String VAL_GEO_TIMEOUT = "onTimout";		//GeoCallBacks
 
}
