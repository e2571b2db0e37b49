/*
 * Wraps one step group and picks, for a chosen serving size, the text and device settings of the
 * group's first step. The constructor sets only the group, so getDescription, getStepInfo and
 * getSettingInfos return only what the setters stored until selectServingSize has run. A step note
 * can be attached separately, and its content getters return null while none is set. compareTo
 * orders wrappers by the group's order value, so sorting a list puts lower orders first.
 */
package com.velronex.companion.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.velronex.companion.net.entity.DeviceSettingInfo;
import com.velronex.companion.net.entity.NoteEntity;
import com.velronex.companion.net.entity.SettingInfo;
import com.velronex.companion.net.entity.StepGroupInfo;
import com.velronex.companion.net.entity.StepInfo;

import java.util.List;

public class StepGroupViewModel extends BaseObservable implements Comparable<StepGroupViewModel> {

    private StepGroupInfo stepGroupInfo;

    private StepInfo stepInfo;

    /**
     * Read through getStepNote, getStepNoteContent and getStepNoteLastUpdateTime; the last two
     * return null rather than throwing when no note is attached.
     */
    @Bindable
    private NoteEntity noteEntity;

    private String description;

    private List<SettingInfo> settingInfos;

    private Long recipeTranId;

    public StepGroupViewModel(StepGroupInfo stepGroupInfo) {
        this.stepGroupInfo = stepGroupInfo;
    }

    public String getDescription() {
        return description;
    }

    public Long getRecipeTranId() {
        return recipeTranId;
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

    public NoteEntity getStepNote() {
        return noteEntity;
    }

    public String getStepNoteContent() {
        if (noteEntity == null) {
            return null;
        }
        return noteEntity.getNote();
    }

    public String getStepNoteLastUpdateTime() {
        if (noteEntity == null) {
            return null;
        }
        return noteEntity.getLastUpdated();
    }

    /**
     * Looks only at the first step. The description loop does not stop at a match, so if two
     * descriptions share the id the later one wins; with no match, description keeps its earlier
     * value. The first step's description list must be non-null, or size() throws.
     */
    public void selectServingSize(long servingSizeId){
        if (stepGroupInfo.getSteps() == null || stepGroupInfo.getSteps().size() <= 0) {
            return;
        }
        for (int i=0;i<stepGroupInfo.getSteps().get(0).getDescriptions().size();i++){
            if (stepGroupInfo.getSteps().get(0).getDescriptions().get(i).getServingSizeId() == servingSizeId){
                description = stepGroupInfo.getSteps().get(0).getDescriptions().get(i).getDescription();
            }
        }
        // stepInfo is set even when no description matched, and before the settings check, so an
        // early return below still leaves it set.
        stepInfo = stepGroupInfo.getSteps().get(0);
        DeviceSettingInfo deviceSettingInfo = stepInfo.getDeviceSetting();
        // Without parameters, settingInfos keeps whatever an earlier call or setSettingInfos left
        // in it.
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

    public void setRecipeTranId(Long recipeTranId) {
        this.recipeTranId = recipeTranId;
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

    public void setStepNote(NoteEntity noteEntity) {
        this.noteEntity = noteEntity;
    }

    @Override
    public int compareTo(StepGroupViewModel stepGroupViewModel) {
       // Sorts ascending by order: orders 2 and 5 give -3, so the group with order 2 comes first.
       return  stepGroupInfo.getOrder()-stepGroupViewModel.getStepGroupInfo().getOrder();
    }
}
