/*
 * Fetches per-platform start-up parameters for the SDK, then creates and initializes the matching
 * platform object. initPlatform starts a background thread. Except for three platform ids, that
 * thread posts a signed request with action 4002 and reads the JSON reply. It then copies values
 * from the reply's "param" object and from AppInfo into AppInfo's extra-parameter map. Only after
 * that map is filled does it switch to the activity's UI thread, where createPlatform passes the
 * map to the platform's init. Results reach the caller through static callbacks in
 * CallbackHandler, so setInitCallbackListener must be called before initPlatform to hear about
 * that run.
 */
package net.lanralor.sdk;

import android.app.Activity;

import net.lanralor.sdk.common.Config;
import net.lanralor.sdk.exception.HttpAccessException;
import net.lanralor.sdk.net.HttpUtil;
import net.lanralor.sdk.net.MD5;
import net.lanralor.sdk.net.RequestBean;
import net.lanralor.sdk.platform.DangLePlatform;
import net.lanralor.sdk.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 平台初始化器
 *
 */
public class PlatformInitor {//初始化平台

    /**
     * Used both as the request's act value and inside the signed string, so the server receives
     * the same action in both places.
     */
    private static final int ACTION_INIT_SDK = 4002;


    private static final String TAG = PlatformInitor.class.getSimpleName();

    /**
     * Used for the HTTP call, for switching to the UI thread and as the context passed to platform
     * init; it is kept for as long as the singleton lives.
     */
    private  Activity mActivity;

    private static PlatformInitor sInstance;

    private PlatformInitor(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Lazily creates the single instance. The activity argument matters only on the call that
     * creates it; later calls return the existing instance, which keeps the first activity.
     */
    public static PlatformInitor getInstance(Activity activity) {
        if (sInstance == null) {
            sInstance = new PlatformInitor(activity);
        }
        return sInstance;
    }

    /**
     * The callback is stored statically in CallbackHandler rather than on this instance, so it
     * applies to every later init run.
     */
    public void setInitCallbackListener(CallbackHandler.OnInitCallback onInitCallback) {
        CallbackHandler.setOnInitCallback(onInitCallback);
    }

    /**
     * Returns at once. Each call starts a new thread, so two calls with the same AppInfo run
     * independently and both write into its extra map.
     */
    public void initPlatform(AppInfo appInfo) {
        new InitGoodPlatformParamsThread(appInfo).start();
    }

    /**
     * Runs on the UI thread only after the extras have been filled, because init is given
     * appInfo.getExtraParamMap(). Only the DangLe id assigns a new object to the shared
     * GoodSDK.platform field here; for any other id, init is called on whatever that field already
     * refers to.
     */
    private void createPlatform(AppInfo appInfo) {
        switch (appInfo.getPlatformId()) {
            case GoodSDK.PLATFORM_DANGLE:
                GoodSDK.platform = new DangLePlatform();
                break;
            default:
                break;
        }
        GoodSDK.platform.init(mActivity, appInfo.getExtraParamMap());
    }


    /**
     * Holds the AppInfo for one run; the same object is written on this thread and later read on
     * the UI thread.
     */
    private class InitGoodPlatformParamsThread extends Thread {
        private AppInfo appInfo;

        public InitGoodPlatformParamsThread(AppInfo appInfo) {
            this.appInfo = appInfo;
        }

        @Override
        public void run() {
            super.run();
            // Stays null for the three platforms that skip the request; their branches below read
            // only AppInfo, never resObj.
            JSONObject resObj = null;

            //以下平台不需要请求网络数据
            if (appInfo.getPlatformId() != GoodSDK.PLATFORM_GOOD
                    && appInfo.getPlatformId() != GoodSDK.PLATFORM_APP_CHINA
                    && appInfo.getPlatformId() != GoodSDK.PLATFORM_CHINA_TELECOM) {
                //请求平台初始化参数
                RequestBean request = new RequestBean();
                request.setAct(ACTION_INIT_SDK);

                // The signature covers publicKey, platformId, gameId and act in this fixed order,
                // joined like a query string. For example, key K, platform 5 and game 9 give
                // "publicKey=K&platformId=5&gameId=9&act=4002", whose MD5 is sent as the sign
                // parameter. Changing the order or the separators changes the hash.
                String signStr = "publicKey=" + request.getPublicKey()
                        + "&platformId=" + request.getPlatformId()
                        + "&gameId=" + request.getGameId()
                        + "&act=" + ACTION_INIT_SDK;
                LogUtil.i(TAG, "signStr: " + signStr);
                String sign = MD5.toMD5(signStr);
                request.addParam("sign", sign);
                request.setApiUrl(Config.API.getAuthUrl());

                try {
                    // This runs off the UI thread, so the call can block until the reply arrives.
                    // On HttpAccessException the error code and message go to onInitFailure, and
                    // the run ends without creating the platform.
                    resObj = HttpUtil.doHttpPost(mActivity, request);
                    // 响应中含有平台密钥，不输出内容
                    LogUtil.i(TAG, "init params received");
                } catch (HttpAccessException e) {
                    e.printStackTrace();
                    CallbackHandler.onInitFailure(e.getErrorCode(), e.getMessage().toString());
                    return;
                }
            }

            // Each branch copies values into AppInfo's extra map, often under a key name that
            // differs from the JSON name. A missing key or an unparseable "param" string throws
            // JSONException. That reports failure code -101 and stops before the platform is
            // created. Ids not matched by any branch add no extras but still go on to creation.
            try {
                // Platforms that made no request build their extras from AppInfo alone.
                if (appInfo.getPlatformId() == GoodSDK.PLATFORM_GOOD) {
                    appInfo.putExtraParam("platform_id", String.valueOf(appInfo.getPlatformId())); // 平台id
                    appInfo.putExtraParam("channel_id", String.valueOf(appInfo.getChannel())); // 渠道id
                    appInfo.putExtraParam("child_channel_id", String.valueOf(appInfo.getChildChannel())); // 子渠道id
                    appInfo.putExtraParam("game_id", String.valueOf(appInfo.getGameId())); // 游戏id
                    appInfo.putExtraParam("app_key", appInfo.getPublicKey()); // appKey
                    appInfo.putExtraParam("extra_msg", appInfo.getHelpStr()); // 附加信息
                    appInfo.putExtraParam("login_url", appInfo.getHelpPage()); // 登陆地址
                } else if (appInfo.getPlatformId() == GoodSDK.PLATFORM_NINE_ONE) {
                    // "param" holds a JSON string inside the reply, so it is parsed a second time
                    // to reach the individual fields.
                    JSONObject resObj1 = new JSONObject(resObj.getString("param"));
                    appInfo.putExtraParam("app_id", resObj1.getString("appId"));
                    appInfo.putExtraParam("app_key", resObj1.getString("appKey"));
                } else if (appInfo.getPlatformId() == GoodSDK.PLATFORM_UC) {
                    JSONObject resObj1 = new JSONObject(resObj.getString("param"));
                    appInfo.putExtraParam("cp_id", resObj1.getString("cpId"));
                    appInfo.putExtraParam("game_id", resObj1.getString("gameId"));
                    appInfo.putExtraParam("channel_id", resObj1.getString("channelId"));
                    appInfo.putExtraParam("server_id", resObj1.getString("serverId"));
                    appInfo.putExtraParam("app_key", resObj1.getString("apiKey"));
                    appInfo.putExtraParam("login_url", resObj1.getString("loginUrl"));
                } else if (appInfo.getPlatformId() == GoodSDK.PLATFORM_QIHOO) {
                    // 仅校验参数格式
                    new JSONObject(resObj.getString("param"));
                } else if (appInfo.getPlatformId() == GoodSDK.PLATFORM_WANDOUJIA) {
                    // app_secret is taken from the reply's appKey field; BAIFUBAO and
                    // CHINA_MOBILE_MM use the same mapping.
                    JSONObject resObj1 = new JSONObject(resObj.getString("param"));
                    appInfo.putExtraParam("app_id", resObj1.getString("appId"));
                    appInfo.putExtraParam("app_secret", resObj1.getString("appKey"));
                } else if (appInfo.getPlatformId() == GoodSDK.PLATFORM_BAIFUBAO) {
                    JSONObject resObj1 = new JSONObject(resObj.getString("param"));
                    appInfo.putExtraParam("app_id", resObj1.getString("appId"));
                    appInfo.putExtraParam("app_secret", resObj1.getString("appKey"));
                } else if (appInfo.getPlatformId() == GoodSDK.PLATFORM_DUOKU) {
                    JSONObject resObj1 = new JSONObject(resObj.getString("param"));
                    appInfo.putExtraParam("app_id", resObj1.getString("appId"));
                    appInfo.putExtraParam("app_key", resObj1.getString("appKey"));
                    appInfo.putExtraParam("app_secret", resObj1.getString("appSecret"));
                    appInfo.putExtraParam("game_type", resObj1.getString("gameType"));
                } else if (appInfo.getPlatformId() == GoodSDK.PLATFORM_ANZHI) {
                    // Parsed before any put, so a malformed reply fails before this branch writes
                    // its AppInfo-based extras.
                    JSONObject resObj1 = new JSONObject(resObj.getString("param"));

                    appInfo.putExtraParam("platform_id", String.valueOf(appInfo.getPlatformId())); // 平台id
                    appInfo.putExtraParam("channel_id", String.valueOf(appInfo.getChannel())); // 渠道id
                    appInfo.putExtraParam("child_channel_id", String.valueOf(appInfo.getChildChannel())); // 子渠道id
                    appInfo.putExtraParam("game_id", String.valueOf(appInfo.getGameId())); // 游戏id
                    appInfo.putExtraParam("app_key", appInfo.getPublicKey()); // appKey
                    appInfo.putExtraParam("login_url", appInfo.getHelpPage()); // 登陆地址


                    // app_id here comes from the reply's appKey field, while app_key keeps the
                    // AppInfo public key stored above.
                    appInfo.putExtraParam("app_id", resObj1.getString("appKey"));
                    appInfo.putExtraParam("app_secret", resObj1.getString("appSecret"));
                } else if (appInfo.getPlatformId() == GoodSDK.PLATFORM_DANGLE) {
                    JSONObject resObj1 = new JSONObject(resObj.getString("param"));
                    appInfo.putExtraParam("app_id", resObj1.getString("appId"));
                    appInfo.putExtraParam("app_key", resObj1.getString("appKey"));
                    // The reply uses upper-case names for these two fields.
                    appInfo.putExtraParam("merchant_id", resObj1.getString("MERCHANT_ID")); // 商户id
                    appInfo.putExtraParam("server_seq_num", resObj1.getString("SERVER_SEQ_NUM")); // 服务器序号
                } else if (appInfo.getPlatformId() == GoodSDK.PLATFORM_KINGSOFT) {
                    // 无需额外参数
                } else if (appInfo.getPlatformId() == GoodSDK.PLATFORM_XIAOMI) {
                    JSONObject resObj1 = new JSONObject(resObj.getString("param"));
                    appInfo.putExtraParam("app_id", resObj1.getString("appId"));
                    appInfo.putExtraParam("app_key", resObj1.getString("appKey"));
                    appInfo.putExtraParam("game_type", resObj1.getString("gameType"));
                } else if (appInfo.getPlatformId() == GoodSDK.PLATFORM_APP_CHINA) {
                    // Same AppInfo-only set as PLATFORM_GOOD but without extra_msg; CHINA_TELECOM
                    // below stores the same six keys.
                    appInfo.putExtraParam("platform_id", String.valueOf(appInfo.getPlatformId())); // 平台id
                    appInfo.putExtraParam("channel_id", String.valueOf(appInfo.getChannel())); // 渠道id
                    appInfo.putExtraParam("child_channel_id", String.valueOf(appInfo.getChildChannel())); // 子渠道id
                    appInfo.putExtraParam("game_id", String.valueOf(appInfo.getGameId())); // 游戏id
                    appInfo.putExtraParam("app_key", appInfo.getPublicKey()); // appKey
                    appInfo.putExtraParam("login_url", appInfo.getHelpPage()); // 登陆地址

                }else if (appInfo.getPlatformId() == GoodSDK.PLATFORM_CHINA_TELECOM) {
                    appInfo.putExtraParam("platform_id", String.valueOf(appInfo.getPlatformId())); // 平台id
                    appInfo.putExtraParam("channel_id", String.valueOf(appInfo.getChannel())); // 渠道id
                    appInfo.putExtraParam("child_channel_id", String.valueOf(appInfo.getChildChannel())); // 子渠道id
                    appInfo.putExtraParam("game_id", String.valueOf(appInfo.getGameId())); // 游戏id
                    appInfo.putExtraParam("app_key", appInfo.getPublicKey()); // appKey
                    appInfo.putExtraParam("login_url", appInfo.getHelpPage()); // 登陆地址

                }else if (appInfo.getPlatformId() == GoodSDK.PLATFORM_CHINA_MOBILE_MM) {
                    // app_key comes from AppInfo while app_secret comes from the reply's appKey,
                    // so the two keys hold values from different sources.
                    JSONObject resObj1 = new JSONObject(resObj.getString("param"));
                    appInfo.putExtraParam("platform_id", String.valueOf(appInfo.getPlatformId())); // 平台id
                    appInfo.putExtraParam("channel_id", String.valueOf(appInfo.getChannel())); // 渠道id
                    appInfo.putExtraParam("child_channel_id", String.valueOf(appInfo.getChildChannel())); // 子渠道id
                    appInfo.putExtraParam("game_id", String.valueOf(appInfo.getGameId())); // 游戏id
                    appInfo.putExtraParam("app_key", appInfo.getPublicKey()); // appKey
                    appInfo.putExtraParam("login_url", appInfo.getHelpPage()); // 登陆地址
                    appInfo.putExtraParam("app_id", resObj1.getString("appId"));
                    appInfo.putExtraParam("app_secret", resObj1.getString("appKey"));
                }else if (appInfo.getPlatformId() == GoodSDK.PLATFORM_CHINA_UNICOM){
                    // Besides the AppInfo values, six reply fields are stored; company and phone
                    // are saved as company_name and service_phone.
                    JSONObject resObj1 = new JSONObject(resObj.getString("param"));
                    appInfo.putExtraParam("platform_id", String.valueOf(appInfo.getPlatformId())); // 平台id
                    appInfo.putExtraParam("channel_id", String.valueOf(appInfo.getChannel())); // 渠道id
                    appInfo.putExtraParam("child_channel_id", String.valueOf(appInfo.getChildChannel())); // 子渠道id
                    appInfo.putExtraParam("game_id", String.valueOf(appInfo.getGameId())); // 游戏id
                    appInfo.putExtraParam("app_key", appInfo.getPublicKey()); // appKey
                    appInfo.putExtraParam("login_url", appInfo.getHelpPage()); // 登陆地址
                    appInfo.putExtraParam("cp_id", resObj1.getString("cpId"));
                    appInfo.putExtraParam("cp_code", resObj1.getString("cpCode"));
                    appInfo.putExtraParam("app_id", resObj1.getString("appId"));
                    appInfo.putExtraParam("company_name", resObj1.getString("company"));
                    appInfo.putExtraParam("game_name", resObj1.getString("gameName"));
                    appInfo.putExtraParam("service_phone", resObj1.getString("phone"));

                }else if (appInfo.getPlatformId() == GoodSDK.PLATFORM_OPPO) {
                    JSONObject resObj1 = new JSONObject(resObj.getString("param"));
                    appInfo.putExtraParam("app_id", resObj1.getString("appId"));
                    appInfo.putExtraParam("app_key", resObj1.getString("appKey"));
                    appInfo.putExtraParam("app_secret", resObj1.getString("appSecret"));
                } else if (appInfo.getPlatformId() == GoodSDK.PLATFORM_LENOVO) {
                    JSONObject resObj1 = new JSONObject(resObj.getString("param"));
                    appInfo.putExtraParam("app_id", resObj1.getString("appId"));
                } else if(appInfo.getPlatformId() == GoodSDK.PLATFORM_5GWAN){
                    JSONObject resObj1 = new JSONObject(resObj.getString("param"));
                    appInfo.putExtraParam("app_id", resObj1.getString("appId"));
                    appInfo.putExtraParam("app_key", resObj1.getString("appKey"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Parse failures are reported with the fixed code -101, unlike the HTTP branch,
                // which forwards the exception's own code.
                CallbackHandler.onInitFailure(-101, e.getMessage().toString());
                return;
            }


            //初始化平台
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // For UC and NINE_ONE, no success callback is sent from here; for every other
                    // id, success is reported right after init returns, still on the UI thread.
                    createPlatform(appInfo);
                    if (appInfo.getPlatformId() != GoodSDK.PLATFORM_UC &&
                            appInfo.getPlatformId() != GoodSDK.PLATFORM_NINE_ONE) {
                        CallbackHandler.onInitSuccess();
                    }
                }
            });
        }
    }
}
