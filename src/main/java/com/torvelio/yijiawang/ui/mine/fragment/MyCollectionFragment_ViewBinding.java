/*
 * Binds the fragment's mRvCollection to the RecyclerView with id mPullRefreshView found in the
 * source view. unbind clears that field and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.torvelio.yijiawang.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class MyCollectionFragment_ViewBinding implements Unbinder {
  private MyCollectionFragment target;

  @UiThread
  public MyCollectionFragment_ViewBinding(MyCollectionFragment target, View source) {
    this.target = target;

    target.mRvCollection = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mRvCollection'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCollection = null;
  }
}
