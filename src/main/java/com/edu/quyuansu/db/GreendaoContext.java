/*
 * Context wrapper that places SQLite databases opened through it in the app's files directory.
 * getDatabasePath builds the file path, and both openOrCreateDatabase overloads open that file
 * directly. Other context calls pass through to the wrapped context.
 */
package com.edu.quyuansu.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;

public class GreendaoContext extends ContextWrapper {


        public GreendaoContext(Context base) {
            super(base);
        }

        /**
         * 重写该方法，定制数据库路径（应用的 files 目录）
         */
        @Override
        public File getDatabasePath(String name) {
            // For example, the name quyuansu.db becomes the files directory path followed by
            // /quyuansu.db.
            String dbDir = getFilesDir().getAbsolutePath();
            // Logs the full path at error level on every lookup.
            Log.e("TAG", dbDir+"/"+name);
            return new File(dbDir, name);
        }

        /**
         * 自己管理数据库创建，同时需要自己来处理数据库失败操作
         */
        @Override
        public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
                                                   DatabaseErrorHandler errorHandler) {
            // The mode flags and errorHandler are not passed on; only the path and cursor factory
            // reach SQLite.
            return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
        }

        @Override
        public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
            return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
        }
}
