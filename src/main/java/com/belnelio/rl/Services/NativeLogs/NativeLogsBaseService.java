/*
 * Forwards a native log entry to JavaScript: OnWriteToLog packs category, action, label and level
 * into a Json with an empty value, names writeToLog as the callback and sends it through
 * CallJavaScriptGlobal.
 */
package com.belnelio.rl.Services.NativeLogs;

import com.belnelio.rl.Services.BaseService;
import com.belnelio.rl.Utils.Json;

public class NativeLogsBaseService extends BaseService
{
  public void OnWriteToLog(String strLogCategory,String strLogAction, String strLogLabel, String strLogLevel)
  {
    Json json = new Json();
    json.AddToJson("logcategory", strLogCategory);
    json.AddToJson("logaction", strLogAction);
    json.AddToJson("loglabel", strLogLabel);
    json.AddToJson("loglevel", strLogLevel);
    json.AddToJson("logvalue", "");
    json.AddToJson(NativeLogsConstants.NATIVE_LOG_CB_FN, NativeLogsConstants.WRITE_TO_LOG_FN);
    // _strCB is set by NativeLogsService.SetCb, so SetCb must run first for this message to name
    // the registered handler.
    json.AddToJson("hybridcbfeaturefunc", _strCB);
    _LogicControler.CallJavaScriptGlobal(json);
  }

}
