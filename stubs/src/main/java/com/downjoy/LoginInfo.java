package com.downjoy;

/**
 * Stand-in for the Downjoy SDK's login answer (see Downjoy).
 */
public class LoginInfo {
    private String umid;
    private String userName;
    private String nickName;
    private String token;
    private String msg;

    public String getUmid() {
        return umid;
    }

    void setUmid(String umid) {
        this.umid = umid;
    }

    public String getUserName() {
        return userName;
    }

    void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getToken() {
        return token;
    }

    void setToken(String token) {
        this.token = token;
    }

    public String getMsg() {
        return msg;
    }

    void setMsg(String msg) {
        this.msg = msg;
    }
}
