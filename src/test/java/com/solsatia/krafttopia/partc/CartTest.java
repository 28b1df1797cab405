package com.solsatia.krafttopia.partc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.solsatia.krafttopia.domain.models.beans.CartItemBean;
import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.fragments.cart.CartFragment;
import com.solsatia.krafttopia.ui.fragments.event.EventDetailsFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The cart from the bottom tab: its items (products and event tickets), quantities, removal and notes. */
public class CartTest extends CTest {

    private JsonObject ticket(String userId, int quantity) {
        JsonObject row = new JsonObject();
        row.addProperty("id", server.store.newId());
        row.addProperty("user_id", userId);
        row.addProperty("type", "event");
        row.addProperty("event_id", "561");
        row.addProperty("ticket_id", "571");
        row.addProperty("title", "Handmade Market - Standard");
        row.addProperty("price", 100.0);
        row.addProperty("image", "");
        row.addProperty("quantity", quantity);
        server.store.list("cart").add(row);
        return row;
    }

    private CartFragment cart(String userId) {
        home(userId);
        TabLayout tabs = view(R.id.bottom_navigation);
        touch(tabs.getTabAt(3).view);
        CartFragment cart = waitForScreen(CartFragment.class);
        loaded();
        return cart;
    }

    /** Waits until the cart (which reloads on every return and change) shows its items again. */
    private void loaded() {
        pause();
        waitUntil("cart loaded", () -> view(R.id.ll_placeholder).getVisibility() == View.GONE);
    }

    @Test
    public void cartTotalsQuantityAndRemoval() {
        JsonObject vase = inCart("1", "61", 631, 1);
        JsonObject tickets = ticket("1", 2);
        cart("1");
        row(R.id.rv_cart, "Glazed vase");
        row(R.id.rv_cart, "Handmade Market - Standard");
        assertEquals("500", text(R.id.tv_subtotal));
        assertEquals("30", text(R.id.tv_shipping_fees));
        assertEquals("530", text(R.id.tv_total));
        assertTrue(view(R.id.btn_proceed_to_checkout).isEnabled());
        click(row(R.id.rv_cart, "Glazed vase").findViewById(R.id.iv_increase_quantity));
        waitUntil("two vases", () -> vase.get("quantity").getAsInt() == 2 && text(R.id.tv_subtotal).equals("800"));
        loaded();
        // the tickets open their event
        opens(row(R.id.rv_cart, "Handmade Market - Standard").findViewById(R.id.tv_title), EventDetailsFragment.class);
        activity.pop();
        waitForScreen(CartFragment.class);
        loaded();
        click(row(R.id.rv_cart, "Handmade Market - Standard").findViewById(R.id.tv_delete));
        click(dialogView(R.id.btn_yes));
        waitUntil("tickets removed", () -> !server.store.list("cart").contains(tickets) && !rows(R.id.rv_cart).contains("Handmade Market - Standard"));
        // more vases than are left: the cart says so and checkout waits
        vase.addProperty("relation", 632);
        vase.addProperty("quantity", 3);
        pullToRefresh(view(R.id.swipeRefreshLayout));
        waitShown("Only 2 of Glazed vase are left");
        assertFalse(view(R.id.btn_proceed_to_checkout).isEnabled());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void noteAndImageOfACartItem() throws Exception {
        JsonObject vase = inCart("1", "61", 631, 1);
        cart("1");
        click(row(R.id.rv_cart, "Glazed vase").findViewById(R.id.tv_add_note));
        ((TextView) dialogView(R.id.et_description)).setText("Write Sara on it");
        click(dialogView(R.id.cl_pick_image));
        answerPicker(picture());
        click(dialogView(R.id.btn_done));
        waitUntil("note saved", () -> "Write Sara on it".equals(vase.get("notes").getAsString()) && vase.get("image_url").getAsString().contains("/files/"));
        // and the image can go again
        loaded();
        waitUntil("cart shows the note", () -> {
            List<CartItemBean> items = ReflectionHelpers.getField(((RecyclerView) view(R.id.rv_cart)).getAdapter(), "data");
            return !items.isEmpty() && "Write Sara on it".equals(items.get(0).getCustomize().getNote());
        });
        click(row(R.id.rv_cart, "Glazed vase").findViewById(R.id.tv_add_note));
        assertEquals("Write Sara on it", ((TextView) dialogView(R.id.et_description)).getText().toString());
        click(dialogView(R.id.iv_delete_file));
        click(dialogView(R.id.btn_done));
        waitUntil("image dropped", () -> vase.get("image_url").getAsString().isEmpty());
    }
}
