/*
 * A search screen that first loads hot and history keywords into two tag flow layouts. A typed or
 * tapped keyword is then sent to the presenter together with the device coordinates. The results
 * fill a list of company cards, each with a nested three-column image grid. The presenter
 * callbacks (SearchSuc, SearchResultSuc, cleanSearchHistorySuc) change the shared lists mHotList,
 * mHistoryList and mList in place, then refresh the adapters and layout visibility. They use the
 * adapters built in initView, so they depend on initView having run first. Coordinates are cached
 * with a timestamp and reused for two minutes.
 */
package com.torvelio.yijiawang.ui.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.home.bean.SearchBean;
import com.torvelio.yijiawang.ui.home.bean.SearchResultBean;
import com.torvelio.yijiawang.ui.home.mvp.SearchPresenter;
import com.torvelio.yijiawang.ui.home.mvp.SearchView;
import com.torvelio.yijiawang.util.UserBiz;
import com.torvelio.yijiawang.util.map.LocationBean;
import com.torvelio.yijiawang.util.map.LocationUtil;
import com.torvelio.yijiawang.widget.flowlayout.FlowLayout;
import com.torvelio.yijiawang.widget.flowlayout.TagAdapter;
import com.torvelio.yijiawang.widget.flowlayout.TagFlowLayout;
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
import com.yang.base.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@BindLayoutRes(R.layout.act_search)
public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchView {

    @BindView(R.id.search_rv)
    RecyclerView mSearchRv;
    @BindView(R.id.search_history_layout)
    RelativeLayout mHistoryLayout;
    @BindView(R.id.mLinearEmpty)
    LinearLayout mMLinearEmpty;
    @BindView(R.id.search_listview_layout)
    LinearLayout mSearchListviewLayout;


    private CommonAdapter<SearchResultBean.ListBean> mCommonAdapter;
    private GridDivider mGridDivider;
    /**
     * This list is replaced in initCommonAdapter before the adapter is built over it. From then
     * on, code must clear and add to mList rather than reassign it, or the adapter will show a
     * stale list.
     */
    private List<SearchResultBean.ListBean> mList = new ArrayList<>();
    private PromptDialog mCleanDialog;


    @BindView(R.id.search_edit_et)
    EditText mSearchEdit;
    @BindView(R.id.search_confirm_tv)
    TextView mSearchTv;
    @BindView(R.id.search_clean_ibtn)
    ImageButton mCleanTextIbtn;
    @BindView(R.id.search_title_layout)
    LinearLayout mSearchTitleLayout;
    @BindView(R.id.search_hot_flowlayout)
    TagFlowLayout mHotFlowlayout;
    @BindView(R.id.search_history_flowlayout)
    TagFlowLayout mHistoryFlowlayout;
    private TagAdapter<String> mHotTagAdapter;
    private TagAdapter<String> mHistoryTagAdapter;
    /**
     * Each tag adapter is built over one of these list instances, so updates clear and refill them
     * in place.
     */
    private List<String> mHotList;
    private List<String> mHistoryList;

    private String[] mHotStr = {"翻建改造类", "装修队", "家具类", "软装类", "施工监理"};

    private String[] mHistoryStr = {"翻建改造类", "装修队", "家具类", "软装类", "施工监理"};

    /**
     * lat and lng hold the last successful fix as strings. A lastLocationTime of 0 makes the first
     * search always request a new location.
     */
    private String lat;
    private String lng;
    private long lastLocationTime = 0;

    @Override
    public SearchPresenter initPresenter() {
        return new SearchPresenter(this);
    }


    @Override
    public void initView() {
        initCommonAdapter();
        initEditListener();
        initHotFlowLayout();
        initHistoryFlowLayout();
    }

    @Override
    public void requestData() {
        // Type "1" is sent on every request. user_id is added only for a logged-in user, and both
        // branches then make the same getSearchInfo call.
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        if (UserBiz.getLoginState()) {
            map.put("user_id", UserBiz.getUserId());
            getPresenter().getSearchInfo(map);
        } else {
            getPresenter().getSearchInfo(map);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }


    public void initEditListener() {
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button and search button follow the raw length. Typing a single space
                // gives length 1, so search is enabled, while the trimmed check below still clears
                // the results.
                mCleanTextIbtn.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                mSearchTv.setTextColor(getResources().getColor(s.length() > 0 ? R.color.theme_color : R.color.transparent_theme_color));
                mSearchTv.setEnabled(s.length() > 0);

                // Emptying the field hides the results panel, which setLayoutStatus shows again
                // after the next search.
                if (mSearchListviewLayout.getVisibility() == View.VISIBLE && s.length() == 0) {
                    mSearchListviewLayout.setVisibility(View.GONE);
                }
                // Whitespace-only text counts as empty here: the result list is cleared and the
                // list redrawn.
                if (s.toString().trim().length() == 0){
                    mList.clear();
                    mCommonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.search_confirm_tv, R.id.search_clean_ibtn, R.id.search_back_ibtn, R.id.search_history_delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_history_delete_tv:
                initCleanDialog();
                break;
            case R.id.search_back_ibtn:
                finish();
                break;
            case R.id.search_clean_ibtn:
                // setText("") fires afterTextChanged, which already clears mList and notifies the
                // adapter; the clear that follows runs without its own notify.
                mSearchEdit.setText("");
                mList.clear();
                break;
            case R.id.search_confirm_tv:
                doSearchPost();
                break;
        }
    }

    // 热门搜索
    public void initHotFlowLayout() {
        mHotList = new ArrayList<String>();
        mHotTagAdapter = new TagAdapter<String>(mHotList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflating with attachToRoot false lets the flow layout add the returned view
                // itself.
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.tagflowlayout_search_tv, mHotFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mHotFlowlayout.setAdapter(mHotTagAdapter);
        mHotFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes mHotList because the adapter was built over that same list.
                onFlowClick(mHotList.get(position));
                return true;
            }
        });
    }

    // 历史搜索
    public void initHistoryFlowLayout() {
        mHistoryList = new ArrayList<String>();
        mHistoryTagAdapter = new TagAdapter<String>(mHistoryList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.tagflowlayout_search_tv, mHistoryFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mHistoryFlowlayout.setAdapter(mHistoryTagAdapter);
        mHistoryFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                onFlowClick(mHistoryList.get(position));
                return true;
            }
        });
    }

    public void onFlowClick(String string) {
        // setText fires the text watcher, which enables the search button. The cursor is then
        // moved to the end before searching.
        mSearchEdit.setText(string);
        mSearchEdit.setSelection(string.length());
        doSearchPost();
    }

    /**
     * 检查历史记录数据
     */
    public void checkHistoryList() {
        // History is refreshed and shown only while there are no results. Its layout stays hidden
        // when mHistoryList is empty.
        if (mList.size() == 0) {
            mHistoryTagAdapter.notifyDataChanged();
            mHistoryLayout.setVisibility(mHistoryList.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 请求搜索接口
     */
    public void doSearchPost() {

        // The trimmed text is captured as final so the location callback can use it later.
        final String searchContant = mSearchEdit.getText().toString().trim();

        // 2分钟（120秒）内不重新定位
        long newTime = System.currentTimeMillis();
        // With lastLocationTime 0, newTime - 0 far exceeds 120000 ms, so a new location is
        // requested. If the last fix was 90000 ms ago and lat/lng are set, the cached values are
        // used instead.
        boolean mustUpdate = newTime - lastLocationTime > 2 * 60 * 1000;
        boolean hasLatLon = !CheckUtil.isEmpty(lng) && !CheckUtil.isEmpty(lat);

        if (!mustUpdate && hasLatLon) {
            Map<String, String> map = new HashMap<>();
            if (UserBiz.getLoginState()) {
                map.put("user_id", UserBiz.getUserId());
            }
            map.put("title", searchContant);
            map.put("latitude", lat);
            map.put("longitude", lng);
            getPresenter().getSearchResult(map);
        } else {
            // On success, the fix and its time are stored so searches in the next two minutes skip
            // locating, and then the same request is sent. On error, a toast is shown and
            // failureAfter receives the current result count.
            new LocationUtil(mContext, new LocationUtil.OnLocationListener() {
                @Override
                public void onSuccess(LocationBean location) {
                    lat = location.getLatitude() + "";
                    lng = location.getLongitude() + "";
                    lastLocationTime = System.currentTimeMillis();
                    Map<String, String> map = new HashMap<>();
                    if (UserBiz.getLoginState()) {
                        map.put("user_id", UserBiz.getUserId());
                    }
                    map.put("title", searchContant);
                    map.put("latitude", lat);
                    map.put("longitude", lng);
                    getPresenter().getSearchResult(map);
                }

                @Override
                public void onError(String error) {
                    ToastUtil.error(error);
                    failureAfter(mCommonAdapter.getItemCount());
                }
            });
        }

    }

    /**
     * 设置结果、空布局和历史布局的显示状态
     */
    private void setLayoutStatus() {
        // Shows the results panel, then shows the empty view only when mList has no items, and
        // shows the history section only when mHistoryList has entries.
        if (mSearchListviewLayout.getVisibility() == View.GONE) {
            mSearchListviewLayout.setVisibility(View.VISIBLE);
        }
        mMLinearEmpty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE); // 空布局
        mHistoryLayout.setVisibility(mHistoryList.size() == 0 ? View.GONE : View.VISIBLE); // 历史搜索和删除布局
    }


    public void initCommonAdapter() {
        // One divider instance is shared by every nested image grid.
        mGridDivider = new GridDivider(10f);
        mList = new ArrayList<SearchResultBean.ListBean>();
        mCommonAdapter = new CommonAdapter<SearchResultBean.ListBean>(this, mList, R.layout.item_common_company_layout) {
            @Override
            public void convert(ViewHolder holder, SearchResultBean.ListBean item, int position) {
                holder.loadImage(SearchActivity.this, item.getLogo(), R.id.item_common_company_avatar_iv);
                holder.setText(R.id.item_common_company_title_tv, item.getName());
                holder.setText(R.id.item_common_company_distance_tv, item.getDistance());
                // Combines case count and score into one line, e.g. "案例：12  |  好评度：4.8".
                holder.setText(R.id.item_common_company_information_tv, "案例：" + item.getCase_number() + "  |  好评度：" + item.getScore());
                RecyclerView imgRv = holder.getView(R.id.item_common_company_photo_rv);
                // Each card rebinds its nested grid with a new child adapter every time it is
                // bound.
                initChildImageRv(imgRv, item.getImages(), item.getId());
            }
        };
        mSearchRv.setLayoutManager(new LinearLayoutManager(this));
        mSearchRv.setAdapter(mCommonAdapter);
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                Bundle bundle = new Bundle();
                // position indexes mList, the same list the adapter shows, so it maps to the
                // tapped company.
                bundle.putString("id", mList.get(position).getId());
                gotoActivity(DecorationCompanyDetailsActivity.class, bundle);
            }
        });
    }

    /*
     * @param childRv 子Recyclerview
     * @param list 子Item 子适配器 数据列表
     */
    private void initChildImageRv(RecyclerView childRv, List<String> list, final String id) {
        // Items without images detach any recycled child adapter and return here.
        if (CheckUtil.isListEmpty(list)) {
            childRv.setAdapter(null);
            return;
        }
        CommonAdapter<String> childAdapter = new CommonAdapter<String>(this, list, R.layout.item_common_img_layout) {
            @Override
            public void convert(ViewHolder holder, String item, int position) {
                ImageView imageView = holder.getView(R.id.item_common_img_iv);
                // Each image is a square one third of the screen width minus 60dp. For a 1080px
                // screen where dp2px(60) is 180px: (1080 - 180) / 3 = 300px per side.
                int imgSize = (DensityUtil.getMobileWidth(SearchActivity.this) - DensityUtil.dp2px(60)) / 3;
                imageView.setLayoutParams(new FrameLayout.LayoutParams(imgSize, imgSize));
                GlideUtil.loadImg(SearchActivity.this, item, imageView, R.mipmap.default_image);
            }
        };
        RvUtil.setItemDecoration(childRv, mGridDivider);
        childRv.setLayoutManager(new GridLayoutManager(this, 3));
        childRv.setAdapter(childAdapter);
        RvUtil.solveNestQuestion(childRv);// 解决嵌套滚动
        childAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                Bundle bundle = new Bundle();
                // Tapping any image opens the detail page of the parent company, whose id the
                // listener captured.
                bundle.putString("id", id);
                gotoActivity(DecorationCompanyDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * 清除 提示框
     */

    private void initCleanDialog() {
        // The dialog and its listener are created on first use only, then reused by every later
        // tap.
        if (mCleanDialog == null) {
            mCleanDialog = new PromptDialog(mContext, "确定清除历史记录吗？");
            mCleanDialog.setBtnTextColor(getResources().getColor(R.color.gray1), getResources().getColor(R.color.theme_color));
            mCleanDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    // The server request goes out only for a logged-in user. The local history is
                    // cleared later, in cleanSearchHistorySuc, once that request succeeds.
                    if (UserBiz.getLoginState()) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("type", "1");
                        map.put("user_id", UserBiz.getUserId());
                        getPresenter().cleanSearchHistory(map);
                    } else {
                        showToast("用户未登录");
                    }

                }
            });
        }
        mCleanDialog.show();
    }

    @Override
    public void SearchSuc(SearchBean bean) {
        // Both lists are cleared and refilled in place. A null or empty list from the server
        // leaves the matching list empty.
        mHotList.clear();
        if (CheckUtil.isListNotEmpty(bean.getSearch_hot())) {
            for (String keyword : bean.getSearch_hot()) {
                mHotList.add(keyword);
            }
        }
        mHistoryList.clear();
        if (CheckUtil.isListNotEmpty(bean.getSearch_history())) {
            for (String keyword : bean.getSearch_history()) {
                mHistoryList.add(keyword);
            }
        }
        // Both tag views are redrawn before checkHistoryList decides whether the history section
        // is visible.
        mHotTagAdapter.notifyDataChanged();
        mHistoryTagAdapter.notifyDataChanged();
        checkHistoryList();
    }

    @Override
    public void SearchResultSuc(SearchResultBean bean) {
        // The results replace the previous list entirely. An empty or missing list leaves it
        // empty, so setLayoutStatus shows the empty view.
        mList.clear();
        if (CheckUtil.isListNotEmpty(bean.getList())) {
            mList.addAll(bean.getList());
        }
        mCommonAdapter.notifyDataSetChanged();
        setLayoutStatus();
        // Hot and history keywords are requested again after every successful search, so the tags
        // are reloaded.
        requestData();

    }

    @Override
    public void cleanSearchHistorySuc(JsonElement bean) {
        // Local history is cleared only after the server confirms. checkHistoryList then hides the
        // section if no results are showing.
        mHistoryList.clear();
        mHistoryTagAdapter.notifyDataChanged();
        checkHistoryList();
        ToastUtil.success("清除成功");
    }
}
