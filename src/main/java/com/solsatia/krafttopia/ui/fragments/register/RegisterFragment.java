/*
 * Serves only as an entry point to registration. Its view creation redirects to the intro step and
 * returns null, so this fragment inflates no layout of its own.
 */
package com.solsatia.krafttopia.ui.fragments.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.ui.base.BaseFragment;

/**
 * Replaces itself with the register intro fragment.
 */
public class RegisterFragment extends BaseFragment {

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        pushFragmentReplacement(new RegisterIntroFragment());
        return null;
    }

}
