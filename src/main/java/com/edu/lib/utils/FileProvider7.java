/*
 * Builds a content uri for a file so it can be handed to other apps; getUriForFile throws if the
 * file lies outside the paths the provider declares.
 */
package com.edu.lib.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Android 7 起，文件要经 FileProvider（清单中 authority 为 包名 + ".fileprovider"）交给其他应用
 */
public class FileProvider7 {

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
