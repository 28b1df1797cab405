/*
 * Runs the app's home screen: a paged feed, a categories drawer, a bottom tab bar, notification
 * and cart badges, and the entry points for adding stories, posts, krafts and a shop. Each request
 * is a string map of page and shop_id handed to the presenter, and the answers come back through
 * the three callbacks registered in initObserves. The home feed advances currentPage as the list
 * scrolls, but only up to the totalPages of the last in-range response. Account status is
 * requested on resume, on pull-to-refresh and after the location flow, and its answer drives the
 * badges and which menu tab is visible. Adding a kraft first asks for storage permission, then
 * opens a video picker, and passes any clip of at least 15 seconds to trimming.
 */
package com.solsatia.krafttopia.ui.fragments.home;

import android.animation.Animator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.BottomNavigationScrollListener;
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.classes.others.StoragePermissionHandler;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.classes.utils.LocationUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentHomeBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.AdBean;
import com.solsatia.krafttopia.domain.models.beans.CategoryBean;
import com.solsatia.krafttopia.domain.models.beans.EventBean;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.solsatia.krafttopia.domain.models.responses.AccountStatusResponse;
import com.solsatia.krafttopia.domain.models.responses.AllCategoriesResponse;
import com.solsatia.krafttopia.domain.models.responses.HomeResponse;
import com.solsatia.krafttopia.ui.adapters.CategoriesAdapter;
import com.solsatia.krafttopia.ui.adapters.CategoriesDrawerAdapter;
import com.solsatia.krafttopia.ui.adapters.EventsAdapter;
import com.solsatia.krafttopia.ui.adapters.HomeAdapter;
import com.solsatia.krafttopia.ui.adapters.ProductsAdapter;
import com.solsatia.krafttopia.ui.adapters.ShopSuggestionsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.gifts_card.GiftCardDialog;
import com.solsatia.krafttopia.ui.fragments.add_post.AddPostFragment;
import com.solsatia.krafttopia.ui.fragments.cart.CartFragment;
import com.solsatia.krafttopia.ui.fragments.event.AllEventFragment;
import com.solsatia.krafttopia.ui.fragments.event.EventDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.guest_menu.GuestMenuFragment;
import com.solsatia.krafttopia.ui.fragments.kraft_camera.TrimKraftFragment;
import com.solsatia.krafttopia.ui.fragments.krafts.KraftsViewFragment;
import com.solsatia.krafttopia.ui.fragments.menu.MenuFragment;
import com.solsatia.krafttopia.ui.fragments.news.NewsFragment;
import com.solsatia.krafttopia.ui.fragments.notifications.NotificationsFragment;
import com.solsatia.krafttopia.ui.fragments.orders.OrdersFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.post_details.PostDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.products.ProductsFragment;
import com.solsatia.krafttopia.ui.fragments.search.SearchFragment;
import com.solsatia.krafttopia.ui.fragments.see_more_categories.SeeMoreCategoriesFragment;
import com.solsatia.krafttopia.ui.fragments.see_more_products.SeeMoreProductsFragment;
import com.solsatia.krafttopia.ui.fragments.shop_profile.ShopProfileFragment;
import com.solsatia.krafttopia.ui.fragments.story_gallery.StoryGalleryFragment;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;

/**
 * The adapters call back into the fragment through these listener interfaces for category,
 * product, shop, drawer and event clicks.
 */
public class HomeFragment extends BaseFragment implements
        CategoriesAdapter.Listener, ProductsAdapter.Listener, ShopSuggestionsAdapter.Listener,
        CategoriesDrawerAdapter.Listener, EventsAdapter.OnEventClickListener {
    /**
     * Created once per fragment instance. It delivers its results only to the callbacks set in
     * initObserves.
     */
    private final HomePresenter presenter = new HomePresenter();

    /**
     * Static, so it is shared by every instance; it holds the parent manager of whichever instance
     * ran init last.
     */
    public static FragmentManager fm;
    /**
     * Kept after onDestroyView, so a later onCreateFragmentView reuses the same views, and init
     * with all its listeners runs only once.
     */
    private FragmentHomeBinding binding;
    /**
     * Filled lazily in onHeaderIconClick from rvHome's own layout manager.
     */
    private LinearLayoutManager layoutManager;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private BottomNavigationScrollListener bottomNavigationScrollListener;
    /**
     * Set by the bottom navigation scroll callback and cleared by onBackPressed, which uses it to
     * scroll to the top before leaving.
     */
    public boolean isScrolledDown;
    private LocationUtil locationUtil;
    private HomeAdapter homeAdapter;
    /**
     * One-based page number sent as "page". totalPages stays 0 until an in-range response sets it,
     * so onLoadMore ignores every page above 0 until then.
     */
    private int currentPage = 1;
    private int totalPages;
    /**
     * Only the logged-in gold campaign path in onAdClick reads and updates it.
     */
    private long lastClickTime = 0; // To store the timestamp of the last click

    /**
     * Replaced with a new dialog on each accepted gold campaign tap.
     */
    private GiftCardDialog giftCardDialog;

    private StoragePermissionHandler storagePermissionHandler;
    /**
     * Opens the system video-only picker; its result is handled in the lambda registered in
     * registerActivityResultLaunchers.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> getContent;
    /**
     * Holds the last picked clip that passed the 15 second minimum.
     */
    private Uri videoUri;

    private EndlessRecyclerViewScrollListener categoryEndlessRecyclerViewScrollListener;
    private CategoriesDrawerAdapter categoriesDrawerAdapter;
    /**
     * One-based page of the drawer's category list. totalCategoryPages caps it the same way
     * totalPages caps the home feed.
     */
    private int categoriesCurrentPage = 1;
    private int totalCategoryPages;
    /**
     * 0 highlights "all categories" and shows the drawer list, 1 highlights the account button and
     * hides it. The value survives closing the drawer.
     */
    private int selectedDrawerTab = 0;

    /**
     * Set when the user leaves for app settings from the denial dialog, so that onResume checks
     * the permission again exactly once.
     */
    private Boolean isSettingsStorageOpened = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Result launchers must be registered before the fragment is started, so this happens in
        // onCreate rather than when the view is built.
        registerActivityResultLaunchers();
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and wires the views; later calls return the kept root.
        if (binding == null) {
            binding = FragmentHomeBinding.inflate(inflater, container, false);
            init();
            Log.e("onCreateFragmentView: ", "alo");
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // locationUtil exists by now, because init runs during the first onCreateFragmentView,
        // which comes before any onResume.
        locationUtil.onResume();
        // Only logged-in users get account status here, and without coordinates.
        if (PreferencesHelper.isLoggedIn())
        requestAccountStatus(null, null);
        // Reloads the header image on every resume, so a change made on another screen shows up on
        // return.
        onProfileImageChange();
        // The permission check runs again after returning from settings, and a grant there opens
        // the picker straight away.
        if (isSettingsStorageOpened) {
            isSettingsStorageOpened = false;
            storagePermissionHandler.checkAndRequestPermission();
        }
    }

    @Override
    public void onProfileImageChange() {
        // The placeholder is the shop icon for shops, otherwise a male or female icon based on the
        // stored gender.
        ImagesUtil.loadNetworkImage(PreferencesHelper.getOwnerImage(), PreferencesHelper.isShop() ? R.drawable.ic_shop_holder : PreferencesHelper.isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder, binding.ivImage);
    }

    private void initObserves() {
        // All three callbacks are set before init sends its first request, so the first response
        // always has a receiver.
        presenter.setHomeResponseMutableLiveData(this::onHomeResponse);
        presenter.setCatResponseMutableLiveData(this::onCategoriesResponse);
        presenter.setAccountStatusResponseMutableLiveData(this::onAccountStatusResponse);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only locationUtil is torn down; binding and its listeners are kept for the next view.
        locationUtil.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the handler created in onCreate.
        storagePermissionHandler.unregister();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Guarded because the location helper exists only after init has run.
        if (locationUtil != null)
        locationUtil.onActivityResult(requestCode, resultCode, data);
    }

    private void registerActivityResultLaunchers() {
        // A grant opens the video-only picker. A denial shows a dialog whose positive button opens
        // this app's system settings page.
        storagePermissionHandler = new StoragePermissionHandler(this, isGranted -> {
            Log.e("onCreate: ", "" + isGranted);
            if (isGranted) {
                getContent.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE).build());
            } else {
                new AlertDialog.Builder(getActivity())
                        .setTitle(requireActivity().getString(R.string.storage_permission_needed))
                        .setMessage(requireActivity().getString(R.string.storage_permission_message))
                        .setPositiveButton(requireActivity().getString(R.string.open_settings), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Set before leaving the app, so onResume knows to check the
                                // permission again.
                                isSettingsStorageOpened = true;
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The "package" scheme with this app's package name selects this
                                // app's details page in settings.
                                Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);

                            }
                        })
                        .setNegativeButton(requireActivity().getString(R.string.cancel), null)
                        .create()
                        .show();
            }
            return null;
        });

        getContent =
                registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), videoUri -> {


                    // A null URI means the picker closed without a selection.
                    if (videoUri != null) {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

                        retriever.setDataSource(requireContext(), videoUri);

                        String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        // Duration metadata is milliseconds as text. A missing value becomes 0 and
                        // so counts as too short. For example "14999" is rejected and "15000" goes
                        // on to trimming.
                        long duration = durationStr != null ? Long.parseLong(durationStr) : 0;

                        if (duration < 15000) {
                            showMessage(getString(R.string.video_too_short));
                        } else {
                            this.videoUri = videoUri;
                            pushFragment(new TrimKraftFragment(this.videoUri));
                        }
                        try {
                            // Released on both the short and the accepted path. The checked
                            // IOException that release declares is rethrown unchecked.
                            retriever.release();
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    } else {
                        showMessage(getString(R.string.no_media_selected));
                    }

                });
    }

    /**
     * Updates the cart badge, notification badge, stored gender and profile image from one
     * response. It then picks between the two menu tabs described on initBottomNav.
     */
    private void onAccountStatusResponse(AccountStatusResponse accountStatusResponse) {
        setCartCount(accountStatusResponse.getData().getCarts());
        setNotificationsCount(accountStatusResponse.getData().getNotifications());
        PreferencesHelper.putUserGender(accountStatusResponse.getData().getInfoContainer().getGender());
        setProfileImage(accountStatusResponse.getData().getInfoContainer().getProfileUrl());
        Log.e("onAccountStatusResponse: ", "" + accountStatusResponse.getData().getInfoContainer().getProfileUrl());


        // An empty profile URL shows tab 5 and hides the header image. Any other value shows tab 6
        // and the image. A null URL does not equal "" under Objects.equals, so it takes the else
        // branch.
        if (Objects.equals(accountStatusResponse.getData().getInfoContainer().getProfileUrl(), "")) {
            Objects.requireNonNull(binding.bottomNavigation.getTabAt(6)).view.setVisibility(View.GONE);
            Objects.requireNonNull(binding.bottomNavigation.getTabAt(5)).view.setVisibility(View.VISIBLE);
            binding.flImage.setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(binding.bottomNavigation.getTabAt(6)).view.setVisibility(View.VISIBLE);
            Objects.requireNonNull(binding.bottomNavigation.getTabAt(5)).view.setVisibility(View.GONE);
            binding.flImage.setVisibility(View.VISIBLE);

        }

        Log.e("onAccountStatusResponse: ", "" + accountStatusResponse.getData().getCarts());

    }

    private void onHomeResponse(HomeResponse homeResponse) {
        // Checked before the range test, so a page with 0 or 1 item marks loading finished even
        // when its items are not added.
        if (homeResponse.getData().size() < 2) {
            homeAdapter.setFinishedLoading(true);
        }
        // The shimmer placeholder is hidden on every response. resetState relies on this to know
        // that no first page is pending.
        binding.sflHomeHolder.setVisibility(View.GONE);

        // Items, the empty-state switch and totalPages are applied only when isPageInRange() is true.
        if (homeResponse.isPageInRange()) {
            homeAdapter.addData(homeResponse.getData());
            // The adapter's total count decides the empty state, so an empty later page leaves
            // earlier items on screen.
            binding.llComingSoonContainer.setVisibility(homeAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            binding.swipeRefreshLayout.setVisibility(homeAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
            Log.e("onHomeResponse: ", "" + homeResponse.getTotalPages());
            totalPages = homeResponse.getTotalPages();
        }
    }

    private void onCategoriesResponse(AllCategoriesResponse allCategoriesResponse) {
        // Clears the loader shown by getAllCategories.
        dismissLoading();
        categoriesDrawerAdapter.addData(allCategoriesResponse.getData().getCategories());
        Log.e("onCategoriesResponse: ", "" + allCategoriesResponse.getData().getCategories().size());
        // Total pages come from the second list_items entry, so the response must carry at least
        // two entries or get(1) throws.
        totalCategoryPages = allCategoriesResponse.getData().getList_items().get(1).getTotal_pages();
    }

    /**
     * Calls notifyDataSetChanged on rvHome's adapter, so it must run after init has attached
     * homeAdapter.
     */
    private void setLogo() {
        // Arabic switches these views to right-to-left. The home list is rebound so its rows pick
        // up the new direction.
        if (PreferencesHelper.getLanguage().equals("ar")) {
            binding.ivHeaderIcon.setImageResource(R.drawable.arabic_logo_krafttopia);
            binding.toolbarContainer.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.bottomNavigation.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.llHeader.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.flImage.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.rvHome.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.rvHome.getAdapter().notifyDataSetChanged();
        } else {
            binding.ivHeaderIcon.setImageResource(R.drawable.logo_1);
            binding.toolbarContainer.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            binding.bottomNavigation.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            binding.llHeader.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            binding.flImage.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            binding.rvHome.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            binding.rvHome.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Tab indexes used here: 0 home, 1 news, 2 krafts (hidden), 3 cart, 4 orders, 5 menu, and 6,
     * the menu too, shown instead of 5 once a profile image exists. Each
     * listener acts on ACTION_DOWN and returns true, consuming every touch. TabLayout therefore
     * never changes its selection, and tab 0 stays selected.
     */
    private void initBottomNav() {
        // Tabs 6 and 2 start hidden; onAccountStatusResponse later chooses between 5 and 6.
        binding.bottomNavigation.getTabAt(0).select();
        Objects.requireNonNull(binding.bottomNavigation.getTabAt(6)).view.setVisibility(View.GONE);
        Objects.requireNonNull(binding.bottomNavigation.getTabAt(2)).view.setVisibility(View.GONE);
        // Tab 0 behaves like the header logo: scroll to the top, or reload when already there.
        setTabSelect(0, (v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
                onHeaderIconClick(null);
            return true;
        });
        setTabSelect(1, (v, event) -> {
            // The else pairs with the inner if, so both branches run only on ACTION_DOWN. When
            // logged out, the same push is passed to onLoginResult instead of running now.
            if (event.getAction() == MotionEvent.ACTION_DOWN)
                if (!PreferencesHelper.isLoggedIn()) {
                    onLoginResult(() -> pushFragmentWithFadeAnimations(new NewsFragment()));
                } else {

                    pushFragmentWithFadeAnimations(new NewsFragment());
                }
            return true;
        });

        setTabSelect(2, (v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
                if (!PreferencesHelper.isLoggedIn()) {
                    onLoginResult(() -> pushFragmentWithFadeAnimations(new KraftsViewFragment()));
                } else {
                    pushFragmentWithFadeAnimations(new KraftsViewFragment());
                }
            return true;
        });

        setTabSelect(4, (v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
                if (!PreferencesHelper.isLoggedIn()) {
                    onLoginResult(() -> pushFragmentWithFadeAnimations(new OrdersFragment()));
                } else {
                    pushFragmentWithFadeAnimations(new OrdersFragment());
                }
            return true;
        });

        setTabSelect(3, (v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
                if (!PreferencesHelper.isLoggedIn()) {
                    onLoginResult(() -> pushFragmentWithFadeAnimations(new CartFragment()));
                } else {
                    pushFragmentWithFadeAnimations(new CartFragment());
                }

            return true;
        });

        // One listener serves both menu tabs. Logged-in users get the full menu and guests the
        // guest menu, pushed without the fade used by the other tabs.
        View.OnTouchListener onMenuTouch = (v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (PreferencesHelper.isLoggedIn()) {
                    pushFragment(new MenuFragment());
                } else {
                    pushFragment(new GuestMenuFragment());
                }
            }
            return true;
        };
        setTabSelect(5, onMenuTouch);
        setTabSelect(6, onMenuTouch);
    }

    /**
     * getTabAt returns null for an index past the tab count, which would throw here; indexes 0 to
     * 6 are used.
     */
    private void setTabSelect(int TAB_INDEX, View.OnTouchListener onTouchListener) {
        binding.bottomNavigation.getTabAt(TAB_INDEX).view.setOnTouchListener(onTouchListener);
    }

    @Override
    public void onCartCountChange(int cartCount) {
        // Zero removes the badge entirely. Any other count rebuilds its style and number each
        // time.
        if (cartCount == 0) {
            binding.bottomNavigation.getTabAt(3).removeBadge();
        } else {
            binding.bottomNavigation.getTabAt(3).getOrCreateBadge().setMaxCharacterCount(2);
            // Locale.US keeps the badge digits Western even when the app language is Arabic.
            binding.bottomNavigation.getTabAt(3).getOrCreateBadge().setBadgeNumberLocale(Locale.US);
            binding.bottomNavigation.getTabAt(3).getOrCreateBadge().setNumber(cartCount);
            binding.bottomNavigation.getTabAt(3).getOrCreateBadge().setBadgeTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            binding.bottomNavigation.getTabAt(3).getOrCreateBadge().setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.custom_red_2));
            Log.e("onCartCountChange: ", "" + cartCount);
        }
    }

    @Override
    public void onNotificationsCountChange(int notificationsCount) {
        // Even when hidden the badge text is set to "0", so onIncreaseNotificationsCount can parse
        // it and go to 1.
        if (notificationsCount == 0) {
            binding.cvNotificationsBadge.setVisibility(View.GONE);
            binding.tvNotificationsBadge.setText(String.valueOf(notificationsCount));
        } else {
            binding.cvNotificationsBadge.setVisibility(View.VISIBLE);
            if (notificationsCount < 10) {
                binding.tvNotificationsBadge.setText(String.valueOf(notificationsCount));
            } else {
                // From 10 upward the badge shows the fixed limit string instead of a number.
                binding.tvNotificationsBadge.setText(getContext().getString(R.string.notifications_count_limit));
            }
        }
    }

    @Override
    public void onIncreaseNotificationsCount() {
        try {
            // Adds one to the number shown. For example "3" becomes 4. When the badge holds the
            // limit string, parsing fails and 10 is passed, which keeps the limit text.
            setNotificationsCount(Integer.parseInt(binding.tvNotificationsBadge.getText().toString()) + 1);
        } catch (Exception e) {
            setNotificationsCount(10);
        }
    }

    private void init() {
        fm = getParentFragmentManager();
        // The three callbacks receive loading changes, a refusal and a fix. A refusal and a fix
        // both request account status for logged-in users.
        locationUtil = new LocationUtil(this, this::onLoading, this::onRefusedLocationClick, this::onLocationResult);
        initBottomNav();
        initObserves();

        binding.flImage.setOnClickListener(v -> {
            if (PreferencesHelper.isLoggedIn()) {
                pushFragment(new MenuFragment());
            } else {
                pushFragment(new GuestMenuFragment());
            }
        });

        PreferencesHelper.is24HourPassed();
        PreferencesHelper.setLastLocationSendTime(System.currentTimeMillis());
        // Starts the location flow right after storing the current time as the last send time. The
        // outcome reaches onLocationResult or onRefusedLocationClick.
        locationUtil.launch();


        binding.ivHeaderIcon.setOnClickListener(this::onHeaderIconClick);
        binding.ivAdd.setOnClickListener(this::onAddClick);
        binding.vAddOptionsBackground.setOnClickListener(this::onAddOptionsBackgroundClick);
        binding.tvAddStory.setOnClickListener(this::onAddStoryClick);
        binding.tvAddPost.setOnClickListener(this::onAddPostClick);
        binding.tvAddKraft.setOnClickListener(this::onAddKraftClick);
        binding.tvAddShop.setOnClickListener(this::onAddShopClick);
        // Opens search with an empty query.
        binding.ivSearch.setOnClickListener(v -> pushFragment(new SearchFragment("")));

        binding.ivDrawer.setOnClickListener(v -> onOpenDrawer());
        binding.clNotificationsContainer.setOnClickListener(this::onNotificationsClick);


        // Requests the next page only while it is within totalPages from the last in-range
        // response. For example, with totalPages 3 a page 4 request is dropped.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                if (page <= totalPages) {
                    currentPage = page;
                    Log.e("onLoadMore: ", "" + page);
                    requestHome();
                }
            }
        };

        homeAdapter = new HomeAdapter();
        binding.rvHome.setAdapter(homeAdapter);
        // Keeps ten off-screen rows bound and caps the recycled pool per view type: one for type 1
        // and five each for types 2 to 5.
        binding.rvHome.setItemViewCacheSize(10);
        binding.rvHome.getRecycledViewPool().setMaxRecycledViews(1, 1);
        binding.rvHome.getRecycledViewPool().setMaxRecycledViews(2, 5);
        binding.rvHome.getRecycledViewPool().setMaxRecycledViews(3, 5);
        binding.rvHome.getRecycledViewPool().setMaxRecycledViews(4, 5);
        binding.rvHome.getRecycledViewPool().setMaxRecycledViews(5, 5);

        binding.rvHome.addOnScrollListener(endlessRecyclerViewScrollListener);
        // Runs after setAdapter, since setLogo notifies rvHome's adapter.
        setLogo();
        initCategoriesDrawer();
        (bottomNavigationScrollListener = new BottomNavigationScrollListener() {
            @Override
            public void show() {
                binding.fBottomNavigationContainer.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(@NonNull Animator animation) {
                        binding.fBottomNavigationContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(@NonNull Animator animation) {

                    }
                }).start();
            }


            @Override
            public void hide() {
                binding.fBottomNavigationContainer.animate().translationY(binding.fBottomNavigationContainer.getHeight()).setInterpolator(new AccelerateInterpolator(2)).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(@NonNull Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        binding.fBottomNavigationContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(@NonNull Animator animation) {

                    }
                }).start();

            }
        }).setOnScrolledListener(() -> {
            // Lets onBackPressed scroll back to the top before leaving the screen.
            isScrolledDown = true;
        });
        binding.rvHome.addOnScrollListener(bottomNavigationScrollListener);

        // Categories, ads, products and events inside the feed all call back into this fragment.
        homeAdapter.setCategoryAdapterListener(this);
        homeAdapter.setAdAdapterListener(this::onAdClick);
        homeAdapter.setProductOnClickHandler(this);
        homeAdapter.setOnEventClickListener(this);

        // resetState reloads only while the shimmer is hidden, so it must run before the shimmer
        // is shown. Swapping these two lines would skip the reload. The spinner stops at once,
        // since the shimmer stands for the loading state.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetState();
            binding.sflHomeHolder.setVisibility(View.VISIBLE);
            if (PreferencesHelper.isLoggedIn()) {
                requestAccountStatus(null, null);
            }

            binding.swipeRefreshLayout.setRefreshing(false);
        });

        // The first load shows the shimmer until onHomeResponse hides it.
        binding.sflHomeHolder.setVisibility(View.VISIBLE);
        requestHome();
    }

    private void initCategoriesDrawer() {
        categoriesDrawerAdapter = new CategoriesDrawerAdapter();
        categoriesDrawerAdapter.setListener(this);


        // Fetches the next drawer page only up to totalCategoryPages from the last categories
        // response.
        categoryEndlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                if (page <= totalCategoryPages) {
                    categoriesCurrentPage = page;
                    getAllCategories();
                }
            }
        };

        binding.rvCategoriesDrawer.addOnScrollListener(categoryEndlessRecyclerViewScrollListener);

        binding.rvCategoriesDrawer.setAdapter(categoriesDrawerAdapter);
    }

    /**
     * LocationUtil's callbacks are typed to return kotlin.Unit, so each of these returns null.
     */
    private Unit onLoading(Boolean isLoading) {
        return null;
    }

    /**
     * A refused location still refreshes account status, just without coordinates.
     */
    private Unit onRefusedLocationClick() {
        if (PreferencesHelper.isLoggedIn()) {
            requestAccountStatus(null, null);
        }
        return null;
    }

    /**
     * Coordinates are sent with account status only for logged-in users; guests get nothing here.
     */
    private Unit onLocationResult(Double lat, Double lng) {
        if (PreferencesHelper.isLoggedIn()) {
            Log.e("onLocationResult: ", lat + " " + lng);
            requestAccountStatus(lat, lng);
        }
        return null;
    }

    /**
     * For currentPage 3 the map is {"page": "3", "shop_id": stored shop id}. Loading is marked
     * unfinished after the request, and onHomeResponse can set it back when fewer than 2 items
     * return.
     */
    private void requestHome() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(currentPage));
        map.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestHome(map);
        homeAdapter.setFinishedLoading(false);
    }

    /**
     * Shows a loader that onCategoriesResponse dismisses.
     */
    public void getAllCategories() {
        showDismissibleLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(categoriesCurrentPage));
        map.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestAllCategories(map);
    }


    private void onNotificationsClick(View unused) {
        if (!PreferencesHelper.isLoggedIn()) {
            // After login the method runs itself again with a null view, and this time it passes
            // the login check.
            onLoginResult(() -> onNotificationsClick(null));
            return;
        }
        pushFragment(new NotificationsFragment());
    }

    private void onAddOptionsBackgroundClick(View unused) {
        binding.flAddOptionsContainer.setVisibility(View.GONE);
    }

    private void onOpenDrawer() {
        // Categories are fetched only on the first open, while the drawer list is still empty.
        if (categoriesDrawerAdapter.getItemCount() == 0) getAllCategories();
        // Restyles the two buttons from selectedDrawerTab, then attaches their click listeners
        // again on each open.
        setSelectedDrawerTab();
        performSelectedDrawerTab();

        // Both languages open the END side of the drawer; only the background drawable differs.
        if (PreferencesHelper.getLanguage().equals("ar")) {
            binding.drawerLayout.openDrawer(GravityCompat.END);
            binding.navView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.custom_right_drawer_background));
        } else {
            binding.drawerLayout.openDrawer(GravityCompat.END);
            binding.navView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.custom_left_drawer_background));

        }
    }

    private void setSelectedDrawerTab() {
        // The selected button gets the red fill, white text and red stroke, and the other button
        // gets white with black text.
        if (selectedDrawerTab == 0) {
            binding.btnAllCategories.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.custom_red_2));
            binding.btnAllCategories.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            binding.btnAccount.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
            binding.btnAccount.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
            binding.btnAllCategories.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.custom_red_2)));
            binding.btnAccount.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white)));
        } else {
            binding.btnAllCategories.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
            binding.btnAllCategories.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
            binding.btnAccount.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.custom_red_2));
            binding.btnAccount.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            binding.btnAllCategories.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white)));
            binding.btnAccount.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.custom_red_2)));
        }
    }

    private void performSelectedDrawerTab() {
        binding.btnAllCategories.setOnClickListener(view -> {
            selectedDrawerTab = 0;
            setSelectedDrawerTab();
            binding.rvCategoriesDrawer.setVisibility(View.VISIBLE);

        });

        binding.btnAccount.setOnClickListener(view -> {
            selectedDrawerTab = 1;
            setSelectedDrawerTab();
            // The account tab only hides the category list here.
            binding.rvCategoriesDrawer.setVisibility(View.GONE);
        });
    }

    public void onAddClick(View unused) {
        if (!PreferencesHelper.isLoggedIn()) {
            // After login the method runs itself again with a null view and then opens the
            // options.
            onLoginResult(() -> onAddClick(null));
            return;
        }

        // The options overlay closes on a background tap or when any option is chosen.
        binding.flAddOptionsContainer.setVisibility(View.VISIBLE);
    }

    public void onAddStoryClick(View unused) {
        binding.flAddOptionsContainer.setVisibility(View.GONE);
        pushFragment(new StoryGalleryFragment());
    }

    public void onAddPostClick(View unused) {
        binding.flAddOptionsContainer.setVisibility(View.GONE);
        pushFragment(new AddPostFragment());
    }

    public void onAddKraftClick(View unused) {

        // The permission result, not this method, opens the video picker; the overlay is hidden
        // whatever the outcome.
        storagePermissionHandler.checkAndRequestPermission();
        binding.flAddOptionsContainer.setVisibility(View.GONE);

    }

    public void onAddShopClick(View unused) {
        // Launches the companion shop app if it is installed. Otherwise it opens that app's store
        // listing through a market URI, in both cases as a new task.
        Intent intent = requireContext().getPackageManager().getLaunchIntentForPackage("com.solsatia.krafttopia_shop");
        if (intent != null) {
            // We found the activity now start the activity
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // Bring user to the market
            intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=com.solsatia.krafttopia_shop"));
        }
        startLinkIntent(intent);
    }

    public void onHeaderIconClick(View unused) {
        // Tab 0's touch listener can reach this before any view exists.
        if (binding == null) return;
        if (layoutManager == null)
            layoutManager = (LinearLayoutManager) binding.rvHome.getLayoutManager();

        // Refreshes only when row 0 is the first visible row and its top sits exactly at 0. For
        // example, with row 0 shown at top -40 the first tap scrolls up and a second tap
        // refreshes. findViewByPosition(0) is non-null here, because row 0 is visible.
        if (layoutManager.findFirstVisibleItemPosition() == 0 && layoutManager.findViewByPosition(0).getTop() == 0) {
            resetState();
            binding.sflHomeHolder.setVisibility(View.VISIBLE);
            // A refresh from the top also brings back a bar that was hidden while scrolling.
            bottomNavigationScrollListener.show();
            binding.swipeRefreshLayout.setRefreshing(false);
        } else {
            binding.rvHome.scrollToPosition(0);
        }
    }

    /**
     * The first matching type wins, in this order: product, ad, category, shop, post, event, gold
     * campaign. Each destination gets the ad's redirection value.
     */
    private void onAdClick(AdBean ad) {

        if (ad.isProduct()) {
            pushFragment(new ProductDetailsFragment(ad.getRedirection()));
        } else if (ad.isAd()) {
            // External ads open in a viewer only when the redirection is non-empty; otherwise the
            // tap does nothing.
            if (ad.getRedirection() != null && !ad.getRedirection().isEmpty()) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(ad.getRedirection())));
            }
        } else if (ad.isCategory()) {
            pushFragment(new ProductsFragment(ad.getRedirection()));
        } else if (ad.isShop()) {
            pushFragment(new ShopProfileFragment(ad.getRedirection()));
        } else if (ad.isPost()) {
            pushFragment(new PostDetailsFragment(ad.getRedirection()));
        } else if (ad.isEvent()) {
            pushFragment(new EventDetailsFragment(ad.getRedirection()));
        } else if (ad.isCampaignGold()) {
            if (PreferencesHelper.isLoggedIn()) {
                // elapsedRealtime never goes backwards. Taps less than 1000 ms after the last
                // accepted one are dropped: a tap at 500 ms after an accepted tap at 0 is ignored,
                // and one at 1200 ms shows the dialog.
                long currentTime = SystemClock.elapsedRealtime();
                if ((currentTime - lastClickTime) < 1000) {
                    // Click is too fast, don't do anything
                    return;
                }
                lastClickTime = currentTime;
                giftCardDialog = new GiftCardDialog(requireContext());
                Log.e("onAdClick: ", ad.getImage());
                giftCardDialog.setImage(ad.getImage());
                giftCardDialog.setRedirection(ad.getRedirection());
                giftCardDialog.show();
            } else {
                // The login path neither checks nor updates lastClickTime.
                onLoginResult(() -> {
                    giftCardDialog = new GiftCardDialog(requireContext());
                    giftCardDialog.setImage(ad.getImage());
                    giftCardDialog.setRedirection(ad.getRedirection());
                    giftCardDialog.show();
                });
            }
        }
    }

    @Override
    public void onProductFavoriteChange(ActionBean event) {
        homeAdapter.productFavoriteChange(event);
    }

    @Override
    public void onCategoryClick(CategoryBean categoryBean) {
        pushFragment(new ProductsFragment(categoryBean.getId()));
        // The product list is pushed first, then the drawer closes.
        binding.drawerLayout.closeDrawer(GravityCompat.END);
    }

    @Override
    public void onSeeAllClick(CategoryBean categoryBean, String serviceUrl) {
        pushFragment(new SeeMoreCategoriesFragment(categoryBean, serviceUrl));
    }

    @Override
    public void onProductClick(String id) {
        pushFragment(new ProductDetailsFragment(id));
    }

    @Override
    public void onProductFavoriteClick(ProductBean productBean) {
        // Logged-in users go to the server and guests to local storage. Either way the favorite
        // action is published at once, without waiting for the request.
        if (PreferencesHelper.isLoggedIn()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("product_id", productBean.getId());
            map.put("shop_id", PreferencesHelper.getShopId());

            presenter.requestProductFavorite(map);
        } else {
            presenter.insertFavoriteProduct(productBean);
        }
        setProductFavoriteAction(ActionBean.builder().id(productBean.getId()).isPositive(true).build());
    }

    @Override
    public void onProductUnFavoriteClick(ProductBean productBean) {
        // Mirrors onProductFavoriteClick with the unfavorite request or local delete, then
        // publishes a negative action.
        if (PreferencesHelper.isLoggedIn()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("product_id", productBean.getId());
            map.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestProductUnFavorite(map);
        } else {
            presenter.deleteFavoriteProduct(productBean.getId());
        }
        setProductFavoriteAction(ActionBean.builder().id(productBean.getId()).isPositive(false).build());

    }

    @Override
    public void onSeeAllProductsClick(String title, String serviceUrl) {
        pushFragment(new SeeMoreProductsFragment(title, serviceUrl));
    }

    @Override
    public void onFollowClick(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        map.put("re_type", "shops");
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestFollow(map);

        // The follow action is published at once with the same id that was sent, before the
        // request completes.
        setFollowAction(ActionBean.builder().id(map.get("id")).isPositive(true).build());
    }

    @Override
    public void onShopClick(String id) {
        pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(id, "shops"));
    }

    @Override
    public void onBackPressed(View view) {
        // The first back press after scrolling down returns to the top and clears the flag; the
        // next one goes back.
        if (isScrolledDown) {
            isScrolledDown = false;
            binding.rvHome.smoothScrollToPosition(0);
        } else super.onBackPressed(view);

    }

    /**
     * Coordinates are added only when non-null. For example (null, null) sends only shop_id, and
     * (30.1, 31.2) also sends "latitude" "30.1" and "longitude" "31.2".
     */
    public void requestAccountStatus(Double latitude, Double longitude) {
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", PreferencesHelper.getShopId());
        if (latitude != null) {
            map.put("latitude", latitude.toString());
        }
        if (longitude != null) {
            map.put("longitude", longitude.toString());
        }
        presenter.requestAccountStatus(map);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        homeAdapter.onConfigurationChanged();
    }

    /**
     * Runs only while the shimmer is hidden, so a second trigger during a first-page load is
     * ignored. It clears the presenter, paging, adapter and page number back to 1 before asking
     * for page 1 again.
     */
    public void resetState() {
        if (binding.sflHomeHolder.getVisibility() == View.GONE) {
            presenter.clear();
            endlessRecyclerViewScrollListener.resetState();
            currentPage = 1;
            homeAdapter.setFinishedLoading(false);
            homeAdapter.clear();
            requestHome();
        }
    }

    @Override
    public void onEventClick(EventBean event) {
        // Event ids are passed to the details screen as text.
        pushFragment(new EventDetailsFragment(String.valueOf(event.getId())));
    }

    @Override
    public void onSeeAllEventClick(String title, String ServiceUrl) {
        // Opens the full events list without the title or service URL.
        pushFragment(new AllEventFragment());
    }

}
