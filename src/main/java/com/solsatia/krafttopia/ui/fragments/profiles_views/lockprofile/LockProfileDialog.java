/*
 * Wraps a material bottom sheet that asks the user to lock or unlock their profile and sends that
 * request through its own presenter. A click on the main button starts the request, closes the
 * sheet and notifies the optional listener straight away. When the presenter later delivers the
 * server's reply, the sheet is dismissed again, the reply's details are shown and logged, and the
 * parent profile screen is told to reset. The parent fragment passed in must be a
 * UserProfileFragment for that last step.
 */
package com.solsatia.krafttopia.ui.fragments.profiles_views.lockprofile;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogLockBinding;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.solsatia.krafttopia.ui.fragments.user_profile.UserProfileFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

/**
 * Bottom sheet that locks or unlocks the user's profile. The texts and icon come from the last
 * setProfileIsLocked call.
 */
public class LockProfileDialog {

    private final BottomSheetDialog dialog;
    private final DialogLockBinding binding;
    private final LockProfilePresenter presenter = new LockProfilePresenter();
    private LockProfileDialogListener listener;
    private final Context context;

    private final Fragment parentFragment;

    public LockProfileDialog(Context context, Fragment parentFragment) {

        this.parentFragment = parentFragment;

        // The window settings below come after creating the dialog and before setContentView,
        // because requestWindowFeature must run before any content is added.
        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);

        this.context = context;

        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window is null-checked once here, and the following calls reuse the same window.
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Opens the sheet fully expanded rather than partly collapsed.
        dialog.setOnShowListener(dialogInterface -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));

        binding = DialogLockBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());

        // The presenter delivers the lock request result here; this must be set before any click
        // can reach requestLockProfile.
        presenter.setRequestLockProfileResponseMutableLiveData(this::onLockProfileResponse);

        binding.btnCancel.setOnClickListener(view -> dismiss());
        binding.btnUnlock.setOnClickListener(this::onUnlockClick);
    }

    public void setListener(LockProfileDialog.LockProfileDialogListener listener) {
        this.listener = listener;
    }


    /**
     * Casting parentFragment fails with a ClassCastException if the dialog was built with any
     * fragment other than a UserProfileFragment.
     */
    private void onLockProfileResponse(BaseResponse baseResponse) {
        dismiss();
        // Uses the shared MainActivity instance to show the reply's details to the user.
        MainActivity.getInstance().showMessage(baseResponse.getDetails());
        Log.i("lockProfileResponse", "onLockProfileResponse: "+baseResponse.getDetails());
        ((UserProfileFragment) parentFragment).resetProfile();
    }

    private void onUnlockClick(View v) {
        Log.i("unlockbtn", "onUnlockClick: islcicked ");
        // The request is only started here; the sheet closes and the listener fires before the
        // reply arrives, whatever its outcome.
        presenter.requestLockProfile();
        dismiss();
        if (listener != null)
            listener.onLockProfileListener();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * true shows the unlock texts with the lock icon, and false shows the lock texts with the
     * closed-lock icon.
     */
    public void setProfileIsLocked(boolean lock) {
        if (lock) {
            binding.btnUnlock.setText(R.string.unlock_profile);
            binding.tvLockTitle.setText(R.string.unlock_profile);
            binding.tvLockDescription.setText(R.string.while_your_profile_is_locked_users_will_see_all_information_and_will_be_able_to_interact_with_your_posts_or_send_you_messages);
            binding.btnUnlock.setIcon(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.lock));
        } else {
            binding.btnUnlock.setText(R.string.lock_profile);
            binding.tvLockTitle.setText(R.string.lock_profile);
            binding.tvLockDescription.setText(R.string.while_your_profile_is_locked_users_will_see_only_limited_information_and_won_t_be_able_to_interact_with_your_posts_or_send_you_messages);
            binding.btnUnlock.setIcon(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.close_lock));
        }
        // Padding applies in both branches, and MaterialButton reads the value in pixels.
        binding.btnUnlock.setIconPadding(8);
    }

    /**
     * Optional; when set, it is notified as soon as the main button is clicked.
     */
    public interface LockProfileDialogListener {
        void onLockProfileListener();
    }
}
