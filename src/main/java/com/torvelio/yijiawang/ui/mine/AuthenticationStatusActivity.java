/*
 * Shows one of three real-name review results, chosen by a status string passed in the launch
 * extras. getBundle builds those extras, and initView reads them into mStatus. initStatus then
 * sets the icon, texts, background and confirm button for that state. A confirm click acts on the
 * same state, and a LoginSucEvent can replace mStatus and redraw the screen. No request is issued
 * from requestData.
 */
package com.torvelio.yijiawang.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.mine.bean.AuthenticationStatusBean;
import com.torvelio.yijiawang.ui.mine.mvp.AuthenticationStatusPresenter;
import com.torvelio.yijiawang.ui.mine.mvp.AuthenticationStatusView;
import com.torvelio.yijiawang.util.event.LoginSucEvent;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *   status_img          实名认证审核中
 *   status_success      实名认证成功
 *   status_failure      实名认证失败
 */
@BindEventBus
@BindLayoutRes(R.layout.act_authentication_status)
public class AuthenticationStatusActivity extends BaseActivity<AuthenticationStatusPresenter> implements AuthenticationStatusView{


    /**
     * Extras key under which getBundle stores the status and initView reads it back.
     */
    public final static String STATUS = "status";
    public final static String STATUS_ING = "status_img";
    public final static String STATUS_SUCCESS = "status_success";
    public final static String STATUS_FAILURE = "status_failure";

    /**
     * Current state, set from the extras in initView and replaced by each LoginSucEvent;
     * initStatus and the confirm click both switch on it, so it must not be null when they run, as
     * a switch on a null String throws NullPointerException.
     */
    private String mStatus;
    @BindView(R.id.act_authentication_status_back)
    ImageView mStatusBack;
    @BindView(R.id.act_authentication_status_icon)
    ImageView mStatusIcon;
    @BindView(R.id.act_authentication_status_title)
    TextView mStatusTitle;
    @BindView(R.id.act_authentication_status_content)
    TextView mStatusContent;
    @BindView(R.id.act_authentication_status_confirm)
    Button mStatusConfirm;
    @BindView(R.id.act_authentication_status_layout)
    FrameLayout mStatusLayout;

    /**
     * Builds launch extras for this screen; for example getBundle(STATUS_FAILURE) yields a bundle
     * mapping "status" to "status_failure", which initView turns into the rejected layout.
     */
    public static Bundle getBundle(String status){
        Bundle bundle=new Bundle();
        bundle.putString(STATUS, status);
        return bundle;
    }
    @Override
    public AuthenticationStatusPresenter initPresenter() {
        return new AuthenticationStatusPresenter(this);
    }

    @Override
    public void initView() {
        Bundle bundle=getIntent().getExtras();
        // Launching without any extras shows a toast and closes the screen, skipping all view
        // setup.
        if (bundle!=null){
            mStatus=bundle.getString(STATUS);
            // The status bar is made transparent before the content is filled in.
            initStartBar();
            initStatus();
        }else{
            showToast("数据错误");
            finish();
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void AuthenticationStatusSuc(AuthenticationStatusBean bean) {

    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }

    @OnClick({R.id.act_authentication_status_back, R.id.act_authentication_status_confirm})
    public void onViewClicked(View view) {
        // Both the back icon and the confirm button route here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.act_authentication_status_back:
                finish();
                break;
            case R.id.act_authentication_status_confirm:
                // A status outside the three constants matches no case here, so the click does
                // nothing.
                switch (mStatus){
                    // The confirm button is GONE in the pending state, so this branch has no
                    // action to take.
                    case STATUS_ING:

                        break;
                    case STATUS_SUCCESS:
                        finish();
                        break;
                    case STATUS_FAILURE:
                        // Rejected users are sent to RealNameAuthenticationActivity to apply
                        // again, and this screen is finished so that back does not return to it.
                        gotoActivity(RealNameAuthenticationActivity.class);
                        finish();
                        break;
                }
                break;
        }
    }

    private void initStartBar(){
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    private void initStatus(){
        // Every branch sets the icon, title, content, background and the confirm button's
        // visibility, so a redraw after a LoginSucEvent fully replaces the previous state.
        switch (mStatus){
            case STATUS_ING:
                mStatusIcon.setImageResource(R.mipmap.apply_merchants_review_icon);
                mStatusTitle.setText("提交审核中，请等待管理员审核");
                mStatusContent.setText("预计1-3个工作日审核完毕\n请随时关注本页面。");
                mStatusLayout.setBackgroundResource(R.mipmap.apply_merchants_review_bg);
                mStatusConfirm.setVisibility(View.GONE);
                break;
            case STATUS_SUCCESS:
                mStatusIcon.setImageResource(R.mipmap.apply_merchants_success_icon);
                mStatusTitle.setText("恭喜您！实名认证成功");
                mStatusContent.setText("经核实，您提交的资料已通过");
                // The approved state reuses the pending background; only the rejected state has
                // its own background.
                mStatusLayout.setBackgroundResource(R.mipmap.apply_merchants_review_bg);
                mStatusConfirm.setVisibility(View.VISIBLE);
                mStatusConfirm.setText("确定");
                mStatusConfirm.setTextColor(getResources().getColor(R.color.theme_color));
                mStatusConfirm.setBackground(getResources().getDrawable(R.drawable.stroke_theme_round_bg));
                break;
            case STATUS_FAILURE:
                mStatusIcon.setImageResource(R.mipmap.apply_merchants_failure_icon);
                mStatusTitle.setText("很抱歉，您的审核未通过");
                mStatusContent.setText("抱歉，您的资料信息存在不符\n请重新核实后再申请");
                mStatusLayout.setBackgroundResource(R.mipmap.apply_merchants_failure_bg);
                mStatusConfirm.setVisibility(View.VISIBLE);
                // Only the rejected state labels the button for reapplying and colours it orange,
                // to match the click branch that opens the application screen again.
                mStatusConfirm.setText("重新申请");
                mStatusConfirm.setTextColor(getResources().getColor(R.color.orange));
                mStatusConfirm.setBackground(getResources().getDrawable(R.drawable.stroke_orange_round_bg));
                break;
            // An unknown status string falls back to the pending layout, with the confirm button
            // hidden.
            default:
                mStatusIcon.setImageResource(R.mipmap.apply_merchants_review_icon);
                mStatusTitle.setText("提交审核中，请等待管理员审核");
                mStatusContent.setText("预计1-3个工作日审核完毕\n请随时关注本页面。");
                mStatusLayout.setBackgroundResource(R.mipmap.apply_merchants_review_bg);
                mStatusConfirm.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * EventBus calls this on the main thread, where initStatus must run because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfo(LoginSucEvent bean) {
        // The event's real-name status replaces the value from the extras, so the screen follows
        // the most recent status.
        mStatus=bean.getRealNameStatus();
        initStatus();
    }
}
