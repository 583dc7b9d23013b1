// Part of the stand-in for the app's server (see StubServer): the data file and what the app writes, in memory.
package com.torvelio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Part of the server stand-in (see StubServer): the data file read at start plus everything the
 * app writes, kept in memory for the life of the server.
 */
final class Store {
    final File dir;
    final JsonObject data;
    final List<JsonObject> users;
    final List<JsonObject> orders;
    final List<JsonObject> ownerHouses;
    final List<JsonObject> messages;
    final List<JsonObject> comments;
    final List<JsonObject> feedback = new ArrayList<>();
    /** {user_id, type, all_id, time} */
    final List<JsonObject> collections = new ArrayList<>();
    /** {user_id, type, id, time} */
    final List<JsonObject> footprints = new ArrayList<>();
    /** user_id + "/" + search type -> keywords, newest first */
    final Map<String, List<String>> history = new HashMap<>();
    /** upload path ("upload/...") -> bytes */
    final Map<String, byte[]> uploads = new HashMap<>();
    /** mobile -> {code, expiry millis}; removed once used */
    final Map<String, String[]> codes = new HashMap<>();
    /** mobile -> last code issued */
    final Map<String, String> lastCodes = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    Store(File dir) {
        this.dir = dir;
        File file = new File(dir, "data.json");
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("server stand-in data not readable: " + file.getAbsolutePath(), e);
        }
        users = copy("users");
        orders = copy("orders");
        ownerHouses = copy("owner_houses");
        messages = copy("messages");
        comments = copy("comments");
    }

    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    synchronized String issueCode(String mobile) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + 10 * 60 * 1000L)});
        lastCodes.put(mobile, code);
        return code;
    }

    /** The objects of a data array (read-only data). */
    List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = data.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(item.getAsJsonObject());
            }
        }
        return out;
    }

    private List<JsonObject> copy(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(key)) {
            out.add(o.deepCopy());
        }
        return out;
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** A member as text ("" when absent or null). */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
