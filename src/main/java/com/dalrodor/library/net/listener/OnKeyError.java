package com.dalrodor.library.net.listener;

/**
 * Told when the server could not use the app's response key.
 */
public interface OnKeyError {

    void onKeyError();
}
