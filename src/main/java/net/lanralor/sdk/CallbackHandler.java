/*
 * Holds one static listener per result kind and relays the SDK's init, login, charge and logout
 * results to them. SDK code calls the static on… methods, and each checks its slot for null, so a
 * result with no listener set is silently dropped. The init relays write GoodSDK.initStatus before
 * notifying, so an init callback that reads the status already sees INIT_SUCC or INIT_FAIL. Each
 * setter replaces the previous listener, leaving one slot per kind for the whole process.
 */
package net.lanralor.sdk;

import net.lanralor.sdk.charge.vo.ChargeChannel;

/**
 * 把SDK的结果交给游戏设置的监听
 */
public class CallbackHandler {

    public interface OnInitCallback {
        void onInitSuccess();

        void onInitFailure(int code, String msg);
    }

    public interface OnLoginListener {
        void onLoginSuccess(String userId, String userName, String token);

        void onLoginFailure(int code, String msg);
    }

    public interface OnChargeListener {
        void onChargeSuccess(ChargeChannel chargeChannel);

        void onChargeFailure(int code, String msg);
    }

    public interface OnLogoutListener {
        void onLogoutSuccess();
    }

    public interface onChangeServiceSucessListener {
    }

    public interface onCheckedResultListener {
    }

    public interface OnBindAccountSucessListener {
    }

    /**
     * Process-wide slots shared by every caller; passing null to a setter empties the slot again.
     */
    private static OnInitCallback sInitCallback;
    private static OnLoginListener sLoginListener;
    private static OnChargeListener sChargeListener;
    private static OnLogoutListener sLogoutListener;

    public static void setOnInitCallback(OnInitCallback callback) {
        sInitCallback = callback;
    }

    public static void setOnLoginListener(OnLoginListener listener) {
        sLoginListener = listener;
    }

    public static void setOnChargeListener(OnChargeListener listener) {
        sChargeListener = listener;
    }

    public static void setOnLogoutListener(OnLogoutListener listener) {
        sLogoutListener = listener;
    }

    public static void onInitSuccess() {
        GoodSDK.initStatus = GoodSDK.INIT_SUCC;
        if (sInitCallback != null) {
            sInitCallback.onInitSuccess();
        }
    }

    public static void onInitFailure(int code, String msg) {
        GoodSDK.initStatus = GoodSDK.INIT_FAIL;
        if (sInitCallback != null) {
            sInitCallback.onInitFailure(code, msg);
        }
    }

    /**
     * Login, charge and logout relays pass their arguments through unchanged and change no SDK
     * state, unlike the two init relays.
     */
    public static void onLoginSuccess(String userId, String userName, String token) {
        if (sLoginListener != null) {
            sLoginListener.onLoginSuccess(userId, userName, token);
        }
    }

    public static void onLoginFailure(int code, String msg) {
        if (sLoginListener != null) {
            sLoginListener.onLoginFailure(code, msg);
        }
    }

    public static void onChargeSuccess(ChargeChannel chargeChannel) {
        if (sChargeListener != null) {
            sChargeListener.onChargeSuccess(chargeChannel);
        }
    }

    public static void onChargeFailure(int code, String msg) {
        if (sChargeListener != null) {
            sChargeListener.onChargeFailure(code, msg);
        }
    }

    public static void onLogoutSuccess() {
        if (sLogoutListener != null) {
            sLogoutListener.onLogoutSuccess();
        }
    }
}
