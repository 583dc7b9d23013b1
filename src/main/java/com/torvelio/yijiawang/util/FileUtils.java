/*
 * File helpers: existence checks, taking the file name out of a path or URL, copying one file onto
 * another, and measuring sizes. sizeOf walks a folder recursively and adds up the lengths of its
 * files. getFileSize turns that byte count into kilobytes, and DataCleanManager uses sizeOf
 * directly for the cache folders.
 */
package com.torvelio.yijiawang.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtils {

    public static boolean fileExists(String path) {
        // Null and empty paths give false before any File is made.
        return path != null && path.length() > 0 && new File(path).exists();
    }

    /**
     * The last segment of a path or URL with its extension, without any query or fragment:
     * "http://host/a/report.pdf?v=2" gives "report.pdf". Null gives "".
     */
    public static String getFileNameWithSuffix(String pathOrUrl) {
        if (pathOrUrl == null) {
            return "";
        }
        String path = pathOrUrl;
        // The query is cut before the fragment, so "a/b.png#x?y" first loses "?y" and then "#x",
        // leaving "a/b.png".
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        // Both separators count, so "C:\dir\a.txt" gives "a.txt". With no separator, slash is -1
        // and the whole string is kept, and a trailing slash gives "".
        int slash = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        return path.substring(slash + 1);
    }

    /**
     * Copies src over dst, creating dst's folder when missing.
     */
    public static void fileCopy(String src, String dst) throws IOException {
        File dstFile = new File(dst);
        File parent = dstFile.getParentFile();
        // If the folder can't be made, opening the output stream below fails with an IOException.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            // An existing dst is truncated and overwritten.
            out = new FileOutputStream(dstFile);
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at the end of the stream. Only the len bytes it filled are written
            // from the reused 8 KB buffer.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Size of a file, or of everything in a folder, in KB.
     */
    public static double getFileSize(File file) throws Exception {
        if (file == null || !file.exists()) {
            throw new IOException("文件不存在");
        }
        // For example, 3072 bytes gives 3.0.
        return sizeOf(file) / 1024.0;
    }

    static long sizeOf(File file) {
        // A null or missing file counts as 0 instead of failing.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null when a folder can't be read, and that folder then adds nothing.
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
