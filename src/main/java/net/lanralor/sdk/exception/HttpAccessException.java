/*
 * Checked failure carrying a numeric code beside the message: an HTTP status, or one of HttpUtil's
 * negative codes for network and JSON errors.
 */
package net.lanralor.sdk.exception;

/**
 * 联网失败：错误码与错误信息会传给游戏
 */
public class HttpAccessException extends Exception {

    private final int errorCode;

    public HttpAccessException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
