/*
 * Keeps one static skin index that picks a theme, a color and an alpha color out of three parallel
 * resource-id arrays given to initThemes, which must therefore run before any lookup. initTheme
 * and changeTheme apply the picked theme to an activity, and the getters resolve colors for the
 * current index. The other helpers build state-dependent colors and drawables and tint vector
 * drawables.
 */
package com.dalrodor.library.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.LayoutInflaterCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

/**
 *     Desc   : SKIN UTILS
 */
public final class SkinUtils {

    /**
     * Not read here; used as skinType they index all three arrays, which then need at least four
     * entries.
     */
    public static final int RED=0;
    public static final int GREEN=1;
    public static final int YELLOW=2;
    public static final int BLUE=3;

    /**
     * Starts at 0; a value past an array's end makes the lookups throw
     * ArrayIndexOutOfBoundsException.
     */
    private static int skin;
    /**
     * Null until initThemes, so an earlier lookup throws NullPointerException.
     */
    private static int[] themes;
    private static int[] colors;
    private static int[] alphaColors;


    /**
     * The empty statesNormal matches any state, so the builders add it last, because the first
     * matching entry wins.
     */
    private static int[] statesPressed = new int[]{android.R.attr.state_pressed};
    private static int[] statesChecked = new int[]{android.R.attr.state_checked};
    private static int[] statesSelected = new int[]{android.R.attr.state_selected};
    private static int[] statesNormal = new int[]{};


    public static void initThemes(final int[] mthemes, final int[] mColor, final int[] AlphaColor) {
        themes = mthemes;
        colors = mColor;
        alphaColors = AlphaColor;
    }

    /**
     * setTheme affects only views inflated afterwards, so call this before setContentView.
     */
    public static void initTheme(final Activity activity, final int skinType) {
        SkinUtils.skin = skinType;
        activity.setTheme(themes[skin]);

    }


    /**
     * recreate builds a new activity; the static skin survives, so the new one can pass
     * getColorTheme() to initTheme.
     */
    public static void changeTheme(final Activity activity, final int skinType) {
        SkinUtils.skin = skinType;
        activity.setTheme(themes[skin]);
        activity.recreate();
    }

    public static void initSkinInflater(final Activity activity) {
        LayoutInflater layoutinflater = LayoutInflater.from(activity);
        LayoutInflaterCompat.setFactory2(layoutinflater, new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(String s, Context context, AttributeSet attributeSet) {
                View v=null;
                return v;
            }

            @Override
            public View onCreateView(View view, String s, Context context, AttributeSet attributeSet) {
                return null;
            }
        });
    }


    @SuppressWarnings("ResourceType")
    public static ColorStateList createColorStateList(final int normal, final int active) {
        // Local array hiding the static colors field, one color per state row. Example: a view
        // that is selected but not pressed skips row 0, matches row 1 and gets active; with none
        // of the three states only the empty row 3 matches, giving normal.
        final int[] colors = new int[]{active, active, active, normal};
        final int[][] states = new int[4][];
        states[0] = statesPressed;
        states[1] = statesSelected;
        states[2] = statesChecked;
        states[3] = statesNormal;
        return new ColorStateList(states, colors);
    }

    /**
     * colors[skin] is a color resource id, resolved here to an ARGB value.
     */
    public static int getColorBySKinTheme(final Context context) {
        return ContextCompat.getColor(context, colors[skin]);
    }

    public static int getAlphaColorBySKinTheme(final Context context) {
        return ContextCompat.getColor(context, alphaColors[skin]);
    }

    public static int getColorTheme(){
        return skin;
    }

    /**
     * Changes only the index: the color getters follow at once, the theme only after initTheme or
     * changeTheme.
     */
    public static void setSkin(final int skinType) {
        SkinUtils.skin = skinType;
    }

    @SuppressWarnings("ConstantConditions")
    public static StateListDrawable getStateListDrawable(final Context context, final int normalResId, final int pressedResId) {
        final StateListDrawable stateListDrawable = new StateListDrawable();
        // Rows match in order, and a negative attribute requires the state to be absent. Rows 1 to
        // 4 cover every unpressed focused/selected mix and row 6 any pressed state; for example
        // focused alone fails rows 1 and 2 and gets pressedResId at row 3.
        stateListDrawable.addState(new int[]{-android.R.attr.state_focused, -android.R.attr.state_selected, -android.R.attr.state_pressed}, ContextCompat.getDrawable(context, normalResId));
        stateListDrawable.addState(new int[]{-android.R.attr.state_focused, android.R.attr.state_selected, -android.R.attr.state_pressed}, ContextCompat.getDrawable(context, pressedResId));
        stateListDrawable.addState(new int[]{android.R.attr.state_focused, -android.R.attr.state_selected, -android.R.attr.state_pressed}, ContextCompat.getDrawable(context, pressedResId));
        stateListDrawable.addState(new int[]{android.R.attr.state_focused, android.R.attr.state_selected, -android.R.attr.state_pressed}, ContextCompat.getDrawable(context, pressedResId));
        stateListDrawable.addState(new int[]{android.R.attr.state_selected, android.R.attr.state_pressed}, ContextCompat.getDrawable(context, pressedResId));
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, ContextCompat.getDrawable(context, pressedResId));
        return stateListDrawable;
    }

    @SuppressWarnings("ConstantConditions")
    public static StateListDrawable getStateListDrawable(final Drawable normalDrawable, final Drawable pressedDrawable) {
        final StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(statesPressed, pressedDrawable);
        stateListDrawable.addState(statesChecked, pressedDrawable);
        stateListDrawable.addState(statesSelected, pressedDrawable);
        stateListDrawable.addState(statesNormal, normalDrawable);
        return stateListDrawable;
    }

    @SuppressWarnings("ConstantConditions")
    public static StateListDrawable getStateListDrawableSelect(final Drawable normalDrawable, final Drawable selectDrawable) {
        final StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(statesSelected, selectDrawable);
        stateListDrawable.addState(statesNormal, normalDrawable);
        return stateListDrawable;
    }

    /**
     * create returns null when the resource cannot be loaded, and setTint would then throw
     * NullPointerException.
     */
    public static VectorDrawableCompat replaceSvgColor(Context context, int rawReIs, int color) {
        final VectorDrawableCompat image = VectorDrawableCompat.create(context.getResources(),
                rawReIs, null);
        image.setTint(ContextCompat.getColor(context, color));
        return image;
    }

}
