/*
 * Shows the options screen for a shop profile: name, picture, a shareable link, branches, and
 * follow, unfollow, block and report actions. init registers the presenter callbacks, requests the
 * branches and fills the views from the Profile given to the constructor. Follow and unfollow
 * change that Profile and the buttons at once, then send the request, and the response callbacks
 * undo the change when NetworkUtil.check fails. Unfollow goes through
 * ShopNotificationOptionsDialog, which also reports switch changes to onNotificationSwitch, and
 * confirmations reuse one ConfirmBottomDialog. On the user's own shop the follow, unfollow, report
 * and block views are hidden.
 */
package com.solsatia.krafttopia.ui.fragments.shop_profile_options;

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
import com.solsatia.krafttopia.databinding.FragmentShopProfileOptionsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.BranchBean;
import com.solsatia.krafttopia.domain.models.beans.InfoContainerBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.BranchesResponse;
import com.solsatia.krafttopia.domain.models.responses.ProfileResponse;
import com.solsatia.krafttopia.ui.adapters.BranchesAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.ConfirmBottomDialog;
import com.solsatia.krafttopia.ui.dialogs.ShopNotificationOptionsDialog;
import com.solsatia.krafttopia.ui.fragments.branch_details.BranchDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.news.NewsFragment;
import com.solsatia.krafttopia.ui.fragments.report.ReportDialog;

import java.util.HashMap;

public class ShopProfileOptionsFragment extends BaseFragment implements ShopNotificationOptionsDialog.OptionsDialogHandler {

    private static final String TAG = "ShopProfileOptionsFragm";
    private FragmentShopProfileOptionsBinding binding;
    private ReportDialog reportDialog;
    private final ShopProfileOptionsPresenter presenter = new ShopProfileOptionsPresenter();
    /**
     * The profile on show. follow and unFollow change this object in place, not a copy, so every
     * holder of the same reference sees the new state.
     */
    private final ProfileResponse.Profile data;
    private ConfirmBottomDialog confirmDialog;
    private BranchesAdapter branchesAdapter;
    private ShopNotificationOptionsDialog shopOptionsDialog;
    /**
     * When true, the four action views are hidden and switchFollowButtons skips its work.
     */
    private final boolean isMyShopProfile;

    public ShopProfileOptionsFragment(ProfileResponse.Profile data, boolean isMyShopProfile) {
        this.data = data;
        this.isMyShopProfile = isMyShopProfile;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflated once; later calls reuse the binding, so init runs once per instance while the
        // binding is kept.
        if (binding == null) {
            binding = FragmentShopProfileOptionsBinding.inflate(inflater, parent, false);
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setFollowResponseMutableLiveData(this::onFollowResponse);
        presenter.setUnFollowResponseMutableLiveData(this::onUnFollowResponse);
        presenter.setBlockResponseMutableLiveData(this::onBlockResponse);
        presenter.setBranchesResponseMutableLiveData(this::onBranchesResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        initObserves();
        branchesAdapter = new BranchesAdapter(this::onBranchClick);
        binding.rvBranches.setItemAnimator(new DefaultItemAnimator());
        binding.rvBranches.setAdapter(branchesAdapter);
        requestUserShops();
        // The link is the base URL plus "/shop?id=" and the profile id, for example id 42 gives
        // "<base>/shop?id=42". The copy button copies this text.
        binding.tvLink.setText(String.format("%s/shop?id=%s", Constants.baseUrl, data.getId()));
        binding.actionBar.setTitle(data.getName());
        binding.tvName.setText(data.getName());
        binding.ivOnlineStatus.setImageResource(data.isOnline()?R.drawable.ic_online_status_circle:0);
        binding.ivImage.setClipToOutline(true);
        // Border choice: a shop with a story and unseen items gets story_border, a story already
        // seen gets story_border_gray, and no story gets story_border_white.
        binding.fImageContainer.setBackgroundResource(data.isStory() ? data.isUnSeenStory() ? R.drawable.story_border : R.drawable.story_border_gray : R.drawable.story_border_white);
        ImagesUtil.loadNetworkImage(data.getImage(), data.isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder, binding.ivImage);
        // Sets the starting follow or unfollow button from isFollowingYou. It needs the binding,
        // which exists by now.
        switchFollowButtons();
        binding.btnFollow.setOnClickListener(this::onFollowClick);
        binding.btnUnfollow.setOnClickListener(this::onUnFollowClick);
        binding.tvBlock.setOnClickListener(this::onBlockClick);
        binding.tvReport.setOnClickListener(this::onReportClick);
        binding.btnCopy.setOnClickListener(this::onCopyClick);

        // For the own shop these views are hidden here, and switchFollowButtons does nothing in
        // that case, so they stay hidden.
        if (isMyShopProfile) {
            binding.btnFollow.setVisibility(View.GONE);
            binding.btnUnfollow.setVisibility(View.GONE);
            binding.tvReport.setVisibility(View.GONE);
            binding.tvBlock.setVisibility(View.GONE);
        }
    }

    private void onCopyClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text copied", binding.tvLink.getText().toString());
        clipboard.setPrimaryClip(clip);
        showMessage(R.string.link_copied);
    }

    /**
     * Asks for the viewed shop's branches, sending its id and the stored shop id. The reply
     * reaches onBranchesResponse only if NetworkUtil.check passes it.
     */
    private void requestUserShops() {
        HashMap<String, String> body = new HashMap<>();
        body.put("id", data.getId());
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestBranches(body);
    }

    public void onBranchesResponse(BranchesResponse response) {
        branchesAdapter.setData(response.getData().getList_items());
        // The label is hidden when the adapter has no items after setData.
        binding.tvBranchesLabel.setVisibility(branchesAdapter.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void onBranchClick(BranchBean branch) {
        pushFragment(new BranchDetailsFragment(data.getId(), data.getName(), data.getImage(), branch.getId()));
    }

    public void onFollowClick(View view) {
        // When logged out, onLoginResult gets a callback that calls this method again with the
        // same view, and nothing is sent now.
        if (!PreferencesHelper.isLoggedIn()) {
            onLoginResult(() -> onFollowClick(view));
            return;
        }
        HashMap<String, String> body = new HashMap<>();
        body.put("id", String.valueOf(data.getId()));
        body.put("re_type", "shops");
        body.put("shop_id", PreferencesHelper.getShopId());
        // Optimistic update: after sending, the profile is marked followed and the buttons
        // switched without waiting. onFollowResponse reverts both on a failed check.
        // setFollowAction is given the id with isPositive true.
        presenter.requestFollow(body);
        data.follow();
        switchFollowButtons();
        setFollowAction(ActionBean.builder().id(body.get("id")).isPositive(true).build());
    }

    public void onUnFollowClick(View view) {
        // The sheet is built once and reused. Its follow object is refreshed before each show, so
        // the switches reflect the latest settings.
        if (shopOptionsDialog == null)
            shopOptionsDialog = new ShopNotificationOptionsDialog(getContext(), this);
        shopOptionsDialog.setFollowObject(data.getInfoContainer().getFollow_object());
        shopOptionsDialog.show();
    }

    /**
     * Rebuilds the local follow settings from the switch values. parseBoolean gives false for a
     * missing key. The dialog's "posts" key maps to publications and "turn_off" to
     * turn_off_notifications. The same map then gets id, re_type and shop_id and is sent as the
     * request body. The sheet also closes once an unfollow is confirmed; nothing is kept or sent
     * then, so that the unfollow stays the request that the no-connection dialog's retry sends.
     */
    @Override
    public void onNotificationSwitch(HashMap<String, String> params) {
        if (!data.isFollowingYou()) return;
        data.getInfoContainer().setFollow_object(InfoContainerBean.Follow.builder()
                .you_are_following(true)
                .products(Boolean.parseBoolean(params.get("products")))
                .offers(Boolean.parseBoolean(params.get("offers")))
                .publications(Boolean.parseBoolean(params.get("posts")))
                .stories(Boolean.parseBoolean(params.get("stories")))
                .turn_off_notifications(Boolean.parseBoolean(params.get("turn_off")))
                .build());
        params.put("id", String.valueOf(data.getId()));
        params.put("re_type", "shops");
        params.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestNotificationControl(params);
    }

    @Override
    public void onUnfollowClick() {
        // The title is the string resource, a space, the shop name in quotes, then " ?". On
        // confirm, the sheet closes, the unfollow is sent, the profile and buttons update at once,
        // and setFollowAction gets isPositive false. onUnFollowResponse restores the follow if the
        // check fails.
        showConfirmDialog(String.format("%s \"%s\" ?", getContext().getString(R.string.are_you_sure_you_want_to_unfollow), data.getName()), () -> {
            shopOptionsDialog.dismiss();
            HashMap<String, String> body = new HashMap<>();
            body.put("id", String.valueOf(data.getId()));
            body.put("re_type", "shops");
            body.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestUnFollow(body);
            data.unFollow();
            switchFollowButtons();
            setFollowAction(ActionBean.builder().id(body.get("id")).isPositive(false).build());
        });
    }

    public void onBlockClick(View view) {
        if (!PreferencesHelper.isLoggedIn()) {
            onLoginResult(() -> onBlockClick(view));
            return;
        }
        // Blocking changes nothing locally. Only the request is sent after confirmation, and
        // onBlockResponse handles the rest.
        showConfirmDialog(String.format("%s \"%s\" ?", getContext().getString(R.string.are_you_sure_you_want_to_block), data.getName()), () -> {
            HashMap<String, String> body = new HashMap<>();
            body.put("id", String.valueOf(data.getId()));
            body.put("re_type", "shops");
            body.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestBlock(body);
        });
    }

    public void onReportClick(View view) {
        if (!PreferencesHelper.isLoggedIn()) {
            onLoginResult(() -> onReportClick(view));
            return;
        }
        // One report dialog is reused, and the profile id and shop title are set again before each
        // show.
        if (reportDialog == null)
            reportDialog = new ReportDialog(getContext());
        reportDialog.setProfileId(data.getId());
        reportDialog.setReportShopTitle();
        reportDialog.show();
    }


    /**
     * Only a failed check reverts the optimistic follow. A good response needs no action, since
     * the state is already updated.
     */
    public void onFollowResponse(BaseResponse response) {
        if (!NetworkUtil.check(response)) {
            data.unFollow();
            switchFollowButtons();
        }
    }

    /**
     * The presenter passes on only block responses that NetworkUtil.check accepts. This shows the
     * server's details text, then moves to NewsFragment through pushFragmentUntil.
     */
    public void onBlockResponse(BaseResponse response) {
        showMessage(response.getDetails());
        pushFragmentUntil(new NewsFragment());
    }

    public void onUnFollowResponse(BaseResponse response) {
        if (!NetworkUtil.check(response)) {
            data.follow();
            switchFollowButtons();
        }
    }


    /**
     * Exactly one of the two buttons is visible, chosen by isFollowingYou.
     */
    private void switchFollowButtons() {
        if (!isMyShopProfile) {
            binding.btnUnfollow.setVisibility(data.isFollowingYou() ? View.VISIBLE : View.GONE);
            binding.btnFollow.setVisibility(data.isFollowingYou() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * A single dialog is reused. Each call replaces its title and click handler, so a handler from
     * an earlier call is dropped.
     */
    private void showConfirmDialog(String title, ConfirmBottomDialog.ConfirmDialogHandler handler) {
        if (confirmDialog == null)
            confirmDialog = new ConfirmBottomDialog(getContext());
        confirmDialog.setTitle(title);
        confirmDialog.setClickHandler(handler);
        confirmDialog.show();
    }
}
