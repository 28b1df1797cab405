/*
 * A search tab that inflates its view binding once and returns the same root view whenever the
 * view is created again. It keeps the search listener passed to its constructor, and its search
 * method writes the query to the debug log.
 */
package com.solsatia.krafttopia.ui.fragments.search.all;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.databinding.FragmentAllSearchBinding;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.search.SearchFragment;

public class AllSearchFragment extends BaseFragment {
    private FragmentAllSearchBinding binding;
    private final SearchFragment.SearchListener searchListener;

    public AllSearchFragment(SearchFragment.SearchListener searchListener) {
        this.searchListener = searchListener;
    }


    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives view recreation, so a second call returns the existing root instead
        // of inflating a new layout.
        if (binding == null) {
            binding = FragmentAllSearchBinding.inflate(inflater, container, false);
        }
        return binding.getRoot();
    }


    public void search(String query) {

        Log.d("TAG", "search: test jordan" + query);


    }
}
