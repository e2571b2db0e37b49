package com.velronex.companion.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.velronex.companion.widget.R;

import font.FontUtil;

import l0.l0_2;

import l6.h_2;
import l6.k_2;
import l6.m_2;

public class StepFloatingButton extends ExtendedFloatingActionButton {
    public String[] fontAssets;
    public int[]    fontIds;
    public int      fontSize = 13;
    public String   cornerDirection;
    public Context  context;

    public StepFloatingButton(Context context) {
        super(context);
    }

    public StepFloatingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepFloatingButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // context must be assigned first because readAttributes reads the theme from the field.
        readAttributes(attrs);

    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray styleable = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StepFloatingButton, 0, 0);
        cornerDirection = styleable.getString(R.styleable.StepFloatingButton_corner_direction);
    }


    /**
     * Only "left" and "right" change the shape. A null, empty or other value leaves the default.
     * Each direction passes 0.5f to one pair of corners and 0f to the opposite pair.
     */
    public final void applyCornerShape() {
        if (TextUtils.isEmpty(cornerDirection)) {
            return;
        }

        m_2 builder = new m_2();
        if (cornerDirection.equals("left")) {
            builder = builder.v()
                    .F(0, new k_2(0.5f))
                    .u(0, new k_2(0.5f))
                    .J(0, 0f)
                    .y(0, 0f)
                    .m();
            l0_2.s0(this, new h_2(builder));
        } else if (cornerDirection.equals("right")) {
            builder = builder.v()
                    .E(0,0f)
                    .t(0,0f)
                    .K(0, new k_2(0.5f))
                    .z(0,new k_2(0.5f))
                    .m();
            l0_2.s0(this, new h_2(builder));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applied on attach rather than in the constructor, so it runs again on every attach with
        // the current cornerDirection.
        applyCornerShape();
    }

    /**
     * A null or empty array, or a first id of -1, returns without changing the font. With two ids,
     * the selected state picks one: fonts[1] when selected, else fonts[0]. The nested call applies
     * it and leaves fontIds holding that single id.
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
     * Applies the first name, then, if a second non-empty name exists, re-applies by the current
     * selected state. Selection must be set before this call, because nothing here re-applies on a
     * later change.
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
     * Same rules as setFontFromAsset, but the names are file paths.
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
