/*
 * Request envelope that pairs an injected payload with event metadata read from a parameter map,
 * and reports the payload's action as its request type. The payload must already be in its field
 * before getBehavior, getType or setParam is called, since each of them dereferences it.
 */
package com.dalrodor.library.ars.entity.topic;

import com.dalrodor.library.ars.entity.payload.PayloadBaseEntity;
import com.dalrodor.library.util.MapUtils;

import java.io.Serializable;
import java.util.HashMap;

import javax.inject.Inject;

import model.ArsRequest;

public class EventRequestEntity<P extends PayloadBaseEntity> implements Serializable, ArsRequest {

    private String eventResource;
    private String eventVersion;
    private String eventAction;
    private String eventLanguage;
    private String correlationId;
    private int result;
    private String resultMessage;
    private long eventTimestamp;
    private String eventTimezone;

    /**
     * Calls payload.initAction() on every call instead of storing the action, so the result is
     * whatever that method returns at call time.
     */
    public String getBehavior() {
        return payload.initAction();
    }

    /**
     * The behavior, as the type that ARSService and NetworkManager send by.
     */
    @Override
    public String getType() {
        return getBehavior();
    }

    @Inject
    protected P payload;

    /**
     * Passes the whole map to the payload first, then copies the metadata keys into fields. The
     * casts need exact boxed types: an Integer under eventTimestamp, or a Long under result,
     * throws ClassCastException. A null returned for result or eventTimestamp throws
     * NullPointerException when unboxed.
     */
    public EventRequestEntity setParam(HashMap<String, Object> param) {
      payload.setParam(param);
        this.eventResource = (String) MapUtils.getParamValue(param,"eventResource", "API");
        this.eventVersion = (String) MapUtils.getParamValue(param,"eventVersion", "1.0");
        this.eventAction = (String) MapUtils.getParamValue(param,"eventAction", "C");
        this.eventLanguage = (String) MapUtils.getParamValue(param,"eventLanguage", "en-US");
        this.correlationId = (String) MapUtils.getParamValue(param,"correlationId","");
        this.result = (int) MapUtils.getParamValue(param,"result", 0);
        this.resultMessage = (String) MapUtils.getParamValue(param,"resultMessage","");
        this.eventTimezone = (String) MapUtils.getParamValue(param,"eventTimezone", null);
        this.eventTimestamp = (long) MapUtils.getParamValue(param,"eventTimestamp", 0L);
        return this;
    }
}
