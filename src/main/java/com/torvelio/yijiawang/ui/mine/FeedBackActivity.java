/*
 * Collects free-text feedback with a live character counter and submits it through the presenter
 * as a string map. Success comes back through FeedBackSuc, which shows a success toast and closes
 * the screen, and failures come back through showErrorMsg as an error toast. The user id is
 * attached only for a logged-in user.
 */
package com.torvelio.yijiawang.ui.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.mine.mvp.FeedBackPresenter;
import com.torvelio.yijiawang.ui.mine.mvp.FeedBackView;
import com.torvelio.yijiawang.util.UserBiz;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.toast.ToastUtil;

import java.util.HashMap;
import java.util.Map;

@BindLayoutRes(R.layout.act_feed_back)
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackView {
    @BindView(R.id.feed_back_content_tv)
    EditText mContentTv;
    @BindView(R.id.feed_back_content_count_tv)
    TextView mContentCountTv;

    @Override
    public FeedBackPresenter initPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("意见反馈");
        initContentEditListener();
    }

    @Override
    public void requestData() {

    }

    @Override
    public void FeedBackSuc(JsonElement bean) {
        ToastUtil.success("提交成功", "感谢您对翌家网的信任与支持\n我们将尽快为您解决");
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }


    @OnClick(R.id.feed_back_submit_btn)
    public void onViewClicked() {
        String content = mContentTv.getText().toString().trim();
        // The text is trimmed first, so whitespace-only input reaches the emptiness check as an
        // empty string.
        if (CheckUtil.isEmpty(content)) {
            showToast("请输入反馈内容");
        } else {
            Map<String, String> map = new HashMap<>();
            // Users who are not logged in send only "content", without a "user_id" key.
            if (UserBiz.getLoginState()) {
                map.put("user_id", UserBiz.getUserId());
            }
            map.put("content", content);
            getPresenter().submitFeedback(map);
        }


    }

    private void initContentEditListener() {
        mContentTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the untrimmed length, so 150 characters display "150/200"; the limit is
                // shown but not enforced here.
                mContentCountTv.setText(String.format("%s/200", "" + editable.length()));
            }
        });
    }
}
