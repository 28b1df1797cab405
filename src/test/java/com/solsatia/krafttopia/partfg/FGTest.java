package com.solsatia.krafttopia.partfg;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.AppTest;
import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.stubserver.Shapes;
import com.solsatia.krafttopia.ui.dialogs.wallet_password.WalletPasswordDialog;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.menu.MenuFragment;
import com.solsatia.krafttopia.ui.fragments.search.SearchFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.shop_profile.ShopProfileFragment;
import com.solsatia.krafttopia.ui.fragments.user_profile.UserProfileFragment;
import com.solsatia.krafttopia.ui.fragments.wallet.WalletFragment;

import java.time.Duration;

/** Part FG's tests: ways into the search and wallet screens, and finding rows by their text. */
public abstract class FGTest extends AppTest {

    /** The clickable view that shows the text (the text itself or the row around it), or null. */
    protected static View clickableWithText(View root, String text) {
        View shown = withText(root, text);
        View v = shown;
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v == null ? shown : v;
    }

    /** The first visible TextView under root with exactly this text, or null. */
    protected static TextView withText(View root, String text) {
        return (TextView) find(root, text);
    }

    /**
     * Waits until the list holds a row showing the text, scrolling it row by row (rows off the
     * screen are not laid out), and returns the clickable view of that text.
     */
    protected View waitForRow(RecyclerView list, String text) {
        View[] found = new View[1];
        waitUntil("row " + text, () -> {
            if (withText(list, text) == null && list.getAdapter() != null) {
                for (int i = 0; i < list.getAdapter().getItemCount() && withText(list, text) == null; i++) {
                    list.scrollToPosition(i);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                }
            }
            return withText(list, text) != null && (found[0] = clickableWithText(list, text)) != null;
        });
        return found[0];
    }

    /** Waits until a view under root shows the text, and returns its clickable view. */
    protected View waitForText(View root, String text) {
        waitUntil("text " + text, () -> withText(root, text) != null);
        return clickableWithText(root, text);
    }

    /** Waits until a profile opens (the processor screen replaces itself with the profile once loaded). */
    protected void waitForProfile() {
        waitUntil("a profile", () -> current() instanceof OtherProfileProcessorFragment
                || current() instanceof UserProfileFragment || current() instanceof ShopProfileFragment);
    }

    /** Signs the user in (null: a guest), starts the app and opens search from Home's search icon. */
    protected SearchFragment openSearch(String userId) {
        if (userId != null) signIn(userId);
        launch(HomeFragment.class);
        click(R.id.iv_search);
        SearchFragment search = waitForScreen(SearchFragment.class);
        settle();
        return search;
    }

    /** Types the query and presses the keyboard's search key. */
    protected void search(String query) {
        EditText field = view(R.id.et_search);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** The title of the user's newest search record on the server. */
    protected String lastSearch(String userId) {
        String last = null;
        for (JsonObject record : server.store.list("search_history")) {
            if (userId.equals(Shapes.str(record, "user")) && Shapes.str(record, "type").isEmpty()) last = Shapes.str(record, "title");
        }
        return last;
    }

    /** Signs the user in, starts the app and opens Menu → Wallet, whose PIN sheet then shows. */
    protected WalletPasswordDialog openPinSheet(String userId) {
        signIn(userId);
        launch(HomeFragment.class);
        click(R.id.fl_image);
        waitForScreen(MenuFragment.class);
        click(waitForText(current().requireView(), string(R.string.wallet)));
        return dialog(WalletPasswordDialog.class);
    }

    /** From the start to the wallet screen of the user, unlocked with the PIN. */
    protected WalletFragment openWallet(String userId, String pin) {
        enterPin(openPinSheet(userId), pin);
        return waitForScreen(WalletFragment.class);
    }
}
