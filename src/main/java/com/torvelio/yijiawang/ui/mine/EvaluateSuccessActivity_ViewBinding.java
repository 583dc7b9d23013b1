/*
 * Attaches the success button's click to EvaluateSuccessActivity.onViewClicked and detaches it in
 * unbind. No view fields are bound, so target is held only to detect a second unbind.
 */
package com.torvelio.yijiawang.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class EvaluateSuccessActivity_ViewBinding implements Unbinder {
  private EvaluateSuccessActivity target;

  private View evaluateSuccessBtn;

  @UiThread
  public EvaluateSuccessActivity_ViewBinding(EvaluateSuccessActivity target) {
    // Looks the button up under the window's decor view, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateSuccessActivity_ViewBinding(final EvaluateSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.evaluate_success_btn, "method 'onViewClicked'");
    evaluateSuccessBtn = view;
    // Debounced, so a rapid second tap does not unwind the stack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of failing on the already-cleared button.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    evaluateSuccessBtn.setOnClickListener(null);
    evaluateSuccessBtn = null;
  }
}
