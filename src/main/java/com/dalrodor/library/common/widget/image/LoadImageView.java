/*
 * Plain AppCompatImageView subclass that adds no behaviour. Its constructors pass straight to the
 * parent, so it can be built in code or inflated from XML with or without a default style
 * attribute.
 */
package com.dalrodor.library.common.widget.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class LoadImageView extends AppCompatImageView {

    public LoadImageView(Context context) {
        super(context);
    }

    public LoadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
