/*
 * Shows a paged list of messages for one type taken from the launch extras: 1 is system, 2 is
 * appointment, and any other value is treated as activity messages. requestData sends the type and
 * page to the presenter, and MessageListSuc replaces the list on refresh or appends to it for
 * later pages. Tapping an item opens a screen that depends on the type. A long press deletes a
 * single message, and the title-bar button clears every message of the type. Both delete paths
 * share one confirmation dialog through isDeleteAll, mId and delete_position; these are set before
 * the dialog opens and read again when it is confirmed and when the delete succeeds.
 */
package com.torvelio.yijiawang.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.adapter.MessageAdapter;
import com.torvelio.yijiawang.ui.function.WebViewActivity;
import com.torvelio.yijiawang.ui.home.bean.MessageListBean;
import com.torvelio.yijiawang.ui.home.mvp.MessageListPresenter;
import com.torvelio.yijiawang.ui.home.mvp.MessageListView;
import com.torvelio.yijiawang.ui.mine.AuthenticationStatusActivity;
import com.torvelio.yijiawang.ui.mine.MyAppointmentDetailsActivity;
import com.torvelio.yijiawang.util.RecyclerViewDivider;
import com.torvelio.yijiawang.util.UserBiz;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.system.DensityUtil;
import com.yang.base.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@BindLayoutRes(R.layout.act_message_list)
public class MessageListActivity extends BaseActivity<MessageListPresenter> implements
        MessageListView {
    /**
     * Extra key that MessageActivity fills with 1, 2 or 3.
     */
    public static final String MESSAGE_TYPE = "message_type";
    @BindView(R.id.mPullRefreshView)
    RecyclerView mMPullRefreshView;

    private MessageAdapter<MessageListBean.ListBean> mCommonAdapter;
    private List<MessageListBean.ListBean> mList;
    private int mMessageType;//消息类型
    /**
     * Side length in pixels of the square image on activity items, computed once in initRv.
     */
    private int mImageSize;
    private PromptDialog mCleanDialog;
    /**
     * Set by the gesture that opens the dialog; onConfirm reads it to choose between clearing all
     * and deleting one.
     */
    boolean isDeleteAll = false;
    String mId="";
    /**
     * Row picked by the last long press; -1 means none, so DeleteOneSuc removes nothing.
     */
    int delete_position = -1;

    @Override
    public MessageListPresenter initPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // Title, title-bar button, empty view and list are set up only when launch extras are
        // present.
        if (bundle != null) {
            mMessageType = bundle.getInt(MESSAGE_TYPE);

            if (mMessageType == 1) {
                setTitleBar("系统消息");
            } else if (mMessageType == 2) {
                setTitleBar("预约消息");
            } else {
                setTitleBar("活动消息");
            }
            title_bar_right_tv.setVisibility(View.VISIBLE);
            title_bar_right_tv.setText("清空");
            initRefresh();
            setEmptyLayout(R.mipmap.icon_message_no, "还没有消息，快去逛逛吧~");

            initRv();
        }
    }

    @Override
    public void requestData() {
        Map<String, String> map = new HashMap<>();
        // user_id is sent only when logged in; page and pagesize come from the base class's paging
        // state.
        if (UserBiz.getLoginState()) {
            map.put("user_id", UserBiz.getUserId());
        }
        map.put("type", mMessageType + "");
        map.put("page", getPage());
        map.put("pagesize", getPageSize());
        getPresenter().getMessageList(map);
    }

    @Override
    public void MessageListSuc(MessageListBean bean) {
        // A refresh replaces the list; any other load appends the next page to the rows already
        // shown.
        if (isRefresh()) {
            mList.clear();
        }
        if (CheckUtil.isListNotEmpty(bean.getList())) {
            // For type 3, every item's style mode is overwritten with "typeTwoLayout", whatever
            // the server sent, so all activity messages use one layout.
            if(mMessageType==3){//活动消息 -- 活动消息只有一种布局
                for(int i=0;i<bean.getList().size();i++){
                    bean.getList().get(i).setStyleMode("typeTwoLayout");
                }
            }
            mList.addAll(bean.getList());
        }
        mCommonAdapter.notifyDataSetChanged();
        successAfter(mCommonAdapter.getItemCount());
    }

    @Override
    public void DeleteOneSuc(JsonElement bean) {
        if(delete_position>=0){
            // Removes the row locally instead of reloading, using the position saved by the long
            // press.
            mList.remove(delete_position);
            mCommonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void DeleteALLSuc(JsonElement bean) {
        // After clearing all, a refresh reloads from the server, and the refresh path clears
        // mList.
        startRefresh();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
        // Passes the current item count so the base class can decide between the existing list and
        // the empty layout.
        failureAfter(mCommonAdapter.getItemCount());
    }

    private void initRv() {
        mList = new ArrayList<>();
        // One fifth-ish of the screen width: a 1080 px wide screen gives 1080 / 5.45 ≈ 198.2,
        // truncated to 198 px.
        mImageSize = (int) (DensityUtil.getMobileWidth(this) / 5.45);
        // Created with two item layouts: convertOne fills the plain title-and-date item, and
        // convertTwo fills the item with an image and subtitle.
        mCommonAdapter = new MessageAdapter<MessageListBean.ListBean>(this, mList,
                R.layout.act_message_list_item, R.layout.act_message_list_active_item) {
            @Override
            public void convertOne(ViewHolder holder, MessageListBean.ListBean item, int position) {
                holder.setText(R.id.message_list_item_title_tv, item.getTitle());
                holder.setText(R.id.message_list_item_date_tv, item.getSend_time());
            }

            @Override
            public void convertTwo(ViewHolder holder, MessageListBean.ListBean item, int position) {
                holder.setText(R.id.item_message_title_tv, item.getTitle());
                holder.setText(R.id.item_message_subtitle_tv, item.getData());
                holder.setText(R.id.item_message_time_tv, item.getSend_time());
                ImageView imageView = holder.getView(R.id.item_message_img_iv);
                // Sets new square layout params on each bind, so recycled holders keep the
                // computed size.
                imageView.setLayoutParams(new FrameLayout.LayoutParams(mImageSize, mImageSize));
                holder.loadImage(MessageListActivity.this, item.getImg(), imageView);
            }
        };

        // Only system and appointment lists get a 10 dp top padding and 10 dp dividers; with
        // clipToPadding off, rows scroll through the padding instead of being cut at it.
        if (mMessageType == 1 || mMessageType == 2) {
            mMPullRefreshView.setPadding(0, DensityUtil.dp2px(10), 0, 0);
            mMPullRefreshView.setClipToPadding(false);
            mMPullRefreshView.addItemDecoration(new RecyclerViewDivider(this, DensityUtil.dp2px(10), R.color.default_bg_color));
        }
        mMPullRefreshView.setLayoutManager(new LinearLayoutManager(this));
        mMPullRefreshView.setAdapter(mCommonAdapter);
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                Bundle bundle = new Bundle();
                // System messages are routed by title text: a title containing "认证成功" opens the
                // success status, one containing "认证失败" opens the failure status, and anything
                // else only shows a toast.
                if (mMessageType == 1) {//系统消息（认证）
                    String title = mList.get(position).getTitle();
                    if(title.contains("认证成功")) {
                        bundle = AuthenticationStatusActivity.getBundle("status_success");
                        gotoActivity(AuthenticationStatusActivity.class, bundle);
                    }else if(title.contains("认证失败")) {
                        bundle = AuthenticationStatusActivity.getBundle("status_failure");
                        gotoActivity(AuthenticationStatusActivity.class, bundle);
                    }else{
                        showToast("未知类型系统消息");
                    }
                } else if (mMessageType == 2) {//预约消息
                    // Appointment items pass their data_id as the "id" extra to the appointment
                    // detail screen.
                    bundle.putString("id", mList.get(position).getData_id());
                    gotoActivity(MyAppointmentDetailsActivity.class, bundle);
                } else {//活动消息
                    String url = mList.get(position).getUrl();
                    if(CheckUtil.isEmpty(url)){
                        showToast("活动链接为空");
                    }else {
                        bundle.putString("title", "详情");
                        if (UserBiz.getLoginState()) {
                            // Appends the user id as an extra query parameter, e.g. "…?a=1"
                            // becomes "…?a=1&user_id=42", so the URL is expected to already carry
                            // a query string.
                            bundle.putString("url", mList.get(position).getUrl() + "&user_id=" + UserBiz.getUserId());
                        } else {
                            bundle.putString("url", mList.get(position).getUrl());
                        }
                        gotoActivity(WebViewActivity.class, bundle);
                    }
                }

            }
        });
        mCommonAdapter.setOnItemLongClickListener(new MultiItemTypeAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                // Records the row and its id and clears isDeleteAll before showing the dialog;
                // returning true consumes the long press so no click also fires.
                delete_position = position;
                isDeleteAll = false;
                mId = mList.get(position).getId();
                initCleanDialog();
                return true;
            }
        });

    }

    @OnClick(R.id.title_bar_right_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_right_tv:
                // Clear-all mode needs no message id, so mId is blanked and the type alone picks
                // what is deleted.
                isDeleteAll = true;
                mId = "";
                initCleanDialog();
                break;
        }
    }

    private void initCleanDialog(){
        // Created once and reused; onConfirm reads isDeleteAll and mId when it runs, so it uses
        // the values set by the latest gesture.
        if (mCleanDialog==null){
            mCleanDialog = new PromptDialog(mContext,"确定清空记录吗？");
            mCleanDialog.setBtnTextColor(getResources().getColor(R.color.gray1),getResources().getColor(R.color.theme_color));
            mCleanDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void onCancel() {}
                @Override
                public void onConfirm() {
                    // Both delete requests need a user id, so a logged-out user only gets a toast.
                    if (UserBiz.getLoginState()) {
                        if(isDeleteAll){
                            Map<String,String> map=new HashMap<>();
                            map.put("user_id",UserBiz.getUserId());
                            map.put("type",""+mMessageType);
                            getPresenter().getMessageDeleteAll(map);
                        }else{
                            Map<String,String> map=new HashMap<>();
                            map.put("user_id",UserBiz.getUserId());
                            map.put("id",mId);
                            getPresenter().getMessageDeleteOne(map);
                        }
                    } else {
                        showToast("用户未登录");
                    }
                }
            });
        }
        // The prompt text is reset on every show because the same dialog serves both modes.
        if(isDeleteAll){
            mCleanDialog.setContent("确定清空所有记录吗？");
        }else {
            mCleanDialog.setContent("确定清空该条消息记录吗？");
        }
        mCleanDialog.show();
    }
}
