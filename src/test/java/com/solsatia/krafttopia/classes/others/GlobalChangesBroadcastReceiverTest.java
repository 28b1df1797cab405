package com.solsatia.krafttopia.classes.others;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A new profile image is broadcast as a URL, while screens read it back from the preferences of
 * the account in use.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalChangesBroadcastReceiverTest {

    private Context context;
    private int imageChanges;
    private final GlobalChangesBroadcastReceiver receiver = new GlobalChangesBroadcastReceiver(new GlobalChangesBroadcastReceiver.Listener() {
        @Override public void onNotificationsCountChange(int count) {}
        @Override public void onIncreaseNotificationsCount() {}
        @Override public void onCartCountChange(int count) {}
        @Override public void onFollowChange(ActionBean followActionBean) {}
        @Override public void onPostReactChange(ActionBean postReactActionBean) {}
        @Override public void onProductFavoriteChange(ActionBean productFavoriteActionBean) {}
        @Override public void onProfileImageChange() { imageChanges++; }
        @Override public void onSwitchingAccount() {}
    });

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PreferencesHelper.init(context);
    }

    @Test
    public void broadcastImageBecomesTheOwnerImage() {
        receiver.onReceive(context, new Intent("GlobalChanges").putExtra("profile_image", "user.png"));
        assertEquals("user.png", PreferencesHelper.getOwnerImage());

        PreferencesHelper.putShopId("7");
        receiver.onReceive(context, new Intent("GlobalChanges").putExtra("profile_image", "shop.png"));
        assertEquals("shop.png", PreferencesHelper.getOwnerImage());
        assertEquals("user.png", PreferencesHelper.getUserImage());
        assertEquals(2, imageChanges);
    }
}
