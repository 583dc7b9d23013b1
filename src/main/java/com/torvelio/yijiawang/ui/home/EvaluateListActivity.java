/*
 * Shows a company's paged list of reviews, with a single-choice tag row for all, good, middling
 * and bad reviews and their counts. The company id comes from the launching intent's "id" extra.
 * requestData sends it with the current filter type and page to the presenter, whose success
 * callback goes through setData. setData merges the page into the shared list, appends a "theEnd"
 * marker row once every item has loaded, and rebuilds the filter tags from the counts in the
 * response. Choosing a different tag stores its index as the filter type, resets paging and
 * requests again.
 */
package com.torvelio.yijiawang.ui.home;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.adapter.CommonTheEndAdapter;
import com.torvelio.yijiawang.ui.home.bean.EvaluateListBean;
import com.torvelio.yijiawang.ui.home.mvp.EvaluateListPresenter;
import com.torvelio.yijiawang.ui.home.mvp.EvaluateListView;
import com.torvelio.yijiawang.util.BrowsePicturesUtil;
import com.torvelio.yijiawang.widget.RoundAngleFrameLayout;
import com.torvelio.yijiawang.widget.StarBarLayout;
import com.torvelio.yijiawang.widget.flowlayout.FlowLayout;
import com.torvelio.yijiawang.widget.flowlayout.TagAdapter;
import com.torvelio.yijiawang.widget.flowlayout.TagFlowLayout;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.divider.GridDivider;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.rv.RvUtil;
import com.yang.base.utils.system.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查看评价列表
 */
@BindLayoutRes(R.layout.act_evaluate_list)
public class EvaluateListActivity extends BaseActivity<EvaluateListPresenter> implements EvaluateListView {

    @BindView(R.id.mPullRefreshView)
    RecyclerView mRecycler;
    @BindView(R.id.evaluate_flowlayout)
    TagFlowLayout mTagFlowLayout;

    /**
     * mList is the adapter's backing list; setData changes it in place and then notifies the
     * adapter.
     */
    private CommonTheEndAdapter<EvaluateListBean.ListBean> mAdapter;
    private List<EvaluateListBean.ListBean> mList;
    private GridDivider mGridDivider;
    private List<String> mScreenList;
    private TagAdapter<String> mScreenTagAdapter;

    private String mCompanyId;

    /**
     * The tag index is used directly as this type, so tag order must match these codes.
     */
    private int type = 0; // 全部：0  好评：1  中评：2  差评：3
    /**
     * The index of the selected tag. It lets rebuilt tag adapters keep the selection and makes a
     * tap on the already selected tag do nothing.
     */
    private int defaultPosition = 0;
    /**
     * Side length in pixels of each review thumbnail, computed once in initRvAdapter.
     */
    private int mItemImageSize = 0;

    @Override
    public EvaluateListPresenter initPresenter() {
        return new EvaluateListPresenter(this);
    }

    @Override
    public void initView() {
        // Without extras there is no company id, so the screen shows a toast and closes.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCompanyId = bundle.getString("id");
            setTitleBar("评价");
            mScreenList = new ArrayList<>();
            initRefresh();
            initRvAdapter();
        } else {
            showToast("初始化失败，请稍后重试");
            finish();
        }
    }

    @Override
    public void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", mCompanyId);
        map.put("type", type + "");
        // Page and page size come from the base class paging state, which resetPage restarts.
        map.put("page", getPage());
        map.put("pagesize", getPageSize());
        getPresenter().getAllComments(map);
    }

    @Override
    public void EvaluateListSuc(EvaluateListBean bean) {
        setData(bean);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
        // Passes the current row count to the base class so it can decide how to show the failure.
        failureAfter(mAdapter.getItemCount());
    }

    // ============================  筛选标签 ============================

    private String[] mArray = new String[]{"全部(0)", "好评(0)", "中评(0)", "差评(0)"};

    private void initFlowAdapter(List<String> mSList) {
        for (int i = 0; i < mArray.length; i++) {
            mScreenList.add(mArray[i]);
        }
        // After this, mScreenList holds exactly the four labels from mSList, in order.
        mScreenList.clear();
        mScreenList.addAll(mSList);
        // A new tag adapter is built each time a page arrives, so the counts shown follow the
        // latest response.
        mScreenTagAdapter = new TagAdapter<String>(mScreenList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(EvaluateListActivity.this).
                        inflate(R.layout.tagflowlayout_evaluate_screen_tv, mTagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        // Keeps the current filter highlighted on the rebuilt tags.
        mScreenTagAdapter.setSelectedList(defaultPosition);
        mTagFlowLayout.setMaxSelectCount(1);
        mTagFlowLayout.setAdapter(mScreenTagAdapter);
        mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                mScreenTagAdapter.setSelectedList(position);
                // Tapping the tag that is already selected only marks it again, without reloading.
                if (defaultPosition != position) {
                    defaultPosition = position;
                    // Changing the filter restarts the list: resetPage runs before requestData.
                    type = position;
                    // 请求数据
                    resetPage();
                    requestData();
                }
                return true;
            }
        });
    }


    // ============================  rv ============================

    /**
     * 初始化评价列表
     */
    public void initRvAdapter() {
        setEmptyLayoutText("暂无评价");

        mGridDivider = new GridDivider(10);
        mList = new ArrayList<>();
        // Three thumbnails per row, with 40dp taken from the screen width. For example, a 1080px
        // screen at 3x density gives (1080 - 120) / 3 = 320px.
        mItemImageSize = (DensityUtil.getMobileWidth(this) - DensityUtil.dp2px(40)) / 3;
        mAdapter = new CommonTheEndAdapter<EvaluateListBean.ListBean>(this, mList, R.layout.act_evaluate_list_item) {

            @Override
            public void convert(ViewHolder holder, EvaluateListBean.ListBean item, int position) {
                // Each review row gets its own nested grid of images, set up again on every bind.
                RecyclerView mImageRecyclerView = holder.getView(R.id.item_evaluate_img_rv);
                if (CheckUtil.isListNotEmpty(item.getImages())) {
                    mImageRecyclerView.setVisibility(View.VISIBLE);
                    initChildRv(mImageRecyclerView, item.getImages());
                } else {
                    mImageRecyclerView.setVisibility(View.GONE);
                }
                holder.loadImage(EvaluateListActivity.this, item.getAvatar(), R.id.item_evaluate_head_iv, R.mipmap.information_head);
                holder.setText(R.id.item_evaluate_name_tv, item.getNickname());
                holder.setText(R.id.item_evaluate_time_tv, item.getAdd_time());
                StarBarLayout starBar = holder.getView(R.id.item_evaluate_user_starbar);
                // 设置服务评分
                starBar.setStarCount(!CheckUtil.isEmpty(item.getScore()) ? Integer.valueOf(item.getScore()) : 0);
                holder.setText(R.id.item_evaluate_content_tv, item.getContent());
            }
        };
        mRecycler.setAdapter(mAdapter);
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Shows at most three thumbnails. With more images, the third cell gets an overlay with the
     * hidden count: 5 images show the first three, and the last one reads "+2".
     */
    private void initChildRv(RecyclerView mImageRecyclerView, final List<String> imgList) {
        if (CheckUtil.isListNotEmpty(imgList)) {
            mImageRecyclerView.setVisibility(View.VISIBLE);
            List<String> mImageList = new ArrayList<>();

            if (imgList.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    mImageList.add(imgList.get(i));
                }
            } else {
                for (int i = 0; i < imgList.size(); i++) {
                    mImageList.add(imgList.get(i));
                }
            }

            CommonAdapter<String> mImageAdapter = new CommonAdapter<String>(this, mImageList, R.layout.act_evaluate_list_item_image) {

                @Override
                public void convert(ViewHolder mHolder, String item, int position) {
                    RoundAngleFrameLayout mImageLayout = mHolder.getView(R.id.item_gv_evaluate_image_layout);
                    ImageView mImageView = mHolder.getView(R.id.item_gv_evaluate_image_iv);
                    mImageLayout.setLayoutParams(new ViewGroup.LayoutParams(mItemImageSize, mItemImageSize));
                    // The overlay applies only when the list was cut down to three and this is the
                    // last visible cell.
                    if ((imgList.size() > 3) && (mImageList.size() == 3)) {
                        if (position == (mImageList.size() - 1)) {
                            View mBgView = mHolder.getView(R.id.item_gv_evaluate_count_bg_view);
                            TextView mCountTv = mHolder.getView(R.id.item_gv_evaluate_count_tv);
                            mBgView.setVisibility(View.VISIBLE);
                            mCountTv.setVisibility(View.VISIBLE);
                            mCountTv.setText("+" + (imgList.size() - 3));
                        }
                    }
                    mHolder.loadImage(EvaluateListActivity.this, item, mImageView);
                }
            };
            RvUtil.setItemDecoration(mImageRecyclerView, mGridDivider);
            mImageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            mImageRecyclerView.setAdapter(mImageAdapter);
            mImageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                    // The full image list is opened, not the cut-down one, and the tapped index
                    // 0–2 points to the same image in both.
                    BrowsePicturesUtil.showPictures(EvaluateListActivity.this, imgList, position);
                }
            });
        }
    }

    private void setData(EvaluateListBean mBean) {
        if (mBean != null) {
            // On a refresh, old rows are dropped before this page is added; otherwise the page is
            // appended.
            if (isRefresh()) {
                mList.clear();
            }

            if (CheckUtil.isListNotEmpty(mBean.getList())) {
                mList.addAll(mBean.getList());

                // 全部加载完时添加结束标记
                if (Integer.parseInt(mBean.getPageCount()) == mList.size()) {
                    EvaluateListBean.ListBean resultBean = new EvaluateListBean.ListBean();
                    resultBean.setStyleMode("theEnd");
                    mList.add(resultBean);
                }
            }
            mAdapter.notifyDataSetChanged();

            List<String> mSList = new ArrayList<>();
            // Each count is wrapped into its tag label, so "12" becomes "全部(12)".
            String mAll = mBean.getAll_number(); // "全部(0)"
            String mGoodNum = mBean.getGood_number();//"好评(0)"
            String mNormal = mBean.getMid_number();//"中评(0)"
            String mBad = mBean.getBad_number();//"差评(0)"
            mSList.add("全部(" + mAll + ")");
            mSList.add("好评(" + mGoodNum + ")");
            mSList.add("中评(" + mNormal + ")");
            mSList.add("差评(" + mBad + ")");

            // init adapter
            initFlowAdapter(mSList);
        }
        // This runs even when the response is null. The count passed on includes any end marker
        // row.
        successAfter(mAdapter.getItemCount());
    }
}
