/*
 * Links LoanFragment's annotated fields to views found under the given root and sends apply-button
 * clicks to onViewClicked through a debouncing listener. The constructor fills the fields, and
 * unbind undoes that by nulling them and removing the click listener.
 */
package com.torvelio.yijiawang.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class LoanFragment_ViewBinding implements Unbinder {
  private LoanFragment target;

  private View view2131296388;

  @UiThread
  public LoanFragment_ViewBinding(final LoanFragment target, View source) {
    this.target = target;

    View view;
    // These lookups throw if a view is missing or has the wrong type, so the layout must contain
    // all three ids.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mPullRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.loanBannerImg = Utils.findRequiredViewAsType(source, R.id.loan_banner_img, "field 'loanBannerImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.apply_btn, "field 'applyBtn' and method 'onViewClicked'");
    target.applyBtn = Utils.castView(view, R.id.apply_btn, "field 'applyBtn'", TextView.class);
    // The button is kept here so unbind can remove its listener after the fragment's fields are
    // cleared.
    view2131296388 = view;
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
    LoanFragment target = this.target;
    // A second call to unbind fails, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.loanBannerImg = null;
    target.applyBtn = null;

    view2131296388.setOnClickListener(null);
    view2131296388 = null;
  }
}
