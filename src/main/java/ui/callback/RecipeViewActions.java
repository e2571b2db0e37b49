package ui.callback;

/**
 * What a screen's controllers ask of it while a list is loaded, searched and refreshed.
 */
public interface RecipeViewActions {
    void onStart();

    void onStop();

    void onResume();

    void onPause();

    void showLoading();

    void hideLoading();

    void showError();

    void onClear();

    void onLoadMore();

    void onSearch();

    void onRetry();

    void onRefresh();
}
