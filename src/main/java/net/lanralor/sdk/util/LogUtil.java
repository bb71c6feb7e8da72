/*
 * Writes info logs only when Config.DEBUG is true; iT prefixes the thread name, as in "[main]
 * client info sent".
 */
package net.lanralor.sdk.util;

import android.util.Log;

import net.lanralor.sdk.common.Config;

/**
 * 日志，只在调试模式下输出
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        if (Config.DEBUG) {
            Log.i(tag, msg);
        }
    }

    /**
     * 带线程名的日志
     */
    public static void iT(String tag, String msg) {
        i(tag, "[" + Thread.currentThread().getName() + "] " + msg);
    }
}
