/*
 * Describes one highlighted spot for the guide mask: the view to highlight, its root view, images
 * to draw, margins, corner radius and mask type, plus geometry read from the view.
 * getDecorViewLocationInWindow caches the root's window position. getLocationInWindow caches the
 * target's position and then fills width, height, bounds and the center relative to the root.
 * Because the center reads the cached root position, getDecorViewLocationInWindow must be called
 * before getLocationInWindow, and both views must already be set.
 */
package com.dalrodor.library.common.widget.guidehelp;

import android.view.View;

public class Target {

    private View targetView;
    private View decorView;
    private int[] targetViewLocation;
    private int[] decorViewLocation;
    private TipImage image;
    private TipImage specialImage;//特殊图标
    private TipImage skipImage;//跳过图标
    private int skipLocation;//跳过图标位置
    private int[] margins;
    private int radius;//圆角值
    private int maskType;
    private int centerX;//遮罩中心点X
    private int centerY;//遮罩中心点Y
    private int width;
    private int height;
    private int left;
    private int top;
    private int right;
    private int bottom;
    private int transX;
    private int transY;

    public Target(int maskType) {
        this.maskType = maskType;
    }

    public TipImage getSpecialImage() {
        return specialImage;
    }

    /**
     * The argument is dereferenced right away to call setSpecial(true), so it must be non-null.
     */
    public void setSpecialImage(TipImage specialImage) {
        this.specialImage = specialImage;
        this.specialImage.setSpecial(true);
    }

    public void setSkipImage(TipImage skipImage) {
        this.skipImage = skipImage;
        this.skipImage.setSpecial(true);
    }

    public TipImage getSkipImage() {
        return skipImage;
    }

    public int getSkipLocation() {
        return skipLocation;
    }

    public void setSkipLocation(int skipLocation) {
        this.skipLocation = skipLocation;
    }

    /**
     * Defaults to four zero margins, created once. The same array is returned each time, so
     * writing into it changes this target's margins.
     */
    public int[] getMargins() {
        if (margins == null) {
            margins = new int[]{0, 0, 0, 0};
        }
        return margins;
    }

    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    /**
     * The array order is left, top, right, bottom.
     */
    public void setMargins(int left, int top, int right, int bottom) {
        margins = new int[]{left, top, right, bottom};
    }

    public void setMargin(int margin) {
        margins = new int[]{margin, margin, margin, margin};
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getMaskType() {
        return maskType;
    }

    public void setMaskType(int maskType) {
        this.maskType = maskType;
    }

    public TipImage getImage() {
        return image;
    }

    public void setImage(TipImage image) {
        this.image = image;
    }

    public int getCenterX() {
        return centerX;
    }

    public int getCenterY() {
        return centerY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    public int getTransX() {
        return transX;
    }

    public void setTransX(int transX) {
        this.transX = transX;
    }

    public int getTransY() {
        return transY;
    }

    public void setTransY(int transY) {
        this.transY = transY;
    }

    public View getDecorView() {
        return decorView;
    }

    public View getTargetView() {
        return targetView;
    }

    /**
     * Also replaces any earlier decor view with the target's root view. A null target leaves the
     * decor view unchanged.
     */
    public void setTargetView(View targetView) {
        this.targetView = targetView;
        setDecorView();
    }

    private void setDecorView() {
        if (targetView != null) {
            decorView = targetView.getRootView();
        }
    }

    public void setDecorView(View decorView) {
        this.decorView = decorView;
    }

    /**
     * Reads the root's window position only once. Later calls return the cached array even if the
     * layout has moved.
     */
    public int[] getDecorViewLocationInWindow() {
        if (decorViewLocation == null) {
            decorViewLocation = new int[2];
            decorView.getLocationInWindow(decorViewLocation);
        }
        return decorViewLocation;
    }

    /**
     * The position is cached on the first call, but measureTargetView runs on every call to fill
     * any geometry field still at 0.
     */
    public int[] getLocationInWindow() {
        if (targetViewLocation == null) {
            targetViewLocation = new int[2];
            targetView.getLocationInWindow(targetViewLocation);
        }
        measureTargetView();
        return targetViewLocation;
    }

    /**
     * A field equal to 0 counts as unmeasured. A view whose real left or top is 0 is read again on
     * each call, while non-zero values are kept.
     */
    private void measureTargetView() {
        if (width == 0) {
            this.width = targetView.getWidth();
        }
        if (height == 0) {
            this.height = targetView.getHeight();
        }
        if (left == 0) {
            this.left = targetView.getLeft();
        }
        if (top == 0) {
            this.top = targetView.getTop();
        }
        if (right == 0) {
            this.right = targetView.getRight();
        }
        if (bottom == 0) {
            this.bottom = targetView.getBottom();
        }
        if (centerX == 0) {
            // The center is relative to the root. For a target at window x 300, a root at 0 and a
            // width of 101: 300 - 0 + 101 / 2 = 350, because integer division drops the half.
            this.centerX = targetViewLocation[0] - decorViewLocation[0] + targetView.getWidth() / 2;
        }
        if (centerY == 0) {
            this.centerY = targetViewLocation[1] - decorViewLocation[1] + targetView.getHeight() / 2;
        }
    }
}
