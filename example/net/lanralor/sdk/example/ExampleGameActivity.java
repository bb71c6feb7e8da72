/*
 * A sample host game screen that hooks its listeners into the SDK, starts it, and passes each
 * Activity lifecycle step on to GoodSDK. Login and charge listeners go through CallbackHandler's
 * static setters. The logout listener goes through GoodSDK.setLogoutListener, and the init
 * callback is handed straight to GoodSDK.init. Every listener only records a line through show.
 * The events list is how ExampleGameRun learns that an asynchronous result has arrived.
 */
package net.lanralor.sdk.example;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lanralor.sdk.AppInfo;
import net.lanralor.sdk.CallbackHandler;
import net.lanralor.sdk.GoodSDK;
import net.lanralor.sdk.charge.vo.ChargeChannel;

/**
 * An example game Activity doing the host's part of GoodSDK: it builds the AppInfo of a game that
 * the user-center stand-in knows, sets the listeners, calls GoodSDK.init and forwards its own
 * lifecycle. Each result it gets is printed and kept in events.
 */
public class ExampleGameActivity extends Activity {

    /**
     * Sent as gameId and publicKey on every request built from this AppInfo; the signatures
     * RequestsTest expects contain gameId=7 and publicKey=demo-public-key-7.
     */
    public static final int GAME_ID = 7;
    public static final String PUBLIC_KEY = "demo-public-key-7";

    /**
     * Synchronized because ExampleGameRun.waitFor reads its size from the test thread while
     * listeners append to it; entries keep the order in which results arrived.
     */
    public final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    private void show(String event) {
        events.add(event);
        System.out.println("game: " + event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInfo appInfo = new AppInfo();
        appInfo.setPlatformId(GoodSDK.PLATFORM_DANGLE);
        appInfo.setGameId(GAME_ID);
        appInfo.setPublicKey(PUBLIC_KEY);

        // Listeners are set before GoodSDK.init, because CallbackHandler drops a login or charge
        // result that arrives while its slot is still null.
        CallbackHandler.setOnLoginListener(new CallbackHandler.OnLoginListener() {
            @Override
            public void onLoginSuccess(String userId, String userName, String token) {
                show("login success " + userId + " " + userName);
            }

            @Override
            public void onLoginFailure(int code, String msg) {
                show("login failure " + code + " " + msg);
            }
        });
        CallbackHandler.setOnChargeListener(new CallbackHandler.OnChargeListener() {
            @Override
            public void onChargeSuccess(ChargeChannel chargeChannel) {
                show("charge success " + chargeChannel.getMoney());
            }

            @Override
            public void onChargeFailure(int code, String msg) {
                show("charge failure " + code + " " + msg);
            }
        });
        GoodSDK.setLogoutListener(new CallbackHandler.OnLogoutListener() {
            @Override
            public void onLogoutSuccess() {
                show("logout");
            }
        });
        GoodSDK.init(this, appInfo, new CallbackHandler.OnInitCallback() {
            @Override
            public void onInitSuccess() {
                show("init success");
            }

            @Override
            public void onInitFailure(int code, String msg) {
                show("init failure " + code + " " + msg);
            }
        });
        GoodSDK.onCreate(this);
    }

    @Override
    protected void onResume() {
        // Each lifecycle override calls super first and then forwards to the matching GoodSDK
        // hook.
        super.onResume();
        GoodSDK.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GoodSDK.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoodSDK.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GoodSDK.onDestroy();
    }
}
