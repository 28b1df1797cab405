package com.solsatia.krafttopia.partb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.data.local.room.db.RoomModule;
import com.solsatia.krafttopia.data.local.room.entity.AccountBean;
import com.solsatia.krafttopia.ui.dialogs.AccountsDialog;
import com.solsatia.krafttopia.ui.dialogs.LoginDialog;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;

import org.junit.Test;

/** The saved-account picker of the guest menu: log back in, a session that ended, removing, guest. */
public class SavedAccountsTest extends PartBTest {

    /** Saves the account on the device as a login did before, with a session the server opened then. */
    private String save(String userId) throws Exception {
        JsonObject user = user(userId);
        String token = server.store.openSession(user);
        onIo(() -> RoomModule.instance().accountsDaoDao().insertAccount(AccountBean.builder()
                .id(userId).name(user.get("name").getAsString()).image("").gender(1)
                .auth_token("Token " + token).fcm_token("").build()));
        return token;
    }

    @Test
    public void logBackInToASavedAccount() throws Exception {
        openGuestMenu();
        save("1");
        String ended = save("2");
        server.store.closeSession(ended);
        click(R.id.back_sign_In);
        AccountsDialog accounts = dialog(AccountsDialog.class);
        RecyclerView list = accounts.requireView().findViewById(R.id.rv_accounts);
        // Omar's session ended on the server: he is told and his row goes
        click(rows(list, 2).get(1).findViewById(R.id.btn_login));
        waitToast("Your session has ended, please log in again");
        rows(list, 1);
        assertEquals(1, savedAccounts().size());

        click(rows(list, 1).get(0).findViewById(R.id.btn_login));
        waitUntil("home as Sara", () -> current() instanceof HomeFragment && !showing(accounts));
        assertEquals("Sara Adel", PreferencesHelper.getUserName());
        assertEquals(1, server.store.list("devices").size());
    }

    @Test
    public void removeTheLastSavedAccountThenContinueAsGuest() throws Exception {
        openGuestMenu();
        save("1");
        click(R.id.back_sign_In);
        AccountsDialog accounts = dialog(AccountsDialog.class);
        RecyclerView list = accounts.requireView().findViewById(R.id.rv_accounts);
        assertEquals("Sara Adel", ((TextView) rows(list, 1).get(0).findViewById(R.id.tv_name)).getText().toString());
        click(rows(list, 1).get(0).findViewById(R.id.iv_delete));
        confirm();
        LoginDialog login = dialog(LoginDialog.class);
        // the row goes at once; the device forgets the account off the main thread
        waitUntil("account forgotten", () -> savedAccounts().isEmpty());

        click(login, R.id.btn_continue_as_guest);
        waitUntil("home as a guest", () -> current() instanceof HomeFragment && !showing(login));
        assertTrue(!PreferencesHelper.isLoggedIn());
    }
}
