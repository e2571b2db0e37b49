package com.dalrodor.library.util;

/**
 * The landscape screen sizes DeviceAdaptUtils scales for.
 */
public enum ScreenAdaptEnum {
    land1024x600,
    land1280x800
}
