package com.solsatia.krafttopia.data.local.preferenceses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesHelperTest {

    @Before
    public void setUp() {
        PreferencesHelper.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loggedInExactlyWhileATokenIsStored() {
        assertFalse(PreferencesHelper.isLoggedIn());
        PreferencesHelper.putAuthToken("Token abc");
        assertTrue(PreferencesHelper.isLoggedIn());
        PreferencesHelper.removeKey("auth_token");
        assertFalse(PreferencesHelper.isLoggedIn());
    }

    @Test
    public void clearLogsOutButKeepsLanguageAndFcmToken() {
        PreferencesHelper.putLanguage("en");
        PreferencesHelper.putFcmToken("fcm-1");
        PreferencesHelper.putAuthToken("Token abc");
        PreferencesHelper.putShopId("7");
        PreferencesHelper.putUserName("Sara");

        PreferencesHelper.clear();

        assertFalse(PreferencesHelper.isLoggedIn());
        assertEquals("0", PreferencesHelper.getShopId());
        assertEquals("", PreferencesHelper.getUserName());
        assertEquals("en", PreferencesHelper.getLanguage());
        assertEquals("fcm-1", PreferencesHelper.getFcmToken());
    }

    @Test
    public void ownerIsTheShopOnlyWhileActingAsOne() {
        PreferencesHelper.putUserId("u1");
        PreferencesHelper.putUserImage("user.png");
        PreferencesHelper.putShopImage("shop.png");
        assertFalse(PreferencesHelper.isShop());
        assertEquals("u1", PreferencesHelper.getOwnerId());
        assertEquals("user.png", PreferencesHelper.getOwnerImage());

        PreferencesHelper.putShopId("7");
        assertTrue(PreferencesHelper.isShop());
        assertEquals("7", PreferencesHelper.getOwnerId());
        assertEquals("shop.png", PreferencesHelper.getOwnerImage());

        PreferencesHelper.putShopId("0");
        assertFalse(PreferencesHelper.isShop());
    }
}
