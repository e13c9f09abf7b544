// Stand-in for the Google Places web service (Nearby Search), which cannot be reached here: an HTTP
// server on 127.0.0.1 that answers GET /maps/api/place/nearbysearch/json the way the service does,
// from the places in stubs/places/places.json (each kept in the service's result form). A request
// needs the key the server was started with (the app's comes from Remote Config,
// place_api_key_android), a location "lat,lng" and a radius in metres (at most 50000). The answer
// holds the places of the given type within the radius, nearest first, with status OK,
// ZERO_RESULTS, INVALID_REQUEST or REQUEST_DENIED. The language is taken but not applied (names are
// stored in one language).
package places;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import localserver.Exchanges;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PlacesServer {

    private static final String DATA_FILE = "stubs/places/places.json";
    private static final String PATH = "/maps/api/place/nearbysearch/json";
    private static final int MAX_RADIUS_M = 50000;

    private final HttpServer server;
    private final String apiKey;
    private final JsonArray places;

    private PlacesServer(String apiKey, JsonArray places) throws IOException {
        this.apiKey = apiKey;
        this.places = places;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the server on a free port with the places of stubs/places/places.json (the path is
     * relative to the project's root, the working directory of Maven's runs).
     */
    public static PlacesServer start(String apiKey) throws IOException {
        try (Reader reader = Files.newBufferedReader(new File(DATA_FILE).toPath(), StandardCharsets.UTF_8)) {
            return new PlacesServer(apiKey, new JsonParser().parse(reader).getAsJsonArray());
        }
    }

    /** The base URL to give the app (system property places.base.url). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!PATH.equals(exchange.getRequestURI().getPath()) || !"GET".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        Exchanges.send(exchange, 200, search(Exchanges.query(exchange)).toString());
    }

    private JsonObject search(Map<String, String> query) {
        String key = query.get("key");
        if (key == null || key.isEmpty()) {
            return answer("REQUEST_DENIED", new JsonArray(), "You must use an API key to authenticate each request.");
        }
        if (!key.equals(apiKey)) {
            return answer("REQUEST_DENIED", new JsonArray(), "The provided API key is invalid.");
        }
        double lat, lng, radius;
        try {
            String[] location = query.get("location").split(",");
            lat = Double.parseDouble(location[0].trim());
            lng = Double.parseDouble(location[1].trim());
            radius = Double.parseDouble(query.get("radius"));
        } catch (RuntimeException e) {
            return answer("INVALID_REQUEST", new JsonArray(), "location and radius (metres) are required.");
        }
        if (radius <= 0 || radius > MAX_RADIUS_M) {
            return answer("INVALID_REQUEST", new JsonArray(), "radius must be between 0 and 50000 metres.");
        }
        String type = query.get("type");
        final Map<JsonObject, Double> distances = new HashMap<>();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : places) {
            JsonObject place = element.getAsJsonObject();
            if (type != null && !type.isEmpty() && !hasType(place, type)) {
                continue;
            }
            JsonObject position = place.getAsJsonObject("geometry").getAsJsonObject("location");
            double distance = Exchanges.distance(lat, lng, position.get("lat").getAsDouble(), position.get("lng").getAsDouble());
            if (distance <= radius) {
                distances.put(place, distance);
                found.add(place);
            }
        }
        // Nearest first, unlike the real service, which ranks by prominence unless rankby=distance
        // is given.
        found.sort(Comparator.comparing(distances::get));
        // All matches come in one answer; the real service gives at most 20 per page, with a
        // next_page_token for the rest.
        JsonArray results = new JsonArray();
        for (JsonObject place : found) {
            results.add(place);
        }
        return answer(results.size() == 0 ? "ZERO_RESULTS" : "OK", results, null);
    }

    private static boolean hasType(JsonObject place, String type) {
        for (JsonElement each : place.getAsJsonArray("types")) {
            if (type.equals(each.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject answer(String status, JsonArray results, String errorMessage) {
        JsonObject answer = new JsonObject();
        answer.add("html_attributions", new JsonArray());
        answer.add("results", results);
        answer.addProperty("status", status);
        if (errorMessage != null) {
            answer.addProperty("error_message", errorMessage);
        }
        return answer;
    }
}
