/*
 * Holds one NutrientInfo reference. The constructor and setter store the object as given, and the
 * getter returns that same object.
 */
package com.velronex.companion.model;

import com.velronex.companion.net.entity.NutrientInfo;

public class NutrientViewModel {
    private NutrientInfo nutrientInfo;

    public NutrientViewModel(NutrientInfo nutrientInfo) {
        this.nutrientInfo = nutrientInfo;
    }

    public NutrientInfo getNutrientInfo() {
        return nutrientInfo;
    }

    public void setNutrientInfo(NutrientInfo nutrientInfo) {
        this.nutrientInfo = nutrientInfo;
    }
}
