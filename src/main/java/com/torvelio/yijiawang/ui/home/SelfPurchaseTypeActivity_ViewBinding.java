/*
 * Links the activity's view fields to views found by id under a root view, and sends clicks from
 * four views to the activity's onViewClicked. The constructor does all the lookups and listener
 * setup in one pass, and unbind reverses it by clearing every field and listener. The view lookups
 * fail fast, so a layout without one of these ids stops binding with an error naming the field.
 */
package com.torvelio.yijiawang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.widget.MaxHeightView;

public class SelfPurchaseTypeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SelfPurchaseTypeActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131297165;

  private View view2131297167;

  private View view2131297159;

  private View view2131297161;

  @UiThread
  public SelfPurchaseTypeActivity_ViewBinding(SelfPurchaseTypeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfPurchaseTypeActivity_ViewBinding(final SelfPurchaseTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mSyntheticalTv = Utils.findRequiredViewAsType(source, R.id.self_purchase_type_synthetical_tv, "field 'mSyntheticalTv'", TextView.class);
    target.mSyntheticalIv = Utils.findRequiredViewAsType(source, R.id.self_purchase_type_synthetical_iv, "field 'mSyntheticalIv'", ImageView.class);
    // The praise label is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.self_purchase_type_public_praise_tv, "field 'mPublicPraiseTv' and method 'onViewClicked'");
    target.mPublicPraiseTv = Utils.castView(view, R.id.self_purchase_type_public_praise_tv, "field 'mPublicPraiseTv'", TextView.class);
    view2131297165 = view;
    // DebouncingOnClickListener drops rapid repeat clicks; every click target forwards to the same
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBrandTv = Utils.findRequiredViewAsType(source, R.id.self_purchase_type_brand_tv, "field 'mBrandTv'", TextView.class);
    target.mBrandIv = Utils.findRequiredViewAsType(source, R.id.self_purchase_type_brand_iv, "field 'mBrandIv'", ImageView.class);
    target.mScreenLayout = Utils.findRequiredViewAsType(source, R.id.self_purchase_type_maxview, "field 'mScreenLayout'", MaxHeightView.class);
    view = Utils.findRequiredView(source, R.id.self_purchase_type_screen_view_mask_bg, "field 'viewMaskBg' and method 'onViewClicked'");
    target.viewMaskBg = view;
    view2131297167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScreenLv = Utils.findRequiredViewAsType(source, R.id.self_purchase_type_screen_lv, "field 'mScreenLv'", ListView.class);
    target.mMPullRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mMPullRefreshView'", RecyclerView.class);
    // These two layouts only take clicks and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.self_purchase_type_all_layout, "method 'onViewClicked'");
    view2131297159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_purchase_type_brand_layout, "method 'onViewClicked'");
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfPurchaseTypeActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners lets the views and the activity be released independently.
    target.mSyntheticalTv = null;
    target.mSyntheticalIv = null;
    target.mPublicPraiseTv = null;
    target.mBrandTv = null;
    target.mBrandIv = null;
    target.mScreenLayout = null;
    target.viewMaskBg = null;
    target.mScreenLv = null;
    target.mMPullRefreshView = null;

    view2131297165.setOnClickListener(null);
    view2131297165 = null;
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
    view2131297159.setOnClickListener(null);
    view2131297159 = null;
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
  }
}
