/*
 * Shows the user's bookmarked recipes as a two-column, paged, pull-to-refresh grid. Pages load
 * through an activity-scoped BookmarkViewModel, whose data model LiveData is passed to the bound
 * dataModel. The adapter publishes its own list LiveData, and each list it emits goes through
 * updateList. Items leave the grid when the detail screen returns a not-favourite result, or when
 * the shared LiveDataCache posts a disabled TimedFlag. Rating events are patched into the existing
 * rows. Each list change reloads the bookmark total, and an empty list shows an explore
 * placeholder that switches the home screen to its recipe tab.
 */
package favourites;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.constants.RecipeKeys;
import app.databinding.RefreshableListBinding;
import app.event.ResultEvent;
import app.explore.BaseFragment;
import launcher.ActivityLauncher;
import app.model.TimedFlag;
import app.recipe3.LiveDataCache;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.ui.RecipeGridAdapter;
import app.util.JsonUtils;
import app.util.Logger;
import app.util2.RxViewUtils;

import bookmark.viewmodel.BookmarkViewModel;

import com.google.gson.Gson;
import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.activity.settings.favourites.FavouriteActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.model.CommonDataModel;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.widget.placeholder.ExploreBlankHolder;
import com.velronex.companion.widget.placeholder.LoadingHolder;
import com.velronex.companion.widget.placeholder.RetryHolder;

import java.util.ArrayList;
import java.util.List;

public class FavouriteRecipeFragment extends BaseFragment {

    /**
     * Items per page, used for first load, refresh and load-more.
     */
    public final int pageSize = 8;
    public RefreshableListBinding binding;
    public BookmarkViewModel viewModel;
    public RecipeGridAdapter adapter;
    public CommonDataModel dataModel;
    public ActivityLauncher activityLauncher;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void inflateFallbackView(ViewGroup root, LayoutInflater inflater,
                                    ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recipe_favourite, container, false);
        root.addView(binding.getRoot());
    }

    @Override
    public void initData() {
        // Starts on the loading placeholder, and must exist before the binding and the first load,
        // which reads its current page.
        dataModel = new CommonDataModel(LoadingHolder.class);
        binding.setDataModel(dataModel);

        //get recipelist
        viewModel = new ViewModelProvider(getActivity()).get(BookmarkViewModel.class);
        // The first page is requested before the observer below is registered. LiveData still
        // delivers its latest value once observation starts.
        viewModel.loadBookmarks(this, false, dataModel.getCurrentPage(), pageSize);
        viewModel.getBookmarksData().observe(this, this::onDataModelChanged);

        adapter = new RecipeGridAdapter(getActivity(), component.getCompanionDialogManager());
        binding.recyclerView.setAdapter(adapter);
        // Every list the adapter publishes goes through updateList, which resubmits it and reloads
        // the total.
        adapter.getRecipesLiveData().observe(this, this::updateList);
        adapter.setProvider((position, model) -> this.openRecipeDetail(position, model)
        );

        // Keyed by this class's simple name. A flag whose enabled is false removes the recipes
        // whose translation id matches it.
        LiveDataCache.getInstance().<TimedFlag>getOrCreate(FavouriteRecipeFragment.class.getSimpleName()).observe(this, this::onFavouriteChanged
        );
    }

    @Override
    public void initListeners() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        RxViewUtils.bindClick(binding.placeholderView.getHolderView(RetryHolder.class), view -> onRetryClicked(view));

        // Keyed by FavouriteActivity's simple name; each emission may carry a rating update for
        // one list position.
        LiveDataCache.getInstance().getOrCreate(FavouriteActivity.class.getSimpleName()).observe(this, this::onRatingEvent);
    }

    public final void onRatingEvent(Object data) {
        if (!(data instanceof ResultEvent)) {
            return;
        }
        ResultEvent event = (ResultEvent) data;
        // The list is copied, but its models are the adapter's own objects, so the setters below
        // change the shown item and notifyItemChanged rebinds it.
        List<RecipeViewModel> list = new ArrayList<>(adapter.getCurrentList());
        // Skips events with no rating or with a position outside the list, e.g. position 3 in a
        // 3-item list.
        if (null == event.rating || event.position < 0 || event.position >= list.size()) {
            return;
        }
        RecipeViewModel model = list.get(event.position);
        model.setTotalRating(event.rating.getTotalNoOfRating());
        model.setRating("" + event.rating.getAverageRating());
        adapter.notifyItemChanged(event.position);
    }

    @Override
    public void findViews(View rootView) {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        ExploreBlankHolder holder = binding.placeholderView.getHolder(ExploreBlankHolder.class);
        holder.getImageView().setImageResource(R.drawable.lib_res_png_explore_recipe);
        holder.getTvContentView().setText(getString(R.string.favourite_not_item));
        holder.getTvActionView().setText(getString(R.string.calendar_weekly_planner_logined_placeholder_btn_content));
        holder.getTvActionView().setOnClickListener(view -> openExplore(view));
        // openRecipeDetail launches through this launcher, so findViews must have run before any
        // item is clicked.
        activityLauncher = new ActivityLauncher(this);
    }

    public final void updateList(List<RecipeViewModel> list) {
        adapter.submitList(list);
        // The total is reloaded after every submitted list, removals included.
        viewModel.loadTotal(this);

        // The whole list is serialised with Gson on every update, so this costs more as the list
        // grows.
        Logger.log("favouriteListener new list==" + new Gson().toJson(list));
        if (list.isEmpty()) {
            binding.getDataModel().setPlaceholderClass(ExploreBlankHolder.class);
            // On an empty list, 0 is written straight into the total LiveData. setValue must be
            // called on the main thread.
            viewModel.getTotalData().setValue(0);
        }
    }

    private void onDataModelChanged(CommonDataModel fresh) {
        // Each emission is handed to replace on the bound dataModel instead of reassigning the
        // field.
        dataModel.replace(fresh);
    }

    public final void openRecipeDetail(int position, RecipeViewModel model) {
        final Bundle data = new Bundle();
        // Sends the model as JSON plus its list position. The position comes back in the result so
        // that the right row can be removed.
        data.putString(RecipeKeys.entityKey, JsonUtils.toJson2(model));
        data.putInt(RecipeKeys.listPositionKey, position);

        final Intent intent = new Intent(getActivity(), RecipeDetailActivity.class);
        intent.putExtras(data);
        activityLauncher.launch(intent, result -> onDetailResult(result));
    }

    private void onDetailResult(ActivityResult result) {
        // Only an OK result that carries an Intent is handled. A cancelled or empty result leaves
        // the list untouched.
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        if (null == result.getData()) {
            return;
        }

        final Intent data = result.getData();
        int position = data.getIntExtra(RecipeKeys.listPositionKey, RecipeKeys.INVALID_ID);
        // A missing favourite extra counts as still favourite, and a missing position reads as
        // INVALID_ID, so either case keeps the item.
        boolean favourite = data.getBooleanExtra("key_is_favourite", true);
        if (!favourite && position != RecipeKeys.INVALID_ID) {
            // Remove from current list
            List<RecipeViewModel> newList = new ArrayList<>(adapter.getCurrentList());
            // Example: with 5 items and position 2 returned as not favourite, row 2 is removed and
            // the remaining 4 are submitted; position 5 or higher is ignored.
            if (position < newList.size()) {
                newList.remove(position);
                updateList(newList);
            }
        }
    }


    private void onFavouriteChanged(TimedFlag flag) {
        // A null flag, or one that is still enabled, leaves the list as it is.
        if (null == flag || flag.enabled) {
            return;
        }
        ArrayList<RecipeViewModel> models = new ArrayList<>(adapter.getCurrentList());
        // Drops every model whose translation id equals the flag's timeMillis, e.g. timeMillis 42
        // removes all models with translation id 42. updateList runs even if nothing matched.
        models.removeIf((model) -> isSameTranslation(flag, model));
        updateList(models);
    }

    public static boolean isSameTranslation(TimedFlag flag, RecipeViewModel model) {
        return (model.getTranslationId().longValue() == flag.timeMillis);
    }

    private void openExplore(View view) {
        // Does nothing unless the application's home activity is a HomeActivity; otherwise this
        // activity closes and the recipe tab is selected.
        Activity activity = CompanionApplication.getInstance().getHomeActivity();
        if (activity instanceof HomeActivity) {
            closeActivity();
            ((HomeActivity) activity).selectRecipeTab();
        }
    }

    public final void onLoadMore(RefreshLayout event) {
        // Requests the page after dataModel's current one, with the flag true when items are
        // showing. No footer animation is toggled here.
        viewModel.loadBookmarks(this, !adapter.getCurrentList().isEmpty(), dataModel.getCurrentPage() + 1, pageSize);
    }

    public final void onRefresh(RefreshLayout event) {
        // Resets to page 1 and loads the page that setCurrentPage returns.
        int currentPage = dataModel.setCurrentPage(1);
        viewModel.loadBookmarks(this, false == adapter.getCurrentList().isEmpty(), currentPage, pageSize);
    }

    public final void onRetryClicked(View view) {
        // Shows the loading placeholder first, then reloads from page 1 through onRefresh.
        binding.getDataModel().setPlaceholderClass(LoadingHolder.class);
        onRefresh(binding.refreshLayout);
    }

}
