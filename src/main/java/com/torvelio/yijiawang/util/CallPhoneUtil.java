/*
 * Asks for confirmation in a PromptDialog before opening the phone dialer with the given number
 * prefilled.
 */
package com.torvelio.yijiawang.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.yang.base.utils.toast.ToastUtil;
import com.yang.base.widget.dialog.PromptDialog;

public class CallPhoneUtil {
    public static void call(@NonNull final Context context, @NonNull final String mobile) {
        // Despite @NonNull, null or empty input is handled here: an error toast and no dialog.
        if (mobile == null || mobile.length() <= 0) {
            ToastUtil.TextToast("手机号错误");
            return;
        }

        PromptDialog promptDialog = new PromptDialog(context, "拨打" + mobile);
        promptDialog.setBtnText("取消", "拨打");
        promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // ACTION_DIAL only opens the dialer; the user still places the call. For "123" the
                // URI is tel:123.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                // NEW_TASK lets this start from a non-Activity Context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        promptDialog.show();
    }
}
