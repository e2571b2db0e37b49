/*
 * Shows a recipe's nutrients with a divider between rows, swapping to an empty layout when there
 * are none. setupViews wires the list and subscribes to the view model's nutrient data for the
 * view's lifetime. Each emission copies the list and replaces four English nutrient names with
 * localized strings. The copy then goes to the adapter with a full refresh.
 */
package app.recipedetail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.model.RecipeDetailViewModelV2;
import com.velronex.companion.net.entity.NutrientInfo;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.NutrientAdapter;
import app.explore.BaseFragment;
import app.util2.CollectionUtils;

public class RecipeNutrientFragment extends BaseFragment {

  public RecipeDetailViewModelV2 viewModel;
  public RecyclerView recyclerView;
  public NutrientAdapter adapter;
  public ConstraintLayout contentLayout;
  public ConstraintLayout emptyLayout;

  public final Observer<List<NutrientInfo>> nutrientsObserver = this::updateNutrients;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_recipe_detail_nutrient;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    ViewModelProvider viewModelProvider = new ViewModelProvider(getActivity());
    viewModel = viewModelProvider.get(RecipeDetailViewModelV2.class);
  }

  @Override
  public void initView(@NonNull View view) {
    setupViews(view);
  }

  /**
   * Only Calories, Fat, Protein and Carbohydrate are replaced; other names are written back
   * unchanged, and a null name is left untouched. The new name is set on the NutrientInfo object
   * itself, which the copied list shares with the view model's list. A later pass therefore sees
   * the localized name rather than the English key.
   */
  private void translateNutrientName(NutrientInfo nutrient) {
    String name = nutrient.getName();
    if (name == null) {
      return;
    }
    switch (name) {
      case "Calories": {
        name = context.getString(R.string.recipe_detail_calories);
        break;
      }
      case "Fat": {
        name = context.getString(R.string.recipe_detail_fat);
        break;
      }
      case "Protein": {
        name = context.getString(R.string.recipe_detail_protein);
        break;
      }
      case "Carbohydrate": {
        name = context.getString(R.string.recipe_detail_carbohydrate);
        break;
      }
      default: {
        break;
      }
    }
    nutrient.setName(name);
  }

  private void updateNutrients(List<NutrientInfo> nutrients) {
    // Shallow copy: the adapter gets its own list, but its elements are the same objects the view
    // model holds.
    ArrayList<NutrientInfo> nutrientList = new ArrayList<>(nutrients);
    CollectionUtils.forEachItem(nutrientList, this::translateNutrientName);
    adapter.setNutrients(nutrientList);
    adapter.notifyDataSetChanged();
    // Exactly one of the two layouts is visible: the empty layout when there are no nutrients, the
    // content layout otherwise.
    if (nutrientList.isEmpty()) {
      emptyLayout.setVisibility(View.VISIBLE);
      contentLayout.setVisibility(View.GONE);
    } else {
      emptyLayout.setVisibility(View.GONE);
      contentLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Uses the viewModel from initData and is called from initView, where getViewLifecycleOwner is
   * available for the observer.
   */
  public final void setupViews(View view) {
    contentLayout = view.findViewById(R.id.fragment_recipe_detail_nutrient_cl);
    emptyLayout = view.findViewById(R.id.fragment_recipe_detail_nutrient_empty_cl);
    recyclerView = view.findViewById(R.id.fragment_recipe_detail_nutrient_rv);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    DividerItemDecoration itemDecoration = new DividerItemDecoration(context,
        LinearLayoutManager.VERTICAL);
    itemDecoration.setDrawable(context.getDrawable(R.drawable.lib_res_divider_line_194b4b4b));
    recyclerView.addItemDecoration(itemDecoration);
    adapter = new NutrientAdapter();
    recyclerView.setAdapter(adapter);
    viewModel.getNutrientsLiveData().observe(getViewLifecycleOwner(), nutrientsObserver);
  }
}
