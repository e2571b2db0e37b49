package com.dalrodor.library.net.model;

import com.dalrodor.library.net.entity.UserNameEntity;

/**
 * Changes the name a user shows to others.
 */
public class UserNameModel {

    public static class Request {
        private String displayName;

        public Request(UserNameEntity entity) {
            this.displayName = entity.getDisplayName();
        }
    }
}
