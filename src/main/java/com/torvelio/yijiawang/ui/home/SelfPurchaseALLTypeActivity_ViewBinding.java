/*
 * Uses ButterKnife to assign the all-categories activity's RecyclerView field from its layout and
 * to clear it on unbind. The lookup throws if the view is missing or has the wrong type.
 */
package com.torvelio.yijiawang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class SelfPurchaseALLTypeActivity_ViewBinding implements Unbinder {
  private SelfPurchaseALLTypeActivity target;

  @UiThread
  public SelfPurchaseALLTypeActivity_ViewBinding(SelfPurchaseALLTypeActivity target) {
    // Looks up views in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfPurchaseALLTypeActivity_ViewBinding(SelfPurchaseALLTypeActivity target, View source) {
    this.target = target;

    target.mAllTypeView = Utils.findRequiredViewAsType(source, R.id.self_purchase_all_type_rv, "field 'mAllTypeView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfPurchaseALLTypeActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAllTypeView = null;
  }
}
