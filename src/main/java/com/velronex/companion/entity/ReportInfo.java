/*
 * Describes a report on one review, keyed by its review id, with a success flag, result code and
 * list position. Which of these are filled depends on the constructor chosen; the rest keep their
 * defaults of false or 0.
 */
package com.velronex.companion.entity;

import java.util.Objects;

public class ReportInfo {

    private int code;
    private int position;
    private boolean reportSuccess;
    private long reviewId;

    public ReportInfo(long reviewId) {
        this.reviewId = reviewId;
    }

    public ReportInfo(long reviewId, boolean reportSuccess) {
        this.reviewId = reviewId;
        this.reportSuccess = reportSuccess;
    }

    public ReportInfo(long reviewId, boolean reportSuccess, int code) {
        this.reviewId = reviewId;
        this.reportSuccess = reportSuccess;
        this.code = code;
    }

    /**
     * Shares its first parameter type with the other constructors, so passing an int second
     * argument picks this one and sets only the position.
     */
    public ReportInfo(long reviewId, int position) {
        this.reviewId = reviewId;
        this.position = position;
    }

    /**
     * Equality uses only reviewId, so two reports on the same review match in sets and list
     * lookups even when success, code or position differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReportInfo)) return false;
        ReportInfo reviewInfo = (ReportInfo) o;
        return reviewId == reviewInfo.reviewId;
    }

    public int getCode() {
        return code;
    }

    public int getPosition() {
        return position;
    }

    public long getReviewId() {
        return reviewId;
    }

    @Override
    public int hashCode() {
        // Hashes only reviewId to stay consistent with equals.
        return Objects.hash(reviewId);
    }

    public boolean isReportSuccess() {
        return reportSuccess;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setReportSuccess(boolean reportSuccess) {
        this.reportSuccess = reportSuccess;
    }

    public void setReviewId(long reviewId) {
        this.reviewId = reviewId;
    }
}
