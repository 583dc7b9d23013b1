package com.torvelio.yijiawang.ui.home.mall;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.TestServer;
import com.torvelio.yijiawang.ui.home.SelfPurchaseALLTypeActivity;
import com.torvelio.yijiawang.ui.home.SelfPurchaseActivity;
import com.torvelio.yijiawang.ui.home.SelfPurchaseGoodsActivity;
import com.torvelio.yijiawang.ui.home.SelfPurchaseTypeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MallTest {

    @Before
    public void server() {
        TestServer.get();
    }

    static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void mallIndexShowsBannersCategoriesAndGoods() {
        SelfPurchaseActivity a = Robolectric.buildActivity(SelfPurchaseActivity.class).setup().get();
        RecyclerView types = a.findViewById(R.id.mSelfPurchaseTypeRv);
        RecyclerView goods = a.findViewById(R.id.mPullRefreshView);
        TestServer.until(() -> goods.getAdapter().getItemCount() > 0);
        assertEquals(6, types.getAdapter().getItemCount());
        assertEquals("地板", text(item(types, 0), R.id.self_purchase_type_tv));
        assertEquals("全部分类", text(item(types, 5), R.id.self_purchase_type_tv));
        assertEquals("圣象强化复合地板 橡木纹", text(item(goods, 0), R.id.self_purchase_item_title));

        item(types, 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SelfPurchaseTypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("tid"));
        assertEquals("地板", next.getStringExtra("tname"));
        item(types, 5).performClick();
        assertEquals(SelfPurchaseALLTypeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        item(goods, 0).performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(SelfPurchaseGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("goods_id"));
    }
}
