/*
 * Contract for list items: each reports an int type and is Serializable.
 */
package com.dalrodor.library.common.widget.recycler.base;

import java.io.Serializable;

/**
 * Recycler item
 *
 */

public interface IRecyclerItem extends Serializable {

    int getType();
}
