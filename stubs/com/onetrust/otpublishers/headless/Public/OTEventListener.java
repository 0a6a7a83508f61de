// Part of the stand-in for the OneTrust consent SDK, which no registry here serves (see
// OTPublishersHeadlessSDK): the one event that the stand-in's banner sends.
package com.onetrust.otpublishers.headless.Public;

public abstract class OTEventListener
{
    /** The banner closed after recording the user's choice. */
    public abstract void onHideBanner();
}
