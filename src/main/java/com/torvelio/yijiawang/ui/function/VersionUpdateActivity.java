/*
 * Shows a single button that starts an in-app update: each click builds an AppUpdate for this
 * activity and passes it a download URL.
 */
package com.torvelio.yijiawang.ui.function;

import android.view.View;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.api.Api;
import com.torvelio.yijiawang.api.UrlParam;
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
                // The URL is plain concatenation. The host comes from the system property, or from
                // UrlParam.Base.HOST when the property is unset, and it must end with a slash for
                // the path to join correctly.
                AppUpdate appUpdate = new AppUpdate(VersionUpdateActivity.this);
                // The sample APK comes from the app's own server (setting yijiawang.host, see api.Api).
                appUpdate.updateApp(System.getProperty(Api.HOST_PROPERTY, UrlParam.Base.HOST) + "files/yijiawang-1.1.0.apk");
            }
        });
    }

    @Override
    public void requestData() {

    }
}
