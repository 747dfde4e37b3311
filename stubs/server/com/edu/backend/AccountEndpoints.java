/*
 * Part of the backend stand-in (see Backend): accounts, SMS codes, login and passwords.
 */
package com.edu.backend;

import com.google.gson.JsonObject;

final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(Backend b) {
        b.on("customer/login", r -> {
            JsonObject account = b.accountOfPhone(r.str("account"));
            if (account == null || !r.str("password").equals(account.get("password").getAsString())) {
                return Backend.fail(Backend.FAIL, "账号或密码错误");
            }
            return loggedIn(b, account);
        });
        b.on("customer/SmsLogin/sendMessage", r -> {
            b.sendSmsCode(r.str("phone"));
            return Backend.ok("");
        });
        b.on("customer/SmsLogin/sendForgetMessage", r -> {
            if (b.accountOfPhone(r.str("phone")) == null) {
                return Backend.fail(Backend.NO_ACCOUNT, "该手机号未注册");
            }
            b.sendSmsCode(r.str("phone"));
            return Backend.ok("");
        });
        b.on("customer/SmsLogin/Login", r -> {
            String phone = r.str("phone");
            if (!b.useSmsCode(phone, r.str("code"))) {
                return Backend.fail(Backend.FAIL, "验证码错误");
            }
            JsonObject account = b.accountOfPhone(phone);
            if (account == null) {
                account = newAccount(b, phone);
            }
            return loggedIn(b, account);
        });
        b.on("customer/SmsLogin/forgetPassword", r -> {
            JsonObject account = b.accountOfPhone(r.str("phone"));
            if (account == null) {
                return Backend.fail(Backend.NO_ACCOUNT, "该手机号未注册");
            }
            if (!b.useSmsCode(r.str("phone"), r.str("code"))) {
                return Backend.fail(Backend.FAIL, "验证码错误");
            }
            account.addProperty("password", r.str("password"));
            return Backend.ok("");
        });
        b.onWithToken("customer/changePassword", r -> {
            r.account.addProperty("password", r.str("password"));
            r.account.getAsJsonObject("userInfo").addProperty("isFirst", 0);
            return Backend.ok("");
        });
        b.onWithToken("auth/refreshtoken", r -> {
            JsonObject info = new JsonObject();
            info.addProperty("token", b.newToken(r.account));
            info.add("expires_time", r.account.get("expires_time"));
            return Backend.ok(info);
        });
    }

    /** A first SMS login of a new phone: an account that still has to set its password. */
    private static JsonObject newAccount(Backend b, String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("account", phone);
        user.addProperty("phone", phone);
        user.addProperty("customerName", "学员" + phone.substring(phone.length() - 4));
        user.addProperty("isFirst", 1);
        user.addProperty("isNewUser", true);
        JsonObject account = new JsonObject();
        account.addProperty("id", "u" + (b.list("accounts").size() + 1) + "-" + phone);
        account.addProperty("password", "");
        account.add("userInfo", user);
        b.list("accounts").add(account);
        return account;
    }

    /** The AccountInfo the app keeps: id, profile, a new token and its expiry. */
    private static JsonObject loggedIn(Backend b, JsonObject account) {
        b.newToken(account);
        JsonObject info = new JsonObject();
        info.add("id", account.get("id"));
        info.add("userInfo", account.get("userInfo"));
        info.add("token", account.get("token"));
        info.add("expires_time", account.get("expires_time"));
        info.addProperty("isLogin", true);
        return Backend.ok(info);
    }
}
