/*
 * Shows a recipe's instruction text as a single list item and refreshes it each time the
 * activity-scoped RecipeDetailViewModelV2 publishes new serving sizes. initView uses the view
 * model that initData fetches, so initData must run first.
 */
package app.recipedetail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.entity.RecipeServingSizes;
import com.velronex.companion.model.RecipeDetailViewModelV2;
import com.velronex.companion.net.entity.RecipeTabInfo;

import app.adapter2.DescriptionAdapter;
import app.explore.BaseFragment;

public class RecipeDescriptionFragment extends BaseFragment {
  public RecipeDetailViewModelV2 viewModel;
  public DescriptionAdapter descriptionAdapter;

  /**
   * The same observer instance is registered in initView, and it forwards each value to
   * updateDescription.
   */
  public final Observer<RecipeServingSizes> servingSizesObserver = this::updateDescription;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_recipe_detail_description;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    ViewModelProvider viewModelProvider = new ViewModelProvider(getActivity());
    viewModel = viewModelProvider.get(RecipeDetailViewModelV2.class);
  }

  @Override
  public void initView(@NonNull View view) {
    RecyclerView recyclerView = view.findViewById(R.id.fragment_recipe_detail_description_rv);
    descriptionAdapter = new DescriptionAdapter(getActivity());
    recyclerView.setAdapter(descriptionAdapter);

    viewModel.getServingSizeLiveData().observe(this, servingSizesObserver);
  }

  /**
   * Skips null values and any call that arrives before initView has created the adapter. The
   * middle-instruction flag is read once from the tab info's current value rather than observed. A
   * tab-info change alone therefore does not refresh the item; it takes effect on the next
   * serving-size update.
   */
  private void updateDescription(RecipeServingSizes recipeServingSizes) {
    if (recipeServingSizes == null || descriptionAdapter == null) {
      return;
    }
    RecipeTabInfo recipeTabInfo = viewModel.getRecipeTabInfoLiveData().getValue();
    boolean middleInstructionOnly = recipeTabInfo != null && recipeTabInfo.isMiddleInstructionOnly();
    DescriptionAdapter.DescriptionItem item = new DescriptionAdapter.DescriptionItem(
        recipeServingSizes.getInstruction(), middleInstructionOnly);
    descriptionAdapter.setItem(item);
    descriptionAdapter.notifyItemChanged(0);
  }
}
