package com.solsatia.krafttopia.partd;

import static org.junit.Assert.assertEquals;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.domain.models.responses.ProfileResponse;
import com.solsatia.krafttopia.ui.dialogs.shop_rating_comments.ShopRatingCommentsDialog;
import com.solsatia.krafttopia.ui.fragments.my_shops.MyShopsFragment;
import com.solsatia.krafttopia.ui.fragments.user_profile.UserProfileFragment;
import com.solsatia.krafttopia.ui.fragments.user_profile_options.UserProfileOptionsFragment;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/**
 * Screens nothing in the app opens (the README lists them), pushed here directly to
 * show they work against the server.
 */
public class UnreachedScreensTest extends DTest {

    @Test
    public void myShopsPinAShop() {
        home("1");
        open(new MyShopsFragment(), MyShopsFragment.class);
        click(row(R.id.rv_shops, "Clay Corner").findViewById(R.id.iv_options));
        clickIn(dialog(), R.id.tv_pin_shop);
        waitToast("Clay Corner is pinned to your profile");
        assertEquals("11", server.store.find("users", "1").get("pinned_shop").getAsString());
    }

    @Test
    public void userOptionsPageListsTheirShops() {
        home("1");
        UserProfileFragment omar = user("2", "Omar Nabil");
        ProfileResponse.Profile data = ReflectionHelpers.getField(omar, "data");
        open(new UserProfileOptionsFragment(data), UserProfileOptionsFragment.class);
        row(R.id.rv_shops, "Loom House");
        waitText("https://www.shop-app.example/profile?id=2");
    }

    @Test
    public void ratingRepliesSheet() {
        home("1");
        ShopRatingCommentsDialog sheet = new ShopRatingCommentsDialog(activity.getSupportFragmentManager(), new ShopRatingCommentsDialog.RatingCommentsDialogListener() {
            @Override
            public void onUserClick(String userId, String userType) {
            }

            @Override
            public void onCommentsCountIncreaseChange(int selectedRatingIndex) {
            }

            @Override
            public void onCommentsCountDecreaseChange(int selectedRatingIndex) {
            }
        });
        sheet.setShopId("13");
        sheet.setRatingId("111");
        sheet.setCommentsCount(1);
        sheet.showDialog();
        waitUntil("replies", () -> sheet.getView() != null && texts(sheet.getView()).contains("Thank you, we are speeding up shipping"));
    }
}
