/*
 * GreenDAO property converter that stores an AccountInfo.UserInfoBean in one column as JSON text
 * via JsonUtil, and parses that text back when the value is read.
 */
package com.edu.quyuansu.auth.converter;

import com.edu.quyuansu.auth.model.AccountInfo;
import com.edu.quyuansu.util.JsonUtil;

public class UserInfoConverter implements org.greenrobot.greendao.converter.PropertyConverter<AccountInfo.UserInfoBean, String> {

    @Override
    public AccountInfo.UserInfoBean convertToEntityProperty(String databaseValue) {
        return JsonUtil.fromJson(databaseValue, AccountInfo.UserInfoBean.class);
    }

    @Override
    public String convertToDatabaseValue(AccountInfo.UserInfoBean entityProperty) {
        return JsonUtil.toJson(entityProperty);
    }
}
