/*
 * Edits the signed-in user's name, bio, birth date and gender, starting from a profile passed to
 * the constructor. init registers the presenter callback, builds the validator, wires listeners
 * and fills the form; form state lives in the views plus genderTypeId and birthDate, which the
 * gender and date handlers update. Save validates, then either sends the fields through the
 * presenter or closes at once when nothing differs from the starting profile. The reply lands in
 * onUpdateProfileResponse, which caches the returned user fields in preferences and closes the
 * screen.
 */
package com.solsatia.krafttopia.ui.fragments.edit_profile;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.classes.utils.ValidatorUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentEditProfileBinding;
import com.solsatia.krafttopia.domain.models.responses.ProfileResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.settings.SettingsFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

public class EditProfileFragment extends BaseFragment {
    private FragmentEditProfileBinding binding;
    private final EditProfilePresenter presenter = new EditProfilePresenter();
    private ValidatorUtil validatorUtil;
    /**
     * Gender code: 0 male, 1 female, 2 other, and 3 for none chosen, which blocks saving.
     */
    private int genderTypeId = 3;
    /**
     * Birth date as "yyyy-MM-dd" text; empty until the starting profile or the picker sets it, and
     * validation rejects it while empty.
     */
    private String birthDate = "";
    /**
     * Time of the last accepted birth-date click on the elapsedRealtime clock, used for
     * debouncing.
     */
    private long lastClickTime = 0;
    private final ProfileResponse.Profile data;

    public EditProfileFragment(ProfileResponse.Profile data) {
        this.data = data;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeping the binding means the form and its listeners are set up only on the first view
        // creation.
        if (binding == null) {
            binding = FragmentEditProfileBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setEditProfileResponseMutableLiveData(this::onUpdateProfileResponse);
    }


    @Override
    public void onDestroyView() {
        // Clears the presenter each time the view is torn down; the binding itself is kept for
        // reuse.
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        // The callback is registered first so the presenter has a target before any save can start
        // a request.
        initObserves();
        validatorUtil = new ValidatorUtil();
        setOnClickListeners();
        setData();
    }

    private void setOnClickListeners() {
        binding.birthdate.setOnClickListener(this::showDate);
        binding.genderGroup.setOnCheckedChangeListener(this::onGenderCheckedChanged);
        binding.btnCancel.setOnClickListener(this::onBackPressed);
        binding.save.setOnClickListener(this::onSaveClick);
    }

    private void onOpenAllSettingsClick(View view) {
        pushFragment(new SettingsFragment());
    }

    private void showDate(View v) {
        long currentClickTime = SystemClock.elapsedRealtime();
        // A click less than 1000 ms after the last accepted one is dropped, so a double tap opens
        // one dialog.
        if ((currentClickTime - lastClickTime) < 1000) {
            return;
        }
        lastClickTime = currentClickTime;
        // The dialog opens on today's date, while the upper bound set below limits selection to
        // dates at least three years before now.
        final Calendar c = Calendar.getInstance(Locale.US);
        int day = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);
        DatePickerDialog mDatePicker = new DatePickerDialog(getContext(), AlertDialog.THEME_HOLO_LIGHT, this::onDateSet, year, month, day);
        mDatePicker.setTitle(R.string.select_birth_date);
        mDatePicker.getDatePicker().setMaxDate(getMillisecondsOfTenYearsAgo());
        mDatePicker.show();
    }

    /**
     * Steps the current time back three calendar years, so a birthday is selectable only if it
     * lies at least that far in the past.
     */
    private long getMillisecondsOfTenYearsAgo() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -3);
        return calendar.getTimeInMillis();
    }

    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, as Calendar expects, so picking January (0) is formatted as
        // month "01".
        Calendar c = new GregorianCalendar(Locale.US);
        c.set(year, monthOfYear, dayOfMonth);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        binding.birthdate.setText(sdf.format(c.getTime()));
        // The stored value and the shown text are the same formatted string, which isDataChanged
        // and the save body rely on.
        birthDate = sdf.format(c.getTime());
    }

    private void setData() {
        binding.image.setClipToOutline(true);
        if (data != null) {
            // Gender 1 picks the female placeholder; any other code uses the male one while the
            // network image loads or when it is absent.
            ImagesUtil.loadNetworkImage(data.getImage(), (data.getGender() == 1 ? R.drawable.ic_female_user_holder : R.drawable.ic_male_user_holder), binding.image);
            binding.tvName.setText(data.getName());
            binding.bio.setText(data.getBio());
            binding.birthdate.setText(data.getBirthDate());
            // Seeding birthDate lets validation pass without reopening the picker.
            birthDate=data.getBirthDate();
            // Code 3 leaves all buttons unchecked. Other codes are used directly as a child index
            // of the radio group, so its children must be in male, female, other order; checking
            // one also fires onGenderCheckedChanged, which sets the same code again.
            if (data.getGender() != 3) {
                genderTypeId = data.getGender();
                ((RadioButton) binding.genderGroup.getChildAt(genderTypeId)).setChecked(true);
            }
        }
    }

    private boolean isValid(){
        // Checks run left to right and stop at the first failure: name present and within the 3
        // and 50 length bounds, bio present and above 3, then a birth date chosen.
        return validatorUtil.isNotEmpty(binding.tvName, R.string.please_enter_your_name)
                && validatorUtil.isMoreThan(binding.tvName,3,R.string.your_name_is_very_small)
                && validatorUtil.isLessThan(binding.tvName,50,R.string.your_name_is_very_big)
                && validatorUtil.isNotEmpty(binding.bio, R.string.please_enter_your_bio)
                && validatorUtil.isMoreThan(binding.bio,3,R.string.your_bio_is_very_small)
                && validatorUtil.isNotEmpty(birthDate, R.string.please_select_birth_date);

    }

    public void onUpdateProfileResponse(ProfileResponse profileResponse) {
        // On success the returned name, gender, id and image become the cached user values in
        // preferences before the screen closes.
        if (NetworkUtil.isSuccess(profileResponse)) {
            PreferencesHelper.putUserName(profileResponse.getData().getName());
            PreferencesHelper.putUserGender(profileResponse.getData().getGender());
            PreferencesHelper.putUserId(profileResponse.getData().getId());
            PreferencesHelper.putUserImage(profileResponse.getData().getImage());

            setProfileImage(profileResponse.getData().getImage());
            setResult();
            popFragment();
            showMessage(R.string.data_modified_successfully);
        } else if (NetworkUtil.isNeedData(profileResponse)) {
            popFragment();
            showMessage(profileResponse.getDetails());
        } else
            NetworkUtil.handleError(profileResponse);
    }

    private void onSaveClick(View v) {

        if (!isValid())return;
        // Gender is checked apart from isValid, which covers only the text fields and birth date.
        if (genderTypeId==3){
            showMessage(R.string.select_gender);
            return;
        }
        if (isDataChanged()) {
            // Every field is sent as a string under the server's keys, e.g. female goes as
            // "gender" = "1".
            HashMap<String, String> body = new HashMap<>();
            body.put("name", binding.tvName.getText().toString());
            body.put("bio", binding.bio.getText().toString());
            body.put("birth_date", birthDate);
            body.put("gender", String.valueOf(genderTypeId));
            presenter.requestEditProfile(body);
        } else {
            // With nothing changed no request is made, yet the result is still set as if saved.
            setResult();
            popFragment();
        }
    }


    private void onGenderCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button id to a gender code; an unknown id leaves the code unchanged.
        if (checkedId == R.id.male)
            genderTypeId = 0;
        else if (checkedId == R.id.female) {
            Log.e("onGenderCheckedChanged: ","female" );
            genderTypeId = 1;
        } else if (checkedId == R.id.other)
            genderTypeId = 2;
    }

    @Override
    public void onBackPressed(View view) {
        // Unsaved edits ask for confirmation: the positive button closes the screen, the negative
        // one keeps it open.
        if (isDataChanged()) {
            new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme)
                    .setPositiveButton(getContext().getString(R.string.okay), (dialog, which) -> this.popFragment())
                    .setNegativeButton(getContext().getString(R.string.stay), (dialog, which) -> dialog.dismiss())
                    .setMessage(R.string.are_you_sure_you_want_to_cancel)
                    .create()
                    .show();
        } else {
            popFragment();
        }
    }

    private boolean isDataChanged() {
        // Compares the shown birth-date text rather than birthDate, and reads the starting
        // profile, so it needs a non-null profile; any single difference counts as a change.
        return !binding.tvName.getText().toString().equals(data.getName()) ||
                !binding.bio.getText().toString().equals(data.getBio()) ||
                !binding.birthdate.getText().toString().equals(data.getBirthDate()) ||
                genderTypeId!=data.getGender();
    }
}
