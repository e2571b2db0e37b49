package com.dalrodor.library.common.widget.rating;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The star rating bar under the name the newer screens and bindings use.
 */
public class AppRatingBar extends RatingBar {

    public AppRatingBar(Context context) {
        super(context);
    }

    public AppRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
