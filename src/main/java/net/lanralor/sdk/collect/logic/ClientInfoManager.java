/*
 * Sends this device's id, model, OS, IP and MAC to the collect URL from one process-wide instance.
 * startup returns at once; the POST runs on a new thread and its HttpAccessException is only
 * logged, so the caller never learns the outcome. Each call to startup starts another thread and
 * sends again.
 */
package net.lanralor.sdk.collect.logic;

import android.content.Context;

import net.lanralor.sdk.common.Config;
import net.lanralor.sdk.exception.HttpAccessException;
import net.lanralor.sdk.net.HttpUtil;
import net.lanralor.sdk.net.RequestBean;
import net.lanralor.sdk.util.CommonUtil;
import net.lanralor.sdk.util.LogUtil;

/**
 * 设备信息收集服务：在后台把本机信息提交给用户中心，失败只记日志
 */
public class ClientInfoManager {

    private static final String TAG = ClientInfoManager.class.getSimpleName();

    private static ClientInfoManager sInstance;

    private final Context mContext;

    private ClientInfoManager(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived singleton does
        // not hold on to an Activity.
        this.mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the context passed on
     * any later call is ignored.
     */
    public static synchronized ClientInfoManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ClientInfoManager(context);
        }
        return sInstance;
    }

    public void startup() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                RequestBean request = new RequestBean();
                request.setApiUrl(Config.API.getCollectUrl());
                request.addParam("imei", CommonUtil.getIMEI(mContext));
                request.addParam("client", CommonUtil.getMobileModel());
                request.addParam("os", CommonUtil.getMobileOS());
                request.addParam("ip", CommonUtil.getLocalIpAddress());
                request.addParam("mac", CommonUtil.getLocalMacAddressFromIp());
                try {
                    HttpUtil.doHttpPost(mContext, request);
                    LogUtil.i(TAG, "client info sent");
                } catch (HttpAccessException e) {
                    LogUtil.i(TAG, "client info not sent: " + e.getMessage());
                }
            }
        }).start();
    }
}
