/*
 * Exposes a WebView named LABWebView to React Native, with JavaScript and DOM storage turned on.
 * Each url prop value is loaded into it, and the view is destroyed when React Native drops it.
 */
package com.calbemex.lab4.lablibrary.rnviews.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * &lt;LABWebView url="..."/&gt;: a web view with JavaScript and DOM storage on that follows links
 * in place.
 */
public class ReactWebViewManager extends SimpleViewManager<WebView> {
    private final ReactApplicationContext reactContext;

    public ReactWebViewManager(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "LABWebView";
    }

    @Override
    protected WebView createViewInstance(ThemedReactContext context) {
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing the URL
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }

    @ReactProp(name = "url")
    public void setUrl(WebView view, String url) {
        // A null url loads nothing, so the current page stays.
        if (url != null) {
            view.loadUrl(url);
        }
    }

    @Override
    public void onDropViewInstance(WebView view) {
        super.onDropViewInstance(view);
        // Destroys the WebView after the base class has released it, freeing its native resources.
        view.destroy();
    }
}
