/*
 * Shows a paged magazine list that grows by load-more, with a placeholder for an empty or failed
 * first load. loadNextPage fetches each page into the MagazineStore singleton's list, appending to
 * it and re-setting it, and onMagazinesLoaded copies each emission into the adapter. pageState
 * carries load status from the request callback to both refreshLayout and the placeholder, and
 * pageInfo holds the next page to ask for. setupAdapter must seed the store with an empty list
 * before any page arrives, and onDestroyView empties that list again because the store is shared
 * across instances.
 */
package app.explore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.recipe.MagazineDetailActivity;
import com.velronex.companion.entity.magazine.MagazineEntity;
import com.velronex.companion.model.PageInfo;
import com.velronex.companion.widget.PlaceholderLayout;
import com.velronex.companion.widget.titleView.TitleView;
import com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout;

import component.ActivityModule;
import component.AppComponent;

import app.adapter2.MagazineAdapter2;
import app.auth.MagazineApi;
import app.constants.RecipeKeys;
import app.recipe2.MagazineBookmarkManager;
import app.recipe3.MagazineStore;
import app.util.DensityUtils;
import app.util.JsonUtils;
import app.util2.RxViewUtils;
import request.MagazineListCallback;
import sso.SsoLoginPresenter;
import app.decoration.SpaceItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MagazineListViewAllFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public TitleView titleView;
    public PlaceholderLayout placeholderLayout;

    public SsoLoginPresenter presenter;
    public MagazineAdapter2 adapter;
    /**
     * Holds the next page index to request. It starts at 1 in setupRefresh and grows by one with
     * each page that loads.
     */
    public PageInfo pageInfo;
    /**
     * Load status fed by MagazineListCallback and observed by refreshLayout and updatePlaceholder.
     */
    public final MutableLiveData<Integer> pageState = new MutableLiveData<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_magazine_list_view_all;
    }

    @Override
    public void onStatusBarColorChanged(int color) {
        if (getActivity() instanceof BaseActivity) {
            // -1 is replaced by the white resource, and any other value is passed on unchanged.
            int colorRes = (color == -1) ? R.color.lib_res_color_white : color;
            applyStatusBarColor(colorRes);
        }
    }

    @Override
    public void onPrepareContent() {
        // Any open header or footer is closed before jumping to the first item.
        refreshLayout.closeHeaderOrFooter();
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void initInjector() {
        super.initInjector();

        // Builds the component with an ActivityModule given null and injects this fragment into
        // it.
        AppComponent.builder().appModule(component).activityModule(new ActivityModule(null)).build().injectMagazineListViewAll(this);
    }

    @Override
    public void initData() {
        // The first request starts before the observers are attached. Its result is still
        // delivered, because LiveData hands new observers the latest value.
        loadNextPage();
        observeData();
    }

    @Override
    public void initListeners() {
        titleView.setOnTitleLeftBtnClickListener(this::onBackClicked);
        RxViewUtils.bindClick(placeholderLayout, this::onRetryClicked);
    }

    private void onBackClicked() {
        ((HomeActivity) context).onBackPressed();
    }

    private void onRetryClicked(View v) {
        loadNextPage();
        // The placeholder goes back to state 6, the same state setupPlaceholder sets at the start.
        placeholderLayout.setPlaceholderState(6);
    }

    @Override
    public void findViews(View rootView) {
        onStatusBarColorChanged(R.color.lib_res_color_white);
        recyclerView = rootView.findViewById(R.id.fragment_magazine_list_view_rv);
        refreshLayout = rootView.findViewById(R.id.fragment_magazine_list_view_all_layout);
        titleView = rootView.findViewById(R.id.fragment_magazine_list_view_all_title_view);
        placeholderLayout = rootView.findViewById(R.id.fragment_view_all_placeholder);
        titleView.setTitle(getString(R.string.magazine));
        // setupRefresh creates pageInfo, which loadNextPage reads, and setupAdapter seeds the list
        // that loadNextPage appends to.
        setupRefresh();
        setupAdapter();
        setupPlaceholder();
    }

    public final void observeData() {
        // pageState is observed with the fragment lifecycle, and the magazine list with the view
        // lifecycle.
        pageState.observe(this, this::updatePlaceholder);
        MagazineStore.getInstance().getMagazines().observe(getViewLifecycleOwner(), this::onMagazinesLoaded);
    }

    private void updatePlaceholder(Integer pageState) {
        // A pageState of 1 clears the placeholder to state 0. Any other value shows state 5 only
        // while the page index is still 1 and the adapter is empty, so a failure after content has
        // loaded leaves the list visible.
        if (pageState != 1) {
            // nothing loaded on the first page yet
            if (pageInfo.getCurrentPageIndex() == 1 && adapter.getItemCount() == 0) {
                placeholderLayout.setPlaceholderState(5);
            }
        } else {
            placeholderLayout.setPlaceholderState(0);
        }
    }

    private void onMagazinesLoaded(List<MagazineEntity> grid) {
        // A null or empty list is ignored. The empty list set in setupAdapter and onDestroyView therefore
        // neither clears the adapter nor reaches refreshLayout.
        if (grid == null || grid.size() <= 0) {
            return;
        }

        // A fresh copy is submitted because loadNextPage keeps appending to the same list object
        // held by the store.
        List<MagazineEntity> items = new ArrayList<>(grid);
        adapter.submitList(items);

        // Ends the load-more spinner once new items are shown.
        refreshLayout.finishLoadMore();
    }

    public final void setupPlaceholder() {
        placeholderLayout.setBlankContent(getString(R.string.search_result_nothing));
        placeholderLayout.setBlankImage(R.drawable.lib_res_svg_no_value_placeholder);
        placeholderLayout.setPlaceholderState(6);
    }

    public final void setupAdapter() {
        adapter = new MagazineAdapter2(context, this, presenter);
        adapter.setOnItemClickListener(this::openMagazineDetail);
        // Seeds the shared store with an empty mutable list. loadNextPage appends straight to this
        // list, so it must exist first.
        MagazineStore.getInstance().getMagazines().setValue(new ArrayList<>());
        SpaceItemDecoration decoration = new SpaceItemDecoration(DensityUtils.dpToPx(-10.0f));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
    }

    private void openMagazineDetail(int position, MagazineEntity magazine) {
        Bundle bundle = new Bundle();
        // The magazine is sent to the detail screen as JSON under magazineEntityKey.
        bundle.putString(RecipeKeys.magazineEntityKey, JsonUtils.toJson2(magazine));
        Intent intent = new Intent(getActivity(), MagazineDetailActivity.class);
        intent.putExtras(bundle);

        startActivity(intent);
    }

    public final void setupRefresh() {
        // Only load-more is wired here, and each load-more fetches the next page.
        refreshLayout.setOnLoadMoreListener(this::onRefresh);
        // refreshLayout follows pageState for its load status.
        refreshLayout.setStatusObserver(this, pageState);
        pageInfo = new PageInfo(1);
    }

    private void onRefresh(RefreshLayout refreshEvent) {
        loadNextPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the shared store so that another instance of this screen starts from an empty
        // list.
        MagazineStore.getInstance().getMagazines().setValue(new ArrayList<>());
        presenter.release();
    }

    public final void loadNextPage() {
        // Requests the current index from pageInfo. pageState is given to the callback for status
        // updates.
        MagazineApi.getMagazines2(pageInfo.getCurrentPageIndex(), pageInfo.getPageSize(), new MagazineListCallback(pageState) {
            @Override
            public void onMagazinesLoaded(String s, List<MagazineEntity> list) {
                // Bookmark state is synced for the new page before the page is stored.
                MagazineBookmarkManager.getInstance().loadAndSync(list);
                MutableLiveData<List<MagazineEntity>> liveData = MagazineStore.getInstance().getMagazines();
                List<MagazineEntity> value = liveData.getValue();
                // Appends in place and re-sets the same list to notify observers. For example, 8
                // items stored plus 8 received give 16, and the index moves from 2 to 3.
                value.addAll(list);
                liveData.setValue(value);
                // The index advances only on success, so a failed page is requested again on retry
                // or on the next load-more.
                getPageInfo(MagazineListViewAllFragment.this).setCurrentPageIndex(getPageInfo(MagazineListViewAllFragment.this).getCurrentPageIndex() + 1);
            }
        });
    }

    public static PageInfo getPageInfo(MagazineListViewAllFragment fragment) {
        return fragment.pageInfo;
    }
}
