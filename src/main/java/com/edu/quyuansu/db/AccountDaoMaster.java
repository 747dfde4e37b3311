/*
 * greenDAO master for the account database at schema version 1. It registers AccountInfoDao and
 * creates AccountDaoSession objects that share its database and DAO configuration map. The nested
 * open helpers also pass version 1 to SQLite, so both numbers must change together.
 */
package com.edu.quyuansu.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class AccountDaoMaster extends AbstractDaoMaster {
    public AccountDaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's StandardDatabase adapter before delegating.
        this(new StandardDatabase(db));
    }

    public AccountDaoMaster(Database db) {
        super(db, 1);
        registerDaoClass(AccountInfoDao.class);
    }

    public AccountDaoSession newSession() {
        // The default session uses a per-session identity scope, so repeated loads of one key
        // within it return the same object.
        return new AccountDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public AccountDaoSession newSession(IdentityScopeType type) {
        return new AccountDaoSession(db, type, daoConfigMap);
    }

    public static class AccountOpenHelper extends BaseOpenHelper {
        public AccountOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
    }

    public static abstract class BaseOpenHelper extends DatabaseOpenHelper {
        public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Version handed to the open helper; raising it makes the helper call onUpgrade on
            // existing databases.
            super(context, name, factory, 1);
        }
    }
}
