/*
 * Process-wide holder that opens the account database once and keeps one AccountDaoMaster and one
 * AccountDaoSession in static fields. getInstance or the constructor must run before
 * getDaoSession, which only returns the stored session and gives null until then. Each lazy
 * creation uses double-checked locking on the DBManager class.
 */
package com.edu.quyuansu.db;

import android.content.Context;

public class DBManager {
    private static DBManager instance;
    private static AccountDaoMaster.AccountOpenHelper openHelper;
    private static AccountDaoMaster daoMaster;
    private static AccountDaoSession daoSession;

    public DBManager(Context context) {
        // The master is built before the session because initDaoSession creates the session from
        // it.
        getDaoMaster(context);  //初始化初始化DaoMaster
        initDaoSession(context);    //初始化daoSession
    }

    public static AccountDaoSession getDaoSession() {
        return daoSession;
    }

    private static AccountDaoSession initDaoSession(Context context) {
        if (daoSession == null) {
            synchronized (DBManager.class) {
                if (daoSession == null) {
                    // Assigns the new session and returns it in one step; the constructor ignores
                    // the return value.
                    return daoSession = getDaoMaster(context).newSession();
                }
            }
        }
        return daoSession;
    }

    public static DBManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DBManager.class) {
                if (instance == null) {
                    instance = new DBManager(context);
                }
            }
        }
        return instance;
    }

    public static AccountDaoMaster getDaoMaster(Context context) {
        if (daoMaster == null) {
            synchronized (DBManager.class) {
                if (daoMaster == null) {
                    // Uses the file name quyuansu.db, resolved through GreendaoContext, so the
                    // file sits in the app's files directory.
                    openHelper = new AccountDatabaseHelper(new GreendaoContext(context), "quyuansu.db", null);
                    // getWritableDatabase opens the file at once, running onCreate or onUpgrade on
                    // the calling thread.
                    daoMaster = new AccountDaoMaster(openHelper.getWritableDatabase());

                }
            }
        }
        return daoMaster;
    }
}
