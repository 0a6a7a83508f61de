package com.belnelio.rl.Services.FireBase;

import com.belnelio.rl.Services.BaseService;
import com.belnelio.rl.Services.OneTrust.OneTrustInitiater;
import com.belnelio.rl.Services.OneTrust.OneTrustListener;
import com.belnelio.rl.Services.OneTrust.OneTrustShared;
import com.belnelio.rl.Utils.Json;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Listens for OneTrust readiness so analytics collection can be switched on once feature 2 is
 * enabled.
 */
public class FireBaseBaseService extends BaseService implements OneTrustListener
{
  protected String _strInstanceID = "";
  protected String _strAppId = "";
  protected boolean _bIsReady = false;
  private FirebaseAnalytics _analytics = null;

  public FireBaseBaseService()
  {
    OneTrustInitiater.getInstance().addListener(this);
    GetAppId();
    InitInstanceID();
    // _analytics is set by InitInstanceID, so that call must come before this check.
    if(!OneTrustShared.getInstance().IsFeatureEnable(OneTrustShared.TYPE_FIRE_BASE))
    {
      _analytics.setAnalyticsCollectionEnabled(false);
    }
  }

  @Override
  public void OnOneTrustReady()
  {
    // This only enables collection; it never disables it.
    if(OneTrustShared.getInstance().IsFeatureEnable(OneTrustShared.TYPE_FIRE_BASE))
    {
      _analytics.setAnalyticsCollectionEnabled(true);
    }
  }

  public String GetAppId()
  {
    // If FirebaseApp or its options cannot be read, _strAppId stays "".
    try
    {
      _strAppId = FirebaseApp.getInstance().getOptions().getApplicationId();
    }
    catch (Exception e)
    {
    }
    return _strAppId;
  }

  private void InitInstanceID()
  {
    try
    {
      _analytics = FirebaseAnalytics.getInstance(_LogicControler.getApplicationContext());
      // The instance id arrives asynchronously. _bIsReady becomes true only on success, so a
      // failed task leaves deferred GetData requests unanswered.
      _analytics.getAppInstanceId().addOnCompleteListener(new OnCompleteListener<String>()
      {

        @Override
        public void onComplete(Task<String> task)
        {
          if (task.isSuccessful())
          {
            _strInstanceID = task.getResult();
            _bIsReady = true;
            UpdataData();
          }
        }
      });
    } catch (Exception e)
    {
    }
  }

  // Answers a callback that was requested before the instance id was available
  private void UpdataData()
  {
    // Runs only when GetData arrived before the instance id and saved its cb. A fresh Json is
    // built because the original request was cleared after dispatch.
    if (_strCB.length() > 0)
    {

      _json = new Json();
      _json.ChangeVal("cb", _strCB);
      FillData();
      OnCallBack(0);
    }
  }

  protected void FillData()
  {
    // Written into _json, which OnCallBack reuses as the reply.
    _json.AddToJson("fbInstanceId", _strInstanceID);
    _json.AddToJson("fbAppId", _strAppId);
  }

  public String GetInstanceID()
  {
    return _strInstanceID;
  }

  protected boolean IsReady()
  {
    return _bIsReady;
  }
}
