package ui.callback;

/**
 * What a screen's controllers ask of it while a list is loaded, searched and refreshed.
 */
public interface RecipeViewActions {
    void clearPlaceholder();

    void onResume2();

    void finishArrange();

    void saveArrange();

    void showLoading();

    void hideLoading();

    void showError();

    void onClear();

    void onLoadMore();

    void onSearch();

    void onRetry();

    void onRefresh();
}
