/*
 * Runs the login screen, which offers two tab pages (password login and mobile login) in a
 * ViewPager tied to a sliding tab strip, plus third-party login through the Umeng share SDK. A
 * WEIXIN or QQ button asks UMShareAPI for that platform's user info. authListener saves the
 * openid, avatar, nickname and an auth type code in fields, then sends the openid and type to the
 * presenter's checkAuthorization. The presenter replies through checkAuthorizationSuc, which reads
 * those same fields to either open BindMobileActivity or record the login with UserBiz and close.
 * onActivityResult must pass results on to UMShareAPI so the SDK gets the platform client's reply.
 */
package com.torvelio.yijiawang.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.login.bean.CheckAuthorizationBean;
import com.torvelio.yijiawang.ui.login.bean.UserBean;
import com.torvelio.yijiawang.ui.login.fragment.LoginMobileFragment;
import com.torvelio.yijiawang.ui.login.fragment.LoginPwdFragment;
import com.torvelio.yijiawang.ui.login.mvp.LoginPresenter;
import com.torvelio.yijiawang.ui.login.mvp.LoginView;
import com.torvelio.yijiawang.util.UserBiz;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yang.base.adapter.BaseFragmentAdapter;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.toast.ToastUtil;
import com.yang.base.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@BindLayoutRes(R.layout.act_login)
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.act_login_tab_layout)
    SlidingTabLayout act_login_tab_layout;
    @BindView(R.id.act_login_vp)
    ViewPager act_login_vp;

    private String[] mTitles;
    private List<Fragment> mFragments;
    private BaseFragmentAdapter mVpAdapter;
    private UMShareAPI mShareAPI;
    /**
     * These four fields are set by authListener.onComplete and read later in
     * checkAuthorizationSuc, so they carry the third-party result across the asynchronous
     * presenter call.
     */
    private String openId;
    private String iconUrl;
    private String type;
    private String nickname;

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("登录");
        initTab();
        mShareAPI = UMShareAPI.get(this);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }

    /**
     * Titles and fragments are paired by index: title 0 labels the password page and title 1
     * labels the mobile page. Setting the offscreen limit to the page count keeps both pages
     * attached rather than destroying the one out of view.
     */
    private void initTab() {
        mTitles = new String[]{"账号密码登录", "手机号快捷登录"};
        mFragments = new ArrayList<>(2);
        mFragments.add(new LoginPwdFragment());
        mFragments.add(new LoginMobileFragment());
        mVpAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mTitles, mFragments);
        act_login_vp.setOffscreenPageLimit(mFragments.size());
        act_login_vp.setAdapter(mVpAdapter);
        act_login_tab_layout.setViewPager(act_login_vp);
    }

    /**
     * Each platform branch installs a fresh config that requires authorization when fetching user
     * info, then calls getPlatformInfo. If the platform's client app is not installed, only a
     * toast is shown. Only the QQ branch opens the loading dialog before the request.
     */
    @OnClick({R.id.act_login_wx, R.id.act_login_qq, R.id.other})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_login_wx:
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                mShareAPI.setShareConfig(config);
                if (mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN))
                    mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                else
                    showToast("请安装微信客户端");
                break;
            case R.id.act_login_qq:
                config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                mShareAPI.setShareConfig(config);
                if (mShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
                    showLoadingDialog("授权中...");
                    mShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                } else
                    showToast("请安装QQ客户端");

                break;
        }
    }

    /**
     * Receives the outcome of getPlatformInfo. Every finishing callback (complete, error, cancel)
     * dismisses the loading dialog.
     */
    public UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            ToastUtil.success("授权成功");

            // The keys uid, iconurl and name come from the SDK's user-info map. QQ maps to type
            // "2" and WEIXIN to "1". For any other platform, type keeps its previous value.
            openId = map.get("uid");
            iconUrl = map.get("iconurl");
            nickname = map.get("name");
            if (SHARE_MEDIA.QQ.equals(share_media))
                type = "2";
            else if (SHARE_MEDIA.WEIXIN.equals(share_media))
                type = "1";

            Map<String, String> postMap = new HashMap<>();
            postMap.put("openid", openId);
            postMap.put("authtype", type);

            // The presenter's answer arrives later in checkAuthorizationSuc or showErrorMsg, so
            // the dialog is dismissed before the check finishes.
            getPresenter().checkAuthorization(postMap);

            dismissLoadingDialog();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            ToastUtil.error("授权失败：" + throwable.getMessage());
            dismissLoadingDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            if (SHARE_MEDIA.WEIXIN.equals(share_media))
                showToast("已取消微信授权");
            else if (SHARE_MEDIA.QQ.equals(share_media))
                showToast("已取消QQ授权");
            dismissLoadingDialog();
        }
    };

    /**
     * Without this forwarding the share SDK never sees the platform client's result, and
     * authListener would not be called.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Status 0 passes the stored third-party details to BindMobileActivity under the keys
     * authtype, openid, head and nickname. Any other status counts as a login: it saves a UserBean
     * holding only the user id, records the user id, uid and type through UserBiz, and closes the
     * screen.
     */
    @Override
    public void checkAuthorizationSuc(CheckAuthorizationBean bean) {
        if (bean.getStatus() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("authtype", type);
            bundle.putString("openid", openId);
            bundle.putString("head", iconUrl);
            bundle.putString("nickname", nickname);
            gotoActivity(BindMobileActivity.class, bundle);
        } else {
            UserBean userBean = new UserBean();
            userBean.setId(bean.getUser_id());
            UserBiz.updateUserData(userBean);
            UserBiz.loginSuccess(bean.getUser_id(), bean.getUid(), bean.getType());
            ToastUtil.success("登录成功");
            finish();
        }
    }

}
