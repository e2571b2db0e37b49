package com.dalrodor.library.ars.entity.behavior;

import com.dalrodor.library.util.MapUtils;

import java.util.HashMap;

/**
 * The user of an event: the user id (999999999999 for a guest) and the app install id.
 */
public class BehaviorUserEntity {
    protected long uid;
    protected String guid;

    public void setParam(HashMap<String, Object> params) {
        this.uid = ((Number) MapUtils.getParamValue(params, "uid", 999999999999L)).longValue();
        this.guid = (String) MapUtils.getParamValue(params, "guid", "");
    }
}
