/*
 * Holds static build switches and builds the server endpoint URLs from them. Each URL getter calls
 * getHost, which recomputes the host from DEBUG and LOCAL_NETWORK on every call, so changing those
 * flags at runtime changes the URLs built afterwards.
 */
package net.lanralor.sdk.common;

import android.os.Environment;

/**
 * 根据需要修改的配置文件
 */
public class Config {
    // 是否打印调试信息
    public static boolean DEBUG = false;
    // 是否在路由器上
    public static boolean LOCAL_NETWORK = false;
    public final static class API {
        private static String host = "";

        public final static String VERSION_1 = "10001";
        public final static String VERSION_2 = "10002";
        /**
         * Only DEBUG changes the result, because both LOCAL_NETWORK branches assign the same host.
         */
        private static String getHost() {
            if (DEBUG) {
                if (LOCAL_NETWORK) {
                    host = "http://10.6.5.14:8080";
                } else {
                    host = "http://10.6.5.14:8080";
                }

            } else {
                host = "https://platcenter.example:8080";
            }
            return host;
        }

        /**
         * HttpAsyncTask compares a request URL with this string, ignoring case, to choose the auth
         * parser, so the two must match exactly apart from case.
         */
        public static String getAuthUrl() {
            return getHost() + "/usercenter/login.do?";
        }

        public static String getBillUrl() {
            return getHost() + "/usercenter/chargeManager.do?";
        }

        public static String getCollectUrl() {
            return getHost() + "/usercenter/terminalInfor.do?";
        }
    }

    public final static class CACHE_PATH {
        /**
         * Computed once, when the class is first loaded, from the external storage root plus a
         * fixed folder name.
         */
        public static final String CACHE_FOLDER_PATH = Environment.getExternalStorageDirectory().getPath() + "/GoodGame/";
    }

}
