/*
 * Creates presenters by reflection. createFactory reads the presenter class from the view class's
 * annotation once, and each createMvpPresenter call builds that class through its no-argument
 * constructor, so every call returns a new instance.
 */
package com.welberix.android.libBaseCommon.seniorMvp.factroy;

import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * 按视图类上的 @CreatePresenterAnnotation 创建 Presenter（无参构造）。
 */
public class PresenterMvpFactoryImpl<V extends IBaseView, P extends BasePresenter<V>>
        implements IMvpPresenterFactory<V, P> {

    private final Class<P> mPresenterClass;

    private PresenterMvpFactoryImpl(Class<P> presenterClass) {
        this.mPresenterClass = presenterClass;
    }

    /**
     * 视图类没有注解时返回 null
     */
    @SuppressWarnings("unchecked")
    public static <V extends IBaseView, P extends BasePresenter<V>> PresenterMvpFactoryImpl<V, P> createFactory(Class<?> viewClass) {
        CreatePresenterAnnotation annotation = viewClass.getAnnotation(CreatePresenterAnnotation.class);
        if (annotation == null) {
            return null;
        }
        return new PresenterMvpFactoryImpl<>((Class<P>) annotation.value());
    }

    @Override
    public P createMvpPresenter() {
        try {
            // The presenter class needs an accessible no-argument constructor. Any reflective
            // failure is rethrown unchecked with the class name and the original cause.
            return mPresenterClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Presenter " + mPresenterClass.getName() + " cannot be created", e);
        }
    }
}
