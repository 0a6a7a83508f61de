/*
 * Hybrid service that answers the page's general requests. Each public method reads its arguments
 * from the inherited _json, acts through Shared or the logic controller, then answers with
 * OnCallBack(0); CloseApp alone exits without answering. The constructor enables the service and
 * registers the allowed method names.
 */
package com.belnelio.rl.Services.General;

import android.content.Intent;
import android.util.Log;

import com.belnelio.rl.Utils.Json;
import com.belnelio.rl.Utils.Shared;

public class GeneralService extends GeneralBaseService
{
	public GeneralService() {
		super();
		_bEnable = true;
		SetValidFunctions(GeneralServiceConstants.GENERAL_INTERFACE_FUNCTIONS);
	}

	public void InitHybrid()
	{
		InitJsonCb();
		// The callback JSON is replaced with the one GetAllServices returns, so the reply carries
		// whatever the controller puts in it.
		_jsonCb = _LogicControler.GetAllServices(_jsonCb);
		OnCallBack(0);
	}

	public void GetSmartLink()
	{
		// No link is looked up; the reply always carries this fixed value.
		_json.AddToJson("smartlink","EMPTY_SMART_LINK");
		OnCallBack(0);
	}

	public void SetRotation()
	{
		OnCallBack(0);
	}

	public void Alert()
	{
		String msg = _json.GetVal("msg");
		// The alert gets its own JSON, with the message as txt and OK as funcOk, kept apart from
		// the request's _json.
		Json json = new Json();
		json.AddToJson("txt", msg);
		json.AddToJson("funcOk", "OK");

		_LogicControler.ShowAlert(json);
		OnCallBack(0);
	}

	public void SetCallBack()
	{
		String CallBackName = _json.GetVal("hybridcb");
		_LogicControler.SetHybridGlobalCB(CallBackName);
		OnCallBack(0);
	}

	public void OpenMail()
	{
		String data = _json.GetVal("data");
		String strMailTo = _json.GetVal("mailto");

        String decodedData = Shared.getInstance().DecodeUri(data);
		Shared.getInstance().OpenExternalMail(decodedData,strMailTo);
		OnCallBack(0);
	}

	public void OpenExternalLink()
	{
		String strLink = _json.GetVal("data");
		Shared.getInstance().OpenExternalLink(strLink);
		OnCallBack(0);
	}

	public void OpenSettings()
	{
		try {

			String action = _json.GetVal("data");
			// The action string comes from the caller; if no activity handles it, startActivity
			// throws and the catch logs it. The page is answered either way.
			Intent intent = new Intent(action);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // only needed for run outside an activity
			_LogicControler.getApplicationContext().startActivity(intent);

		}catch (Exception ex)
		{
			Shared.getInstance().SEND_TO_LOG("Hybrid_GENERAL","OpenSettings ",ex.toString(), Log.WARN);
		}
		OnCallBack(0);
	}

	public void CloseApp()
	{
		Shared.getInstance().Exit();
	}
}
