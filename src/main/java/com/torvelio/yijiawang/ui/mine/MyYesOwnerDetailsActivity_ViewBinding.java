/*
 * Finds twelve TextViews by id under a root view and stores each one in its field on a
 * MyYesOwnerDetailsActivity. These are the status banner, the detail fields and the remarks view.
 * With the single-argument constructor, the root is the activity's decor view. unbind sets all
 * twelve fields back to null and works only once. A second call throws IllegalStateException
 * because the target reference is already gone.
 */
package com.torvelio.yijiawang.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class MyYesOwnerDetailsActivity_ViewBinding implements Unbinder {
  private MyYesOwnerDetailsActivity target;

  @UiThread
  public MyYesOwnerDetailsActivity_ViewBinding(MyYesOwnerDetailsActivity target) {
    // Using the decor view means any view in the activity's window can match an id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyYesOwnerDetailsActivity_ViewBinding(MyYesOwnerDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view is not a TextView, so binding never
    // finishes with some fields left null.
    target.stausTv = Utils.findRequiredViewAsType(source, R.id.consigned_sale_staus_tv, "field 'stausTv'", TextView.class);
    target.quartersEt = Utils.findRequiredViewAsType(source, R.id.consigned_sale_quarters_et, "field 'quartersEt'", TextView.class);
    target.numberEt = Utils.findRequiredViewAsType(source, R.id.consigned_sale_number_et, "field 'numberEt'", TextView.class);
    target.unitEt = Utils.findRequiredViewAsType(source, R.id.consigned_sale_unit_et, "field 'unitEt'", TextView.class);
    target.roomEt = Utils.findRequiredViewAsType(source, R.id.consigned_sale_room_et, "field 'roomEt'", TextView.class);
    target.houseTypeTv = Utils.findRequiredViewAsType(source, R.id.consigned_sale_house_type_tv, "field 'houseTypeTv'", TextView.class);
    target.acreageEt = Utils.findRequiredViewAsType(source, R.id.consigned_sale_acreage_et, "field 'acreageEt'", TextView.class);
    target.floorTv = Utils.findRequiredViewAsType(source, R.id.consigned_sale_floor_tv, "field 'floorTv'", TextView.class);
    target.renovationTv = Utils.findRequiredViewAsType(source, R.id.consigned_sale_renovation_tv, "field 'renovationTv'", TextView.class);
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.consigned_sale_price_et, "field 'priceEt'", TextView.class);
    target.callEt = Utils.findRequiredViewAsType(source, R.id.consigned_sale_call_et, "field 'callEt'", TextView.class);
    target.remarksEt = Utils.findRequiredViewAsType(source, R.id.consigned_sale_out_remarks_tv, "field 'remarksEt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyYesOwnerDetailsActivity target = this.target;
    // A null target means unbind already ran, and the check stops a second pass over the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the bound views.
    target.stausTv = null;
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
    target.remarksEt = null;
  }
}
