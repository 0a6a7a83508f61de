package com.belnelio.rl.Services.DataStore;

/**
 * One UserLocalStore is made per manager, so the main activity must already exist.
 */
public class StoreManager
{
    private UserLocalStore _userLocalStore = null;

    public StoreManager()
    {
        _userLocalStore = new UserLocalStore();
    }

    public String GetObjectForKey(String strKey)
    {
        return _userLocalStore.GetObjectForKey(strKey);
    }

    public void SaveObjectForKey(String strKey, String strData)
    {
        _userLocalStore.SaveObjectForKey(strKey, strData);
    }

    /**
     * Decrypt needs the same strKey that Encrypt was given.
     */
    public String Encrypt(String strPlainText, String strKey)
    {
        return AES.encrypt(strPlainText, strKey);
    }
    public String Decrypt(String encryptedData, String strKey)
    {
        return AES.decrypt(encryptedData, strKey);
    }
}
