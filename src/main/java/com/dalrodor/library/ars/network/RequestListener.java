/*
 * Told after every request finishes, whether it succeeded or failed.
 */
package com.dalrodor.library.ars.network;

public interface RequestListener {
    void onRequestFinished();
}
