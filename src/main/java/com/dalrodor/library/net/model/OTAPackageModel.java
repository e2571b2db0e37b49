package com.dalrodor.library.net.model;

public class OTAPackageModel {
    /**
     * Body of an OTA package request.
     */
    public static class Request {
    }
}
