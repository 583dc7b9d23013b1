/*
 * Connects a SearchActivity to its layout. It looks up each required view by id under a root view
 * and stores ten of them in the activity's fields. Clicks on four views are routed to the
 * activity's onViewClicked. The clickable views are also kept here, so that unbind can later
 * detach their listeners and release the fields; unbind is meant to be called once, after
 * construction.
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

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; two of them have no field on
   * the target and are reachable only through these.
   */
  private View view2131297113;

  private View view2131297115;

  private View view2131297122;

  private View view2131297109;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the id is not found under the source view, so a layout
    // without the clear button cannot be bound.
    view = Utils.findRequiredView(source, R.id.search_clean_ibtn, "field 'mCleanTextIbtn' and method 'onViewClicked'");
    target.mCleanTextIbtn = Utils.castView(view, R.id.search_clean_ibtn, "field 'mCleanTextIbtn'", ImageButton.class);
    view2131297113 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap calls onViewClicked once. Each of the four listeners passes the clicked
    // view, so the activity can switch on its id.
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
    // Only a listener is bound here; the activity has no field for the history-delete view.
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
    // Copies the reference and then clears it, so a second unbind finds null and throws instead of
    // touching the views again.
    SearchActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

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

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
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
