package com.belnelio.rl.Services.DataStore;

public class DataStoreConstants
{
    /**
     * Values are found only under this exact string.
     */
    public static final String USER_DETAILS = "cgpuserdetails";
}
