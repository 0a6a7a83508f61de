/*
 * Callback that OneTrustInitiater.sendEvent invokes on each registered listener when OneTrust is
 * ready.
 */
package com.belnelio.rl.Services.OneTrust;

public interface OneTrustListener
{
  void OnOneTrustReady();
}
