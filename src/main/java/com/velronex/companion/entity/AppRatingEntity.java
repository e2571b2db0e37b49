/*
 * Carries the state of the app rating prompt: the prompt type, the user's choices (link clicked,
 * show next day, show at new version, never again) and the app version code it belongs to. Time is
 * held twice, as a Date and as a long, and each has its own rule for the empty case.
 */
package com.velronex.companion.entity;

import java.util.Date;

public class AppRatingEntity {

    private int appRatingType;
    private Date date;
    private boolean ratingLinkClicked;
    private boolean showNextDay;
    private boolean showAtNewVersion;
    private boolean doNotShowAgain;
    private int appVersionCode;
    /**
     * -1 marks that no time has been stored, and isDateTimeExist tests against it. Storing -1
     * through setDateTime therefore reads back as absent.
     */
    private long dateTime = -1;

    public int getAppRatingType() {
        return this.appRatingType;
    }

    public int getAppVersionCode() {
        return this.appVersionCode;
    }

    public Date getDate() {
        // A missing date is filled with the current time and kept, so the first call fixes the
        // value and later calls return that same instance until setDate replaces it. setDate(null)
        // makes the next call stamp a fresh time.
        if (date == null) {
            date = new Date();
        }
        return date;
    }

    public long getDateTime() {
        return dateTime;
    }

    public boolean isDateTimeExist() {
        return dateTime != -1;
    }

    public boolean isDoNotShowAgain() {
        return this.doNotShowAgain;
    }

    public boolean isRatingLinkClicked() {
        return this.ratingLinkClicked;
    }

    public boolean isShowAtNewVersion() {
        return this.showAtNewVersion;
    }

    public boolean isShowNextDay() {
        return this.showNextDay;
    }

    public void setAppRatingType(int appRatingType) {
        this.appRatingType = appRatingType;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setDoNotShowAgain(boolean doNotShowAgain) {
        this.doNotShowAgain = doNotShowAgain;
    }

    public void setRatingLinkClicked(boolean ratingLinkClicked) {
        this.ratingLinkClicked = ratingLinkClicked;
    }

    public void setShowAtNewVersion(boolean showAtNewVersion) {
        this.showAtNewVersion = showAtNewVersion;
    }

    public void setShowNextDay(boolean showNextDay) {
        this.showNextDay = showNextDay;
    }
}
