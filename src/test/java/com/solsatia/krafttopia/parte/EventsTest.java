package com.solsatia.krafttopia.parte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.stubserver.Reply;
import com.solsatia.krafttopia.ui.fragments.event.AllEventFragment;
import com.solsatia.krafttopia.ui.fragments.event.EventDetailsFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Events: list and search, details, interested / going, tickets, share, location. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventsTest extends PartETest {

    private EventDetailsFragment openEvent(String title) {
        AllEventFragment events = openFromMenu("Events", AllEventFragment.class);
        waitUntil("events", () -> find(events.requireView(), "Handmade Market") != null);
        if (find(events.requireView(), title) == null) scrollTo(R.id.rv_all_event, 2);
        clickInRow(title, R.id.btn_view_event);
        EventDetailsFragment details = waitForScreen(EventDetailsFragment.class);
        waitUntil("event details", () -> texts(details.requireView()).contains(title));
        return details;
    }

    @Test
    public void browseAndSearchEvents() {
        AllEventFragment events = openFromMenu("Events", AllEventFragment.class);
        waitUntil("events", () -> texts(events.requireView()).contains("Handmade Market"));
        assertTrue(texts(events.requireView()).contains("Downtown Hall"));
        scrollTo(R.id.rv_all_event, 2);
        assertTrue(texts(events.requireView()).contains("Winter Craft Fair"));
        type(R.id.et_search, "pottery");
        waitUntil("search", () -> !texts(events.requireView()).contains("Handmade Market")
                && texts(events.requireView()).contains("Pottery Workshop"));
        type(R.id.et_search, "nothing like this");
        waitUntil("no events", () -> view(R.id.tv_no_events).isShown());
    }

    @Test
    public void aFailedEventsSearchLeavesTheSearchUsable() {
        AllEventFragment events = openFromMenu("Events", AllEventFragment.class);
        waitUntil("events", () -> texts(events.requireView()).contains("Handmade Market"));
        server.route("GET", "/api/stores/v2/main/events/all", call -> Reply.error(500, "Try again later"));
        type(R.id.et_search, "pottery");
        waitToast("Try again later");
        assertTrue(view(R.id.et_search).isEnabled());
        assertEquals(View.GONE, view(R.id.ll_placeholder).getVisibility());
    }

    @Test
    public void eventDetailsShowTicketsSuggestionsAndLocation() {
        EventDetailsFragment details = openEvent("Handmade Market");
        waitUntil("tickets and suggestions", () -> texts(details.requireView()).containsAll(List.of("Standard", "VIP", "Gate A", "Pottery Workshop")));
        assertTrue(texts(details.requireView()).contains("Downtown Hall"));
        assertTrue(texts(details.requireView()).contains("0 Going"));
        click(R.id.tv_event_location);
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertTrue(map.getDataString(), map.getDataString().matches("(geo:|https://appgallery).*"));
        // a suggested event opens its own details
        clickText("Pottery Workshop");
        EventDetailsFragment other = waitForScreen(EventDetailsFragment.class);
        waitUntil("suggested event", () -> texts(other.requireView()).contains("Clay Corner Studio"));
        assertFalse(view(R.id.cv_event_tickets).isShown());
    }

    @Test
    public void markInterestedThenGoing() {
        EventDetailsFragment details = openEvent("Handmade Market");
        click(R.id.btn_interested);
        waitUntil("interested", () -> texts(details.requireView()).contains("1 Interested"));
        assertEquals(1, records("event_marks", "kind", "interested").size());
        assertTrue(view(R.id.btn_interested_done).isShown());
        click(R.id.btn_going);
        waitUntil("going", () -> texts(details.requireView()).contains("1 Going"));
        assertEquals("users:1", records("event_marks", "kind", "going").get(0).get("by").getAsString());
    }

    @Test
    public void endedEventTakesNoMarks() {
        EventDetailsFragment details = openEvent("Winter Craft Fair");
        assertTrue(texts(details.requireView()).contains("Ended"));
        assertFalse(view(R.id.btn_interested).isEnabled());
        assertFalse(view(R.id.btn_going).isEnabled());
    }

    @Test
    public void buyTicketsPutsThemInTheCart() {
        EventDetailsFragment details = openEvent("Handmade Market");
        waitUntil("tickets", () -> texts(details.requireView()).contains("VIP"));
        click(R.id.iv_increase_quantity);
        click(R.id.btn_buy_ticket);
        waitUntil("added", () -> showingDialog() != null && toast() != null && toast().contains("added to your cart"));
        JsonObject row = records("cart", "ticket_id", "571").get(0);
        assertEquals("1", row.get("user_id").getAsString());
        assertEquals(2, row.get("quantity").getAsInt());
        // two VIP tickets are left: the cart takes them, then no more
        showingDialog().dismiss();
        settle();
        clickInRow("VIP", R.id.iv_increase_quantity);
        clickInRow("VIP", R.id.btn_buy_ticket);
        waitUntil("VIP in the cart", () -> showingDialog() != null && !records("cart", "ticket_id", "572").isEmpty());
        showingDialog().dismiss();
        settle();
        clickInRow("VIP", R.id.btn_buy_ticket);
        waitToast("Only 2 tickets are left");
        assertEquals(2, records("cart", "ticket_id", "572").get(0).get("quantity").getAsInt());
    }

    @Test
    public void eventImagesAndCart() {
        com.google.gson.JsonArray images = new com.google.gson.JsonArray();
        images.add("");
        images.add("");
        server.store.get("events", "561").add("images", images);
        EventDetailsFragment details = openEvent("Handmade Market");
        click(row(R.id.rv_event_details, 0));
        waitForScreen(com.solsatia.krafttopia.ui.fragments.product_images_viewer.ProductImagesViewerFragment.class);
        assertTrue(texts(current().requireView()).contains("Handmade Market"));
        activity.onBackPressed();
        waitForScreen(EventDetailsFragment.class);
        click(R.id.cl_cart_container);
        waitForScreen(com.solsatia.krafttopia.ui.fragments.cart.CartFragment.class);
    }

    @Test
    public void shareEventCopiesItsLink() {
        openEvent("Handmade Market");
        click(R.id.cv_share);
        clickText(string(R.string.copy_link));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.shop-app.example/event?id=561", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
