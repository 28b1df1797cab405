package com.solsatia.krafttopia.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogCountriesBinding;
import com.solsatia.krafttopia.domain.models.beans.PlaceBean;
import com.solsatia.krafttopia.ui.adapters.PlacesAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

/**
 * Bottom sheet listing countries, cities or regions under a title. One instance is reused for the
 * three levels: the caller sets the title and the places before each show, and dismisses the
 * sheet itself when a place is chosen.
 */
public class PlacesDialog {

    private final BottomSheetDialog dialog;
    private final DialogCountriesBinding binding;
    private final PlacesAdapter adapter;

    public PlacesDialog(Context context, PlacesAdapter.Listener listener) {
        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogCountriesBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setOnShowListener(di -> dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED));

        adapter = new PlacesAdapter(listener);
        binding.categoryRec.setAdapter(adapter);
        binding.close.setOnClickListener(this::onCloseClick);
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    public void setPlaces(List<PlaceBean> places) {
        adapter.setData(places);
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
