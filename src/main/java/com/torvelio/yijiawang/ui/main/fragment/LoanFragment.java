/*
 * Shows a loan-installment screen whose content comes from the presenter. A pull-down refresh
 * calls requestData, which sends the current user id to LoanPresenter. The presenter answers
 * through LoanDataSuc or showErrorMsg, and each of these ends the refresh. LoanDataSuc stores the
 * apply URL, shows or hides the apply button, and loads the banner. A click on apply goes to
 * login, shows a toast, or opens a web view, depending on login state and whether a URL has
 * arrived.
 */
package com.torvelio.yijiawang.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.function.WebViewActivity;
import com.torvelio.yijiawang.ui.login.LoginActivity;
import com.torvelio.yijiawang.ui.main.fragment.bean.LoanDataBean;
import com.torvelio.yijiawang.ui.main.fragment.mvp.LoanPresenter;
import com.torvelio.yijiawang.ui.main.fragment.mvp.LoanView;
import com.torvelio.yijiawang.util.UserBiz;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseFragment;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.check.CheckUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 借款分期
 */
@BindLayoutRes(R.layout.frg_loan)
public class LoanFragment extends BaseFragment<LoanPresenter> implements LoanView {

    @BindView(R.id.mPullRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.loan_banner_img)
    ImageView loanBannerImg;
    @BindView(R.id.apply_btn)
    TextView applyBtn;


    /**
     * Null until the first successful load and overwritten by every later success, even with an
     * empty value; the click handler relies on this being current.
     */
    String applyUrl;

    @Override
    public LoanPresenter initPresenter() {
        return new LoanPresenter(this);
    }


    @Override
    public void initView() {
        initRefreshLayout();
    }

    @Override
    public void requestData() {
        Map<String, String> map = new HashMap<>(6);
        // Only the user id is sent, so the request depends entirely on UserBiz's stored session.
        map.put("user_id", UserBiz.getUserId());
        getPresenter().getLoanData(map);
    }


    @OnClick({ R.id.apply_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_btn:
                // Login is checked first, so a logged-out user is sent to login even when a URL is
                // already loaded.
                if(!UserBiz.getLoginState()){
                    gotoActivity(LoginActivity.class);
                }else if(CheckUtil.isEmpty(applyUrl)){
                    showToast("数据获取失败,请下拉刷新试试~");
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "装修分期");
                    bundle.putString("url", applyUrl);
                    gotoActivity(WebViewActivity.class, bundle);
                }

                break;



        }
    }


    private void initRefreshLayout() {

        // Only pull-down refresh is used; the screen has no paged content to load more of.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestData();
            }
        });
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
        // Ends the refresh at once and marks it failed; without this the spinner would keep
        // running after an error.
        mRefreshLayout.finishRefresh(0,false);
    }

    @Override
    public void LoanDataSuc(LoanDataBean data) {

        this.applyUrl = data.getUrl();
        // A null or empty type leaves the button as it was; "1" shows it, and any other value
        // hides it.
        if(CheckUtil.isNotEmpty(data.getType())){
            if(data.getType().equals("1")){
                applyBtn.setVisibility(View.VISIBLE);
            }else{
                applyBtn.setVisibility(View.GONE);
            }
        }

        GlideUtil.loadImg(mContext, data.getImg(), loanBannerImg);

        mRefreshLayout.finishRefresh(0,true);
    }
}
