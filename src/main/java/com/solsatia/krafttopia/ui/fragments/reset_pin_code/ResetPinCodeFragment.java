/*
 * Runs a three-step PIN reset, where each instance of this fragment shows only the step chosen by
 * its VisibleView. In the NATIONAL_ID step, the national ID and shop id are sent, and the reply
 * pushes a new VERIFY_NATIONAL_ID instance holding the mobile number the code went to. In that
 * step, the typed code is sent, and on success the fragment is replaced by a SET_PIN_CODE instance
 * holding the returned secret key. In the last step, shop id, secret key and new PIN are sent, and
 * on success the back stack pops to WalletFragment. Each instance registers only the presenter
 * callback for its own step.
 */
package com.solsatia.krafttopia.ui.fragments.reset_pin_code;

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
import com.solsatia.krafttopia.databinding.FragmentResetPinCodeBinding;
import com.solsatia.krafttopia.domain.models.responses.AddNationalIdResponse;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.NationalIdVerificationResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.wallet.WalletFragment;

import java.util.HashMap;

public class ResetPinCodeFragment extends BaseFragment {

	private FragmentResetPinCodeBinding binding;

	private String mobile;
	private String secretKey;

	private ValidatorUtil validatorUtil;
	/**
	 * Fixed for the life of the instance; it picks the visible container, the registered callback,
	 * the text watchers, the validation rules and which request onNextClick sends.
	 */
	private final VisibleView visibleView;

	private final ResetPinCodePresenter presenter;

	/**
	 * Leaves mobile and secretKey null.
	 */
	public ResetPinCodeFragment(VisibleView visibleView) {
		this.presenter = new ResetPinCodePresenter();
		this.visibleView = visibleView;
	}

	/**
	 * Used for the VERIFY_NATIONAL_ID step, where mobile is shown in tvPhoneNumber.
	 */
	public ResetPinCodeFragment(VisibleView visibleView, String mobile) {
		this.presenter = new ResetPinCodePresenter();
		this.mobile = mobile;
		this.visibleView = visibleView;
	}

	/**
	 * Always the SET_PIN_CODE step; secretKey is sent as secret_key, and only this constructor
	 * sets it.
	 */
	public ResetPinCodeFragment(String secretKey) {
		this.presenter = new ResetPinCodePresenter();
		this.secretKey = secretKey;
		this.visibleView = VisibleView.SET_PIN_CODE;
	}

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The binding is cached, so init runs only on the first view creation; a recreated view
		// reuses the same views without adding watchers, listeners or callbacks a second time.
		if (binding == null) {
			binding = FragmentResetPinCodeBinding.inflate(inflater, container, false);

			init();
		}

		return binding.getRoot();
	}

	/**
	 * The three checks are exclusive, so exactly one of the presenter's callback setters is called
	 * per instance and the other two callbacks stay unset.
	 */
	private void initObserves() {
		if (visibleView == VisibleView.NATIONAL_ID)
			presenter.setResetNationalIdResponseMutableLiveData(this::onResetNationalIdResponse);
		if (visibleView == VisibleView.VERIFY_NATIONAL_ID)
			presenter.setResetNationalIdVerificationResponseMutableLiveData(this::onResetNationalIdVerificationResponse);
		if (visibleView == VisibleView.SET_PIN_CODE)
			presenter.setResetPinCodeResponseMutableLiveData(this::onResetPinCodeResponse);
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

		if (visibleView ==  VisibleView.NATIONAL_ID) {
			binding.llNationalIdContainer.setVisibility(View.VISIBLE);
		}

		if (visibleView == VisibleView.VERIFY_NATIONAL_ID) {
			// Asks for RECEIVE_SMS only in the verify step; if a rationale is due, a dialog offers
			// the app's settings page, otherwise the system prompt is requested with request code
			// 0; the verify container is shown whatever the outcome.
			if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
				if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.RECEIVE_SMS)) {
					new AlertDialog.Builder(getActivity()).setTitle(requireActivity().getString(R.string.sms_permission_needed)).setMessage(requireActivity().getString(R.string.sms_permission_message)).setPositiveButton(requireActivity().getString(R.string.open_settings), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Opens this app's details page in system settings, identified by a
							// package URI.
							Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
							Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
							intent.setData(uri);
							startActivity(intent);
						}
					})
							.setNegativeButton(requireActivity().getString(R.string.cancel), null).create().show();

				} else {
					ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECEIVE_SMS}, 0);
				}
			}
			binding.llVerifyNationalIdContainer.setVisibility(View.VISIBLE);
			binding.tvPhoneNumber.setText(mobile);
		}

		if (visibleView == VisibleView.SET_PIN_CODE)
			binding.llSetPinContainer.setVisibility(View.VISIBLE);

		// Must exist before any watcher or click handler calls isValid.
		validatorUtil = new ValidatorUtil();

		setOnClickListeners();

		if (visibleView == VisibleView.NATIONAL_ID)
			binding.etNationalId.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					// Exact length, not a minimum: 14 characters gives a red enabled button, while
					// 13 or 15 gives a gray disabled one.
					binding.btnNationalIdNext.setBackgroundTintList(ColorStateList.valueOf(getColor(isAcceptableLength(s, 14) ? R.color.red : R.color.gray)));
					binding.btnNationalIdNext.setEnabled(isAcceptableLength(s, 14));
				}
			});

		if (visibleView == VisibleView.VERIFY_NATIONAL_ID)
			binding.etVerificationCode.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					binding.btnVerifyNationalIdNext.setBackgroundTintList(ColorStateList.valueOf(getColor(isAcceptableLength(s, 6) ? R.color.red : R.color.gray)));
					binding.btnVerifyNationalIdNext.setEnabled(isAcceptableLength(s, 6));
					// Six characters submit the code at once; onNextClick ignores its view
					// argument, so passing null is allowed.
					if (isAcceptableLength(s, 6))
						onNextClick(null);
				}
			});

		if (visibleView == VisibleView.SET_PIN_CODE) {

			binding.pvPin.setAnimationEnable(true);
			binding.pvConfirmPin.setAnimationEnable(true);

			binding.pvPin.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// Once both PIN views hold six characters, a mismatch shows a message and
					// clears both; each clear re-fires the watchers with empty text.
					if (isAcceptableLength(binding.pvPin.getText(), 6) && isAcceptableLength(binding.pvConfirmPin.getText(), 6)) {
						if (!isPinCodesMatch()) {
							showMessage(R.string.passwords_not_matching);
							binding.pvPin.setText("");
							binding.pvConfirmPin.setText("");
						}
					}

					// Any length other than six, including the empty text after a clear, resets
					// both PIN views to the gray stroke.
					if (!isAcceptableLength(s, 6)) {
						binding.pvPin.setItemBackground(getDrawable(R.drawable.rounded_corner_gray_stroke));
						binding.pvConfirmPin.setItemBackground(getDrawable(R.drawable.rounded_corner_gray_stroke));
					}
				}
			});
			binding.pvConfirmPin.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					binding.btnConfirm.setBackgroundTintList(ColorStateList.valueOf(getColor(isAcceptableLength(s, 6) ? R.color.red : R.color.gray)));
					// The tint follows length only, but enabling also needs isValid, so a full but
					// non-matching confirmation leaves a red, disabled button.
					binding.btnConfirm.setEnabled((isAcceptableLength(s, 6) && isValid()));
					binding.pvPin.setItemBackground(getDrawable(R.drawable.rounded_corner_gray_stroke));
					binding.pvConfirmPin.setItemBackground(getDrawable(R.drawable.rounded_corner_gray_stroke));

					// A full confirmation submits by itself when valid; otherwise both views get
					// the primary-colour stroke. Example: 123456 and 123450 fail isMatch, get
					// highlighted, then are cleared by the check below, and the clears turn the
					// strokes gray again.
					if (isAcceptableLength(s, 6)) {
						if (isValid())
							onConfirmCLick(null);
						else {
							binding.pvPin.setItemBackground(getDrawable(R.drawable.rounded_corner_primary_color_stroke));
							binding.pvConfirmPin.setItemBackground(getDrawable(R.drawable.rounded_corner_primary_color_stroke));
						}
					}
					if (isAcceptableLength(binding.pvPin.getText(), 6) && isAcceptableLength(binding.pvConfirmPin.getText(), 6)) {
						if (!isPinCodesMatch()) {
							showMessage(R.string.passwords_not_matching);
							binding.pvPin.setText("");
							binding.pvConfirmPin.setText("");
						}
					}
				}
			});

		}

	}

	/**
	 * True only for exactly x characters; the editable must not be null.
	 */
	private boolean isAcceptableLength(Editable editable, int x) {
		return editable.length() == x;
	}

	private boolean isPinCodesMatch() {
		// Compares the two PIN texts character for character.
		return binding.pvPin.getText().toString().equals(binding.pvConfirmPin.getText().toString());
	}

	/**
	 * Each chain uses &&, so later validators are not run once an earlier one fails. Any
	 * VisibleView outside the three branches falls through to true.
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
	 * Reached from the confirm button and from the confirmation watcher's auto-submit with a null
	 * view.
	 */
	public void onConfirmCLick(View view) {

		if (!isValid()) {
			binding.pvPin.setItemBackground(getDrawable(R.drawable.rounded_corner_primary_color_stroke));
			binding.pvConfirmPin.setItemBackground(getDrawable(R.drawable.rounded_corner_primary_color_stroke));

			return;
		}

		HashMap<String, String> body = new HashMap<>();

		body.put("shop_id", PreferencesHelper.getShopId());
		body.put("secret_key", secretKey);
		body.put("new_pin", binding.pvPin.getText().toString());

		presenter.requestResetPinCode(body);
	}

	private void setOnClickListeners() {
		binding.btnConfirm.setOnClickListener(this::onConfirmCLick);
		binding.btnNationalIdNext.setOnClickListener(this::onNextClick);
		binding.btnVerifyNationalIdNext.setOnClickListener(this::onNextClick);
	}

	public void onResetNationalIdResponse(AddNationalIdResponse nationalIdResponse) {
		// There is no success test here, because the presenter drops responses failing
		// NetworkUtil.check before calling back; pushFragment keeps this NATIONAL_ID screen below
		// the new one.
		pushFragment(new ResetPinCodeFragment(VisibleView.VERIFY_NATIONAL_ID, nationalIdResponse.getData().getSending_to_mobile()));
	}

	public void onResetNationalIdVerificationResponse(NationalIdVerificationResponse nationalIdVerificationResponse) {

		if (NetworkUtil.isSuccess(nationalIdVerificationResponse))
			pushFragmentReplacement(new ResetPinCodeFragment(nationalIdVerificationResponse.getData().getSecret_key()));
		else {
			NetworkUtil.handleError(nationalIdVerificationResponse);
			// Clearing the code re-fires its watcher with zero length, which disables and grays
			// the button until a new six-character code is typed.
			binding.etVerificationCode.setText("");
		}

	}

	/**
	 * Sends the request for the current step only; in the SET_PIN_CODE step it does nothing. The
	 * view argument is not read.
	 */
	private void onNextClick(View view) {
		if (visibleView == VisibleView.NATIONAL_ID) {
			// Read before validation; the body is built only if isValid passes.
			String nationalId = binding.etNationalId.getText().toString();

			if (!isValid())
				return;

			HashMap<String, String> body = new HashMap<>();

			body.put("shop_id", PreferencesHelper.getShopId());
			body.put("national_id", nationalId);

			presenter.requestResetNationalId(body);
		}

		if (visibleView == VisibleView.VERIFY_NATIONAL_ID) {

			if (!isValid()) {
				binding.etVerificationCode.setBackground(getDrawable(R.drawable.rounded_corner_primary_color_stroke));
				return;
			}

			HashMap<String, String> body = new HashMap<>();

			body.put("shop_id", PreferencesHelper.getShopId());
			body.put("code", binding.etVerificationCode.getText().toString());

			presenter.requestResetNationalIdVerification(body);
		}
	}

	@Override
	public void onProfileImageChange() {
		// Placeholder image: the shop icon for shop accounts, otherwise the male or female icon
		// chosen by isMale.
		ImagesUtil.loadNetworkImage(PreferencesHelper.getOwnerImage(), PreferencesHelper.isShop() ? R.drawable.ic_shop_holder : PreferencesHelper.isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder, binding.image);
	}

	public void onResetPinCodeResponse(BaseResponse baseResponse) {
		if (NetworkUtil.isSuccess(baseResponse)) {
			showMessage(baseResponse.getDetails());
			// Pops until WalletFragment, leaving every reset step at once.
			popUntilFragment(WalletFragment.class);
		} else {
			NetworkUtil.handleError(baseResponse);

			// Clearing both PIN views lets the user enter the PIN again; the watchers reset
			// strokes and disable confirm.
			binding.pvPin.setText("");
			binding.pvConfirmPin.setText("");
		}

	}

	/**
	 * The three steps, in the order the flow moves through them.
	 */
	public enum VisibleView {
		NATIONAL_ID,
		VERIFY_NATIONAL_ID,
		SET_PIN_CODE
	}

}
