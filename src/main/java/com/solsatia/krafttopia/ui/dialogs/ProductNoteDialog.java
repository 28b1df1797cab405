/*
 * Shows a product's return terms in a plain dialog: a title chosen by the return policy, the
 * return-day count rendered from HTML, and a free-text note. Touching outside does not close it,
 * but the close icon does. addData should run before show().
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogProductNoteBinding;
import com.solsatia.krafttopia.domain.models.responses.ProductDetailsResponse;

public class ProductNoteDialog {

    private final Dialog dialog;
    DialogProductNoteBinding binding;
    Context context;

    public ProductNoteDialog(Context context, Fragment parent) {
        dialog = new Dialog(context);
        this.context = context;
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogProductNoteBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        // The transparent window background means only the inflated layout's own drawing is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        binding.ivClose.setOnClickListener(this::onCancelClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void addData(ProductDetailsResponse.ReturnStatus returnStatus) {
        // A policy equal to exactly "seller" selects the seller title, and any other value,
        // including a different letter case, selects the general title. getPolicy() must be
        // non-null.
        if (returnStatus.getPolicy().equals("seller")) {
            binding.actionBar.setTitle(context.getString(R.string.seller_terms_for_return_product));
        } else binding.actionBar.setTitle(context.getString(R.string.terms_for_return_product));

        // The day count is formatted into return_days__days, and the result is parsed as HTML so
        // markup in that string renders.
        binding.tvReturnDays.setText(Html.fromHtml(
                context.getString(R.string.return_days__days, returnStatus.getDays())
        ));

        binding.tvNote.setText(returnStatus.getNote());
    }

}
