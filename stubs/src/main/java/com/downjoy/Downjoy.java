package com.downjoy;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the DangLe (Downjoy) sign-in and billing SDK, which no package registry serves.
 * It shows no UI: each dialog answers its listener at once. Login answers 2000 with the account
 * that setAccount gave, or 2002 with a message when none was given; payment answers unpaid (2001)
 * unless a test's own call to setPaid(true) made it paid, or closed by the user (2002) after a
 * test's setCancelled(true); exit answers 2000. Each call is printed
 * and kept in CALLS so that a run can show it happened.
 */
public class Downjoy {

    public static final List<String> CALLS = new ArrayList<String>();

    private static String sAccount;
    private static boolean sPaid;
    private static boolean sCancelled;

    private LogoutListener logoutListener;

    private Downjoy() {
    }

    /** The Downjoy account that the next login dialog signs in with; null for none. */
    public static void setAccount(String userName) {
        sAccount = userName;
    }

    /** For a test's own use only: makes the payment dialog answer paid. */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    /** For a test's own use only: makes the payment dialog answer that the user closed it. */
    public static void setCancelled(boolean cancelled) {
        sCancelled = cancelled;
    }

    private static void record(String call) {
        CALLS.add(call);
        System.out.println("Downjoy: " + call);
    }

    public static Downjoy getInstance(Context context, String merchantId, String appId, String serverSeqNum,
            String appKey, InitListener initListener) {
        record("init merchant=" + merchantId + " app=" + appId + " server=" + serverSeqNum);
        initListener.onInitComplete();
        return new Downjoy();
    }

    public void showDownjoyIconAfterLogined(boolean show) {
    }

    public void setInitLocation(int location) {
    }

    public void setLogoutListener(LogoutListener listener) {
        this.logoutListener = listener;
    }

    public void openLoginDialog(Activity activity, CallbackListener<LoginInfo> listener) {
        record("login dialog");
        LoginInfo info = new LoginInfo();
        if (sAccount == null) {
            info.setMsg("no Downjoy account signed in");
            listener.callback(2002, info);
            return;
        }
        info.setUmid(String.valueOf(Math.abs((long) sAccount.hashCode())));
        info.setUserName(sAccount);
        info.setNickName(sAccount);
        info.setToken(UUID.randomUUID().toString().replace("-", "").substring(0, 24));
        listener.callback(2000, info);
    }

    public void openPaymentDialog(Activity activity, float amount, String productName, String productDesc,
            String itemNo, String serverName, String playerName, CallbackListener<String> listener) {
        record("payment dialog " + amount + " " + productName + " (" + productDesc + ") order " + itemNo);
        if (sCancelled) {
            listener.callback(2002, "payment cancelled");
        } else if (sPaid) {
            listener.callback(2000, null);
        } else {
            listener.callback(2001, "order " + itemNo + " not paid");
        }
    }

    public void openMemberCenterDialog(Activity activity) {
        record("member center");
    }

    public void openExitDialog(Activity activity, CallbackListener<String> listener) {
        record("exit dialog");
        listener.callback(2000, null);
    }

    public void logout(Context context) {
        record("logout");
    }

    public void resume(Activity activity) {
        record("resume");
    }

    public void pause() {
        record("pause");
    }

    public void destroy() {
        record("destroy");
    }
}
