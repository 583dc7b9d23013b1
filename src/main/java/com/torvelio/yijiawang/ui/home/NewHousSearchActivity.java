/*
 * Runs a house search screen with a text box, clear and confirm buttons, tag rows of hot terms and
 * past searches, and a result list. requestData posts a type "4" request, and SearchSuc fills both
 * tag rows from the reply. A confirm tap or a tag tap sends the trimmed text through doSearchPost.
 * NewHousSearchSuc fills mList, shows the result area and then calls requestData again, so the tag
 * rows are reloaded after every search. The lists and adapters all callbacks touch are created in
 * initView, so the presenter callbacks depend on it having run first.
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
import com.torvelio.yijiawang.ui.home.mvp.NewHousSearchPresenter;
import com.torvelio.yijiawang.ui.home.mvp.NewHousSearchView;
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

@BindLayoutRes(R.layout.act_new_hous_search)
public class NewHousSearchActivity extends BaseActivity<NewHousSearchPresenter> implements NewHousSearchView {


    @BindView(R.id.search_confirm_tv)
    TextView mSearchTv;
    @BindView(R.id.search_clean_ibtn)
    ImageButton mCleanTextIbtn;
    @BindView(R.id.search_edit_et)
    EditText mSearchEdit;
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


    private ListDivider mListDivider;
    private CommonAdapter<LongRentalHousSearchBean.ListBean> mCommonAdapter;
    /**
     * Rows shown by mCommonAdapter. initCommonAdapter assigns a new list before building the
     * adapter. After that the code only clears and refills this instance.
     */
    private List<LongRentalHousSearchBean.ListBean> mList = new ArrayList<>();
    /**
     * Filled only by SearchSuc and read by the hot tag adapter and its click handler.
     */
    private List<String> mHotList; //热门分类
    /**
     * Filled by SearchSuc and emptied by cleanSearchHistorySuc. Its size decides whether the
     * history section is visible.
     */
    private List<String> mHistoryList; //历史搜索
    private TagAdapter<String> mHotTagAdapter;
    private TagAdapter<String> mHistoryTagAdapter;
    /**
     * Built on the first delete tap and reused for later taps.
     */
    private PromptDialog mCleanDialog;

    @Override
    public NewHousSearchPresenter initPresenter() {
        return new NewHousSearchPresenter(this);
    }

    @Override
    public void initView() {
        // Each step creates the list and adapter it binds. The presenter callbacks clear and
        // refill these lists, so all four steps must run before any reply arrives.
        initCommonAdapter();
        initEditListener();
        initHotFlowLayout();
        initHistoryFlowLayout();
    }

    @Override
    public void requestData() {
        // Both branches send the same request. A logged-in user's id is simply added to the map
        // first.
        Map<String, String> map = new HashMap<>();
        map.put("type", "4");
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

    @Override
    public void SearchSuc(SearchBean bean) {
        // Both tag lists are cleared and refilled in place rather than replaced, then the adapters
        // are told the data changed. An empty or missing list in the reply leaves that row empty.
        mHotList.clear();
        if (CheckUtil.isListNotEmpty(bean.getSearch_hot())) {
            for (String str : bean.getSearch_hot()) {
                mHotList.add(str);
            }
        }
        mHistoryList.clear();
        if (CheckUtil.isListNotEmpty(bean.getSearch_history())) {
            for (String str : bean.getSearch_history()) {
                mHistoryList.add(str);
            }
        }
        mHotTagAdapter.notifyDataChanged();
        mHistoryTagAdapter.notifyDataChanged();
        // Only updates the history section while no search results are held.
        checkHistoryList();

    }


    @Override
    public void NewHousSearchSuc(LongRentalHousSearchBean bean) {
        // Replaces all rows with the reply's list, or leaves none if it is empty. setLayoutStatus
        // then reveals the result area and its empty view.
        mList.clear();
        if (CheckUtil.isListNotEmpty(bean.getList())) {
            mList.addAll(bean.getList());
        }
        mCommonAdapter.notifyDataSetChanged();
        setLayoutStatus();
        // Fetches the hot and history terms again so the tag rows reflect the search just made.
        requestData();
    }

    @Override
    public void cleanSearchHistorySuc(JsonElement bean) {
        // The response body is not read. The local history is emptied without asking the server
        // again.
        mHistoryList.clear();
        mHistoryTagAdapter.notifyDataChanged();
        checkHistoryList();
        ToastUtil.success("清除成功");
    }

    @OnClick({R.id.search_confirm_tv, R.id.search_history_delete_tv, R.id.search_clean_ibtn,
            R.id.search_back_ibtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_confirm_tv:
                doSearchPost();
                break;
            case R.id.search_clean_ibtn:
                // Setting empty text fires the TextWatcher. The watcher hides the clear button,
                // disables confirm, hides the result area and empties the list.
                mSearchEdit.setText("");
                mList.clear();
                break;
            case R.id.search_history_delete_tv:
                initCleanDialog();
                break;
            case R.id.search_back_ibtn:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 文本输入监听
     */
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
                // The clear button and the enabled state of confirm follow the raw length, so text
                // of only spaces still enables searching.
                mCleanTextIbtn.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                mSearchTv.setTextColor(getResources().getColor(s.length() > 0 ? R.color.theme_color : R.color.transparent_theme_color));
                mSearchTv.setEnabled(s.length() > 0);
                // The result area is hidden only when the box is truly empty. Text like "  " keeps
                // it visible.
                if (mSearchListviewLayout.getVisibility() == View.VISIBLE && s.length() == 0) {
                    mSearchListviewLayout.setVisibility(View.GONE);
                }
                // Trimmed length is used here. For "  " the raw length is 2 but the trimmed length
                // is 0, so the rows are cleared while the result area stays shown.
                if (s.toString().trim().length() == 0) {
                    mList.clear();
                    mCommonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /*================================== 流式布局 ============================*/



    /**
     * 流式布局
     */
    public void initHotFlowLayout() {
        mHotList = new ArrayList<>();
        mHotTagAdapter = new TagAdapter<String>(mHotList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated against the flow layout without attaching, so the view gets its layout
                // params while the adapter returns it for the layout to add.
                TextView tv = (TextView) LayoutInflater.from(NewHousSearchActivity.this)
                        .inflate(R.layout.tagflowlayout_search_tv,
                                mHotFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mHotFlowlayout.setAdapter(mHotTagAdapter);
        mHotFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position indexes the same list the adapter draws from. Returning true marks
                // the tap as handled.
                onFlowClick(mHotList.get(position));
                return true;
            }
        });
    }

    /**
     * 流式布局
     */
    public void initHistoryFlowLayout() {
        mHistoryList = new ArrayList<>();
        mHistoryTagAdapter = new TagAdapter<String>(mHistoryList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(NewHousSearchActivity.this)
                        .inflate(R.layout.tagflowlayout_search_tv,
                                mHistoryFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mHistoryFlowlayout.setAdapter(mHistoryTagAdapter);
        mHistoryFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Same as the hot row: the tapped history term is searched again.
                onFlowClick(mHistoryList.get(position));
                return true;
            }
        });
    }

    /**
     * 标签被点击
     *
     * @param text
     */
    public void onFlowClick(String text) {
        // setText fires the TextWatcher, which enables confirm. The cursor is moved to the end
        // before the search is posted.
        mSearchEdit.setText(text);
        mSearchEdit.setSelection(text.length());
        doSearchPost();
    }

    /**
     * 检查历史搜索
     */
    public void checkHistoryList() {
        // With results showing, the history section is left as setLayoutStatus set it.
        if (mList.size() == 0) {
            mHistoryTagAdapter.notifyDataChanged();
            mHistoryLayout.setVisibility(mHistoryList.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 进行搜索网络访问
     */
    public void doSearchPost() {
        // The trimmed text is sent as the title with type "3". user_id is included only when
        // logged in.
        String searchContant = mSearchEdit.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        if (UserBiz.getLoginState()) map.put("user_id", UserBiz.getUserId());
        map.put("type", "3");
        map.put("title", searchContant);
        getPresenter().getHouseSearch(map);
    }

    /**
     * 设置布局显示状态
     */
    private void setLayoutStatus() {
        // Called after each search reply. It shows the result area, shows the empty view when
        // there are no rows, and shows history only if any terms exist.
        if (mSearchListviewLayout.getVisibility() == View.GONE) {
            mSearchListviewLayout.setVisibility(View.VISIBLE);
        }
        mMLinearEmpty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        mHistoryLayout.setVisibility(mHistoryList.size() == 0 ? View.GONE : View.VISIBLE);
    }


    /**
     * 数据源初始化
     */
    public void initCommonAdapter() {
        mListDivider = new ListDivider(1, R.color.default_bg_color, false);
        // Must run before the adapter is built, since the adapter and the item click handler both
        // use this list.
        mList = new ArrayList<>();
        mCommonAdapter = new CommonAdapter<LongRentalHousSearchBean.ListBean>(this, mList, R.layout.item_long_rental_hous) {
            @Override
            public void convert(ViewHolder holder, LongRentalHousSearchBean.ListBean item, int position) {
                RoundAngleFrameLayout imageViewRafl = holder.getView(R.id.item_common_img_rafl);

                final ImageView imageView = holder.getView(R.id.item_common_img_iv);

                // The image size can only be read once the container is laid out. The listener
                // removes itself on its first call, so it runs once per bind. It then makes the
                // image a square whose side equals the container height, e.g. a 240 px tall
                // container gives a 240 x 240 image.
                imageViewRafl.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                imageViewRafl.getViewTreeObserver()
                                        .removeGlobalOnLayoutListener(this);
                                imageView.setLayoutParams(new FrameLayout.LayoutParams(imageViewRafl.getHeight(),
                                        imageViewRafl.getHeight()));
                            }
                        });

                GlideUtil.loadImg(NewHousSearchActivity.this, item.getImage(), imageView, R.mipmap.default_image);
                // The play icon is shown only when the item has a non-empty video value.
                if (CheckUtil.isEmpty(item.getVideo())) {
                    holder.setVisible(R.id.item_play_iv, false);
                } else {
                    holder.setVisible(R.id.item_play_iv, true);
                }
                holder.setText(R.id.long_rental_hous_title_tv, item.getTitle());
                // Addresses of up to 7 characters are shown whole. A 9-character address becomes
                // its first 5 characters plus "...". Area, address and floor area are joined with
                // gray separators.
                if (item.getAddress().length() <= 7) {
                    holder.setText(R.id.long_rental_hous_address_tv, new SpanBuilder()
                            .append(item.getArea()).append(" | ").setForegroundColor(NewHousSearchActivity.this, R.color.gray3)
                            .append(item.getAddress()).append(" | ").setForegroundColor(NewHousSearchActivity.this, R.color.gray3)
                            .append("建面" + item.getAcreage() + "㎡").create());
                } else {
                    holder.setText(R.id.long_rental_hous_address_tv, new SpanBuilder()
                            .append(item.getArea()).append(" | ").setForegroundColor(NewHousSearchActivity.this, R.color.gray3)
                            .append(item.getAddress().substring(0, 5) + "...").append(" | ").setForegroundColor(NewHousSearchActivity.this, R.color.gray3)
                            .append("建面" + item.getAcreage() + "㎡").create());
                }
                // The price is orange, followed by a unit suffix at 0.9 of the normal size.
                holder.setText(R.id.long_rental_hous_size_tv, new SpanBuilder()
                        .append(item.getPrice()).setForegroundColor(NewHousSearchActivity.this, R.color.orange)
                        .append("元/㎡").setProportion(0.9f).setForegroundColor(NewHousSearchActivity.this, R.color.orange)
                        .create());
                holder.setText(R.id.rental_type_tv, item.getProperty());
                // Status "1" gets green text with its own background. Status "4", "3" and any
                // other value get orange text with the other background, each with its own label.
                if ("4".equals(item.getStatus())) {
                    holder.setTextColorRes(R.id.house_type_tv, R.color.orange);
                    holder.setBackgroundResource(R.id.house_type_tv, R.drawable.common_bg_hous_status_wait_3dp);
                    holder.setText(R.id.house_type_tv, "停售");
                } else if ("1".equals(item.getStatus())) {
                    holder.setTextColorRes(R.id.house_type_tv, R.color.green);
                    holder.setBackgroundResource(R.id.house_type_tv, R.drawable.common_bg_hous_status_being_3dp);
                    holder.setText(R.id.house_type_tv, "在售");
                } else if ("3".equals(item.getStatus())) {
                    holder.setTextColorRes(R.id.house_type_tv, R.color.orange);
                    holder.setBackgroundResource(R.id.house_type_tv, R.drawable.common_bg_hous_status_wait_3dp);
                    holder.setText(R.id.house_type_tv, "已售");
                } else {
                    holder.setTextColorRes(R.id.house_type_tv, R.color.orange);
                    holder.setBackgroundResource(R.id.house_type_tv, R.drawable.common_bg_hous_status_wait_3dp);
                    holder.setText(R.id.house_type_tv, "待售");
                }
                // The layout-type tag is always made visible before its text is set.
                holder.setVisible(R.id.house_size_type_tv, true);
                holder.setText(R.id.house_size_type_tv, item.getHouse_type());
                holder.setText(R.id.house_renovation_type_tv, item.getDecora());

            }
        };
        mSearchRv.addItemDecoration(mListDivider);
        mSearchRv.setLayoutManager(new LinearLayoutManager(this));
        mSearchRv.setAdapter(mCommonAdapter);

        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                Bundle bundle=new Bundle();
                // The position indexes mList, and that row's id is passed to the details screen
                // under "house_id".
                bundle.putString("house_id",mList.get(position).getId());
                gotoActivity(NewsHousDetailsActivity.class,bundle);
            }
        });
    }

    private void initCleanDialog() {
        if (mCleanDialog == null) {
            mCleanDialog = new PromptDialog(mContext, "确定清除历史记录吗？");
            mCleanDialog.setBtnTextColor(getResources().getColor(R.color.gray1),
                    getResources().getColor(R.color.theme_color));
            mCleanDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    // The server is asked to clear history only for a logged-in user. Otherwise a
                    // toast is shown and nothing else changes.
                    if (UserBiz.getLoginState()) {
                        Map<String, String> map = new HashMap<>();
                        map.put("type", "4");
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
