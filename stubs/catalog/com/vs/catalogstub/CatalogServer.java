package com.vs.catalogstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Small working replacement for the catalog service (service.catalog.example), which can't be had
 * here. It answers the actions of the app's loaders (com.vs.data.util.Loader*) from one data file,
 * filtering and paging it for real. It listens on this machine only; the app reaches it through the
 * JVM's proxy settings (http.proxyHost / http.proxyPort), so the loaders' URLs stay as they are.
 * It also serves each picture link that the data names, with a plain PNG of that picture's kind
 * kept beside the data file.
 */
public final class CatalogServer {

    /** Items in one page of a list answer. */
    public static final int PAGE_SIZE = 10;

    private final JsonObject data;
    private final HttpServer server;
    /** The picture of each picture link in the data, by the link's path. */
    private final Map<String, byte[]> pictures = new HashMap<>();

    private CatalogServer(JsonObject data, HttpServer server) {
        this.data = data;
        this.server = server;
    }

    /** Starts the stand-in on a free loopback port with the catalog read from dataFile. */
    public static CatalogServer start(Path dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        CatalogServer catalogServer = new CatalogServer(data, httpServer);
        catalogServer.findPictures(dataFile);
        httpServer.createContext("/", catalogServer::handle);
        httpServer.start();
        return catalogServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * Gives each link the picture of its kind, from the field that names it; each kind's file,
     * beside the data file, is read once.
     */
    private void findPictures(Path dataFile) throws IOException {
        byte[] icon = Files.readAllBytes(dataFile.resolveSibling("icon.png"));
        byte[] screenshot = Files.readAllBytes(dataFile.resolveSibling("screenshot.png"));
        byte[] reviewer = Files.readAllBytes(dataFile.resolveSibling("reviewer.png"));
        byte[] newsPicture = Files.readAllBytes(dataFile.resolveSibling("news.png"));
        byte[] phonePicture = Files.readAllBytes(dataFile.resolveSibling("phone.png"));
        for (JsonElement app : data.getAsJsonArray("apps")) {
            addPictures(app.getAsJsonObject().get("image"), icon);
            addPictures(app.getAsJsonObject().get("listScreens"), screenshot);
            JsonArray reviews = app.getAsJsonObject().getAsJsonArray("listReview");
            for (JsonElement review : reviews != null ? reviews : new JsonArray()) {
                addPictures(review.getAsJsonObject().get("userImage"), reviewer);
            }
        }
        for (Map.Entry<String, JsonElement> catalog : data.getAsJsonObject("news").entrySet()) {
            for (JsonElement news : catalog.getValue().getAsJsonArray()) {
                addPictures(news.getAsJsonObject().get("image"), newsPicture);
            }
        }
        for (JsonElement phone : data.getAsJsonArray("phones")) {
            addPictures(phone.getAsJsonObject().get("image"), phonePicture);
            addPictures(phone.getAsJsonObject().get("listImages"), phonePicture);
        }
    }

    /** Adds one link, or each link of a list, with its picture. */
    private void addPictures(JsonElement links, byte[] picture) {
        if (links == null || links.isJsonNull()) {
            return;
        }
        for (JsonElement link : links.isJsonArray() ? links.getAsJsonArray() : List.of(links)) {
            pictures.put(URI.create(link.getAsString()).getPath(), picture);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] picture = pictures.get(exchange.getRequestURI().getPath());
        if (picture != null) {
            send(exchange, 200, "image/png", picture);
            return;
        }
        int status = 200;
        String body;
        try {
            JsonElement answer = "/appaction".equals(exchange.getRequestURI().getPath())
                    ? answer(query(exchange.getRequestURI().getRawQuery())) : null;
            if (answer == null) {
                status = 404;
                body = "{}";
            } else {
                body = new Gson().toJson(answer);
            }
        } catch (RuntimeException e) {
            status = 400;
            body = "{}";
        }
        send(exchange, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** The answer to one request, or null when there is none (404). */
    JsonElement answer(Map<String, String> params) {
        String action = params.getOrDefault("action", "");
        int page = Integer.parseInt(params.getOrDefault("page", "1"));
        String search = params.get("search");
        switch (action) {
            case "applist":
            case "appslist":
            case "gameslist":
                return page(data.getAsJsonArray("apps"), appFilter(action, params), page,
                        "listApplicationSummary", "id", "title", "image", "packageName", "price", "ratings");
            case "app":
                return byId(data.getAsJsonArray("apps"), params.get("id"));
            case "appcategories":
                return categories();
            case "newstitleslist":
                return page(news(params.get("apppackage")), titleFilter(search), page,
                        "listNews", "id", "title", "date", "source", "image");
            case "news":
                return byId(news(params.get("apppackage")), params.get("id"));
            case "phoneslist":
                return page(data.getAsJsonArray("phones"), phone -> contains(phone, "name", search), page,
                        "listPhoneSummary", "id", "name", "image");
            case "phone":
                return byId(data.getAsJsonArray("phones"), params.get("id"));
            default:
                return null;
        }
    }

    private static Predicate<JsonObject> appFilter(String action, Map<String, String> params) {
        String category = params.get("category");
        boolean newOnly = "true".equals(params.get("new"));
        Predicate<JsonObject> filter = titleFilter(params.get("search"));
        return app -> filter.test(app)
                && ("applist".equals(action) || ("gameslist".equals(action)) == "games".equals(app.get("group").getAsString()))
                && (category == null || category.equals(app.get("category").getAsString()))
                && (!newOnly || (app.has("new") && app.get("new").getAsBoolean()));
    }

    private static Predicate<JsonObject> titleFilter(String search) {
        return item -> contains(item, "title", search);
    }

    private static boolean contains(JsonObject item, String field, String search) {
        return search == null
                || item.get(field).getAsString().toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT));
    }

    /** One page of the items that pass the filter, each cut down to the summary fields. */
    private static JsonObject page(JsonArray items, Predicate<JsonObject> filter, int page, String listName,
                                   String... fields) {
        JsonArray matching = new JsonArray();
        for (JsonElement item : items) {
            if (filter.test(item.getAsJsonObject())) {
                matching.add(item);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(page * PAGE_SIZE, matching.size()); i++) {
            JsonObject summary = new JsonObject();
            for (String field : fields) {
                JsonElement value = matching.get(i).getAsJsonObject().get(field);
                if (value != null) {
                    summary.add(field, value);
                }
            }
            list.add(summary);
        }
        JsonObject searchData = new JsonObject();
        searchData.addProperty("page", page);
        searchData.addProperty("pages", (matching.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonObject answer = new JsonObject();
        answer.add(listName, list);
        answer.add("searchData", searchData);
        return answer;
    }

    private static JsonElement byId(JsonArray items, String id) {
        if (items != null) {
            for (JsonElement item : items) {
                if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return item;
                }
            }
        }
        return null;
    }

    private JsonArray news(String appPackage) {
        JsonArray news = data.getAsJsonObject("news").getAsJsonArray(appPackage);
        return news != null ? news : new JsonArray();
    }

    /** Each category with the number of apps in it, counted from the data. */
    private JsonObject categories() {
        Map<String, Long> counts = new LinkedHashMap<>();
        for (JsonElement app : data.getAsJsonArray("apps")) {
            counts.merge(app.getAsJsonObject().get("category").getAsString(), 1L, Long::sum);
        }
        JsonArray list = new JsonArray();
        counts.forEach((name, count) -> {
            JsonObject category = new JsonObject();
            category.addProperty("name", name);
            category.addProperty("noOfApps", count);
            list.add(category);
        });
        JsonObject answer = new JsonObject();
        answer.add("listCategory", list);
        return answer;
    }
}
