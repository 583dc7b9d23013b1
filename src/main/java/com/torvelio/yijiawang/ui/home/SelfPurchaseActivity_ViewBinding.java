/*
 * Attaches a SelfPurchaseActivity to its layout. The constructor fills four view fields: a banner,
 * two recycler views and the message icon. It also puts click listeners on four views: the message
 * icon, back button, customer service entry and search text. All four listeners call the same
 * onViewClicked, so that method must tell them apart by the view it receives. unbind clears the
 * fields and listeners, and it may run only once.
 */
package com.torvelio.yijiawang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.widget.lbanners.LMBanners;

public class SelfPurchaseActivity_ViewBinding implements Unbinder {
  private SelfPurchaseActivity target;

  private View viewSelfPurchaseMessage;

  private View viewSelfPurchaseBackIbtn;

  private View viewSelfPurchaseCustomerService;

  private View viewSelfPurchaseSearchTv;

  @UiThread
  public SelfPurchaseActivity_ViewBinding(SelfPurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfPurchaseActivity_ViewBinding(final SelfPurchaseActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent from source. The AsType form also fails
    // when the view is not of the given class, so layout ids and field types must agree.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.self_purchase_banner, "field 'mBanner'", LMBanners.class);
    target.mSelfPurchaseTypeRv = Utils.findRequiredViewAsType(source, R.id.mSelfPurchaseTypeRv, "field 'mSelfPurchaseTypeRv'", RecyclerView.class);
    target.mMPullRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mMPullRefreshView'", RecyclerView.class);
    // The message icon is both a field and a click source. It is found once and then cast, and the
    // raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.self_purchase_message, "field 'mMessageIv' and method 'onViewClicked'");
    target.mMessageIv = Utils.castView(view, R.id.self_purchase_message, "field 'mMessageIv'", ImageView.class);
    viewSelfPurchaseMessage = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread's next pass. A
    // quick double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, customer service and search views are never stored on the activity. This binding
    // holds the only reference used to detach their listeners later.
    view = Utils.findRequiredView(source, R.id.self_purchase_back_ibtn, "method 'onViewClicked'");
    viewSelfPurchaseBackIbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_purchase_customer_service, "method 'onViewClicked'");
    viewSelfPurchaseCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_purchase_search_tv, "method 'onViewClicked'");
    viewSelfPurchaseSearchTv = view;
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
    SelfPurchaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mSelfPurchaseTypeRv = null;
    target.mMPullRefreshView = null;
    target.mMessageIv = null;

    // Listeners are removed through the views kept in this binding, because the activity has no
    // field for three of them.
    viewSelfPurchaseMessage.setOnClickListener(null);
    viewSelfPurchaseMessage = null;
    viewSelfPurchaseBackIbtn.setOnClickListener(null);
    viewSelfPurchaseBackIbtn = null;
    viewSelfPurchaseCustomerService.setOnClickListener(null);
    viewSelfPurchaseCustomerService = null;
    viewSelfPurchaseSearchTv.setOnClickListener(null);
    viewSelfPurchaseSearchTv = null;
  }
}
