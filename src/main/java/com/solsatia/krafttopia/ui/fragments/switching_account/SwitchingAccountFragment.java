/*
 * Switches the signed-in account to a shop, back to the personal profile, or from one shop to
 * another, and updates the stored identity to match. A non-null Shop means that shop is the
 * target, while the no-argument constructor leaves it null to mean a switch back to the user. init
 * shows the target's name and image, registers one handler for all three presenter callbacks, and
 * then fires one of three requests. The request is chosen by the target and by
 * PreferencesHelper.isShop(). On success the handler rewrites the stored shop fields and leaves
 * after a delay; on failure it leaves at once.
 */
package com.solsatia.krafttopia.ui.fragments.switching_account;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentSwitchingAccountBinding;
import com.solsatia.krafttopia.domain.models.beans.Shop;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;

import java.util.HashMap;

public class SwitchingAccountFragment extends BaseFragment {
    private final SwitchingAccountPresenter presenter = new SwitchingAccountPresenter();
    private FragmentSwitchingAccountBinding binding;
    private Shop shop;

    public SwitchingAccountFragment(Shop shop) {
        this.shop = shop;
    }

    public SwitchingAccountFragment() {
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentSwitchingAccountBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    private void init() {
        initObservers();
        // The label is the localized switching-to text followed by the shop name, or by the stored
        // user name when no shop is given.
        binding.tvSwitchingTo.setText(String.format("%s %s", getContext().getString(R.string.switching_to),
                isSwitchingToShop() ? shop.getShopName() : PreferencesHelper.getUserName()));
        // The placeholder drawable is picked from the stored gender, even when the image loaded is
        // the shop's.
        ImagesUtil.loadNetworkImage(isSwitchingToShop() ? shop.getImageProfile() : PreferencesHelper.getUserImage(),
                PreferencesHelper.isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder, binding.ivImage);
        if (isSwitchingToShop()) {
            // Example: the current account is a shop and a new Shop is passed, so the shop-to-shop
            // request sends both the stored current id and the new id.
            if (PreferencesHelper.isShop())
                requestSwitchShopToShop();
            else
                requestSwitchUserToShop();
        } else {
            requestSwitchShopToUser();
        }
    }

    private void requestSwitchUserToShop() {
        HashMap<String, String> body = new HashMap<>();
        body.put("shop_id", shop.getId());
        presenter.requestSwitchUserToShop(body);
    }

    private void requestSwitchShopToUser() {
        HashMap<String, String> body = new HashMap<>();
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestSwitchShopToUser(body);
    }

    private void requestSwitchShopToShop() {
        HashMap<String, String> body = new HashMap<>();
        body.put("current_shop_id", PreferencesHelper.getShopId());
        body.put("new_shop_id", shop.getId());
        presenter.requestSwitchShopToShop(body);
    }

    private boolean isSwitchingToShop() {
        return shop != null;
    }

    private void initObservers() {
        presenter.setSwitchUserToShopResponseMutableLiveData(this::onSwitchResponse);
        presenter.setSwitchShopToUserResponseMutableLiveData(this::onSwitchResponse);
        presenter.setSwitchShopToShopResponseMutableLiveData(this::onSwitchResponse);
    }

    private void onSwitchResponse(BaseResponse baseResponse) {
        // Status codes are checked before NetworkUtil.isSuccess. A 400 therefore always shows the
        // cannot-switch message and pops, and a 401 always logs out, whatever isSuccess would
        // return.
        if (baseResponse.getStatusCode() == 400) {
            showMessage(R.string.you_can_t_switch_to_this_shop);
            popFragment();
        } else if (baseResponse.getStatusCode() == 401) {
            logout();
        } else if (NetworkUtil.isSuccess(baseResponse)) {
            setSwitchingAccount();
            if (isSwitchingToShop()) {
                PreferencesHelper.putShopId(shop.getId());
                PreferencesHelper.putShopName(shop.getShopName());
                PreferencesHelper.putShopImage(shop.getImageProfile());
                setProfileImage(shop.getImageProfile());
            } else {
                // A switch back to the user stores shop id "0" and blank shop name and image, then
                // clears the profile image the same way.
                PreferencesHelper.putShopId("0");
                PreferencesHelper.putShopName("");
                PreferencesHelper.putShopImage("");
                setProfileImage("");
            }
            setResult();
            // The Handler is created on the main thread, where presenter results are delivered. It
            // runs popFragment 2000 ms later, after the preferences and setResult are already
            // updated.
            new Handler().postDelayed(this::popFragment, 2000);
        } else {
            showMessage(R.string.error_occurred);
            popFragment();
        }
    }
}
