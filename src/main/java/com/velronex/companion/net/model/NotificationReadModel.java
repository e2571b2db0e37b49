/*
 * Pairs a raw BaseResponse with a request whose only field, event, Gson serialises as whatever
 * object the caller supplies.
 */
package com.velronex.companion.net.model;

import com.dalrodor.library.net.base.BaseResponse;

public class NotificationReadModel {

    public static class Response extends BaseResponse {

    }

    public static class Request {

        private Object event;

        public Request(Object event) {
            this.event = event;
        }
    }
}
