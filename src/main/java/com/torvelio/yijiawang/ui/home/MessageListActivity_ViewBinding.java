/*
 * Binds a MessageListActivity layout. The shared mPullRefreshView id becomes the activity's
 * mMPullRefreshView, and a click on the title bar's right text view calls the activity's
 * onViewClicked. unbind reverses both steps, once.
 */
package com.torvelio.yijiawang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  /**
   * Kept only so unbind can remove the listener, since the activity has no field for this view.
   */
  private View viewTitleBarRightTv;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    target.mMPullRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mMPullRefreshView'", RecyclerView.class);
    // The listener captures the final target parameter, so it holds the activity until unbind sets
    // the listener to null.
    view = Utils.findRequiredView(source, R.id.title_bar_right_tv, "method 'onViewClicked'");
    viewTitleBarRightTv = view;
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
    MessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMPullRefreshView = null;

    // Clears the listener after the field, reversing the constructor's two steps.
    viewTitleBarRightTv.setOnClickListener(null);
    viewTitleBarRightTv = null;
  }
}
