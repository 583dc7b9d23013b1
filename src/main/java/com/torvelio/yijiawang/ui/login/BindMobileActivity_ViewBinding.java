/*
 * Wires BindMobileActivity's annotated fields and click handler to the views of a layout. The
 * constructor looks up each view by id and stores it on the activity. Clicks on the get-code and
 * confirm views go to onClick through debouncing listeners. unbind undoes this by nulling the
 * fields and removing both listeners.
 */
package com.torvelio.yijiawang.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class BindMobileActivity_ViewBinding implements Unbinder {
    private BindMobileActivity target;

    /**
     * view2131296298 holds the confirm view and view2131296299 the get-code view, kept so that
     * unbind can remove their listeners.
     */
    private View view2131296298;
    private View view2131296299;

    @UiThread
    public BindMobileActivity_ViewBinding(BindMobileActivity target) {
        // With no source given, lookups start from the window's decor view, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, so a
        // layout change fails here at bind time.
        target.act_forget_pwd_mobile = Utils.findRequiredViewAsType(source, R.id.act_forget_pwd_mobile, "field 'act_forget_pwd_mobile'", EditText.class);
        target.act_forget_pwd_code = Utils.findRequiredViewAsType(source, R.id.act_forget_pwd_code, "field 'act_forget_pwd_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.act_forget_pwd_get_code, "field 'act_forget_pwd_get_code' and method 'onClick'");
        target.act_forget_pwd_get_code = Utils.castView(view, R.id.act_forget_pwd_get_code, "field 'act_forget_pwd_get_code'", TextView.class);
        view2131296299 = view;
        // A DebouncingOnClickListener drops a click that comes too soon after the last one, so a
        // double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.act_forget_pwd_pwd = Utils.findRequiredViewAsType(source, R.id.act_forget_pwd_pwd, "field 'act_forget_pwd_pwd'", EditText.class);
        target.act_forget_pwd_once_pwd = Utils.findRequiredViewAsType(source, R.id.act_forget_pwd_once_pwd, "field 'act_forget_pwd_once_pwd'", EditText.class);
        target.bing_mobile_password = Utils.findRequiredViewAsType(source, R.id.bing_mobile_password, "field 'bing_mobile_password'", LinearLayout.class);
        // The confirm view is needed only for its click, so no activity field receives it.
        view = Utils.findRequiredView(source, R.id.act_forget_pwd_confirm, "method 'onClick'");
        view2131296298 = view;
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
        BindMobileActivity target = this.target;
        // target is cleared before the fields, so a second unbind fails fast with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.act_forget_pwd_mobile = null;
        target.act_forget_pwd_code = null;
        target.act_forget_pwd_get_code = null;
        target.act_forget_pwd_pwd = null;
        target.act_forget_pwd_once_pwd = null;
        target.bing_mobile_password = null;

        view2131296298.setOnClickListener(null);
        view2131296298 = null;
        view2131296299.setOnClickListener(null);
        view2131296299 = null;
    }
}
