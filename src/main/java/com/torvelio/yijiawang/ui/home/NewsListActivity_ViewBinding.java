/*
 * Binds NewsListActivity's mMPullRefreshView field to the RecyclerView with id mPullRefreshView,
 * and clears it again. The one-argument constructor searches the activity window's decor view.
 * unbind nulls the field and the stored target, so a second call throws IllegalStateException.
 */
package com.torvelio.yijiawang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class NewsListActivity_ViewBinding implements Unbinder {
  private NewsListActivity target;

  @UiThread
  public NewsListActivity_ViewBinding(NewsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsListActivity_ViewBinding(NewsListActivity target, View source) {
    this.target = target;

    // The field description string is used in the error raised when the view is missing or of
    // another type.
    target.mMPullRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mMPullRefreshView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMPullRefreshView = null;
  }
}
