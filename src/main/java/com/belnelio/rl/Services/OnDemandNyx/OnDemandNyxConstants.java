/*
 * Comma-separated function names that OnDemandNyxService registers through SetValidFunctions.
 */
package com.belnelio.rl.Services.OnDemandNyx;

public class OnDemandNyxConstants
{
  public static final String ON_DEMAND_NYX_INTERFACE_FUNCTIONS = "SetCb,Navigate,Close,ChangeHeaderHeight";
}
