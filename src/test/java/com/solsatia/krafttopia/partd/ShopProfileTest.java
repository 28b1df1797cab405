package com.solsatia.krafttopia.partd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.ui.fragments.add_post.AddPostFragment;
import com.solsatia.krafttopia.ui.fragments.branch_details.BranchDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.branch_images_viewer.BranchImagesViewerFragment;
import com.solsatia.krafttopia.ui.fragments.cart.CartFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.post_images_viewer.PostImagesViewerFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.profiles_stories.ProfilesStoriesFragment;
import com.solsatia.krafttopia.ui.fragments.shop_profile.ShopProfileFragment;
import com.solsatia.krafttopia.ui.fragments.shop_profile_options.ShopProfileOptionsFragment;
import com.solsatia.krafttopia.ui.fragments.single_story.SingleStoryFragment;
import com.solsatia.krafttopia.ui.fragments.story_gallery.StoryGalleryFragment;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** A shop's profile, its tabs, branches, share, pictures and own-shop actions. */
public class ShopProfileTest extends DTest {

    @Test
    public void shopProfileShowsHeaderTabsAndBadges() {
        JsonObject cartItem = new JsonObject();
        cartItem.addProperty("user_id", "2");
        server.store.list("cart").add(cartItem);
        home("2");
        shop("13", "Olive Ceramics");
        List<String> shown = shown();
        assertTrue(shown.toString(), shown.contains("Glazed stoneware from Fayoum"));
        assertEquals("1", ((android.widget.TextView) view(R.id.tv_followers_count)).getText().toString());
        assertEquals(List.of("Products", "Posts", "Stories", "About"), tabs());
        // Omar follows the shop, so "Following" shows instead of "Follow"; his cart holds one item
        assertEquals(View.VISIBLE, view(R.id.btn_following).getVisibility());
        assertEquals(View.GONE, view(R.id.btn_follow).getVisibility());
        waitUntil("cart badge", () -> view(R.id.cv_cart_badge).getVisibility() == View.VISIBLE);
        assertEquals("1", ((android.widget.TextView) view(R.id.tv_cart_badge)).getText().toString());
        // a shop that doesn't exist shows the 404 view with the server's details
        activity.push(new ShopProfileFragment("999"));
        waitForScreen(ShopProfileFragment.class);
        waitUntil("404", () -> current() instanceof ShopProfileFragment && view(R.id.tv_error_404).isShown());
        waitText("This profile is unavailable");
    }

    @Test
    public void shopProductsSearchSectionAndPriceOrder() {
        home("1");
        shop("13", "Olive Ceramics");
        row(R.id.rv_products, "Dinner plate");
        assertTrue(rows(R.id.rv_products).containsAll(List.of("Olive mug", "Espresso cup")));
        type(R.id.et_search, "cup");
        click(R.id.btn_search);
        waitUntil("search result", () -> rows(R.id.rv_products).contains("Espresso cup") && !rows(R.id.rv_products).contains("Olive mug"));
        // clearing the field reloads the whole shop
        type(R.id.et_search, "");
        row(R.id.rv_products, "Olive mug");
        click(R.id.tv_section);
        click(row((RecyclerView) dialog().findViewById(R.id.rv_sections), "Plates"));
        waitUntil("section Plates", () -> rows(R.id.rv_products).contains("Dinner plate") && !rows(R.id.rv_products).contains("Olive mug"));
        assertEquals("Plates", ((android.widget.TextView) view(R.id.tv_section)).getText().toString());
    }

    @Test
    public void shopProductsSortedByPrice() {
        home(null);
        shop("13", "Olive Ceramics");
        row(R.id.rv_products, "Olive mug");
        click(R.id.btn_filter);
        RadioButton low = dialog().findViewById(R.id.rb_low_price);
        low.performClick();
        waitUntil("cheapest first", () -> rows(R.id.rv_products).indexOf("Espresso cup") >= 0
                && rows(R.id.rv_products).indexOf("Espresso cup") < rows(R.id.rv_products).indexOf("Dinner plate"));
        assertTrue(view(R.id.card_filter).isShown());
        // the product opens its page
        click(row(R.id.rv_products, "Espresso cup"));
        waitForScreen(ProductDetailsFragment.class);
    }

    @Test
    public void favoriteFromShopGrid() {
        home("1");
        shop("13", "Olive Ceramics");
        View mug = row(R.id.rv_products, "Olive mug");
        click(mug.findViewById(R.id.iv_like));
        waitUntil("favourite kept", () -> count("favorites", "product_id", "41") == 1);
        click(row(R.id.rv_products, "Olive mug").findViewById(R.id.iv_like));
        waitUntil("favourite removed", () -> count("favorites", "product_id", "41") == 0);
    }

    @Test
    public void shopPostsTab() {
        home("1");
        shop("13", "Olive Ceramics");
        tab("Posts");
        waitText("Our summer collection is out");
    }

    @Test
    public void postsPageDroppedWhileLoadingLoadsWhenShownAgain() {
        home("1");
        shop("13", "Olive Ceramics");
        row(R.id.rv_products, "Olive mug");
        slowReplies("GET", "/news/api/views/shop");
        // passing to About builds every page; back on Products a search lays the pager out again,
        // which drops the posts page while its first load is still on the way
        tab("About");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tab("Products");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        type(R.id.et_search, "cup");
        click(R.id.btn_search);
        waitUntil("search result", () -> rows(R.id.rv_products).contains("Espresso cup") && !rows(R.id.rv_products).contains("Olive mug"));
        tab("Posts");
        waitText("Our summer collection is out");
    }

    @Test
    public void shopStoriesTabOpensStory() {
        home("1");
        shop("13", "Olive Ceramics");
        tab("Stories");
        click(row(R.id.rv_stories, "Kiln day"));
        // the story viewer closes itself when the story's time is up, so it may be gone again by now
        waitOpened(SingleStoryFragment.class);
    }

    @Test
    public void ownerDeletesStory() {
        home("4");
        PreferencesHelper.putShopId("13");
        shop("13", "Olive Ceramics");
        tab("Stories");
        View kiln = row(R.id.rv_stories, "Kiln day");
        assertTrue(kiln.findViewById(R.id.ll_delete).isShown());
        click(kiln.findViewById(R.id.ll_delete));
        clickIn(dialog(), R.id.btn_yes);
        waitUntil("story deleted", () -> server.store.find("stories", "142") == null);
        waitUntil("row removed", () -> !rows(R.id.rv_stories).contains("Kiln day"));
        assertTrue(rows(R.id.rv_stories).contains("New glaze colours"));
    }

    @Test
    public void shopAboutAndCopyLink() {
        home(null);
        shop("13", "Olive Ceramics");
        tab("About");
        waitText("https://olive-ceramics.example");
        List<String> shown = shown();
        assertTrue(shown.toString(), shown.containsAll(List.of("https://www.shop-app.example/shop?id=13",
                "A family workshop making mugs, plates and vases by hand since 2010.", "Pottery", "1005550013", "hello@olive-ceramics.example")));
        row(R.id.rv_branches, "Lake road, Fayoum, Egypt");
        view(R.id.tv_link).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.shop-app.example/shop?id=13", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void branchDetailsAndPhotos() {
        home(null);
        shop("13", "Olive Ceramics");
        tab("About");
        click(row(R.id.rv_branches, "Lake road, Fayoum, Egypt"));
        BranchDetailsFragment branch = waitForScreen(BranchDetailsFragment.class);
        waitUntil("branch", () -> String.valueOf(((com.google.android.material.appbar.MaterialToolbar) view(R.id.action_bar)).getTitle()).contains("Fayoum workshop"));
        String all = String.join("|", shown());
        assertTrue(all, all.contains("Egypt") && all.contains("Lake road") && all.contains("1005550013"));
        // the call button dials the branch's number
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        click(R.id.fab_call);
        assertEquals("tel:1005550013", shadowOf(activity).getNextStartedActivity().getData().toString());
        RecyclerView photos = view(R.id.rv_branch_images);
        waitUntil("photos", () -> photos.getChildCount() == 2);
        click(photos.getChildAt(1).findViewById(R.id.cv_image));
        waitForScreen(BranchImagesViewerFragment.class);
        waitText("Our shop front");
    }

    @Test
    public void turningTheDeviceOnABranchStartsOver() {
        home(null);
        shop("13", "Olive Ceramics");
        tab("About");
        click(row(R.id.rv_branches, "Lake road, Fayoum, Egypt"));
        waitForScreen(BranchDetailsFragment.class);
        turnDevice();
        waitForScreen(HomeFragment.class);
    }

    @Test
    public void turningTheDeviceOnTheBranchPhotosStartsOver() {
        home(null);
        shop("13", "Olive Ceramics");
        tab("About");
        click(row(R.id.rv_branches, "Lake road, Fayoum, Egypt"));
        waitForScreen(BranchDetailsFragment.class);
        RecyclerView photos = view(R.id.rv_branch_images);
        waitUntil("photos", () -> photos.getChildCount() == 2);
        click(photos.getChildAt(1).findViewById(R.id.cv_image));
        waitForScreen(BranchImagesViewerFragment.class);
        turnDevice();
        waitForScreen(HomeFragment.class);
    }

    @Test
    public void shareShopLink() {
        home(null);
        shop("13", "Olive Ceramics");
        click(R.id.iv_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Check out this Shop: https://www.sample-store.example/shop?id=13", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pictureStoryAndCover() {
        home("1");
        shop("13", "Olive Ceramics");
        // the shop has a picture and stories: a sheet offers both
        click(R.id.iv_image);
        clickIn(dialog(), R.id.tv_view_story);
        waitOpened(ProfilesStoriesFragment.class);
        if (!(current() instanceof ShopProfileFragment)) activity.onBackPressed();
        waitForScreen(ShopProfileFragment.class);
        click(R.id.iv_cover);
        waitForScreen(PostImagesViewerFragment.class);
    }

    @Test
    public void ownShopAddsStoryAndPost() {
        home("4");
        PreferencesHelper.putShopId("13");
        shop("13", "Olive Ceramics");
        assertTrue(view(R.id.btn_add_post).isShown());
        assertFalse(view(R.id.btn_follow).isShown());
        click(R.id.btn_add_post);
        waitForScreen(AddPostFragment.class);
        activity.onBackPressed();
        waitForScreen(ShopProfileFragment.class);
        click(R.id.btn_add_story);
        waitForScreen(StoryGalleryFragment.class);
    }

    @Test
    public void cartFromShopProfile() {
        home("1");
        shop("13", "Olive Ceramics");
        click(R.id.cl_cart_container);
        waitForScreen(CartFragment.class);
    }

    @Test
    public void shopOptionsPageWithBranches() {
        home("1");
        shop("13", "Olive Ceramics");
        click(R.id.iv_my_options);
        waitForScreen(ShopProfileOptionsFragment.class);
        waitText("https://www.shop-app.example/shop?id=13");
        click(row(R.id.rv_branches, "Cairo corner"));
        waitForScreen(BranchDetailsFragment.class);
        waitShown("Zamalek");
    }
}
