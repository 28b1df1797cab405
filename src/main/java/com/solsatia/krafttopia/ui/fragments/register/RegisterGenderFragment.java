/*
 * Collects a gender choice as an integer code (0, 1 or 2) from a radio group. It then either hands
 * the code on to the registration wizard or sends it to the server as a profile change. The
 * constructor used picks the path: the request constructor marks a new-account step, the boolean
 * constructor marks a social sign-up, and the no-argument constructor is a plain change. init
 * wires the presenter callbacks and click listeners and prefills the radio buttons from the
 * request. The shared genderTypeId field carries the selection from the checked-change listener to
 * the next button and on to the server response handler.
 */
package com.solsatia.krafttopia.ui.fragments.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentRegisterGenderBinding;
import com.solsatia.krafttopia.domain.models.requests.RegisterRequest;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.ConfirmBottomDialog;
import com.solsatia.krafttopia.ui.fragments.guest_menu.GuestMenuFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RegisterGenderFragment extends BaseFragment {
    private final RegisterPresenter presenter = new RegisterPresenter();
    private boolean isCreatingSocialAccount;
    private FragmentRegisterGenderBinding binding;
    private ConfirmBottomDialog confirmDialog;
    private boolean isCreatingNewAccount;
    RegisterRequest request;
    /**
     * -1 means nothing is chosen yet, and the next button refuses to continue while it stays -1.
     */
    private int genderTypeId = -1;

    public RegisterGenderFragment(RegisterRequest request) {
        this.request = request;
        isCreatingNewAccount = true;
    }

    public RegisterGenderFragment(boolean isCreatingSocialAccount) {
        this.isCreatingSocialAccount = isCreatingSocialAccount;

    }

    public RegisterGenderFragment() {
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept when the view is recreated, so init and its listeners run only for
        // the first inflate.
        if (binding == null) {
            binding = FragmentRegisterGenderBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setChangeGenderResponseMutableLiveData(this::onChangeGenderResponse);
        presenter.setCancelAccountCreateResponseMutableLiveData(this::onCancelAccountCreateResponse);
    }

    /**
     * Reads the stored user id for the delete request before the preferences are cleared. It then
     * resets the back stack to home with the guest menu on top.
     */
    private void onCancelAccountCreateResponse(BaseResponse baseResponse) {
        presenter.requestDeleteAccount(PreferencesHelper.getUserId());
        clearPreferencesHelper();
        List<BaseFragment> list = new ArrayList<>();
        list.add(new HomeFragment());
        list.add(new GuestMenuFragment());
        pushFragmentsUntil(list);


    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        initObserves();
        setOnClickListeners();
        // The delete button and the action bar are switched together. A new email sign-up (true,
        // false) hides delete and shows the bar. A social or change flow shows delete and hides
        // the bar.
        binding.btnDeleteAccount.setVisibility(isCreatingNewAccount && !isCreatingSocialAccount ? View.GONE : View.VISIBLE);
        binding.actionBar.setVisibility(isCreatingNewAccount && !isCreatingSocialAccount ? View.VISIBLE : View.INVISIBLE);
        // Prefills the buttons when this step is shown again with a stored gender. A code outside
        // 0 to 2 is kept in genderTypeId but checks no button.
        if (request != null && request.getGender() != null && !request.getGender().isEmpty()) {
            genderTypeId = Integer.parseInt(request.getGender());

            if (genderTypeId == 0) {
                binding.rbMale.setChecked(true);
            } else if (genderTypeId == 1) {
                binding.rbFemale.setChecked(true);
            } else if (genderTypeId == 2) {
                binding.rbOther.setChecked(true);
            }
        }
    }

    @Override
    public void onBackPressed(View view) {
        // Back is allowed only in the plain new-account flow; the social and change flows swallow
        // the press.
        if (isCreatingNewAccount && !isCreatingSocialAccount) {
            super.onBackPressed(view);
        }
    }

    private void setOnClickListeners() {
        binding.ivLogo.setOnClickListener(view -> openLink("https://erp.vendor.example/"));

        binding.btn5thNext.setOnClickListener(view -> {
            if (genderTypeId == -1) {
                showMessage(R.string.select_gender);
                return;
            }
            closeKeyboard();
            // For a new account, the code is only written into the shared request as a string
            // before moving to the password step. Otherwise it goes to the server at once.
            if(isCreatingNewAccount){
                request.setGender(String.valueOf(genderTypeId));
                pushFragment(new RegisterPasswordFragment(request));
            }
            else{
                requestChangeGender();
            }
        });

        binding.genderGroup.setOnCheckedChangeListener(this::onGenderCheckedChanged);

        // Deletion first goes through the confirm dialog. Its handler sends the cancel request,
        // and the answer arrives in onCancelAccountCreateResponse.
        binding.btnDeleteAccount.setOnClickListener(view -> showConfirmDialog(R.string.are_you_sure_you_want_to_delete_your_account, presenter::requestCancelAccountCreate));
    }

    public void requestChangeGender() {
        HashMap<String, String> map = new HashMap<>();
        map.put("gender", String.valueOf(genderTypeId));
        presenter.requestChangeGender(map);
    }

    public void onChangeGenderResponse(BaseResponse dataResponse) {
        // A success and a needs-data answer both count as accepted, and the code is saved locally.
        // A social sign-up then resets the stack to home plus the profile image step, while a
        // plain change returns to home.
        if (NetworkUtil.isSuccess(dataResponse) || NetworkUtil.isNeedData(dataResponse)) {
            PreferencesHelper.putUserGender(genderTypeId);
            if (isCreatingSocialAccount) {
                List<BaseFragment> list = new ArrayList<>();
                list.add(new HomeFragment());
                list.add(new RegisterProfileImageFragment());
                pushFragmentsUntil(list);
            } else {
                popUntilFragment(HomeFragment.class);
            }
        } else {
            NetworkUtil.handleError(dataResponse);
        }
    }

    private void onGenderCheckedChanged(RadioGroup radioGroup, int id) {
        if (id == R.id.rb_male) {
            genderTypeId = 0;
        } else if (id == R.id.rb_female) {
            genderTypeId = 1;
        } else if (id == R.id.rb_other) {
            genderTypeId = 2;
        }
    }

    /**
     * One dialog is reused per fragment, and its title and handler are replaced on each call.
     */
    private void showConfirmDialog(int title, ConfirmBottomDialog.ConfirmDialogHandler clickHandler) {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmBottomDialog(getContext());
        }
        confirmDialog.setTitle(getContext().getString(title));
        confirmDialog.setClickHandler(clickHandler);
        confirmDialog.show();
    }
}
