package com.downjoy;

/**
 * Stand-in for the Downjoy SDK's dialog listener (see Downjoy).
 */
public interface CallbackListener<T> {
    void callback(int statusCode, T data);
}
