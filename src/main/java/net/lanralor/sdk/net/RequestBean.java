/*
 * Carries one request's act, URL and ordered params. The app fields (public key, game id, platform
 * id, channel, child channel) are not stored here; each getter reads them from GoodSDK.getAppInfo
 * at the moment it is called. HttpUtil calls these getters while building the body, so they
 * reflect the AppInfo current at send time.
 */
package net.lanralor.sdk.net;

import java.util.LinkedHashMap;
import java.util.Map;

import net.lanralor.sdk.AppInfo;
import net.lanralor.sdk.GoodSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一次请求：动作、接口地址、参数，以及GoodSDK.init传入的应用信息
 */
public class RequestBean {
    private int act;
    private String apiUrl;
    /**
     * Insertion order is kept, and it is the order in which HttpUtil writes the params into the
     * body.
     */
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    /**
     * 同名参数后加的覆盖先加的
     */
    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public String getParam(String key) {
        return params.get(key);
    }

    /**
     * Returns the live map, so changes made through it change this request.
     */
    public Map<String, String> getParams() {
        return params;
    }

    public String getPublicKey() {
        return appInfo().getPublicKey();
    }

    public int getGameId() {
        return appInfo().getGameId();
    }

    public int getPlatformId() {
        return appInfo().getPlatformId();
    }

    public int getChannel() {
        return appInfo().getChannel();
    }

    public int getChildChannel() {
        return appInfo().getChildChannel();
    }

    private static AppInfo appInfo() {
        return GoodSDK.getAppInfo();
    }

    /**
     * Holds only act, apiUrl and params, without the app fields; a JSONException is printed and
     * whatever was put before it is returned.
     */
    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("act", act);
            json.put("apiUrl", apiUrl);
            json.put("params", new JSONObject(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
