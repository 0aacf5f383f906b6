/*
 * Presenter with no members of its own. It extends the raw BasePresenter type.
 */
package com.pv.pvtrades.presenter;

import com.pv.pvtrades.base.BasePresenter;

public class BalancePresenter extends BasePresenter {

}
