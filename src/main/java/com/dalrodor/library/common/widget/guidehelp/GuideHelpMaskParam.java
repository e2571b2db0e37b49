/*
 * Holds the settings for one guide mask: a key, a background color, flags for which inputs may
 * cancel it, and an ordered collection of Target entries. Callers fill it through setters and
 * pushTarget before reading it. The color and the target list are created lazily on first use.
 */
package com.dalrodor.library.common.widget.guidehelp;

import android.graphics.Color;

import java.util.LinkedList;

public class GuideHelpMaskParam {

    private String maskKey;
    private int bgColor;
    private boolean isCancelJogDialTurn;
    private boolean isCancelJogDialClick;
    private boolean isCancelOut = true;
    private boolean isCancelBackpress = true;

    private LinkedList<Target> targets;

    public GuideHelpMaskParam() {
    }

    public GuideHelpMaskParam(String maskKey) {
        this.maskKey = maskKey;
    }

    /**
     * A stored color of 0 counts as unset and is replaced by the parsed default. Setting 0
     * therefore yields the default rather than a fully clear color.
     */
    public int getBgColor() {
        if (bgColor == 0) {
            bgColor = Color.parseColor("#CC000000");
        }
        return bgColor;
    }

    public boolean isCancelJogDialTurn() {
        return isCancelJogDialTurn;
    }

    public void setCancelJogDialTurn(boolean cancelJogDialTurn) {
        isCancelJogDialTurn = cancelJogDialTurn;
    }

    public boolean isCancelJogDialClick() {
        return isCancelJogDialClick;
    }

    public void setCancelJogDialClick(boolean cancelJogDialClick) {
        isCancelJogDialClick = cancelJogDialClick;
    }

    public boolean isCancelOut() {
        return isCancelOut;
    }

    public void setCancelOut(boolean cancelOut) {
        isCancelOut = cancelOut;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public String getMaskKey() {
        return maskKey;
    }

    public void setMaskKey(String maskKey) {
        this.maskKey = maskKey;
    }

    /**
     * LinkedList.push inserts at the head, so getTargets lists the most recently pushed target
     * first.
     */
    public void pushTarget(Target target) {
        if (targets == null) {
            targets = new LinkedList<>();
        }
        targets.push(target);
    }

    /**
     * Returns null until pushTarget has been called at least once.
     */
    public LinkedList<Target> getTargets() {
        return targets;
    }
}
