/*
 * Demonstrates runtime permission requests with the shared PermissionPresenter singleton. A button
 * tap registers four permissions and requests them. The system's result arrives in
 * onRequestPermissionsResult and is forwarded to the singleton. The outcome comes back through the
 * PermissionView callbacks: a success toast, or a dialog offering to open this app's settings page
 * and exit.
 */
package com.torvelio.yijiawang.ui.function;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import butterknife.OnClick;

import com.torvelio.yijiawang.R;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.permission.PermissionPresenter;
import com.yang.base.permission.PermissionView;
import com.yang.base.swipeBack.ActivityLifecycleManage;
import com.yang.base.utils.toast.ToastUtil;
import com.yang.base.widget.dialog.PromptDialog;

@BindLayoutRes(R.layout.act_permission)
public class PermissionActivity extends BaseActivity implements PermissionView {

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("动态获取权限");
    }

    @Override
    public void requestData() {
    }

    @OnClick(R.id.act_permission_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_permission_btn:
                requestPermissions();
                break;
        }
    }

    private void requestPermissions() {
        // init(this) binds the activity before permissions are added, and requestPermissions(this)
        // names it as the PermissionView that receives onAuthSuccess or onAuthFailure.
        PermissionPresenter.getInstance().init(this)
                .addPermission(Manifest.permission.READ_PHONE_STATE)
                .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.CAMERA)
                .requestPermissions(this);
    }

    //重写Activity回调,将回调传递给权限请求及处理类
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This is the only place in the activity that passes grant results on to the singleton.
        PermissionPresenter.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //权限拦截框架回调
    @Override
    public void onAuthSuccess() {
        ToastUtil.success("授权成功,继续执行操作");
    }

    @Override
    public void onAuthFailure() {
        PromptDialog mDialog = new PromptDialog(mContext, "抱歉，需允许权限才能正常使用APP，是否退出应用并前往设置？");
        mDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                //前往设置
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // FLAG_ACTIVITY_NEW_TASK starts settings in its own task, and the package URI
                // built from this app's package name selects this app's details page. Settings is
                // launched before AppExit is called.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                startActivity(intent);

                //退出应用
                ActivityLifecycleManage.getInstance().AppExit(mContext);
            }
        });
        mDialog.show();
    }

}
