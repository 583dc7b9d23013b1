/*
 * Binds SecondHousSearchActivity's views and click handlers for ButterKnife. The constructor looks
 * up each required view by id under a root view, casts it into the activity's field, and wires the
 * four clickable views to onViewClicked through DebouncingOnClickListener. Those four views are
 * kept in fields so unbind can detach their listeners. unbind also nulls every bound field and can
 * succeed only once.
 */
package com.torvelio.yijiawang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.widget.flowlayout.TagFlowLayout;

public class SecondHousSearchActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, and that null is what marks the binding as already cleared.
   */
  private SecondHousSearchActivity target;

  /**
   * These views are held only so unbind can remove the click listeners set on them.
   */
  private View searchCleanIbtnView;
  private View searchConfirmView;
  private View searchHistoryDeleteView;
  private View searchBackView;

  @UiThread
  public SecondHousSearchActivity_ViewBinding(SecondHousSearchActivity target) {
    // Using the window's decor view as the root lets every lookup search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondHousSearchActivity_ViewBinding(final SecondHousSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception quoting this description when the id is not found
    // under source, so a layout missing any bound id fails at bind time.
    view = Utils.findRequiredView(source, R.id.search_clean_ibtn, "field 'mCleanTextIbtn' and method 'onViewClicked'");
    target.mCleanTextIbtn = Utils.castView(view, R.id.search_clean_ibtn, "field 'mCleanTextIbtn'", ImageButton.class);
    searchCleanIbtnView = view;
    // The debouncing listener drops a click that follows another too quickly, and then forwards
    // the view to the activity's single switch-based handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only bound and not clicked are looked up and cast in one step, so no extra
    // field is kept for them here.
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit_et, "field 'mSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_confirm_tv, "field 'mSearchTv' and method 'onViewClicked'");
    target.mSearchTv = Utils.castView(view, R.id.search_confirm_tv, "field 'mSearchTv'", TextView.class);
    searchConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHotFlowlayout = Utils.findRequiredViewAsType(source, R.id.search_hot_flowlayout, "field 'mHotFlowlayout'", TagFlowLayout.class);
    target.mHistoryFlowlayout = Utils.findRequiredViewAsType(source, R.id.search_history_flowlayout, "field 'mHistoryFlowlayout'", TagFlowLayout.class);
    target.mSearchTitleLayout = Utils.findRequiredViewAsType(source, R.id.search_title_layout, "field 'mSearchTitleLayout'", LinearLayout.class);
    target.mHistoryLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'mHistoryLayout'", RelativeLayout.class);
    target.mMLinearEmpty = Utils.findRequiredViewAsType(source, R.id.mLinearEmpty, "field 'mMLinearEmpty'", LinearLayout.class);
    target.mSearchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'mSearchRv'", RecyclerView.class);
    target.mSearchListviewLayout = Utils.findRequiredViewAsType(source, R.id.search_listview_layout, "field 'mSearchListviewLayout'", LinearLayout.class);
    // The delete and back views have no activity field; they are bound only to route their clicks.
    view = Utils.findRequiredView(source, R.id.search_history_delete_tv, "method 'onViewClicked'");
    searchHistoryDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_back_ibtn, "method 'onViewClicked'");
    searchBackView = view;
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
    SecondHousSearchActivity target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it stops referencing views after unbind.
    target.mCleanTextIbtn = null;
    target.mSearchEdit = null;
    target.mSearchTv = null;
    target.mHotFlowlayout = null;
    target.mHistoryFlowlayout = null;
    target.mSearchTitleLayout = null;
    target.mHistoryLayout = null;
    target.mMLinearEmpty = null;
    target.mSearchRv = null;
    target.mSearchListviewLayout = null;

    // Each listener is detached before its reference is dropped, so the views no longer call back
    // into the activity.
    searchCleanIbtnView.setOnClickListener(null);
    searchCleanIbtnView = null;
    searchConfirmView.setOnClickListener(null);
    searchConfirmView = null;
    searchHistoryDeleteView.setOnClickListener(null);
    searchHistoryDeleteView = null;
    searchBackView.setOnClickListener(null);
    searchBackView = null;
  }
}
