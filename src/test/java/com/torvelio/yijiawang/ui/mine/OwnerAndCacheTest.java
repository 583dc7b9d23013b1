/*
 * Robolectric tests for the consigned-house list with its details, and for clearing the cache in
 * settings. row lays out the list and scans its attached children for the one whose title matches.
 * field reads one text view of that row. The cache test writes a 300 KB file into the app cache
 * directory before the settings screen is set up, so the size shown on creation includes that
 * file.
 */
package com.torvelio.yijiawang.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.torvelio.yijiawang.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** My consigned houses and clearing the cache. */
@RunWith(RobolectricTestRunner.class)
public class OwnerAndCacheTest {

    /** The row of the list whose title is {@code title}. */
    private static View row(RecyclerView rows, String title) {
        // Only attached children are searched, so the wanted row must be on screen. Otherwise the
        // loop ends and the AssertionError is thrown.
        layOutScreen(rows.getRootView());
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.owner_title_tv)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static String field(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void consignedHousesShowTheirStatusAndDetails() {
        loginFreshUser();
        MyYesOwnerActivity none = Robolectric.buildActivity(MyYesOwnerActivity.class).setup().get();
        TestServer.until(() -> none.findViewById(R.id.base_empty_tv) != null && none.findViewById(R.id.base_empty_tv).isShown());
        assertEquals("还没有房子，去别处逛逛吧~", text(none, R.id.base_empty_tv));

        loginUser1();
        MyYesOwnerActivity list = Robolectric.buildActivity(MyYesOwnerActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.mPullRefreshView);
        // At least two rows are expected, one on sale and one awaiting review for user 1. Rows are
        // then picked by title, not by position.
        TestServer.until(() -> rows.getAdapter().getItemCount() >= 2);
        View onSale = row(rows, "金湖花园");
        assertEquals("在售中", field(onSale, R.id.owner_staus_tv));
        // The info line joins price, layout and area with " | " between them.
        assertEquals("168万 | 3室2厅2卫 | 105㎡", field(onSale, R.id.owner_info_tv));
        assertEquals("12层", field(onSale, R.id.owner_floor_tv));
        assertEquals("精装", field(onSale, R.id.owner_renovation_tv));
        assertEquals("待审核", field(row(rows, "相思湖小区"), R.id.owner_staus_tv));

        // Tapping the on-sale row opens details whose status, unit number, floor, price and
        // contact come from the server.
        tap(onSale);
        MyYesOwnerDetailsActivity details = nextScreen(list, MyYesOwnerDetailsActivity.class);
        TestServer.until(() -> "委托出售在售中".equals(text(details, R.id.consigned_sale_staus_tv)));
        assertEquals("3栋2单元1201室", text(details, R.id.consigned_sale_number_et));
        assertEquals("第12层", text(details, R.id.consigned_sale_floor_tv));
        assertEquals("168万元", text(details, R.id.consigned_sale_price_et));
        assertEquals("张先生", text(details, R.id.consigned_sale_call_et));
        assertEquals(View.VISIBLE, details.findViewById(R.id.consigned_sale_out_remarks_tv).getVisibility());

        // The row under review opens the same details screen with a review status.
        tap(row(rows, "相思湖小区"));
        MyYesOwnerDetailsActivity review = nextScreen(list, MyYesOwnerDetailsActivity.class);
        TestServer.until(() -> "委托出售审核中".equals(text(review, R.id.consigned_sale_staus_tv)));
    }

    @Test
    public void cacheIsClearedAfterThePrompt() throws IOException {
        loginUser1();
        // An activity that is created but not set up is enough to reach the application context
        // and its cache directory.
        SettingActivity probe = Robolectric.buildActivity(SettingActivity.class).get();
        File cached = new File(probe.getApplicationContext().getCacheDir(), "img_cache.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 300 × 1024 bytes shows as 300.00KB, so the screen reports the size in 1024-byte
            // kilobytes with two decimals.
            out.write(new byte[300 * 1024]);
        }
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("300.00KB", text(settings, R.id.act_setting_cache_size));

        tap(settings, R.id.act_setting_clean_cache_layout);
        assertEquals("确定要清除缓存吗？", ((TextView) dialog().findViewById(R.id.dlg_prompt_content)).getText().toString());
        // Confirming the prompt clears at once: the toast, the 0K label and the deleted file are
        // all checked without waiting.
        tap(dialog().findViewById(R.id.dlg_prompt_confirm));
        assertEquals("清除成功", toast());
        assertEquals("0K", text(settings, R.id.act_setting_cache_size));
        assertFalse(cached.exists());
    }
}
