/*
 * Shows a shop's profile screen: it requests the profile, fills the header, and builds one tab per
 * non-empty section (products, posts, stories) plus an always-present About tab. The presenter's
 * callbacks are registered before the first request, and each response drives the view. Follow,
 * unfollow and notification changes update the local profile and the buttons at once, then roll
 * back if the server call fails. The shop's owner sees their own controls and a notification
 * badge; other visitors see follow controls and a cart badge. Swipe-to-refresh and login both
 * clear state and reload everything.
 */
package com.solsatia.krafttopia.ui.fragments.shop_profile;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.FadeOutTransformation;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentShopProfileBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.InfoContainerBean;
import com.solsatia.krafttopia.domain.models.beans.PostBean;
import com.solsatia.krafttopia.domain.models.responses.AccountStatusResponse;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.PostResponse;
import com.solsatia.krafttopia.domain.models.responses.ProfileResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.BlockDialog;
import com.solsatia.krafttopia.ui.dialogs.ConfirmBottomDialog;
import com.solsatia.krafttopia.ui.dialogs.ImageOptionsDialog;
import com.solsatia.krafttopia.ui.dialogs.ShopNotificationOptionsDialog;
import com.solsatia.krafttopia.ui.dialogs.ShopOptionsDialog;
import com.solsatia.krafttopia.ui.fragments.add_post.AddPostFragment;
import com.solsatia.krafttopia.ui.fragments.cart.CartFragment;
import com.solsatia.krafttopia.ui.fragments.followers.FollowersFragment;
import com.solsatia.krafttopia.ui.fragments.followings.FollowingsFragment;
import com.solsatia.krafttopia.ui.fragments.post_images_viewer.PostImagesViewerFragment;
import com.solsatia.krafttopia.ui.fragments.profiles_stories.ProfilesStoriesFragment;
import com.solsatia.krafttopia.ui.fragments.report.ReportDialog;
import com.solsatia.krafttopia.ui.fragments.shop_profile.ratings.ShopRatingsFragment;
import com.solsatia.krafttopia.ui.fragments.shop_profile_options.ShopProfileOptionsFragment;
import com.solsatia.krafttopia.ui.fragments.story_gallery.StoryGalleryFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopProfileFragment extends BaseFragment
        implements ImageOptionsDialog.OptionsDialogHandler, AppBarLayout.OnOffsetChangedListener,
        ShopProfilePagerAdapter.Listener, ShopNotificationOptionsDialog.OptionsDialogHandler, ShopOptionsDialog.OnOptionClickListener {
    /**
     * One presenter for the fragment's lifetime; its callbacks are set once in initObserves and
     * cleared on refresh and on view destruction.
     */
    private final ShopProfilePresenter presenter = new ShopProfilePresenter();
    private final com.solsatia.krafttopia.classes.others.FadeOutTransformation fadeOutTransformation = new FadeOutTransformation();
    private FragmentShopProfileBinding binding;
    /**
     * Mirrors data.isFollowingYou() after each switchFollowButtons call and is set ahead of the
     * server reply on follow or unfollow; ShopOptionsDialog is built from this value.
     */
    private boolean isFollowing;
    /**
     * Title of the current tab, kept so setShopData can re-select it after it rebuilds every tab.
     */
    private String selectedTabTitle;
    /**
     * Profile from the last successful response; the click handlers read it, so they assume a
     * profile has loaded.
     */
    private ProfileResponse.Profile data;
    private ShopProfilePagerAdapter shopProfilePagerAdapter;
    private ImageOptionsDialog imageOptionsDialog;
    private ConfirmBottomDialog confirmDialog;
    private ShopNotificationOptionsDialog shopNotificationOptionsDialog;
    private BlockDialog blockDialog;
    private String shopId;
    private boolean isMyShopProfile;
    /**
     * Tab to open once after the first load; setShopData clears it so later refreshes keep the
     * user's own choice.
     */
    private String startOpenTabTitle;
    private ShopOptionsDialog shopsOptionsDialog;
    private ReportDialog reportDialog;
    /**
     * Kept so initShopProfilePagerAdapter can unregister the old callback before adding a new one
     * on each reload.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    public ShopProfileFragment(String shopId) {
        this.shopId = shopId;
        // The visitor's own shop is detected by comparing against the stored shop id; this flag
        // picks the layout and listeners in init.
        this.isMyShopProfile = shopId.equals(PreferencesHelper.getShopId());
    }

    public ShopProfileFragment(String shopId, String startOpenTabTitle) {
        this.shopId = shopId;
        this.startOpenTabTitle = startOpenTabTitle;
        this.isMyShopProfile = shopId.equals(PreferencesHelper.getShopId());
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives view recreation, so init (listeners, observers, first request) runs
        // only once and a returning view keeps its loaded content.
        if (binding == null) {
            binding = FragmentShopProfileBinding.inflate(inflater, container, false);

            init();
        }
        return binding.getRoot();
    }

    private void init() {

        imageOptionsDialog = new ImageOptionsDialog(getActivity(), this);

        // Observers are registered before requestProfile so the response callback exists when the
        // reply arrives.
        initObserves();

        requestProfile();

        // Cover height comes from device resources: 160dp on a phone in portrait, 299dp on a
        // tablet in portrait, and 209dp otherwise.
        binding.ivCover.getLayoutParams().height = (int) getDimension(getBoolean(R.bool.isPhone_portrait) ? R.dimen._160dp :
                getBoolean(R.bool.isTablet_portrait) ? R.dimen._299dp : R.dimen._209dp);

        //Enable this layout, when this self profile
        if (isMyShopProfile) {
            binding.llMyContainer.setVisibility(View.VISIBLE);
            binding.llOtherProfileContainer.setVisibility(View.GONE);

            binding.clNotificationsContainer.setVisibility(View.VISIBLE);
            binding.clCartContainer.setVisibility(View.GONE);


            //Enable this layout, when not this self profile
        } else {
            binding.llMyContainer.setVisibility(View.GONE);
            binding.llOtherProfileContainer.setVisibility(View.VISIBLE);

            binding.clNotificationsContainer.setVisibility(View.GONE);
            binding.clCartContainer.setVisibility(View.VISIBLE);

            // Account status (cart and notification counts, gender, image) only exists for a
            // logged-in visitor, so guests skip the request.
            if (PreferencesHelper.isLoggedIn())
                requestAccountStatus();
        }

        //swipe refresh layout
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is stopped at once; requestProfile shows its own loading overlay and
            // hides the content until the reply arrives.
            resetState();
            binding.swipeRefreshLayout.setRefreshing(false);
        });

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The title is recorded before the pager moves so a later rebuild of the tabs can
                // restore this choice.
                selectedTabTitle = tab.getText().toString();
                binding.pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        setOnClickListeners();

        // Products is the default tab to restore on the first load.
        selectedTabTitle = getContext().getString(R.string.products);
    }


    private void onCartClick(View view) {
        if (!PreferencesHelper.isLoggedIn()) {
            // A guest is sent to log in, and the click is repeated once login succeeds.
            onLoginResult(() -> onCartClick(null));
            return;
        }

        pushFragment(new CartFragment());
    }

    private void resetState() {
        presenter.clear();
        // Both dialogs are dropped so they are rebuilt with the reloaded profile instead of stale
        // follow data.
        shopNotificationOptionsDialog = null;
        shopsOptionsDialog = null;
        requestProfile();
    }

    private void initShopProfilePagerAdapter() {
        // Without tabs there would be no pages; setShopData always adds About, so on that path
        // this check passes.
        if (binding.tabLayout.getTabCount() == 0)
            return;

        shopProfilePagerAdapter = new ShopProfilePagerAdapter(getChildFragmentManager(), getLifecycle(), getContext(), this, binding.tabLayout);
        // Turns off ViewPager2's own state saving, so pages are rebuilt from the new adapter and
        // not restored from an earlier one.
        binding.pager.setSaveEnabled(false);
        binding.pager.setPageTransformer(fadeOutTransformation);
        binding.pager.setAdapter(shopProfilePagerAdapter);
        if (pageChangeCallback != null)
            binding.pager.unregisterOnPageChangeCallback(pageChangeCallback);
        // Together with the tab listener in init this keeps tab and page in step both ways: a tab
        // tap moves the pager, and a swipe selects the tab.
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.getTabAt(position).select();
            }
        };
        binding.pager.registerOnPageChangeCallback(pageChangeCallback);

    }

    private void requestAccountStatus() {
        HashMap<String, String> params = new HashMap<>();
        params.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestAccountStatus(params);
    }

    @Override
    public void onNotificationsCountChange(int notificationsCount) {
        // The badge is hidden at zero, shows the number for 1 to 9, and shows the limit text for
        // 10 and above; for example, 12 shows the limit text.
        if (notificationsCount == 0) {
            binding.cvNotificationsBadge.setVisibility(View.GONE);
        } else {
            binding.cvNotificationsBadge.setVisibility(View.VISIBLE);
            if (notificationsCount < 10) {
                binding.tvNotificationsBadge.setText(String.valueOf(notificationsCount));
            } else {
                binding.tvNotificationsBadge.setText(getContext().getString(R.string.notifications_count_limit));
            }
        }
    }

    @Override
    public void onIncreaseNotificationsCount() {
        // A hidden badge means zero, so the first increase sets 1.
        if (binding.cvNotificationsBadge.getVisibility() != View.VISIBLE) {
            setNotificationsCount(1);
            return;
        }
        try {
            // The badge text is parsed and increased by one, for example "4" becomes 5; text that
            // does not parse as an integer sets the count to 10.
            setNotificationsCount(Integer.parseInt(binding.tvNotificationsBadge.getText().toString()) + 1);
        } catch (Exception e) {
            setNotificationsCount(10);
        }
    }

    private void setOnClickListeners() {
        binding.clCartContainer.setOnClickListener(this::onCartClick);
        binding.btnFollow.setOnClickListener(this::onFollowClick);
        binding.btnFollowing.setOnClickListener(this::onUnFollowClick);
        binding.ivOptions.setOnClickListener(this::onShopOptionsClick);
        if (isMyShopProfile) {
            // Only the owner can open the follower and following lists; for other shops these
            // counts are plain text.
            binding.tvFollowersCount.setOnClickListener(v -> pushFragment(new FollowersFragment()));
            binding.tvFollowingCount.setOnClickListener(v -> pushFragment(new FollowingsFragment()));

        }

        binding.ivImage.setOnClickListener(this::onImageClick);
        binding.ivCover.setOnClickListener(this::onCoverClick);
        binding.btnAddStory.setOnClickListener(this::onAddStoryClick);
        binding.btnAddPost.setOnClickListener(this::onAddPostClick);
        binding.ivMyOptions.setOnClickListener(this::onOtherUserOptionsClick);
        binding.ivShare.setOnClickListener(this::onShareClick);
        binding.llRatingBarContainer.setOnClickListener(this::onRatingBarClick);

        // The button on the error screen shown when the profile fails to load leaves this screen.
        binding.screen404.btnGoBack.setOnClickListener(v -> popFragment());

    }

    private void onShopOptionsClick(View view) {
        Log.e("onShopOptionsClick: ", "" + isFollowing);
        shopsOptionsDialog = new ShopOptionsDialog(requireContext(), isFollowing);
        shopsOptionsDialog.setListener(this);
        shopsOptionsDialog.show();
    }

    private void onRatingBarClick(View view) {
        selectTabIfExist(getContext().getString(R.string.review));
    }

    private void onShareClick(View view) {
        // The share link is built from the profile id, so this needs data to be loaded.
        String uriToShare = "https://www.sample-store.example/shop?id=" + data.getId();
        Intent sendIntent = new Intent();
        sendIntent.setAction("android.intent.action.SEND");
        sendIntent.putExtra("android.intent.extra.TEXT", "Check out this Shop: " + uriToShare);
        sendIntent.setType("text/plain");

        Intent shareIntent = Intent.createChooser(sendIntent, null);
        startActivity(shareIntent);
    }

    private void initObserves() {
        presenter.setFollowResponseMutableLiveData(this::onFollowResponse);
        presenter.setUnFollowResponseMutableLiveData(this::onUnFollowResponse);
        presenter.setOtherProfileResponseMutableLiveData(this::onProfileResponse);
        presenter.setAccountStatusResponseMutableLiveData(this::onAccountStatusResponse);
        presenter.setBlockResponseMutableLiveData(this::onBlockResponse);
        // Posts added anywhere are reported through the main presenter, not this fragment's own
        // presenter.
        getMainPresenter().setAddPostResponseMutableLiveData(this::onAddPostResponse);
    }

    public void onAddPostResponse(PostResponse response) {
        showMessage(R.string.post_was_added_successfully);
        // The new post goes to the pager only when its info container id matches the logged-in
        // owner's id.
        if (response.getData().getInfoContainer().getId().equals(PreferencesHelper.getOwnerId())) {
            shopProfilePagerAdapter.onPostAdded(response
                    .getData());
        }
    }

    private void requestProfile() {
        showDismissibleLoading();
        // Content stays hidden until onProfileResponse succeeds; on failure only the error screen
        // appears.
        binding.swipeRefreshLayout.setVisibility(View.GONE);

        HashMap<String, String> params = new HashMap<>();
        params.put("id", shopId);
        params.put("re_type", "shops");
        // Each profile request sends the shop id, the type "shops" and the viewer's own shop id.
        params.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestOtherProfileWithoutLoading(params);

        if (shopId != null) {
            Log.e("requestProfile: ", "" + shopId);
        }
    }

    private void onAccountStatusResponse(AccountStatusResponse response) {
        setCartCount(response.getData().getCarts());
        setNotificationsCount(response.getData().getNotifications());

        PreferencesHelper.putUserGender(response.getData().getInfoContainer().getGender());

        setProfileImage(response.getData().getInfoContainer().getProfileUrl());
    }

    private void onProfileResponse(ProfileResponse response) {
        // On success the content is shown and data is replaced; on failure the error screen shows
        // the server's details text.
        if (NetworkUtil.check(response)) {
            dismissLoading();
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            binding.screen404.getRoot().setVisibility(View.GONE);
            data = response.getData();
            setShopData();
            Log.e("onProfileResponse: ", "dataSet");
        } else {
            dismissLoading();
            binding.screen404.getRoot().setVisibility(View.VISIBLE);
            binding.screen404.tvError404.setText(response.getDetails());
        }
    }

    /**
     * After a block the shop is no longer shown, so any open dialogs are closed and the fragment
     * is popped.
     */
    private void onBlockResponse(BaseResponse baseResponse) {
        showMessage(baseResponse.getDetails());
        dismissLoading();
        // Blocking starts from the shop options dialog, but a refresh or login may have dropped it.
        if (shopsOptionsDialog != null) shopsOptionsDialog.dismiss();
        if (blockDialog != null) {
            blockDialog.dismiss();
        }
        popFragment();
    }

    private void onFollowResponse(BaseResponse response) {
        // The options button was disabled while the request ran, so it is enabled again whatever
        // the result.
        binding.ivOptions.setEnabled(true);

        dismissLoading();
        // The follow was already applied locally, so a failed request reverts it with
        // profileUnFollow.
        if (!NetworkUtil.check(response)) {
            profileUnFollow();
        }
    }

    private void onUnFollowResponse(BaseResponse response) {
        binding.ivOptions.setEnabled(true);

        dismissLoading();
        // The unfollow was already applied locally, so a failed request restores it with
        // profileFollow.
        if (!NetworkUtil.check(response)) {
            profileFollow();
        }
    }

    private void onAddStoryClick(View view) {
        pushFragment(new StoryGalleryFragment());
    }

    private void onAddPostClick(View view) {
        pushFragment(new AddPostFragment());
    }

    private void onOtherUserOptionsClick(View view) {
        pushFragment(new ShopProfileOptionsFragment(data, isMyShopProfile));
    }

    private void onCoverClick(View view) {
        // Without a cover image object the tap does nothing; otherwise the single cover image
        // opens in the image viewer.
        if (data.getCoverImageObject() != null) {
            List<PostBean.Image> images = new ArrayList<>();
            images.add(PostBean.Image.builder()
                    .url(data.getCoverImageObject().getInfo().getUrl())
                    .build());

            pushFragment(new PostImagesViewerFragment(
                    1, data.getCoverImageObject().getInfo().getId(), data.getOwnerId(),
                    data.getName(), images, data.getCoverImageObject().getInfo().getDescription(),
                    data.getCoverImageObject().getInfo().getData_time(),
                    data.getCoverImageObject().getInteractions()));
        }
    }

    private void onImageClick(View view) {
        // With both a profile image and a story the user picks one in the options dialog; with
        // only one, that one opens; with neither, the tap does nothing.
        if (data.getProfileImageObject() != null && data.isStory()) {
            imageOptionsDialog.show();
        } else if (data.getProfileImageObject() != null) {
            onViewProfilePictureClick();
        } else if (data.isStory()) {
            onViewStoryClick();
        }
    }

    private void onUnFollowClick(View view) {
        // The following button does not unfollow directly; it opens the notification options
        // dialog, which is reused but always gets the current follow object.
        if (shopNotificationOptionsDialog == null) {
            shopNotificationOptionsDialog = new ShopNotificationOptionsDialog(getContext(), this);
        }
        shopNotificationOptionsDialog.setFollowObject(data.getInfoContainer().getFollow_object());

        shopNotificationOptionsDialog.show();
    }

    private void onFollowClick(View view) {
        if (!PreferencesHelper.isLoggedIn()) {
            // After login the follow is retried and the profile reloaded, because its follow state
            // may differ for the new user.
            onLoginResult(() -> {
                onFollowClick(view);
                requestProfile();
            });
            return;
        }
        // The state changes before the server replies, and the options button stays disabled until
        // onFollowResponse.
        isFollowing = true;
        showDismissibleLoading();
        binding.ivOptions.setEnabled(false);

        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(data.getId()));
        params.put("re_type", "shops");
        params.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestFollow(params);

        setFollowAction(ActionBean.builder()
                .id(params.get("id"))
                .isPositive(true)
                .build());
    }

    private void setShopData() {
        // Add tabs menu
        binding.tabLayout.setVisibility(View.VISIBLE);
        // Read before removeAllTabs, because removing and adding tabs can fire the tab listener
        // and overwrite selectedTabTitle.
        String prevTab = selectedTabTitle;
        binding.tabLayout.removeAllTabs();
        // Each section tab is added only when its count is nonzero, in the order products, posts,
        // stories, about; the stories tab uses the getStores count.
        if (data.getTaps().getProducts() != 0)
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.products));

        if (data.getTaps().getPosts() != 0)
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.posts));

        if (data.getTaps().getStores() != 0)
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.stories));

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.about));

        initShopProfilePagerAdapter();

        Log.e("setShopData: ", data.getName());
        shopProfilePagerAdapter.addData(data);

        // The previous tab is restored first, then the start tab overrides it once if it was
        // given.
        selectTabIfExist(prevTab);

        if (startOpenTabTitle != null) {
            selectTabIfExist(startOpenTabTitle);
            startOpenTabTitle = null;
        }

        binding.ratingBar.setRating(data.getInfoContainer().getInfo().getAverage_rating());

        binding.actionBar.setTitle(data.getName());

        binding.tvShopName.setText(data.getName());
        binding.tvShopName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, data.isVerified() ? R.drawable.ic_verified : 0, 0);

        binding.tvBio.setText(data.getInfoContainer().getInfo().getBio());
        binding.tvFollowersCount.setText(String.valueOf(data.getInfoContainer().getInfo().getFollowers()));
        binding.tvFollowingCount.setText(String.valueOf(data.getInfoContainer().getInfo().getFollowing()));

        switchFollowButtons();
        // Show the online status indicator only when the shop is online.

        binding.ivOnlineStatus.setImageResource(data.isOnline() ? R.drawable.ic_online_status_circle : 0);
        Log.e("setShopData: ", "" + data.isStory());
        // The image border takes the primary color while the shop has an unseen story, and the
        // placeholder color otherwise.
        binding.ivImage.setBorderColor(getColor(data.isUnSeenStory() ? R.color.colorPrimary : R.color.shimmer_placeholder));

        ImagesUtil.loadNetworkImage(data.getImage(), R.drawable.ic_shop_holder, binding.ivImage);
        ImagesUtil.loadNetworkImage(data.getCoverImage(), R.drawable.ic_cover_placeholder, binding.ivCover);
    }

    /**
     * Selects every tab whose title equals tabName.
     */
    private void selectTabIfExist(String tabName) {
        // When several tabs match, each is selected in turn, so the last match ends up selected;
        // with no match the selection does not change.
        if (binding.tabLayout.getTabCount() == 0) return;
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            if (binding.tabLayout.getTabAt(i) != null && binding.tabLayout.getTabAt(i).getText().toString().equals(tabName)) {
                binding.tabLayout.getTabAt(i).select();
            }
        }
    }

    /**
     * Removes tabs whose title equals tabName.
     */
    private void deleteTabIfExist(String tabName) {
        // Called when a post or story count reaches zero, so the tab for an empty section goes
        // away.
        if (binding.tabLayout.getTabCount() == 0) return;
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            if (binding.tabLayout.getTabAt(i) != null && binding.tabLayout.getTabAt(i).getText().toString().equals(tabName)) {
                binding.tabLayout.removeTabAt(i);
            }
        }
    }

    private void switchFollowButtons() {
        // Exactly one of the two buttons is visible at a time, driven by the same flag that sets
        // isFollowing.
        binding.btnFollowing.setVisibility(data.isFollowingYou() ? View.VISIBLE : View.GONE);
        binding.btnFollow.setVisibility(data.isFollowingYou() ? View.GONE : View.VISIBLE);
        isFollowing = data.isFollowingYou();
    }

    private void showConfirmDialog(String title, ConfirmBottomDialog.ConfirmDialogHandler confirmListener) {
        // One confirm dialog is reused; its title and handler are replaced on each call.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmBottomDialog(getContext());
        }
        confirmDialog.setTitle(title);
        confirmDialog.setClickHandler(confirmListener);
        confirmDialog.show();
    }

    private void profileFollow() {
        // The local profile changes first, then the buttons and the followers count are read back
        // from it.
        data.follow();

        switchFollowButtons();

        binding.tvFollowersCount.setText(String.valueOf(data.getInfoContainer().getInfo().getFollowers()));
    }

    private void profileUnFollow() {
        data.unFollow();

        switchFollowButtons();
        binding.tvFollowersCount.setText(String.valueOf(data.getInfoContainer().getInfo().getFollowers()));
    }

    @Override
    public void onViewStoryClick() {
        // The story viewer takes parallel lists of ids and types; here each holds one shop entry,
        // opened at index 0.
        List<String> idsList = new ArrayList<>();
        List<String> typeList = new ArrayList<>();
        idsList.add(data.getShop_info_container().getInfo().getId());
        typeList.add("shops");

        pushFragment(new ProfilesStoriesFragment(0, idsList, typeList));
    }

    @Override
    public void onViewProfilePictureClick() {
        List<PostBean.Image> images = new ArrayList<>();
        images.add(PostBean.Image.builder().url(data.getProfileImageObject().getInfo().getUrl()).build());

        pushFragment(new PostImagesViewerFragment(
                1, data.getProfileImageObject().getInfo().getId(), data.getOwnerId(), data.getName(), images,
                data.getProfileImageObject().getInfo().getDescription(),
                data.getProfileImageObject().getInfo().getData_time(),
                data.getProfileImageObject().getInteractions()));
    }


    @Override
    public void onDestroyView() {
        // Presenter callbacks are cleared with the view, while the binding is kept for reuse in
        // onCreateFragmentView.
        presenter.clear();
        super.onDestroyView();
    }

    @Override
    public void onFollowChange(ActionBean actionBean) {
        // Follow changes reported by the pager pages go through the same local update used for
        // server rollbacks.
        if (actionBean.isPositive())
            profileFollow();
        else
            profileUnFollow();
    }

    @Override
    public void onPostDeleted() {
        // For example, deleting the last post takes the count from 1 to 0 and removes the Posts
        // tab.
        data.getTaps().decreasePosts();
        if (data.getTaps().getPosts() == 0)
            deleteTabIfExist(getContext().getString(R.string.posts));

    }

    @Override
    public void onStoryDeleted() {
        data.getTaps().decreaseStories();
        if (data.getTaps().getStores() == 0)
            deleteTabIfExist(getContext().getString(R.string.stories));

    }

    @Override
    public void onLogin() {
        // A login changes the viewer's follow and account data, so the whole screen is reloaded.
        resetState();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The listener is added here and removed in onPause, so it only runs while the fragment is
        // visible.
        binding.appBar.addOnOffsetChangedListener(this);

        refreshTabSelection();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh works only with the app bar fully expanded (offset 0), so a downward
        // drag first expands the header.
        binding.swipeRefreshLayout.setEnabled(verticalOffset == 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.appBar.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshTabSelection();
    }

    private void refreshTabSelection() {
        //refresh tab selection
        binding.pager.post(() -> {
            int pos = binding.pager.getCurrentItem();
            binding.pager.setCurrentItem(0, false);
            binding.pager.setCurrentItem(pos, false);
        });
    }

    @Override
    public void onNotificationSwitch(HashMap<String, String> map) {
        // The new follow object is stored locally before the request; a missing key reads as null
        // and parses to false.
        data.getInfoContainer().setFollow_object(InfoContainerBean.Follow.builder()
                .you_are_following(true)
                .products(Boolean.parseBoolean(map.get("products")))
                .offers(Boolean.parseBoolean(map.get("offers")))
                .publications(Boolean.parseBoolean(map.get("posts")))
                .stories(Boolean.parseBoolean(map.get("stories")))
                .turn_off_notifications(Boolean.parseBoolean(map.get("turn_off")))
                .build());

        // The same map is then extended with the ids and sent, so the request carries both the
        // switches and the identifiers.
        map.put("id", String.valueOf(data.getId()));
        map.put("re_type", "shops");
        map.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestNotificationControl(map);
    }

    @Override
    public void onShareClick() {
        onShareClick(null);
        // This handler is reached from the shop options dialog, so that dialog is closed after the
        // share chooser opens.
        shopsOptionsDialog.dismiss();
    }

    @Override
    public void onNotificationClick() {
        // A fresh dialog is built here so it shows the current follow object.
        shopNotificationOptionsDialog = new ShopNotificationOptionsDialog(getContext(), this);
        shopNotificationOptionsDialog.setFollowObject(data.getInfoContainer().getFollow_object());

        shopNotificationOptionsDialog.show();
        shopsOptionsDialog.dismiss();
    }

    @Override
    public void onUnfollowClick() {
        // The title reads as the confirmation text followed by the shop name in quotes and a
        // question mark.
        showConfirmDialog(String.format("%s \"%s\" ?", getContext().getString(R.string.are_you_sure_you_want_to_unfollow), data.getName()), () -> {

            if (shopsOptionsDialog != null) shopsOptionsDialog.dismiss();
            confirmDialog.dismiss();

            // As with follow, the state changes before the reply; a failure is reverted in
            // onUnFollowResponse.
            isFollowing = false;

            binding.ivOptions.setEnabled(false);
            showDismissibleLoading();

            HashMap<String, String> params = new HashMap<>();
            params.put("id", String.valueOf(data.getId()));
            params.put("re_type", "shops");
            params.put("shop_id", PreferencesHelper.getShopId());

            presenter.requestUnFollow(params);

            setFollowAction(ActionBean.builder()
                    .id(params.get("id"))
                    .isPositive(false)
                    .build());
        });
    }

    @Override
    public void onReportClick() {
        reportDialog = new ReportDialog(requireContext());
        reportDialog.setProfileId(data.getId());
        reportDialog.setReportShopTitle();
        // A finished report closes both the report dialog and the shop options dialog.
        reportDialog.setListener(() -> {
            reportDialog.dismiss();
            shopsOptionsDialog.dismiss();
        });
        reportDialog.show();
    }

    @Override
    public void onRateClick() {
        pushFragment(new ShopRatingsFragment(data.getId(), data.getName(), data.getImage()));
        shopsOptionsDialog.dismiss();
    }

    @Override
    public void onBlockClick() {
        if (!PreferencesHelper.isLoggedIn()) {
            // After login the block flow starts again for the new user.
            onLoginResult(this::onBlockClick);
            return;
        }
        // The block dialog is built once with the shop name, and its confirm listener is set again
        // on each call.
        if (blockDialog == null) {
            blockDialog = new BlockDialog(getContext(), data.getName());
        }
        blockDialog.setListener(() -> {
            showDismissibleLoading();

            HashMap<String, String> params = new HashMap<>();
            params.put("id", String.valueOf(data.getId()));
            params.put("re_type", "shops");
            params.put("shop_id", PreferencesHelper.getShopId());

            presenter.requestBlock(params);
        });
        blockDialog.show();
    }

    @Override
    public void onCartCountChange(int cartsCounts) {
        // Same badge rule as notifications: hidden at zero, the number for 1 to 9, the limit text
        // for 10 and above.
        if (cartsCounts == 0) {
            binding.cvCartBadge.setVisibility(View.GONE);
        } else {
            binding.cvCartBadge.setVisibility(View.VISIBLE);
            if (cartsCounts < 10) {
                binding.tvCartBadge.setText(String.valueOf(cartsCounts));
            } else {
                binding.tvCartBadge.setText(getContext().getString(R.string.notifications_count_limit));
            }
        }
    }

}
