/*
 * Writes each uncaught exception's thread name and stack trace to a new crash-<millis>.log in the
 * cache folder. It then passes the exception on to the handler that was the default before init.
 * Calling init again while this handler is installed keeps the saved handler, so the chain never
 * points back at itself.
 */
package net.lanralor.sdk.util;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import net.lanralor.sdk.common.Config;

/**
 * 未捕获异常的处理：把堆栈写入缓存目录，再交给原来的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        File folder = new File(Config.CACHE_PATH.CACHE_FOLDER_PATH);
        // The result of mkdirs is not checked; if the file then cannot be written, the IOException
        // is printed and the exception is still passed on.
        folder.mkdirs();
        File file = new File(folder, "crash-" + System.currentTimeMillis() + ".log");
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            writer.println("thread: " + thread.getName());
            ex.printStackTrace(writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null when no default handler existed before init; then nothing runs after the log is
        // written.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
