/*
 * Mutable result code and message of an answer; RequestsTest expects 0 for accepted account
 * changes and 1 when the given email does not match.
 */
package net.lanralor.sdk.net;

/**
 * 普通接口的响应：结果码和信息
 */
public class NormalResponseBean {
    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
