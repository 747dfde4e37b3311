/*
 * greenDAO DAO mapping AccountInfo objects to the USER_INFO table, keyed by a text ID. The
 * bindValues methods write parameters 1 to 5 in Properties order, turning the UserInfoBean into a
 * string with UserInfoConverter and the login flag into 0 or 1. readEntity reverses these
 * conversions, reading columns relative to a cursor offset. The key is always the entity's own id,
 * not the SQLite row id.
 */
package com.edu.quyuansu.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.edu.quyuansu.auth.converter.UserInfoConverter;
import com.edu.quyuansu.auth.model.AccountInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AccountInfoDao extends AbstractDao<AccountInfo, String> {
    public static final String TABLENAME = "USER_INFO";

    /**
     * A single converter serves both writing and reading, so the text it stores must convert back
     * into an equal bean.
     */
    private final UserInfoConverter userInfoConverter = new UserInfoConverter();

    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal matches the bind position (ordinal + 1) and the cursor column (offset
         * + ordinal).
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property UserInfo = new Property(1, String.class, "userInfo", false, "USER_INFO");
        public final static Property Token = new Property(2, String.class, "token", false, "TOKEN");
        /**
         * Stored as INTEGER NOT NULL, so it maps to a primitive long with no null case.
         */
        public final static Property Expires_time = new Property(3, long.class, "expires_time", false, "EXPIRES_TIME");
        public final static Property IsLogin = new Property(4, boolean.class, "isLogin", false, "IS_LOGIN");
    }


    public AccountInfoDao(DaoConfig config, AccountDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the statement fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"USER_INFO\" TEXT," + // 1: userInfo
                "\"TOKEN\" TEXT," + // 2: token
                "\"EXPIRES_TIME\" INTEGER NOT NULL ," + // 3: expires_time
                "\"IS_LOGIN\" INTEGER NOT NULL );"); // 4: isLogin
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AccountInfo entity) {
        // Clearing first matters because null fields are skipped rather than bound. Without it, a
        // reused statement would keep the previous entity's value; a cleared parameter is written
        // as SQL NULL.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, which the PRIMARY KEY NOT NULL column refuses.
            stmt.bindString(1, id);
        }

        AccountInfo.UserInfoBean userInfo = entity.getUserInfo();
        if (userInfo != null) {
            // The bean is stored as whatever string convertToDatabaseValue returns; a null bean
            // leaves the column NULL.
            stmt.bindString(2, userInfoConverter.convertToDatabaseValue(userInfo));
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
        stmt.bindLong(4, entity.getExpires_time());
        // true is written as 1 and false as 0.
        stmt.bindLong(5, entity.getIsLogin() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AccountInfo entity) {
        // Same binding as the DatabaseStatement overload, for the plain Android statement type;
        // the two must stay in step.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        AccountInfo.UserInfoBean userInfo = entity.getUserInfo();
        if (userInfo != null) {
            stmt.bindString(2, userInfoConverter.convertToDatabaseValue(userInfo));
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
        stmt.bindLong(4, entity.getExpires_time());
        stmt.bindLong(5, entity.getIsLogin() ? 1L : 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text in the first column of this entity's range; a NULL there gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public AccountInfo readEntity(Cursor cursor, int offset) {
        // Columns are read by position from offset. With offset 0, id is column 0 and isLogin is
        // column 4; a larger offset reads an entity placed after other columns in a wider row.
        AccountInfo entity = new AccountInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : userInfoConverter.convertToEntityProperty(cursor.getString(offset + 1)), // userInfo
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // token
                cursor.getLong(offset + 3), // expires_time
                cursor.getShort(offset + 4) != 0 // isLogin
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AccountInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // A NULL column gives null without calling the converter.
        entity.setUserInfo(cursor.isNull(offset + 1) ? null : userInfoConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExpires_time(cursor.getLong(offset + 3));
        // Any non-zero stored value reads back as true; for example, 1 gives true and 0 gives
        // false.
        entity.setIsLogin(cursor.getShort(offset + 4) != 0);
    }

    @Override
    public String getKey(AccountInfo entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected final String updateKeyAfterInsert(AccountInfo entity, long rowId) {
        // Ignores the SQLite rowId and keeps the entity's own text id as its key.
        return entity.getId();
    }

    @Override
    public boolean hasKey(AccountInfo entity) {
        // An entity with a null id counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows existing rows to be updated by key.
        return true;
    }

}
