/*
 * Edits the user's nickname. initView prefills the field from the extras, cutting the name to 10
 * characters, and remembers the trimmed value. Save rejects an empty name and closes without a
 * request when nothing changed. Otherwise it sends a key/value update to the presenter. On success
 * ModifyUserInfoSuc stores the name locally, sets RESULT_OK, posts a LoginSucEvent on the event
 * bus and finishes.
 */
package com.torvelio.yijiawang.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.mine.mvp.ModifyNicknamePresenter;
import com.torvelio.yijiawang.ui.mine.mvp.ModifyNicknameView;
import com.torvelio.yijiawang.util.UserBiz;
import com.torvelio.yijiawang.util.event.LoginSucEvent;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.eventbus.EventBusUtil;

import java.util.HashMap;
import java.util.Map;

@BindLayoutRes(R.layout.act_modify_nickname)
public class ModifyNicknameActivity extends BaseActivity<ModifyNicknamePresenter> implements ModifyNicknameView {

    public static final String UPDATE_NICKNAME = "UPDATE_NICKNAME";

    /**
     * Builds extras carrying the current nickname under UPDATE_NICKNAME.
     */
    public static Bundle getBundle(String nickname) {
        Bundle bundle = new Bundle();
        bundle.putString(UPDATE_NICKNAME, nickname);

        return bundle;
    }

    @BindView(R.id.act_modify_nickname_edt)
    EditText act_modify_nickname_edt;
    /**
     * Trimmed, possibly truncated prefill; save compares against it to skip a request when nothing
     * changed.
     */
    private String mOldNickName;

    @Override
    public ModifyNicknamePresenter initPresenter() {
        return new ModifyNicknamePresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("昵称");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String nickname = bundle.getString(UPDATE_NICKNAME);
            if (CheckUtil.isNotEmpty(nickname)) {
                // e.g. a 12-character name shows only its first 10; saving that unchanged still
                // finishes without a request, so the stored full name is kept.
                if (nickname.length() > 10) {
                    nickname = nickname.substring(0, 10);
                }
                act_modify_nickname_edt.setText(nickname);
                // Puts the cursor at the end of the prefilled text.
                act_modify_nickname_edt.setSelection(nickname.length());
                mOldNickName = nickname.trim();
            }
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void ModifyUserInfoSuc(JsonElement bean) {
        // Reads the field again, so the stored name is the trimmed value that was sent.
        String nickname = act_modify_nickname_edt.getText().toString().trim();
        Intent intent = new Intent();
        UserBiz.updateNickname(nickname);
        // Sets only the result code; the new name is not passed back in the result, so the caller
        // must read it from stored user data.
        setResult(Activity.RESULT_OK);
        EventBusUtil.post(new LoginSucEvent());
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }

    @OnClick(R.id.act_modify_nickname_save_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_modify_nickname_save_btn:
                String nickname = act_modify_nickname_edt.getText().toString().trim();
                if (CheckUtil.isEmpty(nickname)) {
                    showToast("昵称不能为空");
                } else if (nickname.equals(mOldNickName)) {
                    finish();
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", UserBiz.getUserId());
                    // The update is a generic field/value pair with the field name "nickname".
                    map.put("key", "nickname");
                    map.put("value", nickname);
                    getPresenter().modifyUserInfo(map);
                }
                break;
            default:
                break;
        }
    }
}
