/*
 * Shows one paged list of search results for a keyword passed in the launch extras. The results
 * appear either as a two-column goods grid or as a vertical list of sellers, each seller with a
 * three-column thumbnail grid. initView reads the extras and builds one of the two adapters, then
 * requestData sends the keyword, the page and, when logged in, the user id to the presenter. The
 * presenter answers through SelfPurchaseSearchDataSuc or SelfPurchaseSearchSellerDataSuc, which
 * fill the list that adapter wraps and pass the total count to the base class's paging. The
 * isGoods flag picks the adapter, the request and the error path, so only the matching adapter
 * field is ever set.
 */
package com.torvelio.yijiawang.ui.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.adapter.CommonTheEndAdapter;
import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseSearchDataBean;
import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseSearchSellerDataBean;
import com.torvelio.yijiawang.ui.home.mvp.SelfPurchaseSearchDataPresenter;
import com.torvelio.yijiawang.ui.home.mvp.SelfPurchaseSearchDataView;
import com.torvelio.yijiawang.util.SpanBuilder;
import com.torvelio.yijiawang.util.UserBiz;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Search results for self-purchase goods or sellers.
 */
@BindLayoutRes(R.layout.act_self_purchase_search_data)
public class SelfPurchaseSearchDataActivity extends BaseActivity<SelfPurchaseSearchDataPresenter> implements SelfPurchaseSearchDataView {

    @BindView(R.id.mPullRefreshView)
    RecyclerView mMPullRefreshView;
    @BindView(R.id.search_edit_tv)
    TextView mSearchTv;

    String sName;
    /**
     * Set once in initView and never changed afterwards; it stays false when no extras arrive,
     * which selects seller mode.
     */
    boolean isGoods;


    @Override
    public SelfPurchaseSearchDataPresenter initPresenter() {
        return new SelfPurchaseSearchDataPresenter(this);
    }

    @Override
    public void initView() {

        // Expected extras are "sName", the keyword, and "isGoods", the mode. Without them sName
        // stays null, and that null is both displayed and sent as the title.
        Bundle b = getIntent().getExtras();

        if (b != null) {
            sName = b.getString("sName");
            isGoods = b.getBoolean("isGoods");
        }
        mSearchTv.setText(sName);
        // A 10f grid divider is created here before either list is built; the goods grid adds it
        // to the outer list, and seller mode uses a divider for every thumbnail grid.
        mGridDivider = new GridDivider(10f);

        // Paging setup from the base class runs before the adapters exist, because the later
        // callbacks report counts through it.
        initRefresh();

        if (isGoods) {
            initGoodsRv();
        } else {
            initSellerRv();
        }
    }

    @Override
    public void requestData() {
        // The user_id parameter is added only for a logged-in user. The title and page are always
        // sent, and the page comes from the base class, which tracks refresh and load-more.
        Map<String, String> map = new HashMap<>();
        if (UserBiz.getLoginState()) {
            map.put("user_id", UserBiz.getUserId());
        }

        map.put("title", sName);
        map.put("page", getPage());
        if (isGoods) {

            getPresenter().getSelfPurchaseSearchGoods(map);
        } else {
            getPresenter().getSelfPurchaseSearchSeller(map);
        }
    }

    private CommonAdapter<SelfPurchaseSearchDataBean.ListBean> mGoodsAdapter;
    private GridDivider mGridDivider;
    private int mRvImgSize;
    private List<SelfPurchaseSearchDataBean.ListBean> mGoodsList;

    private void initGoodsRv() {
        // Each goods image is a square half the screen width left after 30dp of spacing. For
        // example, a 1080px screen at 3x density gives (1080 - 90) / 2 = 495px.
        mRvImgSize = (DensityUtil.getMobileWidth(this) - DensityUtil.dp2px(30)) / 2;

        mGoodsList = new ArrayList<>();
        mGoodsAdapter = new CommonAdapter<SelfPurchaseSearchDataBean.ListBean>(this, mGoodsList, R.layout.act_self_purchase_item) {

            @Override
            public void convert(ViewHolder holder, SelfPurchaseSearchDataBean.ListBean goods, int position) {
                ImageView imgView = holder.getView(R.id.self_purchase_item_img);
                holder.loadImage(SelfPurchaseSearchDataActivity.this, goods.getOriginal_img(), imgView);
                // The LinearLayout.LayoutParams type has to match the image's parent in
                // act_self_purchase_item, since Android casts the params to the parent's type
                // during layout.
                imgView.setLayoutParams(new LinearLayout.LayoutParams(mRvImgSize, mRvImgSize));
                holder.setText(R.id.self_purchase_item_title, goods.getGoods_name());
                // The price is split at the decimal point, so "128.50" becomes "128" and "50". The
                // yuan sign and the "50" are drawn at 0.7 scale, and "128." is drawn at full size.
                String[] priceArray = goods.getShop_price().split("\\.");
                if (priceArray != null) {
                    holder.setText(R.id.self_purchase_item_price,
                            new SpanBuilder().append("¥").setProportion(0.7f)
                                    .append(priceArray[0] + ".").append(priceArray[1]).setProportion(0.7f).create());
                }
                holder.setText(R.id.self_purchase_item_original_price, "¥ " + goods.getMarket_price());//原价
            }
        };
        mMPullRefreshView.addItemDecoration(mGridDivider);
        mMPullRefreshView.setLayoutManager(new GridLayoutManager(this, 2));
        mMPullRefreshView.setAdapter(mGoodsAdapter);
        RvUtil.solveNestQuestion(mMPullRefreshView);

        mGoodsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isInSeller", true);
                // The position indexes mGoodsList directly, which holds because the adapter wraps
                // this same list instance.
                bundle.putString("goods_id", mGoodsList.get(position).getId());
                gotoActivity(SelfPurchaseGoodsActivity.class, bundle);
            }
        });
    }

    private CommonTheEndAdapter<SelfPurchaseSearchSellerDataBean.ListBean> mCommonAdapter;

    private List<SelfPurchaseSearchSellerDataBean.ListBean> mList;

    private void initSellerRv() {
        // Seller cards sit on the default background color, while the goods grid keeps the
        // layout's own background.
        mMPullRefreshView.setBackgroundColor(getResources().getColor(R.color.default_bg_color));

        mGridDivider = new GridDivider(10f);
        mList = new ArrayList<>();
        mCommonAdapter = new CommonTheEndAdapter<SelfPurchaseSearchSellerDataBean.ListBean>(this, mList, R.layout.item_self_seller_layout) {
            @Override
            public void convert(ViewHolder holder, final SelfPurchaseSearchSellerDataBean.ListBean searchSellerBean, int position) {
                holder.loadImage(SelfPurchaseSearchDataActivity.this, searchSellerBean.getLogo(), R.id.item_common_company_avatar_iv);
                holder.setText(R.id.item_common_company_title_tv, searchSellerBean.getName());//标题

                RecyclerView childRv = holder.getView(R.id.item_common_company_photo_rv);
                // The thumbnail grid is rebuilt on every bind because row views are recycled
                // across sellers. The seller id is passed in so that thumbnail taps open the right
                // store.
                initChildImageRv(childRv, searchSellerBean.getImages(), searchSellerBean.getId());
            }
        };
        mMPullRefreshView.setLayoutManager(new LinearLayoutManager(SelfPurchaseSearchDataActivity.this));
        mMPullRefreshView.setAdapter(mCommonAdapter);

        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // Tapping a card opens the store details page, keyed by the seller's id.
                bundle.putString("store_id", mList.get(position).getId());
                gotoActivity(SelfPurchaseSellerDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Gives one seller row's nested RecyclerView a new three-column adapter over that seller's
     * image URLs, with a default placeholder while each image loads.
     */
    private void initChildImageRv(RecyclerView childRv, List<String> imgList, final String id) {
        // The thumbnail grid is set up only when the seller has images; else a recycled grid is emptied.
        if (!CheckUtil.isListEmpty(imgList)) {

            CommonAdapter<String> childAdapter = new CommonAdapter<String>(this, imgList, R.layout.item_common_img_layout) {
                @Override
                public void convert(ViewHolder holder, String s, int position) {
                    ImageView imageView = holder.getView(R.id.item_common_img_iv);
                    // Three thumbnails share the screen width left after 60dp of spacing. For
                    // example, 1080px at 3x density gives (1080 - 180) / 3 = 300px each.
                    int imgSize = (DensityUtil.getMobileWidth(SelfPurchaseSearchDataActivity.this) - DensityUtil.dp2px(60)) / 3;
                    imageView.setLayoutParams(new FrameLayout.LayoutParams(imgSize, imgSize));
                    GlideUtil.loadImg(SelfPurchaseSearchDataActivity.this, s, imageView, R.mipmap.default_image);
                }
            };
            // One divider instance is shared by every seller's thumbnail grid.
            RvUtil.setItemDecoration(childRv, mGridDivider);
            childRv.setLayoutManager(new GridLayoutManager(this, 3));
            childRv.setAdapter(childAdapter);
            RvUtil.solveNestQuestion(childRv);

            // Tapping a thumbnail leads to the same store page as tapping the card, using the id
            // captured for this row.
            childAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                    Bundle bundle = new Bundle();
                    bundle.putString("store_id", id);
                    gotoActivity(SelfPurchaseSellerDetailsActivity.class, bundle);
                }
            });
        } else {
            childRv.setAdapter(null);
        }
    }


    /**
     * The back button and the keyword text both just close this screen, so tapping the keyword
     * behaves like back.
     */
    @OnClick({R.id.search_back_ibtn, R.id.search_edit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_back_ibtn:
                finish();
                break;
            case R.id.search_edit_tv:
                finish();
                break;
        }

    }


    @Override
    public void SelfPurchaseSearchDataSuc(SelfPurchaseSearchDataBean bean) {

        // Sets the static flag on SelfPurchaseSearchActivity to note that a goods search returned
        // successfully.
        SelfPurchaseSearchActivity.isSearchSuc = true;
        // A refresh replaces the results and a load-more appends to them. An empty or null page
        // adds nothing, yet the adapter is still notified so the paging state updates.
        if (isRefresh()) {
            mGoodsList.clear();
        }
        if (CheckUtil.isListNotEmpty(bean.getList())) {
            mGoodsList.addAll(bean.getList());
        }
        mGoodsAdapter.notifyDataSetChanged();
        // successAfter receives the total number of items shown, not the size of this page.
        successAfter(mGoodsAdapter.getItemCount());
    }
    @Override
    public void SelfPurchaseSearchSellerDataSuc(SelfPurchaseSearchSellerDataBean bean) {

        // This mirrors the goods callback for sellers: it sets the same flag, clears on refresh,
        // appends the page and reports the total count.
        SelfPurchaseSearchActivity.isSearchSuc = true;
        if (isRefresh()) {
            mList.clear();
        }
        if (CheckUtil.isListNotEmpty(bean.getList())) {
            mList.addAll(bean.getList());
        }
        mCommonAdapter.notifyDataSetChanged();
        successAfter(mCommonAdapter.getItemCount());
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
        // The count comes from whichever adapter this mode built; the other adapter field is still
        // null here.
        if (isGoods) {
            failureAfter(mGoodsAdapter.getItemCount());
        } else {
            failureAfter(mCommonAdapter.getItemCount());
        }
    }
}
