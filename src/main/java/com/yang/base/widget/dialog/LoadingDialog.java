/*
 * A centred, wrap-content loading dialog with one text view for an optional message. The
 * constructor sets the style, layout and window animation, then fills the text, and setContent can
 * change it later.
 */
package com.yang.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yang.base.R;
import com.yang.base.utils.check.CheckUtil;

public class LoadingDialog extends Dialog {

    private TextView dialog_loading_tv;

    public LoadingDialog(Context mContext, String content) {
        super(mContext, R.style.style_dialog_no_fuzzy);
        // The back key can cancel the dialog, but touches outside it are ignored.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.dialog_loading);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        this.getWindow().setWindowAnimations(R.style.DialogCentreAnim);

        initView(content);
    }

    private void initView(String content) {
        dialog_loading_tv = this.findViewById(R.id.dialog_loading_tv);
        // A null or empty content leaves the text that the dialog_loading layout already shows.
        if (CheckUtil.isNotEmpty(content)){
            dialog_loading_tv.setText(content);
        }
    }

    /**
     * Uses the same empty check, so passing an empty string cannot clear the current message.
     */
    public void setContent(String content){
        if (CheckUtil.isNotEmpty(content)){
            dialog_loading_tv.setText(content);
        }
    }
}
