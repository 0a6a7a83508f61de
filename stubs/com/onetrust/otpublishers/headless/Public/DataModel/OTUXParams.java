// Part of the stand-in for the OneTrust consent SDK, which no registry here serves (see
// OTPublishersHeadlessSDK): the banner's texts, as the app's UI config JSON.
package com.onetrust.otpublishers.headless.Public.DataModel;

import org.json.JSONObject;

public class OTUXParams
{
    private final JSONObject _uxParams;

    private OTUXParams(JSONObject uxParams)
    {
        _uxParams = uxParams;
    }

    public JSONObject getUXParams()
    {
        return _uxParams;
    }

    public static class OTUXParamsBuilder
    {
        private JSONObject _uxParams = new JSONObject();

        public static OTUXParamsBuilder newInstance()
        {
            return new OTUXParamsBuilder();
        }

        public OTUXParamsBuilder setUXParams(JSONObject uxParams)
        {
            _uxParams = uxParams;
            return this;
        }

        public OTUXParams build()
        {
            return new OTUXParams(_uxParams);
        }
    }
}
