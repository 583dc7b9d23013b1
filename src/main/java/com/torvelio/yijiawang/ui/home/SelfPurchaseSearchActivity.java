/*
 * Search entry screen that lets the user switch between two search modes, shows hot and history
 * tags fetched through the presenter, and opens SelfPurchaseSearchDataActivity with the query and
 * an isGoods flag. requestData builds the request from the checked toggle and the login state,
 * then the presenter answers through SearchSuc or showErrorMsg. SearchSuc refills the lists that
 * initView created and handed to the tag adapters, so initView must have run before any result
 * arrives. Tapping a tag, or the confirm button, leads to the same launch bundle. A static flag
 * set elsewhere makes onResume fetch the tags again.
 */
package com.torvelio.yijiawang.ui.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.home.bean.SearchBean;
import com.torvelio.yijiawang.ui.home.mvp.SelfPurchaseSearchPresenter;
import com.torvelio.yijiawang.ui.home.mvp.SelfPurchaseSearchView;
import com.torvelio.yijiawang.util.UserBiz;
import com.torvelio.yijiawang.widget.CheckableLinearLayout;
import com.torvelio.yijiawang.widget.flowlayout.FlowLayout;
import com.torvelio.yijiawang.widget.flowlayout.TagAdapter;
import com.torvelio.yijiawang.widget.flowlayout.TagFlowLayout;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自营商品
 * 招商
 */
@BindLayoutRes(R.layout.act_self_purchase_search)
public class SelfPurchaseSearchActivity extends BaseActivity<SelfPurchaseSearchPresenter> implements SelfPurchaseSearchView{

    @BindView(R.id.search_goods_liner)
    CheckableLinearLayout searchGoodsLiner;
    @BindView(R.id.search_goods_cb)
    CheckBox searchGoodsCh;
    @BindView(R.id.search_selle_liner)
    CheckableLinearLayout searchSelleLiner;
    @BindView(R.id.search_selle_cb)
    CheckBox searchSelleCh;

    @BindView(R.id.search_clean_ibtn)
    ImageButton mCleanTextIbtn;
    @BindView(R.id.search_edit_et)//搜索输入框
    EditText mSearchEdit;
    @BindView(R.id.search_confirm_tv)//搜索按钮
    TextView mSearchTv;
    @BindView(R.id.search_hot_flowlayout)//最热搜索
    TagFlowLayout mHotFlowlayout;
    @BindView(R.id.search_history_flowlayout)//历史搜索
    TagFlowLayout mHistoryFlowlayout;
    @BindView(R.id.search_history_layout)//历史搜索
    RelativeLayout mHistoryLayout;

    /**
     * Each adapter wraps its list object directly, and SearchSuc edits these lists in place before
     * calling notifyDataChanged, so assigning a new list would leave the adapter showing the old
     * one.
     */
    private TagAdapter<String> mHotTagAdapter;
    private TagAdapter<String> mHistoryTagAdapter;
    private List<String> mHotList;
    private List<String> mHistoryList;
    /**
     * Built on the first tap of the history delete button and reused on every later tap.
     */
    private PromptDialog mCleanDialog;
    /**
     * Static, so one value is shared by every instance; onResume reads it, resets it and refetches
     * once when it is true.
     */
    public static boolean isSearchSuc = false;


    @Override
    public SelfPurchaseSearchPresenter initPresenter() {
        return new SelfPurchaseSearchPresenter(this);
    }

    @Override
    public void initView() {
        initEditListener();
        initHotFlowLayout();
    initHistoryFlowLayout();

    }

    /**
     * 请求最热搜索和历史搜索
     */
    @Override
    public void requestData() {
        // "type" is "5" when the goods toggle is checked and "6" otherwise; user_id is added only
        // for a logged-in user, so guests send a map with just "type".
        Map<String,String> map = new HashMap<>();
        if(searchGoodsLiner.isChecked()){
            map.put("type","5");
        }else{
            map.put("type","6");
        }
        if(UserBiz.getLoginState()){
            map.put("user_id",UserBiz.getUserId());

            getPresenter().getSearchInfo(map);
        }else{
            getPresenter().getSearchInfo(map);
        }

    }


    /**
     * 输入框监听
     */
    public void initEditListener(){
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length includes spaces: typing "a" shows the clear button and enables search,
                // and erasing back to "" hides the button and disables search. A text of only "  "
                // still enables search, although the launch bundle trims it to "".
                mCleanTextIbtn.setVisibility(s.length()>0?View.VISIBLE:View.GONE);
                mSearchTv.setTextColor(getResources().getColor(s.length()>0?R.color.theme_color:R.color.transparent_theme_color));
                mSearchTv.setEnabled(s.length()>0);
            }
        });
    }

    /**
     * 最热搜索
     */
    public void initHotFlowLayout(){
        mHotList = new ArrayList<>();
        // Tag positions passed to the click listener index into mHotList, which stays in step with
        // what is shown only because the adapter renders that same list.
        mHotTagAdapter = new TagAdapter<String>(mHotList) {

            @Override
            public View getView(FlowLayout parent, int position, String name) {
                TextView tv = (TextView) LayoutInflater.from(SelfPurchaseSearchActivity.this).inflate(R
                        .layout.tagflowlayout_search_tv, mHotFlowlayout, false);
                tv.setText(name);
                return tv;
            }
        };
        mHotFlowlayout.setAdapter(mHotTagAdapter);
        mHotFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                onFlowClick(mHotList.get(position));
                return true;
            }
        });

    }
    /**
     * 历史搜索
     */
    public void initHistoryFlowLayout(){
        mHistoryList = new ArrayList<>();
        mHistoryTagAdapter = new TagAdapter<String>(mHistoryList) {

            @Override
            public View getView(FlowLayout parent, int position, String name) {
                TextView tv = (TextView) LayoutInflater.from(SelfPurchaseSearchActivity.this).inflate(R
                        .layout.tagflowlayout_search_tv, mHistoryFlowlayout, false);
                tv.setText(name);
                return tv;
            }
        };
        mHistoryFlowlayout.setAdapter(mHistoryTagAdapter);
        mHistoryFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Same lookup as the hot tags, but against mHistoryList.
                onFlowClick(mHistoryList.get(position));
                return true;
            }
        });

    }

    public void onFlowClick(String name){
        // setText also fires the TextWatcher, so the clear button and confirm button update before
        // the launch; the selection puts the cursor after the last character.
        mSearchEdit.setText(name);
        mSearchEdit.setSelection(name.length());
        Bundle bundle = new Bundle();
        // The name is read back from the edit box and trimmed, so a tag such as " shoes " is sent
        // as "shoes".
        bundle.putString("sName",mSearchEdit.getText().toString().trim());
        if(searchGoodsLiner.isChecked()){
            bundle.putBoolean("isGoods",true);
        }else{
            bundle.putBoolean("isGoods",false);
        }
        gotoActivity(SelfPurchaseSearchDataActivity.class,bundle);
    }


    @OnClick({R.id.search_goods_liner,R.id.search_selle_liner,R.id.search_clean_ibtn, R.id.search_confirm_tv,
            R.id.search_back_ibtn,R.id.search_history_delete_tv})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.search_goods_liner:
                // Acts only when the other toggle is the checked one, so tapping the already
                // selected mode neither changes state nor sends a request. Otherwise it swaps both
                // checks and refetches tags for the new "type".
                if(searchSelleLiner.isChecked()){
                    searchGoodsLiner.setChecked(true);
                    searchSelleLiner.setChecked(false);
                    requestData();
                }
                break;

            case R.id.search_selle_liner:
                if(searchGoodsLiner.isChecked()){
                    searchGoodsLiner.setChecked(false);
                    searchSelleLiner.setChecked(true);
                    requestData();
                }
                break;

            case R.id.search_confirm_tv:
                Bundle bundle = new Bundle();
                // Builds the same bundle as onFlowClick. This case is reachable only while the box
                // holds at least one character, because the TextWatcher disables the button
                // otherwise.
                bundle.putString("sName",mSearchEdit.getText().toString().trim());

                if(searchGoodsLiner.isChecked()){
                    bundle.putBoolean("isGoods",true);
                }else{
                    bundle.putBoolean("isGoods",false);
                }
                gotoActivity(SelfPurchaseSearchDataActivity.class,bundle);
                break;
            case R.id.search_back_ibtn:
                this.finish();
                break;
            case R.id.search_clean_ibtn:
                // Emptying the box also hides this button and disables search, through the
                // TextWatcher.
                mSearchEdit.setText("");
                break;
            case R.id.search_history_delete_tv:
                initCleanDialog();
                break;
        }
    }

    private void initCleanDialog() {
        if(mCleanDialog == null){
            // The listener below reads searchGoodsLiner when the user confirms, not when the
            // dialog is built, so reusing the dialog still clears history for the mode selected at
            // that moment.
            mCleanDialog = new PromptDialog(mContext,"确定清除历史记录吗？");
            mCleanDialog.setBtnTextColor(getResources().getColor(R.color.gray1),getResources().getColor(R.color.theme_color));
            mCleanDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {

                    // A request is sent only for a logged-in user; a guest gets a toast and the
                    // history stays as shown.
                    if(UserBiz.getLoginState()){
                        Map<String,String> map = new HashMap<>();
                        if(searchGoodsLiner.isChecked()){
                            map.put("type","5");
                        }else{
                            map.put("type","6");
                        }
                        map.put("user_id",UserBiz.getUserId());
                        getPresenter().cleanSearchHistory(map);
                    }else{
                        showToast("用户未登录");
                    }
                }
            });
        }
        mCleanDialog.show();

    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }

    @Override
    public void SearchSuc(SearchBean bean) {
        // Each list is cleared first, so a null or empty list in the bean leaves that section
        // empty rather than keeping stale tags. The history block is hidden when no history
        // remains.
        mHotList.clear();
        if(CheckUtil.isListNotEmpty(bean.getSearch_hot())){
            for (String str: bean.getSearch_hot()
                    ) {
                mHotList.add(str);
            }
        }
        mHistoryList.clear();
        if(CheckUtil.isListNotEmpty(bean.getSearch_history())){
            for (String str: bean.getSearch_history()
                    ) {
                mHistoryList.add(str);
            }
        }
        mHotTagAdapter.notifyDataChanged();
        mHistoryTagAdapter.notifyDataChanged();
        mHistoryLayout.setVisibility(mHistoryList.size()!=0?View.VISIBLE:View.GONE);
    }

    @Override
    public void cleanSearchHistorySuc(JsonElement bean) {
        // Clears the local history list after the server confirms, and hides the history section
        // because the list is now empty.
        mHistoryList.clear();
        mHistoryLayout.setVisibility(mHistoryList.size()!=0?View.VISIBLE:View.GONE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isSearchSuc){
            // The flag is reset before requesting, so one set of the flag yields exactly one
            // refresh, even if the request later fails.
            isSearchSuc = false;
            requestData();
        }
    }
}
