/*
 * Mutable 2D vector, reset through set, used for the scalar cross product.
 */
package com.dalrodor.library.common.widget.wheel.scale.transformer;

public class TransformerVector {
    float x, y;

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * E.g. (1,0)×(0,1) gives 1; swapping the operands flips the sign.
     */
    public float crossProduct(TransformerVector v) {
        return x * v.y - y * v.x;
    }


    @Override
    public String toString() {
        return "TransformerVector: (" + x + ", " + y + ")";
    }
}
