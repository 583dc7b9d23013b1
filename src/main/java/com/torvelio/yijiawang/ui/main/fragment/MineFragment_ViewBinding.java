/*
 * Binds MineFragment's layout by storing nine views in fragment fields and giving six a debounced
 * listener that forwards to onViewClicked. Authentication and the user-data layout are both fields
 * and click targets, while setting and the three grid entries are click-only. unbind clears the
 * nine fields, then detaches and drops the six listeners, and throws if it is called a second
 * time.
 */
package com.torvelio.yijiawang.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yang.base.widget.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Held only so unbind can reach each clickable view; the last four have no fragment field and so
   * no other reference here.
   */
  private View viewFrgMineAuthentication;

  private View viewFrgMineUserdataLayout;

  private View viewFrgMineSetting;

  private View viewFrgMineGridOwner;

  private View viewFrgMineGridMyMeasuringRoom;

  private View viewFrgMineGridMyAppointment;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Title, option list, header background, avatar and nickname are display-only and receive no
    // listener.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.frg_mine_title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mOptionRv = Utils.findRequiredViewAsType(source, R.id.frg_mine_option_rv, "field 'mOptionRv'", RecyclerView.class);
    target.mHeadLayoutBgIv = Utils.findRequiredViewAsType(source, R.id.frg_mine_head_bg, "field 'mHeadLayoutBgIv'", ImageView.class);
    // The avatar view must be a CircleImageView, or the typed lookup throws.
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.frg_mine_avatar, "field 'mAvatarIv'", CircleImageView.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.frg_mine_nickname, "field 'mNickname'", TextView.class);
    // Bound both as the TextView field mAuthentication and as a click source, sharing one
    // looked-up reference.
    view = Utils.findRequiredView(source, R.id.frg_mine_authentication, "field 'mAuthentication' and method 'onViewClicked'");
    target.mAuthentication = Utils.castView(view, R.id.frg_mine_authentication, "field 'mAuthentication'", TextView.class);
    viewFrgMineAuthentication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The user-data layout is stored as mHeadLayout and is clickable as a whole.
    view = Utils.findRequiredView(source, R.id.frg_mine_userdata_layout, "field 'mHeadLayout' and method 'onViewClicked'");
    target.mHeadLayout = Utils.castView(view, R.id.frg_mine_userdata_layout, "field 'mHeadLayout'", LinearLayout.class);
    viewFrgMineUserdataLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // RefreshLayout is an interface, so the view with this id must implement it for the typed
    // lookup to succeed.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mPullRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mGridlayout = Utils.findRequiredViewAsType(source, R.id.frg_mine_gridlayout, "field 'mGridlayout'", LinearLayout.class);
    // Setting has no fragment field; its click listener is its only binding.
    view = Utils.findRequiredView(source, R.id.frg_mine_setting, "method 'onViewClicked'");
    viewFrgMineSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_mine_grid_owner, "method 'onViewClicked'");
    viewFrgMineGridOwner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_mine_grid_my_measuring_room, "method 'onViewClicked'");
    viewFrgMineGridMyMeasuringRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last grid entry; like the other two, it reaches the fragment only through onViewClicked.
    view = Utils.findRequiredView(source, R.id.frg_mine_grid_my_appointment, "method 'onViewClicked'");
    viewFrgMineGridMyAppointment = view;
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
    // The local copy plus the null check make unbind single-use: a second call throws before
    // touching any view.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first so the fragment drops its nine view references, including the
    // refresh layout and option list.
    target.mTitleLayout = null;
    target.mOptionRv = null;
    target.mHeadLayoutBgIv = null;
    target.mAvatarIv = null;
    target.mNickname = null;
    target.mAuthentication = null;
    target.mHeadLayout = null;
    target.mRefreshLayout = null;
    target.mGridlayout = null;

    // Removing each listener releases the fragment captured inside it before this binding forgets
    // the view.
    viewFrgMineAuthentication.setOnClickListener(null);
    viewFrgMineAuthentication = null;
    viewFrgMineUserdataLayout.setOnClickListener(null);
    viewFrgMineUserdataLayout = null;
    viewFrgMineSetting.setOnClickListener(null);
    viewFrgMineSetting = null;
    viewFrgMineGridOwner.setOnClickListener(null);
    viewFrgMineGridOwner = null;
    viewFrgMineGridMyMeasuringRoom.setOnClickListener(null);
    viewFrgMineGridMyMeasuringRoom = null;
    viewFrgMineGridMyAppointment.setOnClickListener(null);
    viewFrgMineGridMyAppointment = null;
  }
}
