/*
 * Connects the result activity's fields to its layout. It looks up the list, the two checkable
 * rows with their check boxes, the pie chart and the two payment labels by id. It then attaches
 * debouncing click listeners that forward to onViewClicked for the two rows, the title-bar image
 * and the recalculate button. Each clicked view is stored in its own field so unbind can detach
 * its listener, and unbind also nulls the activity's fields.
 */
package com.torvelio.yijiawang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.widget.CheckableLinearLayout;
import com.torvelio.yijiawang.widget.xppiechart.view.CakeSurfaceView;

public class HouseLoanCalculatorDataActivity_ViewBinding implements Unbinder {
  private HouseLoanCalculatorDataActivity target;

  private View view2131296461;

  private View view2131296465;

  private View view2131297238;

  private View view2131296378;

  @UiThread
  public HouseLoanCalculatorDataActivity_ViewBinding(HouseLoanCalculatorDataActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseLoanCalculatorDataActivity_ViewBinding(final HouseLoanCalculatorDataActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mCaculatorDataRv = Utils.findRequiredViewAsType(source, R.id.caculator_data_rv, "field 'mCaculatorDataRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.caculator_data_interest_liner, "field 'interestLiner' and method 'onViewClicked'");
    // The row is found once, cast to its field type and reused for the click listener.
    target.interestLiner = Utils.castView(view, R.id.caculator_data_interest_liner, "field 'interestLiner'", CheckableLinearLayout.class);
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Check boxes are bound as fields only, with no listener.
    target.interestCh = Utils.findRequiredViewAsType(source, R.id.caculator_data_interest_cb, "field 'interestCh'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.caculator_data_principal_liner, "field 'principalLiner' and method 'onViewClicked'");
    target.principalLiner = Utils.castView(view, R.id.caculator_data_principal_liner, "field 'principalLiner'", CheckableLinearLayout.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.principalCh = Utils.findRequiredViewAsType(source, R.id.caculator_data_principal_cb, "field 'principalCh'", CheckBox.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.assets_pie_chart, "field 'pieChart'", CakeSurfaceView.class);
    target.mothMoneyTv = Utils.findRequiredViewAsType(source, R.id.caculator_data_moth_money_tv, "field 'mothMoneyTv'", TextView.class);
    target.mothTv = Utils.findRequiredViewAsType(source, R.id.caculator_data_moth_tv, "field 'mothTv'", TextView.class);
    // The title-bar image and the recalculate button get listeners only; the activity keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.title_bar_right_img, "method 'onViewClicked'");
    view2131297238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.again_sum_tv, "method 'onViewClicked'");
    view2131296378 = view;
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
    HouseLoanCalculatorDataActivity target = this.target;
    // Calling unbind twice throws, since the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCaculatorDataRv = null;
    target.interestLiner = null;
    target.interestCh = null;
    target.principalLiner = null;
    target.principalCh = null;
    target.pieChart = null;
    target.mothMoneyTv = null;
    target.mothTv = null;

    // Listeners are removed from each stored view so they no longer reach the unbound activity.
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131297238.setOnClickListener(null);
    view2131297238 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
  }
}
