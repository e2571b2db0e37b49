/*
 * View that fills its whole area with a vertical linear gradient whose colours and stops come from
 * two comma-separated XML attributes. The constructor parses both lists once. onSizeChanged builds
 * the shader from the top to the bottom of the current height, and onDraw paints a full-size
 * rectangle with it. Nothing is drawn until a size change has produced a gradient from valid lists
 * of equal length.
 */
package com.dalrodor.library.common.widget.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dalrodor.library.common.widget.R;

/**
 * 通过配置属性实现一个线性渐变的View.
 */
public class LinearGradientShadeView extends View {

    /**
     * Built in onSizeChanged; stays null while the lists are missing, unparsable or of different
     * lengths.
     */
    public LinearGradient gradient;
    public Paint paint;
    public int width, height;
    public int[] colors;
    public float[] positions;


    public LinearGradientShadeView(Context context) {
        this(context, null);
    }

    public LinearGradientShadeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearGradientShadeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);

        paint = new Paint();
    }

    /**
     * If either attribute is empty, both arrays stay null. One bad entry nulls only its own array:
     * "#FF0000,#00FF00" parses, but "#FF0000,xyz" sets colors to null while positions may still be
     * filled.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LinearGradientShadeView);

        String colors = typedArray.getString(R.styleable.LinearGradientShadeView_linear_gradient_colors);
        String positions = typedArray.getString(R.styleable.LinearGradientShadeView_linear_gradient_positions);

        if (TextUtils.isEmpty(colors) || TextUtils.isEmpty(positions))
        {
            typedArray.recycle();
            return;
        }

        String[] cs = colors.split(",");
        this.colors = new int[cs.length];
        try{
            for (int i = 0; i < cs.length; i++)
                this.colors[i] = Color.parseColor(cs[i]);
        }catch (IllegalArgumentException e){
            this.colors = null;
        }

        String[] ps = positions.split(",");
        this.positions = new float[ps.length];
        try {
            for (int i = 0; i < ps.length; i++)
                this.positions[i] = Float.valueOf(ps[i]);
        }catch (NumberFormatException e){
            this.positions = null;
        }

        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (gradient != null) {
            paint.setShader(gradient);
            canvas.drawRect(0, 0, width, height, paint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.width = w;
        this.height = h;

        // Example: colors "#000000,#FFFFFF" with positions "0,1" give a black-to-white fade from y
        // 0 to height, while three colours with two positions build nothing. A later size change
        // with invalid lists keeps the earlier gradient.
        if (this.colors != null && this.colors.length > 0 &&
                this.positions != null && this.positions.length > 0 &&
                this.colors.length == this.positions.length)
            gradient = new LinearGradient(0, 0, 0, height, colors, positions, Shader.TileMode.CLAMP);
    }
}
