/*
 * Shows a bottom sheet that collects a star rating and optional text for a shop whose image is
 * loaded at the top. The push button runs isValid, reports the rating and text to Listener, resets
 * both inputs and dismisses. setRating lets a caller preset the stars before or while showing.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.DialogAddRatingBinding;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class AddRatingDialog {

    private final BottomSheetDialog dialog;
    private final Context context;
    private final Listener listener;
    private final DialogAddRatingBinding binding;

    public AddRatingDialog(Context context, Listener listener, String shopImage) {
        // A null context falls back to the MainActivity instance, so construction then depends on
        // that instance existing.
        if (context == null) {
            context = MainActivity.getInstance();
        }
        this.context = context;
        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        this.listener = listener;


        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setOnShowListener(di -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));


        binding = DialogAddRatingBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());


        ImagesUtil.loadNetworkImage(shopImage, binding.ivImage);

        // The listener is called without a null check, so the constructor must receive a non-null
        // one.
        binding.btnPush.setOnClickListener(this::onAddRatingClick);
    }

    private void onAddRatingClick(View view) {
        if (!isValid()) return;
        listener.onAddRatingClick(binding.ratingBar.getRating(), binding.etDescription.getText().toString());
        // Inputs are cleared after reporting, so a reused instance opens empty.
        binding.etDescription.setText("");
        binding.ratingBar.setProgress(0);
        dismiss();
    }

    /**
     * Ratings below one star, including the untouched zero, show a message and keep the dialog
     * open. For example, 0.5 fails and 1.0 passes.
     */
    private boolean isValid() {
        if (binding.ratingBar.getRating() < 1) {
            MainActivity.getInstance().showMessage(R.string.rating_should_be_at_least_one_star);
            return false;
        }
        return true;
    }

    public void setRating(float rating) {
        binding.ratingBar.setRating(rating);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface Listener {
        void onAddRatingClick(float rating, String description);
    }
}
