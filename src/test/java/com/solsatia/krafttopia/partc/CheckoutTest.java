package com.solsatia.krafttopia.partc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.stubserver.PartFGHandlers;
import com.solsatia.krafttopia.ui.dialogs.wallet_password.WalletPasswordDialog;
import com.solsatia.krafttopia.ui.fragments.cart.CartFragment;
import com.solsatia.krafttopia.ui.fragments.checkout.CheckoutFragment;
import com.solsatia.krafttopia.ui.fragments.orders.OrdersFragment;
import com.solsatia.krafttopia.ui.fragments.pending_order.PendingOrderFragment;
import com.solsatia.krafttopia.ui.fragments.successful_order.SuccessfulOrderFragment;
import com.paymob.acceptsdk.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** Checkout's three steps, the promo code, and cash, wallet and card orders with the pending and success screens. */
public class CheckoutTest extends CTest {

    /** Signs in with the vase in the cart, opens the cart and proceeds to checkout. */
    private CheckoutFragment checkout() {
        inCart("1", "61", 631, 1);
        home("1");
        open(new CartFragment(), CartFragment.class);
        waitUntil("cart", () -> view(R.id.btn_proceed_to_checkout).isShown());
        CheckoutFragment checkout = opens(view(R.id.btn_proceed_to_checkout), CheckoutFragment.class);
        waitUntil("checkout data", () -> view(R.id.ll_placeholder).getVisibility() == View.GONE && rows(R.id.rv_cart).contains("Glazed vase"));
        return checkout;
    }

    private void next() {
        pause();
        click(R.id.btn_confirm_order);
        waitUntil("step loaded", () -> view(R.id.ll_placeholder).getVisibility() == View.GONE);
        pause();
    }

    /** With a home address saved, proceeds through checkout to its last step, the payment. */
    private void toPayment() {
        savedAddress("1", "Home", true);
        checkout();
        next();
        next();
    }

    /** The payment row of the method's name on the last step. */
    private void pay(String method) {
        RecyclerView methods = view(R.id.paymentMethodRec);
        click(row(methods, method));
        pause();
    }

    private JsonObject order() {
        List<JsonObject> orders = records("orders", "user_id", "1");
        return orders.get(orders.size() - 1);
    }

    @Test
    public void itemsContactsAndPromoCode() {
        checkout();
        assertEquals("+201001234567", text(R.id.tv_mobile));
        assertEquals("sara@mail.example", text(R.id.tv_email));
        waitUntil("total", () -> text(R.id.tv_total).equals(string(R.string.egp) + " 330"));
        type(R.id.et_promo_code, "WRONG");
        click(R.id.btn_add_promo_code);
        row(R.id.rv_promo_code_messages, "The promo code WRONG is not valid");
        assertEquals(View.VISIBLE, view(R.id.btn_add_promo_code).getVisibility());
        type(R.id.et_promo_code, "HANDMADE10");
        click(R.id.btn_add_promo_code);
        row(R.id.rv_promo_code_messages, "The promo code HANDMADE10 saves you 30 EGP");
        waitUntil("discounted", () -> text(R.id.tv_total).equals(string(R.string.egp) + " 300"));
        assertFalse(view(R.id.et_promo_code).isEnabled());
        click(R.id.btn_remove_promo_code);
        waitUntil("full price", () -> text(R.id.tv_total).equals(string(R.string.egp) + " 330"));
        assertTrue(view(R.id.et_promo_code).isEnabled());
    }

    @Test
    public void shippingStepNeedsAnAddress() {
        checkout();
        next();
        assertFalse("no address yet", view(R.id.btn_confirm_order).isEnabled());
        savedAddress("1", "Home", true);
        pullToRefresh(view(R.id.swipeRefreshLayout));
        row(R.id.rv_addresses, "Home");
        row(R.id.rv_shipping_companies, "Nile Express");
        waitUntil("next enabled", () -> view(R.id.btn_confirm_order).isEnabled());
    }

    @Test
    public void cashOnDelivery() {
        toPayment();
        RecyclerView methods = view(R.id.paymentMethodRec);
        row(methods, "Cash on delivery");
        row(methods, "Card");
        row(methods, "Wallet");
        assertEquals(string(R.string.egp) + " 15", text(R.id.tv_cash_on_delivery_fees));
        assertEquals(string(R.string.egp) + " 345", text(R.id.tv_total));
        pause();
        click(R.id.btn_confirm_order);
        waitForScreen(OrdersFragment.class);
        JsonObject order = order();
        assertEquals("312700", order.get("payment_method").getAsString());
        assertEquals(15, order.get("cash_on_delivery").getAsDouble(), 0);
        assertEquals(300, order.get("product_price").getAsDouble(), 0);
        assertTrue(records("cart", "user_id", "1").isEmpty());
        row(R.id.rv_orders, "1 " + string(R.string.item));
    }

    @Test
    public void walletPaysTheOrder() {
        toPayment();
        pay("Wallet");
        enterPin(dialog(WalletPasswordDialog.class), "123456");
        waitUntil("balance shown", () -> rows(R.id.paymentMethodRec).stream().anyMatch(t -> t.startsWith("Wallet (")));
        waitUntil("confirm enabled", () -> view(R.id.btn_confirm_order).isEnabled());
        pause();
        click(R.id.btn_confirm_order);
        waitForScreen(OrdersFragment.class);
        assertEquals("312699", order().get("payment_method").getAsString());
        JsonObject wallet = PartFGHandlers.wallet(server.store, "users:1");
        assertEquals(500 - 330, wallet.get("amount").getAsDouble(), 0);
        assertTrue(records("wallet_transactions", "wallet", wallet.get("id").getAsString()).stream().anyMatch(t -> t.get("status").getAsString().equals("order")));
    }

    /** Orders by card: the order waits for its payment and the card payment screen is started. */
    private ShadowActivity.IntentForResult cardPayment() {
        toPayment();
        pay("Card");
        click(R.id.btn_confirm_order);
        waitUntil("order waits for its payment", () -> records("orders", "user_id", "1").size() == 2);
        assertFalse(order().get("paid").getAsBoolean());
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitUntil("payment screen started", () -> {
            started[0] = shadowOf(activity).getNextStartedActivityForResult();
            return started[0] != null && started[0].intent.getComponent() != null
                    && PayActivity.class.getName().equals(started[0].intent.getComponent().getClassName());
        });
        return started[0];
    }

    /** Orders by card; the card service (a stand-in) answers unpaid, so the order waits on the pending screen. */
    private void unpaidCardOrder() {
        ShadowActivity.IntentForResult payment = cardPayment();
        ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class, payment.intent).setup();
        ShadowActivity paid = shadowOf(pay.get());
        shadowOf(activity).receiveResult(payment.intent, paid.getResultCode(), paid.getResultIntent());
        waitForScreen(PendingOrderFragment.class);
    }

    @Test
    public void backFromTheCardScreenLeavesTheOrderPending() {
        Intent payment = cardPayment().intent;
        shadowOf(activity).receiveResult(payment, Activity.RESULT_CANCELED, null);
        waitForScreen(PendingOrderFragment.class);
    }

    @Test
    public void cardEndsUnpaidThenCashCompletes() {
        unpaidCardOrder();
        click(row(R.id.rv_payment_method, "Cash on delivery"));
        click(R.id.btn_continue);
        waitForScreen(SuccessfulOrderFragment.class);
        assertTrue(order().get("paid").getAsBoolean());
        assertEquals("312700", order().get("payment_method").getAsString());
        opens(view(R.id.btn_view_order), OrdersFragment.class);
        row(R.id.rv_orders, "1 " + string(R.string.item));
    }

    @Test
    public void cancellingThePendingOrder() {
        unpaidCardOrder();
        click(R.id.btn_cancel_order);
        waitForScreen(OrdersFragment.class);
        assertEquals(10, order().getAsJsonArray("items").get(0).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void walletPaysThePendingOrder() {
        unpaidCardOrder();
        click(row(R.id.rv_payment_method, "Wallet"));
        enterPin(dialog(WalletPasswordDialog.class), "123456");
        waitUntil("balance shown", () -> rows(R.id.rv_payment_method).stream().anyMatch(t -> t.startsWith("Wallet (")));
        click(R.id.btn_continue);
        waitForScreen(SuccessfulOrderFragment.class);
        assertEquals("312699", order().get("payment_method").getAsString());
        assertEquals(500 - 330, PartFGHandlers.wallet(server.store, "users:1").get("amount").getAsDouble(), 0);
    }
}
