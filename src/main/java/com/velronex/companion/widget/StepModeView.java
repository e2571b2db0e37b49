/*
 * Shows one recipe step's cooking mode, as an icon and a name, and its settings, laid out in an
 * upper two-item row, a lower two-item row and a single-item row. Callers first pass the mode id
 * to setMode, which derives the mode group. setModeInfo and setModeSettings then read a step;
 * setModeSettings uses the group to choose which rows show and how they are filled, so it does
 * nothing until setMode has run. For interval steps, the arrows move through the step's settings
 * list, and the upper row is redrawn each time. Empty step values fall back to a default parameter
 * looked up by mode id.
 */
package com.velronex.companion.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velronex.companion.R;
import com.velronex.companion.entity.ModeDefaultCookingParam;
import com.velronex.companion.entity.RecipeServingSizes;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.recipe.ui2.CookingModeGroups;
import app.recipe.ui2.RecipeDisplayUtils;
import app.recipe.ui2.RecipeStepViews;

import app.util2.CookingModeMapper;
import app.util2.CookingParamTable;

import resources.ResourceUtils;

public class StepModeView extends FrameLayout {

    public View rootView;

    public LinearLayout intervalLayout, aboveTwoItemsLayout, belowTwoItemsLayout;
    public ImageView modeIcon, arrowLeft, arrowRight,
            aboveLeftIcon, aboveRightIcon, belowRightIcon, belowLeftIcon, singleIcon;
    public CommonTextView modeName, intervalText, aboveLeftText,
            aboveRightText, belowLeftText, belowRightText, singleText;

    /**
     * One-based position in the step's settings list, kept between 1 and the list size by the
     * arrow handlers and reset to 1 for each new interval step. The list index is this value minus
     * one.
     */
    public int currentInterval = 1;
    /**
     * Set only by setIntervalStepInfo. While it is null, refreshIntervalInfo draws nothing and the
     * arrow handlers cannot move currentInterval.
     */
    public RecipeServingSizes.Steps steps;
    public int modeId;
    /**
     * Stays 0 until setModeParams runs, and no branch of setModeSettings matches 0.
     */
    public int modeType;
    public LinearLayout singleModeLayout;
    /**
     * May be null. ensureDefaultParam fills it on first need, and setModeParams replaces it,
     * possibly with null.
     */
    public ModeDefaultCookingParam defaultCookingParam;
    public Context context;

    public StepModeView(Context context) {
        this(context, null);
    }

    public StepModeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepModeView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public StepModeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        // With attachToRoot true, inflate returns this view as the root, so the lookups below
        // search the inflated children of this view.
        rootView = LayoutInflater.from(context).inflate(R.layout.lib_recipe_step_by_step_mode_view, this, true);
        bindViews();
    }

    /**
     * Order matters: each container field is assigned before its child items are searched inside
     * it.
     */
    public final void bindViews() {
        modeIcon = rootView.findViewById(R.id.recipe_step_by_step_mode_view_img_mode_icon);
        modeName = rootView.findViewById(R.id.recipe_step_by_step_mode_view_tv_mode_name);
        intervalLayout = rootView.findViewById(R.id.recipe_step_by_step_mode_view_ll_interval_layout);
        intervalText = rootView.findViewById(R.id.recipe_step_by_step_mode_view_tv_interval_step);
        arrowLeft = rootView.findViewById(R.id.recipe_step_by_step_mode_view_img_arrow_left);
        arrowRight = rootView.findViewById(R.id.recipe_step_by_step_mode_view_img_arrow_right);
        bindAboveTwoItems();
        bindBelowTwoItems();
        bindSingleItem();
        bindArrowListeners();
    }

    public final void bindAboveTwoItems() {
        aboveTwoItemsLayout = rootView.findViewById(R.id.recipe_step_by_step_mode_view_ll_above_two_items_layout);
        bindAboveLeftItem();
        bindAboveRightItem();
    }

    public final void bindBelowTwoItems() {
        belowTwoItemsLayout = rootView.findViewById(R.id.recipe_step_by_step_mode_view_ll_below_two_items_layout);
        bindBelowRightItem();
        bindBelowLeftItem();
    }

    public final void bindAboveLeftItem() {
        // All item layouts reuse the same icon and text ids, so the lookup runs inside the one
        // item's own layout; a search from rootView would return the first match in the whole
        // tree.
        LinearLayout aboveLeftItem = aboveTwoItemsLayout.findViewById(R.id.recipe_step_by_step_mode_view_ll_above_left_item);
        aboveLeftIcon = findItemIcon(aboveLeftItem);
        aboveLeftText = findItemText(aboveLeftItem);
    }

    public final void bindAboveRightItem() {
        LinearLayout aboveRightItem = aboveTwoItemsLayout.findViewById(R.id.recipe_step_by_step_mode_view_ll_above_right_item);
        aboveRightIcon = findItemIcon(aboveRightItem);
        aboveRightText = findItemText(aboveRightItem);
    }

    public final void bindBelowLeftItem() {
        LinearLayout belowLeftItem = belowTwoItemsLayout.findViewById(R.id.recipe_step_by_step_mode_view_ll_below_left_item);
        belowLeftIcon = findItemIcon(belowLeftItem);
        belowLeftText = findItemText(belowLeftItem);
    }

    public final void bindBelowRightItem() {
        LinearLayout belowRightItem = belowTwoItemsLayout.findViewById(R.id.recipe_step_by_step_mode_view_ll_below_right_item);
        belowRightIcon = findItemIcon(belowRightItem);
        belowRightText = findItemText(belowRightItem);
    }

    public final void bindSingleItem() {
        // The single-mode layout is itself the parent of its icon and text, with no extra item
        // layout between them.
        singleModeLayout = rootView.findViewById(R.id.recipe_step_by_step_mode_view_ll_single_mode_settings_layout);
        singleIcon = findItemIcon(singleModeLayout);
        singleText = findItemText(singleModeLayout);
    }

    public final ImageView findItemIcon(View parent) {
        return parent.findViewById(R.id.layout_recipe_step_by_step_mode_view_settings_item_img_icon);
    }

    public final CommonTextView findItemText(View parent) {
        return parent.findViewById(R.id.layout_recipe_step_by_step_mode_view_settings_item_tv_text);
    }

    public final void bindArrowListeners() {
        // The method references ignore the clicked View argument.
        arrowLeft.setOnClickListener(this::decreaseInterval);
        arrowRight.setOnClickListener(this::increaseInterval);
    }

    public void setMode(int modeId, ModeDefaultCookingParam defaultCookingParam) {
        setModeParams(modeId, defaultCookingParam);
    }

    public void setModeParams(int modeId, ModeDefaultCookingParam defaultCookingParam) {
        this.modeId = modeId;
        // modeType decides which branch setModeSettings takes later.
        this.modeType = CookingModeGroups.cookingModeGroup(modeId);
        this.defaultCookingParam = defaultCookingParam;
    }

    public void setModeInfo(RecipeServingSizes.Steps steps) {
        RecipeServingSizes.DeviceSetting deviceSetting = steps.getDeviceSetting();
        String deviceMode = RecipeDisplayUtils.getDeviceModeName(deviceSetting);
        String cleaningModeName = CookingModeMapper.getCleaningModeLabel(context, deviceSetting, deviceMode);
        Drawable modeDrawable = RecipeStepViews.modeDrawable(steps);

        // Override cleaning mode icon based on mode name
        modeDrawable = resolveModeDrawable(cleaningModeName, modeDrawable);

        modeName.setText(cleaningModeName);
        modeIcon.setImageDrawable(modeDrawable);
    }

    /**
     * Matches the label against the localized short and long cleaning strings by exact equality.
     * Any other label, or null, returns defaultDrawable unchanged.
     */
    public final Drawable resolveModeDrawable(String modeName, Drawable defaultDrawable) {
        if (context.getString(R.string.short_cleaning).equals(modeName)) {
            return ResourceUtils.getDrawable(context, R.drawable.lib_res_svg_recipe_mode_active_short_cleaning);
        } else if (context.getString(R.string.long_cleaning).equals(modeName)) {
            return ResourceUtils.getDrawable(context, R.drawable.lib_res_svg_recipe_mode_active_long_cleaning);
        }
        return defaultDrawable;
    }

    // Mode groups: 4 = above and below items, 1 = single item, 2 = interval steps, 3 = egg cooking
    public void setModeSettings(RecipeServingSizes.Steps steps) {
        // If modeType matches none of these groups, the rows keep their visibility and text from
        // the previous call.
        if (modeType == 4) {
            showAboveAndBelow();
            setAboveAndBelowTwoItemInfo(steps);
        } else if (modeType == 1) {
            showSingleOnly();
            setSingleItemModeSettingInfo(steps);
        } else if (modeType == 2) {
            showAboveOnly();
            setIntervalStepInfo(steps);
        } else if (modeType == 3) {
            showAboveAndSingle();
            setCookEggInfo(steps);
        }
    }

    public final void showAboveAndBelow() {
        setLayoutVisibility(VISIBLE, VISIBLE, GONE);
    }

    public void setAboveAndBelowTwoItemInfo(RecipeServingSizes.Steps steps) {
        // Upper row shows temperature and timer; lower row shows speed and direction, each with a
        // default fallback.
        setTemperatureItemInfo(aboveLeftIcon, aboveLeftText, steps);
        setTimerItemInfo(aboveRightIcon, aboveRightText, steps);
        setSpeedItemInfo(belowLeftIcon, belowLeftText, steps);
        setBelowRightItemInfo(belowRightIcon, belowRightText, steps);
    }

    public final void showSingleOnly() {
        setLayoutVisibility(GONE, GONE, VISIBLE);
    }

    public void setSingleItemModeSettingInfo(RecipeServingSizes.Steps steps) {
        // For mode id 16, the single item shows weight instead of time.
        if (modeId == 16) {
            singleIcon.setImageResource(R.drawable.lib_res_svg_recipe_detatil_step_weight);
            singleText.setText(RecipeStepViews.weightText(steps));
        } else {
            setTimerItemInfo(singleIcon, singleText, steps);
        }
    }

    public final void showAboveOnly() {
        setLayoutVisibility(VISIBLE, GONE, GONE);
    }

    public void setIntervalStepInfo(RecipeServingSizes.Steps steps) {
        // Kept so the arrow handlers and refreshIntervalInfo can read the settings list later.
        this.steps = steps;
        currentInterval = 1;
        // When steps is non-null, refreshIntervalInfo below sets this visibility again from the
        // settings count.
        intervalLayout.setVisibility(modeId == 18 ? VISIBLE : GONE);
        refreshIntervalInfo();
    }

    public final void showAboveAndSingle() {
        setLayoutVisibility(VISIBLE, GONE, VISIBLE);
    }

    public void setCookEggInfo(RecipeServingSizes.Steps steps) {
        // Upper row holds egg size and texture, and the single row holds the first time value, so
        // the lower row stays hidden.
        aboveLeftIcon.setImageResource(R.drawable.lib_res_svg_recipe_mode_egg_size);
        aboveLeftText.setText(RecipeStepViews.sizeText(steps));
        aboveRightIcon.setImageDrawable(RecipeStepViews.textureDrawable(steps));
        aboveRightText.setText(RecipeStepViews.textureText(steps));

        singleIcon.setImageResource(R.drawable.lib_res_svg_recipe_detail_step_timer);
        singleText.setText(RecipeStepViews.firstTimeText(steps));
    }

    /**
     * Each argument is a View visibility constant for the upper, lower and single rows in that
     * order.
     */
    public final void setLayoutVisibility(int above, int below, int single) {
        aboveTwoItemsLayout.setVisibility(above);
        belowTwoItemsLayout.setVisibility(below);
        singleModeLayout.setVisibility(single);
    }

    private void increaseInterval(View view) {
        // Upper bound is the settings count, or 1 when the step, its device setting or its list is
        // null, which leaves the arrow with no effect. With 3 settings and currentInterval 3,
        // min(4, 3) is 3, so nothing changes and no redraw happens.
        int max = steps != null && steps.getDeviceSetting() != null && steps.getDeviceSetting().getSettings() != null
                ? steps.getDeviceSetting().getSettings().size()
                : 1;
        int increased = Math.min(currentInterval + 1, max);
        if (increased != currentInterval) {
            currentInterval = increased;
            refreshIntervalInfo();
        }
    }

    private void decreaseInterval(View view) {
        // Lower bound is 1: at interval 1, max(0, 1) is 1, so nothing is redrawn.
        int decreased = Math.max(currentInterval - 1, 1);
        if (decreased != currentInterval) {
            currentInterval = decreased;
            refreshIntervalInfo();
        }
    }

    public final void refreshIntervalInfo() {
        if (steps != null) {
            // Reads the settings list with no null check, so a non-null steps must carry a device
            // setting with a settings list.
            int totalSteps = steps.getDeviceSetting().getSettings().size();
            // currentInterval and totalSteps fill the format string's two arguments, for example 2
            // and 3.
            intervalText.setText(String.format(context.getString(R.string.step_by_step_interval), currentInterval, totalSteps));

            // Hide an arrow when there is nothing further in its direction
            boolean disableLeftArrow = totalSteps == 1
                    || (currentInterval == 1 && totalSteps > 1);
            // Example: with 3 settings, interval 1 hides the left arrow, interval 3 hides the
            // right one and interval 2 shows both. With one setting, both arrows are hidden.
            boolean disableRightArrow = totalSteps == 1
                    || (currentInterval == totalSteps && totalSteps > 1);

            intervalLayout.setVisibility(totalSteps > 1 ? VISIBLE : GONE);
            // INVISIBLE keeps the arrow's space in the layout, unlike GONE.
            arrowLeft.setVisibility(disableLeftArrow ? INVISIBLE : VISIBLE);
            arrowRight.setVisibility(disableRightArrow ? INVISIBLE : VISIBLE);
            // Redraws the upper row for the interval now selected.
            setRampModeInfo(steps);
        }
    }

    public void setRampModeInfo(RecipeServingSizes.Steps steps) {
        aboveLeftIcon.setImageResource(R.drawable.lib_res_svg_recipe_detail_step_timer);
        // Interval positions start at 1 but list indexes start at 0, so interval 2 reads index 1.
        // The max guards the index against going below 0.
        String time = RecipeStepViews.timeText(Math.max(currentInterval - 1, 0), steps);
        ensureDefaultParam();
        // An empty time falls back to the default total seconds, formatted as a duration. If no
        // default is found, the text stays empty.
        if (TextUtils.isEmpty(time) && defaultCookingParam != null) {
            time = RecipeStepViews.formatDuration(getContext(), defaultCookingParam.getTotalSeconds());
        }
        aboveLeftText.setText(time);
        aboveRightIcon.setImageResource(R.drawable.lib_res_svg_recipe_detail_step_speed);
        aboveRightText.setText(RecipeStepViews.speedText(Math.max(currentInterval - 1, 0), steps));
    }

    public final void ensureDefaultParam() {
        // Looks up only while the field is null. If the table returns null, every fallback check
        // below skips and the step's own text is shown as is.
        if (defaultCookingParam == null) {
            defaultCookingParam = new CookingParamTable().findByMode(modeId);
        }
    }

    public final void setTemperatureItemInfo(ImageView itemIcon, CommonTextView itemText, RecipeServingSizes.Steps steps) {
        itemIcon.setImageResource(R.drawable.lib_res_svg_recipe_detail_step_temperature);
        String temperature = RecipeStepViews.temperatureText(steps);
        ensureDefaultParam();
        if (TextUtils.isEmpty(temperature) && defaultCookingParam != null) {
            // The default temperature is a number, and °C is appended to it.
            temperature = defaultCookingParam.getTemperature() + "°C";
        }
        itemText.setText(temperature);
    }

    public final void setTimerItemInfo(ImageView itemIcon, CommonTextView itemText, RecipeServingSizes.Steps steps) {
        itemIcon.setImageResource(R.drawable.lib_res_svg_recipe_detail_step_timer);
        String time = RecipeStepViews.firstTimeText(steps);
        ensureDefaultParam();
        if (TextUtils.isEmpty(time) && defaultCookingParam != null) {
            time = RecipeStepViews.formatDuration(getContext(), defaultCookingParam.getTotalSeconds());
        }
        itemText.setText(time);
    }

    public final void setSpeedItemInfo(ImageView itemIcon, CommonTextView itemText, RecipeServingSizes.Steps steps) {
        itemIcon.setImageResource(R.drawable.lib_res_svg_recipe_detail_step_speed);
        String speed = RecipeStepViews.firstSpeedText(steps);
        ensureDefaultParam();
        if (TextUtils.isEmpty(speed) && defaultCookingParam != null) {
            // Concatenating with an empty string turns the default speed into text.
            speed = defaultCookingParam.getSpeed() + "";
        }
        itemText.setText(speed);
    }

    public final void setBelowRightItemInfo(ImageView itemIcon, CommonTextView itemText, RecipeServingSizes.Steps steps) {
        // The icon always comes from the step, even when the text below falls back to the default.
        itemIcon.setImageDrawable(RecipeStepViews.directionDrawable(steps));
        String direction = RecipeStepViews.directionText(steps);
        ensureDefaultParam();
        // Mode id 17 never gets a default direction, so an empty direction stays empty.
        if (modeId != 17 && TextUtils.isEmpty(direction) && defaultCookingParam != null) {
            direction = RecipeStepViews.turnDirectionText(defaultCookingParam.isAnti());
        }
        itemText.setText(direction);
    }

}
