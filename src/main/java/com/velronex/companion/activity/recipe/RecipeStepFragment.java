/*
 * Shows the recipe's steps in a vertical RecyclerView whose adapter can play step videos through
 * the GSYVideoManager singleton. initDagger injects an AuthorizationPresenter, which is passed to
 * the adapter and detached in onDestroy. Step data comes from the activity-shared serving-size
 * LiveData. A scroll listener releases the playing video when its row leaves the screen, and
 * pause, resume, destroy and back presses are forwarded to the same global video manager.
 * initIntent must run before initUI, because initRecyclerView reads the view model.
 */
package com.velronex.companion.activity.recipe;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.velronex.companion.R;
import com.velronex.companion.activity.home.BaseFragment;
import com.velronex.companion.adapter.recipe.RecipeDetailStepAdapter;
import com.velronex.companion.dagger.login.DaggerSSOLoginFragmentComponent;
import com.velronex.companion.dagger.login.SSOLoginModule;
import com.velronex.companion.entity.RecipeServingSizes;
import com.velronex.companion.model.RecipeDetailViewModelV2;
import com.velronex.companion.presenter.sso.AuthorizationPresenter;

import javax.inject.Inject;
import javax.inject.Named;

public class RecipeStepFragment extends BaseFragment {
    /**
     * Filled in by initDagger through RecipeStepFragment_MembersInjector under this qualifier.
     */
    @Inject
    @Named("fragment-authorization-presenter")
    protected AuthorizationPresenter authorizationPresenter;

    private RecipeDetailViewModelV2 viewModel;
    private RecyclerView rvRecipeStep;
    private LinearLayoutManager linearLayoutManager;
    private RecipeDetailStepAdapter recipeDetailStepAdapter;

    private ExtendedFloatingActionButton fabLeftText;
    private ExtendedFloatingActionButton fabRightStep;

    @Override
    protected void initDagger() {
        super.initDagger();
        // Runs after super.initDagger() and builds a login component on top of the base class's
        // fragmentComponent. inject(this) then assigns authorizationPresenter.
        DaggerSSOLoginFragmentComponent.builder()
                .fragmentComponent(fragmentComponent)
                .sSOLoginModule(new SSOLoginModule(null))
                .build()
                .inject(this);
    }

    @Override
    protected void initUI(View v) {
        // The buttons are set up before the list, but neither step depends on the other.
        initFloatingButton(v);
        initRecyclerView(v);
    }

    private void initFloatingButton(View v) {
        fabLeftText = v.findViewById(R.id.fragment_recipe_detail_step_text_fab);
        fabRightStep = v.findViewById(R.id.fragment_recipe_detail_step_step_fab);

        // Same half-pill pair as the description fragment: the left button's left ends are rounded
        // and the right button's right ends are rounded.
        ShapeAppearanceModel leftFabShapeAppearanceModel = new ShapeAppearanceModel()
                .toBuilder()
                .setTopLeftCorner(0, new RelativeCornerSize(0.5f))
                .setBottomLeftCorner(0, new RelativeCornerSize(0.5f))
                .setTopRightCorner(0, 0)
                .setBottomRightCorner(0, 0)
                .build();
        MaterialShapeDrawable materialShapeDrawableLeft = new MaterialShapeDrawable(leftFabShapeAppearanceModel);
        ViewCompat.setBackground(fabLeftText, materialShapeDrawableLeft);

        ShapeAppearanceModel rightFabShapeAppearanceModel = new ShapeAppearanceModel()
                .toBuilder()
                .setTopLeftCorner(0, 0)
                .setBottomLeftCorner(0, 0)
                .setTopRightCorner(0, new RelativeCornerSize(0.5f))
                .setBottomRightCorner(0, new RelativeCornerSize(0.5f))
                .build();
        MaterialShapeDrawable materialShapeDrawableRight = new MaterialShapeDrawable(rightFabShapeAppearanceModel);
        ViewCompat.setBackground(fabRightStep, materialShapeDrawableRight);

        // Only the left button gets a listener. The right button has none here.
        fabLeftText.setOnClickListener(v1 -> loadRecipeTextFragment(v1));
    }

    private void initRecyclerView(View v) {
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvRecipeStep = v.findViewById(R.id.fragment_recipe_detail_step_rv);
        rvRecipeStep.setLayoutManager(linearLayoutManager);

        viewModel.getServingSizeLiveData().observe(getViewLifecycleOwner(), onRecipeServingSizeChange);

        // The adapter receives the fragment component and the injected presenter, so initDagger
        // must already have run.
        recipeDetailStepAdapter = new RecipeDetailStepAdapter(context, fragmentComponent, authorizationPresenter);
        rvRecipeStep.setAdapter(recipeDetailStepAdapter);
        
        initRecyclerViewListener();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_recipe_detail_step;
    }

    @Override
    protected void initIntent(Bundle bundle) {
        viewModel = new ViewModelProvider(getActivity()).get(RecipeDetailViewModelV2.class);
    }

    /**
     * Null values are ignored, and the adapter keeps its previous steps.
     */
    private Observer<RecipeServingSizes> onRecipeServingSizeChange = recipe -> {
        if (recipe != null) {
            recipeDetailStepAdapter.setDataList(recipe.getTranslationId(), recipe.getTopImageUrl(), recipe.getSteps());
        }
    };

    /**
     * Requires the host to be RecipeDetailActivity, because the cast throws otherwise.
     */
    private void loadRecipeTextFragment(View v) {
        ((RecipeDetailActivity) getActivity()).refreshSteps();
    }

    /**
     * recyclerView listener for remove play view if not visible currently.
     */
    private void initRecyclerViewListener() {
        rvRecipeStep.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Kept as fields of the listener and overwritten on every scroll event.
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Does nothing unless the manager reports a play position of 0 or more.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // 如果player目前播放的和当前rv的fragment关联就停止播放
                    if (GSYVideoManager.instance().getPlayTag().equals(recipeDetailStepAdapter.getTagByPosition(position))) {
                        // Example: rows 3 to 6 are visible and the video at row 1 is playing, so
                        // it is released. In full screen it keeps playing. notifyItemChanged
                        // rebinds row 1 so it no longer shows the player.
                        if ((position < firstVisibleItem || position > lastVisibleItem) && !GSYVideoManager.isFullState(getActivity())) {
                            GSYVideoManager.releaseAllVideos();
                            recipeDetailStepAdapter.notifyItemChanged(position);
                        }
                    }
                }
            }
        });

    }

    /**
     * called when click back.
     *
     * @return true if view is full screen, false if in non-full screen mode.
     */
    public boolean onBackPressed() {
        return GSYVideoManager.backFromWindowFull(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player whenever this fragment pauses, so audio does not continue
        // behind other screens.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the shared player together with the fragment.
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releaseAllVideos is global, so it stops any video managed by GSYVideoManager, not only
        // this list's.
        GSYVideoManager.releaseAllVideos();
        // Detaches the presenter that initDagger injected. It must be non-null here, so injection
        // has to have succeeded.
        authorizationPresenter.detachView();
    }
}
