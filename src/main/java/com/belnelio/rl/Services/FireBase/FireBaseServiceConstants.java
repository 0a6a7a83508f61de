package com.belnelio.rl.Services.FireBase;

public class FireBaseServiceConstants
{
	/**
	 * GetData is the only name FireBaseService dispatches.
	 */
	public static final String FIREBASE_INTERFACE_FUNCTIONS = "GetData";
}
