/*
 * Enabled log service whose one registered call, SetCb, stores the request's hybridcbfeaturefunc
 * value as _strCB and replies with code 0.
 */
package com.belnelio.rl.Services.NativeLogs;

public class NativeLogsService extends NativeLogsBaseService
{
  public NativeLogsService()
  {
    _bEnable = true;

    SetValidFunctions(NativeLogsConstants.NATIVE_LOGS_INTERFACE_FUNCTIONS);
  }

  public void SetCb()
  {
    _strCB = _json.GetVal("hybridcbfeaturefunc");
    OnCallBack(0);
  }

}
