/*
 * Declares a presenter with no members of its own, inheriting everything from
 * MyInfoContract.ApplyAffterPresenter.
 */
package com.valmetec.module_my.presenter;

import com.valmetec.module_my.contract.MyInfoContract;

public class ApplyAffterInforPresenter extends MyInfoContract.ApplyAffterPresenter {

}
