/*
 * Sets up the app when it starts and wraps the push-alias calls. onCreate gives the Album picker a
 * Glide-backed image loader. setAlias and deleteAlias pass a uid to JPush, and each call takes a
 * new sequence number from one static counter that both methods share.
 */
package com.torvelio.yijiawang.app;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yang.base.base.BaseApp;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

import java.util.Locale;

import cn.jpush.android.api.JPushInterface;

public class MyApp extends BaseApp {

    /**
     * Shared counter for JPush alias calls. It is pre-incremented, so the first call after start
     * uses 1 and each later call uses the next number.
     */
    private static int sAliasSequence;

    @Override
    public void onCreate() {
        super.onCreate();
        // Album shows no thumbnails without a loader.
        Album.initialize(AlbumConfig.newBuilder(this)
                .setAlbumLoader(new GlideAlbumLoader())
                .setLocale(Locale.getDefault())
                .build());
    }

    /**
     * Binds the push alias to the signed-in user's uid.
     */
    public static void setAlias(String uId) {
        // A null or empty uid, or no app context yet, means no JPush call is made and no sequence
        // number is used.
        if (uId == null || uId.length() == 0 || getAppContext() == null) {
            return;
        }
        JPushInterface.setAlias(getAppContext(), ++sAliasSequence, uId);
    }

    /**
     * Drops the push alias after logout.
     */
    public static void deleteAlias(String uId) {
        if (getAppContext() == null) {
            return;
        }
        JPushInterface.deleteAlias(getAppContext(), ++sAliasSequence, uId);
    }

    private static class GlideAlbumLoader implements AlbumLoader {

        @Override
        public void load(ImageView imageView, AlbumFile albumFile) {
            // Album files are shown by their path through the String overload.
            load(imageView, albumFile.getPath());
        }

        @Override
        public void load(ImageView imageView, String url) {
            // Glide is bound to the image view's own context.
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }
    }
}
