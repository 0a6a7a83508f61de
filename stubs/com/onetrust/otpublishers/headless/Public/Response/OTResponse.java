// Part of the stand-in for the OneTrust consent SDK, which no registry here serves (see
// OTPublishersHeadlessSDK): the answer that startSDK hands to its OTCallback.
package com.onetrust.otpublishers.headless.Public.Response;

public class OTResponse
{
    private final String _type;
    private final int _code;
    private final String _message;
    private final String _data;

    public OTResponse(String type, int code, String message, String data)
    {
        _type = type;
        _code = code;
        _message = message;
        _data = data;
    }

    public String getResponseType()
    {
        return _type;
    }

    public int getResponseCode()
    {
        return _code;
    }

    public String getResponseMessage()
    {
        return _message;
    }

    public String getResponseData()
    {
        return _data;
    }
}
