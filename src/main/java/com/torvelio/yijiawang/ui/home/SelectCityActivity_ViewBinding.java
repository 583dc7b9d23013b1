/*
 * Connects a SelectCityActivity to its layout. The constructor finds the location text view and
 * the city list, stores both on the activity, and sends clicks on the location view to
 * onViewClicked. unbind undoes this exactly once.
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

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  private View viewSelectCityLocationTv;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // Binds against the window's decor view. The layout must already be set, because every lookup
    // below is required and throws if its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.select_city_location_tv, "field 'mLocationTv' and method 'onViewClicked'");
    target.mLocationTv = Utils.castView(view, R.id.select_city_location_tv, "field 'mLocationTv'", TextView.class);
    // The view is kept here so unbind can still remove its listener after the activity's field has
    // been nulled.
    viewSelectCityLocationTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSelectCityRv = Utils.findRequiredViewAsType(source, R.id.select_city_rv, "field 'mSelectCityRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity target = this.target;
    // A second call finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocationTv = null;
    target.mSelectCityRv = null;

    viewSelectCityLocationTv.setOnClickListener(null);
    viewSelectCityLocationTv = null;
  }
}
