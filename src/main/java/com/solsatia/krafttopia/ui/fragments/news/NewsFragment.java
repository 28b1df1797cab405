/*
 * Runs the news feed screen: a posts list driven by PostsUtil and NewsAdapter, a paged stories
 * row, a header, an add-content menu and a bottom navigation whose tabs open other fragments.
 * Requests go to NewsPresenter, almost always with the current shop_id added, and results come
 * back through the callbacks registered in initObserves, which fill the adapters. Each posts page
 * decides which suggestion placeholders to append; the placeholder's index travels with the
 * suggestion request and returns in SuggestionsResponse.getIndex, so the data lands in the right
 * slot. The binding is inflated only once, and init must run before onResume, which uses the
 * stories listener and adapter that init creates.
 */
package com.solsatia.krafttopia.ui.fragments.news;

import android.animation.Animator;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.interfaces.NewsStoriesListener;
import com.solsatia.krafttopia.classes.others.BottomNavigationScrollListener;
import com.solsatia.krafttopia.classes.others.EndlessRecyclerViewScrollListener;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentNewsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.solsatia.krafttopia.domain.models.responses.AccountStatusResponse;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.PostResponse;
import com.solsatia.krafttopia.domain.models.responses.PostsResponse;
import com.solsatia.krafttopia.domain.models.responses.StoriesResponse;
import com.solsatia.krafttopia.domain.models.responses.SuggestionsResponse;
import com.solsatia.krafttopia.ui.adapters.NewsAdapter;
import com.solsatia.krafttopia.ui.adapters.ProductsAdapter;
import com.solsatia.krafttopia.ui.adapters.ShopSuggestionsAdapter;
import com.solsatia.krafttopia.ui.adapters.StoriesAdapter;
import com.solsatia.krafttopia.ui.adapters.UsersSuggestionsAdapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.add_post.AddPostFragment;
import com.solsatia.krafttopia.ui.fragments.cart.CartFragment;
import com.solsatia.krafttopia.ui.fragments.find_users.FindUsersFragment;
import com.solsatia.krafttopia.ui.fragments.guest_menu.GuestMenuFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.kraft_camera.KraftCameraFragment;
import com.solsatia.krafttopia.ui.fragments.krafts.KraftsViewFragment;
import com.solsatia.krafttopia.ui.fragments.menu.MenuFragment;
import com.solsatia.krafttopia.ui.fragments.notifications.NotificationsFragment;
import com.solsatia.krafttopia.ui.fragments.orders.OrdersFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.posts.PostsUtil;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.profiles_stories.ProfilesStoriesFragment;
import com.solsatia.krafttopia.ui.fragments.search.SearchFragment;
import com.solsatia.krafttopia.ui.fragments.story_gallery.StoryGalleryFragment;
import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Listens to app bar offsets only between onResume and onPause, and is itself the listener for
 * story clicks from both the stories row and story suggestions.
 */
public class NewsFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, NewsStoriesListener {

    /**
     * Created with the fragment instance rather than with the view, so it lives as long as the
     * fragment does.
     */
    public NewsPresenter presenter = new NewsPresenter();

    /**
     * Kept after onDestroyView; because onCreateFragmentView only inflates when this is null, the
     * view tree and its adapters are reused when the view is shown again.
     */
    private FragmentNewsBinding binding;
    private NewsAdapter newsAdapter;
    private PostsUtil postsUtil;

    private StoriesAdapter storiesAdapter;
    private EndlessRecyclerViewScrollListener storiesEndlessRecyclerViewScrollListener;
    /**
     * One-based page of the stories row: refreshStories resets it to 1, onLoadMore advances it,
     * and onStoriesResponse uses the value 1 to decide whether to replace the row's contents.
     */
    private int storiesCurrentPage;
    /**
     * Shared with PostsUtil so it can slide the bottom bar; onHeaderIconClick also uses it to
     * bring the bar back after jumping to the top.
     */
    private BottomNavigationScrollListener bottomNavigationScrollListener;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Guards init so listeners, adapters and observers are set up once per fragment instance,
        // not on every view recreation.
        if (binding == null) {
            binding = FragmentNewsBinding.inflate(inflater, container, false);
            init();
        }

        return binding.getRoot();
    }

    /**
     * Must run after postsUtil exists, since its observers are set up first, and before the first
     * posts request so no response arrives without a handler.
     */
    private void initObserves() {
        postsUtil.initObserves();
        presenter.setPostsResponseMutableLiveData(this::onPostsResponse);
        presenter.setStoriesResponseMutableLiveData(this::onStoriesResponse);
        presenter.setShopSuggestionsResponseMutableLiveData(this::onShopSuggestionsResponse);
        presenter.setUsersSuggestionsResponseMutableLiveData(this::onUsersSuggestionsResponse);
        presenter.setStoriesSuggestionsResponseMutableLiveData(this::onStoriesSuggestionsResponse);
        presenter.setProductsSuggestionsResponseMutableLiveData(this::onProductsSuggestionsResponse);
        presenter.setPostsSuggestionsResponseMutableLiveData(this::onPostsSuggestionsResponse);
        presenter.setAccountStatusResponseMutableLiveData(this::onAccountStatusResponse);
        getMainPresenter().setAddStoryResponseAppMutableLiveData(this::onAddStoryResponse);
        getMainPresenter().setAddPostResponseMutableLiveData(this::onAddPostResponse);
    }

    /**
     * The success message is always shown, but the post is only inserted into this feed when its
     * author id equals the owner id stored in PreferencesHelper.
     */
    public void onAddPostResponse(PostResponse postResponse) {
        showMessage(R.string.post_was_added_successfully);

        if (postResponse.getData().getInfoContainer().getId().equals(PreferencesHelper.getOwnerId()))
            postsUtil.onPostAdded(postResponse.getData());
    }

    /**
     * Shows the response's details text as the message for an added story.
     */
    public void onAddStoryResponse(BaseResponse response) {
        showMessage(response.getDetails());
    }

    /**
     * Updates cart and notification counts, stores the gender (used later to pick the profile
     * placeholder) and loads the profile image. Tabs 5 and 6 both open the menu; an empty profile
     * URL shows tab 5 and hides the header image, any other value shows tab 6 and the image. A
     * null URL is not equal to "" under Objects.equals, so it takes the second branch.
     */
    private void onAccountStatusResponse(AccountStatusResponse accountStatusResponse) {
        setCartCount(accountStatusResponse.getData().getCarts());
        setNotificationsCount(accountStatusResponse.getData().getNotifications());
        PreferencesHelper.putUserGender(accountStatusResponse.getData().getInfoContainer().getGender());
        setProfileImage(accountStatusResponse.getData().getInfoContainer().getProfileUrl());
        if (Objects.equals(accountStatusResponse.getData().getInfoContainer().getProfileUrl(), "")) {
            Objects.requireNonNull(binding.bottomNavigation.getTabAt(6)).view.setVisibility(View.GONE);
            Objects.requireNonNull(binding.bottomNavigation.getTabAt(5)).view.setVisibility(View.VISIBLE);
            binding.flImage.setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(binding.bottomNavigation.getTabAt(6)).view.setVisibility(View.VISIBLE);
            Objects.requireNonNull(binding.bottomNavigation.getTabAt(5)).view.setVisibility(View.GONE);
            binding.flImage.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Called from onResume only when the user is logged in.
     */
    public void requestAccountStatus() {
        HashMap<String, String> data = new HashMap<>();
        data.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAccountStatus(data);
    }

    /**
     * Hands the page's items to PostsUtil and stops the refresh spinner. On the last page it
     * appends an end note, shop and user suggestion placeholders (each requested with its own
     * index) and finally an invite placeholder. On other pages at most one placeholder is added,
     * picked by the first true flag in the order shops, peoples, stories, products, posts; for
     * example, if both isShops and isPosts are true, only shop suggestions are added, and if none
     * is true nothing is appended.
     */
    public void onPostsResponse(PostsResponse postsResponse) {
        postsUtil.setPostsResponse(postsResponse.getData().getListItems());
        binding.swipeRefreshLayout.setRefreshing(false);
        if (postsResponse.getData().isLastPage()) {
            newsAdapter.addEndNotePlaceHolder();

            int shopSuggestionsIndex = newsAdapter.addShopSuggestionsPlaceHolder();
            int usersSuggestionsInfo = newsAdapter.addUsersSuggestionsPlaceHolder();
            requestShopSuggestions(shopSuggestionsIndex);
            requestUsersSuggestions(usersSuggestionsInfo);

            newsAdapter.addInvitePlaceHolder();
        } else {
            if (postsResponse.getData().isShops()) {
                int shopSuggestionsIndex = newsAdapter.addShopSuggestionsPlaceHolder();
                requestShopSuggestions(shopSuggestionsIndex);
            } else if (postsResponse.getData().isPeoples()) {
                int usersSuggestionsInfo = newsAdapter.addUsersSuggestionsPlaceHolder();
                requestUsersSuggestions(usersSuggestionsInfo);
            } else if (postsResponse.getData().isStories()) {
                int storesSuggestionsIndex = newsAdapter.addStoresSuggestionsPlaceHolder();
                requestStoresSuggestions(storesSuggestionsIndex);
            } else if (postsResponse.getData().isProducts()) {
                int storesSuggestionsIndex = newsAdapter.addProductsSuggestionsPlaceHolder();
                requestProductsSuggestions(storesSuggestionsIndex);
            } else if (postsResponse.getData().isPosts()) {
                int storesSuggestionsIndex = newsAdapter.addPostsSuggestionsPlaceHolder();
                requestPostsSuggestions(storesSuggestionsIndex);
            }
        }
    }

    /**
     * Clears the presenter's posts and stories before the view goes away; the binding itself is
     * kept, so init does not rerun when the view comes back.
     */
    @Override
    public void onDestroyView() {
        presenter.postsClear();
        presenter.storiesClear();
        super.onDestroyView();
    }

    /**
     * Passes the favorite change to the adapter so product rows in the feed show the new state.
     */
    @Override
    public void onProductFavoriteChange(ActionBean actionBean) {
        newsAdapter.productFavoriteChange(actionBean);
    }

    /**
     * Order matters: the bottom bar is set up first, then the adapter and PostsUtil, then the
     * observers before the first posts request, and the scroll listener is handed to PostsUtil
     * before initNews. The stories row is built last, before onResume first uses it.
     */
    private void init() {
        initBottomNav();

        newsAdapter = new NewsAdapter(getActivity(), getParentFragmentManager());
        // PostsUtil builds the posts request map itself; this handler only adds shop_id and
        // forwards it to the presenter.
        postsUtil = new PostsUtil(getActivity(), getParentFragmentManager(), binding.rvPosts, binding.llFirstContainerOrder, new PostsUtil.PostsUtilHandler() {
            @Override
            public void requestPosts(HashMap<String, String> data) {
                data.put("shop_id", PreferencesHelper.getShopId());
                presenter.requestPosts(data);
            }
        });
        initObserves();

        setLogo();

        // Slides the bottom bar container in and out. show makes it visible when the animation
        // starts so the slide-in can be seen; hide sets it GONE only when the slide-out ends.
        bottomNavigationScrollListener = new BottomNavigationScrollListener() {
            @Override
            public void show() {
                binding.fBottomNavigationContainer.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        binding.fBottomNavigationContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();
            }

            @Override
            public void hide() {
                // Moves the container down by its own current height; before layout that height is
                // 0, so the bar does not move before it is marked GONE.
                binding.fBottomNavigationContainer.animate().translationY(binding.fBottomNavigationContainer.getHeight()).setInterpolator(new AccelerateInterpolator(2)).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.fBottomNavigationContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                }).start();
            }
        };
        postsUtil.setPostsBottomNavigationScroll(bottomNavigationScrollListener);
        postsUtil.initNews(newsAdapter);

        // Following a suggested shop sends a follow request with re_type "shops" and reports a
        // positive follow action right away, without waiting for the server's reply.
        newsAdapter.setShopSuggestionsAdapterListener(new ShopSuggestionsAdapter.Listener() {
            @Override
            public void onFollowClick(String id) {
                HashMap<String, String> data = new HashMap<>();
                // String.valueOf turns a null id into the text "null"; the action below reads the
                // id back from this map, so both always carry the same string.
                data.put("id", String.valueOf(id));
                data.put("re_type", "shops");
                data.put("shop_id", PreferencesHelper.getShopId());
                presenter.requestFollow(data);
                setFollowAction(ActionBean.builder()
                        .id(data.get("id"))
                        .isPositive(true)
                        .build());
            }

            @Override
            public void onShopClick(String id) {
                pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(id, "shops"));
            }
        });

        // Same flow as shop follows, but with re_type "users".
        newsAdapter.setUserSuggestionsAdapterListener(new UsersSuggestionsAdapter.Listener() {
            @Override
            public void onFollowClick(String id) {
                HashMap<String, String> data = new HashMap<>();
                data.put("id", String.valueOf(id));
                data.put("re_type", "users");
                data.put("shop_id", PreferencesHelper.getShopId());
                presenter.requestFollow(data);
                setFollowAction(ActionBean.builder()
                        .id(data.get("id"))
                        .isPositive(true)
                        .build());
            }

            @Override
            public void onUserClick(String id) {
                pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(id, "users"));
            }
        });

        // Logged-in users change favorites through server requests; guests go through the
        // presenter's insert and delete methods instead. In both cases the favorite action is
        // reported at once, positive for favorite and negative for unfavorite.
        newsAdapter.setProductSuggestionsAdapterListener(new ProductsAdapter.Listener() {
            @Override
            public void onProductClick(String id) {
                pushFragment(new ProductDetailsFragment(id));
            }

            @Override
            public void onProductFavoriteClick(ProductBean product) {
                if (PreferencesHelper.isLoggedIn()) {
                    HashMap<String, String> data = new HashMap<>();
                    data.put("product_id", product.getId());
                    data.put("shop_id", PreferencesHelper.getShopId());
                    presenter.requestProductFavorite(data);
                } else {
                    presenter.insertFavoriteProduct(product);
                }
                setProductFavoriteAction(ActionBean.builder()
                        .id(product.getId())
                        .isPositive(true)
                        .build());
            }

            @Override
            public void onProductUnFavoriteClick(ProductBean product) {
                if (PreferencesHelper.isLoggedIn()) {
                    HashMap<String, String> data = new HashMap<>();
                    data.put("product_id", product.getId());
                    data.put("shop_id", PreferencesHelper.getShopId());
                    presenter.requestProductUnFavorite(data);
                } else {
                    presenter.deleteFavoriteProduct(product.getId());
                }
                setProductFavoriteAction(ActionBean.builder()
                        .id(product.getId())
                        .isPositive(false)
                        .build());
            }

            @Override
            public void onShopClick(String id) {
                pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(id, "shops"));
            }

            @Override
            public void onSeeAllProductsClick(String title, String link) {

            }
        });

        // Story suggestion taps are handled by onStoryClick below.
        newsAdapter.setStorySuggestionsAdapterListener(this);

        newsAdapter.setInviteListener(() -> pushFragment(new FindUsersFragment()));

        postsUtil.requestPosts();

        // Shows the profile image stored in preferences before any account status arrives.
        onProfileImageChange();
        // Logged-in users get the full menu, guests the guest menu.
        binding.flImage.setOnClickListener(v -> {
            if (PreferencesHelper.isLoggedIn()) {
                pushFragment(new MenuFragment());
            } else {
                pushFragment(new GuestMenuFragment());
            }
        });

        binding.ivAdd.setOnClickListener(this::onAddClick);

        binding.ivSearch.setOnClickListener(v -> pushFragment(new SearchFragment("")));
        binding.ivHeaderIcon.setOnClickListener(this::onHeaderIconClick);
        binding.tvAddStory.setOnClickListener(this::onAddStoryClick);
        binding.tvAddPost.setOnClickListener(this::onAddPostClick);
        binding.tvAddKraft.setOnClickListener(this::onAddKraftClick);
        binding.tvAddShop.setOnClickListener(this::onAddShopClick);

        // Tapping outside the add options closes them; each add option also closes them before
        // opening its screen.
        binding.vAddOptionsBackground.setOnClickListener(this::onAddOptionsBackgroundClick);

        initAdapter();
        initStoriesRec();

        binding.clNotificationsContainer.setOnClickListener(this::onNotificationsClick);
    }

    /**
     * Only the language value "ar" gets the Arabic logo and right-to-left direction for the
     * toolbar, bottom bar, header and profile image; any other language gets the default logo and
     * left-to-right direction.
     */
    private void setLogo() {
        if (PreferencesHelper.getLanguage().equals("ar")) {
            binding.ivHeaderIcon.setImageResource(R.drawable.arabic_logo_krafttopia);
            binding.toolbarContainer.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.bottomNavigation.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.llHeader.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.flImage.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            binding.ivHeaderIcon.setImageResource(R.drawable.logo_1);
            binding.toolbarContainer.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            binding.bottomNavigation.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            binding.llHeader.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            binding.flImage.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    private void onNotificationsClick(View root) {
        pushFragment(new NotificationsFragment());
    }

    /**
     * Tab 1 is marked as the current screen. Tab 2 starts hidden, and tab 6 stays hidden until an
     * account status with a non-empty profile URL swaps it for tab 5.
     */
    private void initBottomNav() {
        binding.bottomNavigation.getTabAt(1).select();
        Objects.requireNonNull(binding.bottomNavigation.getTabAt(2)).view.setVisibility(View.GONE);
        Objects.requireNonNull(binding.bottomNavigation.getTabAt(6)).view.setVisibility(View.GONE);

        // Each listener navigates on ACTION_DOWN and returns true, consuming the touch so the tab
        // layout never changes its own selection. Tab 6, shown in place of tab 5, opens the menu too.
        setTabSelect(0, (view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                pushFragmentWithFadeAnimations(new HomeFragment());
            }
            return true;
        });
        // Pressing the current tab behaves like the header icon: jump to the top, or refresh when
        // already there.
        setTabSelect(1, (view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                onHeaderIconClick(null);
            }
            return true;
        });
        setTabSelect(2, (view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                pushFragmentWithFadeAnimations(new KraftsViewFragment());
            }
            return true;
        });
        setTabSelect(4, (view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                pushFragmentWithFadeAnimations(new OrdersFragment());
            }
            return true;
        });
        setTabSelect(3, (view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                pushFragmentWithFadeAnimations(new CartFragment());
            }
            return true;
        });
        View.OnTouchListener onMenuTouch = (view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                pushFragmentWithFadeAnimations(new MenuFragment());
            }
            return true;
        };
        setTabSelect(5, onMenuTouch);
        setTabSelect(6, onMenuTouch);
    }

    /**
     * Attaches the listener to the tab's view, so navigation happens on touch rather than through
     * tab selection.
     */
    private void setTabSelect(final int TAB_INDEX, View.OnTouchListener onTouchListener) {
        binding.bottomNavigation.getTabAt(TAB_INDEX).view.setOnTouchListener(onTouchListener);
    }

    /**
     * For zero the badge is hidden, but "0" is still written so onIncreaseNotificationsCount can
     * parse it. Counts 1 to 9 are shown as digits; 10 or more show the limit string, so 12 shows
     * the limit string.
     */
    @Override
    public void onNotificationsCountChange(int notificationsCount) {
        if (notificationsCount == 0) {
            binding.cvNotificationsBadge.setVisibility(View.GONE);
            binding.tvNotificationsBadge.setText(String.valueOf(notificationsCount));
        } else {
            binding.cvNotificationsBadge.setVisibility(View.VISIBLE);

            if (notificationsCount < 10)
                binding.tvNotificationsBadge.setText(String.valueOf(notificationsCount));
            else
                binding.tvNotificationsBadge.setText(getContext().getString(R.string.notifications_count_limit));
        }
    }

    /**
     * Uses the badge text as the current count: "3" becomes 4. If the text does not parse as an
     * integer, it falls back to 10, the lowest count that onNotificationsCountChange shows as the
     * limit string.
     */
    @Override
    public void onIncreaseNotificationsCount() {
        try {
            setNotificationsCount(Integer.parseInt(binding.tvNotificationsBadge.getText().toString()) + 1);
        } catch (Exception e) {
            setNotificationsCount(10);
        }
    }

    /**
     * When the list is scrolled away from the top, this jumps back to the top, expands the app bar
     * and shows the bottom bar; when it is already at the top, it reloads the posts and stories.
     * The binding check covers calls made when no view has been inflated yet.
     */
    public void onHeaderIconClick(View root) {
        if (binding != null) {
            if (binding.rvPosts.computeVerticalScrollOffset() != 0) {
                binding.rvPosts.scrollToPosition(0);
                binding.appBar.setExpanded(true, true);
                if (bottomNavigationScrollListener != null)
                    bottomNavigationScrollListener.show();
            } else {
                resetState();
            }
        }
    }

    /**
     * Back first returns a scrolled, non-empty list to its top item and expands the app bar; it
     * leaves the screen only when the list is empty or its first item is already fully visible.
     */
    @Override
    public void onBackPressed(View root) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvPosts.getLayoutManager();
        if (postsUtil != null && !postsUtil.isEmpty() && layoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
            binding.rvPosts.scrollToPosition(0);
            binding.appBar.setExpanded(true, true);
        } else {
            popFragmentWithFadeAnimations();
        }
    }

    /**
     * Rebinds every feed row so items are redrawn under the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        newsAdapter.notifyDataSetChanged();
    }

    /**
     * Registers the offset listener that onPause removes, reloads stories from page 1 on each
     * resume, and refreshes counts and profile data only for logged-in users.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.appBar.addOnOffsetChangedListener(this);
        refreshStories();
        if (PreferencesHelper.isLoggedIn()) {
            requestAccountStatus();
        }
    }

    /**
     * Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0).
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        binding.swipeRefreshLayout.setEnabled(verticalOffset == 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.appBar.removeOnOffsetChangedListener(this);
    }

    public void onAddClick(View root) {
        binding.flAddOptionsContainer.setVisibility(View.VISIBLE);
    }

    public void onAddStoryClick(View root) {
        binding.flAddOptionsContainer.setVisibility(View.GONE);

        pushFragment(new StoryGalleryFragment());
    }

    public void onAddPostClick(View root) {
        binding.flAddOptionsContainer.setVisibility(View.GONE);

        pushFragment(new AddPostFragment());
    }

    public void onAddKraftClick(View root) {
        binding.flAddOptionsContainer.setVisibility(View.GONE);

        pushFragment(new KraftCameraFragment());
    }

    /**
     * Opens the separate shop app by package name. When it is not installed, the launch intent is
     * null, so a store details link for that package is opened instead.
     */
    public void onAddShopClick(View root) {
        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.solsatia.krafttopia_shop");
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=com.solsatia.krafttopia_shop"));
            startLinkIntent(intent);
        }
    }

    private void onAddOptionsBackgroundClick(View root) {
        binding.flAddOptionsContainer.setVisibility(View.GONE);
    }

    @Override
    public void onProfileImageChange() {
        // The placeholder is the shop icon for shop accounts; otherwise it is the male or female
        // icon, based on the stored gender.
        ImagesUtil.loadNetworkImage(PreferencesHelper.getOwnerImage(), PreferencesHelper.isShop() ? R.drawable.ic_shop_holder : PreferencesHelper.isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder, binding.ivImage);
    }

    private void initAdapter() {
        binding.swipeRefreshLayout.setOnRefreshListener(() -> resetState());
    }

    /**
     * Shared by pull-to-refresh, the header icon at the top of the list, and account switching:
     * clears the presenter's posts, lets PostsUtil reload, then restarts stories from page 1.
     */
    public void resetState() {
        presenter.postsClear();
        postsUtil.onRefresh();
        refreshStories();
    }

    @Override
    public void onSwitchingAccount() {
        resetState();
    }

    /**
     * Requests the page held in storiesCurrentPage, so callers set the page first.
     */
    public void requestStories() {
        HashMap<String, String> data = new HashMap<>();
        data.put("page", String.valueOf(storiesCurrentPage));
        data.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestStories(data);
    }

    /**
     * Resets the endless scroll listener's paging so it starts again from the beginning, and shows
     * the loading placeholder until the first response arrives.
     */
    public void refreshStories() {
        presenter.storiesClear();
        storiesEndlessRecyclerViewScrollListener.resetState();
        binding.itemStoriesPlaceholder.setVisibility(View.VISIBLE);
        storiesCurrentPage = 1;
        storiesAdapter.clear();
        requestStories();
    }

    /**
     * Page 1 always replaces whatever the row holds. Fewer than 10 items marks loading as
     * finished: 7 items stop paging, but exactly 10 allow one more request, which may return
     * nothing.
     */
    public void onStoriesResponse(StoriesResponse response) {
        binding.itemStoriesPlaceholder.setVisibility(View.GONE);

        if (storiesCurrentPage == 1)
            storiesAdapter.clear();
        storiesAdapter.setFinishedLoading(response.getData().getListItems().size() < 10);
        storiesAdapter.addData(response.getData().getListItems());
    }

    private void initStoriesRec() {
        storiesAdapter = new StoriesAdapter(this);
        // The listener supplies the next page number, which is stored before requesting it.
        storiesEndlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener() {

            @Override
            public void onLoadMore(int page) {
                storiesCurrentPage = page;
                requestStories();
            }
        };
        binding.rvStories.setAdapter(storiesAdapter);
        binding.rvStories.addOnScrollListener(storiesEndlessRecyclerViewScrollListener);
    }

    /**
     * Opens the stories viewer at the tapped position with parallel lists of ids and types.
     */
    @Override
    public void onStoryClick(int selectedStoryPosition, List<String> ids, List<String> types) {
        pushFragment(new ProfilesStoriesFragment(selectedStoryPosition, ids, types));
    }

    /**
     * Each suggestions request carries the placeholder index returned by the adapter, and the
     * matching response carries it back.
     */
    private void requestShopSuggestions(int index) {
        HashMap<String, String> data = new HashMap<>();
        data.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestShopSuggestions(index, data);
    }

    private void requestUsersSuggestions(int index) {
        HashMap<String, String> data = new HashMap<>();
        data.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestUsersSuggestions(index, data);
    }

    private void requestStoresSuggestions(int index) {
        HashMap<String, String> data = new HashMap<>();
        data.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestStoresSuggestions(index, data);
    }

    private void requestProductsSuggestions(int index) {
        HashMap<String, String> data = new HashMap<>();
        data.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestProductsSuggestions(index, data);
    }

    private void requestPostsSuggestions(int index) {
        HashMap<String, String> data = new HashMap<>();
        data.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestPostsSuggestions(index, data);
    }

    /**
     * The index from the response routes the data to the placeholder created in onPostsResponse.
     */
    private void onShopSuggestionsResponse(SuggestionsResponse suggestionsResponse) {
        newsAdapter.setShopSuggestions(suggestionsResponse.getIndex(), suggestionsResponse.getData());
    }

    private void onUsersSuggestionsResponse(SuggestionsResponse suggestionsResponse) {
        newsAdapter.setUsersSuggestions(suggestionsResponse.getIndex(), suggestionsResponse.getData());
    }

    private void onStoriesSuggestionsResponse(SuggestionsResponse suggestionsResponse) {
        newsAdapter.setStoriesSuggestions(suggestionsResponse.getIndex(), suggestionsResponse.getData());
    }

    private void onProductsSuggestionsResponse(SuggestionsResponse suggestionsResponse) {
        newsAdapter.setProductsSuggestions(suggestionsResponse.getIndex(), suggestionsResponse.getData());
    }

    private void onPostsSuggestionsResponse(SuggestionsResponse suggestionsResponse) {
        newsAdapter.setPostsSuggestions(suggestionsResponse.getIndex(), suggestionsResponse.getData());
    }

    /**
     * Zero removes the cart badge. Otherwise the badge uses a two-character limit, so counts above
     * 9 are shortened by the badge; US-locale digits, so Western numerals appear even in Arabic;
     * and white text on red.
     */
    @Override
    public void onCartCountChange(int cartCount) {
        if (cartCount == 0) {
            binding.bottomNavigation.getTabAt(3).removeBadge();
        } else {
            binding.bottomNavigation.getTabAt(3).getOrCreateBadge().setMaxCharacterCount(2);
            binding.bottomNavigation.getTabAt(3).getOrCreateBadge().setBadgeNumberLocale(Locale.US);
            binding.bottomNavigation.getTabAt(3).getOrCreateBadge().setNumber(cartCount);
            binding.bottomNavigation.getTabAt(3).getOrCreateBadge().setBadgeTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            binding.bottomNavigation.getTabAt(3).getOrCreateBadge().setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.custom_red_2));
        }
    }

    /**
     * Forwards reaction changes to PostsUtil, which owns the posts list.
     */
    @Override
    public void onPostReactChange(ActionBean actionBean) {
        postsUtil.onPostReactChange(actionBean);
    }
}
