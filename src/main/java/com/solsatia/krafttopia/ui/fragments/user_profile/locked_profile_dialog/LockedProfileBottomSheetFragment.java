/*
 * Wraps a Material BottomSheetDialog that shows a locked-profile sheet with the given user's name.
 * The constructor builds and configures the dialog completely, so show and dismiss only forward to
 * it.
 */
package com.solsatia.krafttopia.ui.fragments.user_profile.locked_profile_dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogProfileLockedBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class LockedProfileBottomSheetFragment {

    private final BottomSheetDialog dialog;
    DialogProfileLockedBinding binding;
    String userName;

    public LockedProfileBottomSheetFragment(Context context, String userName){
        dialog = new BottomSheetDialog(context,R.style.MyTransparentBottomSheetDialogTheme);
        // Tapping outside the sheet cancels it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //root layout
        binding = DialogProfileLockedBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        //behaviour
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // The window fills the screen width, while its height follows the inflated content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Forces the expanded state each time the sheet appears, so it opens fully instead of at
        // the collapsed peek height.
        dialog.setOnShowListener(di -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));
        //init
        this.userName = userName;
        // A null name leaves the text view empty.
        binding.tvLockedProfileName.setText(userName);
    }


    public void show(){
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }
}
