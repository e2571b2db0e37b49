/*
 * Response carrying a RemoteDeviceStatusEntity, with an empty Request that sends no fields.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.net.entity.RemoteDeviceStatusEntity;

import app.strapi.ApiResponse;

public class DeviceStatusModel {

    public static class Response extends ApiResponse<RemoteDeviceStatusEntity> {}

    public static class Request { }
}
