/*
 * Runs a three-step PIN reset inside one fragment class: enter the national ID, enter the SMS
 * code, then set a new PIN twice. Each step is a separate instance whose VisibleView, fixed at
 * construction, decides which container is shown, which presenter callback is registered and which
 * watchers are attached. A national-ID response pushes a VERIFY_NATIONAL_ID instance carrying the
 * mobile number. A successful verification replaces that screen with a SET_PIN_CODE instance
 * carrying the secret key. A successful PIN change pops the flow.
 */
package com.solsatia.krafttopia.ui.fragments.forget_pin_code;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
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
import com.solsatia.krafttopia.databinding.FragmentForgetPinCodeBinding;
import com.solsatia.krafttopia.domain.models.responses.AddNationalIdResponse;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.NationalIdVerificationResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;

import java.util.HashMap;

public class ForgetPinCodeFragment extends BaseFragment {
    /**
     * Decides every branch in initObserves, init, isValid and onNextClick, so one instance only
     * ever behaves as one step.
     */
    private final VisibleView visibleView;
    private final ForgetPinCodePresenter presenter = new ForgetPinCodePresenter();
    private FragmentForgetPinCodeBinding binding;
    /**
     * Set only by the two-argument constructor and shown in tvPhoneNumber during the verification
     * step; it stays null in the other steps.
     */
    private String mobile;
    /**
     * Comes from the verification response and is sent as secret_key when the new PIN is
     * submitted; it is set only for the SET_PIN_CODE step.
     */
    private String secretKey;
    private ValidatorUtil validatorUtil;

    public ForgetPinCodeFragment(VisibleView visibleView) {
        this.visibleView = visibleView;
    }

    public ForgetPinCodeFragment(VisibleView visibleView, String mobile) {
        this.mobile = mobile;
        this.visibleView = visibleView;
    }

    /**
     * Always builds the final step, because a secret key only exists once the SMS code has been
     * verified.
     */
    public ForgetPinCodeFragment(String secretKey) {
        this.secretKey = secretKey;
        this.visibleView = VisibleView.SET_PIN_CODE;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The binding is kept when the view is created again, for example on return from a pushed
        // step, so init, its watchers and its listeners run only once per instance and typed text
        // survives.
        if (binding == null) {
            binding = FragmentForgetPinCodeBinding.inflate(inflater, viewGroup, false);
            init();
        }
        return binding.getRoot();
    }

    /**
     * Registers only the current step's callback, so the other presenter callbacks stay null; this
     * instance may only trigger the request that belongs to its own step.
     */
    private void initObserves() {
        if (visibleView == VisibleView.NATIONAL_ID)
            presenter.setForgetNationalIdResponseMutableLiveData(this::onForgetNationalIdResponse);
        if (visibleView == VisibleView.VERIFY_NATIONAL_ID)
            presenter.setForgetNationalIdVerificationResponseMutableLiveData(this::onForgetNationalIdVerificationResponse);
        if (visibleView == VisibleView.SET_PIN_CODE)
            presenter.setForgetPinCodeResponseMutableLiveData(this::onForgetPinCodeResponse);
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
        // The id_prefix string resource is formatted with the stored owner ID.
        binding.tvUserId.setText(requireActivity().getString(R.string.id_prefix, PreferencesHelper.getOwnerId()));
        if (visibleView == VisibleView.NATIONAL_ID) {
            binding.llNationalIdContainer.setVisibility(View.VISIBLE);
        }
        if (visibleView == VisibleView.VERIFY_NATIONAL_ID) {
            // The verification step needs RECEIVE_SMS. If the system says a rationale should be
            // shown, a dialog offers the app settings page; otherwise the permission is requested
            // directly with request code 0.
            if (ContextCompat.checkSelfPermission(requireActivity(),
                    Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.RECEIVE_SMS)) {
                    AlertDialog dialog = new AlertDialog.Builder(getActivity())
                            .setTitle(requireActivity().getString(R.string.sms_permission_needed))
                            .setMessage(requireActivity().getString(R.string.sms_permission_message))
                            .setPositiveButton(requireActivity().getString(R.string.open_settings), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // A package URI with this app's package name makes the
                                    // settings screen open this app's details page.
                                    Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            }).setNegativeButton(requireActivity().getString(R.string.cancel), null).create();

                    dialog.show();
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECEIVE_SMS},
                            0);
                }
            }
            binding.llVerifyNationalIdContainer.setVisibility(View.VISIBLE);
            binding.tvPhoneNumber.setText(mobile);
        }
        if (visibleView == VisibleView.SET_PIN_CODE) {
            binding.llSetPinContainer.setVisibility(View.VISIBLE);
        }
        validatorUtil = new ValidatorUtil();
        setOnClickListeners();
        if (visibleView == VisibleView.NATIONAL_ID) {
            binding.etNationalId.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The button is red and enabled only at exactly 14 characters, so 13 or 15
                    // characters both leave it gray and disabled.
                    binding.btnNationalIdNext.setBackgroundTintList(ColorStateList.valueOf
                            (getColor(isAcceptableLength(editable, 14) ? R.color.red : R.color.gray)));
                    binding.btnNationalIdNext.setEnabled(isAcceptableLength(editable, 14));
                }
            });
        }
        if (visibleView == VisibleView.VERIFY_NATIONAL_ID) {
            binding.etVerificationCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    binding.btnVerifyNationalIdNext.setBackgroundTintList(ColorStateList.valueOf
                            (getColor(isAcceptableLength(editable, 6) ?
                                    R.color.red :
                                    R.color.gray)));
                    binding.btnVerifyNationalIdNext.setEnabled(isAcceptableLength(editable, 6));
                    // Reaching six characters submits the code right away; onNextClick ignores its
                    // View argument, so null is passed.
                    if (isAcceptableLength(editable, 6))
                        onNextClick(null);
                }
            });
        }
        if (visibleView == VisibleView.SET_PIN_CODE) {
            binding.pvPin.setAnimationEnable(true);
            binding.pvConfirmPin.setAnimationEnable(true);

            binding.pvPin.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Once both PIN fields hold six characters and differ, a message is shown and
                    // both fields are cleared. Clearing fires these watchers again with empty
                    // text, which resets the strokes.
                    if (isAcceptableLength(binding.pvPin.getText(), 6)) {
                        if (isAcceptableLength(binding.pvConfirmPin.getText(), 6)) {
                            if (!isPinCodesMatch()) {
                                showMessage(R.string.passwords_not_matching);
                                binding.pvPin.setText("");
                                binding.pvConfirmPin.setText("");
                            }
                        }
                    }
                    // Any PIN shorter than six characters puts both fields back to the gray
                    // stroke, which clears an earlier error highlight.
                    if (!isAcceptableLength(editable, 6)) {
                        binding.pvPin.setItemBackground(getDrawable(R.drawable.rounded_corner_gray_stroke));
                        binding.pvConfirmPin.setItemBackground(getDrawable(R.drawable.rounded_corner_gray_stroke));
                    }
                }
            });

            binding.pvConfirmPin.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    binding.btnConfirm.setBackgroundTintList(ColorStateList.valueOf
                            (getColor(isAcceptableLength(editable, 6) ? R.color.red : R.color.gray)));
                    // The button needs both a full confirmation and a passing isValid, so a full
                    // but non-matching confirmation stays disabled even though its tint turns red.
                    binding.btnConfirm.setEnabled(isAcceptableLength(editable, 6) && isValid());

                    binding.pvPin.setItemBackground(getDrawable(R.drawable.rounded_corner_gray_stroke));
                    binding.pvConfirmPin.setItemBackground(getDrawable(R.drawable.rounded_corner_gray_stroke));
                    // A full, matching confirmation submits on its own. Example: PIN 123456 and
                    // confirmation 123457 fail isValid, so both fields get the primary stroke; the
                    // mismatch check below then shows the message and clears both fields, and the
                    // pvPin watcher turns the strokes gray again.
                    if (isAcceptableLength(editable, 6)) {
                        if (isValid()) {
                            onConfirmCLick(null);
                        } else {
                            binding.pvPin.setItemBackground(getDrawable(R.drawable.rounded_corner_primary_color_stroke));
                            binding.pvConfirmPin.setItemBackground(getDrawable(R.drawable.rounded_corner_primary_color_stroke));
                        }
                    }
                    if (isAcceptableLength(binding.pvPin.getText(), 6)) {
                        if (isAcceptableLength(binding.pvConfirmPin.getText(), 6)) {
                            if (!isPinCodesMatch()) {
                                showMessage(R.string.passwords_not_matching);
                                binding.pvPin.setText("");
                                binding.pvConfirmPin.setText("");
                            }
                        }
                    }
                }
            });

        }
    }

    /**
     * Checks for an exact length, not a minimum, so a five-character code returns false just as a
     * seven-character one does.
     */
    private boolean isAcceptableLength(Editable editable, int length) {
        return editable.length() == length;
    }

    private boolean isPinCodesMatch() {
        return binding.pvPin.getText().toString().equals(binding.pvConfirmPin.getText().toString());
    }

    /**
     * Uses the checks for the current step: a non-empty 14-digit national ID, a non-empty
     * verification code, or two non-empty PINs that match.
     */
    private boolean isValid() {
        if (visibleView == VisibleView.NATIONAL_ID)
            return validatorUtil.isNotEmpty(binding.etNationalId, R.string.please_enter_your_national_id)
                    && validatorUtil.isEqualTo(binding.etNationalId, 14, R.string.nationalId_should_be_14_digit);
        else if (visibleView == VisibleView.VERIFY_NATIONAL_ID)
            return validatorUtil.isNotEmpty(binding.etVerificationCode, R.string.please_enter_your_verification_code);
        else if (visibleView == VisibleView.SET_PIN_CODE)
            return validatorUtil.isNotEmpty(binding.pvPin, R.string.please_enter_your_pin_code)
                    && validatorUtil.isNotEmpty(binding.pvConfirmPin, R.string.please_enter_your_pin_code_confirmation)
                    && validatorUtil.isMatch(binding.pvPin, binding.pvConfirmPin, R.string.error_passwords_match);
        return true;
    }

    /**
     * Public, and its View argument is unused, so the confirmation watcher can call it with null.
     * An invalid state only highlights both PIN fields. Otherwise shop_id, secret_key and new_pin
     * are sent.
     */
    public void onConfirmCLick(View view) {
        if (!isValid()) {
            binding.pvPin.setItemBackground(getDrawable(R.drawable.rounded_corner_primary_color_stroke));
            binding.pvConfirmPin.setItemBackground(getDrawable(R.drawable.rounded_corner_primary_color_stroke));
            return;
        }
        HashMap<String, String> loginRequest = new HashMap<>();
        loginRequest.put("shop_id", PreferencesHelper.getShopId());
        loginRequest.put("secret_key", secretKey);
        loginRequest.put("new_pin", binding.pvPin.getText().toString());
        presenter.requestForgetPinCode(loginRequest);
    }

    private void setOnClickListeners() {
        binding.btnConfirm.setOnClickListener(this::onConfirmCLick);
        binding.btnNationalIdNext.setOnClickListener(this::onNextClick);
        binding.btnVerifyNationalIdNext.setOnClickListener(this::onNextClick);
    }

    /**
     * The presenter only forwards responses that pass NetworkUtil.check, so getData is read here
     * without a success test; the number the server reports sending to goes to the next step.
     */
    public void onForgetNationalIdResponse(AddNationalIdResponse response) {
        pushFragment(new ForgetPinCodeFragment(VisibleView.VERIFY_NATIONAL_ID
                , response.getData().getSending_to_mobile()));
    }

    /**
     * On success, the verification screen is replaced by the PIN step so Back skips the used code
     * screen. On failure, the field is cleared, which leaves it at length zero, so no auto-submit
     * fires until the user retypes six characters.
     */
    public void onForgetNationalIdVerificationResponse(NationalIdVerificationResponse response) {
        if (NetworkUtil.isSuccess(response)) {
            pushFragmentReplacement(new ForgetPinCodeFragment(response.getData().getSecret_key()));
        } else {
            NetworkUtil.handleError(response);
            binding.etVerificationCode.setText("");
        }
    }

    /**
     * The two branches are exclusive because visibleView has one value. For the national ID, the
     * text is read before validation but sent only when isValid passes.
     */
    private void onNextClick(View view) {
        String nationalId;
        if (visibleView == VisibleView.NATIONAL_ID) {
            nationalId = binding.etNationalId.getText().toString();
            if (!isValid())
                return;
            HashMap<String, String> registerRequest = new HashMap<>();
            registerRequest.put("shop_id", PreferencesHelper.getShopId());
            registerRequest.put("national_id", nationalId);
            presenter.requestForgetNationalId(registerRequest);
        }
        if (visibleView == VisibleView.VERIFY_NATIONAL_ID) {
            if (!isValid()) {
                // An invalid code highlights the field and sends nothing.
                binding.etVerificationCode.setBackground(getDrawable(R.drawable.rounded_corner_primary_color_stroke));
                return;
            }
            HashMap<String, String> registerRequest = new HashMap<>();
            registerRequest.put("shop_id", PreferencesHelper.getShopId());
            registerRequest.put("code", binding.etVerificationCode.getText().toString());
            presenter.requestForgetNationalIdVerification(registerRequest);
        }
    }

    public void onForgetPinCodeResponse(BaseResponse response) {
        if (NetworkUtil.isSuccess(response)) {
            showMessage(response.getDetails());
            // Pops the flow's two screens (the first step and the one that replaced the code step).
            // The count is tied to how the steps were pushed, so changing pushFragment or
            // pushFragmentReplacement means revising it.
            popFragment();
            popFragment();
        } else {
            // On failure, both PIN fields are cleared; the watchers then reset the strokes and
            // disable the confirm button.
            NetworkUtil.handleError(response);
            binding.pvPin.setText("");
            binding.pvConfirmPin.setText("");
        }
    }

    @Override
    public void onProfileImageChange() {
        // The placeholder image is the shop icon for shops; otherwise the male or female user icon
        // is chosen from the stored gender.
        ImagesUtil.loadNetworkImage(PreferencesHelper.getOwnerImage(),
                PreferencesHelper.isShop() ? R.drawable.ic_shop_holder :
                        PreferencesHelper.isMale() ? R.drawable.ic_male_user_holder
                                : R.drawable.ic_female_user_holder, binding.image);
    }

    /**
     * The three steps in the order the flow moves through them; each instance shows exactly one.
     */
    public enum VisibleView {
        NATIONAL_ID,
        VERIFY_NATIONAL_ID,
        SET_PIN_CODE
    }
}
