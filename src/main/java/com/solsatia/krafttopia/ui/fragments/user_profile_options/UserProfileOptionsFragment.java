/*
 * Shows a user's profile options screen: the name, the avatar with its story border, an online
 * dot, a profile link that can be copied, the user's shops, and actions to follow, change follow
 * notifications, block and report. init builds the screen once. It registers this fragment's
 * callbacks on the presenter before it sends any request, and then asks for the user's shops. Each
 * click builds a string map from the profile id and hands it to the presenter, and the results
 * come back on the main thread through the registered callbacks. The profile passed to the
 * constructor is shared state: follow clicks and notification changes alter it in place, and
 * switchFollowButtons reads it to decide which button shows.
 */
package com.solsatia.krafttopia.ui.fragments.user_profile_options;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.Constants;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentUserProfileOptionsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.InfoContainerBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.MyShopsResponse;
import com.solsatia.krafttopia.domain.models.responses.ProfileResponse;
import com.solsatia.krafttopia.ui.adapters.MyShopsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.ConfirmBottomDialog;
import com.solsatia.krafttopia.ui.dialogs.UserNotificationOptionsDialog;
import com.solsatia.krafttopia.ui.fragments.news.NewsFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.report.ReportDialog;

import java.util.HashMap;

public class UserProfileOptionsFragment extends BaseFragment implements UserNotificationOptionsDialog.OptionsDialogHandler {

    private final UserProfileOptionsPresenter presenter = new UserProfileOptionsPresenter();
    /**
     * The profile being shown. It is changed in place by follow(), unFollow() and
     * setFollow_object, so the screen and later dialogs see the latest local state.
     */
    private final ProfileResponse.Profile data;
    private FragmentUserProfileOptionsBinding binding;
    private UserNotificationOptionsDialog userOptionsDialog;
    private MyShopsAdapter userShopsAdapter;
    private ConfirmBottomDialog confirmDialog;
    private ReportDialog reportDialog;

    public UserProfileOptionsFragment(ProfileResponse.Profile data) {
        this.data = data;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so init runs once per fragment instance: the
        // callbacks are registered and the shop list is requested only the first time the view is
        // created.
        if (binding == null) {
            binding = FragmentUserProfileOptionsBinding.inflate(inflater, container, false);
            init();
        }
        return binding.getRoot();
    }

    /**
     * These must be registered before any presenter request, because the presenter calls setValue
     * on them when a response arrives.
     */
    private void initObserves() {
        presenter.setMyShopsResponseMutableLiveData(this::onShopsResponse);
        presenter.setFollowResponseMutableLiveData(this::onFollowResponse);
        presenter.setUnFollowResponseMutableLiveData(this::onUnFollowResponse);
        presenter.setBlockResponseMutableLiveData(this::onBlockResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        initObserves();
        userShopsAdapter = new MyShopsAdapter();
        userShopsAdapter.hideStatus();
        userShopsAdapter.setMyShopsAdapterListener(this::onShopClick);
        binding.rvShops.setItemAnimator(new DefaultItemAnimator());
        binding.rvShops.setAdapter(userShopsAdapter);
        requestUserShops();
        binding.actionBar.setTitle(data.getName());
        // The link is baseUrl followed by "/profile?id=" and the id, so a profile with id 42 gives
        // "<baseUrl>/profile?id=42". onCopyClick later copies this exact text.
        binding.tvLink.setText(String.format("%s/profile?id=%s", Constants.baseUrl, data.getId()));
        binding.tvName.setText(data.getName());
        // Resource id 0 clears the image, so the online dot only shows when isOnline() is true.
        binding.ivOnlineStatus.setImageResource(data.isOnline() ? R.drawable.ic_online_status_circle : 0);
        binding.ivImage.setClipToOutline(true);
        // A story that has not been seen gets story_border, a story that has been seen gets
        // story_border_gray, and no story gets story_border_white.
        binding.fImageContainer.setBackgroundResource(data.isStory() ? data.isUnSeenStory() ? R.drawable.story_border : R.drawable.story_border_gray : R.drawable.story_border_white);
        // The placeholder is chosen by isMale(), and it shows until the network image loads or if
        // it fails.
        ImagesUtil.loadNetworkImage(data.getImage(), data.isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder, binding.ivImage);
        // This must follow the view setup so the correct follow or unfollow button is visible from
        // the start.
        switchFollowButtons();
        binding.btnFollow.setOnClickListener(this::onFollowClick);
        binding.btnUnfollow.setOnClickListener(this::onUnFollowClick);
        binding.tvBlock.setOnClickListener(this::onBlockClick);
        binding.tvReport.setOnClickListener(this::onReportClick);
        binding.btnCopy.setOnClickListener(this::onCopyClick);
    }


    private void requestUserShops() {
        HashMap<String, String> map = new HashMap<>();
        // The presenter only calls onShopsResponse for responses that pass NetworkUtil.check. A
        // failed request leaves the list empty and the shops label unchanged.
        map.put("user_id", String.valueOf(data.getId()));
        presenter.requestUserShops(map);
    }

    private void onCopyClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard text is read from tvLink, so it always matches the link on screen.
        ClipData clip = ClipData.newPlainText("text copied", binding.tvLink.getText().toString());
        clipboard.setPrimaryClip(clip);
        showMessage(R.string.link_copied);
    }

    public void onShopsResponse(MyShopsResponse response) {
        userShopsAdapter.setData(response.getData().getListItems());
        userShopsAdapter.notifyDataSetChanged();
        // The "shops" label is hidden when the response has no items, so an empty section shows no
        // heading.
        binding.tvShopsLabel.setVisibility(userShopsAdapter.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void onShopClick(String shopId, String shopName, boolean isPublic) {
        // Opens the shop's own profile by passing the shop id with the type "shops".
        pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(shopId, "shops"));
    }

    public void onFollowClick(View view) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(data.getId()));
        map.put("re_type", "users");
        // Every follow, notification and block request sends the same three keys: id, re_type
        // "users", and the shop id stored in PreferencesHelper.
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestFollow(map);
        // Update the UI right away; onFollowResponse reverts it if the request fails.
        data.follow();
        switchFollowButtons();
        setFollowAction(ActionBean.builder().id(map.get("id")).isPositive(true).build());
    }

    private void onUnFollowClick(View view) {
        // The dialog is created on first use and reused. Its follow settings are reloaded from the
        // profile each time it opens, so it shows the latest values saved locally.
        if (userOptionsDialog == null) {
            userOptionsDialog = new UserNotificationOptionsDialog(getContext(), this);
        }
        userOptionsDialog.setFollowObject(data.getInfoContainer().getFollow_object());
        userOptionsDialog.show();
    }

    /**
     * Called by the notification dialog. Keys that are missing or not "true" parse to false, and
     * "posts" is stored as publications.
     */
    @Override
    public void onNotificationSwitch(HashMap<String, String> notification) {
        // The local follow object is replaced before the request is sent and is not restored if
        // the request fails, so the next opening of the dialog shows these values either way.
        data.getInfoContainer().setFollow_object(InfoContainerBean.Follow.builder()
                .you_are_following(true)
                .products(Boolean.parseBoolean(notification.get("products")))
                .offers(Boolean.parseBoolean(notification.get("offers")))
                .publications(Boolean.parseBoolean(notification.get("posts")))
                .stories(Boolean.parseBoolean(notification.get("stories")))
                .turn_off_notifications(Boolean.parseBoolean(notification.get("turn_off")))
                .build());
        // The dialog's own map is extended with the request keys and sent as the request body.
        notification.put("id", String.valueOf(data.getId()));
        notification.put("re_type", "users");
        notification.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestNotificationControl(notification);
    }

    public void onBlockClick(View view) {
        // The message reads "<prompt> "Name" ?". The block request is only sent when the user
        // confirms in the dialog.
        showConfirmDialog(String.format("%s \"%s\" ?", getContext().getString(R.string.are_you_sure_you_want_to_block), data.getName())
                , () -> {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", String.valueOf(data.getId()));
                    map.put("re_type", "users");
                    map.put("shop_id", PreferencesHelper.getShopId());
                    presenter.requestBlock(map);
                });
    }


    public void onReportClick(View view) {
        // Created once and reused. The profile id and title are set again each time before it is
        // shown.
        if (reportDialog == null) {
            reportDialog = new ReportDialog(getContext());
        }
        reportDialog.setProfileId(data.getId());
        reportDialog.setReportUserTitle();
        reportDialog.show();
    }

    public void onFollowResponse(BaseResponse response) {
        // When NetworkUtil.check passes, nothing changes, because the UI was already updated when
        // the button was tapped.
        if (!NetworkUtil.check(response)) {
            data.unFollow();
            switchFollowButtons();
        }
    }

    /**
     * The presenter only delivers block responses that passed NetworkUtil.check, so this always
     * shows the server's message and then leaves the profile with pushFragmentUntil to a
     * NewsFragment.
     */
    public void onBlockResponse(BaseResponse response) {
        showMessage(response.getDetails());
        pushFragmentUntil(new NewsFragment());
    }

    public void onUnFollowResponse(BaseResponse response) {
        // A failed unfollow response restores the followed state and its button.
        if (!NetworkUtil.check(response)) {
            data.follow();
            switchFollowButtons();
        }
    }

    private void switchFollowButtons() {
        // Exactly one of the two buttons is visible: unfollow when isFollowingYou() is true,
        // follow otherwise.
        binding.btnUnfollow.setVisibility(data.isFollowingYou() ? View.VISIBLE : View.GONE);
        binding.btnFollow.setVisibility(data.isFollowingYou() ? View.GONE : View.VISIBLE);
    }

    private void showConfirmDialog(String message, ConfirmBottomDialog.ConfirmDialogHandler handler) {
        // One dialog is reused for every confirmation. Its title and handler are replaced on each
        // call, so only the latest handler runs.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmBottomDialog(getContext());
        }
        confirmDialog.setTitle(message);
        confirmDialog.setClickHandler(handler);
        confirmDialog.show();
    }
}
