/*
 * Abstract root of event upload payloads, holding an injected user and device plus an action
 * string; setParam passes one parameter map to both.
 */
package com.dalrodor.library.ars.entity.payload;

import com.dalrodor.library.ars.entity.behavior.BehaviorDeviceEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorUserEntity;

import java.util.HashMap;

import javax.inject.Inject;

/**
 *
 * the root class of payload entities for event data upload
 * -- <string:action>
 * -- <string:user>
 * -- <string:device>
 *
 *
 */

abstract public class PayloadBaseEntity<U extends BehaviorUserEntity> implements IPayload {
    @Inject
    protected U user;
    @Inject
    protected BehaviorDeviceEntity device;

    protected String action;

    /**
     * initAction() runs here, before any subclass constructor body, so an override must not depend
     * on subclass fields; the shown overrides return literals.
     */
    protected PayloadBaseEntity() {
        this.action  = initAction();
    }

    @Override
    public void setParam(HashMap<String, Object> params){
        this.user.setParam(params);
        this.device.setParam(params);
    }
}
