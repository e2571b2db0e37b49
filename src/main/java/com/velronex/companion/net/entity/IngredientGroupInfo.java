package com.velronex.companion.net.entity;

/**
 * A named group of ingredients. Ingredients point at it through their ingredientGroupId.
 */
public class IngredientGroupInfo {
    private Long id;
    private String name;
    private int order;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
