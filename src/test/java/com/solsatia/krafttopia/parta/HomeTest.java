package com.solsatia.krafttopia.parta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.room.db.RoomModule;
import com.solsatia.krafttopia.domain.models.beans.HomeBean;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.LoginDialog;
import com.solsatia.krafttopia.ui.dialogs.ProductDetailsBottomSheet;
import com.solsatia.krafttopia.ui.dialogs.gifts_card.GiftCardDialog;
import com.solsatia.krafttopia.ui.fragments.add_post.AddPostFragment;
import com.solsatia.krafttopia.ui.fragments.cart.CartFragment;
import com.solsatia.krafttopia.ui.fragments.event.EventDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.menu.MenuFragment;
import com.solsatia.krafttopia.ui.fragments.news.NewsFragment;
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
import com.solsatia.krafttopia.ui.fragments.user_profile.UserProfileFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Home: the feed (A7), the categories drawer (A8), its items and ads (A9, A10), favourites (A12), badges (A14), tabs (A15), + menu (A16), search (A38). */
public class HomeTest extends PartATest {

    @Test
    public void a7_pagingAndPullToRefreshBringTheServersData() {
        HomeFragment home = home();
        RecyclerView list = view(R.id.rv_home);
        // ads, categories, new arrivals; events and the category rows come page by page as the list scrolls
        waitUntil("last page", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() == 7;
        });
        card(section("Jewelry"), "Silver ring");
        JsonObject bracelet = server.store.get("products", "35").deepCopy();
        bracelet.addProperty("id", "37");
        bracelet.addProperty("title", "Copper bracelet");
        server.store.list("products").add(0, bracelet);
        list.scrollToPosition(0);
        settle();
        pullToRefresh(view(R.id.swipeRefreshLayout));
        waitUntil("fresh feed", () -> find(section("New arrivals"), "Copper bracelet") != null);
        server.store.list("products").clear();
        server.store.list("categories").clear();
        server.store.list("ads").clear();
        list.scrollToPosition(0);
        settle();
        pullToRefresh(view(R.id.swipeRefreshLayout));
        waitUntil("coming soon", () -> view(R.id.ll_coming_soon_container).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.swipeRefreshLayout).getVisibility());
    }

    @Test
    public void a8_drawerListsTheServersCategoriesOnce() {
        home();
        click(R.id.iv_drawer);
        RecyclerView drawer = view(R.id.rv_categories_drawer);
        waitUntil("categories", () -> texts(drawer).equals(List.of("Pottery", "Textiles", "Jewelry")));
        activity.onBackPressed();
        click(R.id.iv_drawer);
        settle();
        assertEquals(List.of("Pottery", "Textiles", "Jewelry"), texts(drawer));
        click(R.id.btn_account);
        assertEquals(View.GONE, drawer.getVisibility());
        click(R.id.btn_all_categories);
        clickText(drawer, "Textiles");
        assertEquals("22", ReflectionHelpers.getField(current(), "id"));
    }

    @Test
    public void a9_feedItemsOpenTheirScreens() {
        home();
        assertEquals("31", opened(() -> clickText(section("New arrivals"), "Clay mug"), ProductDetailsFragment.class, "productId"));
        assertTrue(opened(() -> click(card(section("New arrivals"), "Clay mug").findViewById(R.id.tv_shop_name)), OtherProfileProcessorFragment.class, null) != null);
        assertEquals("21", opened(() -> clickText(section("Categories"), "Pottery"), ProductsFragment.class, "id"));
        assertEquals("/api/stores/v2/main/categories/all", opened(() -> click(section("Categories").findViewById(R.id.tv_see_more)), SeeMoreCategoriesFragment.class, "seeMoreUrl"));
        assertEquals("/api/stores/v2/main/products/new", opened(() -> click(section("New arrivals").findViewById(R.id.tv_see_more)), SeeMoreProductsFragment.class, "seeMoreUrl"));
    }

    @Test
    public void a10_adsOpenByTheirType() {
        home();
        assertEquals("31", opened(() -> clickAd(0), ProductDetailsFragment.class, "productId"));
        clickAd(1);
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://www.marketplace.example/offers", browser.getDataString());
        assertEquals("22", opened(() -> clickAd(2), ProductsFragment.class, "id"));
        assertEquals("12", opened(() -> clickAd(3), ShopProfileFragment.class, "shopId"));
        assertEquals("451", opened(() -> clickAd(4), PostDetailsFragment.class, "postId"));
        // a guest signs in before the gift card opens
        clickAd(5);
        assertTrue(HomeFragment.fm.getFragments().stream().anyMatch(f -> f instanceof LoginDialog));
    }

    @Test
    public void a10_campaignAdOpensTheGiftCardForASignedInUser() {
        signIn("1");
        home();
        clickAd(5);
        GiftCardDialog gift = ReflectionHelpers.getField(current(), "giftCardDialog");
        assertEquals(server.url() + "api/profile/wallet/campaign-redeem", ReflectionHelpers.getField(gift, "redirection"));
        assertTrue(dialog().isShowing());
    }

    @Test
    public void a12_heartKeepsAGuestsFavouriteOnTheDeviceAndAUsersOnTheServer() {
        home();
        click(card(section("New arrivals"), "Clay mug").findViewById(R.id.iv_like));
        waitUntil("stored favourite", () -> onIo(() -> RoomModule.instance().productDao().loadFavoriteProducts()).size() == 1);
        // the other rows that show the product follow at once
        assertEquals(R.drawable.ic_love_active, icon(card(section("Pottery"), "Clay mug").findViewById(R.id.iv_like)));
        click(card(section("New arrivals"), "Clay mug").findViewById(R.id.iv_like));
        waitUntil("removed favourite", () -> onIo(() -> RoomModule.instance().productDao().loadFavoriteProducts()).isEmpty());

        signIn("1");
        controller.pause().stop().destroy();
        home();
        click(card(section("New arrivals"), "Serving bowl").findViewById(R.id.iv_like));
        waitUntil("favourite on the server", () -> server.store.list("favorites").size() == 1);
        assertEquals("32", server.store.list("favorites").get(0).get("product_id").getAsString());
        click(card(section("New arrivals"), "Serving bowl").findViewById(R.id.iv_like));
        waitUntil("favourite removed on the server", () -> server.store.list("favorites").isEmpty());
    }

    @Test
    public void a13_cartIconAndLongPressOpenTheQuickAddSheet() {
        home();
        click(card(section("New arrivals"), "Wool rug").findViewById(R.id.iv_add_to_cart));
        ProductDetailsBottomSheet sheet = sheet();
        assertEquals("33", ReflectionHelpers.getField(sheet, "productId"));
        sheet.dismiss();
        settle();
        card(section("Textiles"), "Tote bag").performLongClick();
        settle();
        assertEquals("34", ReflectionHelpers.getField(sheet(), "productId"));
    }

    @Test
    public void a14_statusBadgesAndLocationComeFromTheServer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.05);
        here.setLongitude(31.23);
        shadowOf(locations).simulateLocation(here);
        for (int i = 0; i < 12; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("user_id", "1");
            server.store.list("cart").add(item);
        }
        signIn("1");
        home();
        waitUntil("location sent", () -> server.store.get("users", "1").has("latitude"));
        assertEquals("30.05", server.store.get("users", "1").get("latitude").getAsString());
        TabLayout tabs = view(R.id.bottom_navigation);
        waitUntil("cart badge", () -> tabs.getTabAt(3).getBadge() != null && tabs.getTabAt(3).getBadge().getNumber() == 12);
        assertEquals(2, tabs.getTabAt(3).getBadge().getMaxCharacterCount());
        assertEquals("2", ((android.widget.TextView) view(R.id.tv_notifications_badge)).getText().toString());
        // the server marks them seen; the next refresh clears the bell
        server.store.list("notifications").forEach(n -> n.addProperty("seen", true));
        server.store.list("cart").clear();
        pullToRefresh(view(R.id.swipeRefreshLayout));
        waitUntil("badges cleared", () -> view(R.id.cv_notifications_badge).getVisibility() == View.GONE && tabs.getTabAt(3).getBadge() == null);
    }

    @Test
    public void a15_tabsOpenTheMainSections() {
        home();
        TabLayout tabs = view(R.id.bottom_navigation);
        touch(tabs.getTabAt(1).view);
        assertTrue(HomeFragment.fm.getFragments().stream().anyMatch(f -> f instanceof LoginDialog));
        signIn("1");
        assertTrue(opened(() -> touch(tabs.getTabAt(1).view), NewsFragment.class, null) != null);
        assertTrue(opened(() -> touch(tabs.getTabAt(3).view), CartFragment.class, null) != null);
        assertTrue(opened(() -> touch(tabs.getTabAt(4).view), OrdersFragment.class, null) != null);
        assertTrue(opened(() -> touch(tabs.getTabAt(5).view), MenuFragment.class, null) != null);
    }

    @Test
    public void a16_a38_plusMenuAndSearch() {
        signIn("1");
        home();
        click(R.id.iv_add);
        assertEquals(View.VISIBLE, view(R.id.fl_add_options_container).getVisibility());
        assertTrue(opened(() -> click(R.id.tv_add_story), StoryGalleryFragment.class, null) != null);
        assertEquals(View.GONE, view(R.id.fl_add_options_container).getVisibility());
        click(R.id.iv_add);
        assertTrue(opened(() -> click(R.id.tv_add_post), AddPostFragment.class, null) != null);
        click(R.id.iv_add);
        click(R.id.tv_add_shop);
        assertEquals("market://details?id=com.solsatia.krafttopia_shop", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertTrue(opened(() -> click(R.id.iv_search), SearchFragment.class, null) != null);
    }

    // ---- helpers ----

    private void clickAd(int index) {
        RecyclerView ads = section("").findViewById(R.id.rv_ads);
        ads.scrollToPosition(index);
        settle();
        click(ads.getLayoutManager().findViewByPosition(index));
    }

    private static int icon(View imageView) {
        return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
    }

    private ProductDetailsBottomSheet sheet() {
        return (ProductDetailsBottomSheet) HomeFragment.fm.getFragments().stream().filter(f -> f instanceof ProductDetailsBottomSheet).findFirst()
                .orElseThrow(() -> new AssertionError("no quick-add sheet"));
    }

    /**
     * Does the action, checks the screen it opens and goes back to the screen before; returns the
     * named field. A profile opens through OtherProfileProcessorFragment, which may already have
     * made way for the shop or user profile.
     */
    private Object opened(Runnable action, Class<? extends BaseFragment> screen, String field) {
        BaseFragment before = current();
        action.run();
        BaseFragment shown = current();
        boolean profile = screen == OtherProfileProcessorFragment.class && (shown instanceof ShopProfileFragment || shown instanceof UserProfileFragment);
        assertTrue("opened " + shown, screen.isInstance(shown) || profile);
        Object value = field == null ? shown : ReflectionHelpers.getField(shown, field);
        settle();
        activity.pop();
        waitUntil("back", () -> current() == before && before.getView() != null);
        return value;
    }
}
