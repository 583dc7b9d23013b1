// Stand-in for CompleteImageView: fetches one image URL into a local file; called off the main
// thread, may block, returns null on failure.
package com.w10group.completeimageview;

import android.app.Activity;

import java.io.File;

public interface ImageDownloader {
    File downLoad(String url, Activity activity);
}
