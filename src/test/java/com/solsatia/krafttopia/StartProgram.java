package com.solsatia.krafttopia;

import static org.junit.Assert.assertTrue;

import androidx.drawerlayout.widget.DrawerLayout;

import com.solsatia.krafttopia.ui.fragments.guest_menu.GuestMenuFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The program's start (README): the stand-in API server, the app pointed at it, MainActivity
 * launched as the launcher does, and a screenshot of each screen reached in target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram extends AppTest {

    @Test
    public void start() throws Exception {
        // Splash hands over to Home within the first main-looper turn (no token to sync for a guest)
        HomeFragment home = launch(HomeFragment.class);
        waitUntil("home feed", () -> texts(home.requireView()).contains("Categories"));
        screenshot("1_home");
        DrawerLayout drawer = (DrawerLayout) home.requireView();
        click(R.id.iv_drawer);
        waitUntil("categories drawer", () -> texts(drawer).contains("Jewelry"));
        settle();
        screenshot("2_categories_drawer");
        activity.onBackPressed();
        com.google.android.material.tabs.TabLayout tabs = view(R.id.bottom_navigation);
        touch(tabs.getTabAt(5).view);
        waitForScreen(GuestMenuFragment.class);
        settle();
        screenshot("3_guest_menu");
        assertTrue(new File("target/screens/1_home.png").length() > 0);
    }
}
