/*
 * Holds default cooking parameters for one mode, with a separate constructor for each parameter
 * group: temperature, speed, time and the anti flag; time with size and texture; time with a
 * cleaning mode; or a weight. Fields that a constructor does not take keep the Java defaults of 0,
 * null or false. A reader must therefore know which constructor built an instance to know which
 * getters carry real values.
 */
package com.velronex.companion.entity;

public class ModeDefaultCookingParam {

    private int mode;
    private int speed;
    private int temperature;
    private int totalSeconds;
    private String cookEggSize;
    private String cookEggTexture;
    private String cleaningMode;
    private boolean isAnti;
    private int weight;

    /**
     * Watch the argument order, because temperature comes before speed. For example, new
     * ModeDefaultCookingParam(m, 100, 3, 600, false) stores temperature 100, speed 3 and 600 total
     * seconds.
     */
    public ModeDefaultCookingParam(int mode, int temperature, int speed, int totalSeconds, boolean isAnti) {
        this.mode = mode;
        this.temperature = temperature;
        this.speed = speed;
        this.totalSeconds = totalSeconds;
        this.isAnti = isAnti;
    }

    public ModeDefaultCookingParam(int mode, int totalSeconds, String cookEggSize, String cookEggTexture) {
        this.mode = mode;
        this.totalSeconds = totalSeconds;
        this.cookEggSize = cookEggSize;
        this.cookEggTexture = cookEggTexture;
    }

    public ModeDefaultCookingParam(int mode, int totalSeconds, String cleaningMode) {
        this.mode = mode;
        this.totalSeconds = totalSeconds;
        this.cleaningMode = cleaningMode;
    }

    /**
     * Sets only mode and weight, so speed, temperature and totalSeconds read back as 0.
     */
    public ModeDefaultCookingParam(int mode, int weight) {
        this.mode = mode;
        this.weight = weight;
    }

    public String getCookEggSize() {
        return cookEggSize;
    }

    public String getCookEggTexture() {
        return cookEggTexture;
    }

    public int getMode() {
        return mode;
    }

    public int getSpeed() {
        return speed;
    }

    public int getTemperature() {
        return temperature;
    }

    public int getTotalSeconds() {
        return totalSeconds;
    }

    public boolean isAnti() {
        return isAnti;
    }

    public void setAnti(boolean anti) {
        isAnti = anti;
    }

    public void setCookEggSize(String cookEggSize) {
        this.cookEggSize = cookEggSize;
    }

    public void setCookEggTexture(String cookEggTexture) {
        this.cookEggTexture = cookEggTexture;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setTotalSeconds(int totalSeconds) {
        this.totalSeconds = totalSeconds;
    }
}
