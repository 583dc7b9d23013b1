/*
 * Drives the headline list screen against the test server. It waits for five rows, checks the
 * title bar and the first row, then taps that row and follows the started intent into
 * WebViewActivity. Last, it taps a row that has no link. Both taps feed the same started-activity
 * queue of the list screen, so the first intent must be taken before the second tap is checked.
 */
package com.torvelio.yijiawang.ui.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.ui.function.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.torvelio.yijiawang.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The headlines and one headline's page. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Test
    public void headlinesListOpensAHeadlineAndSaysWhenOneHasNoUrl() {
        TestServer.get();
        NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        final RecyclerView list = news.findViewById(R.id.mPullRefreshView);
        // The list fills from the server after setup, so reading rows before five have arrived
        // would see an empty or partial list.
        TestServer.until(() -> rows(list) == 5);
        assertEquals("益家头条", text(news.getWindow().getDecorView(), R.id.title_bar_title));
        View first = row(list, 0);
        assertEquals("南宁出台新政 支持刚需购房", text(first, R.id.news_item_title_tv));
        assertEquals("2025-01-10", text(first, R.id.news_item_time_tv));

        tap(first);
        // getNextStartedActivity removes the intent it returns, which is why the later empty check
        // sees only what the fourth row started.
        Intent page = shadowOf(news).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("头条详情", page.getStringExtra("title"));
        assertEquals(TestServer.get().baseUrl() + "page/news-1", page.getStringExtra("url"));
        // Building the page from the very intent the row started checks that the title and url
        // extras really reach the web view.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("头条详情", text(web.getWindow().getDecorView(), R.id.title_bar_title));
        assertEquals(page.getStringExtra("url"), shadowOf((android.webkit.WebView) web.findViewById(R.id.act_webview_cwv)).getLastLoadedUrl());

        tap(row(list, 3));
        assertEquals("url地址为空", toast());
        // An empty class name means the fourth row started nothing; its only effect is the toast
        // above.
        assertEquals("", nextStartedClass(news));
    }
}
