/*
 * Shared expandable-item base for the shopping list's group headers and ingredient rows.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.entity;

import com.dalrodor.library.common.widget.recycler.expandable.ExpandableItem;

public abstract class BaseListRoot<T extends BaseListRoot> extends ExpandableItem<T> {

}
