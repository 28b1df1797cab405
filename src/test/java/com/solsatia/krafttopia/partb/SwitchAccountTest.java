package com.solsatia.krafttopia.partb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.stubserver.Shapes;
import com.solsatia.krafttopia.ui.fragments.menu.MenuFragment;
import com.solsatia.krafttopia.ui.fragments.switching_account.SwitchingAccountFragment;

import org.junit.Test;

import java.time.Duration;

/** Acting as one of my shops from the menu, then as myself again. */
public class SwitchAccountTest extends PartBTest {

    @Test
    public void switchToMyShopAndBack() {
        MenuFragment menu = openMenu("1");
        clickText("Clay Corner");
        SwitchingAccountFragment switching = waitForScreen(SwitchingAccountFragment.class);
        assertEquals(string(R.string.switching_to) + " Clay Corner", text(switching, R.id.tv_switching_to));
        waitUntil("switched", () -> "11".equals(PreferencesHelper.getShopId()));
        JsonObject device = server.store.list("devices").get(0);
        assertEquals("11", Shapes.str(device, "shop_id"));
        elapse(Duration.ofSeconds(2));
        waitForScreen(MenuFragment.class);
        assertEquals("Clay Corner", text(current(), R.id.tv_name));

        click(R.id.iv_user_image);
        waitForScreen(SwitchingAccountFragment.class);
        waitUntil("back to Sara", () -> "0".equals(PreferencesHelper.getShopId()));
        assertEquals("0", Shapes.str(device, "shop_id"));
        elapse(Duration.ofSeconds(2));
        waitForScreen(MenuFragment.class);
        assertTrue(texts(current().requireView()).contains("Sara Adel"));
    }
}
