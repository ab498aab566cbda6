/*
 * Runs a shop search by key, page and limit through the shop module's service and passes the whole
 * decoded result bean to the view's getShopList. No search state is kept, so paging and the key
 * are the caller's to repeat.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.ShopSearchBean;
import com.project.module_shop.contract.ShopContract;

public class ShopSearchResultPresenter extends ShopContract.ShopSearchResultPresenter {


    @Override
    public void getSearchResult(String key, int page, int limit) {
        // The search key and paging values are forwarded unchanged; an empty key is sent as is.
        ShopModule.createrRetrofit()
                .reqShopSearch(key, page, limit)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<ShopSearchBean>(this) {
                    @Override
                    public void onSuccess(ShopSearchBean responseData) {
                        getView().getShopList(responseData);
                    }
                });
    }
}
