package com.solsatia.krafttopia.partd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.shop_profile.ShopProfileFragment;
import com.solsatia.krafttopia.ui.fragments.user_profile.UserProfileFragment;
import com.solsatia.krafttopia.AppTest;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileRoutingTest extends DTest {

    @Test
    public void routerOpensShopOrUserProfile() throws Exception {
        signIn("1");
        launch(HomeFragment.class);
        activity.push(new OtherProfileProcessorFragment("13", "shops"));
        ShopProfileFragment shop = waitForScreen(ShopProfileFragment.class);
        waitUntil("shop header", () -> texts(shop.requireView()).contains("Olive Ceramics"));
        settle();
        screenshot("d01_shop");
        activity.push(new OtherProfileProcessorFragment("4", "users"));
        UserProfileFragment user = waitForScreen(UserProfileFragment.class);
        waitUntil("user header", () -> texts(user.requireView()).contains("Karim Fathy"));
        settle();
        screenshot("d01_user");
        assertEquals("users:4", server.store.list("views").get(0).get("target").getAsString());
    }
}
