/*
 * Wraps one step, chosen by index from a step group, and picks that step's description and device
 * settings for a chosen serving size. Unlike StepGroupViewModel, it reads the step fixed at
 * construction or set through setStepInfo rather than the group's first step.
 */
package com.velronex.companion.model;

import com.velronex.companion.net.entity.DeviceSettingInfo;
import com.velronex.companion.net.entity.SettingInfo;
import com.velronex.companion.net.entity.StepGroupInfo;
import com.velronex.companion.net.entity.StepInfo;

import java.util.List;

public class StepViewModel {


    private StepGroupInfo stepGroupInfo;

    private StepInfo stepInfo;

    private String description;

    private List<SettingInfo> settingInfos;

    /**
     * index must be within the group's steps, or get throws. selectServingSize reads the step
     * at this index.
     */
    public StepViewModel(StepGroupInfo stepGroupInfo,int index) {
        this.stepGroupInfo = stepGroupInfo;
        this.stepInfo = stepGroupInfo.getSteps().get(index);
    }

    public String getDescription() {
        return description;
    }

    public List<SettingInfo> getSettingInfos() {
        return settingInfos;
    }

    public StepGroupInfo getStepGroupInfo() {
        return stepGroupInfo;
    }

    public StepInfo getStepInfo() {
        return stepInfo;
    }


    /**
     * The guard checks the group's step list, but the lookups read stepInfo, so a step installed
     * with setStepInfo is used even if it is not in the group. Later matches overwrite earlier
     * ones, and with no match description stays unchanged.
     */
    public void selectServingSize(long servingSizeId){
        if (stepGroupInfo.getSteps() == null || stepGroupInfo.getSteps().size() <= 0) {
            return;
        }
        for (int i=0;i<stepInfo.getDescriptions().size();i++){
            if (stepInfo.getDescriptions().get(i).getServingSizeId() == servingSizeId){
                description = stepInfo.getDescriptions().get(i).getDescription();
            }
        }
        DeviceSettingInfo deviceSettingInfo =  stepInfo.getDeviceSetting();
        // When the step has no device parameters, settingInfos keeps its previous value. A
        // serving-size id with no matching parameter also leaves it untouched.
        if (deviceSettingInfo == null || deviceSettingInfo.getParameters() == null || deviceSettingInfo.getParameters().size() <= 0){
            return;
        }
        for (int i=0;i<deviceSettingInfo.getParameters().size();i++){
            if (deviceSettingInfo.getParameters().get(i).getServingSizeId() == servingSizeId){
                settingInfos = deviceSettingInfo.getParameters().get(i).getSettings();
            }
        }

    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSettingInfos(List<SettingInfo> settingInfos) {
        this.settingInfos = settingInfos;
    }

    public void setStepGroupInfo(StepGroupInfo stepGroupInfo) {
        this.stepGroupInfo = stepGroupInfo;
    }

    public void setStepInfo(StepInfo stepInfo) {
        this.stepInfo = stepInfo;
    }

}
