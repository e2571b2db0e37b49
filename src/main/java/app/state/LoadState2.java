package app.state;

/**
 * Number of recipes a filter selection matches, or that the count is still loading. -1 means the
 * count could not be had.
 */
public class LoadState2 {
    public final int count;
    public final boolean loading;

    public LoadState2(int count, boolean loading) {
        this.count = count;
        this.loading = loading;
    }

    public int getCount() {
        return count;
    }

    public boolean isLoading() {
        return loading;
    }
}
