package com.velronex.companion.bean;

import androidx.databinding.BaseObservable;

/**
 * An item of a list adapter. hasChange marks it for a redraw: the adapters' diff treats an item as
 * changed while its flag is set, and clear the flag when they bind it.
 */
public class ListAdapterBaseItem extends BaseObservable {
    private boolean hasChange;

    public boolean isHasChange() {
        return hasChange;
    }

    public void setHasChange(boolean hasChange) {
        this.hasChange = hasChange;
    }
}
