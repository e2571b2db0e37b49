package com.dalrodor.library.net.listener;

/**
 * Told when a request failed because the token could not be refreshed.
 */
public interface DeviceNetErrorCall {

    void tokenError();
}
