/*
 * Runs the splash screen: each onStart asks the PermissionPresenter singleton for six runtime
 * permissions. On success a two-second timer either opens MainActivity, if the "guide_state"
 * preference is true, or shows an agreement dialog that cannot be dismissed. Confirming that
 * dialog leads to GuideActivity; declining it closes the screen. Denied permissions show a prompt
 * offering the system settings or closing. The timer is cancelled on destroy so no navigation
 * follows a finished page.
 */
package com.torvelio.yijiawang.ui.main;

import android.Manifest;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.function.WebViewActivity;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.permission.PermissionPresenter;
import com.yang.base.permission.PermissionView;
import com.yang.base.utils.system.SPUtil;
import com.yang.base.widget.dialog.BaseDialog;
import com.yang.base.widget.dialog.PromptDialog;

@BindLayoutRes(R.layout.act_welcome)
public class WelcomeActivity extends BaseActivity implements PermissionView {

    /**
     * Loaded from the "guide_state" preference in initView; it picks between MainActivity and the
     * agreement dialog.
     */
    private boolean mWelcomeState = false;              //欢迎页面是否显示过
    private CountDownTimer mCountDownTimer;             //启动页倒计时
    private PromptDialog mPromptDialog;                 //权限提示框

    private String url = "https://api.host.example/app/displayActivity?atRegisterId=YOUR_REGISTER_ID";
    private String firstText = "《服务协议》";
    private String twoText = "《隐私政策》";
    /**
     * ARGB link color with full alpha, used by both agreement spans.
     */
    private int thmeColor = 0xff0da6f3;

    @Override
    public BasePresenter initPresenter() {
        // No MVP presenter; the permission flow uses the PermissionPresenter singleton instead.
        return null;
    }

    @Override
    public void initView() {
        super.disableSwipeBack();
        // Defaults to false when the key is absent, which leads to the agreement dialog.
        mWelcomeState = (boolean) SPUtil.get("guide_state", false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded to the singleton, which reports to the view registered in
        // onStart.
        PermissionPresenter.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every onStart, so returning from the system settings page requests the
        // permissions again.
        PermissionPresenter.getInstance()
                .init(this)
                .addPermission(Manifest.permission.READ_PHONE_STATE)    //读取手机信息权限
                .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.CAMERA)
                .addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)  //定位权限
                .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .requestPermissions(this);
    }


    /**
     * Kept after showing so that onAuthSuccess can see the dialog already exists.
     */
    private BaseDialog agreementDialog;

    @Override
    public void requestData() {

    }


    @Override
    public void onAuthSuccess() {
        // The agreement dialog stays until this page finishes, so it is never created twice.
        if (agreementDialog != null) {
            return;
        }
        // onStart can succeed more than once; cancelling the old timer leaves only one onFinish
        // pending.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Ticks are ignored; only onFinish after 2000 ms matters.
        mCountDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (mWelcomeState) {
                    gotoActivity(MainActivity.class);
                    finish();
                    // The transition override follows finish so the exit uses the custom
                    // animations.
                    overridePendingTransition(R.anim.act_main_enter_anim, R.anim.act_main_exit_anim);
                } else {
                    showAgreementDialog();
                }
            }
        };
        mCountDownTimer.start();
    }


    @Override
    public void onAuthFailure() {
        //无权限请求提示框
        if (mPromptDialog == null) {
            // Created once and reused on later failures.
            mPromptDialog = new PromptDialog(mContext, "权限请求失败，要正常使用需前往设置同意权限?");
            mPromptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onConfirm() {
                    // After the user returns from settings, onStart requests the permissions
                    // again.
                    PermissionPresenter.getInstance().gotoPermissionSettingIntent(mContext);
                }
            });
        }
        mPromptDialog.show();
    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            // Cancelling stops onFinish from opening a screen after this activity is gone.
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }


    private void showAgreementDialog() {
        agreementDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_quan;
            }
        };
        // Neither back nor an outside touch closes the dialog; only its two buttons do.
        agreementDialog.setCanCancelBack(false);
        agreementDialog.setCanCancel(false);

        TextView tv_content = agreementDialog.findViewById(R.id.dialog_quan_content);
        // A transparent highlight stops a colored background from appearing on a tapped span.
        tv_content.setHighlightColor(getResources().getColor(android.R.color.transparent));
        SpannableStringBuilder spannable = new SpannableStringBuilder(tv_content.getText().toString());
        //两个协议名称在弹框文案中的固定位置
        spannable.setSpan(new firstClick(), 117, 117 + firstText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both titles are 6 characters, so the spans cover 117–123 and 124–130. The layout text
        // must be at least 130 characters long or setSpan throws.
        spannable.setSpan(new secondClick(), 124, 124 + twoText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the clickable spans receive no taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(spannable);

        agreementDialog.show();
        agreementDialog.findViewById(R.id.dialog_quan_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                agreementDialog.dismiss();
                // Declining closes the splash without opening any other screen.
                finish();
            }
        });
        agreementDialog.findViewById(R.id.dialog_quan_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                agreementDialog.dismiss();
                // Accepting opens GuideActivity rather than MainActivity.
                gotoActivity(GuideActivity.class);
                finish();
                overridePendingTransition(R.anim.act_main_enter_anim, R.anim.act_main_exit_anim);
            }
        });
    }

    private class firstClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            // Opens the service agreement page in WebViewActivity, passing the page title and
            // address in the bundle.
            Bundle bundle = new Bundle();
            bundle.putString("title", "用户协议");
            bundle.putString("url", "http://www.site.example/app.php?m=App&c=Setting&a=service&type=2");
            gotoActivity(WebViewActivity.class, bundle);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the color is set and super is not called, so the spans show no underline.
            ds.setColor(thmeColor);
        }
    }

    private class secondClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            // Opens the privacy policy page in WebViewActivity in the same way.
            Bundle bundle = new Bundle();
            bundle.putString("title", "隐私政策");
            bundle.putString("url", "http://www.site.example/app.php?m=App&c=Setting&a=privacy&type=1");
            gotoActivity(WebViewActivity.class, bundle);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(thmeColor);
        }
    }


}
