package com.solsatia.krafttopia.partb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.utils.DateUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.stubserver.Shapes;
import com.solsatia.krafttopia.ui.fragments.account_control.AccountControlFragment;
import com.solsatia.krafttopia.ui.fragments.change_password.ChangePasswordFragment;
import com.solsatia.krafttopia.ui.fragments.deactivate_account.DeactivateAccountFragment;
import com.solsatia.krafttopia.ui.fragments.delete_account.DeleteAccountFragment;
import com.solsatia.krafttopia.ui.fragments.devices.DevicesFragment;
import com.solsatia.krafttopia.ui.fragments.security.SecurityFragment;
import com.solsatia.krafttopia.ui.fragments.terms_and_conditions.TermsAndConditionsFragment;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The Security screen of the menu: password, devices, deactivating, deleting, logging out here. */
public class SecurityTest extends PartBTest {

    private void openSecurity(String userId) {
        openMenu(userId);
        clickText(string(R.string.security));
        waitForScreen(SecurityFragment.class);
    }

    /** Whether the server still lists a device for the session. */
    private boolean signedIn(String token) {
        return server.store.list("devices").stream().anyMatch(d -> token.equals(Shapes.str(d, "token")));
    }

    @Test
    public void changePassword() {
        openSecurity("1");
        clickText(string(R.string.change_password));
        waitForScreen(ChangePasswordFragment.class);
        type(R.id.current_password, "secret123");
        type(R.id.password, "better-secret");
        type(R.id.retype_password, "better-secreT");
        click(R.id.submit_btn);
        assertEquals(string(R.string.error_passwords_match), toast());
        type(R.id.current_password, "not-my-password");
        type(R.id.retype_password, "better-secret");
        click(R.id.submit_btn);
        waitToast("Your current password is not correct");
        type(R.id.current_password, "secret123");
        click(R.id.submit_btn);
        waitForScreen(SecurityFragment.class);
        assertEquals(string(R.string.password_changed_successfully), toast());
        assertEquals("better-secret", Shapes.str(user("1"), "password"));
    }

    @Test
    public void signOutOtherDevices() {
        // Sara is also signed in on a tablet and a laptop
        JsonObject sara = user("1");
        String tablet = server.store.openSession(sara);
        String laptop = server.store.openSession(sara);
        openSecurity("1");
        // the laptop was last used at half past twelve (a 24-hour time)
        Calendar noon = Calendar.getInstance();
        noon.setTimeInMillis(System.currentTimeMillis());
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 30);
        if (noon.getTimeInMillis() > System.currentTimeMillis()) noon.add(Calendar.DATE, -1);
        for (String[] d : new String[][]{{tablet, "Sara's tablet", "mobile"}, {laptop, "Office laptop", "desktop"}}) {
            JsonObject device = new JsonObject();
            device.addProperty("id", d[1].substring(0, 3));
            device.addProperty("user_id", "1");
            device.addProperty("token", d[0]);
            device.addProperty("type", d[2]);
            device.addProperty("title", d[1]);
            device.addProperty("info", "Android 14");
            device.addProperty("active", d[0].equals(laptop) ? noon.getTimeInMillis() : System.currentTimeMillis() - 3 * 3600_000L);
            server.store.list("devices").add(device);
        }
        clickText(string(R.string.device));
        DevicesFragment devices = waitForScreen(DevicesFragment.class);
        RecyclerView list = devices.requireView().findViewById(R.id.rv_devices);
        assertEquals("Sara's tablet", ((TextView) rows(list, 3).get(1).findViewById(R.id.device_name)).getText().toString());
        String stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(noon.getTime());
        assertEquals(DateUtil.getTimeAgo(devices.requireContext(), stamp, "yyyy-MM-dd HH:mm"), rowText(rows(list, 3).get(2), R.id.active_state));
        assertFalse(rows(list, 3).get(0).findViewById(R.id.sign_out).isShown());
        assertTrue(shown(devices, R.id.card_view));

        click(rows(list, 3).get(1).findViewById(R.id.sign_out));
        rows(list, 2);
        assertFalse(signedIn(tablet));
        click(R.id.signOut);
        confirm();
        rows(list, 1);
        assertFalse(shown(devices, R.id.card_view));
        assertFalse(signedIn(laptop));
        assertTrue(PreferencesHelper.isLoggedIn());
    }

    private void openAccountControl(String userId) {
        openSecurity(userId);
        clickText(string(R.string.account_control));
        waitForScreen(AccountControlFragment.class);
    }

    /** The account is hidden until its next log-in; the app restarts as a guest. */
    @Test
    public void deactivateTheAccount() {
        openAccountControl("1");
        clickText(string(R.string.deactivate_account));
        waitForScreen(DeactivateAccountFragment.class);
        click(R.id.deactivate_account_for_days);
        confirm();
        waitUntil("restart", () -> activity.isFinishing());
        assertFalse(PreferencesHelper.isLoggedIn());
        assertTrue(user("1").get("deactivated").getAsBoolean());
        assertTrue(server.store.list("devices").isEmpty());
    }

    /** After the terms, the account is gone from the server and from the device's saved accounts. */
    @Test
    public void deleteTheAccount() throws Exception {
        openAccountControl("2");
        clickText(string(R.string.delete_account));
        waitForScreen(DeleteAccountFragment.class);
        click(R.id.tv_delete_account);
        waitForScreen(TermsAndConditionsFragment.class);
        click(R.id.checkBox);
        click(R.id.deleteAcc);
        waitForScreen(DeleteAccountFragment.class);
        confirm();
        waitUntil("restart", () -> activity.isFinishing());
        assertNull(user("2"));
        assertFalse(PreferencesHelper.isLoggedIn());
    }

    /** Logging out here only forgets the session on this device. */
    @Test
    public void logOutOfThisDeviceOnly() {
        openAccountControl("1");
        clickText(string(R.string.delete_account));
        waitForScreen(DeleteAccountFragment.class);
        click(R.id.log_out);
        confirm();
        waitUntil("restart", () -> activity.isFinishing());
        assertFalse(PreferencesHelper.isLoggedIn());
        assertEquals(1, server.store.list("devices").size());
    }
}
