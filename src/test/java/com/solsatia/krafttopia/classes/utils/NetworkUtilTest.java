package com.solsatia.krafttopia.classes.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solsatia.krafttopia.domain.models.responses.BaseResponse;

import org.junit.Test;

/**
 * Which reply codes the app treats as success, as a forced logout and as "data needed".
 */
public class NetworkUtilTest {

    private static BaseResponse reply(int statusCode) {
        BaseResponse response = new BaseResponse();
        response.setStatusCode(statusCode);
        return response;
    }

    @Test
    public void onlyTwoHundredToTwoHundredTwoSucceed() {
        for (int code : new int[]{200, 201, 202}) {
            assertTrue("code " + code, NetworkUtil.isSuccess(reply(code)));
        }
        for (int code : new int[]{0, 204, 302, 400, 404, 409, 428, 500}) {
            assertFalse("code " + code, NetworkUtil.isSuccess(reply(code)));
        }
    }

    @Test
    public void sessionEndingCodesLogOut() {
        for (int code : new int[]{401, 407, 410, 419, 420, 421, 423, 426, 427}) {
            assertTrue("code " + code, NetworkUtil.isLogout(reply(code)));
        }
        for (int code : new int[]{200, 400, 403, 404, 409, 422, 428}) {
            assertFalse("code " + code, NetworkUtil.isLogout(reply(code)));
        }
    }

    @Test
    public void conflictMeansDataNeeded() {
        assertTrue(NetworkUtil.isNeedData(reply(409)));
        for (int code : new int[]{200, 401, 428}) {
            assertFalse("code " + code, NetworkUtil.isNeedData(reply(code)));
        }
    }
}
