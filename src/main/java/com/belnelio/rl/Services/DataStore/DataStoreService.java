package com.belnelio.rl.Services.DataStore;

public class DataStoreService extends DataStoreBaseService
{
    /**
     * Enabled, but registers no function names.
     */
    public DataStoreService()
    {
        _bEnable = true;
    }
}
