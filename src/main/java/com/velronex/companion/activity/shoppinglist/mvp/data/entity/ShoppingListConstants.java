/*
 * Numeric codes shared by the shopping list entities: Type gives each row kind a view type number,
 * and LocalGroup gives fixed negative ids to groups and rows created locally.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.entity;

public class ShoppingListConstants {
    public static final class Type {

        //header
        public static final int VIEW_TYPE_HEADER_EMPTY = -1;
        //list
        public static final int VIEW_TYPE_GROUP = 0;
        //tick
        public static final int VIEW_TYPE_GROUP_TICK = 1;
        //child
        public static final int VIEW_TYPE_CHILD = 2;
        //child_multi_brand
        public static final int VIEW_TYPE_CHILD_MULTI = 3;

        public static final int VIEW_TYPE_CHILD_CREATE = 4;
    }

    public static final class LocalGroup {

        //我的购物清单
        public static final long ID_EMPTY_HEADER = -400;
        public static final long ID_MY_CREATED_GROUP = -200;
        public static final long ID_OTHER_GROUP = -100;
        public static final long ID_MY_CREATE_ITEM_BTN = -99999;
        /**
         * TickedGroup's constructor assigns this id; TickedByRecipeGroup then replaces it with the
         * -301 below.
         */
        public static final long ID_TICKED_GROUP = -300;
        /**
         * Set by TickedByRecipeGroup and compared against the first row in
         * RecipeTabListEntity.isEmptyList.
         */
        public static final long ID_TICKED_GROUP_BY_RECIPE = -301;

    }

}
