/*
 * Hosts the app's three bottom tabs in a pager that cannot be swiped, and checks for a newer app
 * version when it starts. requestData asks the presenter for version info. The presenter reports
 * back through CheckVersionSuc or showErrorMsg. A mismatch opens an update dialog whose button
 * hands the download URL to AppUpdate. Other screens can switch the tab by posting a
 * SelectMainTabBean on the event bus. Leaving the app takes two back presses within one second.
 */
package com.torvelio.yijiawang.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.main.bean.SelectMainTabBean;
import com.torvelio.yijiawang.ui.main.fragment.HomePagerFragment;
import com.torvelio.yijiawang.ui.main.fragment.LoanFragment;
import com.torvelio.yijiawang.ui.main.fragment.MineFragment;
import com.torvelio.yijiawang.ui.main.mvp.MainPresenter;
import com.torvelio.yijiawang.ui.main.mvp.MainView;
import com.torvelio.yijiawang.ui.mine.bean.VersionBean;
import com.torvelio.yijiawang.widget.BottomNavBar;
import com.umeng.socialize.UMShareAPI;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.system.VersionUtil;
import com.yang.base.utils.toast.ToastUtil;
import com.yang.base.versionUpdate.AppUpdate;
import com.yang.base.widget.NoScrollViewPager;
import com.yang.base.widget.dialog.BaseDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindLayoutRes(R.layout.act_main)
@BindEventBus
public class MainActivity extends BaseActivity<MainPresenter> implements MainView {

    /**
     * The bottom bar owns the tabs and drives the pager below; initView sets the tab order.
     */
    @BindView(R.id.act_main_bnb)
    BottomNavBar act_main_bnb;
    @BindView(R.id.act_main_vp)
    NoScrollViewPager act_main_vp;


    @Override
    public MainPresenter initPresenter() {
        // The presenter is built with this activity as its MainView.
        return new MainPresenter(this);
    }

    @Override
    public void requestData() {
        // The outcome is reported through CheckVersionSuc or showErrorMsg below.
        getPresenter().checkVersion();
    }

    /**
     * 版本更新
     */
    @Override
    public void CheckVersionSuc(VersionBean bean) {
        String appVersion = VersionUtil.getVersionName(this);//本地版本号
        String netVersion = bean.getNew_version();
        // Any difference in the version-name string triggers the prompt, not only a newer one: a
        // local "1.2.0" against a server "1.1.9" also shows the dialog.
        if (!appVersion.equals(netVersion)) {
            showUpdataDialog(bean);
        }
    }

    /**
     * 版本升级更新
     */
    private void showUpdataDialog(final VersionBean bean) {
        // A null bean shows nothing.
        if (bean != null) {
            final BaseDialog baseDialog = new BaseDialog(mContext) {
                @Override
                public int getLayoutResId() {
                    return R.layout.dialog_updata_info;
                }
            };
            baseDialog.show();
            TextView mVersionCode = baseDialog.findViewById(R.id.dialog_version_code);
            // A version "2.1" with size "15" displays as "版本: V2.1  大小: 15M". The size value is
            // shown as megabytes.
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
                    // The dialog closes before the download starts. Any exception from creating
                    // AppUpdate or from updateApp is caught and shown as a failure toast.
                    baseDialog.dismiss();
                    showToast("正在下载新版本");
                    //下载apk文件，并且自动跳转到安装界面
                    try {
                        AppUpdate appUpdate = new AppUpdate(MainActivity.this);
                        appUpdate.updateApp(bean.getUrl());              //url 是下载路径
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.TextToast("APK下载失败");
                    }
                }
            });
        }
    }

    /**版本更新end*/

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }

    @Override
    public void initView() {

        act_main_bnb.setTextColor(R.color.gray1, R.color.theme_color);
        // Tab indexes follow the addTab order: 0 home, 1 loan, 2 mine. selectTabPosition relies on
        // these indexes.
        act_main_bnb.addTab(new HomePagerFragment(), new BottomNavBar.TabParam("首页", R.mipmap.home_tabbar_home, R.mipmap.home_tabbar_home_fill));
        act_main_bnb.addTab(new LoanFragment(), new BottomNavBar.TabParam("金服", R.mipmap.home_tabbar_loan, R.mipmap.home_tabbar_fill));
        act_main_bnb.addTab(new MineFragment(), new BottomNavBar.TabParam("我的", R.mipmap.home_tabbar_my, R.mipmap.home_tabbar_my_fill));
        // The listener returns true for every index, so no tab switch is ever refused.
        act_main_bnb.setViewPager(getSupportFragmentManager(), act_main_vp, true, new BottomNavBar.OnSelectTabListener() {
            @Override
            public boolean isSelectTab(int index) {
                return true;
            }
        });
    }

    /**
     * Time of the last back press that showed the hint. Starting at 0 makes the first press always
     * show it.
     */
    private long firstTime = 0;

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // A press at 5000 ms shows the toast and stores 5000. A press at 5800 (gap 800) exits. A
        // press at 6200 instead (gap 1200) shows the toast again and stores 6200.
        if (secondTime - firstTime > 1000) {
            showToast("再按一次退出程序");
            firstTime = secondTime;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the share SDK so share or login flows started from this screen
        // receive their callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * MAIN thread mode lets posters send from any thread while the tab change still runs on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectTabPosition(SelectMainTabBean bean) {
        if (bean != null) {
            // The position must match the tab indexes set in initView.
            act_main_bnb.setCurrentItem(bean.getTabPosition());
        }
    }


}
