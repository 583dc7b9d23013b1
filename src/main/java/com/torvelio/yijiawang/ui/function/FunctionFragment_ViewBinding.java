/*
 * Assigns the fragment's RecyclerView field from the given source view and clears it on unbind; no
 * constructor here finds the source on its own.
 */
package com.torvelio.yijiawang.ui.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class FunctionFragment_ViewBinding implements Unbinder {
  private FunctionFragment target;

  @UiThread
  public FunctionFragment_ViewBinding(FunctionFragment target, View source) {
    this.target = target;

    target.frg_function_rv = Utils.findRequiredViewAsType(source, R.id.frg_function_rv, "field 'frg_function_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target before releasing the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frg_function_rv = null;
  }
}
