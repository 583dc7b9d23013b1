/*
 * Connects HouseLoanCalculatorActivity's input and result views and its six click targets to the
 * layout, and undoes the connection on unbind. Seven views go into activity fields. frsitTv,
 * businessTv, businessRateTv, fundRateTv and fundTv are both fields and click targets.
 * house_loan_calculation_tv is a click target only. allPriceEt and loanAllPrice_tv take no clicks.
 * Every listener forwards the clicked view to onViewClicked.
 */
package com.torvelio.yijiawang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class HouseLoanCalculatorActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null here marks the binding as already
   * released.
   */
  private HouseLoanCalculatorActivity target;

  private View viewHouseLoanFrsitTv;

  private View viewHouseLoanBusinessTv;

  private View viewHouseLoanBusinessRateTv;

  private View viewHouseLoanFundRateTv;

  private View viewHouseLoanFundTv;

  private View viewHouseLoanCalculationTv;

  @UiThread
  public HouseLoanCalculatorActivity_ViewBinding(HouseLoanCalculatorActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseLoanCalculatorActivity_ViewBinding(final HouseLoanCalculatorActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming field 'allPriceEt' if all_price_et is missing or is not
    // an EditText.
    target.allPriceEt = Utils.findRequiredViewAsType(source, R.id.all_price_et, "field 'allPriceEt'", EditText.class);
    // Found once as a View, then cast for the field. The same object receives the listener and is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.house_loan_frsit_tv, "field 'frsitTv' and method 'onViewClicked'");
    target.frsitTv = Utils.castView(view, R.id.house_loan_frsit_tv, "field 'frsitTv'", TextView.class);
    viewHouseLoanFrsitTv = view;
    // The debouncing wrapper lets one of several quick taps through to doClick. The call goes to
    // the captured final target, not to this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_loan_business_tv, "field 'businessTv' and method 'onViewClicked'");
    target.businessTv = Utils.castView(view, R.id.house_loan_business_tv, "field 'businessTv'", TextView.class);
    viewHouseLoanBusinessTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_loan_business_rate_tv, "field 'businessRateTv' and method 'onViewClicked'");
    target.businessRateTv = Utils.castView(view, R.id.house_loan_business_rate_tv, "field 'businessRateTv'", TextView.class);
    viewHouseLoanBusinessRateTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_loan_fund_rate_tv, "field 'fundRateTv' and method 'onViewClicked'");
    target.fundRateTv = Utils.castView(view, R.id.house_loan_fund_rate_tv, "field 'fundRateTv'", TextView.class);
    viewHouseLoanFundRateTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_loan_fund_tv, "field 'fundTv' and method 'onViewClicked'");
    target.fundTv = Utils.castView(view, R.id.house_loan_fund_tv, "field 'fundTv'", TextView.class);
    viewHouseLoanFundTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The total-price result view is bound without a listener.
    target.loanAllPrice_tv = Utils.findRequiredViewAsType(source, R.id.house_loan_all_price_tv, "field 'loanAllPrice_tv'", TextView.class);
    // The calculate control has no activity field, so viewHouseLoanCalculationTv is the only
    // reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.house_loan_calculation_tv, "method 'onViewClicked'");
    viewHouseLoanCalculationTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseLoanCalculatorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind throws.
    this.target = null;

    target.allPriceEt = null;
    target.frsitTv = null;
    target.businessTv = null;
    target.businessRateTv = null;
    target.fundRateTv = null;
    target.fundTv = null;
    target.loanAllPrice_tv = null;

    // Listeners are removed through the views held here. The activity's fields were just nulled,
    // and the calculate view never had one.
    viewHouseLoanFrsitTv.setOnClickListener(null);
    viewHouseLoanFrsitTv = null;
    viewHouseLoanBusinessTv.setOnClickListener(null);
    viewHouseLoanBusinessTv = null;
    viewHouseLoanBusinessRateTv.setOnClickListener(null);
    viewHouseLoanBusinessRateTv = null;
    viewHouseLoanFundRateTv.setOnClickListener(null);
    viewHouseLoanFundRateTv = null;
    viewHouseLoanFundTv.setOnClickListener(null);
    viewHouseLoanFundTv = null;
    viewHouseLoanCalculationTv.setOnClickListener(null);
    viewHouseLoanCalculationTv = null;
  }
}
