/*
 * A presenter with no requests of its own; it only inherits BasePresenter behaviour.
 */
package com.solsatia.krafttopia.ui.fragments.recharge;

import com.solsatia.krafttopia.ui.base.BasePresenter;

public class RechargePresenter extends BasePresenter {

    //=============================================================================================
    public RechargePresenter() {
    }

}
