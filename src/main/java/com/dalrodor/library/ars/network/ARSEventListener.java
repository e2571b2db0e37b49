package com.dalrodor.library.ars.network;

/**
 * Told after each event ARSNetHelper posted has succeeded or failed.
 */
public interface ARSEventListener {

    void onSend();
}
