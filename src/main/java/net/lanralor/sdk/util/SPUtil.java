/*
 * Reads and writes strings in the private "goodsdk" preferences; set uses apply, so the disk write
 * is queued while later get calls in this process already see the new value.
 */
package net.lanralor.sdk.util;

import android.content.Context;

/**
 * SDK的SharedPreferences
 */
public class SPUtil {

    private static final String NAME = "goodsdk";

    public static void set(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String get(Context context, String key, String defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
