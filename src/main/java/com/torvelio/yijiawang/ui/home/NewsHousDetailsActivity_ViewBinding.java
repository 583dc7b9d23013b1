/*
 * Finds the views of NewsHousDetailsActivity's layout by resource id, casts each to its expected
 * type and stores it in the activity's fields. Nine of the views get a click listener that
 * forwards to target.onViewClicked. The private view fields keep those nine clickable views so
 * that unbind can detach their listeners later. The constructor runs first. unbind may then be
 * called once; a second call throws.
 */
package com.torvelio.yijiawang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

/**
 * Owns the link between one activity and its views from construction until unbind.
 */
public class NewsHousDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null and uses null to detect a
     * repeated unbind.
     */
    private NewsHousDetailsActivity target;

    /**
     * This field and the eight below it hold the clickable views only so unbind can clear their
     * listeners; only the constructor and unbind write them.
     */
    private View view2131296781;
    private View view2131296800;
    private View view2131296786;
    private View view2131296782;
    private View view2131296789;
    private View view2131296773;
    private View view2131296774;
    private View view2131296785;
    private View view2131296794;

    @UiThread
    public NewsHousDetailsActivity_ViewBinding(NewsHousDetailsActivity target) {
        // Searches the whole window's decor view, so the activity's content view must already be
        // set, or the first required lookup finds nothing and throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsHousDetailsActivity_ViewBinding(final NewsHousDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id has no view; the quoted description names the field
        // and method only for that error message.
        view = Utils.findRequiredView(source, R.id.hous_details_back_ibtn, "field 'mBackIbtn' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageButton, so the layout's view type and
        // the field type must match.
        target.mBackIbtn = Utils.castView(view, R.id.hous_details_back_ibtn, "field 'mBackIbtn'", ImageButton.class);
        view2131296781 = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until a re-enable post
        // runs on the main thread. A fast double tap therefore reaches onViewClicked once, and
        // because the flag is shared by all such listeners, near-simultaneous taps on two bound
        // views also collapse to one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every one of the nine listeners calls the same onViewClicked with the tapped
                // view, so that method has to tell them apart by the view's id.
                target.onViewClicked(clickedView);
            }
        });
        // Views that need no click handler use findRequiredViewAsType, which does the lookup and
        // the cast in one call.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.hous_details_title_tv, "field 'mTitleTv'", TextView.class);
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.hous_details_title_layout, "field 'mTitleLayout'", RelativeLayout.class);
        target.mScrollview = Utils.findRequiredViewAsType(source, R.id.hous_details_scrollview, "field 'mScrollview'", NestedScrollView.class);
        target.housDetilsViewpager = Utils.findRequiredViewAsType(source, R.id.hous_detils_viewpager, "field 'housDetilsViewpager'", ViewPager.class);
        target.select_liner = Utils.findRequiredViewAsType(source, R.id.select_liner, "field 'select_liner'", LinearLayout.class);
        // A CheckBox toggles its own checked state before its click listener runs, so
        // onViewClicked sees the new state.
        view = Utils.findRequiredView(source, R.id.hous_details_video_cb, "field 'videoCb' and method 'onViewClicked'");
        target.videoCb = Utils.castView(view, R.id.hous_details_video_cb, "field 'videoCb'", CheckBox.class);
        view2131296800 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.hous_details_img_cb, "field 'ImgCb' and method 'onViewClicked'");
        target.ImgCb = Utils.castView(view, R.id.hous_details_img_cb, "field 'ImgCb'", CheckBox.class);
        view2131296786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mIndocatorTv = Utils.findRequiredViewAsType(source, R.id.hous_details_indocator_tv, "field 'mIndocatorTv'", TextView.class);
        target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.hous_details_info_layout, "field 'mInfoLayout'", LinearLayout.class);
        target.mHouseTitleTv = Utils.findRequiredViewAsType(source, R.id.hous_details_titile, "field 'mHouseTitleTv'", TextView.class);
        target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.hous_detail_type_tv, "field 'mTypeTv'", TextView.class);
        target.mSalesTv = Utils.findRequiredViewAsType(source, R.id.hous_detail_sales_tv, "field 'mSalesTv'", TextView.class);
        target.mSizeTypeTv = Utils.findRequiredViewAsType(source, R.id.hous_detail_size_type_tv, "field 'mSizeTypeTv'", TextView.class);
        target.mRenovationTypeTv = Utils.findRequiredViewAsType(source, R.id.hous_detail_renovation_type_tv, "field 'mRenovationTypeTv'", TextView.class);
        target.mAvgPriceTv = Utils.findRequiredViewAsType(source, R.id.house_details_avg_price_tv, "field 'mAvgPriceTv'", TextView.class);
        target.mAddressNameTv = Utils.findRequiredViewAsType(source, R.id.hous_details_address_name, "field 'mAddressNameTv'", TextView.class);
        target.mBasicRv = Utils.findRequiredViewAsType(source, R.id.hous_details_basic_rv, "field 'mBasicRv'", RecyclerView.class);
        // The collection checkbox gets no listener of its own; taps on it are handled through the
        // collection layout bound further down.
        target.mCollectionCbx = Utils.findRequiredViewAsType(source, R.id.hous_details_collection_cbx, "field 'mCollectionCbx'", CheckBox.class);
        // Views bound only for clicks have no field in the activity; the reference is kept here
        // solely so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.hous_details_back_main_ibtn, "method 'onViewClicked'");
        view2131296782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.hous_details_look_route, "method 'onViewClicked'");
        view2131296789 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.hous_detail_more, "method 'onViewClicked'");
        view2131296773 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.hous_detail_phone_layout, "method 'onViewClicked'");
        view2131296774 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.hous_details_collection_layout, "method 'onViewClicked'");
        view2131296785 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.hous_details_share_layout, "method 'onViewClicked'");
        view2131296794 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and nulls the field before clearing anything, so a second
        // unbind fails the null check instead of running again.
        NewsHousDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops all 19 activity view references; activity code that touches these fields after
        // unbind sees null.
        target.mBackIbtn = null;
        target.mTitleTv = null;
        target.mTitleLayout = null;
        target.mScrollview = null;
        target.housDetilsViewpager = null;
        target.select_liner = null;
        target.videoCb = null;
        target.ImgCb = null;
        target.mIndocatorTv = null;
        target.mInfoLayout = null;
        target.mHouseTitleTv = null;
        target.mTypeTv = null;
        target.mSalesTv = null;
        target.mSizeTypeTv = null;
        target.mRenovationTypeTv = null;
        target.mAvgPriceTv = null;
        target.mAddressNameTv = null;
        target.mBasicRv = null;
        target.mCollectionCbx = null;

        // Each anonymous listener captured the final target, so clearing the listeners keeps a
        // view that outlives the binding from still reaching the activity.
        view2131296781.setOnClickListener(null);
        view2131296781 = null;
        view2131296800.setOnClickListener(null);
        view2131296800 = null;
        view2131296786.setOnClickListener(null);
        view2131296786 = null;
        view2131296782.setOnClickListener(null);
        view2131296782 = null;
        view2131296789.setOnClickListener(null);
        view2131296789 = null;
        view2131296773.setOnClickListener(null);
        view2131296773 = null;
        view2131296774.setOnClickListener(null);
        view2131296774 = null;
        view2131296785.setOnClickListener(null);
        view2131296785 = null;
        view2131296794.setOnClickListener(null);
        view2131296794 = null;
    }
}
