/*
 * Presenter for the options screen that adds nothing to BasePresenter.
 */
package com.solsatia.krafttopia.ui.fragments.profile_options;

import com.solsatia.krafttopia.ui.base.BasePresenter;

public class ProfileOptionsPresenter extends BasePresenter
{

    public ProfileOptionsPresenter()
    {
        super();
    }

}
