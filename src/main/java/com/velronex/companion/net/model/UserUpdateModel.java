/*
 * Request and response types for a profile update: Request is built from a UserEntity, and
 * Response returns a UserSessionEntity.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.net.entity.UserEntity;
import com.velronex.companion.net.entity.UserSessionEntity;

import app.strapi.ApiResponse;

public class UserUpdateModel {
    public static class Response extends ApiResponse<UserSessionEntity> {

    }

    public static class Request {
        private String displayName;
        private String avatar;

        /**
         * A null display name or avatar is skipped, so that field stays null. The avatar goes
         * through setBase64Avatar, so the entity must hold bare base64 data, not a value that
         * already carries the data URI prefix.
         */
        public Request(UserEntity entity) {
            if (entity.getDisplayName() != null) {
                setDisplayName(entity.getDisplayName());
            }
            if (entity.getAvatar() != null) {
                setBase64Avatar(entity.getAvatar());
            }
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Example: "abc" becomes "data:image/png;base64,abc"; setAvatar instead stores its value
         * unchanged.
         */
        public void setBase64Avatar(String avatar) {
            this.avatar = "data:image/png;base64," + avatar;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }
    }
}
