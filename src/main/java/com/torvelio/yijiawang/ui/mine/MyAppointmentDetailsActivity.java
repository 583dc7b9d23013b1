/*
 * Shows one appointment's details. It reads the appointment id from the launching intent and
 * finishes at once if there are no extras. initView also builds a fixed four-step service strip.
 * Pull-to-refresh (load-more is off) calls requestData, which sends the user id, id and status "2"
 * to the presenter. On success setData fills the merchant and house views and ends the refresh as
 * successful; on error the refresh ends as failed.
 */
package com.torvelio.yijiawang.ui.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.mine.bean.MyAppointmentDetailsBean;
import com.torvelio.yijiawang.ui.mine.bean.MyAppointmentDetailsItemBean;
import com.torvelio.yijiawang.ui.mine.mvp.MyAppointmentDetailsPresenter;
import com.torvelio.yijiawang.ui.mine.mvp.MyAppointmentDetailsView;
import com.torvelio.yijiawang.util.UserBiz;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.system.DensityUtil;
import com.yang.base.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：我的预约详情
 */
@BindLayoutRes(R.layout.act_my_appointment_details)
public class MyAppointmentDetailsActivity extends BaseActivity<MyAppointmentDetailsPresenter> implements MyAppointmentDetailsView {

    /**
     * Only pull-down refresh is used here; initRefreshLayout turns load-more off because the
     * screen shows a single record.
     */
    @BindView(R.id.mPullRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.appointment_time_tv)
    TextView mTimeTv;
    @BindView(R.id.appointment_avatar_iv)
    CircleImageView mCompanyAvatarIv;
    @BindView(R.id.appointment_company_name_tv)
    TextView mCompanyNameTv;
    @BindView(R.id.appointment_company_address_tv)
    TextView mCompanyAddressTv;
    @BindView(R.id.appointment_community_tv)
    TextView mCommunityTv;
    @BindView(R.id.appointment_house_acreage_tv)
    TextView mHouseAcreageTv;
    @BindView(R.id.appointment_house_apartment_tv)
    TextView mHouseApartmentTv;
    @BindView(R.id.appointment_house_address_tv)
    TextView mHouseAddressTv;
    @BindView(R.id.appointment_service_process_rv)
    RecyclerView mRvServiceProcess;
    private CommonAdapter<MyAppointmentDetailsItemBean> mCommonAdapter;
    private List<MyAppointmentDetailsItemBean> mList;
    /**
     * Comes from the "id" extra; Bundle.getString gives null if the key is absent, and requestData
     * sends whatever is here.
     */
    private String mId;

    /**
     * mTitleArray and mImageArray are index-matched. initRv loops over the title count and indexes
     * the image array, so a shorter image array would throw ArrayIndexOutOfBoundsException.
     */
    private String[] mTitleArray = new String[]{"提交申请\n预约量房", "上门量房\n精准报价", "免费设计\n3分设计对比", "方案沟通\n满意为止"};
    private Integer[] mImageArray = new Integer[]{R.mipmap.amount_process1, R.mipmap.amount_process2, R.mipmap.amount_process3, R.mipmap.amount_process4};

    @Override
    public MyAppointmentDetailsPresenter initPresenter() {
        return new MyAppointmentDetailsPresenter(this);
    }

    @Override
    public void initView() {
        // Without extras nothing is set up, and the activity finishes after the toast.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mId = bundle.getString("id");
            setTitleBar("预约详情");
            initRefreshLayout();
            initRv();
        } else {
            showToast("初始化失败，请稍后重试");
            finish();
        }
    }

    private void initRefreshLayout() {
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestData();
            }
        });
    }

    @Override
    public void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserBiz.getUserId());
        map.put("id", mId);
        map.put("status", "2");
        getPresenter().getMyAppointmentDetails(map);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
        // A zero delay ends the refresh animation immediately and marks it as failed; the views
        // keep their earlier contents.
        mRefreshLayout.finishRefresh(0, false);
    }

    private void setData(MyAppointmentDetailsBean bean) {
        MyAppointmentDetailsBean.MerchantBean merchantBean = bean.getMerchant();
        MyAppointmentDetailsBean.OrderedBean orderedBean = bean.getOrdered();
        // Merchant and order are checked separately, so if one is missing only its views keep
        // their old text.
        if (merchantBean != null) {
            // The times are joined with no separator, and unlike the list screen there is no
            // "预约时间" prefix here.
            mTimeTv.setText(merchantBean.getStart_time() + merchantBean.getEnd_time());
            GlideUtil.loadImg(this, merchantBean.getLogo(), mCompanyAvatarIv, R.mipmap.default_image);
            mCompanyNameTv.setText(merchantBean.getName());
            mCompanyAddressTv.setText(merchantBean.getAddress());
        }

        if (orderedBean != null) {
            mCommunityTv.setText(orderedBean.getHouse_name());
            mHouseAcreageTv.setText(orderedBean.getHouse_acreage());
            mHouseApartmentTv.setText(orderedBean.getHouse_type());
            mHouseAddressTv.setText(orderedBean.getAddress());
        }
        // The refresh is marked successful even when both parts were null.
        mRefreshLayout.finishRefresh(0, true);
    }

    private void initRv() {
        mList = new ArrayList<>();
        // The four step items are built locally from the two arrays; nothing here comes from the
        // server.
        for (int i = 0; i < mTitleArray.length; i++) {
            MyAppointmentDetailsItemBean bean = new MyAppointmentDetailsItemBean();
            bean.setTitle(mTitleArray[i]);
            bean.setImg(mImageArray[i]);
            mList.add(bean);
        }
        mCommonAdapter = new CommonAdapter<MyAppointmentDetailsItemBean>(this, mList, R.layout.act_my_appointment_details_item) {
            @Override
            public void convert(ViewHolder holder, MyAppointmentDetailsItemBean item, int position) {
                TextView title = holder.getView(R.id.item_appointment_details_title_tv);
                title.setText(item.getTitle());
                // setCompoundDrawables draws nothing without bounds, so the drawable is sized to
                // its intrinsic width and height before being placed above the text.
                Drawable topDrawable = getResources().getDrawable(item.getImg());
                topDrawable.setBounds(0, 0, topDrawable.getIntrinsicWidth(), topDrawable.getIntrinsicHeight());
                title.setCompoundDrawables(null, topDrawable, null, null);
                // Only the last step hides its arrow. The explicit true is needed because recycled
                // holders could otherwise keep a hidden arrow.
                if (position == mList.size() - 1) {
                    holder.setVisible(R.id.item_appointment_details_arrow_iv, false);
                } else {
                    holder.setVisible(R.id.item_appointment_details_arrow_iv, true);
                }
                // 四个步骤平分屏幕宽度
                LinearLayout layout = holder.getView(R.id.item_appointment_details_layout);
                ViewGroup.LayoutParams params = layout.getLayoutParams();
                // Each step's width is (screen width − 40dp) / 4. For example, on a 1080px screen
                // at density 3, 40dp is 120px, so each step gets (1080 − 120) / 4 = 240px. Integer
                // division drops any remainder.
                params.width = (DensityUtil.getMobileWidth(MyAppointmentDetailsActivity.this) - DensityUtil.dp2px(40.0F)) / 4;
                layout.setLayoutParams(params);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal orientation lays the four fixed-width steps out in one row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvServiceProcess.setLayoutManager(layoutManager);
        mRvServiceProcess.setAdapter(mCommonAdapter);
    }

    @Override
    public void MyAppointmentDetailsSuc(MyAppointmentDetailsBean bean) {
        setData(bean);
    }
}
