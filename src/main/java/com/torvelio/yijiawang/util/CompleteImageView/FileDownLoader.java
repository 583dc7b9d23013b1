/*
 * Fetches an image at its original size through Glide's download-only request and returns the
 * resulting local file, or null when the download throws.
 */
package com.torvelio.yijiawang.util.CompleteImageView;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.w10group.completeimageview.ImageDownloader;

import java.io.File;

public class FileDownLoader implements ImageDownloader {
    @Override
    public File downLoad(String url, Activity activity) {
        File file = null;
        try {
            // The get() call waits until the download completes, so this must be called off the UI
            // thread.
            file = Glide.with(activity)
                    .load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null here means the request threw and the caller has no file to show.
        return file;
    }
}
