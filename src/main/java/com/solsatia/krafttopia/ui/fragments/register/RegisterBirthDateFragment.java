/*
 * Birth-date step used in three flows, chosen by the constructor: plain registration with a
 * request object, a social-account flow, or editing an existing birth date. The date comes from a
 * picker and is formatted as yyyy-MM-dd. Next either stores the date in the request and moves to
 * the gender step, or sends it to the server. onChangeBirthDateResponse then picks the next
 * screen. In the non-registration flows, a delete button asks for confirmation and cancels account
 * creation.
 */
package com.solsatia.krafttopia.ui.fragments.register;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.classes.utils.ValidatorUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentRegisterBirthDateBinding;
import com.solsatia.krafttopia.domain.models.requests.RegisterRequest;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.ChangeBirthDateResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.ConfirmBottomDialog;
import com.solsatia.krafttopia.ui.fragments.guest_menu.GuestMenuFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.needed_data_processor.NeededDataProcessorFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class RegisterBirthDateFragment extends BaseFragment {

    private final RegisterPresenter presenter = new RegisterPresenter();
    /**
     * Set only in the registration flow. Other flows leave it null, and init checks for that.
     */
    RegisterRequest request;
    private FragmentRegisterBirthDateBinding binding;
    private ValidatorUtil validatorUtil;
    private boolean isCreatingNewAccount;
    private boolean isCreatingSocialAccount;
    private ConfirmBottomDialog confirmDialog;

    //=============================================================================================
    public RegisterBirthDateFragment() {
    }

    //=============================================================================================
    public RegisterBirthDateFragment(RegisterRequest request) {
        this.request = request;
        isCreatingNewAccount = true;
    }

    //=============================================================================================
    public RegisterBirthDateFragment(boolean isCreatingSocialAccount) {
        // isCreatingNewAccount stays false here, so the date is sent to the server instead of
        // being stored in a request.
        this.isCreatingSocialAccount = isCreatingSocialAccount;
    }

    //=============================================================================================
    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentRegisterBirthDateBinding.inflate(inflater, container, false);
            init();
        }

        return binding.getRoot();
    }

    //=============================================================================================
    private void initObserves() {
        presenter.setChangeBirthDateResponseMutableLiveData(this::onChangeBirthDateResponse);
        presenter.setCancelAccountCreateResponseMutableLiveData(this::onCancelAccountCreateResponse);
    }

    //=============================================================================================
    private void onCancelAccountCreateResponse(BaseResponse baseResponse) {
        // The user id is read before clearPreferencesHelper runs, so the delete request still
        // carries the id that the clear would remove. The stack is then rebuilt to Home with the
        // guest menu.
        presenter.requestDeleteAccount(PreferencesHelper.getUserId());
        clearPreferencesHelper();
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new GuestMenuFragment());
        pushFragmentsUntil(fragments);
    }

    //=============================================================================================
    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    //=============================================================================================
    private void init() {
        initObserves();
        setOnClickListeners();
        validatorUtil = new ValidatorUtil();
        // Only plain registration hides account deletion and shows the action bar. The social and
        // edit flows show the delete button and keep the bar invisible.
        binding.btnDeleteAccount.setVisibility(isCreatingNewAccount && !isCreatingSocialAccount ? View.GONE : View.VISIBLE);
        binding.actionBar.setVisibility(isCreatingNewAccount && !isCreatingSocialAccount ? View.VISIBLE : View.INVISIBLE);

        if (request != null) {
            if (request.getBirth_date() != null && !request.getBirth_date().isEmpty()) {
                binding.tvBirthDate.setText(request.getBirth_date());
            }
        }
    }

    @Override
    public void onBackPressed(View view) {
        // Back navigation works only in plain registration. In the other flows the press is
        // ignored, so the user must finish the step or delete the account.
        if (isCreatingNewAccount && !isCreatingSocialAccount)
            super.onBackPressed(view);
    }

    //=============================================================================================
    private void setOnClickListeners() {
        binding.ivLogo.setOnClickListener(v -> openLink("https://erp.vendor.example/"));

        binding.btn4thNext.setOnClickListener(v -> {
            // Empty text shows the given message and blocks both branches.
            if (validatorUtil.isNotEmpty(binding.tvBirthDate, R.string.please_enter_your_birth_date)) {
                if (isCreatingNewAccount) {
                    request.setBirth_date(binding.tvBirthDate.getText().toString());
                    pushFragment(new RegisterGenderFragment(request));
                } else {
                    requestChangeBirthDate();
                }
            }

        });

        binding.cvBirthDate.setOnClickListener(this::onBirthDateClick);

        binding.btnDeleteAccount.setOnClickListener(v ->
                showConfirmDialog(R.string.are_you_sure_you_want_to_delete_your_account, presenter::requestCancelAccountCreate));
    }

    //=============================================================================================
    public void requestChangeBirthDate() {
        HashMap<String, String> params = new HashMap<>();
        params.put("birth_date", binding.tvBirthDate.getText().toString());

        presenter.requestChangeBirthDate(params);
    }

    //=============================================================================================
    private void onChangeBirthDateResponse(ChangeBirthDateResponse changeBirthDateResponse) {
        // A needs-data response counts as success here, because one of the branches below handles
        // it.
        if (!NetworkUtil.isSuccess(changeBirthDateResponse) && !NetworkUtil.isNeedData(changeBirthDateResponse)) {
            NetworkUtil.handleError(changeBirthDateResponse);
            return;
        }

        // The social flow always goes on to the gender step. Otherwise, extra verification data
        // from the server comes before returning to Home.
        if (isCreatingSocialAccount) {
            pushFragment(new RegisterGenderFragment(true));
        } else if (changeBirthDateResponse.isDataNeeded()) {
            pushFragment(new NeededDataProcessorFragment(changeBirthDateResponse.getData().getVerification()));
        } else {
            popUntilFragment(HomeFragment.class);
        }
    }

    //=============================================================================================
    private void onBirthDateClick(View view) {
        // The picker opens on today's date, but setMaxDate below limits the choices to dates at
        // least three years back.
        Calendar calendar = Calendar.getInstance(Locale.US);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), DatePickerDialog.THEME_HOLO_LIGHT,
                this::onDateSet, year, month, day);
        datePickerDialog.setTitle(R.string.select_birth_date);
        datePickerDialog.getDatePicker().setMaxDate(getMillisecondsOfTenYearsAgo());
        datePickerDialog.show();
    }

    //=============================================================================================
    private long getMillisecondsOfTenYearsAgo() {
        Calendar calendar = Calendar.getInstance();
        // Subtracts three years from the current time, and the picker uses the result as its
        // latest selectable date.
        calendar.add(Calendar.YEAR, -3);
        return calendar.getTimeInMillis();
    }

    //=============================================================================================
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The picker's month is zero-based, as Calendar expects, so it is passed through
        // unchanged; month index 0 is formatted as 01. Locale.US keeps the formatted digits
        // consistent for the server.
        Calendar calendar = new GregorianCalendar(Locale.US);
        calendar.set(year, month, day);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        binding.tvBirthDate.setText(dateFormat.format(calendar.getTime()));
    }

    //=============================================================================================
    private void showConfirmDialog(int title, ConfirmBottomDialog.ConfirmDialogHandler confirmDialogHandler) {
        // The dialog is created once and reused, and its title and handler are replaced on every
        // show.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmBottomDialog(getContext());
        }

        confirmDialog.setTitle(getContext().getString(title));
        confirmDialog.setClickHandler(confirmDialogHandler);
        confirmDialog.show();
    }

}
