/*
 * Holds an account as returned by the login calls: id, token, its expiry value and a nested
 * profile, plus an isLogin flag that the login screen sets after success. Both classes are
 * Serializable, so an account can travel in Intent extras, as SmsVerifyActivity does for
 * ResetPwdActivity. The profile can be kept in a database column as JSON through
 * UserInfoConverter.
 */
package com.edu.quyuansu.auth.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class AccountInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized copies readable across compatible field changes;
     * changing it makes earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 2897498379562136841L;

    private String id;
    private UserInfoBean userInfo;
    private String token;
    private long expires_time;
    /**
     * SmsVerifyActivity sets this through setLogin(true) before handing the account to
     * BaseApplication.
     */
    private boolean isLogin;


    @Override
    public String toString() {
        // userInfo is printed through UserInfoBean.toString(), so that part shows only the class
        // name and hash, not the profile fields.
        return "AccountInfo{" +
                "id='" + id + '\'' +
                ", userInfo=" + userInfo +
                ", token='" + token + '\'' +
                ", expires_time=" + expires_time +
                ", isLogin=" + isLogin +
                '}';
    }

    public AccountInfo() {
    }

    public AccountInfo(String id, UserInfoBean userInfo, String token, long expires_time, boolean isLogin) {
        this.id = id;
        this.userInfo = userInfo;
        this.token = token;
        this.expires_time = expires_time;
        this.isLogin = isLogin;
    }

    public long getExpires_time() { return expires_time; }

    public String getId() { return id; }

    /**
     * getIsLogin, setIsLogin and setLogin all use this one field; the two setters are
     * interchangeable.
     */
    public boolean getIsLogin() { return isLogin; }

    public String getToken() { return token; }

    public UserInfoBean getUserInfo() { return userInfo; }

    public void setExpires_time(long expires_time) { this.expires_time = expires_time; }

    public void setId(String id) { this.id = id; }

    public void setIsLogin(boolean isLogin) { this.isLogin = isLogin; }

    public void setLogin(boolean login) { isLogin = login; }

    public void setToken(String token) { this.token = token; }

    public void setUserInfo(UserInfoBean userInfo) { this.userInfo = userInfo; }

    public static class UserInfoBean implements Serializable {
        private static final long serialVersionUID = -4573498551217942123L;

        private String account;
        private String address;
        private String avaUrl;
        private String customerName;
        private String email;
        private int experience;
        private String grade;
        private String gradeName;
        /**
         * SmsVerifyActivity compares this with 1 and, on a match, sends the freshly logged-in user
         * to ResetPwdActivity.
         */
        private int isFirst;
        private int level;
        private String phone;
        private String school;
        private boolean isNewUser;

        public String getAccount() { return account; }

        public String getAddress() {
            return address;
        }

        public String getAvaUrl() {
            return avaUrl;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getEmail() {
            return email;
        }

        public int getExperience() {
            return experience;
        }

        public String getGrade() {
            return grade;
        }

        public String getGradeName() {
            return gradeName;
        }

        public int getIsFirst() {
            return isFirst;
        }

        public int getLevel() {
            return level;
        }

        public String getPhone() {
            return phone;
        }

        public String getSchool() { return school; }

        public boolean isNewUser() { return isNewUser; }

        public void setAccount(String account) { this.account = account; }

        public void setAddress(String address) { this.address = address; }

        public void setAvaUrl(String avaUrl) { this.avaUrl = avaUrl; }

        public void setCustomerName(String customerName) { this.customerName = customerName; }

        public void setEmail(String email) { this.email = email; }

        public void setExperience(int experience) { this.experience = experience; }

        public void setGrade(String grade) { this.grade = grade; }

        public void setGradeName(String gradeName) { this.gradeName = gradeName; }

        public void setIsFirst(int isFirst) { this.isFirst = isFirst; }

        public void setLevel(int level) { this.level = level; }

        public void setNewUser(boolean newUser) { isNewUser = newUser; }

        public void setPhone(String phone) { this.phone = phone; }

        public void setSchool(String school) { this.school = school; }

        @NonNull
        @Override
        public String toString() {
            // Delegates to Object.toString(), which yields the class name and hash code rather
            // than field values.
            return super.toString();
        }
    }
}
