/*
 * Wraps the list of planner entries; its getter returns a fresh empty list when none is set.
 */
package com.velronex.companion.entity;

import java.util.ArrayList;
import java.util.List;

public class WeeklyPlannerListEntity {
    private List<WeeklyPlannerEntity> norviDor;

    public List<WeeklyPlannerEntity> getNorviDor() {
        // That empty list is not stored, so entries added to it are lost.
        if (norviDor == null) {
            return new ArrayList<>();
        }
        return norviDor;
    }

    public void setNorviDor(List<WeeklyPlannerEntity> norviDor) {
        this.norviDor = norviDor;
    }
}
