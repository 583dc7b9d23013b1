/*
 * Shows the details of one room-measuring appointment: merchant info, house info, the measuring
 * photos, an optional PDF report and a fixed four-step service-process strip. initView reads the
 * appointment id from the intent extras and builds both lists before any data arrives. requestData
 * asks the presenter for the details, and the presenter answers through MyQuantityRoomDetailsSuc
 * or showErrorMsg, each of which ends the pull-to-refresh animation. Returning from the evaluate
 * screen triggers a reload, and tapping the PDF icon opens PDFActivity with a local copy when a
 * non-empty one exists, or with the report URL otherwise.
 */
package com.torvelio.yijiawang.ui.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.mine.bean.MyAppointmentDetailsItemBean;
import com.torvelio.yijiawang.ui.mine.bean.MyQuantityRoomDetailsBean;
import com.torvelio.yijiawang.ui.mine.mvp.MyQuantityRoomDetailsPresenter;
import com.torvelio.yijiawang.ui.mine.mvp.MyQuantityRoomDetailsView;
import com.torvelio.yijiawang.util.BrowsePicturesUtil;
import com.torvelio.yijiawang.util.FileUtils;
import com.torvelio.yijiawang.util.UserBiz;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.divider.GridDivider;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.utils.system.DensityUtil;
import com.yang.base.widget.CircleImageView;

import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 量房详情
 */
@BindLayoutRes(R.layout.act_my_quantity_room_details)
public class MyQuantityRoomDetailsActivity extends BaseActivity<MyQuantityRoomDetailsPresenter> implements MyQuantityRoomDetailsView {
    @BindView(R.id.mPullRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.quantity_room_evaluate_btn)
    Button mEvaluateBtn;
    @BindView(R.id.quantity_room_time_tv)
    TextView mTimeTv;
    @BindView(R.id.quantity_room_avatar_iv)
    CircleImageView mCompanyAvatarIv;
    @BindView(R.id.quantity_room_company_name_tv)
    TextView mCompanyNameTv;
    @BindView(R.id.quantity_room_company_address_tv)
    TextView mCompanyAddressTv;
    @BindView(R.id.quantity_room_community_tv)
    TextView mCommunityTv;
    @BindView(R.id.quantity_room_house_acreage_tv)
    TextView mHouseAcreageTv;
    @BindView(R.id.quantity_room_house_apartment_tv)
    TextView mHouseApartmentTv;
    @BindView(R.id.quantity_room_house_address_tv)
    TextView mHouseAddressTv;
    @BindView(R.id.quantity_room_image_rv)
    RecyclerView mRoomImageRv;
    @BindView(R.id.quantity_room_image_layout)
    LinearLayout mImageLayout;
    @BindView(R.id.quantity_room_pdf_layout)
    LinearLayout mPdfLayout;
    @BindView(R.id.quantity_room_service_process_rv)
    RecyclerView mRvServiceProcess;

    /**
     * Appointment id taken from the "id" extra in initView and sent as "id" with every request.
     */
    private String mId;
    /**
     * Set from the ordered part of each loaded result and passed to EvaluateActivity; it is null
     * until a load with order data succeeds.
     */
    private String mEvaluateId;
    /**
     * Request code for the evaluate screen; onActivityResult reloads on this code whatever the
     * result code is.
     */
    private final int CODE_EVALUATE_SUCCESS = 0X111;
    private List<MyAppointmentDetailsItemBean> mList;
    private CommonAdapter<MyAppointmentDetailsItemBean> mCommonAdapter;
    /**
     * One list instance shared with mImageAdapter; setData clears and refills it in place so the
     * adapter keeps seeing the same list.
     */
    private List<String> mImageList;
    private CommonAdapter<String> mImageAdapter;
    /**
     * Holds the report URL after setData, and the PDF click may replace it with a local file path;
     * the cache and SD-card paths are both derived from it.
     */
    private String mPdfPath;


    @Override
    public MyQuantityRoomDetailsPresenter initPresenter() {
        return new MyQuantityRoomDetailsPresenter(this);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no id to request, so the screen shows a toast and closes before
        // the refresh layout and lists are set up.
        if (bundle != null) {
            mId = bundle.getString("id");
            setTitleBar("量房详情");
            initRefreshLayout();
            initRv();
        } else {
            showToast("初始化失败，请稍后重试");
            finish();
        }
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        // Only pull-down refresh is used; each refresh re-runs requestData with the same
        // parameters.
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
        // The status value is always "3" for this screen.
        map.put("status", "3");
        getPresenter().getMyQuantityRoomDetails(map);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
        // Ends the refresh at once and marks it failed, so the spinner does not stay up after an
        // error.
        mRefreshLayout.finishRefresh(0, false);
    }

    @OnClick({R.id.quantity_room_evaluate_btn, R.id.quantity_room_pdf_iv})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.quantity_room_evaluate_btn:
                bundle = new Bundle();
                bundle.putString("id", mEvaluateId);
                gotoActivity(EvaluateActivity.class, bundle, CODE_EVALUATE_SUCCESS);
                break;
            case R.id.quantity_room_pdf_iv:
                // A local copy is used only if the file exists and is longer than zero bytes;
                // otherwise isNetworkFile stays true and the current mPdfPath is handed to
                // PDFActivity as a network file.
                boolean isNetworkFile = true;
                // The cache copy is checked first; the SD-card copy is checked only when no cache
                // file exists at all.
                if (FileUtils.fileExists(getPdfPathOnCache())) {
                    File cacheFile = new File(getPdfPathOnCache());
                    if (cacheFile.length() > 0) {
                        LogUtil.eSuper("缓存文件存在：" + getPdfPathOnCache());
                        mPdfPath = getPdfPathOnCache();
                        isNetworkFile = false;
                    }
                } else if (FileUtils.fileExists(getPdfPathOnSDCard())) {
                    File localFile = new File(getPdfPathOnSDCard());
                    if (localFile.length() > 0) {
                        LogUtil.eSuper("本地文件存在：" + getPdfPathOnSDCard());
                        mPdfPath = getPdfPathOnSDCard();
                        isNetworkFile = false;
                    }
                }
                gotoActivity(PDFActivity.class, PDFActivity.getBundle(mPdfPath, isNetworkFile));
                break;
        }
    }

    /**
     * 文件路径保存在Cache中
     */
    protected String getPdfPathOnCache() {
        // Joins the app cache directory with the file name FileUtil extracts from mPdfPath, e.g. a
        // URL ending in /r1.pdf gives <cacheDir>/r1.pdf.
        return new File(getCacheDir(), FileUtil.extractFileNameFromURL(mPdfPath)).getAbsolutePath();
    }

    /**
     * 文件路径保存在SD卡中
     */
    protected String getPdfPathOnSDCard() {
        // Builds <external storage root>/YiJiaWang/PDF/ plus the file name with its suffix taken
        // from mPdfPath.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/YiJiaWang/PDF/" + FileUtils.getFileNameWithSuffix(mPdfPath);
    }

    /**
     * 根据数据请求结果设置数据
     */
    private void setData(MyQuantityRoomDetailsBean bean) {
        // Each section is filled only when its part of the result is present; the refresh is
        // marked successful either way.
        MyQuantityRoomDetailsBean.MerchantBean merchantBean = bean.getMerchant();
        MyQuantityRoomDetailsBean.OrderedBean orderedBean = bean.getOrdered();
        if (merchantBean != null) {
            // Start and end times are joined directly, with no separator added between them.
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
            // The evaluate button shows only when the order status is exactly "3"; any other or
            // null status hides it.
            mEvaluateBtn.setVisibility("3".equals(orderedBean.getStatus()) ?
                    View.VISIBLE : View.GONE);  // 控制评价按钮显示
            mEvaluateId = orderedBean.getId();

            // Clearing first stops reloads from adding duplicate photos; notifyDataSetChanged runs
            // in both branches so an emptied list is also redrawn.
            mImageList.clear();
            if (CheckUtil.isListNotEmpty(orderedBean.getPhoto())) {
                mImageList.addAll(orderedBean.getPhoto());
                mImageLayout.setVisibility(View.VISIBLE);
            } else {
                mImageLayout.setVisibility(View.GONE);
            }
            mImageAdapter.notifyDataSetChanged();

            // The report URL decides whether the PDF section is shown; null or empty hides it.
            mPdfPath = orderedBean.getReport();
            if (CheckUtil.isNotEmpty(mPdfPath)) {
                mPdfLayout.setVisibility(View.VISIBLE);
            } else {
                mPdfLayout.setVisibility(View.GONE);
            }
        }
        mRefreshLayout.finishRefresh(0, true);
    }

    /**
     * Step titles, read in step with mImageArray by index, so both arrays must keep the same
     * length.
     */
    private String[] mTitleArray = {"提交申请\n预约量房", "上门量房\n精准报价", "免费设计\n3分设计对比", "方案沟通\n满意为止"};

    /**
     * Step icons, one for each title at the same index.
     */
    private Integer[] mImageArray = {R.mipmap.amount_process1, R.mipmap.amount_process2,
            R.mipmap.amount_process3, R.mipmap.amount_process4};

    /**
     * 初始化服务流程recycleView
     */
    private void initRv() {
        // Builds the fixed service-process items, then the photo grid; setData depends on
        // mImageList and mImageAdapter created here.
        mList = new ArrayList<>();
        for (int i = 0; i < mTitleArray.length; i++) {
            MyAppointmentDetailsItemBean bean = new MyAppointmentDetailsItemBean();
            bean.setTitle(mTitleArray[i]);
            bean.setImg(mImageArray[i]);
            mList.add(bean);
        }
        mCommonAdapter = new CommonAdapter<MyAppointmentDetailsItemBean>(this, mList,
                R.layout.act_my_appointment_details_item) {
            @Override
            public void convert(ViewHolder holder, MyAppointmentDetailsItemBean item, int position) {
                TextView title = holder.getView(R.id.item_appointment_details_title_tv);
                title.setText(item.getTitle());
                // Bounds must be set because setCompoundDrawables draws nothing for a drawable
                // without bounds.
                Drawable topDrawable = getResources().getDrawable(item.getImg());
                topDrawable.setBounds(0, 0, topDrawable.getIntrinsicWidth(), topDrawable.getIntrinsicHeight());
                title.setCompoundDrawables(null, topDrawable, null, null);
                // The arrow is hidden only on the last step; the explicit true branch resets
                // recycled holders that last showed the final step.
                if (position == mList.size() - 1) {
                    holder.setVisible(R.id.item_appointment_details_arrow_iv, false);
                } else {
                    holder.setVisible(R.id.item_appointment_details_arrow_iv, true);
                }
                //4个item宽度平均分
                LinearLayout layout = holder.getView(R.id.item_appointment_details_layout);
                ViewGroup.LayoutParams params = layout.getLayoutParams();
                // Splits the screen width less 40dp into four, e.g. 1080px wide at 3x density:
                // (1080 - 120) / 4 = 240px per step.
                params.width = (DensityUtil.getMobileWidth(MyQuantityRoomDetailsActivity.this) -
                        DensityUtil.dp2px(40)) / 4;
                layout.setLayoutParams(params);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvServiceProcess.setLayoutManager(layoutManager);
        mRvServiceProcess.setAdapter(mCommonAdapter);

        // 量房图片
        int imageSize = (DensityUtil.getMobileWidth(this) - DensityUtil.dp2px(65)) / 4;
        mImageList = new ArrayList<>();
        mImageAdapter = new CommonAdapter<String>(this, mImageList, R.layout.item_common_img_layout) {
            @Override
            public void convert(ViewHolder holder, String item, int position) {
                ImageView imageView = holder.getView(R.id.item_common_img_iv);
                imageView.setLayoutParams(new FrameLayout.LayoutParams(imageSize, imageSize));
                holder.loadImage(MyQuantityRoomDetailsActivity.this, item, imageView);
            }
        };
        // Four columns with a divider of 5 between cells, matching the 65dp already subtracted
        // from the image size.
        mRoomImageRv.addItemDecoration(new GridDivider(5));
        mRoomImageRv.setLayoutManager(new GridLayoutManager(this, 4));
        mRoomImageRv.setAdapter(mImageAdapter);
        mImageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                // Opens the picture viewer on the full photo list, starting at the tapped
                // position.
                BrowsePicturesUtil.showPictures(MyQuantityRoomDetailsActivity.this, mImageList, position);
            }
        });
    }

    @Override
    public void MyQuantityRoomDetailsSuc(MyQuantityRoomDetailsBean bean) {
        // Success callback from the presenter; all view updates go through setData.
        setData(bean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload refreshes the evaluate button and the rest of the page after the evaluate
        // screen returns.
        if (requestCode == CODE_EVALUATE_SUCCESS) {
            requestData();
        }
    }
}
