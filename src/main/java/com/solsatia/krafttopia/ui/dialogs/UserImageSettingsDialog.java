/*
 * Bottom sheet of profile picture actions: change picture, view story, see picture and delete
 * picture. The constructor picks which entries appear from three inputs: whether the profile is
 * the user's own, whether there is a story and whether profileUrl is non-empty. Each entry
 * forwards its tap to OnOptionClickListener. The class is its own dismiss listener and reports
 * every closing through onDismiss, so setListener must be called before any tap or dismissal.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogUserImageSettingsBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class UserImageSettingsDialog implements DialogInterface.OnDismissListener {

    private final BottomSheetDialog dialog;
    Context context;
    private boolean hasStory;
    private DialogUserImageSettingsBinding binding;
    private OnOptionClickListener listener;

    public void setListener(OnOptionClickListener listener) {
        this.listener = listener;
    }

    public UserImageSettingsDialog(Context context, Boolean isFollowing, Boolean isProfileLocked, Boolean hasStory, String profileUrl, boolean isMyProfile) {
        this.dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        this.context = context;
        // hasStory is unboxed when stored, so it must not be null.
        this.hasStory = hasStory;
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setOnShowListener(di -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));
        binding = DialogUserImageSettingsBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        binding.tvChangeProfilePicture.setOnClickListener(view -> {
            listener.onChangeImageClick();
        });
        binding.tvViewStory.setOnClickListener(view -> {
            listener.onViewStoryClick();
        });
        binding.tvSeeProfilePicture.setOnClickListener(view -> {
            listener.onSeeProfilePictureClick();
        });
        binding.tvDeleteProfilePicture.setOnClickListener(view -> {
            listener.onDeleteProfileClick();
        });
        // On one's own profile the change entry keeps its layout visibility, and see and delete
        // appear together only when profileUrl is non-empty. On another profile, change and delete
        // are hidden; e.g. hasStory true with a null profileUrl leaves only view story.
        if (isMyProfile) {
            binding.tvViewStory.setVisibility(hasStory ? View.VISIBLE : View.GONE);
            binding.tvSeeProfilePicture.setVisibility(profileUrl != null && !profileUrl.isEmpty() ? View.VISIBLE : View.GONE);
            binding.tvDeleteProfilePicture.setVisibility(profileUrl == null || profileUrl.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            binding.tvChangeProfilePicture.setVisibility(View.GONE);
            binding.tvViewStory.setVisibility(hasStory ? View.VISIBLE : View.GONE);
            binding.tvSeeProfilePicture.setVisibility(profileUrl == null || profileUrl.isEmpty() ? View.GONE : View.VISIBLE);
            binding.tvDeleteProfilePicture.setVisibility(View.GONE);
        }
        // Set last, after the entries are configured; closing by any route reaches onDismiss
        // below.
        dialog.setOnDismissListener(this);

    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Forwards without a null check, so a dismissal before setListener throws.
        listener.onDismiss();
    }

    public interface OnOptionClickListener {
        void onChangeImageClick();

        void onViewStoryClick();

        void onSeeProfilePictureClick();

        void onDeleteProfileClick();

        void onDismiss();
    }
}
