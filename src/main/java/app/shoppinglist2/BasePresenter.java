/*
 * Abstract base holding a shared ShoppingListPresenter and a typed view callback, both set through
 * the constructor and left public.
 */
package app.shoppinglist2;

import app.callback.BaseCallback;
import app.callback.ShoppingListCallback;

public abstract class BasePresenter<V extends BaseCallback> implements ShoppingListCallback{

    public ShoppingListPresenter presenter;
    public V view;

    public BasePresenter(ShoppingListPresenter presenter, V view) {
        this.presenter = presenter;
        this.view = view;
    }
}
