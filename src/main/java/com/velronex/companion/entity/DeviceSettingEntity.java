/*
 * Holds one set of device settings: mode, speed, temperature, time, reverse and turbo flags,
 * cleaning mode, weight, size and texture. Numeric and flag fields are boxed so that null can mean
 * not set. Each has a primitive getter that turns null into 0 or false, and a raw getter (or a
 * check method for flags) that returns the null as is. The nested classes hold string constants
 * named for modes, sizes and textures.
 */
package com.velronex.companion.entity;

import java.io.Serializable;

public class DeviceSettingEntity implements Serializable {

    public static final class Mode {
        public static final String SCALE = "scale";
        public static final String RAMP = "ramp";
        public static final String TURBO = "turbo";
    }

    public static final class Size {
        public static final String LARGE = "large";
        public static final String MEDIUM = "medium";
        public static final String SMALL = "small";
    }

    public static final class Texture {
        public static final String HARD = "hard";
        public static final String SOFT = "soft";
        public static final String WAXY_SOFT = "waxy_soft";
    }

    /**
     * Fixed so that instances serialized with this class stay readable after the class changes, as
     * long as the fields stay compatible.
     */
    private static final long serialVersionUID = 3153117648439574146L;
    private String mode;
    private Integer speed;
    private Integer temperature;
    private Integer time;
    private Boolean reverse;
    private Boolean turbo;
    private String cleaningMode;
    private Integer weight;
    private String size;
    private String texture;

    public String getMode() {
        return mode;
    }

    public int getSpeed() {
        // Null yields 0, so an unset speed and an explicit 0 look the same here; use getRawSpeed
        // to tell them apart. The temperature, time and weight getters below follow the same rule.
        int speed = 0;
        if (this.speed != null) {
            speed = this.speed;
        }
        return speed;
    }

    public Integer getRawSpeed() {
        return this.speed;
    }

    public int getTemperature() {
        int temperature = 0;
        if (this.temperature != null) {
            temperature = this.temperature;
        }
        return temperature;
    }

    public Integer getRawTemperature() {
        return this.temperature;
    }

    public int getTime() {
        int time = 0;
        if (this.time != null) {
            time = this.time;
        }
        return time;
    }

    public Integer getRawTime() {
        return this.time;
    }

    public int getWeight() {
        int weight = 0;
        if (this.weight != null) {
            weight = this.weight;
        }
        return weight;
    }

    public Integer getRawWeight() {
        return this.weight;
    }

    public String getSize() {
        return size;
    }

    public String getTexture() {
        return texture;
    }

    public boolean isReverse() {
        // Null yields false. checkReverse returns the stored Boolean, including null, for callers
        // that must know whether the flag was ever set; isTurbo and checkTurbo pair the same way.
        boolean reverse = false;
        if (this.reverse != null) {
            reverse = this.reverse;
        }
        return reverse;
    }

    public Boolean checkReverse() {
        return this.reverse;
    }

    public boolean isTurbo() {
        boolean turbo = false;
        if (this.turbo != null) {
            turbo = this.turbo;
        }
        return turbo;
    }

    public Boolean checkTurbo() {
        return this.turbo;
    }

    public String getCleaningMode() {
        return this.cleaningMode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Takes a primitive, as setTemperature does, so neither setter can put its field back to null.
     * setTime and setWeight take an Integer and can.
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public void setReverse(Boolean reverse) {
        this.reverse = reverse;
    }

    public void setReverse(int reverse) {
        // Any nonzero value means on: 0 stores false, while 1, 2 or -1 all store true. Unlike
        // setReverse(Boolean), this form can never store null.
        this.reverse = reverse != 0;
    }

    public void setTurbo(Boolean turbo) {
        this.turbo = turbo;
    }

    public void setTurbo(int turbo) {
        // Uses the same mapping as setReverse(int): nonzero stores true and 0 stores false.
        this.turbo = turbo != 0;
    }

    public void setCleaningMode(String cleaningMode) {
        this.cleaningMode = cleaningMode;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public void setTexture(String texture) {
        this.texture = texture;
    }
}
