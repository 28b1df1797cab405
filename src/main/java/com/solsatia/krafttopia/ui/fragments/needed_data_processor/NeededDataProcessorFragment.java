/*
 * Decides which missing profile step the user must complete next and opens it, without showing any
 * UI of its own. The needed-data description either comes through a constructor or, when absent,
 * is fetched through NeededDataProcessorPresenter, whose reply is stored and then routed. route
 * checks email, then birth date, then gender, and pops this fragment when none is needed.
 */
package com.solsatia.krafttopia.ui.fragments.needed_data_processor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.domain.models.beans.NeededDataBean;
import com.solsatia.krafttopia.domain.models.beans.SendInfoBean;
import com.solsatia.krafttopia.domain.models.responses.NeededDataResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.register.RegisterBirthDateFragment;
import com.solsatia.krafttopia.ui.fragments.register.RegisterGenderFragment;
import com.solsatia.krafttopia.ui.fragments.verify_email.VerifyEmailFragment;

public class NeededDataProcessorFragment extends BaseFragment {

    private final NeededDataProcessorPresenter presenter = new NeededDataProcessorPresenter();

    /*
    *
    * Append Data Variables
    * */
    private NeededDataBean verification;
    private SendInfoBean verification_callback;
    /**
     * Only forwarded to the email verification step.
     */
    private boolean isCreatingNewAccount = false;

    /**
     * Leaves verification null, so view creation fetches it from the server.
     */
    public NeededDataProcessorFragment() { }

    public NeededDataProcessorFragment(NeededDataBean verification) {
        this.verification = verification;
    }

    public NeededDataProcessorFragment(SendInfoBean verification_callback, NeededDataBean verification, boolean isCreatingNewAccount) {
        this.verification_callback = verification_callback;
        this.verification = verification;
        this.isCreatingNewAccount = isCreatingNewAccount;
    }

    private void requestNeededData() {
        presenter.setNeededDataResponseMutableLiveData(this::onNeededDataResponse);
        presenter.requestNeededData();
    }

    private void onNeededDataResponse(NeededDataResponse neededDataResponse) {
        // Both a success and a need-data reply carry the verification data; any other reply goes
        // to NetworkUtil.handleError and no route is taken.
        if (NetworkUtil.isSuccess(neededDataResponse) || NetworkUtil.isNeedData(neededDataResponse)) {
            verification = neededDataResponse.getData().getVerification();
            verification_callback = neededDataResponse.getData().getVerification_callback();
            route();
        } else NetworkUtil.handleError(neededDataResponse);
    }

    private void route() {
        // First match wins: a reply needing both email and gender opens only the email step.
        if (verification.isEmail()) {
            pushFragmentReplacement(new VerifyEmailFragment(verification_callback, verification, isCreatingNewAccount));
        } else if (verification.isBirth_date()) {
            pushFragmentReplacement(new RegisterBirthDateFragment(true));
        } else if (verification.isGender()) {
            pushFragmentReplacement(new RegisterGenderFragment());
        } else {
            popFragment();
        }
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (verification != null) {
            route();
        } else {
            requestNeededData();
        }
        // An empty View is returned because this fragment only redirects.
        return new View(requireContext());
    }
}
