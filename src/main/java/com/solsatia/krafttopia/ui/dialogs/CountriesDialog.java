package com.solsatia.krafttopia.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.databinding.DialogCountriesBinding;
import com.solsatia.krafttopia.domain.models.beans.CountryBean;
import com.solsatia.krafttopia.ui.adapters.CountriesAdapter;
import com.solsatia.krafttopia.ui.base.BaseDialogFragment;

import java.util.List;

/**
 * Lists the given countries. A tap reports the country's index in that list to the listener and
 * closes the dialog; the close icon closes it without a choice.
 */
public class CountriesDialog extends BaseDialogFragment implements CountriesAdapter.Listener {
    private final Listener listener;
    private final List<CountryBean> countries;
    private DialogCountriesBinding binding;

    public CountriesDialog(Listener listener, List<CountryBean> countries) {
        this.listener = listener;
        this.countries = countries;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogCountriesBinding.inflate(inflater, container, false);
        binding.title.setText(R.string.select_country);
        binding.categoryRec.setAdapter(new CountriesAdapter(countries, this));
        binding.close.setOnClickListener(view -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void onItemClicked(int position) {
        listener.onCountrySelected(position);
        dismiss();
    }

    public interface Listener {
        void onCountrySelected(int index);
    }
}
