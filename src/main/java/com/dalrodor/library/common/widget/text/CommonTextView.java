/*
 * A text view that takes its font from one of three sources: a numeric id, an asset path or a file
 * path. Each source is kept as a two-entry pair of default and selected font, and setSelected
 * switches between them. Attributes pick the source, with text_font beating the asset path and the
 * asset path beating the file path. They also set left-icon centering and the top and bottom
 * fading edges. While its scaling is on, touches go to a TapScaleHelper built from the attributes
 * or created lazily by the scale setters.
 */
package com.dalrodor.library.common.widget.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalrodor.library.common.widget.R;

import font.FontUtil;
import app.touch.TapScaleHelper;

public class CommonTextView extends AppCompatTextView {
    public int font = 13;
    /**
     * Default and selected font id; after setFont it is either null or exactly two entries, which
     * is what setSelected checks for.
     */
    public int[] fontIds;
    public String[] assetFonts;
    public String[] fileFonts;
    public boolean drawableLeftGravityCenter;
    /**
     * Returned as is by the fading-edge getters; 0 hides the edge and 1 shows it fully.
     */
    public float topFadingEdgeStrength = 0;
    public float bottomFadingEdgeStrength = 0;
    public TapScaleHelper scaleHelper;

    public CommonTextView(Context context) {
        this(context, null);
    }

    public CommonTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }

    /**
     * Only runs with attributes; a view created in code gets no font applied, no fading edges and
     * no scale helper until the setters are called.
     */
    public void loadAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CommonTextView);
            if (ta.hasValue(R.styleable.CommonTextView_text_font)) {
                font = ta.getInt(R.styleable.CommonTextView_text_font, 13);
                // -1 means no separate selected font, which setFont turns into using the default
                // for both states.
                int seleFont = ta.getInt(R.styleable.CommonTextView_select_text_font, -1);
                setFont(font, seleFont);
            } else {
                if (ta.hasValue(R.styleable.CommonTextView_text_font_asset)) {
                    String assetFont = ta.getString(R.styleable.CommonTextView_text_font_asset);
                    String selectFont = ta.getString(R.styleable.CommonTextView_select_text_font_asset);
                    setFontFromAsset(assetFont, selectFont);
                } else if (ta.hasValue(R.styleable.CommonTextView_text_font_file)) {
                    String file = ta.getString(R.styleable.CommonTextView_text_font_file);
                    String selectFile = ta.getString(R.styleable.CommonTextView_select_text_font_file);
                    setFontFromFile(file, selectFile);
                }
            }

            if (ta.hasValue(R.styleable.CommonTextView_draw_icon_gravity)) {
                int texIconLeftgravity = ta.getInt(R.styleable.CommonTextView_draw_icon_gravity, 0);
                // Only the value 1 turns on centering of the left icon; any other value turns it
                // off.
                drawableLeftGravityCenter = texIconLeftgravity == 1;
            }

            if (ta.hasValue(R.styleable.CommonTextView_fading_bottom_enable)) {
                // A present flag maps to full strength 1 or none 0; an absent one keeps the
                // default 0.
                bottomFadingEdgeStrength = ta.getBoolean(R.styleable.CommonTextView_fading_bottom_enable, true) ? 1f : 0f;
            }

            if (ta.hasValue(R.styleable.CommonTextView_fading_top_enable)) {
                topFadingEdgeStrength = ta.getBoolean(R.styleable.CommonTextView_fading_top_enable, true) ? 1f : 0f;
            }

            scaleHelper = TapScaleHelper.create(this, attrs);

            ta.recycle();
        }
    }

    /**
     * Centers the left drawable together with the text: offsetX = (width - icon width - text
     * width) / 2, so a 300px view with a 24px icon and 120px of text gives 78. The bounds keep top
     * 0 and the icon's intrinsic size.
     */
    public void drawLeftIcon(Canvas canvas) {
        Drawable dr = getCompoundDrawables()[0];
        if (dr == null) {
            return;
        }
        if (drawableLeftGravityCenter) {
            int offsetX = (int) (getWidth() - dr.getIntrinsicWidth() - getPaint().measureText(getText().toString())) / 2;
            int offsetY = (getHeight() - dr.getIntrinsicHeight()) / 2;
            dr.setBounds(offsetX, 0, offsetX + dr.getIntrinsicWidth(), dr.getIntrinsicHeight());
        }
    }

    @Override
    public float getBottomFadingEdgeStrength() {
        return bottomFadingEdgeStrength;
    }

    @Override
    public float getTopFadingEdgeStrength() {
        return topFadingEdgeStrength;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after the normal drawing pass so the bounds are recomputed from the current text
        // width on each draw.
        drawLeftIcon(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Same centering as drawLeftIcon, using the measured width; without a left drawable it
        // returns after the superclass call.
        if (drawableLeftGravityCenter) {
            Drawable dr = getCompoundDrawables()[0];
            if (dr == null) {
                return;
            }
            int offsetX = (int) (getMeasuredWidth() - dr.getIntrinsicWidth() - getPaint().measureText(getText().toString())) / 2;
            int offsetY = (getMeasuredHeight() - dr.getIntrinsicHeight()) / 2;
            dr.setBounds(offsetX, 0, offsetX + dr.getIntrinsicWidth(), dr.getIntrinsicHeight());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While scaling is on, every event goes to the helper and is consumed, so TextView's own
        // click handling is skipped; clicks then come through the listener given to
        // setScaleClickListener.
        if (isEnabled() && scaleHelper != null && scaleHelper.isTapScalable()) {
            scaleHelper.onTouchEvent(event);
            return true;
        }

        return super.onTouchEvent(event);
    }

    public void setBottomFadingEdgeStrength(float bottomFadingEdgeStrength) {
        this.bottomFadingEdgeStrength = bottomFadingEdgeStrength;
    }

    public void setDrawableLeftGravityCenter(boolean drawableLeftGravityCenter) {
        this.drawableLeftGravityCenter = drawableLeftGravityCenter;
    }

    /**
     * The ids are normalized into a default and selected pair: {5} becomes {5, 5}, {5, 7} stays,
     * an empty call becomes {13, 13}, and ids after the second are dropped. A null array clears
     * fontIds and applies nothing.
     */
    public void setFont(int... font) {
        fontIds = font;

        if (font == null) {
            return;
        }
        int defaultId = font.length >= 1 ? font[0] : 13;
        int selectId = font.length >= 2 ? font[1] : -1;
        if (selectId != -1) {
            this.fontIds = new int[]{defaultId, selectId};
        } else {
            this.fontIds = new int[]{defaultId, defaultId};
        }
        // The current selection picks which entry is applied now; setSelected handles later
        // changes.
        if (isSelected())
            FontUtil.applyFont(this, this.fontIds[1]);
        else
            FontUtil.applyFont(this, this.fontIds[0]);

    }

    /**
     * Same pairing as setFont for asset paths. A null array clears assetFonts; an empty or missing
     * first path applies nothing and leaves the raw array stored.
     */
    public void setFontFromAsset(String... assetFontPaths) {
        this.assetFonts = assetFontPaths;
        if (assetFontPaths == null) {
            return;
        }

        String defaultId = assetFontPaths.length >= 1 ? assetFontPaths[0] : "";
        String selectId = assetFontPaths.length >= 2 ? assetFontPaths[1] : "";

        if (TextUtils.isEmpty(defaultId)) {
            return;
        }
        if (!TextUtils.isEmpty(selectId)) {
            this.assetFonts = new String[]{defaultId, selectId};
        } else {
            this.assetFonts = new String[]{defaultId, defaultId};
        }

        if (isSelected())
            FontUtil.applyAssetFont(this, this.assetFonts[1]);
        else
            FontUtil.applyAssetFont(this, this.assetFonts[0]);
    }

    /**
     * 设置外部路径的字体文件
     * @param filePathFonts
     */
    public void setFontFromFile(String... filePathFonts) {
        // Same pairing as setFontFromAsset for file paths: the second path is used when selected,
        // or the first for both states when the second is empty.
        this.fileFonts = filePathFonts;
        if (filePathFonts == null) {
            return;
        }

        String defaultId = filePathFonts.length >= 1 ? filePathFonts[0] : "";
        String selectId = filePathFonts.length >= 2 ? filePathFonts[1] : "";

        if (TextUtils.isEmpty(defaultId)) {
            return;
        }

        if (!TextUtils.isEmpty(selectId)) {
            this.fileFonts = new String[]{defaultId, selectId};
        } else {
            this.fileFonts = new String[]{defaultId, defaultId};
        }

        if (isSelected())
            FontUtil.applyFileFont(this, this.fileFonts[1]);
        else
            FontUtil.applyFileFont(this, this.fileFonts[0]);
    }

    public void setMoveEnable(boolean enable) {
        if (scaleHelper == null) {
            scaleHelper = new TapScaleHelper(this);
        }
        scaleHelper.setMovable(enable);
    }

    /**
     * Unlike the other scale setters this does not create a helper, so it is ignored until one
     * exists.
     */
    public void setScaleAnimationDuration(int duration) {
        if (scaleHelper != null)
            scaleHelper.setDuration2(duration);
    }

    /**
     * Set the scale click Listener
     */
    public void setScaleClickListener(View.OnClickListener clickListener) {
        if (scaleHelper == null) {
            scaleHelper = new TapScaleHelper(this);
        }
        scaleHelper.setOnClickListener(clickListener);
    }

    /**
     * Set the opening scale effect
     * @param scalable Scalable or not
     */
    public void setScaleEnable(boolean scalable) {
        if (scaleHelper == null) {
            scaleHelper = new TapScaleHelper(this);
        }
        setClickable(scalable);
        // The rate is reset to 0.95 on every call, so a custom setScaleRate must come after this.
        setScaleRate(0.95f);
        scaleHelper.setTapScalable(scalable);


        if (scalable) {
            scaleHelper.initAnimators();
        } else {
            // Turning scaling off also removes any touch listener set on the view.
            setOnTouchListener(null);
        }
    }

    /**
     * Set scaling rate
     */
    public void setScaleRate(float rate) {
        if (scaleHelper == null) {
            scaleHelper = new TapScaleHelper(this);
        }
        scaleHelper.setScaleRate(rate);
    }

    @Override
    public void setSelected(boolean selected) {
        // The superclass runs first so isSelected() already reports the new state for the asset
        // and file branches.
        super.setSelected(selected);
        // Only the first source holding a full pair is used: numeric ids, then asset paths, then
        // file paths.
        if (fontIds != null && fontIds.length == 2) {
            int id = selected ? fontIds[1] : fontIds[0];
            FontUtil.applyFont(this, id);
        } else if (assetFonts != null && assetFonts.length == 2) {
            if (isSelected())
                FontUtil.applyAssetFont(this, this.assetFonts[1]);
            else
                FontUtil.applyAssetFont(this, this.assetFonts[0]);
        } else if (fileFonts != null && fileFonts.length == 2) {
            if (isSelected())
                FontUtil.applyFileFont(this, this.fileFonts[1]);
            else
                FontUtil.applyFileFont(this, this.fileFonts[0]);
        }
    }

    /**
     * The fading-edge setters only store the value; it takes effect when the view next reads the
     * getter while drawing with vertical fading edges enabled.
     */
    public void setTopFadingEdgeStrength(float topFadingEdgeStrength) {
        this.topFadingEdgeStrength = topFadingEdgeStrength;
    }

}
