/*
 * Butter Knife binding for PlatformFragment: the constructor finds the required RecyclerView
 * frg_platform_rv in the inflated source view and stores it in the fragment's field, and unbind
 * clears that field again.
 */
package com.torvelio.yijiawang.ui.platform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class PlatformFragment_ViewBinding implements Unbinder {
  private PlatformFragment target;

  @UiThread
  public PlatformFragment_ViewBinding(PlatformFragment target, View source) {
    this.target = target;

    target.frg_platform_rv = Utils.findRequiredViewAsType(source, R.id.frg_platform_rv, "field 'frg_platform_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frg_platform_rv = null;
  }
}
