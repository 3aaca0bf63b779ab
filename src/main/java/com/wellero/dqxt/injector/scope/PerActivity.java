/*
 * Runtime-retained javax.inject scope; bindings marked with it get one instance per component.
 */
package com.wellero.dqxt.injector.scope;

import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

@Scope
@Retention(RUNTIME)
public @interface PerActivity {
}
