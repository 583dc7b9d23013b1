/*
 * Binds the views of a house-consignment form to fields of a SecondHousConsignedSaleActivity and
 * sends clicks on five views to its onViewClicked method, using ButterKnife helpers. The
 * constructor looks up each view by resource id under a source view, casts it and stores it on the
 * target. It also keeps each clickable view in a private field so that unbind can later remove its
 * listener. unbind may run only once: it clears the target's fields and listeners, then drops the
 * kept views.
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

public class SecondHousConsignedSaleActivity_ViewBinding implements Unbinder {
  private SecondHousConsignedSaleActivity target;

  /**
   * Kept only so that unbind can reach this view and remove its click listener.
   */
  private View houseTypeTvView;

  private View floorTvView;

  private View renovationTvView;

  /**
   * The instructions and confirm views have no field on the target, so these private references
   * are unbind's only way to reach them.
   */
  private View instructionsTvView;

  private View sureTvView;

  @UiThread
  public SecondHousConsignedSaleActivity_ViewBinding(SecondHousConsignedSaleActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondHousConsignedSaleActivity_ViewBinding(final SecondHousConsignedSaleActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an EditText, and the
    // quoted text names the member in that error.
    target.quartersEt = Utils.findRequiredViewAsType(source, R.id.consigned_sale_quarters_et, "field 'quartersEt'", EditText.class);
    target.numberEt = Utils.findRequiredViewAsType(source, R.id.consigned_sale_number_et, "field 'numberEt'", EditText.class);
    target.unitEt = Utils.findRequiredViewAsType(source, R.id.consigned_sale_unit_et, "field 'unitEt'", EditText.class);
    target.roomEt = Utils.findRequiredViewAsType(source, R.id.consigned_sale_room_et, "field 'roomEt'", EditText.class);
    // Fetched once as a plain View, so the same instance is both cast for the field and given the
    // click handler.
    view = Utils.findRequiredView(source, R.id.consigned_sale_house_type_tv, "field 'houseTypeTv' and method 'onViewClicked'");
    target.houseTypeTv = Utils.castView(view, R.id.consigned_sale_house_type_tv, "field 'houseTypeTv'", TextView.class);
    houseTypeTvView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this handler, so it receives the clicked view in order to
        // tell them apart.
        target.onViewClicked(p0);
      }
    });
    target.acreageEt = Utils.findRequiredViewAsType(source, R.id.consigned_sale_acreage_et, "field 'acreageEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.consigned_sale_floor_tv, "field 'floorTv' and method 'onViewClicked'");
    target.floorTv = Utils.castView(view, R.id.consigned_sale_floor_tv, "field 'floorTv'", TextView.class);
    floorTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consigned_sale_renovation_tv, "field 'renovationTv' and method 'onViewClicked'");
    target.renovationTv = Utils.castView(view, R.id.consigned_sale_renovation_tv, "field 'renovationTv'", TextView.class);
    renovationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.consigned_sale_price_et, "field 'priceEt'", EditText.class);
    target.callEt = Utils.findRequiredViewAsType(source, R.id.consigned_sale_call_et, "field 'callEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.consigned_sale_instructions_tv, "method 'onViewClicked'");
    instructionsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consigned_sale_sure_tv, "method 'onViewClicked'");
    sureTvView = view;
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
    SecondHousConsignedSaleActivity target = this.target;
    // A second call fails here instead of resetting the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the fields are reset.
    this.target = null;

    target.quartersEt = null;
    target.numberEt = null;
    target.unitEt = null;
    target.roomEt = null;
    target.houseTypeTv = null;
    target.acreageEt = null;
    target.floorTv = null;
    target.renovationTv = null;
    target.priceEt = null;
    target.callEt = null;

    // Removing each listener stops the anonymous classes, which hold target, from keeping the
    // activity reachable through its views.
    houseTypeTvView.setOnClickListener(null);
    houseTypeTvView = null;
    floorTvView.setOnClickListener(null);
    floorTvView = null;
    renovationTvView.setOnClickListener(null);
    renovationTvView = null;
    instructionsTvView.setOnClickListener(null);
    instructionsTvView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
