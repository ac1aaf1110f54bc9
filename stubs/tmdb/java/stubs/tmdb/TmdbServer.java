// Stand-in for TMDB's web API v3 (api.themoviedb.org/3/) and its image server (image.tmdb.org/t/p/), used by the
// tests and the start command. It serves the invented data in stubs/tmdb/data/tmdb.json (class path resource /tmdb.json).
//
// List rules ("today" is the data file's top-level date; ties keep the data file's order):
//   movie/popular, tv/popular         all items, popularity desc
//   movie/now_playing                 release_date in [today - 45 days, today], newest first
//   movie/upcoming                    release_date after today, soonest first
//   trending/movie/day | week         release_date in [today - 30 | 90 days, today], popularity desc
//   tv/on_the_air                     next_air_date in [today, today + 7 days], popularity desc
//   tv/airing_today                   next_air_date == today, popularity desc
//   tv/top_rated                      all series, vote_average desc
//   trending/tv/day | week            last_air_date in [today - 30 | 90 days, today], popularity desc
// Pages hold 10 items; total_pages is at least 1; a page past the end has empty results.
package stubs.tmdb;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class TmdbServer {
    public static final String API_KEY = "test-key";
    /**
     * Real TMDB list endpoints return 20 results per page, so page and total_pages counts here
     * differ from the real service for the same number of items.
     */
    private static final int PAGE_SIZE = 10;
    private static final Set<String> NOT_IN_LISTS =
            Set.of("cast", "crew", "videos", "recommendations", "last_air_date", "next_air_date");
    private static final Set<String> NOT_IN_DETAILS =
            Set.of("cast", "crew", "videos", "recommendations", "genre_ids", "next_air_date");
    private static final Comparator<JsonObject> BY_POPULARITY = desc("popularity");
    private static final Comparator<JsonObject> NEWEST = asc("release_date").reversed();
    private static final byte[] PLACEHOLDER_PNG = placeholderPng();
    private static final JsonObject INVALID_KEY = obj("status_code", 7,
            "status_message", "Invalid API key: You must be granted a valid key.", "success", new JsonPrimitive(false));
    private static final JsonObject NOT_FOUND = obj("status_code", 34,
            "status_message", "The resource you requested could not be found.", "success", new JsonPrimitive(false));

    private final HttpServer server;
    private final JsonObject data = loadData();
    private final LocalDate today = LocalDate.parse(data.get("today").getAsString());
    private final Map<Integer, JsonObject> people = new HashMap<>();

    private TmdbServer() throws IOException {
        data.getAsJsonArray("people").forEach(p -> people.put(p.getAsJsonObject().get("id").getAsInt(), p.getAsJsonObject()));
        // Binds only to the loopback address on a free port and serves plain HTTP, where the real
        // API is reached over HTTPS.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static TmdbServer start() {
        try {
            return new TmdbServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/3/";
    }

    public String imageBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/t/p/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        TmdbServer tmdb = start();
        System.out.println("TMDB stand-in: " + tmdb.baseUrl() + " (api_key=" + API_KEY + ")");
        System.out.println("Images:        " + tmdb.imageBaseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        boolean image = path.matches("/t/p/[^/]+/[^/]+");
        // Only the api_key query parameter is checked, so a request that authenticates with a
        // bearer token in the Authorization header, which the real v3 API also accepts, gets the
        // 401 answer here.
        JsonElement json = image || !path.startsWith("/3/") ? null
                : !API_KEY.equals(query.get("api_key")) ? INVALID_KEY : route(path.substring(3).replaceAll("^/+|/+$", ""), query);
        if (json == null) json = NOT_FOUND;
        // Every image path gets the same grey placeholder, whatever size and file name it asks
        // for, unlike the real image server, which serves the picture the path names.
        byte[] body = image ? PLACEHOLDER_PNG : json.toString().getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", image ? "image/png" : "application/json;charset=utf-8");
        int status = json == INVALID_KEY ? 401 : json == NOT_FOUND && !image ? 404 : 200;
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement route(String path, Map<String, String> query) {
        int page = page(query.get("page"));
        switch (path) {
            case "movie/popular": return list(items("movie", x -> true, BY_POPULARITY), page);
            case "movie/now_playing": return list(items("movie", dated("release_date", -45, 0), NEWEST), page);
            case "movie/upcoming": return list(items("movie", dated("release_date", 1, 100_000), asc("release_date")), page);
            case "trending/movie/day": return list(items("movie", dated("release_date", -30, 0), BY_POPULARITY), page);
            case "trending/movie/week": return list(items("movie", dated("release_date", -90, 0), BY_POPULARITY), page);
            case "tv/popular": return list(items("tv", x -> true, BY_POPULARITY), page);
            case "tv/on_the_air": return list(items("tv", dated("next_air_date", 0, 7), BY_POPULARITY), page);
            case "tv/airing_today": return list(items("tv", dated("next_air_date", 0, 0), BY_POPULARITY), page);
            case "tv/top_rated": return list(items("tv", x -> true, desc("vote_average")), page);
            case "trending/tv/day": return list(items("tv", dated("last_air_date", -30, 0), BY_POPULARITY), page);
            case "trending/tv/week": return list(items("tv", dated("last_air_date", -90, 0), BY_POPULARITY), page);
            case "search/movie": {
                String text = query.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
                return list(items("movie", x -> matches(x, text), null), page);
            }
            default: break;
        }
        String[] parts = path.split("/");
        if (parts.length < 2 || parts.length > 3 || !parts[0].matches("movie|tv") || !parts[1].matches("\\d{1,9}")) return null;
        String kind = parts[0];
        int id = Integer.parseInt(parts[1]);
        JsonObject item = find(kind, id);
        if (item == null) return null;
        switch (parts.length == 2 ? "" : parts[2]) {
            case "": return details(kind, item);
            case "credits": return credits(kind, item);
            case "videos": return obj("id", id, "results", item.get("videos"));
            case "recommendations": return list(item.getAsJsonArray("recommendations").asList().stream()
                    .map(r -> find(kind, r.getAsInt())).filter(Objects::nonNull).collect(Collectors.toList()), page);
            default: return null;
        }
    }

    private JsonObject details(String kind, JsonObject item) {
        JsonObject details = copy(item, NOT_IN_DETAILS);
        JsonArray genres = new JsonArray();
        for (JsonElement id : item.getAsJsonArray("genre_ids")) {
            for (JsonElement genre : data.getAsJsonObject("genres").getAsJsonArray(kind)) {
                if (genre.getAsJsonObject().get("id").equals(id)) genres.add(genre);
            }
        }
        details.add("genres", genres);
        JsonElement next = item.get("next_air_date");
        if (kind.equals("tv")) details.add("next_episode_to_air", next.isJsonNull() ? next : obj("air_date", next));
        return details;
    }

    private JsonObject credits(String kind, JsonObject item) {
        int id = item.get("id").getAsInt();
        JsonArray cast = new JsonArray(), crew = new JsonArray();
        for (JsonElement e : item.getAsJsonArray("cast")) {
            JsonObject credit = e.getAsJsonObject(), p = people.get(credit.get("id").getAsInt());
            JsonObject out = obj("cast_id", cast.size() + 1, "character", credit.get("character"),
                    "credit_id", creditId(id, 'a', p), "gender", p.get("gender"), "id", p.get("id"), "name", p.get("name"),
                    "order", cast.size(), "profile_path", p.get("profile_path"));
            if (kind.equals("tv")) out.remove("cast_id"); // TMDB gives cast_id for films only
            cast.add(out);
        }
        for (JsonElement e : item.getAsJsonArray("crew")) {
            JsonObject credit = e.getAsJsonObject(), p = people.get(credit.get("id").getAsInt());
            crew.add(obj("credit_id", creditId(id, 'b', p), "department", credit.get("department"), "gender", p.get("gender"),
                    "id", p.get("id"), "job", credit.get("job"), "name", p.get("name"), "profile_path", p.get("profile_path")));
        }
        return obj("id", id, "cast", cast, "crew", crew);
    }

    /** A 24-hex-digit id like TMDB's, unique per item, role (a = cast, b = crew) and person. */
    private static String creditId(int itemId, char role, JsonObject person) {
        return String.format("%011x%c%012x", itemId, role, person.get("id").getAsInt());
    }

    private List<JsonObject> items(String kind, Predicate<JsonObject> filter, Comparator<JsonObject> order) {
        List<JsonObject> all = data.getAsJsonArray(kind.equals("movie") ? "movies" : "tv").asList().stream()
                .map(JsonElement::getAsJsonObject).filter(filter).collect(Collectors.toList());
        if (order != null) all.sort(order);
        return all;
    }

    private JsonObject find(String kind, int id) {
        return items(kind, x -> x.get("id").getAsInt() == id, null).stream().findFirst().orElse(null);
    }

    private JsonObject list(List<JsonObject> items, int page) {
        JsonArray results = new JsonArray();
        items.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(x -> results.add(copy(x, NOT_IN_LISTS)));
        int pages = Math.max(1, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return obj("page", page, "results", results, "total_pages", pages, "total_results", items.size());
    }

    /** Items whose date field lies in [today + fromDays, today + toDays]. */
    private Predicate<JsonObject> dated(String field, int fromDays, int toDays) {
        return item -> {
            if (item.get(field).isJsonNull()) return false;
            LocalDate date = LocalDate.parse(item.get(field).getAsString());
            return !date.isBefore(today.plusDays(fromDays)) && !date.isAfter(today.plusDays(toDays));
        };
    }

    private static boolean matches(JsonObject film, String text) {
        return !text.isEmpty() && Stream.of("title", "original_title")
                .anyMatch(field -> film.get(field).getAsString().toLowerCase(Locale.ROOT).contains(text));
    }

    private static Comparator<JsonObject> asc(String field) {
        return Comparator.comparing(x -> x.get(field).getAsString());
    }

    private static Comparator<JsonObject> desc(String field) {
        return Comparator.comparingDouble((JsonObject x) -> x.get(field).getAsDouble()).reversed();
    }

    private static JsonObject copy(JsonObject item, Set<String> skip) {
        JsonObject out = new JsonObject();
        item.entrySet().forEach(e -> { if (!skip.contains(e.getKey())) out.add(e.getKey(), e.getValue().deepCopy()); });
        return out;
    }

    /** Builds a JSON object from name/value pairs (values: JsonElement, Number or String). */
    private static JsonObject obj(Object... pairs) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            out.add((String) pairs[i], v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive((String) v));
        }
        return out;
    }

    /**
     * A missing, malformed or zero page falls back to 1, and pages far past the end are accepted
     * with empty results, while the real API answers pages below 1 or above 500 with an error.
     */
    private static int page(String value) {
        return value != null && value.trim().matches("\\d{1,6}") ? Math.max(1, Integer.parseInt(value.trim())) : 1;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            out.putIfAbsent(URLDecoder.decode(key, UTF_8), URLDecoder.decode(value, UTF_8));
        }
        return out;
    }

    private static JsonObject loadData() {
        try (InputStream resource = TmdbServer.class.getResourceAsStream("/tmdb.json");
             Reader reader = resource != null ? new InputStreamReader(resource, UTF_8)
                     : Files.newBufferedReader(Paths.get("stubs/tmdb/data/tmdb.json"), UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A 2x3 solid grey PNG, made once. */
    private static byte[] placeholderPng() {
        BufferedImage image = new BufferedImage(2, 3, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 2; x++) for (int y = 0; y < 3; y++) image.setRGB(x, y, 0x808080);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
