/*
 * Builds the side menu screen, whose view binding is inflated once and kept for the life of the
 * fragment. It fills three shortcut lists of MenuBean items, a header showing the profile and
 * name, a row of the user's shops for switching accounts, and entry points for adding content,
 * logging out and opening the wallet. Network work goes through MenuPresenter, and results come
 * back to the callbacks registered in initObserves. fillData re-reads PreferencesHelper on resume,
 * on back and on fragment results, so the header and the shop row follow account changes made
 * elsewhere.
 */
package com.solsatia.krafttopia.ui.fragments.menu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.GeneralUtil;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentMenuBinding;
import com.solsatia.krafttopia.domain.models.beans.MenuBean;
import com.solsatia.krafttopia.domain.models.beans.Shop;
import com.solsatia.krafttopia.domain.models.responses.AccountStatusResponse;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.MyShopsResponse;
import com.solsatia.krafttopia.ui.adapters.MenuAdapter;
import com.solsatia.krafttopia.ui.adapters.SettingsAdapter;
import com.solsatia.krafttopia.ui.adapters.ShopsV2Adapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.ConfirmCenterDialog;
import com.solsatia.krafttopia.ui.dialogs.wallet_password.WalletPasswordDialog;
import com.solsatia.krafttopia.ui.fragments.add_post.AddPostFragment;
import com.solsatia.krafttopia.ui.fragments.cart.CartFragment;
import com.solsatia.krafttopia.ui.fragments.coming_soon.ComingSoonFragment;
import com.solsatia.krafttopia.ui.fragments.event.AllEventFragment;
import com.solsatia.krafttopia.ui.fragments.favorite_products.FavoriteProductsFragment;
import com.solsatia.krafttopia.ui.fragments.find_shops.FindShopsFragment;
import com.solsatia.krafttopia.ui.fragments.find_users.FindUsersFragment;
import com.solsatia.krafttopia.ui.fragments.gifts.GiftsFragment;
import com.solsatia.krafttopia.ui.fragments.kraft_camera.KraftCameraFragment;
import com.solsatia.krafttopia.ui.fragments.krafts.KraftsFragment;
import com.solsatia.krafttopia.ui.fragments.news.NewsFragment;
import com.solsatia.krafttopia.ui.fragments.notifications.NotificationsFragment;
import com.solsatia.krafttopia.ui.fragments.orders.OrdersFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.posts_views.PostsViewsFragment;
import com.solsatia.krafttopia.ui.fragments.products_views.ProductsViewsFragment;
import com.solsatia.krafttopia.ui.fragments.profile_options.ProfileOptionsFragment;
import com.solsatia.krafttopia.ui.fragments.search.SearchFragment;
import com.solsatia.krafttopia.ui.fragments.security.SecurityFragment;
import com.solsatia.krafttopia.ui.fragments.settings.SettingsFragment;
import com.solsatia.krafttopia.ui.fragments.story_gallery.StoryGalleryFragment;
import com.solsatia.krafttopia.ui.fragments.switching_account.SwitchingAccountFragment;
import com.solsatia.krafttopia.ui.fragments.wallet.WalletFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuFragment extends BaseFragment {

    /**
     * Created with the fragment and kept across view recreation, like the binding below.
     */
    private final MenuPresenter presenter = new MenuPresenter();

    private FragmentMenuBinding binding;
    private ConfirmCenterDialog confirmDialog;
    private WalletPasswordDialog walletPasswordDialog;
    private ShopsV2Adapter shopsV2Adapter;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Because the binding is reused, init runs only once per fragment instance, so listeners,
        // observers and the shops request are not repeated when the view is recreated.
        if (binding == null) {
            binding = FragmentMenuBinding.inflate(inflater, parent, false);
            init();
        }
        return binding.getRoot();
    }

    /**
     * Must run before any presenter request, because the presenter dereferences these callbacks
     * when a response arrives.
     */
    private void initObserves() {
        presenter.setLogoutResponseMutableLiveData(this::onLogoutResponse);
        presenter.setMyShopsResponseMutableLiveData(this::onShopsResponse);
        presenter.setAccountStatusResponseMutableLiveData(this::onAccountStatusResponse);
    }

    private void onShopsResponse(MyShopsResponse response) {
        // Takes the response as complete: data and its item list are read without null checks.
        shopsV2Adapter.setAllShops(response.getData().getListItems());
        setShopsVisibility();
    }

    /**
     * The label and the list are shown or hidden together, depending only on whether the adapter
     * holds any shops.
     */
    private void setShopsVisibility() {

        binding.tvSwitchToLabel.setVisibility(
                shopsV2Adapter.isEmpty() ? View.GONE : View.VISIBLE
        );
        binding.rvShops.setVisibility(
                shopsV2Adapter.isEmpty() ? View.GONE : View.VISIBLE
        );

    }

    private void onAccountStatusResponse(AccountStatusResponse response) {
        setCartCount(response.getData().getCarts());
        setNotificationsCount(response.getData().getNotifications());
        // Gender is stored before setProfileImage runs, so placeholder choices that read isMale
        // afterwards use the fresh value.
        PreferencesHelper.putUserGender(response.getData().getInfoContainer().getGender());
        setProfileImage(response.getData().getInfoContainer().getProfileUrl());
    }

    /**
     * Sends the currently stored shop id. It is called on every onResume, so the cart and
     * notification counts refresh each time the screen returns.
     */
    public void requestAccountStatus() {
        final HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAccountStatus(map);
    }

    @Override
    public void onDestroyView() {
        // The presenter is cleared even though the fragment keeps its binding, so requests issued
        // from init are not sent again for a new view.
        presenter.clear();
        super.onDestroyView();
    }

    @Override
    public void onBackPressed(View view) {
        // Refreshes first, so the name, images and shop filter reflect whatever the popped screen
        // changed before the base handling runs.
        fillData();
        super.onBackPressed(view);
    }

    @Override
    protected void onFragmentResult() {
        fillData();
        super.onFragmentResult();
    }

    @Override
    public void onResume() {
        super.onResume();
        requestAccountStatus();
        fillData();
    }


    /**
     * Order matters here. Observers are set before requestMyShops is sent. fillData runs before
     * shopsV2Adapter exists and skips the shop step through its null check. The shops request is
     * sent only after the adapter is attached, so onShopsResponse always finds an adapter.
     */
    private void init() {
        initMenuOptions();
        initObserves();
        onProfileImageChange();
        fillData();
        shopsV2Adapter = new ShopsV2Adapter(this::onShopCLick);
        binding.rvShops.setAdapter(shopsV2Adapter);

        binding.ivHeaderIcon.setOnClickListener(this::onHeaderIconClick);
        binding.ivAdd.setOnClickListener(this::onAddClick);
        binding.vAddOptionsBackground.setOnClickListener(this::onAddOptionsBackgroundClick);
        binding.tvAddStory.setOnClickListener(this::onAddStoryClick);
        binding.tvAddPost.setOnClickListener(this::onAddPostClick);
        binding.tvAddKraft.setOnClickListener(this::onAddKraftClick);
        binding.tvAddShop.setOnClickListener(this::onAddShopClick);
        binding.ivSearch.setOnClickListener(v -> pushFragment(new SearchFragment("")));
        binding.clNotificationsContainer.setOnClickListener(this::onNotificationsClick);

        // Clips the image to its view outline, so the picture follows the shape of its background
        // instead of overflowing it.
        binding.ivImage.setClipToOutline(true);

        binding.ivImage.setOnClickListener(this::onProfileClick);
        binding.tvName.setOnClickListener(this::onProfileClick);
        binding.cvSignOut.setOnClickListener(this::onLogoutClick);
        binding.cvPostsYouVeWatched.setOnClickListener(this::onPostsYouVeWatchedClick);
        binding.cvProductsYouVeWatched.setOnClickListener(this::onProductsYouVeWatchedClick);
        binding.cvActivityLog.setOnClickListener(this::onActivityLogClick);

        initSettingsAndSecurity();
        initServices();
        setLogo();

        presenter.requestMyShops();
        binding.ivUserImage.setOnClickListener(this::onSwitchBackToUser);
    }

    private void setLogo(){
        // Only the exact stored value "ar" selects the Arabic logo and forces the header
        // right-to-left. Every other language gets the default logo and left-to-right.
        if(PreferencesHelper.getLanguage().equals("ar")) {
            binding.ivHeaderIcon.setImageResource(R.drawable.arabic_logo_krafttopia);
            binding.llHeaderContainer.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }else {
            binding.ivHeaderIcon.setImageResource(R.drawable.logo_1);
            binding.llHeaderContainer.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    private void onNotificationsClick(View view) {
        pushFragment(new NotificationsFragment());
    }

    private void onHeaderIconClick(View view) {
        // The header logo acts as a close button, leaving this menu by popping the fragment.
        popFragment();
    }

    private void onAddOptionsBackgroundClick(View view) {
        binding.flAddOptionsContainer.setVisibility(View.GONE);
    }

    public void onAddClick(View view) {
        // A guest is sent to login first. The callback re-enters with a null view, which is
        // harmless because the view argument is not used.
        if (!PreferencesHelper.isLoggedIn()) {
            onLoginResult(() -> onAddClick(null));
            return;
        }
        binding.flAddOptionsContainer.setVisibility(View.VISIBLE);
    }

    public void onAddStoryClick(View view) {
        // The add-options overlay is hidden before pushing, so it is closed when the user returns
        // to the menu.
        binding.flAddOptionsContainer.setVisibility(View.GONE);
        pushFragment(new StoryGalleryFragment());
    }

    public void onAddPostClick(View view) {
        binding.flAddOptionsContainer.setVisibility(View.GONE);
        pushFragment(new AddPostFragment());
    }

    public void onAddKraftClick(View view) {
        binding.flAddOptionsContainer.setVisibility(View.GONE);
        pushFragment(new KraftCameraFragment());
    }

    // Opens the shop app if installed, otherwise its store page.
    public void onAddShopClick(View view) {
        final String packageName = "com.solsatia.krafttopia_shop";
        // The package manager returns null when the package is not installed or has no launcher
        // activity, and that null selects the store fallback below.
        Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launchIntent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The market scheme is handled by the installed app store and opens the listing for
            // this package.
            intent.setData(Uri.parse("market://details?id=" + packageName));
            startLinkIntent(intent);
        }
    }


    private void onActivityLogClick(View v) {
        pushFragment(new ProfileOptionsFragment());
    }

    private void onProductsYouVeWatchedClick(View v) {
        pushFragment(new ProductsViewsFragment());
    }

    private void onPostsYouVeWatchedClick(View v) {
        pushFragment(new PostsViewsFragment());
    }

    private void onSwitchBackToUser(View view) {
        pushFragment(new SwitchingAccountFragment());
    }


    private void onKraftClick(View v) {
        pushFragment(new KraftsFragment());
    }

    private void onShopCLick(Shop shop) {
        // Picking a shop opens the account switch with that shop as the target. The user image
        // click opens it with no shop, to switch back to the user.
        pushFragment(new SwitchingAccountFragment(shop));
    }

    public void onLogoutResponse(BaseResponse response) {
        // Any successful logout response triggers the local logout, without inspecting its
        // content. Failures go to the presenter's onError instead.
        logout();
    }

    private void onLogoutClick(View v) {
        // The dialog is built lazily and reused, but its title and handler are set again on every
        // click.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmCenterDialog(getContext());
        }
        confirmDialog.setTitle(getContext().getString(R.string.are_you_sure_you_want_to_log_out_of_this_device));
        confirmDialog.setClickHandler(this::requestLogout);
        confirmDialog.show();
    }

    private void requestLogout() {
        final HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestLogout(map);
    }

    /**
     * Safe to call repeatedly. It reads only preferences and the already loaded shops, and makes
     * no network request.
     */
    public void fillData() {
        onProfileImageChange();

        binding.tvName.setText(PreferencesHelper.getOwnerName());
        // The switch-back user image is only visible while acting as a shop.
        binding.fUserImageContainer.setVisibility(PreferencesHelper.isShop() ? View.VISIBLE : View.GONE);

        if (shopsV2Adapter != null) {
            // Re-filters the shops already loaded, since the active account may have changed
            // without a new shops request.
            shopsV2Adapter.filterShops();
            setShopsVisibility();
        }
    }

    @Override
    public void onProfileImageChange() {
        // The small user image always shows the personal account, with a placeholder chosen by
        // gender.
        ImagesUtil.loadNetworkImage(PreferencesHelper.getUserImage(),
                PreferencesHelper.isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder,
                binding.ivUserImage);

        // The main image shows the current owner, using the shop placeholder when acting as a shop
        // and otherwise the gender-based user placeholder.
        ImagesUtil.loadNetworkImage(PreferencesHelper.getOwnerImage(),
                PreferencesHelper.isShop() ? R.drawable.ic_shop_holder : (PreferencesHelper.isMale() ? R.drawable.ic_male_user_holder : R.drawable.ic_female_user_holder),
                binding.ivImage);

    }

    private void initMenuOptions() {
        // Insertion order is display order. Each entry carries its own click action, so adding a
        // shortcut only needs another add call here.
        final List<MenuBean> list = new ArrayList<>();
        list.add(new MenuBean(getContext().getString(R.string.news), R.drawable.ic_news_selected, v -> pushFragment(new NewsFragment())));
        list.add(new MenuBean(getContext().getString(R.string.krafts), R.drawable.ic_kraft_selected, this::onKraftClick));
        list.add(new MenuBean(getContext().getString(R.string.cart), R.drawable.ic_cart_selected, v -> pushFragment(new CartFragment())));
        list.add(new MenuBean(getContext().getString(R.string.my_orders), R.drawable.ic_orders_selected, v -> pushFragment(new OrdersFragment())));
        list.add(new MenuBean(getContext().getString(R.string.favorite), R.drawable.ic_fav_menu, v -> pushFragment(new FavoriteProductsFragment())));
        list.add(new MenuBean(getContext().getString(R.string.gifts), R.drawable.ic_gift_menu, v -> pushFragment(new GiftsFragment())));
        list.add(new MenuBean(getContext().getString(R.string.sell_on_krafttopia), R.drawable.ic_sell_on_krafttopia, this::onAddShopClick));
        list.add(new MenuBean(getContext().getString(R.string.wallet), R.drawable.ic_wallent_menu, this::onWalletClick));
        list.add(new MenuBean(getContext().getString(R.string.find_shops), R.drawable.ic_shop_menu, v -> pushFragment(new FindShopsFragment())));
        list.add(new MenuBean(getContext().getString(R.string.find_users), R.drawable.ic_user_menu, v -> pushFragment(new FindUsersFragment())));
        list.add(new MenuBean(getContext().getString(R.string.events), R.drawable.ic_events_menu, v -> pushFragment(new AllEventFragment())));
        MenuAdapter adapter = new MenuAdapter(list);
        binding.rvAllShortcuts.setItemAnimator(new DefaultItemAnimator());
        binding.rvAllShortcuts.setAdapter(adapter);
    }

    private void initSettingsAndSecurity() {
        final List<MenuBean> list = new ArrayList<>();
        list.add(new MenuBean(getContext().getString(R.string.security), R.drawable.ic_security_menu, v -> pushFragment(new SecurityFragment())));
        list.add(new MenuBean(getContext().getString(R.string.settings), R.drawable.ic_setting_menu, v -> pushFragment(new SettingsFragment())));
        SettingsAdapter adapter = new SettingsAdapter(list);
        binding.rvSecurityAndSettings.setItemAnimator(new DefaultItemAnimator());
        binding.rvSecurityAndSettings.setAdapter(adapter);
        // The isTablet_portrait boolean resource chooses a two-column grid for tablets in
        // portrait, and a single vertical list everywhere else.
        binding.rvSecurityAndSettings.setLayoutManager(getBoolean(R.bool.isTablet_portrait) ? new GridLayoutManager(getContext(), 2) : new LinearLayoutManager(getContext()));
        adapter.notifyDataSetChanged();
    }

    private void initServices() {
        final List<MenuBean> list = new ArrayList<>();
        // Recent, gift cards and help all open ComingSoonFragment, titled with the same string
        // shown on the entry. Rating and the external pages leave the app through GeneralUtil and
        // openLink.
        list.add(new MenuBean(getContext().getString(R.string.recent), R.drawable.ic_recent_menu, v -> pushFragment(new ComingSoonFragment(getContext().getString(R.string.recent)))));
        list.add(new MenuBean(getContext().getString(R.string.gift_cards), R.drawable.ic_gift_card_menu, v -> pushFragment(new ComingSoonFragment(getContext().getString(R.string.gift_cards)))));
        list.add(new MenuBean(getContext().getString(R.string.ratings), R.drawable.ic_rate_menu, v -> GeneralUtil.openAppRating(getActivity())));
        list.add(new MenuBean(getContext().getString(R.string.connect_to_us), R.drawable.ic_connect_us_menu, v -> openLink("https://www.marketplace.example/contact-us")));
        list.add(new MenuBean(getContext().getString(R.string.help), R.drawable.ic_help_menu, v -> pushFragment(new ComingSoonFragment(getContext().getString(R.string.help)))));
        list.add(new MenuBean(getContext().getString(R.string.privacy_policy), R.drawable.ic_privacy_menu, v -> openLink("https://www.marketplace.example/privacy-policy")));
        list.add(new MenuBean(getContext().getString(R.string.terms_and_conditions), R.drawable.ic_terms_menu, v -> openLink("https://www.marketplace.example/terms")));
        list.add(new MenuBean(getContext().getString(R.string.about_us), R.drawable.ic_about_us_menu, v -> openLink("https://www.marketplace.example/about-us")));
        MenuAdapter adapter = new MenuAdapter(list);
        binding.rvServices.setItemAnimator(new DefaultItemAnimator());
        binding.rvServices.setAdapter(adapter);
    }

    private void onProfileClick(View v) {
        // Opens the viewer's own public profile: the shop id with "shops" while acting as a shop,
        // otherwise the user id with "users".
        pushFragment(PreferencesHelper.isShop() ? new OtherProfileProcessorFragment(PreferencesHelper.getShopId(), "shops") : new OtherProfileProcessorFragment(PreferencesHelper.getUserId(), "users"));
    }

    private void onWalletClick(View v) {
        if (walletPasswordDialog == null) {
            // Built once with a callback that receives two values from the dialog and passes them
            // to WalletFragment, and reused on later clicks.
            walletPasswordDialog = new WalletPasswordDialog(getParentFragmentManager(), (b, data) -> pushFragment(new WalletFragment(b, data)));
        }
        walletPasswordDialog.showDialog();
    }

    @Override
    public void onNotificationsCountChange(int count) {
        // Zero hides the badge. Counts 1 to 9 show as digits, and 10 or more show the limit
        // string, so 12 displays the limit text rather than "12".
        if (count == 0) {
            binding.cvNotificationsBadge.setVisibility(View.GONE);
        } else {
            binding.cvNotificationsBadge.setVisibility(View.VISIBLE);
            if (count < 10) {
                binding.tvNotificationsBadge.setText(String.valueOf(count));
            } else {
                binding.tvNotificationsBadge.setText(getContext().getString(R.string.notifications_count_limit));
            }
        }
    }

    @Override
    public void onIncreaseNotificationsCount() {
        try {
            // Counts up from what the badge currently shows: "9" becomes 10, and a hidden badge
            // counts as 0. When the text is the limit string or not a number, parsing fails and 10
            // is used, which still renders as the limit.
            final int count = binding.cvNotificationsBadge.getVisibility() == View.GONE ? 0
                    : Integer.parseInt(binding.tvNotificationsBadge.getText().toString());
            setNotificationsCount(count + 1);
        } catch (Exception e) {
            setNotificationsCount(10);
        }
    }
}
