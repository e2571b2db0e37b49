/*
 * A toggleable filter chip drawn on a ShadowLayout, shown as text only, image with text, or a
 * rating row. init reads the styled attributes into fields. applyViewType then inflates the
 * matching layout into this view, binds textView (plus imageView or ratingLayout) and pushes the
 * stored text, size, color and image onto it. Each click flips the selected state, shows the
 * configured shadow color or clears the shadow, and reports the new state to the listener. The
 * setters keep fields and bound views in step, so a later apply call reuses the latest values.
 */
package com.velronex.companion.widget.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.DensityUtils;
import com.velronex.companion.widget.R;
import com.dalrodor.library.common.widget.layout.ShadowLayout;
import com.dalrodor.library.common.widget.text.CommonTextView;

import resources.ResourceUtils;

public class FilterCheckBox extends ShadowLayout implements View.OnClickListener {
    public interface OnSelectedChangeListener {
        /**
         * Receives isSelected() as it stands after a click has toggled it.
         */
        void onSelectedChanged(boolean v);
    }

    public ImageView imageView;
    public int imgBgRes;
    /**
     * Caller data kept for getItemId; nothing in this class reads it otherwise.
     */
    public long itemId;
    public OnSelectedChangeListener onSelectedChangeListener;
    public View ratingLayout;
    public ColorStateList textColor;
    public int textSize;
    public String textString;
    public CommonTextView textView;
    /**
     * Holds 0, 1 or 2 as listed above setViewType; any other value makes setViewType inflate
     * nothing, leaving textView unbound.
     */
    public int viewType;
    /**
     * Shadow color shown while selected, used only for view types 0 and 1.
     */
    public int shadowColor2;

    public FilterCheckBox(Context context) {
        // This constructor reads defaults only and does not call applyViewType, so no layout is
        // inflated and textView stays null until setViewType is called.
        super(context);
        init(null);
    }

    public FilterCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
        applyViewType();
    }

    public FilterCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
        applyViewType();
    }

    public final void init(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.FilterCheckBox);
        viewType = ta.getInt(R.styleable.FilterCheckBox_corner_checkbox_type, 0);
        imgBgRes = ta.getResourceId(R.styleable.FilterCheckBox_corner_checkbox_img_res, R.drawable.lib_res_svg_edit);
        // May be null when the attribute is absent; setTextColor then substitutes a default
        // selector.
        textColor = ta.getColorStateList(R.styleable.FilterCheckBox_corner_checkbox_text_color);
        textString = ta.getString(R.styleable.FilterCheckBox_corner_checkbox_text);
        // Read as a plain integer with a default of 18, and later applied as sp by setTextSize.
        textSize = ta.getInt(R.styleable.FilterCheckBox_corner_checkbox_text_size, 18);
        shadowColor2 = ta.getColor(R.styleable.FilterCheckBox_corner_checkbox_shadow_color,
                getContext().getResources().getColor(R.color.lib_res_color_red_b61e39_alpha_20));
        ta.recycle();
    }

    public final void applyViewType() {
        // setViewType must run first, because setImgBgRes only reaches the image once imageView is
        // bound.
        setViewType(viewType);
        setImgBgRes(imgBgRes);
        setOnClickListener(this);
    }

    // 0: text only, 1: image with text, 2: rating
    public void setViewType(int type) {
        this.viewType = type;
        // Each call inflates the chosen layout into this view and rebinds textView to it.
        switch (type) {
            case 0: applyTextOnlyStyle(); break;
            case 1: applyImgTextStyle(); break;
            case 2: applyRatingStyle(); break;
            default: break;
        }
    }

    public final void clearShadow() {
        // Alpha 00 makes the shadow fully transparent, and a zero offset removes any shift, so the
        // box looks unselected.
        setShadowColor(Color.parseColor("#00FFFFFF"));
        setShadowOffset(0, 0);
    }

    public final void updateSelectedShadow() {
        // Type 2 gets no shadow color here, so a selected rating box keeps the transparent shadow
        // from clearShadow.
        if (viewType == 0) { setShadowColor(shadowColor2); }
        if (viewType == 1) { setShadowColor(shadowColor2); }
    }

    public final void applyRatingStyle() {
        // The layout must be inflated first, because setTextString dereferences textView without a
        // null check.
        initRatingLayout();
        setTextSize(textSize);
        setTextString(textString);
        setTextColor(textColor);
        setCornerRadius(DensityUtils.dp(getContext(), 5.0F));
        setShadowBlur(DensityUtils.dp(getContext(), 5.0F));
        setShadowOffset(0, DensityUtils.dp(getContext(), 2.0F));
        // Runs last, so the box starts with a transparent shadow and the offset set just above is
        // reset to zero.
        clearShadow();
    }

    public final void initRatingLayout() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // rootView is the FilterCheckBox itself.
        View rootView = inflater.inflate(R.layout.lib_widget_view_corner_filter_checkbox_rating, this);
        // ratingLayout is bound only for type 2; setBackgroundAndTextColor skips the background
        // when it is null.
        ratingLayout = findViewById(R.id.lib_widget_view_corner_filter_checkbox_ll_rating);
        rootView.setOnClickListener(this);
        textView = findViewById(R.id.view_corner_filter_checkbox_tv_rating);
    }

    public final void applyTextOnlyStyle() {
        initTextOnlyLayout();
        setTextSize(textSize);
        setTextString(textString);
        setTextColor(textColor);
        setCornerRadius(DensityUtils.dp(getContext(), 10.0F));
        setShadowBlur(DensityUtils.dp(getContext(), 10.0F));
        setShadowOffset(0, DensityUtils.dp(getContext(), 2.0F));
        clearShadow();
    }

    public final void initTextOnlyLayout() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.lib_widget_view_corner_filter_checkbox_text, this);
        rootView.setOnClickListener(this);
        textView = findViewById(R.id.lib_widget_view_corner_filter_checkbox_tv_text_only);
    }

    public final void applyImgTextStyle() {
        initImgTextLayout();
        setTextSize(textSize);
        setTextString(textString);
        setTextColor(textColor);
        // Applies imgBgRes to the imageView that was just bound.
        setImgBgRes(imgBgRes);
        setCornerRadius(DensityUtils.dp(getContext(), 10.0F));
        setShadowBlur(DensityUtils.dp(getContext(), 10.0F));
        setShadowOffset(0, DensityUtils.dp(getContext(), 2.0F));
        clearShadow();
    }

    public final void initImgTextLayout() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.lib_widget_view_corner_filter_checkbox_img_text, this).setOnClickListener(this);
        textView = findViewById(R.id.view_corner_filter_checkbox_tv_ingredient);
        imageView = findViewById(R.id.view_corner_filter_checkbox_img_ingredient);
    }

    @Override
    public void onClick(View v) {
        // The toggle comes first so the shadow and the listener both see the new state. For
        // example, an unselected type 0 box becomes selected and gets shadowColor2.
        setSelected(!isSelected());
        if (isSelected()) {
            updateSelectedShadow();
        } else {
            clearShadow();
        }
        if (onSelectedChangeListener != null) {
            onSelectedChangeListener.onSelectedChanged(isSelected());
        }
    }

    public void setBackgroundAndTextColor(Drawable background, ColorStateList colorStateList) {
        // textView must be bound; the background changes only on the rating layout.
        View view = ratingLayout;
        if (view != null) view.setBackground(background);
        textView.setTextColor(colorStateList);
    }

    public void setImgBgRes(int res) {
        imgBgRes = res;
        View view = imageView;
        // Before a type 1 layout is bound, the id is only stored, and applyImgTextStyle applies it
        // later.
        if (view != null) view.setBackgroundResource(res);
    }

    public void setImgBgRes(Drawable drawable) {
        // Needs imageView, which only the image-with-text layout binds; the Drawable is not
        // stored.
        imageView.setBackground(drawable);
    }

    public void setImgRes(int res) {
        // Sets the image source and also records the id in imgBgRes.
        imgBgRes = res;
        imageView.setImageResource(res);
    }

    public void setItemId(long id) {
        itemId = id;
    }

    public void setOnFilterCheckBoxClickListener(OnSelectedChangeListener listener) {
        onSelectedChangeListener = listener;
    }

    public void setSelectedState(boolean selected) {
        // Unlike onClick, this never notifies the listener and always clears the shadow, even when
        // selected is true.
        setSelected(selected);
        clearShadow();
    }

    public void setTextColor(ColorStateList textColor) {
        if (textColor == null) {
            // A null color falls back to this selector, so the textColor field is never null after
            // this call.
            textColor = ResourceUtils.getColorStateList(getContext(), R.color.lib_res_selector_normal_black_4b4b4b_pressed_white_text_unable_b7b7b7);
        }
        this.textColor = textColor;
        TextView v = textView;
        if (v != null) v.setTextColor(textColor);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        AppCompatTextView tv = textView;
        // The int is taken as sp, so the default 18 means 18sp.
        if (tv != null) tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void setTextString(String textString) {
        this.textString = textString;
        // textView must already be bound by one of the layout init methods.
        textView.setText(textString);
    }

    public String getButtonText() {
        return textString;
    }

    public long getItemId() {
        return itemId;
    }

    public CommonTextView getTextView() {
        return textView;
    }

    public float getTextWidth() {
        // Returns the width in pixels of the current text, measured with the view's own paint so
        // it follows the current text size; padding is not included.
        Paint paint = textView.getPaint();
        CharSequence text = textView.getText();
        return paint.measureText(text.toString());
    }
}
