/*
 * Pairs a load state with a list of recipe view models, like the generic response type but fixed
 * to one element type.
 */
package com.velronex.companion.bean;

import com.velronex.companion.model.LoadState;
import com.velronex.companion.model.RecipeViewModel;

import java.util.List;

public class ResultResponse {
    public ResultResponse(LoadState state, List<RecipeViewModel> data) {
        this.state = state;
        this.data = data;
    }

    /**
     * Load state
     */
    public LoadState state;

    /**
     * result data
     */
    public List<RecipeViewModel> data;
}
