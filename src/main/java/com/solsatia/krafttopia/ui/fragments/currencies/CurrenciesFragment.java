/*
 * Lists currencies from the server and saves the one the user picks. On first view creation, the
 * fragment registers its response callback with the presenter, builds the adapter and starts the
 * request. The presenter later passes the result to onCurrenciesResponse, which loads the rows
 * into the adapter. Tapping a row shows a confirmation message and stores the chosen id in
 * preferences.
 */
package com.solsatia.krafttopia.ui.fragments.currencies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentCurrenciesBinding;
import com.solsatia.krafttopia.domain.models.responses.CurrenciesResponse;
import com.solsatia.krafttopia.ui.adapters.CurrenciesAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;

public class CurrenciesFragment extends BaseFragment {

    private final CurrenciesPresenter presenter = new CurrenciesPresenter();
    private FragmentCurrenciesBinding binding;
    private CurrenciesAdapter adapter;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so inflation and init run only once per
        // fragment instance. That includes the network request.
        if (binding == null) {
            binding = FragmentCurrenciesBinding.inflate(inflater, parent, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setCurrenciesResponseMutableLiveData(this::onCurrenciesResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    /**
     * The callback must be registered before requestCurrencies, because the presenter invokes it
     * without a null check when a response arrives. The adapter must also exist by then, since
     * onCurrenciesResponse writes into it.
     */
    private void init() {
        initObserves();
        initCurrenciesAdapter();
        presenter.requestCurrencies();
    }

    private void initCurrenciesAdapter() {
        adapter = new CurrenciesAdapter(this::onCurrencySelected);
        binding.recycler.setItemAnimator(new DefaultItemAnimator());
        binding.recycler.setAdapter(adapter);
    }

    public void onCurrenciesResponse(CurrenciesResponse response) {
        // Replaces all adapter rows with the list items from the response data.
        adapter.setData(response.getData().getListItems());
    }

    public void onCurrencySelected(String id) {
        showMessage(R.string.currency_selected_successfully);
        PreferencesHelper.putCurrency(id);
    }
}
