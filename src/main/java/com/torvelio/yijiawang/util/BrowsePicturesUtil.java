/*
 * Opens the CompleteImageView picture viewer for remote URLs or local files. Each of the four
 * entry points builds a fresh viewer with a new FileDownLoader, hands it the items and start
 * index, then calls create(); single-item overloads wrap the item in a one-element list starting
 * at 0.
 */
package com.torvelio.yijiawang.util;

import android.app.Activity;

import com.torvelio.yijiawang.util.CompleteImageView.FileDownLoader;
import com.w10group.completeimageview.CompleteImageView;
import com.yang.base.utils.check.CheckUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BrowsePicturesUtil {

    /**
     * 查看图片
     *  @param activity
     * @param imgList
     * @param startPosition
     */
    public static void showPictures(Activity activity, List<String> imgList, int startPosition) {
        // A null activity or an empty list returns silently; startPosition is passed on unchecked.
        if (activity == null || CheckUtil.isListEmpty(imgList)) return;
        CompleteImageView completeImageView = new CompleteImageView(activity, new FileDownLoader());
        completeImageView.setUrls(imgList, startPosition);
        completeImageView.create();
    }

    /**
     * 查看图片
     *
     * @param activity
     * @param imgUrl
     */
    public static void showPictures(Activity activity, String imgUrl) {
        // A null activity or empty URL string shows nothing.
        if (activity == null || CheckUtil.isEmpty(imgUrl)) return;
        CompleteImageView completeImageView = new CompleteImageView(activity, new FileDownLoader());
        List<String> imgList = new ArrayList<>();
        // For example one URL becomes the list [url] opened at index 0.
        imgList.add(imgUrl);
        completeImageView.setUrls(imgList, 0);
        completeImageView.create();
    }

    /**
     * 查看图片
     *  @param activity
     * @param imgList
     * @param startPosition
     */
    public static void showLocalPictures(Activity activity, List<File> imgList, int startPosition) {
        if (activity == null || CheckUtil.isListEmpty(imgList)) return;
        CompleteImageView completeImageView = new CompleteImageView(activity, new FileDownLoader());
        // setFiles takes File objects instead of URL strings; otherwise the flow matches
        // showPictures.
        completeImageView.setFiles(imgList, startPosition);
        completeImageView.create();
    }

    /**
     * 查看图片
     *
     * @param activity
     * @param imgFile
     */
    public static void showLocalPictures(Activity activity, File imgFile) {
        // Only a null file is rejected here; the file is not checked for existence.
        if (activity == null || null == imgFile) return;
        CompleteImageView completeImageView = new CompleteImageView(activity, new FileDownLoader());
        List<File> imgList = new ArrayList<>();
        imgList.add(imgFile);
        completeImageView.setFiles(imgList, 0);
        completeImageView.create();
    }

}
