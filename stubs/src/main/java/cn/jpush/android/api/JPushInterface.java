package cn.jpush.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the JPush push SDK for Android, which no package registry serves (only its
 * server-side REST client is). It sends nothing; each call is printed and kept in CALLS.
 */
public class JPushInterface {

    public static final List<String> CALLS = new ArrayList<String>();

    private static void record(String call) {
        CALLS.add(call);
        System.out.println("JPush: " + call);
    }

    public static void init(Context context) {
        record("init");
    }

    public static void setAlias(Context context, String alias, Object callback) {
        record("alias " + alias);
    }

    public static void onResume(Context context) {
        record("resume");
    }

    public static void onPause(Context context) {
        record("pause");
    }

    public static void setDebugMode(boolean debug) {
        record("debug " + debug);
    }
}
