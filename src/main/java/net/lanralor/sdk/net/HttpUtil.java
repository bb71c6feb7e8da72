/*
 * Posts one RequestBean as a UTF-8 form to its apiUrl and returns the answer as a JSONObject,
 * blocking the caller's thread meanwhile. The body starts with act, publicKey, gameId, platformId,
 * channel and childChannel, followed by the request's own params in insertion order. Every failure
 * comes out as HttpAccessException: a non-200 status keeps the status as its code, I/O errors
 * become -100, and a body that is not a JSON object becomes -101.
 */
package net.lanralor.sdk.net;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import net.lanralor.sdk.R;
import net.lanralor.sdk.exception.HttpAccessException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 以表单POST请求用户中心，响应为JSON
 */
public class HttpUtil {

    /** 网络不通 */
    private static final int ERROR_NETWORK = -100;
    /** 响应不是JSON */
    private static final int ERROR_JSON = -101;

    private static final int TIMEOUT = 15000;

    public static JSONObject doHttpPost(Context context, RequestBean requestBean) throws HttpAccessException {
        // LinkedHashMap keeps field order; a param with the same name as an app field replaces
        // that value but keeps its earlier position.
        Map<String, String> fields = new LinkedHashMap<String, String>();
        fields.put("act", String.valueOf(requestBean.getAct()));
        fields.put("publicKey", requestBean.getPublicKey());
        fields.put("gameId", String.valueOf(requestBean.getGameId()));
        fields.put("platformId", String.valueOf(requestBean.getPlatformId()));
        fields.put("channel", String.valueOf(requestBean.getChannel()));
        fields.put("childChannel", String.valueOf(requestBean.getChildChannel()));
        fields.putAll(requestBean.getParams());
        String answer;
        HttpURLConnection connection = null;
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> field : fields.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                // A null value is sent as an empty field instead of failing the encode.
                String value = field.getValue() == null ? "" : field.getValue();
                // Both sides are form-encoded; for example, key "user name" with value "a&b"
                // becomes user+name=a%26b.
                body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
            }
            connection = (HttpURLConnection) new URL(requestBean.getApiUrl()).openConnection();
            // Each timeout is 15000 ms, so a server that stalls while connecting or answering ends
            // in a SocketTimeoutException, which is caught below as a network error.
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Reading the status completes the exchange; a 404, for example, is thrown as code 404
            // with message "HTTP 404" and passes the IOException catch untouched.
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new HttpAccessException(status, "HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                answer = bytes.toString("UTF-8");
            }
        } catch (IOException e) {
            // Covers a malformed URL, an unknown host, timeouts and read errors alike, with the
            // exception's toString as the message.
            throw new HttpAccessException(ERROR_NETWORK, e.toString());
        } finally {
            if (connection != null) {
                // Runs on success and on every failure, so the connection is released even when a
                // status error is thrown.
                connection.disconnect();
            }
        }

        try {
            // The body must be a single JSON object; an empty body or a JSON array also ends in
            // the -101 error with the goodsdk_json_error text.
            return new JSONObject(answer);
        } catch (JSONException e) {
            throw new HttpAccessException(ERROR_JSON, context.getString(R.string.goodsdk_json_error));
        }
    }
}
