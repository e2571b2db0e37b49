/*
 * Empty marker interface that view callback interfaces extend for a common type.
 */
package com.velronex.companion.presenter.viewLayer;

public interface IBaseView {
}
