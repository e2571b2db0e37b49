package com.velronex.companion.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.velronex.companion.net.entity.RecipeFilterListEntity;

/**
 * One option of a filter group, with its selection state. A range or rating option also carries
 * its bound ("from" or "to") as filed type, the bound's value and a text for it. Options sort as
 * their entities do.
 */
public class OptionViewModel extends BaseObservable implements Comparable<OptionViewModel> {
    private String parentIdentifier;
    private RecipeFilterListEntity.OptionEntity optionEntity;
    private boolean selected;
    private String filedType;
    private String fieldValue;
    private String remark;

    /**
     * @param parentIdentifier identifier of the filter group the option belongs to
     */
    public OptionViewModel(String parentIdentifier, RecipeFilterListEntity.OptionEntity optionEntity) {
        this.parentIdentifier = parentIdentifier;
        this.optionEntity = optionEntity;
    }

    public String getParentIdentifier() {
        return parentIdentifier;
    }

    public RecipeFilterListEntity.OptionEntity getOptionEntity() {
        return optionEntity;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    /**
     * Bound views of the option are told to re-read it.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyChange();
    }

    public String getFiledType() {
        return filedType;
    }

    public void setFiledType(String filedType) {
        this.filedType = filedType;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFiledValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int compareTo(OptionViewModel other) {
        return optionEntity.compareTo(other.getOptionEntity());
    }

    /**
     * The copy has its own option entity; the selection and bound values are carried over.
     */
    @Override
    public OptionViewModel clone() throws CloneNotSupportedException {
        OptionViewModel copy = new OptionViewModel(parentIdentifier, optionEntity.clone());
        copy.selected = selected;
        copy.filedType = filedType;
        copy.fieldValue = fieldValue;
        copy.remark = remark;
        return copy;
    }
}
