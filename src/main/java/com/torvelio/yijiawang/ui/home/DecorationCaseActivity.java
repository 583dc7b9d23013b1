/*
 * Lists decoration case items in a RecyclerView and opens a detail screen for a tapped item. Items
 * come either for one company id or for the city_id value read from SPUtil. initView reads the
 * extras and builds the list, and requestData sends the page parameters through one of two
 * presenter calls. DecorationCaseSuc or showErrorMsg then update the shared mList and report the
 * adapter's item count to the base class.
 */
package com.torvelio.yijiawang.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.adapter.CommonTheEndAdapter;
import com.torvelio.yijiawang.ui.home.bean.DecorationCaseBean;
import com.torvelio.yijiawang.ui.home.mvp.DecorationCasePresenter;
import com.torvelio.yijiawang.ui.home.mvp.DecorationCaseView;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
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

/**
 * <p/>
 * 装修案例列表
 */
@BindLayoutRes(R.layout.act_decoration_case)
public class DecorationCaseActivity extends BaseActivity<DecorationCasePresenter> implements DecorationCaseView {

    @BindView(R.id.mPullRefreshView)
    RecyclerView mMPullRefreshView;
    /**
     * mList is the same list instance the adapter renders. It is only changed in place, so
     * notifyDataSetChanged picks up the new contents.
     */
    private CommonTheEndAdapter<DecorationCaseBean.ListBean> mCommonAdapter;
    private List<DecorationCaseBean.ListBean> mList;

    /**
     * Image height in pixels, computed once in initRv and applied to every bound row.
     */
    private int mItemImageHight = 0;

    private String mCompanyId;
    /**
     * When true, cases are requested by city instead of by company id.
     */
    private boolean isAll;

    @Override
    public DecorationCasePresenter initPresenter() {
        return new DecorationCasePresenter(this);
    }

    @Override
    public void initView() {

        Bundle bundle = getIntent().getExtras();

        if (null != bundle) {
            // A missing "all" key reads as false, which selects the per-company request.
            try {
                mCompanyId = bundle.getString("id");
                isAll = bundle.getBoolean("all");
            } catch (Exception e) {
                e.printStackTrace();
            }

            setTitleBar("装修案例");
            initRefresh();
            // initRv creates mList and the adapter that the response callbacks use.
            initRv();
        } else {
            showToast("初始化失败，请稍后重试");
            finish();
        }
    }

    @Override
    public void requestData() {
        /**
         * 装修案例
         * @param id   店铺id
         * @param page 第几页
         * @param pagesize 每页多少条
         */
        Map<String, String> map = new HashMap<>();
        map.put("page", getPage());
        map.put("pagesize", getPageSize());

        // Both branches send page and pagesize; only the filter key and the presenter call differ.
        if (!isAll) {
            map.put("id", mCompanyId);
            getPresenter().getCaseList(map);
        } else {
            // A missing city_id is sent as an empty string.
            map.put("city_id", (String) SPUtil.get("city_id", ""));
            getPresenter().getCityCaseList(map);
        }
    }

    @Override
    public void DecorationCaseSuc(DecorationCaseBean bean) {
        // A refresh replaces the list and a later page appends to it. A null or empty page adds
        // nothing but still reports the count.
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
    public void DecorationCaseError(String msg, String code) {

    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
        // On failure the list is not touched, so items already shown stay, and the current count
        // is still reported.
        failureAfter(mCommonAdapter.getItemCount());
    }


    private void initRv() {
        setEmptyLayoutText("暂无案例");

        // A 10dp bottom padding with clipToPadding off lets the last item scroll fully into view
        // instead of stopping short of the padding.
        mMPullRefreshView.setPadding(0, 0, 0, DensityUtil.dp2px(10));
        mMPullRefreshView.setClipToPadding(false);
        // Half the screen width minus 20dp. Example: a width of 1080 px with dp2px(20) = 60 gives
        // (1080 - 60) / 2 = 510 px.
        mItemImageHight = (DensityUtil.getMobileWidth(this) - DensityUtil.dp2px(20)) / 2;

        mList = new ArrayList<>();
        mCommonAdapter = new CommonTheEndAdapter<DecorationCaseBean.ListBean>(this, mList, R.layout.act_decoration_case_item) {
            @Override
            public void convert(ViewHolder holder, DecorationCaseBean.ListBean item, int position) {
                holder.setText(R.id.item_decoration_case_title_tv, item.getTitle());
                holder.setText(R.id.item_decoration_case_subtitle_tv, item.getIntroduction());
                holder.setText(R.id.item_decoration_case_price_tv, "¥ " + item.getDecorate_fare());
                holder.setText(R.id.item_decoration_case_img_count_tv, item.getImgs_num() + "图");

                ImageView bgIv = holder.getView(R.id.item_decoration_case_img);
                GlideUtil.loadImg(DecorationCaseActivity.this, item.getImg(), bgIv, R.mipmap.defaule_image_banner);
                // The cast requires the image's parent in the item layout to be a FrameLayout.
                // Setting the height on every bind keeps recycled rows the same size.
                FrameLayout.LayoutParams bgParams = (FrameLayout.LayoutParams) bgIv.getLayoutParams();
                bgParams.height = mItemImageHight;
                bgIv.setLayoutParams(bgParams);
            }
        };

        mMPullRefreshView.setLayoutManager(new LinearLayoutManager(this));
        mMPullRefreshView.setAdapter(mCommonAdapter);
        RvUtil.solveNestQuestion(mMPullRefreshView);

        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                /** 跳到案例详情页面 */
                Bundle bundle = new Bundle();
                // The detail screen receives only the tapped item's id, under the "id" key.
                bundle.putString("id", mList.get(position).getId());
                gotoActivity(DecorationCaseDetailsActivity.class, bundle);
            }
        });
    }
}
