/*
 * Wraps WebView with helpers that each change one group of WebSettings, a setClient that installs
 * one WebViewClient and one WebChromeClient forwarding page events to a single OnClientListener,
 * and an onDestroy teardown. The helpers only write settings, so they can be called in any order
 * before loading. A later setClient replaces both clients. onDestroy clears them before destroying
 * the view, which must not be used afterwards.
 */
package com.yang.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView with setting helpers, a client that reports to one OnClientListener, and onDestroy.
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Pages are laid out to the view's width.
     */
    public void normalAdaptive() {
        WebSettings settings = getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Used for pages that declare no encoding of their own; the two-argument
        // loadDataWithBaseURL below also passes utf-8.
        settings.setDefaultTextEncodingName("utf-8");
    }

    public void setJsEnabled(boolean enabled) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(enabled);
        // One flag drives all three settings, so disabling JavaScript also turns off script-opened
        // windows and DOM storage.
        settings.setJavaScriptCanOpenWindowsAutomatically(enabled);
        settings.setDomStorageEnabled(enabled);
    }

    /**
     * Pinch zoom on, without the on-screen zoom buttons.
     */
    public void setSupportZoom() {
        WebSettings settings = getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
    }

    public void loadDataWithBaseURL(String baseUrl, String html) {
        // Fixes MIME type text/html, encoding utf-8 and a null history URL; onDestroy calls the
        // five-argument WebView method directly instead.
        super.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null);
    }

    /**
     * Link loads go to the listener, which decides what to load; the view itself loads nothing.
     */
    public void setClient(final OnClientListener listener) {
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (listener != null) {
                    listener.shouldOverrideUrlLoading(view, url);
                }
                // Returns true even with a null listener, so a tapped link then goes nowhere; the
                // listener's void return cannot change this.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (listener != null) {
                    listener.onFinished();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (listener != null) {
                    listener.onError(view, errorCode, description, failingUrl);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (listener != null) {
                    listener.onProgressChanged(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (listener != null) {
                    listener.onTitle(title);
                }
            }
        });
    }

    /**
     * Stops loading, detaches the view from its parent and destroys it.
     */
    public void onDestroy() {
        stopLoading();
        // Clients are removed before the blank load below, so that load and the teardown send no
        // more events to the listener.
        setWebChromeClient(null);
        setWebViewClient(null);
        loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        // Runs after the blank load, so the back stack keeps none of the pages shown before.
        clearHistory();
        ViewParent parent = getParent();
        // Detaches before destroy, which expects the view to be out of the hierarchy; a parent
        // that is not a ViewGroup is left alone.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        destroy();
    }

    /**
     * Callbacks come on the main thread from the clients set in setClient, and none of them
     * returns a value.
     */
    public interface OnClientListener {
        void shouldOverrideUrlLoading(WebView view, String url);

        void onStart();

        void onFinished();

        void onProgressChanged(int newProgress);

        void onError(WebView view, int errorCode, String description, String failingUrl);

        void onTitle(String title);
    }
}
