package com.dalrodor.library.net.entity;

/**
 * Payload of a device firmware update check.
 */
public class FirmwareUpdateEntity {
}
