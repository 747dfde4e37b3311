/*
 * greenDAO session exposing a single DAO for AccountInfo rows. The constructor copies the master's
 * DaoConfig for AccountInfoDao and gives the copy the requested identity scope. It then builds the
 * DAO with that copy and registers it for the AccountInfo type.
 */
package com.edu.quyuansu.db;

import com.edu.quyuansu.auth.model.AccountInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class AccountDaoSession extends AbstractDaoSession {

    private final AccountInfoDao accountInfoDao;

    private final DaoConfig accountInfoDaoConfig;

    public AccountDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning gives this session its own identity cache instead of sharing one through the
        // master's map.
        accountInfoDaoConfig = daoConfigMap.get(AccountInfoDao.class).clone();
        accountInfoDaoConfig.initIdentityScope(type);

        accountInfoDao = new AccountInfoDao(accountInfoDaoConfig, this);

        registerDao(AccountInfo.class, accountInfoDao);
    }

    public AccountInfoDao getAccountInfoDao() {
        return accountInfoDao;
    }
}
