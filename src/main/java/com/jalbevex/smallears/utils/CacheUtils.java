/*
 * Static helpers that measure and empty the app's internal and external cache directories. The
 * size is summed recursively over all files and formatted in units of 1024. Clearing deletes the
 * contents of each directory but keeps the directories themselves.
 */
package com.jalbevex.smallears.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小和清除缓存（内部和外部缓存目录）
 */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can return null, for example when external storage is unavailable;
        // getFolderSize counts that as 0.
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteChildren(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied before the delete call, because File.delete fails on a
                // directory that is not empty.
                deleteChildren(child);
                child.delete();
            }
        }
    }

    /**
     * 0 to 1023 bytes read "0K"; larger sizes get two decimals, e.g. "1.50MB".
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        // Example: 2048 bytes gives 2.0 kilobytes, then about 0.002 megabytes, which is under 1,
        // so the result is "2.00KB".
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return String.format(Locale.US, "%.2fKB", kiloByte);
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return String.format(Locale.US, "%.2fMB", megaByte);
        }
        return String.format(Locale.US, "%.2fGB", gigaByte);
    }
}
