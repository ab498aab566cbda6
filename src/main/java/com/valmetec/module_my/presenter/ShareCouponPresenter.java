/*
 * Concrete share-coupon presenter that adds nothing to its MyInfoContract base.
 */
package com.valmetec.module_my.presenter;

import com.valmetec.module_my.contract.MyInfoContract;

public class ShareCouponPresenter extends MyInfoContract.ShareCouponPresenter {
}
