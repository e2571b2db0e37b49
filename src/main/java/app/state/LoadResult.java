package app.state;

import com.velronex.companion.model.LoadState;

import java.util.List;

/**
 * Outcome of loading one page of a list: its state and the items it brought (null on failure).
 * The items are readable as data and as recipes.
 */
public class LoadResult<T> {
    public final LoadState state;
    public final List<T> data;
    public final List<T> recipes;

    public LoadResult(LoadState state, List<T> data) {
        this.state = state;
        this.data = data;
        this.recipes = data;
    }
}
