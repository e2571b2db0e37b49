/*
 * Pairs one ServingSizeInfo with a selection flag that starts false and exists only in this
 * wrapper. setSelected changes the flag without touching the wrapped info, which can be swapped
 * through its own setter.
 */
package com.velronex.companion.model;

import com.velronex.companion.net.entity.ServingSizeInfo;

public class ServingSizeViewModel {
    private  ServingSizeInfo servingSizeInfo;

    private boolean isSelected;

    public ServingSizeViewModel(ServingSizeInfo servingSizeInfo) {
        this.servingSizeInfo = servingSizeInfo;
    }

    public ServingSizeInfo getServingSizeInfo() {
        return servingSizeInfo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setServingSizeInfo(ServingSizeInfo servingSizeInfo) {
        this.servingSizeInfo = servingSizeInfo;
    }
}
