/*
 * Bottom sheet listing a profile's sections in a RecyclerView so one can be picked as a filter.
 * Selection state lives in SectionsFilterAdapter: setSections hands the list to the adapter, and
 * taps go to the listener the adapter was built with. getSelectedSections reads back the adapter's
 * last selected position. The dialog itself keeps no section data.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.CustomDividerItemDecoration;
import com.solsatia.krafttopia.databinding.DialogSectionsBinding;
import com.solsatia.krafttopia.domain.models.responses.ProfileResponse;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.solsatia.krafttopia.ui.adapters.SectionsFilterAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class SectionsFilterDialog {

    private final BottomSheetDialog dialog;
    private final DialogSectionsBinding binding;
    private final SectionsFilterAdapter adapter;

    public SectionsFilterDialog(Context context, SectionsFilterAdapter.Listener listener) {
        // A null context falls back to MainActivity.getInstance(). That fallback is then used for
        // the sheet, the inflater and the adapter alike.
        if (context == null) {
            context = MainActivity.getInstance();
        }

        dialog = new BottomSheetDialog(context, R.style.MyTransparentBottomSheetDialogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setOnShowListener(dialogInterface -> {
            dialog.getBehavior().setState(
                    BottomSheetBehavior.STATE_EXPANDED);
        });

        binding = DialogSectionsBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());


        // The adapter is built once per dialog, so the sections and the selection survive between
        // show() and dismiss() calls.
        adapter = new SectionsFilterAdapter(context, listener);

        binding.rvSections.setItemAnimator(new DefaultItemAnimator());
        // Adds dividers between the rows of the vertical list, using the app's own decoration
        // class.
        binding.rvSections.addItemDecoration(
                new CustomDividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        binding.rvSections.setAdapter(adapter);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setSections(List<ProfileResponse.Section> sections) {
        adapter.setData(sections);
    }

    /**
     * Returns a single position taken from the adapter, not a list of sections.
     */
    public int getSelectedSections() {
        return adapter.getLastSelectedPosition();
    }

}
