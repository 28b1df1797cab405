package com.solsatia.krafttopia.partfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.ui.dialogs.wallet_password.WalletPasswordDialog;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.wallet.WalletFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** A campaign gift code redeemed into the wallet. */
public class GiftCardTest extends FGTest {

    /** Starts the app signed in and taps Home's campaign ad, which opens the gift card. */
    private View openGiftCard() {
        signIn("1");
        launch(HomeFragment.class);
        waitUntil("ads", () -> current().requireView().findViewById(R.id.rv_ads) != null);
        RecyclerView ads = view(R.id.rv_ads);
        int last = ads.getAdapter().getItemCount() - 1;
        ads.scrollToPosition(last);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(ads.findViewHolderForAdapterPosition(last).itemView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void redeemsACodeIntoTheWallet() {
        View card = openGiftCard();
        ((EditText) card.findViewById(R.id.et_copon_code)).setText("WELCOME50");
        click(card.findViewById(R.id.btn_get_it));
        waitUntil("gift", () -> card.findViewById(R.id.ll_awesome_gifts).isShown());
        assertEquals("50 EGP", ((TextView) card.findViewById(R.id.txtAmount)).getText().toString());
        assertEquals(550, server.store.get("wallets", "W501").get("amount").getAsDouble(), 0.001);

        click(card.findViewById(R.id.btn_go_to_wallet));
        enterPin(dialog(WalletPasswordDialog.class), "123456");
        waitForScreen(WalletFragment.class);
        assertTrue(shown().contains("550"));
    }

    @Test
    public void refusesAnEmptyUnknownOrUsedCode() {
        View card = openGiftCard();
        EditText code = card.findViewById(R.id.et_copon_code);
        click(card.findViewById(R.id.btn_get_it));
        assertEquals("Please enter a valid code", code.getError().toString());

        code.setText("NOPE");
        click(card.findViewById(R.id.btn_get_it));
        waitToast("This code is not valid");

        server.store.list("gift_codes").get(0).getAsJsonArray("used_by").add("users:1");
        code.setText("WELCOME50");
        click(card.findViewById(R.id.btn_get_it));
        waitToast("You have already used this code");
        assertTrue(card.findViewById(R.id.ll_gifts).isShown());
        assertEquals(500, server.store.get("wallets", "W501").get("amount").getAsDouble(), 0.001);
    }
}
