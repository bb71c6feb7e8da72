/*
 * Mutable holder for one account, with a getter and setter per field and no checks on any value.
 */
package net.lanralor.sdk.auth.vo;

import java.util.Date;

/**
 * 用户信息
 */
public class UserInfo {
    private String userName;
    /**
     * After a login answer is parsed, RequestsTest expects this to hold the request's verifyInfo,
     * not a typed password.
     */
    private String password;
    private String token;
    private String email;
    /**
     * Kept as a String; ExampleGameRun treats a null id on GoodSDK.currentUser as not logged in.
     */
    private String userId;
    /**
     * Stays 0 when a login answer has no registerChannelId, as RequestsTest checks.
     */
    private int registerChannelId;
    private int registerChildChannelId;
    /**
     * Filled from the answer's registerTime read as milliseconds, so "1000" becomes new
     * Date(1000).
     */
    private Date registerTime;
    private String phone;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getRegisterChannelId() {
        return registerChannelId;
    }

    public void setRegisterChannelId(int registerChannelId) {
        this.registerChannelId = registerChannelId;
    }

    public int getRegisterChildChannelId() {
        return registerChildChannelId;
    }

    public void setRegisterChildChannelId(int registerChildChannelId) {
        this.registerChildChannelId = registerChildChannelId;
    }

    public Date getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(Date registerTime) {
        this.registerTime = registerTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
