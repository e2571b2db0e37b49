/*
 * Response carrying a SurveyEntityList through ApiResponse, with an empty Request that sends no
 * fields.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.net.entity.SurveyEntityList;

import app.strapi.ApiResponse;

public class AppSurveyModel {

    public static class Response extends ApiResponse<SurveyEntityList> {}

    public static class Request {    }
}
