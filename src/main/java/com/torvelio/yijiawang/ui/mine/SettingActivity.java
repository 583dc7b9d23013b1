/*
 * Settings screen that shows the installed version and current cache size, and routes taps to
 * password management, three web pages, logout, cache clearing and a version check. The layout is
 * bound through the class annotation and the views through ButterKnife. initView fills the two
 * text rows, while requestData reads the stored user's password status into a flag that the
 * password row later uses to pick one of two screens. Logout and cache clearing each go through a
 * confirmation dialog that is built once and then reused. The version check is handed to the
 * presenter, and its result arrives in the view callback CheckVersionSuc, which may open an update
 * dialog that starts a download.
 */
package com.torvelio.yijiawang.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.function.WebViewActivity;
import com.torvelio.yijiawang.ui.mine.bean.VersionBean;
import com.torvelio.yijiawang.ui.mine.mvp.SettingPresenter;
import com.torvelio.yijiawang.ui.mine.mvp.SettingView;
import com.torvelio.yijiawang.util.DataCleanManager;
import com.torvelio.yijiawang.util.UserBiz;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.system.VersionUtil;
import com.yang.base.utils.toast.ToastUtil;
import com.yang.base.versionUpdate.AppUpdate;
import com.yang.base.widget.dialog.BaseDialog;
import com.yang.base.widget.dialog.PromptDialog;

@BindLayoutRes(R.layout.act_setting)
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingView {

    @BindView(R.id.act_setting_version_name)
    TextView mVersionNameTv;// 版本号
    @BindView(R.id.act_setting_cache_size)
    TextView mCacheSizeTv;// 当前缓存大小

    /**
     * Created lazily on the first tap and kept for the activity's life, so later taps reuse the
     * same dialog and listener.
     */
    private PromptDialog mOutLoginDialog;
    private PromptDialog mCleanCachDialog;

    /**
     * Stays false until requestData runs; it decides whether the password row opens the modify
     * screen or the set screen.
     */
    private boolean isSetLoginPwd;//是否设置过登录密码

    @Override
    public SettingPresenter initPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("设置");
        showVersionName();
        showCacheSize();
    }

    @Override
    public void requestData() {
        // Any nonzero pass_status counts as already set, so 0 leads to SetLoginPwdActivity and,
        // for example, 1 leads to ModifyLoginPwdActivity.
        isSetLoginPwd = UserBiz.getUserData().getPass_status() != 0;
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }

    private void initOutLoginDialog() {
        // The dialog is built only on the first logout tap; every later tap just shows it again.
        if (mOutLoginDialog == null) {
            mOutLoginDialog = new PromptDialog(mContext, "确定要退出登录吗？");
            mOutLoginDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void onCancel() {
                    mOutLoginDialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    // The dialog is dismissed before the stored login is cleared and finish()
                    // closes the screen, so it is not left showing on a finishing activity.
                    mOutLoginDialog.dismiss();
                    ToastUtil.success("退出成功");
                    UserBiz.exitLogin();
                    finish();

                }
            });
        }
        mOutLoginDialog.show();
    }

    private void showCacheSize() {
        // Any exception while reading the cache size is only logged, and the text view keeps
        // whatever it showed before.
        try {
            mCacheSizeTv.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void showVersionName() {
        // Puts a V before the installed version name, so 1.2.0 shows as V1.2.0.
        mVersionNameTv.setText("V" + VersionUtil.getVersionName(this));
    }


    /**
     * 清除缓存
     */
    private void cleanCache() {
        if (mCleanCachDialog == null) {
            mCleanCachDialog = new PromptDialog(mContext, "确定要清除缓存吗？");
            mCleanCachDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void onCancel() {
                    mCleanCachDialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    // The size is read again right after clearing, so the row shows the new total
                    // before the success toast.
                    DataCleanManager.clearAllCache(SettingActivity.this);
                    showCacheSize();
                    mCleanCachDialog.dismiss();
                    ToastUtil.success("清除成功");
                }
            });
        }
        mCleanCachDialog.show();
    }


    //更新版本的弹框
    private void showUpdataDialog(final VersionBean bean) {
        // A null bean shows nothing; a new dialog is built on each call, unlike the cached logout
        // and cache dialogs.
        if (bean != null) {
            final BaseDialog baseDialog = new BaseDialog(mContext) {
                @Override
                public int getLayoutResId() {
                    return R.layout.dialog_updata_info;
                }
            };
            baseDialog.show();
            // The child views are looked up only after show(), from the dialog_updata_info layout.
            TextView mVersionCode = baseDialog.findViewById(R.id.dialog_version_code);
            // A version of 2.1.0 with a size of 15 reads as "版本: V2.1.0  大小: 15M".
            mVersionCode.setText("版本: V" + bean.getNew_version() + "  大小: " + bean.getSize() + "M");

            TextView mVersionContent = baseDialog.findViewById(R.id.dialog_version_content);
            mVersionContent.setText(bean.getArea());

            baseDialog.findViewById(R.id.dialog_tv_dismiss).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    baseDialog.dismiss();
                }
            });
            baseDialog.findViewById(R.id.dialog_tv_updata).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes and a toast appears before the download starts from the
                    // bean's URL. Any exception from starting AppUpdate is logged and reported
                    // with a failure toast.
                    baseDialog.dismiss();
                    showToast("正在下载新版本");
                    try {
                        new AppUpdate(SettingActivity.this).updateApp(bean.getUrl());
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.TextToast("APK下载失败");
                    }

                }
            });
        }
    }


    @OnClick({R.id.act_setting_login_pwd_manger, R.id.act_setting_privacy_policy,
            R.id.act_setting_terms_of_service, R.id.act_setting_about_us,
            R.id.act_setting_out_login, R.id.act_setting_clean_cache_layout,
            R.id.act_setting_check_version_layout})
    public void onViewClicked(View view) {
        // A single handler serves every row listed in the OnClick annotation, and it branches on
        // the clicked view's id.
        switch (view.getId()) {
            case R.id.act_setting_login_pwd_manger://登录密码管理
                // This uses the flag read in requestData, not a fresh lookup of the user data.
                if (isSetLoginPwd){
                    gotoActivity(ModifyLoginPwdActivity.class);
                }else {
                    gotoActivity(SetLoginPwdActivity.class);
                }
                break;
            case R.id.act_setting_privacy_policy://隐私政策
                // Each web row passes a title and a url to WebViewActivity in a Bundle. The three
                // cases differ only in those two strings.
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("url", "http://site.example/app.php?m=App&c=Setting&a=privacy&type=1");
                gotoActivity(WebViewActivity.class, bundle);
                break;
            case R.id.act_setting_terms_of_service://服务条款
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "服务条款");
                bundle1.putString("url", "http://site.example/app.php?m=App&c=Setting&a=service&type=2");
                gotoActivity(WebViewActivity.class, bundle1);
                break;
            case R.id.act_setting_about_us://关于我们
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "关于我们");
                bundle2.putString("url", "http://site.example/app.php?m=App&c=Setting&a=abouts&type=4");
                gotoActivity(WebViewActivity.class, bundle2);
                break;
            case R.id.act_setting_out_login://退出登录
                initOutLoginDialog();
                break;
            case R.id.act_setting_clean_cache_layout:// 清除缓存
                cleanCache();
                break;
            case R.id.act_setting_check_version_layout:// 检查更新
                // This only starts the request; the outcome comes back later through
                // CheckVersionSuc.
                getPresenter().checkVersion();
                break;
        }
    }


    //检测版本更新后返回
    @Override
    public void CheckVersionSuc(final VersionBean bean) {
        // bean must be non-null here, because getNew_version is called before showUpdataDialog's
        // own null check.
        String appVersion = VersionUtil.getVersionName(this);
        // 从网络获取的数据
        String netVersion = bean.getNew_version();
        // Any difference in the strings opens the update dialog, not only a newer server version.
        // For example, installed 1.3.0 against server 1.2.0 still prompts, because equals compares
        // the text exactly.
        if (!appVersion.equals(netVersion)) {
            showUpdataDialog(bean);
        } else {
            ToastUtil.success("已是最新版本");
        }
    }

}
