/*
 * Hosts the page in a WebView it creates itself and links it to LogicControler. onCreate registers
 * this activity before the page loads, page calls arrive through HybridInterface and are handled
 * on the UI thread, and page-finished and permission events are passed to the WebView and
 * geolocation services.
 */
package com.belnelio.rl;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.belnelio.rl.Services.BaseServiceConstants;
import com.belnelio.rl.Services.GeoLocation.GeoLocationService;
import com.belnelio.rl.Services.WebView.WebViewService;

/**
 * Holds the WebView of the hybrid page. The page sends each request as one JSON string through
 * the "HybridNative" object's Send(); answers come back as JavaScript calls.
 */
public class MainActivity extends FragmentActivity
{
    public static final String JS_INTERFACE_NAME = "HybridNative";

    private WebView _webView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs before the page loads so the services exist when its first request arrives; a
        // recreated activity gets fresh services here.
        LogicControler.getInstance().Init(this);

        _webView = new WebView(this);
        _webView.getSettings().setJavaScriptEnabled(true);
        _webView.getSettings().setDomStorageEnabled(true);
        // Only methods marked @JavascriptInterface are visible to the page through this name.
        _webView.addJavascriptInterface(new HybridInterface(), JS_INTERFACE_NAME);
        _webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                WebViewService webViewService = (WebViewService) LogicControler.getInstance()
                        .GetCurrentServiceByName(BaseServiceConstants.SRV_WEB_VIEW);
                // onPageFinished can fire more than once, for example on each navigation; the
                // service only sets a flag, so repeats do no harm.
                webViewService.OnPageFinished();
            }
        });
        setContentView(_webView);
        _webView.loadUrl(getString(R.string.start_url));
    }

    public WebView GetWebView()
    {
        return _webView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // Every permission result, whatever its requestCode, is then handed to the geolocation
        // service.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((GeoLocationService) LogicControler.getInstance().GetCurrentServiceByName(BaseServiceConstants.SRV_GEO))
                .onRequestPermissionsResult();
    }

    public class HybridInterface
    {
        // Called by the page off the UI thread; the request is handled on it
        @JavascriptInterface
        public void Send(final String strRequest)
        {
            // Bridge methods run on a WebView thread, not the UI thread; posting keeps the service
            // map and all view access on one thread.
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    LogicControler.getInstance().OnRequest(strRequest);
                }
            });
        }
    }
}
