package com.belnelio.rl.Services.GeoLocation;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.ToneGenerator;

import androidx.core.app.ActivityCompat;

import com.belnelio.rl.Services.BaseService;
import com.belnelio.rl.Utils.Json;
import com.belnelio.rl.Utils.Shared;
import com.belnelio.rl.WebWrapperApp;
import com.velvetec.client.VelveTecClientException;

/**
 * Bridges the VelveTec delegate to the hybrid JavaScript layer: requests go out through the
 * delegate, and results come back as global callbacks.
 */
public class GeoLocationBaseServiceWrapper extends BaseService
{
	//Call Backs
	protected String _strCbFnGetGeoRes=""; //The callback for the get Geo location
	
	// References
	protected GeoCompliyDelegate _geoCompliyDelegate=null;
	
	private Context _context = null;
	protected android.app.Activity   _Activity = null;
	
	//Permission Holder data
	protected String _strGeoPermissionCb="";	    
	
	//Main Constructure
	public GeoLocationBaseServiceWrapper() {
		// _LogicControler is read here, so it must already be available once the BaseService
		// constructor has run.
		InitGeoDelegate();
	}
	
	/**
	 * Init the private instances of classes
	 * ------------------------------------
	 */
	private void InitGeoDelegate()
	{
		_Activity = _LogicControler.GetMainActivity();
		_context = WebWrapperApp.getContext();
		
		// One delegate per service, and it calls back into this instance.
		_geoCompliyDelegate = new GeoCompliyDelegate();
		_geoCompliyDelegate.SetCallBack(_context,this);
	}
	
	/**
	 * Get the permission status from the OS
	 * ------------------------------------
	 */
	protected int GetSelfPermission()
	{
		// Only fine location is checked, so coarse location alone counts as not granted.
		return ActivityCompat.checkSelfPermission(_Activity ,android.Manifest.permission.ACCESS_FINE_LOCATION);
	}
	
	/**
	 * The services can ask if the permission is granted
	 * ------------------------------------
	 */	
	public boolean IsPermissionGranted()
	{
		int permissionCheck = GetSelfPermission();
		return (permissionCheck == PackageManager.PERMISSION_GRANTED);
	}
	
	public boolean ShowGeoPermissionPopUp()
	{
		// True means permission was already granted and no dialog was shown. False means the OS
		// dialog was requested and the answer comes later through onRequestPermissionsResult. An
		// exception thrown before the request completes leaves it true.
		boolean bRet=true;
		try {
				if (!IsPermissionGranted()) 
				{
					//Show the permission dialog(POPUP)
					ActivityCompat.requestPermissions(_Activity,new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},1);
					bRet =false;
				}
		} catch (Exception ex) {
			//Error handler
		}
		
		return bRet;
	}
	
	/**
	 * Called after the user answered the OS permission request
	 * ------------------
	 */		
	public void onRequestPermissionsResult()
	{
		 // A new Json replaces the request data, so the answer holds only the stored cb name and
		 // the current permission status.
		 _json= new Json();
		 _json.AddToJson("cb",_strGeoPermissionCb);
		 // action is the raw checkSelfPermission result, for example PERMISSION_GRANTED (0) or
		 // PERMISSION_DENIED (-1).
		 _json.AddToJsonInt("action",GetSelfPermission());
		 OnCallBack(0);
	}
	
	public void TestGeo()
	{
		// Builds a request from fixed sample values and sends it through the same delegate call as
		// GetGeoLocation.
		_json= null;
		_json= new Json();
		
		_json.AddToJson(GeoConstants.GEO_USER_ID,"131231");
		_json.AddToJson(GeoConstants.GEO_REASON,"Login");
		_json.AddToJson(GeoConstants.GEO_PHONE_NUMBER,"12312313");
		_json.AddToJson(GeoConstants.GEO_LICENSE,"sfsfsf342rewf");
		_json.AddToJson(GeoConstants.GEO_SESSION_KEY,"sfsf4t45t34twerer34r4");
		
		String strUserID=_json.GetVal(GeoConstants.GEO_USER_ID);
		String strReason=_json.GetVal(GeoConstants.GEO_REASON);
		String strPnoneNumber=_json.GetVal(GeoConstants.GEO_PHONE_NUMBER);
		String strLicence=_json.GetVal(GeoConstants.GEO_LICENSE);
		String strSession=_json.GetVal(GeoConstants.GEO_SESSION_KEY);
		_strCbFnGetGeoRes=_json.GetVal(GeoConstants.GEO_CB_RES);
		try
		{
			_geoCompliyDelegate.GetGeoLocation(strUserID,strReason,strPnoneNumber,strLicence,strSession);
		}catch(VelveTecClientException ex)
		{
			
		}
	}
	
	/**
	 * GEO COMPLY CALL BACKS GET MESSAGE IN CASE OF SUCCESSFUL LOCATION
	 * ------------------
	 */
	public void onGeolocationAvailable(String data)
	{
		// Code "0" marks success, while failures carry the SDK error code.
		OnGeoResponse(data,"0",GeoConstants.GEO_AVAILABLE);			
	}
	
	/**
	 * GEO COMPLY CALL BACKS GET MESSAGE IN CASE OF FAILER
	 * ------------------
	 */	
	public void onGeolocationFailed(final com.velvetec.client.Error error, final String data)
	{
		String strDataFinal = String.format("%s : %s",error,data);
		OnGeoResponse(strDataFinal,String.format("%s",error.getCode()),GeoConstants.GEO_FAILED);
	}
	
	/**
	 * On Geo Response combind the data result 
	 * and send it to the suer as an JSON to the calling Callback
	 * ------------------
	 */		
	private void OnGeoResponse(String strData,String strCode,int iType)
	{	
		// Apostrophes are swapped for GEO_APOST_CHANGE before URI encoding, so no raw apostrophe
		// reaches the script call.
		String dataPretifier=strData.replace(GeoConstants.GEO_APOST, GeoConstants.GEO_APOST_CHANGE);
		String strEncodedData = Shared.getInstance().EncodeUri(dataPretifier);
		Json resJson = new Json();
		
		//The name of the Comply service call back
		resJson.AddToJson(GeoConstants.KEY_GEO_CB_FN, _strCbFnGetGeoRes);
		
		//Success / failer of the geo comply submit
		resJson.AddToJson(GeoConstants.KEY_GEO_RES_DATA, strEncodedData);
		resJson.AddToJson(GeoConstants.KEY_GEO_RES_CODE,strCode);
		
		//Geo response code
		resJson.AddToJsonInt(GeoConstants.KEY_GEO_RES_TYPE,iType);
		
		//Play notification sound
		_LogicControler.OnSound(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 300);
		
		//Global message -> will be raised from the loginc controler
		OnGlobalCallBack(resJson);
	}
	
	/**
	 * On Global call back mean send the message 
	 * Using the globe call back through the Hybrid javascript
	 * ------------------
	 */	
	private void OnGlobalCallBack(Json data_in)
	{
		// _strCB comes from SetCb, so SetCb must run before results can reach the intended script
		// function.
		data_in.AddToJson("hybridcbfeaturefunc", _strCB);
		_LogicControler.CallJavaScriptGlobal(data_in);
	}
	
	/**
	 * Is the location services enabled
	 * ------------------
	 */	
	public boolean isLocationServicesEnabled() throws VelveTecClientException
	{
		// Throws if the SDK client cannot be created.
		return _geoCompliyDelegate.isLocationServicesEnabled();
	}
	
	public void CheckGeoPermissions(boolean bInit)
	{
	}
	
	
}
