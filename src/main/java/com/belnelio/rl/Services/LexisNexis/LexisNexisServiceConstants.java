/*
 * Holds the comma-separated function list that LexisNexisService passes to SetValidFunctions.
 */
package com.belnelio.rl.Services.LexisNexis;

public class LexisNexisServiceConstants
{
  public static final String LEXISNEXIS_INTERFACE_FUNCTIONS = "IsSupported,GetInfo";

}
