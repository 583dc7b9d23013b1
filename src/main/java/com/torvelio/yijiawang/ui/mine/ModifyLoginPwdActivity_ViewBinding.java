/*
 * Wires ModifyLoginPwdActivity to its layout: it looks up the three password fields by ID and
 * sends taps on the submit button to the no-argument onViewClicked. unbind clears the fields and
 * the listener, and it may run only once.
 */
package com.torvelio.yijiawang.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class ModifyLoginPwdActivity_ViewBinding implements Unbinder {
    private ModifyLoginPwdActivity target;

    /**
     * Keeps the submit view so unbind can detach its listener.
     */
    private View view2131296335;

    @UiThread
    public ModifyLoginPwdActivity_ViewBinding(ModifyLoginPwdActivity target) {
        // Looks up views from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyLoginPwdActivity_ViewBinding(final ModifyLoginPwdActivity target, View source) {
        this.target = target;

        View view;
        target.mOldPasswordEt = Utils.findRequiredViewAsType(source, R.id.act_modify_login_pwd_old_password, "field 'mOldPasswordEt'", EditText.class);
        target.mNewPasswordEt = Utils.findRequiredViewAsType(source, R.id.act_modify_login_pwd_new_password, "field 'mNewPasswordEt'", EditText.class);
        target.mConfirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.act_modify_login_pwd_confirm_password, "field 'mConfirmPasswordEt'", EditText.class);
        // The button is not kept in a field; only its click is bound, and it throws if the ID is
        // missing.
        view = Utils.findRequiredView(source, R.id.act_set_login_pwd_comfirm, "method 'onViewClicked'");
        view2131296335 = view;
        // Debouncing stops a double tap from firing submit twice.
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
        ModifyLoginPwdActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOldPasswordEt = null;
        target.mNewPasswordEt = null;
        target.mConfirmPasswordEt = null;

        view2131296335.setOnClickListener(null);
        view2131296335 = null;
    }
}
