/*
 * Marker interface that declares no methods for implementers to provide.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.control;

public interface IExpandable {
}
