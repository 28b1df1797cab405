package com.solsatia.krafttopia.partc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.fragments.products.ProductsFragment;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.solsatia.krafttopia.data.local.room.db.RoomModule;
import com.solsatia.krafttopia.stubserver.Reply;
import com.solsatia.krafttopia.ui.dialogs.LoginDialog;
import com.solsatia.krafttopia.ui.dialogs.ProductDetailsBottomSheet;
import com.solsatia.krafttopia.ui.dialogs.SuccessAddToCartDialog;
import com.solsatia.krafttopia.ui.fragments.favorite_products.FavoriteProductsFragment;
import com.solsatia.krafttopia.ui.fragments.filter.FilterFragment;
import com.solsatia.krafttopia.ui.fragments.guest_menu.GuestMenuFragment;
import com.solsatia.krafttopia.ui.fragments.menu.MenuFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.products_views.ProductsViewsFragment;
import com.solsatia.krafttopia.ui.fragments.see_more_categories.SeeMoreCategoriesFragment;
import com.solsatia.krafttopia.ui.fragments.see_more_products.SeeMoreProductsFragment;
import com.solsatia.krafttopia.ui.fragments.shop_profile.ShopProfileFragment;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;

import java.util.List;

/** Product lists, their search and filters, favourites and products watched. */
public class ProductsTest extends CTest {

    @Test
    public void categoryProductsAndSearch() {
        home(null);
        ProductsFragment products = opens(card(section("Categories"), "Textiles"), ProductsFragment.class);
        RecyclerView grid = view(R.id.rv_products);
        row(grid, "Wool rug");
        row(grid, "Linen scarf");
        assertFalse(rows(R.id.rv_products).contains("Clay mug"));
        search("scarf");
        waitUntil("search results", () -> rows(R.id.rv_products).contains("Linen scarf") && !rows(R.id.rv_products).contains("Wool rug"));
        search("teapot");
        waitText(string(R.string.no_search_results));
        type(R.id.et_search, "");
        row(grid, "Wool rug");
    }

    @Test
    public void categoryFilteredByPrice() {
        home(null);
        opens(card(section("Categories"), "Textiles"), ProductsFragment.class);
        row(R.id.rv_products, "Wool rug");
        opens(view(R.id.btn_filter), FilterFragment.class);
        RecyclerView colors = view(R.id.rv_colors);
        waitUntil("colours", () -> colors.getChildCount() == 3);
        assertEquals("60.0", text(R.id.tv_from));
        assertEquals("1200.0", text(R.id.tv_to));
        ((RangeSlider) view(R.id.slider)).setValues(100f, 300f);
        click(R.id.btn_search);
        waitForScreen(ProductsFragment.class);
        waitText(string(R.string.price) + ": 100.0-300.0");
        waitUntil("priced 100 to 300", () -> rows(R.id.rv_products).containsAll(List.of("Linen scarf", "Tote bag"))
                && !rows(R.id.rv_products).contains("Wool rug") && !rows(R.id.rv_products).contains("Weaving pattern"));
    }

    /** Opens the menu from Home, as the profile tab does, for a signed-in user. */
    private MenuFragment menu() {
        TabLayout tabs = view(R.id.bottom_navigation);
        View tab = tabs.getTabAt(5).view.getVisibility() == View.VISIBLE ? tabs.getTabAt(5).view : view(R.id.fl_image);
        touch(tab);
        return waitForScreen(MenuFragment.class);
    }

    @Test
    public void seeAllProductsFilteredByType() {
        home(null);
        SeeMoreProductsFragment all = opens(section("New arrivals").findViewById(R.id.tv_see_more), SeeMoreProductsFragment.class);
        waitText("New arrivals");
        row(R.id.rv_products, "Weaving pattern");
        row(R.id.rv_products, "Clay mug");
        opens(view(R.id.btn_filter), FilterFragment.class);
        RecyclerView colors = view(R.id.rv_colors);
        waitUntil("colours", () -> colors.getChildCount() == 3);
        assertEquals("1200.0", text(R.id.tv_to));
        click(colors.getChildAt(1));
        click(R.id.rb_digital);
        click(R.id.btn_search);
        waitForScreen(SeeMoreProductsFragment.class);
        waitText(string(R.string.color) + ": Green");
        waitText(string(R.string.type) + ": " + string(R.string.digital));
        waitUntil("green and digital", () -> rows(R.id.rv_products).contains("Weaving pattern") && !rows(R.id.rv_products).contains("Clay mug"));
        // opened again, the filter hands the colour back with its name
        opens(view(R.id.btn_filter), FilterFragment.class);
        waitUntil("colours again", () -> ((RecyclerView) view(R.id.rv_colors)).getChildCount() == 3);
        click(R.id.btn_search);
        waitForScreen(SeeMoreProductsFragment.class);
        waitText(string(R.string.color) + ": Green");
        click(R.id.iv_clear_color);
        click(R.id.iv_clear_type);
        row(R.id.rv_products, "Clay mug");
        search("bowl");
        waitUntil("searched", () -> rows(R.id.rv_products).contains("Serving bowl") && !rows(R.id.rv_products).contains("Clay mug"));
    }

    @Test
    public void seeAllCategoriesOpensACategoryAndTheirAdsOpen() {
        // Jewelry has a sub-category, so its page shows the strip that holds the ads
        JsonObject rings = new JsonObject();
        rings.addProperty("id", server.store.newId());
        rings.addProperty("name", "Rings");
        rings.addProperty("parent", "23");
        server.store.list("categories").add(rings);
        home(null);
        opens(section("Categories").findViewById(R.id.tv_see_more), SeeMoreCategoriesFragment.class);
        opens(ad(0), ProductDetailsFragment.class);
        waitText("Clay mug");
        activity.pop();
        waitForScreen(SeeMoreCategoriesFragment.class);
        ProductsFragment jewelry = opens(row(R.id.rv_categories, "Jewelry"), ProductsFragment.class);
        row(R.id.rv_products, "Silver ring");
        assertFalse(rows(R.id.rv_products).contains("Wool rug"));
        click(ad(2));
        waitUntil("the ad's category", () -> current() instanceof ProductsFragment && current() != jewelry && current().getView() != null);
        row(R.id.rv_products, "Wool rug");
    }

    @Test
    public void allCategoriesSearchWithNoConnectionOrAFailedRefreshLeavesTheScreenUsable() {
        home(null);
        opens(section("Categories").findViewById(R.id.tv_see_more), SeeMoreCategoriesFragment.class);
        row(R.id.rv_categories, "Pottery");
        searchWithNoConnectionThenRetry("jewel");
        waitUntil("searched", () -> rows(R.id.rv_categories).contains("Jewelry") && !rows(R.id.rv_categories).contains("Pottery"));
        assertTrue(view(R.id.et_search).isEnabled());
        // a refresh the server fails ends its loading too
        server.route("GET", "/api/stores/v2/main/categories/main", call -> Reply.error(500, "Try again later"));
        pullToRefresh(view(R.id.swipeRefreshLayout));
        waitToast("Try again later");
        assertTrue(view(R.id.et_search).isEnabled());
        assertEquals(View.GONE, view(R.id.ll_categories_loading_container).getVisibility());
        assertEquals(View.GONE, view(R.id.shimmer_ads).getVisibility());
    }

    @Test
    public void categorySearchWithNoConnectionOrAFailedRefreshLeavesTheScreenUsable() {
        home(null);
        keepAFavouriteOnTheDevice();
        opens(card(section("Categories"), "Textiles"), ProductsFragment.class);
        row(R.id.rv_products, "Wool rug");
        searchWithNoConnectionThenRetry("scarf");
        waitUntil("searched", () -> rows(R.id.rv_products).contains("Linen scarf") && !rows(R.id.rv_products).contains("Wool rug"));
        assertTrue(view(R.id.et_search).isEnabled());
        // a refresh whose categories and products the server both fail ends all its loading
        server.route("GET", "/api/stores/v2/main/categories/main", call -> Reply.error(500, "Try again later"));
        server.route("GET", "/api/stores/v2/main/home-screen/category", call -> Reply.error(500, "Try again later"));
        refreshFailsAndEndsItsLoading();
        assertEquals(View.GONE, view(R.id.ll_categories_loading_container).getVisibility());
        assertEquals(View.GONE, view(R.id.shimmer_ads).getVisibility());
    }

    @Test
    public void seeAllProductsSearchWithNoConnectionOrAFailedRefreshLeavesTheScreenUsable() {
        home(null);
        keepAFavouriteOnTheDevice();
        opens(section("New arrivals").findViewById(R.id.tv_see_more), SeeMoreProductsFragment.class);
        row(R.id.rv_products, "Clay mug");
        searchWithNoConnectionThenRetry("bowl");
        waitUntil("searched", () -> rows(R.id.rv_products).contains("Serving bowl") && !rows(R.id.rv_products).contains("Clay mug"));
        assertTrue(view(R.id.et_search).isEnabled());
        server.route("GET", "/api/stores/v2/main/products/new", call -> Reply.error(500, "Try again later"));
        refreshFailsAndEndsItsLoading();
    }

    @Test
    public void shopProductsSearchWithNoConnectionOrAFailedOneLeavesTheScreenUsable() {
        home(null);
        keepAFavouriteOnTheDevice();
        activity.push(new OtherProfileProcessorFragment("13", "shops"));
        waitForScreen(ShopProfileFragment.class);
        waitUntil("products tab", () -> current().requireView().findViewById(R.id.rv_products) != null);
        row(R.id.rv_products, "Olive mug");
        searchWithNoConnectionThenRetry("cup");
        waitUntil("searched", () -> rows(R.id.rv_products).contains("Espresso cup") && !rows(R.id.rv_products).contains("Olive mug"));
        assertTrue(view(R.id.btn_filter).isEnabled());
        server.route("GET", "/api/profile/shop/products", call -> Reply.error(500, "Try again later"));
        search("plate");
        waitToast("Try again later");
        assertTrue(view(R.id.et_search).isEnabled());
        assertTrue(view(R.id.btn_filter).isEnabled());
        assertEquals(View.GONE, view(R.id.ll_products_loading_container).getVisibility());
    }

    /** A guest's favourite, which each product list lays over the products it loads. */
    private void keepAFavouriteOnTheDevice() {
        click(card(section("New arrivals"), "Wool rug").findViewById(R.id.iv_like));
        waitUntil("kept on the device", () -> onIo(() -> RoomModule.instance().productDao().loadFavoriteProductsIds()).contains("33"));
    }

    /** Searches with no connection, then taps the no-connection dialog's retry once online again. */
    private void searchWithNoConnectionThenRetry(String key) {
        settle();
        setOnline(false);
        search(key);
        setOnline(true);
        click(dialog().findViewById(R.id.btn_retry));
    }

    /** Pulls to refresh a list whose reply the server fails: its loading ends and search can be used again. */
    private void refreshFailsAndEndsItsLoading() {
        pullToRefresh(view(R.id.swipeRefreshLayout));
        waitToast("Try again later");
        assertTrue(view(R.id.et_search).isEnabled());
        assertEquals(View.GONE, view(R.id.ll_products_loading_container).getVisibility());
    }

    /** The ad at the index of the current screen's ads strip, once the strip holds it. */
    private View ad(int index) {
        RecyclerView ads = view(R.id.rv_ads);
        waitUntil("ad " + index, () -> ads.getAdapter().getItemCount() > index);
        ads.scrollToPosition(index);
        settle();
        return ads.getLayoutManager().findViewByPosition(index);
    }

    @Test
    public void sheetFromAListAddsToTheCart() {
        home("1");
        View card = card(section("New arrivals"), "Tote bag");
        click(card.findViewById(R.id.iv_add_to_cart));
        ProductDetailsBottomSheet sheet = dialog(ProductDetailsBottomSheet.class);
        waitUntil("sheet filled", () -> texts(sheet.requireView()).contains("Tote bag"));
        pause();
        click(sheet.requireView().findViewById(R.id.btn_add_to_cart));
        dialog(SuccessAddToCartDialog.class);
        JsonObject row = records("cart", "user_id", "1").get(0);
        assertEquals("34", row.get("product_id").getAsString());
        assertEquals(1, row.get("quantity").getAsInt());
    }

    @Test
    public void favouritesOnTheServerOrOnTheDeviceForAGuest() {
        home(null);
        click(card(section("New arrivals"), "Wool rug").findViewById(R.id.iv_like));
        waitUntil("kept on the device", () -> onIo(() -> RoomModule.instance().productDao().loadFavoriteProducts()).stream().anyMatch(p -> p.getId().equals("33")));
        controller.pause().stop().destroy();
        signIn("1");
        home("1");
        ProductDetailsFragment page = open(new ProductDetailsFragment("61"), ProductDetailsFragment.class);
        waitText("Glazed vase");
        click(R.id.iv_like);
        waitUntil("favourite kept", () -> !records("favorites", "product_id", "61").isEmpty());
        click(R.id.iv_like);
        waitUntil("favourite removed", () -> records("favorites", "product_id", "61").isEmpty());
    }

    @Test
    public void aGuestsFavouriteGoesToTheAccountAtLogin() {
        home(null);
        click(card(section("New arrivals"), "Wool rug").findViewById(R.id.iv_like));
        waitUntil("kept on the device", () -> !onIo(() -> RoomModule.instance().productDao().loadFavoriteProductsIds()).isEmpty());
        touch(((TabLayout) view(R.id.bottom_navigation)).getTabAt(5).view);
        waitForScreen(GuestMenuFragment.class);
        click(R.id.back_sign_In);
        dialog(LoginDialog.class);
        ((EditText) dialogView(R.id.et_email)).setText("sara@mail.example");
        ((EditText) dialogView(R.id.et_password)).setText("secret123");
        click(dialogView(R.id.login_btn));
        waitUntil("favourite on the account", () -> records("favorites", "product_id", "33").stream().anyMatch(f -> f.get("user_id").getAsString().equals("1")));
    }

    @Test
    public void aGuestsFavouritesStayOnTheDeviceWithNoConnection() {
        home(null);
        opens(card(section("Categories"), "Textiles"), ProductsFragment.class);
        View rug = row(R.id.rv_products, "Wool rug");
        setOnline(false);
        click(rug.findViewById(R.id.iv_like));
        waitUntil("kept on the device", () -> onIo(() -> RoomModule.instance().productDao().loadFavoriteProductsIds()).contains("33"));
        click(row(R.id.rv_products, "Wool rug").findViewById(R.id.iv_like));
        waitUntil("taken off the device", () -> !onIo(() -> RoomModule.instance().productDao().loadFavoriteProductsIds()).contains("33"));
        click(row(R.id.rv_products, "Wool rug").findViewById(R.id.iv_like));
        waitUntil("kept on the device", () -> onIo(() -> RoomModule.instance().productDao().loadFavoriteProductsIds()).contains("33"));
        setOnline(true);
        open(new FavoriteProductsFragment(), FavoriteProductsFragment.class);
        row(R.id.rv_products, "Wool rug");
        setOnline(false);
        pullToRefresh(view(R.id.swipeRefreshLayout));
        View kept = row(R.id.rv_products, "Wool rug");
        assertEquals(View.GONE, view(R.id.ll_products_loading_container).getVisibility());
        click(kept.findViewById(R.id.iv_like));
        waitUntil("taken off the device", () -> !onIo(() -> RoomModule.instance().productDao().loadFavoriteProductsIds()).contains("33"));
    }

    @Test
    public void favouritesScreenListsAndRemoves() {
        JsonObject favorite = new JsonObject();
        favorite.addProperty("user_id", "1");
        favorite.addProperty("product_id", "35");
        server.store.list("favorites").add(favorite);
        home("1");
        menu();
        opens(clickable(view(R.id.rv_all_shortcuts), string(R.string.favorite)), FavoriteProductsFragment.class);
        View ring = row(R.id.rv_products, "Silver ring");
        click(ring.findViewById(R.id.iv_like));
        waitUntil("removed", () -> records("favorites", "user_id", "1").isEmpty() && !rows(R.id.rv_products).contains("Silver ring"));
    }

    @Test
    public void productsWatchedAreListedAndSearched() {
        home("1");
        open(new ProductDetailsFragment("33"), ProductDetailsFragment.class);
        waitText("Wool rug");
        open(new ProductDetailsFragment("61"), ProductDetailsFragment.class);
        waitText("Glazed vase");
        assertEquals(2, records("product_views", "user_id", "1").size());
        activity.pop();
        activity.pop();
        waitForScreen(com.solsatia.krafttopia.ui.fragments.home.HomeFragment.class);
        menu();
        opens(view(R.id.cv_products_you_ve_watched), ProductsViewsFragment.class);
        row(R.id.rv_products, "Glazed vase");
        row(R.id.rv_products, "Wool rug");
        search("rug");
        waitUntil("searched", () -> rows(R.id.rv_products).contains("Wool rug") && !rows(R.id.rv_products).contains("Glazed vase"));
    }

    @Test
    public void shopProductsSortAndSection() {
        home("2");
        activity.push(new OtherProfileProcessorFragment("13", "shops"));
        waitForScreen(ShopProfileFragment.class);
        waitUntil("products tab", () -> current().requireView().findViewById(R.id.rv_products) != null);
        RecyclerView grid = view(R.id.rv_products);
        row(grid, "Espresso cup");
        click(R.id.btn_filter);
        click(dialogView(R.id.rb_high_price));
        waitUntil("high first", () -> texts(grid).indexOf("Dinner plate") >= 0 && texts(grid).indexOf("Dinner plate") < texts(grid).indexOf("Espresso cup"));
        click(R.id.tv_section);
        clickText(dialog().getWindow().getDecorView(), "Plates");
        waitUntil("one section", () -> texts(grid).contains("Dinner plate") && !texts(grid).contains("Espresso cup"));
    }
}
