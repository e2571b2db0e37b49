/*
 * Shows the user's bookmarked magazines as a paged, pull-to-refresh list in a data-bound layout.
 * Page loads go through an activity-scoped MagazineViewModel. Its data model LiveData is passed
 * into the fragment's own dataModel, which the layout binds to. Removals arrive either from the
 * adapter's bookmark callback or from the shared MagazineStore selection LiveData. Both paths copy
 * the adapter's list, drop the entry, resubmit the list and refresh the total, and an empty list
 * switches the placeholder to an explore prompt.
 */
package favourites;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.adapter2.MagazineAdapter2;
import app.constants.RecipeKeys;
import app.databinding.MagazineListBinding;
import app.decoration.SpaceItemDecoration;
import app.explore.BaseFragment;
import launcher.ActivityLauncher;
import app.recipe3.MagazineStore;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util.DensityUtils;
import app.util.JsonUtils;
import app.util.Logger;
import app.util2.RxViewUtils;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.recipe.MagazineDetailActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.magazine.MagazineEntity;
import com.velronex.companion.model.MagazineDataModel;
import com.velronex.companion.model.MagazineViewModel;
import com.velronex.companion.widget.placeholder.ExploreBlankHolder;
import com.velronex.companion.widget.placeholder.LoadingHolder;
import com.velronex.companion.widget.placeholder.RetryHolder;
import com.dalrodor.library.common.widget.refresh.custom.footer.CookingFooter;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;

import component.ActivityModule;
import component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import sso.SsoLoginPresenter;

public class FavouriteMagazineFragment extends BaseFragment {
    /**
     * Number of magazines asked for per page, used on first load, refresh and load-more.
     */
    public final int pageSize = 8;
    public SsoLoginPresenter presenter;
    public MagazineListBinding binding;
    public ActivityLauncher activityLauncher;
    public MagazineDataModel dataModel;
    public MagazineViewModel viewModel;
    public MagazineAdapter2 magazineAdapter;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void inflateFallbackView(ViewGroup root, LayoutInflater inflater,
                                    ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_magazine, container, false);
        root.addView(binding.getRoot());
    }

    @Override
    public void initInjector() {
        super.initInjector();
        // Injection sets presenter. setupAdapter hands presenter to the adapter and onDestroyView detaches
        // it, so this must run before either of them.
        AppComponent.builder().appModule(component).activityModule(new ActivityModule(null)).build().injectFavouriteMagazine(this);
    }

    @Override
    public void initData() {
        // Starts on the loading placeholder, and must exist before the binding and the first load,
        // which reads its current page.
        dataModel = new MagazineDataModel(LoadingHolder.class);
        binding.setDataModel(dataModel);

        // get bookmarked magazines
        viewModel = new ViewModelProvider(getActivity()).get(MagazineViewModel.class);
        viewModel.getMagazineBookmarkList(false, dataModel.getCurrentPage(), pageSize);
        // onDataModelChanged passes each emission to dataModel.replace instead of reassigning the
        // field, so the object bound above stays the one the layout reads.
        viewModel.getMagazineDataModelLiveData().observe(this, this::onDataModelChanged);
        // A magazine posted on the shared MagazineStore selection is removed from this list when
        // it is present.
        MagazineStore.getInstance().getSelectedMagazine().observe(this, this::onBookmarkToggled);

        setupAdapter();
    }

    @Override
    public void initListeners() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        RxViewUtils.bindClick(binding.placeholderView.getHolderView(RetryHolder.class), view -> onRetryClicked(view));
    }

    @Override
    public void findViews(View rootView) {
        ExploreBlankHolder holder = binding.placeholderView.getHolder(ExploreBlankHolder.class);
        holder.getImageView().setImageResource(R.drawable.lib_res_svg_explore_magazine);
        holder.getTvContentView().setText(getString(R.string.have_no_any_favourite_magazine));
        holder.getTvActionView().setText(getString(R.string.explore_magazine));
        holder.getTvActionView().setOnClickListener(view -> openExplore(view));
        activityLauncher = new ActivityLauncher(this);
    }

    public final void setupAdapter() {
        // The adapter's removal callback is routed to onBookmarkRemoved, which drops the entity
        // from the shown list.
        magazineAdapter = new MagazineAdapter2(context, this, presenter, (position, entity) -> onBookmarkRemoved(position, entity));
        magazineAdapter.setShowFavourite(true);
        magazineAdapter.setOnItemClickListener((position, entity) -> openMagazineDetail(position, entity));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(-10.0F)));
        binding.recyclerView.setAdapter(magazineAdapter);
    }

    private void onDataModelChanged(MagazineDataModel fresh) {
        // Null emissions are ignored and leave the current data and the footer state as they are.
        if (null != fresh) {
            dataModel.replace(fresh);
            // Hides the load-more animation that onLoadMore showed, once a page has arrived.
            setFooterState(View.INVISIBLE);
        }
    }

    private void onBookmarkToggled(MagazineEntity entity) {
        // The adapter's current list is copied before editing, so submitList receives a new list
        // instance to diff against.
        final ArrayList<MagazineEntity> list = new ArrayList<>(magazineAdapter.getCurrentList());
        // removeMagazine gives -1 when the entity is not in the list, and then nothing is
        // submitted and the total is not refreshed.
        int position = MagazineStore.getInstance().removeMagazine(list, entity);
        if (position == -1) {
            return;
        }
        updateList(list);
        viewModel.refreshMagazineBookmarkTotal();
    }

    private void onBookmarkRemoved(int position, MagazineEntity entity) {
        final List<MagazineEntity> list = magazineAdapter.getCurrentList();
        ArrayList<MagazineEntity> newList = new ArrayList<>(list);
        // The incoming position is overwritten by the index the store finds for the entity, so the
        // entity alone decides which row is removed.
        position = MagazineStore.getInstance().removeMagazine(newList, entity);
        if (position != -1) {
            updateList(newList);
            viewModel.refreshMagazineBookmarkTotal();
        }
    }

    private void openMagazineDetail(int position, MagazineEntity entity) {
        final Bundle data = new Bundle();
        // The entity goes to the detail screen as a JSON string under the magazine key. No
        // position is sent and no result is awaited.
        data.putString(RecipeKeys.magazineEntityKey, JsonUtils.toJson2(entity));

        final Intent intent = new Intent(getActivity(), MagazineDetailActivity.class);
        intent.putExtras(data);
        startActivity(intent);

    }

    private void openExplore(View view) {
        // Nothing happens, and this activity stays open, unless the application's home activity is
        // a HomeActivity; otherwise this activity closes and the home tab is selected.
        Activity activity = CompanionApplication.getInstance().getHomeActivity();
        if (activity instanceof HomeActivity) {
            closeActivity();
            ((HomeActivity) activity).selectHomeTab();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    public final void onLoadMore(RefreshLayout event) {
        // Shows the footer animation until onDataModelChanged hides it again.
        setFooterState(View.VISIBLE);
        // Requests the page after the one dataModel holds, e.g. page 3 of 8 items when the current
        // page is 2. The flag is true when the adapter already shows items.
        viewModel.getMagazineBookmarkList(!magazineAdapter.getCurrentList().isEmpty(), dataModel.getCurrentPage() + 1, pageSize);
    }

    public final void onRefresh(RefreshLayout event) {
        // Resets dataModel to page 1 and loads the page that setCurrentPage returns. The flag is
        // true when items are already showing.
        int currentPage = dataModel.setCurrentPage(1);
        viewModel.getMagazineBookmarkList(false == magazineAdapter.getCurrentList().isEmpty(), currentPage, pageSize);
    }

    public final void onRetryClicked(View view) {
        binding.getDataModel().setPlaceholderClass(LoadingHolder.class);
        // refreshLayout itself is passed as the RefreshLayout.
        onRefresh(binding.refreshLayout);
    }

    public final void setFooterState(final int state) {
        // Only a RefreshFooterWrapper whose view is a CookingFooter is changed; with any other
        // footer this does nothing.
        RefreshFooter refreshFooter = binding.refreshLayout.getRefreshFooter();
        if (refreshFooter instanceof RefreshFooterWrapper) {
            View view = ((RefreshFooterWrapper) refreshFooter).getView();
            if (view instanceof CookingFooter) {
                ((CookingFooter) view).setLottieVisibility(state);
            }
        }
    }

    @Override
    public void onPrepareContent() {
        // autoRefresh plays the refresh header and fires onRefresh, which reloads from page 1; the
        // list is then scrolled back to the top.
        binding.refreshLayout.autoRefresh();
        binding.recyclerView.scrollToPosition(0);
    }

    public final void updateList(ArrayList<MagazineEntity> list) {
        magazineAdapter.submitList(list);
        // An empty list, such as after the last bookmark is removed, shows the explore placeholder
        // and writes 0 to the total LiveData. setValue must be called on the main thread.
        if (list.isEmpty()) {
            dataModel.setPlaceholderClass(ExploreBlankHolder.class);
            viewModel.getMagazineBookmarkTotalLiveData().setValue(0);
            Logger.e("RefreshState:", "show ExploreBlankHolder");
        }
    }
}
