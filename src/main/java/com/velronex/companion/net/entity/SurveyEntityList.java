/*
 * Wraps a list of SurveyEntity items in its single field, survey, stored and returned as given.
 */
package com.velronex.companion.net.entity;

import java.util.List;

public class SurveyEntityList {
    private List<SurveyEntity> survey;

    public List<SurveyEntity> getSurvey() {
        return survey;
    }

    public void setSurvey(List<SurveyEntity> survey) {
        this.survey = survey;
    }
}
