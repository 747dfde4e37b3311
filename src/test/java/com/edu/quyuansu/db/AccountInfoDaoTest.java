/*
 * Checks that an account and its nested user record survive a round trip through the database. It
 * builds the user record from JSON and stores the account through the DAO that DBManager hands
 * out. It then reads the single row back through a new query and compares every field, including
 * the nested ones.
 */
package com.edu.quyuansu.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.edu.quyuansu.auth.model.AccountInfo;
import com.edu.quyuansu.util.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountInfoDaoTest {

    @Test
    public void accountWithUserInfoIsStoredAndReadBack() {
        AccountInfo.UserInfoBean user = JsonUtil.fromJson("{\"phone\":\"13800000001\",\"customerName\":\"小明\",\"isFirst\":1}", AccountInfo.UserInfoBean.class);
        // Initializes the manager with the test application before the static getDaoSession is
        // used on the next line.
        DBManager.getInstance(RuntimeEnvironment.getApplication());
        AccountInfoDao dao = DBManager.getDaoSession().getAccountInfoDao();
        // Emptying the table first leaves exactly one row after the insert, so unique() below has
        // one result to return.
        dao.deleteAll();
        dao.insertOrReplace(new AccountInfo("u1", user, "tok", 1234L, true));
        // Detaching clears the session's cache of loaded entities, so the query builds a new
        // object from the stored columns instead of handing back the inserted instance, whose user
        // record would pass without ever being stored.
        dao.detachAll();

        AccountInfo read = DBManager.getDaoSession().queryBuilder(AccountInfo.class).unique();
        assertEquals("u1", read.getId());
        assertEquals("tok", read.getToken());
        assertEquals(1234L, read.getExpires_time());
        assertTrue(read.getIsLogin());
        assertEquals("13800000001", read.getUserInfo().getPhone());
        assertEquals("小明", read.getUserInfo().getCustomerName());
        assertEquals(1, read.getUserInfo().getIsFirst());
    }
}
