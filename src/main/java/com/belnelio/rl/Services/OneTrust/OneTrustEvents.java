package com.belnelio.rl.Services.OneTrust;

import com.onetrust.otpublishers.headless.Public.OTEventListener;

/**
 * Events of the consent SDK: once the banner has recorded a choice, the feature flags are read
 * again and the page is told through OneTrustShared.Update.
 */
public class OneTrustEvents
{
  public OTEventListener getOTEventListener()
  {
    return new OTEventListener()
    {
      @Override
      public void onHideBanner()
      {
        OneTrustShared.getInstance().Update();
      }
    };
  }
}
