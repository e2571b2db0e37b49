/*
 * Shows the live state of a cooking device as a floating card and lets the user drag it
 * vertically, pause or stop the run, or open the running recipe. A card shows either a manual mode
 * or a recipe step. bindExtraInfo must be called first: it registers observers on an
 * ExtraInfoEntity LiveData and on a time LiveData. Each new entity is copied into the state fields
 * (cookMode, commandType, the times), then applyCommandState or applyStepCommandState picks the
 * visible controls and starts or cancels timers. A pause or stop request sets pendingCommand and
 * sends an EXECUTE request, then a one-minute timer waits for the matching state. The context must
 * be a BaseActivity, because it is cast for the status bar and for every dialog.
 */
package com.velronex.companion.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.constants.RecipeKeys;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.ExtraInfoEntity;
import com.velronex.companion.grpc.GrpcClient;
import com.velronex.companion.net.entity.OpenRecipeEntity;
import com.dalrodor.library.common.widget.layout.ShadowLayout;
import com.dalrodor.library.common.widget.text.CommonTextView;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import app.recipe.LocalizedRecipeText;

import app.dialog.DeviceStopDialog;

import statusbar.StatusBarBuilder;

import app.util.CountdownTimerBuilder;
import app.util.DensityUtils;
import app.util.JsonUtils;
import app.util.Logger;

import app.recipe3.LiveDataCache;

import app.util2.CountdownTimer;
import app.util2.DeviceInfo;
import app.util2.ImageLoader;
import app.util2.RxViewUtils;

import app.sync.PairedDeviceManager;
import app.recipe2.RecipeRequests;
import app.auth.UserSession;

import app.background.BackgroundScheduler;
import reactive.Emitter;
import app.mainthread.MainScheduler;
import app.res.DrawableUtils;
import app.api.ResultCallback;

/**
 * 悬浮按钮视图：支持展示设备状态与拖拽移动。
 */
public class FloatButtonView extends FrameLayout implements View.OnClickListener {
    /**
     * Kept exactly as passed in. init casts it to Activity, and the dialog helpers cast it to
     * BaseActivity, so any other context type fails at runtime.
     */
    public final Context context;
    /**
     * Vertical distance in pixels (10dp) the finger must travel from ACTION_DOWN before the
     * gesture counts as a drag rather than a tap.
     */
    public static final int touchSlop = DensityUtils.dpToPx(10.0F);
    /**
     * 待反馈结果的命令：1 暂停，2 停止，-1 无。
     */
    public int pendingCommand = -1;
    /**
     * Y of the last ACTION_DOWN in this view's own coordinates; drag deltas are measured from it
     * and it is reset to 0 on ACTION_UP.
     */
    public float touchDownY = 0;
    public ShadowLayout shadowLayout;
    public ImageView coverImage;
    public CommonTextView nameText;
    public CommonTextView timeView;
    public CommonTextView stepText;
    public ImageView pauseButton;
    public ImageView stopButton;
    public ImageView dividerImage;
    public ImageView doneButton;
    public CommonTextView statusText;
    /**
     * Non-null only while a countdown exists. startCountdown reuses it with seekTo, and
     * cancelTimers nulls it so the next start builds a fresh one.
     */
    public CountdownTimer countdownTimer;
    public String timeText;
    /**
     * Last command string copied from the extra info; it selects the branch in applyCommandState
     * and applyStepCommandState.
     */
    public String commandType;
    public MutableLiveData<ExtraInfoEntity> extraInfoData;
    public String recipeName;
    /**
     * Type of the last entity: 2 routes to the manual-mode display, and openRecipeDetail acts only
     * when it is 1.
     */
    public int entityType;
    /**
     * Filled by requestDeviceCommand from the connected device; checkDisconnected does nothing
     * while it is empty.
     */
    public String deviceId;
    public DeviceStopDialog stopDialog;
    /**
     * Timeout started after a command request. Pause, stop and cancelTimers cancel and null it. If
     * it reaches its last second first, onAutoDismissTick reports failure.
     */
    public CountdownTimerBuilder autoDismissTimer;
    /**
     * Becomes true once movement exceeds touchSlop and stays true until the next ACTION_DOWN;
     * while true, touches bypass the gesture detector.
     */
    public boolean dragging = false;
    /**
     * Drag bounds set in onSizeChanged: the top is the status bar height and the bottom is the Y
     * the view had at that moment.
     */
    public int minY;
    public int maxY;
    public String imageUrl;
    public int statusBarHeight;
    /**
     * java.util.Timer runs its task on its own thread, so the task must post to timeData rather
     * than touch views. A cancelled Timer cannot be reused, which is why startUpwardTimer builds a
     * new one each time.
     */
    public Timer upwardTimer;
    public TimerTask upwardTimerTask;
    public LifecycleOwner lifecycleOwner;
    public DismissViewListener dismissListener;
    public Observer<ExtraInfoEntity> extraInfoObserver;
    public GestureDetector gestureDetector;
    public Observer<Long> timeObserver;
    public MutableLiveData<Long> timeData;
    /**
     * Elapsed milliseconds for count-up runs. Each upward tick adds exactly 1000, and new entity
     * data overwrites it.
     */
    public long runningTime;
    /**
     * Target duration for count-up runs, compared with runningTime to decide when the run is
     * finished.
     */
    public long totalTime;
    /**
     * Milliseconds left for count-down runs; a value of 0 or less means the run is already done.
     */
    public long remainingTime;
    /**
     * Mode code from the entity. setModeView maps it to a label and icon, and codes 1, 14 and 17
     * also change the state logic.
     */
    public int cookMode;
    public boolean preHeat;
    /**
     * True when the run counts runningTime up toward totalTime, false when it counts remainingTime
     * down.
     */
    public boolean upward;

    /**
     * 构造函数。
     */
    public FloatButtonView(Context context) {
        this(context, null);
    }

    /**
     * 构造函数。
     */
    public FloatButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造函数。
     */
    public FloatButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Called after the context field is assigned, because init casts it to read the status bar
        // height.
        init();
    }

    /**
     * 查询设备状态与绑定状态。
     */
    private void queryDeviceState(Emitter<Pair<Boolean, LocalizedRecipeText>> emitter) throws Throwable {
        // Emits a pair: first tells whether a paired device record exists for deviceId, second is
        // that record or null. checkDisconnected consumes it.
        LocalizedRecipeText pairedDevice = PairedDeviceManager.findPairedDevice(deviceId);
        emitter.onNext(new Pair<>(pairedDevice != null, pairedDevice));
    }

    /**
     * 处理自动关闭倒计时的tick。
     */
    private void onAutoDismissTick(long t) {
        // Each tick receives the remaining milliseconds. Only the final tick under one second
        // acts, about a minute after the request if no pause or stop state has cancelled the
        // timer.
        if (t < 1000) {
            try {
                // Shows the pause or stop failure message for whichever command is still pending,
                // then clears pendingCommand.
                showCommandFailure();
                // Restarts the gRPC connection by stopping it and scheduling a new start.
                GrpcClient.getInstance().stopGrpc();
                GrpcClient.getInstance().scheduleStartGrpc();

                // Nulled so a later request can build a new timer, because startAutoDismissTimer
                // only creates one when the field is null.
                if (autoDismissTimer != null) {
                    autoDismissTimer.cancel();
                    autoDismissTimer = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 处理额外信息变化。
     */
    private void onExtraInfoChanged(ExtraInfoEntity extraInfoEntity) {
        // Reads the LiveData's current value rather than the argument, and does nothing when that
        // value is null.
        if (extraInfoData.getValue() != null) {
            entityType = extraInfoData.getValue().getType();
            if (extraInfoData.getValue() == null) {
                stopUpwardTimer();
            }
            // Type 2 goes to the manual-mode display. Any other type goes to the recipe-step
            // display.
            if (entityType == 2) {
                applyModeInfo();
            } else {
                applyRecipeInfo();
            }
        }

    }

    /**
     * 更新已完成视图。
     */
    private void updateFinishedView() {
        // Runs when a countdown finishes or the count-up nears totalTime. Mode cards show the full
        // done state, and recipe cards show the step-done state.
        if (entityType == 2) {
            showDoneState();
        } else {
            showStepDoneState();
        }
    }

    @Override
    public void onClick(View v) {
        // The cover image opens the recipe. Pause records pendingCommand 1 and sends PAUSE at
        // once. Stop only opens a confirmation dialog, which records pendingCommand 2 on confirm.
        // Any other id, including this view's own, does nothing here.
        int id = v.getId();
        if (id != R.id.float_button_img) {
            if (id == R.id.float_button_recipe_command_pause) {
                pendingCommand = 1;
                requestDeviceCommand("PAUSE");
            } else if (id == R.id.float_button_recipe_command_stop) {
                showStopDialog();
            }
        } else {
            openRecipeDetail();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch is intercepted, so children never get touches directly. The touch listener
        // and the gesture detector on this view work out which child was hit.
        return true;
    }

    /**
     * 记录拖拽的上下边界。
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Capturing the current Y as maxY means the card can be dragged up to the status bar and
        // back down only as far as where it sat when laid out.
        minY = statusBarHeight;
        maxY = (int) getY();
    }


    /**
     * 初始化。
     */
    public final void init() {
        // Throws a ClassCastException unless the view was created with an Activity context.
        statusBarHeight = StatusBarBuilder.getStatusBarHeight((Activity) context);

        // Views are inflated before touch setup; the tap handler reads pauseButton and stopButton.
        inflateViews();
        setupTouch();
    }

    /**
     * 设置触摸与手势逻辑。
     */
    public final void setupTouch() {
        initGestureDetector();
        bindDragListener();
    }

    /**
     * 初始化并注册拖拽监听器。
     */
    public final void bindDragListener() {
        // One listener handles both dragging and tap detection: DOWN records the start, MOVE drags
        // after the slop, UP clicks only if no drag happened.
        setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Local Y, not raw screen Y; the card moves under the finger, so later events
                    // report positions relative to the card's new place.
                    touchDownY = motionEvent.getY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Until the slop is exceeded, moves are still passed on to the gesture
                    // detector, so small jitters still count as taps.
                    if (!dragging && Math.abs(motionEvent.getY() - touchDownY) > touchSlop) {
                        dragging = true;
                    }

                    if (dragging) {
                        // For example, touchDownY 40 and a move at local Y 55 give delta 15, so
                        // the card moves down 15 px. The card then sits under the finger again,
                        // which keeps each delta incremental.
                        float deltaY = motionEvent.getY() - touchDownY;
                        float newY = getY() + deltaY;

                        // Clamped to [minY, maxY]; a drag past either bound leaves the card pinned
                        // there.
                        if (newY > maxY) {
                            newY = maxY;
                        } else if (newY < minY) {
                            newY = minY;
                        }

                        // Skips setY when a clamp leaves the position unchanged.
                        if (getY() != newY) {
                            setY(newY);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    touchDownY = 0;
                    // A release without a drag calls performClick, which fires this view's own
                    // click listener.
                    if (!dragging) {
                        performClick();
                    }
                    break;
            }
            // While not dragging, every event also reaches the gesture detector, whose single-tap
            // handler routes taps to the buttons. Once dragging starts, events are consumed here
            // and no tap is detected.
            if (!dragging) {
                return gestureDetector.onTouchEvent(motionEvent);
            }
            return true;
        });
    }

    /**
     * 初始化手势检测器。
     */
    public final void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Tap coordinates are in this view's coordinates and are checked against each
                // button's left and top bounds. Only visible buttons count.
                float x = e.getX();
                float y = e.getY();
                if (pauseButton.getVisibility() == VISIBLE && isTouchInsideView(pauseButton, x, y)) {
                    pauseButton.performClick();
                } else if (stopButton.getVisibility() == VISIBLE && isTouchInsideView(stopButton, x, y)) {
                    stopButton.performClick();
                } else {
                    // A tap anywhere else opens the recipe detail, which only acts for recipe
                    // entities.
                    openRecipeDetail();
                }
                return super.onSingleTapUp(e);
            }
        });
    }

    /**
     * 加载并初始化视图引用。
     */
    public final void inflateViews() {
        // Inflated without a parent, so the layout's root layout attributes are not applied;
        // addView then attaches it with default parameters.
        shadowLayout = (ShadowLayout) ((LayoutInflater) CompanionApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_float_view, null);
        coverImage = shadowLayout.findViewById(R.id.float_button_img);
        nameText = shadowLayout.findViewById(R.id.float_button_recipe_name);
        timeView = shadowLayout.findViewById(R.id.float_button_recipe_time);
        stepText = shadowLayout.findViewById(R.id.float_button_recipe_step);
        pauseButton = shadowLayout.findViewById(R.id.float_button_recipe_command_pause);
        stopButton = shadowLayout.findViewById(R.id.float_button_recipe_command_stop);
        doneButton = shadowLayout.findViewById(R.id.float_button_recipe_command_done);
        statusText = shadowLayout.findViewById(R.id.float_button_recipe_status);
        dividerImage = shadowLayout.findViewById(R.id.float_button_recipe_divider);
        addView(shadowLayout);
        setupClickListeners();
    }

    /**
     * 为相关控件绑定点击事件。
     */
    public final void setupClickListeners() {
        // Clicks on this view and on the four bound children go to onClick; RxViewUtils.bindClicks
        // is given this view as the listener for each child.
        setOnClickListener(this);
        RxViewUtils.bindClicks(this, coverImage);
        RxViewUtils.bindClicks(this, nameText);
        RxViewUtils.bindClicks(this, pauseButton);
        RxViewUtils.bindClicks(this, stopButton);
    }

    /**
     * 判断触点是否落在指定视图内。
     */
    public final boolean isTouchInsideView(View view, float touchX, float touchY) {
        // Edges are inclusive: for a button with left 100 and width 40, any x from 100 to 140
        // counts as inside.
        int viewX = view.getLeft();
        int viewY = view.getTop();
        return touchX >= viewX && touchX <= viewX + view.getWidth() &&
                touchY >= viewY && touchY <= viewY + view.getHeight();
    }

    /**
     * 初始化上行计时器并开始计时。
     */
    public void startUpwardTimer() {
        Logger.debug("grpc initUpwardTimer");
        // Stopping first ensures two tasks never both increment runningTime.
        stopUpwardTimer();
        upwardTimer = new Timer();
        upwardTimerTask = new TimerTask() {
            /**
             * 每秒更新运行时间。
             */
            @Override
            public void run() {
                // Runs on the Timer thread, so the value is handed over with postValue and
                // onTimeTick handles it on the main thread.
                runningTime += 1000;
                timeData.postValue(runningTime);
            }
        };
        // The first tick comes after 10 ms and the rest every 1000 ms. For example, starting from
        // runningTime 5000 posts 6000, then 7000.
        upwardTimer.schedule(upwardTimerTask, 10, 1000);
    }

    /**
     * 更新为暂停态UI。
     */
    public final void updateToPaused() {
        // Paused layout: the status text replaces the time, and the stop button replaces the pause
        // button.
        timeView.setVisibility(GONE);
        statusText.setVisibility(VISIBLE);
        statusText.setText(R.string.device_pause);
        pauseButton.setVisibility(GONE);
        stopButton.setVisibility(VISIBLE);
        doneButton.setVisibility(GONE);
        // The paused state confirms the pending request, so the one-minute timeout is cancelled.
        if (autoDismissTimer != null) {
            autoDismissTimer.cancel();
            autoDismissTimer = null;
        }
    }

    /**
     * 显示预热相关UI。
     */
    public final void showPreheating() {
        timeView.setVisibility(GONE);
        statusText.setVisibility(VISIBLE);
        pauseButton.setVisibility(VISIBLE);
        stopButton.setVisibility(GONE);
        doneButton.setVisibility(GONE);
        // Code 14, labelled kettle in setModeView, shows the heating text; every other code shows
        // the preheat text.
        if (cookMode == 14) {
            statusText.setText(R.string.device_heating);
        } else {
            statusText.setText(R.string.device_preheat);
        }
    }

    /**
     * 显示运行中UI。
     */
    public final void showRunningState() {
        timeView.setVisibility(VISIBLE);
        statusText.setVisibility(GONE);
        pauseButton.setVisibility(VISIBLE);
        stopButton.setVisibility(GONE);
        doneButton.setVisibility(GONE);
    }

    /**
     * 清空菜谱信息并停止计时。
     */
    public void clearRecipeInfo() {
        // Emptying the name and image forces applyRecipeInfo to set both again on the next entity.
        recipeName = "";
        imageUrl = "";

        cancelTimers();
    }


    /**
     * 根据标度状态更新UI。
     */
    public void handleScaleState() {
        // For codes 1 and 17, an active run shows no time, status or buttons. STOP reports a
        // cancel and stops the timers. Other commands leave the UI as it is.
        if (TextUtils.equals(commandType, "START") || TextUtils.equals(commandType, "RUNNING") || TextUtils.equals(commandType, "RESUME")) {
            hideAllControls();
        } else if (TextUtils.equals(commandType, "STOP")) {
            notifyDismissListener(false, 0);
            cancelTimers();
        }
    }

    /**
     * 隐藏所有状态区控件。
     */
    public final void hideAllControls() {
        timeView.setVisibility(GONE);
        statusText.setVisibility(GONE);
        pauseButton.setVisibility(GONE);
        stopButton.setVisibility(GONE);
        doneButton.setVisibility(GONE);
    }

    /**
     * 显示完成态UI。
     */
    public void showDoneState() {
        // Clears the recipe name and image, shows the done status and done button, hides the step
        // line, stops every timer, and reports completion with end type 2.
        recipeName = "";
        imageUrl = "";
        timeView.setVisibility(GONE);
        statusText.setVisibility(VISIBLE);
        statusText.setText(R.string.device_done);
        pauseButton.setVisibility(GONE);
        stopButton.setVisibility(GONE);
        doneButton.setVisibility(VISIBLE);
        stepText.setVisibility(GONE);
        cancelTimers();
        notifyDismissListener(true, 2);
    }

    /**
     * 取消所有计时器。
     */
    public void cancelTimers() {
        // Each timer is nulled after cancelling, so startCountdown and startAutoDismissTimer later
        // create fresh ones.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (autoDismissTimer != null) {
            autoDismissTimer.cancel();
            autoDismissTimer = null;
        }
        stopUpwardTimer();
    }

    /**
     * 步骤模式：更新为暂停态UI并停止计时器。
     */
    public final void updateToPausedWithDivider() {
        // Same as updateToPaused, except the divider is also made visible for the recipe-step
        // layout.
        timeView.setVisibility(GONE);
        statusText.setVisibility(VISIBLE);
        dividerImage.setVisibility(VISIBLE);
        statusText.setText(R.string.device_pause);
        pauseButton.setVisibility(GONE);
        stopButton.setVisibility(VISIBLE);
        doneButton.setVisibility(GONE);
        if (autoDismissTimer != null) {
            autoDismissTimer.cancel();
            autoDismissTimer = null;
        }
    }

    /**
     * 显示预热相关UI。
     */
    public final void showPreheatWithDivider() {
        timeView.setVisibility(GONE);
        statusText.setVisibility(VISIBLE);
        dividerImage.setVisibility(VISIBLE);
        pauseButton.setVisibility(VISIBLE);
        stopButton.setVisibility(GONE);
        doneButton.setVisibility(GONE);
        statusText.setText(R.string.device_preheat);
    }

    /**
     * 显示运行中UI。
     */
    public void showRunningWithDivider() {
        timeView.setVisibility(VISIBLE);
        dividerImage.setVisibility(VISIBLE);
        statusText.setVisibility(GONE);
        pauseButton.setVisibility(VISIBLE);
        stopButton.setVisibility(GONE);
        doneButton.setVisibility(GONE);
    }

    /**
     * 隐藏时间、状态、按钮与分割线。
     */
    public final void hideAllWithDivider() {
        timeView.setVisibility(GONE);
        statusText.setVisibility(GONE);
        dividerImage.setVisibility(GONE);
        pauseButton.setVisibility(GONE);
        stopButton.setVisibility(GONE);
        doneButton.setVisibility(GONE);
    }

    /**
     * 隐藏控件并停止自动关闭计时器。
     */
    public final void hideAndStop() {
        // Hides everything including the divider and drops the pending command timeout.
        hideAllWithDivider();
        if (autoDismissTimer != null) {
            autoDismissTimer.cancel();
            autoDismissTimer = null;
        }
    }

    /**
     * 重置菜谱信息与倒计时。
     */
    public void resetRecipeInfoTimers() {
        recipeName = "";
        imageUrl = "";
        cancelTimers();
    }

    /**
     * 移除时间订阅观察者。
     */
    public void removeTimeObserver() {
        // Detaches only the time observer; the extra-info observer stays registered.
        if (timeData != null && timeObserver != null) {
            timeData.removeObserver(timeObserver);
        }
    }

    /**
     * 通知消息监听器（用于完成/取消事件）。
     */
    public void notifyDismissListener(boolean isComplete, int endType) {
        // When isComplete is true, the listener gets onComplete with endType and the current
        // imageUrl; otherwise it gets onCancel. With no listener nothing happens.
        if (dismissListener != null && isComplete) {
            dismissListener.onComplete(endType, imageUrl);
        } else if (dismissListener != null) {
            dismissListener.onCancel();
        }
    }

    /**
     * 绑定额外信息 LiveData 到当前视图，并初始化观察者。
     */
    public void bindExtraInfo(MutableLiveData<ExtraInfoEntity> extraInfo, LifecycleOwner lifecycleOwner) {
        // Entry point for data. lifecycleOwner must be stored before bindTimeObserver, which
        // observes with it. LiveData delivers the current value once the owner is at least
        // started.
        this.extraInfoData = extraInfo;
        this.lifecycleOwner = lifecycleOwner;
        initExtraInfoObserver();
        extraInfoData.observe(lifecycleOwner, extraInfoObserver);
        bindTimeObserver();
    }

    /**
     * 根据命令类型应用通用状态UI逻辑。
     */
    public final void applyCommandState() {
        // Codes 1 and 17 bypass the normal timer logic and are handled by handleScaleState.
        boolean isTerminal = (cookMode == 1 || cookMode == 17);

        // START cancels any existing countdown, so startCountdown builds a new one from the fresh
        // remainingTime instead of seeking the old one.
        if (TextUtils.equals(commandType, "START")) {
            cancelTimers();
        }

        if (isTerminal) {
            handleScaleState();
        } else if (TextUtils.equals(commandType, "START") || TextUtils.equals(commandType, "RUNNING") || TextUtils.equals(commandType, "RESUME")) {
            if (preHeat || cookMode == 14) {
                showPreheating();
            } else {
                // A count-down with remainingTime 0 goes straight to done. A count-up with
                // runningTime 59000 and totalTime 60000 starts the timer, while 60000 goes to
                // done.
                if ((!upward && remainingTime > 0) || (upward && runningTime < totalTime)) {
                    startTimer();
                    showRunningState();
                } else {
                    showDoneState();
                }
            }
        } else if (TextUtils.equals(commandType, "PAUSE")) {
            // Paused: the UI switches, all timers stop, and a success toast appears if a pause or
            // stop was pending.
            updateToPaused();
            cancelTimers();
            showCommandSuccess();
        } else if (TextUtils.equals(commandType, "STOP")) {
            // Reports a cancel before clearing the recipe fields, so the listener still sees the
            // dismissal before the reset.
            notifyDismissListener(false, 0);
            clearRecipeInfo();
            showCommandSuccess();
        } else if (TextUtils.equals(commandType, "DONE")) {
            showDoneState();
            // Clears any pending request once the device reports completion.
            pendingCommand = -1;
        } else if (TextUtils.equals(commandType, "RECIPE_DONE")) {
            notifyDismissListener(true, 1);
            showDoneState();
            pendingCommand = -1;
        }

    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * 显示暂停/停止失败提示并重置操作号。
     */
    public void showCommandFailure() {
        // The message depends on the pending command: a pause failure shows a toast, a stop
        // failure shows a dialog with an OK button. With nothing pending, nothing is shown.
        if (pendingCommand == 1) {
            ((BaseActivity) context).activityComponent.getDialogManager().showToast(R.drawable.remote_button_btn_classic_failed, context.getString(R.string.device_pause_fail));
        } else if (pendingCommand == 2) {
            ((BaseActivity) context).activityComponent.getDialogManager().showSimpleDialog(R.drawable.remote_button_btn_classic_failed, context.getString(R.string.device_stop_fail), context.getString(R.string.device_stop_fail_content), context.getString(R.string.ok_upper_case));
        }
        // Reset in every case, so a second failure report for the same request shows nothing.
        pendingCommand = -1;
    }

    /**
     * 显示设备断开提示并上报连接状态。
     */
    public void showDisconnectedDialog(String url) {
        // The url is put into the string's format placeholder and the result is parsed as HTML for
        // the toast.
        String message = context.getString(R.string.disconnected);
        ((BaseActivity) context).activityComponent.getDialogManager().showSpannedToast(R.drawable.ic_picture_device, Html.fromHtml(String.format(message, url)));
        // Records the connection through saveConnectDevice with the same "MC30" key used in
        // requestDeviceCommand, an empty id and true.
        GrpcClient.getInstance().saveConnectDevice("MC30", "", true);
    }

    /**
     * 显示暂停/停止成功提示并重置操作号。
     */
    public void showCommandSuccess() {
        // Pause and stop get separate success toasts. pendingCommand is then reset so the message
        // is not repeated by later states.
        if (pendingCommand == 1) {
            ((BaseActivity) context).activityComponent.getDialogManager().showToast(R.drawable.remote_button_btn_classic_done, context.getString(R.string.device_pause_success));
        } else if (pendingCommand == 2) {
            ((BaseActivity) context).activityComponent.getDialogManager().showToast(R.drawable.remote_button_btn_classic_done, context.getString(R.string.device_stop_success));
        }
        pendingCommand = -1;
    }

    public final void showStopDialog() {
        // One dialog instance is created lazily and reused.
        if (stopDialog == null) {
            stopDialog = new DeviceStopDialog(context);
        }
        // The listener is set again on each show; pendingCommand 2 is recorded only when the user
        // confirms.
        stopDialog.setConfirmListener(view -> {
            pendingCommand = 2;
            requestDeviceCommand("STOP");
        });


        // Guards against stacking a second show when the stop button is tapped again.
        if (!stopDialog.isShowing()) {
            stopDialog.show();
        }
    }

    @Override
    public boolean performClick() {
        // Always reports the click as handled, whatever the superclass returns.
        super.performClick();
        return true;
    }

    /**
     * 显示完成态UI。
     */
    public void showStepDoneState() {
        // Step-done layout: the done text and button are shown, pause and stop are hidden, and all
        // timers are cancelled; the recipe fields stay set.
        timeView.setVisibility(GONE);
        statusText.setVisibility(VISIBLE);
        statusText.setText(R.string.device_step_done);
        pauseButton.setVisibility(GONE);
        stopButton.setVisibility(GONE);
        doneButton.setVisibility(VISIBLE);
        cancelTimers();
    }

    /**
     * 打开菜谱详情页面。
     */
    public final void openRecipeDetail() {
        // Only recipe entities (type 1) open details; manual-mode cards ignore the tap.
        if (entityType != 1) return;
        Intent intent = new Intent(context, RecipeDetailActivity.class);
        intent.putExtra(RecipeKeys.sourceKey, RecipeKeys.firstType);
        if (extraInfoData != null && extraInfoData.getValue() != null) {
            intent.putExtra(RecipeKeys.recipeIdKey, extraInfoData.getValue().getRecipeID());
            intent.putExtra(RecipeKeys.languageKey, extraInfoData.getValue().getLanguage());
            intent.putExtra(RecipeKeys.translationIdKey, extraInfoData.getValue().getTranslationID());
            intent.putExtra(RecipeKeys.stepIndexKey, extraInfoData.getValue().getStepIndex());
            Long servingSizeId = extraInfoData.getValue().getCurrentServingSizeId();
            // A missing serving size is replaced with RecipeKeys.zeroLongId, so the extra is
            // always a long.
            intent.putExtra(RecipeKeys.servingSizeKey, servingSizeId != null ? servingSizeId : RecipeKeys.zeroLongId);
            intent.putExtra(RecipeKeys.typeKey, extraInfoData.getValue().getRecipeType());
        }
        // With no extra info the activity still starts, carrying only the source key.
        context.startActivity(intent);
    }

    /**
     * 更新步骤停止状态UI。
     */
    public void handleStepStopState() {
        // Recipe-step counterpart of handleScaleState for codes 1 and 17: an active run hides the
        // controls, and STEP_STOP also hides the divider and stops the timers.
        if (TextUtils.equals(commandType, "START") || TextUtils.equals(commandType, "RUNNING") || TextUtils.equals(commandType, "RESUME")) {
            hideAllControls();
        } else if (TextUtils.equals(commandType, "STEP_STOP")) {
            hideAndStop();
            cancelTimers();
        }
    }

    /**
     * 设置消息关闭监听器。
     */
    public void setDissmissViewListener(DismissViewListener dissmissViewListener) {
        // Only one listener is kept; a later call replaces it.
        this.dismissListener = dissmissViewListener;
    }

    /**
     * 根据模式更新名称与图标。
     */
    public void setModeView(int cookMode) {
        // Mode cards never show the step line. Each known code sets its own label and icon, codes
        // 121 and 122 share an icon, and unknown codes fall back to the customized entry.
        stepText.setVisibility(GONE);
        switch (cookMode) {
            case 1:
                nameText.setText(R.string.mode_type_turbo);
                coverImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.manual_mode_icon_ic_manual_turbo));
                break;
            case 4:
                nameText.setText(R.string.mode_type_steam);
                coverImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_manual_steaming));
                break;
            case 5:
                nameText.setText(R.string.mode_type_roast);
                coverImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_manual_roasting));
                break;
            case 6:
                nameText.setText(R.string.mode_type_knead);
                coverImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_manual_kneading));
                break;
            case 8:
                nameText.setText(R.string.mode_type_cook_eggs);
                coverImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_manual_eggs));
                break;
            case 9:
                nameText.setText(R.string.mode_type_sousvide);
                coverImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_manual_sousvide));
                break;
            case 10:
                nameText.setText(R.string.mode_type_slow_cook);
                coverImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_manual_slow_cook));
                break;
            case 11:
                nameText.setText(R.string.mode_type_fermentation);
                coverImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_manual_fermentation));
                break;
            case 13:
                nameText.setText(R.string.mode_type_smoothie);
                coverImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_manual_smoothie));
                break;
            case 14:
                nameText.setText(R.string.mode_type_kettle);
                coverImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_manual_kettle));
                break;
            case 15:
                nameText.setText(R.string.mode_type_puree);
                coverImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_manual_puree));
                break;
            case 17:
                nameText.setText(R.string.mode_type_scale);
                coverImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.manual_mode_icon_ic_manual_scale));
                break;
            case 19:
                nameText.setText(R.string.mode_type_cook_rice);
                coverImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.manual_mode_icon_ic_manual_ricecooking));
                break;
            case 20:
                nameText.setText(R.string.mode_type_food_processor);
                coverImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.manual_mode_icon_ic_manual_food_processor));
                break;
            case 122:
                nameText.setText(R.string.mode_type_long_cleaning);
                coverImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.manual_mode_icon_ic_manual_precleaning));
                break;
            case 121:
                nameText.setText(R.string.mode_type_short_cleaning);
                coverImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.manual_mode_icon_ic_manual_precleaning));
                break;
            case 124:
                nameText.setText(R.string.mode_type_solid_knead);
                coverImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_manual_kneading_solid));
                break;
            case 125:
                nameText.setText(R.string.mode_type_soft_knead);
                coverImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_manual_kneading_soft));
                break;
            case 126:
                nameText.setText(R.string.mode_type_liquid_knead);
                coverImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_manual_kneading_liquid));
                break;
            default:
                nameText.setText(R.string.mode_type_customized);
                coverImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_manual_customized));
        }
    }

    /**
     * 更新界面上的剩余时间文本。
     */
    public void setTime(long millsFinished) {
        // Splits milliseconds into hours, minutes and seconds, each formatted with the timer_00
        // pattern. For example, 3725000 ms gives hour 1, minute 2, second 5.
        String hour = String.format(getContext().getString(R.string.timer_00), millsFinished / 1000 / 60 / 60);
        String minute = String.format(getContext().getString(R.string.timer_00), millsFinished / 1000 / 60 % 60);
        String second = String.format(getContext().getString(R.string.timer_00), millsFinished / 1000 % 60);
        // Hours are shown only when non-zero. For example, 125000 ms shows just minute 2 and
        // second 5.
        if (millsFinished / 1000 / 60 / 60 > 0) {
            timeText = hour + ":" + minute + ":" + second;
        } else {
            timeText = minute + ":" + second;
        }
        timeView.setText(timeText);

    }

    /**
     * 上行计时：格式化并显示运行时间。
     */
    public void setUpwardTime(long millisFinished) {
        // Same split as setTime, but the hour part is always shown.
        String hour = String.format(getContext().getString(R.string.timer_00), millisFinished / 1000 / 60 / 60);
        String minute = String.format(getContext().getString(R.string.timer_00), millisFinished / 1000 / 60 % 60);
        String second = String.format(getContext().getString(R.string.timer_00), millisFinished / 1000 % 60);
        timeText = hour + ":" + minute + ":" + second;
        timeView.setText(timeText);
    }

    /**
     * 停止上行计时器。
     */
    public void stopUpwardTimer() {
        // Cancels both the Timer and its task; the references stay non-null.
        if (upwardTimer != null) {
            upwardTimer.cancel();
        }
        if (upwardTimerTask != null) {
            upwardTimerTask.cancel();
        }
    }

    /**
     * 获取已连接设备并向其发送命令。
     */
    public final void requestDeviceCommand(String command) {
        // The target device is looked up on every request, so deviceId always reflects the
        // currently connected device.
        deviceId = GrpcClient.getInstance().getConnectedDevice("MC30");
        // The lookup runs on the background scheduler and the result is delivered on the main
        // scheduler. The command is sent only when a paired record comes back.
        PairedDeviceManager.observePairedDevice(deviceId).observeOn(MainScheduler.getScheduler()).subscribeOn(BackgroundScheduler.getScheduler()).subscribe(new RxViewUtils.SimpleObserver<LocalizedRecipeText>() {

            @Override
            public void onNext(LocalizedRecipeText localizedRecipeText) {
                if (localizedRecipeText != null) {
                    sendExecuteCommand(command, localizedRecipeText);
                }
            }
        });

    }

    /**
     * 发送执行命令（暂停/停止/继续）。
     */
    public final void sendExecuteCommand(String command, LocalizedRecipeText localizedRecipeText) {
        ((BaseActivity) context).activityComponent.getDialogManager().showLoadingDialog();
        // Builds the EXECUTE envelope: this app's device id and Bluetooth name as sender, and the
        // target deviceId.
        OpenRecipeEntity exampleRecipe = new OpenRecipeEntity();
        exampleRecipe.setCommand("EXECUTE");
        exampleRecipe.setCompanionAppId(DeviceInfo.getDeviceId());
        exampleRecipe.setCompanionAppName(DeviceInfo.getBluetoothName());
        exampleRecipe.setDeviceId(deviceId);

        // The actual command, such as PAUSE or STOP, is wrapped in a StateInfo, serialized to JSON
        // and carried inside ExecuteInfo with the value 1.
        OpenRecipeEntity.StateInfo stateInfo = new OpenRecipeEntity.StateInfo(command);
        exampleRecipe.setExecuteInfo(new OpenRecipeEntity.ExecuteInfo(1, JsonUtils.toJson2(stateInfo)));
        // Sent with the session's authorization header and the device record's summary; the
        // callback's two methods each close the loading dialog.
        RecipeRequests.openRecipe2(UserSession.getInstance().getAuthorizationHeader(), localizedRecipeText.getSummary(), exampleRecipe, new ResultCallback() {
            /**
             * 处理命令发送失败。
             */
            @Override
            public void onError(String msg, int code) {

                // Code 80014 checks pairing and shows the disconnect dialog. Code 80013 checks
                // pairing and posts true to the shared "device_disconnect" LiveData. Any other
                // code shows the failure message for the pending command.
                if (code == 80014) {
                    checkDisconnected();
                    ((BaseActivity) context).activityComponent.getDialogManager().showSimpleDialog(R.drawable.ic_picture_device_paired, context.getString(R.string.device_disconnect_title), context.getString(R.string.device_disconnect_content), context.getString(R.string.ok_upper_case));

                } else if (code == 80013) {
                    checkDisconnected();
                    LiveDataCache.getInstance().getOrCreate("device_disconnect").postValue(true);
                } else {
                    showCommandFailure();
                }

                ((BaseActivity) context).activityComponent.getDialogManager().dismissLoadingDialog();
                // The stop confirmation dialog is closed whatever the error.
                if (stopDialog != null && stopDialog.isShowing()) {
                    stopDialog.dismiss();
                }
            }

            @Override
            public void onCancel() {
                ((BaseActivity) context).activityComponent.getDialogManager().dismissLoadingDialog();
                if (stopDialog != null && stopDialog.isShowing()) {
                    stopDialog.dismiss();
                }
                // The outcome is then awaited: the one-minute timer runs until a paused or stopped
                // state cancels it, or its final tick reports failure.
                startAutoDismissTimer();
            }

        });
    }

    /**
     * 检测设备是否断开，并根据结果显示断开回调。
     */
    public final void checkDisconnected() {
        // Nothing to check without a device id, which is only set once a command has been
        // requested.
        if (TextUtils.isEmpty(deviceId)) return;
        RxViewUtils.executeWithCallback(this::queryDeviceState, new RxViewUtils.SimpleObserver<Pair<Boolean, LocalizedRecipeText>>() {

            @Override
            public void onNext(Pair<Boolean, LocalizedRecipeText> result) {
                if (result != null) {
                    // The disconnect toast appears only when a paired record exists. It uses the
                    // record's image URL, or deviceId when the record is null.
                    if (result.first) {
                        showDisconnectedDialog(result.second == null ? deviceId : result.second.getImageUrl());
                    }
                }
            }
        });
    }

    /**
     * 启动计时流程：根据上行/下行模式开始倒计时或上行计时。
     */
    public void startTimer() {

        // A count-down shows remainingTime at once and then starts or resyncs the countdown. A
        // count-up shows runningTime at once and then restarts the per-second task.
        if (!upward) {
            setTime(remainingTime);
            startCountdown();
        } else {
            setUpwardTime(runningTime);
            startUpwardTimer();

        }
    }

    /**
     * 启动自动关闭倒计时计时器。
     */
    public void startAutoDismissTimer() {
        // Only one timeout runs at a time; repeated requests while it is active do not extend it.
        if (autoDismissTimer == null) {
            autoDismissTimer = CountdownTimerBuilder.create();
            // One minute, as adjusted by the builder's buffer method, with a tick every second
            // that goes to onAutoDismissTick.
            autoDismissTimer.setMillisInFutureWithBuffer(DateUtils.MINUTE_IN_MILLIS).setInterval(DateUtils.SECOND_IN_MILLIS).setTickListener(this::onAutoDismissTick).start();
        }
    }

    /**
     * 绑定时间观察者并响应倒计时刷新。
     */
    public void bindTimeObserver() {
        // Created lazily and reused, so the upward task and the observer always share the same
        // LiveData.
        if (timeData == null) {
            timeData = new MutableLiveData<>();
        }
        if (timeObserver == null) {
            timeObserver = this::onTimeTick;
        }
        // Tied to lifecycleOwner, which must already be set; a null owner would make observe fail.
        timeData.observe(lifecycleOwner, timeObserver);
    }

    /**
     * 时间更新回调：决定显示计时或进入完成态。
     */
    private void onTimeTick(Long time) {
        // Shows the finished view one second early. For example, with totalTime 60000, time 58000
        // leaves 2000 and is displayed, while 59000 leaves exactly 1000 and triggers the finished
        // view, which also stops the upward task.
        if (totalTime - time > 1000) {
            setUpwardTime(time);
        } else {
            updateFinishedView();
        }
    }

    /**
     * 初始化额外信息观察者。
     */
    public void initExtraInfoObserver() {
        // Created once, so re-binding reuses the same instance and LiveData does not register it
        // twice for the same owner.
        if (extraInfoObserver == null) {
            extraInfoObserver = this::onExtraInfoChanged;
        }
    }

    /**
     * 应用菜谱模式额外信息并更新视图与计时。
     */
    public void applyModeInfo() {
        // remainingTime is always copied; runningTime is refreshed only for count-up runs and
        // otherwise keeps its old value.
        if (extraInfoData != null && extraInfoData.getValue() != null) {
            preHeat = extraInfoData.getValue().isPreHeat();
            cookMode = extraInfoData.getValue().getCookMode();
            remainingTime = extraInfoData.getValue().getRemainingTime();
            upward = extraInfoData.getValue().isUpwardTimer();
            if (upward) {
                runningTime = extraInfoData.getValue().getRunningTime();
            } else {
                remainingTime = extraInfoData.getValue().getRemainingTime();
            }

            totalTime = extraInfoData.getValue().getTotalTime();
            commandType = extraInfoData.getValue().getCommandType();

        }

        // Runs even when there is no entity, using the previous cookMode and commandType.
        setModeView(cookMode);
        applyCommandState();
    }

    /**
     * 启动倒计时计时器。
     */
    public void startCountdown() {
        // On first use, the countdown is created with remainingTime, ticks setTime every second
        // and finishes with updateFinishedView. Later calls seek the running timer to the newly
        // reported remainingTime, keeping it in step with the device.
        if (countdownTimer == null) {
            countdownTimer = CountdownTimer.create();
            countdownTimer.setDelayMillis(remainingTime).setIntervalMillis(DateUtils.SECOND_IN_MILLIS).setTickListener(this::setTime).setFinishListener(this::updateFinishedView).resume();
        } else {
            countdownTimer.seekTo(remainingTime);
        }
    }

    /**
     * 悬浮视图关闭监听器。
     */
    public interface DismissViewListener {
        /**
         * 结束时通知监听器。
         */
        void onCancel();

        /**
         * 完成时通知监听器。
         */
        void onComplete(int finishType, String imageUrl);
    }

    /**
     * 应用菜谱步骤额外信息并更新视图与计时。
     */
    public void applyRecipeInfo() {
        // Unlike applyModeInfo, this returns before changing anything when there is no entity.
        if (extraInfoData == null || extraInfoData.getValue() == null) return;
        preHeat = extraInfoData.getValue().isPreHeat();
        cookMode = extraInfoData.getValue().getCookMode();
        remainingTime = extraInfoData.getValue().getRemainingTime();
        upward = extraInfoData.getValue().isUpwardTimer();
        commandType = extraInfoData.getValue().getCommandType();
        int stepIndex = extraInfoData.getValue().getStepIndex();
        if (upward) {
            runningTime = extraInfoData.getValue().getRunningTime();
        } else {
            remainingTime = extraInfoData.getValue().getRemainingTime();
        }

        totalTime = extraInfoData.getValue().getTotalTime();
        String name = extraInfoData.getValue().getRecipeName();
        // The name text is rewritten only when the stored name is empty or different, or on START.
        if (TextUtils.isEmpty(recipeName) || !recipeName.equals(name) || TextUtils.equals(commandType, "START")) {
            recipeName = name;
            nameText.setText(name);
        }
        String image = extraInfoData.getValue().getRecipeImage();
        // The image is reloaded only when the URL changed and the command is not RECIPE_STOP.
        // Since resetRecipeInfoTimers empties imageUrl, the next entity after a stop reloads it.
        if (!TextUtils.equals(commandType, "RECIPE_STOP") && (TextUtils.isEmpty(imageUrl) || !imageUrl.equals(image))) {
            imageUrl = image;
            // Loads a resized URL into coverImage through a weak reference, with a placeholder
            // drawable.
            String url = ImageLoader.getInstance().buildResizedUrl(imageUrl);
            ImageLoader.getInstance().loadOrPlaceholder(context, new WeakReference<>(coverImage), url, R.drawable.lib_res_layer_list_placeholder_background);
        }
        stepText.setVisibility(VISIBLE);
        // The step number from the entity is inserted into the recipe_index format for the step
        // line.
        stepText.setText(String.format(context.getString(R.string.recipe_index), stepIndex));
        applyStepCommandState();
    }

    /**
     * 处理步骤模式下的命令状态并更新UI/计时。
     */
    public final void applyStepCommandState() {

        // Same decision table as applyCommandState, using the divider-aware layouts and the
        // step-level commands.
        boolean isTerminal = (cookMode == 1 || cookMode == 17);
        if (TextUtils.equals(commandType, "START")) {
            cancelTimers();
        }


        if (isTerminal) {
            handleStepStopState();
        } else if (TextUtils.equals(commandType, "START") || TextUtils.equals(commandType, "RUNNING") || TextUtils.equals(commandType, "RESUME")) {
            if (preHeat || cookMode == 14) {
                showPreheatWithDivider();
            } else {
                // Same test as the mode branch. For example, a count-up with runningTime 30000 and
                // totalTime 30000 shows step-done instead of starting a timer.
                if ((!upward && remainingTime > 0) || (upward && runningTime < totalTime)) {
                    startTimer();
                    showRunningWithDivider();
                } else {
                    showStepDoneState();
                }
            }
        } else if (TextUtils.equals(commandType, "PAUSE")) {
            updateToPausedWithDivider();
            cancelTimers();
            showCommandSuccess();
        } else if (TextUtils.equals(commandType, "STEP_STOP")) {
            // A confirmed step stop hides all controls, stops every timer and shows the success
            // toast for the pending command.
            hideAndStop();
            cancelTimers();
            showCommandSuccess();
        } else if (TextUtils.equals(commandType, "STEP_DONE")) {
            showStepDoneState();
        } else if (TextUtils.equals(commandType, "RECIPE_STOP")) {
            // A recipe stop reports a cancel, clears the name and image so the next recipe reloads
            // them, and drops any pending request.
            notifyDismissListener(false, 0);
            resetRecipeInfoTimers();
            pendingCommand = -1;
        } else if (TextUtils.equals(commandType, "RECIPE_DONE")) {
            // A recipe finish reports completion with end type 1 and then switches to the done
            // layout.
            notifyDismissListener(true, 1);
            showDoneState();
            pendingCommand = -1;
        } else if (TextUtils.equals(commandType, "PREPARE")) {
            // PREPARE hides every control including the divider and stops all timers until the
            // next running state arrives.
            hideAllWithDivider();
            cancelTimers();
        }



    }
}
