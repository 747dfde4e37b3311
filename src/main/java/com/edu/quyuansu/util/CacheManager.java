/*
 * Measures and clears the Glide disk cache. getCacheSize walks the image_manager_disk_cache folder
 * under the app cache directory with the recursive getFolderSize and turns the byte total into
 * text with formatSize. clearGlideCache empties that cache through Glide. getInstance creates one
 * shared instance on first use.
 */
package com.edu.quyuansu.util;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {
    private static CacheManager instance;

    /**
     * Creates the instance on the first call and returns the same one on later calls.
     */
    public static CacheManager getInstance() {
        if (instance == null)
            instance = new CacheManager();
        return instance;
    }

    /*
    * 获取缓存大小
    * */
    public String getCacheSize(Context context) {
        try {
            // image_manager_disk_cache is Glide's default disk cache folder name, so only Glide's
            // images are measured, not the whole cache directory.
            File cacheDir = new File(context.getCacheDir() + "/image_manager_disk_cache");
            return formatSize(getFolderSize(cacheDir));
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure yields an empty string instead of a size, so callers must handle an
            // empty display value.
            return "";
        }
    }

    /**
     * 清除缓存
     */
    public void clearGlideCache(final Context context) {
        // Glide requires clearDiskCache to run on a background thread and throws if it is called
        // from the main thread.
        Glide.get(context).clearDiskCache();
    }

    /**
     * 获取文件夹大小
     *
     * @param filePath
     * @return
     * @throws Exception
     */
    private long getFolderSize(File filePath) throws Exception {
        long size = 0;
        try {
            // listFiles returns null when the path is missing or is not a directory. The loop then
            // throws, and the catch returns whatever was summed so far, which is 0 for a missing
            // cache folder.
            File[] fileList = filePath.listFiles();
            for (File aFileList : fileList) {
                if (aFileList.isDirectory()) {
                    // Subdirectories are summed recursively, so files at every depth are counted.
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    private static String formatSize(double size) {
        if (size == 0) {
            // Zero bytes yields 0M rather than 0B.
            return "0M";
        }
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1024 bytes the raw double is concatenated, so 500 bytes gives 500.0B.
            return size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Each larger unit is rounded half-up to two decimals. For example, 1536 bytes gives
            // kiloByte 1.5 and returns 1.50KB, and 3145728 bytes returns 3.00MB.
            BigDecimal result1 = BigDecimal.valueOf(kiloByte);
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = BigDecimal.valueOf(megaByte);
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = BigDecimal.valueOf(gigaByte);
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }
}
