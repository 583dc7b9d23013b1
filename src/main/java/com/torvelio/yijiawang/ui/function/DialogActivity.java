/*
 * Demonstrates the shared dialog widgets. Clicks on the registered buttons go through one onClick
 * switch, which opens prompt dialogs or a list dialog built from three titles. No presenter is
 * used, and requestData loads nothing.
 */
package com.torvelio.yijiawang.ui.function;

import android.view.View;

import com.torvelio.yijiawang.R;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.utils.toast.ToastUtil;
import com.yang.base.widget.dialog.CommonDialog;
import com.yang.base.widget.dialog.PromptDialog;

@BindLayoutRes(R.layout.act_dialog)
public class DialogActivity extends BaseActivity implements View.OnClickListener{

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("公共弹窗框");

        findViewById(R.id.act_dialog_prompt).setOnClickListener(this);
        findViewById(R.id.act_dialog_common).setOnClickListener(this);
        // This button gets the same listener, but onClick has no case for its id, so clicks on it
        // do nothing.
        findViewById(R.id.act_dialog_basepopupwindow).setOnClickListener(this);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_dialog_prompt:
                // One click creates and shows two PromptDialogs in sequence. The first has its
                // cancel button hidden; the second reuses the variable, with a longer message and
                // its title made visible. Both listeners are empty, so neither button has any
                // further effect.
                PromptDialog promptDialog = new PromptDialog(mContext, "是否确定删除该商品？");
                promptDialog.hiddenCancel();
                promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                    }
                });
                promptDialog.show();
                promptDialog=new PromptDialog(mContext, "是否确定删除该商品，删除后将不能恢复，删除后将不能恢复？？？");
                promptDialog.setTitleVisible(View.VISIBLE);
                promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                    }
                });
                promptDialog.show();
                break;
            case R.id.act_dialog_common:
                String[] titles = {"添加", "编辑", "删除"};
                CommonDialog mCommonDialog = new CommonDialog(this, titles);
                mCommonDialog.setOnClickListener(new CommonDialog.OnClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Concatenating with an empty string turns the int position into text for
                        // the toast.
                        ToastUtil.normal(position + "");
                    }
                });
                mCommonDialog.show();
                break;
        }
    }
}
