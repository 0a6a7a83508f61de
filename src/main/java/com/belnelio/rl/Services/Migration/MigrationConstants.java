/*
 * Comma-separated function names that MigrationService hands to SetValidFunctions in its
 * constructor.
 */
package com.belnelio.rl.Services.Migration;

public class MigrationConstants
{
  public static final String MIGRATION_INTERFACE_FUNCTIONS = "GetToken,Clear";

}
