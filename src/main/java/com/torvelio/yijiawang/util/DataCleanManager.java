/*
 * Measures and empties the app's cache folders: the internal one in every case, and the external
 * one only while external storage reports mounted. getTotalCacheSize adds up the file sizes under
 * both through FileUtils.sizeOf and formats the byte count. clearAllCache deletes the contents of
 * both folders but keeps the folders themselves.
 */
package com.torvelio.yijiawang.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清理: the app's internal cache folder and, when storage is mounted, its external one.
 */
public class DataCleanManager {

    /**
     * Total size of both caches as text, e.g. "0K", "512.0KB", "2.35MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = FileUtils.sizeOf(context.getCacheDir());
        // getExternalCacheDir can return null, so it is checked before its size is added.
        if (isExternalMounted() && context.getExternalCacheDir() != null) {
            size += FileUtils.sizeOf(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDirContent(context.getCacheDir());
        if (isExternalMounted()) {
            // A null external folder can reach this call; deleteDirContent returns early on null.
            deleteDirContent(context.getExternalCacheDir());
        }
    }

    private static boolean isExternalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Deletes everything inside dir and keeps dir itself.
     */
    private static void deleteDirContent(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteFile(child);
        }
    }

    private static void deleteFile(File file) {
        // Children are deleted first because File.delete removes a folder only when it is empty.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }

    private static String getFormatSize(double size) {
        // Each unit is the previous one divided by 1024, and the first unit below 1 GB that
        // reaches 1 is used. For example, 1,572,864 bytes gives 1536 KB and then 1.5 MB, which
        // prints as "1.50MB". Anything under 1024 bytes prints as "0K".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
