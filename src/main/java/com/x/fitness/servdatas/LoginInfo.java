/*
 * Pairs a session token with the UserInfo returned with it; toString prints the token value and
 * the user's own toString, which shows null for either one when unset.
 */
package com.x.fitness.servdatas;

import androidx.annotation.NonNull;

public class LoginInfo extends BaseInfo {

    private String token;
    private UserInfo user;

    public String getToken() {
        return token;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    @NonNull
    @Override
    public String toString() {
        return "LoginInfo{" +
                "token='" + token + '\'' +
                ", user=" + user +
                '}';
    }
}
