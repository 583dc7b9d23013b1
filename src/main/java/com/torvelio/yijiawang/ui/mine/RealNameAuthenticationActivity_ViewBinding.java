/*
 * Connects the activity's layout views to its fields and sends clicks to its onClick method, and
 * undoes this in unbind. Each required view is looked up by id. The three clickable views (the two
 * images and the title bar's right text) get debouncing listeners that all forward to
 * target.onClick. Those views are also kept here so unbind can detach the listeners.
 */
package com.torvelio.yijiawang.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
  private RealNameAuthenticationActivity target;

  /**
   * Kept only so that unbind can remove the click listeners from these views.
   */
  private View sfzzmView;
  private View sfzfmView;
  private View titleBarRightTvView;

  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target) {
    // The window's decor view serves as the lookup root, so any view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(final RealNameAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is absent from the
    // layout.
    target.act_apply_merchant_contact = Utils.findRequiredViewAsType(source, R.id.act_apply_merchant_contact, "field 'act_apply_merchant_contact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_apply_merchant_sfzzm, "field 'act_apply_merchant_sfzzm' and method 'onClick'");
    target.act_apply_merchant_sfzzm = Utils.castView(view, R.id.act_apply_merchant_sfzzm, "field 'act_apply_merchant_sfzzm'", ImageView.class);
    sfzzmView = view;
    // The debouncing wrapper drops rapid repeat clicks before forwarding the view, and onClick
    // tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_apply_merchant_sfzfm, "field 'act_apply_merchant_sfzfm' and method 'onClick'");
    target.act_apply_merchant_sfzfm = Utils.castView(view, R.id.act_apply_merchant_sfzfm, "field 'act_apply_merchant_sfzfm'", ImageView.class);
    sfzfmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.act_apply_merchant_id_card = Utils.findRequiredViewAsType(source, R.id.act_apply_merchant_id_card, "field 'act_apply_merchant_id_card'", EditText.class);
    target.act_apply_merchant_mobile = Utils.findRequiredViewAsType(source, R.id.act_apply_merchant_mobile, "field 'act_apply_merchant_mobile'", EditText.class);
    target.view_space = Utils.findRequiredView(source, R.id.view_space, "field 'view_space'");
    // This view gets only a click binding, no field assignment; the activity inherits
    // title_bar_right_tv from BaseActivity.
    view = Utils.findRequiredView(source, R.id.title_bar_right_tv, "method 'onClick'");
    titleBarRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthenticationActivity target = this.target;
    // target is cleared first, so a second unbind finds null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_apply_merchant_contact = null;
    target.act_apply_merchant_sfzzm = null;
    target.act_apply_merchant_sfzfm = null;
    target.act_apply_merchant_id_card = null;
    target.act_apply_merchant_mobile = null;
    target.view_space = null;

    // Removing the listeners means the retained views no longer hold callbacks into the activity
    // after unbinding.
    sfzzmView.setOnClickListener(null);
    sfzzmView = null;
    sfzfmView.setOnClickListener(null);
    sfzfmView = null;
    titleBarRightTvView.setOnClickListener(null);
    titleBarRightTvView = null;
  }
}
