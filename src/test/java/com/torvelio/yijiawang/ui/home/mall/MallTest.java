/*
 * Robolectric tests for the self-purchase mall against TestServer: the index, category lists,
 * goods and seller search, goods details, and seller stores. Static helpers do the shared work.
 * They build an activity from string extras, wait until a RecyclerView holds an exact row count,
 * and lay the list out so view holders exist. They also take the next started intent and assert
 * its target class. Before each test, the static ButterKnife debounce flag is turned back on,
 * because a test that ends early can leave it off for the next one. Search history depends on
 * login state, so the test that logs in logs out again at its end.
 */
package com.torvelio.yijiawang.ui.home.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.ui.home.SelfPuchaseSellerInfoActivity;
import com.torvelio.yijiawang.ui.home.SelfPurchaseALLTypeActivity;
import com.torvelio.yijiawang.ui.home.SelfPurchaseActivity;
import com.torvelio.yijiawang.ui.home.SelfPurchaseGoodsActivity;
import com.torvelio.yijiawang.ui.home.SelfPurchaseSearchActivity;
import com.torvelio.yijiawang.ui.home.SelfPurchaseSearchDataActivity;
import com.torvelio.yijiawang.ui.home.SelfPurchaseSellerDetailsActivity;
import com.torvelio.yijiawang.ui.home.SelfPurchaseTypeActivity;
import com.torvelio.yijiawang.ui.home.bean.ScreenBean;
import com.torvelio.yijiawang.util.UserBiz;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MallTest {

    /**
     * Runs before each test. It calls TestServer.get() before any screen is built, then resets the
     * ButterKnife flag described below.
     */
    @Before
    public void server() throws Exception {
        TestServer.get();
        // ButterKnife re-enables taps by a post to the main looper; a test that ends before it runs leaves taps off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is private and static. So setAccessible is required, and set takes null as its
        // receiver.
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * Idling the main looper after the click runs the work the click posted, such as ButterKnife's
     * re-enable and main-thread callbacks. Without it, the assertions would run before that work.
     */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes alternating keys and values, so extras("store_id", "1") gives one String extra. An odd
     * count throws ArrayIndexOutOfBoundsException on the last key, and no arguments give a bare
     * Intent.
     */
    static Intent extras(String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /**
     * setup() drives the activity through create, start, resume and visible before the instance is
     * returned.
     */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * The varargs overload turns the pairs into an Intent first, so start(cls) with no pairs
     * launches with an empty Intent.
     */
    static <T extends Activity> T start(Class<T> cls, String... extras) {
        return start(cls, extras(extras));
    }

    /**
     * Polls until the adapter count equals rows exactly, so a list that settles at any other size
     * never satisfies the wait.
     */
    static RecyclerView list(Activity a, int id, int rows) {
        RecyclerView rv = a.findViewById(id);
        TestServer.until(() -> rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    /**
     * Measures 1080 px wide and up to 20000 px tall, then lays out, so holders exist for every row
     * that fits. For example, all 8 index goods fit. findViewHolderForAdapterPosition returns null
     * for a position that was not laid out, and .itemView then throws NullPointerException.
     */
    static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The cast assumes the id belongs to a TextView. Any other view type throws
     * ClassCastException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started intent from the queue, so each call consumes one launch. If nothing
     * was started, getComponent() fails on null.
     */
    static Intent next(Activity a, Class<?> cls) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * The row view is built through the adapter so the click listener gets a real view. The
     * position also serves as the row id.
     */
    static void pick(ListView lv, int position) {
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
    }

    @Test
    public void mallIndexShowsBannersCategoriesAndGoods() {
        SelfPurchaseActivity a = start(SelfPurchaseActivity.class);
        // The goods list and the category strip load separately, so each one is waited on to its
        // own count: 8 goods and 6 category cells.
        RecyclerView goods = list(a, R.id.mPullRefreshView, 8);
        RecyclerView types = list(a, R.id.mSelfPurchaseTypeRv, 6);
        // Child 1 of the banner holds the page views, and its two children are the two banner
        // images.
        assertEquals(2, ((ViewGroup) ((ViewGroup) a.findViewById(R.id.self_purchase_banner)).getChildAt(1)).getChildCount());
        assertEquals("地板", text(item(types, 0), R.id.self_purchase_type_tv));
        // The sixth cell (index 5) is 全部分类. It opens the all-categories screen rather than one
        // category.
        assertEquals("全部分类", text(item(types, 5), R.id.self_purchase_type_tv));
        View first = item(goods, 0);
        assertEquals("圣象强化复合地板 橡木纹", text(first, R.id.self_purchase_item_title));
        assertEquals("¥129.00", text(first, R.id.self_purchase_item_price));
        // The original price has a space after ¥, unlike the current price, and the assertion
        // depends on that exact text.
        assertEquals("¥ 189.00", text(first, R.id.self_purchase_item_original_price));

        item(types, 0).performClick();
        Intent next = next(a, SelfPurchaseTypeActivity.class);
        assertEquals("1", next.getStringExtra("tid"));
        assertEquals("地板", next.getStringExtra("tname"));
        item(types, 5).performClick();
        next(a, SelfPurchaseALLTypeActivity.class);
        first.performClick();
        next = next(a, SelfPurchaseGoodsActivity.class);
        assertEquals("1", next.getStringExtra("goods_id"));
        // Goods opened from the index carry isInSeller true. The goods screen uses this to decide
        // what its store button does.
        assertTrue(next.getBooleanExtra("isInSeller", false));
        tap(a, R.id.self_purchase_search_tv);
        next(a, SelfPurchaseSearchActivity.class);
    }

    @Test
    public void goodsByCategoryWithCategoryBrandAndPraiseOrder() {
        SelfPurchaseALLTypeActivity all = start(SelfPurchaseALLTypeActivity.class);
        // The all-categories screen lists 5 categories, with 卫浴 at index 3. The first one opens
        // the category screen for 地板.
        RecyclerView types = list(all, R.id.self_purchase_all_type_rv, 5);
        assertEquals("卫浴", text(item(types, 3), R.id.self_purch_all_type_item_name_tv));
        item(types, 0).performClick();
        Intent next = next(all, SelfPurchaseTypeActivity.class);

        // The intent taken from the all-categories screen is reused to build the category screen,
        // so tid and tname arrive exactly as the previous screen sent them.
        SelfPurchaseTypeActivity a = Robolectric.buildActivity(SelfPurchaseTypeActivity.class, next).setup().get();
        assertEquals("地板", text(a.getWindow().getDecorView(), R.id.title_bar_title));
        RecyclerView goods = list(a, R.id.mPullRefreshView, 2);
        assertEquals("圣象强化复合地板 橡木纹", text(item(goods, 0), R.id.self_purchase_item_title));

        ListView panel = a.findViewById(R.id.self_purchase_type_screen_lv);
        tap(a, R.id.self_purchase_type_all_layout);
        // The panel fills asynchronously, so the test waits for its 6 entries before checking that
        // the overlay is visible.
        TestServer.until(() -> panel.getAdapter().getCount() == 6);
        assertEquals(View.VISIBLE, a.findViewById(R.id.self_purchase_type_maxview).getVisibility());
        pick(panel, 0); // 全部分类
        // Picking 全部分类 reloads all goods (8 rows) and changes the title to 全部分类.
        goods = list(a, R.id.mPullRefreshView, 8);
        assertEquals("全部分类", text(a.getWindow().getDecorView(), R.id.title_bar_title));
        assertEquals("圣象强化复合地板 橡木纹", text(item(goods, 0), R.id.self_purchase_item_title));

        tap(a, R.id.self_purchase_type_public_praise_tv);
        // The RecyclerView is looked up again on every poll. The sort moves 欧普LED吸顶灯 客厅 to the
        // top.
        TestServer.until(() -> "欧普LED吸顶灯 客厅".equals(text(item(a.findViewById(R.id.mPullRefreshView), 0), R.id.self_purchase_item_title)));

        tap(a, R.id.self_purchase_type_brand_layout);
        // The brand panel reuses the same ListView, so the test waits until its first entry reads
        // 全部品牌 before counting the 5 entries.
        TestServer.until(() -> "全部品牌".equals(((ScreenBean) panel.getAdapter().getItem(0)).getTitle()));
        assertEquals(5, panel.getAdapter().getCount());
        pick(panel, 2); // 马可波罗
        // Brand index 2 narrows the list to one good, whose details open with goods_id "3".
        goods = list(a, R.id.mPullRefreshView, 1);
        assertEquals("马可波罗", text(a.getWindow().getDecorView(), R.id.self_purchase_type_brand_tv));
        item(goods, 0).performClick();
        assertEquals("3", next(a, SelfPurchaseGoodsActivity.class).getStringExtra("goods_id"));
    }

    @Test
    public void searchGoodsAndSellers() {
        SelfPurchaseSearchActivity s = start(SelfPurchaseSearchActivity.class);
        ViewGroup hot = s.findViewById(R.id.search_hot_flowlayout);
        // The goods tab shows three hot tags. The history section stays GONE because no one is
        // logged in.
        TestServer.until(() -> hot.getChildCount() == 3);
        assertEquals(View.GONE, s.findViewById(R.id.search_history_layout).getVisibility());
        ((EditText) s.findViewById(R.id.search_edit_et)).setText("吸顶灯");
        tap(s, R.id.search_confirm_tv);
        Intent next = next(s, SelfPurchaseSearchDataActivity.class);
        assertEquals("吸顶灯", next.getStringExtra("sName"));
        // Confirming sends the typed text as sName and isGoods true to the result screen.
        assertTrue(next.getBooleanExtra("isGoods", false));

        SelfPurchaseSearchDataActivity goods = Robolectric.buildActivity(SelfPurchaseSearchDataActivity.class, next).setup().get();
        RecyclerView rv = list(goods, R.id.mPullRefreshView, 2);
        assertEquals("欧普LED吸顶灯 客厅", text(item(rv, 0), R.id.self_purchase_item_title));
        item(rv, 1).performClick();
        assertEquals("5", next(goods, SelfPurchaseGoodsActivity.class).getStringExtra("goods_id"));

        tap(s, R.id.search_selle_liner);
        // Switching to the seller tab reloads the hot tags to two seller entries. The wait is on
        // that count.
        TestServer.until(() -> hot.getChildCount() == 2);
        hot.getChildAt(1).performClick(); // 灯饰馆
        next = next(s, SelfPurchaseSearchDataActivity.class);
        assertEquals("灯饰馆", next.getStringExtra("sName"));
        // Seller searches send isGoods false, so the result screen lists store cards instead of
        // goods.
        assertFalse(next.getBooleanExtra("isGoods", true));

        SelfPurchaseSearchDataActivity sellers = Robolectric.buildActivity(SelfPurchaseSearchDataActivity.class, next).setup().get();
        rv = list(sellers, R.id.mPullRefreshView, 1);
        View card = item(rv, 0);
        assertEquals("绿城灯饰馆", text(card, R.id.item_common_company_title_tv));
        // Each store card holds its own nested photo list. The card for 绿城灯饰馆 has one photo.
        assertEquals(1, ((RecyclerView) card.findViewById(R.id.item_common_company_photo_rv)).getAdapter().getItemCount());
        card.performClick();
        assertEquals("2", next(sellers, SelfPurchaseSellerDetailsActivity.class).getStringExtra("store_id"));
    }

    // Search rules: confirm follows the input; the history of a logged-in user is kept and cleared, a guest is refused
    @Test
    public void searchInputAndHistoryRules() {
        SelfPurchaseSearchActivity s = start(SelfPurchaseSearchActivity.class);
        EditText et = s.findViewById(R.id.search_edit_et);
        // The confirm button is enabled only while the search box has text, and clearing the box
        // disables it again.
        assertFalse(s.findViewById(R.id.search_confirm_tv).isEnabled());
        et.setText("地板");
        assertTrue(s.findViewById(R.id.search_confirm_tv).isEnabled());
        tap(s, R.id.search_clean_ibtn);
        assertEquals("", et.getText().toString());
        assertFalse(s.findViewById(R.id.search_confirm_tv).isEnabled());
        tap(s, R.id.search_history_delete_tv);
        // The delete dialog is confirmed as a guest. The screen refuses it with the 用户未登录 toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_prompt_confirm).performClick();
        assertEquals("用户未登录", ShadowToast.getTextOfLatestToast());

        UserBiz.loginSuccess("1", "1", "1");
        // Loading a search result for 实木 while logged in is what puts 实木 into the history the next
        // search screen shows.
        list(start(SelfPurchaseSearchDataActivity.class, extras("sName", "实木").putExtra("isGoods", true)), R.id.mPullRefreshView, 2);
        s = start(SelfPurchaseSearchActivity.class);
        ViewGroup history = s.findViewById(R.id.search_history_flowlayout);
        TestServer.until(() -> history.getChildCount() > 0);
        // Each history child is a ViewGroup, and its first child is the TextView holding the term.
        assertEquals("实木", ((TextView) ((ViewGroup) history.getChildAt(0)).getChildAt(0)).getText().toString());
        tap(s, R.id.search_history_delete_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_prompt_confirm).performClick();
        View layout = s.findViewById(R.id.search_history_layout);
        TestServer.until(() -> layout.getVisibility() == View.GONE);
        // Logs out at the end so the user id does not carry into other tests.
        UserBiz.exitLogin();
    }

    @Test
    public void goodsDetailsAndEnterTheStore() {
        SelfPurchaseGoodsActivity a = start(SelfPurchaseGoodsActivity.class, extras("goods_id", "1").putExtra("isInSeller", true));
        View root = a.getWindow().getDecorView();
        // The details load asynchronously, so the test waits until the store name is filled in
        // before checking the rest.
        TestServer.until(() -> text(root, R.id.goods_details_name_tv).length() > 0);
        assertEquals("南宁家居建材城旗舰店", text(root, R.id.goods_details_name_tv));
        assertEquals("青秀区竹溪大道88号", text(root, R.id.goods_details_address_tv));
        assertEquals("商品详情", text(root, R.id.goods_details_title_tv));
        assertEquals(2, ((ViewGroup) ((ViewGroup) a.findViewById(R.id.goods_details_banner)).getChildAt(1)).getChildCount());
        // The goods description loads in a WebView. Only the end of its last URL is checked,
        // page/goods-1.
        assertTrue(shadowOf((WebView) a.findViewById(R.id.goods_details_webview)).getLastLoadedUrl().endsWith("page/goods-1"));
        tap(a, R.id.goods_details_in_seller_tv);
        // isInSeller true makes 进店 open the goods' store, store 1, instead of closing.
        assertEquals("1", next(a, SelfPurchaseSellerDetailsActivity.class).getStringExtra("store_id"));
    }

    // Goods details rules: an unknown goods gives no store to enter; opened from a store, 进店 just closes
    @Test
    public void goodsDetailsErrors() {
        SelfPurchaseGoodsActivity a = start(SelfPurchaseGoodsActivity.class, extras("goods_id", "999").putExtra("isInSeller", true));
        // The failed load is reported only as a toast, so the test waits for that toast text.
        TestServer.until(() -> "商品不存在或已下架".equals(ShadowToast.getTextOfLatestToast()));
        tap(a, R.id.goods_details_in_seller_tv);
        assertEquals("获取商品信息失败,请重新进入", ShadowToast.getTextOfLatestToast());
        // Without loaded goods, 进店 can only toast, and the null confirms no store screen was
        // started.
        assertNull(shadowOf(a).getNextStartedActivity());

        a = start(SelfPurchaseGoodsActivity.class, extras("goods_id", "4").putExtra("isInSeller", false));
        tap(a, R.id.goods_details_in_seller_tv);
        // With isInSeller false, 进店 finishes the screen, which returns to the store it was opened
        // from. This holds even before the details load.
        assertTrue(a.isFinishing());
    }

    @Test
    public void sellerStoreAndItsInfo() {
        SelfPurchaseSellerDetailsActivity a = start(SelfPurchaseSellerDetailsActivity.class, "store_id", "1");
        // Store 1 lists four goods, which load together with its name, address, hours and two
        // banner images.
        RecyclerView goods = list(a, R.id.mPullRefreshView, 4);
        View root = a.getWindow().getDecorView();
        assertEquals("南宁家居建材城旗舰店", text(root, R.id.seller_details_name_tv));
        assertEquals("青秀区竹溪大道88号", text(root, R.id.seller_details_address_tv));
        assertEquals("09:00-21:00", text(root, R.id.seller_details_business_time_tv));
        assertEquals(2, ((ViewGroup) ((ViewGroup) a.findViewById(R.id.seller_details_banner)).getChildAt(1)).getChildCount());
        item(goods, 3).performClick();
        Intent next = next(a, SelfPurchaseGoodsActivity.class);
        assertEquals("8", next.getStringExtra("goods_id"));
        // Goods opened from a store carry isInSeller false, so their 进店 closes instead of opening
        // the same store again.
        assertFalse(next.getBooleanExtra("isInSeller", true));
        tap(a, R.id.seller_details_address_layout);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The address dialog is dismissed before the next tap, so the later check on
        // getLatestDialog sees only the license dialog.
        ShadowDialog.getLatestDialog().dismiss();
        tap(a, R.id.seller_details_business_time_layout);
        next = next(a, SelfPuchaseSellerInfoActivity.class);
        // The hours row opens the info screen with the store id as id, not store_id.
        assertEquals("1", next.getStringExtra("id"));

        SelfPuchaseSellerInfoActivity info = start(SelfPuchaseSellerInfoActivity.class, next);
        View infoRoot = info.getWindow().getDecorView();
        TestServer.until(() -> text(infoRoot, R.id.company_introduce_tv).length() > 0);
        assertEquals("商家信息", text(infoRoot, R.id.title_bar_title));
        assertEquals("一站式家居建材采购。", text(infoRoot, R.id.company_introduce_tv));
        assertEquals("09:00-21:00", text(infoRoot, R.id.company_business_hours_tv));
        tap(info, R.id.company_business_license_iv);
        // Tapping the business license image opens it in a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // Store rules: no business hours shows 无; an unknown store has no address to navigate to; no extras closes the info
    @Test
    public void sellerStoreRules() {
        SelfPurchaseSellerDetailsActivity a = start(SelfPurchaseSellerDetailsActivity.class, "store_id", "2");
        list(a, R.id.mPullRefreshView, 2);
        // Store 2 has no business hours, so the screen shows 无 in place of a time range.
        assertEquals("无", text(a.getWindow().getDecorView(), R.id.seller_details_business_time_tv));

        a = start(SelfPurchaseSellerDetailsActivity.class, "store_id", "99");
        TestServer.until(() -> "商家不存在".equals(ShadowToast.getTextOfLatestToast()));
        tap(a, R.id.seller_details_address_layout);
        // After the unknown-store load fails, the address row has nothing to navigate to and only
        // shows a toast.
        assertEquals("获取商家信息失败,请刷新或重新进入", ShadowToast.getTextOfLatestToast());

        SelfPuchaseSellerInfoActivity info = Robolectric.buildActivity(SelfPuchaseSellerInfoActivity.class).setup().get();
        assertEquals("初始化失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // Built with no extras, the info screen shows the init-failure toast and finishes.
        assertTrue(info.isFinishing());
    }
}
