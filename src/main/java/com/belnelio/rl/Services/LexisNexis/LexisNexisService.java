/*
 * Service that enables itself on construction and registers IsSupported and GetInfo, the two names
 * in LEXISNEXIS_INTERFACE_FUNCTIONS, through SetValidFunctions.
 */
package com.belnelio.rl.Services.LexisNexis;

public class LexisNexisService extends LexisNexisBaseService
{
  public LexisNexisService()
  {
    _bEnable = true;
    SetValidFunctions(LexisNexisServiceConstants.LEXISNEXIS_INTERFACE_FUNCTIONS);
  }

  public void IsSupported()
  {
  }

  public void GetInfo()
  {
  }

}
