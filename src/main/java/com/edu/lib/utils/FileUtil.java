/*
 * Writes a Bitmap to disk as a JPEG at quality 100. It creates the target directory and file when
 * they are missing, and overwrites the contents of an existing file.
 */
package com.edu.lib.utils;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件操作
 */
public class FileUtil {
    public static void saveFile(Bitmap b,String fileName, String path) {
        File file = new File(path);
        // If the directories cannot be created, the later FileOutputStream throws. That
        // IOException is printed and not passed to the caller.
        if (!file.exists()) {
            file.mkdirs();
        }
        File aimFile = new File(path, fileName);
        BufferedOutputStream bufferedOutputStream = null;
        try {

            if (!aimFile.exists()) {
                aimFile.createNewFile();
            }
            // 初始化输出流
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(aimFile));
            // JPEG has no alpha channel, so any transparency in the bitmap is lost in the saved
            // file.
            b.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
