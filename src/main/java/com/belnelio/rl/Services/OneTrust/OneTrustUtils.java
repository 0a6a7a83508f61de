/*
 * Helpers for the OneTrust flow: ConfigureOneTrustUI reads a UI-parameter JSON asset and passes
 * the built OTUXParams to OneTrustShared, and AlertUpdateAllFeatures shows a dialog listing each
 * tracked SDK's raw consent status beside the flag OneTrustShared derived from it.
 */
package com.belnelio.rl.Services.OneTrust;

import android.content.Context;
import android.text.TextUtils;

import com.belnelio.rl.MainActivity;
import com.belnelio.rl.Utils.DialogUtils;
import com.belnelio.rl.Utils.Json;
import com.belnelio.rl.Utils.Shared;
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class OneTrustUtils
{
  /**
   * Reads the whole asset into a String with the platform default charset, sizing the buffer from
   * available(); returns null if opening or reading throws IOException.
   */
  String readAssetFile(Context context, String configFileName)
  {
    InputStream inputStream = null;
    String sJson = null;

    try
    {
      inputStream = context.getAssets().open(configFileName);
      int iSize = inputStream.available();
      byte[] arrByteBuffer = new byte[iSize];
      inputStream.read(arrByteBuffer);
      inputStream.close();
      sJson = new String(arrByteBuffer);
    }
    catch (IOException ex)
    {
      if (inputStream != null)
      {
        try
        {
          inputStream.close();
        }
        catch (IOException e)
        {
        }
      }
    }
    finally
    {
      if (inputStream != null)
      {
        try
        {
          inputStream.close();
        }
        catch (IOException e)
        {
        }
      }
    }
    return sJson;
  }

  /**
   * Runs from the startSDK success callback, after OneTrustShared holds the SDK. A missing or
   * empty asset, or JSON that fails to parse, leaves the SDK's UX params unchanged.
   */
  public void ConfigureOneTrustUI()
  {
    MainActivity activity = Shared.getInstance().GetMainActivity();
    String strJson = readAssetFile(activity, GetConfig());

    if (!TextUtils.isEmpty(strJson))
    {
      OTUXParams otUxParams = null;
      try
      {
        JSONObject initialOtConfig = new JSONObject();
        OTUXParams.OTUXParamsBuilder otuxParamsBuilder = OTUXParams.OTUXParamsBuilder.newInstance();
        otuxParamsBuilder.setUXParams(initialOtConfig);
        otuxParamsBuilder.setUXParams(new JSONObject(strJson));
        otUxParams = otuxParamsBuilder.build();
      }
      catch (JSONException ignored)
      {
      }

      if (otUxParams != null)
      {
        OneTrustShared.getInstance().setOTUXParams(otUxParams);
      }
    }
  }

  /**
   * The header reads OK only when no status is -1; statuses 1, 0 and -1 give Error, with lines
   * such as AppsFlyer: 1  true.
   */
  public void AlertUpdateAllFeatures(boolean bAppsFlayer, String strAppsFlayerId,
                                     boolean bPush, String strPushId,
                                     boolean bFireBase, String strFireBaseId,
                                     OTPublishersHeadlessSDK otPublishersHeadlessSDK)
  {
    int iAppsFlayer = otPublishersHeadlessSDK.getConsentStatusForSDKId(strAppsFlayerId);
    int iPush = otPublishersHeadlessSDK.getConsentStatusForSDKId(strPushId);
    int iFireBase = otPublishersHeadlessSDK.getConsentStatusForSDKId(strFireBaseId);

    String strOk = "**  Error  **";
    if(-1 != iAppsFlayer && -1 != iPush && -1 != iFireBase)
    {
     strOk = "**  OK  **";
    }
    String strFormat = String.format("%s%n%s%n%s%n%s",
      strOk,
      String.format("AppsFlyer: %d  %b", iAppsFlayer, bAppsFlayer),
      String.format("Push:          %d  %b", iPush, bPush),
      String.format("FireBase:   %d  %b", iFireBase, bFireBase));

    ShowAlert(strFormat);
  }

  /**
   * Shown only while the activity is running; otherwise the text is dropped.
   */
  private void ShowAlert(String strAlert)
  {
    if (Shared.getInstance().IsActivityRunning())
    {
      Json json = new Json();
      json.AddToJson("txt", strAlert);
      json.AddToJson("funcOk", "OK");
      DialogUtils.ShowAlert(json);
    }
  }

  /**
   * Always selects the 888 light config file.
   */
  private String GetConfig()
  {
    return OneTrustServiceConstants.OT_CONFIG_LIGHT_888;
  }
}
