/*
 * Downloads an apk on a background thread into update.apk in the app's external downloads folder,
 * or the cache folder when none is available, then opens the system installer on the main thread.
 * A failed download deletes the partial file and shows an error toast. Each call starts its own
 * thread and writes to the same file name.
 */
package com.yang.base.versionUpdate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.yang.base.utils.toast.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载apk文件，并且自动跳转到安装界面. The download runs off the main thread; the finished file goes
 * to the package installer through the FileProvider "&lt;package&gt;.base.fileprovider" (manifest,
 * paths in xml/base_file_paths).
 */
public class AppUpdate {

    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public AppUpdate(Context context) {
        // The application context is kept so the download thread does not hold an activity; the
        // installer intent then needs the new task flag.
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void updateApp(final String apkUrl) {
        final File file = new File(downloadDir(), "update.apk");
        final Request request = new Request.Builder().url(apkUrl).build();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // download throws IOException for network errors and for unsuccessful replies,
                    // so both take the same failure path.
                    download(request, file);
                    // Installing and toasting are posted to the main looper because this work runs
                    // on the download thread.
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            install(file);
                        }
                    });
                } catch (IOException e) {
                    file.delete();
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.error("APK下载失败");
                        }
                    });
                }
            }
        }, "AppUpdate").start();
    }

    private File downloadDir() {
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when external storage is unavailable.
        if (dir == null) {
            dir = mContext.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private void download(Request request, File file) throws IOException {
        Response response = new OkHttpClient().newCall(request).execute();
        try {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body is treated like a network error.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                // The file stream and the response are closed in finally blocks, even when reading
                // fails.
                out.close();
            }
        } finally {
            response.close();
        }
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From Android N a file URI handed to another app throws, so a content URI with a read
        // grant is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".base.fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (RuntimeException e) {
                // No provider declared for this authority.
                uri = Uri.fromFile(file);
            }
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, APK_TYPE);
        // Without an app that handles apks, the same error toast is shown.
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.error("APK下载失败");
        }
    }
}
