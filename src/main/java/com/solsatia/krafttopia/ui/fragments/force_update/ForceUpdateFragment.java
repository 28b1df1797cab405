package com.solsatia.krafttopia.ui.fragments.force_update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.solsatia.krafttopia.databinding.FragmentForceUpdateBinding;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.solsatia.krafttopia.ui.base.BaseFragment;

/**
 * Pushed when the server answers 428: this version may no longer be used. The only way on is the
 * store page of this app; back leaves the app instead of returning to the blocked screen.
 */
public class ForceUpdateFragment extends BaseFragment {
    private FragmentForceUpdateBinding binding;

    @Override
    public View onCreateFragmentView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentForceUpdateBinding.inflate(inflater, container, false);
            binding.btnUpdate.setOnClickListener(this::onUpdateClick);
        }
        return binding.getRoot();
    }

    private void onUpdateClick(View view) {
        openLink("market://details?id=" + requireContext().getPackageName());
    }

    @Override
    public void onBackPressed(View view) {
        MainActivity.getInstance().moveTaskToBack(true);
    }
}
