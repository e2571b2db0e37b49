package com.dalrodor.library.ars.entity.payload;

import java.util.HashMap;

/**
 * The payload of an event: the action it reports and the fields it takes from the event's
 * parameter map.
 */
public interface IPayload {

    String initAction();

    void setParam(HashMap<String, Object> params);
}
