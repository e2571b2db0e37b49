/*
 * No-data placeholder that only supplies its layout; the base class binds the tagged button and
 * loading view if present.
 */
package com.velronex.companion.widget.placeholder;

import android.content.Context;

import com.velronex.companion.R;

public class NotDataHolder extends BasePlaceholderLayout {
    public NotDataHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_placeholder_not_data;
    }
}
