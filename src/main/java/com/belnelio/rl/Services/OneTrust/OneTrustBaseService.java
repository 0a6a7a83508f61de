/*
 * Drives the OneTrust consent SDK. An Init method copies the enable flag and SDK settings from the
 * incoming _json; OpenOneTrust then, unless the brand is disabled, waits 200 ms and builds and
 * starts the SDK on the UI thread. On success the UI params are applied, the code polls until the
 * WebView service is ready, then shows the banner or calls OneTrustShared.Update. That update
 * reaches OnOneTrustReady through OneTrustInitiater, which replies to the stored callback with the
 * URI-encoded consent script.
 */
package com.belnelio.rl.Services.OneTrust;

import com.belnelio.rl.MainActivity;
import com.belnelio.rl.Services.BaseService;
import com.belnelio.rl.Services.WebView.WebViewService;
import com.belnelio.rl.Utils.Shared;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTCallback;
import com.onetrust.otpublishers.headless.Public.OTEventListener;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import java.util.Timer;
import java.util.TimerTask;

public class OneTrustBaseService extends BaseService implements OneTrustListener
{
  /**
   * Created in InitOneWithParams and registered with OneTrustShared; showBannerUI runs only from
   * the startSDK success path, after it is set.
   */
  private OTPublishersHeadlessSDK _otPublishersHeadlessSDK = null;
  protected boolean _bDisplayOneTrust = false;

  /**
   * Settings copied from _json by the Init methods; they stay empty when the service is disabled.
   */
  private String _cdn = "";
  private String _domainId = "";
  private String _lang = "";
  private String _country = "";
  private String _region = "";

  /**
   * Every instance, enabled or not, receives OnOneTrustReady on each sendEvent.
   */
  public OneTrustBaseService()
  {
    OneTrustInitiater.getInstance().addListener(this);
    SetValidFunctions(OneTrustServiceConstants.ONE_TRUST_INTERFACE_FUNCTIONS);
  }

  /**
   * Test variant of InitOneTrustBase: the enable key is overridden, the domain id gets a -test
   * suffix (abc becomes abc-test) and the banner is forced.
   */
  public void InitOneTrustBaseTest()
  {
    _bEnable = _json.GetBoolVal(OneTrustServiceConstants.OT_ENABLE);
    // InProduction returns true for the string false, so this branch always runs.
    if(OneTrustShared.getInstance().InProduction("false"))
    {
      _bEnable = true;
    }

    // UpdateEnable also marks OneTrustShared as having an answer, which IsDisable needs to treat
    // an off flag as disabled.
    OneTrustShared.getInstance().UpdateEnable(_bEnable);

    if(!_bEnable)
    {
      // With OneTrust off, Update still refreshes the feature flags and can fire the ready event
      // so the caller gets its callback.
      OneTrustShared.getInstance().Update();
      return;
    }

    _bDisplayOneTrust = _json.GetBoolVal(OneTrustServiceConstants.OT_DISPLAY);
    _cdn = _json.GetVal(OneTrustServiceConstants.OT_CDN);
    _domainId = _json.GetVal(OneTrustServiceConstants.OT_DOMAIN_ID);
    _lang = _json.GetVal(OneTrustServiceConstants.OT_LANG);
    _country = _json.GetVal(OneTrustServiceConstants.OT_COUNTRY);
    _region = _json.GetVal(OneTrustServiceConstants.OT_REGION);

    _domainId = _domainId + "-test";
    _bDisplayOneTrust = true;
  }

  public void InitOneTrustBase()
  {
    _bEnable = _json.GetBoolVal(OneTrustServiceConstants.OT_ENABLE);
    OneTrustShared.getInstance().UpdateEnable(_bEnable);
    if(!_bEnable)
    {
      OneTrustShared.getInstance().Update();
      return;
    }

    _bDisplayOneTrust = _json.GetBoolVal(OneTrustServiceConstants.OT_DISPLAY);
    _cdn = _json.GetVal(OneTrustServiceConstants.OT_CDN);
    _domainId = _json.GetVal(OneTrustServiceConstants.OT_DOMAIN_ID);
    _lang = _json.GetVal(OneTrustServiceConstants.OT_LANG);
    _country = _json.GetVal(OneTrustServiceConstants.OT_COUNTRY);
    _region = _json.GetVal(OneTrustServiceConstants.OT_REGION);
  }

  /**
   * Uses _bEnable and the stored settings, so an Init method must run first.
   */
  public void OpenOneTrust()
  {
    if(OneTrustShared.getInstance().IsBrandDisable())
    {
      return;
    }

    OneTrustShared.getInstance().UpdateEnable(_bEnable);
    if(!_bEnable)
    {
      OneTrustShared.getInstance().Update();
      return;
    }

    // Each call creates a new Timer thread, which ends after its one task. The SDK is built from
    // the activity, so the work moves to the UI thread.
    final Timer timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override
      public void run()
      {
        timer.cancel();
        MainActivity activity = Shared.getInstance().GetMainActivity();
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run()
          {
            InitOneWithParams(_cdn, _domainId, _lang, _country, _region);
          }
        });
      }
    }, 200);
  }

  /**
   * Runs once per registered instance from sendEvent. Replaces _json with a fresh callback Json
   * addressed to _strCB and adds the consent script, empty if the SDK was never built, under
   * web_data.
   */
  @Override
  public void OnOneTrustReady()
  {
    String strOT = GetOTConsentJSForWebView();
    strOT = Shared.getInstance().EncodeUri(strOT);
    _json = GetInitJsonCb(null);
    _json.ChangeVal("cb", _strCB);
    _json.AddToJson("web_data", strOT);
    OnCallBack(0);
  }

  private boolean IsNotEmpty(String strText)
  {
    return Shared.getInstance().IsNotEmpty(strText);
  }

  /**
   * Returns null when country and region are both empty; otherwise only the non-empty codes are
   * set, e.g. country US with an empty region gives params with just the country code.
   */
  private OTSdkParams GetOTSdkParams(String strCountry, String strRegion)
  {
    OTSdkParams otSdkParams = null;

    if(IsNotEmpty(strCountry) || IsNotEmpty(strRegion))
    {
      OTSdkParams.SdkParamsBuilder sdkParamsBuilder = OTSdkParams.SdkParamsBuilder.newInstance();

      if(IsNotEmpty(strCountry))
      {
        sdkParamsBuilder.setOTCountryCode(strCountry);
      }

      if(IsNotEmpty(strRegion))
      {
        sdkParamsBuilder.setOTRegionCode(strRegion);
      }

      otSdkParams = sdkParamsBuilder.build();
    }

    return otSdkParams;
  }

  private void OnReady(OTResponse response)
  {
    response.getResponseType();
    response.getResponseCode();
    response.getResponseMessage();
    response.getResponseData();
    Ready();
  }

  // Waits until the web view is ready before showing the banner
  private void Ready()
  {
    // While the WebView service is not ready, a new Timer retries after 10 ms on the UI thread,
    // repeating until IsReady returns true.
    WebViewService webViewService = (WebViewService)GetCurrentServiceByName("WebView");
    if(!webViewService.IsReady())
    {
      Timer timer = new Timer();
      timer.schedule(new TimerTask() {
        @Override
        public void run() {
          MainActivity activity = Shared.getInstance().GetMainActivity();
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              Ready();
            }
          });
        }
      }, 10);
      return;
    }
    showBannerUI();
  }
  private void showBannerUI()
  {
    // The banner is skipped only when the SDK says it is not needed and display is not forced;
    // Update then runs so the ready event can still fire.
    if(!_otPublishersHeadlessSDK.shouldShowBanner() && !_bDisplayOneTrust)
    {
      OneTrustShared.getInstance().Update();
    }
    else
    {
      MainActivity activity = Shared.getInstance().GetMainActivity();
      _otPublishersHeadlessSDK.showBannerUI(activity);
    }
  }



  /**
   * The SDK is registered with OneTrustShared before startSDK because the success path calls
   * ConfigureOneTrustUI, which sets UX params on that shared reference.
   */
  private void InitOneWithParams(String strCdn, String strDomainId,
    String strLang, String strCountry, String strRegion)
  {
    MainActivity activity = Shared.getInstance().GetMainActivity();
    OTSdkParams otSdkParams = GetOTSdkParams(strCountry, strRegion);

    _otPublishersHeadlessSDK = new OTPublishersHeadlessSDK(activity);
    OneTrustShared.getInstance().Init(_otPublishersHeadlessSDK);
    OTEventListener otEventListener = new OneTrustEvents().getOTEventListener();
    _otPublishersHeadlessSDK.addEventListener(otEventListener);
    // app startSDK method call with params
    _otPublishersHeadlessSDK.startSDK(
      strCdn,
      strDomainId,
      strLang,
      otSdkParams,
      new OTCallback() {
        @Override
        public void onSuccess(OTResponse response) {
          OneTrustShared.getInstance().ConfigureOneTrustUI();
          OnReady(response);
        }

        @Override
        public void onFailure(OTResponse response) {
          // No banner on failure; Update still refreshes the flags and can trigger the ready
          // event.
          OneTrustShared.getInstance().Update();
        }
      });
  }

  public String GetOTConsentJSForWebView()
  {
    String strOT = "";
    if (_otPublishersHeadlessSDK != null)
    {
      strOT = _otPublishersHeadlessSDK.getOTConsentJSForWebView();
    }
    return strOT;
  }
}
