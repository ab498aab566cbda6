/*
 * Annotation that attaches a BasePresenter subclass to a type.
 */
package com.welberix.android.libBaseCommon.seniorMvp.annotations;

import com.welberix.android.libBaseCommon.base.BasePresenter;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Inherited and kept at runtime, so reflection on a subclass still finds the presenter class
 * declared on its superclass.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface CreatePresenterAnnotation {
    Class<? extends BasePresenter> value();
}
