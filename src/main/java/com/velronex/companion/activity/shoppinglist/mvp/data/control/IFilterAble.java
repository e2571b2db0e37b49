/*
 * Deprecated contract for supplying a filtered list of list roots.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.control;

import com.velronex.companion.activity.shoppinglist.mvp.data.entity.BaseListRoot;

import java.util.List;

@Deprecated
public interface IFilterAble {
    List<BaseListRoot> getFilterItems();
}
