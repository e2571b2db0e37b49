/*
 * A checkbox whose toggle does nothing, so clicks leave its checked state unchanged. Only code
 * calling setChecked can change it, which keeps the check mark under the caller's control.
 */
package com.velronex.companion.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class ExtendCheckBox extends AppCompatCheckBox {

    public ExtendCheckBox(Context context) {
        this(context, null);
    }

    public ExtendCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtendCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void toggle() {
    }
}
