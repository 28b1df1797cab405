package com.solsatia.krafttopia.data.remote;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The app's HTTP client, pointed through the "api.base.url" setting at a server on 127.0.0.1:
 * every reply reaches the caller with its real code in statusCode, and each request carries the
 * session and device headers.
 */
@RunWith(RobolectricTestRunner.class)
public class InterceptorsTest {

    private HttpServer server;
    private final AtomicReference<Headers> lastHeaders = new AtomicReference<>();
    private volatile int replyCode = 200;
    private volatile String replyBody = "{\"details\":\"ok\",\"data\":null}";

    @Before
    public void setUp() throws IOException {
        PreferencesHelper.init(RuntimeEnvironment.getApplication());
        PreferencesHelper.putLanguage("en");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            lastHeaders.set(exchange.getRequestHeaders());
            byte[] body = replyBody.getBytes(UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(replyCode, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty(RetrofitModule.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
        System.clearProperty(RetrofitModule.BASE_URL_PROPERTY);
    }

    private BaseResponse call() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("email", "sara@example.com");
        return RetrofitModule.anInterface().requestCheckEmail(fields).subscribeOn(Schedulers.io()).blockingFirst();
    }

    @Test
    public void replyCodeArrivesAsStatusCode() {
        replyCode = 201;
        assertEquals(201, call().getStatusCode());

        replyCode = 404;
        replyBody = "{\"details\":\"No such email\",\"data\":null}";
        BaseResponse response = call();
        assertEquals(404, response.getStatusCode());
        assertEquals("No such email", response.getDetails());

        replyCode = 202;
        replyBody = "";
        assertEquals(202, call().getStatusCode());
    }

    @Test
    public void unreachableServerGivesStatusZero() {
        server.stop(0);
        server = null;
        BaseResponse response = call();
        assertEquals(0, response.getStatusCode());
        assertEquals("No internet connection", response.getDetails());
    }

    @Test
    public void sessionAndDeviceHeadersAreSent() {
        PreferencesHelper.putAuthToken("Token abc");
        PreferencesHelper.putFcmToken("fcm-1");
        PreferencesHelper.putCurrency("usd");
        call();
        Headers headers = lastHeaders.get();
        assertEquals("Token abc", headers.getFirst("Authorization"));
        assertEquals("fcm-1", headers.getFirst("tk"));
        assertEquals("en", headers.getFirst("ln"));
        assertEquals("usd", headers.getFirst("cr"));
        assertEquals("android", headers.getFirst("ty"));
        assertEquals("1.4.19", headers.getFirst("vc"));
        assertEquals("mobile", headers.getFirst("type"));

        // A guest sends no Authorization at all.
        PreferencesHelper.removeKey("auth_token");
        call();
        assertFalse(lastHeaders.get().containsKey("Authorization"));
    }
}
