/*
 * Hybrid geolocation service in which each request method reads its arguments from _json and
 * answers through OnCallBack(0). GetGeoLocation hands the user, reason, phone, license and session
 * values to the delegate and replies at once with whether the request started. The location itself
 * arrives later through the delegate's listener callbacks. SetCb stores the page's function name
 * in _strCB.
 */
package com.belnelio.rl.Services.GeoLocation;

import android.media.ToneGenerator;
import android.util.Log;

import com.belnelio.rl.Utils.Shared;
import com.velvetec.client.VelveTecClientException;

public class GeoLocationService extends GeoLocationBaseService
{
	public GeoLocationService() {
		super();
		_bEnable = true;
		SetValidFunctions(GeoConstants.GEO_INTERFACE_FUNCTIONS);
	}
	
	public void CheckGeoPermissionTest()
	{
		int res = GetSelfPermission();
		_json.AddToJsonInt("action", res);
		OnCallBack(0);
	}
	
	public void ShowGeoPermission()
	{
		int res;
		_strGeoPermissionCb = _json.GetVal("cb");
		boolean bRun = ShowGeoPermissionPopUp();
		res = GetSelfPermission();
		// The current permission is sent back only when the pop-up call returns true; otherwise
		// this call sends no reply.
		if(bRun)
		{
			_json.AddToJsonInt("action",res);
			OnCallBack(0);
		}
	}
	
	public void IsPermissionPopupSupported()
	{
		AddToJsonCb("version", GeoConstants.GEO_POPUP_VER);
		OnCallBack(0);
	}

	public void SetCb()
	{
		_strCB = _json.GetVal("hybridcbfeaturefunc");		
		OnCallBack(0);
	}

	public void GetGeoLocation()
	{
		String strUserID=_json.GetVal(GeoConstants.GEO_USER_ID);
		String strReason=_json.GetVal(GeoConstants.GEO_REASON);
		String strPnoneNumber=_json.GetVal(GeoConstants.GEO_PHONE_NUMBER);
		String strLicence=_json.GetVal(GeoConstants.GEO_LICENSE);
		String strSession=_json.GetVal(GeoConstants.GEO_SESSION_KEY);
		_strCbFnGetGeoRes=_json.GetVal(GeoConstants.GEO_CB_RES);
		boolean bRet =true;
		// Only a client exception while setting up the request makes geoStart false; a failure of
		// the request itself is reported later as a location failure.
		try {
			_geoCompliyDelegate.GetGeoLocation(strUserID, strReason, strPnoneNumber, strLicence, strSession);
		} catch (VelveTecClientException ex) {
			bRet = false;
			Shared.getInstance().SEND_TO_LOG("Hybrid_GEO", "VelveTecClientException ", ex.toString(), Log.WARN);
		}
		if (_LogicControler != null)
		{			
			_LogicControler.updateSystemUiVisibility();
			_LogicControler.OnSound(ToneGenerator.TONE_CDMA_ANSWER, 300);
		}		
		AddToJsonCbBool(GeoConstants.KEY_GEO_START, bRet);
		OnCallBack(0);
	}
}
