package com.velronex.companion.net.entity;

/**
 * One device setting of a step: speed, temperature in °C, time in seconds and weight in grams.
 * A value that the step does not set stays null.
 */
public class SettingInfo {
    private Integer speed;
    private Integer temperature;
    private Integer time;
    private Integer weight;
}
