/*
 * Shows a bottom sheet of recipe filters: a caller-supplied recycler adapter, a button showing the
 * matching-recipe count, reset and close controls, and a placeholder that retries loading the
 * filter list. Filter state and page number come from LiveData on the RecipeFilterPresenter
 * singleton, and the count comes from a RecipeSearchRepository created in bindViews. observeData,
 * which needs that repository, subscribes when the context wraps an AppCompatActivity, and
 * removeObservers undoes it. Each filter-state event is compared with the previous parameter list,
 * and a count search runs only when something differs and the state asks for one. setAdapter must
 * be called before bindViews, which passes the field to the recycler once.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.RecipeApi;
import app.recipe2.RecipeSearchRepository;
import app.recipe3.RecipeFilterPresenter;
import app.util.DensityUtils;
import app.util2.RxViewUtils;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.net.entity.RecipeFilterListEntity;
import com.velronex.companion.widget.PlaceholderLayout;
import com.velronex.companion.widget.textview.LoadingTextView;
import com.dalrodor.library.common.widget.layout.ShadowLayoutCompat;

import dialog.BottomDialog;

import http.ResponseCallback;

import java.util.List;
import java.util.Map;
import java.util.Set;

import state.FilterState;
import app.state.LoadState2;

import network.NetworkUtils;

public class RecipeFilterDialog extends BottomDialog implements View.OnClickListener, DialogInterface.OnDismissListener {

    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public View closeButton;
    public LoadingTextView loadingText;
    public View.OnClickListener closeListener;
    public TextView resetView;
    public View.OnClickListener resetListener;
    public View.OnClickListener showRecipeListener;
    public RecipeSearchRepository viewModel;
    /**
     * When true, bindViews shows the button container and bottom space immediately.
     */
    public boolean startVisible;

    /**
     * Parameter list from the last hasFilterChanged call; null until then, so the first check
     * always reports a change.
     */
    public List<Map<String, String>> previousFilters;

    public AppCompatActivity activity;
    public View bottomSpace;

    public ShadowLayoutCompat buttonContainer;

    public PlaceholderLayout placeholderLayout;
    public Observer<FilterState> filterObserver = this::onFilterChanged;
    public final Observer<LoadState2> loadObserver = this::onLoadStateChanged;
    /**
     * Treats the posted page number as an adapter position and scrolls the recycler to it.
     */
    private final Observer<Integer> pageObserver = pageNumber -> recyclerView.smoothScrollToPosition(pageNumber);

    private void onFilterChanged(FilterState filterState) {
        handleFilterEvent(filterState);
    }

    private void onLoadStateChanged(LoadState2 state) {
        applyLoadState(state);
    }

    public RecipeFilterDialog(Context context) {
        super(context);
    }

    public RecipeFilterDialog(Context context, boolean startVisible) {
        super(context);
        this.startVisible = startVisible;
    }

    /**
     * Acts only on a real change. If the last item is visible before toggling, the recycler is
     * scrolled to it so it stays in view after the container appears or disappears; the bottom
     * space follows the same visibility.
     */
    public void setButtonVisibility(int visibility) {
        if (buttonContainer != null && buttonContainer.getVisibility() != visibility) {
            buttonContainer.setVisibility(visibility);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int itemCount = adapter.getItemCount();
            if (itemCount > 0 && layoutManager instanceof LinearLayoutManager) {
                int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                boolean isAtBottom = (lastVisibleItemPosition == itemCount - 1);
                if (isAtBottom) {
                    recyclerView.scrollToPosition(itemCount - 1);
                }
            }
            bottomSpace.setVisibility(visibility);
        }
    }

    public void setCloseListener(View.OnClickListener listener) {
        this.closeListener = listener;
    }

    public void setAdapter(RecyclerView.Adapter mAdapter) {
        this.adapter = mAdapter;
    }

    public void setResetListener(View.OnClickListener listener) {
        this.resetListener = listener;
    }

    public void setShowRecipeListener(View.OnClickListener listener) {
        this.showRecipeListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_dialog_filter;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initViews() {
        bindViews(contentView);
    }

    @Override
    public void bindListeners() {

    }

    /**
     * Unwraps one ContextThemeWrapper layer; if its base is not an AppCompatActivity, nothing is
     * observed. Each observation is bound to that activity's lifecycle.
     */
    public void observeData() {
        Context context = getContext();
        if (context instanceof ContextThemeWrapper) {
            Context base = ((ContextThemeWrapper) context).getBaseContext();
            if (base instanceof AppCompatActivity) {
                activity = (AppCompatActivity) base;
                RecipeFilterPresenter.getInstance().getFilterState().observe(activity, filterObserver);
                viewModel.getCountLiveData().observe(activity, loadObserver);
                RecipeFilterPresenter.getInstance().getPageNumber().observe(activity, pageObserver);
            }
        }
    }

    /**
     * While the state reports loading, the text keeps animating; once loading ends, the animation
     * stops and the count is shown.
     */
    public final void applyLoadState(LoadState2 state) {
        int count = state.getCount();
        if (!state.isLoading()) {
            loadingText.stopAnimation();
            loadingText.setRecipeCount(count);
        }
    }

    @Override
    public void onClick(View v) {
        // An optional close listener runs before dismissal, and observers are detached on both
        // paths.
        if (v.getId() == R.id.lib_widget_dialog_filter_close) {
            if (closeListener != null) {
                closeListener.onClick(v);
                dismiss();
            } else {
                dismiss();
            }
            removeObservers();
        } else if (v.getId() == R.id.lib_widget_dialog_filter_rl_show_recipe) {
            // Runs the caller's listener, then detaches observers before dismissing.
            showRecipeListener.onClick(v);
            removeObservers();
            dismiss();
        } else if (v.getId() == R.id.lib_widget_dialog_filter_reset) {
            // Reset only forwards to the caller's listener; the dialog stays open.
            resetListener.onClick(v);
        } else if (v.getId() == R.id.filter_placeholder_layout) {
            // A placeholder tap moves it to state 6 and requests the filter list again.
            placeholderLayout.setPlaceholderState(6);
            fetchFilterList();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        removeObservers();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public final void bindPlaceholder() {
        RxViewUtils.bindClick(placeholderLayout, this);
    }

    /**
     * Wires the views and listeners, sizes the container and creates the repository, which
     * observeData and fetchRecipes depend on.
     */
    public final void bindViews(View contentView) {
        closeButton = contentView.findViewById(R.id.lib_widget_dialog_filter_close);
        closeButton.setOnClickListener(this::onClick);
        recyclerView = contentView.findViewById(R.id.lib_widget_dialog_filter_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemViewCacheSize(3);
        recyclerView.setAdapter(adapter);
        // Casts the dialog's context to BaseActivity to bind the page observer to its lifecycle.
        RecipeFilterPresenter.getInstance().getPageNumber().observe((BaseActivity) context, pageObserver);
        loadingText = contentView.findViewById(R.id.lib_widget_dialog_filter_rl_show_recipe);
        loadingText.setOnClickListener(this);
        resetView = contentView.findViewById(R.id.lib_widget_dialog_filter_reset);
        resetView.setOnClickListener(this);
        placeholderLayout = contentView.findViewById(R.id.filter_placeholder_layout);
        buttonContainer = contentView.findViewById(R.id.lib_widget_dialog_filter_button_container_shadow);
        bindPlaceholder();
        View containerView = contentView.findViewById(R.id.lib_widget_dialog_filter_container);
        // Container fills the screen height minus 44dp
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.getScreenHeight(getContext())
                - DensityUtils.dp2px(getContext(), 44.0F));
        // Combined with the height above, this leaves 44dp free at the top of the screen.
        layoutParams.gravity = Gravity.BOTTOM;
        containerView.setLayoutParams(layoutParams);
        bottomSpace = contentView.findViewById(R.id.lib_widget_dialog_bottom_space);

        // Created only here, so fetchRecipes does nothing until the views are bound.
        viewModel = new RecipeSearchRepository();
        if (startVisible) {
            setButtonVisibility(View.VISIBLE);
        }
    }

    // Compares the current filter params with the previous ones and remembers the current ones.
    public final boolean hasFilterChanged() {
        // Compares the lists position by position and key by key. Example: previous [{a=1}] with
        // new [{a=1}] is unchanged, [{a=2}] is changed, and [{a=1},{b=3}] differs in size. A null
        // value in the new map always counts as changed. The new list is stored whatever the
        // result.
        List<Map<String, String>> newList = RecipeFilterPresenter.getInstance().buildFilterParams();
        boolean isChanged = previousFilters == null || newList.size() != previousFilters.size();

        if (!isChanged) {
            for (int y = 0; y < newList.size(); y++) {
                Map<String, String> newItem = newList.get(y);
                Set<String> newKeys = newItem.keySet();
                Map<String, String> oldItem = previousFilters.get(y);
                if (oldItem == null || newItem.size() != oldItem.size()) {
                    isChanged = true;
                    break;
                }

                for (String curKey : newKeys) {
                    if ((oldItem == null || newItem.size() != oldItem.size())) {
                        isChanged = true;
                        break;
                    }
                    String curVal = newItem.get(curKey);
                    if (oldItem.containsKey(curKey)) {
                        String oldVal = oldItem.get(curKey);
                        if (curVal == null || !curVal.equals(oldVal)) {
                            isChanged = true;
                            break;
                        }
                    } else {
                        isChanged = true;
                        break;
                    }
                }
            }
        }
        previousFilters = newList;
        return isChanged;
    }

    @Override
    public void show() {
        super.show();
        // An empty adapter puts the placeholder in state 5; a non-empty one clears any other state
        // to 0. A null adapter leaves it alone.
        if (adapter != null && adapter.getItemCount() == 0) {
            placeholderLayout.setPlaceholderState(5);
        } else if (adapter != null && adapter.getItemCount() > 0 &&
                placeholderLayout.getPlaceholderState() != 0) {
            placeholderLayout.setPlaceholderState(0);
        }
    }

    public void fetchRecipes() {
        if (viewModel != null) {
            // The text keeps animating until loadObserver receives a state that is not loading.
            loadingText.showLoading();
            loadingText.startAnimation();
            viewModel.searchRecipes(1, 1, CompanionApplication.getInstance().getAppComponent().getSearchParams());
        }
    }

    public final void handleFilterEvent(FilterState state) {
        // Offline, the count is set to -1 and previousFilters stays untouched, so the next online
        // event still compares against the last online parameters.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            loadingText.setRecipeCount(-1);
            return;
        }
        if (!hasFilterChanged()) return;
        if (state.shouldSearch()) {
            fetchRecipes();
        }
    }

    /**
     * The count LiveData gets a new LoadState2 while loadObserver is still attached, and only then
     * is that observer removed.
     */
    public void removeObservers() {
        RecipeFilterPresenter.getInstance().getFilterState().removeObserver(filterObserver);
        RecipeFilterPresenter.getInstance().getPageNumber().removeObserver(pageObserver);
        viewModel.getCountLiveData().setValue(new LoadState2(0, true));
        viewModel.getCountLiveData().removeObserver(loadObserver);
    }

    public final void fetchFilterList() {
        RecipeApi.loadRecipeFilters(new ResponseCallback<RecipeFilterListEntity>() {
            @Override
            public void onResponse(String message, RecipeFilterListEntity entity) {
                // The placeholder is cleared on any response, but filters reach the presenter only
                // when the entity and its list are present; on failure the placeholder returns to
                // state 5.
                placeholderLayout.setPlaceholderState(0);
                if (entity != null && entity.getFilters() != null) {
                    RecipeFilterPresenter.getInstance().setFilterEntities(entity.getFilters());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                placeholderLayout.setPlaceholderState(5);
            }
        });
    }
}
