package com.solsatia.krafttopia.partb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.fragments.active_sessions.ActiveSessionsFragment;
import com.solsatia.krafttopia.ui.fragments.profile_options.ProfileOptionsFragment;
import com.solsatia.krafttopia.ui.fragments.searches.SearchesFragment;
import com.solsatia.krafttopia.ui.fragments.securities.SecuritiesFragment;

import org.junit.Test;

/** The activity log of the menu: its session and security logs, a page of 5 at a time, searchable. */
public class ActivityLogTest extends PartBTest {

    private void log(String log, String title, String info, long minutesAgo) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", "L" + server.store.list("activity").size());
        entry.addProperty("user_id", "1");
        entry.addProperty("log", log);
        entry.addProperty("type", info.startsWith("Windows") ? "desktop" : "mobile");
        entry.addProperty("title", title);
        entry.addProperty("info", info);
        entry.addProperty("login", title.startsWith("Logged in"));
        entry.addProperty("logout", title.startsWith("Logged out"));
        entry.addProperty("value", log.equals("security") ? "sara@mail.example" : "");
        entry.addProperty("time", System.currentTimeMillis() - minutesAgo * 60_000);
        server.store.list("activity").add(entry);
    }

    private void openActivityLog(int item) {
        openMenu("1");
        click(R.id.cv_activity_log);
        waitForScreen(ProfileOptionsFragment.class);
        click(item);
    }

    @Test
    public void pageAndSearchTheSessionsLog() {
        for (int i = 6; i >= 1; i--) log("sessions", (i % 2 == 0 ? "Logged in on " : "Logged out of ") + "Pixel " + i, "Android 14", i * 10);
        log("sessions", "Logged in on Office laptop", "Windows 11", 3);
        openActivityLog(R.id.tv_active_sessions);
        ActiveSessionsFragment sessions = waitForScreen(ActiveSessionsFragment.class);
        RecyclerView list = sessions.requireView().findViewById(R.id.rv_active_sessions);
        // the newest first; the second page comes as the list nears its end
        assertEquals("Logged in on Office laptop", rowText(rows(list, 7).get(0), R.id.device_name));
        assertEquals(string(R.string.log_in), rowText(rows(list, 7).get(0), R.id.sign_out));
        assertEquals(string(R.string.log_out), rowText(rows(list, 7).get(1), R.id.sign_out));
        assertEquals("Logged in on Pixel 6", rowText(row(list, 6), R.id.device_name));
        type(R.id.et_search, "laptop");
        waitUntil("search", () -> list.getChildCount() == 1 && rowText(list.getChildAt(0), R.id.device_os).equals("Windows 11"));

        // The log menu's other rows open the other parts' lists
        activity.onBackPressed();
        waitForScreen(ProfileOptionsFragment.class);
        click(R.id.tv_search_history);
        waitForScreen(SearchesFragment.class);
    }

    @Test
    public void mobileDeviceInARowThatShowedADesktopOne() {
        for (String log : new String[]{"sessions", "security"}) {
            log(log, "Logged in on Office laptop", "Windows 11", 3);
            log(log, "Logged in on Pixel 6", "Android 14", 10);
        }
        openActivityLog(R.id.tv_active_sessions);
        mobileIconAfterDesktop(waitForScreen(ActiveSessionsFragment.class).requireView().findViewById(R.id.rv_active_sessions));
        activity.onBackPressed();
        waitForScreen(ProfileOptionsFragment.class);
        click(R.id.tv_security);
        mobileIconAfterDesktop(waitForScreen(SecuritiesFragment.class).requireView().findViewById(R.id.rv_securities));
    }

    /** Searches the desktop entry, then the mobile one, which the same row then shows. */
    private void mobileIconAfterDesktop(RecyclerView list) {
        type(R.id.et_search, "laptop");
        waitUntil("desktop only", () -> list.getChildCount() == 1 && rowText(list.getChildAt(0), R.id.device_os).equals("Windows 11"));
        type(R.id.et_search, "Pixel");
        waitUntil("mobile only", () -> list.getChildCount() == 1 && rowText(list.getChildAt(0), R.id.device_os).equals("Android 14"));
        ImageView icon = list.getChildAt(0).findViewById(R.id.device_icon);
        assertEquals(R.drawable.device_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void readTheSecurityLog() {
        log("security", "Email added", "Pixel 7", 120);
        log("security", "Password changed", "Pixel 7", 70);
        openActivityLog(R.id.tv_security);
        SecuritiesFragment security = waitForScreen(SecuritiesFragment.class);
        RecyclerView list = security.requireView().findViewById(R.id.rv_securities);
        assertEquals("Password changed", rowText(rows(list, 2).get(0), R.id.device_name));
        assertEquals("sara@mail.example", rowText(rows(list, 2).get(1), R.id.tv_value));
        // the API gives the time to the minute, so the age asserted is one whose band is wide
        assertEquals(string(R.string.an_hour), rowText(rows(list, 2).get(0), R.id.tv_date_time));
    }
}
