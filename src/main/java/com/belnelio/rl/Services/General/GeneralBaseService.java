/*
 * Base for the general hybrid service, holding device helpers: a test that opens a mail view with
 * a fixed HTML body, and two lookups, device ID and installed package path, that each fall back to
 * a preset string when the lookup throws.
 */
package com.belnelio.rl.Services.General;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;

import com.belnelio.rl.Services.BaseService;
import com.belnelio.rl.Utils.Shared;
import com.urbanairship.UAirship;

public class GeneralBaseService extends BaseService
{
	public GeneralBaseService() {

	}

	public void OpenMailTest(){
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setType("text/html");
		i.setData(Uri.parse("mailto:mailbox@example.com?subject=Android Info&body="));
		i.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<li style=\"color: red\"> aaaaa : 11111 </li><br><li style=\"color: red\"> bbbb : 22222</li>"));
		Shared.getInstance().GetMainActivity().startActivity(i);
	}

	//Read device ID
	public String GetDeviceID(){
		// Returned unchanged if reading the ID throws, since the catch is empty.
		String strRet = "gfdgdfgdf43543";
		try{
			strRet = Settings.Secure.getString(Shared.getInstance().GetMainActivity().getContentResolver(), Settings.Secure.ANDROID_ID); //ANDROID_ID
		}catch(Exception ex)
		{}
		return strRet;
	}

	//Get installation path
	public String GetInstalationPath(){
		String strRet="ifhacbmked43";
		try
		{
			// Falls back like GetDeviceID when the package lookup throws.
			PackageInfo pk = UAirship.getPackageManager().getPackageInfo(UAirship.getPackageName(), 0);
			strRet=pk.applicationInfo.sourceDir;
		}catch(Exception ex)
		{}
		return strRet;
	}

}
