/*
 * Assigns DecorationCaseActivity's RecyclerView field from the layout view with id
 * mPullRefreshView and clears it on unbind. A missing view makes binding throw, and a second
 * unbind throws IllegalStateException.
 */
package com.torvelio.yijiawang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class DecorationCaseActivity_ViewBinding implements Unbinder {
  private DecorationCaseActivity target;

  @UiThread
  public DecorationCaseActivity_ViewBinding(DecorationCaseActivity target) {
    // Searches from the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DecorationCaseActivity_ViewBinding(DecorationCaseActivity target, View source) {
    this.target = target;

    target.mMPullRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mMPullRefreshView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorationCaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMPullRefreshView = null;
  }
}
