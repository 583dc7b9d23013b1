// Stand-in for youth banner 1.x: the image loader a banner calls to put each page's image
// (given as any path object) into its ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
