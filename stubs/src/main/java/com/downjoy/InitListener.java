package com.downjoy;

/**
 * Stand-in for the Downjoy SDK's init listener (see Downjoy).
 */
public interface InitListener {
    void onInitComplete();
}
