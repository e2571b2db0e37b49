/*
 * Lists a recipe's steps with inline video playback managed through the shared GSYVideoManager.
 * Each serving-size update from the activity-scoped view model turns the steps into
 * RecipeStepEntity rows for the adapter. It may also scroll to a step index taken from the
 * fragment arguments. Two scroll listeners release the playing video when its row leaves the
 * visible range. The lifecycle callbacks pause, resume and release playback along with the
 * fragment.
 */
package app.recipedetail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.entity.RecipeServingSizes;
import com.velronex.companion.entity.RecipeStepEntity;
import com.velronex.companion.model.RecipeDetailViewModelV2;
import com.velronex.companion.net.entity.RecipeTabInfo;

import app.adapter2.StepAdapter;
import app.constants.RecipeKeys;
import app.explore.BaseFragment;
import component.ActivityModule;
import component.AppComponent;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import sso.SsoLoginPresenter;

import java.util.ArrayList;

public class RecipeStepFragment extends BaseFragment {
  public RecipeDetailViewModelV2 viewModel;
  public StepAdapter adapter;
  public RecyclerView recyclerView;
  public LinearLayoutManager layoutManager;
  /**
   * 1-based step index from the arguments. It stays invalidStepIndex when there are no arguments
   * or no stepIndexKey entry, which turns off the initial scroll.
   */
  public int initialPosition = RecipeKeys.invalidStepIndex;
  /**
   * Assigned by RecipeStepFragmentMembersInjector and passed to the adapter as it stands when
   * setupRecyclerView runs; it may be null, as onDestroy checks.
   */
  public SsoLoginPresenter playbackController;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_recipe_detail_step;
  }

  @Override
  public void initInjector() {
    super.initInjector();
    // Builds a component from this fragment's app module and an ActivityModule created with null,
    // then injects into this fragment.
    AppComponent.builder()
        .appModule(this.component)
        .activityModule(new ActivityModule(null))
        .build()
        .injectRecipeStep(this);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    ViewModelProvider viewModelProvider = new ViewModelProvider(getActivity());
    viewModel = viewModelProvider.get(RecipeDetailViewModelV2.class);
  }

  @Override
  public void initView(@NonNull View view) {
    Bundle args = getArguments();
    if (args != null) {
      initialPosition = args.getInt(RecipeKeys.stepIndexKey, RecipeKeys.invalidStepIndex);
    }
    setupRecyclerView(view);
  }

  public final void setupRecyclerView(View view) {
    // Kept in a field because both scroll listeners read the visible range from it.
    layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    recyclerView = view.findViewById(R.id.fragment_recipe_detail_step_rv);
    recyclerView.setLayoutManager(layoutManager);
    // servingSizesObserver is a field initializer, so it is already set here even though it is
    // declared further down.
    viewModel.getServingSizeLiveData().observe(getViewLifecycleOwner(), servingSizesObserver);

    adapter = new StepAdapter(context, component, playbackController);
    recyclerView.setAdapter(adapter);

    addPlayScrollListener();
    // This listener matches playback by the fixed tag "RecipeDetailStepViewHolder", while
    // addPlayScrollListener matches by the row's video URL; either one can stop the video.
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

      public int firstVisiblePosition = 0;
      public int lastVisiblePosition = 0;

      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        // A negative play position means there is nothing to release.
        if (GSYVideoManager.instance().getPlayPosition() >= 0) {
          int playPosition = GSYVideoManager.instance().getPlayPosition();
          if (GSYVideoManager.instance().getPlayTag().equals("RecipeDetailStepViewHolder")) {

            //if the playing video not in screen，release resource
            if ((playPosition < firstVisiblePosition || playPosition > lastVisiblePosition)
                && getActivity() != null && !GSYVideoManager.isFullState(getActivity())) {
              GSYVideoManager.releaseAllVideos();

              // notify view refresh
              if (playPosition >= 0 && playPosition < adapter.getItemCount()) {
                adapter.notifyItemChanged(playPosition);
              }
            }
          }
        }
      }
    });
  }

  /**
   * Example: rows 3 to 6 are visible and the video at row 1 carries the tag
   * adapter.getVideoUrl(1). Unless the player is full screen, every video is released and row 1 is
   * redrawn.
   */
  public final void addPlayScrollListener() {
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

      public int firstVisiblePosition = 0;
      public int lastVisiblePosition = 0;

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx1, int dy) {
        super.onScrolled(recyclerView, dx1, dy);
        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        if (GSYVideoManager.instance().getPlayPosition() >= 0) {
          int playPosition = GSYVideoManager.instance().getPlayPosition();
          if (GSYVideoManager.instance().getPlayTag().equals(adapter.getVideoUrl(playPosition))) {

            //if the playing video not in screen，release it
            if ((playPosition < firstVisiblePosition || playPosition > lastVisiblePosition)
                && !GSYVideoManager.isFullState(getActivity())) {
              GSYVideoManager.releaseAllVideos();

              // notify view refresh
              if (playPosition >= 0 && playPosition < adapter.getItemCount()) {
                adapter.notifyItemChanged(playPosition);
              }
            }
          }
        }
      }
    });
  }

  public final Observer<RecipeServingSizes> servingSizesObserver = this::updateSteps;

  /**
   * Null updates are ignored, a null step list gives the adapter an empty list, and the
   * middle-step flag comes from the tab info's current value. Example: initialPosition 4 with 6
   * steps scrolls to position 3. With 3 steps, or when isPressed is true, no scroll happens. Any
   * later update that passes these checks scrolls again.
   */
  private void updateSteps(RecipeServingSizes recipeServingSizes) {
    if (recipeServingSizes != null) {
      RecipeTabInfo recipeTabInfo = viewModel.getRecipeTabInfoLiveData().getValue();
      boolean middleStepOnly = recipeTabInfo != null && recipeTabInfo.isMiddleStepOnly();
      ArrayList<RecipeStepEntity> list = new ArrayList<>();
      if (recipeServingSizes.getSteps() != null) {
        for (RecipeServingSizes.Steps step : recipeServingSizes.getSteps()) {
          list.add(new RecipeStepEntity(step));
        }
      }
      adapter.updateSteps(recipeServingSizes.getTranslationId(), recipeServingSizes.getTopImageUrl(), list,
          recipeServingSizes.getStatus(), middleStepOnly);
      if (initialPosition != RecipeKeys.invalidStepIndex && !recipeServingSizes.isPressed() &&
          recipeServingSizes.getSteps() != null && recipeServingSizes.getSteps().size() >= initialPosition) {
        recyclerView.scrollToPosition(initialPosition - 1);
      }
    }
  }

  /**
   * Returns the result of GSYVideoManager.backFromFullScreen, which the host reads through
   * isStepPlaying.
   */
  public boolean isVideoPlaying() {
    return GSYVideoManager.backFromWindowFull(getActivity());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases every GSY video, not only this fragment's, then the playback controller if one was
    // assigned.
    GSYVideoManager.releaseAllVideos();
    if (playbackController != null) {
      playbackController.release();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pauses the shared player whenever the fragment leaves the foreground.
    GSYVideoManager.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // When consumeClickPause returns true, playback stays paused instead of resuming.
    if (!adapter.consumeClickPause()) {
      GSYVideoManager.onResume();
    }
  }
}
