package com.velronex.companion.entity;

import com.velronex.companion.net.entity.SysIngredientInfo;

import java.util.List;

/**
 * The system ingredients changed since lastUpdateTime.
 */
public class RequestIngredientEntity {
    private List<SysIngredientInfo> ingredients;
    private String lastUpdateTime;
}
