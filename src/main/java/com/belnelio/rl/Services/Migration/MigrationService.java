/*
 * Service that enables itself on construction and registers GetToken and Clear, the names in
 * MIGRATION_INTERFACE_FUNCTIONS.
 */
package com.belnelio.rl.Services.Migration;

public class MigrationService extends MigrationBaseService
{
  public MigrationService()
  {
    _bEnable = true;
    SetValidFunctions(MigrationConstants.MIGRATION_INTERFACE_FUNCTIONS);
  }

  public void GetToken()
  {
  }

  public void Clear()
  {
  }
}
