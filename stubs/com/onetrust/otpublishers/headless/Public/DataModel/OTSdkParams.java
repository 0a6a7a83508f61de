// Part of the stand-in for the OneTrust consent SDK, which no registry here serves (see
// OTPublishersHeadlessSDK): the country and region codes given to startSDK.
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTSdkParams
{
    private final String _countryCode;
    private final String _regionCode;

    private OTSdkParams(String countryCode, String regionCode)
    {
        _countryCode = countryCode;
        _regionCode = regionCode;
    }

    public String getOTCountryCode()
    {
        return _countryCode;
    }

    public String getOTRegionCode()
    {
        return _regionCode;
    }

    public static class SdkParamsBuilder
    {
        private String _countryCode = "";
        private String _regionCode = "";

        public static SdkParamsBuilder newInstance()
        {
            return new SdkParamsBuilder();
        }

        public SdkParamsBuilder setOTCountryCode(String countryCode)
        {
            _countryCode = countryCode;
            return this;
        }

        public SdkParamsBuilder setOTRegionCode(String regionCode)
        {
            _regionCode = regionCode;
            return this;
        }

        public OTSdkParams build()
        {
            return new OTSdkParams(_countryCode, _regionCode);
        }
    }
}
