/*
 * Binds MyAppointmentDetailsActivity's view fields. The constructor looks up each view id in a
 * source view, checks its type and assigns it to the activity's package-visible field. unbind then
 * sets all of those fields back to null. Only one unbind is allowed per binding; a second call
 * throws.
 */
package com.torvelio.yijiawang.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yang.base.widget.CircleImageView;

public class MyAppointmentDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null is how unbind recognises that the bindings
     * were already cleared.
     */
    private MyAppointmentDetailsActivity target;

    @UiThread
    public MyAppointmentDetailsActivity_ViewBinding(MyAppointmentDetailsActivity target) {
        // The window's decor view holds the activity's whole view tree, so every id from the
        // activity's layout can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAppointmentDetailsActivity_ViewBinding(MyAppointmentDetailsActivity target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has the
        // wrong type. The quoted field description is used in that error message.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mPullRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.appointment_time_tv, "field 'mTimeTv'", TextView.class);
        target.mCompanyAvatarIv = Utils.findRequiredViewAsType(source, R.id.appointment_avatar_iv, "field 'mCompanyAvatarIv'", CircleImageView.class);
        target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.appointment_company_name_tv, "field 'mCompanyNameTv'", TextView.class);
        target.mCompanyAddressTv = Utils.findRequiredViewAsType(source, R.id.appointment_company_address_tv, "field 'mCompanyAddressTv'", TextView.class);
        target.mCommunityTv = Utils.findRequiredViewAsType(source, R.id.appointment_community_tv, "field 'mCommunityTv'", TextView.class);
        target.mHouseAcreageTv = Utils.findRequiredViewAsType(source, R.id.appointment_house_acreage_tv, "field 'mHouseAcreageTv'", TextView.class);
        target.mHouseApartmentTv = Utils.findRequiredViewAsType(source, R.id.appointment_house_apartment_tv, "field 'mHouseApartmentTv'", TextView.class);
        target.mHouseAddressTv = Utils.findRequiredViewAsType(source, R.id.appointment_house_address_tv, "field 'mHouseAddressTv'", TextView.class);
        target.mRvServiceProcess = Utils.findRequiredViewAsType(source, R.id.appointment_service_process_rv, "field 'mRvServiceProcess'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAppointmentDetailsActivity target = this.target;
        // A second unbind throws IllegalStateException rather than quietly running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding forgets the activity first; the fields are then cleared through the local
        // copy.
        this.target = null;

        // Setting the fields to null lets the activity stop holding references to its views once
        // unbound.
        target.mRefreshLayout = null;
        target.mTimeTv = null;
        target.mCompanyAvatarIv = null;
        target.mCompanyNameTv = null;
        target.mCompanyAddressTv = null;
        target.mCommunityTv = null;
        target.mHouseAcreageTv = null;
        target.mHouseApartmentTv = null;
        target.mHouseAddressTv = null;
        target.mRvServiceProcess = null;
    }
}
