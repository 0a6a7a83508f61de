package com.belnelio.rl.Services.OneTrust;

/**
 * The page's consent service: InitOneTrust starts the SDK with the request's settings and answers
 * its cb from OnOneTrustReady; DismissUI answers at once.
 */
public class OneTrustService extends OneTrustBaseService
{
  public void InitOneTrust()
  {
    _strCB = _json.GetVal("cb");
    InitOneTrustBase();
    OpenOneTrust();
  }

  public void DismissUI()
  {
    OnCallBack(0);
  }
}
