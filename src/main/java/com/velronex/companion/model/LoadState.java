/*
 * Outcomes of refresh, load-more and change requests, each as success or failure.
 */
package com.velronex.companion.model;

public enum LoadState {
    LOAD_MORE_FAIL, LOAD_MORE_NO_DATA, REFRESH_FAIL, REFRESH_NO_DATA, REFRESH_SUCCESS, LOAD_MORE_SUCCESS, CHANGE_SUCCESS, CHANGE_FAIL
}
