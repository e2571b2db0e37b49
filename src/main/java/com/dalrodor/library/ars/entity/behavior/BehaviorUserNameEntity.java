package com.dalrodor.library.ars.entity.behavior;

import com.dalrodor.library.util.MapUtils;

import java.util.HashMap;

/**
 * A user of an event shown with the name others see.
 */
public class BehaviorUserNameEntity extends BehaviorUserEntity {
    protected String userName;

    @Override
    public void setParam(HashMap<String, Object> params) {
        super.setParam(params);
        this.userName = (String) MapUtils.getParamValue(params, "userName", "");
    }
}
