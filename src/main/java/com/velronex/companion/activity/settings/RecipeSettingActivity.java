/*
 * Lets the user choose which device generations (MC3.0, MC2.0, MC1.1) supply recipes, with one
 * checkbox per source. initData loads the stored list into savedRecipeSources and a copy into
 * selectedRecipeSources, ticks the boxes, then binds listeners. Every tick change edits the copy,
 * saves it at once and shows a toast. On leaving, the copy is compared with the list loaded at
 * start, and a difference while the network is up sets the explore and recipe-feed loading flags.
 * Leaving can also switch the home screen to its fourth tab when the opening intent asked for it.
 */
package com.velronex.companion.activity.settings;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.widget.titleView.TitleView;
import com.dalrodor.library.common.widget.text.CommonTextView;

import java.util.ArrayList;

import network.NetworkUtils;
import statusbar.StatusBarBuilder;
import explore.data.ExploreRepository;
import recipe.feed.RecipeFeedRepository;
import toast.MessageToast;

public class RecipeSettingActivity extends BaseActivity {

    public TitleView titleView;

    public CheckBox mc3Checkbox;
    public CheckBox mc2Checkbox;
    public CheckBox mc1Checkbox;

    /**
     * Set from the "key_back_recipe_setting" extra; when true, leaving selects the fourth tab of
     * the home activity.
     */
    public boolean backToHome;

    /**
     * Baseline loaded in loadSources and not edited afterwards by this class; saveIfChanged
     * compares the selection against it.
     */
    public ArrayList<String> savedRecipeSources = new ArrayList<>();
    public ArrayList<String> selectedRecipeSources = new ArrayList<>();

    private void onMc3Checked(CompoundButton buttonView, boolean isChecked) {
        updateRecipeSource(buttonView, isChecked, "MC3.0");
    }

    private void onMc2Checked(CompoundButton buttonView, boolean isChecked) {
        updateRecipeSource(buttonView, isChecked, "MC2.0");
    }

    private void onMc1Checked(CompoundButton buttonView, boolean isChecked) {
        updateRecipeSource(buttonView, isChecked, "MC1.1");
    }

    /**
     * Title-bar back path: compares and syncs first, then leaves the screen.
     */
    private void exitSettings() {
        saveIfChanged();
        returnToHome();
    }

    public final void returnToHome() {
        if (backToHome) {
            Activity activity = CompanionApplication.getInstance().getHomeActivity();
            if (activity instanceof HomeActivity) {
                ((HomeActivity) activity).selectTabFour();
            }
        }

        // Calls the base implementation directly, because this class's own onBackPressed calls
        // returnToHome and would loop.
        super.onBackPressed();
    }

    public final void readBackFlag() {
        // Leaves backToHome false when the intent or its extras are missing.
        if (getIntent() != null && getIntent().getExtras() != null) {
            backToHome = getIntent().getExtras().getBoolean("key_back_recipe_setting", false);
        }
    }

    public final void updateCheckboxes() {
        mc3Checkbox.setChecked(selectedRecipeSources.contains("MC3.0"));
        mc2Checkbox.setChecked(selectedRecipeSources.contains("MC2.0"));
        mc1Checkbox.setChecked(selectedRecipeSources.contains("MC1.1"));
    }

    public final void bindCheckListeners() {
        mc3Checkbox.setOnCheckedChangeListener(this::onMc3Checked);
        mc2Checkbox.setOnCheckedChangeListener(this::onMc2Checked);
        mc1Checkbox.setOnCheckedChangeListener(this::onMc1Checked);
    }

    public final void loadSources() {
        savedRecipeSources = CompanionApplication.getInstance().getAppComponent().getRecipeSources();
        // A separate copy, so edits to the selection leave savedRecipeSources intact for the later
        // comparison.
        selectedRecipeSources = new ArrayList<>(savedRecipeSources);
    }

    public final void syncRecipeSources() {
        // With no network the loading flags are left as they are.
        if (NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
            ExploreRepository.getInstance().getLoadingLiveData().setValue(true);
            RecipeFeedRepository.getInstance().getLoadingState().setValue(true);
        }
    }

    public final void saveIfChanged() {
        // Different sizes already mean a change, so the element comparison is skipped.
        if (selectedRecipeSources.size() != savedRecipeSources.size()) {
            syncRecipeSources();
            return;
        }

        // ArrayList.equals is order-sensitive: saved [MC3.0, MC2.0] and selected [MC2.0, MC3.0]
        // after unticking and reticking MC3.0 count as changed and trigger a sync.
        if (!selectedRecipeSources.equals(savedRecipeSources)) {
            syncRecipeSources();
        }
    }

    public final void updateRecipeSource(CompoundButton checkBox, boolean isChecked, String source) {
        // At least one recipe source must stay selected
        if (selectedRecipeSources.size() <= 1 && !isChecked) {
            // Re-ticking fires this listener again with isChecked true; the source is still
            // listed, so nothing is added, but that second call saves the list and shows the
            // toast.
            checkBox.setChecked(true);
            return;
        }

        // The contains checks keep the list free of duplicates, so a repeated event for the same
        // state changes nothing.
        boolean contains = selectedRecipeSources.contains(source);
        if (isChecked) {
            if (!contains) {
                selectedRecipeSources.add(source);
            }
        } else {
            if (contains) {
                selectedRecipeSources.remove(source);
            }
        }
        // Saved on every change, so the stored list already matches the selection before
        // saveIfChanged runs; that method only decides whether to raise the loading flags.
        CompanionApplication.getInstance().getAppComponent().saveRecipeSources(selectedRecipeSources);
        new MessageToast.Builder(CompanionApplication.getAppContext())
                .setMessage(CompanionApplication.getAppContext().getString(R.string.device_updated))
                .build().show();
    }

    @Override
    public boolean extendParentStatus() {
        // Applies white, transparent, full-screen status bar styling through StatusBarBuilder
        // before returning false to the base class.
        StatusBarBuilder.with(this)
                .setStatusBarColor(R.color.lib_res_color_white)
                .setLightStatusBar()
                .setTransparent(true)
                .setFullScreen(true)
                .apply();
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recipe_setting;
    }

    @Override
    public void initTitleListener() {
        titleView.setOnTitleLeftBtnClickListener(this::exitSettings);
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.activity_recipe_setting_title_view);
        View layoutMC3Smart = findViewById(R.id.activity_recipe_setting_item_mc_smart);
        View layoutMC2Connect = findViewById(R.id.activity_recipe_setting_item_mc_connect);
        View layoutMC1Plus = findViewById(R.id.activity_recipe_setting_item_mc_plus);

        CommonTextView contentSmart = layoutMC3Smart.findViewById(R.id.layout_item_recipe_device_setting_tv_content);
        CommonTextView contentConnect = layoutMC2Connect.findViewById(R.id.layout_item_recipe_device_setting_tv_content);
        CommonTextView contentPlus = layoutMC1Plus.findViewById(R.id.layout_item_recipe_device_setting_tv_content);

        contentSmart.setText(R.string.recipe_source_mc_smart);
        contentConnect.setText(R.string.recipe_source_mc_connect);
        contentPlus.setText(R.string.recipe_source_mc_plus);

        ImageView ivDeviceSmart = layoutMC3Smart.findViewById(R.id.layout_item_recipe_device_setting_img_device_icon);
        ImageView ivDeviceConnect = layoutMC2Connect.findViewById(R.id.layout_item_recipe_device_setting_img_device_icon);
        ImageView ivDevicePlus = layoutMC1Plus.findViewById(R.id.layout_item_recipe_device_setting_img_device_icon);

        ivDeviceSmart.setImageResource(R.drawable.lib_res_png_product_mc_smart);
        ivDeviceConnect.setImageResource(R.drawable.lib_res_png_product_mc_connect);
        ivDevicePlus.setImageResource(R.drawable.lib_res_png_product_mc_plus);

        mc3Checkbox = layoutMC3Smart.findViewById(R.id.layout_item_recipe_device_setting_cb);
        mc2Checkbox = layoutMC2Connect.findViewById(R.id.layout_item_recipe_device_setting_cb);
        mc1Checkbox = layoutMC1Plus.findViewById(R.id.layout_item_recipe_device_setting_cb);
    }

    @Override
    public void initData() {
        readBackFlag();
        loadSources();
        updateCheckboxes();
        // Listeners are bound only after updateCheckboxes, so setting the initial ticks does not
        // trigger saves or toasts.
        bindCheckListeners();
    }

    @Override
    public void onBackPressed() {
        returnToHome();
        // saveIfChanged only reads the two lists, so it can still run after the base back handling
        // has started closing the screen.
        saveIfChanged();
    }
}
