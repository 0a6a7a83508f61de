/*
 * Registers its function list without setting _bEnable; Close only replies through OnCallBack with
 * code 0.
 */
package com.belnelio.rl.Services.OnDemandNyx;

import com.belnelio.rl.Services.BaseService;

public class OnDemandNyxService extends BaseService
{
  public OnDemandNyxService()
  {
    SetValidFunctions(OnDemandNyxConstants.ON_DEMAND_NYX_INTERFACE_FUNCTIONS);
  }

  public void Close()
  {
    OnCallBack(0);
  }
}
