/*
 * Open helper for the account database. It creates the USER_INFO table when the database file is
 * first created and leaves the schema untouched when the version rises.
 */
package com.edu.quyuansu.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

public class AccountDatabaseHelper extends AccountDaoMaster.AccountOpenHelper {

        public AccountDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }


        @Override
        public void onCreate(Database db) {
            // Passing true adds IF NOT EXISTS, so running this against a database that already has
            // the table does not fail.
            AccountInfoDao.createTable(db, true);
        }

        /**
         * Both the schema and the stored rows stay as they are on a version change.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // No migrations are performed.
        }

}
