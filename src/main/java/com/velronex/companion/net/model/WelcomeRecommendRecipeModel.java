package com.velronex.companion.net.model;

import com.velronex.companion.entity.WelcomeRecipeListEntity;

import app.strapi.ApiResponse;

/**
 * Holds only a response type and defines no request class.
 */
public class WelcomeRecommendRecipeModel {
    // 欢迎界面推荐菜谱的响应体
    public static class Response extends ApiResponse<WelcomeRecipeListEntity> {

    }
}
