// Part of the stand-in for the OneTrust consent SDK, which no registry here serves (see
// OTPublishersHeadlessSDK): how startSDK answers.
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

public interface OTCallback
{
    void onSuccess(OTResponse response);

    void onFailure(OTResponse response);
}
