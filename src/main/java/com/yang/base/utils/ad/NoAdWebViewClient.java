/*
 * Keeps navigation inside one WebView and blanks requests whose URL matches an ad pattern, unless
 * the host is the site's given at construction or the current page's. The page host is updated on
 * each followed link and page start, and read when requests are intercepted.
 */
package com.yang.base.utils.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.util.regex.Pattern;

/**
 * Keeps links inside the WebView and answers ad requests from hosts other than the site's or the
 * page's own with an empty response.
 */
public class NoAdWebViewClient extends WebViewClient {

    private static final Pattern AD_URL = Pattern.compile(
            "(^|[./_-])(ad|ads|adv|advert|adservice|adsystem|doubleclick|googlesyndication|cpro|pos)[./_?=-]",
            Pattern.CASE_INSENSITIVE);

    private final String mSiteHost;
    /**
     * Volatile because WebView calls shouldInterceptRequest off the main thread.
     */
    private volatile String mPageHost;

    public NoAdWebViewClient(Context context, String siteUrl) {
        this.mSiteHost = hostOf(siteUrl);
    }

    private static String hostOf(String url) {
        if (url == null) {
            return null;
        }
        return Uri.parse(url).getHost();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            mPageHost = hostOf(url);
            view.loadUrl(url);
        }
        // Non-http links are consumed without loading anything.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mPageHost = hostOf(url);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        String host = hostOf(url);
        boolean own = host == null || host.equals(mSiteHost) || host.equals(mPageHost);
        if (!own && AD_URL.matcher(url).find()) {
            return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
        }
        return super.shouldInterceptRequest(view, url);
    }
}
