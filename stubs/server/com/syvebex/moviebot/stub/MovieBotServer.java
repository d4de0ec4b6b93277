/*
 * Stand-in for MovieBot's web service (Constant.BASE_URL with APIEnd's pages), which can't be
 * reached from here. It answers web-services/movie-bot/v1/?page=… from movies.json beside it, doing
 * the searches, filters and look-ups itself, and replies {"status", "status_message", "data"} as
 * BaseActivity.startCall reads it; page=video serves trailer.mp4 for a known trailer id.
 * Run on its own (port as the argument, 8080 if none) from the project's root:
 *   mvn -q test-compile exec:java -Dexec.classpathScope=test \
 *       -Dexec.mainClass=com.syvebex.moviebot.stub.MovieBotServer -Dexec.args=8080
 */
package com.syvebex.moviebot.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public class MovieBotServer {

    private static final String PATH = "/web-services/movie-bot/v1/";

    private final HttpServer server;
    private final JsonObject data;
    private final JsonObject actors;
    private final Map<String, JsonObject> movies = new LinkedHashMap<>();
    private final byte[] trailer;
    private int latestVersionCode;

    public MovieBotServer(int port, Path folder) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(folder.resolve("movies.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement movie : data.getAsJsonArray("movies")) {
            movies.put(movie.getAsJsonObject().get("id").getAsString(), movie.getAsJsonObject());
        }
        actors = data.getAsJsonObject("actors");
        latestVersionCode = data.get("latest_version_code").getAsInt();
        trailer = Files.readAllBytes(folder.resolve("trailer.mp4"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        MovieBotServer server = new MovieBotServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, Paths.get("stubs/server"));
        System.out.println("MovieBot stand-in service on " + server.baseUrl());
    }

    /**
     * The URL to give the app as its base URL (the system property moviebot.base_url).
     */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /**
     * Requests that carry a lower version_code are told that a new version exists.
     */
    public void setLatestVersionCode(int latestVersionCode) {
        this.latestVersionCode = latestVersionCode;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String page = query.getOrDefault("page", "");
        if (page.equals("video")) {
            JsonPrimitive videoId = new JsonPrimitive(String.valueOf(query.get("video_id")));
            boolean known = movies.values().stream().anyMatch(movie -> videoId.equals(movie.get("video")));
            send(exchange, known ? 200 : 404, "video/mp4", known ? trailer : new byte[0]);
            return;
        }
        JsonObject reply = new JsonObject();
        JsonElement answer;
        try {
            answer = answer(page, query);
            reply.addProperty("status", true);
            reply.addProperty("status_message", "");
        } catch (IllegalArgumentException e) {
            answer = new JsonPrimitive("");
            reply.addProperty("status", false);
            reply.addProperty("status_message", e.getMessage());
        }
        reply.add("data", answer);
        send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonElement answer(String page, Map<String, String> query) {
        switch (page) {
            case "home":
                return home(query);
            case "movie-of-the-day":
                return movieOfTheDay();
            case "quick-search":
                return list(nameContains(query.get("query")));
            case "title-search":
                return list(nameContains(query.get("title")));
            case "advance-search":
                return advanceSearch(query);
            case "movies-of-actor":
                JsonPrimitive actorId = new JsonPrimitive(String.valueOf(query.get("id")));
                return list(movie -> movie.getAsJsonArray("cast").contains(actorId));
            case "detail":
                JsonObject movie = movies.get(query.get("movie"));
                if (movie == null) {
                    throw new IllegalArgumentException("No movie with the id " + query.get("movie"));
                }
                return detail(movie);
            default:
                throw new IllegalArgumentException("Unknown page: " + page);
        }
    }

    private JsonObject home(Map<String, String> query) {
        JsonObject home = new JsonObject();
        if (Integer.parseInt(query.getOrDefault("version_code", "0")) < latestVersionCode) {
            home.addProperty("app_version_status", string(data, "update_message"));
        }
        home.addProperty("movies_list_header", string(data, "home_header"));
        home.add("movies", list(movie -> true));
        home.add("movie_of_the_day", movieOfTheDay());
        return home;
    }

    /**
     * The movie of the day is picked by the UTC date, and its detail expires when that day ends.
     */
    private JsonObject movieOfTheDay() {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        List<JsonObject> all = new ArrayList<>(movies.values());
        JsonObject movie = all.get((int) (today.toEpochDay() % all.size()));
        JsonObject detail = detail(movie);
        detail.addProperty("expires_on", today.plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli());
        JsonObject summary = summary(movie);
        summary.add("detail", detail);
        return summary;
    }

    private JsonObject advanceSearch(Map<String, String> query) {
        String genre = query.getOrDefault("genre", "any");
        List<String> genres = genre.equals("any") ? new ArrayList<>() : List.of(genre.split(","));
        JsonArray found = list(nameContains(query.getOrDefault("title", ""))
                .and(movie -> lowerCase(movie.getAsJsonArray("genres")).containsAll(genres))
                .and(movie -> inRange(query.get("rating"), Double.parseDouble(string(movie, "rating"))))
                .and(movie -> inRange(query.get("release"), Double.parseDouble(string(movie, "year")))));
        JsonObject result = new JsonObject();
        result.addProperty("search_result_title", found.size() == 0 ? "No movie found"
                : found.size() + (found.size() == 1 ? " movie found" : " movies found"));
        result.add("movies", found);
        return result;
    }

    private JsonObject detail(JsonObject movie) {
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"id", "name", "image", "rating", "year", "content_rating", "video", "duration",
                "genres", "release_date", "director", "summary", "storyline"}) {
            detail.add(key, movie.get(key));
        }
        JsonArray cast = new JsonArray();
        for (JsonElement actorId : movie.getAsJsonArray("cast")) {
            JsonObject actor = new JsonObject();
            actor.add("id", actorId);
            actor.add("name", actors.get(actorId.getAsString()));
            cast.add(actor);
        }
        detail.add("cast", cast);
        JsonArray similar = new JsonArray();
        for (JsonElement similarId : movie.getAsJsonArray("similar")) {
            similar.add(summary(movies.get(similarId.getAsString())));
        }
        detail.add("similar", similar);
        return detail;
    }

    /**
     * A movie as the app's lists show it, its stars being the names of its cast.
     */
    private JsonObject summary(JsonObject movie) {
        JsonObject summary = new JsonObject();
        for (String key : new String[]{"id", "name", "image", "rating", "year"}) {
            summary.add(key, movie.get(key));
        }
        List<String> stars = new ArrayList<>();
        for (JsonElement actorId : movie.getAsJsonArray("cast")) {
            stars.add(actors.get(actorId.getAsString()).getAsString());
        }
        summary.addProperty("stars", String.join(", ", stars));
        return summary;
    }

    private JsonArray list(Predicate<JsonObject> filter) {
        JsonArray list = new JsonArray();
        movies.values().stream().filter(filter).map(this::summary).forEach(list::add);
        return list;
    }

    private static Predicate<JsonObject> nameContains(String text) {
        String wanted = text == null ? "" : text.toLowerCase(Locale.ROOT);
        return movie -> string(movie, "name").toLowerCase(Locale.ROOT).contains(wanted);
    }

    /**
     * A range comes as "start,end", both ends included; no range takes every value.
     */
    private static boolean inRange(String range, double value) {
        if (range == null) {
            return true;
        }
        String[] ends = range.split(",");
        return Double.parseDouble(ends[0]) <= value && value <= Double.parseDouble(ends[1]);
    }

    private static List<String> lowerCase(JsonArray array) {
        List<String> values = new ArrayList<>();
        for (JsonElement element : array) {
            values.add(element.getAsString().toLowerCase(Locale.ROOT));
        }
        return values;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(decode(parts[0]), parts.length > 1 ? decode(parts[1]) : "");
            }
        }
        return query;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
