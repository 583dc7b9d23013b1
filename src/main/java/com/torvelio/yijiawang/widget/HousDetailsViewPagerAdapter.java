/*
 * Builds the pages for the top of the listing detail screen: an optional video page followed by
 * image pages, all from one url list. The constructor splits the urls once into mImages, which
 * both the image pages and the picture viewer use. When a video is present, image page positions
 * are shifted by one. The video player view is created on first request and then reused every time
 * page 0 is shown again.
 */
package com.torvelio.yijiawang.widget;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.util.BrowsePicturesUtil;
import com.yang.base.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.JzvdStd;

/**
 * 房源详情顶部的视频 + 图片
 * With isVideo, page 0 plays urls[0] and the other urls are image pages; otherwise every url is
 * an image page. Tapping an image opens the picture viewer over the images only.
 */
public class HousDetailsViewPagerAdapter extends PagerAdapter {

    private final Activity mActivity;
    private final List<String> mUrls;
    private final boolean isVideo;
    private final ArrayList<String> mImages = new ArrayList<>();
    private JzvdStd mVideoView;

    public HousDetailsViewPagerAdapter(Activity activity, List<String> urls, boolean isVideo) {
        this.mActivity = activity;
        this.mUrls = urls == null ? new ArrayList<String>() : urls;
        // An empty list can't carry a video, so isVideo is forced to false and every later check
        // treats the pager as images only.
        this.isVideo = isVideo && this.mUrls.size() > 0;
        // Example: urls [v, a, b] with video give mImages [a, b]; without video they give [v, a,
        // b].
        for (int i = this.isVideo ? 1 : 0; i < this.mUrls.size(); i++) {
            mImages.add(this.mUrls.get(i));
        }
    }

    @Override
    public int getCount() {
        return mUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page;
        if (isVideo && position == 0) {
            // The player is built once and kept, so the same player comes back when page 0 is
            // destroyed and recreated.
            if (mVideoView == null) {
                mVideoView = new JzvdStd(mActivity);
                mVideoView.setUp(mUrls.get(0), "");
                // The first image doubles as the video's cover; with no images no cover is loaded.
                if (mImages.size() > 0) {
                    mVideoView.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideUtil.loadImg(mActivity, mImages.get(0), mVideoView.thumbImageView, R.mipmap.default_image);
                }
            }
            page = mVideoView;
        } else {
            // Example: with video, page 2 maps to mImages[1], and tapping it opens the viewer at
            // index 1 of the image list, which never includes the video.
            final int imagePosition = isVideo ? position - 1 : position;
            ImageView imageView = new ImageView(mActivity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.loadImg(mActivity, mImages.get(imagePosition), imageView, R.mipmap.default_image);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BrowsePicturesUtil.showPictures(mActivity, mImages, imagePosition);
                }
            });
            page = imageView;
        }
        // The cached player may still be attached to an old parent, and a view that already has a
        // parent can't be added again, so it is detached first.
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
