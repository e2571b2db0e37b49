/*
 * Shows one recipe's detail screen. getLayout reads the launch extras, builds the recipe model,
 * creates the binding and subscribes to RecipeDetailViewModelV2's LiveData. initView needs all of
 * that in place, because it builds the pager and tabs on the binding and starts the detail
 * request. Each observer copies incoming detail, serving-size, favourite and review data into the
 * bound views and keeps detailViewModel and recipeViewModel in step. User actions run through
 * RecipeApi, FavouriteActions and RecipeExecutor. Outcomes go back to the caller either through
 * setResult or through the shared LiveDataCache, depending on whether a list position was passed
 * in.
 */
package com.velronex.companion.activity.recipe;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.util.Pair;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.Subscribe;

import app.constants.RecipeKeys;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.home.DevicePairedListActivity;
import com.velronex.companion.activity.onboarding.PrivacyPolicyConsentActivity;
import com.velronex.companion.activity.settings.favourites.FavouriteActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.ExtraInfoEntity;
import com.velronex.companion.entity.ImageEntity;
import com.velronex.companion.entity.RecipeDetailBaseInfo;
import com.velronex.companion.entity.RecipeDetailEntity;
import com.velronex.companion.entity.RecipeReviewEntity;
import com.velronex.companion.entity.RecipeServingSizes;
import com.velronex.companion.entity.ReviewEntity;
import com.velronex.companion.entity.ReviewInfo;
import com.velronex.companion.entity.ReviewMeEntity;
import com.velronex.companion.model.RecipeDetailViewModel;
import com.velronex.companion.model.RecipeDetailViewModelV2;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.entity.ImageInfo;
import com.velronex.companion.net.entity.RecipeTabInfo;
import com.velronex.companion.net.entity.UserEntity;
import com.velronex.companion.net.entity.WatermarkInfo;
import com.velronex.companion.grpc.GrpcClient;
import com.velronex.grpc.status.server.Device;

import app.recipedetail.RecipeDetailIngredientFragment;
import app.recipedetail.RecipeDetailFragment;

import app.databinding.RecipeDetailBindingImpl;

import app.recipe.LocalizedRecipeText;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.dialog.DeviceConfirmDialog;
import app.dialog.RatingDialog;
import app.dialog.ServingSizeDialog;
import app.dialog.DeviceOpenRecipeDialog;

import app.util.CountdownTimerBuilder;
import network.NetworkUtils;
import app.util.PreferenceUtils;
import app.util.JsonUtils;
import app.util.DensityUtils;

import org.greenrobot.eventbus.ThreadMode;

import app.auth.UserSession;
import app.auth.RecipeApi;

import sso.SsoLoginPresenter;
import device.DeviceCallback;

import app.ui.RecipeDetailPagerAdapter;
import app.ui.ServingSizeAdapter;

import app.recipe3.FavouriteRecipeManager;
import app.recipe3.LiveDataCache;

import app.util2.RxViewUtils;
import app.util2.BindingAdapters;
import app.util2.CollectionUtils;
import app.util2.DeviceInfo;
import app.util2.ImageLoader;

import app.recipe.ui2.RecipeDisplayUtils;

import app.config.RecipeExecutor;

import http.ResponseCallback;

import app.recipe2.FavouriteActions;

import event.DeviceStatusEvent;

import launcher.ActivityLauncher;
import launcher.ActivityStateListener;

import component.ActivityModule;
import component.ActivityComponent;

import app.event.ResultEvent;

/**
 * Acts as the favourite checkbox's change listener; onCheckedChanged handles both real taps and
 * the menu action in onFavouriteClick.
 */
public class RecipeDetailActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Starts at three pages and becomes four once addStepByStepTab appends its tab. The tab loop,
     * the pager's offscreen limit and scrollToLastTab all read it.
     */
    private int tabCount = 3;
    /**
     * Set only by addStepByStepTab; the tab-strip scroll listener hides the guidance only once
     * this is true.
     */
    private boolean tabAdded;
    private RecipeDetailViewModel detailViewModel;

    private ServingSizeDialog servingSizeDialog;

    /**
     * Launches the step-by-step, privacy-consent and share-chooser intents and routes each result
     * to the callback given at launch.
     */
    private ActivityLauncher eventHandler = new ActivityLauncher(this);
    /**
     * True once the signed-in user's own review is known to exist. loadReviewMe sets it from the
     * server and onReviewSubmitted sets it after a post. It chooses between the already-rated
     * toast and the rating dialog, gates the review entrance, and picks the success message.
     */
    private final AtomicBoolean ratingSubmitted = new AtomicBoolean(false);
    /**
     * Guards the in-app review request so it is made at most once per activity instance.
     */
    private boolean ratingPromptShown;

    private RecipeViewModel recipeViewModel;
    /**
     * Read from the extra under servingSizeKey and passed as the last argument of the detail
     * request.
     */
    private Long initialId;
    private int sourceType;
    /**
     * Caller's list position, or INVALID_ID when none was given. It decides whether favourite and
     * rating results go through setResult or through LiveDataCache.
     */
    private int returnSource = RecipeKeys.INVALID_ID;

    private RecipeDetailPagerAdapter pagerAdapter;

    /**
     * Last image delivered by the view model. While it is null, dialogs and the step-by-step
     * screen fall back to recipeViewModel's thumbnail URL.
     */
    private ImageEntity recipeImage = null;
    private final ActivityStateListener stateListener = new ActivityStateListener(this);

    private DeviceOpenRecipeDialog popupDialog;
    private DeviceConfirmDialog pairingDialog;
    public SsoLoginPresenter device;
    /**
     * Non-null only while a device countdown is running. deviceStatus, dismissPendingDialogs and
     * onDestroy cancel it and set it back to null.
     */
    private CountdownTimerBuilder countdownTimer;
    private RecipeDetailBindingImpl binding;
    /**
     * Refreshed on every device status response and shown in the disconnect toast for error code
     * 80014.
     */
    private String connectedDeviceId;
    private RecipeDetailViewModelV2 detailViewModelV2;
    private Bundle intentExtras;
    /**
     * Filled by loadLanguage and compared with the language the launch extras or device report.
     */
    private String language;

    /**
     * The order matters. The pager adapter must exist before setupTabs asks it for tab views, and
     * the detail request starts only after the tabs exist, so onRecipeDetail can append a fourth
     * tab after them.
     */
    @Override
    public void initView() {
        setupPager();

        setupTabs();

        initFavourite();

        applyTypeface();

        // Sets the review label to a count of zero until review info arrives.
        setReviewCount(0);

        loadRecipeDetail();

        // Shows the cast control only for launches not of firstType whose device types contain
        // "MC3.0"; otherwise its visibility is left as it is.
        setReviewGuidanceVisible(sourceType != RecipeKeys.firstType
                && BindingAdapters.listContains("MC3.0", detailViewModel.getDeviceTypes()));

        setupWindowInsetsListener();
    }

    /**
     * Sets the checkbox from the favourite cache before attaching the listener. The isPressed
     * filter in onCheckedChanged also ignores such programmatic changes.
     */
    private void initFavourite() {
        refreshFavouriteState();
        RxViewUtils.setOnCheckedChange(binding.favouriteCheckBox, this);
    }

    /**
     * Returns 0 on every path, because initViewModels sets the content view itself through
     * DataBindingUtil. With no extras it returns before anything is bound.
     */
    @Override
    public int getLayout() {
        intentExtras = getIntent().getExtras();
        if (intentExtras == null) {
            return 0;
        }
        initialId = intentExtras.getLong(RecipeKeys.servingSizeKey, RecipeKeys.zeroLongId);
        sourceType = intentExtras.getInt(RecipeKeys.sourceKey, RecipeKeys.defaultValue);
        // Keeps INVALID_ID when the caller passed no list position.
        returnSource = intentExtras.getInt(RecipeKeys.listPositionKey, returnSource);
        // For the default and fourthType sources the whole recipe model arrives as JSON under
        // entityKey; any other source sends separate id, translation, status, watermark and image
        // extras.
        initViewModels(intentExtras, sourceType == RecipeKeys.defaultValue || sourceType == RecipeKeys.fourthType);
        // Must follow initViewModels, which is where the binding is created.
        binding.setLifecycleOwner(this);
        RxViewUtils.setOnClick(binding.arrowIcon, this::showServingSizes);
        RxViewUtils.setOnClick(binding.bottomIcon, this::onCastClick);
        RxViewUtils.setOnClick(binding.topIcon, this::onShareClick);
        RxViewUtils.setOnClick(binding.interceptLayout, this::onRatingClick);
        RxViewUtils.setOnClick(binding.playIcon, this::onFavouriteMenuClick);
        // These two views get plain click listeners, while the others are wired through
        // RxViewUtils.
        binding.stepsLayout.setOnClickListener(this::onIngredientsClick);
        binding.bottomShadowLayout.setOnClickListener(this::onStepByStepClick);
        RxViewUtils.setOnClick(binding.labelThreeText, this::onReviewsTabClick);
        RxViewUtils.setOnClick(binding.headerLayout, this::onEntranceClick);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Created here so the observers below, and loadRecipeDetail in initView, have the view
        // model available.
        detailViewModelV2 = new ViewModelProvider(this).get(RecipeDetailViewModelV2.class);
        // A null recipe id is sent as 0.
        loadReviewMe(recipeViewModel.getId() == null ? 0 : recipeViewModel.getId());
        detailViewModelV2.getDetailImageLiveData().observe(this, this::loadRecipeImage);
        detailViewModelV2.getRecipeDetailBaseInfoLiveData().observe(this, this::onRecipeDetail);
        detailViewModelV2.getServingSizeLiveData().observe(this, this::updateServingSizes);
        // Remote detail overwrites the header fields that the base-info observer filled, including
        // rating, durations and author.
        detailViewModelV2.getRemoteRecipeBaseInfoLiveData().observe(this, recipeDetail -> onRemoteDetail(recipeDetail));
        detailViewModelV2.getFavouriteLiveData().observe(this, this::onFavouritesChanged);
        detailViewModelV2.getRecipeDetailRequestStatusLiveData().observe(this, this::showNoRecord);
        detailViewModelV2.getReviewInfoLiveData().observe(this, this::onReviewInfoChanged);
        detailViewModelV2.getDeleteReviewLiveData().observe(this, this::onReviewDeleted);
        // Registers for login changes only when no user is signed in at this point.
        observeRemoteState();
        return 0;
    }

    /**
     * Builds the activity component with a module whose DeviceCallback is stopScanning, then
     * injects this activity.
     */
    @Override
    public void initDagger() {
        super.initDagger();
        ActivityComponent.builder()
                .activityModule(new ActivityModule((DeviceCallback) this::stopScanning))
                .appModule(activityComponent)
                .build()
                .injectRecipeDetail(this);
    }

    @Override
    public boolean extendParentStatus() {
        return false;
    }

    public void setupWindowInsetsListener() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.coordinatorLayout, this::onApplyWindowInsets);
    }

    /**
     * Passes the keyboard's visibility and its bottom inset to an open review dialog so it can
     * adjust its rating layout. The insets are returned unchanged, so other listeners still see
     * them.
     */
    private WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        boolean keyboard = insets.isVisible(WindowInsetsCompat.Type.ime());
        int bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        if (activityComponent.getCompanionDialogManager().getReviewDialog() != null) {
            activityComponent.getCompanionDialogManager().getReviewDialog().setRatingState(keyboard, bottom);
        }
        return insets;
    }

    private void applyTypeface() {
        Typeface quicksandTypeface = Typeface.createFromAsset(getAssets(), "Quicksand-Medium.ttf");
        binding.labelOneText.setTypeface(quicksandTypeface);
    }


    /**
     * A "private-publish" status hides the favourite, share and rating controls and shows
     * captionText instead. Any other status does the reverse.
     */
    public void updateActionVisibility() {
        binding.favouriteCheckBox.setVisibility(TextUtils.equals(detailViewModel.getStatus(), "private-publish") ? View.GONE : View.VISIBLE);
        binding.topIcon.setVisibility(TextUtils.equals(detailViewModel.getStatus(), "private-publish") ? View.GONE : View.VISIBLE);
        binding.interceptLayout.setVisibility(TextUtils.equals(detailViewModel.getStatus(), "private-publish") ? View.GONE : View.VISIBLE);
        binding.captionText.setVisibility(TextUtils.equals(detailViewModel.getStatus(), "private-publish") ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds recipeViewModel from the extras, copies it into detailViewModel, and only then
     * creates the binding and hands it detailViewModel, so the first bind sees the launch data.
     */
    private void initViewModels(Bundle bundle, boolean fromSerialized) {
        detailViewModel = new ViewModelProvider(this).get(RecipeDetailViewModel.class);

        if (fromSerialized) {
            recipeViewModel = JsonUtils.fromJson2(bundle.getString(RecipeKeys.entityKey), RecipeViewModel.class);
        } else {
            recipeViewModel = new RecipeViewModel();
            // Missing extras fall back to invalidLongId for the id and defaultId for the
            // translation.
            recipeViewModel.setId(bundle.getLong(RecipeKeys.recipeIdKey, RecipeKeys.invalidLongId));
            recipeViewModel.setTranslationId(bundle.getLong(RecipeKeys.translationIdKey, RecipeKeys.defaultId));
            recipeViewModel.setStatus(bundle.getString(RecipeKeys.typeKey));
            // Watermark and thumbnail are set only when their keys exist; otherwise they stay
            // unset on the new model.
            if (bundle.containsKey(RecipeKeys.watermarkKey)) {
                recipeViewModel.setCopyrightWatermark(new WatermarkInfo(bundle.getString(RecipeKeys.watermarkKey, "")));
            }
            if (bundle.containsKey(RecipeKeys.imgKey)) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setLandscape(bundle.getString(RecipeKeys.imgKey, ""));
                recipeViewModel.setThumbnail(imageInfo);
            }
        }

        detailViewModel.fromModel(recipeViewModel);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recipe_detail);
        // Hands detailViewModel to the binding as a layout variable by its generated id.
        binding.setVariable(30, detailViewModel);

        updateActionVisibility();
    }

    /**
     * Adds one tab per page, each tagged with its index, and hooks up the scroll listener and the
     * selection listener.
     */
    private void setupTabs() {
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tabItem = binding.tabLayout.newTab();
            tabItem.setCustomView(pagerAdapter.createTabView(this, i))
                    .setTag(i);
            binding.tabLayout.addTab(tabItem, i);

        }

        // Hides the review guidance once the tab strip has been scrolled to its end.
        binding.tabLayout.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            // Zero means not measured yet. The width is read on the first scroll event and then
            // cached for the listener's lifetime.
            private int tabTotalWidth;
            private final int displayWidth = DensityUtils.getScreenWidth(RecipeDetailActivity.this);
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (tabTotalWidth == 0) {
                    tabTotalWidth = binding.tabLayout.getTabTotalWidth();
                }
                // When every tab fits on screen the strip cannot scroll, so nothing is hidden.
                if (tabTotalWidth <= displayWidth) {
                    return;
                }

                // Fraction of the overflow not yet scrolled. Example: tabs 1500 px wide on a 1080
                // px screen give an overflow of 420. A scrollX of 210 gives 0.5, and a scrollX of
                // 420 gives exactly 0.0, the only value that hides the guidance.
                float alpha = 1.0F - (float) scrollX / Math.abs(tabTotalWidth - displayWidth);
                if (alpha == 0.0F && tabAdded) {
                    binding.shareIcon.setAlpha(alpha);
                    hideReviewGuidance();
                }
            }
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any page other than the first gets the "no ingredients" tag. On the first page
                // the tag depends on whether the ingredient list is empty, and it is left
                // unchanged while the fragment is not added or has no adapter.
                if (tab.getPosition() != 0) {
                    binding.topShadowLayout.setTag("recipe_add_shopping_list_no_ingredients_behavior_tag");
                } else {
                    if (pagerAdapter.getCount() > 0) {
                        if (pagerAdapter.getItem(0) instanceof RecipeDetailIngredientFragment) {
                            RecipeDetailIngredientFragment ingredientFragment = (RecipeDetailIngredientFragment) pagerAdapter.getItem(0);
                            if (ingredientFragment.isAdded() && ingredientFragment.getAdapter() != null) {
                                binding.topShadowLayout.setTag(ingredientFragment.getAdapter().isEmpty() ?
                                        "recipe_add_shopping_list_empty_ingredients_behavior_tag" : "");
                            }
                        }
                    }

                }

                if (tab.getPosition() != 1) {
                    ((CoordinatorLayout.LayoutParams) binding.bottomShadowLayout.getLayoutParams()).getBehavior();
                    binding.servingsLayout.setTag("recipe_step_by_step_no_steps_behavior_tag");
                } else {
                    // A null serving size counts as having no steps.
                    RecipeServingSizes recipeServingSizes = detailViewModelV2.getServingSizeLiveData().getValue();
                    binding.servingsLayout.setTag(recipeServingSizes == null ||
                            recipeServingSizes.getSteps().isEmpty() ? "recipe_step_by_step_empty_ingredients_behavior_tag" : "");

                }

                // Index 3 is the tab appended by addStepByStepTab; opening it hides the review
                // guidance.
                if (tab.getPosition() == 3) {
                    hideReviewGuidance();
                }

                // setCurrentItem triggers onPageSelected, which selects this same tab again.
                // TabLayout reports that as a reselection, and onTabReselected does nothing, so
                // there is no loop.
                onTabChanged(tab.getPosition());
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The adapter is built from the launch extras. Page changes select the matching tab, so
     * swiping and tapping stay in sync.
     */
    private void setupPager() {
        pagerAdapter = new RecipeDetailPagerAdapter(getSupportFragmentManager(), intentExtras);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.getTabAt(position).select();
            }
        });
        // Keeps every page alive: with three pages the limit is 2, and addStepByStepTab raises it
        // to 3.
        binding.viewPager.setOffscreenPageLimit(tabCount - 1);
    }

    /**
     * Without a network connection, it posts the error dialog 100 ms later and never sends a
     * request; confirming that dialog finishes the activity.
     */
    private void loadRecipeDetail() {
        if (!NetworkUtils.isConnected(CompanionApplication.getAppContext())) {
            binding.contentView.postDelayed(this::showNetworkError, 100);
            return;
        }

        loadLanguage();
        // A firstType launch must carry the same language as the device. A mismatch, or a missing
        // languageKey extra read as "", shows the language failure popup, which finishes the
        // activity.
        if ((sourceType == RecipeKeys.firstType) && !TextUtils.equals(language, intentExtras.getString(RecipeKeys.languageKey, ""))) {
            showLanguageFailed();
            return;
        }
        detailViewModelV2.getRecipeNotesAndDetail(sourceType, recipeViewModel.getId(), detailViewModel.getTranslationId(), initialId, detailViewModel.getStatus());
    }

    public void loadLanguage() {
        language = DeviceInfo.getLanguage();
    }

    /**
     * Translation id and status are stored first because addStepByStepTab checks the status and
     * refreshFavouriteState reads the translation id. The tab is added before applyStepByStepPage
     * may switch pages.
     */
    private void onRecipeDetail(RecipeDetailBaseInfo recipeDetailBaseInfo) {
        updateTranslation(recipeDetailBaseInfo);
        updateStatus(recipeDetailBaseInfo);
        addStepByStepTab();
        applyStepByStepPage();
        updateTabs(recipeDetailBaseInfo);
        refreshFavouriteState();
        BindingAdapters.setDeviceTypes(binding.detailLayout, recipeDetailBaseInfo.getDeviceTypes());
        binding.expandLayout.setTextContent(recipeDetailBaseInfo.description);
        binding.labelOneText.setText(RecipeDisplayUtils.formatCount(recipeDetailBaseInfo.totalRating));
        binding.ratingBar.setStar(recipeDetailBaseInfo.rating);
        BindingAdapters.loadWatermark(binding.backIcon, recipeDetailBaseInfo.copyrightWatermark.getImage());
    }

    /**
     * Keeps both view models on the same translation id; isSameTranslation compares against
     * recipeViewModel's copy.
     */
    private void updateTranslation(RecipeDetailBaseInfo recipeDetailBaseInfo) {
        detailViewModel.setPublishedDate(recipeDetailBaseInfo.getPublishedDate());
        detailViewModel.setTranslationId(recipeDetailBaseInfo.getTranslationId());
        recipeViewModel.setTranslationId(recipeDetailBaseInfo.getTranslationId());
    }

    private void updateStatus(RecipeDetailBaseInfo recipeDetailBaseInfo) {
        detailViewModel.setStatus(recipeDetailBaseInfo.getStatus());
        recipeViewModel.setStatus(recipeDetailBaseInfo.getStatus());
    }

    /**
     * Example: device types ["MC3.0"] with source "member" give hasIngredients and hasSteps true
     * and hasRecipeSteps false. deviceStepCount is true only for a firstType launch that carries a
     * valid step index.
     */
    private void updateTabs(RecipeDetailBaseInfo recipeDetailBaseInfo) {
        boolean hasIngredients = BindingAdapters.listContains("MC2.0", recipeDetailBaseInfo.getDeviceTypes())
                || BindingAdapters.listContains("MC3.0", recipeDetailBaseInfo.getDeviceTypes());
        boolean hasSteps = hasIngredients && "member".equals(recipeDetailBaseInfo.getSource());
        boolean hasRecipeSteps = BindingAdapters.listContains("MC1.1", recipeDetailBaseInfo.getDeviceTypes());
        boolean firstSource = intentExtras.getInt(RecipeKeys.sourceKey, RecipeKeys.defaultValue) == RecipeKeys.firstType;
        boolean stepClicked = intentExtras.getInt(RecipeKeys.stepIndexKey, RecipeKeys.invalidStepIndex) != RecipeKeys.invalidStepIndex;
        boolean deviceStepCount = firstSource && stepClicked;
        detailViewModelV2.getRecipeTabInfoLiveData().setValue(new RecipeTabInfo(deviceStepCount, hasSteps, hasRecipeSteps, hasRecipeSteps));
        binding.tabLayout.setStepsTabText(hasSteps);
        // A recipe listing "MC1.1" hides the bottom shadow layout and removes its
        // CoordinatorLayout behavior.
        if (hasRecipeSteps) {
            binding.bottomShadowLayout.setVisibility(View.GONE);
            ((CoordinatorLayout.LayoutParams) binding.bottomShadowLayout.getLayoutParams()).setBehavior(null);
        }
    }

    /**
     * Skips private recipes and any pager that already reports a recipe fragment. Otherwise the
     * tab count goes from three to four and the new tab takes index 3.
     */
    private void addStepByStepTab() {
        if (TextUtils.equals(detailViewModel.getStatus(), "private-publish") || pagerAdapter.containsRecipeFragment()) {
            return;
        }
        tabCount++;
        tabAdded = true;
        TabLayout.Tab tabItem = binding.tabLayout.newTab();
        tabItem.setCustomView(pagerAdapter.createTabView(this, tabCount - 1)).setTag(tabCount - 1);
        binding.tabLayout.addTab(tabItem, tabCount - 1);
        binding.labelThreeText.setVisibility(View.VISIBLE);
        pagerAdapter.addRecipeTab(intentExtras);
        binding.viewPager.setOffscreenPageLimit(tabCount - 1);

        // The guidance marker stays visible until hideReviewGuidance clears this preference, which
        // defaults to true.
        boolean needReviewGuide = (Boolean) PreferenceUtils.get(CompanionApplication.getAppContext(), "sp_recipe_detail_review_guidance_need", true);
        binding.shareIcon.setVisibility(needReviewGuide ? View.VISIBLE : View.GONE);

        // fifthType launches move to the last tab after 800 ms.
        if (sourceType == RecipeKeys.fifthType) {
            binding.tabLayout.postDelayed(this::scrollToLastTab, 800);
        }
    }

    /**
     * For a firstType launch with a valid step index, it opens page 1, collapses the app bar with
     * animation, and hands the step index to that page's fragment. It assumes page 1 is a
     * RecipeDetailFragment.
     */
    private void applyStepByStepPage() {
        if (sourceType == RecipeKeys.firstType) {
            int stepIndex = intentExtras.getInt(RecipeKeys.stepIndexKey, RecipeKeys.invalidStepIndex);
            if (stepIndex != RecipeKeys.invalidStepIndex) {
                binding.viewPager.setCurrentItem(1);
                binding.appBar.setExpanded(false, true);
                Bundle bundle = new Bundle();
                bundle.putInt(RecipeKeys.stepIndexKey, stepIndex);
                ((RecipeDetailFragment) pagerAdapter.getItem(1)).setFragmentArguments(bundle);
            }
        }
    }

    /**
     * Goes to the last page: index 3 once the fourth tab exists, index 2 before that.
     */
    private void scrollToLastTab() {
        binding.viewPager.setCurrentItem(tabCount - 1);
        binding.appBar.setExpanded(false, true);
    }

    /**
     * A null serving size hides the portion row and the step-by-step button. The button also stays
     * hidden when the tab info asks to hide step-by-step mode.
     */
    private void updateServingSizes(RecipeServingSizes recipeServingSizes) {
        binding.portionLayout.setVisibility(recipeServingSizes == null ? View.GONE : View.VISIBLE);
        RecipeTabInfo tabInfo = detailViewModelV2.getRecipeTabInfoLiveData().getValue();
        boolean isHideStepByStep = tabInfo != null && tabInfo.isHideStepByStepMode();
        binding.bottomShadowLayout.setVisibility(recipeServingSizes == null || isHideStepByStep ? View.GONE : View.VISIBLE);
        if (recipeServingSizes == null) {
            return;
        }
        Pair servingSizesPair = (Pair) detailViewModelV2.getRecipeServingSizesLiveData().getValue();
        // With one serving size or fewer there is nothing to choose, so the chooser arrow is
        // hidden.
        if (((List<?>) servingSizesPair.second).size() <= 1) {
            binding.arrowIcon.setVisibility(View.GONE);
        }
        // Only the page now showing gets its tag updated here; onTabSelected sets the tag when the
        // user moves to another page.
        if (binding.viewPager.getCurrentItem() == 0) {
            binding.topShadowLayout.setTag(recipeServingSizes.getIngredients().isEmpty() ?
                    "recipe_add_shopping_list_empty_ingredients_behavior_tag" : "");
        }

        if (binding.viewPager.getCurrentItem() == 1) {
            binding.servingsLayout.setTag(recipeServingSizes.getSteps().isEmpty() ?
                    "recipe_step_by_step_empty_ingredients_behavior_tag" : "");
        }

        // A null or empty unit becomes "". Example: amount 4 with unit "pcs" shows "4" and "PCS".
        String unit = recipeServingSizes.getServingUnit();
        if (TextUtils.isEmpty(unit)) {
            unit = "";
        }
        binding.noteText.setText(String.valueOf(recipeServingSizes.getAmount()));
        binding.emptyText.setText(unit.toUpperCase());
    }

    /**
     * The dialog and its adapter are built on first use from the serving-sizes pair as it is at
     * that moment. Later opens reuse them without reading the pair again.
     */
    private void showServingSizes(View view) {
        if (servingSizeDialog == null) {
            servingSizeDialog = new ServingSizeDialog(this);
            ServingSizeAdapter adapter = new ServingSizeAdapter(this);
            adapter.setSizes((Long) ((Pair) detailViewModelV2.getRecipeServingSizesLiveData().getValue()).first,
                    (List<RecipeServingSizes>) ((Pair) detailViewModelV2.getRecipeServingSizesLiveData().getValue()).second);
            adapter.setListener(this::onServingSizesSelected);
            servingSizeDialog.setAdapter(adapter);
        }
        servingSizeDialog.show();
    }

    /**
     * Shows the chosen size's durations, then sets the LiveData, which runs updateServingSizes for
     * the new amount and unit before the dialog closes.
     */
    private void onServingSizesSelected(int pos, RecipeServingSizes recipeServingSizes) {
        showServingTimes(recipeServingSizes);
        detailViewModelV2.getServingSizeLiveData().setValue(recipeServingSizes);
        servingSizeDialog.dismiss();
    }

    /**
     * Stores the image for later dialogs, falls back to the thumbnail URL when the image has none,
     * and loads nothing when both are empty. The view is passed only through a WeakReference.
     */
    private void loadRecipeImage(ImageEntity imageEntity) {
        recipeImage = imageEntity;
        String url = ImageLoader.getInstance().getImageUrl(imageEntity);
        if (TextUtils.isEmpty(url)) {
            url = ImageLoader.getInstance().getThumbnailUrl(recipeViewModel);
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageLoader.getInstance().load(new WeakReference<>(binding.contentView), url, R.drawable.lib_res_layer_list_placeholder_background);
    }

    private void onRemoteDetail(RecipeDetailEntity.RecipeDetail recipeDetail) {
        binding.containerFrame.setVisibility(RecipeDisplayUtils.getRecentPublishVisibility(recipeDetail.getPublishedDate(), recipeDetail.getStatus()));
        binding.ratingBar.setStar(recipeDetail.getRatingFloat());
        binding.labelOneText.setText(RecipeDisplayUtils.formatCount(recipeDetail.getTotalRating()));
        binding.footerText.setText(recipeDetail.getName());
        binding.ratingText.setText(RecipeDisplayUtils.formatDuration(recipeDetail.getPreparationDurationValue()));
        binding.difficultyText.setText(RecipeDisplayUtils.formatDuration(recipeDetail.getDurationValue()));
        binding.subtitleText.setText(recipeDetail.getComplexity());
        setReviewGuidanceVisible(BindingAdapters.listContains("MC3.0", recipeDetail.getDeviceTypes()));
        BindingAdapters.setSourceLabel(binding.tipText,recipeDetail.getSource(), recipeDetail.getStatus());
        // Author avatar and name come from the remote detail only when the launch model had
        // neither. A null remote author gives "".
        if (TextUtils.isEmpty(recipeViewModel.getAuthor().getAvatar()) &&
            TextUtils.isEmpty(recipeViewModel.getAuthor().getName())) {
            BindingAdapters.loadAvatar(binding.coverImage, recipeDetail.getAuthor() == null ?
                    "" : recipeDetail.getAuthor().getAvatar());
            BindingAdapters.setAuthorName(binding.titleText, recipeDetail.getAuthor() == null ?
                    "" : recipeDetail.getAuthor().getName(), recipeDetail.getSource());
        }
    }

    /**
     * Uses the same field mapping as onRemoteDetail: duration goes to difficultyText and
     * preparation duration to ratingText.
     */
    private void showServingTimes(RecipeServingSizes recipeServingSizes) {
        binding.difficultyText.setText(RecipeDisplayUtils.formatDuration(recipeServingSizes.getDuration()));
        binding.ratingText.setText(RecipeDisplayUtils.formatDuration(recipeServingSizes.getPreparationDuration()));
    }

    /**
     * Does nothing unless page 0 holds the ingredient fragment.
     */
    private void onIngredientsClick(View view) {
        Fragment fragment = pagerAdapter.getItem(0);
        if (fragment instanceof RecipeDetailIngredientFragment) {
            ((RecipeDetailIngredientFragment) fragment).onAddToShoppingListClick(view);
        }
    }

    /**
     * Needs a selected serving size. It sends its steps and the whole recipe as JSON plus an image
     * URL, and onStepByStepResult handles the outcome.
     */
    private void onStepByStepClick(View view) {
        if (detailViewModelV2.getServingSizeLiveData().getValue() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(RecipeKeys.stepsKey, JsonUtils.toJson2(detailViewModelV2.getServingSizeLiveData().getValue().getSteps()));
        bundle.putString(RecipeKeys.imgKey, recipeImage == null
                ? recipeViewModel.getThumbnailUrl() : recipeImage.getLandscape());
        bundle.putString(RecipeKeys.entityKey, JsonUtils.toJson2(recipeViewModel));
        Intent intent = new Intent(this, RecipeStepByStepActivity.class);
        intent.putExtras(bundle);
        eventHandler.launch(intent, this::onStepByStepResult);
    }

    /**
     * The menu label follows the current favourite flag, and the private-publish state is passed
     * so the menu can adapt.
     */
    private void onFavouriteMenuClick(View view) {
        activityComponent.getCompanionDialogManager().showRecipeItemOperations(detailViewModel.getId(),
                getString(recipeViewModel.getIsFavourite() ? R.string.dialog_recipe_item_operation_remove_to_favourites
                                                        : R.string.dialog_recipe_item_operation_add_to_favourites),
                this::onFavouriteClick, this::showThumbnailFallback,
                TextUtils.equals(detailViewModel.getStatus(), "private-publish"));
    }

    /**
     * false selects the post-review listener in showRatingDialog.
     */
    private void onEntranceClick(View view) {
        showRatingDialog(false);
    }

    private void onReviewsTabClick(View view) {
        scrollToLastTab();
    }

    /**
     * Each RecipeExecutor outcome maps to a dialog. On cancel, any open device sheet closes, the
     * loading overlay appears and the five-minute countdown starts; the countdown ends early when
     * deviceStatus receives a response.
     */
    private void onCastClick(View view) {
        RecipeExecutor.getInstance().prepare(new RecipeExecutor.ExecuteListener() {
            @Override
            public void onReady() {
                showDeviceList();
            }

            @Override
            public void onCancel() {
                dismissDialog();
                showPairing();
                startCountdown();
            }

            @Override
            public void onRecipeLoaded(LocalizedRecipeText localizedRecipeText) {
                showDeviceDialog(localizedRecipeText);
            }

            @Override
            public void onProgress(String errorMsg, int errorCode) {
                dismissDialog();
                // For code 80014 a known connected device gets a disconnect toast and is saved
                // again through saveConnectDevice; the disconnect dialog is shown in every case of
                // this code. Any other code shows the generic open-recipe failure.
                if (errorCode == 80014) {
                    if (!TextUtils.isEmpty(connectedDeviceId)) {
                        activityComponent.getDialogManager().showSpannedToast(R.drawable.ic_picture_device,
                                Html.fromHtml(String.format(getString(R.string.disconnected), connectedDeviceId)));
                        GrpcClient.getInstance().saveConnectDevice("MC30", "", true);
                    }
                    activityComponent.getDialogManager().showSimpleDialog(R.drawable.ic_picture_device_paired,
                            getString(R.string.device_disconnect_title),
                            getString(R.string.device_disconnect_content),
                            getString(R.string.ok_upper_case));
                    return;
                }
                setPairingVisible(true);
            }

            @Override
            public void onDeviceOffline() {
                activityComponent.getCompanionDialogManager().showOpenRecipePrompt(device,
                        recipeImage == null ? recipeViewModel.getThumbnailUrl() : recipeImage.getLandscape());
            }

            @Override
            public void onNoRecipes() {
                showDeviceHelp();
            }
        });
    }



    /**
     * Kept in a field so deviceStatus and dismissPendingDialogs can close it.
     */
    private void showPairing() {
        pairingDialog = activityComponent.getDialogManager().showLoadingOverlay();

    }

    private void showDeviceList() {
        activityComponent.getDialogManager().showPopupLayer(this::onDevicesClick);
    }

    /**
     * Kept in a field so dismissDialog can reset and close it; choosing a device sends the loaded
     * recipe text.
     */
    private void showDeviceDialog(LocalizedRecipeText localizedRecipeText) {
        popupDialog = activityComponent.getDialogManager().showBottomSheet(view -> onDeviceSelected(localizedRecipeText, view));
    }


    /**
     * true picks the generic open-recipe failure strings, false the language-failure strings.
     * Dismissal runs a callback that does nothing.
     */
    private void setPairingVisible(boolean languageFailed) {
        activityComponent.getDialogManager().showPositionPopup(R.drawable.placeholder_failed,
                languageFailed ? R.string.open_recipe_fail_title : R.string.open_recipe_language_fail,
                languageFailed ? R.string.open_recipe_fail_content : R.string.open_recipe_language_fail_content,
                R.string.ok_got_it,
                RecipeDetailActivity::onOpenRecipeDismissed);
    }

    /**
     * Applies only the fields the info marks for update. When the average is not marked, it copies
     * the base info's rating and total back into the info.
     */
    private void onReviewInfoChanged(ReviewInfo reviewInfo) {
        if (reviewInfo.isUpdateRating()) {
            binding.labelOneText.setText(RecipeDisplayUtils.formatCount(reviewInfo.getTotalRating()));
        }
        if (reviewInfo.isUpdateReview()) {
            setReviewCount(reviewInfo.getTotalReview());
        }
        if (reviewInfo.isUpdateAverageReview()) {
            binding.ratingBar.setStar(reviewInfo.getAverageRating());
        } else {
            RecipeDetailBaseInfo baseInfo = detailViewModelV2.getRecipeDetailBaseInfoLiveData().getValue();
            if (baseInfo != null) {
                reviewInfo.setAverageRating(baseInfo.getRating());
                reviewInfo.setTotalRating(baseInfo.getTotalRating());
            }
        }

        // Unless a list refresh is marked, the result merges marked fields with the stored info.
        // Example: with only the rating marked and a total of 12, the result carries 12 ratings
        // plus the stored review count and average. updateReviewInfo marks refresh, so a
        // submission is not reported twice.
        if (!reviewInfo.isRefreshReviewList()) {
            ReviewInfo backup = detailViewModelV2.getReviewInfo();
            RecipeReviewEntity result = new RecipeReviewEntity();
            result.setTotalNoOfRating(reviewInfo.isUpdateRating() ? reviewInfo.getTotalRating() : backup.getTotalRating());
            result.setTotalNoOfReview(reviewInfo.isUpdateReview() ? reviewInfo.getTotalReview() : backup.getTotalReview());
            result.setAverageRating(reviewInfo.isUpdateAverageReview() ? reviewInfo.getAverageRating() : backup.getAverageRating());
            setResultReview(result);
        }
    }

    /**
     * Reloads the user's own review so ratingSubmitted and the review entrance match the server
     * after a delete.
     */
    private void onReviewDeleted(ReviewInfo reviewInfo) {
        loadReviewMe(recipeViewModel.getId());
    }

    /**
     * Only ever shows bottomIcon, the cast control; false leaves its current visibility as it is.
     */
    private void setReviewGuidanceVisible(boolean visible) {
        if (visible) {
            binding.bottomIcon.setTag("");
            binding.bottomIcon.setVisibility(View.VISIBLE);
        }
    }

    private void showDeviceHelp() {
        activityComponent.getDialogManager().showSheetDialog(this::onPairedDevicesClick);
    }

    /**
     * Parses the extra info with Gson only when it is non-empty, and refreshes the connected
     * device id even when nothing is parsed.
     */
    public void onDeviceStatusResponse(Device.DeviceStatusResponse deviceStatusResponse) {
        ExtraInfoEntity extraInfoEntity = TextUtils.isEmpty(deviceStatusResponse.getExtraInfo()) ? null
                : new Gson().fromJson(deviceStatusResponse.getExtraInfo(), ExtraInfoEntity.class);
        connectedDeviceId = GrpcClient.getInstance().getConnectedDeviceId("MC30");
        if (extraInfoEntity == null) {
            return;
        }
        // For command 2 from the connected device with permission refused, a matching language
        // shows the generic failure and a different language shows the language failure.
        if (extraInfoEntity.getCommand() == 2
                && TextUtils.equals(connectedDeviceId,
                deviceStatusResponse.getDeviceId())
                && !extraInfoEntity.isAllowed()) {
            setPairingVisible(TextUtils.equals(language, extraInfoEntity.getLanguage()));
        }
    }

    /**
     * Runs addToFavourites, which asks RecipeExecutor to execute the recipe with the chosen text.
     */
    private void onDeviceSelected(LocalizedRecipeText localizedRecipeText, View view) {
        addToFavourites(localizedRecipeText);
    }

    private void onDevicesClick(View view) {
        startActivity(new Intent(this, DevicePairedListActivity.class));
    }


    /**
     * Delivered on the main thread. Failed events and events without a response are ignored; any
     * other response closes the overlay and stops the countdown before it is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deviceStatus(DeviceStatusEvent event) {
        if (!event.isSuccess()
                || event.getResponse() == null) {
            return;
        }
        if (pairingDialog != null) {
            pairingDialog.dismiss();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        onDeviceStatusResponse(event.getResponse());
    }

    private void onPairedDevicesClick(View view) {
        startActivity(new Intent(this, DevicePairedListActivity.class));
    }

    /**
     * Keeps a single countdown: it returns while one is running, and otherwise starts 300000 ms
     * (five minutes) with a 1000 ms tick, ending in dismissPendingDialogs.
     */
    public void startCountdown() {
        if (countdownTimer != null) {
            return;
        }
        countdownTimer = CountdownTimerBuilder.create();
        countdownTimer.setMillisInFutureWithBuffer(300000L)
                .setInterval(1000L)
                .setFinishListener(this::dismissPendingDialogs)
                .start();
    }

    /**
     * Reached when no status event arrived in time. Because the timer is still set, it shows the
     * generic failure and clears the timer.
     */
    private void dismissPendingDialogs() {
        if (pairingDialog != null) {
            pairingDialog.dismiss();
        }
        if (countdownTimer != null) {
            setPairingVisible(true);
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    private void addToFavourites(LocalizedRecipeText localizedRecipeText) {
        RecipeExecutor.getInstance().executeRecipe(recipeViewModel.getId(), recipeViewModel.getName(),
                localizedRecipeText);
    }

    /**
     * Given to the injection module as the DeviceCallback; it closes the login dialog.
     */
    private void stopScanning() {
        activityComponent.getCompanionDialogManager().dismissLoginDialog();
    }

    private void showNoRecord(boolean isRequestSuccess) {
        // Only a failed request shows the dialog, and its callback finishes the activity.
        if (isRequestSuccess) {
            return;
        }
        activityComponent.getDialogManager().showPositionPopup(R.drawable.lib_res_svg_recipe_detail_no_record,
                R.string.recipe_detail_no_record_title,
                R.string.recipe_detail_no_record_content,
                R.string.recipe_detail_no_record_confirm,
                this::finish);
    }

    /**
     * Both public helpers cast page 1 to RecipeDetailFragment.
     */
    public void setupWindowInsets() {
        ((RecipeDetailFragment) pagerAdapter.getItem(1)).showStepFragment();
    }

    public void refreshSteps() {
        ((RecipeDetailFragment) pagerAdapter.getItem(1)).commitDescriptionFragment();
    }

    private void showNetworkError() {
        activityComponent.getDialogManager().showActivityErrorDialog(R.drawable.ic_settings_internet,
                getString(R.string.network_error_title),
                getString(R.string.network_error_content),
                getString(R.string.ok_upper_case).toUpperCase(),
                this::finish);
    }

    private void showLanguageFailed() {
        activityComponent.getDialogManager().showPositionPopup(R.drawable.placeholder_failed, R.string.open_recipe_language_fail,
                R.string.open_recipe_language_fail_content, R.string.ok_got_it,
                this::finish);
    }

    /**
     * One-shot: it clears the shared preference, so later launches no longer show the guidance
     * that addStepByStepTab reads from the same key.
     */
    private void hideReviewGuidance() {
        if ((Boolean) PreferenceUtils.get(CompanionApplication.getAppContext(), "sp_recipe_detail_review_guidance_need", true)) {
            PreferenceUtils.put(this, "sp_recipe_detail_review_guidance_need", false);
            binding.shareIcon.setVisibility(View.GONE);
        }
    }

    private static void requestAppReview() {
        CompanionApplication.getInstance().requestReview();
    }

    /**
     * Users who have viewed the privacy terms, and MC accounts, load step notes and the avatar at
     * once. Everyone else first goes to the consent screen and has the first-run flag cleared.
     */
    private void checkPrivacyAndProceed() {
        UserEntity user = UserSession.getInstance().getSession().getUser();
        boolean firstLaunch = (boolean) PreferenceUtils.get(CompanionApplication.getAppContext(), "sp_first_run", true);
        if (user.isPrivacyViewed() || user.isMcAccount()) {
            detailViewModelV2.getRecipeNotesForSteps(recipeViewModel.getTranslationId(), null);
            BindingAdapters.loadProfileAvatar(binding.leftIcon);
            return;
        }
        PreferenceUtils.put(CompanionApplication.getAppContext(), "sp_first_run", false);
        Intent intent = new Intent(this, PrivacyPolicyConsentActivity.class);
        eventHandler.launch(intent, this::onPrivacyConsentResult);
    }

    /**
     * Finishing all steps on a public recipe opens the rating dialog in update mode.
     */
    private void onStepByStepResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            if (result.getData() != null && result.getData().getBooleanExtra("key_recipe_step_by_step_completed", false)) {
                if (!TextUtils.equals(detailViewModel.getStatus(), "private-publish")) {
                    showRatingDialog(true);
                }
            }
        }
    }

    /**
     * Loads step notes whatever result code the consent screen returns.
     */
    private void onPrivacyConsentResult(ActivityResult result) {
        detailViewModelV2.getRecipeNotesForSteps(recipeViewModel.getTranslationId(), null);
    }

    /**
     * Back is swallowed while page 1's fragment is playing steps; otherwise the activity finishes
     * without calling super.
     */
    @Override
    public void onBackPressed() {
        int position = binding.viewPager.getCurrentItem();
        if (position == 1) {
            Fragment fragment = pagerAdapter.getItem(position);
            if (fragment instanceof RecipeDetailFragment) {
                if (((RecipeDetailFragment) fragment).isStepPlaying()) {
                    return;
                }
            }

        }
        finish();
    }

    /**
     * The isPressed check drops programmatic setChecked calls such as cache refreshes and
     * rollbacks. A signed-out user has the toggle reverted and gets a login prompt.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (!compoundButton.isPressed()) {
            return;
        }
        if (!UserSession.getInstance().hasValidUser()) {
            compoundButton.setChecked(!b);
            activityComponent.getCompanionDialogManager().showFavouriteLoginPrompt(device, recipeViewModel.getThumbnailUrl());
            return;
        }

        if (b) {
            FavouriteActions.addFavourite(recipeViewModel, this::onFavouriteAdded);
        } else {
            FavouriteActions.removeFavourite(recipeViewModel, this::onFavouriteRemoved);
        }
    }

    /**
     * Cancels the countdown so its finish listener cannot show dialogs after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (activityComponent.getCompanionDialogManager().getReviewDialog() != null) {
            activityComponent.getCompanionDialogManager().getReviewDialog().stopAnimation();
        }
    }

    /**
     * Sends the recipe URL as text, the name as subject and title, and name plus URL under an
     * extra "Kdescription" key. The chooser has no title and its result is ignored.
     */
    private void onShareClick(View view) {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.putExtra(android.content.Intent.EXTRA_TEXT, recipeViewModel.getUrl());
        share.putExtra(Intent.EXTRA_SUBJECT, recipeViewModel.getName());
        share.putExtra(Intent.EXTRA_TITLE, recipeViewModel.getName());
        share.putExtra("Kdescription", recipeViewModel.getName() + "\n" + recipeViewModel.getUrl());
        share.setType("text/plain");
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        eventHandler.launch(Intent.createChooser(share, null), null);
    }

    private void refreshFavouriteState() {
        boolean isFavourite = FavouriteRecipeManager.getInstance().isFavourite(detailViewModel.getTranslationId());
        binding.favouriteCheckBox.setChecked(isFavourite);
    }

    /**
     * Long.equals compares values, so different boxed instances of the same id still match.
     */
    private boolean isSameTranslation(Long translationId) {
        return recipeViewModel.getTranslationId().equals(translationId);
    }

    /**
     * Any matching translation id in the emitted list marks the recipe as a favourite, both on the
     * checkbox and in the model.
     */
    private void onFavouritesChanged(List<Long> translationIds) {
        boolean favourite = CollectionUtils.anyMatch(translationIds, translationId -> isSameTranslation(translationId));
        binding.favouriteCheckBox.setChecked(favourite);
        recipeViewModel.setIsFavourite(favourite);
    }

    private RatingDialog.OnSubmitListener createPostReviewListener() {
        return this::postReview;
    }

    private RatingDialog.OnSubmitListener createUpdateReviewListener() {
        return this::updateReview;
    }

    /**
     * true returns the update listener, false the post listener.
     */
    private RatingDialog.OnSubmitListener createPairingListener(boolean publishScore) {
        if (publishScore) {
            return createUpdateReviewListener();
        }
        return createPostReviewListener();
    }

    /**
     * A signed-out user gets a login prompt, and a user who has already rated gets a toast instead
     * of the dialog.
     */
    private void onRatingClick(View view) {
        if (!UserSession.getInstance().hasValidUser()) {
            activityComponent.getCompanionDialogManager().showRatingLoginPrompt(device,
                    recipeImage == null ? recipeViewModel.getThumbnailUrl() : recipeImage.getLandscape());
            return;
        }
        if (ratingSubmitted.get()) {
            activityComponent.getDialogManager().showIconToast(R.drawable.placeholder_failed,
                    getString(R.string.recipe_detail_detail_rating_already_rated));
        } else {
            showRatingDialog(false);
        }
    }

    /**
     * Passes the user's current review, the submit listener chosen by publishScore, the exit
     * listener and an image URL.
     */
    private void showRatingDialog(boolean publishScore) {
        if (UserSession.getInstance().hasValidUser()) {
            activityComponent.getCompanionDialogManager().showReviewDialog(detailViewModelV2.getReviewMe(), createPairingListener(publishScore), createClickListener(),
                    recipeImage == null ? recipeViewModel.getThumbnailUrl() : recipeImage.getLandscape());
        } else {
            activityComponent.getCompanionDialogManager().showRatingLoginPrompt(device, recipeImage == null ? recipeViewModel.getThumbnailUrl() : recipeImage.getLandscape());
        }
    }

    private View.OnClickListener createClickListener() {
        return this::onRetryClick;
    }

    /**
     * Offers two callbacks: one closes the review dialog, the other resets it.
     */
    private void onRetryClick(View v) {
        activityComponent.getDialogManager().showExitDialog(this::dismissRemoteDialog, this::refreshRemoteDialog);
    }

    private void refreshRemoteDialog() {
        if (activityComponent.getCompanionDialogManager().getReviewDialog() != null) {
            activityComponent.getCompanionDialogManager().getReviewDialog().reset();
        }
    }

    private void dismissRemoteDialog() {
        if (activityComponent.getCompanionDialogManager().getReviewDialog() != null) {
            activityComponent.getCompanionDialogManager().getReviewDialog().dismiss();
        }
    }

    /**
     * Runs only for a signed-in user, and null data and failures change nothing. A missing review,
     * or one with id -1, counts as not submitted. The entrance shows only on page 3 of a public
     * recipe.
     */
    private void loadReviewMe(long id) {
        if (!UserSession.getInstance().hasValidUser()) {
            return;
        }
        RecipeApi.getMyReview(id, new ResponseCallback<ReviewMeEntity>() {
            @Override
            public void onResponse(String message, ReviewMeEntity data) {
                if (data == null) {
                    return;
                }
                if (data.getReview() == null) {
                    ratingSubmitted.set(false);
                    detailViewModelV2.getReviewMeLiveData().setValue(new ReviewEntity());
                } else {
                    detailViewModelV2.getReviewMeLiveData().setValue(ReviewEntity.fromReviewMe(data.getReview()));
                    ratingSubmitted.set(data.getReview().getId() != -1);
                }
                boolean show = !ratingSubmitted.get()
                        && binding.viewPager.getCurrentItem() == 3
                        && !TextUtils.equals(detailViewModel.getStatus(), "private-publish");
                setReviewEntranceVisible(show);
            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }
        });

    }

    private void onFavouriteClick(View view) {
        if (!UserSession.getInstance().hasValidUser()) {
            device.navigateHome(recipeViewModel.getThumbnailUrl());
            return;
        }
        // Marks the checkbox pressed so the menu action passes the isPressed filter in
        // onCheckedChanged, and clears the mark after. The requested state is the opposite of the
        // current favourite flag.
        binding.favouriteCheckBox.setPressed(true);
        onCheckedChanged(binding.favouriteCheckBox, !recipeViewModel.getIsFavourite());
        binding.favouriteCheckBox.setPressed(false);
    }

    /**
     * Hands detailViewModel's thumbnail URL to the presenter in device.
     */
    private void showThumbnailFallback() {
        device.navigateToPage(detailViewModel.getThumbnailUrl());
    }

    /**
     * The key is this class's simple name, so anything posting under that key wakes this observer.
     */
    private void observeRemoteState() {
        if (!UserSession.getInstance().hasValidUser()) {
            LiveDataCache.getInstance().getOrCreate(RecipeDetailActivity.class.getSimpleName())
                    .observe(this, result -> onLoginStateChanged(result));
        }
    }

    /**
     * Continues only if a user is now signed in.
     */
    private void onLoginStateChanged(Object result) {
        if (!UserSession.getInstance().hasValidUser()) {
            return;
        }
        checkPrivacyAndProceed();
    }

    /**
     * A failed add unchecks the box. Either way the reported state is the outcome: true only when
     * the add succeeded.
     */
    private void onFavouriteAdded(boolean success) {
        if (success) {
            FavouriteRecipeManager.getInstance().setFavourite(recipeViewModel, true);
        } else {
            binding.favouriteCheckBox.setChecked(false);
        }
        setFavouriteResult(success);
    }

    /**
     * Reports the resulting state: success gives false (no longer a favourite), failure gives true
     * and rechecks the box.
     */
    private void onFavouriteRemoved(boolean success) {
        if (success) {
            FavouriteRecipeManager.getInstance().setFavourite(recipeViewModel, false);
        } else {
            binding.favouriteCheckBox.setChecked(true);
        }
        setFavouriteResult(!success);
    }

    /**
     * Reports only when the caller supplied a list position.
     */
    private void setFavouriteResult(boolean favourite) {
        if (returnSource == RecipeKeys.INVALID_ID) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(RecipeKeys.listPositionKey, returnSource);
        intent.putExtra("key_is_favourite", favourite);
        setResult(RESULT_OK, intent);
    }

    /**
     * Resets the device sheet before closing it.
     */
    private void dismissDialog() {
        if (popupDialog != null) {
            popupDialog.reset();
            popupDialog.dismiss();
        }
    }

    private static void onOpenRecipeDismissed() {
    }

    /**
     * Both post and update show the loading dialog first and share the same success and failure
     * handlers.
     */
    private void postReview(int rating, String comment) {
        activityComponent.getDialogManager().showLoadingDialog();
        RecipeApi.addReview(detailViewModel.getId(), rating, comment, new ResponseCallback<RecipeReviewEntity>() {
            @Override
            public void onResponse(String message, RecipeReviewEntity data) {
                onReviewSubmitted(data);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                showRatingError(code);
            }
        });
    }

    private void updateReview(int rating, String comment) {
        activityComponent.getDialogManager().showLoadingDialog();
        RecipeApi.updateReview(detailViewModel.getId(), rating, comment, new ResponseCallback<RecipeReviewEntity>() {
            @Override
            public void onResponse(String message, RecipeReviewEntity data) {
                onReviewSubmitted(data);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                showRatingError(code);
            }
        });
    }

    /**
     * Code 40101 maps to the already-rated message; every other code gets the generic error.
     */
    private void showRatingError(int code) {
        String content = getString(R.string.an_error_occured);
        switch (code) {
            case 40101:
                content = getString(R.string.recipe_detail_detail_rating_already_rated);
                break;
        }

        activityComponent.getDialogManager().dismissLoadingDialog().showFailToast(content);
    }

    /**
     * The message is chosen before ratingSubmitted becomes true, so a non-empty review says
     * "updated" only when one already existed, and an empty message says the rating was submitted.
     */
    private void onReviewSubmitted(RecipeReviewEntity data) {
        activityComponent.getDialogManager().dismissLoadingDialog();
        detailViewModelV2.getReviewMeLiveData().setValue(ReviewEntity.fromReviewMe(data.getReview()));
        if (TextUtils.isEmpty(detailViewModelV2.getReviewMe().getMessage())) {
            activityComponent.getDialogManager().showSuccessToast(getString(R.string.recipe_detail_detail_rating_submitted));
        } else {
            activityComponent.getDialogManager().showSuccessToast(getString(ratingSubmitted.get() ? R.string.review_updated : R.string.Your_review_has_been_published));
        }
        setReviewEntranceVisible(false);
        ratingSubmitted.set(true);
        binding.ratingBar.setStar(data.getAverageRating());
        binding.labelOneText.setText(RecipeDisplayUtils.formatCount(data.getTotalNoOfRating()));
        detailViewModelV2.updateRecipeRatingInfo(data.getAverageRating());
        updateReviewInfo(data);
        setResultReview(data);

        // Example: an average of 4.2 requests the app review after 100 ms; 3.9 returns here.
        if (data.getAverageRating() < 4) {
            return;
        }
        if (ratingPromptShown) {
            return;
        }
        ratingPromptShown = true;

        binding.tabLayout.postDelayed(RecipeDetailActivity::requestAppReview, 100);

    }

    /**
     * Posting with refresh marked makes onReviewInfoChanged skip reporting the result. The base
     * info is patched in place without a new emission.
     */
    private void updateReviewInfo(RecipeReviewEntity data) {
        ReviewInfo reviewInfo = detailViewModelV2.getReviewInfo();
        reviewInfo.setRefreshReviewList(true);
        reviewInfo.setAverageRating(data.getAverageRating());
        reviewInfo.setTotalRating(data.getTotalNoOfRating());
        reviewInfo.setTotalReview(data.getTotalNoOfReview());
        detailViewModelV2.getReviewInfoLiveData().postValue(reviewInfo);
        RecipeDetailBaseInfo baseInfo = detailViewModelV2.getRecipeDetailBaseInfoLiveData().getValue();
        if (baseInfo != null) {
            baseInfo.setRating(data.getAverageRating());
            baseInfo.setTotalRating(data.getTotalNoOfRating());
        }
    }

    /**
     * With a caller position, the result goes to the favourites screen's LiveDataCache entry.
     * Otherwise it goes into the activity result, with the average as a string and the total as a
     * number.
     */
    private void setResultReview(RecipeReviewEntity data) {
        if (returnSource != RecipeKeys.INVALID_ID) {
            LiveDataCache.getInstance().getOrCreate(FavouriteActivity.class.getSimpleName())
                    .setValue(new ResultEvent(returnSource).with(data));
        } else {
            Intent intent = new Intent();
            intent.putExtra("key_rating", "" + data.getAverageRating());
            intent.putExtra("key_total_rating", data.getTotalNoOfRating());
            setResult(RESULT_OK, intent);
        }
    }

    private void setReviewCount(int count) {
        String reviewCount = String.format(getString(R.string.reviews_with_total_number), count);
        binding.labelThreeText.setText(reviewCount);
    }

    /**
     * Reloads the profile avatar on every tab change. The review entrance shows only on tab 3 of a
     * public recipe not yet rated by the user.
     */
    private void onTabChanged(int id) {
        BindingAdapters.loadProfileAvatar(binding.leftIcon);
        setReviewEntranceVisible(id == 3 &&
                !ratingSubmitted.get() &&
                !TextUtils.equals(detailViewModel.getStatus(), "private-publish"));
    }

    /**
     * Returns when the visibility is already right, so the LiveData is posted only on a change. It
     * posts 56 dp in pixels when shown and 0 when hidden.
     */
    private void setReviewEntranceVisible(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        if (binding.headerLayout.getVisibility() == visibility) {
            return;
        }
        binding.headerLayout.setVisibility(visibility);
        detailViewModelV2.getReviewEntranceLiveData().postValue(show ? DensityUtils.dp2px(56.0F) : 0);
    }

    /**
     * Releases the presenter in device along with the base resources.
     */
    @Override
    public void releaseResource() {
        super.releaseResource();
        device.release();
    }

}
