/*
 * Shows the detail page for one decoration company. It reads the company id from the launching
 * intent, builds the banner, two image grids and a title bar that fades in on scroll, then asks
 * the presenter for the details. The presenter answers through DecorationCompanyDetailsSuc, which
 * fills the views and stores the ids, phone number, coordinates and service list that the click
 * handler reads later. Until that callback runs, those click cases work with null values. Booking
 * and collection also go through the presenter, and their success or error callbacks close the
 * booking dialog or update the collection checkbox together with mCollect.
 */
package com.torvelio.yijiawang.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.home.bean.DecorationCompanyDetailsBean;
import com.torvelio.yijiawang.ui.home.mvp.DecorationCompanyDetailsPresenter;
import com.torvelio.yijiawang.ui.home.mvp.DecorationCompanyDetailsView;
import com.torvelio.yijiawang.ui.login.LoginActivity;
import com.torvelio.yijiawang.util.BrowsePicturesUtil;
import com.torvelio.yijiawang.util.CallPhoneUtil;
import com.torvelio.yijiawang.util.FreeBookingDialog;
import com.torvelio.yijiawang.util.NavigationUtil;
import com.torvelio.yijiawang.util.UserBiz;
import com.torvelio.yijiawang.widget.RoundAngleFrameLayout;
import com.torvelio.yijiawang.widget.StarBarLayout;
import com.torvelio.yijiawang.widget.lbanners.LMBanners;
import com.torvelio.yijiawang.widget.lbanners.adapter.LBaseAdapter;
import com.torvelio.yijiawang.widget.lbanners.transformer.TransitionEffect;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.delegate.BaseViewHolder;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.divider.GridDivider;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.rv.RvUtil;
import com.yang.base.utils.system.DensityUtil;
import com.yang.base.utils.toast.ToastUtil;
import com.yang.base.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The layout comes from the BindLayoutRes annotation, and the BindView fields below are filled
 * from that layout's view ids, so each id must exist in it.
 */
@BindLayoutRes(R.layout.act_decoration_company_details)
public class DecorationCompanyDetailsActivity extends BaseActivity<DecorationCompanyDetailsPresenter> implements DecorationCompanyDetailsView {

  @BindView(R.id.company_details_banner)
  LMBanners mBanner;
  @BindView(R.id.company_details_indocator_tv)
  TextView mIndocatorTv;
  @BindView(R.id.company_details_scrollview)
  NestedScrollView mScrollview;
  @BindView(R.id.company_details_avatar_iv)
  CircleImageView mCompanyAvatarIv;
  @BindView(R.id.company_details_name_tv)
  TextView mCompanyNameTv;
  @BindView(R.id.company_details_collection_cbx)
  CheckBox mCollectionCbx;
  @BindView(R.id.company_details_information_tv)
  TextView mCompanyInformationTv;
  @BindView(R.id.company_details_address_tv)
  TextView mCompanyAddressTv;
  @BindView(R.id.company_details_cases_count_tv)
  TextView mCasesCountTv;
  @BindView(R.id.company_details_cases_rv)
  RecyclerView mRvCases;
  @BindView(R.id.company_details_evaluate_title_count_tv)
  TextView mEvaluateTitleCountTv;
  @BindView(R.id.company_details_view_all_evaluate_btn)
  Button mViewAllEvaluateBtn;
  @BindView(R.id.company_details_favorable_rate_img)
  ImageView mFavorableRateImg;
  @BindView(R.id.company_details_favorable_rate_tv)
  TextView mFavorableRateTv;
  @BindView(R.id.company_details_characteristic_service_tv)
  TextView mCharacteristicServiceTv;
  @BindView(R.id.company_details_types_of_undertaking_tv)
  TextView mTypesOfUndertakingTv;
  @BindView(R.id.company_details_undertake_price_tv)
  TextView mUndertakePriceTv;
  @BindView(R.id.company_details_service_area_tv)
  TextView mServiceAreaTv;
  @BindView(R.id.company_details_evaluate_body_layout)
  LinearLayout mEvaluateLayout;
  @BindView(R.id.company_details_evaluate_avatar_iv)
  CircleImageView mEvaluateAvatarIv;
  @BindView(R.id.company_details_evaluate_name_tv)
  TextView mEvaluateNameTv;
  @BindView(R.id.company_details_evaluate_time_tv)
  TextView mEvaluateTimeTv;
  @BindView(R.id.company_details_evaluate_starbar)
  StarBarLayout mEvaluateStarbar;
  @BindView(R.id.company_details_evaluate_content_tv)
  TextView mEvaluateContentTv;
  @BindView(R.id.company_details_evaluate_img_rv)
  RecyclerView mRvEvaluateImg;
  @BindView(R.id.company_details_view_null_evaluate_btn)
  TextView mViewNullEvaluateTv;

  @BindView(R.id.company_details_back_ibtn)
  ImageButton mBackIbtn;
  @BindView(R.id.company_details_title_layout)
  RelativeLayout mTitleLayout;
  @BindView(R.id.company_details_title_tv)
  TextView mTitleTv;

  /**
   * The banner is the full screen width and half that width in height, both set in initBanner.
   */
  private int mBannerWidth = 0; //轮播图宽度
  private int mBannerHight = 0; //轮播图高度

  /**
   * Size of each case cover image, computed once in initCasesRv and applied to every bound item.
   */
  private int mCacseItemImageWidth = 0;
  private int mCacseItemImageHight = 0;

  /**
   * Side length of each square comment thumbnail, computed once in initEvaluateImageRv.
   */
  private int mEvaluateItemImageWidth = 0;
  private int mEvaluateItemImageHight = 0;

  /**
   * Taken from the intent's "id" extra and sent with the detail request, the case list screen and
   * the collection calls.
   */
  private String mCompanyId; //厂家id
  /**
   * Set only by DecorationCompanyDetailsSuc from the info id, and used to open the comment list,
   * so it is null until the details arrive.
   */
  private String mId;
  private String mMerchantId;
  private String mStoreId;
  private String mCompanyTel;
  /**
   * These destination values go to the navigation dialog and stay null until the details load.
   */
  private String endLongitude;//结束经度
  private String endLatitude;//结束纬度
  private String endAddress;//结束地点
  private String mProvince; //省
  private String mCity;//市
  private String mArea;//区、县
  /**
   * Mirrors the server's is_collect value and changes only when an add or cancel succeeds, so a
   * tap chooses its action from confirmed state rather than from the checkbox.
   */
  private boolean mCollect;

  /**
   * One divider instance is shared by both grids, so it has to exist before initCasesRv and
   * initEvaluateImageRv run.
   */
  private GridDivider mGridDivider;

  private List<DecorationCompanyDetailsBean.InfoBean.CasesBean> mCasesList;
  private CommonAdapter<DecorationCompanyDetailsBean.InfoBean.CasesBean> mCasesAdapter;

  /**
   * Holds at most three comment image URLs for the grid, while mCommentImgList keeps the full set
   * for the "+N" count.
   */
  private List<String> mEvaluateImgList;
  private CommonAdapter<String> mEvaluateImgAdapter;

  /**
   * Assigned when the booking dialog is shown; showErrorMsg and BookingSuc both close it.
   */
  private FreeBookingDialog mFreeBookingDialog;

  /**
   * The fade distance is the banner height minus the title bar height, measured after layout, and
   * it stays 0 until then.
   */
  private float mScrollHight = 0f; //滚动距离
  private int mTitleBarHight = 0; //标题栏高度

  /**
   * Copy of the service list used by the services dialog; it is null until the details load and an
   * empty list when the server sends none.
   */
  private List<DecorationCompanyDetailsBean.InfoBean.AttrListBean> mAttrList;//特色服务集合
  private List<String> mCommentImgList = new ArrayList<>(); //评论图片集合

  @Override
  public DecorationCompanyDetailsPresenter initPresenter() {
    return new DecorationCompanyDetailsPresenter(this);
  }

  @Override
  public void initView() {
    // Without extras the company id is unknown, so the screen shows a toast and closes instead of
    // building its views.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      mCompanyId = bundle.getString("id");
      initBanner();
      setScrollListener();
      // The divider is created before both grid setups because each of them adds it as an item
      // decoration.
      mGridDivider = new GridDivider(10f);
      initCasesRv();
      initEvaluateImageRv();
    } else {
      showToast("初始化失败，请稍后重试");
      finish();
    }
  }

  @Override
  public void requestData() {
    // The id is always sent, but user_id is added only for a logged-in user, so anonymous requests
    // carry just the id.
    Map<String, String> map = new HashMap<>();
    map.put("id", mCompanyId);
    if (UserBiz.getLoginState()) {
      map.put("user_id", UserBiz.getUserId());
    }
    getPresenter().getDecorationCompanyDetails(map);
  }

  @Override
  public void showErrorMsg(String msg) {
    // Any presenter error also closes an open booking dialog, so a failed submit does not leave
    // the form on screen.
    showToastErr(msg);
    if (mFreeBookingDialog != null) {
      mFreeBookingDialog.dismissDialog();
    }
  }

  /**
   * 初始化轮播图
   */
  private void initBanner(){
    mBannerWidth = DensityUtil.getMobileWidth(this);
    // The height is half the width by integer division: a width of 1080 gives 540, and 1081 also
    // gives 540.
    mBannerHight = mBannerWidth / 2 * 1;
    // FrameLayout.LayoutParams is used here because the banner sits inside a FrameLayout.
    mBanner.setLayoutParams(new FrameLayout.LayoutParams(mBannerWidth,mBannerHight));
  }

  /**
   * 设置轮播图
   * @param mBannerList
   */
  private void setBanner(List<String> mBannerList){
    // Each page builds a new center-cropped ImageView, and tapping it opens the picture browser
    // over the same list at that page's position.
    mBanner.setAdapter(new LBaseAdapter<String>() {
      @Override
      public View getView(LMBanners lBanners, Context context, int position, String data) {
        //获取一个ImageView并且使用gilde加载出来到这个imageView
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);//缩放
        GlideUtil.loadImg(DecorationCompanyDetailsActivity.this, data, imageView, R.mipmap.default_image);
        imageView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            BrowsePicturesUtil.showPictures(DecorationCompanyDetailsActivity.this, mBannerList, position);
          }
        });
        return imageView;
      }
    },mBannerList);

    //设置是否可以自动播放（即开启定时器播放）
    mBanner.setAutoPlay(true);
    //设置是否垂直播放（切换效果）
    mBanner.setVertical(false);
    //设置切换的平滑度（即切换时间，值越大越平滑）
    mBanner.setScrollDurtion(1500);
    //设置是否循环切换（首尾无缝播放）
    mBanner.setCanLoop(true);
    mBanner.setHoriZontalTransitionEffect(TransitionEffect.Default);
    //设置切换停留时间（切换时间+停留时间=一个周期）
    mBanner.setDurtion(3000);

    //隐藏指示器layout
    mBanner.hideIndicatorLayout();
    //设置页面滚动监听
    mBanner.setOnLMBannersOnPageChange(new LMBanners.LMBannersOnPageChange() {
      @Override
      public void onLMBannersPageScrollStateChanged(int scrollState) {}

      @Override
      public void onLMBannersPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }
      @Override
      public void onLMBannersPageSelected(int position) {
        // This text counter takes the place of the hidden indicator; positions start at zero, so
        // page 0 of 4 reads "1/4".
        mIndocatorTv.setText(String.format("%s/%s", position + 1, mBannerList.size()));
      }

    });
  }

  /**
   * 初始化案例
   */
  private void initCasesRv() {
    // Two columns share the screen width minus 30dp of gaps. At 1080px and density 3 each cover is
    // (1080 - 90) / 2 = 495 wide and 495 / 1.57, truncated to 315, high.
    mCacseItemImageWidth = (DensityUtil.getMobileWidth(this) - DensityUtil.dp2px(30f)) / 2;
    mCacseItemImageHight = (int) (mCacseItemImageWidth / 1.57f);
    mCasesList = new ArrayList<>();
    mCasesAdapter = new CommonAdapter<DecorationCompanyDetailsBean.InfoBean.CasesBean>(this, mCasesList, R.layout.act_decoration_company_details_cases_item) {
      @Override
      public void convert(ViewHolder holder, DecorationCompanyDetailsBean.InfoBean.CasesBean item, int position) {
        holder.setText(R.id.company_details_item_title,item.getTitle());
        holder.setText(R.id.company_details_item_subtitle,item.getIntroduction());
        ImageView bgIv = holder.getView(R.id.company_details_item_img);
        GlideUtil.loadImg(DecorationCompanyDetailsActivity.this, item.getImg(), bgIv);
        // The cast requires the cover image's parent in the item layout to be a FrameLayout.
        FrameLayout.LayoutParams bgParams = (FrameLayout.LayoutParams) bgIv.getLayoutParams();
        bgParams.width = mCacseItemImageWidth;
        bgParams.height = mCacseItemImageHight;
        bgIv.setLayoutParams(bgParams);
      }
    };
    mRvCases.addItemDecoration(mGridDivider);
    mRvCases.setLayoutManager(new GridLayoutManager(this, 2));
    mRvCases.setAdapter(mCasesAdapter);
    // Both grids sit inside the NestedScrollView page, and this helper is applied to each one
    // after its adapter is set.
    RvUtil.solveNestQuestion(mRvCases);
    mCasesAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
        Bundle bundle = new Bundle();
        // The clicked position indexes mCasesList directly, which works because it is the same
        // list instance the adapter was given.
        bundle.putString("id", mCasesList.get(position).getId());
        gotoActivity(DecorationCaseDetailsActivity.class, bundle);
      }
    });
  }

  /**
   * 初始化评论图片
   */
  private void initEvaluateImageRv() {
    mEvaluateImgList = new ArrayList<>();
    // Three columns share the screen width minus 40dp. At 1080px and density 3 that is (1080 -
    // 120) / 3 = 320px, used for both width and height.
    mEvaluateItemImageWidth = (DensityUtil.getMobileWidth(this) - DensityUtil.dp2px(40f)) / 3;
    mEvaluateItemImageHight = mEvaluateItemImageWidth;
    mEvaluateImgAdapter = new CommonAdapter<String>(this, mEvaluateImgList, R.layout.act_evaluate_list_item_image) {
      @Override
      public void convert(ViewHolder mHolder, String item, int position) {
        RoundAngleFrameLayout mImageLayout = mHolder.getView(R.id.item_gv_evaluate_image_layout);
        ImageView mImageView = mHolder.getView(R.id.item_gv_evaluate_image_iv);
        // The cell's params are replaced on every bind so each cell is the computed square.
        mImageLayout.setLayoutParams(new ViewGroup.LayoutParams(mEvaluateItemImageWidth, mEvaluateItemImageHight));
        View mBgView = mHolder.getView(R.id.item_gv_evaluate_count_bg_view);
        TextView mCountTv = mHolder.getView(R.id.item_gv_evaluate_count_tv);
        // The overlay appears only on the third cell, and only when the comment had more than
        // three images. With five images the third cell shows "+2"; with exactly three, no cell
        // shows it.
        if (mCommentImgList.size() > 3 && mEvaluateImgList.size() == 3 && position == mEvaluateImgList.size() - 1) {
          mBgView.setVisibility(View.VISIBLE);
          mCountTv.setVisibility(View.VISIBLE);
          mCountTv.setText("+" + (mCommentImgList.size() - 3));
        } else {
          mBgView.setVisibility(View.GONE);
          mCountTv.setVisibility(View.GONE);
        }
        mHolder.loadImage(DecorationCompanyDetailsActivity.this, item, mImageView);
      }
    };
    // Unlike the case grid, the divider is attached here through RvUtil.setItemDecoration.
    RvUtil.setItemDecoration(mRvEvaluateImg, mGridDivider);
    mRvEvaluateImg.setLayoutManager(new GridLayoutManager(this, 3));
    mRvEvaluateImg.setAdapter(mEvaluateImgAdapter);
    RvUtil.solveNestQuestion(mRvEvaluateImg);
    mEvaluateImgAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
        Bundle bundle = new Bundle();
        // Tapping any thumbnail opens the full comment list rather than that single picture; mId
        // is null until the details load.
        bundle.putString("id", mId);
        gotoActivity(EvaluateListActivity.class, bundle);
      }
    });
  }

  /**
   * 设置ScroView滚动监听
   */
  private void setScrollListener(){
    //设置初始透明度0
    mTitleLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
    // The title bar starts with a white background at alpha 0 and a hidden title, so the banner
    // shows through.
    mTitleTv.setAlpha(0);
    //获取标题栏高度
    mTitleLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Each listener removes itself on its first callback, so each height is read only once,
        // after the first layout.
        mTitleLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        mTitleBarHight = mTitleLayout.getHeight();
        //获取轮播图高度
        mBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            mBanner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // Example: a 540px banner and a 150px title bar give a 390px fade distance.
            mScrollHight = mBanner.getHeight() - mTitleBarHight;
          }
        });
      }
    });
    mScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
      int alpha = 0;
      // count works as a flag: it is set to 1 once the fully opaque state is applied past the fade
      // distance, so further scrolling below does nothing, and it resets when scrolling returns
      // within range.
      int count = 0;
      float scale = 0f;
      @Override
      public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY <= mScrollHight){
          count = 0;
          // scale is the fraction of the fade: with a fade distance of 390 and scrollY 195, scale
          // is 0.5 and alpha is 127.
          scale = scrollY / mScrollHight;
          if (scale > 1f) {
            scale = 1f;
          }
          alpha = (int) (255 * scale);
          mTitleLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
          mTitleTv.setAlpha(scale);
          // During the first half the light back icon fades out (at 195 of 390 its alpha is 255 -
          // 127 = 128); past the half, the dark icon fades in with the bar.
          if (scrollY <= mScrollHight / 2f){
            mBackIbtn.setImageResource(R.mipmap.decorate_incon_return);
            mBackIbtn.setImageAlpha(255 - alpha);
          }else{
            mBackIbtn.setImageResource(R.mipmap.back_black);
            mBackIbtn.setImageAlpha(alpha);
          }
        }else if (count == 0){
          // Past the fade distance the bar, title and dark back icon are set fully opaque once,
          // which covers fast flings that skip the last in-range scroll values.
          count = 1;
          mBackIbtn.setImageResource(R.mipmap.back_black);
          mBackIbtn.setImageAlpha(255);
          mTitleLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
          mTitleTv.setAlpha(1f);
        }
      }
    });
  }

  /**
   * 展示特色服务弹窗
   */
 private void showCharacteristicServiceDialog(List<DecorationCompanyDetailsBean.InfoBean.AttrListBean> list){
   // A null or empty list only shows a toast and opens no dialog.
   if (CheckUtil.isListEmpty(list)){
     showToast("暂无特色服务");
   }else{
     View view = getLayoutInflater().inflate(R.layout.dialog_characteristic_service_layout, null);
     //定义一个dialog
     final Dialog mDialog = new Dialog(this, R.style.ShareDialog);
     mDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
     Window mWindow = mDialog.getWindow();
     if (mWindow != null) {
       mWindow.setWindowAnimations(R.style.main_menu_animstyle);
       WindowManager.LayoutParams wl = mWindow.getAttributes();
       wl.x = 0;
       // A y offset of the full display height pushes the window toward the bottom of the screen,
       // and the width matches the screen.
       wl.y = getWindowManager().getDefaultDisplay().getHeight();
       wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
       wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
       // The edited attributes are applied after the window animation style is set.
       mDialog.onWindowAttributesChanged(wl);
     }
     mDialog.setCanceledOnTouchOutside(true);
     mDialog.show();
     //初始化控件
     ListView mContentLv = view.findViewById(R.id.dialog_pp_lv);
     Button cancelBtn = view.findViewById(R.id.dialog_cancel);
     BaseCommonAdapter<DecorationCompanyDetailsBean.InfoBean.AttrListBean> commonAdapter = new BaseCommonAdapter<DecorationCompanyDetailsBean.InfoBean.AttrListBean>(this, list, R.layout.dialog_characteristic_service_item) {
       @Override
       public void convert(BaseViewHolder mHolder, DecorationCompanyDetailsBean.InfoBean.AttrListBean item, int position) {
         mHolder.setText(R.id.item_lv_dialog_characterstic_service_title, item.getName());
         mHolder.setText(R.id.item_lv_dialog_characterstic_service_info, item.getContent());
       }
     };
     mContentLv.setAdapter(commonAdapter);
     cancelBtn.setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View v) {
         mDialog.dismiss();
       }
     });

   }
 }

  @OnClick({R.id.company_details_address_layout,
          R.id.company_details_cases_layout, R.id.company_details_merchant_information_more_layout,
          R.id.company_details_evaluate_layout, R.id.company_detail_free_booking_btn, R.id.company_details_view_all_evaluate_btn,
          R.id.company_details_collection_layout, R.id.company_details_characteristic_service_layout, R.id.company_details_mobile_layout,
          R.id.company_details_back_ibtn, R.id.company_detail_quote_for_me_btn})
  public void onViewClicked(View view) {
    // Every tap registered in the annotation comes through this switch; ids not listed there never
    // reach it.
    switch (view.getId()) {
      case R.id.company_details_back_ibtn:
        finish();
        break;
      case R.id.company_details_mobile_layout: //拨打电话
        // The phone number, coordinates and service list come from the details callback, so before
        // it runs these cases pass null.
        CallPhoneUtil.call(DecorationCompanyDetailsActivity.this, mCompanyTel);
        break;
      case R.id.company_details_address_layout: //地址
        NavigationUtil.showNavDialog(DecorationCompanyDetailsActivity.this, endLongitude, endLatitude, endAddress);
        break;
      case R.id.company_details_characteristic_service_layout: //特色服务
        showCharacteristicServiceDialog(mAttrList);
        break;
      case R.id.company_details_cases_layout: //案例
        Bundle bundle = new Bundle();
        bundle.putString("id",mCompanyId);
        // The case list screen receives the company id together with "all" set to false.
        bundle.putBoolean("all",false);
        gotoActivity(DecorationCaseActivity.class,bundle);
        break;
      case R.id.company_details_merchant_information_more_layout: //商户信息
        Bundle b = new Bundle();
        b.putString("id", mMerchantId);
        // The store id is the info id, the same value stored in mId.
        b.putString("store_id", mStoreId);
        gotoActivity(CompanyInfoActivity.class, b);
        break;
      case R.id.company_details_evaluate_layout: //评论
      case R.id.company_details_view_all_evaluate_btn: //查看全部评论
        // The comment screen opens only while the favorable-rate image is visible, which
        // DecorationCompanyDetailsSuc allows only when the comment count is above zero.
        if (mFavorableRateImg.getVisibility() == View.VISIBLE) {
          Bundle bundle1 = new Bundle();
          bundle1.putString("id", mId);
          gotoActivity(EvaluateListActivity.class,bundle1);
        }
        break;
      case R.id.company_detail_free_booking_btn: //预约有惊喜
        if (UserBiz.getLoginState()) {
          // The dialog's submit passes its form map to the presenter, and the result comes back
          // through BookingSuc or showErrorMsg.
          mFreeBookingDialog = new FreeBookingDialog().showFreeBookingDialog(DecorationCompanyDetailsActivity.this, new FreeBookingDialog.OnSubmitListener() {
            @Override
            public void onSubmit(Map<String, String> map) {
              getPresenter().submitBooking(map);
            }
          });
        } else {
          gotoActivity(LoginActivity.class);
        }
        break;
      case R.id.company_details_collection_layout: //收藏
        // Both booking and collection need a logged-in user; otherwise the login screen opens
        // instead.
        if (UserBiz.getLoginState()) {
          Map<String, String> map = new HashMap<>();
          map.put("user_id", UserBiz.getUserId());
          map.put("all_id", mCompanyId);
          // The collection request sends type "1" with the company id as all_id.
          map.put("type", "1");
          // The action follows mCollect, the last confirmed state, so the checkbox changes only
          // after the server call succeeds.
          if (mCollect) {
            getPresenter().cancelCollection(map);
          } else {
            getPresenter().addCollection(map);
          }
        } else {
          gotoActivity(LoginActivity.class);
        }
        break;
      case R.id.company_detail_quote_for_me_btn: //为我报价
        gotoActivity(DecorationQuotationBudgetActivity.class);
        break;
      default:
        break;
    }
  }

  @Override
  public void DecorationCompanyDetailsSuc(DecorationCompanyDetailsBean bean) {
    DecorationCompanyDetailsBean.InfoBean infoBean = bean.getInfo();
    //轮播
    if (CheckUtil.isListNotEmpty(infoBean.getImages())) {
      // The banner adapter is set only when images exist; otherwise the banner gets no adapter or
      // timer content.
      setBanner(infoBean.getImages());
    }
    //商家信息
    GlideUtil.loadImg(DecorationCompanyDetailsActivity.this,infoBean.getLogo(),mCompanyAvatarIv,R.mipmap.information_head);
    mCompanyNameTv.setText(infoBean.getName());
    mCompanyInformationTv.setText("案例: " + infoBean.getCase_number() + " | 好评度: " + infoBean.getScore());
    mCompanyAddressTv.setText(infoBean.getAddress());
    //特色服务
    if (CheckUtil.isListNotEmpty(infoBean.getAttr_list())) {
      StringBuilder attrStrBuilder = new StringBuilder();
      // Names are joined with "·" and no trailing separator, so A, B and C give "A·B·C".
      for (int i = 0; i < infoBean.getAttr_list().size(); i++) {
        if (i != infoBean.getAttr_list().size() - 1) {
          attrStrBuilder.append(infoBean.getAttr_list().get(i).getName());
          attrStrBuilder.append("·");
        } else {
          attrStrBuilder.append(infoBean.getAttr_list().get(i).getName());
        }
      }
      mCharacteristicServiceTv.setText(attrStrBuilder.toString());
    } else {
      mCharacteristicServiceTv.setText("暂无");
    }
    //案例
    mCasesCountTv.setText("共" + infoBean.getCase_number() + "个");
    // Cases are added to the list the adapter already holds, and the adapter is then told to
    // refresh.
    mCasesList.addAll(bean.getInfo().getCases());
    mCasesAdapter.notifyDataSetChanged();
    //评论
    mEvaluateTitleCountTv.setText("评价(" + infoBean.getComment_number() + ")");
    // comment_number must parse as a decimal integer, or parseInt throws NumberFormatException. A
    // count of zero or less hides the rate image and the view-all button and shows the empty text
    // instead.
    if (Integer.parseInt(infoBean.getComment_number()) <= 0) {
      mFavorableRateTv.setText("0");
      mFavorableRateImg.setVisibility(View.GONE);
      mViewAllEvaluateBtn.setVisibility(View.GONE);
      mViewNullEvaluateTv.setVisibility(View.VISIBLE);
    } else {
      mFavorableRateTv.setText(infoBean.getScore());
      mFavorableRateImg.setVisibility(View.VISIBLE);
      mViewAllEvaluateBtn.setVisibility(View.VISIBLE);
      mViewNullEvaluateTv.setVisibility(View.GONE);
    }
    if (CheckUtil.isListNotEmpty(infoBean.getComment())) {
      mEvaluateLayout.setVisibility(View.VISIBLE);
      // Only the first comment is shown on this page.
      DecorationCompanyDetailsBean.InfoBean.CommentBean commentBean = infoBean.getComment().get(0);
      GlideUtil.loadImg(DecorationCompanyDetailsActivity.this, commentBean.getAvatar(), mEvaluateAvatarIv, R.mipmap.information_head);
      mEvaluateNameTv.setText(commentBean.getNickname());
      mEvaluateTimeTv.setText(commentBean.getAdd_time());
      // The comment's score string is parsed as the star count and has the same decimal integer
      // requirement.
      mEvaluateStarbar.setStarCount(Integer.parseInt(commentBean.getScore()));
      mEvaluateContentTv.setText(commentBean.getContent());
      if (CheckUtil.isListNotEmpty(commentBean.getImages())) {
        // At most three images go into the grid; with five images, only indices 0 to 2 are added.
        if (commentBean.getImages().size() > 3) {
          for (int i = 0; i < 3; i++) {
            mEvaluateImgList.add(commentBean.getImages().get(i));
          }
        } else {
          mEvaluateImgList.addAll(commentBean.getImages());
        }
      }
      // The full image list is filled after the refresh call. The adapter binds on a later layout
      // pass on the main thread, so the "+N" check in convert already sees the full count.
      mEvaluateImgAdapter.notifyDataSetChanged();
      if (CheckUtil.isListNotEmpty(commentBean.getImages())) {
        mCommentImgList.addAll(commentBean.getImages());
      }
    } else {
      mEvaluateLayout.setVisibility(View.GONE);
    }
    //承接类型
    mTypesOfUndertakingTv.setText(infoBean.getAccept_type());
    //承接价格
    mUndertakePriceTv.setText(infoBean.getAccept_price());
    //服务区域
    mServiceAreaTv.setText(infoBean.getService_area());
    //标题
    mTitleTv.setText(infoBean.getName());
    //收藏
    mCollectionCbx.setChecked(infoBean.getIs_collect() == 1);
    // The checkbox and mCollect are set from the same is_collect value so they start in agreement.
    mCollect = infoBean.getIs_collect() == 1;
    // mAttrList is always replaced with a new list, empty when there are no services, so the
    // dialog shows its toast rather than receiving null.
    mAttrList = new ArrayList<>();
    if (CheckUtil.isListNotEmpty(infoBean.getAttr_list())){
      mAttrList.addAll(infoBean.getAttr_list());
    }
    //地址
    endLongitude = infoBean.getLongitude();
    endLatitude = infoBean.getLatitude();
    endAddress = infoBean.getAddress();
    // 其他参数
    mCompanyTel = infoBean.getContact_number();
    mId = infoBean.getId();
    mMerchantId = infoBean.getMerchant_id();
    // The phone number, merchant id and ids are stored for the click handler, which reads them on
    // later taps.
    mStoreId = infoBean.getId();
  }

  @Override
  public void BookingSuc(JsonElement bean) {
    mFreeBookingDialog.dismissDialog();
    ToastUtil.success("提交成功", "我们将尽快为您回电");
  }

  @Override
  public void AddCollectionSuc(JsonElement bean) {
    ToastUtil.success("收藏成功");
    // The checkbox and the flag change together on success, so the next tap sends a cancel.
    mCollectionCbx.setChecked(true);
    mCollect = true;
  }

  @Override
  public void CancelCollectionSuc(JsonElement bean) {
    ToastUtil.success("已取消收藏");
    // After a successful cancel both are cleared, so the next tap sends an add.
    mCollectionCbx.setChecked(false);
    mCollect = false;
  }

  @Override
  public void onStart() {
    super.onStart();
    // The banner's auto-play timer runs only while the activity is started, and onStop stops it.
    mBanner.startImageTimerTask();
  }

  @Override
  public void onStop() {
    super.onStop();
    mBanner.stopImageTimerTask();
  }
}
