package app.recipedetail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.velronex.companion.R;
import com.velronex.companion.model.RecipeDetailViewModelV2;
import com.velronex.companion.net.entity.RecipeTabInfo;

/**
 * Fills one frame with either the step list or the description, chosen from tab info. Each
 * fragment is created once and reused.
 */
public class RecipeDetailFragment extends Fragment {

  public RecipeDetailViewModelV2 viewModel;
  public FrameLayout rootFrame;
  public Context context;
  public Bundle arguments = new Bundle();


  public RecipeDescriptionFragment descriptionFragment;
  public RecipeStepFragment stepFragment;

  @Override
  public void Y0(@Nullable Bundle savedInstanceState) {
    super.Y0(savedInstanceState);
    context = Q();
  }

  @Nullable
  @Override
  public View c1(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    rootFrame = (FrameLayout) inflater.inflate(R.layout.fragment_recipe_detail_description_root, container, false);
    return rootFrame;
  }

  @Override
  public void x1(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.x1(view, savedInstanceState);
    ViewModelProvider viewModelProvider = new ViewModelProvider(Q());
    viewModel = viewModelProvider.get(RecipeDetailViewModelV2.class);
    viewModel.getRecipeTabInfoLiveData().observe(
        B0(), this::onTabInfoChanged);
  }

  /**
   * The step list is used when tab info says step-only or step tab first. Otherwise the
   * description is used.
   */
  private void onTabInfoChanged(RecipeTabInfo recipeTabInfo) {
    if (recipeTabInfo.isMiddleStepOnly() || recipeTabInfo.isMiddleStepTabFirst()) {
      commitStepFragment(arguments);
    } else {
      commitDescriptionFragment();
    }
  }

  /**
   * Unlike a tab-info change, this passes an empty bundle instead of the stored arguments.
   */
  public void showStepFragment() {
    commitStepFragment(new Bundle());
  }

  public void commitStepFragment(Bundle args) {
    // When these checks fail, the commit is skipped and the frame keeps its current fragment.
    if (Q() != null && !Q().isFinishing() && G0()) {
      if (stepFragment == null) {
        stepFragment = new RecipeStepFragment();
      }
      FragmentTransaction transaction = W().l();
      stepFragment.i2(args);
      transaction.q(R.id.fragment_recipe_detail_root_frame, stepFragment);
      transaction.k();
    }
  }

  public void commitDescriptionFragment() {
    if (Q() != null && !Q().isFinishing() && G0()) {
      if (descriptionFragment == null) {
        descriptionFragment = new RecipeDescriptionFragment();
      }
      FragmentTransaction transaction = W().l();
      descriptionFragment.i2(arguments);
      transaction.q(R.id.fragment_recipe_detail_root_frame, descriptionFragment);
      transaction.k();
    }
  }

  /**
   * Returns false when no step fragment has been created or the check on it fails.
   */
  public boolean isStepPlaying() {
    if (stepFragment == null || !stepFragment.Q0()) {
      return false;
    }
    return stepFragment.isVideoPlaying();
  }

  /**
   * Applies only to the next commit, not to a fragment that is already shown.
   */
  public void setFragmentArguments(Bundle bundle) {
    arguments = bundle;
  }
}
