package detector;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

/**
 * BitMatrixDetector is used to detect black area in BitMatrix.
 */
public final class BitMatrixDetector {
    /**
     * The image and its size are fixed at construction; every detect() call starts from the same
     * initial box.
     */
    public final BitMatrix image;
    public final int height;
    public final int width;

    /**
     * The initial box bounds are inclusive pixel indexes. The constructor guarantees 0 <= left,
     * right < width, 0 <= top and bottom < height.
     */
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;


    /**
     * Constructor, @param image BitMatrix to process
     *
     * @throws NotFoundException when can not initialize the detect area.
     */
    public BitMatrixDetector(BitMatrix image) throws NotFoundException {
        // The default is a band of 10 centred on the image, e.g. a 100x100 image gives the box
        // 45..55 on both axes.
        this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
    }

    /**
     * Constructor, @param image BitMatrix to process
     *
     * @param initSize initial band length.
     * @param x        init x
     * @param y        init y
     * @throws NotFoundException when can not initialize the detect area.
     */
    public BitMatrixDetector(BitMatrix image, int initSize, int x, int y) throws NotFoundException {
        this.image = image;
        height = image.getHeight();
        width = image.getWidth();
        // Integer division, so an odd initSize rounds down: 11 gives halfSize 5, which is the same
        // box as 10.
        final int halfSize = initSize / 2;
        left = x - halfSize;
        right = x + halfSize;
        top = y - halfSize;
        bottom = y + halfSize;
        // The whole initial box must lie inside the image, otherwise detection cannot start.
        if (top < 0 || left < 0 || bottom >= height || right >= width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * @return the corner of the code area, with a little extended.
     */
    public final ResultPoint[] expandCorners(ResultPoint bR, ResultPoint bL, ResultPoint tR, ResultPoint tL) {
        // The result order is top-left, bottom-left, top-right, bottom-right, which is not the
        // parameter order. Each coordinate moves by exactly one pixel.
        float bXf = bR.getX();
        float bYf = bR.getY();
        float bLXf = bL.getX();
        float bLYf = bL.getY();
        float tXf = tR.getX();
        float tYf = tR.getY();
        float tLX = tL.getX();
        float tLY = tL.getY();
        // The offset directions depend on which half of the width the bottom-right point lies in.
        if (bXf < (float) width / 2f) {
            return new ResultPoint[]{
                    new ResultPoint(tLX - 1, tLY + 1),
                    new ResultPoint(bLXf + 1, bLYf + 1),
                    new ResultPoint(tXf - 1, tYf - 1),
                    new ResultPoint(bXf + 1, bYf - 1), };
        }
        return new ResultPoint[] {
                new ResultPoint(tLX + 1, tLY + 1),
                new ResultPoint(bLXf + 1, bLYf - 1),
                new ResultPoint(tXf - 1, tYf + 1),
                new ResultPoint(bXf - 1, bYf - 1), };
    }

    /**
     * @param from a vertical edge or horizontal edge index
     * @param to   a vertical edge or horizontal edge index
     * @param fixed a vertical or horizontal line index
     * @param horizontal if the range runs along a row (fixed is the y index).
     * @return if there is black in the range
     */
    public final boolean hasBlackInRange(int from, int to, int fixed, boolean horizontal) {
        // Both ends are inclusive. If from > to, no pixel is read and the result is false. The
        // caller must keep every index inside the image.
        if (horizontal) {
            for (int x = from; x <= to; x += 1) {
                if (image.get(x, fixed)) {
                    return true;
                }
            }
            return false;
        }
        for (int y = from; y <= to; y += 1) {
            if (image.get(fixed, y)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Search for the corner points
     *
     * @return ResultPoint array of four corner points of the detected area.
     * @throws NotFoundException when can't find the corner
     */
    public ResultPoint[] detect() throws NotFoundException {
        // The box is grown in local copies, so the fields keep the initial box and repeated calls
        // give the same result.
        int mLeft = left;
        int mRight = right;
        int mTop = top;
        int mBottom = bottom;
        boolean doExit = false;
        boolean keepBandLength = true;
        boolean foundRightEdge = false;
        boolean foundBottomEdge = false;
        boolean foundLeftEdge = false;
        boolean foundTopEdge = false;
        // Growing one side lengthens the bands the other sides scan, so all four sides are swept
        // again while any of them grew into black.
        while (keepBandLength && !doExit) {
            keepBandLength = false;

            // Right
            boolean hasBlack = true;
            // Until this side first meets black, it keeps moving through white columns. After that
            // it stops at the first all-white column. The found flags stay set across outer
            // passes.
            while ((hasBlack || !foundRightEdge) && mRight < width) {
                hasBlack = hasBlackInRange(mTop, mBottom, mRight, false);
                //Found black area, keep searching and band length move right.
                if (hasBlack) {
                    mRight += 1;
                    foundRightEdge = true;
                    keepBandLength = true;
                } else if (!foundRightEdge) {
                    mRight += 1;
                }
            }
            // If any side reaches the image border, the black area touches the edge and detection
            // fails.
            doExit = mRight >= width;
            if (doExit) {
                break;
            }
            // Bottom
            hasBlack = true;
            while ((hasBlack || !foundBottomEdge) && mBottom < height) {
                hasBlack = hasBlackInRange(mLeft, mRight, mBottom, true);
                //found black area, keep searching and band length move down.
                if (hasBlack) {
                    mBottom += 1;
                    foundBottomEdge = true;
                    keepBandLength = true;
                } else if (!foundBottomEdge) {
                    mBottom += 1;
                }
            }
            doExit = mBottom >= height;
            if (doExit) {
                break;
            }
            // Left
            hasBlack = true;
            while ((hasBlack || !foundLeftEdge) && mLeft >= 0) {
                hasBlack = hasBlackInRange(mTop, mBottom, mLeft, false);
                //found black area, keep searching and band length move left.
                if (hasBlack) {
                    mLeft -= 1;
                    foundLeftEdge = true;
                    keepBandLength = true;
                } else if (!foundLeftEdge) {
                    mLeft -= 1;
                }
            }
            doExit = mLeft < 0;
            if (doExit) {
                break;
            }
            // Top
            hasBlack = true;
            while ((hasBlack || !foundTopEdge) && mTop >= 0) {
                hasBlack = hasBlackInRange(mLeft, mRight, mTop, true);
                //found black area, keep searching and band length move up.
                if (hasBlack) {
                    mTop -= 1;
                    keepBandLength = true;
                    foundTopEdge = true;
                } else if (!foundTopEdge) {
                    mTop -= 1;
                }
            }
            doExit = mTop < 0;
            if (doExit) {
                break;
            }
        }
        if (doExit) {
            throw NotFoundException.getNotFoundInstance();
        }
        // Bottom left
        final int maxSize = mRight - mLeft;
        ResultPoint mPoint = null;
        // The diagonal cut of size i moves inward from the corner; the first black pixel hit
        // becomes the corner. For example, i = 3 walks from (mLeft, mBottom-3) toward (mLeft+3,
        // mBottom) in 4 samples.
        for (int i = 1; mPoint == null && i < maxSize; i += 1) {
            mPoint = findBlackPoint(mLeft, mBottom - i, mLeft + i, mBottom);
        }
        if (mPoint == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint bls = mPoint;
        // Top left
        mPoint = null;
        for (int i = 1; mPoint == null && i < maxSize; i += 1) {
            mPoint = findBlackPoint(mLeft, mTop + i, mLeft + i, mTop);
        }
        if (mPoint == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint tls = mPoint;
        // Top right
        mPoint = null;
        for (int i = 1; mPoint == null && i < maxSize; i += 1) {
            mPoint = findBlackPoint(mRight, mTop + i, mRight - i, mTop);

        }
        if (mPoint == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint trs = mPoint;
        // Bottom right
        mPoint = null;
        for (int i = 1; mPoint == null && i < maxSize; i += 1) {
            mPoint = findBlackPoint(mRight, mBottom - i, mRight - i, mBottom);
        }
        if (mPoint == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint brs = mPoint;
        // The corners are passed in the order expandCorners expects: bR, bL, tR, tL.
        return expandCorners(brs, bls, trs, tls);
    }

    /**
     * Walks the line from (x, y) to (dx, dy) and returns the first black point on it.
     * Returns null if no black point was found.
     *
     * @param x starting point x
     * @param y starting point y
     * @param dx end point x
     * @param dy end point y
     * @return {@link ResultPoint} of the first black point, or null
     */
    public final ResultPoint findBlackPoint(float x, float y, float dx, float dy) {
        // The sample count is the rounded length of the line, and the end point itself is never
        // sampled. For example, (10,20) to (13,17) has length ~4.24, giving 4 samples with a step
        // of (0.75, -0.75).
        final int maxLength = MathUtils.round(MathUtils.distance(x, y, dx, dy));
        // A zero length makes the float steps NaN or infinite without throwing; the loop then
        // never runs and the method returns null.
        final float xStep = (dx - x) / maxLength;
        final float yStep = (dy - y) / maxLength;
        for (int i = 0; i < maxLength; i += 1) {
            final int roundX = MathUtils.round(x + i * xStep);
            final int roundY = MathUtils.round(y + i * yStep);
            if (image.get(roundX, roundY)) {
                return new ResultPoint(roundX, roundY);
            }
        }
        return null;
    }
}
