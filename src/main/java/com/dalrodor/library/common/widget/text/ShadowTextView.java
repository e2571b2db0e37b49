/*
 * Places a full-size, centered CommonTextView inside the shadow layout. Text, size, color, font
 * and tap-scale settings are forwarded to it, and this view keeps its own copies of text, size,
 * color and font. The child is created and added before loadAttributes runs, because reading the
 * attributes writes to the child and takes its current color as the default.
 */
package com.dalrodor.library.common.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.dalrodor.library.common.widget.R;
import com.dalrodor.library.common.widget.layout.ShadowLayout;

import font.FontUtil;

import app.util.DensityUtils;

/**
 * A text realized using a shadow effect layout
 */
public class ShadowTextView extends ShadowLayout {
    public int font = 13;
    /**
     * Kept for FontUtil.getTypeface in setFont.
     */
    public Context context;
    public CommonTextView textView;
    public String text;
    public float textSize;
    @ColorInt
    public int textColor;

    public ShadowTextView(Context context) {
        this(context, null);
    }

    public ShadowTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        textView = new CommonTextView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        addView(textView);
        loadAttributes(context, attrs);
        textView.setTextSize(textSize);

        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    public final void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = obtainAttributes(context, attrs, R.styleable.ShadowTextLayout);
        if (ta == null) return;

        text = ta.getString(R.styleable.ShadowTextLayout_text);
        // The dimension comes back in pixels and is divided by scaledDensity to get sp, the unit
        // TextView.setTextSize(float) expects: 54px at scaled density 3 gives 18.
        textSize = ta.getDimension(R.styleable.ShadowTextLayout_text_size, DensityUtils.dpToPx(context, 18.0F))
                / context.getResources().getDisplayMetrics().scaledDensity;
        // Without the attribute the child's current text color is kept.
        textColor = ta.getColor(R.styleable.ShadowTextLayout_text_color, textView.getCurrentTextColor());
        font = ta.getInt(R.styleable.ShadowTextLayout_text_font, 13);

        ta.recycle();

        textView.setText(text);
        setFont(font);
        textView.setTextSize(textSize);
        textView.setTextColor(textColor);
    }

    public void setFont(int font) {
        this.font = font;
        // The typeface is set on the child directly, so the child's selected-state font pair stays
        // unset and selection never switches this font.
        Typeface tf = FontUtil.getTypeface(context, font);
        textView.setTypeface(tf);
    }

    public void setScaleEnable(boolean scaleable) {
        textView.setScaleEnable(scaleable);
    }

    public void setMoveEnable(boolean enable) {
        textView.setMoveEnable(enable);
    }

    public void setScaleRate(float rate) {
        textView.setScaleRate(rate);
    }

    public void setScaleClickListener(View.OnClickListener clickListener) {
        textView.setScaleClickListener(clickListener);
    }
    public void setText(String text) {
        this.text = text;
        textView.setText(text);
    }

    public void setTextColor(@ColorInt  int textColor) {
        this.textColor = textColor;
        textView.setTextColor(textColor);
    }

    /**
     * The value is in sp, as passed to TextView.setTextSize(float).
     */
    public void setTextSize(float textsize) {
        this.textSize = textsize;
        textView.setTextSize(textsize);
    }

}
