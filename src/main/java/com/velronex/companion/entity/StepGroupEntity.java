/*
 * Groups one StepEntity with a name, order, landscape video and duration. Duration is kept as a
 * nullable Integer: getRawDuration returns it as stored, while getDuration turns null into 0 for
 * callers that need a plain int.
 */
package com.velronex.companion.entity;

import java.io.Serializable;

public class StepGroupEntity implements Serializable {

    private static final long serialVersionUID = 3033408260216147440L;
    private Integer duration;
    private VideoFileEntity landscape;
    private String name;
    private Integer order;
    private StepEntity step;

    /**
     * Returns 0 when no duration is set, which also avoids the NullPointerException that unboxing
     * a null would throw.
     */
    public int getDuration() {
        if (getRawDuration() == null) {
            return 0;
        } else {
            return duration;
        }
    }

    public VideoFileEntity getLandscape() {
        return landscape;
    }

    public String getName() {
        return name;
    }

    public Integer getOrder() {
        return order;
    }

    /**
     * 获取原始时长
     *
     * @return 可能为null
     */
    public Integer getRawDuration() {
        return duration;
    }

    public StepEntity getStep() {
        return step;
    }

    /**
     * With two overloads, an int argument binds here, while a null or Integer argument binds to
     * the other one, which can clear the value.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setLandscape(VideoFileEntity landscape) {
        this.landscape = landscape;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setStep(StepEntity step) {
        this.step = step;
    }

    @Override
    public String toString() {
        return "StepGroupEntity{" +
                "name='" + name + '\'' +
                ", order=" + order +
                ", landscape=" + landscape +
                ", duration=" + duration +
                ", step=" + step +
                '}';
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }
}
