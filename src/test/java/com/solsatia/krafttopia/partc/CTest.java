package com.solsatia.krafttopia.partc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solsatia.krafttopia.AppTest;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.domain.models.beans.HomeBean;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;

import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Part C's test helpers: start at Home, find rows and texts, dialogs and the server's records. A phone-sized screen. */
@Config(qualifiers = "w360dp-h780dp")
public abstract class CTest extends AppTest {

    /** Starts the program, signed in as the user (null: a guest), and waits until Home shows its feed. */
    protected HomeFragment home(String userId) {
        if (userId != null) signIn(userId);
        HomeFragment home = launch(HomeFragment.class);
        RecyclerView feed = view(R.id.rv_home);
        waitUntil("home feed", () -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 3);
        return home;
    }

    /** Clicks the view and waits for the screen it opens. */
    protected <T extends BaseFragment> T opens(View v, Class<T> screen) {
        click(v);
        return waitForScreen(screen);
    }

    /** The Home row with the title, scrolled into view. */
    protected View section(String title) {
        RecyclerView list = view(R.id.rv_home);
        List<HomeBean> rows = ReflectionHelpers.getField(list.getAdapter(), "data");
        for (int i = 0; i < rows.size(); i++) {
            if (!title.equals(rows.get(i).getTitle())) continue;
            int at = i;
            list.scrollToPosition(at);
            waitUntil("row " + title, () -> list.getLayoutManager().findViewByPosition(at) != null);
            return list.getLayoutManager().findViewByPosition(at);
        }
        throw new AssertionError("no row " + title);
    }

    /** The item of a list inside the view (a Home row's cards, say) that shows the text. */
    protected View card(View holder, String text) {
        for (RecyclerView list : lists(holder)) {
            View found = rowWith(list, text);
            if (found != null) return found;
        }
        throw new AssertionError("no " + text + " in " + texts(holder));
    }

    private static List<RecyclerView> lists(View v) {
        List<RecyclerView> lists = new ArrayList<>();
        if (v instanceof RecyclerView) lists.add((RecyclerView) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists.addAll(lists(((ViewGroup) v).getChildAt(i)));
        }
        return lists;
    }

    /** Types the text into the search field and presses the keyboard's search key. */
    protected void search(String text) {
        EditText field = view(R.id.et_search);
        field.setText(text);
        field.requestFocus();
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's pause between taps: the clock moves on a second and what the screen scheduled runs. */
    protected void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** A cart row the user put in earlier (product page work left out): a product's relation or old-format variations. */
    protected JsonObject inCart(String userId, String productId, int relation, int quantity) {
        JsonObject row = new JsonObject();
        row.addProperty("id", server.store.newId());
        row.addProperty("user_id", userId);
        row.addProperty("type", "product");
        row.addProperty("product_id", productId);
        row.addProperty("relation", relation);
        row.add("variations", new com.google.gson.JsonArray());
        row.addProperty("notes", "");
        row.addProperty("image_url", "");
        row.addProperty("quantity", quantity);
        server.store.list("cart").add(row);
        return row;
    }

    /** Turns the signed-in user's cart into a cash order, as checkout does, and returns the order the server made. */
    protected JsonObject placeCashOrder(String userId) {
        try {
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(server.url() + "api/stores/v2/main/cart/create-COD").openConnection();
            http.setRequestMethod("POST");
            http.setRequestProperty("Authorization", com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper.getAuthToken());
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            http.setDoOutput(true);
            http.getOutputStream().write("shop_id=0&promocode=".getBytes(java.nio.charset.StandardCharsets.UTF_8));
            if (http.getResponseCode() != 200) throw new AssertionError("order refused: " + http.getResponseCode());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        List<JsonObject> orders = records("orders", "user_id", userId);
        return orders.get(orders.size() - 1);
    }

    /** An address the user saved earlier (the address book's own work left out). */
    protected JsonObject savedAddress(String userId, String title, boolean primary) {
        JsonObject a = new JsonObject();
        a.addProperty("id", server.store.newId());
        a.addProperty("user_id", userId);
        a.addProperty("title", title);
        a.addProperty("country", "1");
        a.addProperty("city", "11");
        a.addProperty("region", "111");
        a.addProperty("street", "Nile street");
        a.addProperty("building", "12");
        a.addProperty("floor", "3");
        a.addProperty("apartment", "7");
        a.addProperty("additional_info", "");
        a.addProperty("address", "");
        a.addProperty("primary", primary);
        server.store.list("addresses").add(a);
        return a;
    }
}
