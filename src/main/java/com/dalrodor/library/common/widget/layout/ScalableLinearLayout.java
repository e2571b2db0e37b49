/*
 * A LinearLayout whose touches can go to a TapScaleHelper created from its XML attributes in the
 * constructor. While the helper is present and tap-scalable, each touch event goes only to the
 * helper and is reported as handled. Otherwise LinearLayout handles it as usual. Every setter
 * builds a helper first if none exists yet, then forwards its value.
 */
package com.dalrodor.library.common.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.touch.TapScaleHelper;

public class ScalableLinearLayout extends LinearLayout
{
    public TapScaleHelper scaleHelper;

    public ScalableLinearLayout(Context context)
    {
        this(context, null);
    }

    public ScalableLinearLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ScalableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initScaleHelper(attrs);
    }

    public final void initScaleHelper(AttributeSet attrs)
    {
        scaleHelper = TapScaleHelper.create(this, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Consuming every event, the initial down included, makes the view receive the whole
        // gesture and bypasses LinearLayout's own press and click handling.
        if (scaleHelper != null && scaleHelper.isTapScalable())
        {
            scaleHelper.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setScaleEnable(boolean scalable)
    {
        if (scaleHelper == null)
        {
            scaleHelper = new TapScaleHelper(this);
        }
        scaleHelper.setTapScalable(scalable);
        if (scalable)
        {
            // initAnimators runs only on enabling. Disabling just clears the flag on the helper.
            scaleHelper.initAnimators();
        }
    }

    public void setScaleRate(float scaleRate)
    {
        if (scaleHelper == null)
        {
            scaleHelper = new TapScaleHelper(this);
        }
        scaleHelper.setScaleRate(scaleRate);
    }

    public void setScaleClickListener(View.OnClickListener listener)
    {
        if (scaleHelper == null)
        {
            scaleHelper = new TapScaleHelper(this);
        }
        // The listener goes to the helper rather than to the view's own setOnClickListener.
        scaleHelper.setOnClickListener(listener);
    }

    public void setMoveEnable(boolean canMove)
    {
        if (scaleHelper == null)
        {
            scaleHelper = new TapScaleHelper(this);
        }
        scaleHelper.setMovable(canMove);
    }
}
