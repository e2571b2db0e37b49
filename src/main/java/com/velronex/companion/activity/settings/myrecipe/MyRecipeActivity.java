/*
 * Shows the signed-in user's recipes in a two-column grid, loaded page by page through
 * MyRecipeViewModel. Each load result arrives as a CommonDataModel on the view model's LiveData,
 * and updateData copies it into the bound dataModel, which also selects the placeholder shown
 * (loading, retry or no data). Pull-to-refresh, retry and every resume reset the page to 1, while
 * load-more asks for the page after the current one. Tapping a recipe opens RecipeDetailActivity
 * with the recipe serialised to JSON, and the help button and no-data placeholder open the recipe
 * URL from Helpers in a browser.
 */
package com.velronex.companion.activity.settings.myrecipe;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter2.MyRecipeAdapter;
import app.constants.RecipeKeys;
import app.databinding.CommonListFragmentBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.myrecipe.MyRecipeViewModel;
import app.util.JsonUtils;
import app.util.Logger;
import app.util2.Helpers;
import app.util2.RxViewUtils;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.model.CommonDataModel;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.widget.placeholder.LoadingHolder;
import com.velronex.companion.widget.placeholder.MyRecipeNotDataHolder;
import com.velronex.companion.widget.placeholder.RetryHolder;

/**
 * User's recipe list activity
 */
public class MyRecipeActivity extends BaseActivity {
    /**
     * Binding created in getLayout; initData, initListeners and every load method read views and
     * the bound data model through it.
     */
    public CommonListFragmentBinding binding;
    public MyRecipeViewModel viewModel;
    public MyRecipeAdapter adapter;

    /**
     * Shared page and placeholder state: it holds the current page number and is overwritten in
     * place by each LiveData result, so the binding keeps pointing at the same object.
     */
    public CommonDataModel dataModel;

    /**
     * Item count requested for every page; with 8 per page, page 3 covers items 17 to 24.
     */
    public int pageSize = 8;

    @Override
    public int getLayout() {
        // The layout is attached through data binding here rather than by a returned resource id.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_recipe);
        return 0;
    }

    @Override
    public void initData() {
        // Starts with the loading placeholder so the screen shows progress until the first result
        // arrives.
        this.dataModel = new CommonDataModel(LoadingHolder.class);
        binding.setCommonData(dataModel);

        adapter = new MyRecipeAdapter(this, activityComponent.getCompanionDialogManager());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);

        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);

        // Grid item taps come back with the position and recipe model and go to openRecipeDetail.
        adapter.setProvider(this::openRecipeDetail);

        viewModel = new ViewModelProvider(this).get(MyRecipeViewModel.class);
        // First load passes hasData as false because the adapter has just been created and is
        // empty.
        viewModel.loadRecipes(this, false, dataModel.getCurrentPage(), pageSize);
        // LiveData hands its latest value to a new active observer, so a result set before this
        // registration is still delivered.
        viewModel.getLiveData().observe(this, this::updateData);
    }

    private void updateData(CommonDataModel commonDataModel) {
        // Replaces the contents of the existing model instead of swapping the object, keeping the
        // binding set in initData attached.
        dataModel.replace(commonDataModel);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListeners() {
        binding.titleView.setOnTitleLeftBtnClickListener(this::finish);

        binding.refreshLayout.setOnRefreshListener(this::onRefreshLoad);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        binding.titleView.setOnTitleRightBtnClickListener(this::openHelpPage);
        RxViewUtils.bindClick(binding.placeholderLayout.getHolderView(RetryHolder.class), this::onRetryClick);

        MyRecipeNotDataHolder holder = binding.placeholderLayout.getHolder(MyRecipeNotDataHolder.class);
        RxViewUtils.bindClick(holder.getClickLayout(), this::onNoDataClick);
    }

    private void onRefreshLoad(RefreshLayout event) {
        refreshFirstPage();
    }

    private void onLoadMore(RefreshLayout event) {
        loadNextPage();
    }

    private void openHelpPage() {
        openUrl(Helpers.createRecipeUrl());
    }

    private void onNoDataClick(View view) {
        openUrl(Helpers.createRecipeUrl());
    }

    public final void openRecipeDetail(int position, RecipeViewModel viewModel) {
        Bundle bundle = new Bundle();
        // The whole recipe travels as a JSON string under entityKey, with its status under typeKey
        // alongside it.
        bundle.putString(RecipeKeys.entityKey, JsonUtils.toJson2(viewModel));
        bundle.putString(RecipeKeys.typeKey, viewModel.getStatus());

        Intent intent = new Intent(this, RecipeDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public final void loadNextPage() {
        // Tells the view model whether items are already on screen; for example, with page 2
        // loaded and items shown, this requests page 3 with hasData true.
        boolean hasData = !adapter.getCurrentList().isEmpty();

        viewModel.loadRecipes(MyRecipeActivity.this, hasData, dataModel.getCurrentPage() + 1, pageSize);
    }

    public final void refreshFirstPage() {
        boolean hasData = !adapter.getCurrentList().isEmpty();
        // Stores 1 as the current page and passes setCurrentPage's return value as the page to
        // load.
        viewModel.loadRecipes(MyRecipeActivity.this, hasData, dataModel.setCurrentPage(1), pageSize);
    }

    public final void onRetryClick(View view) {
        // Switches the placeholder from retry to loading before the reload, so the retry view
        // disappears at once.
        binding.getCommonData().setPlaceholderClass(LoadingHolder.class);
        refreshFirstPage();
    }

    public void openUrl(String url) {
        Intent it = new Intent();
        it.setAction(Intent.ACTION_VIEW);
        Logger.debug("openBrowser  url==" + url);
        it.setData(Uri.parse(url));
        // Starts the browser only when some activity can handle the view intent; otherwise the tap
        // does nothing instead of throwing ActivityNotFoundException.
        if (it.resolveActivity(getBaseContext().getPackageManager()) != null) {
            startActivity(it);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean hasData = !adapter.getCurrentList().isEmpty();
        // Every resume, including the first right after initData's load, resets to page 1 and
        // requests it again.
        viewModel.loadRecipes(MyRecipeActivity.this, hasData, dataModel.setCurrentPage(1), pageSize);
    }
}
