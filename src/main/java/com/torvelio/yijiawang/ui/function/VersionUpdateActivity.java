package com.torvelio.yijiawang.ui.function;

import android.view.View;

import com.torvelio.yijiawang.R;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.versionUpdate.AppUpdate;

@BindLayoutRes(R.layout.act_version_update)
public class VersionUpdateActivity extends BaseActivity {

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("版本更新");

        findViewById(R.id.act_version_update_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUpdate appUpdate = new AppUpdate(VersionUpdateActivity.this);
                appUpdate.updateApp("http://apps.example/Data/upload/attachment/2018/01/5a5d9a40a23bc.apk");
            }
        });
    }

    @Override
    public void requestData() {

    }
}
