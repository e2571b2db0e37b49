/*
 * Two-argument callback that returns nothing, defined within the app.
 */
package com.velronex.companion.interfaces.function;

public interface BiConsumer<T, U> {

    void accept(T t, U u);
}
