package com.solsatia.krafttopia.partfg;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.fragments.coming_soon.ComingSoonFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.transaction_details.TransactionDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.transactions.TransactionNewFragment;
import com.solsatia.krafttopia.ui.fragments.transactions.TransactionsFragment;

import org.junit.Test;

import java.util.List;

/** Jobs 18, 19 and 20: the wallet's transactions, all, by direction, and one from a notification. */
public class TransactionsTest extends FGTest {

    @Test
    public void listsAllTransactions() {
        openWallet("2", "654321");
        click(R.id.tv_see_all);
        waitForScreen(TransactionNewFragment.class);
        waitText("Transfer to Sara Adel");
        assertTrue(texts(current().requireView()).contains("102"));
    }

    @Test
    public void listsDepositsAndWithdrawalsByTab() {
        openWallet("1", "123456");
        click(R.id.btn_transactions);
        waitForScreen(TransactionsFragment.class);
        View root = current().requireView();
        View omar = waitForText(root, "Omar Nabil");
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("100 EGP") && shown.contains("50 EGP") && shown.contains(string(R.string.from)));

        TabLayout tabs = view(R.id.tab_layout);
        touch(tabs.getTabAt(1).view);
        waitUntil("no withdrawals", () -> withText(root, string(R.string.no_transactions_yet)) != null);

        touch(tabs.getTabAt(0).view);
        settle();
        click(omar);
        waitForProfile();
    }

    @Test
    public void turningTheDeviceOnTheDepositsAndWithdrawalsStartsOver() {
        openWallet("1", "123456");
        click(R.id.btn_transactions);
        waitForScreen(TransactionsFragment.class);
        waitForText(current().requireView(), "Omar Nabil");
        // both pages are built before the turn
        touch(((TabLayout) view(R.id.tab_layout)).getTabAt(1).view);
        turnDevice();
        waitForScreen(HomeFragment.class);
    }

    @Test
    public void opensATransactionFromItsNotification() {
        signIn("1");
        JsonObject notification = new JsonObject();
        notification.addProperty("id", "77");
        notification.addProperty("user_id", "1");
        notification.addProperty("seen", false);
        server.store.list("notifications").add(notification);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.putExtra("object_type", "transaction");
        intent.putExtra("transaction_id", "803");
        intent.putExtra("notification_id", 77L);
        launch(intent, TransactionDetailsFragment.class);
        waitUntil("seen", () -> notification.get("seen").getAsBoolean());
    }

    @Test
    public void withdrawalsStillLoadingWhenAnotherScreenOpensLoadOnReturn() {
        openWallet("2", "654321");
        slowReplies("POST", "/api/profile/wallet/transactions");
        click(R.id.btn_transactions);
        leaveAndReturn(new ComingSoonFragment(""));
        waitForScreen(TransactionsFragment.class);
        touch(((TabLayout) view(R.id.tab_layout)).getTabAt(1).view);
        waitForText(current().requireView(), "Sara Adel");
    }

    @Test
    public void transactionsStillLoadingWhenAnotherScreenOpensLoadsOnReturn() {
        openWallet("2", "654321");
        slowReplies("POST", "/api/profile/wallet/transactions");
        click(R.id.tv_see_all);
        leaveAndReturn(new ComingSoonFragment(""));
        waitForScreen(TransactionNewFragment.class);
        waitText("Transfer to Sara Adel");
        waitUntil("loaded", () -> !view(R.id.shimmer_view_container).isShown());
    }
}
