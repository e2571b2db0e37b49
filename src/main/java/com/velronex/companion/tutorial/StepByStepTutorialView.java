/*
 * Tutorial step view that inflates its layout into itself and attaches a caller's click listener
 * to the layout's confirm button. Only the constructor that takes a listener sets okClickListener
 * before initView runs. The XML constructors chain to the four-argument one, where the listener is
 * still null when the button is wired.
 */
package com.velronex.companion.tutorial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.velronex.companion.R;

/**
 * 逐步引导视图
 */
public class StepByStepTutorialView extends LinearLayout {

    public View rootView;
    public OnClickListener okClickListener;

    public StepByStepTutorialView(Context context, OnClickListener okClickListener) {
        super(context);
        // Must come before initView, which reads okClickListener only once, when it attaches it to
        // the button.
        this.okClickListener = okClickListener;
        initView(context);
    }


    public StepByStepTutorialView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepByStepTutorialView(Context context, @Nullable AttributeSet attrs, final int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public StepByStepTutorialView(Context context, @Nullable AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initView(context);
    }


    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view, so rootView is the tutorial view
        // itself.
        rootView = inflater.inflate(R.layout.step_by_step_tutorial_view, this, true);
        View okView = rootView.findViewById(R.id.step_by_step_tutorial_view_ok_got_it);
        okView.setOnClickListener(okClickListener);
    }
}
