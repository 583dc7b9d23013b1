package com.yang.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.yang.base.R;

/**
 * Dialog base: no title, transparent window, content from getLayoutResId() set in the constructor.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.style_dialog_no_fuzzy);
        setContentView(getLayoutResId());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    @LayoutRes
    public abstract int getLayoutResId();

    public void setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    public void setAnimation(@StyleRes int style) {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(style);
        }
    }

    /**
     * Window width as a share of the screen width, e.g. 0.8f for 80%.
     */
    public void setWidthPercent(float percent) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * percent);
            window.setAttributes(lp);
        }
    }

    /**
     * Whether the back key closes the dialog.
     */
    public void setCanCancelBack(boolean cancelable) {
        setCancelable(cancelable);
    }

    /**
     * Whether a tap outside the dialog closes it.
     */
    public void setCanCancel(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }
}
