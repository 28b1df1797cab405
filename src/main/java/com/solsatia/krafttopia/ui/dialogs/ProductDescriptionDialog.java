/*
 * Shows a product's description in a bottom sheet with a close icon, and copies the text to the
 * system clipboard on a long press. The caller sets the text with setDescription, then calls
 * show().
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogProductDescriptionBinding;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ProductDescriptionDialog {

    private final BottomSheetDialog dialog;
    DialogProductDescriptionBinding binding;

    public ProductDescriptionDialog(Context context) {
        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogProductDescriptionBinding.inflate(LayoutInflater.from(context));
        // The layout is attached before the window animation and full-width, wrap-height size are
        // applied.
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Expanded on each show, so a long description opens at full height instead of partly
        // collapsed.
        dialog.setOnShowListener(di -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));

        binding.ivClose.setOnClickListener(this::onCloseClick);
        // Copies the text the view currently displays, using the copied-message string as the clip
        // label. It then shows that same message through MainActivity.getInstance(). Returning
        // true marks the long press as consumed.
        binding.tvDescription.setOnLongClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(
                    context.getString(R.string.product_description_copied),
                    binding.tvDescription.getText().toString());
            clipboard.setPrimaryClip(clip);
            MainActivity mainActivity = MainActivity.getInstance();
            mainActivity.showMessage(R.string.product_description_copied);
            return true;
        });
    }

    /**
     * Only replaces the shown text; the long-press copy picks up whatever was set last.
     */
    public void setDescription(String description) {
        binding.tvDescription.setText(description);
    }

    private void onCloseClick(View view) {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
