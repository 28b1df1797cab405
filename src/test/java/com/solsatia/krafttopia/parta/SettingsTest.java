package com.solsatia.krafttopia.parta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.currencies.CurrenciesFragment;
import com.solsatia.krafttopia.ui.fragments.guest_menu.GuestMenuFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.language.LanguageFragment;
import com.solsatia.krafttopia.ui.fragments.notifications.NotificationsFragment;
import com.solsatia.krafttopia.ui.fragments.order_details.OrderDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.splash.SplashFragment;
import com.solsatia.krafttopia.ui.fragments.success_message.SuccessMessageFragment;
import com.solsatia.krafttopia.ui.fragments.terms_and_conditions.TermsAndConditionsFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Language, currency, notifications, delete-account terms, success message. */
public class SettingsTest extends PartATest {

    @Test
    public void arabicRebuildsTheScreensRightToLeft() {
        home();
        opens(((TabLayout) view(R.id.bottom_navigation)).getTabAt(5).view, GuestMenuFragment.class);
        settle();
        opens(view(R.id.cv_language), LanguageFragment.class);
        waitUntil("languages", () -> texts(view(R.id.rv_languages)).equals(List.of("العربية", "English")));
        click(clickable(view(R.id.rv_languages), "English"));
        assertEquals("en", PreferencesHelper.getLanguage());
        click(clickable(view(R.id.rv_languages), "العربية"));
        assertEquals("ar", PreferencesHelper.getLanguage());
        List<BaseFragment> stack = ReflectionHelpers.getField(activity, "fragments");
        assertTrue(stack.get(0) instanceof HomeFragment);
        assertTrue(stack.get(1) instanceof GuestMenuFragment);
        waitForScreen(LanguageFragment.class);
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.getWindow().getDecorView().getLayoutDirection());
        assertEquals("اللغة", activity.getString(R.string.language));
        activity.onBackPressed();
        waitForScreen(GuestMenuFragment.class);
        assertTrue(texts(current().requireView()).contains("اللغة"));
        // the next start shows the Arabic logo while it waits for the notification permission
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        controller.pause().stop().destroy();
        SplashFragment splash = launch(SplashFragment.class);
        assertEquals(R.drawable.arabic_logo_krafttopia, shadowOf(((ImageView) view(R.id.logo)).getDrawable()).getCreatedFromResId());
        assertTrue(splash.isVisible());
    }

    @Test
    public void currencyChoiceIsKeptAndChecked() {
        home();
        opens(((TabLayout) view(R.id.bottom_navigation)).getTabAt(5).view, GuestMenuFragment.class);
        settle();
        opens(view(R.id.cv_currency), CurrenciesFragment.class);
        RecyclerView list = view(R.id.recycler);
        waitUntil("currencies", () -> texts(list).containsAll(List.of("Egyptian pound", "US dollar", "Saudi riyal")));
        assertEquals(View.VISIBLE, card(list, "Egyptian pound").findViewById(R.id.image).getVisibility());
        click(card(list, "US dollar"));
        assertEquals(string(R.string.currency_selected_successfully), toast());
        assertEquals("usd", PreferencesHelper.getCurrency());
        assertEquals(View.VISIBLE, card(list, "US dollar").findViewById(R.id.image).getVisibility());
        assertEquals(View.INVISIBLE, card(list, "Egyptian pound").findViewById(R.id.image).getVisibility());
    }

    @Test
    public void notificationsAreSeenListedAndOpenTheirTarget() {
        signIn("1");
        home();
        waitUntil("bell badge", () -> view(R.id.cv_notifications_badge).getVisibility() == View.VISIBLE);
        opens(view(R.id.cl_notifications_container), NotificationsFragment.class);
        RecyclerView list = view(R.id.rv_notifications);
        waitUntil("notifications", () -> texts(list).contains("Loom House posted something new"));
        assertEquals("Loom House posted something new", texts(list).get(0));
        waitUntil("all seen", () -> server.store.list("notifications").stream().allMatch(n -> n.get("seen").getAsBoolean()));
        assertEquals(Color.parseColor("#0D234268"), background(card(list, "Your order #71 is on its way")));
        assertEquals(Color.WHITE, background(card(list, "Omar Nabil started following you")));
        OrderDetailsFragment order = opens(card(list, "Your order #71 is on its way"), OrderDetailsFragment.class);
        assertEquals("71", ReflectionHelpers.getField(order, "orderId"));
        assertEquals("412", ReflectionHelpers.getField(order, "notificationId"));
        back();
        assertEquals(Color.WHITE, background(card(list, "Your order #71 is on its way")));
        // someone with no notifications gets the way back to shopping and news
        server.store.list("notifications").clear();
        pullToRefresh(view(R.id.swipeRefreshLayout));
        waitUntil("empty", () -> view(R.id.ll_holder).getVisibility() == View.VISIBLE);
        opens(view(R.id.btn_continue_shopping), HomeFragment.class);
    }

    @Test
    public void deleteAccountTermsNeedTheCheckboxFirst() {
        home();
        boolean[] deleted = {false};
        activity.push(new TermsAndConditionsFragment(() -> deleted[0] = true));
        waitForScreen(TermsAndConditionsFragment.class);
        settle();
        assertTrue(texts(view(R.id.recycler)).containsAll(List.of("Your profile", "Your content")));
        touch(view(R.id.deleteAcc));
        assertFalse(deleted[0]);
        click(R.id.checkBox);
        assertTrue(((CheckBox) view(R.id.checkBox)).isChecked());
        click(R.id.deleteAcc);
        assertTrue(deleted[0]);
        waitForScreen(HomeFragment.class);
    }

    @Test
    public void successMessageShowsWhatWasVerified() {
        home();
        activity.push(new SuccessMessageFragment("Your account was verified"));
        waitForScreen(SuccessMessageFragment.class);
        assertEquals("Your account was verified", texts(view(R.id.tv_message)).get(0));
        click(R.id.backToProfile);
        waitForScreen(HomeFragment.class);
    }

    private static int background(View row) {
        return ((ColorDrawable) row.findViewById(R.id.ll_container).getBackground()).getColor();
    }
}
