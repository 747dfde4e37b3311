package com.edu.quyuansu;

import com.edu.quyuansu.auth.model.AccountInfo;
import com.edu.quyuansu.util.JsonUtil;

/** Logs the app in as an account of stubs/backend-data.json, with the token that file gives it. */
public final class Accounts {
    private Accounts() {
    }

    public static AccountInfo loginAsLiMing() {
        // Sets the account directly, without a login request. The id and token must match the data
        // file for later requests to pass.
        AccountInfo account = JsonUtil.fromJson("{\"id\":\"u1\",\"token\":\"u1-token\",\"isLogin\":true,"
                + "\"userInfo\":{\"phone\":\"13800000001\",\"customerName\":\"李明\",\"grade\":\"301\",\"gradeName\":\"初一\",\"school\":\"实验中学\"}}", AccountInfo.class);
        BaseApplication.setAccountInfo(account);
        return account;
    }
}
