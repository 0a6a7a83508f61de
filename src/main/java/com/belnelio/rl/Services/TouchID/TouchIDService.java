/*
 * Exposes the Touch ID calls named in TouchIDConstants. Every call except Open answers at once
 * with OnCallBack(0). Open defers its answer until the biometric prompt closes.
 */
package com.belnelio.rl.Services.TouchID;

import com.belnelio.rl.Utils.Shared;

public class TouchIDService extends TouchIDBaseService {
    public TouchIDService() {
        super();

        _bEnable = true;
        SetValidFunctions(TouchIDConstants.TOUCH_ID_INTERFACE_FUNCTIONS);

    }

    public void IsOpenSettings()
    {
        OnCallBack(0);
    }

    public void IsTouchIdSuported()
    {
        AddToJsonCb(TouchIDConstants.KEY_TOUCH_ENABLE, _TouchID.IsEnableStr());
        OnCallBack(0);
    }

    public void ClearAll()
    {
        ClearAllKeys();
        OnCallBack(0);
    }

    public void SetSupportedFaceId()
    {
        // The flag affects later support checks and prompts, not a prompt that is already showing.
        boolean bDisplayAlsoFaceId = _json.GetBoolVal("displayAlsoFaceId");
        _TouchID.SetSupportedFaceId(bDisplayAlsoFaceId);
        OnCallBack(0);
    }

    public void Open()
    {
        // The request is kept so OnPopUpClose can answer it; there is no OnCallBack here, because
        // the reply comes from the prompt result.
        _jsonOpenCB = GetInitJsonCb(_json);
        String strReason = _json.GetVal("data");
        _TouchID.Open(strReason);
        String strKeyboard =  _json.GetVal("keybord");
        _LogicControler.HideKeyBord(strKeyboard);

    }

    public void SetToken()
    {
        String strToken = _json.GetVal("data");
        SaveToken(strToken);
        OnCallBack(0);
    }

    public void GetToken()
    {
        String strTouchEnable = _TouchID.IsEnableStr();
        String strData = _StoreManager.GetObjectForKey(TouchIDConstants.TOKEN_KEY);
        // Decrypted with the same key SaveToken used, and returned together with whether
        // biometrics are usable right now.
        String strToken = _StoreManager.Decrypt(strData, _strEncriptKey);

        AddToJsonCb(TouchIDConstants.KEY_TOUCH_ENABLE, strTouchEnable);
        AddToJsonCb(TouchIDConstants.KEY_TOKEN, strToken);

        OnCallBack(0);
    }

    public void GetParamsForToken()
    {
        // The package name is sent as the bundle id.
        String strBandleId = Shared.getInstance().getPackageName();
        AddToJsonCb(TouchIDConstants.KEY_DEVICE_ID, _GeneralService.GetDeviceID());
        AddToJsonCb(TouchIDConstants.KEY_BUNDLE_ID, strBandleId);

        OnCallBack(0);
    }
}
