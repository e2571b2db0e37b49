/*
 * Shows a paged list of cooking-history recipes with pull-to-refresh, load-more and a multi-select
 * delete mode. initData and initListeners use the views found or created in initView, so initView
 * has to have run first. Page requests go to the repository with the shared page counter. Results
 * come back through observed LiveData to onRefreshResult, which replaces or extends the adapter
 * list and steps the page back on failures. The title-bar checkbox switches selection mode and
 * shows the bottom delete bar, and deletions report back through onDeleteFinished, which removes
 * the selected items locally instead of reloading.
 */
package com.velronex.companion.activity.settings.cookinghistory;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import app.constants.RecipeKeys;
import app.recipe3.MainHandler;
import app.ui.CookingHistoryAdapter;
import app.util.JsonUtils;
import app.util2.AppNavigationUtils;
import app.util2.CollectionUtils;

import app.state.LoadResult;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.widget.PlaceholderLayout;
import com.velronex.companion.widget.titleView.TitleView;
import com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout;

import repository.RecipeRepository;

import java.util.ArrayList;
import java.util.List;

import launcher.ActivityLauncher;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CookingHistoryActivity extends BaseActivity {

    public TitleView titleView;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public PlaceholderLayout placeholderLayout;
    public CookingHistoryAdapter adapter;
    public RecipeRepository viewModel;
    /**
     * One-based number of the last requested page. onRefresh resets it to 1 and onLoadMore
     * pre-increments it. Failed or empty results decrement it, so after page 2 fails it is back at
     * 1 and the next load-more asks for page 2 again.
     */
    public int page = 1;
    public AppCompatCheckBox checkBox;
    public LinearLayout deleteLayout;
    public View cancelView;
    public View bottomLayout;
    /**
     * Item count sent with every loadRecipes call.
     */
    public int pageSize = 8;
    /**
     * Starts RecipeDetailActivity and hands its result to applyRatingResult.
     */
    public ActivityLauncher launcher;

    @Override
    public int getLayout() {
        return R.layout.activity_cooking_history;
    }

    @Override
    public void initData() {

        launcher = new ActivityLauncher(this);
        viewModel = new RecipeRepository();
        page = 1;
        viewModel.loadRecipes(page, pageSize);

        viewModel.getRecipesState2().observe(this, this::onRefreshResult);
        viewModel.getDeleteResult().observe(this, this::onDeleteFinished);

        adapter = new CookingHistoryAdapter();
        recyclerView.setAdapter(adapter);

        // The selection listener keeps the delete button's enabled state in step with the
        // selection, and the provider routes item clicks to onRecipeClick.
        adapter.setSelectionListener(this::onSelectionChanged);
        adapter.setProvider(this::onRecipeClick);
    }


    @Override
    public void initListeners() {
        titleView.setOnTitleLeftBtnClickListener(this::finish);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        placeholderLayout.setRetryClickListener(this::onRetryClick);
        checkBox.setOnCheckedChangeListener(this::onCheckedChanged);
        cancelView.setOnClickListener(this::onCancelClick);
        deleteLayout.setOnClickListener(this::onDeleteClick);
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.activity_cooking_history_title_view);
        // The select-all checkbox is built in code and added to the title view, right-aligned and
        // vertically centred. It stays hidden until a refresh returns data.
        checkBox = new AppCompatCheckBox(this);
        checkBox.setButtonDrawable(R.drawable.lib_res_selector_select);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // COMPLEX_UNIT_PX makes applyDimension return its input unchanged, so the margin is the
        // pixel value from getDimension truncated to int.
        layoutParams.rightMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.adapt_x22),
                getResources().getDisplayMetrics()
        );
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        checkBox.setLayoutParams(layoutParams);
        titleView.addView(checkBox);
        checkBox.setVisibility(View.GONE);

        recyclerView = findViewById(R.id.activity_cooking_history_recyclerview);
        refreshLayout = findViewById(R.id.activity_cooking_history_refresh_layout);
        placeholderLayout = findViewById(R.id.activity_cooking_history_placeholder_layout);
        deleteLayout = findViewById(R.id.activity_cooking_history_ll_delete);
        cancelView = findViewById(R.id.activity_cooking_history_cancel);
        bottomLayout = findViewById(R.id.lib_widget_calendar_bottom_layout);

        // This state holds until the first result arrives, because onRefreshResult always sets
        // state 0 first.
        placeholderLayout.setPlaceholderState(6);

        placeholderLayout.setBlankContent(getString(R.string.cooking_history_blank));
        placeholderLayout.setBlankImage(R.drawable.lib_res_svg_no_value_placeholder);
        // Delete stays disabled until onSelectionChanged reports a non-empty selection.
        deleteLayout.setEnabled(false);

    }

    /**
     * Every result first resets the placeholder to state 0. Each case then picks the list to show
     * and ends the matching refresh or load-more animation.
     */
    public final void onRefreshResult(LoadResult<RecipeViewModel> result) {
        placeholderLayout.setPlaceholderState(0);
        switch(result.state) {
            case REFRESH_SUCCESS:
                {
                    checkBox.setVisibility(View.VISIBLE);
                    // Each freshly loaded item is unchecked and shows its checkbox only while the
                    // title checkbox is checked. A refresh during selection mode therefore keeps
                    // the boxes but drops earlier picks, and the adapter's selection is cleared to
                    // match.
                    CollectionUtils.forEachItem(result.data, this::updateCheckBoxState);
                    adapter.clearSelection();
                    adapter.submitList(result.data);
                    // scrollToPosition(0) is called now and again 10 ms later through the main handler, after
                    // the new data has been handed to the adapter.
                    recyclerView.scrollToPosition(0);
                    MainHandler.getInstance().postDelayed(this::scrollToTop, 10L);
                    refreshLayout.finishRefresh();
                    break;
                }
            case LOAD_MORE_SUCCESS:
                {
                    refreshLayout.finishRefresh();
                    // Load-more builds a new list from the current items plus the new page and
                    // submits it in place of the old one.
                    var merged = new ArrayList<RecipeViewModel>(adapter.getCurrentList());
                    merged.addAll(result.data);
                    // Old and new items alike get checkbox visibility matching the title checkbox.
                    CollectionUtils.forEachItem(merged, this::updateCheckBoxVisibility);
                    adapter.submitList(merged);
                    refreshLayout.finishLoadMore();
                    break;
                }
            case REFRESH_FAIL:
                {
                    checkBox.setVisibility(View.GONE);
                    refreshLayout.finishRefresh();
                    adapter.submitList(result.data);
                    placeholderLayout.setPlaceholderState(5);
                    page--;
                    break;
                }
            case REFRESH_NO_DATA:
                {
                    checkBox.setVisibility(View.GONE);
                    refreshLayout.finishRefresh();
                    adapter.submitList(result.data);
                    placeholderLayout.setPlaceholderState(4);
                    page--;
                    break;
                }
            case LOAD_MORE_FAIL:
                {
                    // The list shown is kept as it is. Stepping page back makes the next load-more
                    // request the same page again.
                    page--;
                    refreshLayout.finishLoadMore();
                    break;
                }
        }
    }

    private void updateCheckBoxVisibility(RecipeViewModel it) {
        it.setCheckBoxVisibility(checkBox.isChecked());
    }

    /**
     * Static so it can be passed as a method reference in onDeleteFinished. Unlike
     * updateCheckBoxState, it leaves each item's checked flag alone.
     */
    public static void hideCheckBoxes(RecipeViewModel it) {
        it.setCheckBoxVisibility(false);
    }

    private void updateCheckBoxState(RecipeViewModel it) {
        it.setCheckBoxVisibility(checkBox.isChecked());
        it.setViewChecked(false);
    }

    /**
     * setChecked from code leaves isPressed false, so onCheckedChanged only re-enables refresh and
     * hides the bottom bar. The picks are cleared here by selectAll(false).
     */
    public final void onCancelClick(View v) {
        checkBox.setChecked(false);
        adapter.selectAll(false);
    }

    public final void onDeleteClick(View v) {
        // Disabling first stops further taps from sending another request. It is re-enabled only
        // by a failed delete or by a new non-empty selection.
        deleteLayout.setEnabled(false);
        var selected = adapter.getSelectedItems();
        if (selected.isEmpty()) {
            return;
        }

        placeholderLayout.setPlaceholderState(6);
        // The outcome arrives in onDeleteFinished through the observed delete result.
        viewModel.deleteCookHistory(adapter.getCookHistoryInfos());
    }

    /**
     * On success the selected items are removed from a copy of the current list, matched by
     * equals, rather than reloaded. For example, with 8 shown and 3 selected, 5 are submitted with
     * their checkboxes hidden. If all 8 were selected the list is empty and state 4 is shown.
     * Unchecking the title checkbox hides the bottom bar through onCheckedChanged. On failure the
     * selection is kept and delete is re-enabled so it can be retried.
     */
    public final void onDeleteFinished(boolean changed) {
        placeholderLayout.setPlaceholderState(0);
        if (changed) {
            checkBox.setChecked(false);
            var selected = adapter.getSelectedItems();
            var remaining = new ArrayList<RecipeViewModel>(adapter.getCurrentList());
            remaining.removeAll(selected);
            CollectionUtils.forEachItem(remaining, CookingHistoryActivity::hideCheckBoxes);
            adapter.submitList(remaining);
            adapter.clearSelection();
            activityComponent.getDialogManager().showSuccessToast(getString(R.string.cooking_history_deleted));
            if (remaining.isEmpty()) {
                placeholderLayout.setPlaceholderState(4);
            }
        } else {
            deleteLayout.setEnabled(true);
            activityComponent.getDialogManager().showErrorToast(getString(R.string.an_error_occured));
        }
    }

    /**
     * Clicks are ignored while in selection mode. Otherwise the recipe is serialized to JSON under
     * RecipeKeys.entityKey, and the launch is wrapped in AppNavigationUtils.runWithLogin.
     */
    public final void onRecipeClick(int position, RecipeViewModel recipe) {
        if (checkBox.isChecked()) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(RecipeKeys.entityKey, JsonUtils.toJson2(recipe));
        Intent recipeDetailsActivity = new Intent(this, RecipeDetailActivity.class);
        recipeDetailsActivity.putExtras(bundle);
        AppNavigationUtils.runWithLogin(this, () -> launchRecipeDetail(recipeDetailsActivity, recipe));
    }

    private void launchRecipeDetail(Intent intent, RecipeViewModel viewModel) {
        launcher.launch(intent, result -> applyRatingResult(viewModel, result));
    }

    /**
     * Copies the returned ratings onto the same RecipeViewModel instance that was clicked. A
     * missing total becomes 0 and a missing rating becomes null. Other result codes and null data
     * leave the recipe unchanged.
     */
    public static void applyRatingResult(RecipeViewModel recipe, ActivityResult result) {
        // -1 is RESULT_OK
        if (result.getResultCode() == -1) {
            Intent resultData = result.getData();
            if (resultData != null) {
                int totalRating = resultData.getIntExtra("key_total_rating", 0);
                String rating = resultData.getStringExtra("key_rating");
                recipe.setTotalRating(totalRating);
                recipe.setRating(rating);
            }
        }
    }

    public final void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increment, so from page 1 this requests page 2 and leaves page at 2.
        viewModel.loadRecipes(++page, pageSize);
    }

    public final void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        viewModel.loadRecipes(page, pageSize);
    }

    public final void onRetryClick(View v) {
        // Retry shows state 6 again and restarts from page 1.
        placeholderLayout.setPlaceholderState(6);
        onRefresh(refreshLayout);
    }

    public final void onSelectionChanged(List<RecipeViewModel> recipes, boolean fromCheckbox) {
        deleteLayout.setEnabled(!recipes.isEmpty());
    }

    private void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    /**
     * isPressed tells a user tap apart from setChecked in code (onCancelClick, onDeleteFinished).
     * Only a tap selects or clears every item, and it blocks pull-to-refresh while checked.
     * Changes from code always re-enable refresh. The bottom bar follows the checked state in both
     * cases.
     */
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (button.isPressed()) {
            refreshLayout.setEnableRefresh(!isChecked);
            adapter.selectAll(isChecked);
        } else {
            refreshLayout.setEnableRefresh(true);
        }
        bottomLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
