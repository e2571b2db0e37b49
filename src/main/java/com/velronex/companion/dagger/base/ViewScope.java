/*
 * Defines a scope annotation, kept at runtime, for bindings meant to share one instance per scoped
 * component.
 */
package com.velronex.companion.dagger.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewScope {
}
