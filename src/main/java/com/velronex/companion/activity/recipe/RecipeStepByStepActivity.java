/*
 * Shows a recipe's steps one page at a time in a ViewPager2, with one extra end-of-recipe page,
 * along with a collapsible list of step titles, a progress bar and a header showing the current
 * index. initData reads the recipe and its steps from the Intent extras, then builds the titles
 * and wires up the progress bar, title list and pager, so the views bound in initView and
 * initTitleListener must already exist by then. Selecting a page keeps the header, progress bar,
 * title selection and the completed flag in step, and leaving the screen returns completed to the
 * caller. The favourite button updates the screen at once and rolls back if the request reports
 * failure, and a tutorial overlay appears until it is dismissed once.
 */
package com.velronex.companion.activity.recipe;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.constants.RecipeKeys;

import app.adapter2.StepListAdapter;
import app.adapter2.StepTitleAdapter;

import app.auth.UserSession;

import app.bars.SystemBarController;

import app.recipe.ui2.RecipeDisplayUtils;

import app.recipe2.FavouriteActions;

import app.recipe3.FavouriteRecipeManager;

import app.util.JsonUtils;
import app.util.PreferenceUtils;

import app.util2.CookingModeMapper;
import app.util2.CollectionUtils;

import sso.SsoLoginPresenter;

import device.ComponentInjector;

import component.ActivityComponent;
import component.ActivityModule;

import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.RecipeServingSizes;
import com.velronex.companion.entity.StepTitleEntity;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.tutorial.StepByStepTutorialView;
import com.dalrodor.library.common.widget.text.CommonTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Recipe step by step activity.
 */
public class RecipeStepByStepActivity extends BaseActivity {

    // UI
    public ImageView leftButton;
    public CommonTextView centerTitle;
    public ImageView arrowImage;
    public RecyclerView titleRecyclerView;
    public ViewPager2 viewPager;
    public ProgressBar progressBar;
    public View divider;

    // Data
    public RecipeViewModel recipeViewModel;
    public List<RecipeServingSizes.Steps> steps; // recipe steps
    /**
     * The last index of this list marks the end page, so it always has steps.size() + 1 entries.
     */
    public List<RecipeServingSizes.Steps> stepsWithEnd; // steps + end-of-recipe

    // Adapters & Managers
    public StepListAdapter stepByStepAdapter;
    public StepTitleAdapter titleAdapter;
    public LinearLayoutManager titleLayoutManager;
    public List<StepTitleEntity> stepTitles;
    public StepByStepTutorialView tutorialView;

    /**
     * Used only by the favourite button, to redirect when there is no valid user.
     */
    public SsoLoginPresenter loginHelper;

    // State
    public String recipeName;
    public String recipeSource;
    public boolean isPrivate;
    /**
     * True only while the end page is selected, and it is the value finishWithResult sends back.
     */
    public boolean completed;

    @Override
    public int getLayout() {
        return R.layout.activity_recipe_step_by_step;
    }

    private void injectComponent() {
        // Passed as the injector callback in initDagger, and its only action is to dismiss the
        // login dialog.
        activityComponent.getCompanionDialogManager().dismissLoginDialog();
    }

    private void onTutorialDismissed(View v) {
        // Storing false under the tutorial key makes both showTutorial and setImmersiveBar skip
        // the overlay and full screen on later launches; the current window then leaves full
        // screen and drops the overlay.
        PreferenceUtils.put(
                CompanionApplication.getAppContext(),
                "tutorial_step_by_step_mode",
                false
        );
        immersiveBackgroundSettings.setFullscreen(false);
        immersiveBackgroundSettings.refreshBars();
        ((ViewGroup) getWindow().getDecorView()).removeView(tutorialView);
    }

    @Override
    public void initDagger() {
        super.initDagger();
        ComponentInjector injector = () -> injectComponent();
        ActivityComponent.builder()
                .activityModule(new ActivityModule(injector))
                .appModule(activityComponent)
                .build().injectRecipeStepByStep(this);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, steps stays null and the pager and title list get no adapters.
        if (bundle == null) return;

        recipeViewModel = JsonUtils.fromJson2(bundle.getString(RecipeKeys.entityKey), RecipeViewModel.class);
        recipeName = recipeViewModel.getName();
        recipeSource = bundle.getString(RecipeKeys.imgKey);
        // Only the exact status "private-publish" counts as private; TextUtils.equals also accepts
        // a null status and returns false.
        isPrivate = TextUtils.equals(recipeViewModel.getStatus(), "private-publish");

        // The titles must be built before initStepViews, because initTitleAdapter hands stepTitles
        // to its adapter.
        steps = JsonUtils.fromJsonType(bundle.getString(RecipeKeys.stepsKey), new TypeToken<List<RecipeServingSizes.Steps>>() {}.getType());
        buildStepTitles();
        initStepViews();

        // The observer is tied to this activity's lifecycle, and stepByStepAdapter, which
        // onFavouritesChanged uses, already exists by this point.
        FavouriteRecipeManager.getInstance().getFavouriteIds().observe(this, this::onFavouritesChanged);
    }

    public final void buildStepTitles() {
        stepTitles = new ArrayList<>(steps.size());
        for (int i = 0; i < steps.size(); i++) {
            RecipeServingSizes.Steps step = steps.get(i);
            // Labels are 1-based, so the third step gets "3:"; the flag is true only for the first
            // entry, which matches the pager starting on page 0.
            stepTitles.add(new StepTitleEntity(buildStepTitle(step), (i + 1) + ":", i == 0));
        }
    }

    @Override
    public void initTitleListener() {
        leftButton = findViewById(R.id.activity_recipe_step_by_step_img_left_btn);
        centerTitle = findViewById(R.id.activity_recipe_step_by_step_tv_center_title);
        arrowImage = findViewById(R.id.activity_recipe_step_by_step_img_arrow);

        leftButton.setOnClickListener(this::onBackClick);
        centerTitle.setOnClickListener(this::toggleTitleList);
        arrowImage.setOnClickListener(this::toggleTitleList);
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.activity_recipe_step_by_step_viewPager);
        titleRecyclerView = findViewById(R.id.activity_recipe_step_by_step_title_recyclerView);
        // With no item animator, selection changes in the title list redraw without change
        // animations.
        titleRecyclerView.setItemAnimator(null);
        progressBar = findViewById(R.id.activity_recipe_step_by_step_progress_bar);
        divider = findViewById(R.id.activity_recipe_step_by_step_divider);

        showTutorial();
    }

    public final void showTutorial() {
        // The default of true means the overlay shows until onTutorialDismissed stores false.
        boolean shouldShow = (Boolean) PreferenceUtils.get(
                CompanionApplication.getAppContext(),
                "tutorial_step_by_step_mode",
                true
        );

        if (!shouldShow) {
            return;
        }
        // The overlay is added straight to the decor view, so it covers the whole window,
        // including the header.
        tutorialView = new StepByStepTutorialView(this, this::onTutorialDismissed);
        ((ViewGroup) getWindow().getDecorView()).addView(tutorialView);
    }

    public final void initStepViews() {
        initProgress();
        initTitleAdapter();
        initViewPager();
    }

    public final void initProgress() {
        // Progress starts at step 1 of steps.size(), so with 4 steps the bar is a quarter full;
        // the end page is not counted.
        progressBar.setProgress(1);
        progressBar.setMax(steps.size());
    }

    public final void initTitleAdapter() {
        // The header starts at index 1 out of the real step count, so the extra end page is
        // excluded.
        centerTitle.setText(String.format(getString(R.string.step_by_step_title_index), 1, steps.size()));

        titleAdapter = new StepTitleAdapter(this, stepTitles, this::onTitleSelected);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.lib_res_anim_list_fall_down);
        titleLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        titleRecyclerView.setLayoutManager(titleLayoutManager);
        titleRecyclerView.setLayoutAnimation(controller);
        titleRecyclerView.setAdapter(titleAdapter);
    }

    public final String buildStepTitle(RecipeServingSizes.Steps step) {
        String stepName = step.getName();
        // A description longer than 80 characters keeps its first 80 plus "...", so a
        // 100-character text becomes 83 characters.
        String stepDes = step.getDescription().length() > 80
                ? step.getDescription().substring(0, 80) + "..."
                : step.getDescription();
        RecipeServingSizes.DeviceSetting setting = step.getDeviceSetting();
        String cleaningMode = CookingModeMapper.getCleaningModeLabel(
                this,
                setting,
                RecipeDisplayUtils.getDeviceModeName(setting)
        );

        // Fallback order is the step name, then the shortened description, then the cleaning-mode
        // label, and otherwise an empty string.
        if (TextUtils.isEmpty(stepName)) {
            if (TextUtils.isEmpty(stepDes)) {
                stepName = TextUtils.isEmpty(cleaningMode) ? "" : cleaningMode;
            } else {
                stepName = stepDes;
            }
        }
        return stepName;
    }

    public final void toggleTitleList(View v){
        // The selected state of centerTitle is the only record of whether the list is open, so
        // setTitleExpanded must keep it matched to the list's visibility. The back button stays
        // hidden while the list is open.
        boolean toShow = !centerTitle.isSelected();
        titleRecyclerView.setVisibility(toShow? View.VISIBLE: View.GONE);
        divider.setVisibility(toShow? View.VISIBLE: View.GONE);
        leftButton.setVisibility(toShow? View.GONE: View.VISIBLE);
        setTitleExpanded(toShow);
    }

    /**
     * Set up the ViewPager2 for page turning, with an extra end-of-recipe page.
     */
    public final void initViewPager() {
        // The copy keeps steps limited to the real steps, which the header and progress bar count.
        stepsWithEnd = new ArrayList<>(steps);
        RecipeServingSizes.Steps endStep = new RecipeServingSizes.Steps();
        // The end page's step number equals the real step count, so 4 steps give 4.
        endStep.setStep(steps.size());
        endStep.setName(getString(R.string.step_by_step_interval));
        endStep.setDescription(getString(R.string.step_by_step_end_of_recipes_description));
        stepsWithEnd.add(endStep);

        stepByStepAdapter =
                new StepListAdapter(
                    this,
                    isPrivate,
                    stepsWithEnd,
                    recipeName,
                    recipeSource,
                    recipeViewModel.getIsFavourite(),
                    this::onBackClick,
                    favouriteClickListener);

        viewPager.setAdapter(stepByStepAdapter);
        // Keeps one neighbouring page on each side built off-screen.
        viewPager.setOffscreenPageLimit(1);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // With 4 steps, page 4 is the end page: it shows the end text, clears the title
                // selection and leaves the progress bar at its last value. Page 2 sets the header
                // to index 3 of 4 and the progress to 3.
                boolean isEnd = position == stepsWithEnd.size() - 1;
                if (isEnd) {
                    completed = true;
                    centerTitle.setText(getString(R.string.step_by_step_end_of_recipes));
                    titleAdapter.clearSelection();
                } else {
                    completed = false;
                    centerTitle.setText(String.format(
                            getString(R.string.step_by_step_title_index),
                            position + 1,
                            steps.size()));
                    updateProgress(position + 1);
                    titleAdapter.select(position);
                }
            }
        });

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // When a video is playing under the "BaseViewHolder" tag and the newly selected
                // page is not its play position, all videos are released, so playback stops once
                // its page is left.
                super.onPageSelected(position);
                int playPosition = GSYVideoManager.instance().getPlayPosition();
                if (playPosition >= 0 &&
                        GSYVideoManager.instance().getPlayTag().equals("BaseViewHolder")
                ) {
                    if (position != playPosition) {
                        GSYVideoManager.releaseAllVideos();
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back press reports the result instead of taking the default back behaviour.
        finishWithResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the keep-screen-on flag that setImmersiveBar added.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public final void onBackClick(View view) {
        finishWithResult();
    }

    public final void onFavouritesChanged(List<Long> favouriteIds) {
        // The recipe counts as a favourite when any id equals its translation id, and an empty
        // list gives false. The adapter and the model are both updated so the next click toggles
        // from the right state.
        boolean isFav = CollectionUtils.anyMatch(favouriteIds, this::isCurrentRecipe);
        stepByStepAdapter.setFavorite(isFav);
        recipeViewModel.setIsFavourite(isFav);
    }

    /**
     * Jumps to the selected step and collapses the title list.
     *
     * @param position the position
     */
    private void onTitleSelected(
            int position,
            StepTitleEntity entity) {
        // Changing the page runs the page callbacks, which update the header, progress bar and
        // selection. The click then goes through toggleTitleList, which finds the list open and
        // closes it.
        viewPager.setCurrentItem(position);
        // Simulate a title click to collapse the list
        centerTitle.performClick();
    }

    // Process favorites
    public final View.OnClickListener favouriteClickListener =
            new View.OnClickListener() {
                // Used after a removal: a false result marks the recipe as a favourite again.
                private void restoreFavourite(boolean result) {
                    if (!result) {
                        FavouriteRecipeManager.getInstance().setFavourite(recipeViewModel, true);
                        stepByStepAdapter.setFavorite(true);
                    }
                }
                // Used after an addition: a false result clears the favourite again.
                private void revertFavourite(boolean result) {
                    if (!result) {
                        FavouriteRecipeManager.getInstance().setFavourite(recipeViewModel, false);
                        stepByStepAdapter.setFavorite(false);
                    }
                }

                @Override
                public void onClick(View v) {
                    // Without a valid user, nothing is toggled and loginHelper navigates using the
                    // recipe source.
                    if (!UserSession.getInstance().hasValidUser()) {
                        loginHelper.navigateHome(recipeSource);
                        return;
                    }

                    // The manager and the button change before the request is sent, and the
                    // callback undoes both if the result is false.
                    if (recipeViewModel.getIsFavourite()) {
                        FavouriteRecipeManager.getInstance().setFavourite(recipeViewModel, false);
                        stepByStepAdapter.setFavorite(false);
                        FavouriteActions.removeFavourite(
                                recipeViewModel,
                                this::restoreFavourite);
                    } else {
                        FavouriteRecipeManager.getInstance().setFavourite(recipeViewModel, true);
                        stepByStepAdapter.setFavorite(true);
                        FavouriteActions.addFavourite(
                                recipeViewModel,
                                this::revertFavourite);
                    }
                }
            };

    /**
     * Returns to the caller whether the end of the recipe was reached and closes the screen.
     */
    public final void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra(
                "key_recipe_step_by_step_completed",
                completed);
        // The result code is always RESULT_OK, so callers must read the completed extra to learn
        // whether the end page was reached.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Update the currently selected step to refresh the progress bar
     *
     * @param progress currently selected step
     */
    public final void updateProgress(int progress) {
        progressBar.setProgress(progress);
    }

    private boolean isCurrentRecipe(Long translation_id) {
        // Long.equals compares values, so matching ids in separate boxed objects still count as
        // equal.
        return recipeViewModel.getTranslationId().equals(translation_id);
    }

    @Override
    public void setImmersiveBar() {
        // Keeps the screen on while this activity is showing; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        immersiveBackgroundSettings = new SystemBarController(this);
        immersiveBackgroundSettings.setBackgroundColor(getStatusBarColor());
        boolean shouldShow = (Boolean) PreferenceUtils.get(
                CompanionApplication.getAppContext(),
                "tutorial_step_by_step_mode",
                true
        );
        // Uses the same preference key as showTutorial, so the window is full screen exactly when
        // the overlay is about to show.
        immersiveBackgroundSettings.setFullscreen(shouldShow);
        immersiveBackgroundSettings.applyBars();
    }

    public final void setTitleExpanded(boolean expand) {
        centerTitle.setSelected(expand);

        arrowImage.setImageResource(expand? R.drawable.lib_res_svg_arrow_grey_up : R.drawable.lib_res_svg_arrow_grey_down);

        if (expand) {
            // Scroll the list so that the selected step title is in view
            RecyclerView.LayoutManager layoutManager = titleRecyclerView.getLayoutManager();
            // Targets the row above the selected one, with a minimum of 0. If that row is laid
            // out, the selected row scrolls to half that row's height from the top, so part of the
            // previous title stays visible. For example, selected 5 with a 120-pixel row scrolls
            // row 5 to offset 60, while selected 0 uses offset 0. If the row is not laid out, no
            // scroll happens.
            int targetPosition = Math.max(titleAdapter.getSelectedPosition() - 1, 0);
            View view = layoutManager.findViewByPosition(targetPosition);
            if (view != null) {
                int latterPosition = titleAdapter.getSelectedPosition();
                int offset = titleAdapter.getSelectedPosition() == 0 ? 0 : view.getHeight() / 2;
                titleLayoutManager.scrollToPositionWithOffset(latterPosition, offset);
            }
        }
    }

}
