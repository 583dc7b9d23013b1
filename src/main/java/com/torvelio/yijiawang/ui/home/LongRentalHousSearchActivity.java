/*
 * Search screen for long-rental houses: it shows hot and history keyword tags, sends searches
 * through the presenter and lists the matching houses. initView sets up the result list, the input
 * watcher and both tag layouts. requestData then asks for keywords with type "2". A search,
 * started from the confirm button or a tag tap, posts type "1" with the trimmed input. Its success
 * callback fills the result list, shows the results panel and requests keywords again. Clearing
 * history goes through a confirmation dialog and reaches the presenter only for a logged-in user.
 * Tapping a result opens the details screen with the house id.
 */
package com.torvelio.yijiawang.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.torvelio.yijiawang.ui.home.bean.LongRentalHousSearchBean;
import com.torvelio.yijiawang.ui.home.bean.SearchBean;
import com.torvelio.yijiawang.ui.home.mvp.LongRentalHousSearchPresenter;
import com.torvelio.yijiawang.ui.home.mvp.LongRentalHousSearchView;
import com.torvelio.yijiawang.util.SpanBuilder;
import com.torvelio.yijiawang.util.UserBiz;
import com.torvelio.yijiawang.widget.RoundAngleFrameLayout;
import com.torvelio.yijiawang.widget.flowlayout.FlowLayout;
import com.torvelio.yijiawang.widget.flowlayout.TagAdapter;
import com.torvelio.yijiawang.widget.flowlayout.TagFlowLayout;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.divider.ListDivider;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.toast.ToastUtil;
import com.yang.base.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 长租公寓 搜索页
 */
@BindLayoutRes(R.layout.act_long_rental_hous_search)
public class LongRentalHousSearchActivity extends BaseActivity<LongRentalHousSearchPresenter> implements LongRentalHousSearchView {
    @BindView(R.id.search_clean_ibtn)
    ImageButton mCleanTextIbtn;                     //清空输入框
    @BindView(R.id.search_confirm_tv)
    TextView mSearchTv;                             //搜索Tv
    @BindView(R.id.search_edit_et)
    EditText mSearchEdit;                           //输入框
    @BindView(R.id.search_hot_flowlayout)
    TagFlowLayout mHotFlowlayout;              //热门搜索
    @BindView(R.id.search_history_flowlayout)
    TagFlowLayout mHistoryFlowlayout;               //搜索历史
    /**
     * Results panel. It is hidden until the first search succeeds, and the text watcher hides it
     * again when the input becomes empty.
     */
    @BindView(R.id.search_listview_layout)
    LinearLayout mSearchListviewLayout;
    @BindView(R.id.search_title_layout)
    LinearLayout mSearchTitleLayout;                //标题布局
    @BindView(R.id.search_history_layout)
    RelativeLayout mHistoryLayout;                  //搜索历史布局
    @BindView(R.id.mLinearEmpty)
    LinearLayout mMLinearEmpty;                     //空布局
    @BindView(R.id.search_rv)
    RecyclerView mSearchRv;

    /**
     * Backing list of mCommonAdapter. initCommonAdapter replaces this instance before building the
     * adapter, and all later updates change it in place so the adapter keeps seeing the same list.
     */
    private List<LongRentalHousSearchBean.ListBean> mList = new ArrayList<>();
    private CommonAdapter<LongRentalHousSearchBean.ListBean> mCommonAdapter;
    /**
     * Created in initHotFlowLayout and shared with mHotTagAdapter. Callbacks clear and refill it
     * instead of assigning a new list, which would leave the adapter on the old one.
     */
    private List<String> mHotList;
    private TagAdapter<String> mHotTagAdapter;

    private List<String> mHistoryList;
    private TagAdapter<String> mHistoryTagAdapter;

    /**
     * Built lazily on the first tap of the delete-history control, then reused for every later
     * tap.
     */
    private PromptDialog mCleanDialog;
    private ListDivider mListDivider;

    @Override
    public LongRentalHousSearchPresenter initPresenter() {
        return new LongRentalHousSearchPresenter(this);
    }

    @Override
    public void initView() {
        // The adapter is created first because the text watcher notifies it. The two flow-layout
        // setups create mHotList and mHistoryList, which SearchSuc and setLayoutStatus use later.
        initCommonAdapter();
        initEditListener();
        initHotFlowLayout();
        initHistoryFlowLayout();
    }

    @Override
    public void requestData() {
        // The keyword request always carries type "2". Both branches call getSearchInfo, and the
        // logged-in branch differs only in adding user_id.
        Map<String ,String> map=new HashMap<>();
        map.put("type","2");
        if (UserBiz.getLoginState()){
            map.put("user_id",UserBiz.getUserId());
            getPresenter().getSearchInfo(map);
        }else{
            getPresenter().getSearchInfo(map);

        }

    }

    @Override
    public void SearchSuc(SearchBean bean) {
        // The list is cleared before refilling, so a response with a null or empty hot list leaves
        // no tags instead of stale ones.
        mHotList.clear();

        if (CheckUtil.isListNotEmpty(bean.getSearch_hot())){
            for (String keyword : bean.getSearch_hot()) {
                mHotList.add(keyword);
            }
        }

        mHistoryList.clear();
        if (CheckUtil.isListNotEmpty(bean.getSearch_history())){
            for (String keyword : bean.getSearch_history()) {
                mHistoryList.add(keyword);
            }
        }

        // Tag layouts redraw only after these notifications, because the lists were changed in
        // place.
        mHotTagAdapter.notifyDataChanged();
        mHistoryTagAdapter.notifyDataChanged();

        // History visibility changes here only while there are no results. With results shown, the
        // history layout keeps its current state.
        checkHistoryList();

    }

    @Override
    public void LongRentalHousSearchSuc(LongRentalHousSearchBean bean) {
        // A null or empty result list leaves mList empty, and setLayoutStatus then shows the empty
        // view.
        mList.clear();
        if (CheckUtil.isListNotEmpty(bean.getList())){
            mList.addAll(bean.getList());
        }
        mCommonAdapter.notifyDataSetChanged();
        setLayoutStatus();

        // Hot and history keywords are reloaded after every successful search, so the history tags
        // reflect whatever the server returns after that search.
        requestData();


    }

    @Override
    public void cleanSearchHistorySuc(JsonElement bean) {
        // Local history is emptied only after the server reports success. On failure the tags stay
        // and showErrorMsg shows the message.
        mHistoryList.clear();
        mHistoryTagAdapter.notifyDataChanged();

        checkHistoryList();

        ToastUtil.success("清除成功");
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);

    }

    @OnClick({R.id.search_back_ibtn, R.id.search_confirm_tv,R.id.search_clean_ibtn,R.id.search_history_delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_back_ibtn:
                finish();
                break;
            case R.id.search_clean_ibtn:
                // setText runs the text watcher, which hides the results panel and notifies the
                // adapter for empty text. The clear below empties the backing list as well.
                mSearchEdit.setText("");
                mList.clear();
                break;
            case R.id.search_confirm_tv:
                // The confirm control is enabled for any non-empty raw text. Input of only spaces
                // therefore searches with an empty title after trimming.
                doSearchPost();
                break;
            case R.id.search_history_delete_tv:
                initCleanDialog();
                break;
        }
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
                // The clear button, confirm colour and enabled state all follow the untrimmed
                // length. For example, "  " counts as 2 characters, so the clear button shows and
                // search is enabled.
                mCleanTextIbtn.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                mSearchTv.setTextColor(getResources().getColor(s.length() > 0 ? R.color.theme_color : R.color.transparent_theme_color));
                mSearchTv.setEnabled(s.length() > 0);
                // The results panel is hidden only when the text is fully empty. Deleting the last
                // character after a search returns the screen to the keyword view.
                if (mSearchListviewLayout.getVisibility() == View.VISIBLE && s.length() == 0) {
                    mSearchListviewLayout.setVisibility(View.GONE);
                }
                // Results are dropped when the trimmed text is empty. With "  " the list empties,
                // but the panel stays visible because the raw length is 2.
                if (s.toString().trim().length() == 0) {
                    mList.clear();
                    mCommonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 热门搜索
     */
    public void initHotFlowLayout() {
        // The list is created before the adapter that wraps it, and SearchSuc later refills this
        // same instance.
        mHotList = new ArrayList<>();
        mHotTagAdapter = new TagAdapter<String>(mHotList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflating with attachToRoot false uses the flow layout's layout params without
                // adding the view. The tag layout adds the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(LongRentalHousSearchActivity.this).inflate(R.layout.tagflowlayout_search_tv, mHotFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mHotFlowlayout.setAdapter(mHotTagAdapter);
        mHotFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes the list behind the adapter, so the tapped tag's keyword is
                // searched directly.
                onFlowClick(mHotList.get(position));
                return true;
            }
        });
    }

    /**
     * 搜索历史
     */
    public void initHistoryFlowLayout() {
        mHistoryList = new ArrayList<>();
        mHistoryTagAdapter = new TagAdapter<String>(mHistoryList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(LongRentalHousSearchActivity.this).inflate(R.layout.tagflowlayout_search_tv, mHistoryFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mHistoryFlowlayout.setAdapter(mHistoryTagAdapter);
        mHistoryFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping a history tag runs the same path as a hot tag: its keyword fills the
                // input and is searched.
                onFlowClick(mHistoryList.get(position));
                return true;
            }
        });
    }

    public void onFlowClick(String text) {
        // setText runs the text watcher, which enables search for this keyword. The cursor then
        // moves to the end before the search is posted.
        mSearchEdit.setText(text);
        mSearchEdit.setSelection(text.length());
        doSearchPost();
    }

    public void checkHistoryList() {
        // History is shown only when there are no results and there is at least one history entry.
        // Otherwise the layout's visibility is left unchanged.
        if (mList.size() == 0) {     //无搜索结果  展示历史记录
            mHistoryTagAdapter.notifyDataChanged();
            mHistoryLayout.setVisibility(mHistoryList.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public void doSearchPost() {
        // The trimmed input is sent as title, so "  flat " is posted as "flat".
        String searchContant = mSearchEdit.getText().toString().trim();
        Map<String ,String> map=new HashMap<>();

        if (UserBiz.getLoginState()){
            map.put("user_id",UserBiz.getUserId());
        }

        // Type "1" marks a house search, as opposed to type "2" for the keyword request. user_id
        // is added only when logged in.
        map.put("type","1");
        map.put("title",searchContant);


        getPresenter().getHouseSearch(map);

    }

    private void setLayoutStatus() {
        // The first successful search reveals the results panel, and later results leave it
        // visible.
        if (mSearchListviewLayout.getVisibility() == View.GONE) {
            mSearchListviewLayout.setVisibility(View.VISIBLE);
        }

        // The empty view follows only the result count. History is shown whenever it has entries,
        // even alongside results.
        mMLinearEmpty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        mHistoryLayout.setVisibility(mHistoryList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    public void initCommonAdapter() {
        mListDivider = new ListDivider(1.0f, R.color.default_bg_color, false);
        // This replaces the field's initial list, and the adapter below is built on the new one.
        // Every other method uses this instance.
        mList = new ArrayList<>();
        mCommonAdapter = new CommonAdapter<LongRentalHousSearchBean.ListBean>(this, mList, R.layout.item_long_rental_hous) {

            @Override
            public void convert(ViewHolder holder, LongRentalHousSearchBean.ListBean item, int position) {
                final RoundAngleFrameLayout imageViewRafl = holder.getView(R.id.item_common_img_rafl);
                final ImageView imageView = holder.getView(R.id.item_common_img_iv);
                // The container's height is known only after layout, so the image is sized in a
                // one-shot layout callback that removes itself. For a container laid out 90px
                // tall, the image becomes 90×90.
                imageViewRafl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        imageViewRafl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        imageView.setLayoutParams(new FrameLayout.LayoutParams(imageViewRafl.getHeight(), imageViewRafl.getHeight()));
                    }
                });
                // R.mipmap.default_image is passed with the image URL.
                GlideUtil.loadImg(LongRentalHousSearchActivity.this, item.getImage(), imageView, R.mipmap.default_image);
                // The play icon is shown only when the item has a non-empty video value.
                if (CheckUtil.isEmpty(item.getVideo())){
                    holder.setVisible(R.id.item_play_iv,false);
                }else{
                    holder.setVisible(R.id.item_play_iv,true);

                }

                holder.setText(R.id.long_rental_hous_title_tv,item.getTitle());
                // The text is built as "area | address".
                holder.setText(R.id.long_rental_hous_address_tv,new SpanBuilder()
                        .append(item.getArea()).append(" | ").setForegroundColor(LongRentalHousSearchActivity.this, R.color.gray3)
                        .append(item.getAddress())
                        .create());

                // The text is built as "price元/月 | house_type | acreage㎡". For example, price
                // "2500", type "2室" and acreage 45 give "2500元/月 | 2室 | 45㎡".
                holder.setText(R.id.long_rental_hous_size_tv,new SpanBuilder()
                        .append(item.getPrice())
                        .setForegroundColor(LongRentalHousSearchActivity.this, R.color.orange)
                        .append("元/月").setProportion(0.9f).setForegroundColor(LongRentalHousSearchActivity.this, R.color.orange)
                        .append(" | ").setProportion(0.9f)
                        .setForegroundColor(LongRentalHousSearchActivity.this,R.color.gray3)
                        .append(item.getHouse_type())
                        .setProportion(0.9f)
                        .append(" | ")
                        .setProportion(0.9f)
                        .setForegroundColor(LongRentalHousSearchActivity.this,R.color.gray3)
                        .append(item.getAcreage() +"㎡")
                        .setProportion(0.9f)
                        .create());
                holder.setText(R.id.rental_type_tv,item.getRental_type());
                holder.setText(R.id.house_type_tv,item.getProperty());
                holder.setText(R.id.house_renovation_type_tv,item.getDecora());

            }
        };
        mSearchRv.addItemDecoration(mListDivider);
        mSearchRv.setLayoutManager(new LinearLayoutManager(this));
        mSearchRv.setAdapter(mCommonAdapter);
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                Bundle bundle=new Bundle();
                // position indexes mList, the list the adapter draws from. The item's id is passed
                // under the key "house_id".
                bundle.putString("house_id",mList.get(position).getId());
                gotoActivity(LongRentalHousDetailsActivity.class,bundle);



            }
        });
    }

    private void initCleanDialog() {
        if (mCleanDialog == null) {
            mCleanDialog = new PromptDialog(mContext, "确定清除历史记录吗？");
            mCleanDialog.setBtnTextColor(getResources().getColor(R.color.gray1), getResources().getColor(R.color.theme_color));
            mCleanDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    // Without login, only a toast is shown; neither the server history nor the
                    // local tags are cleared.
                    if (UserBiz.getLoginState()){
                        Map<String ,String> map=new HashMap<>();
                        map.put("type","2");
                        map.put("user_id", UserBiz.getUserId());
                        getPresenter().cleanSearchHistory(map);
                    }else{
                        showToast("用户未登录");
                    }



                }
            });
        }
        // show runs on every tap, whether the dialog was just built or reused.
        mCleanDialog.show();
    }

}
