/*
 * Compresses an image file with CompressHelper's default settings only when its size exceeds a
 * threshold; otherwise the original File is returned unchanged.
 */
package com.torvelio.yijiawang.util.compresshelper;

import android.content.Context;

import com.torvelio.yijiawang.util.FileUtils;

import java.io.File;

public class CompressUtil  {


    private Context mContext;


    public CompressUtil getInstance(Context mContext) {
        this.mContext = mContext;
        return this;
    }
    public static  File compressToFile( Context ctx , String mFilePath) {
        File befor_picFile=new File(mFilePath);
        // Files of 200 or less, in the units FileUtils.getFileSize reports, are returned as they
        // are.
        return checkSize(befor_picFile) ? CompressHelper.getDefault(ctx).compressToFile(befor_picFile) : befor_picFile;
    }

    private static boolean checkSize(File f) {
        try {
            if (FileUtils.getFileSize(f)>200) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

}
