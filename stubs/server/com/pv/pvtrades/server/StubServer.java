package com.pv.pvtrades.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in of the app's backend (the real server can't be had): a small HTTP server on loopback
 * that answers the api.php calls the app makes. It reads the form field "parameter" with the
 * app's AESCrypt scheme (AES/CBC, zero IV, key = SHA-256 of the seed, Base64), answers in the
 * envelope BaseEntityRes reads ({code, message, data, recordCount}), and keeps its data in memory,
 * starting from seed.json beside this file: what one call stores, a later call reads back.
 */
public class StubServer {

    /** Same seed as network.AESCrypt.SEED_16_CHARACTER. */
    private static final String SEED = "YOUR_AES_KEY_SEED";

    /** A handler's answer when the call is refused: the envelope's code and message. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The fields of one call, with the decrypted "parameter" fields merged in. */
    public static class Call {
        public final Map<String, String> fields = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public int recordCount;
        public String message = "ok";
        /** The address the app called, http://host:port/, for answers that name a file to fetch. */
        public String origin = "";

        public String get(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }

        public String need(String name) {
            String value = get(name);
            if (value.isEmpty()) {
                throw new Refusal(0, name + " is required");
            }
            return value;
        }

        public int page() {
            String page = get("page");
            return page.isEmpty() ? 1 : Math.max(1, (int) Double.parseDouble(page));
        }
    }

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    public final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<String> calls = new ArrayList<>();
    /** No HTML escaping: MyYuanDouFragment strips backslashes, so an escaped ' or = would arrive as u0027 or u003d. */
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    /** The loopback port this stand-in runs on, once started. */
    public int port;
    private final List<Runnable> stopActions = new ArrayList<>();

    public StubServer() {
        store = new Store();
        StartRoutes.register(this);
        AccountRoutes.register(this);
        VideoRoutes.register(this);
        PublishRoutes.register(this);
        ShopRoutes.register(this);
        WalletRoutes.register(this);
        SocialRoutes.register(this);
        LiveRoutes.register(this);
    }

    /** The handler an earlier routes class gave this path, or null: for a call two areas share. */
    public Handler handler(String path) {
        return routes.get(path);
    }

    /** Runs at stop, e.g. to close a socket a routes class opened. */
    void onStop(Runnable action) {
        stopActions.add(action);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Starts on the loopback port that the app's base URL setting names. */
    public StubServer start(int port) throws IOException {
        this.port = port;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        for (Runnable action : stopActions) {
            action.run();
        }
    }

    /** The paths called so far, in order. */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        synchronized (this) {
            calls.add(path);
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        Handler handler = routes.get(path);
        int status = 200;
        if (handler == null) {
            status = 404;
            envelope.put("code", 404);
            envelope.put("message", "no such call: " + path);
        } else {
            try {
                Call call = read(exchange);
                Object data;
                synchronized (store) {
                    data = handler.handle(call);
                }
                envelope.put("code", 200);
                envelope.put("message", call.message);
                // Plain maps and lists: Gson can't write the JDK's immutable collections on JDK 17.
                envelope.put("data", data instanceof byte[] ? data : Store.plain(data));
                envelope.put("recordCount", call.recordCount);
            } catch (Refusal refusal) {
                envelope.put("code", refusal.code);
                envelope.put("message", refusal.getMessage());
            } catch (Exception e) {
                envelope.put("code", 500);
                envelope.put("message", String.valueOf(e));
            }
        }
        // A handler that answers bytes (a file, or a reply another service's SDK reads) is sent as is.
        byte[] body = envelope.get("data") instanceof byte[] ? (byte[]) envelope.get("data")
                : gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Call read(HttpExchange exchange) throws Exception {
        Call call = new Call();
        call.origin = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            readForm(query, call);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9), call);
        } else if (body.length > 0) {
            readForm(new String(body, StandardCharsets.UTF_8), call);
        }
        String parameter = call.fields.remove("parameter");
        if (parameter != null && !parameter.isEmpty()) {
            Map<String, Object> decoded = gson.fromJson(decrypt(parameter),
                    new TypeToken<Map<String, Object>>() {
                    }.getType());
            for (Map.Entry<String, Object> entry : decoded.entrySet()) {
                call.fields.put(entry.getKey(), Store.text(entry.getValue()));
            }
        }
        return call;
    }

    private static void readForm(String form, Call call) throws Exception {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            call.fields.put(name, value);
        }
    }

    /** Splits a multipart body: text parts become fields, parts with a file name become files. */
    private static void readMultipart(byte[] body, String boundary, Call call) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(head, "name");
            if (name == null) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (attribute(head, "filename") != null) {
                call.files.put(name, bytes);
            } else {
                call.fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = head.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The app's AESCrypt scheme, read side. PKCS7 padding of AES blocks is PKCS5 in the JDK. */
    static String decrypt(String text) throws Exception {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(SEED.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    static Map<String, Object> readSeed(String name) {
        InputStream in = StubServer.class.getResourceAsStream(name);
        if (in == null) {
            throw new IllegalStateException(name + " is missing");
        }
        return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                new TypeToken<Map<String, Object>>() {
                }.getType());
    }
}
