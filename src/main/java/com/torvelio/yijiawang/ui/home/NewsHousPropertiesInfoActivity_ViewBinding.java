/*
 * Binds the activity's two RecyclerViews by resource id into NewsHousPropertiesInfoActivity, with
 * no click handlers. The single-argument constructor searches the window's decor view, so the
 * content view must be set first, or the required lookup throws. unbind nulls both fields; a
 * second call throws.
 */
package com.torvelio.yijiawang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class NewsHousPropertiesInfoActivity_ViewBinding implements Unbinder {
    private NewsHousPropertiesInfoActivity target;

    @UiThread
    public NewsHousPropertiesInfoActivity_ViewBinding(NewsHousPropertiesInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsHousPropertiesInfoActivity_ViewBinding(NewsHousPropertiesInfoActivity target, View source) {
        this.target = target;

        target.mBasicRv = Utils.findRequiredViewAsType(source, R.id.properties_info_basic_rv, "field 'mBasicRv'", RecyclerView.class);
        target.mSaleLicenceRv = Utils.findRequiredViewAsType(source, R.id.properties_info_sale_licence_rv, "field 'mSaleLicenceRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsHousPropertiesInfoActivity target = this.target;
        // A null target means unbind already ran, so a repeated call throws IllegalStateException
        // instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBasicRv = null;
        target.mSaleLicenceRv = null;
    }
}
