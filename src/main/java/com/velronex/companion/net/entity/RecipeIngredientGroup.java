/*
 * Represents one ingredient group row of type TYPE_GROUP_INGREDIENT (2). It can be built from an
 * IngredientGroupInfo, from a raw id and name, or as a copy of another group. Each group carries
 * its own list of child rows and two flags, collapsed and general. The info constructor leaves
 * both flags false and the child list null.
 */
package com.velronex.companion.net.entity;

import java.util.ArrayList;

import app.util2.Helpers;

public class RecipeIngredientGroup extends RecipeIngredientEntity {

    public static final int TYPE_GROUP_INGREDIENT = 2;

    private Long id;

    private String name;

    private Integer order;

    /**
     * Checked by isSameItem, so toggling it makes an otherwise identical group compare as a
     * different item.
     */
    private boolean isCollapsed;

    private boolean isGeneral;

    private ArrayList<RecipeIngredientChild> childIngredients;

    /**
     * Copies only id, name and order; childIngredients stays null until setChildIngredients is
     * called.
     */
    public RecipeIngredientGroup(IngredientGroupInfo info) {
        this.id = info.getId();
        this.name = info.getName();
        this.order = info.getOrder();
    }

    public ArrayList<RecipeIngredientChild> getChildIngredients() {
        return childIngredients;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getOrder() {
        return order;
    }

    @Override
    public int getType() {
        return TYPE_GROUP_INGREDIENT;
    }

    public boolean isCollapsed() {
        return isCollapsed;
    }

    public boolean isGeneral() {
        return isGeneral;
    }

    /**
     * Compares id, name and collapsed state, ignoring order, the general flag and the children;
     * that must not be null.
     */
    public boolean isSameItem(RecipeIngredientGroup that) {
        return Helpers.equalsValue(this.id, that.getId())
                && Helpers.equalsValue(this.name, that.getName())
                && this.isCollapsed == that.isCollapsed();
    }

    public void setChildIngredients(ArrayList<RecipeIngredientChild> childIngredients) {
        this.childIngredients = childIngredients;
    }

    public void setCollapsed(boolean isCollapsed) {
        this.isCollapsed = isCollapsed;
    }

    public void setGeneral(boolean isGeneral) {
        this.isGeneral = isGeneral;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    /**
     * Copies the scalar fields but shares the child list by reference, so adding a child through
     * one group changes the other as well.
     */
    public RecipeIngredientGroup(RecipeIngredientGroup group) {
        this.id = group.getId();
        this.name = group.getName();
        this.order = group.getOrder();
        this.isCollapsed = group.isCollapsed();
        this.isGeneral = group.isGeneral();
        this.childIngredients = group.getChildIngredients();
    }

    /**
     * Leaves order and childIngredients null and collapsed false.
     */
    public RecipeIngredientGroup(Long id, String name, boolean isGeneral) {
        this.id = id;
        this.name = name;
        this.isGeneral = isGeneral;
    }
}
