/*
 * Adds only a log tag constant to ShopContract.GoodSharePresenter and sends no requests of its
 * own.
 */
package com.project.module_shop.presenter;

import com.project.module_shop.contract.ShopContract;

public class GoodSharePresenter extends ShopContract.GoodSharePresenter {

    private static final String TAG = "GoodSharePresenter";

}
