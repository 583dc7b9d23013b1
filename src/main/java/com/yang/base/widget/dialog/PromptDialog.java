/*
 * A confirm/cancel prompt dialog at 80% width, with a title, a content line and two buttons. The
 * constructor binds the views and sets the content. The setters then change labels, colours and
 * visibility on those views, and so only work after construction. Either button first calls the
 * optional OnDialogClickListener, then closes the dialog through BaseDialog's dismiss.
 */
package com.yang.base.widget.dialog;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.yang.base.R;
import com.yang.base.utils.check.CheckUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

public class PromptDialog extends BaseDialog {

    /**
     * Source-retained IntDef, so lint limits setTitleVisible arguments to VISIBLE, INVISIBLE or
     * GONE. It has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({VISIBLE, INVISIBLE, GONE})
    public @interface Visibility {
    }

    private TextView dlg_prompt_title, dlg_prompt_content, dlg_prompt_cancel, dlg_prompt_confirm;
    private View dlg_prompt_line;

    private OnDialogClickListener onDialogClickListener;

    public PromptDialog(Context context, String content) {
        super(context);
        setWidthPercent(0.8f);
        initView(content);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dlg_prompt;
    }


    private void initView(String content) {
        dlg_prompt_title = findViewById(R.id.dlg_prompt_title);
        dlg_prompt_content = findViewById(R.id.dlg_prompt_content);
        dlg_prompt_cancel = findViewById(R.id.dlg_prompt_cancel);
        dlg_prompt_line = findViewById(R.id.dlg_prompt_line);
        dlg_prompt_confirm = findViewById(R.id.dlg_prompt_confirm);

        setContent(content);
        dlg_prompt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the dialog closes. A null listener still lets the
                // button close the dialog.
                if (onDialogClickListener != null)
                    onDialogClickListener.onCancel();
                // Calls the superclass dismiss directly through the qualified super reference.
                PromptDialog.super.dismiss();
            }
        });
        dlg_prompt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickListener != null)
                    onDialogClickListener.onConfirm();
                PromptDialog.super.dismiss();
            }
        });
    }

    /**
     * Also hides the divider, leaving the confirm button alone in the button row.
     */
    public void hiddenCancel() {
        dlg_prompt_cancel.setVisibility(View.GONE);
        dlg_prompt_line.setVisibility(View.GONE);
    }

    /**
     * A null or empty argument keeps that button's current label, so one label can be changed on
     * its own.
     */
    public void setBtnText(String cancelText, String confirmText) {
        if (CheckUtil.isNotEmpty(cancelText)) {
            dlg_prompt_cancel.setText(cancelText);
        }
        if (CheckUtil.isNotEmpty(confirmText)) {
            dlg_prompt_confirm.setText(confirmText);
        }
    }

    /**
     * The arguments are colour values passed to setTextColor(int), not colour resource ids.
     */
    public void setBtnTextColor(@NonNull int cancelTextColor, @NonNull int confirmTextColor) {
        dlg_prompt_cancel.setTextColor(cancelTextColor);
        dlg_prompt_confirm.setTextColor(confirmTextColor);
    }

    public void setTitleVisible(@Visibility int Visibility) {
        dlg_prompt_title.setVisibility(Visibility);
    }

    /**
     * 自动show
     */
    public void setTitleText(String titleText) {
        // An empty titleText changes nothing, so the title keeps whatever visibility it already
        // had.
        if (CheckUtil.isNotEmpty(titleText)) {
            dlg_prompt_title.setVisibility(View.VISIBLE);
            dlg_prompt_title.setText(titleText);
        }
    }

    public void setContent(String content) {
        // Empty or null content is never shown as blank; it falls back to a "？" placeholder.
        if (CheckUtil.isNotEmpty(content)) {
            dlg_prompt_content.setText(content);
        } else {
            dlg_prompt_content.setText("？");
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener mOnDialogClickListener) {
        this.onDialogClickListener = mOnDialogClickListener;
    }

    /**
     * Exactly one of these runs per button tap, just before the dialog closes.
     */
    public interface OnDialogClickListener {
        public void onCancel();

        public void onConfirm();
    }
}
