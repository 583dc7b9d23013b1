/*
 * Wires EvaluateActivity to its layout by looking up the star bar, content field, counter text and
 * photo list under a root view and assigning them to the activity's fields. It also routes taps on
 * the title bar's right text to onViewClicked. A missing id fails at once with a message naming
 * the field or method. unbind clears those fields and detaches the listener, and a second unbind
 * throws.
 */
package com.torvelio.yijiawang.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.widget.StarBar;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  /**
   * Kept so that unbind can detach its click listener.
   */
  private View titleBarRightTv;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.mStarbar = Utils.findRequiredViewAsType(source, R.id.evaluate_starbar, "field 'mStarbar'", StarBar.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.evaluate_content_et, "field 'mContentEt'", EditText.class);
    target.mContentCountTv = Utils.findRequiredViewAsType(source, R.id.evaluate_content_count_tv, "field 'mContentCountTv'", TextView.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.evaluate_photo_rv, "field 'mRvPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_right_tv, "method 'onViewClicked'");
    titleBarRightTv = view;
    // A debouncing listener drops a click that arrives right after another, so a quick double tap
    // does not call onViewClicked twice.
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
    EvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStarbar = null;
    target.mContentEt = null;
    target.mContentCountTv = null;
    target.mRvPhoto = null;

    titleBarRightTv.setOnClickListener(null);
    titleBarRightTv = null;
  }
}
