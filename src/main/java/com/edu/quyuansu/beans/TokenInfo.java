/*
 * Holds only the token string, which is set before sending and never read in this code.
 */
package com.edu.quyuansu.beans;

import java.io.Serializable;

/**
 * 发给页面的登录凭证（"Bearer …"）
 */
public class TokenInfo implements Serializable {
    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
