package com.dalrodor.library.ars.entity.behavior;

import com.dalrodor.library.util.MapUtils;

import java.util.HashMap;

/**
 * A user of a registration or profile event with the profile fields: gender, country and age group
 * (-1 when unknown), time zone id and the newsletter choice.
 */
public class BehaviorUserUpdateEntity extends BehaviorUserEntity {
    protected int gender;
    protected int country;
    protected int ageGroup;
    protected String timezone;
    protected boolean subscribeNews;

    @Override
    public void setParam(HashMap<String, Object> params) {
        super.setParam(params);
        this.gender = ((Number) MapUtils.getParamValue(params, "gender", -1)).intValue();
        this.country = ((Number) MapUtils.getParamValue(params, "country", -1)).intValue();
        this.ageGroup = ((Number) MapUtils.getParamValue(params, "ageGroup", -1)).intValue();
        this.timezone = (String) MapUtils.getParamValue(params, "timezone", "");
        this.subscribeNews = (Boolean) MapUtils.getParamValue(params, "subscribeNews", false);
    }
}
