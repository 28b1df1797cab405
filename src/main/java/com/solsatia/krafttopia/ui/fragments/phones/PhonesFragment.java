/*
 * Shows the shop's phone numbers in a list and lets the user add, make primary, delete or verify
 * them, reloading the list after each change. Requests go through PhonesPresenter, whose three
 * callbacks are wired to this fragment's response methods in init before the first request is
 * sent. List responses fill the adapter and cache the country list, while primary and delete
 * responses only trigger another list request. Make-primary and delete pass through one reused
 * confirm dialog, and verification opens a VerifyPhoneDialog that reports success back here.
 */
package com.solsatia.krafttopia.ui.fragments.phones;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentPhonesBinding;
import com.solsatia.krafttopia.domain.models.beans.CountryBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.PhonesResponse;
import com.solsatia.krafttopia.ui.adapters.PhonesAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.ConfirmCenterDialog;
import com.solsatia.krafttopia.ui.fragments.add_phone.AddPhoneFragment;
import com.solsatia.krafttopia.ui.fragments.verify_phone.VerifyPhoneDialog;

import java.util.HashMap;
import java.util.List;

public class PhonesFragment extends BaseFragment implements PhonesAdapter.Listener, VerifyPhoneDialog.Listener {

    private final PhonesPresenter presenter = new PhonesPresenter();

    private FragmentPhonesBinding binding;

    private PhonesAdapter phonesAdapter;
    private ConfirmCenterDialog confirmDialog;
    private VerifyPhoneDialog verifyPhoneDialog;

    /**
     * Filled from each list response and handed to AddPhoneFragment; it stays null until the first
     * response arrives.
     */
    private List<CountryBean> countries;

    /**
     * Stays false when the no-argument constructor is used, so the save button stays hidden.
     */
    private boolean isSelectingPhone;

    public PhonesFragment() {
    }

    public PhonesFragment(boolean isSelectingPhone) {
        this.isSelectingPhone = isSelectingPhone;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view rebuilds, so init, the listeners and the adapter are set
        // up once per fragment instance and later calls just return the same root.
        if (binding == null) {
            binding = FragmentPhonesBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        // These must be set before requestPhones runs, because the presenter calls the stored
        // callback directly when a response arrives.
        presenter.setPhonesResponseMutableLiveData(this::onPhonesResponse);
        presenter.setMakePhonePrimaryResponseMutableLiveData(this::onMakePhonePrimaryResponse);
        presenter.setDeletePhoneResponseMutableLiveData(this::onDeletePhoneResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the fragment resumes, which picks up changes made on other
        // screens.
        requestPhones();
    }

    private void init() {
        initObserves();
        setOnClickListener();
        requestPhones();
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            requestPhones();
            // The spinner is stopped at once; the presenter's own loading indicator covers the
            // request.
            binding.swipeRefreshLayout.setRefreshing(false);
        });
        initPhonesAdapter();
        if (isSelectingPhone)
            binding.btnSave.setVisibility(View.VISIBLE);
    }

    private void initPhonesAdapter() {
        phonesAdapter = new PhonesAdapter(this);
        binding.rvPhones.setVisibility(View.VISIBLE);
        binding.rvPhones.setItemAnimator(new DefaultItemAnimator());
        binding.rvPhones.setAdapter(phonesAdapter);
    }

    private void setOnClickListener() {
        binding.btnAddMobile.setOnClickListener(this::onAddPhoneClick);
        binding.btnSave.setOnClickListener(this::onSaveClick);
    }

    private void onAddPhoneClick(View v){
        // Passes whatever country list the last response held, or null if none has arrived yet.
        pushFragment(new AddPhoneFragment(countries));
    }

    private void onSaveClick(View v) {
        // The result is set before popping so it is in place when this fragment leaves the stack.
        setResult();
        popFragment();
    }

    private void requestPhones() {
        HashMap<String, String> map = new HashMap<>();
        // Only the first page is asked for; the shop id scopes the list to the current shop.
        map.put("page", "1");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestPhones(map);
    }

    public void onPhonesResponse(PhonesResponse response) {
        countries = response.getData().getAllCountries();
        // An empty list swaps the refresh layout for the no-data view; the adapter is still given
        // the empty list below.
        if (response.getData().getListItems().size() == 0) {
            binding.noData.setVisibility(View.VISIBLE);
            binding.swipeRefreshLayout.setVisibility(View.GONE);
        } else {
            binding.noData.setVisibility(View.GONE);
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        phonesAdapter.setData(response.getData().getListItems());
    }


    public void onMakePhonePrimaryResponse(BaseResponse response) {
        // The response body is not inspected; a fresh list request shows the new state.
        requestPhones();
    }

    public void onDeletePhoneResponse(BaseResponse response) {
        requestPhones();
    }


    @Override
    public void onMakePhonePrimaryClick(String phoneId) {
        // The handler dismisses the shared dialog first, then sends the phone id with the shop id
        // as object_id.
        showConfirmDialog(R.string.wants_to_make_this_phone_primary, () -> {
            confirmDialog.dismiss();

            HashMap<String, String> map = new HashMap<>();
            map.put("object_id", phoneId);
            map.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestMakePhonePrimary(map);
        });
    }

    @Override
    public void onDeletePhoneClick(String phoneId) {
        showConfirmDialog(R.string.want_to_delete_this_phone, () -> {
            confirmDialog.dismiss();

            HashMap<String, String> map = new HashMap<>();
            map.put("object_id", phoneId);
            map.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestDeletePhone(map);
        });
    }


    @Override
    public void onVerifyPhoneClick(String phoneId, String phone) {
        // A new dialog is built on each tap, with this fragment as listener so a successful
        // verification reloads the list.
        verifyPhoneDialog = new VerifyPhoneDialog(getParentFragmentManager(), phoneId, phone);
        verifyPhoneDialog.setListener(this);
        verifyPhoneDialog.showDialog();
    }




    @Override
    protected void onFragmentResult() {
        // When a result is delivered back to this fragment, the list is reloaded.
        requestPhones();
    }

    private void showConfirmDialog(@StringRes int title, ConfirmCenterDialog.ConfirmDialogHandler handler) {
        // One dialog is created lazily and reused; each call replaces its title and click handler,
        // so only the latest handler runs.
        if (confirmDialog == null)
            confirmDialog = new ConfirmCenterDialog(getContext());

        confirmDialog.setTitle(getContext().getString(title));
        confirmDialog.setClickHandler(handler);

        confirmDialog.show();
    }

    @Override
    public void onSuccessPhoneVerification() {
        requestPhones();
    }
}
