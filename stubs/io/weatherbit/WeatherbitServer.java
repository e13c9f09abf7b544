// Stand-in for the Weatherbit web service (api.weatherbit.io, not reachable here): a local HTTP server on
// 127.0.0.1 answering GET v2.0/current from a data file of places (weatherbit-current.json beside this
// file, in the API's field names): the place named by city=NAME[,COUNTRY], else the one nearest to
// lat/lon, observed now; include=minutely adds the next 60 minutes in the place's time zone. A key is
// required, as by the real service. Point the app at it with -Dweatherbit.url=<url()>.
package io.weatherbit;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import localserver.Exchanges;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Map;

public final class WeatherbitServer implements AutoCloseable {
    private static final DateTimeFormatter TIMESTAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter OB_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter DATETIME = DateTimeFormatter.ofPattern("yyyy-MM-dd:HH");
    private final JsonArray places;
    private final HttpServer server;

    public WeatherbitServer(File dataFile) throws IOException {
        try (Reader reader = new FileReader(dataFile, StandardCharsets.UTF_8)) {
            places = new Gson().fromJson(reader, JsonArray.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v2.0/current", this::current);
        server.start();
    }

    /** Base URL of this server, ending with a slash as the app's base URL does. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void current(HttpExchange exchange) throws IOException {
        Map<String, String> query = Exchanges.query(exchange);
        // Any non-empty key is accepted here, while the real service refuses keys it does not
        // know.
        if (query.get("key") == null || query.get("key").isEmpty()) {
            Exchanges.send(exchange, 403, "{\"error\":\"API key not valid, or not yet activated.\"}");
            return;
        }
        JsonObject place;
        if (query.containsKey("city")) {
            place = byName(query.get("city"));
        } else if (query.containsKey("lat") && query.containsKey("lon")) {
            place = nearest(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon")));
        } else {
            Exchanges.send(exchange, 400, "{\"error\":\"Invalid Parameters supplied.\"}");
            return;
        }
        if (place == null) {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
            return;
        }
        Instant now = Instant.now().truncatedTo(ChronoUnit.MINUTES);
        JsonObject observation = place.deepCopy();
        observation.addProperty("ts", now.getEpochSecond());
        observation.addProperty("ob_time", OB_TIME.format(LocalDateTime.ofInstant(now, ZoneOffset.UTC)));
        observation.addProperty("datetime", DATETIME.format(LocalDateTime.ofInstant(now, ZoneOffset.UTC)));
        JsonArray data = new JsonArray();
        data.add(observation);
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.addProperty("count", 1);
        if ("minutely".equals(query.get("include"))) {
            ZoneId zone = ZoneId.of(place.get("timezone").getAsString());
            JsonArray minutely = new JsonArray();
            for (int minute = 0; minute < 60; minute++) {
                Instant at = now.plus(minute, ChronoUnit.MINUTES);
                JsonObject entry = new JsonObject();
                entry.addProperty("ts", at.getEpochSecond());
                entry.addProperty("timestamp_utc", TIMESTAMP.format(LocalDateTime.ofInstant(at, ZoneOffset.UTC)));
                entry.addProperty("timestamp_local", TIMESTAMP.format(LocalDateTime.ofInstant(at, zone)));
                // Every minute repeats the place's current temp, precip and snow, whereas the real
                // service forecasts each minute separately.
                entry.add("temp", place.get("temp"));
                entry.add("precip", place.get("precip"));
                entry.add("snow", place.get("snow"));
                minutely.add(entry);
            }
            body.add("minutely", minutely);
        }
        Exchanges.send(exchange, 200, body.toString());
    }

    private JsonObject byName(String city) {
        String[] parts = city.split(",");
        for (JsonElement element : places) {
            JsonObject place = element.getAsJsonObject();
            if (place.get("city_name").getAsString().equalsIgnoreCase(parts[0].trim())
                    && (parts.length < 2 || place.get("country_code").getAsString().equalsIgnoreCase(parts[1].trim()))) {
                return place;
            }
        }
        return null;
    }

    private JsonObject nearest(double lat, double lon) {
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement element : places) {
            JsonObject place = element.getAsJsonObject();
            double distance = Exchanges.distance(lat, lon, place.get("lat").getAsDouble(), place.get("lon").getAsDouble());
            if (distance < bestDistance) {
                bestDistance = distance;
                best = place;
            }
        }
        return best;
    }
}
