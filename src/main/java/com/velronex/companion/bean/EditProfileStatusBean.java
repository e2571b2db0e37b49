/*
 * Plain holder of two URL strings and a nickname string, exposed as public fields.
 */
package com.velronex.companion.bean;

public class EditProfileStatusBean {
    public String sourceUrl;
    public String currentUrl;
    public String sourceNickName;
}
