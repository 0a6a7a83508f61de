/*
 * Keeps the biometric login token encrypted in the app's store and answers prompt results. The
 * constructor wires up TouchID, StoreManager and GeneralService, then builds the encryption key
 * and resets the stored token if it does not decrypt to a value. The subclass saves Open's request
 * in _jsonOpenCB, and OnPopUpClose later answers it.
 */
package com.belnelio.rl.Services.TouchID;

import com.belnelio.rl.Services.BaseService;
import com.belnelio.rl.Services.DataStore.StoreManager;
import com.belnelio.rl.Services.General.GeneralService;
import com.belnelio.rl.Utils.Json;
import com.belnelio.rl.Utils.Shared;

import java.security.SecureRandom;

public class TouchIDBaseService extends BaseService
{
    protected TouchID _TouchID = null;
    protected StoreManager _StoreManager = null;
    protected GeneralService _GeneralService = null;
    protected String _strEncriptKey = "";
    protected Json _jsonOpenCB = null;

    public TouchIDBaseService()
    {
        super();

        _TouchID = new TouchID(this);
        _StoreManager = new StoreManager();
        _GeneralService = new GeneralService();

        // Must run after the store and general service exist, because building the key and
        // checking the token use both.
        InitLocalParams();

    }

    private void InitLocalParams()
    {
        // The parts are joined directly, so device id "abc", path "/data/x" and number "4217" give
        // the key "abc/data/x4217".
        _strEncriptKey = String.format("%s%s%s",
                _GeneralService.GetDeviceID(),
                _GeneralService.GetInstalationPath(),
                GetRandomNum() );

        CheckResetAll();
    }



    private void CheckResetAll()
    {
        String strKey = _StoreManager.GetObjectForKey(TouchIDConstants.TOKEN_KEY);
        String strValue = _StoreManager.Decrypt(strKey, _strEncriptKey);


        // A null or empty result, as when nothing has been saved yet, resets the stored entry to
        // an empty string.
        if (Shared.getInstance().IsStrNullOrEmpty(strValue) == true)
        {
            ClearAllKeys();
        }
    }

    protected void ClearAllKeys()
    {
        _StoreManager.SaveObjectForKey(TouchIDConstants.TOKEN_KEY, "");
    }

    public void SaveToken(String strTocen)
    {
        String strNewToken = _StoreManager.Encrypt(strTocen, _strEncriptKey);
        _StoreManager.SaveObjectForKey(TouchIDConstants.TOKEN_KEY, strNewToken);
    }

    public void OnPopUpClose(final boolean flSuccess, final int nReason)
    {
        String strSuccess = (flSuccess == true) ?
                "true" : "false";
        String strReason = Shared.getInstance().GetStrFromInt(nReason);
        // The saved Open request becomes the reply's base before success and reason are added, and
        // it is dropped after replying.
        _json = GetInitJsonCb(_jsonOpenCB);
        AddToJsonCb(TouchIDConstants.KEY_SUCCESS, strSuccess);
        AddToJsonCb(TouchIDConstants.KEY_REASON, strReason);
        OnCallBack(0);
        _jsonOpenCB = null;
    }

    // Random part of the token encryption key, created once and kept in the store
    private String GetRandomNum()
    {
        String strRandNum = _StoreManager.GetObjectForKey(TouchIDConstants.RAND_NUM);

        if(Shared.getInstance().IsStrNullOrEmpty(strRandNum) ) {
            SecureRandom random = new SecureRandom();
            final int nMaxNum = 100000;
            // nextInt(100000) gives 0 to 99999, so the stored number lies between 1 and 100000.
            int nRand = random.nextInt(nMaxNum) + 1;
            strRandNum = Shared.getInstance().GetStrFromInt(nRand);
            _StoreManager.SaveObjectForKey(TouchIDConstants.RAND_NUM, strRandNum);
        }
        return strRandNum;
    }
}
