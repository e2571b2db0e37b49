/*
 * One-argument callback mapping a T to an R, defined within the app.
 */
package com.velronex.companion.interfaces.function;

public interface Function<T, R> {

    R apply(T t);
}
