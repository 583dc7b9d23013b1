// Stand-in for UMeng share (com.umeng.socialize): an image to share, given by URL or by drawable
// resource; share() hands it on as a URI (http(s) or android.resource://).
package com.umeng.socialize.media;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

public class UMImage {

    public enum CompressStyle { SCALE }

    public CompressStyle compressStyle;

    private final Uri uri;

    public UMImage(Context context, String url) {
        uri = url == null || url.isEmpty() ? null : Uri.parse(url);
    }

    public UMImage(Context context, int resId) {
        uri = new Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.getPackageName()).appendPath(String.valueOf(resId)).build();
    }

    /** The image as a URI, or null when none was given. */
    public Uri asUri() {
        return uri;
    }
}
