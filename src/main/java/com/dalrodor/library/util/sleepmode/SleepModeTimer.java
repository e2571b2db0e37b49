/*
 * Runs a process-wide countdown to sleep mode and reports its progress as SleepModeEvent posts on
 * the default EventBus. startTimer arms a countdown with one-second ticks that lasts the standby
 * minutes plus a 30-second display window. Ticks inside that window post the remaining seconds,
 * and the finish posts a go-to-sleep event. Calls that restart the countdown cancel the current
 * timer first, which nulls the field so startTimer obtains a fresh timer.
 */
package com.dalrodor.library.util.sleepmode;

import com.dalrodor.library.util.CountDownTimerUtils;

import org.greenrobot.eventbus.EventBus;

public class SleepModeTimer {

    private volatile CountDownTimerUtils sleepModeCountdownTimer;
    private int standByTimeMinute = 5;
    private long displayCountdownTime = 30L;


    private SleepModeTimer() {
        this.initSleepModeTimer();
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class initialization makes that thread-safe.
     */
    private static class SleepModeTimerHolder {
        private static SleepModeTimer instance = new SleepModeTimer();
    }

    public static SleepModeTimer getInstance() {
        return SleepModeTimerHolder.instance;
    }


    /**
     * Only stores the value; a countdown already running keeps its old length until startTimer
     * runs again.
     */
    public void initSleepModeStandByTime(int standByTimeMinute) {
        this.standByTimeMinute = standByTimeMinute;
    }


    public synchronized void startTimer() {
        if (sleepModeCountdownTimer == null) {
            this.initSleepModeTimer();
        }

        // Total length in milliseconds; with the defaults, 5 * 60 * 1000 + 30 * 1000 = 330000, so
        // sleep comes 5.5 minutes after start.
        sleepModeCountdownTimer.setMillisInFuture(this.standByTimeMinute * 60 * 1000 + this.displayCountdownTime * 1000)
                .setCountDownInterval(1000)
                .setTickDelegate(new CountDownTimerUtils.TickDelegate() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        scheduleCountdownTimer(millisUntilFinished);
                    }
                }).setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
            @Override
            public void onFinish() {
                invokeDeviceSleepMode();
            }
        }).start();
    }


    private void initSleepModeTimer() {
        if (sleepModeCountdownTimer != null) {
            sleepModeCountdownTimer.cancel();
            sleepModeCountdownTimer = null;
        }
        sleepModeCountdownTimer = CountDownTimerUtils.getCountDownTimer();
    }


    private void scheduleCountdownTimer(long millisUntilFinished) {
        // Integer division floors to whole seconds, e.g. 29500 ms gives 29; events post only once
        // the value is at or below the 30-second window.
        long sleepTime = millisUntilFinished / 1000;
        if (sleepTime <= this.displayCountdownTime) {
            onSleepNotification(sleepTime);
        }
    }

    private void onSleepNotification(long sleepTime) {

        SleepModeEvent event = new SleepModeEvent(sleepTime, false);
        EventBus.getDefault().post(event);

    }

    private void invokeDeviceSleepMode() {

        SleepModeEvent event = new SleepModeEvent(-1, true);
        EventBus.getDefault().post(event);
    }

    public void resetSleepModeDialog() {
        // Same go-to-sleep event with -1 seconds as the finish, but with the reset flag set so
        // listeners can tell the two apart.
        SleepModeEvent event = new SleepModeEvent(-1, true);
        event.setIsResetDialog(true);
        EventBus.getDefault().post(event);
    }

    /**
     * Restarts the full countdown from now.
     */
    public void setLastOperaTime(long lastOperaTime) {
        this.cancelTimer();
        this.startTimer();
    }


    public void updateSleepModeStandByTime(int standByTimeMinute) {
        this.standByTimeMinute = standByTimeMinute;
        this.cancelTimer();
        this.startTimer();
    }

    public void cancelTimer() {
        if (sleepModeCountdownTimer != null) {
            sleepModeCountdownTimer.cancel();
            sleepModeCountdownTimer = null;
        }
    }
}
