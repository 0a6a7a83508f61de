/*
 * Process-wide holder of OneTrust consent state. OneTrustBaseService hands it the SDK through Init
 * and the enable flag through UpdateEnable; Update recomputes one boolean per tracked SDK id from
 * that SDK's consent status and, unless the brand is disabled, fires OneTrustInitiater's ready
 * event once. IsFeatureEnable answers whether a feature may run, returning true whenever OneTrust
 * counts as disabled.
 */
package com.belnelio.rl.Services.OneTrust;

import com.belnelio.rl.Utils.Shared;
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

public class OneTrustShared
{
  /**
   * Compared with getConsentStatusForSDKId results; only 1 and 0 count as a recorded choice.
   */
  private static final int ExistAccept = 1;
  private static final int ExistReject = 0;
  private static final int NotExist = -1;

  /**
   * Type values for IsFeatureEnable; any other value is reported as enabled.
   */
  public static final int TYPE_APPS_FLAYER = 0;
  public static final int TYPE_PUSH = 1;
  public static final int TYPE_FIRE_BASE = 2;

  /**
   * SDK ids whose consent status sets the three feature flags.
   */
  public static final String SDKId_AppsFlyerSDK = "018fa630-1483-7234-b41e-ad0202915fa9";
  public static final String SDKId_FirebaseCore = "018fa630-1469-7099-8a34-083a132a1827";
  public static final String SDKId_UrbanairshipCore = "018fa630-15e6-732c-82f5-7cdae8017aaf";

    private static OneTrustShared _instance;
  private OTPublishersHeadlessSDK _otPublishersHeadlessSDK = null;
  private OneTrustUtils _oneTrustUtils = null;
  /**
   * Makes SendUpdateEvent fire at most once, as nothing here resets it.
   */
  private boolean _bSendEvent = false;
  /**
   * Set by UpdateEnable; before that call an off _bEnable does not make IsDisable true.
   */
  private boolean _bWaitForResponse = false;
  private boolean _bEnable = false;
  private boolean _bAppsFlayer = false;
  private boolean _bPush = false;
  private boolean _bFireBase = false;

  private OneTrustShared()
  {
    _oneTrustUtils = new OneTrustUtils();
  }

  /**
   * When IsDisable is true every type returns true; otherwise the flag from the last
   * UpdateAllFeatures, which stays false until Update has run.
   */
  public boolean IsFeatureEnable(int iType)
  { 
    if(IsDisable())
    {
      return true;
    }

    switch (iType)
    {
      case TYPE_APPS_FLAYER:
        return _bAppsFlayer;
      case TYPE_PUSH:
        return _bPush;
      case TYPE_FIRE_BASE:
        return _bFireBase;

      default:
        return true;
    }
  }

  public static OneTrustShared getInstance()
  {
    if (_instance == null) {
      _instance = new OneTrustShared();
    }
    return _instance;
  }

  public void Init(OTPublishersHeadlessSDK otPublishersHeadlessSDK)
  {
    _otPublishersHeadlessSDK = otPublishersHeadlessSDK;
  }

  public void UpdateEnable(boolean bEnable)
  {
    _bWaitForResponse = true;
    _bEnable = bEnable;
  }

  /**
   * True only for the exact string false; null gives false.
   */
  boolean InProduction(String strOneTrustMode)
  {
    return "false".equals(strOneTrustMode);
  }

  public boolean IsBrandDisable()
  {
    if(InProduction("true"))
    {
      return true;
    }
    return true;
  }
  private boolean IsDisable()
  {
    if(IsBrandDisable())
    {
      return true;
    }

    return !_bEnable && _bWaitForResponse;
  }

  /**
   * Flags are refreshed before the event so code reacting to it reads current values.
   */
  public void Update()
  {
    UpdateAllFeatures();
    if(!IsBrandDisable())
    {
      SendUpdateEvent();
    }
  }

  private void SendUpdateEvent()
  {
    if(!_bSendEvent)
    {
      OneTrustInitiater.getInstance().sendEvent();
      _bSendEvent = true;
    }
  }

  /**
   * With no SDK set this reports true; with one, true only for status 1 or 0.
   */
  private boolean IsFeaturesExits(String strSDKId)
  {
    boolean bExits = true;
    int iStatus = NotExist;

    if(_otPublishersHeadlessSDK != null)
    {
      iStatus = _otPublishersHeadlessSDK.getConsentStatusForSDKId(strSDKId);
      if(iStatus == ExistAccept || iStatus == ExistReject)
      {
        bExits = true;
      }
      else
      {
        bExits = false;
      }
    }

    return bExits;
  }

  /**
   * Status 1 gives true, 0 gives false, and -1 or any other value counts as no choice and gives
   * true; without an SDK the result is true.
   */
  private boolean IsConsentSDKIdEnable(String strSDKId)
  {
    if(!IsFeaturesExits(strSDKId))
    {
      return true;
    }

    if(_otPublishersHeadlessSDK != null)
    {
      int iStatus = _otPublishersHeadlessSDK.getConsentStatusForSDKId(strSDKId);
      if(ExistAccept != iStatus)
      {
         return false;
      }
    }

    return true;
  }
  private void UpdateAllFeatures()
  {
    _bAppsFlayer = IsConsentSDKIdEnable(SDKId_AppsFlyerSDK);
    _bPush = IsConsentSDKIdEnable(SDKId_UrbanairshipCore);
    _bFireBase = IsConsentSDKIdEnable(SDKId_FirebaseCore);

    // The flags are stored either way; only the alert depends on IsShowOneTrustPopUp.
    if (!Shared.getInstance().IsShowOneTrustPopUp())
    {
      return;
    }
    _oneTrustUtils.AlertUpdateAllFeatures(_bAppsFlayer, SDKId_AppsFlyerSDK,
                                          _bPush, SDKId_UrbanairshipCore,
                                          _bFireBase,SDKId_FirebaseCore, _otPublishersHeadlessSDK);
  }

  //==========================
  //    PopUp UI
  //==========================
  public void ConfigureOneTrustUI()
  {
    _oneTrustUtils.ConfigureOneTrustUI();
  }

  /**
   * Calls the stored SDK, so Init must have run; ConfigureOneTrustUI reaches this only after
   * startSDK succeeds.
   */
  public void setOTUXParams(OTUXParams otUXParams)
  {
    _otPublishersHeadlessSDK.setOTUXParams(otUXParams);
  }
}
