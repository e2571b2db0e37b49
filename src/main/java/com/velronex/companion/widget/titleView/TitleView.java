/*
 * A frame-layout title bar whose XML type attribute picks which of a centre title, a left icon and
 * a right icon are looked up and shown. The constructor inflates, reads attributes, shows the
 * pieces for the type, and then wires click wrappers. That last step must come after setupByType,
 * since the button fields stay null until an init method assigns them. The wrappers forward clicks
 * to listener fields read at click time, so listeners set later still take effect. Setters that
 * touch tvTitle, leftButton or rightButton rely on the type having initialised that view.
 */
package com.velronex.companion.widget.titleView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velronex.companion.widget.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class TitleView extends FrameLayout {
    public ImageView leftButton;
    public CommonTextView tvTitle;
    public ImageView rightButton;
    public View rootView;
    public String titleString;
    public int leftIconRes;
    public int rightIconRes;
    public int type = 0;
    public OnLeftClickListener leftClickListener;
    public OnRightClickListener rightClickListener;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
        readAttributes(attrs);
        setupByType();
        setClickListeners();
    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray arr = getContext().obtainStyledAttributes(attrs,
                R.styleable.TitleView);
        // Type defaults to 0, which hides the whole bar, and both icons default to the same
        // back-arrow drawable when not set.
        type = arr.getInt(R.styleable.TitleView_title_view_type, 0);
        leftIconRes = arr.getResourceId(R.styleable.TitleView_title_view_left_img_res, R.drawable.lib_res_svg_grey_back_arrow);
        titleString = arr.getString(R.styleable.TitleView_title_view_title_string);
        rightIconRes = arr.getResourceId(R.styleable.TitleView_title_view_right_img_res, R.drawable.lib_res_svg_grey_back_arrow);
        arr.recycle();
    }

    public final void inflateLayout() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.lib_widget_title_view, this);
        rootView = findViewById(R.id.lib_widget_title_view_fl_root_view);
    }

    public final void setClickListeners() {
        // Types 0 and 1 never assign leftButton, so neither wrapper is set; types 2 and 3 wire
        // only the left one because the right button stays null.
        if (leftButton == null) {
            return;
        }
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener field at click time means the click does nothing.
                if (leftClickListener != null) {
                    leftClickListener.onLeftClick();
                }
            }
        });
        if (rightButton == null) {
            return;
        }
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightClickListener != null) {
                    rightClickListener.onRightClick();
                }
            }
        });
    }

    public final void initLeftButton() {
        leftButton = findViewById(R.id.lib_widget_title_view_img_left_btn);
        leftButton.setImageResource(leftIconRes);
        leftButton.setVisibility(View.VISIBLE);
    }

    public final void hideTitleView() {
        this.setVisibility(View.GONE);
    }

    public CommonTextView getTvTitle() {
        return tvTitle;
    }

    public final void initRightButton() {
        rightButton = findViewById(R.id.lib_widget_title_view_img_right_btn);
        rightButton.setImageResource(rightIconRes);
        rightButton.setVisibility(View.VISIBLE);
    }

    public final void initTitle() {
        tvTitle = findViewById(R.id.lib_widget_title_view_tv_center_title);
        tvTitle.setText(titleString);
        tvTitle.setVisibility(View.VISIBLE);
    }

    public final void setupByType() {
        // Case 0 hides the bar, 1 shows the title, 2 the left icon, 3 both, and 4 adds the right
        // icon; any other value initialises no child and does not hide the bar.
        switch (type) {
            case 0:
                hideTitleView();
                break;
            case 1:
                initTitle();
                break;
            case 2:
                initLeftButton();
                break;
            case 3:
                initTitle();
                initLeftButton();
                break;
            case 4:
                initTitle();
                initLeftButton();
                initRightButton();
                break;
        }
    }

    /**
     * tvTitle is assigned only by initTitle, that is for types 1, 3 and 4, so the other types
     * leave it null here.
     */
    public void setTitle(String titleString) {
        tvTitle.setText(titleString);
    }

    /**
     * leftButton is assigned for types 2, 3 and 4 and rightButton only for type 4; these
     * visibility setters use them directly.
     */
    public void setLeftIconVisibility(int visibility) {
        leftButton.setVisibility(visibility);
    }

    public void setRightBtnVisibility(int visibility) {
        rightButton.setVisibility(visibility);
    }

    public void setOnTitleClickListener(OnClickListener onTitleClickListener) {
        // Unlike setTitle, this checks for null, so it does nothing when the type never
        // initialised the title.
        if (tvTitle != null) {
            tvTitle.setOnClickListener(onTitleClickListener);
        }
    }

    public void setTitleVisibility(int visibility) {
        tvTitle.setVisibility(visibility);
    }


    public void setOnTitleLeftBtnClickListener(OnLeftClickListener onLeftClickListener) {
        // A type 0 bar keeps no listener, so the call is dropped rather than stored.
        if (type == 0) {
            return;
        }
        this.leftClickListener = onLeftClickListener;
    }

    public void setOnTitleRightBtnClickListener(OnRightClickListener onRightClickListener) {
        if (type == 0) {
            return;
        }
        this.rightClickListener = onRightClickListener;
    }

    public interface OnLeftClickListener {
        void onLeftClick();
    }

    public interface OnRightClickListener {
        void onRightClick();
    }

}
