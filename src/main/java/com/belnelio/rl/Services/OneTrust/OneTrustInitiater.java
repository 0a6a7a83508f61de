/*
 * Eager singleton that fans out the OneTrust ready signal: each OneTrustBaseService adds itself in
 * its constructor, and sendEvent calls OnOneTrustReady on every listener in the order added.
 */
package com.belnelio.rl.Services.OneTrust;

import java.util.ArrayList;
import java.util.List;

public class OneTrustInitiater
{
  private static final OneTrustInitiater _Instance = new OneTrustInitiater();
  private List<OneTrustListener> _listeners;

  private OneTrustInitiater()
  {
    _listeners = new ArrayList<>();
  }

  public static OneTrustInitiater getInstance()
  {
    return _Instance;
  }

  public void addListener(OneTrustListener listener)
  {
    _listeners.add(listener);
  }

  public void sendEvent()
  {
    for (OneTrustListener listener : _listeners)
    {
      listener.OnOneTrustReady();
    }
  }
}
