/*
 * One fragment class serves three steps, chosen by the VisibleView passed at construction:
 * entering a 14-digit national ID, entering a 6-digit code sent to a mobile number, and typing a
 * new 6-digit PIN twice. init shows only that step's container, registers that step's single
 * presenter callback, and adds text watchers that enable buttons at exact lengths and submit some
 * steps automatically. Each step's response starts the next: adding the ID pushes a new instance
 * in VERIFY_NATIONAL_ID mode with the returned mobile number. A successful verification replaces
 * that instance with a SET_PIN_CODE instance holding the returned secret key, whose PIN request
 * sends shop id, secret key and PIN.
 */
package com.solsatia.krafttopia.ui.fragments.set_pin_code;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.classes.utils.ValidatorUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentSetPinCodeBinding;
import com.solsatia.krafttopia.domain.models.responses.AddNationalIdResponse;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.NationalIdVerificationResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;

import java.util.HashMap;

public class SetPinCodeFragment extends BaseFragment {

    /**
     * Created once per fragment instance; the callback it calls back into is registered in
     * initObserves and the presenter is cleared in onDestroyView.
     */
    private final SetPinCodePresenter presenter = new SetPinCodePresenter();
    private FragmentSetPinCodeBinding binding;
    /**
     * Set only by the single-argument String constructor and sent as secret_key in onConfirmCLick;
     * it stays null in instances built by the other constructors.
     */
    private String secretKey;
    private ValidatorUtil validatorUtil;
    /**
     * Fixed for the instance's life and checked throughout to decide which container, watchers,
     * callback and validation rules apply.
     */
    private final VisibleView visibleView;
    /**
     * Set only by the two-argument constructor and shown in tvPhoneNumber in VERIFY_NATIONAL_ID
     * mode.
     */
    private String mobile;

    public SetPinCodeFragment(VisibleView visibleView) {
        this.visibleView=visibleView;
    }
    public SetPinCodeFragment(VisibleView visibleView,String mobile) {
        this.mobile=mobile;
        this.visibleView=visibleView;
    }
    /**
     * Always selects SET_PIN_CODE mode, so the secret key from verification reaches the PIN step.
     */
    public SetPinCodeFragment(String secretKey) {
        this.secretKey = secretKey;
        this.visibleView=VisibleView.SET_PIN_CODE;
    }


    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept when the view is recreated, so init, with its listeners and
        // presenter callback, runs only on the first creation.
        if (binding == null) {
            binding = FragmentSetPinCodeBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    /**
     * Exactly one presenter callback is registered, the one matching the mode; the presenter's
     * other callback fields stay unset.
     */
    private void initObserves() {
        if(visibleView==VisibleView.NATIONAL_ID)
            presenter.setAddNationalIdResponseMutableLiveData(this::onAddNationalIdResponse);
        if(visibleView==VisibleView.VERIFY_NATIONAL_ID)
            presenter.setNationalIdVerificationResponseMutableLiveData(this::onNationalIdVerificationResponse);
        if(visibleView==VisibleView.SET_PIN_CODE)
            presenter.setSetPinCodeResponseMutableLiveData(this::onSetPinCodeResponse);
    }


    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        initObserves();
        onProfileImageChange();
        binding.tvName.setText(PreferencesHelper.getOwnerName());
        binding.tvUserId.setText(requireActivity().getString(R.string.id_prefix, PreferencesHelper.getOwnerId()));
        if(visibleView==VisibleView.NATIONAL_ID){
            binding.llNationalIdContainer.setVisibility(View.VISIBLE);

        }
        if(visibleView==VisibleView.VERIFY_NATIONAL_ID) {

            // When RECEIVE_SMS is denied, a dialog pointing to settings is shown if the system
            // asks for a rationale; otherwise the permission is requested with request code 0. If
            // it is already granted, neither happens.
            if (ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.RECEIVE_SMS)
                    != PackageManager.PERMISSION_GRANTED) {

                if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), android.Manifest.permission.RECEIVE_SMS)) {

                    new AlertDialog.Builder(getActivity())
                            .setTitle(requireActivity().getString(R.string.sms_permission_needed))
                            .setMessage(requireActivity().getString(R.string.sms_permission_message))
                            .setPositiveButton(requireActivity().getString(R.string.open_settings), (dialog, which) -> {
                                // Opens the system details page for this app's package, where the
                                // user can grant the permission by hand.
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            })
                            .setNegativeButton(requireActivity().getString(R.string.cancel), null)
                            .create()
                            .show();

                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.RECEIVE_SMS}, 0);
                }
            }
            binding.llVerifyNationalIdContainer.setVisibility(View.VISIBLE);
            binding.tvPhoneNumber.setText(mobile);
        }
        if(visibleView==VisibleView.SET_PIN_CODE) {
            binding.llSetPinContainer.setVisibility(View.VISIBLE);
        }

        // Created before setOnClickListeners, so any click that reaches isValid finds it ready.
        validatorUtil = new ValidatorUtil();

        setOnClickListeners();
        if(visibleView==VisibleView.NATIONAL_ID) {



            binding.etNationalId.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {


                    // Length must be exactly 14: at 13 or 15 characters the button is gray and
                    // disabled.
                    binding.btnNationalIdNext.setBackgroundTintList(ColorStateList.valueOf(getColor(isAcceptableLength(s,14) ? R.color.custom_red_2 : R.color.gray)));
                    binding.btnNationalIdNext.setEnabled(isAcceptableLength(s,14));


                }
            });

        }

        if(visibleView==VisibleView.VERIFY_NATIONAL_ID) {

            // This watcher both toggles the button and, once six characters are typed, submits
            // without a tap.
            binding.pinView.setAnimationEnable(true);
            binding.etVerificationCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {


                    binding.btnVerifyNationalIdNext.setBackgroundTintList(ColorStateList.valueOf(getColor(isAcceptableLength(s,6) ? R.color.custom_red_2 : R.color.gray)));
                    binding.btnVerifyNationalIdNext.setEnabled(isAcceptableLength(s,6));

                    // submit automatically once the full code has been entered
                    if(isAcceptableLength(s,6)){

                        // onNextClick ignores its view argument, so null is passed for the
                        // automatic submit.
                        onNextClick(null);
                    }


                }
            });

        }
        if(visibleView==VisibleView.SET_PIN_CODE) {


            binding.pinPassword.setAnimationEnable(true);
            binding.pinConfirmPassword.setAnimationEnable(true);
            binding.pinPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Shown whenever both texts are equal, which includes both being empty.
                    binding.tvPasswordsMatching.setVisibility(isPinCodesMatch() ? View.VISIBLE : View.GONE);


                    // When both pins are full but differ, both are cleared; clearing fires the
                    // watchers again with length 0, so this branch does not repeat.
                    if(isAcceptableLength(binding.pinPassword.getText(),6)&&isAcceptableLength(binding.pinConfirmPassword.getText(),6) ){
                        if(!isPinCodesMatch()) {
                            showMessage(R.string.passwords_not_matching);
                            binding.pinPassword.setText("");
                            binding.pinConfirmPassword.setText("");
                        }
                    }

                    // Any length other than 6 on the first pin resets both pin views to the gray
                    // stroke.
                    if(!isAcceptableLength(s,6)){
                        binding.pinPassword.setItemBackground(getDrawable(R.drawable.rounded_corner_gray_stroke));
                        binding.pinConfirmPassword.setItemBackground(getDrawable(R.drawable.rounded_corner_gray_stroke));
                    }
                }
            });

            binding.pinConfirmPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // The tint turns red at 6 characters even when the pins differ. Enabling also
                    // requires both pins to be full and equal.
                    binding.btnConfirm.setBackgroundTintList(ColorStateList.valueOf(getColor(isAcceptableLength(s,6) ? R.color.red : R.color.gray)));
                    binding.btnConfirm.setEnabled(isAcceptableLength(s,6)&&isAcceptableLength(binding.pinPassword.getText(),6)&&isPinCodesMatch());

                    // Both pin views go back to gray on every change; the primary stroke is
                    // reapplied below only when the confirm pin is full but the pair is not a full
                    // match.
                    binding.pinPassword.setItemBackground(getDrawable(R.drawable.rounded_corner_gray_stroke));
                    binding.pinConfirmPassword.setItemBackground(getDrawable(R.drawable.rounded_corner_gray_stroke));

                    if(isAcceptableLength(s,6)){
                        if(isAcceptableLength(binding.pinPassword.getText(),6)&&isPinCodesMatch()){
                            // Submits as soon as both pins are full and equal, the same call the
                            // confirm button makes.
                            onConfirmCLick(null);
                        }else{
                            // Example: pin "123456", confirm "123457" gets the primary stroke
                            // here, then the block below shows the mismatch message and clears
                            // both.
                            binding.pinPassword.setItemBackground(getDrawable(R.drawable.rounded_corner_primary_color_stroke));
                            binding.pinConfirmPassword.setItemBackground(getDrawable(R.drawable.rounded_corner_primary_color_stroke));

                        }
                    }


                    if(isAcceptableLength(binding.pinPassword.getText(),6)&&isAcceptableLength(binding.pinConfirmPassword.getText(),6) ){
                        if(!isPinCodesMatch()) {
                            showMessage(R.string.passwords_not_matching);
                            binding.pinPassword.setText("");
                            binding.pinConfirmPassword.setText("");
                        }
                    }
                }
            });

        }

    }

    /**
     * Tests exact length, not a minimum; callers pass 14 for the national ID and 6 for codes and
     * pins.
     */
    private boolean isAcceptableLength(Editable s, int x) {
        return s.length()==x;
    }

    /**
     * Compares the current texts of both pin views; two empty pins count as matching.
     */
    private boolean isPinCodesMatch() {
        return binding.pinPassword.getText().toString().equals(binding.pinConfirmPassword.getText().toString());
    }

    /**
     * Applies the current mode's rules; in NATIONAL_ID mode the && short-circuits, so only the
     * first failing check shows its message. Unknown modes return false.
     */
    private boolean isValid() {
        boolean valid;
        if(visibleView==VisibleView.NATIONAL_ID) {
            valid =
                    validatorUtil.isNotEmpty(binding.etNationalId, R.string.please_enter_your_national_id) &&
                            validatorUtil.isEqualTo(binding.etNationalId, 14, R.string.nationalId_should_be_14_digit);
        }
        else if(visibleView==VisibleView.VERIFY_NATIONAL_ID) {
            // Only emptiness is checked here; the six-character rule lives in the watcher and
            // button state.
            valid =
                    validatorUtil.isNotEmpty(binding.etVerificationCode, R.string.please_enter_your_verification_code);
        }
         else if(visibleView==VisibleView.SET_PIN_CODE){

                 if(
                         isAcceptableLength(binding.pinPassword.getText(),6) &&
                         isAcceptableLength(binding.pinConfirmPassword.getText(),6) &&
                         isPinCodesMatch()){
                     return true;
                 }else{

                     // The mismatch message appears only when both pins are full; shorter input
                     // fails silently.
                     if(isAcceptableLength(binding.pinPassword.getText(),6)&&isAcceptableLength(binding.pinConfirmPassword.getText(),6) && !isPinCodesMatch())
                         showMessage(R.string.passwords_not_matching);
                     return false;
                 }

        }else
             return false;

        return valid;
    }

    /**
     * The view argument is unused, which lets the confirm watcher call this with null; the PIN is
     * read from the first pin view.
     */
    public void onConfirmCLick(View view) {

        HashMap<String, String> body = new HashMap<>();

        body.put("shop_id", PreferencesHelper.getShopId());
        body.put("secret_key", secretKey);
        body.put("new_pin", binding.pinPassword.getText().toString());
        presenter.requestSetPinCode(body);
    }

    private void setOnClickListeners() {
        binding.btnConfirm.setOnClickListener(this::onConfirmCLick);
        binding.btnNationalIdNext.setOnClickListener(this::onNextClick);
        binding.btnVerifyNationalIdNext.setOnClickListener(this::onNextClick);

    }

    public  enum VisibleView{
        NATIONAL_ID,VERIFY_NATIONAL_ID,SET_PIN_CODE
    }
    /**
     * Pushes a new instance in VERIFY_NATIONAL_ID mode carrying the mobile number the server says
     * it sent the code to.
     */
    public void onAddNationalIdResponse(AddNationalIdResponse response) {
        pushFragment(new SetPinCodeFragment(VisibleView.VERIFY_NATIONAL_ID,response.getData().getSending_to_mobile()));
    }
    /**
     * On success this instance is replaced by a SET_PIN_CODE instance carrying the secret key. On
     * failure the code is cleared, which drops its length below 6 so the watcher does not
     * resubmit.
     */
    public void onNationalIdVerificationResponse(NationalIdVerificationResponse response) {
        if (NetworkUtil.isSuccess(response)) {
            pushFragmentReplacement(new SetPinCodeFragment(response.getData().getSecret_key()));
        } else {

            NetworkUtil.handleError(response);
            binding.etVerificationCode.setText("");
        }
    }

    /**
     * The view argument is unused; the national ID is read first but sent only when isValid
     * passes.
     */
    private void onNextClick(View view) {
        if(visibleView==VisibleView.NATIONAL_ID) {
            String nationalId = binding.etNationalId.getText().toString();

            if(!isValid())
                return;

            HashMap<String, String> body = new HashMap<>();
            body.put("shop_id", PreferencesHelper.getShopId());
            body.put("national_id", nationalId);
            presenter.requestAddNationalId(body);
        }
        if(visibleView==VisibleView.VERIFY_NATIONAL_ID) {


            // An empty code gets the primary-color stroke as the error highlight and no request is
            // sent.
            if(!isValid()){
                binding.etVerificationCode.setBackground(getDrawable(R.drawable.rounded_corner_primary_color_stroke));
                return;}

            HashMap<String, String> body = new HashMap<>();
            body.put("shop_id", PreferencesHelper.getShopId());
            body.put("code", binding.etVerificationCode.getText().toString());
            presenter.requestNationalIdVerification(body);
        }
    }

    /**
     * On success the server's details text is shown and popFragment is called twice. On failure
     * both pins are cleared so they must be typed again.
     */
    public void onSetPinCodeResponse(BaseResponse response) {
        if (NetworkUtil.isSuccess(response)) {
            showMessage(response.getDetails());
            popFragment();
            popFragment();
        } else {
            NetworkUtil.handleError(response);
            binding.pinPassword.setText("");
            binding.pinConfirmPassword.setText("");
        }
    }



    @Override
    public void onProfileImageChange() {
        // The placeholder is the shop icon for shops; otherwise it depends on the male flag.
        ImagesUtil.loadNetworkImage(PreferencesHelper.getOwnerImage(), PreferencesHelper.isShop() ? R.drawable.ic_shop_holder : PreferencesHelper.isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder, binding.image);
    }
}
