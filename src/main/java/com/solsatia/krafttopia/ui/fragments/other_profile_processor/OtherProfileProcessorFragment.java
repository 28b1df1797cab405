/*
 * Acts as an invisible routing step for opening another account's profile. When its view is
 * created, it sends the user id, type, current shop id and any optional search, notification or
 * record id to the server through its presenter. It then replaces itself with a user-profile or
 * shop-profile screen depending on the answer, or pops itself if the answer is rejected.
 * requestOtherProfile registers the response callback on the presenter before sending, and that
 * order matters.
 */
package com.solsatia.krafttopia.ui.fragments.other_profile_processor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.domain.models.responses.ProfileResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.shop_profile.ShopProfileFragment;
import com.solsatia.krafttopia.ui.fragments.user_profile.UserProfileFragment;

import java.util.HashMap;

public class OtherProfileProcessorFragment extends BaseFragment {

    boolean isInitialized;
    private final String type;
    private final String userId;
    private String startOpenTabTitle;
    private String notificationId;
    /**
     * Zero means no record id; requestOtherProfile sends record_id only when this is non-zero.
     */
    private int recordId = 0;
    private String searchRecordId;
    private final OtherProfileProcessorPresenter presenter = new OtherProfileProcessorPresenter();

    public OtherProfileProcessorFragment(String userId, String type, int recordId) {
        this.userId = userId;
        this.type = type;
        this.recordId = recordId;
        if (isInitialized) {
            requestOtherProfile();
        }
    }

    public OtherProfileProcessorFragment(String userId, String type) {
        this(userId, type, 0);
    }

    /**
     * The numeric notification id is stored as text so it can go straight into the string-only
     * request map.
     */
    public OtherProfileProcessorFragment(String userId, String type, long notificationId) {
        this(userId, type);
        this.notificationId = String.valueOf(notificationId);
    }

    public OtherProfileProcessorFragment(String userId, String type, String searchRecordId) {
        this(userId, type);
        this.searchRecordId = searchRecordId;
    }

    /**
     * The title is read only when the next profile screen is built in getOtherProfileResponse, so
     * it must be set before the response arrives.
     */
    public void setStartOpenTabTitle(String startOpenTabTitle) {
        this.startOpenTabTitle = startOpenTabTitle;
    }

    public void setSearchRecordId(String searchRecordId) {
        this.searchRecordId = searchRecordId;
    }

    private void requestOtherProfile() {

        HashMap<String, String> map = new HashMap<>();

        map.put("id", String.valueOf(userId));
        map.put("re_type", type);
        map.put("shop_id", PreferencesHelper.getShopId());

        // Optional keys are left out of the map entirely when they are unset.
        if (searchRecordId != null) {
            map.put("search_record_id", searchRecordId);
        }

        if (notificationId != null) {
            map.put("notification_id", notificationId);
        }

        if (recordId != 0) {
            map.put("record_id", String.valueOf(recordId));
        }

        // The callback is set before the request starts so the presenter has somewhere to deliver
        // the response.
        presenter.setOtherProfileResponseMutableLiveData(this::getOtherProfileResponse);
        presenter.requestOtherProfileWithLoading(map);
    }

    public void getOtherProfileResponse(ProfileResponse response) {

        if (NetworkUtil.check(response)) {
           // The server's isUserType flag picks the destination; the new screen takes this
           // fragment's place and receives the profile id from the response plus any preselected
           // tab title.
           if(response.getData().isUserType()){
               pushFragmentReplacement(new UserProfileFragment(response.getData().getId(),startOpenTabTitle));
           } else {
               pushFragmentReplacement(new ShopProfileFragment(response.getData().getId(),startOpenTabTitle));
           }
        }else {
            // Any response that NetworkUtil.check rejects closes this routing screen instead of
            // leaving a blank page.
            popFragmentWithFadeAnimations();
        }
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        isInitialized = true;
        requestOtherProfile();
        // An empty View is enough because this fragment shows nothing of its own before it is
        // replaced.
        return new View(requireContext());
    }
}
