/*
 * An ExtendedFloatingActionButton that can replace its background with a shape rounded on one side
 * only, and can apply fonts through FontUtil with an optional second font for the selected state.
 * The corner side is read from the corner_direction attribute in the constructor and applied in
 * onAttachedToWindow, so it takes effect on each attach. The font setters read isSelected only at
 * the moment they are called.
 */
package com.velronex.companion.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.velronex.companion.widget.R;

import font.FontUtil;

public class StepFloatingButton extends ExtendedFloatingActionButton {
    public String[] fontAssets;
    public int[]    fontIds;
    public int      fontSize = 13;
    public String   cornerDirection;
    public Context  context;

    public StepFloatingButton(Context context) {
        // This constructor reads no attributes, so cornerDirection stays null and no corner shape
        // is applied.
        super(context);
    }

    public StepFloatingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepFloatingButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        readAttributes(attrs);

    }

    public final void readAttributes(AttributeSet attrs) {
        // With no default style attribute or resource, a missing corner_direction yields null.
        TypedArray styleable = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StepFloatingButton, 0, 0);
        cornerDirection = styleable.getString(R.styleable.StepFloatingButton_corner_direction);
        styleable.recycle();
    }


    public final void applyCornerShape() {
        // Null or empty keeps the current background; values other than left and right also leave
        // it unchanged.
        if (TextUtils.isEmpty(cornerDirection)) {
            return;
        }

        ShapeAppearanceModel builder = new ShapeAppearanceModel();
        if (cornerDirection.equals("left")) {
            // Corner family 0 is rounded, and RelativeCornerSize(0.5f) takes half of the shorter
            // side, so on a 48-pixel-high button the left corners get a 24-pixel radius and form a
            // full semicircle while the right corners stay square.
            builder = builder.toBuilder()
                    .setTopLeftCorner(0, new RelativeCornerSize(0.5f))
                    .setBottomLeftCorner(0, new RelativeCornerSize(0.5f))
                    .setTopRightCorner(0, 0f)
                    .setBottomRightCorner(0, 0f)
                    .build();
            ViewCompat.setBackground(this, new MaterialShapeDrawable(builder));
        } else if (cornerDirection.equals("right")) {
            builder = builder.toBuilder()
                    .setTopLeftCorner(0,0f)
                    .setBottomLeftCorner(0,0f)
                    .setTopRightCorner(0, new RelativeCornerSize(0.5f))
                    .setBottomRightCorner(0,new RelativeCornerSize(0.5f))
                    .build();
            ViewCompat.setBackground(this, new MaterialShapeDrawable(builder));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyCornerShape();
    }

    /**
     * A font id of -1 or an empty array counts as no font. With two ids the first is applied, then
     * a recursive call applies the one matching isSelected; for example setFont(a, b) when not
     * selected applies a, then setFont(a) applies a again and leaves fontIds as {a}.
     */
    public void setFont(int... fonts) {
        fontIds = fonts;

        if (fontIds == null) {
            return;
        }

        int font = fontIds.length >= 1
                ? fonts[0]
                : -1;

        if (font == -1) {
            return;
        }

        FontUtil.applyFont(this, font);

        font = fontIds.length >= 2
                ? fontIds[1]
                : -1;

        if (font != -1) {
            fontIds = new int[]{fonts[0], fonts[1]};
            setFont(isSelected() ? fontIds[1] : fontIds[0]);
        }
    }

    /**
     * Same pattern as setFont but with asset paths, treating empty strings as absent and without
     * recursion, so fontAssets keeps the whole array.
     */
    public void setFontFromAsset(String... fonts) {
        fontAssets = fonts;

        if (fontAssets == null) {
            return;
        }

        String font = fontAssets.length >= 1
                ? fonts[0]
                : "";

        if (TextUtils.isEmpty(font)) {
            return;
        }

        FontUtil.applyFontFromAsset(this, font);

        font = fontAssets.length >= 2
                ? fontAssets[1]
                : "";

        if (TextUtils.isEmpty(font)) {
            return;
        }

        FontUtil.applyFontFromAsset(this, (isSelected()
                ? fontAssets[1]
                : fontAssets[0]));
    }

    /**
     * Mirrors setFontFromAsset with file paths and shares the fontAssets field, so whichever of
     * the two runs last sets it.
     */
    public void setFontFromFile(String... fonts) {
        fontAssets = fonts;

        if (fontAssets == null) {
            return;
        }

        String font = fontAssets.length >= 1
                ? fonts[0]
                : "";

        if (TextUtils.isEmpty(font)) {
            return;
        }

        FontUtil.applyFontFromFile(this, font);

        font = fontAssets.length >= 2
                ? fontAssets[1]
                : "";

        if (TextUtils.isEmpty(font)) {
            return;
        }

        FontUtil.applyFontFromFile(this, (isSelected()
                ? fontAssets[1]
                : fontAssets[0]));
    }
}
