/*
 * Creates AppStorage.DATA_DIR, with any missing parents, when it does not exist yet.
 */
package com.edu.quyuansu.util;

import com.edu.quyuansu.common.AppStorage;

import java.io.File;

public class FileUtil {

    /**
     * 确保目录存在
     */
    public static void ensureCacheDir() {
        File dir = new File(AppStorage.DATA_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
