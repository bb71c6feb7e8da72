/*
 * Reads an order answer into an immutable pair: result is required, and getInt throws
 * JSONException when it is missing or not a number, while message falls back to an empty string.
 */
package net.lanralor.sdk.charge.common;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 没有专门解析的充值类型的下单响应：结果码和信息
 */
public class ChargeResponseBean {
    private final int result;
    private final String message;

    public ChargeResponseBean(JSONObject jsonObj) throws JSONException {
        this.result = jsonObj.getInt("result");
        this.message = jsonObj.optString("message");
    }

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
