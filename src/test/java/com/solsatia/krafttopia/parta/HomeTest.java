package com.solsatia.krafttopia.parta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.room.db.RoomModule;
import com.solsatia.krafttopia.ui.dialogs.LoginDialog;
import com.solsatia.krafttopia.ui.dialogs.ProductDetailsBottomSheet;
import com.solsatia.krafttopia.ui.dialogs.gifts_card.GiftCardDialog;
import com.solsatia.krafttopia.ui.fragments.add_post.AddPostFragment;
import com.solsatia.krafttopia.ui.fragments.cart.CartFragment;
import com.solsatia.krafttopia.ui.fragments.event.EventDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.kraft_camera.TrimKraftFragment;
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

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Home: the feed, the categories drawer, its items and ads, favourites, badges, tabs, + menu, search. */
public class HomeTest extends PartATest {

    @Test
    public void pagingAndPullToRefreshBringTheServersData() {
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
        waitUntil("fresh feed", () -> rowShows("New arrivals", "Copper bracelet"));
        server.store.list("products").clear();
        server.store.list("categories").clear();
        server.store.list("ads").clear();
        server.store.list("events").clear();
        list.scrollToPosition(0);
        settle();
        pullToRefresh(view(R.id.swipeRefreshLayout));
        waitUntil("coming soon", () -> view(R.id.ll_coming_soon_container).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.swipeRefreshLayout).getVisibility());
    }

    @Test
    public void drawerListsTheServersCategoriesOnce() {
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
    public void feedItemsOpenTheirScreens() {
        home();
        assertEquals("31", field(opens(card(section("New arrivals"), "Clay mug"), ProductDetailsFragment.class), "productId"));
        back();
        OtherProfileProcessorFragment shop = opens(card(section("New arrivals"), "Clay mug").findViewById(R.id.tv_shop_name), OtherProfileProcessorFragment.class);
        assertEquals("11", field(shop, "userId"));
        assertEquals("shops", field(shop, "type"));
        back();
        assertEquals("21", field(opens(card(section("Categories"), "Pottery"), ProductsFragment.class), "id"));
        back();
        assertEquals("/api/stores/v2/main/categories/all", field(opens(section("Categories").findViewById(R.id.tv_see_more), SeeMoreCategoriesFragment.class), "seeMoreUrl"));
        back();
        assertEquals("/api/stores/v2/main/products/new", field(opens(section("New arrivals").findViewById(R.id.tv_see_more), SeeMoreProductsFragment.class), "seeMoreUrl"));
        back();
        assertEquals("561", field(opens(card(section("Events"), "Handmade Market").findViewById(R.id.btn_view_event), EventDetailsFragment.class), "id"));
    }

    @Test
    public void adsOpenByTheirType() {
        home();
        assertEquals("31", field(opens(ad(0), ProductDetailsFragment.class), "productId"));
        back();
        click(ad(1));
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://www.marketplace.example/offers", browser.getDataString());
        assertEquals("22", field(opens(ad(2), ProductsFragment.class), "id"));
        back();
        assertEquals("12", field(opens(ad(3), ShopProfileFragment.class), "shopId"));
        back();
        assertEquals("451", field(opens(ad(4), PostDetailsFragment.class), "postId"));
        back();
        // a guest signs in before the gift card opens
        click(ad(5));
        assertTrue(HomeFragment.fm.getFragments().stream().anyMatch(f -> f instanceof LoginDialog));
    }

    @Test
    public void campaignAdRedeemsAGiftCodeIntoTheWallet() {
        signIn("1");
        home();
        click(ad(5));
        GiftCardDialog gift = field(current(), "giftCardDialog");
        assertEquals(server.url() + "api/profile/wallet/campaign-redeem", field(gift, "redirection"));
        android.app.Dialog sheet = field(gift, "dialog");
        assertTrue(sheet.isShowing());
        type(sheet.findViewById(R.id.et_copon_code), "NOPE");
        click(sheet.findViewById(R.id.btn_get_it));
        waitToast("This code is not valid");
        type(sheet.findViewById(R.id.et_copon_code), "WELCOME50");
        click(sheet.findViewById(R.id.btn_get_it));
        waitUntil("gift added", () -> sheet.findViewById(R.id.ll_awesome_gifts).getVisibility() == View.VISIBLE);
        assertTrue(texts(sheet.findViewById(R.id.txtAmount)).get(0).startsWith("50"));
        assertEquals(550, server.store.list("wallets").stream().filter(w -> w.get("owner").getAsString().equals("users:1")).findFirst().get().get("amount").getAsInt());
    }

    @Test
    public void heartKeepsAGuestsFavouriteOnTheDeviceAndAUsersOnTheServer() {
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
        // the next start shows the server's favourite in every row
        controller.pause().stop().destroy();
        home();
        assertEquals(R.drawable.ic_love_active, icon(card(section("New arrivals"), "Serving bowl").findViewById(R.id.iv_like)));
        RecyclerView list = view(R.id.rv_home);
        waitUntil("category rows", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() == 7;
        });
        assertEquals(R.drawable.ic_love_active, icon(card(section("Pottery"), "Serving bowl").findViewById(R.id.iv_like)));
        click(card(section("New arrivals"), "Serving bowl").findViewById(R.id.iv_like));
        waitUntil("favourite removed on the server", () -> server.store.list("favorites").isEmpty());
    }

    @Test
    public void heartKeepsAGuestsFavouriteOnTheDeviceWithNoConnection() {
        home();
        setOnline(false);
        click(card(section("New arrivals"), "Clay mug").findViewById(R.id.iv_like));
        waitUntil("stored favourite", () -> onIo(() -> RoomModule.instance().productDao().loadFavoriteProducts()).size() == 1);
        click(card(section("New arrivals"), "Clay mug").findViewById(R.id.iv_like));
        waitUntil("removed favourite", () -> onIo(() -> RoomModule.instance().productDao().loadFavoriteProducts()).isEmpty());
    }

    @Test
    public void cartIconAndLongPressOpenTheQuickAddSheet() {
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

    /** The device is at 30.05, 31.23 by the given provider, with the given permissions granted. */
    private void locatedAt(String provider, String... granted) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(provider);
        here.setLatitude(30.05);
        here.setLongitude(31.23);
        shadowOf(locations).simulateLocation(here);
    }

    @Test
    public void statusBadgesAndLocationComeFromTheServer() {
        locatedAt(LocationManager.GPS_PROVIDER, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        for (int i = 0; i < 12; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("user_id", "1");
            server.store.list("cart").add(item);
            JsonObject notification = new JsonObject();
            notification.addProperty("id", String.valueOf(900 + i));
            notification.addProperty("user_id", "1");
            server.store.list("notifications").add(notification);
        }
        signIn("1");
        home();
        waitUntil("location sent", () -> server.store.get("users", "1").has("latitude"));
        assertEquals("30.05", server.store.get("users", "1").get("latitude").getAsString());
        TabLayout tabs = view(R.id.bottom_navigation);
        waitUntil("cart badge", () -> tabs.getTabAt(3).getBadge() != null && tabs.getTabAt(3).getBadge().getNumber() == 12);
        assertEquals(2, tabs.getTabAt(3).getBadge().getMaxCharacterCount());
        // 14 unread: the bell shows its limit, the cart "9+"
        assertEquals(string(R.string.notifications_count_limit), ((android.widget.TextView) view(R.id.tv_notifications_badge)).getText().toString());
        assertEquals(View.VISIBLE, tabs.getTabAt(5).view.getVisibility());
        // the server marks them seen and the account now has a picture: the next refresh clears
        // the bell and the picture takes the menu's place
        server.store.list("notifications").forEach(n -> n.addProperty("seen", true));
        server.store.list("cart").clear();
        server.store.get("users", "1").addProperty("profile", server.url() + "files/sara.png");
        pullToRefresh(view(R.id.swipeRefreshLayout));
        waitUntil("badges cleared", () -> view(R.id.cv_notifications_badge).getVisibility() == View.GONE && tabs.getTabAt(3).getBadge() == null);
        waitUntil("picture shown", () -> view(R.id.fl_image).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tabs.getTabAt(5).view.getVisibility());
        assertEquals(View.VISIBLE, tabs.getTabAt(6).view.getVisibility());
        opens(tabs.getTabAt(6).view, MenuFragment.class);
    }

    @Test
    public void approximateLocationAloneIsSent() {
        locatedAt(LocationManager.NETWORK_PROVIDER, Manifest.permission.ACCESS_COARSE_LOCATION);
        signIn("1");
        home();
        // the user answers the permission dialog with approximate location only
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        waitUntil("location sent", () -> server.store.get("users", "1").has("latitude"));
        assertEquals("30.05", server.store.get("users", "1").get("latitude").getAsString());
    }

    @Test
    public void tabsOpenTheMainSections() {
        home();
        TabLayout tabs = view(R.id.bottom_navigation);
        touch(tabs.getTabAt(1).view);
        assertTrue(HomeFragment.fm.getFragments().stream().anyMatch(f -> f instanceof LoginDialog));
        signIn("1");
        opens(tabs.getTabAt(1).view, NewsFragment.class);
        back();
        opens(tabs.getTabAt(3).view, CartFragment.class);
        back();
        opens(tabs.getTabAt(4).view, OrdersFragment.class);
        back();
        opens(tabs.getTabAt(5).view, MenuFragment.class);
    }

    @Test
    public void plusMenuAndSearch() {
        signIn("1");
        home();
        click(R.id.iv_add);
        assertEquals(View.VISIBLE, view(R.id.fl_add_options_container).getVisibility());
        opens(view(R.id.tv_add_story), StoryGalleryFragment.class);
        back();
        assertEquals(View.GONE, view(R.id.fl_add_options_container).getVisibility());
        click(R.id.iv_add);
        opens(view(R.id.tv_add_post), AddPostFragment.class);
        back();
        // a kraft starts from a video of at least 15 s picked from the device
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Uri shortClip = Uri.parse("content://media/external/video/media/7");
        Uri clip = Uri.parse("content://media/external/video/media/8");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), shortClip), MediaMetadataRetriever.METADATA_KEY_DURATION, "9000");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), clip), MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
        click(R.id.iv_add);
        click(R.id.tv_add_kraft);
        answerPicker(shortClip);
        assertEquals(string(R.string.video_too_short), toast());
        click(R.id.iv_add);
        click(R.id.tv_add_kraft);
        HomeFragment home = (HomeFragment) current();
        answerPicker(clip);
        assertTrue(current() instanceof TrimKraftFragment);
        assertEquals(clip, field(home, "videoUri"));
        activity.pop();
        waitUntil("home again", () -> current() == home && home.getView() != null);
        click(R.id.iv_add);
        click(R.id.tv_add_shop);
        assertEquals("market://details?id=com.solsatia.krafttopia_shop", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertEquals("", field(opens(view(R.id.iv_search), SearchFragment.class), "historySearchKey"));
    }

    // ---- helpers ----

    private View ad(int index) {
        RecyclerView ads = section("").findViewById(R.id.rv_ads);
        ads.scrollToPosition(index);
        settle();
        return ads.getLayoutManager().findViewByPosition(index);
    }

    private static int icon(View imageView) {
        return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
    }

    private ProductDetailsBottomSheet sheet() {
        return (ProductDetailsBottomSheet) HomeFragment.fm.getFragments().stream().filter(f -> f instanceof ProductDetailsBottomSheet).findFirst()
                .orElseThrow(() -> new AssertionError("no quick-add sheet"));
    }

}
