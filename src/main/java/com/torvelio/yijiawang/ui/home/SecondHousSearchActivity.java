/*
 * Drives a search screen for house listings: on load it fetches hot keywords and the user's search
 * history into two tag flow layouts, and typing or tapping a tag posts a title search whose
 * results fill a RecyclerView. The presenter answers through SearchSuc, SecondHousSearchSuc,
 * cleanSearchHistorySuc or showErrorMsg, and each data callback refills a list it shares with an
 * adapter and then notifies that adapter. mList, mHotList and mHistoryList are handed to their
 * adapters by reference, so they are cleared and refilled in place rather than replaced. The
 * callbacks use the lists and adapters that initView creates, so initView has to run before any
 * result arrives.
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
import com.torvelio.yijiawang.ui.home.mvp.SecondHousSearchPresenter;
import com.torvelio.yijiawang.ui.home.mvp.SecondHousSearchView;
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
 * The layout resource is named by BindLayoutRes, and the class implements SecondHousSearchView so
 * the presenter built in initPresenter can deliver results back to it.
 */
@BindLayoutRes(R.layout.act_second_hous_search)
public class SecondHousSearchActivity extends BaseActivity<SecondHousSearchPresenter> implements SecondHousSearchView {

    /**
     * The BindView fields are filled by SecondHousSearchActivity_ViewBinding, which writes them
     * directly, so they cannot be private.
     */
    @BindView(R.id.search_clean_ibtn)
    ImageButton mCleanTextIbtn;
    @BindView(R.id.search_edit_et)
    EditText mSearchEdit;
    @BindView(R.id.search_confirm_tv)
    TextView mSearchTv;
    @BindView(R.id.search_hot_flowlayout)
    TagFlowLayout mHotFlowlayout;
    @BindView(R.id.search_history_flowlayout)
    TagFlowLayout mHistoryFlowlayout;
    @BindView(R.id.search_title_layout)
    LinearLayout mSearchTitleLayout;
    @BindView(R.id.search_history_layout)
    RelativeLayout mHistoryLayout;
    @BindView(R.id.mLinearEmpty)
    LinearLayout mMLinearEmpty;
    @BindView(R.id.search_rv)
    RecyclerView mSearchRv;
    @BindView(R.id.search_listview_layout)
    LinearLayout mSearchListviewLayout;

    /**热门搜索和搜索历史的标签适配器*/
    private TagAdapter<String> mHotTagAdapter, mHistoryTagAdapter;
    /**
     * These are the backing lists of the two tag adapters; they are created in initHotFlowLayout
     * and initHistoryFlowLayout, and tag clicks index into them by position.
     */
    private List<String> mHotList,mHistoryList;
    private ListDivider mListDivider;

    private CommonAdapter<LongRentalHousSearchBean.ListBean> mCommonAdapter;
    /**
     * This initial list is replaced in initCommonAdapter, and that later instance is the one the
     * adapter displays and item clicks read from.
     */
    private List<LongRentalHousSearchBean.ListBean> mList=new ArrayList<>();
    /**
     * The dialog is built lazily on the first delete tap and reused on later taps.
     */
    private PromptDialog mCleanDialog;

    @Override
    public SecondHousSearchPresenter initPresenter() {
        return new SecondHousSearchPresenter(this);
    }

    @Override
    public void initView() {
        // The results adapter is set up first, so mList and mCommonAdapter exist before the text
        // watcher added next can clear and notify them.
        initCommonAdapter();
        initEditListener();
        initHotFlowLayout();
        initHistoryFlowLayout();
    }

    @Override
    public void requestData() {
        // Both branches make the same presenter call; the only difference is that user_id goes
        // into the map when the user is logged in.
        Map<String, String> map = new HashMap<>();
        map.put("type", "3");
        if (UserBiz.getLoginState()) {
            map.put("user_id", UserBiz.getUserId());
            getPresenter().getSearchInfo(map);
        } else {
            getPresenter().getSearchInfo(map);
        }
    }




    @Override
    public void SearchSuc(SearchBean bean) {
        // The lists are refilled in place because the tag adapters keep references to them; a null
        // or empty list from the server leaves them empty.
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
        mHotTagAdapter.notifyDataChanged();
        mHistoryTagAdapter.notifyDataChanged();
        // History visibility is updated here only when no search results are showing, since
        // setLayoutStatus handles it otherwise.
        checkHistoryList();
    }

    @Override
    public void SecondHousSearchSuc(LongRentalHousSearchBean bean) {
        mList.clear();
        if (CheckUtil.isListNotEmpty(bean.getList())) {
            mList.addAll(bean.getList());
        }
        // Results replace the previous list completely, so an empty response clears the list on
        // screen.
        mCommonAdapter.notifyDataSetChanged();

        setLayoutStatus();
        // After every successful search, hot keywords and history are fetched again, so each
        // search leads to a second request.
        requestData();
    }

    @Override
    public void cleanSearchHistorySuc(JsonElement bean) {
        // History is cleared locally only after the server confirms; the toast reads "cleared
        // successfully".
        mHistoryList.clear();
        mHistoryTagAdapter.notifyDataChanged();
        checkHistoryList();
        ToastUtil.success("清除成功");
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }

    @OnClick({R.id.search_confirm_tv, R.id.search_clean_ibtn, R.id.search_history_delete_tv, R.id.search_back_ibtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_confirm_tv:
                doSearchPost();
                break;
            case R.id.search_clean_ibtn:
                // setText calls the text watcher synchronously, which hides the results panel and
                // clears and notifies mList before the extra clear on the next line runs.
                mSearchEdit.setText("");
                mList.clear();
                break;
            case R.id.search_history_delete_tv:
                // Clearing history needs confirmation, so this only opens the dialog; the request
                // is sent from its confirm handler.
                initCleanDialog();
                break;
            case R.id.search_back_ibtn:
                finish();
                break;
        }
    }

    /**
     * 初始化搜索信息监听器
     */
    public void initEditListener() {
        // The clear button and the confirm button depend only on the raw length. For example, "  "
        // shows the clear button and enables search, but its trimmed length is 0, so the results
        // are still emptied. The results panel hides only when the text is fully empty.
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mCleanTextIbtn.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                mSearchTv.setTextColor(getResources().getColor(s.length() > 0 ? R.color.theme_color : R.color.transparent_theme_color));
                mSearchTv.setEnabled(s.length() > 0);

                if (mSearchListviewLayout.getVisibility() == View.VISIBLE && s.length() == 0) {
                    mSearchListviewLayout.setVisibility(View.GONE);
                }

                // Results are cleared whenever the trimmed text is empty, so stale matches never
                // stay under a blank query.
                if (s.toString().trim().length() == 0) {
                    mList.clear();
                    mCommonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 初始化热门搜索
     */
    public void initHotFlowLayout(){
        // The list must exist before the adapter is built, because TagAdapter keeps it as its data
        // source.
        mHotList = new ArrayList<>();
        mHotTagAdapter = new TagAdapter<String>(mHotList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // The view is inflated against the flow layout for its layout params but not
                // attached, so the flow layout can add it itself.
                TextView tv = (TextView) LayoutInflater.from(SecondHousSearchActivity.this).inflate(R
                        .layout.tagflowlayout_search_tv, mHotFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mHotFlowlayout.setAdapter(mHotTagAdapter);
        /**点击事件*/
        mHotFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                onFlowClick(mHotList.get(position));
                // Returning true marks the tag click as handled.
                return true;
            }
        });
    }

    /**
     * 初始化搜索历史
     */
    public void initHistoryFlowLayout(){
        // This mirrors the hot keyword setup but is backed by mHistoryList.
        mHistoryList = new ArrayList<>();
        mHistoryTagAdapter = new TagAdapter<String>(mHistoryList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SecondHousSearchActivity.this).inflate(R
                        .layout.tagflowlayout_search_tv, mHistoryFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mHistoryFlowlayout.setAdapter(mHistoryTagAdapter);
        /**点击事件*/
        mHistoryFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                onFlowClick(mHistoryList.get(position));
                return true;
            }
        });
    }

    /**
     * 点击事件
     */
    public void onFlowClick(String text) {
        // Setting the text runs the watcher and enables the confirm button. The cursor is moved to
        // the end, and the search is posted at once without waiting for a confirm tap.
        mSearchEdit.setText(text);
        mSearchEdit.setSelection(text.length());
        doSearchPost();
    }

    /**
     * 根据历史记录显示控件
     */
    public void checkHistoryList(){

        // While results are listed, this does nothing, leaving setLayoutStatus in charge of the
        // history block.
        if(mList.size()==0){
            mHistoryTagAdapter.notifyDataChanged();
            mHistoryLayout.setVisibility(mHistoryList.size()>0 ? View.VISIBLE : View.GONE);
        }
    }


    public void doSearchPost() {
        // The trimmed text becomes the title. Whitespace-only input can still reach here through
        // the enabled confirm button and then sends an empty title.
        String searchContant = mSearchEdit.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        if (UserBiz.getLoginState()) {
            map.put("user_id", UserBiz.getUserId());
        }

        map.put("type", "2");
        map.put("title", searchContant);
        getPresenter().getHouseSearch(map);
    }

    /**
     * 设置布局
     */
    private void setLayoutStatus(){
        // Showing the results panel is idempotent, so repeated searches do not toggle it.
        if(mSearchListviewLayout.getVisibility() == View.GONE){
            mSearchListviewLayout.setVisibility(View.VISIBLE);
        }

        // When there are 0 results, the empty view is shown in the list area. If there are also 3
        // history entries, the empty view and the history block are visible together.
        mMLinearEmpty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);

        mHistoryLayout.setVisibility(mHistoryList.size()==0 ? View.GONE : View.VISIBLE);
    }

    public void initCommonAdapter(){
        mListDivider = new ListDivider(1,R.color.default_bg_color,false);

        // This fresh list becomes the adapter's data; the click listener below reads from the same
        // instance by position.
        mList = new ArrayList<>();
        mCommonAdapter = new CommonAdapter<LongRentalHousSearchBean.ListBean>(this,mList,R.layout.item_long_rental_hous) {
            @Override
            public void convert(ViewHolder holder, LongRentalHousSearchBean.ListBean item, int position) {
                final RoundAngleFrameLayout imageViewRafl = holder.getView(R.id.item_common_img_rafl);
                final ImageView imageView = holder.getView(R.id.item_common_img_iv);
                // Once the frame has been laid out, the image is sized to a square whose side
                // equals the frame height. The listener removes itself on the first call, so each
                // bind resizes only once.
                imageViewRafl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        imageViewRafl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        imageView.setLayoutParams(new FrameLayout.LayoutParams(imageViewRafl.getHeight(), imageViewRafl.getHeight()));
                    }
                });
                GlideUtil.loadImg(SecondHousSearchActivity.this,item.getImage(),imageView,R.mipmap.default_image);

                // The play icon is shown only when the item has a video value; a null or empty one
                // hides it.
                if(CheckUtil.isEmpty(item.getVideo())){
                    holder.setVisible(R.id.item_play_iv,false);
                }else {
                    holder.setVisible(R.id.item_play_iv,true);
                }
                holder.setText(R.id.long_rental_hous_title_tv,item.getTitle());
                // The address line reads "area | address", with the separator given the gray3
                // color.
                holder.setText(R.id.long_rental_hous_address_tv,new SpanBuilder()
                        .append(item.getArea())
                        .append( " | ").setForegroundColor(SecondHousSearchActivity.this,R.color.gray3)
                        .append(item.getAddress())
                        .create());
                // This builds "price万 | house type | acreage㎡" from the item, with orange, gray3
                // and 0.9 proportion styles set through SpanBuilder calls between the appends.
                holder.setText(R.id.long_rental_hous_size_tv,new SpanBuilder()
                        .append(item.getPrice())
                        .setForegroundColor(SecondHousSearchActivity.this,R.color.orange)
                        .append("万")
                        .setProportion(0.9f)
                        .setForegroundColor(SecondHousSearchActivity.this,R.color.orange)
                        .append( " | ")
                        .setProportion(0.9f)
                        .setForegroundColor(SecondHousSearchActivity.this,R.color.gray3)
                        .append(item.getHouse_type())
                        .setProportion(0.9f)
                        .append( " | ")
                        .setProportion(0.9f)
                        .setForegroundColor(SecondHousSearchActivity.this,R.color.gray3)
                        .append(item.getAcreage()+"㎡")
                        .setProportion(0.9f)
                        .create());
                holder.setText(R.id.rental_type_tv,item.getProperty());

                // Status "4" shows 停售 (off sale), "1" shows 在售 (on sale, the only green badge),
                // and "3" shows 已售 (sold). Any other value, null included, falls through to 待售
                // (pending).
                if("4".equals(item.getStatus())){
                    holder.setTextColorRes(R.id.house_type_tv, R.color.orange);
                    holder.setBackgroundResource(R.id.house_type_tv, R.drawable.common_bg_hous_status_wait_3dp);
                    holder.setText(R.id.house_type_tv,"停售");
                }else if("1".equals(item.getStatus())){
                    holder.setTextColorRes(R.id.house_type_tv, R.color.green);
                    holder.setBackgroundResource(R.id.house_type_tv, R.drawable.common_bg_hous_status_being_3dp);
                    holder.setText(R.id.house_type_tv,"在售");
                } else if("3".equals(item.getStatus())){
                    holder.setTextColorRes(R.id.house_type_tv, R.color.orange);
                    holder.setBackgroundResource(R.id.house_type_tv, R.drawable.common_bg_hous_status_wait_3dp);
                    holder.setText(R.id.house_type_tv,"已售");
                }else {
                    holder.setTextColorRes(R.id.house_type_tv, R.color.orange);
                    holder.setBackgroundResource(R.id.house_type_tv, R.drawable.common_bg_hous_status_wait_3dp);
                    holder.setText(R.id.house_type_tv,"待售");
                }


                holder.setText(R.id.house_renovation_type_tv,item.getDecora());

            }
        };
        mSearchRv.addItemDecoration(mListDivider);
        mSearchRv.setLayoutManager(new LinearLayoutManager(this));
        mSearchRv.setAdapter(mCommonAdapter);

        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                Bundle bundle = new Bundle();
                // The tapped position indexes mList, which is the adapter's data source, to get
                // the house id passed to the details screen.
                bundle.putString("house_id", mList.get(position).getId());
                gotoActivity(SecondHousDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * 清除搜索历史
     */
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
                    // Guests get a "user not logged in" toast and no request. For logged-in users,
                    // history is cleared on screen only when cleanSearchHistorySuc arrives.
                    if (UserBiz.getLoginState()) {

                        Map<String, String> map = new HashMap<>();
                        map.put("type", "3");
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

}
