/*
 * Read-only holders of the category reply: no setters or constructors, so the fields keep their
 * defaults of null and 0 unless filled reflectively, and getCategories hands out that list itself.
 */
package com.dalrodor.library.net.entity;

import java.util.List;

/**
 * The recipe categories, each with its id, name and display order.
 */
public class CategoryListEntity {
    private List<CategoryEntity> categories;

    public List<CategoryEntity> getCategories() {
        return categories;
    }

    public static class CategoryEntity {
        private long id;
        private String name;
        private int order;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getOrder() {
            return order;
        }
    }
}
