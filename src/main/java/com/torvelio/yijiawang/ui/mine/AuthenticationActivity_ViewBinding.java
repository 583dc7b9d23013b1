/*
 * Looks up the two text views by id in the activity's layout and stores them in the activity's
 * fields; unbind clears them again and must run at most once.
 */
package com.torvelio.yijiawang.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target, View source) {
    this.target = target;

    target.mRealName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'mRealName'", TextView.class);
    target.mRealIdcard = Utils.findRequiredViewAsType(source, R.id.real_idcard, "field 'mRealIdcard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRealName = null;
    target.mRealIdcard = null;
  }
}
