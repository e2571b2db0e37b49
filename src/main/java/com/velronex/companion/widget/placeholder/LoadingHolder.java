/*
 * Loading placeholder; PlaceholderLayout starts its tagged LoadingPlaceholderView when showing it
 * and stops it when clearing.
 */
package com.velronex.companion.widget.placeholder;

import android.content.Context;

import com.velronex.companion.R;

public class LoadingHolder extends BasePlaceholderLayout {
    public LoadingHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_placeholder_loading;
    }
}
