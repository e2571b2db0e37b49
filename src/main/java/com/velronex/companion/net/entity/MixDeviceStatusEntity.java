/*
 * Bundles a gRPC Device.DeviceStatusResponse with a disconnected-device name string so the two
 * travel as one object. There are two constructors, and only one of them sets the name.
 */
package com.velronex.companion.net.entity;

import com.velronex.grpc.status.server.Device;

import java.io.Serializable;

public class MixDeviceStatusEntity implements Serializable {
  private Device.DeviceStatusResponse deviceStatusEntity;
  /**
   * Defaults to an empty string, so the one-argument constructor leaves a non-null name. The
   * two-argument constructor replaces it with whatever is passed, null included.
   */
  private String disconnectDeviceName = "";

  public MixDeviceStatusEntity(Device.DeviceStatusResponse statusEntity, String name) {
    this.deviceStatusEntity = statusEntity;
    this.disconnectDeviceName = name;
  }

  public MixDeviceStatusEntity(Device.DeviceStatusResponse statusEntity) {
    this.deviceStatusEntity = statusEntity;
  }

  public Device.DeviceStatusResponse getDeviceStatusEntity() {
    return deviceStatusEntity;
  }

  public String getDisconnectDeviceName() {
    return disconnectDeviceName;
  }

  public void setDeviceStatusEntity(Device.DeviceStatusResponse deviceStatusEntity) {
    this.deviceStatusEntity = deviceStatusEntity;
  }

  public void setDisconnectDeviceName(String disconnectDeviceName) {
    this.disconnectDeviceName = disconnectDeviceName;
  }
}
