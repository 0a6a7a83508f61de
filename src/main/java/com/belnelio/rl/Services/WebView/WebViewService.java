package com.belnelio.rl.Services.WebView;

import com.belnelio.rl.Services.BaseService;

/**
 * Knows whether the page has finished loading; the page calls no function of it.
 */
public class WebViewService extends BaseService
{
    private boolean _bReady = false;

    public WebViewService()
    {
        _bEnable = true;
    }

    public void OnPageFinished()
    {
        _bReady = true;
    }

    public boolean IsReady()
    {
        return _bReady;
    }
}
