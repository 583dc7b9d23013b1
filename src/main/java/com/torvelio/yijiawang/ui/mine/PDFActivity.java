/*
 * Shows a PDF in a swipeable pager, with a page counter and a title-bar action that copies the
 * shown file into a folder on external storage. The PDF is either downloaded from a URL or opened
 * from a local path. Callers pass the path and a network flag through getBundle, initView reads
 * them back, onStart asks for permissions, and onAuthSuccess builds the pager. A remote file
 * reaches the screen through the download listener's onSuccess, and a local one is shown directly
 * in onAuthSuccess. Both paths install a fresh PDFPagerAdapter, swap the pager into pdf_root and
 * record the shown file in mCacheFilePath, which the save action copies from.
 */
package com.torvelio.yijiawang.ui.mine;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.util.FileUtils;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.permission.PermissionPresenter;
import com.yang.base.permission.PermissionView;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.utils.toast.ToastUtil;
import com.yang.base.widget.dialog.PromptDialog;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.io.File;
import java.io.IOException;

@BindLayoutRes(R.layout.act_pdf)
public class PDFActivity extends BaseActivity implements DownloadFile.Listener, PermissionView {

    /**
     * Extra keys shared by getBundle and initView, so renaming one key means changing both sides.
     */
    public static final String PDF_PATH = "pdf_path";
    public static final String PDF_ISNETWORKFILE = "is_network_file";
    @BindView(R.id.remote_pdf_root)
    RelativeLayout pdf_root;
    private String mPdfpath;
    private PDFViewPager pdfViewPager;
    private PDFPagerAdapter adapter;
    private RemotePDFViewPager remotePDFViewPager;
    /**
     * initView overwrites this default. Bundle.getBoolean returns false when the key is absent, so
     * a bundle carrying only a path is treated as a local file.
     */
    private boolean isNetworkFile = true;// 判断是否是从网络下载下来的文件
    private PromptDialog mPromptDialog;

    /**
     * Builds the extras initView expects. For example, getBundle(url, true) makes onAuthSuccess
     * download url, while getBundle(localPath, false) renders localPath directly.
     */
    public static Bundle getBundle(String pdfPath, boolean isNetworkFile) {
        Bundle bundle = new Bundle();
        bundle.putString(PDF_PATH, pdfPath);
        bundle.putBoolean(PDF_ISNETWORKFILE, isNetworkFile);
        return bundle;
    }

    @Override
    public BasePresenter initPresenter() {
        // There is no presenter: loading goes through the PDF library and the permission callbacks
        // instead.
        return null;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no path to show, so the screen reports an error and closes
        // instead of continuing.
        if (bundle != null) {
            mPdfpath = bundle.getString(PDF_PATH);
            isNetworkFile = bundle.getBoolean(PDF_ISNETWORKFILE);
            setTitleBar("量房报告");
        } else {
            ToastUtil.error("数据加载错误");
            finish();
        }
    }

    //获取PDF文件存储至SD卡路径
    protected String getPdfPathOnSDCard(String filePath) {
        // This is the same folder onViewClicked saves into. The returned path joins it with the
        // name FileUtils.getFileNameWithSuffix takes from filePath; the file itself is neither
        // created nor checked here.
        String floadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/YiJiaWang/PDF/";
        File file = new File(floadPath, FileUtils.getFileNameWithSuffix(filePath));
        LogUtil.eSuper("getPdfPathOnSDCard：" + file.getAbsolutePath());
        return file.getAbsolutePath();
    }


    @Override
    public void requestData() {

    }

    /**
     * The URL goes to the pager with this activity as its DownloadFile.Listener, so the download's
     * outcome arrives in onSuccess or onFailure. The id and overscroll settings match the local
     * pager built in onAuthSuccess.
     */
    protected void setDownloadListener() {
        if (isNetworkFile) {
            remotePDFViewPager = new RemotePDFViewPager(this, mPdfpath, this);
        } else {
            remotePDFViewPager = new RemotePDFViewPager(this, "", this);
        }
        remotePDFViewPager.setId(R.id.pdfViewPager);
        remotePDFViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Path of the file on screen: the downloaded copy for a remote PDF, or mPdfpath for a local
     * one. It is null until a file is displayed, and the save action copies from it.
     */
    private String mCacheFilePath;

    /**
     * Runs when the download finishes. An exception here is printed and reported with an error
     * toast, and the layout may stay empty.
     */
    @Override
    public void onSuccess(String url, String destinationPath) {
        LogUtil.eSuper("初始化PDF:" + destinationPath);
        try {
            pb_bar.setVisibility(View.GONE);
            // Any earlier adapter is closed before it is replaced, so rebuilding the pager leaves
            // only one adapter open.
            if (adapter != null) {
                adapter.close();
            }
            // The adapter is opened with the file name extracted from the URL, not with
            // destinationPath.
            adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
            remotePDFViewPager.setAdapter(adapter);
            updateLayout(remotePDFViewPager);
            mCacheFilePath = destinationPath;
            pdfNumberLiner.setVisibility(View.VISIBLE);
            // The counter starts at page 1 of adapter.getCount(). onPageSelected then shows the
            // zero-based position plus one, so position 4 of a 10-page file reads 5 of 10.
            pdfSelectIndexTv.setText("1");
            pdfCountTv.setText("" + adapter.getCount());
            remotePDFViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    pdfSelectIndexTv.setText("" + (position + 1));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            LogUtil.eSuper("网络文件--url：" + url + "\tpath：" + destinationPath);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.error("数据加载错误");
        }
    }

    /**
     * Replaces everything inside pdf_root with the pager, at full width and wrap-content
     * height. Only then does the title-bar save action appear, so saving is offered only once
     * a file is shown.
     */
    private void updateLayout(View view) {
        pdf_root.removeAllViewsInLayout();
        pdf_root.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        title_bar_right_tv.setVisibility(View.VISIBLE);
        title_bar_right_tv.setText("下载");
    }

    @Override
    public void onFailure(Exception e) {
        // Hiding the spinner keeps a failed download from looking like one still running; pdf_root
        // keeps whatever it held before.
        LogUtil.eSuper("数据加载错误" + e);
        pb_bar.setVisibility(View.GONE);
        ToastUtil.error("数据加载错误");
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the adapter opened in onSuccess or onAuthSuccess when the screen is destroyed.
        if (adapter != null) {
            adapter.close();
        }
    }

    @BindView(R.id.pdf_number_liner)
    LinearLayout pdfNumberLiner;
    @BindView(R.id.pdf_select_index_tv)
    TextView pdfSelectIndexTv;
    @BindView(R.id.pdf_count_tv)
    TextView pdfCountTv;

    @BindView(R.id.pb_bar)
    ProgressBar pb_bar;

    @OnClick({R.id.title_bar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_right_tv: {
                // Same folder as getPdfPathOnSDCard. The target name comes from mPdfpath, so a
                // remote file is saved under the URL's file name.
                String floadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/YiJiaWang/PDF/";
                if (FileUtils.fileExists(floadPath + FileUtils.getFileNameWithSuffix(mPdfpath))) {
                    File localFile = new File(floadPath + FileUtils.getFileNameWithSuffix(mPdfpath));
                    // A non-empty file counts as already saved and is left untouched. An empty
                    // file is deleted so the copy below can write it afresh.
                    if (localFile.length() > 0) {
                        showToast("文件已存在：" + floadPath + FileUtils.getFileNameWithSuffix(mPdfpath));
                        return;
                    } else {
                        localFile.delete();
                    }
                }
                try {
                    File mFile = new File(floadPath);
                    // mkdirs creates any missing parent folders on the first save.
                    if (!mFile.exists()) {
                        mFile.mkdirs();
                    }
                    // Copies from mCacheFilePath, the file currently on screen. The button only
                    // becomes visible in updateLayout, and that path is set in the same callback.
                    FileUtils.fileCopy(mCacheFilePath, floadPath + FileUtils.getFileNameWithSuffix(mPdfpath));
                    ToastUtil.success("PDF文件已保存至：" + floadPath + FileUtils.getFileNameWithSuffix(mPdfpath));
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.error("文件下载出错：" + e.getMessage());
                }
            }
            break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwards the result to the shared PermissionPresenter so it can complete the request it
        // made in onStart.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionPresenter.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so the permission request, and with it the pager build in
        // onAuthSuccess, may repeat when the user comes back to the screen. The adapter-closing
        // steps keep old adapters from staying open.
        PermissionPresenter.getInstance()
                .init(this)
                .addPermission(Manifest.permission.READ_PHONE_STATE)
                .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.CAMERA)
                .addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .requestPermissions(this);
    }

    @Override
    public void onAuthSuccess() {
        // A remote file waits for the download callbacks. A local file is rendered at once,
        // following the same steps as onSuccess.
        if (isNetworkFile) {
            setDownloadListener();
        } else {
            LogUtil.eSuper("本地文件：" + mPdfpath);
            pdfViewPager = new PDFViewPager(this,mPdfpath);
            pdfViewPager.setId(R.id.pdfViewPager);
            pdfViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
            if (adapter != null) {
                adapter.close();
            }
            adapter = new PDFPagerAdapter(this, mPdfpath);
            pdfViewPager.setAdapter(adapter);
            pb_bar.setVisibility(View.GONE);
            updateLayout(pdfViewPager);
            // For a local file, the save action copies straight from the original path.
            mCacheFilePath = mPdfpath;
            pdfNumberLiner.setVisibility(View.VISIBLE);
            pdfSelectIndexTv.setText("1");
            pdfCountTv.setText("" + adapter.getCount());
            pdfViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    pdfSelectIndexTv.setText("" + (position + 1));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    public void onAuthFailure() {
        // The dialog is built once and reused on later failures. Cancelling closes the screen, and
        // confirming opens the permission settings.
        if (mPromptDialog == null) {
            mPromptDialog = new PromptDialog(mContext,"权限请求失败，要正常使用需前往设置同意权限?");
            mPromptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void onCancel() {
                    PDFActivity.super.finish();
                }

                @Override
                public void onConfirm() {
                    PermissionPresenter.getInstance().gotoPermissionSettingIntent(mContext);
                }
            });
        }
        mPromptDialog.show();
    }

}
