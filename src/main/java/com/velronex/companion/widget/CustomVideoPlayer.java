/*
 * Extends the library's standard player into a step-video widget that plays inline or fullscreen,
 * with its own control layout, cover image and seek buttons. Callers set a player up with
 * setUpVideo, setUp or initPlayer, then start it. The library then drives the changeUiTo overrides
 * on each state change, and each override sets the top bar, bottom bar, start button and
 * fullscreen button from mIfCurrentIsFullscreen. startWindowFullscreen gets another
 * CustomVideoPlayer back, copies the cover and keep-screen-on setting onto it, and
 * clearFullscreenLayout restores the inline view. updateSeekBarStyle restyles the seek bar and
 * bottom bar for the current mode; the seeking and controlsToggled flags carry touch state from
 * the seek-bar and tap handlers into the next UI change.
 */
package com.velronex.companion.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velronex.companion.R;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.velronex.companion.application.CompanionApplication;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import moe.codeest.enviews.ENDownloadView;

import app.util.DensityUtils;
import app.util.Logger;

import toast.MessageToast;

/**
 * Its public fields are read from another instance: startWindowFullscreen copies keepScreenOn,
 * coverUrl, coverResId and placeholderRes into the fullscreen player it gets back.
 */
public class CustomVideoPlayer extends StandardGSYVideoPlayer {
    public CustomVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoPlayer(Context context) {
        super(context);
    }

    /**
     * Static wrapper used by the small-window close button; it calls releaseVideos on the
     * instance, so the player passed in must not be null.
     */
    public static void releasePlayer(CustomVideoPlayer player) {
        player.releaseVideos();
    }

    /**
     * Set in init from the view with id thumbImage; loadCoverUrl and setCoverResource draw into
     * it, so both need init to have run first.
     */
    public ImageView thumbImageView;
    /**
     * startIcon and playButton are looked up from the same id in init, so they are one view;
     * startIcon is typed as ImageView so updateStartImage can set its drawable.
     */
    public ImageView startIcon;
    public View rewindButton;
    public View playButton;
    public View fastForwardButton;
    public View fullscreenButton;
    /**
     * Set only through setKeepScreenOnAfterPlay; when true, both completion callbacks add the
     * keep-screen-on flag to the activity window.
     */
    public boolean keepScreenOn;
    /**
     * Zero means no resource cover; startWindowFullscreen copies a resource cover only when
     * coverUrl is null and this is nonzero.
     */
    public int coverResId = 0;
    public String coverUrl;
    public int placeholderRes;
    /**
     * True from the start of a seek-bar drag until the next changeUiToPlayingShow, which keeps the
     * start button hidden for that one call and then clears it.
     */
    public boolean seeking;
    /**
     * Starts as portrait, so a first configuration change to portrait causes no relayout;
     * onConfigurationChanged compares against it and then stores the new value.
     */
    public AtomicInteger lastOrientation = new AtomicInteger(Configuration.ORIENTATION_PORTRAIT);
    /**
     * Set when a tap toggles the controls outside the locked fullscreen case, and cleared by
     * changeUiToNormal. While it is false, the playing and buffering UI hides the start button.
     */
    public boolean controlsToggled;
    public Rect bounds = null;

    @Override
    public boolean backFromFull(Context context) {
        // The bottom bar is hidden before the library leaves fullscreen; the fullscreen button is
        // chosen from the flag as it stands before super runs.
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(fullscreenButton, mIfCurrentIsFullscreen ? View.INVISIBLE : View.VISIBLE);
        return super.backFromFull(context);
    }

    /**
     * Clears any leftover seek-touch state, then configures a fresh playback: auto fullscreen and
     * the fullscreen animation are off, touch gestures are off in both modes, and controls hide on
     * a timer.
     */
    public void setUpVideo(String url, int playPosition, String tag) {
        mTouchingProgressBar = false;
        // The video URL itself is the cover source; loadCoverUrl asks Glide for its frame at time
        // zero.
        loadCoverUrl(url, R.drawable.lib_res_svg_placeholder_no_recipe_bg);
        // Lazy setup with caching on, no cache path or header map, and an empty title.
        setUpLazy(url, true, null, null, "");
        setPlayTag(tag);
        setPlayPosition(playPosition);
        setLockLand(false);
        setAutoFullWithSize(false);
        setReleaseWhenLossAudio(true);
        setShowFullAnimation(false);
        setIsTouchWiget(false);
        setNeedShowWifiTip(false);
        setIsTouchWigetFull(false);
        setIsTouchWiget(false);
        // Controls hide 3500 ms after they are shown; handleProgressTouch cancels this timer
        // during a drag and restarts it on release.
        setDismissControlTime(3500);
    }

    public void setUp(String url, int playPosition, String tag) {
        setUpVideo(url, playPosition, tag);
    }

    /**
     * Sets the video up with its address as the play tag, which the step list compares with the
     * manager's.
     */
    public void initPlayer(String url, int playPosition) {
        setUpVideo(url, playPosition, url);
    }

    public void startPlayback() {
        startPlayLogic();
    }

    /**
     * Back to the stopped state: the cover shows and the progress is cleared.
     */
    public void clearPlayer() {
        // Progress and time are reset before the switch to the normal state, so the stopped UI
        // starts from an empty bar.
        resetProgressAndTime();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /**
     * The play buttons take taps only while enabled.
     */
    public void setPlayEnabled(boolean enabled) {
        // Both the library's start button and the custom play icon are switched together, so
        // neither can start playback while disabled.
        mStartButton.setEnabled(enabled);
        startIcon.setEnabled(enabled);
    }

    @Override
    public void changeUiToClear() {
        super.changeUiToClear();
        Debuger.printfLog("Sample changeUiToClear");
        // Only a LoadingPlaceholderView loading view gets its animation stopped; any other kind of
        // loading view is left to the library.
        if (mLoadingProgressBar instanceof LoadingPlaceholderView) {
            ((LoadingPlaceholderView) mLoadingProgressBar).stopLoading();
        }
    }

    @Override
    public void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        Debuger.printfLog("Sample changeUiToCompleteClear");
        // Inline, only the start button stays visible; fullscreen shows the top and bottom bars
        // instead. The same mode split recurs in the other changeUiTo overrides.
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? View.VISIBLE : View.INVISIBLE);
        setViewShowState(mStartButton, mIfCurrentIsFullscreen ? View.INVISIBLE : View.VISIBLE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? View.VISIBLE : View.INVISIBLE);
        if (mLoadingProgressBar instanceof LoadingPlaceholderView) {
            ((LoadingPlaceholderView) mLoadingProgressBar).stopLoading();
        }
    }

    @Override
    public void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        Debuger.printfLog("Sample changeUiToCompleteShow");
        // An inline player shows no bottom bar once playback completes; the following lines then
        // split the top bar and the two buttons by mode.
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mBottomContainer, View.INVISIBLE);
        }
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? View.VISIBLE : View.INVISIBLE);
        setViewShowState(fullscreenButton, mIfCurrentIsFullscreen ? View.INVISIBLE : View.VISIBLE);
        setViewShowState(mStartButton, mIfCurrentIsFullscreen ? View.INVISIBLE : View.VISIBLE);
        if (mLoadingProgressBar instanceof LoadingPlaceholderView) {
            ((LoadingPlaceholderView) mLoadingProgressBar).stopLoading();
        }
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
        Debuger.printfLog("Sample changeUiToError");
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? View.VISIBLE : View.INVISIBLE);
        setViewShowState(fullscreenButton, mIfCurrentIsFullscreen ? View.INVISIBLE : View.VISIBLE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? View.VISIBLE : View.INVISIBLE);
        if (mLoadingProgressBar instanceof LoadingPlaceholderView) {
            ((LoadingPlaceholderView) mLoadingProgressBar).stopLoading();
        }
        // Every entry into the error UI shows a toast with the error string and icon, built from
        // the application context rather than this view's context.
        new MessageToast.Builder(CompanionApplication.getAppContext())
                .setMessage(CompanionApplication.getAppContext().getString(R.string.recipe_detail_step_video_player_error))
                .setIconRes(R.drawable.lib_res_svg_msg_error)
                .build().show();
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        // Reset here so a tap from an earlier playback does not change how the start button is
        // handled the next time the playing UI is drawn.
        controlsToggled = false;
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? View.VISIBLE : View.INVISIBLE);
        setViewShowState(fullscreenButton, mIfCurrentIsFullscreen ? View.INVISIBLE : View.VISIBLE);
        setViewShowState(mStartButton, mIfCurrentIsFullscreen ? View.INVISIBLE : View.VISIBLE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? View.VISIBLE : View.INVISIBLE);
        if (mLoadingProgressBar instanceof LoadingPlaceholderView) {
            ((LoadingPlaceholderView) mLoadingProgressBar).stopLoading();
        }
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        Debuger.printfLog("Sample changeUiToPauseShow");
        // Same inline rule as completion: a paused inline player hides its bottom bar.
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mBottomContainer, View.INVISIBLE);
        }
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? View.VISIBLE : View.INVISIBLE);
        setViewShowState(fullscreenButton, mIfCurrentIsFullscreen ? View.INVISIBLE : View.VISIBLE);
        setViewShowState(mStartButton, mIfCurrentIsFullscreen ? View.INVISIBLE : View.VISIBLE);
        if (mLoadingProgressBar instanceof LoadingPlaceholderView) {
            ((LoadingPlaceholderView) mLoadingProgressBar).stopLoading();
        }
    }

    @Override
    public void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        if (mLoadingProgressBar instanceof LoadingPlaceholderView) {
            ((LoadingPlaceholderView) mLoadingProgressBar).startLoading();
        }
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // Unless a tap has toggled the controls, buffering hides the start button.
        if (!controlsToggled) {
            setViewShowState(mStartButton, View.INVISIBLE);
        }
        // The bottom bar hides while buffering inline, or in fullscreen without a toggling tap,
        // but never during a seek-bar drag, so the bar being dragged stays on screen.
        if ((!mIfCurrentIsFullscreen || !controlsToggled) && seeking != true) {
            setViewShowState(mBottomContainer, View.INVISIBLE);
        }
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? View.VISIBLE : View.INVISIBLE);
        setViewShowState(fullscreenButton, mIfCurrentIsFullscreen ? View.INVISIBLE : View.VISIBLE);
        if (mLoadingProgressBar instanceof LoadingPlaceholderView) {
            ((LoadingPlaceholderView) mLoadingProgressBar).startLoading();
        }
    }

    @Override
    public void changeUiToPlayingClear() {
        // Inline, the clear state goes through this class's changeUiToClear instead of the
        // library's playing-clear, which also stops the placeholder loading animation.
        if (mIfCurrentIsFullscreen) {
            super.changeUiToPlayingClear();
        } else {
            changeUiToClear();
        }
    }

    @Override
    public void changeUiToPlayingShow() {
        // Replaces the library's playing-show without calling super. These first lines set a
        // general playing layout, and the mode-specific lines further down override parts of it.
        setViewShowState(mTopContainer, View.VISIBLE);
        setViewShowState(mBottomContainer, View.VISIBLE);
        setViewShowState(mLoadingProgressBar, View.INVISIBLE);
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.INVISIBLE);
        // The lock icon shows only in fullscreen with locking enabled; otherwise it is removed
        // from layout.
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? View.VISIBLE : View.GONE);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
        updateStartImage();
        Debuger.printfLog("Sample changeUiToPlayingShow");
        // Without a toggling tap, inline keeps the bottom bar and fullscreen hides it. The
        // start-button state set here is replaced by the mode-based choice below.
        if (!controlsToggled) {
            setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? View.INVISIBLE : View.VISIBLE);
            setViewShowState(mStartButton, View.INVISIBLE);
        }
        updateSeekBarStyle();
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? View.VISIBLE : View.INVISIBLE);
        setViewShowState(fullscreenButton, mIfCurrentIsFullscreen ? View.INVISIBLE : View.VISIBLE);
        // Final start-button state: shown only inline and only when this call does not follow a
        // drag. For example, inline right after a drag, seeking is true, so the button stays
        // hidden.
        setViewShowState(mStartButton, !mIfCurrentIsFullscreen && !seeking ? View.VISIBLE : View.INVISIBLE);
        // Clearing the flag here limits the effect of a drag to the first playing-show after it.
        seeking = false;
        if (mLoadingProgressBar instanceof LoadingPlaceholderView) {
            ((LoadingPlaceholderView) mLoadingProgressBar).stopLoading();
        }
    }

    @Override
    public void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        Debuger.printfLog("Sample changeUiToPrepareingClear");
        if (mLoadingProgressBar instanceof LoadingPlaceholderView) {
            ((LoadingPlaceholderView) mLoadingProgressBar).stopLoading();
        }
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        updateSeekBarStyle();
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? View.VISIBLE : View.INVISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
        setViewShowState(fullscreenButton, mIfCurrentIsFullscreen ? View.INVISIBLE : View.VISIBLE);
        if (mLoadingProgressBar instanceof LoadingPlaceholderView) {
            ((LoadingPlaceholderView) mLoadingProgressBar).startLoading();
        }
    }

    @Override
    public void clearFullscreenLayout() {
        setViewShowState(fullscreenButton, View.VISIBLE);
        // If the fullscreen animation has not finished, only the fullscreen button is restored and
        // the rest of the teardown is skipped.
        if (!mFullAnimEnd) {
            return;
        }
        mIfCurrentIsFullscreen = false;
        updateSeekBarStyle();
        int delay = 0;
        // The orientation helper returns how long the return to portrait takes. It is then
        // disabled, its listener released and the reference dropped, so the next fullscreen entry
        // starts without it.
        if (mOrientationUtils != null) {
            delay = mOrientationUtils.backToProtVideo();
            mOrientationUtils.setEnable(false);
            if (mOrientationUtils != null) {
                mOrientationUtils.releaseListener();
                mOrientationUtils = null;
            }
        }

        // With the fullscreen animation off, as setUpVideo sets it, the inline view is restored at
        // once whatever delay the helper returned.
        if (!mShowFullAnimation) {
            delay = 0;
        }

        // The fullscreen player sits in the activity's content view under getFullId. It is cast to
        // this class, so it must have been created as one.
        final ViewGroup vp = (CommonUtil.scanForActivity(getContext())).findViewById(android.R.id.content);
        final View oldF = vp.findViewById(getFullId());
        if (oldF != null) {
            CustomVideoPlayer gsyVideoPlayer = (CustomVideoPlayer) oldF;
            gsyVideoPlayer.mIfCurrentIsFullscreen = false;
        }
        // A zero delay restores the inline view now; otherwise backToNormal runs after the delay,
        // through a runnable posted on this view.
        if (delay == 0) {
            backToNormal();
        } else {
            postDelayed(this::returnToNormal, delay);
        }
    }

    private void returnToNormal() {
        backToNormal();
    }

    @Override
    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        // The fullscreen copy takes the source's animation setting, so both players agree on
        // whether fullscreen transitions animate.
        super.cloneParams(from, to);
        ((CustomVideoPlayer) to).mShowFullAnimation = ((CustomVideoPlayer) from).mShowFullAnimation;
    }

    public void setKeepScreenOnAfterPlay(boolean keepScreenOn) {
        this.keepScreenOn = keepScreenOn;
    }

    /**
     * Stores the URL and placeholder so startWindowFullscreen can repeat the same cover load on
     * the fullscreen player.
     */
    public void loadCoverUrl(String url, int placeholderRes) {
        coverUrl = url;
        this.placeholderRes = placeholderRes;
        // Glide is given the application context, so the request is bound to the application
        // rather than an activity. frame(0L) takes the frame at time zero, and centerCrop fills
        // thumbImageView with it.
        Glide.with(getContext().getApplicationContext())
                .applyDefaultRequestOptions(new RequestOptions().frame(0L).centerCrop())
                .load(url)
                .into(thumbImageView);
    }

    /**
     * Resource alternative to a URL cover; startWindowFullscreen copies it only when coverUrl is
     * null.
     */
    public final void setCoverResource(int resId, int placeholderRes) {
        coverResId = resId;
        this.placeholderRes = placeholderRes;
        thumbImageView.setImageResource(resId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_recipe_detail_video_layout;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The custom controls are looked up after super.init has inflated getLayoutId, so they
        // exist before updateSeekBarStyle and the listeners below use them.
        rewindButton = findViewById(R.id.widget_recipe_detail_video_rewind);
        playButton = findViewById(R.id.widget_recipe_detail_video_start);
        fastForwardButton = findViewById(R.id.widget_recipe_detail_video_fast);
        fullscreenButton = findViewById(R.id.widget_recipe_detail_video_fullscreen_custom);
        startIcon = findViewById(R.id.widget_recipe_detail_video_start);
        thumbImageView = findViewById(R.id.thumbImage);
        updateSeekBarStyle();

        // For library states -1, 0 and 7, the cover layout is made visible directly when the view
        // initialises.
        if (mThumbImageViewLayout != null
                && (mCurrentState == -1
                || mCurrentState == 0
                || mCurrentState == 7)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

        // Clicks on the four custom controls are routed to this class's onClick.
        fullscreenButton.setOnClickListener(this);
        fastForwardButton.setOnClickListener(this);
        rewindButton.setOnClickListener(this);
        startIcon.setOnClickListener(this);
    }

    @Override
    public synchronized void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Repeated notifications with the same orientation are ignored, so layout params are
        // rebuilt only on a real change. The method is synchronized and the stored value is
        // atomic.
        if (lastOrientation.get() == newConfig.orientation) {
            return;
        }
        lastOrientation.set(newConfig.orientation);

        // A fresh params object is built for each change, so rules added for the previous
        // orientation do not carry over to the bottom bar.
        RelativeLayout.LayoutParams relativeParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                );

        // Orientations other than landscape and portrait are stored but cause no relayout. Both
        // branches cast mBottomContainer to ConstraintLayout, which the inflated layout must
        // provide.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutLandscape(
                    relativeParams,
                    (ConstraintLayout) mBottomContainer,
                    mCurrentTimeTextView,
                    mProgressBar,
                    mTotalTimeTextView,
                    rewindButton,
                    playButton,
                    fastForwardButton
            );
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutPortrait(
                    relativeParams,
                    (ConstraintLayout) mBottomContainer,
                    mCurrentTimeTextView,
                    mProgressBar,
                    mTotalTimeTextView,
                    rewindButton,
                    playButton,
                    fastForwardButton
            );
        }
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        try {
            // After the library's completion handling, an Activity context gets
            // FLAG_KEEP_SCREEN_ON when keepScreenOn is set. Any exception is printed and does not
            // interrupt completion.
            if (mContext instanceof Activity) {
                if (keepScreenOn) {
                    ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // The library's click handling runs first, then the custom ids. Rewind and fast forward
        // each step by 15000 ms.
        super.onClick(view);

        switch (view.getId()) {
            case R.id.widget_recipe_detail_video_start:
                clickStartIcon();
                break;
            case R.id.widget_recipe_detail_video_rewind:
                // For example, at 10000 ms rewind targets -5000, which seekRelative clamps to 0.
                seekRelative(15_000, true);
                break;
            case R.id.widget_recipe_detail_video_fast:
                seekRelative(15_000, false);
                break;
            case R.id.widget_recipe_detail_video_fullscreen_custom:
                getPlayPosition();
                // Opens the fullscreen player through the override below, which copies the cover
                // and keep-screen-on setting onto it.
                startWindowFullscreen(getContext(), true, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickUiToggle(MotionEvent e) {
        // With the fullscreen screen locked, a tap only reveals the lock icon. Otherwise the tap
        // is recorded in controlsToggled before the library toggles the controls.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, View.VISIBLE);
        } else {
            controlsToggled = true;
            super.onClickUiToggle(e);
        }
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        try {
            if (mContext instanceof Activity) {
                if (keepScreenOn) {
                    ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        // Marks a drag in progress and hides the start button. A playing video is paused for the
        // drag, and onStopTrackingTouch starts it again.
        seeking = true;
        setViewShowState(mStartButton, View.INVISIBLE);
        if (getGSYVideoManager() != null && getGSYVideoManager().isPlaying()) {
            if (getGSYVideoManager() != null) getGSYVideoManager().pause();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Replaces the library's stop-tracking handling without calling super. The seek callback
        // goes to the fullscreen or the inline variant depending on the mode.
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            if (isIfCurrentIsFullscreen()) {
                Logger.e("VideoPlayer onStopTrackingTouch ============================================");
                mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
            } else {
                Logger.e("VideoPlayer onStopTrackingTouch not isIfCurrentIsFullscreen ============================================");
                mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
            }
        }
        // A drag becomes a seek only once playback has started; any exception is logged as a
        // warning.
        if (getGSYVideoManager() != null && mHadPlay) {
            try {
                // Progress is a percentage of duration. For example, progress 40 on a 90000 ms
                // video seeks to 36000 ms, after which start resumes playback.
                int time = seekBar.getProgress() * getDuration() / 100;
                getGSYVideoManager().seekTo(time);
                getGSYVideoManager().start();
            } catch (Exception e) {
                Debuger.printfWarning(e.toString());
            }
        }
        // Clearing these flags lets setProgressAndTime move the bar again.
        mHadSeekTouch = false;
        mTouchingProgressBar = false;
        // Walks every ancestor so each may intercept touches again now the drag has ended.
        ViewParent vpdown = getParent();
        while (vpdown != null) {
            vpdown.requestDisallowInterceptTouchEvent(false);
            vpdown = vpdown.getParent();
        }
    }

    public void handleProgressTouch(MotionEvent event) {
        // Called from onTouch for the progress bar. It only manages the timers and parent
        // interception; the seek itself happens in the SeekBar callbacks.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Logger.e("VideoPlayer MotionEvent.ACTION_DOWN");
                cancelDismissControlViewTimer();
                mProgressBar.getParent().requestDisallowInterceptTouchEvent(true);
                // a press also runs the move handling below
            case MotionEvent.ACTION_MOVE:
                Logger.e("VideoPlayer MotionEvent.ACTION_MOVE");
                cancelProgressTimer();
                mProgressBar.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger restarts the hide and progress timers that the press and move
                // stopped, hands touches back to the parent and resets the stored brightness
                // value.
                mTouchingProgressBar = false;
                startDismissControlViewTimer();
                Logger.e("VideoPlayer MotionEvent.ACTION_UP");
                startProgressTimer();
                mProgressBar.getParent().requestDisallowInterceptTouchEvent(false);
                mBrightnessData = -1f;
                break;
        }
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // For render types other than 0, the cover hides as soon as a surface exists; with type 0
        // it stays until onSurfaceUpdated.
        if (GSYVideoType.getRenderType() != 0) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
                mThumbImageViewLayout.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // The cover is hidden by calling setVisibility directly, because this class's
        // setViewShowState refuses to hide it.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    // Double-click monitoring disabled
    @Override
    public void touchDoubleUp(MotionEvent event) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        // In locked fullscreen every touch only toggles the lock icon, restarts the hide timer and
        // is consumed.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            onClickUiToggle(event);
            startDismissControlViewTimer();
            return true;
        }
        // Progress-bar touches return false, so the SeekBar still receives and handles them
        // itself.
        if (id == mProgressBar.getId()) {
            handleProgressTouch(event);
            return false;
        }
        return super.onTouch(v, event);
    }

    @Override
    public void hideAllWidget() {
        // Inline, the bottom bar stays when widgets hide; only the top bar and the start button
        // are hidden.
        if (mIfCurrentIsFullscreen) {
            super.hideAllWidget();
        } else {
            setViewShowState(mTopContainer, View.INVISIBLE);
            setViewShowState(mStartButton, View.INVISIBLE);
        }
    }

    @Override
    public void setProgressAndTime(
            int progress,
            int secProgress,
            int currentTime,
            int totalTime,
            boolean forceChange
    ) {
        // Returns early until the views exist.
        if (mProgressBar == null || mTotalTimeTextView == null || mCurrentTimeTextView == null) {
            return;
        }
        // Updates are dropped during a seek touch, so they do not move the bar under the user's
        // drag.
        if (mHadSeekTouch) {
            return;
        }
        // The bar moves unless the user is touching it while playback is stopped. A zero progress
        // is applied only when forced, so a passing zero does not reset the bar.
        if (!mTouchingProgressBar || getGSYVideoManager().isPlaying() == true) {
            if (progress != 0 || forceChange) mProgressBar.setProgress(progress);
        }
        // A positive buffered percentage from the manager replaces the secondary progress passed
        // in.
        if (getGSYVideoManager().getBufferedPercentage() > 0) {
            secProgress = getGSYVideoManager().getBufferedPercentage();
        }

        // Values above 94 are shown as fully buffered: 96 becomes 100, while 94 stays 94.
        if (secProgress > 94) secProgress = 100;
        setSecondaryProgress(secProgress);
        mTotalTimeTextView.setText(CommonUtil.stringForTime(totalTime));
        // Total time is always written; current time only when it is positive.
        if (currentTime > 0) mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentTime));

        // The bottom progress bar follows the same zero rule as the main bar.
        if (mBottomProgressBar != null) {
            if (progress != 0 || forceChange) mBottomProgressBar.setProgress(progress);
            setSecondaryProgress(secProgress);
        }
    }

    public void resetProgress() {
        resetProgressAndTime();
    }

    public final void seekRelative(int msDelta, boolean isBackward) {
        // Both positions are in milliseconds, and the target is clamped into the range 0 to
        // duration before the seek.
        int duration = getDuration();
        int now = getCurrentPositionWhenPlaying();
        // For example, a forward step of 15000 from 50000 in a 60000 ms video gives 65000, which
        // is clamped to 60000.
        int target = isBackward ? now - msDelta : now + msDelta;
        // safe clamp
        target = isBackward ? Math.max(target, 0) : Math.min(target, duration);
        if (target < 0 || target > duration) {
            if (target < 0) {
                getGSYVideoManager().seekTo(0);
            }
            return;
        }
        getGSYVideoManager().seekTo(target);
    }

    /**
     * The parameters shadow the fields of the same names; onConfigurationChanged passes those
     * fields. Builds the landscape layout: a short bottom bar inset from the sides, with rewind,
     * play and fast forward in a row from the left, then current time, a stretching seek bar and
     * total time.
     */
    public final void layoutLandscape(
            RelativeLayout.LayoutParams mRelativeParams,
            ConstraintLayout mBottomContainer,
            View mCurrentTimeTextView,
            View mProgressBar,
            View mTotalTimeTextView,
            View rewindButton,
            View playButton,
            View fastForwardButton
    ) {
        // Heights and margins come from dimension resources, truncated to whole pixels.
        mRelativeParams.height = (int) getContext().getResources().getDimension(R.dimen.adapt_y47);
        mRelativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mRelativeParams.setMargins(
                (int) getContext().getResources().getDimension(R.dimen.adapt_x20),
                0,
                (int) getContext().getResources().getDimension(R.dimen.adapt_x20),
                (int) getContext().getResources().getDimension(R.dimen.adapt_y20)
        );
        mBottomContainer.setLayoutParams(mRelativeParams);

        // Each child gets new ConstraintLayout params, which drops every constraint the portrait
        // layout had set.
        ConstraintLayout.LayoutParams mCurrentTimeParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        );
        mCurrentTimeParams.startToEnd = fastForwardButton.getId();
        mCurrentTimeParams.bottomToBottom = mBottomContainer.getId();
        mCurrentTimeParams.topToTop = mBottomContainer.getId();
        mCurrentTimeParams.setMargins((int) getContext().getResources().getDimension(R.dimen.adapt_y33), 0, 0, 0);
        mCurrentTimeTextView.setLayoutParams(mCurrentTimeParams);

        ConstraintLayout.LayoutParams mProgressBarParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        );
        mProgressBarParams.bottomToBottom = mCurrentTimeTextView.getId();
        mProgressBarParams.endToStart = mTotalTimeTextView.getId();
        mProgressBarParams.startToEnd = mCurrentTimeTextView.getId();
        mProgressBarParams.topToTop = mCurrentTimeTextView.getId();
        mProgressBar.setLayoutParams(mProgressBarParams);

        ConstraintLayout.LayoutParams mTotalTimeParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        );
        mTotalTimeParams.endToEnd = mBottomContainer.getId();
        mTotalTimeParams.topToTop = mBottomContainer.getId();
        mTotalTimeParams.bottomToBottom = mBottomContainer.getId();
        mTotalTimeParams.setMargins(0, 0, (int) getContext().getResources().getDimension(R.dimen.adapt_y10), 0);
        mTotalTimeTextView.setLayoutParams(mTotalTimeParams);

        // Rewind is centred vertically on the play button, which is itself centred in the bar.
        ConstraintLayout.LayoutParams rewindParams = new ConstraintLayout.LayoutParams(
                (int) getContext().getResources().getDimension(R.dimen.adapt_y19),
                (int) getContext().getResources().getDimension(R.dimen.adapt_y21)
        );
        rewindParams.bottomToBottom = playButton.getId();
        rewindParams.startToStart = mBottomContainer.getId();
        rewindParams.topToTop = playButton.getId();
        rewindParams.setMargins((int) getContext().getResources().getDimension(R.dimen.adapt_x24), 0, 0, 0);
        rewindButton.setLayoutParams(rewindParams);

        ConstraintLayout.LayoutParams playButtonParams = new ConstraintLayout.LayoutParams(
                (int) getContext().getResources().getDimension(R.dimen.adapt_y20),
                (int) getContext().getResources().getDimension(R.dimen.adapt_y23)
        );
        playButtonParams.topToTop = mBottomContainer.getId();
        playButtonParams.bottomToBottom = mBottomContainer.getId();
        playButtonParams.startToEnd = rewindButton.getId();
        playButtonParams.setMargins((int) getContext().getResources().getDimension(R.dimen.adapt_x40), 0, 0, 0);
        playButton.setPadding(
                (int) getContext().getResources().getDimension(R.dimen.adapt_y3),
                (int) getContext().getResources().getDimension(R.dimen.adapt_y3),
                (int) getContext().getResources().getDimension(R.dimen.adapt_y3),
                (int) getContext().getResources().getDimension(R.dimen.adapt_y3)
        );
        playButton.setLayoutParams(playButtonParams);

        ConstraintLayout.LayoutParams fastForwardParams = new ConstraintLayout.LayoutParams(
                (int) getContext().getResources().getDimension(R.dimen.adapt_y19),
                (int) getContext().getResources().getDimension(R.dimen.adapt_y21)
        );
        fastForwardParams.bottomToBottom = playButton.getId();
        fastForwardParams.startToEnd = playButton.getId();
        fastForwardParams.topToTop = playButton.getId();
        fastForwardParams.setMargins((int) getContext().getResources().getDimension(R.dimen.adapt_y40), 0, 0, 0);
        fastForwardButton.setLayoutParams(fastForwardParams);

        updateSeekBarStyle();
    }

    /**
     * Builds the portrait layout: a taller bar with current time at top left, total time at top
     * right and the seek bar stretched between them, and play centred at the bottom with rewind on
     * its left and fast forward on its right.
     */
    public final void layoutPortrait(
            RelativeLayout.LayoutParams mRelativeParams,
            ConstraintLayout mBottomContainer,
            View mCurrentTimeTextView,
            View mProgressBar,
            View mTotalTimeTextView,
            View rewindButton,
            View playButton,
            View fastForwardButton
    ) {
        mRelativeParams.height = (int) getContext().getResources().getDimension(R.dimen.adapt_y80);
        mRelativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mRelativeParams.setMargins(
                (int) getContext().getResources().getDimension(R.dimen.adapt_x20),
                0,
                (int) getContext().getResources().getDimension(R.dimen.adapt_x20),
                (int) getContext().getResources().getDimension(R.dimen.adapt_y20)
        );
        mBottomContainer.setLayoutParams(mRelativeParams);

        ConstraintLayout.LayoutParams mCurrentTimeParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        );
        mCurrentTimeParams.startToStart = mBottomContainer.getId();
        mCurrentTimeParams.topToTop = mBottomContainer.getId();
        mCurrentTimeParams.setMargins(
                (int) getContext().getResources().getDimension(R.dimen.adapt_y10),
                (int) getContext().getResources().getDimension(R.dimen.adapt_y17),
                0,
                0
        );
        mCurrentTimeTextView.setLayoutParams(mCurrentTimeParams);

        ConstraintLayout.LayoutParams mProgressBarParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        );
        mProgressBarParams.bottomToBottom = mCurrentTimeTextView.getId();
        mProgressBarParams.endToStart = mTotalTimeTextView.getId();
        mProgressBarParams.startToEnd = mCurrentTimeTextView.getId();
        mProgressBarParams.topToTop = mCurrentTimeTextView.getId();
        mProgressBar.setLayoutParams(mProgressBarParams);

        ConstraintLayout.LayoutParams mTotalTimeParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        );
        mTotalTimeParams.endToEnd = mBottomContainer.getId();
        mTotalTimeParams.topToTop = mBottomContainer.getId();
        mTotalTimeParams.setMargins(
                0,
                (int) getContext().getResources().getDimension(R.dimen.adapt_y17),
                (int) getContext().getResources().getDimension(R.dimen.adapt_y10),
                0
        );
        mTotalTimeTextView.setLayoutParams(mTotalTimeParams);

        ConstraintLayout.LayoutParams rewindParams = new ConstraintLayout.LayoutParams(
                (int) getContext().getResources().getDimension(R.dimen.adapt_y19),
                (int) getContext().getResources().getDimension(R.dimen.adapt_y21)
        );
        // Here rewind hangs off the left of play, whereas in landscape it starts the row from the
        // bar's left edge.
        rewindParams.endToStart = playButton.getId();
        rewindParams.topToTop = playButton.getId();
        rewindParams.bottomToBottom = playButton.getId();
        rewindParams.setMargins(0, 0, (int) getContext().getResources().getDimension(R.dimen.adapt_y40), 0);
        rewindButton.setLayoutParams(rewindParams);

        ConstraintLayout.LayoutParams playButtonParams = new ConstraintLayout.LayoutParams(
                (int) getContext().getResources().getDimension(R.dimen.adapt_y20),
                (int) getContext().getResources().getDimension(R.dimen.adapt_y23)
        );
        playButtonParams.startToStart = mBottomContainer.getId();
        playButtonParams.endToEnd = mBottomContainer.getId();
        playButtonParams.bottomToBottom = mBottomContainer.getId();
        playButtonParams.setMargins(0, 0, 0, (int) getContext().getResources().getDimension(R.dimen.adapt_y12));
        playButton.setPadding(
                (int) getContext().getResources().getDimension(R.dimen.adapt_y3),
                (int) getContext().getResources().getDimension(R.dimen.adapt_y3),
                (int) getContext().getResources().getDimension(R.dimen.adapt_y3),
                (int) getContext().getResources().getDimension(R.dimen.adapt_y3)
        );
        playButton.setLayoutParams(playButtonParams);

        ConstraintLayout.LayoutParams fastForwardParams = new ConstraintLayout.LayoutParams(
                (int) getContext().getResources().getDimension(R.dimen.adapt_y19),
                (int) getContext().getResources().getDimension(R.dimen.adapt_y21)
        );
        fastForwardParams.topToTop = playButton.getId();
        fastForwardParams.startToEnd = playButton.getId();
        fastForwardParams.bottomToBottom = playButton.getId();
        fastForwardParams.setMargins((int) getContext().getResources().getDimension(R.dimen.adapt_y40), 0, 0, 0);
        fastForwardButton.setLayoutParams(fastForwardParams);
        updateSeekBarStyle();
    }

    @Override
    public void startAfterPrepared() {
        // After the library starts playback from the prepared state, the style is refreshed and
        // the start button and bottom progress bar are hidden; the fullscreen button shows only
        // inline.
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        updateSeekBarStyle();
        setViewShowState(mStartButton, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.INVISIBLE);
        setViewShowState(fullscreenButton, mIfCurrentIsFullscreen ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void setStateAndUi(int state) {
        super.setStateAndUi(state);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // super returns the new fullscreen player, cast to this class. It gets the keep-screen-on
        // setting and the same cover, with a URL cover taking precedence over a resource id.
        GSYBaseVideoPlayer videoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        CustomVideoPlayer gsyVideoPlayer = (CustomVideoPlayer) videoPlayer;
        gsyVideoPlayer.setKeepScreenOnAfterPlay(keepScreenOn);
        if (this.coverUrl != null) {
            gsyVideoPlayer.loadCoverUrl(this.coverUrl, placeholderRes);
        } else if (coverResId != 0) {
            gsyVideoPlayer.setCoverResource(this.coverResId, placeholderRes);
        }
        // These calls act on this inline player, not on the one returned.
        setViewShowState(fullscreenButton, View.INVISIBLE);
        setViewShowState(mBottomContainer, View.VISIBLE);
        updateSeekBarStyle();

        return videoPlayer;
    }

    @Override
    public void setSmallVideoTextureView() {
        // Small-window mode removes the fullscreen button's touch listener and the texture click
        // listener, hides the fullscreen button and current time, and shows the close button.
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnTouchListener(null);
            mFullscreenButton.setVisibility(View.INVISIBLE);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setVisibility(View.INVISIBLE);
        }
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnClickListener(null);
        }
        if (mSmallClose != null) {
            mSmallClose.setVisibility(View.VISIBLE);
            // Closing the small window hides it and then releases this player.
            mSmallClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideSmallVideo();
                    CustomVideoPlayer.releasePlayer(CustomVideoPlayer.this);
                }
            });
        }
    }

    @Override
    public void updateStartImage() {
        // mStartButton must be an ImageView in the layout. State 2 sets the pause drawables on
        // both buttons, state 7 changes only mStartButton, and every other state sets the start
        // drawables.
        ImageView imageView = (ImageView) mStartButton;
        if (mCurrentState == 2) {
            imageView.setImageResource(R.drawable.btn_classic_pause);
            startIcon.setImageResource(R.drawable.lib_res_webp_recipe_detail_step_video_pause);
        } else if (mCurrentState == 7) {
            imageView.setImageResource(R.drawable.lib_res_svg_msg_error_grey);
        } else {
            imageView.setImageResource(R.drawable.lib_res_png_recipe_detail_step_video_start);
            startIcon.setImageResource(R.drawable.lib_res_svg_recipe_detail_step_video_start);
        }
    }

    @Override
    public void setViewShowState(View view, int visibility) {
        // The cover layout can be shown through this method but not hidden, so no state change
        // hides it; the surface callbacks hide it directly.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    // Custom seekBar style setting, applied only when the screen mode changed
    public void updateSeekBarStyle() {
        int gray = R.color.lib_res_color_gray_f8f8f8;
        int black = R.color.lib_res_color_black;
        int rectangle = R.drawable.lib_res_shape_rectangle;
        int seekProgress = R.drawable.lib_res_video_seek_progress;

        // The thumb offset records which style is applied: 15 dp means inline, 0 means fullscreen.
        // For example, a player just back from fullscreen has offset 0, so the inline branch
        // restyles and sets 15 dp, and later calls skip the work.
        if (!mIfCurrentIsFullscreen) {
            if (mProgressBar.getThumbOffset() != DensityUtils.dpToPx(15.0F)) {
                mProgressBar.setThumb(ContextCompat.getDrawable(
                        getContext(),
                        R.drawable.lib_shape_video_seek_red_thumb_normal
                ));
                mProgressBar.setSplitTrack(false);
                mProgressBar.setPadding(0, DensityUtils.dpToPx(15.0F), 0, DensityUtils.dpToPx(15.0F));
                mProgressBar.setThumbOffset(DensityUtils.dpToPx(15.0F));
                // setMaxHeight is available from Android Q; earlier versions set the field through
                // applyProgressBarHeight.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    mProgressBar.setMaxHeight(DensityUtils.dpToPx(3.0F));
                } else {
                    applyProgressBarHeight();
                }

                mProgressBar.setProgressDrawable(ContextCompat.getDrawable(
                        getContext(),
                        !mIfCurrentIsFullscreen
                            ? R.drawable.lib_res_shape_video_red_seek_progress
                            : seekProgress
                ));

                // Inline, the seek bar is centred in the bottom bar itself, since the time labels
                // are GONE.
                ConstraintLayout.LayoutParams layoutParams =
                        (ConstraintLayout.LayoutParams) mProgressBar.getLayoutParams();
                layoutParams.topToTop = mBottomContainer.getId();
                layoutParams.bottomToBottom = mBottomContainer.getId();
                mProgressBar.setLayoutParams(layoutParams);
                // Inline backgrounds use the gray color and fullscreen uses black, for both the
                // video area and the cover layout.
                mTextureViewContainer.setBackground(ContextCompat.getDrawable(
                        getContext(),
                        mIfCurrentIsFullscreen ? black : gray
                ));
                mThumbImageViewLayout.setBackground(ContextCompat.getDrawable(
                        getContext(),
                        !mIfCurrentIsFullscreen ? gray : black
                ));
            }
        } else {
            // Fullscreen style: the bar lines up with the current-time label, the track splits
            // around the thumb, side padding replaces vertical padding, and offset 0 records the
            // style.
            if (mProgressBar.getThumbOffset() != 0) {
                ConstraintLayout.LayoutParams layoutParams =
                        (ConstraintLayout.LayoutParams) mProgressBar.getLayoutParams();
                layoutParams.topToTop = mCurrentTimeTextView.getId();
                layoutParams.bottomToBottom = mCurrentTimeTextView.getId();
                mProgressBar.setLayoutParams(layoutParams);
                mProgressBar.setSplitTrack(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    mProgressBar.setMaxHeight(DensityUtils.dpToPx(5.0F));
                }
                mProgressBar.setPadding(DensityUtils.dpToPx(6.0F), 0, DensityUtils.dpToPx(6.0F), 0);
                mProgressBar.setThumbOffset(DensityUtils.dpToPx(0.0F));
                mProgressBar.setProgressDrawable(ContextCompat.getDrawable(
                        getContext(),
                        !mIfCurrentIsFullscreen
                            ? R.drawable.lib_res_shape_video_red_seek_progress
                            : seekProgress
                ));
                mTextureViewContainer.setBackground(ContextCompat.getDrawable(
                        getContext(),
                        mIfCurrentIsFullscreen ? black : gray
                ));
                mThumbImageViewLayout.setBackground(ContextCompat.getDrawable(
                        getContext(),
                        !mIfCurrentIsFullscreen ? gray : black
                ));
            }
        }
        // The bottom container uses the same pattern: a nonzero bottom margin means it still has
        // the fullscreen layout, and a zero bottom margin means it still has the inline layout.
        // Only a mismatch rewrites its params.
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) mBottomContainer.getLayoutParams();
        // Inline, the bar gets wrap height, no margins and a transparent background; fullscreen
        // gives it an 80 dp height, 20 dp side and bottom margins and the rectangle background.
        if (!mIfCurrentIsFullscreen) {
            if (layoutParams.bottomMargin != DensityUtils.dpToPx(0.0F)) {
                layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.setMargins(0, 0, 0, 0);
                mBottomContainer.setLayoutParams(layoutParams);
                mBottomContainer.setBackground(ContextCompat.getDrawable(
                        getContext(),
                        !mIfCurrentIsFullscreen ? R.color.lib_res_color_trans : rectangle
                ));
            }
        } else {
            if (layoutParams.bottomMargin == DensityUtils.dpToPx(0.0F)) {
                layoutParams.height = DensityUtils.dpToPx(80.0F);
                layoutParams.setMargins(
                        DensityUtils.dpToPx(20.0F),
                        0,
                        DensityUtils.dpToPx(20.0F),
                        DensityUtils.dpToPx(20.0F)
                );
                mBottomContainer.setLayoutParams(layoutParams);
                mBottomContainer.setBackground(ContextCompat.getDrawable(
                        getContext(),
                        !mIfCurrentIsFullscreen ? R.color.lib_res_color_trans : rectangle
                ));
            }
        }
        // The time labels and the three playback buttons appear only in fullscreen; inline they
        // are GONE, so they take no space.
        setViewShowState(mCurrentTimeTextView, mIfCurrentIsFullscreen ? View.VISIBLE : View.GONE);
        setViewShowState(mTotalTimeTextView, mIfCurrentIsFullscreen ? View.VISIBLE : View.GONE);
        setViewShowState(rewindButton, mIfCurrentIsFullscreen ? View.VISIBLE : View.GONE);
        setViewShowState(startIcon, mIfCurrentIsFullscreen ? View.VISIBLE : View.GONE);
        setViewShowState(fastForwardButton, mIfCurrentIsFullscreen ? View.VISIBLE : View.GONE);
    }

    // Reflectively set the height of the progress bar
    public final void applyProgressBarHeight() {
        try {
            Class<?> clazz = mProgressBar.getClass();
            // The height field is taken from ProgressBar, which must be exactly the third
            // superclass of the bar's runtime class. For any other class hierarchy nothing
            // changes, and any exception is printed with the height left as it was.
            if (clazz.getSuperclass() != null
                    && clazz.getSuperclass().getSuperclass() != null
                    && clazz.getSuperclass().getSuperclass().getSuperclass() == ProgressBar.class) {
                Field field = clazz.getSuperclass().getSuperclass().getSuperclass()
                        .getDeclaredField("mMaxHeight");
                field.setAccessible(true);
                field.set(mProgressBar, DensityUtils.dpToPx(3.0F));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
