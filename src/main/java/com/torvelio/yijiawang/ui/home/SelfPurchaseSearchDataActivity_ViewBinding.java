/*
 * Binds a SelfPurchaseSearchDataActivity to its layout. The constructor stores the result list and
 * the search text view on the activity, and routes clicks on the search text and the back button
 * to onClick, which must tell the two apart by the view passed in. unbind clears both fields and
 * listeners once.
 */
package com.torvelio.yijiawang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class SelfPurchaseSearchDataActivity_ViewBinding implements Unbinder {
  private SelfPurchaseSearchDataActivity target;

  private View viewSearchEditTv;

  private View viewSearchBackIbtn;

  @UiThread
  public SelfPurchaseSearchDataActivity_ViewBinding(SelfPurchaseSearchDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfPurchaseSearchDataActivity_ViewBinding(final SelfPurchaseSearchDataActivity target, View source) {
    this.target = target;

    View view;
    target.mMPullRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mMPullRefreshView'", RecyclerView.class);
    // The search text is both a field and a click source. Its view is found once, cast to
    // TextView, and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.search_edit_tv, "field 'mSearchTv' and method 'onClick'");
    target.mSearchTv = Utils.castView(view, R.id.search_edit_tv, "field 'mSearchTv'", TextView.class);
    viewSearchEditTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field on the activity, so this binding keeps the only reference
    // needed to remove its listener.
    view = Utils.findRequiredView(source, R.id.search_back_ibtn, "method 'onClick'");
    viewSearchBackIbtn = view;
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
    SelfPurchaseSearchDataActivity target = this.target;
    // Clearing target before anything else makes a repeated call hit the null check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMPullRefreshView = null;
    target.mSearchTv = null;

    viewSearchEditTv.setOnClickListener(null);
    viewSearchEditTv = null;
    viewSearchBackIbtn.setOnClickListener(null);
    viewSearchBackIbtn = null;
  }
}
