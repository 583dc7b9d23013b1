/*
 * Finds the RecyclerView with id mPullRefreshView, in the activity's window or in the given root,
 * and stores it in mMPullRefreshView. unbind sets the field back to null. A second call to unbind
 * throws IllegalStateException, because the target reference is cleared on the first call.
 */
package com.torvelio.yijiawang.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class MyYesOwnerActivity_ViewBinding implements Unbinder {
  private MyYesOwnerActivity target;

  @UiThread
  public MyYesOwnerActivity_ViewBinding(MyYesOwnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyYesOwnerActivity_ViewBinding(MyYesOwnerActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a RecyclerView.
    target.mMPullRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mMPullRefreshView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyYesOwnerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMPullRefreshView = null;
  }
}
