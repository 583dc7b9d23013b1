/*
 * Connects PermissionActivity's single button to its onClick and undoes that on unbind. The
 * activity has no field for the button, so this class keeps the button itself; unbind needs it to
 * detach the listener.
 */
package com.torvelio.yijiawang.ui.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class PermissionActivity_ViewBinding implements Unbinder {
  private PermissionActivity target;

  private View viewActPermissionBtn;

  @UiThread
  public PermissionActivity_ViewBinding(PermissionActivity target) {
    // With no root given, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionActivity_ViewBinding(final PermissionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.act_permission_btn, "method 'onClick'");
    viewActPermissionBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the constructor's final target parameter, so the listener keeps the activity
        // reachable until unbind removes it.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionActivity target = this.target;
    // A second unbind throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewActPermissionBtn.setOnClickListener(null);
    viewActPermissionBtn = null;
  }
}
