package com.solsatia.krafttopia.classes.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.solsatia.krafttopia.AppTest;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.ui.fragments.force_update.ForceUpdateFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * What a failed reply does to the running app: 428 forces the update screen, any code without a
 * rule of its own shows the server's text and leaves the screen as it is.
 */
public class NetworkUtilOutcomesTest extends AppTest {

    private static BaseResponse reply(int statusCode, String details) {
        BaseResponse response = new BaseResponse();
        response.setStatusCode(statusCode);
        response.setDetails(details);
        return response;
    }

    @Test
    public void preconditionRequiredForcesTheUpdate() {
        launch(HomeFragment.class);
        assertFalse(NetworkUtil.check(reply(428, "Update the app")));
        waitForScreen(ForceUpdateFragment.class);
    }

    @Test
    public void otherFailuresShowTheServerText() {
        HomeFragment home = launch(HomeFragment.class);
        ShadowToast.reset();
        assertFalse(NetworkUtil.check(reply(400, "Code expired")));
        settle();
        assertEquals("Code expired", ShadowToast.getTextOfLatestToast());
        assertSame(home, current());
    }
}
