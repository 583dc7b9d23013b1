/*
 * Shows either a remote page or an inline HTML fragment in a CustomWebView, with a title bar that
 * starts from the launching intent and later follows page titles. initView reads the optional
 * "url" and "title" extras and builds a fragment of text, image and link tags. It wraps the
 * fragment in a full HTML document whose stylesheet caps image width, then loads the URL if one
 * was given and the wrapped HTML otherwise. The lifecycle overrides forward resume, pause and
 * destroy to the view, and the back key steps through the view's history before falling back to
 * default handling.
 */
package com.torvelio.yijiawang.ui.function;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import butterknife.BindView;

import com.torvelio.yijiawang.R;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.html.HtmlUtil;
import com.yang.base.widget.CustomWebView;

@BindLayoutRes(R.layout.act_webview)
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.act_webview_cwv)
    CustomWebView webView;

    private String mUrl;

    private String mTitle;

    @Override
    public BasePresenter initPresenter() {
        // Returns no presenter, and requestData below is empty, so this screen makes no data
        // requests of its own.
        return null;
    }

    @Override
    public void initView() {
        // Extras are optional: without them the title falls back to "WebView" and mUrl stays null,
        // so the inline HTML is what gets loaded.
        Bundle bundle = getIntent().getExtras();

        if (null != bundle) {
            mUrl = bundle.getString("url");
            mTitle = bundle.getString("title");
            setTitleBar(mTitle);
        }else{
            setTitleBar("WebView");
        }

        String htmlCode = "";

        for (int i = 0; i < 1; i ++) {
            String text = "<p>加载Html页面的一小段内容,加载Html页面的一小段内容,加载Html页面的一小段内容,加载Html页面的一小段内容</p>";
            String image1 = "<img src='https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1517369461076&di=c0cc71b3dcc0b2be6f1ca92762660144&imgtype=0&src=http%3A%2F%2Fpic1.win4000.com%2Fwallpaper%2F1%2F568f85bab2313.jpg' alt='' width='100' height='100' />";
            String image2 = "<img src='https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1517369461076&di=837d33ad658aaeb393c35b8dc6883c7a&imgtype=0&src=http%3A%2F%2Fpic1.win4000.com%2Fwallpaper%2Ff%2F57bc1c33b780f.jpg' alt='' width='200' height='200' />";
            String image3 = "<img src='https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1517369461075&di=086d9af5e70b9a64990624e61be9d114&imgtype=0&src=http%3A%2F%2Fpic1.win4000.com%2Fwallpaper%2F0%2F575e779a544f7.jpg' alt='' width='300' height='300' />";
            String image4 = "<img src='https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1517369461072&di=39de52c76006a19f1acfef650bc8e3a2&imgtype=0&src=http%3A%2F%2Fpic1.win4000.com%2Fwallpaper%2F6%2F57d275c0abf74.jpg' alt='' width='400' height='400' />";
            String image5 = "<img src='http://images.example/data/attachment/article/1704//08//170408140818_59.png' alt='' width='500' height='500' />";
            String link = "<a href='https://www.baidu.com/' target='_blank'>百度</a>";

            // Text paragraphs alternate with the image tags and the sequence ends with the link;
            // with the loop bound at 1 the fragment holds one such sequence.
            htmlCode = htmlCode+text+image1+text+image2+image3+text+image4+text+image5+text+link;
        }


        // Both the URL load and the client setup sit inside this check, so they run only when the
        // fragment is non-empty.
        if (CheckUtil.isNotEmpty(htmlCode)){
            webView.normalAdaptive();
            // The stylesheet gives images a max-width of 100% and auto height, so the fixed width
            // attributes in the fragment shrink to the screen; the viewport meta pins scale at
            // 1.0. The fragment passes through HtmlUtil.escapeCharsToString before insertion.
            String html = "<html><head><meta charset='utf-8'/><meta http-equiv='X-UA-Compatible' content='IE=edge'/><title>HTML</title><meta name='keywords' content=''/><meta name='description' content=''/><meta name='full-screen' content='yes'/><meta name='x5-fullscreen' content='true'/><!--禁止苹果手机将数字转换为手机号码--><meta name='format-detection' content='telephone=no'/><!--禁止显示苹果手机默认样式--><meta name='apple-mobile-web-app-capable' content='yes'/><!--禁止用户在手机上屏幕页面缩放--><meta content='width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=0;' name='viewport'/></head><style type='text/css'>img{max-width:100% !important; height:auto !important;}body,div,td,th{font-size:1em; line-height:1.2em;}body,p{padding:0px; margin:0px;}</style><body>" + HtmlUtil.escapeCharsToString(htmlCode) + "</body></html>";

            // A non-empty url extra takes precedence, and the wrapped HTML built above is then not
            // shown.
            if (CheckUtil.isNotEmpty(mUrl)){
                webView.loadUrl(mUrl);
            }else{
                webView.loadDataWithBaseURL("baseUrl", html);
            }

            webView.setJsEnabled(true);
            webView.setSupportZoom();//支持变大变小
            // The listener keeps link navigation inside this view by loading each requested URL
            // itself. It copies every title reported through onTitle into the title bar, replacing
            // the title from the extras. The remaining callbacks do nothing.
            webView.setClient(new CustomWebView.OnClientListener() {
                @Override
                public void shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onProgressChanged(int newProgress) {

                }

                @Override
                public void onError(WebView view, int errorCode, String description, String failingUrl) {

                }

                @Override
                public void onTitle(String title) {
                    setTitleBarTitle(title);
                }
            });
        }

    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding lets the web view pause and resume its own work together with the activity.
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is destroyed and the field cleared after super.onDestroy; the check avoids a
        // null dereference if the field is already null.
        if (webView != null) {
            webView.onDestroy();
            webView = null;
        }
    }

    //点击返回上一页面而不是退出浏览器
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press (repeat count 0) is consumed, and only when the view has history.
        // Held keys or an empty history fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
