/*
 * Shows one magazine entry, passed as JSON in the intent, in a RecyclerView together with its
 * related recipes and a favourite toggle. initData parses the entity, builds the adapter and then
 * requests the related recipes by id. On an IO thread each RecipeInfo becomes a RecipeViewModel,
 * the list is ordered like the id list, and the result reaches the adapter on the main thread. A
 * favourite toggle flips the entity and MagazineStore first, then asks the view model to add or
 * remove a bookmark; the callback keeps that state or rolls the adapter and store back. initDagger
 * builds an ActivityComponent whose module gets openLoginPage as its callback and injects this
 * activity.
 */
package com.velronex.companion.activity.recipe;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.adapter.explore.PreCachingLayoutManager;
import com.velronex.companion.entity.RequestRecipeInfoList;
import com.velronex.companion.entity.magazine.MagazineEntity;
import com.velronex.companion.entity.magazine.RelatedRecipeID;
import com.velronex.companion.entity.magazine.viewmodel.MagazineRelatedRecipeUIEntity;
import com.velronex.companion.model.MagazineViewModel;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.CompanionAppApiService;
import com.velronex.companion.net.entity.RecipeInfo;
import com.velronex.companion.widget.titleView.TitleView;

import app.adapter2.MagazineListAdapter;

import app.strapi.ApiResponse;

import api.ApiClient;

import app.util.JsonUtils;

import component.ActivityComponent;
import component.ActivityModule;

import app.mainthread.MainScheduler;

import app.constants.RecipeKeys;

import device.DeviceCallback;

import java.util.ArrayList;
import java.util.List;

import launcher.ActivityLauncher;

import app.recipe3.FavouriteRecipeManager;
import app.recipe3.MagazineStore;

import sso.SsoLoginPresenter;

import io.reactivex.schedulers.Schedulers;

public class MagazineDetailActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public MagazineListAdapter adapter;
    public TitleView titleView;
    public MagazineEntity magazine;
    public ActivityLauncher loadingDialog;
    public MagazineViewModel viewModel;
    public SsoLoginPresenter actionHandler;

    /**
     * A favourite flag already true from the server is kept, and otherwise it is taken from
     * FavouriteRecipeManager by translation id; each model also gets its operation view hidden.
     */
    public static List<RecipeViewModel> toRecipeViewModels(ApiResponse<RequestRecipeInfoList> result, List<Long> ids) {
        List<RecipeInfo> infos = result.getData().getRecipes();
        ArrayList<RecipeViewModel> models = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) {
            RecipeViewModel model = new RecipeViewModel();
            model.toViewModel(infos.get(i));
            if (!model.getIsFavourite()) {
                model.setIsFavourite(FavouriteRecipeManager.getInstance().isFavourite(model.getTranslationId()));
            }
            model.setHideOperationView(true);
            models.add(model);
        }
        // Keep the order of the related recipe ids
        models.sort((model1, model2) -> compareByListOrder(ids, model1, model2));
        return models;
    }

    /**
     * Orders two models by where their ids sit in ids. With ids [7, 3, 9], models with ids 9 and 7
     * get indices 2 and 0, so 7 sorts first; an id missing from the list gets -1 and sorts before
     * all listed ones.
     */
    public static int compareByListOrder(List<Long> ids, RecipeViewModel model1, RecipeViewModel model2) {
        Integer idx1 = ids.indexOf(model1.getId());
        Integer idx2 = ids.indexOf(model2.getId());
        return idx1.compareTo(idx2);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_magazine_detail_page;
    }

    @Override
    public void initDagger() {
        super.initDagger();
        // The login page opener is handed to the module as a DeviceCallback.
        DeviceCallback callback = this::openLoginPage;
        ActivityComponent.builder()
                .activityModule(new ActivityModule(callback))
                .appModule(activityComponent)
                .build()
                .injectMagazineDetail(this);
    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(MagazineViewModel.class);
        loadingDialog = new ActivityLauncher(this);

        String entityJson = getIntent().getExtras().getString(RecipeKeys.magazineEntityKey);
        // The adapter is built with this entity, so parsing must finish before initRecyclerView.
        magazine = JsonUtils.fromJson2(entityJson, MagazineEntity.class);
        // The adapter has to exist before loadRelatedRecipes, because its result is delivered to
        // adapter.replaceRelatedRecipes.
        initRecyclerView();
        loadRelatedRecipes();
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.activity_magazine_detail_page_title_view);
        recyclerView = findViewById(R.id.activity_magazine_detail_page_recyclerview);
    }

    @Override
    public void initTitleListener() {
        titleView.setOnTitleLeftBtnClickListener(this::onBackPressed);
    }

    public final void initRecyclerView() {
        adapter = new MagazineListAdapter(this, loadingDialog, magazine, actionHandler, this::onFavoriteToggled);
        recyclerView.setLayoutManager(new PreCachingLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void onFavoriteToggled(int pos, MagazineEntity entity) {
        // Optimistic update: the entity flag and store change before the request, and wasFavorite
        // decides between removing and adding the bookmark.
        boolean wasFavorite = magazine.getIsFavorite();
        magazine.setFavorite(!wasFavorite);
        MagazineStore.getInstance().setFavorite(magazine, wasFavorite);

        ArrayList<Long> ids = new ArrayList<>();
        // The bookmark calls take a list, so the single magazine id is wrapped in one.
        ids.add(magazine.getId());
        if (wasFavorite) {
            removeBookmark(ids);
        } else {
            addBookmark(ids);
        }
    }

    public final void addBookmark(ArrayList<Long> ids) {
        viewModel.addMagazineBookmark(ids, this::onAddBookmarkResult);
    }

    private void onAddBookmarkResult(boolean success, int status) {
        // Status 20201 is handled the same as success. Trace for adding: the flag was flipped to
        // true, so on success restoreFavoriteUi finds it true and does nothing. On failure
        // restoreUnfavoriteUi sees true, sets the adapter to not favourite and calls the store
        // with true.
        if (success || status == 20201) {
            restoreFavoriteUi();
        } else {
            restoreUnfavoriteUi();
        }
    }

    public final void removeBookmark(ArrayList<Long> ids) {
        viewModel.removeMagazineBookmark(ids, this::onRemoveBookmarkResult);
    }

    private void onRemoveBookmarkResult(boolean success, int status) {
        // Status 20202 is handled the same as success. Trace for removing: the flag is now false,
        // so on success the magazine is published to the selected-magazine LiveData and
        // restoreUnfavoriteUi does nothing. On failure restoreFavoriteUi sees false and turns the
        // adapter back to favourite.
        if (success || status == 20202) {
            MagazineStore.getInstance().getSelectedMagazine().setValue(magazine);
            restoreUnfavoriteUi();
        } else {
            restoreFavoriteUi();
        }
    }

    /**
     * Acts only when the entity's flag disagrees with the favourite state; it updates the adapter
     * and store but does not change the entity's own flag.
     */
    public final void restoreFavoriteUi() {
        if (!magazine.getIsFavorite()) {
            adapter.setFavorite(true);
            MagazineStore.getInstance().setFavorite(magazine, false);
        }

    }

    /**
     * Mirror of restoreFavoriteUi: it acts only when the entity is still flagged favourite and
     * leaves that flag as it is.
     */
    public final void restoreUnfavoriteUi() {
        if (magazine.getIsFavorite()) {
            adapter.setFavorite(false);
            MagazineStore.getInstance().setFavorite(magazine, true);
        }

    }


    private void openLoginPage() {
        activityComponent.getCompanionDialogManager().openLogin();
    }

    public final void loadRelatedRecipes() {
        // Without attributes or related recipes no request is made and the adapter keeps the
        // content it was built with.
        if (magazine == null || magazine.getAttributes() == null) return;
        List<RelatedRecipeID> relatedIds = magazine.getAttributes().getRelated_recipes();

        if (relatedIds == null || relatedIds.size() <= 0) {
            return;
        }

        // The same id list is sent to the server and used by compareByListOrder to put the
        // response in order.
        List<Long> orderedList = magazine.getAttributes().getRecipeIDList();

        ApiClient.getInstance()
                .create(CompanionAppApiService.class)
                .getFeaturedRecipes(orderedList)
                .map(result -> mapFeaturedRecipes(orderedList, result))
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.get())
                .subscribe(this::onRelatedRecipesLoaded);
    }

    public static List mapFeaturedRecipes(List<Long> orderedList, ApiResponse result) throws Exception {
        return toRecipeViewModels(result, orderedList);
    }

    private void onRelatedRecipesLoaded(List<RecipeViewModel> featuredRecipes) throws Exception {
        // An empty or null list leaves the adapter's related recipes unchanged.
        if ((featuredRecipes != null && featuredRecipes.size() > 0)) {
            MagazineRelatedRecipeUIEntity entity = buildRelatedRecipeUIEntity(featuredRecipes);
            adapter.replaceRelatedRecipes(entity);
        }
    }

    public final MagazineRelatedRecipeUIEntity buildRelatedRecipeUIEntity(List<RecipeViewModel> featuredRecipes) {
        return new MagazineRelatedRecipeUIEntity(featuredRecipes);
    }
}
