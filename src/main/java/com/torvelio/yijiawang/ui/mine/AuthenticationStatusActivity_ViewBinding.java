/*
 * Binds AuthenticationStatusActivity's six view fields and sets up its click handling, and can
 * undo both. The one-argument constructor uses the window's decor view as the lookup root. The
 * two-argument one finds each view by id and casts it to the field's type. For the back and
 * confirm views it also installs a listener that forwards to target.onViewClicked. unbind reverses
 * this once.
 */
package com.torvelio.yijiawang.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class AuthenticationStatusActivity_ViewBinding implements Unbinder {
  private AuthenticationStatusActivity target;

  /**
   * Kept only so unbind can remove the click listeners after the target's fields are cleared.
   */
  private View backView;
  private View confirmView;

  @UiThread
  public AuthenticationStatusActivity_ViewBinding(AuthenticationStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationStatusActivity_ViewBinding(final AuthenticationStatusActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.act_authentication_status_back, "field 'mStatusBack' and method 'onViewClicked'");
    target.mStatusBack = Utils.castView(view, R.id.act_authentication_status_back, "field 'mStatusBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores a rapid repeat tap, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views have no click handling, so they are found and cast in one step.
    target.mStatusIcon = Utils.findRequiredViewAsType(source, R.id.act_authentication_status_icon, "field 'mStatusIcon'", ImageView.class);
    target.mStatusTitle = Utils.findRequiredViewAsType(source, R.id.act_authentication_status_title, "field 'mStatusTitle'", TextView.class);
    target.mStatusContent = Utils.findRequiredViewAsType(source, R.id.act_authentication_status_content, "field 'mStatusContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_authentication_status_confirm, "field 'mStatusConfirm' and method 'onViewClicked'");
    target.mStatusConfirm = Utils.castView(view, R.id.act_authentication_status_confirm, "field 'mStatusConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.act_authentication_status_layout, "field 'mStatusLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationStatusActivity target = this.target;
    // A second unbind throws IllegalStateException because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBack = null;
    target.mStatusIcon = null;
    target.mStatusTitle = null;
    target.mStatusContent = null;
    target.mStatusConfirm = null;
    target.mStatusLayout = null;

    // Removing the listeners means the views no longer hold the activity through the forwarding
    // listener.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
