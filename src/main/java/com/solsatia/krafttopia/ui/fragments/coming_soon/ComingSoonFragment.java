package com.solsatia.krafttopia.ui.fragments.coming_soon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentComingSoonBinding;
import com.solsatia.krafttopia.ui.base.BaseFragment;

public class ComingSoonFragment extends BaseFragment {
    private FragmentComingSoonBinding binding;
    private String title;

    public ComingSoonFragment(String title) {
        this.title = title;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so init runs only once and later calls
        // return the same root view.
        if (binding == null) {
            binding = FragmentComingSoonBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    @Override
    public void onProfileImageChange() {
        // The shop placeholder takes precedence over the gender placeholders. It shows until the
        // network image loads.
        ImagesUtil.loadNetworkImage(
                PreferencesHelper.getOwnerImage(),
                PreferencesHelper.isShop() ? R.drawable.ic_shop_holder : (PreferencesHelper.isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder),
                binding.ivImage);
    }

    /**
     * The title comes from the constructor and is applied only on the first inflation.
     */
    private void init() {
        onProfileImageChange();
        binding.tvComingSoonTitle.setText(title);
    }

}
