/*
 * Shows a recipe's ingredients as a flat list of group headers, each followed by its ingredients,
 * and adds the recipe to the user's shopping list. Each serving-size update from the
 * activity-scoped view model goes through three steps. The groups are sorted by order, then the
 * list is rebuilt: a general header with ungrouped ingredients first, then each group with its
 * matching ingredients. The result is submitted to the adapter, and the empty layout appears when
 * that list is empty. Tapping a header collapses or expands it by submitting an edited copy of the
 * current list.
 */
package app.recipedetail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.RecipeServingSizes;
import com.velronex.companion.net.entity.IngredientInfo;
import com.velronex.companion.model.RecipeDetailViewModelV2;
import com.velronex.companion.net.entity.IngredientGroupInfo;
import com.velronex.companion.net.entity.RecipeIngredientChild;
import com.velronex.companion.net.entity.RecipeIngredientEntity;
import com.velronex.companion.net.entity.RecipeIngredientGroup;
import com.velronex.companion.net.model.ShoppingListRecipe.ShoppingListItem;

import app.adapter2.IngredientAdapter;
import app.callback.ApiCallbackWrapper;
import http.ResponseCallback;
import app.auth.ShoppingListApi;
import app.auth.UserSession;
import app.explore.BaseFragment;
import app.recipe3.LoadingState;
import app.sync.ShoppingListSync;
import app.util2.Helpers;
import app.util2.RxViewUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RecipeDetailIngredientFragment extends BaseFragment {

  /**
   * Failure code that selects the shopping-list limit message instead of the generic add-failure
   * toast.
   */
  private static final int EXPIRE_CODE = 20510;
  public RecipeDetailViewModelV2 viewModel;
  public RecyclerView recyclerView;
  public ConstraintLayout emptyLayout;
  public IngredientAdapter adapter;

  public final Observer<RecipeServingSizes> servingSizesObserver = this::onServingSizes;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_recipe_detail_ingredient;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    ViewModelProvider viewModelProvider = new ViewModelProvider(getActivity());
    viewModel = viewModelProvider.get(RecipeDetailViewModelV2.class);
  }

  @Override
  public void initView(@NonNull View view) {
    recyclerView = view.findViewById(R.id.fragment_recipe_detail_ingredient_recyclerView);
    emptyLayout = view.findViewById(R.id.fragment_recipe_detail_ingredients_empty_cl);
    setupAdapter();
  }

  public IngredientAdapter getAdapter() {
    return adapter;
  }

  /**
   * A null item animator means every resubmission, including collapse and expand, redraws rows
   * without animation. The observer uses the fragment itself, not its view, as lifecycle owner.
   */
  public final void setupAdapter() {
    adapter = new IngredientAdapter(context, this::toggleGroupCollapsed);
    viewModel.getServingSizeLiveData().observe(this, servingSizesObserver);
    recyclerView.setItemAnimator(null);
    recyclerView.setAdapter(adapter);
  }

  private void onServingSizes(RecipeServingSizes recipeServingSizes) {
    if (recipeServingSizes == null) {
      return;
    }

    // Sorts in place on the serving sizes' own group list before it is read below, so groups come
    // out in ascending order.
    sortIngredientGroups(recipeServingSizes);

    ArrayList<RecipeIngredientEntity> items = buildIngredientList(
        recipeServingSizes.getIngredientGroups(),
        recipeServingSizes.getIngredients());
    adapter.submitList(items);
    // The list is empty only when both the group and the ingredient lists are null or empty;
    // otherwise it holds at least the general header.
    emptyLayout.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
  }

  /**
   * Example: groups A (order 2) and B (order 1) are sorted beforehand to B, A. With ingredients x
   * (no group), y (group A) and z (group B), the result is: general header, x, B header, z, A
   * header, y. Ingredients whose group id matches no group appear nowhere.
   */
  public final ArrayList<RecipeIngredientEntity> buildIngredientList(
      List<IngredientGroupInfo> ingredientGroupList,
      List<IngredientInfo> ingredientList) {
    if ((ingredientGroupList == null || ingredientGroupList.isEmpty()) &&
        (ingredientList == null || ingredientList.isEmpty())) {
      return new ArrayList<>();
    }

    // A null ingredient list alongside non-empty groups still builds every header, each with no
    // children.
    if (ingredientList == null) {
      ingredientList = new ArrayList<>();
    }
    ArrayList<RecipeIngredientEntity> items = new ArrayList<>();
    addGeneralIngredients(items,ingredientList);
    if (ingredientGroupList != null && !ingredientGroupList.isEmpty()) {
      addIngredientGroups(items, ingredientGroupList, ingredientList);
    }
    return items;
  }

  /**
   * Does nothing until serving sizes are loaded, and a logged-out user gets a login prompt instead
   * of a request. The button stays disabled for the whole request and is re-enabled in both
   * callbacks, so repeat taps cannot start a second add meanwhile.
   */
  public void onAddToShoppingListClick(@NonNull View view) {
    if (viewModel == null || viewModel.getServingSizeLiveData() == null ||
        viewModel.getServingSizeLiveData().getValue() == null) {
      return;
    }

    RecipeServingSizes servingSizes = viewModel.getServingSizeLiveData().getValue();
    if (!UserSession.getInstance().isLoggedIn()) {
      component.getCompanionDialogManager().showShoppingListLoginPrompt(servingSizes.getTopImageUrl());
      return;
    }
    component.getDialogManager().showLoadingDialog();
    view.setEnabled(false);
    ShoppingListApi.addRecipe(servingSizes.getRecipeId(), servingSizes.getId(), new ApiCallbackWrapper<>(
        new ResponseCallback<ShoppingListItem>() {
          @Override
          public void onResponse(String success, ShoppingListItem shoppingListItem) {
            component.getDialogManager().dismissLoadingDialog();
            view.setEnabled(true);
            if (shoppingListItem != null) {
              component.getDialogManager().dismissLoadingDialog();
              component.getDialogManager().showSuccessToast(
                  CompanionApplication.getAppContext().getString(R.string.shopping_list_tip_recipe_added));
              // On success the loading flag is raised, and the returned shopping-list recipe is
              // handed to RxViewUtils.executeAsync, which runs ShoppingListSync.saveRecipe with
              // it.
              LoadingState.getInstance().getLoading().setValue(true);
              RxViewUtils.executeAsync(emitter -> {
                ShoppingListSync.saveRecipe(shoppingListItem.getShoppingListRecipe());
              });
            }
          }

          @Override
          public void onFailure(int code, String message) {
            component.getDialogManager().dismissLoadingDialog();
            view.setEnabled(true);
            if (code == EXPIRE_CODE) {
              component.getDialogManager()
                  .showIconToast(R.drawable.placeholder_failed, getString(R.string.shoppinglist_limit_content));
            } else {
              component.getDialogManager()
                  .showErrorToast(CompanionApplication.getAppContext().getString(R.string.shopping_list_tip_recipe_add_fail));
            }
          }
        }));
  }

  /**
   * Reorders, in place, the group list held by the serving sizes object by ascending order; a null
   * list is left alone.
   */
  public static void sortIngredientGroups(RecipeServingSizes recipeServingSizes) {
    if (recipeServingSizes.getIngredientGroups() != null) {
      recipeServingSizes.getIngredientGroups()
          .sort(Comparator.comparingInt(IngredientGroupInfo::getOrder));
    }
  }

  /**
   * Each group gets a header built from its info and a new child list, which the header keeps by
   * reference. Ingredients are matched by comparing ids with Helpers.equalsValue, scanning the
   * whole ingredient list once per group. The header is always added, and its children follow it,
   * sorted by order, only when there are any.
   */
  public final void addIngredientGroups(ArrayList<RecipeIngredientEntity> items,
      List<IngredientGroupInfo> ingredientGroupList,
      List<IngredientInfo> ingredientList) {
    for (IngredientGroupInfo ingredientGroup : ingredientGroupList) {
      RecipeIngredientGroup group = new RecipeIngredientGroup(ingredientGroup);
      ArrayList<RecipeIngredientChild> children = new ArrayList<>();
      group.setChildIngredients(children);
      for (IngredientInfo ingredient : ingredientList) {
        if (Helpers.equalsValue(ingredientGroup.getId(), ingredient.getIngredientGroupId())) {
          children.add(new RecipeIngredientChild(ingredient));
        }
      }
      items.add(group);
      if (children.size() > 0) {
        children.sort(Comparator.comparingInt(RecipeIngredientChild::getOrder));
        items.addAll(children);
      }
    }
  }

  public final void addGeneralIngredients(ArrayList<RecipeIngredientEntity> items,
      List<IngredientInfo> ingredientList) {
    // The general header is built with id -1 and the localized general-ingredient title.
    RecipeIngredientGroup generalGroup = new RecipeIngredientGroup(Long.valueOf(-1),
        (CompanionApplication.getAppContext().getString(R.string.recipe_detail_general_ingredient)), true);
    ArrayList<RecipeIngredientChild> generalChildren = new ArrayList<>();
    generalGroup.setChildIngredients(generalChildren);
    for (IngredientInfo ingredient : ingredientList) {
      if (ingredient.getIngredientGroupId() == null) {
        generalChildren.add(new RecipeIngredientChild(ingredient));
      }
    }
    // Index 0 puts the general header first. buildIngredientList calls this on an empty list, so
    // the header leads even when it has no children.
    items.add(0, generalGroup);
    if (generalChildren.size() > 0) {
      generalChildren.sort(Comparator.comparingInt(RecipeIngredientChild::getOrder));
      items.addAll(generalChildren);
    }
  }

  /**
   * item is cast to RecipeIngredientGroup, so only headers may be passed here; headers without
   * children ignore the tap. The method works on a copy of the current list and replaces the
   * header with a copy whose flag is flipped. Expanding inserts the stored children after the
   * header. Collapsing removes the next childCount items, clamped to the list end. Example: a
   * header at 2 with 3 children in a 6-item list removes indices 3 to 5.
   */
  private void toggleGroupCollapsed(int position, RecipeIngredientEntity item) {
    ArrayList<RecipeIngredientEntity> recipeIngredientItems = new ArrayList<>(adapter.getCurrentList());
    RecipeIngredientGroup group = (RecipeIngredientGroup) item;
    if (group.getChildIngredients().size() == 0) {
      return;
    }
    boolean collapsed = group.isCollapsed();
    RecipeIngredientGroup newGroup = new RecipeIngredientGroup(group);
    newGroup.setCollapsed(!collapsed);
    recipeIngredientItems.set(position, newGroup);
    if (collapsed) {
      recipeIngredientItems.addAll(position + 1, group.getChildIngredients());
    } else {
      recipeIngredientItems.removeAll(recipeIngredientItems.subList(position + 1,
          Math.min(position + group.getChildIngredients().size() + 1, recipeIngredientItems.size())));
    }
    adapter.submitList(recipeIngredientItems);
  }
}
