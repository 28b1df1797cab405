package com.solsatia.krafttopia.parta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.ui.dialogs.LoginDialog;
import com.solsatia.krafttopia.ui.dialogs.wallet_password.WalletPasswordDialog;
import com.solsatia.krafttopia.ui.fragments.account_control.AccountControlFragment;
import com.solsatia.krafttopia.ui.fragments.addresses.AddressesFragment;
import com.solsatia.krafttopia.ui.fragments.blocks.BlocksFragment;
import com.solsatia.krafttopia.ui.fragments.cart.CartFragment;
import com.solsatia.krafttopia.ui.fragments.change_password.ChangePasswordFragment;
import com.solsatia.krafttopia.ui.fragments.coming_soon.ComingSoonFragment;
import com.solsatia.krafttopia.ui.fragments.contacts.ContactsFragment;
import com.solsatia.krafttopia.ui.fragments.currencies.CurrenciesFragment;
import com.solsatia.krafttopia.ui.fragments.devices.DevicesFragment;
import com.solsatia.krafttopia.ui.fragments.emails.EmailsFragment;
import com.solsatia.krafttopia.ui.fragments.guest_menu.GuestMenuFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.krafts.KraftsFragment;
import com.solsatia.krafttopia.ui.fragments.language.LanguageFragment;
import com.solsatia.krafttopia.ui.fragments.menu.MenuFragment;
import com.solsatia.krafttopia.ui.fragments.news.NewsFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.phones.PhonesFragment;
import com.solsatia.krafttopia.ui.fragments.security.SecurityFragment;
import com.solsatia.krafttopia.ui.fragments.settings.SettingsFragment;
import com.solsatia.krafttopia.ui.fragments.switching_account.SwitchingAccountFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The signed-in menu, the guest menu, settings, security and the coming-soon screen. */
public class MenuTest extends PartATest {

    @Test
    public void menuShowsMeAndMyShopsToSwitchTo() {
        signIn("1");
        openMenu();
        assertEquals("Sara Adel", texts(view(R.id.tv_name)).get(0));
        waitUntil("my shops", () -> texts(view(R.id.rv_shops)).contains("Clay Corner"));
        assertEquals(View.VISIBLE, view(R.id.tv_switch_to_label).getVisibility());
        OtherProfileProcessorFragment me = opens(view(R.id.iv_image), OtherProfileProcessorFragment.class);
        assertEquals("1", field(me, "userId"));
        assertEquals("users", field(me, "type"));
        back();
        SwitchingAccountFragment switching = opens(clickable(view(R.id.rv_shops), "Clay Corner"), SwitchingAccountFragment.class);
        assertEquals("11", ((com.solsatia.krafttopia.domain.models.beans.Shop) field(switching, "shop")).getId());
    }

    @Test
    public void signOutEndsTheSessionAndRestartsAsGuest() {
        signIn("1");
        String token = PreferencesHelper.getAuthToken();
        openMenu();
        click(R.id.cv_sign_out);
        assertEquals(string(R.string.are_you_sure_you_want_to_log_out_of_this_device), texts(dialogView(R.id.title)).get(0));
        click(dialogView(R.id.btn_yes));
        waitUntil("restart", () -> activity.isFinishing());
        assertFalse(PreferencesHelper.isLoggedIn());
        assertEquals(401, statusOf("api/store/static-data/account-status", token));
        assertTrue(restarted());
    }

    @Test
    public void shortcutsAndServicesOpenTheirScreens() {
        signIn("1");
        openMenu();
        opens(clickable(view(R.id.rv_all_shortcuts), string(R.string.news)), NewsFragment.class);
        back();
        opens(clickable(view(R.id.rv_all_shortcuts), string(R.string.krafts)), KraftsFragment.class);
        back();
        opens(clickable(view(R.id.rv_all_shortcuts), string(R.string.cart)), CartFragment.class);
        back();
        click(clickable(view(R.id.rv_all_shortcuts), string(R.string.wallet)));
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof WalletPasswordDialog));
        scrollTo(R.id.rv_services);
        ComingSoonFragment help = opens(clickable(view(R.id.rv_services), string(R.string.help)), ComingSoonFragment.class);
        settle();
        // The placeholder shows the service's name
        assertEquals(string(R.string.help), texts(view(R.id.tv_coming_soon_title)).get(0));
        assertTrue(help.isVisible());
        back();
        click(clickable(view(R.id.rv_services), string(R.string.privacy_policy)));
        assertEquals("https://www.marketplace.example/privacy-policy", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        click(clickable(view(R.id.rv_services), string(R.string.ratings)));
        assertEquals("market://details?id=com.solsatia.krafttopia", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void turningTheDeviceOnComingSoonStartsOver() {
        signIn("1");
        openMenu();
        scrollTo(R.id.rv_services);
        opens(clickable(view(R.id.rv_services), string(R.string.help)), ComingSoonFragment.class);
        turnDevice();
        waitForScreen(HomeFragment.class);
    }

    @Test
    public void guestMenuOffersSignInLanguageCurrencyAndLinks() {
        home();
        TabLayout tabs = view(R.id.bottom_navigation);
        opens(tabs.getTabAt(5).view, GuestMenuFragment.class);
        settle();
        click(R.id.back_sign_In);
        dialog(LoginDialog.class);
        opens(view(R.id.cv_language), LanguageFragment.class);
        back();
        opens(view(R.id.cv_currency), CurrenciesFragment.class);
        back();
        click(R.id.cv_terms_and_conditions);
        assertEquals("https://www.shop.example/terms", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        click(R.id.cv_contact_us);
        assertEquals("https://www.shop.example/contact-us/en", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void settingsAndSecurityHubs() {
        signIn("1");
        openMenu();
        scrollTo(R.id.rv_security_and_settings);
        opens(clickable(view(R.id.rv_security_and_settings), string(R.string.settings)), SettingsFragment.class);
        settle();
        assertEquals(true, field(opens(clickable(view(R.id.rv_settings), string(R.string.address)), AddressesFragment.class), "isSelectingAddress"));
        back();
        opens(clickable(view(R.id.rv_settings), string(R.string.currency)), CurrenciesFragment.class);
        back();
        opens(clickable(view(R.id.rv_settings), string(R.string.email)), EmailsFragment.class);
        back();
        opens(clickable(view(R.id.rv_settings), string(R.string.mobile_number)), PhonesFragment.class);
        back();
        opens(clickable(view(R.id.rv_settings), string(R.string.security)), SecurityFragment.class);
        settle();
        opens(clickable(view(R.id.recycler), string(R.string.change_password)), ChangePasswordFragment.class);
        back();
        opens(clickable(view(R.id.recycler), string(R.string.device)), DevicesFragment.class);
        back();
        opens(clickable(view(R.id.recycler), string(R.string.account_control)), AccountControlFragment.class);
        back();
        opens(clickable(view(R.id.recycler), string(R.string.contacts)), ContactsFragment.class);
        back();
        opens(clickable(view(R.id.recycler), string(R.string.block_list)), BlocksFragment.class);
        back();
        activity.onBackPressed();
        waitForScreen(SettingsFragment.class);
        // "Clear cache" asks first, then leaves Settings
        click(clickable(view(R.id.rv_settings), string(R.string.clear_cache)));
        assertEquals(string(R.string.clear_cash_message), texts(dialogView(R.id.title)).get(0));
        click(dialogView(R.id.btn_yes));
        waitForScreen(MenuFragment.class);
    }

    private MenuFragment openMenu() {
        home();
        TabLayout tabs = view(R.id.bottom_navigation);
        View tab = tabs.getTabAt(5).view.getVisibility() == View.VISIBLE ? tabs.getTabAt(5).view : view(R.id.fl_image);
        opens(tab, MenuFragment.class);
        return waitForScreen(MenuFragment.class);
    }

    /** Scrolls the menu so the list shows. */
    private void scrollTo(int id) {
        View list = view(id);
        list.getParent().requestChildFocus(list, list);
        settle();
    }
}
