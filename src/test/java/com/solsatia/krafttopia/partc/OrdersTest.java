package com.solsatia.krafttopia.partc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.fragments.coming_soon.ComingSoonFragment;
import com.solsatia.krafttopia.ui.fragments.order_details.OrderDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.order_item_details.OrderItemDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.order_tracking.OrderTrackingFragment;
import com.solsatia.krafttopia.ui.fragments.orders.OrdersFragment;
import com.solsatia.krafttopia.ui.fragments.product_details.ProductDetailsFragment;

import org.junit.Test;

/** My orders, one order with its cancellation, an item's options, details, cancellation and tracking. */
public class OrdersTest extends CTest {

    /** Sara has the vase (and the scarf) ordered in cash, and her delivered bowl of January. */
    private JsonObject ordered(boolean withScarf) {
        signIn("1");
        inCart("1", "61", 631, 1);
        if (withScarf) inCart("1", "62", 0, 1);
        savedAddress("1", "Home", true);
        return placeCashOrder("1");
    }

    private OrdersFragment orders() {
        home("1");
        TabLayout tabs = view(R.id.bottom_navigation);
        touch(tabs.getTabAt(4).view);
        OrdersFragment orders = waitForScreen(OrdersFragment.class);
        row(R.id.rv_orders, string(R.string.delivered));
        return orders;
    }

    private JsonObject item(JsonObject order, String name) {
        for (JsonElement i : order.getAsJsonArray("items")) if (name.equals(i.getAsJsonObject().get("name").getAsString())) return i.getAsJsonObject();
        throw new AssertionError("no item " + name);
    }

    @Test
    public void myOrdersAndSearch() {
        ordered(false);
        orders();
        row(R.id.rv_orders, string(R.string.requested));
        search("bowl");
        waitUntil("searched", () -> rows(R.id.rv_orders).contains(string(R.string.delivered)) && !rows(R.id.rv_orders).contains(string(R.string.requested)));
    }

    @Test
    public void oneOrderAndItsCancellation() {
        JsonObject order = ordered(false);
        orders();
        opens(row(R.id.rv_orders, string(R.string.requested)), OrderDetailsFragment.class);
        waitUntil("details", () -> text(R.id.tv_order_id).equals("KT-" + order.get("id").getAsString()));
        assertEquals("+201001234567", text(R.id.tv_mobile));
        assertEquals(string(R.string.cash_on_delivery), text(R.id.tv_payment_method_type));
        com.solsatia.krafttopia.databinding.FragmentOrderDetailsBinding screen = org.robolectric.util.ReflectionHelpers.getField(current(), "binding");
        assertEquals("345 EGP", screen.tvTotal.getText().toString());
        row(R.id.rv_order_items, "Glazed vase");
        click(R.id.tv_cancel_order);
        // the dialog's "no" button carries "cancel order"
        click(dialogView(R.id.btn_no));
        waitUntil("cancelled", () -> item(order, "Glazed vase").get("status").getAsInt() == 10 && view(R.id.tv_status).getVisibility() == View.VISIBLE);
        assertEquals(4, server.store.get("products", "61").getAsJsonArray("variations").get(0).getAsJsonObject()
                .getAsJsonArray("relations").get(0).getAsJsonObject().get("quantity").getAsInt());
        // a delivered order can't be cancelled any more
        activity.pop();
        waitForScreen(OrdersFragment.class);
        opens(row(R.id.rv_orders, string(R.string.delivered)), OrderDetailsFragment.class);
        row(R.id.rv_order_items, "Serving bowl");
        click(R.id.tv_cancel_order);
        click(dialogView(R.id.btn_no));
        waitUntil("check your orders", () -> dialog().findViewById(R.id.btn_no) == null && dialog().findViewById(R.id.btn_yes) != null);
        assertEquals(4, item(server.store.get("orders", "681"), "Serving bowl").get("status").getAsInt());
    }

    @Test
    public void itemOptionsCancelOneItemOrAskForHelp() {
        JsonObject order = ordered(true);
        home("1");
        open(new OrderDetailsFragment(order.get("slug").getAsString()), OrderDetailsFragment.class);
        click(row(R.id.rv_order_items, "Linen scarf").findViewById(R.id.iv_options));
        click(dialogView(R.id.tv_cancel_this_order));
        click(dialogView(R.id.btn_no));
        waitUntil("scarf cancelled", () -> item(order, "Linen scarf").get("status").getAsInt() == 10);
        assertEquals(1, item(order, "Glazed vase").get("status").getAsInt());
        waitUntil("reloaded", () -> texts(row(R.id.rv_order_items, "Linen scarf")).contains(string(R.string.cancelled)));
        click(row(R.id.rv_order_items, "Glazed vase").findViewById(R.id.iv_options));
        click(dialogView(R.id.tv_contact_customer_service));
        waitForScreen(ComingSoonFragment.class);
    }

    /** From Home, the order's details, then its glazed vase item. */
    private void openVase(JsonObject order) {
        home("1");
        open(new OrderDetailsFragment(order.get("slug").getAsString()), OrderDetailsFragment.class);
        opens(row(R.id.rv_order_items, "Glazed vase"), OrderItemDetailsFragment.class);
        waitText("Glazed vase");
    }

    @Test
    public void itemDetailsTrackingAndCancellation() {
        JsonObject order = ordered(false);
        openVase(order);
        assertEquals(string(R.string.requested), text(R.id.tv_status));
        assertFalse(view(R.id.btn_review_product).isShown());
        opens(view(R.id.btn_tracking), OrderTrackingFragment.class);
        row(R.id.rv_order_tracking, "Order requested");
        activity.pop();
        waitForScreen(OrderItemDetailsFragment.class);
        click(R.id.btn_cancel_order);
        click(dialogView(R.id.btn_yes));
        waitForScreen(OrderDetailsFragment.class);
        assertEquals(10, item(order, "Glazed vase").get("status").getAsInt());
        // a delivered item asks for a review of its product
        open(new OrderDetailsFragment("681"), OrderDetailsFragment.class);
        opens(row(R.id.rv_order_items, "Serving bowl"), OrderItemDetailsFragment.class);
        // the stepper always reads "Delivered": wait for the item's own status
        waitUntil("delivered item", () -> string(R.string.delivered).equals(text(R.id.tv_status)));
        assertFalse(view(R.id.btn_cancel_order).isShown());
        ProductDetailsFragment bowl = opens(view(R.id.btn_review_product), ProductDetailsFragment.class);
        assertEquals("32", org.robolectric.util.ReflectionHelpers.getField(bowl, "productId"));
    }

    @Test
    public void trackingShowsTheEmptyScreenOnlyForAnItemWithNoSteps() {
        JsonObject order = ordered(false);
        JsonArray steps = item(order, "Glazed vase").getAsJsonArray("steps");
        JsonObject requested = steps.remove(0).getAsJsonObject();
        openVase(order);
        opens(view(R.id.btn_tracking), OrderTrackingFragment.class);
        waitUntil("no steps yet", () -> view(R.id.ll_empty_screen).isShown());
        // five steps fill a first page; the second page comes back empty
        synchronized (server.store) {
            steps.add(requested);
            for (String note : new String[]{"Packed", "Shipped", "Out for delivery", "Delivered"}) {
                JsonObject step = requested.deepCopy();
                step.addProperty("id", server.store.newId());
                step.addProperty("note", note);
                steps.add(step);
            }
        }
        pullToRefresh(view(R.id.swipeRefreshLayout));
        View last = row(R.id.rv_order_tracking, "Delivered");
        settle();
        assertFalse(view(R.id.ll_empty_screen).isShown());
        assertFalse(last.findViewById(R.id.item_order_step_placeholder).isShown());
    }

    @Test
    public void orderTrackingStillLoadingWhenAnotherScreenOpensLoadsOnReturn() {
        JsonObject order = ordered(false);
        openVase(order);
        slowReplies("GET", "/api/stores/v2/main/orders/order-track");
        click(R.id.btn_tracking);
        leaveAndReturn(new ComingSoonFragment(""));
        waitForScreen(OrderTrackingFragment.class);
        row(R.id.rv_order_tracking, "Order requested");
        waitUntil("loaded", () -> !view(R.id.ll_order_tracking_loading_container).isShown());
    }
}
