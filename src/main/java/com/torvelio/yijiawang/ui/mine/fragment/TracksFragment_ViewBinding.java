/*
 * Links TracksFragment's mRvTracks to the view with id mPullRefreshView, and unbind clears that
 * reference. unbind may run only once.
 */
package com.torvelio.yijiawang.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class TracksFragment_ViewBinding implements Unbinder {
  private TracksFragment target;

  @UiThread
  public TracksFragment_ViewBinding(TracksFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.mRvTracks = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mRvTracks'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TracksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTracks = null;
  }
}
