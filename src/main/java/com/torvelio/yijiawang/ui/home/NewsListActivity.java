/*
 * Shows a paged list of news headlines, each row with a title, a time and an image, and opens a
 * row's url in WebViewActivity when tapped. initView sets the title, the refresh control, the
 * empty layout and the list. requestData sends the current page and page size to the presenter,
 * which answers through NewsListSuc or showErrorMsg. Both callbacks pass the adapter's item count
 * to successAfter or failureAfter in the base class. mList is shared by the adapter and the
 * callbacks, so initRv must have run before any result arrives.
 */
package com.torvelio.yijiawang.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.function.WebViewActivity;
import com.torvelio.yijiawang.ui.home.bean.NewsListBean;
import com.torvelio.yijiawang.ui.home.mvp.NewsListPresenter;
import com.torvelio.yijiawang.ui.home.mvp.NewsListView;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@BindLayoutRes(R.layout.act_news_list)
public class NewsListActivity extends BaseActivity<NewsListPresenter> implements NewsListView {

    @BindView(R.id.mPullRefreshView)
    RecyclerView mMPullRefreshView;
    /**
     * The adapter holds this same list object, so changes to it appear on screen only after
     * notifyDataSetChanged.
     */
    private List<NewsListBean.ListBean> mList;
    private CommonAdapter<NewsListBean.ListBean> mCommonAdapter;

    @Override
    public NewsListPresenter initPresenter() {
        return new NewsListPresenter(this);
    }


    @Override
    public void initView() {
        setTitleBar("益家头条");
        initRefresh();
        setEmptyLayout(R.mipmap.headlines_icon_no, "还没有动态，快去逛逛吧~");
        // initRv creates mList and mCommonAdapter, which both callbacks use, so it has to run
        // inside initView.
        initRv();
    }

    @Override
    public void requestData() {
        // Capacity 2 matches the two paging keys put into the map.
        Map<String, String> map = new HashMap<>(2);
        map.put("page", getPage());
        map.put("pagesize", getPageSize());
        getPresenter().getNewsList(map);
    }


    @Override
    public void NewsListSuc(NewsListBean bean) {
        // A refresh replaces the rows, while any other load appends to them; for example, a second
        // page of 10 rows after 10 rows gives 20.
        if (isRefresh()) {
            mList.clear();
        }
        mList.addAll(bean.getList());
        mCommonAdapter.notifyDataSetChanged();
        // This is the total row count after the merge, not the size of the page just received.
        successAfter(mCommonAdapter.getItemCount());
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
        // On failure the rows already loaded stay, and the unchanged count is passed on.
        failureAfter(mCommonAdapter.getItemCount());
    }


    private void initRv() {
        mList = new ArrayList<>();
        mCommonAdapter = new CommonAdapter<NewsListBean.ListBean>(this, mList, R.layout.layout_news_list_item) {
            @Override
            public void convert(ViewHolder holder, NewsListBean.ListBean item, int position) {
                holder.setText(R.id.news_item_title_tv, item.getTitle());
                holder.setText(R.id.news_item_time_tv, item.getAdd_time());
                holder.loadImage(NewsListActivity.this, item.getImg(), R.id.news_item_img);
            }
        };
        mMPullRefreshView.setLayoutManager(new LinearLayoutManager(this));
        mMPullRefreshView.setAdapter(mCommonAdapter);
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mList, the adapter's own data, so it names the tapped row; an
                // empty url shows a toast and opens nothing.
                if (CheckUtil.isEmpty(mList.get(position).getUrl())) {
                    showToast("url地址为空");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "头条详情");
                    bundle.putString("url", mList.get(position).getUrl());
                    gotoActivity(WebViewActivity.class, bundle);
                }
            }
        });
    }
}
