/*
 * Holds one step title label with its order, kept as a string, and a selection flag that can be
 * toggled after construction.
 */
package com.velronex.companion.entity;

public class StepTitleEntity {

    /**
     * Set by the constructor and changed afterwards only through setSelected.
     */
    private boolean isSelected;
    private String order;
    private String titleName;

    public StepTitleEntity(String titleName, String order, boolean isSelected) {
        this.titleName = titleName;
        this.order = order;
        this.isSelected = isSelected;
    }

    public String getOrder() {
        return order;
    }

    public String getTitleName() {
        return titleName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
