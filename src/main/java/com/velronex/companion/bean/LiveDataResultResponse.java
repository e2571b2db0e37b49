/*
 * Pairs a load state with a generic list of results; both are public and set by the constructor.
 */
package com.velronex.companion.bean;

import com.velronex.companion.model.LoadState;

import java.util.List;

public class LiveDataResultResponse<T> {
    /**
     * Load state
     */
    public LoadState state;

    /**
     * result data
     */
    public List<T> data;

    public LiveDataResultResponse(LoadState state, List<T> data) {
        this.state = state;
        this.data = data;
    }
}
