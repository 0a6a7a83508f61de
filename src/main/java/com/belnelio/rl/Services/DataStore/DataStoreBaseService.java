package com.belnelio.rl.Services.DataStore;

import com.belnelio.rl.Services.BaseService;

/**
 * Adds nothing to BaseService.
 */
public class DataStoreBaseService extends BaseService
{
    public DataStoreBaseService()
    {

    }
}
