/*
 * Shows a shopping home screen with three parts: an ad banner, a four-column category grid ending
 * in an "all categories" cell, and a two-column goods grid that loads page by page. initView
 * creates the lists and adapters that SelfPurchaseSuc fills, so it must run before any response
 * arrives. requestData sends the login user id, the page and the stored city id to the presenter,
 * which answers through SelfPurchaseSuc or showErrorMsg. On a refresh the banner and categories
 * are replaced and the goods list restarts; on later pages goods are only appended. onStart and
 * onStop start and stop the banner's timer.
 */
package com.torvelio.yijiawang.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseBean;
import com.torvelio.yijiawang.ui.home.mvp.SelfPurchasePresenter;
import com.torvelio.yijiawang.ui.home.mvp.SelfPurchaseView;
import com.torvelio.yijiawang.ui.login.LoginActivity;
import com.torvelio.yijiawang.util.BrowsePicturesUtil;
import com.torvelio.yijiawang.util.CallPhoneUtil;
import com.torvelio.yijiawang.util.SpanBuilder;
import com.torvelio.yijiawang.util.UserBiz;
import com.torvelio.yijiawang.widget.lbanners.LMBanners;
import com.torvelio.yijiawang.widget.lbanners.adapter.LBaseAdapter;
import com.torvelio.yijiawang.widget.lbanners.transformer.TransitionEffect;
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
import com.yang.base.utils.system.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@BindLayoutRes(R.layout.act_self_purchase)
public class SelfPurchaseActivity extends BaseActivity<SelfPurchasePresenter> implements SelfPurchaseView {

    @BindView(R.id.self_purchase_banner)
    LMBanners mBanner;
    @BindView(R.id.mSelfPurchaseTypeRv)
    RecyclerView mSelfPurchaseTypeRv;
    @BindView(R.id.mPullRefreshView)
    RecyclerView mMPullRefreshView;
    @BindView(R.id.self_purchase_message)
    ImageView mMessageIv;
    /**
     * Image URLs of the current ads, shared by the banner adapter and its click handler; only a
     * refresh that passes the JSON check rewrites it.
     */
    private List<String> mBannerList;
    private List<SelfPurchaseBean.CategoryBean> mSelfPurchaseTypeList;
    private CommonAdapter<SelfPurchaseBean.CategoryBean> mSelfPurchaseTypeAdapter;
    private List<SelfPurchaseBean.ListBean> mList;
    private CommonAdapter<SelfPurchaseBean.ListBean> mCommonAdapter;
    /**
     * Side length in pixels of each goods image, set once in initRv and applied to every bound
     * cell.
     */
    private int mRvImgSize;
    /**
     * Side length in pixels of each category icon, set once in initTypeRv.
     */
    private int mRvTypeImgSize;
    private GridDivider mGridDivider;
    /**
     * Phone number from the latest successful response; it stays null until the first success
     * arrives.
     */
    private String mCustomerServiceTel;

    @Override
    public SelfPurchasePresenter initPresenter() {
        return new SelfPurchasePresenter(this);
    }

    @Override
    public void initView() {
        // Each init call creates the list and adapter fields that later callbacks use, so all four
        // must finish before data is requested or delivered.
        initRefresh();
        initBanner();
        initTypeRv();
        initRv();
    }

    @Override
    public void requestData() {
        Map<String, String> map = new HashMap<>();
        // user_id is sent only when logged in; a guest request carries just page and city_id.
        if (UserBiz.getLoginState())
            map.put("user_id",UserBiz.getUserId());
        map.put("page",getPage());
        // city_id falls back to the empty string when none has been stored.
        map.put("city_id", (String) SPUtil.get("city_id",""));
        getPresenter().getSelfPurchaseIndex(map);
    }

    @Override
    public void SelfPurchaseSuc(SelfPurchaseBean bean) {
        // The banner and categories change only on a refresh; later pages leave them as they are.
        if (isRefresh()) {
            // Serializes the response's ad list and the current URL list with Gson, and rebuilds
            // the banner only when the two texts differ.
            if (!new Gson().toJson(bean.getAd()).equals(new Gson().toJson(mBannerList))) {
                mBannerList.clear();
                if (CheckUtil.isListNotEmpty(bean.getAd())) {
                    for (int i = 0; i < bean.getAd().size(); i++) {
                        mBannerList.add((bean.getAd().get(i)).getImage());
                    }
                }
                setBanner();
            }

            // The goods list is cleared only here, so each page after a refresh adds to what is
            // already shown.
            mList.clear();
            mSelfPurchaseTypeList.clear();
            // The extra entry is added only when the server sends at least one category; for
            // example, three categories give four cells, the last one reading 全部分类.
            if (CheckUtil.isListNotEmpty(bean.getCategory())) {
                mSelfPurchaseTypeList.addAll(bean.getCategory());
                // "-1" marks the trailing "all categories" entry
                SelfPurchaseBean.CategoryBean categoryBean = new SelfPurchaseBean.CategoryBean();
                categoryBean.setId("-1");
                categoryBean.setName("全部分类");
                mSelfPurchaseTypeList.add(categoryBean);
                mSelfPurchaseTypeAdapter.notifyDataSetChanged();
            }
        }

        if (CheckUtil.isListNotEmpty(bean.getList())) {
            mList.addAll(bean.getList());
        }

        // successAfter receives the total row count; for example, ten rows appended to an existing
        // ten give 20.
        mCommonAdapter.notifyDataSetChanged();
        successAfter(mCommonAdapter.getItemCount());
        // Overwritten by every successful response, later pages included.
        mCustomerServiceTel = bean.getTel();
        // A message count above zero selects the icon marked with a dot; zero or less selects the
        // plain icon.
        if (bean.getMessage() > 0) {
            mMessageIv.setImageResource(R.mipmap.home_top_message_have);
        } else {
            mMessageIv.setImageResource(R.mipmap.home_top_message);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
        // The lists stay as they were on failure; only the current row count is reported.
        failureAfter(mCommonAdapter.getItemCount());
    }

    @OnClick({ R.id.self_purchase_back_ibtn, R.id.self_purchase_customer_service, R.id.self_purchase_message, R.id.self_purchase_search_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.self_purchase_back_ibtn:
                finish();
                break;
            case R.id.self_purchase_customer_service:
                // Passes the number from the last response, which is null if no request has
                // succeeded yet.
                CallPhoneUtil.call(SelfPurchaseActivity.this,mCustomerServiceTel);
                break;
            case R.id.self_purchase_message:
                // Messages require a login; a guest is sent to the login screen instead.
                if (UserBiz.getLoginState()) {
                    gotoActivity(MessageActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.self_purchase_search_tv:
                gotoActivity(SelfPurchaseSearchActivity.class);
                break;
            default:
                break;
        }
    }


    private void initBanner() {
        mBannerList = new ArrayList<>();
        int bannerWith = DensityUtil.getMobileWidth(this);
        // The banner is full screen width at a 2.5:1 ratio; a 1080 px wide screen gives 432 px of
        // height.
        int bannerHight = (int) (bannerWith / 2.5f);
        mBanner.setLayoutParams(new LinearLayout.LayoutParams(bannerWith, bannerHight));
    }

    private void setBanner() {
        // Each call installs a fresh adapter over mBannerList, so it reflects that list's contents
        // at the time of the call.
        mBanner.setAdapter(new LBaseAdapter<String>() {


            @Override
            public View getView(LMBanners lBanners, Context context, final int position, String data) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.loadImg(SelfPurchaseActivity.this, data, imageView, R.mipmap.default_image);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the shared URL list into a new ArrayList, then opens the picture
                        // browser at the tapped banner's position.
                        ArrayList<String> imgList = new ArrayList<>();
                        for (int i = 0; i < mBannerList.size(); i++) {
                            imgList.add(mBannerList.get(i));
                        }
                        BrowsePicturesUtil.showPictures(SelfPurchaseActivity.this, imgList, position);
                    }
                });
                return imageView;
            }

        }, mBannerList);
        mBanner.setAutoPlay(true);//设置自动播放
        mBanner.setVertical(false);//设置是否垂直播放
        mBanner.setScrollDurtion(1500);//设置滑动一屏的时间
        mBanner.setCanLoop(true);//设置循环播放
        mBanner.setHoriZontalTransitionEffect(TransitionEffect.Default);//设置切屏效果
        mBanner.setDurtion(3000);//设置播放一屏的时间
        mBanner.showIndicatorLayout();//显示指示点
        mBanner.setIndicatorPosition(LMBanners.IndicaTorPosition.BOTTOM_MID);//设置指示点位置
        mBanner.setSelectIndicatorRes(R.drawable.page_indicator_select);//设置被选中的指示点图片
        mBanner.setUnSelectUnIndicatorRes(R.drawable.page_indicator_unselect);//设置未被选中的指示点图片
        mBanner.clearFocus();
    }

    private void initTypeRv() {
        RequestOptions cacheOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Removes 160 dp of margins from the screen width and splits the rest over four columns;
        // at 1080 px and density 3 this is (1080 − 480) / 4 = 150 px.
        mRvTypeImgSize = (DensityUtil.getMobileWidth(this) - DensityUtil.dp2px(160)) / 4;
        mSelfPurchaseTypeList = new ArrayList<>();
        mSelfPurchaseTypeAdapter = new CommonAdapter<SelfPurchaseBean.CategoryBean>(this, mSelfPurchaseTypeList, R.layout.act_self_purchase_type_item) {
            @Override
            public void convert(ViewHolder holder, SelfPurchaseBean.CategoryBean item, int position) {

                ImageView imageView = holder.getView(R.id.self_purchase_type_img);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(mRvTypeImgSize, mRvTypeImgSize));
                // The synthetic "-1" entry shows a bundled icon; every other category loads its
                // image through Glide with full disk caching.
                if ("-1".equals(item.getId())) {
                    holder.setImageResource(R.id.self_purchase_type_img, R.mipmap.mall_categorize4);
                } else {
                    Glide.with(SelfPurchaseActivity.this)
                            .load(item.getImage())
                            .apply(cacheOptions)
                            .into(imageView);
                }
                holder.setText(R.id.self_purchase_type_tv, item.getName());
            }
        };
        mSelfPurchaseTypeRv.setLayoutManager(new GridLayoutManager(this, 4));
        mSelfPurchaseTypeRv.setAdapter(mSelfPurchaseTypeAdapter);
        RvUtil.solveNestQuestion(mSelfPurchaseTypeRv);
        mSelfPurchaseTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                // The "-1" cell opens the full category list; any other cell passes its id as tid
                // and its name as tname.
                if ("-1".equals(mSelfPurchaseTypeList.get(position).getId())) {
                    gotoActivity(SelfPurchaseALLTypeActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("tid", mSelfPurchaseTypeList.get(position).getId());
                    bundle.putString("tname", mSelfPurchaseTypeList.get(position).getName());
                    gotoActivity(SelfPurchaseTypeActivity.class,bundle);
                }
            }
        });
    }

    private void initRv() {
        // Removes 30 dp of spacing from the screen width and halves the rest; at 1080 px and
        // density 3 this is (1080 − 90) / 2 = 495 px.
        mRvImgSize = (DensityUtil.getMobileWidth(this) - DensityUtil.dp2px(30)) / 2;
        mGridDivider = new GridDivider(10);
        mList = new ArrayList<>();
        mCommonAdapter = new CommonAdapter<SelfPurchaseBean.ListBean>(this, mList, R.layout.act_self_purchase_item) {
            @Override
            public void convert(ViewHolder holder, SelfPurchaseBean.ListBean item, int position) {
                ImageView imageView = holder.getView(R.id.self_purchase_item_img);
                holder.loadImage(SelfPurchaseActivity.this, item.getOriginal_img(), imageView);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(mRvImgSize, mRvImgSize));

                holder.setText(R.id.self_purchase_item_title, item.getGoods_name());
                // Splits the price at its literal dot so the yuan sign and decimal part can be
                // drawn at 0.7 scale; "12.5" shows as ¥12.5, and "12", with no dot, shows as
                // ¥12.00.
                String[] shopPriceArray = item.getShop_price().split("\\.");
                if (shopPriceArray != null) {
                    holder.setText(R.id.self_purchase_item_price, new SpanBuilder()
                            .append("¥").setProportion(0.7f)
                            .append(shopPriceArray[0] + ".")
                            .append(shopPriceArray.length > 1 ? shopPriceArray[1] : "00").setProportion(0.7f)
                            .create());
                }
                // The market price is shown as the server sent it, with no splitting or scaling.
                holder.setText(R.id.self_purchase_item_original_price, "¥ " + item.getMarket_price());
            }
        };
        mMPullRefreshView.addItemDecoration(mGridDivider);
        mMPullRefreshView.setLayoutManager(new GridLayoutManager(this, 2));
        mMPullRefreshView.setAdapter(mCommonAdapter);
        RvUtil.solveNestQuestion(mMPullRefreshView);
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                Bundle bundle = new Bundle();
                // Marks the detail screen as opened from this seller listing and passes the tapped
                // goods id.
                bundle.putBoolean("isInSeller", true);
                bundle.putString("goods_id",mList.get(position).getId());
                gotoActivity(SelfPurchaseGoodsActivity.class,bundle);
            }
        });
    }




    @Override
    public void onStart() {
        super.onStart();
        // Restarts the banner's auto-play timer that onStop stopped.
        mBanner.startImageTimerTask();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops auto-play while the screen is hidden; onStart starts it again.
        mBanner.stopImageTimerTask();
    }

}
