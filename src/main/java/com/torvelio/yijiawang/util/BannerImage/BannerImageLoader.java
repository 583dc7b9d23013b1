/*
 * Adapts the banner library's image-loading hook to GlideUtil, passing each item's path as a
 * string, so path must be non-null.
 */
package com.torvelio.yijiawang.util.BannerImage;

import android.content.Context;
import android.widget.ImageView;

import com.yang.base.glide.GlideUtil;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context mContext, Object path, ImageView mImageView) {
        // Any path object works as long as its toString yields a location GlideUtil can load.
        GlideUtil.loadImg(mContext, path.toString(), mImageView);
    }
}
