package com.solsatia.krafttopia.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.CustomDividerItemDecoration;
import com.solsatia.krafttopia.classes.others.SearchWatcher;
import com.solsatia.krafttopia.databinding.DialogCategoriesBinding;
import com.solsatia.krafttopia.domain.models.responses.CategoriesFilterResponse;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.solsatia.krafttopia.ui.adapters.CategoriesFilterAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with the shop categories and a search field that narrows the list. A tap on a
 * category goes to the listener; the caller dismisses the sheet.
 */
public class CategoriesFilterDialog {

    private final BottomSheetDialog dialog;
    private final DialogCategoriesBinding binding;
    private final CategoriesFilterAdapter adapter;

    public CategoriesFilterDialog(Context context, CategoriesFilterAdapter.Listener listener) {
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

        binding = DialogCategoriesBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());

        adapter = new CategoriesFilterAdapter(new ArrayList<>(), listener);

        binding.rvCategories.setItemAnimator(new DefaultItemAnimator());
        binding.rvCategories.addItemDecoration(
                new CustomDividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        binding.rvCategories.setAdapter(adapter);

        binding.ivClose.setOnClickListener(view -> dismiss());
        binding.etSearch.addTextChangedListener(new SearchWatcher() {
            @Override
            public void onSearch(String newSearch) {
                adapter.search(newSearch);
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Replaces the categories; the text in the search field is applied to the new list.
     */
    public void setCategoriesTitle(List<CategoriesFilterResponse.Data.ListItem> categories) {
        adapter.setData(categories);
        adapter.search(binding.etSearch.getText().toString());
    }

}
