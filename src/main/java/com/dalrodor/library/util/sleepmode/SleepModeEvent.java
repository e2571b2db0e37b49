/*
 * Carries one sleep-mode notification through the event bus: the remaining seconds, whether the
 * device should go to sleep, and a reset flag.
 */
package com.dalrodor.library.util.sleepmode;

public class SleepModeEvent {

    private long sleepTime;
    private boolean isGoToSleep;
    /**
     * Stays false unless setIsResetDialog is called after construction.
     */
    private boolean isResetDialog;

    public SleepModeEvent(long sleepTime, boolean isGoToSleep) {
        this.sleepTime = sleepTime;
        this.isGoToSleep = isGoToSleep;
    }


    public void setIsResetDialog(boolean isResetDialog) {
        this.isResetDialog = isResetDialog;
    }

    public long getSleepTime() {
        return sleepTime;
    }

    public boolean isGoToSleep() {
        return isGoToSleep;
    }

    public boolean isResetDialog() {
        return isResetDialog;
    }
}
