/*
 * Builds once, at class load, the path of a quyuansu folder under the external storage root.
 */
package com.edu.quyuansu.common;

import android.os.Environment;

import java.io.File;

public class AppStorage {

    public static final String DATA_DIR = Environment.getExternalStorageDirectory() + File.separator + "quyuansu";

}
