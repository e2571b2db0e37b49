/*
 * A FrameLayout hosting an inflated placeholder layout with three states: a spinning loading view,
 * a blank message and a retry message with a button. setPlaceholderState selects the state. Retry
 * and blank styling is read once from XML attributes, each only when its show flag is set. Both
 * views live in ViewStubs that are inflated on first need and then styled from the stored fields.
 * Each state change through setPlaceholderState hides the other two placeholders.
 */
package com.velronex.companion.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.util.DensityUtils;

import app.util2.Helpers;

import font.FontUtil;

import resources.ResourceUtils;

public class PlaceholderLayout extends FrameLayout {
    /**
     * Last value given to setPlaceholderState, or 0 until then.
     */
    public int placeholderState = 0;

    /**
     * Root of the inflated placeholder layout. Every stub and the loading view are looked up
     * inside it.
     */
    public View contentView;

    public int retryContentFont;
    public int retryButtonFont;

    public boolean showRetry;
    public boolean showBlank;
    public String retryButtonText;
    public String retryContentText;
    public String blankText;

    public int retryButtonTextSize;
    public int retryContentTextSize;
    public int retryButtonTextColor;
    public int retryContentTextColor;

    public float buttonTopMargin;
    public float horizontalMargin;
    public float widthRatio;

    public Drawable retryImageDrawable;
    public Drawable retryButtonBackground;
    public Drawable blankImageDrawable;

    public ViewStub retryStub;
    public ImageView retryImage;
    public CommonTextView retryContent;
    public CommonTextView retryButton;
    public ImageView blankImage;
    public CommonTextView blankContent;
    public LoadingPlaceholderView loadingView;
    public ViewStub blankStub;

    public PlaceholderLayout(Context context) {
        this(context, null);
    }

    public PlaceholderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceholderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        // Inflated without a parent and then added, so it becomes this layout's first child, ahead
        // of any children declared in XML.
        contentView = LayoutInflater.from(context).inflate(
                R.layout.widget_placeholder_layout, null);
        addView(contentView);
    }

    public final void readAttributes(AttributeSet attrs) {
        // Attributes are read by fixed position in the PlaceholderLayout styleable, so each index
        // must match that styleable's attribute order.
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, com.velronex.companion.R.styleable.PlaceholderLayout);
        showRetry = typedArray.getBoolean(10, false);
        showBlank = typedArray.getBoolean(1, false);

        // Retry styling is read only with the retry flag on. Otherwise these fields keep their
        // zero and null defaults, and applyRetryContent skips them.
        if (showRetry) {
            retryButtonBackground = typedArray.getDrawable(3);

            if (retryButtonBackground == null) {
                retryButtonBackground = ResourceUtils.getDrawable(getContext(), R.drawable.lib_res_selector_border_gray_normal_white_pressed_gradient_red_unable_alpha_30_corner_10);
            }

            retryImageDrawable = typedArray.getDrawable(13);
            if (retryImageDrawable == null) {
                retryImageDrawable = ResourceUtils.getDrawable(getContext(), R.drawable.lib_res_svg_no_value_placeholder);
            }

            retryButtonText = typedArray.getString(4);
            // The text size defaults to 17sp converted to pixels, which is 34 px at a scaled
            // density of 2.0.
            retryButtonTextSize = typedArray.getDimensionPixelSize(7, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics()));
            retryButtonTextColor = typedArray.getColor(5, ResourceUtils.getColor(getContext(),R.color.lib_res_color_black_4b4b4b));
            retryContentText = typedArray.getString(8);
            retryContentTextSize = typedArray.getDimensionPixelSize(14, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics()));
            retryContentTextColor = typedArray.getColor(9, ResourceUtils.getColor(getContext(),R.color.lib_res_color_text_black_4b4b4b_alpha_50));

            horizontalMargin = typedArray.getDimensionPixelSize(11, 0);
            widthRatio = typedArray.getFloat(12, 0.0f);
            // Unlike the text sizes, this fallback of 40 is raw pixels and is not scaled by
            // density.
            buttonTopMargin = typedArray.getDimensionPixelSize(6, 40);

            retryContentFont = typedArray.getInt(16, 13);
            retryButtonFont = typedArray.getInt(15, 13);
        }

        if (showBlank) {
            blankImageDrawable = typedArray.getDrawable(2);
            if (blankImageDrawable == null) {
                blankImageDrawable = ResourceUtils.getDrawable(getContext(), R.drawable.lib_res_svg_lazy_load_icon);
            }

            blankText = typedArray.getString(0);
        }

        typedArray.recycle();
    }

    /**
     * The first call inflates the stub, finds the new views inside contentView and styles them,
     * and blankStub doubles as the inflated flag. Every call leaves the view hidden, so a caller
     * must make it visible.
     */
    public final void inflateBlankView() {
        if (blankStub == null) {
            blankStub = (ViewStub) contentView.findViewById(R.id.widget_placeholder_blank);
            blankStub.inflate();

            blankImage = contentView.findViewById(R.id.view_stub_blank_placeholder_img);
            blankContent = contentView.findViewById(R.id.view_stub_content);

            applyBlankContent();
        }
        // After inflation, setVisibility on a ViewStub is passed on to the inflated view, so the
        // stub reference keeps controlling it.
        blankStub.setVisibility(GONE);
    }

    public final void applyBlankContent() {
        if (showBlank) {
            if (blankImageDrawable != null) {
                blankImage.setImageDrawable(blankImageDrawable);
            }
            // A null blankText shows as empty text.
            blankContent.setText(blankText);
        }
    }

    /**
     * Same one-time inflate-and-style pattern as inflateBlankView, for the retry stub.
     */
    public final void inflateRetryView() {
        if (retryStub == null) {
            retryStub = (ViewStub) contentView.findViewById(R.id.widget_placeholder_retry);
            retryStub.inflate();

            retryImage = contentView.findViewById(R.id.view_stub_retry_placeholder_img);
            retryContent = contentView.findViewById(R.id.view_stub_retry_content);
            retryButton = contentView.findViewById(R.id.view_stub_retry_button);

            applyRetryContent();
        }
        retryStub.setVisibility(GONE);
    }

    public final void applyRetryContent() {
        if (showRetry) {
            if (retryImageDrawable != null) {
                retryImage.setImageDrawable(retryImageDrawable);
            }

            if (retryButtonBackground != null) {
                retryButton.setBackgroundDrawable(retryButtonBackground);
            }

            retryContent.setText(retryContentText);
            // Sizes already came from getDimensionPixelSize, so they are set in PX units to avoid
            // scaling them twice.
            retryContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, retryContentTextSize);
            retryContent.setTextColor(retryContentTextColor);
            FontUtil.setFont(retryContent, retryContentFont);

            retryButton.setText(retryButtonText);
            retryButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, retryButtonTextSize);
            retryButton.setTextColor(retryButtonTextColor);
            FontUtil.setFont(retryButton, retryButtonFont);

            // The button height is fixed at 56dp whatever the text size.
            int buttonHeight = Helpers.dp2Px(getContext(), 56.0F);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // With a nonzero widthRatio, the width is the screen width minus widthRatio on each
            // side, so 1080 px at 0.1 gives 864. With ratio 0, it is the screen width minus twice
            // horizontalMargin, so 1080 and 48 give 984. The side margins use horizontalMargin in
            // both cases.
            params.width = (int) (widthRatio != 0 ? DensityUtils.getScreenWidth(getContext()) * (1 - widthRatio * 2) : (DensityUtils.getScreenWidth(getContext()) - horizontalMargin * 2));
            params.height = buttonHeight;
            params.setMargins((int) horizontalMargin, (int) buttonTopMargin, (int) horizontalMargin, 0);

            retryButton.setLayoutParams(params);
        }
    }

    public int getPlaceholderState() {
        return placeholderState;
    }

    public final void showBlankPlaceholder(){
        inflateBlankView();
        hideRetryView();
        hideLoading();
        blankStub.setVisibility(VISIBLE);
    }

    public final void showRetryPlaceholder(){
        inflateRetryView();
        hideBlankView();
        hideLoading();
        retryStub.setVisibility(VISIBLE);
    }

    /**
     * Finds the loading view on first use, and startLoading makes it visible and starts the spin.
     * Unlike the other show methods, it hides nothing else.
     */
    public final void showLoading(){
        if (loadingView == null) {
            loadingView = contentView.findViewById(R.id.widget_placeholder_loading);
        }
        loadingView.startLoading();
    }

    public final void hideLoading(){
        if (loadingView != null) {
            loadingView.stopLoading();
        }
    }

    public final void hideRetryView(){
        if (retryStub != null) {
            retryStub.setVisibility(GONE);
        }
    }

    public final void hideBlankView(){
        if (blankStub != null) {
            blankStub.setVisibility(GONE);
        }
    }

    /**
     * Inflates the blank view if needed but leaves it hidden, so the text appears once the blank
     * state is set. It replaces the text applied from attributes.
     */
    public void setBlankContent(String content){
        if (blankContent == null) {
            inflateBlankView();
        }
        blankContent.setText(content);
    }

    /**
     * Same lazy inflation as setBlankContent, taking a drawable resource id.
     */
    public void setBlankImage(int id) {
        if (blankImage == null) {
            inflateBlankView();
        }
        blankImage.setImageDrawable(ResourceUtils.getDrawable(getContext(), id));
    }

    // 1, 6: loading; 2, 4: blank; 3, 5: retry; anything else hides all placeholders
    public void setPlaceholderState(int state) {
        switch (state) {
            case 1 :
            case 6 :
                hideRetryView();
                hideBlankView();
                showLoading();
                break;
            case 2 :
            case 4 :
                hideLoading();
                hideRetryView();
                showBlankPlaceholder();
                break;
            case 3 :
            case 5 :
                hideLoading();
                hideBlankView();
                showRetryPlaceholder();
                break;
            default:
                hideLoading();
                hideRetryView();
                hideBlankView();
                break;
        }
        // Every int is stored as given, including codes that fell to default, so
        // getPlaceholderState returns exactly the last value passed.
        placeholderState = state;
    }

    /**
     * Inflating here lets a listener be attached before the retry state is first shown. The view
     * stays hidden until state 3 or 5.
     */
    public void setRetryClickListener(OnClickListener listener) {
        if (retryButton == null) {
            inflateRetryView();
        }
        retryButton.setOnClickListener(listener);
    }

    public void setRetryContent(String content) {
        if (retryContent == null) {
            inflateRetryView();
        }
        retryContent.setText(content);
    }

    public void setRetryImage(int id) {
        if (retryImage == null) {
            inflateRetryView();
        }
        retryImage.setImageDrawable(ResourceUtils.getDrawable(getContext(), id));
    }
}
