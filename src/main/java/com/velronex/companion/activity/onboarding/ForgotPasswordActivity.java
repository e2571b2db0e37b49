/*
 * Runs a password reset screen whose reset text acts as a button with a cooldown. A tap greys it
 * out, disables it and starts a one-minute countdown. Each second the count beside it updates.
 * When the countdown ends, the button turns red, is enabled again and reads as a resend action.
 * The timer is cancelled in onDestroy.
 */
package com.velronex.companion.activity.onboarding;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.utils.Utils;
import com.velronex.companion.widget.titleView.TitleView;
import com.dalrodor.library.common.widget.text.CommonTextView;
import com.dalrodor.library.util.CountDownTimerUtils;

import java.util.Locale;

public class ForgotPasswordActivity extends BaseActivity {
    private TitleView mTitleView;
    private CommonTextView mReset;
    private CommonTextView mTimes;

    /**
     * Obtained once per activity instance and reused by every tap, so onDestroy can cancel
     * whichever countdown is running.
     */
    CountDownTimerUtils countDownTimerUtils = CountDownTimerUtils.getCountDownTimer() ;

    @Override
    public int getLayout() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public boolean extendParentStatus() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.lib_res_color_white)
                .transparentNavigationBar()
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true)
                .init();
        return false;
    }

    @Override
    public void initView() {
        mTitleView = findViewById(R.id.activity_forgot_password_title_view);
        mReset = findViewById(R.id.activity_forgot_reset_send_email);
        mTimes = findViewById(R.id.activity_forgot_password_times);
    }

    @Override
    public void initListeners() {
        mTitleView.setOnTitleLeftBtnClickListener(this::finish);
        mReset.setOnClickListener(this::resetSendEmailListener);

    }

    private void resetSendEmailListener(View view) {
        // Disabling first stops a second tap from restarting the countdown while one is running;
        // only the finish delegate enables it again.
        mReset.setEnabled(false);
        mReset.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        mReset.setTextColor(ActivityCompat.getColor(this, R.color.lib_res_color_gray_b7b7b7));
        // A 60_000 ms total with a 1000 ms interval gives about one tick per second for a minute.
        countDownTimerUtils
                .setMillisInFuture(60_000L)//总时长
                .setCountDownInterval(1000L) //间隔时长
                .setTickDelegate(millisUntilFinished -> {
                    // The leading space keeps the number apart from the "resend again in" text
                    // shown in mReset.
                    mTimes.setText(String.format(Locale.getDefault(), " %d", Utils.millisConvertSecond(millisUntilFinished)));
                    mReset.setText(getString(R.string.activity_forgot_password_resend_again_in));
                }) //tick事件
                .setFinishDelegate(() -> {
                    // Reverses each change made at the tap: enabled state, icon, label and colour,
                    // and clears the count.
                    mReset.setEnabled(true);
                    mReset.setCompoundDrawablesWithIntrinsicBounds(null, null, ActivityCompat.getDrawable(this, R.drawable.lib_res_svg_btn_reset_default_red), null);
                    mReset.setText(getString(R.string.activity_forgot_password_resend));
                    mReset.setTextColor(ActivityCompat.getColor(this, R.color.lib_res_color_red_b61e39));
                    mTimes.setText(null);

                }) //结束事件
                .start();
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy stops late ticks or the finish callback from updating
        // views of a destroyed activity.
        countDownTimerUtils.cancel();
        super.onDestroy();
    }
}
