package com.belnelio.rl.Services.GeoLocation;

import android.content.Context;
import android.util.Log;

import com.belnelio.rl.Utils.Shared;
import com.velvetec.client.VelveTecClient;
import com.velvetec.client.VelveTecClientDeviceConfigListener;
import com.velvetec.client.VelveTecClientException;
import com.velvetec.client.VelveTecClientListener;
import com.velvetec.client.VelveTecClientStopUpdatingListener;
import com.velvetec.client.IVelveTecClient;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * ------------------------------------------------------------------------
 * 
 * The class is responsible of the VelveTec API
 * 
 *  ----------------------------------------------------------------------------
 */
public class GeoCompliyDelegate implements
		  VelveTecClientListener
		, VelveTecClientDeviceConfigListener
		, VelveTecClientStopUpdatingListener
{
	//References
	private GeoLocationBaseServiceWrapper _parent = null;
	/**
	 * Created lazily by IntVelveTecClient and then reused for every later request.
	 */
	private VelveTecClient _velveTecClient = null;
	private Context _context = null;

	public GeoCompliyDelegate() {
		super();
	}

	//Set the call back reference
	public void SetCallBack(Context context,GeoLocationBaseServiceWrapper Ref)
	{
		// Must be called before any request, because the client is built from _context and results
		// go to _parent.
		_context= context;
		_parent = Ref;
	}

	//Test set velvetec without start
	private void TimerTest() {
		   // Runs TestGeo on the UI thread 3000 ms later; the Timer thread does not touch the
		   // client itself.
		   Timer timer = new Timer();
		   TimerTask task = new TimerTask() {
		   @Override
		   public void run() {
		       Runnable testGeoRunnable = new Runnable() {
				public void run() { TestGeo(); }
		       };
		       Shared.getInstance().GetMainActivity().runOnUiThread(testGeoRunnable);
		   }};
		  timer.schedule(task, 3000);
	}

	@Override
	/**
	 * Velvetec return valid response of
	 *
	 * @param  data The location
	 */
	public void onGeolocationAvailable(final String data)
	{
		Shared.getInstance().SEND_TO_LOG("Hybrid_GEO", "didGeolocationAvailable", data, Log.DEBUG);
		// Forwards to the wrapper, which packs the data into the JSON callback.
		_parent.onGeolocationAvailable(data);
	}

	@Override
	/**
	 * Velvetec return Geo location failer
	 *
	 * @param error The error code
	 * @param data The error message
	 */
	public void onGeolocationFailed(com.velvetec.client.Error error, String data)
	{
		Shared.getInstance().SEND_TO_LOG("Hybrid_GEO", "didGeolocationFailed", data, Log.WARN);
		_parent.onGeolocationFailed(error,data);
	}

	@Override
	public boolean onLocationServicesDisabled(Set<IVelveTecClient.LocationServiceType> locationServiceType)
	{
		return false;
	}


	@Override
	/**
	 * The function will be called in case of failure occurs while client is
	 * stopping updates internally by calling this function with the error code
	 * and message. Nothing is done here.
	 *
	 * @param error The error code
	 * @param data The error message
	 */
	public void onStopUpdating(com.velvetec.client.Error error, final String data)
	{
	}

	/**
	 * Create the VelveTec SDK client once and register this as its listener.
	 */
	private void IntVelveTecClient() throws VelveTecClientException
	{
		// The null check means the SDK instance and its listener are set up only once.
		if (_velveTecClient == null)
		{
			_velveTecClient = VelveTecClient.getInstance(_context);
			_velveTecClient.setEventListener(this);
		}

	}

	//Test Geo Comply
	private void TestGeo()
	{
		try
		{
			IntVelveTecClient();
		}catch(VelveTecClientException ex)
		{

		}
	}

	public void GetGeoLocation(String strUserID,String strReason,String phoneNumber,String sLicense,String strSessionKey) throws VelveTecClientException
	{
		IntVelveTecClient();

		// All request fields are set before requestGeolocation, so the request carries this user,
		// reason, phone, license and session.
		_velveTecClient.setDeviceConfigEventListener(this);
		_velveTecClient.setUserId(strUserID);
		_velveTecClient.setGeolocationReason(strReason);
		_velveTecClient.setUserPhoneNumber(phoneNumber);
		_velveTecClient.setLicense(sLicense);
		// The session key and a fixed identifier type go into the SDK custom fields map.
		_velveTecClient.getCustomFields().put(GeoConstants.GEO_COMPLY_SESSION_KEY, strSessionKey);
		_velveTecClient.getCustomFields().put(GeoConstants.GEO_COMPLY_IDENTIFIER_KEY, GeoConstants.GEO_TRANSACTION_IDENTIFIER_TYPE);
		try
		{
			// Only errors thrown before this point reach the caller; the outcome, and a failure of
			// the request itself, arrive through onGeolocationAvailable or onGeolocationFailed.
			_velveTecClient.requestGeolocation();
		}catch(Exception ex){
			onGeolocationFailed(com.velvetec.client.Error.UNEXPECTED, ex.getMessage());
		}

		// Logged whether or not the request threw.
		Shared.getInstance().SEND_TO_LOG("Hybrid_GEO", "GetGeoLocation", strReason, Log.DEBUG);

	}

	public boolean isLocationServicesEnabled() throws VelveTecClientException
	{
		IntVelveTecClient();
		boolean boGPS = _velveTecClient.isLocationServicesEnabled(IVelveTecClient.LocationServiceType.GPS_LOCATION);
		boolean boNetwork = _velveTecClient.isLocationServicesEnabled(IVelveTecClient.LocationServiceType.WIFI_AND_MOBILE_NETWORK_LOCATION);
		// Either GPS or network location is enough to count as enabled.
		return (boGPS || boNetwork);
	}

}
