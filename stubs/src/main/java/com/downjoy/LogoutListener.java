package com.downjoy;

/**
 * Stand-in for the Downjoy SDK's logout listener (see Downjoy).
 */
public interface LogoutListener {
    void onLogoutSuccess();

    void onLogoutError(String message);
}
