/*
 * Lets the user change the star rating and comment of an existing review in an expanded bottom
 * sheet that shows the shop image. setRating must be called before Push is tapped, because the
 * Push handler writes into the stored RatingBean. Push requires at least one star and updates that
 * bean in place. It then hands the bean back to the listener with its index, clears the inputs and
 * closes the sheet.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.databinding.DialogEditRatingBinding;
import com.solsatia.krafttopia.domain.models.beans.RatingBean;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class EditRatingDialog {

    private final DialogEditRatingBinding binding;
    private final BottomSheetDialog dialog;
    private final Listener listener;
    private final Context context;
    private RatingBean rating;
    /**
     * Index supplied by setRating and passed back unchanged to the listener together with the
     * edited bean.
     */
    private int selectedIndex;

    public EditRatingDialog(Context context, Listener listener, String shopImage) {
        // A null context is replaced by the MainActivity instance, which is then used for the
        // dialog, the inflation and the image load.
        if (context == null) {
            context = MainActivity.getInstance();
        }

        this.context = context;

        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        this.listener = listener;

        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setOnShowListener(dialog -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            BottomSheetBehavior behavior = bottomSheetDialog.getBehavior();
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        binding = DialogEditRatingBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        ImagesUtil.loadNetworkImage(shopImage, binding.ivImage);
        binding.btnPush.setOnClickListener(this::onEditRatingClick);

    }


    private void onEditRatingClick(View view) {
        if (!isValid())
            return;
        // The same RatingBean object passed to setRating is modified, so any other holder of that
        // reference sees the new rating and comment even before the listener runs.
        rating.getReview_info().setRating(binding.ratingBar.getRating());
        rating.getReview_info().setComment(binding.etDescription.getText().toString());
        listener.onEditRatingClick(selectedIndex, rating);
        binding.etDescription.setText("");
        // Inputs are cleared so a reused instance starts blank; setRating refills them before the
        // next edit.
        binding.ratingBar.setProgress(0);
        dismiss();
    }

    public void setRating(int selectedIndex, RatingBean rating) {
        this.selectedIndex = selectedIndex;
        this.rating = rating;
        // Prefills the current values so the user edits them instead of retyping them.
        binding.ratingBar.setRating(rating.getReview_info().getRating());
        binding.etDescription.setText(rating.getReview_info().getComment());
    }

    private boolean isValid() {
        // The rating is a float, so 0, 0.5 or any value under 1.0 is rejected with a message and
        // the sheet stays open.
        if (this.binding.ratingBar.getRating() < 1.0F) {
            MainActivity.getInstance().showMessage(R.string.rating_should_be_at_least_one_star);
            return false;
        }
        return true;
    }

    public void show() {
        dialog.show();

    }

    public void dismiss() {
        dialog.dismiss();
    }


    public interface Listener {
        void onEditRatingClick(int selectedIndex, RatingBean rating);
    }
}
