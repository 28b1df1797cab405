/*
 * Shows one message passed in at construction and returns to the previous screen when the
 * back-to-profile button is tapped. The view is inflated once per fragment instance and reused
 * whenever the view is created again.
 */
package com.solsatia.krafttopia.ui.fragments.success_message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.databinding.FragmentSuccessMessageBinding;
import com.solsatia.krafttopia.ui.base.BaseFragment;

public class SuccessMessageFragment extends BaseFragment {

    private final String message;
    private FragmentSuccessMessageBinding binding;

    public SuccessMessageFragment(String message) {
        this.message = message;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only while no binding exists means init runs once, so the text and listener
        // are not set again when the view is recreated.
        if (binding == null) {
            binding = FragmentSuccessMessageBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void init() {
        binding.tvMessage.setText(message);
        binding.backToProfile.setOnClickListener(view -> popFragment());
    }
}
