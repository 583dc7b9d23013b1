/*
 * Wires the feedback screen: it fills the activity's editor and counter fields from the layout and
 * routes taps on the submit button to onViewClicked. unbind undoes both and throws if called
 * twice.
 */
package com.torvelio.yijiawang.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept only so unbind can detach the click listener from the button.
   */
  private View viewFeedBackSubmitBtn;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.feed_back_content_tv, "field 'mContentTv'", EditText.class);
    target.mContentCountTv = Utils.findRequiredViewAsType(source, R.id.feed_back_content_count_tv, "field 'mContentCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feed_back_submit_btn, "method 'onViewClicked'");
    viewFeedBackSubmitBtn = view;
    // The anonymous listener captures target, so the button holds the activity until unbind
    // removes it; the debouncing base class drops a repeat tap that arrives before the first is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes a second unbind call throw at the check above instead of
    // clearing fields again.
    this.target = null;

    target.mContentTv = null;
    target.mContentCountTv = null;

    viewFeedBackSubmitBtn.setOnClickListener(null);
    viewFeedBackSubmitBtn = null;
  }
}
