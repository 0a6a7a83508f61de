package com.belnelio.rl.Services.FireBase;

public class FireBaseService extends FireBaseBaseService
{
	public FireBaseService()
	{
		super();
		SetValidFunctions(
				FireBaseServiceConstants.FIREBASE_INTERFACE_FUNCTIONS);
	}

	public void GetData()
	{
		// Before the id is ready, only the cb is saved, and UpdataData answers it later.
		if (!IsReady())
			_strCB = _json.GetVal("cb");
		else
		{
			FillData();
			OnCallBack(0);
		}
	}
}
