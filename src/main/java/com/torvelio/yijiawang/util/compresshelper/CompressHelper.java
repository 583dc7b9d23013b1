/*
 * Shrinks images in two steps. First, a power-of-two sample size applied while decoding brings the
 * longer side down cheaply. Then an exact scale brings it to at most MAX_SIDE. When decoding, the
 * folder or the write fails, the input file is returned, so callers can use the result either way.
 * The single instance holds only the output folder, built from the application context.
 */
package com.torvelio.yijiawang.util.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片压缩: decodes an image scaled down to at most 1280 px on its longer side and writes it as a
 * JPEG of quality 80 into the app's cache (CompressHelper/), keeping the source file as it is.
 */
public class CompressHelper {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * volatile makes the double-checked creation in getDefault publish a fully built instance to
     * other threads.
     */
    private static volatile CompressHelper INSTANCE;

    private final File mDestinationDir;

    private CompressHelper(Context context) {
        mDestinationDir = new File(context.getCacheDir(), "CompressHelper");
    }

    public static CompressHelper getDefault(Context context) {
        if (INSTANCE == null) {
            synchronized (CompressHelper.class) {
                if (INSTANCE == null) {
                    // The first caller's context decides the folder, and later calls ignore their
                    // context.
                    INSTANCE = new CompressHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The compressed copy, or the file itself when it can't be decoded or written.
     */
    public File compressToFile(File file) {
        if (file == null || !file.exists()) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight. A file that can't be read as an
        // image fails the check below.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return file;
        }
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        Bitmap scaled = scale(bitmap);
        if (!mDestinationDir.exists() && !mDestinationDir.mkdirs()) {
            return file;
        }
        // If a file of this name already exists, the JPEG replaces it.
        File out = new File(mDestinationDir, baseName(file.getName()) + ".jpg");
        OutputStream os = null;
        try {
            os = new FileOutputStream(out);
            if (!scaled.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) {
                return file;
            }
            os.flush();
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
            // scale can return its own argument, so scaled is recycled only when it is a separate
            // bitmap. Both bitmaps are released after the JPEG has been written or has failed.
            if (scaled != bitmap) {
                scaled.recycle();
            }
            bitmap.recycle();
        }
    }

    private static int sampleSize(int width, int height) {
        int sample = 1;
        // Doubling stops before half the longer side would drop under MAX_SIDE. For a 4000x3000
        // image, 4000/2 = 2000 ≥ 1280 gives 2, and 4000/4 = 1000 stops the loop, so decoding
        // yields about 2000x1500.
        while (Math.max(width, height) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap scale(Bitmap bitmap) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= MAX_SIDE) {
            return bitmap;
        }
        // Continuing that example, the ratio 1280/2000 = 0.64 gives 1280x960. Images whose longer
        // side is already at most 1280 come back as the same object.
        float ratio = MAX_SIDE / (float) longer;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio), Math.round(bitmap.getHeight() * ratio), true);
    }

    private static String baseName(String name) {
        int dot = name.lastIndexOf('.');
        // The millisecond time keeps a later compression of the same name from overwriting an
        // earlier one. dot > 0 keeps names like ".png" whole, and "IMG_1.png" becomes "IMG_1_"
        // followed by the time.
        return (dot > 0 ? name.substring(0, dot) : name) + "_" + System.currentTimeMillis();
    }
}
