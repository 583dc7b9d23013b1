/*
 * Binds MainActivity's bottom navigation bar and view pager into its fields. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any root it is
 * given. unbind nulls both fields and works only once. No click listeners are set, so there is
 * nothing else to detach.
 */
package com.torvelio.yijiawang.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.widget.BottomNavBar;
import com.yang.base.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searching the decor view means the activity's layout must already be set before binding, or
    // both required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.act_main_bnb = Utils.findRequiredViewAsType(source, R.id.act_main_bnb, "field 'act_main_bnb'", BottomNavBar.class);
    target.act_main_vp = Utils.findRequiredViewAsType(source, R.id.act_main_vp, "field 'act_main_vp'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_main_bnb = null;
    target.act_main_vp = null;
  }
}
