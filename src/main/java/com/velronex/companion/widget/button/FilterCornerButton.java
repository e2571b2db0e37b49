/*
 * A FrameLayout chip with a label, a close icon and a star icon that carries an optional Long
 * value and hides itself when tapped. Both constructors inflate the layout into this view before
 * initViews looks up its children.
 */
package com.velronex.companion.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velronex.companion.widget.R;

public class FilterCornerButton extends FrameLayout implements View.OnClickListener {
    public TextView textView;
    public ImageView closeIcon;
    public ImageView starIcon;
    /**
     * Null until setValue is called; getValue returns it as is.
     */
    public Long value;

    public FilterCornerButton(Context context) {
        super(context);
        inflateLayout();
        initViews();
    }

    public FilterCornerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
        initViews();
    }

    /**
     * inflateLayout
     */
    public final void inflateLayout() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.lib_widget_view_filter_corner_button, this);
    }

    /**
     * initViews
     */
    public final void initViews() {
        textView = this.findViewById(R.id.view_filter_corner_button_tv);
        closeIcon = this.findViewById(R.id.view_filter_corner_button_img_close);
        starIcon = this.findViewById(R.id.view_filter_corner_button_img_star);
        // The view listens to its own clicks, so a tap anywhere on it, not only on the close icon,
        // runs onClick.
        this.setOnClickListener(this);
    }

    public String getButtonText() {
        return textView.getText().toString();
    }

    public Long getValue() {
        return value;
    }

    @Override
    public void onClick(View view) {
        // GONE also frees its layout space, while the text and value are kept.
        setVisibility(GONE);
    }

    /**
     * setStarVisible
     */
    public void setStarVisible(boolean visible) {
        starIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * setText
     *
     * @param text text
     */
    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * setValue
     *
     * @param value value
     */
    public void setValue(long value) {
        this.value = value;
    }
}
