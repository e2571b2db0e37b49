/*
 * Holds four boolean flags about the step and instruction tabs, set through the constructors or
 * setters and read back unchanged. Any flag a constructor does not receive starts as false. No
 * code here ties the flags to one another.
 */
package com.velronex.companion.net.entity;

public class RecipeTabInfo {
    private boolean middleStepTabFirst;
    private boolean isMiddleStepOnly;
    private boolean isMiddleInstructionOnly;
    private boolean hideStepByStepMode;

    /**
     * Sets only middleStepTabFirst; the other three flags stay false.
     */
    public RecipeTabInfo(boolean middleStepTabFirst) {
        this.middleStepTabFirst = middleStepTabFirst;
    }

    /**
     * Assigns all four flags in the order the parameters are listed.
     */
    public RecipeTabInfo(boolean middleStepTabFirst, boolean isMiddleStepOnly, boolean isMiddleInstructionOnly, boolean hideStepByStepMode) {
        this.middleStepTabFirst = middleStepTabFirst;
        this.isMiddleStepOnly = isMiddleStepOnly;
        this.isMiddleInstructionOnly = isMiddleInstructionOnly;
        this.hideStepByStepMode = hideStepByStepMode;
    }

    public boolean isHideStepByStepMode() {
        return hideStepByStepMode;
    }

    public boolean isMiddleInstructionOnly() {
        return isMiddleInstructionOnly;
    }

    public boolean isMiddleStepOnly() {
        return isMiddleStepOnly;
    }

    public boolean isMiddleStepTabFirst() {
        return middleStepTabFirst;
    }

    public void setHideStepByStepMode(boolean hideStepByStepMode) {
        this.hideStepByStepMode = hideStepByStepMode;
    }

    /**
     * Assigns without this, because the parameter name lacks the is prefix and so does not shadow
     * the field.
     */
    public void setMiddleInstructionOnly(boolean middleInstructionOnly) {
        isMiddleInstructionOnly = middleInstructionOnly;
    }

    public void setMiddleStepOnly(boolean middleStepOnly) {
        isMiddleStepOnly = middleStepOnly;
    }

    public void setMiddleStepTabFirst(boolean middleStepTabFirst) {
        this.middleStepTabFirst = middleStepTabFirst;
    }
}
