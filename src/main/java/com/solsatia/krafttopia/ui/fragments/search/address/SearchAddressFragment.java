package com.solsatia.krafttopia.ui.fragments.search.address;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.SearchWatcher;
import com.solsatia.krafttopia.databinding.FragmentSearchAddressBinding;
import com.solsatia.krafttopia.domain.models.beans.LocationBean;
import com.solsatia.krafttopia.ui.adapters.SearchAddressAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.map.MapFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Address search opened from the map's search icon. The keyboard's search action looks the text
 * up with the device Geocoder; clearing the field clears the list. Choosing a match closes this
 * screen and replaces the map under it with one centred on the match.
 */
public class SearchAddressFragment extends BaseFragment implements SearchAddressAdapter.Listener {

    private static final int MAX_RESULTS = 10;
    private FragmentSearchAddressBinding binding;
    private SearchAddressAdapter adapter;

    @Override
    public View onCreateFragmentView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentSearchAddressBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void init() {
        adapter = new SearchAddressAdapter(this);
        binding.rvSearchAddress.setAdapter(adapter);
        binding.etSearchAddress.setOnEditorActionListener(this::onSearchKeyboardButtonClick);
        binding.etSearchAddress.addTextChangedListener(new SearchWatcher() {
            @Override
            public void onSearch(String search) {
                if (search.isEmpty()) {
                    adapter.setData(new ArrayList<>());
                }
            }
        });
    }

    private boolean onSearchKeyboardButtonClick(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(binding.etSearchAddress.getText().toString().trim());
            closeKeyboard();
            return true;
        }
        return false;
    }

    /**
     * Runs on the calling thread, as the app's other Geocoder lookups do. A failed lookup counts as
     * no matches.
     */
    private void search(String text) {
        if (text.isEmpty()) return;
        List<Address> addresses = null;
        try {
            addresses = new Geocoder(getContext(), Locale.getDefault()).getFromLocationName(text, MAX_RESULTS);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (addresses == null) addresses = new ArrayList<>();
        adapter.setData(addresses);
        if (addresses.isEmpty()) {
            showMessage(R.string.no_search_results);
        }
    }

    @Override
    public void onAddressClick(Address address) {
        String addressLine = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
        LocationBean locationBean = new LocationBean(address.getLongitude(), address.getLatitude(), addressLine, true);
        popFragment();
        pushFragmentReplacement(new MapFragment(locationBean));
    }
}
