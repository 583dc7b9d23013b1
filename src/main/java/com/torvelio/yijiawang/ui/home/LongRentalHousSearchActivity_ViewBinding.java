/*
 * Binds the views of the long-rental search screen's layout to fields on the given activity and
 * routes clicks on four of them to its onViewClicked. The constructor does all lookups and
 * listener setup at once, and unbind later undoes both. The four clickable views are kept here
 * only so unbind can detach their listeners. unbind may run once per binding; a second call
 * throws.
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

public class LongRentalHousSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null marks the binding as already cleared.
   */
  private LongRentalHousSearchActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the clear-button view is also
   * stored in target.mCleanTextIbtn.
   */
  private View searchCleanIbtnView;

  private View searchConfirmTvView;

  private View searchHistoryDeleteTvView;

  private View searchBackIbtnView;

  @UiThread
  public LongRentalHousSearchActivity_ViewBinding(LongRentalHousSearchActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LongRentalHousSearchActivity_ViewBinding(final LongRentalHousSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string only names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.search_clean_ibtn, "field 'mCleanTextIbtn' and method 'onViewClicked'");
    target.mCleanTextIbtn = Utils.castView(view, R.id.search_clean_ibtn, "field 'mCleanTextIbtn'", ImageButton.class);
    searchCleanIbtnView = view;
    // The debouncing listener ignores further taps that arrive before the current click has been
    // dispatched, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType fails when the view is missing or is not an EditText, so a layout
    // change surfaces at bind time.
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit_et, "field 'mSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_confirm_tv, "field 'mSearchTv' and method 'onViewClicked'");
    target.mSearchTv = Utils.castView(view, R.id.search_confirm_tv, "field 'mSearchTv'", TextView.class);
    searchConfirmTvView = view;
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
    // Bound only for its click; the activity gets no field for this view, and the back button
    // below is handled the same way.
    view = Utils.findRequiredView(source, R.id.search_history_delete_tv, "method 'onViewClicked'");
    searchHistoryDeleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_back_ibtn, "method 'onViewClicked'");
    searchBackIbtnView = view;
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
    LongRentalHousSearchActivity target = this.target;
    // Reads and nulls the field first, so the check rejects a second unbind before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity no longer refers to views from this layout.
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

    // Removing the listeners drops each view's reference to the anonymous listener, which refers
    // to target.
    searchCleanIbtnView.setOnClickListener(null);
    searchCleanIbtnView = null;
    searchConfirmTvView.setOnClickListener(null);
    searchConfirmTvView = null;
    searchHistoryDeleteTvView.setOnClickListener(null);
    searchHistoryDeleteTvView = null;
    searchBackIbtnView.setOnClickListener(null);
    searchBackIbtnView = null;
  }
}
