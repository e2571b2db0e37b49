/*
 * Response typing for a Strapi list of AppPromotionEntity items, with an empty Request that
 * carries no fields.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.net.entity.AppPromotionEntity;

import java.util.List;

import app.strapi.StrapiResponse;

public class AppPromotionModel {

    public static class Response extends StrapiResponse<AppPromotionEntity> {

        /**
         * Delegates straight to the parent, so it returns the same list that StrapiResponse holds.
         */
        @Override
        public List<AppPromotionEntity> getData() {
            return super.getData();
        }
    }

    public static class Request{}
}
