/*
 * A two-label sliding switch drawn entirely on the canvas, with a gradient thumb that moves
 * between a left label (unchecked) and a right label (checked). A single float progress from 0 to
 * 1 is the shared state. Touch drags, snapping animations and immediate sets all write it through
 * updateProgress or setCheckedImmediately, which rebuild thumbRect and invalidate. onDraw then
 * paints from thumbRect, backgroundRect and the checked flag. readAttributes fixes all widths once
 * in the constructor; setCheckedImmediately sets the first state and the initialized flag, after
 * which setChecked animates. A listener hears about arrivals at either end when the move was asked
 * to notify.
 */
package com.velronex.companion.widget.togglebutton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CompoundButton;

import com.velronex.companion.widget.R;

import app.util.DensityUtils;

import app.slide.SlideState;

import resources.ResourceUtils;

/**
 * 一个自定义的滑动式按钮
 */

public class MCToggleButton extends CompoundButton {
    //背景自定义的圆角
    public float backgroundRadius;
    //按钮的宽度
    public float thumbWidth;
    //按钮的圆角
    public float thumbRadius;
    //按钮的高度
    public float thumbHeight;
    //按钮内文本两侧的padding
    public float thumbPadding;
    //按钮之间的空隙
    public float thumbSpace;
    public Paint backgroundPaint;
    public Paint strokePaint;
    public Paint thumbPaint;
    public Paint textPaint;
    //按钮toggle动画时长
    public int animDuration = 400;
    //两个文本的宽度
    public float leftTextWidth;
    public float rightTextWidth;
    //左右文本的x位置
    public float leftTextX;
    public float rightTextX;
    //左右文本的宽度加上文本两边的padding
    public float leftWidth;
    public float rightWidth;
    //控件的高度
    public int viewHeight;
    //toggle动画状态
    public SlideState state;
    //上一次的状态
    public SlideState lastState;
    //回调
    public OnStateChangeListener onStateChangeListener;
    //背景的颜色
    public int backgroundColor;
    //按钮的颜色
    public int thumbColor;
    //两个文本未被选中时的颜色
    public int textUncheckColor;
    //两个文本被选中时的颜色
    public int textCheckedColor;
    //左右两个文本
    public String leftText;
    public String rightText;
    //当前动画完成的百分比
    public float progress;
    //动画实现
    public ValueAnimator animator;
    //按钮绘制的范围
    public RectF thumbRect;
    //背景绘制的范围
    public RectF backgroundRect;
    //标志位，对象是否初始化
    public boolean initialized;
    //控件上下文
    public Context context;
    //字体大小
    public int textSize;
    //字体Typeface
    public Typeface typeface;
    //系统的touchSlop，用于判断是否滑动了一段区域
    public int touchSlop;
    //与滑动区域有关，是否可以滑动
    public boolean draggable;
    //点击的起始XY值
    public float downX, downY, lastX;
    //系统点击和松手之间的时间变量
    public int clickTimeout;

    public MCToggleButton(Context context) {
        this(context, null);
    }

    public MCToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MCToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        this.context = context;
        readAttributes(attrs);
    }

    public final void readAttributes(AttributeSet attrs) {
        //从属性取值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MCToggleButton);
        backgroundColor = typedArray.getColor(R.styleable.MCToggleButton_backgroundColor, ResourceUtils.getColor(context, R.color.lib_res_color_white));
        thumbColor = typedArray.getColor(R.styleable.MCToggleButton_thumbColor, ResourceUtils.getColor(context, R.color.lib_res_color_red_b61e39));
        textUncheckColor = typedArray.getColor(R.styleable.MCToggleButton_textUncheckColor, ResourceUtils.getColor(context, R.color.lib_res_color_text_black_4b4b4b));
        textCheckedColor = typedArray.getColor(R.styleable.MCToggleButton_textCheckedColor, ResourceUtils.getColor(context, R.color.lib_res_color_white));
        backgroundRadius = typedArray.getDimension(R.styleable.MCToggleButton_backgroundRadius, DensityUtils.dpToPx(context, 35));
        float toggleMinWidth = typedArray.getDimension(R.styleable.MCToggleButton_toggleMinWidth, DensityUtils.dpToPx(context, 135));
        thumbRadius = typedArray.getDimension(R.styleable.MCToggleButton_thumbRadius, DensityUtils.dpToPx(context, 35));
        thumbHeight = typedArray.getDimension(R.styleable.MCToggleButton_thumbHeight, DensityUtils.dpToPx(context, 57));
        thumbPadding = typedArray.getDimension(R.styleable.MCToggleButton_thumbPadding, DensityUtils.dpToPx(context, 16));
        thumbSpace = typedArray.getDimension(R.styleable.MCToggleButton_thumbSpace, DensityUtils.dpToPx(context, 5));
        leftText = typedArray.getString(R.styleable.MCToggleButton_leftText);
        if (leftText == null)
            leftText = "";
        rightText = typedArray.getString(R.styleable.MCToggleButton_rightText);
        if (rightText == null)
            rightText = "";
        leftTextX = typedArray.getDimension(R.styleable.MCToggleButton_leftTextMarginLeft, DensityUtils.dpToPx(context, 34));
        rightTextX = typedArray.getDimension(R.styleable.MCToggleButton_rightTextMarginRight, DensityUtils.dpToPx(context, 41));
        // The textSize default is 24 raw pixels, not scaled by density like the dp defaults above.
        textSize = typedArray.getDimensionPixelSize(R.styleable.MCToggleButton_textSize, 24);
        String typeFace = typedArray.getString(R.styleable.MCToggleButton_textTypeface);
        // If loading the named asset throws a RuntimeException, the default typeface is used
        // instead.
        try {
            typeface = Typeface.createFromAsset(getContext().getAssets(), typeFace);
        } catch (RuntimeException e) {
            typeface = Typeface.DEFAULT;
        }
        draggable = typedArray.getBoolean(R.styleable.MCToggleButton_draggable, true);
        //记得回收资源
        typedArray.recycle();
        //系统中touchSlop参数，用于滑动时通过滑动的距离来评估是否为触摸事件
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        //评估是否为单击事件
        clickTimeout = ViewConfiguration.getPressedStateDuration() + ViewConfiguration.getTapTimeout();
        //初始化画笔，同时赋值
        initPaints();
        //将text宽度、两边padding值计算
        leftTextWidth = textPaint.measureText(leftText, 0, leftText.length());
        rightTextWidth = textPaint.measureText(rightText, 0, rightText.length());
        leftWidth = leftTextWidth + thumbPadding * 2;
        rightWidth = rightTextWidth + thumbPadding * 2;
        // thumbWidth follows the checked state at construction time, while drawing uses thumbRect.
        thumbWidth = isChecked() ? rightWidth : leftWidth;
        //控件整体的宽度范围
        int toggleWidth = Math.max((int) (getPaddingLeft() + getPaddingRight() + thumbSpace + thumbPadding * 4 + leftTextWidth + rightTextWidth), (int) toggleMinWidth);
        // The gap widens to absorb any extra width: with slots of 72 and 92 it becomes 200 - 72 -
        // 92 = 36, so the two thumb slots and the gap exactly fill the width.
        thumbSpace = Math.max(thumbSpace, toggleWidth - getPaddingLeft() - getPaddingRight() - leftWidth - rightWidth);
        //按钮左右文本的位置
        leftTextX = getPaddingLeft() + thumbPadding;
        // The right label ends thumbPadding before the right padding; with the numbers above it
        // starts at 200 - 16 - 60 = 124, while the left label starts at 16.
        rightTextX = toggleWidth - getPaddingRight() - thumbPadding - rightTextWidth;
        //设置焦点
        setFocusable(true);
        //设置可以点击
        setClickable(true);
        //初始化动画对象
        createAnimator(0, false);
    }


    public final void initPaints() {
        //初始化各个画笔对象
        //背景画笔
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setStrokeJoin(Paint.Join.ROUND);
        //边框画笔
        strokePaint = new Paint();
        // The stroke paint draws a 2dp outline over the same rounded rect as the filled
        // background.
        strokePaint.setColor(ResourceUtils.getColor(context, R.color.lib_res_color_text_black_ededed));
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(DensityUtils.dpToPx(context, 2));
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        //按钮画笔
        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setStrokeJoin(Paint.Join.ROUND);
        //文本画笔
        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(typeface);
        textPaint.setAntiAlias(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    public boolean performClick() {
        return super.performClick();
    }

    //禁止父控件拦截触摸事件
    public final void requestParentNoIntercept() {
        // onTouchEvent calls this on ACTION_DOWN so it covers the rest of the gesture; with no
        // parent yet it does nothing.
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private float getProcess() {
        return progress;
    }

    private boolean getStatusBasedOnPos() {
        // Exactly 0.5 counts as unchecked; only progress above half snaps to the right end.
        return getProcess() > 0.5f;
    }

    /**
     * @param checked           toggle的checked状态
     * @param playAnim          动画过程中是否通知状态变化回调
     * @param shouldFillPercent 是否按剩余的滑动距离缩短动画时长
     */
    public final void animateTo(final boolean checked, final boolean playAnim, boolean shouldFillPercent) {
        if (animator == null) {
            return;
        }
        // A request made while an animation is running is ignored, not queued.
        if (animator.isRunning()) {
            return;
        }
        // The new animator starts from the current progress, so a snap after a drag continues from
        // where the finger left the thumb.
        if (checked) {
            //判断点击后的checked值，如果为true则滑动true动画
            createAnimator(1, playAnim);
        } else {
            //否则滑动false动画
            createAnimator(0, playAnim);
        }
        // Example: released at progress 0.7, going to checked takes 400 × 0.3 = 120 ms and going
        // back takes 400 × 0.7 = 280 ms.
        if (shouldFillPercent) {
            //如果shouldFillPercent参数为true，就按按钮即将滑动的距离调整动画时间
            if (checked)
                animDuration = (int) (animDuration * (1 - progress));
            else
                animDuration = (int) (animDuration * (progress - 0));
        }
        animator.setDuration(animDuration);
        animator.start();
    }

    //动画
    public final void createAnimator(final float progress, final boolean notify) {
        //ofFloat用于初始化动画范围值
        animator = ValueAnimator.ofFloat(this.progress, progress);
        //添加值更新监听器
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                MCToggleButton.this.updateProgress((Float) animation.getAnimatedValue(), notify);
            }
        });
        //添加动画结束监听器
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The exact final progress of 0 or 1 sets checked through super.setChecked, which
                // bypasses this class's setChecked override and so starts no new animation.
                if (MCToggleButton.this.progress == 0)
                    MCToggleButton.super.setChecked(false);
                if (MCToggleButton.this.progress == 1)
                    MCToggleButton.super.setChecked(true);
                // Resetting to 400 undoes any shortening by shouldFillPercent, so the next full
                // toggle runs the whole duration.
                animDuration = 400;
                super.onAnimationEnd(animation);
            }
        });
        //设置插值器，控制动画的执行速度，
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * Progress jumps to the opposite end first, so the animation covers the full range from the
     * old end to the new one.
     */
    public void setCheckedWithAnimation(final boolean checked, boolean animate) {
        //根据checked，选择定义的两个progress值
        this.progress = checked ? 0 : 1;
        //记录起始状态，使动画停止时能触发回调
        if (animate)
            this.lastState = checked ? SlideState.LEFT : SlideState.RIGHT;
        //执行动画
        animateTo(checked, animate, false);
        // The checked flag flips at once, before the animation ends, so the label colours in
        // onDraw change immediately.
        super.setChecked(checked);
    }

    /**
     * @param percent         动画执行进度百分比，这是一个范围值，从0～1，在动画过程中，会刷新这个值，添加ui，决定了ui的位置。
     * @param runOnStateEvent 是否调用回调，如果为true，在结束滑动后就会调用回调
     */
    public final void updateProgress(float percent, boolean runOnStateEvent) {
        //LEFT 和 RIGHT 是动画停止时的状态，
        if (percent >= 1f) {
            // Values outside 0 to 1 are clamped, so a drag past either end pins the thumb there;
            // between the ends a state already in transit is kept, so it changes only on leaving
            // an end.
            state = SlideState.RIGHT;
            this.progress = 1f;
        } else if (percent <= 0f) {
            state = SlideState.LEFT;
            this.progress = 0f;
        } else {
            //LEFT_TO_RIGHT 和 RIGHT_TO_LEFT是动画过程时的状态，由两个动画停止状态决定。
            if (state.equals(SlideState.RIGHT))
                state = SlideState.RIGHT_TO_LEFT;
            else if (state.equals(SlideState.LEFT))
                state = SlideState.LEFT_TO_RIGHT;
            this.progress = percent;
        }
        //停在两端时同步checked状态
        if (state.equals(SlideState.LEFT))
            super.setChecked(false);
        if (state.equals(SlideState.RIGHT))
            super.setChecked(true);
        //停在两端且状态发生变化时回调，runOnStateEvent为false时不回调
        if (runOnStateEvent && onStateChangeListener != null) {
            // The callback fires once per arrival at an end. Moving away from an end and back to
            // it also fires, since the previous state was the transit one. The percent passed is
            // the unclamped input and may be above 1 or below 0.
            if ((state.equals(SlideState.LEFT) || state.equals(SlideState.RIGHT)) && lastState != null)
                if (!state.equals(lastState))
                    onStateChangeListener.onStateChange(percent, state, this);
        }
        // lastState is stored on every call, transit states included. The rect below moves both
        // edges with progress, so the thumb also resizes from leftWidth to rightWidth; with no
        // padding, leftWidth 72, rightWidth 92 and thumbSpace 36, progress 0.5 gives left 54 and
        // right 136, a width of 82.
        lastState = state;
        //根据progress更新Rect，让ui更新
        thumbRect = new RectF(
                getPaddingLeft() + (leftWidth + thumbSpace) * progress,
                getPaddingTop(),
                getPaddingLeft() + leftWidth + (thumbSpace + rightWidth) * progress,
                getPaddingTop() + thumbHeight
        );
        //刷新ui
        invalidate();
    }

    public void onDraw(Canvas canvas) {
        // backgroundRect is set in onSizeChanged and thumbRect by updateProgress or
        // setCheckedImmediately, so drawing needs both to have run.
        super.onDraw(canvas);
        //绘制按钮背景
        canvas.drawRoundRect(backgroundRect, backgroundRadius, backgroundRadius, backgroundPaint);
        canvas.drawRoundRect(backgroundRect, backgroundRadius, backgroundRadius, strokePaint);
        canvas.save();
        //按钮使用渐变色填充
        LinearGradient mLinearGradient = new LinearGradient(thumbRect.left, thumbRect.top, thumbRect.right, thumbRect.bottom, context.getColor(R.color.lib_res_color_red_da436d), context.getColor(R.color.lib_res_color_red_b61e39), Shader.TileMode.CLAMP);
        // The gradient runs from the thumb's own top-left corner to its bottom-right corner.
        // CLAMP holds the end colour beyond that.
        thumbPaint.setShader(mLinearGradient);
        canvas.drawRoundRect(thumbRect, thumbRadius, thumbRadius, thumbPaint);
        canvas.restore();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Centres the text box vertically; top is negative, so with height 100, top -30 and bottom
        // 8 the baseline is (100 - 8 + 30) / 2 = 61.
        float textY = (viewHeight - metrics.bottom - metrics.top) / 2;
        //左侧文本
        canvas.save();
        // When checked the thumb sits under the right label, so the right label takes the checked
        // colour and the left the unchecked one, and the reverse when unchecked.
        textPaint.setColor(isChecked() ? textUncheckColor : textCheckedColor);
        canvas.drawText(leftText, leftTextX, textY, textPaint);
        canvas.restore();
        //右侧文本
        canvas.save();
        textPaint.setColor(isChecked() ? textCheckedColor : textUncheckColor);
        canvas.drawText(rightText, rightTextX, textY, textPaint);
        canvas.restore();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 对于点击事件和拖动按钮的事件回调
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 初始化完成后，带动画切换到指定的checked状态
     */
    public void setChecked(boolean checked) {
        // Calls made before setCheckedImmediately has run, or that repeat the current value, do
        // nothing; otherwise the change animates and notifies the listener.
        if (initialized && checked != isChecked()) {
            setCheckedWithAnimation(checked, true);
        }
    }

    /**
     * 立即展开至某个状态
     */
    public void setCheckedImmediately(boolean checked) {
        // Sets state, progress, checked and thumbRect together with no animation or callback, and
        // is the only place that marks the view initialized.
        state = checked ? SlideState.RIGHT : SlideState.LEFT;
        progress = checked ? 1 : 0;
        super.setChecked(checked);
        thumbWidth = isChecked() ? rightWidth : leftWidth;
        thumbRect = new RectF(getPaddingLeft() + (isChecked() ? leftWidth + thumbSpace : 0),
                getPaddingTop(),
                getPaddingLeft() + leftWidth + (isChecked() ? rightWidth + thumbSpace : 0),
                getPaddingTop() + thumbHeight);
        invalidate();
        initialized = true;
    }

    //控制控件高宽的绘制
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the width is replaced; once readAttributes has widened thumbSpace this sum equals
        // toggleWidth, for example 36 + 64 + 40 + 60 = 200.
        int minWidth = getMinimumWidth();
        //设置控件宽高
        setMeasuredDimension(Math.max((int) (getPaddingLeft() + getPaddingRight() + thumbSpace + thumbPadding * 4 + leftTextWidth + rightTextWidth), minWidth), getMeasuredHeight());
    }

    /**
     * 控件尺寸变化时的回调，用于确定各个Rect的位置
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // viewHeight is the height onDraw uses to centre the labels.
        viewHeight = h;
        backgroundRect = new RectF(0, 0, w, viewHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or non-clickable toggle lets the event pass on; otherwise every event is
        // consumed by the true at the end.
        if (!isEnabled() || !isClickable()) {
            return false;
        }
        int act = event.getAction();
        // These deltas are taken from the down position before the switch, so on ACTION_UP they
        // give the whole gesture's movement.
        float deltaX = event.getX() - downX;
        float deltaY = event.getY() - downY;
        switch (act) {
            case MotionEvent.ACTION_DOWN:
                //不允许父布局有拦截事件的权利
                requestParentNoIntercept();
                //记录down的坐标位置
                downX = event.getX();
                downY = event.getY();
                // lastX tracks the previous move so each ACTION_MOVE adds only the step since the
                // last event, while downX stays fixed for the tap test.
                lastX = downX;
                //设置pressed状态
                setPressed(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // When draggable is false, moves are ignored and the thumb changes only on
                // release.
                if (!draggable) {
                    break;
                }
                float currentX = event.getX();
                float deltaX2 = currentX - lastX;
                // Moves progress by the distance dragged divided by the travel of the thumb centre.
                // For example, 25 px with a travel of 100 adds 0.25. Reaching the other end
                // mid-drag fires the listener.
                updateProgress(getProcess() + deltaX2 / (thumbSpace + (leftWidth + rightWidth) / 2), true);
                lastX = currentX;
                break;
            // A cancel goes through the same snap as a release but never counts as a tap, since
            // the tap test requires ACTION_UP.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                setPressed(false);
                //根据当前位置判断最终状态
                boolean statusBasedOnPos = getStatusBasedOnPos();
                //计算手指动作时间时长
                float eventDuration = event.getEventTime() - event.getDownTime();
                // A tap ends in UP, stays under touchSlop on both axes and is shorter than
                // clickTimeout. performClick then toggles through the setChecked override. Any
                // other gesture snaps the thumb to the nearer end.
                if (act == MotionEvent.ACTION_UP && Math.abs(deltaX) < touchSlop && Math.abs(deltaY) < touchSlop && eventDuration < clickTimeout) {
                    performClick();
                } else {
                    //滑动事件，根据当前位置决定最终展开的状态
                    if (statusBasedOnPos != isChecked()) {
                        // Only a snap that changes the checked state plays the click sound and
                        // notifies the listener; snapping back to the current end runs silently.
                        playSoundEffect(SoundEffectConstants.CLICK);
                        animateTo(statusBasedOnPos, true, true);
                    } else {
                        animateTo(statusBasedOnPos, false, true);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    public interface OnStateChangeListener {
        void onStateChange(float progress, SlideState state, MCToggleButton view);
    }
}
