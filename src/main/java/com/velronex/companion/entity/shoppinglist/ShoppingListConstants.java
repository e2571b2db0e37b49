/*
 * Holds the integer view types used to tag list rows and the negative long IDs of locally defined
 * groups and rows.
 */
package com.velronex.companion.entity.shoppinglist;

public class ShoppingListConstants {

    /**
     * Types 0 and 1 are set by the RecipeGroup and RecipeTickedGroup constructors; -1 marks an
     * empty header row.
     */
    public static final class Type {
        public static final int VIEW_TYPE_HEADER_EMPTY = -1;
        /**
         * 食材分组
         */
        public static final int VIEW_TYPE_GROUP = 0;
        /**
         * 已勾选分组
         */
        public static final int VIEW_TYPE_GROUP_TICK = 1;
        /**
         * 单个-食材
         */
        public static final int VIEW_TYPE_CHILD = 2;
        /**
         * 多个-食材
         */
        public static final int VIEW_TYPE_CHILD_MULTI = 3;
        /**
         * 创建食材按钮
         */
        public static final int VIEW_TYPE_CHILD_CREATE = 4;
    }

    /**
     * Every ID here is negative; RecipeTickedGroup takes -300 and its by-recipe subclass replaces
     * it with -301, which keeps the two ticked views apart.
     */
    public static final class LocalGroup {
        /**
         * 其他分组 ID
         */
        public static final long ID_OTHER_GROUP = -100L;
        /**
         * 自建分组 ID
         */
        public static final long ID_MY_CREATED_GROUP = -200L;
        /**
         * 已勾选分组 ID
         */
        public static final long ID_TICKED_GROUP = -300L;

        /**
         * 已勾选分组-按菜谱展示 ID
         */
        public static final long ID_TICKED_GROUP_BY_RECIPE = -301L;

        /**
         * 空 Header
         */
        public static final long ID_EMPTY_HEADER = -400L;

        /**
         * 添加自定义食材按钮
         */
        public static final long ID_MY_CREATE_ITEM_BTN = -99999L;
    }
}
