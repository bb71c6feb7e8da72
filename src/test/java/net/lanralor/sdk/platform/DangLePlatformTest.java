/*
 * Checks the DangLe platform end to end. Each test starts the example game, which inits the SDK
 * against the local user-center server, then calls GoodSDK.platform. Results are read from three
 * traces: the game's event list, the CALLS lists kept by Downjoy and JPushInterface, and what the
 * server recorded. Downjoy.setAccount, setPaid and setCancelled pick the dialog answers before a
 * call is made. waitFor(events, n) blocks until n events exist, so every index a test reads is
 * already filled. The tests rely on the reset in SdkTestBase.
 */
package net.lanralor.sdk.platform;

import static net.lanralor.sdk.example.ExampleGameRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.downjoy.Downjoy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lanralor.sdk.AppInfo;
import net.lanralor.sdk.CallbackHandler;
import net.lanralor.sdk.GoodSDK;
import net.lanralor.sdk.SdkTestBase;
import net.lanralor.sdk.auth.common.AuthMsgHandler;
import net.lanralor.sdk.common.Config;
import net.lanralor.sdk.example.ExampleGameActivity;
import net.lanralor.sdk.net.HttpAsyncTask;
import net.lanralor.sdk.util.CommonUtil;
import net.lanralor.sdk.util.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class DangLePlatformTest extends SdkTestBase {

    /**
     * Expected text when a response body can't be parsed. Both the login-failure test and the
     * toast test compare against it, so it must match the SDK's wording exactly.
     */
    private static final String JSON_ERROR = "The server's answer could not be read";

    /**
     * Sets the Downjoy account (null means none) before doLogin, then waits for a second event. On
     * return, events holds the init result followed by the login result.
     */
    private static ExampleGameActivity loggedIn(String account) throws Exception {
        ExampleGameActivity game = startGame().get();
        Downjoy.setAccount(account);
        GoodSDK.platform.doLogin(false);
        waitFor(game.events, 2);
        return game;
    }

    @Test
    public void initFetchesTheDangLeKeysAndCreatesThePlatform() throws Exception {
        ExampleGameActivity game = startGame().get();
        assertEquals("[init success]", game.events.toString());
        assertEquals(GoodSDK.INIT_SUCC, GoodSDK.getInitStatus());
        assertTrue(GoodSDK.platform instanceof DangLePlatform);
        // The extra params the server returned for this game. The Downjoy init call checked next
        // must carry the same merchant, app and server values.
        HashMap<String, String> keys = new HashMap<String, String>();
        keys.put("app_id", "1007");
        keys.put("app_key", "dangle-app-key-7");
        keys.put("merchant_id", "507");
        keys.put("server_seq_num", "1");
        assertEquals(keys, GoodSDK.getAppInfo().getExtraParamMap());
        assertTrue(Downjoy.CALLS.contains("init merchant=507 app=1007 server=1"));
        String imei = CommonUtil.getIMEI(game);
        assertTrue(JPushInterface.CALLS.contains("alias " + imei));
        // The device report arrives on another thread, so the test polls up to 200 times 10 ms,
        // about 2 s, before the final check.
        for (int i = 0; i < 200 && !server.devices.contains(imei); i++) {
            Thread.sleep(10);
        }
        assertTrue(server.devices.contains(imei));
    }

    @Test
    public void initFailsWithTheErrorCodeWhenTheServerIsUnreachable() throws Exception {
        // Stopping the shared server makes init hit a closed port. Nulling it makes the next
        // test's setup start a new server.
        server.stop();
        server = null;
        ExampleGameActivity game = startGame().get();
        // The event text is passed as the assertion message, so a failure shows what actually
        // arrived.
        assertTrue(game.events.get(0), game.events.get(0).startsWith("init failure -100 java.net.ConnectException"));
        assertEquals(GoodSDK.INIT_FAIL, GoodSDK.getInitStatus());
    }

    @Test
    public void initFailsWith101WhenTheAnswerHasNoParam() throws Exception {
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());
        // Game 8 with the example public key. The test expects the server's answer to have no
        // param, which the SDK reports as -101.
        AppInfo unknownGame = new AppInfo();
        unknownGame.setPlatformId(GoodSDK.PLATFORM_DANGLE);
        unknownGame.setGameId(8);
        unknownGame.setPublicKey(ExampleGameActivity.PUBLIC_KEY);
        // A plain Activity and a local callback list replace the example game, so only this init's
        // outcome is recorded.
        GoodSDK.init(Robolectric.buildActivity(Activity.class).setup().get(), unknownGame, new CallbackHandler.OnInitCallback() {
            @Override
            public void onInitSuccess() {
                events.add("success");
            }

            @Override
            public void onInitFailure(int code, String msg) {
                events.add(code + " " + msg);
            }
        });
        waitFor(events, 1);
        assertEquals("[-101 No value for param]", events.toString());
    }

    @Test
    public void lifecycleReachesDownjoyJPushAndTheLocalActivityManager() throws Exception {
        ActivityController<ExampleGameActivity> controller = startGame();
        // created and resumed by GoodSDK.onCreate(activity) and onResume
        assertEquals(4, (int) ReflectionHelpers.getField(GoodSDK.localActivityManager, "mCurState"));
        // Clearing after setup leaves only the calls made by the lifecycle steps below.
        Downjoy.CALLS.clear();
        JPushInterface.CALLS.clear();
        controller.pause().resume().pause().stop().destroy();
        // stop also reaches Downjoy as a pause, so pause, resume, pause, stop and destroy give
        // five calls. JPush records only the three pause and resume calls.
        assertEquals(Arrays.asList("pause", "resume", "pause", "pause", "destroy"), Downjoy.CALLS);
        assertEquals(Arrays.asList("pause", "resume", "pause"), JPushInterface.CALLS);
    }

    @Test
    public void dangLeLoginSignsInAtTheUserCenter() throws Exception {
        ExampleGameActivity game = loggedIn("alice");
        String userId = GoodSDK.currentUser.getUserId();
        assertEquals("login success " + userId + " alice", game.events.get(1));
        assertEquals(userId, SPUtil.get(game, "UserId", null));
        assertTrue(GoodSDK.currentUser.getToken().length() > 0);
        // A second login with the same Downjoy account must give the same user, so the third event
        // repeats the second.
        GoodSDK.platform.doLogin(false);
        waitFor(game.events, 3);
        assertEquals(game.events.get(1), game.events.get(2));
    }

    @Test
    public void loginFailuresReachTheGame() throws Exception {
        ExampleGameActivity game = loggedIn(null);
        assertEquals("login failure -2 no Downjoy account signed in", game.events.get(1));
        // The qualified new binds the inner task to the current platform. The expected -101 shows
        // that the answer to this hand-built request could not be parsed.
        GoodSDK.platform.new LoginHttpAsyncTask(game).execute(AuthMsgHandler.createDangLeLoginRequest("carol", "", "42"));
        waitFor(game.events, 3);
        assertEquals("login failure -101 " + JSON_ERROR, game.events.get(2));
    }

    @Test
    public void aFailedRequestToastsItsErrorAndCodeInDebugMode() throws Exception {
        ExampleGameActivity game = startGame().get();
        new HttpAsyncTask<Object>(game).execute(AuthMsgHandler.createDangLeLoginRequest("carol", "", "42")).get();
        // get only waits for the task. The toast is posted to the main looper, so idle() must run
        // it before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(JSON_ERROR, ShadowToast.getTextOfLatestToast());
        new HttpAsyncTask<Object>(game).execute(AuthMsgHandler.createDangLeLoginRequest("carol", "", "42")).get();
        // DEBUG is turned on after the second request finishes but before the looper runs. The
        // expected debug format therefore shows the toast text is built when the posted work runs,
        // not when the request ends.
        Config.DEBUG = true;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("error code: -101\nerrorMessage: " + JSON_ERROR, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payOpensTheDownjoyPaymentForTheServersOrder() throws Exception {
        ExampleGameActivity game = loggedIn("bob");
        GoodSDK.platform.doPay(game, "hero", "Example Game", 6, "server-1", "Gold", 10);
        waitFor(game.events, 3);
        String dialog = Downjoy.CALLS.get(Downjoy.CALLS.size() - 1);
        // Captures the order number from the last Downjoy call, so the check below can confirm
        // that the failure message names the same order.
        Matcher order = Pattern.compile("payment dialog 6.0 Gold \\(.+\\) order (GD7-\\d+)").matcher(dialog);
        assertTrue(dialog, order.matches());
        assertEquals("charge failure 2001 order " + order.group(1) + " not paid", game.events.get(2));
        // The dialog checks cancelled before paid. The third payment therefore reports 2002 even
        // though paid is still true.
        Downjoy.setPaid(true);
        GoodSDK.platform.doPay(game, "hero", "Example Game", 12, "server-1", "Gold", 10);
        waitFor(game.events, 4);
        assertEquals("charge success 12.0", game.events.get(3));
        Downjoy.setCancelled(true);
        GoodSDK.platform.doPay(game, "hero", "Example Game", 6, "server-1", "Gold", 10);
        waitFor(game.events, 5);
        // Taking subList from index 4 also proves that no other event followed the cancel.
        assertEquals("[charge failure 2002 payment cancelled]", game.events.subList(4, game.events.size()).toString());
    }

    @Test
    public void logoutReachesTheLogoutListener() throws Exception {
        ExampleGameActivity game = loggedIn("dave");
        // No waitFor here, so the logout event must be added before logout returns.
        GoodSDK.platform.logout(game);
        assertEquals("logout", game.events.get(2));
        assertTrue(Downjoy.CALLS.contains("logout"));
    }

    @Test
    public void exitDestroysFinishesAndKillsTheProcess() throws Exception {
        ExampleGameActivity game = startGame().get();
        GoodSDK.platform.exit(game);
        // Running the main looper lets the exit callback finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("exit dialog", "destroy"), Downjoy.CALLS.subList(Downjoy.CALLS.size() - 2, Downjoy.CALLS.size()));
        assertTrue(game.isFinishing());
        // ShadowProcess only records the kill, so the test JVM keeps running.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void userCenterOpensTheDownjoyMemberCenter() throws Exception {
        startGame();
        GoodSDK.platform.entryUserCenter();
        // The member center sends no request, so its call is already the last one recorded.
        assertEquals("member center", Downjoy.CALLS.get(Downjoy.CALLS.size() - 1));
    }

    @Test
    public void settingsSwitchHostAndOrientationWithoutAnyRequest() {
        // No game is started here. Both calls record "debug false" in JPush, so JPush receives the
        // second argument, not the first.
        GoodSDK.setDebugMode(true, false);
        assertEquals("http://10.6.5.14:8080/usercenter/chargeManager.do?", Config.API.getBillUrl());
        GoodSDK.setDebugMode(false, false);
        assertEquals("https://platcenter.example:8080/usercenter/login.do?", Config.API.getAuthUrl());
        assertEquals(Arrays.asList("debug false", "debug false"), JPushInterface.CALLS);
        // If the two constants were equal, the orientation check below would pass without proving
        // anything.
        assertNotEquals(GoodSDK.SCREEN_ORIENTATION_PORTRAIT, GoodSDK.SCREEN_ORIENTATION_LANDSCAPE);
        GoodSDK.setScreenOrientation(GoodSDK.SCREEN_ORIENTATION_LANDSCAPE);
        assertEquals(GoodSDK.SCREEN_ORIENTATION_LANDSCAPE, GoodSDK.screenOrientation);
    }
}
