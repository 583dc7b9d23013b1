/*
 * Binds the activity's ListView and RecyclerView fields to views found by id, and clears them
 * again on unbind.
 */
package com.torvelio.yijiawang.ui.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class CommonAdapterActivity_ViewBinding implements Unbinder {
  private CommonAdapterActivity target;

  @UiThread
  public CommonAdapterActivity_ViewBinding(CommonAdapterActivity target) {
    // Looks views up under the window's decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonAdapterActivity_ViewBinding(CommonAdapterActivity target, View source) {
    this.target = target;

    // If the id is absent or the view has another type, Utils.findRequiredViewAsType fails with an
    // exception naming the quoted field.
    target.act_common_adapter_lv = Utils.findRequiredViewAsType(source, R.id.act_common_adapter_lv, "field 'act_common_adapter_lv'", ListView.class);
    target.act_common_adapter_rv = Utils.findRequiredViewAsType(source, R.id.act_common_adapter_rv, "field 'act_common_adapter_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonAdapterActivity target = this.target;
    // A second unbind throws, because the first one nulled target before releasing the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_common_adapter_lv = null;
    target.act_common_adapter_rv = null;
  }
}
