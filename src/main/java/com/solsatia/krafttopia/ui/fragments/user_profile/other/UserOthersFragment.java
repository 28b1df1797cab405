/*
 * Shows another user's profile details: birthday, join date, gender and a shareable profile link.
 * init shows the shimmer placeholder, hides the three content containers and registers
 * onProfileResponse with the presenter. It then requests the profile by id and computes whether
 * the profile is the owner's own. A response that passes NetworkUtil.check is stored and rendered
 * by setUserData, which swaps the shimmer for the containers; any other response pops this
 * fragment. The copy icon puts the displayed link on the clipboard.
 */
package com.solsatia.krafttopia.ui.fragments.user_profile.other;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.Constants;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentUserOthersBinding;
import com.solsatia.krafttopia.domain.models.responses.ProfileResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.user_profile.UserProfilePagerAdapter;
import com.solsatia.krafttopia.ui.fragments.user_profile.UserProfilePresenter;

import java.util.HashMap;

public class UserOthersFragment extends BaseFragment {

    private FragmentUserOthersBinding binding;

    private final UserProfilePresenter presenter = new UserProfilePresenter();

    private ProfileResponse.Profile data;
    private String userId;

    private boolean isMyProfile;

    private UserProfilePagerAdapter.Listener listener;
    public void setListener(UserProfilePagerAdapter.Listener listener) {
        this.listener = listener;
    }

    public UserOthersFragment() {

    }

    public UserOthersFragment(String userId) {
        this.userId = userId;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so init, and with it the profile request,
        // runs only once per fragment instance.
        if (binding == null) {

            binding = FragmentUserOthersBinding.inflate(inflater, container, false);

            init();
        }
        return binding.getRoot();
    }

    private void init() {

        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.llInfoContainer.setVisibility(View.GONE);
        binding.llLinksContainer.setVisibility(View.GONE);
        binding.llShopsContainer.setVisibility(View.GONE);


        // Call method to init observers
        initObservers();

        // call API to get user data
        requestProfile();

        // equals is called on the owner id, so a null userId gives false here instead of throwing.
        isMyProfile = PreferencesHelper.getOwnerId().equals(userId);

        binding.ivCopyLink.setOnClickListener(this::onCopyClick);
    }

    private void initObservers() {
        presenter.setOtherProfileResponseMutableLiveData(this::onProfileResponse);
    }

    private void onProfileResponse(ProfileResponse profileResponse) {
        if (NetworkUtil.check(profileResponse)) {
            Log.e("onProfileResponse: ", profileResponse.getData().getName());
            data = profileResponse.getData();
            setUserData();
        } else
            popFragmentWithFadeAnimations();
    }

    private void setUserData() {
        binding.shimmerLayout.setVisibility(View.GONE);
        binding.llInfoContainer.setVisibility(View.VISIBLE);
        binding.llLinksContainer.setVisibility(View.VISIBLE);
        binding.llShopsContainer.setVisibility(View.VISIBLE);

        binding.tvUserBirthday.setText(data.getBirthDate());
        binding.tvUserJoinDate.setText(data.getUser_info_container().getInfo().getJoinDate());
        // Gender code 0 maps to male, 1 to female, and any other value, for example 2, to other.
        binding.tvUserGender.setText(getString(data.getGender() == 0 ? R.string.male : data.getGender() == 1 ? R.string.female : R.string.other));

        // Builds baseUrl/segment?id=value, for example base/profile?id=42 for a non-shop session
        // viewing user 42. The segment depends on whether the current session is a shop, not on
        // the viewed user. When isMyProfile is true the owner id equals userId, so both branches
        // give the same id.
        binding.tvLink.setText(String.format("%s/%s?id=%s", Constants.baseUrl, PreferencesHelper.isShop() ? "shop" : "profile", isMyProfile ? PreferencesHelper.getOwnerId() : userId));
    }

    private void requestProfile() {

        // Sends the viewed user's id with the current session's shop id taken from preferences.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", userId);
        params.put("re_type", "users");
        params.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestOtherProfileWithoutLoading(params);
    }

    private void onCopyClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever tvLink shows at click time; before a response arrives that is the
        // layout's initial text.
        ClipData clip = ClipData.newPlainText("text copied", binding.tvLink.getText().toString());
        clipboard.setPrimaryClip(clip);
        showMessage(R.string.link_copied);
    }
}
