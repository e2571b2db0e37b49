/*
 * Marker class: setPlaceholder recognises its simple name and clears the container without
 * constructing it.
 */
package com.velronex.companion.widget.placeholder;

import android.content.Context;

public class RemoveAllViewsHolder extends BasePlaceholderLayout {
    public RemoveAllViewsHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
