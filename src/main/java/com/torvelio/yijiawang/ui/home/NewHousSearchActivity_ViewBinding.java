/*
 * Binds NewHousSearchActivity's fields to views found by id under a root view and routes clicks on
 * the clear, confirm, history-delete and back views to onViewClicked. unbind reverses both steps
 * once.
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

public class NewHousSearchActivity_ViewBinding implements Unbinder {
  private NewHousSearchActivity target;

  /**
   * These four hold the views given click listeners, so unbind can remove those listeners.
   */
  private View view2131297113;

  private View view2131297115;

  private View view2131297122;

  private View view2131297109;

  @UiThread
  public NewHousSearchActivity_ViewBinding(NewHousSearchActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHousSearchActivity_ViewBinding(final NewHousSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The clear and confirm views are both stored in
    // fields and wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.search_clean_ibtn, "field 'mCleanTextIbtn' and method 'onViewClicked'");
    target.mCleanTextIbtn = Utils.castView(view, R.id.search_clean_ibtn, "field 'mCleanTextIbtn'", ImageButton.class);
    view2131297113 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before passing the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit_et, "field 'mSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_confirm_tv, "field 'mSearchTv' and method 'onViewClicked'");
    target.mSearchTv = Utils.castView(view, R.id.search_confirm_tv, "field 'mSearchTv'", TextView.class);
    view2131297115 = view;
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
    // Delete and back have no field. They are only kept locally so their listeners can be cleared.
    view = Utils.findRequiredView(source, R.id.search_history_delete_tv, "method 'onViewClicked'");
    view2131297122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_back_ibtn, "method 'onViewClicked'");
    view2131297109 = view;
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
    NewHousSearchActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity must not touch these views after unbinding.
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

    // Detaching the listeners drops their references to the activity.
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131297122.setOnClickListener(null);
    view2131297122 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
  }
}
