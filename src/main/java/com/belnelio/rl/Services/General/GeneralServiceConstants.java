/*
 * Comma-separated GeneralService method names handed to SetValidFunctions by its constructor.
 */
package com.belnelio.rl.Services.General;

public class GeneralServiceConstants
{
	public static final String GENERAL_INTERFACE_FUNCTIONS = 	"InitHybrid,SetRotation,Alert,SetCallBack,OpenMail,OpenExternalLink,OpenSettings,CloseApp,GetSmartLink";

}
