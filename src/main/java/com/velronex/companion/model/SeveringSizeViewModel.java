/*
 * Holds one ServingSizeInfo reference that callers can read or replace; unlike
 * ServingSizeViewModel it has no selection flag.
 */
package com.velronex.companion.model;

import com.velronex.companion.net.entity.ServingSizeInfo;

public class SeveringSizeViewModel {
    private  ServingSizeInfo servingSizeInfo;


    public SeveringSizeViewModel(ServingSizeInfo servingSizeInfo) {
        this.servingSizeInfo = servingSizeInfo;
    }

    public ServingSizeInfo getServingSizeInfo() {
        return servingSizeInfo;
    }



    public void setServingSizeInfo(ServingSizeInfo servingSizeInfo) {
        this.servingSizeInfo = servingSizeInfo;
    }
}
