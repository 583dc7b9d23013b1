// Stand-in for the app's server (UrlParam.Base.HOST), which can't be had here: see the class comment.
package com.torvelio.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the app's server (UrlParam.Base.HOST), which can't be had: a small HTTP server on
 * loopback that answers every path ApiService calls. Its data is the plain file data.json in the
 * folder named by the system property "stubserver.data" (default "stubs/server", relative to the
 * working directory), with the images under img/, the PDF report under pdf/ and the update file
 * under files/ beside it; what the app writes (users, codes, collections, footprints, bookings,
 * evaluations, consigned houses, search history, messages, uploads) is kept in memory.
 * Routes: app.php on its c and a query params (see Routes), the sample path
 * api/data/{category}/{pagesize}/{page}, page/{name} (HTML), and the files. JSON answers use the
 * envelope {"code":"200","msg":..,"data":..}; a refusal has another code and the message the app
 * shows. Paths in the data (img/.., pdf/.., page/.., files/.., upload/..) go out as absolute URLs
 * on this server's own address.
 */
public final class StubServer {
    private static final String[] LOCAL_PREFIXES = {"img/", "pdf/", "page/", "files/", "upload/"};
    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Routes routes;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StubServer(int port) throws IOException {
        store = new Store(new File(System.getProperty("stubserver.data", "stubs/server")));
        routes = new Routes(store);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(executor);
        http.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (Exception e) {
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
        http.start();
    }

    /** Starts on the given loopback port (0 = a free one). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last verification code issued to this mobile, null if none. */
    public String lastCode(String mobile) {
        synchronized (store) {
            return store.lastCodes.get(mobile);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Server stand-in running at " + server.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String base = base(ex);
        if (path.equals("/app.php")) {
            Request r = new Request(ex);
            JsonObject answer = new JsonObject();
            try {
                JsonElement data;
                synchronized (store) {
                    data = routes.route(r.p("c"), r.p("a"), r);
                }
                answer.addProperty("code", "200");
                answer.addProperty("msg", "成功");
                answer.add("data", absolute(data.deepCopy(), base));
            } catch (Routes.Fail f) {
                answer.addProperty("code", f.code);
                answer.addProperty("msg", f.getMessage());
            }
            sendJson(ex, answer);
        } else if (path.startsWith("/api/data/")) {
            sendJson(ex, welfare(path, base));
        } else if (path.startsWith("/page/")) {
            JsonObject page = store.data.getAsJsonObject("pages").getAsJsonObject(path.substring("/page/".length()));
            if (page == null) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Store.s(page, "title")
                    + "</title></head><body><h3>" + Store.s(page, "title") + "</h3><p>" + Store.s(page, "body") + "</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/upload/")) {
            byte[] bytes;
            synchronized (store) {
                bytes = store.uploads.get(path.substring(1));
            }
            send(ex, bytes == null ? 404 : 200, type(path), bytes == null ? new byte[0] : bytes);
        } else {
            String folder = path.startsWith("/img/") ? "img" : path.startsWith("/pdf/") ? "pdf" : path.startsWith("/files/") ? "files" : null;
            File root = new File(store.dir, folder == null ? "" : folder).getCanonicalFile();
            File file = new File(store.dir, path).getCanonicalFile();
            boolean served = folder != null && file.getPath().startsWith(root.getPath() + File.separator) && file.isFile();
            if (!served) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            try (InputStream in = new FileInputStream(file)) {
                send(ex, 200, type(path), Request.readAll(in));
            }
        }
    }

    /** The sample path api/data/{category}/{pagesize}/{page}: WelfareBean, no envelope. */
    private JsonObject welfare(String path, String base) {
        String[] parts = path.split("/");
        int size = parts.length > 4 ? (int) Routes.num(parts[4], 10) : 10;
        int page = parts.length > 5 ? (int) Routes.num(parts[5], 1) : 1;
        List<JsonObject> all = store.list("welfare");
        JsonArray results = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(all.size(), page * size); i++) {
            results.add(absolute(all.get(i).deepCopy(), base));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("error", false);
        answer.add("results", results);
        return answer;
    }

    /** The scheme and host the client used, so URLs in answers lead back here. */
    private String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host == null || host.isEmpty() ? baseUrl() : "http://" + host + "/";
    }

    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                m.setValue(absolute(m.getValue(), base));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, absolute(a.get(i), base));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            for (String prefix : LOCAL_PREFIXES) {
                if (e.getAsString().startsWith(prefix)) {
                    return new JsonPrimitive(base + e.getAsString());
                }
            }
        }
        return e;
    }

    private static String type(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg"
                : p.endsWith(".pdf") ? "application/pdf" : p.endsWith(".apk") ? "application/vnd.android.package-archive"
                : "application/octet-stream";
    }

    private void sendJson(HttpExchange ex, JsonObject answer) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
