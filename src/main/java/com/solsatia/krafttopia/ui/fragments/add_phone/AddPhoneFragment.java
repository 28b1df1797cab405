/*
 * Collects a mobile number for a country picked from the supplied list, checks its length against
 * that country's minimum and maximum, and sends it with the shop id through the presenter. The
 * presenter hands the response to onAddPhoneResponse, which opens a verification dialog with this
 * fragment as its listener, and a successful verification pops the fragment. The binding is
 * inflated once and kept, so the listeners, the callback and the first country selection are set
 * up only once per fragment instance.
 */
package com.solsatia.krafttopia.ui.fragments.add_phone;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentAddPhoneBinding;
import com.solsatia.krafttopia.domain.models.beans.CountryBean;
import com.solsatia.krafttopia.domain.models.responses.AddPhoneResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.CountriesDialog;
import com.solsatia.krafttopia.ui.fragments.verify_phone.VerifyPhoneDialog;

import java.util.HashMap;
import java.util.List;

public class AddPhoneFragment extends BaseFragment implements VerifyPhoneDialog.Listener {
    /**
     * Country choices passed in by the caller. Index 0 is selected during init, so an empty list
     * fails there on get(0).
     */
    private final List<CountryBean> countries;
    private final AddPhonePresenter presenter = new AddPhonePresenter();
    private FragmentAddPhoneBinding binding;
    private VerifyPhoneDialog verifyPhoneDialog;
    /**
     * Set before any validation runs, because init selects index 0, and isValid and
     * onAddPhoneCLick dereference it without a null check.
     */
    private CountryBean selectedCountry;


    public AddPhoneFragment(List<CountryBean> countries) {
        this.countries = countries;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view recreated after onDestroyView reuses the old binding, so init does not register
        // listeners or the presenter callback a second time.
        if (binding == null) {
            binding = FragmentAddPhoneBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setAddPhoneResponseMutableLiveData(this::onAddPhoneResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        initObserves();
        setOnClickListeners();
        // Gives the field a starting country, key label and length filter before the user opens
        // the country dialog.
        onCountrySelected(0);
    }

    public void onAddPhoneCLick(View view) {
        // Nothing is sent unless isValid passes, and each failing check shows its own message.
        if (!isValid())
            return;

        HashMap<String, String> body = new HashMap<>();
        body.put("country", String.valueOf(selectedCountry.getId()));
        body.put("mobile", binding.mobile.getText().toString());
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddPhone(body);
    }

    private boolean isValid() {
        String mobile = binding.mobile.getText().toString();

        if (mobile.equals("")) {
            showMessage(R.string.please_enter_phone_number);
            return false;
        }
        // For example, with min 9 and max 10, "12345" has length 5 and shows the minimum string
        // followed by " 9".
        if (mobile.length() < selectedCountry.getMin()) {
            showMessage(
                    String.format("%s %s",
                            getContext().getString(R.string.phone_number_minimum),
                            selectedCountry.getMin()
                    )
            );
            return false;
        }
        // The length filter only limits new edits and does not shorten existing text, so a number
        // typed before switching to a country with a smaller max can still exceed it.
        if (mobile.length() > selectedCountry.getMax()) {
            showMessage(
                    String.format("%s %s",
                            getContext().getString(R.string.phone_number_maximum),
                            selectedCountry.getMax()
                    )
            );
            return false;
        }
        return true;
    }

    private void setOnClickListeners() {
        binding.submitBtn.setOnClickListener(this::onAddPhoneCLick);
        binding.tvCountry.setOnClickListener(this::onCountryClick);
    }

    private void onCountryClick(View view) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // The dialog reports the chosen position back through onCountrySelected, so the index
        // refers to this same countries list.
        CountriesDialog countriesDialog = new CountriesDialog(this::onCountrySelected, countries);
        countriesDialog.show(fm, "fragment_alert");
    }

    public void onCountrySelected(int countryIndex) {
        selectedCountry = countries.get(countryIndex);
        // Shows the country's key wrapped in spaced parentheses, such as "( X )".
        binding.tvCountry.setText(String.format("( %s )", countries.get(countryIndex).getKey()));
        InputFilter[] FilterArray = new InputFilter[1];
        // Replaces every filter on the field with a single cap at the country's max, so typing
        // stops at that length.
        FilterArray[0] = new InputFilter.LengthFilter(selectedCountry.getMax());
        binding.mobile.setFilters(FilterArray);
    }

    public void onAddPhoneResponse(AddPhoneResponse response) {
        setResult();
        // The dialog is built from the id, mobile and send info in the response, and its listener
        // callback is what pops this fragment.
        verifyPhoneDialog = new VerifyPhoneDialog(
                getParentFragmentManager(),
                response.getData().getId(),
                response.getData().getMobile(),
                response.getData().getSendInfo()
        );
        verifyPhoneDialog.setListener(this);
        verifyPhoneDialog.showDialog();
    }

    @Override
    protected void onFragmentResult() {
        setResult();
    }

    @Override
    public void onSuccessPhoneVerification() {
        popFragment();
    }
}
