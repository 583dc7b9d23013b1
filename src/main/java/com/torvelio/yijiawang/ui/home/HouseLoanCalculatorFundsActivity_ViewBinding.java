/*
 * Binds the rate screen's edit field, confirm view and list by id, and sends debounced clicks on
 * the confirm view to onViewClicked. It looks up the same ids as the down-payment screen's
 * binding, but in this activity's own layout and into its differently named fields. Built with
 * only the activity, it searches the window's decor view; unbind clears the fields and the
 * listener and throws if called twice.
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

public class HouseLoanCalculatorFundsActivity_ViewBinding implements Unbinder {
  private HouseLoanCalculatorFundsActivity target;

  /**
   * Retained only so that unbind can detach the click listener.
   */
  private View selectFristConfirmView;

  @UiThread
  public HouseLoanCalculatorFundsActivity_ViewBinding(
      HouseLoanCalculatorFundsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseLoanCalculatorFundsActivity_ViewBinding(final HouseLoanCalculatorFundsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mInputRateEdit = Utils.findRequiredViewAsType(source, R.id.input_first_price_et, "field 'mInputRateEdit'", EditText.class);
    // One lookup serves both the field and the click method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.select_frist_confirm_tv, "field 'selectRateConfirmTv' and method 'onViewClicked'");
    target.selectRateConfirmTv = Utils.castView(view, R.id.select_frist_confirm_tv, "field 'selectRateConfirmTv'", TextView.class);
    selectFristConfirmView = view;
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
    HouseLoanCalculatorFundsActivity target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputRateEdit = null;
    target.selectRateConfirmTv = null;
    target.mRateRv = null;

    selectFristConfirmView.setOnClickListener(null);
    selectFristConfirmView = null;
  }
}
