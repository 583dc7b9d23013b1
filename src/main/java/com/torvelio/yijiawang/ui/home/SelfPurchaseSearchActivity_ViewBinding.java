/*
 * Connects SelfPurchaseSearchActivity's annotated fields to views found under a root view, and
 * routes clicks from six views to the activity's onClick through debouncing listeners. The
 * constructor fills the fields and keeps each clickable view in its own field. unbind nulls the
 * activity's fields, removes those listeners, and drops the activity reference. A second unbind
 * throws.
 */
package com.torvelio.yijiawang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.widget.CheckableLinearLayout;
import com.torvelio.yijiawang.widget.flowlayout.TagFlowLayout;

public class SelfPurchaseSearchActivity_ViewBinding implements Unbinder {
    private SelfPurchaseSearchActivity target;

    /**
     * These six fields hold the views that received click listeners, kept only so unbind can
     * detach them later; the back and history-delete views have no field on the activity.
     */
    private View view2131297121;
    private View view2131297132;
    private View view2131297113;
    private View view2131297115;
    private View view2131297122;
    private View view2131297109;

    @UiThread
    public SelfPurchaseSearchActivity_ViewBinding(SelfPurchaseSearchActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelfPurchaseSearchActivity_ViewBinding(final SelfPurchaseSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent under the root; the description string
        // names the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.search_goods_liner, "field 'searchGoodsLiner' and method 'onClick'");
        // castView checks that the found view has the declared type before it is stored on the
        // activity.
        target.searchGoodsLiner = Utils.castView(view, R.id.search_goods_liner, "field 'searchGoodsLiner'", CheckableLinearLayout.class);
        view2131297121 = view;
        // Butter Knife's debouncing listener suppresses rapid repeated clicks, then forwards the
        // click to the single onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.searchGoodsCh = Utils.findRequiredViewAsType(source, R.id.search_goods_cb, "field 'searchGoodsCh'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.search_selle_liner, "field 'searchSelleLiner' and method 'onClick'");
        target.searchSelleLiner = Utils.castView(view, R.id.search_selle_liner, "field 'searchSelleLiner'", CheckableLinearLayout.class);
        view2131297132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.searchSelleCh = Utils.findRequiredViewAsType(source, R.id.search_selle_cb, "field 'searchSelleCh'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.search_clean_ibtn, "field 'mCleanTextIbtn' and method 'onClick'");
        target.mCleanTextIbtn = Utils.castView(view, R.id.search_clean_ibtn, "field 'mCleanTextIbtn'", ImageButton.class);
        view2131297113 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit_et, "field 'mSearchEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_confirm_tv, "field 'mSearchTv' and method 'onClick'");
        target.mSearchTv = Utils.castView(view, R.id.search_confirm_tv, "field 'mSearchTv'", TextView.class);
        view2131297115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mHotFlowlayout = Utils.findRequiredViewAsType(source, R.id.search_hot_flowlayout, "field 'mHotFlowlayout'", TagFlowLayout.class);
        target.mHistoryFlowlayout = Utils.findRequiredViewAsType(source, R.id.search_history_flowlayout, "field 'mHistoryFlowlayout'", TagFlowLayout.class);
        target.mHistoryLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'mHistoryLayout'", RelativeLayout.class);
        // The back button and the history delete text are bound only for clicks, so the activity
        // gets no field for them.
        view = Utils.findRequiredView(source, R.id.search_back_ibtn, "method 'onClick'");
        view2131297109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_history_delete_tv, "method 'onClick'");
        view2131297122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelfPurchaseSearchActivity target = this.target;
        // Guards against a second call, since target is nulled below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released while the activity object itself lives on.
        target.searchGoodsLiner = null;
        target.searchGoodsCh = null;
        target.searchSelleLiner = null;
        target.searchSelleCh = null;
        target.mCleanTextIbtn = null;
        target.mSearchEdit = null;
        target.mSearchTv = null;
        target.mHotFlowlayout = null;
        target.mHistoryFlowlayout = null;
        target.mHistoryLayout = null;

        // Each anonymous listener captures target, so removing it stops the views from keeping the
        // activity reachable.
        view2131297121.setOnClickListener(null);
        view2131297121 = null;
        view2131297132.setOnClickListener(null);
        view2131297132 = null;
        view2131297113.setOnClickListener(null);
        view2131297113 = null;
        view2131297115.setOnClickListener(null);
        view2131297115 = null;
        view2131297109.setOnClickListener(null);
        view2131297109 = null;
        view2131297122.setOnClickListener(null);
        view2131297122 = null;
    }
}
