/*
 * Binds the views of a RefinedDecorationActivity to its fields and sends clicks on four views to
 * its onViewClicked, then undoes both on unbind. The one-argument constructor uses the window's
 * decor view as the lookup root and passes it to the two-argument constructor. That constructor
 * finds each view by id, casts it to the field's type and keeps the four clickable views in
 * private fields so unbind can detach their listeners. A binding can be unbound once; a second
 * unbind throws.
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

public class RefinedDecorationActivity_ViewBinding implements Unbinder {
  private RefinedDecorationActivity target;

  /**
   * Holds a clickable view so unbind can still reach it and clear its listener after the target's
   * fields have been nulled.
   */
  private View view2131297070;

  private View view2131297068;

  private View view2131297073;

  private View view2131297075;

  @UiThread
  public RefinedDecorationActivity_ViewBinding(RefinedDecorationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefinedDecorationActivity_ViewBinding(final RefinedDecorationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view with this id exists under source; the quoted text
    // names the field in that error message.
    target.mSyntheticalTv = Utils.findRequiredViewAsType(source, R.id.refined_synthetical_tv, "field 'mSyntheticalTv'", TextView.class);
    target.mSyntheticalIv = Utils.findRequiredViewAsType(source, R.id.refined_synthetical_iv, "field 'mSyntheticalIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.refined_public_praise_tv, "field 'mPublicPraiseTv' and method 'onViewClicked'");
    target.mPublicPraiseTv = Utils.castView(view, R.id.refined_public_praise_tv, "field 'mPublicPraiseTv'", TextView.class);
    view2131297070 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refined_distance_tv, "field 'mDistanceTv' and method 'onViewClicked'");
    target.mDistanceTv = Utils.castView(view, R.id.refined_distance_tv, "field 'mDistanceTv'", TextView.class);
    view2131297068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScreenLayout = Utils.findRequiredViewAsType(source, R.id.refined_maxview, "field 'mScreenLayout'", MaxHeightView.class);
    // viewMaskBg is a plain View field, so the found view is assigned as is, with no cast.
    view = Utils.findRequiredView(source, R.id.refined_screen_view_mask_bg, "field 'viewMaskBg' and method 'onViewClicked'");
    target.viewMaskBg = view;
    view2131297073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScreenLv = Utils.findRequiredViewAsType(source, R.id.refined_screen_lv, "field 'mScreenLv'", ListView.class);
    target.mMPullRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mMPullRefreshView'", RecyclerView.class);
    // This view gets a click listener but no field on the target; only view2131297075 keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.refined_synthetical_layout, "method 'onViewClicked'");
    view2131297075 = view;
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
    RefinedDecorationActivity target = this.target;
    // Nulling target just below makes this check fire on any repeated unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSyntheticalTv = null;
    target.mSyntheticalIv = null;
    target.mPublicPraiseTv = null;
    target.mDistanceTv = null;
    target.mScreenLayout = null;
    target.viewMaskBg = null;
    target.mScreenLv = null;
    target.mMPullRefreshView = null;

    // Removing each listener drops the anonymous listener that captured target, so the views no
    // longer reference the activity.
    view2131297070.setOnClickListener(null);
    view2131297070 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
    view2131297075.setOnClickListener(null);
    view2131297075 = null;
  }
}
