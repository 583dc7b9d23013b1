/*
 * Wires ModifyBindMobileActivity to its layout: each annotated field gets its view by ID, and taps
 * on the get-code text and the confirm button go to onViewClicked. unbind undoes both, clearing
 * the fields and the click listeners.
 */
package com.torvelio.yijiawang.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class ModifyBindMobileActivity_ViewBinding implements Unbinder {
    private ModifyBindMobileActivity target;

    /**
     * Keeps the get-code view so unbind can remove its listener.
     */
    private View view2131296317;
    private View view2131296316;

    @UiThread
    public ModifyBindMobileActivity_ViewBinding(ModifyBindMobileActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyBindMobileActivity_ViewBinding(final ModifyBindMobileActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the ID is missing or the view has a different type, so
        // layout changes fail at bind time.
        target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.act_modify_mobile, "field 'mMobileEt'", EditText.class);
        target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.act_modify_mobile_code, "field 'mCodeEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.act_modify_mobile_get_code, "field 'mGetCodeTv' and method 'onViewClicked'");
        target.mGetCodeTv = Utils.castView(view, R.id.act_modify_mobile_get_code, "field 'mGetCodeTv'", TextView.class);
        view2131296317 = view;
        // The debouncing listener drops repeat taps that arrive before it re-enables, so a double
        // tap does not send two code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.act_modify_mobile_tips, "field 'mTipsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.act_modify_mobile_confirm, "field 'mConfirmBtn' and method 'onViewClicked'");
        target.mConfirmBtn = Utils.castView(view, R.id.act_modify_mobile_confirm, "field 'mConfirmBtn'", Button.class);
        view2131296316 = view;
        // Same routing for confirm; onViewClicked tells the two apart by view ID.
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
        ModifyBindMobileActivity target = this.target;
        // Unbinding is allowed once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMobileEt = null;
        target.mCodeEt = null;
        target.mGetCodeTv = null;
        target.mTipsTv = null;
        target.mConfirmBtn = null;

        // Removing the listeners drops their references to the activity.
        view2131296317.setOnClickListener(null);
        view2131296317 = null;
        view2131296316.setOnClickListener(null);
        view2131296316 = null;
    }
}
