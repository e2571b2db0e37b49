/*
 * Hosts one child container that swaps between a step page and a description page, choosing which
 * from the tab info published by the activity-scoped RecipeDetailViewModelV2. Each tab-info change
 * replaces the frame's content through the child fragment manager. The two child fragments are
 * created once and reused for later swaps. Arguments from setFragmentArguments go to the
 * description page, and to the step page when tab info selects it. showStepFragment gives the step
 * page an empty bundle instead.
 */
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

public class RecipeDetailFragment extends Fragment {

  public RecipeDetailViewModelV2 viewModel;
  public FrameLayout rootFrame;
  public Context context;
  /**
   * Starts as an empty bundle, so child fragments always get non-null arguments.
   * setFragmentArguments replaces it and affects only later commits.
   */
  public Bundle arguments = new Bundle();


  public RecipeDescriptionFragment descriptionFragment;
  public RecipeStepFragment stepFragment;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = getActivity();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    rootFrame = (FrameLayout) inflater.inflate(R.layout.fragment_recipe_detail_description_root, container, false);
    return rootFrame;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ViewModelProvider viewModelProvider = new ViewModelProvider(getActivity());
    viewModel = viewModelProvider.get(RecipeDetailViewModelV2.class);
    // Observed with the view lifecycle owner, so callbacks stop when the view is destroyed and a
    // recreated view registers afresh.
    viewModel.getRecipeTabInfoLiveData().observe(
        getViewLifecycleOwner(), this::onTabInfoChanged);
  }

  private void onTabInfoChanged(RecipeTabInfo recipeTabInfo) {
    // Either step flag selects the step page; any other tab info shows the description.
    if (recipeTabInfo.isMiddleStepOnly() || recipeTabInfo.isMiddleStepTabFirst()) {
      commitStepFragment(arguments);
    } else {
      commitDescriptionFragment();
    }
  }

  public void showStepFragment() {
    // An empty bundle carries no step index, so the step page keeps its invalid index and does not
    // scroll to a step.
    commitStepFragment(new Bundle());
  }

  public void commitStepFragment(Bundle args) {
    // Skips the swap when the host activity is gone or finishing, or when this fragment is not
    // added, because the child fragment manager cannot run a transaction then.
    if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
      if (stepFragment == null) {
        stepFragment = new RecipeStepFragment();
      }
      FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
      stepFragment.setArguments(args);
      transaction.replace(R.id.fragment_recipe_detail_root_frame, stepFragment);
      transaction.commit();
    }
  }

  public void commitDescriptionFragment() {
    if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
      if (descriptionFragment == null) {
        descriptionFragment = new RecipeDescriptionFragment();
      }
      FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
      descriptionFragment.setArguments(arguments);
      transaction.replace(R.id.fragment_recipe_detail_root_frame, descriptionFragment);
      transaction.commit();
    }
  }

  /**
   * Returns false when the step page was never created or is not visible, such as while the
   * description is shown; otherwise it asks the step page.
   */
  public boolean isStepPlaying() {
    if (stepFragment == null || !stepFragment.isVisible()) {
      return false;
    }
    return stepFragment.isVideoPlaying();
  }

  public void setFragmentArguments(Bundle bundle) {
    arguments = bundle;
  }
}
