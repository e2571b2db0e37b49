/*
 * Shows the shopping list grouped by recipe in a RecyclerView and forwards recipe taps and
 * removals to the presenter or the recipe detail screen. The adapter is created in onLoadData but
 * attached only in onRenderUI, so onLoadData must run first or the list gets a null adapter. The
 * onRecipeGroupListener field handles row events: a tap opens the recipe, and a delete asks for
 * confirmation before calling presenter.onDelete.
 */
package com.velronex.companion.activity.shoppinglist;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.home.BaseFragment;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.activity.shoppinglist.byrecipe.ByRecipeAdapter;
import com.velronex.companion.activity.shoppinglist.byrecipe.OnRecipeGroupListener;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.RecipeGroup;
import com.velronex.companion.activity.shoppinglist.mvp.presenter.ShoppingListByRecipePresenter;
import com.velronex.companion.activity.shoppinglist.mvp.view.IShoppingListByRecipeView;
import com.velronex.companion.constants.BundleConstants;

public class ShoppingByRecipeFragment extends BaseFragment implements IShoppingListByRecipeView {
  private RecyclerView recyclerView;
  private ByRecipeAdapter adapter;
  private ShoppingListByRecipePresenter presenter;

  @Override
  protected int getLayout() {
    return R.layout.fragment_home_shopping_list_recipe;
  }

  @Override
  protected void initUI(View view) {
    recyclerView = view.findViewById(R.id.fragment_home_shopping_list_recipe_recycler);
    recyclerView.setLayoutManager(new LinearLayoutManager(context, null, 1, 0));
    // A null item animator keeps full redraws on refresh from animating.
    recyclerView.setItemAnimator(null);
  }

  @Override
  public void initPresenter(ShoppingListByRecipePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onLoadData() {
    // presenter must already be set by initPresenter; the adapter reads the presenter's list, and
    // the presenter takes expand clicks.
    adapter = new ByRecipeAdapter(context, presenter.getList());
    adapter.setExpandListClickListener(presenter);
    adapter.setExploreClickListener(view -> onClickExploreToAddRecipe(view));
    adapter.setRecipeClickListener(onRecipeGroupListener);
  }

  @Override
  protected void onRenderUI(View view) {
    // The adapter is attached here rather than in onLoadData; if onLoadData has not run yet,
    // adapter is still null.
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void onRefresh() {
    // Ignored until onLoadData has built the adapter.
    if (adapter != null) {
      // for data change visible area
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onDisableUIInteract() {
    // unnecessary
  }

  @Override
  public void onEnableUIInteract() {
    // unnecessary
  }

  @Override
  public void onShowSuccessTip(String tip) {
    fragmentComponent.getGeneralDialogPresenter().showTopToastForSuccess(tip);
  }

  @Override
  public void onShowFailTip(String tip) {
    fragmentComponent.getGeneralDialogPresenter().showTopToastForFail(tip);
  }

  @Override
  public void onShowFailDialog(String tip) {
    fragmentComponent.getGeneralDialogPresenter().showConnectToast(R.drawable.remote_button_btn_classic_failed, tip);
  }

  @Override
  public void onShowGlobalLoading() {
    fragmentComponent.getGeneralDialogPresenter().showLoadingDialog();
  }

  @Override
  public void onDismissGlobalLoading() {
    fragmentComponent.getGeneralDialogPresenter().dismissLoadingDialog();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // clear component
    if (adapter != null) {
      // The explore lambda and the recipe listener refer to this fragment, so clearing them stops
      // the adapter holding it once the view is destroyed.
      adapter.setExpandListClickListener(null);
      adapter.setExploreClickListener(null);
      adapter.setRecipeClickListener(null);
    }
  }

  /**
   * Jump to recipe menu page
   *
   * @param view item view
   */
  private void onClickExploreToAddRecipe(View view) {
    // Needs a parent fragment; only a HomeActivity host switches to the recipe tab, and any other
    // host leaves the click without effect.
    BaseActivity baseActivity = ((BaseActivity) getParentFragment().getActivity());
    if (baseActivity instanceof HomeActivity) {
      ((HomeActivity) baseActivity).selectRecipeTab();
    }
  }

  /**
   * Remove recipe from shopping list
   *
   * @param position   recyclerview position
   * @param recipeGroup  RecipeGroup
   */
  private void onClickRemoveRecipe(int position, RecipeGroup recipeGroup) {
    // Reached only from the confirm dialog's click listener below.
    presenter.onDelete(position, recipeGroup);
  }

  /**
   * Open the recipe
   *
   * @param recipeId    recipe Id
   * @param translationId recipe translation ID
   */
  private void onClickOpenRecipe(long recipeId, long translationId) {
    Intent intent = new Intent(context, RecipeDetailActivity.class);
    // Marks the shopping list as where the recipe was opened from; the detail screen receives both
    // the recipe id and its translation id.
    intent.putExtra(BundleConstants.KEY_RECIPE_SOURCE, BundleConstants.KEY_RECIPE_SHOPPING_LIST_SOURCE);
    intent.putExtra(BundleConstants.KEY_RECIPE_ID, recipeId);
    intent.putExtra(BundleConstants.KEY_RECIPE_TRANSLATION_ID, translationId);
    getActivity().startActivity(intent);
  }

  private OnRecipeGroupListener onRecipeGroupListener = new OnRecipeGroupListener() {
    @Override
    public void onDelete(int position, RecipeGroup recipeGroup) {
      // Deletion is not immediate: only the click listener given to this dialog calls
      // onClickRemoveRecipe.
      fragmentComponent.getCustomDialogPresenter().showCommonConfirmDialog(context.getString(R.string.shopping_list_tip_remove_dialog_title),
          context.getString(R.string.shopping_list_tip_remove_dialog_content),
          context.getString(R.string.shopping_list_tip_remove_dialog_remove_btn),
          context.getString(R.string.shopping_list_tip_remove_dialog_cancel_btn), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onClickRemoveRecipe(position, recipeGroup);
            }
          });
    }

    @Override
    public void onClick(int position, RecipeGroup recipeGroup) {
      // A row tap opens the detail screen with the group's own id and translation id, so position
      // is not needed.
      onClickOpenRecipe(recipeGroup.getId(), recipeGroup.getTranslationId());
    }

  };
}
