/*
 * Gives each Robolectric test a fresh SDK. The first test starts the user-center server on port
 * 8080, and later tests reuse it. Before every test, the static test switches in Config, Downjoy
 * and JPushInterface are cleared, and the sInstance field of PlatformInitor and ClientInfoManager
 * is set to null. startGame launches the example game and waits for its first event. run sends one
 * request through HttpAsyncTask and blocks for its result.
 */
package net.lanralor.sdk;

import cn.jpush.android.api.JPushInterface;

import com.downjoy.Downjoy;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import net.lanralor.sdk.collect.logic.ClientInfoManager;
import net.lanralor.sdk.common.Config;
import net.lanralor.sdk.example.ExampleGameActivity;
import net.lanralor.sdk.example.ExampleGameRun;
import net.lanralor.sdk.net.HttpAsyncTask;
import net.lanralor.sdk.net.RequestBean;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import platcenter.UserCenterServer;

/**
 * Runs the user-center stand-in, clears what the SDK and the stand-ins keep from an earlier test
 * (Robolectric keeps static fields), and starts the example game as the SDK's host.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {

    protected static UserCenterServer server;

    @Before
    public void resetSdk() throws Exception {
        // server is static, so it stays up across tests. A test that stops it must also set it to
        // null so that the next setup starts a new one.
        if (server == null) {
            server = UserCenterServer.start(8080);
        }
        Config.DEBUG = false;
        Downjoy.setAccount(null);
        Downjoy.setPaid(false);
        Downjoy.setCancelled(false);
        Downjoy.CALLS.clear();
        JPushInterface.CALLS.clear();
        // Reflection reaches each private static sInstance field. getDeclaredField throws
        // NoSuchFieldException if a class lacks that field, and every test then fails in setup.
        for (Class<?> singleton : new Class<?>[] {PlatformInitor.class, ClientInfoManager.class}) {
            Field instance = singleton.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    protected static ActivityController<ExampleGameActivity> startGame() throws Exception {
        ActivityController<ExampleGameActivity> controller = Robolectric.buildActivity(ExampleGameActivity.class).setup();
        // Blocks until the game has logged its first event, the init outcome, so callers never see
        // a half-finished init.
        ExampleGameRun.waitFor(controller.get().events, 1);
        return controller;
    }

    @SuppressWarnings("unchecked")
    protected static <T> T run(RequestBean request) throws Exception {
        // get waits at most 20 seconds and throws TimeoutException after that. Because of the
        // unchecked cast, a wrong T only fails where the caller uses the value.
        return (T) new HttpAsyncTask<Object>(RuntimeEnvironment.getApplication()).execute(request).get(20, TimeUnit.SECONDS);
    }
}
