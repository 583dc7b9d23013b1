/*
 * Shows a fixed list of three message categories (system, appointment, activity), each with its
 * unread count. Each time the screen resumes and the user is logged in, the presenter requests the
 * message index, and MessageSuc rebuilds the three rows from the returned counts. Row order drives
 * three things: the title and icon arrays, the count field read in convert, and the type number
 * passed to MessageListActivity on tap. initRv must create mList and the adapter before MessageSuc
 * can run.
 */
package com.torvelio.yijiawang.ui.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.home.bean.MessageBean;
import com.torvelio.yijiawang.ui.home.bean.MessageIndexBean;
import com.torvelio.yijiawang.ui.home.mvp.MessagePresenter;
import com.torvelio.yijiawang.ui.home.mvp.MessageView;
import com.torvelio.yijiawang.util.RecyclerViewDivider;
import com.torvelio.yijiawang.util.UserBiz;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.system.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心页
 */
@BindLayoutRes(R.layout.act_message)
public class MessageActivity extends BaseActivity<MessagePresenter> implements
        MessageView {
    @BindView(R.id.message_rv)
    RecyclerView mMessageRv;

    /**
     * Always holds exactly three rows after MessageSuc; the row index identifies the category.
     */
    private List<MessageIndexBean> mList;
    private CommonAdapter<MessageIndexBean> mCommonAdapter;
    /**
     * Parallel to mMsgIconArray; index 0, 1 and 2 must match the position cases in convert and in
     * the click handler.
     */
    private String[] mMsgTitleArray = {"系统消息", "预约消息", "活动消息"};
    private Integer[] mMsgIconArray = new Integer[]{R.mipmap.message_system, R.mipmap.message_appointment, R.mipmap.message_activity};

    @Override
    public MessagePresenter initPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("消息中心");
        initRv();
    }

    @Override
    public void requestData() {

    }

    // types	System_number	Ordered_number	Active_number
    // 系统消息，预约消息，活动消息
    @Override
    public void MessageSuc(MessageBean bean) {
        // Clearing first keeps repeated onResume calls from stacking extra rows.
        mList.clear();
        // Bound by the three-entry title and icon arrays; a longer loop would go past their ends.
        for (int i = 0; i < 3; i++) {
            MessageIndexBean messageIndexBean = new MessageIndexBean();
            messageIndexBean.setIcon(mMsgIconArray[i]);
            messageIndexBean.setTitle(mMsgTitleArray[i]);
            if(i==0){//系统消息
                // Each row gets only its own category's count; the other two count fields stay at
                // their defaults, and convert reads only the one matching the row position.
                messageIndexBean.setSystem_number(bean.getResult().getSystem_number());
            }else if(i==1){//预约消息
                messageIndexBean.setOrdered_number(bean.getResult().getOrdered_number());
            }else if(i==2){//活动消息
                messageIndexBean.setActive_number(bean.getResult().getActive_number());
            }
            mList.add(messageIndexBean);
        }
        mCommonAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }

    private void initRv() {
        mList = new ArrayList<>();
        mCommonAdapter = new CommonAdapter<MessageIndexBean>(this, mList, R.layout.act_message_index_item) {
            // Chooses the count field by position, which relies on MessageSuc adding rows in
            // system, appointment, activity order.
            @Override
            public void convert(ViewHolder holder, MessageIndexBean item, int position) {
                TextView titleTv = holder.getView(R.id.message_title_tv);
                setDrawableLeft(titleTv, item.getIcon());
                titleTv.setText(item.getTitle());
                TextView titleCountTv = holder.getView(R.id.message_count_tv);
                TextView titleEmptyTv = holder.getView(R.id.message_empty_tv);
                switch (position) {
                    case 0://系统消息
                        setMessageCount(titleCountTv, titleEmptyTv, item.getSystem_number());
                        break;
                    case 1://预约消息
                        setMessageCount(titleCountTv, titleEmptyTv, item.getOrdered_number());
                        break;
                    case 2://活动消息
                        setMessageCount(titleCountTv, titleEmptyTv, item.getActive_number());
                        break;
                }
            }
        };
        // Adds a 10 dp gap in the default background colour between rows.
        mMessageRv.addItemDecoration(new RecyclerViewDivider(this, DensityUtil.dp2px(10), R.color.default_bg_color));
        mMessageRv.setLayoutManager(new LinearLayoutManager(this));
        mMessageRv.setAdapter(mCommonAdapter);
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                Bundle bundle = new Bundle();
                // The passed type is position + 1: row 0 gives 1, row 1 gives 2, row 2 gives 3,
                // matching the types MessageListActivity checks.
                switch (position) {
                    case 0://系统消息
                        bundle.putInt(MessageListActivity.MESSAGE_TYPE, 1);
                        gotoActivity(MessageListActivity.class, bundle);
                        break;
                    case 1://预约消息
                        bundle.putInt(MessageListActivity.MESSAGE_TYPE, 2);
                        gotoActivity(MessageListActivity.class, bundle);
                        break;
                    case 2://活动消息
                        bundle.putInt(MessageListActivity.MESSAGE_TYPE, 3);
                        gotoActivity(MessageListActivity.class, bundle);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Switches a row between a count badge and a placeholder.
     */
    private void setMessageCount(TextView countTextView, TextView emptyTextView, int count) {
        // A count of 5 shows the badge "5" and blanks the placeholder; 0 or a negative value hides
        // the badge and shows "暂无数据" (no data).
        if (count > 0) {
            countTextView.setVisibility(View.VISIBLE);
            countTextView.setText(count + "");
            emptyTextView.setText("");
        } else {
            countTextView.setVisibility(View.GONE);
            emptyTextView.setText("暂无数据");
        }
    }

    private void setDrawableLeft(TextView textView, int icon){
        Drawable drawable = getResources().getDrawable(icon);
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set; width
        // comes from getMinimumWidth and height from the intrinsic height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged-out users trigger no request, so the rows keep whatever they last showed, or none
        // on first open.
        if (UserBiz.getLoginState()) {
            getPresenter().getMessageIndex(UserBiz.getUserId());
        }
    }
}
