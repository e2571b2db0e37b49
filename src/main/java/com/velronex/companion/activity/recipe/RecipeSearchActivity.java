/*
 * Search screen that shows saved search history when the query is empty and server results
 * otherwise. Typing is debounced by 500 ms. An empty query reloads history with a header, and a
 * non-empty one starts a server search when the network is connected. Both paths write into
 * searchResults, whose observer stops the loading view and fills the adapter. A history click
 * copies the name into the field, which triggers a search through the debounce, while a result
 * click saves history and opens RecipeDetailActivity. Enter returns the typed keyword to the
 * caller as RESULT_OK, swiping deletes history entries, and taps on the field's icons clear it or
 * close the screen.
 */
package com.velronex.companion.activity.recipe;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.constants.RecipeKeys;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.widget.LoadingPlaceholderView;
import com.velronex.companion.widget.SlideRecyclerView;

import text.SimpleTextWatcher;

import app.util.JsonUtils;

import app.recipe2.SearchHelper;

import app.util2.Helpers;

import app.mainthread.MainScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import search.hints.SearchListAdapter;

import network.NetworkUtils;

import ui.callback.PositionListener;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.disposables.Disposable;

public class RecipeSearchActivity extends BaseActivity {
    public SlideRecyclerView resultsRecyclerView;
    public EditText searchEditText;
    public LoadingPlaceholderView loadingView;
    public SearchListAdapter adapter;
    /**
     * Shared by history loading and server search; it starts as an empty list so the first
     * observed value is not null.
     */
    public MutableLiveData<List<RecipeViewModel>> searchResults = new MutableLiveData<>(new ArrayList<>());

    /**
     * Input of only whitespace, such as "   ", is wiped to "". The setText call fires this watcher
     * again, which then returns at the length check.
     */
    public final TextWatcher whitespaceWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if(s == null || s.length() == 0) return;
            if(s.toString().trim().length() == 0) {
                searchEditText.setText("");
            }
        }
    };

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // Hides the keyboard as soon as the user starts dragging the list.
                Helpers.hideKeyboard(RecipeSearchActivity.this, searchEditText.getWindowToken());
            }
        }
    };

    /**
     * The listeners are kept in fields as method references so initListeners registers these same
     * instances.
     */
    public final View.OnTouchListener touchListener = this::onTouchClearOrBack;

    public View.OnKeyListener keyListener = this::onKeyDone;

    public final PositionListener swipeCallback = this::onItemSwiped;

    @Override
    public int getLayout() {
        return R.layout.activity_recipe_search;
    }

    @Override
    public void initView() {
        resultsRecyclerView = findViewById(R.id.activity_recipe_search_recycle_view);
        searchEditText = findViewById(R.id.activity_recipe_search_text_edit);
        loadingView = findViewById(R.id.activity_recipe_search_loading);
        getLifecycle().addObserver(loadingView);

        setupRecyclerView();
        // Runs after setupRecyclerView because onQueryChanged uses the adapter.
        setupSearchDebounce();
    }

    @Override
    public void initListeners() {
        resultsRecyclerView.addOnScrollListener(scrollListener);
        searchEditText.setOnTouchListener(touchListener);
        searchEditText.setOnKeyListener(keyListener);
        searchEditText.addTextChangedListener(whitespaceWatcher);
    }

    /**
     * Kept so onDestroy can dispose of the text subscription.
     */
    private Disposable searchDisposable;

    @Override
    public void onDestroy() {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    public final void setupSearchDebounce() {
        // RxTextView emits the current text on subscribe, and skip(1) drops that emission. With
        // debounce, typing "egg" quickly gives one "egg" 500 ms after the last key. debounce runs
        // on another scheduler, so observeOn is needed before any view is touched.
        searchDisposable = RxTextView.textChanges(searchEditText)
                .skip(1)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(MainScheduler.get())
                .map(CharSequence::toString)
                .subscribe(this::onQueryChanged);
    }

    public final void setupRecyclerView() {
        resultsRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getDrawable(R.drawable.lib_res_divider_line_194b4b4b));
        resultsRecyclerView.addItemDecoration(divider);

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.lib_res_anim_list_fall_down);
        resultsRecyclerView.setLayoutAnimation(controller);

        adapter = new SearchListAdapter();
        // The header marks history mode, and onRecipeClicked uses hasHeader to tell history from
        // results.
        adapter.setShowHeader(true);
        adapter.setItemListener(this::onRecipeClicked);

        searchResults.observe(this, this::onSearchResults);
        resultsRecyclerView.setAdapter(adapter);
        // History is loaded into the same LiveData as server results and reaches the adapter
        // through the same observer.
        SearchHelper.loadHistoryToLiveData(searchResults);

        adapter.setClickListener(this::onClearHistoryClick);
        adapter.setHintListener(swipeCallback);
    }

    public final void performSearch(String keyword) {
        // Server mode: the header is hidden, list scrolling is turned off and the trimmed keyword
        // is set on the adapter.
        adapter.setKeyword(keyword.trim());
        adapter.setShowHeader(false);
        resultsRecyclerView.setCanScroll(false);

        // When offline only a network error is shown, the loader is not started and the adapter
        // keeps its previous items.
        if (NetworkUtils.isConnected(CompanionApplication.getAppContext())) {
            loadingView.startLoading();
            SearchHelper.searchRecipesOnServer(keyword.trim(), searchResults);
        } else {
            activityComponent.getDialogManager().showNetworkError();
        }
    }

    public final void onRecipeClicked(int position, RecipeViewModel item) {
        if (adapter.hasHeader()) {
            // Changing the text triggers the debounce, so picking a history entry runs a search
            // for that name; the cursor is moved to the end.
            searchEditText.setText(item.getName());
            searchEditText.setSelection(searchEditText.length());
        } else {
            // The clicked name is saved to history before the detail screen opens.
            SearchHelper.saveSearchHistoryAsync(item.getName(), adapter.getItems());
            Bundle bundle = new Bundle();
            bundle.putString(RecipeKeys.entityKey, JsonUtils.toJson2(item));
            Intent intent = new Intent(this, RecipeDetailActivity.class);
            intent.putExtras(bundle);
            startActivity(intent, bundle);
        }
    }

    public final void submitSearch() {
        String keyword = searchEditText.getText().toString();
        // Emptiness is judged on the trimmed text, but the untrimmed keyword is saved and
        // returned, so "  egg " comes back as typed.
        if(TextUtils.isEmpty(keyword.trim())){
            searchEditText.setText("");
            return;
        }

        Helpers.hideKeyboard(this, searchEditText.getWindowToken());
        SearchHelper.saveSearchHistoryAsync(keyword, adapter.getItems());

        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        bundle.putString(RecipeKeys.searchKeywordKey, keyword);
        intent.putExtras(bundle);
        // The caller gets the keyword in the result, and this screen closes.
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void updateSearchIcon(String content) {
        // The left arrow is always shown and the clear icon only for non-empty text;
        // onTouchClearOrBack hit-tests these same drawables.
        searchEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lib_res_svg_arrow_grey_left,
                0,
                TextUtils.isEmpty(content) ? 0 : R.drawable.lib_res_svg_search_text_clear,
                0
        );
    }

    public final void resetSearchState() {
        // Back to history mode: header on, keyword highlight cleared, scrolling on, history
        // reloaded.
        adapter.setShowHeader(true);
        adapter.setKeyword("");
        resultsRecyclerView.setCanScroll(true);
        SearchHelper.loadHistoryToLiveData(searchResults);
    }

    private void onSearchResults(List<RecipeViewModel> searchResults) {
        loadingView.stopLoading();
        // The adapter gets its own copy because onItemSwiped changes the LiveData's list in place.
        ArrayList<RecipeViewModel> filteredResults = new ArrayList<>(searchResults);
        adapter.setItems(filteredResults);
    }

    private void onQueryChanged(String query) throws Exception {
        // The icon uses the trimmed query, so whitespace alone shows no clear icon.
        updateSearchIcon(query.trim());
        if (TextUtils.isEmpty(query.trim())) {
            resetSearchState();
        } else {
            performSearch(query);
        }
    }

    private void onClearHistoryClick(View view) {
        SearchHelper.clearSearchHistory();
        // Posting an empty list makes the observer empty the adapter.
        searchResults.setValue(new ArrayList<>());
    }

    // A tap on the right drawable clears the text, a tap on the left drawable closes the screen
    private boolean onTouchClearOrBack(View view, MotionEvent event) {
        // Index 2 of the compound drawables is the right one and index 0 the left. With width
        // 1000, paddingEnd 40 and a 48 px icon, an up-touch with x above 912 clears the field.
        // Returning false lets the EditText still handle the touch for focus and cursor placement.
        Drawable rightDrawable = searchEditText.getCompoundDrawables()[2];
        Drawable leftDrawable = searchEditText.getCompoundDrawables()[0];

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (rightDrawable != null && event.getX() > (searchEditText.getWidth() - searchEditText.getPaddingEnd() - rightDrawable.getIntrinsicWidth())) {
                searchEditText.setText("");
            }

            if (leftDrawable != null && event.getX() < (searchEditText.getPaddingStart() + leftDrawable.getIntrinsicWidth())) {
                finish();
            }
        }

        return false;
    }

    private boolean onKeyDone(View view, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN counts, so a press submits once; returning true consumes the key so
        // Enter adds no new line.
        if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
            submitSearch();
            return true;
        }
        return false;
    }

    private void onItemSwiped(int position) {
        List<RecipeViewModel> models = searchResults.getValue();
        // Position 0 is the header, so positions are shifted by one; position 3 deletes models[2].
        if (models == null || models.isEmpty() || position <= 0) return;

        int idx = Math.max(0, position - 1);
        RecipeViewModel targetModel = models.get(idx);
        SearchHelper.deleteSearchHistory(targetModel.getName());

        // The list is changed in place and then set again, so the observer runs and copies it into
        // the adapter.
        models.remove(idx);
        searchResults.setValue(models);
    }
}
