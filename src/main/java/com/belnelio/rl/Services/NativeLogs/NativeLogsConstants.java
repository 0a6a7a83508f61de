/*
 * Function list for SetValidFunctions, plus the Json key and value that OnWriteToLog uses to name
 * its callback.
 */
package com.belnelio.rl.Services.NativeLogs;

public class NativeLogsConstants
{
  public static final String NATIVE_LOGS_INTERFACE_FUNCTIONS = "SetCb";
  public static final String NATIVE_LOG_CB_FN = "cbfn";
  public static final String WRITE_TO_LOG_FN = "writeToLog";
}
