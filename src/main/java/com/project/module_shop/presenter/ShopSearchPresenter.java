/*
 * Ties ShopContract.ShopSearchPresenter to a concrete class whose one override, getSearchHistory,
 * takes no action when called.
 */
package com.project.module_shop.presenter;

import com.project.module_shop.contract.ShopContract;

public class ShopSearchPresenter extends ShopContract.ShopSearchPresenter {


    @Override
    public void getSearchHistory() {
    }
}
