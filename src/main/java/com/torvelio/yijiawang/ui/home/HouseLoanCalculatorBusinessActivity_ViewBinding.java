/*
 * Wires the rate-selection activity to its layout by finding the input field, the confirm text and
 * the list by id. Confirm clicks are routed through a debouncing listener to onViewClicked, and
 * the clicked view is kept so unbind can detach that listener.
 */
package com.torvelio.yijiawang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class HouseLoanCalculatorBusinessActivity_ViewBinding implements Unbinder {
  private HouseLoanCalculatorBusinessActivity target;

  private View view2131297142;

  @UiThread
  public HouseLoanCalculatorBusinessActivity_ViewBinding(
      HouseLoanCalculatorBusinessActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseLoanCalculatorBusinessActivity_ViewBinding(
      final HouseLoanCalculatorBusinessActivity target, View source) {
    this.target = target;

    View view;
    target.mInputRateEdit = Utils.findRequiredViewAsType(source, R.id.input_first_price_et, "field 'mInputRateEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_frist_confirm_tv, "field 'selectRateConfirmTv' and method 'onViewClicked'");
    target.selectRateConfirmTv = Utils.castView(view, R.id.select_frist_confirm_tv, "field 'selectRateConfirmTv'", TextView.class);
    // Held only so unbind can remove the click listener.
    view2131297142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRateRv = Utils.findRequiredViewAsType(source, R.id.first_rate_rv, "field 'mRateRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseLoanCalculatorBusinessActivity target = this.target;
    // A second unbind fails fast; after this check the target reference is dropped, so any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputRateEdit = null;
    target.selectRateConfirmTv = null;
    target.mRateRv = null;

    view2131297142.setOnClickListener(null);
    view2131297142 = null;
  }
}
