/*
 * Shows the recipes on the shopping list and lets the user open a recipe's details or remove it.
 * The presenter arrives through onListItemUpdated and the tab listener through onItemSelected.
 * onFirstResume builds the adapter from the presenter's items and connects itemListener to it. A
 * flagged group opens RecipeDetailActivity with the group's ids, status and images. An added
 * group, when the network is up, opens a confirmation dialog whose click listener removes the
 * recipe. Presenter messages become toasts, and on resume the page marks itself as tab 1.
 */
package ui.shopping;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.shoppinglist.RecipeGroup;
import com.velronex.companion.widget.CustomLinearLayoutManager;

import java.util.ArrayList;

import app.callback.AnimationEndAwareAnimator;
import app.callback.ItemCallback;
import app.callback.RecipeGroupCallback;
import app.constants.RecipeKeys;
import app.di.FragmentComponent;
import app.explore.BaseFragment;
import network.NetworkUtils;
import app.shoppinglist2.CustomTabListener;
import app.shoppinglist2.ShoppingListPresenter;
import app.shoppinglist3.RecipeListAdapter;

public class ShoppingRecipeFragment extends BaseFragment implements ItemCallback {
    private RecyclerView recyclerView;
    private RecipeListAdapter adapter;
    private CustomTabListener presenter;
    private ShoppingListPresenter listener;

    /**
     * Receives the adapter's row events. The position and group come from the adapter and are
     * passed on unchanged.
     */
    RecipeGroupCallback itemListener = new RecipeGroupCallback() {
        @Override
        public void onGroupFlagged(int position, RecipeGroup recipeGroup) {
            // The group's status goes out as the detail screen's type extra, and its watermark
            // image URL as the mask argument.
            openRecipeDetail(recipeGroup.getId(), recipeGroup.getTranslationId(), recipeGroup.getStatus(), recipeGroup.getWatermarkImgUrl(), recipeGroup.getIconUrl());
        }

        @Override
        public void onGroupAdded(int position, RecipeGroup recipeGroup) {
            // This check runs before the dialog opens, so no removal can be offered while offline.
            if (!NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
                getPresenter().onNetworkUnavailable();
                return;
            }

            // All four strings come from the same fragment context through differently named
            // getters. The click listener captures position and recipeGroup, so the removal uses
            // the row as it was when the dialog opened.
            getDialogController().getCompanionDialogManager().showMessageDialog(
                    ShoppingRecipeFragment.this.getRemoveContext().getString(R.string.shopping_list_tip_remove_dialog_title),
                    ShoppingRecipeFragment.this.getRemoveContent().getString(R.string.shopping_list_tip_remove_dialog_content),
                    ShoppingRecipeFragment.this.getRemoveConfirmContext().getString(R.string.shopping_list_tip_remove_dialog_remove_btn),
                    ShoppingRecipeFragment.this.getRemoveCancelContext().getString(R.string.shopping_list_tip_remove_dialog_cancel_btn),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShoppingRecipeFragment.this.removeRecipe(position, recipeGroup);
                        }
                    }
            );
        }
    };

    private RecipeListAdapter getAdapter() {
        return adapter;
    }

    private FragmentComponent getDialogController() {
        return this.component;
    }

    private CustomTabListener getPresenter() {
        return presenter;
    }

    private void removeRecipe(int position, RecipeGroup group) {
        // Uses the presenter field directly, so onListItemUpdated must have run before a removal.
        presenter.removeRecipe(position, group);
    }

    private Context getRemoveContext() {
        return context;
    }

    private Context getRemoveContent() {
        return context;
    }

    private Context getRemoveConfirmContext() {
        return context;
    }

    private Context getRemoveCancelContext() {
        return context;
    }

    @Override
    public void showMessage(String message) {
        component.getDialogManager().showSuccessToast(message);
    }

    @Override
    public void onListItemUpdated(CustomTabListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemSelected(ShoppingListPresenter listener) {
        this.listener = listener;
    }

    private void openRecipeDetail(long id, long translationId, String type, String mask, String image) {
        // Flagged groups reach this method with no earlier network check, so the check lives here.
        // It uses the presenter field directly, which must already be set.
        if (!NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
            presenter.onNetworkUnavailable();
            return;
        }

        Intent intent = new Intent(context, RecipeDetailActivity.class);
        // The source extra is always thirdType for launches from this page. The other extras carry
        // the group's values as given.
        intent.putExtra(RecipeKeys.sourceKey, RecipeKeys.thirdType);
        intent.putExtra(RecipeKeys.recipeIdKey, id);
        intent.putExtra(RecipeKeys.translationIdKey, translationId);
        intent.putExtra(RecipeKeys.typeKey, type);
        intent.putExtra(RecipeKeys.watermarkKey, mask);
        intent.putExtra(RecipeKeys.imgKey, image);
        // Starts the activity through getActivity(), so the fragment must still be attached when a
        // group is flagged.
        getActivity().startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_shopping_list_recipe;
    }

    @Override
    public void findViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.fragment_home_shopping_list_recipe_recycler);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(context, null, 1, 0));
    }

    @Override
    public void onFirstResume(View rootView) {
        // This page builds its adapter in onFirstResume. Without a presenter, the adapter holds a
        // new empty list that later presenter changes do not reach.
        adapter = new RecipeListAdapter(context, presenter != null ? presenter.getItems() : new ArrayList<>());
        adapter.setOperationListener(presenter);
        adapter.setItemClickListener(this::onHomeClick);
        adapter.setRecipeListener(itemListener);

        AnimationEndAwareAnimator animator = new AnimationEndAwareAnimator();
        animator.setFinishListener(new AnimationEndAwareAnimator.AnimationFinishListener() {
            @Override
            public void onAnimationFinished() {
                ShoppingRecipeFragment.this.getAdapter().setSelectable(false);
            }
        });

        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
            // Animations are turned off, so the full data-set change in refreshList redraws rows
            // without animating them.
            recyclerView.setItemAnimator(null);
        }
    }

    private void onHomeClick(View v) {
        // Needs a parent fragment. The tab switch happens only when the hosting activity is a
        // HomeActivity.
        BaseActivity activity = (BaseActivity) getParentFragment().getActivity();
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).selectRecipeTab();
        }
    }

    @Override
    public void showNetworkError() {
        component.getDialogManager().showNetworkError();
    }

    @Override
    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError() {
        component.getDialogManager().showErrorToast(getString(R.string.shopping_list_tip_failed_to_remove_recipe));
    }

    @Override
    public void initList() {

    }

    @Override
    public void onTextChanged(String text) {
        component.getDialogManager().showDoneToast(text);
    }

    @Override
    public void onNameChanged(String name) {
        // A name change shows the failed icon, and a title change shows the done icon.
        component.getDialogManager().showToast(R.drawable.remote_button_btn_classic_failed, name);
    }

    @Override
    public void onTitleChanged(String title) {
        component.getDialogManager().showToast(R.drawable.remote_button_btn_classic_done, title);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
        }

        // Detaches the presenter, this page and itemListener from the adapter once the view is
        // gone. The adapter object itself is kept.
        if (adapter != null) {
            adapter.setOperationListener(null);
            adapter.setItemClickListener(null);
            adapter.setRecipeListener(null);
        }
    }

    /**
     * Unlike the items page, this page selects its tab before calling super.onResume.
     */
    @Override
    public void onResume() {
        // This page is tab 1.
        if (listener != null) {
            listener.selectTab(1);
        }
        super.onResume();
    }
}
