/*
 * Payload of a token refresh reply: the new token and its expiry value, delivered by
 * AuthRepository.refreshToken through the "refreshTokenSuccess" event.
 */
package com.edu.quyuansu.auth.model;

import java.io.Serializable;

public class RefreshTokenInfo implements Serializable {

    private static final long serialVersionUID = 2649777981386831225L;

    private long expires_time;
    private String token;

    public long getExpires_time() { return expires_time; }

    public String getToken() { return token; }

    public void setExpires_time(long expires_time) { this.expires_time = expires_time; }

    public void setToken(String token) { this.token = token; }
}
