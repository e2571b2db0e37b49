/*
 * Widens tabs so that each label fits its text and no tab is narrower than an even share of the
 * screen. On every measure pass it walks the tab strip, sets a minimum width on each tab's
 * CommonTextView, and records the views in tabWidths before letting TabLayout measure.
 * setStepsTabText relabels the second tab and requests a fresh layout, which runs that sizing
 * again.
 */
package com.velronex.companion.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.velronex.companion.widget.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

import java.util.HashMap;
import java.util.Iterator;

import app.util.DensityUtils;

public class ScrollableTabLayout extends TabLayout {

    /**
     * Keys are the tab text views. Each pass overwrites an existing view's value, and entries are
     * never removed.
     */
    public HashMap<CommonTextView, Integer> tabWidths = new HashMap<>();

    /**
     * 20dp of padding on each side, converted to pixels once when the view is created.
     */
    public int tabPadding = DensityUtils.contextDpToPx(getContext(), 20.0F) * 2;

    public ScrollableTabLayout(Context context) {
        this(context, null);
    }

    public ScrollableTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollableTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    // Gives every tab text at least its text width plus padding, and no less than the average width
    public final void applyTabMinWidths(ViewGroup tabLayoutParent, int displayWidth, int aveWidth) {
        int tabNumber = tabLayoutParent.getChildCount();
        View tabLayout;
        ViewGroup slidingTabsLayout;
        CommonTextView tabText;
        int minWidth;
        String tabTitle;
        for (int tabIdx = 0; tabIdx < tabNumber ; tabIdx++) {
            tabLayout = tabLayoutParent.getChildAt(tabIdx);
            // If any strip child is not a LinearLayout, the pass stops, and later tabs keep
            // whatever minimum width they had before.
            if (!(tabLayout instanceof ViewGroup)) {
                return;
            }
            slidingTabsLayout = (ViewGroup) tabLayout;

            if (!(slidingTabsLayout instanceof LinearLayout)) {
                return;
            }

            for (int slidingIdx = 0; slidingIdx < slidingTabsLayout.getChildCount(); slidingIdx++) {
                View slidingTab = slidingTabsLayout.getChildAt(slidingIdx);
                if (slidingTab instanceof LinearLayout) {
                    LinearLayout tabLinear = (LinearLayout) slidingTab;
                    // Only the first child of each tab is checked, so a tab whose label is not at
                    // index 0 is skipped.
                    slidingTab = tabLinear.getChildAt(0);
                    if (slidingTab instanceof CommonTextView) {
                        tabText = (CommonTextView) slidingTab;
                        tabTitle = tabText.getText().toString();
                        // For example, with 100px of text, 80px of padding and an average of
                        // 270px, max(180, 270) gives 270. A 250px label would get 330 instead.
                        minWidth = Math.max((int) tabText.getPaint().measureText(tabTitle) + tabPadding, aveWidth);
                        tabWidths.put(tabText, minWidth);
                        tabText.setMinimumWidth(minWidth);
                    }
                }
            }
        }
    }

    public void setStepsTabText(boolean showSteps) {
        // Index 1 is the second tab. This returns null when there are fewer than two tabs.
        TabLayout.Tab tab = getTabAt(1);
        if (tab == null) {
            return;
        }

        ViewGroup clustomCiewGroup = (ViewGroup) tab.getCustomView();
        // A tab without a custom view yields null, which fails this check and returns early.
        if (!(clustomCiewGroup instanceof LinearLayout)) {
            return;
        }
        LinearLayout linearLayoutCustomParentLayout = (LinearLayout) clustomCiewGroup;

        View textTablayout = linearLayoutCustomParentLayout.getChildAt(0);
        if (textTablayout instanceof CommonTextView) {
            CommonTextView textTabMiddleLayout = (CommonTextView) textTablayout;
            textTabMiddleLayout.setText(showSteps ? R.string.recipe_detail_steps : R.string.recipe_detail_instructions);
        }

        setVisibility(VISIBLE);

        // Triggers a new measure pass, so the new label's width feeds into applyTabMinWidths.
        requestLayout();
    }

    public int getTabTotalWidth() {
        int total = 0;
        Iterator iterator = tabWidths.keySet().iterator();
        while (iterator.hasNext()) {
            // Sums the widths from the last layout, so this returns 0 before the first layout or
            // before any sizing pass.
            total += ((CommonTextView) iterator.next()).getWidth();
        }
        return total;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup slidingTabStrip = null;
        int displayWidth = 0;
        int defaultAveWidth = 0;
        final View tablyout0 = getChildAt(0);
        if (!(tablyout0 instanceof ViewGroup)) {
            return;
        }
        slidingTabStrip = (ViewGroup) tablyout0;
        int tabNumber = slidingTabStrip.getChildCount();

        displayWidth = DensityUtils.getScreenWidth(getContext());
        // For example, 1080px over 4 tabs gives 270px each. With no tabs, the whole screen width
        // is used and no division by zero occurs.
        defaultAveWidth = tabNumber > 0 ? displayWidth / tabNumber : displayWidth;
        // Minimum widths are set before super measures, so TabLayout sizes the tabs with them
        // already applied.
        applyTabMinWidths(slidingTabStrip, displayWidth, defaultAveWidth);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
