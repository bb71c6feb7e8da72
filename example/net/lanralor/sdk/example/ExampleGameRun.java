package net.lanralor.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.downjoy.Downjoy;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import net.lanralor.sdk.GoodSDK;
import platcenter.UserCenterServer;

/**
 * Starts the example game under Robolectric, with the user-center stand-in running on this
 * machine, and plays as a player would: log in, pay, open the user center, log out and exit.
 * Settings: -Ddownjoy.account=NAME, the Downjoy account to log in with (none: the login fails),
 * and -Damount=YUAN, what to pay (6 when not given).
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGameRun {

    @Test
    public void play() throws Exception {
        UserCenterServer server = UserCenterServer.start(8080);
        try {
            Downjoy.setAccount(System.getProperty("downjoy.account"));
            ActivityController<ExampleGameActivity> controller = Robolectric.buildActivity(ExampleGameActivity.class).setup();
            ExampleGameActivity game = controller.get();
            waitFor(game.events, 1);
            if (GoodSDK.getInitStatus() == GoodSDK.INIT_SUCC) {
                GoodSDK.platform.doLogin(false);
                waitFor(game.events, 2);
                if (GoodSDK.currentUser.getUserId() != null) {
                    double amount = Double.parseDouble(System.getProperty("amount", "6"));
                    GoodSDK.platform.doPay(game, "hero", "Example Game", amount, "server-1", "Gold", 10);
                    waitFor(game.events, 3);
                    GoodSDK.platform.entryUserCenter();
                    GoodSDK.platform.logout(game);
                }
                GoodSDK.platform.exit(game);
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("game: exit, finishing " + game.isFinishing() + ", process killed " + ShadowProcess.wasKilled(android.os.Process.myPid()));
            }
            controller.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper until count events have come, for 20 s at most. */
    public static void waitFor(List<String> events, int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (events.size() < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
