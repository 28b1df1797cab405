package com.solsatia.krafttopia.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's API server, whose real backend can't be had: a small JDK HTTP server on
 * 127.0.0.1 that serves the paths ApiService calls. State lives in memory (Store), seeded from
 * seed.json beside this class; each reply is computed from that state and the request. Handlers
 * are grouped in one class per part of the app (PartAHandlers, PartBHandlers, ...); the shapes and
 * record rules that parts share (who the caller is, profile containers, follows, times, lists)
 * are in Shapes and Store.
 * Every reply is a JSON object {"details": ..., "data": ...} with the HTTP status the app branches on.
 */
public class StubServer {

    /** One endpoint: computes a reply from the call and the store. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;

    /** Starts a server with the seed data and every part's handlers, on a free port. */
    public static StubServer start() throws IOException {
        return start(0);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer();
        new PartAHandlers(server.store).register(server);
        new PartBHandlers(server.store).register(server);
        new PartCHandlers(server.store).register(server);
        new PartDHandlers(server.store).register(server);
        new PartEHandlers(server.store).register(server);
        new PartFGHandlers(server.store).register(server);
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::dispatch);
        server.http.start();
        return server;
    }

    /** Registers the handler of "METHOD /path". */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** Base URL for the app's setting, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        String path = exchange.getRequestURI().getPath();
        try {
            Call call = new Call(exchange, store);
            if (path.startsWith("/files/")) {
                byte[] file = store.file(path.substring("/files/".length()));
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                return;
            }
            Handler handler = routes.get(exchange.getRequestMethod() + " " + path.replaceAll("/+$", ""));
            if (handler == null) handler = routes.get(exchange.getRequestMethod() + " " + path);
            synchronized (store) {
                reply = handler == null ? Reply.error(404, "Not found: " + exchange.getRequestMethod() + " " + path) : handler.handle(call);
            }
        } catch (Reply.Failure failure) {
            reply = failure.reply;
        } catch (Exception | Error e) {
            e.printStackTrace();
            reply = Reply.error(500, String.valueOf(e));
        }
        JsonObject body = new JsonObject();
        body.addProperty("details", reply.details);
        body.add("data", GSON.toJsonTree(reply.data));
        send(exchange, reply.status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
