// Stand-in for the OpenWeatherMap current weather web service, which cannot be reached here: an HTTP
// server on 127.0.0.1 that answers GET /data/2.5/weather?lat=..&lon=..&appid=..&units=.. the way the
// service does, from the observations in stubs/weather/weather.json (metric values), answering with
// the observation nearest to the given position. units metric gives °C and m/s, imperial °F and mph,
// anything else Kelvin and m/s. A request without appid gets 401, one without a valid position 400.
// The key itself is not checked (there are no accounts here).
package weather;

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
import java.util.Map;

public final class WeatherServer {

    public static final String DEFAULT_DATA_FILE = "stubs/weather/weather.json";
    private static final String PATH = "/data/2.5/weather";

    private final HttpServer server;
    private final JsonArray observations;

    private WeatherServer(JsonArray observations) throws IOException {
        this.observations = observations;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on a free port with the observations of stubs/weather/weather.json. */
    public static WeatherServer start() throws IOException {
        return start(new File(DEFAULT_DATA_FILE));
    }

    public static WeatherServer start(File dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            return new WeatherServer(new JsonParser().parse(reader).getAsJsonArray());
        }
    }

    /** The base URL to give the app (system property weather.base.url). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the server until the process ends and prints its base URL. */
    public static void main(String[] args) throws IOException {
        WeatherServer server = args.length > 0 ? start(new File(args[0])) : start();
        System.out.println(server.getBaseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        JsonObject answer;
        if (!PATH.equals(exchange.getRequestURI().getPath()) || !"GET".equals(exchange.getRequestMethod())) {
            status = 404;
            answer = error("404", "Internal error");
        } else {
            Map<String, String> query = Exchanges.query(exchange);
            String appid = query.get("appid");
            if (appid == null || appid.trim().isEmpty()) {
                status = 401;
                answer = error(401, "Invalid API key. Please see https://openweathermap.org/faq#error401 for more info.");
            } else {
                status = 400;
                answer = current(query);
                if (!answer.has("message")) {
                    status = 200;
                }
            }
        }
        Exchanges.send(exchange, status, answer.toString());
    }

    private JsonObject current(Map<String, String> query) {
        if (query.get("lat") == null || query.get("lon") == null) {
            return error("400", "Nothing to geocode");
        }
        double lat, lon;
        try {
            lat = Double.parseDouble(query.get("lat"));
        } catch (NumberFormatException e) {
            lat = Double.NaN;
        }
        try {
            lon = Double.parseDouble(query.get("lon"));
        } catch (NumberFormatException e) {
            lon = Double.NaN;
        }
        if (!(lat >= -90 && lat <= 90)) {
            return error("400", "wrong latitude");
        }
        if (!(lon >= -180 && lon <= 180)) {
            return error("400", "wrong longitude");
        }
        JsonObject nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (JsonElement element : observations) {
            JsonObject each = element.getAsJsonObject();
            double distance = Exchanges.distance(lat, lon, each.get("lat").getAsDouble(), each.get("lon").getAsDouble());
            if (distance < nearestDistance) {
                nearest = each;
                nearestDistance = distance;
            }
        }
        if (nearest == null) {
            return error("404", "city not found");
        }
        // Only units changes the answer; the real service also translates the weather description
        // for lang, which is ignored here.
        return answer(nearest, query.get("units") == null ? "standard" : query.get("units").toLowerCase());
    }

    /** The observation in the service's answer form, in the asked units. */
    private static JsonObject answer(JsonObject o, String units) {
        JsonObject coord = new JsonObject();
        coord.addProperty("lon", o.get("lon").getAsDouble());
        coord.addProperty("lat", o.get("lat").getAsDouble());

        JsonArray weather = new JsonArray();
        weather.add(o.getAsJsonObject("weather"));

        JsonObject main = new JsonObject();
        main.addProperty("temp", temperature(o.get("temp").getAsDouble(), units));
        main.addProperty("feels_like", temperature(o.get("feels_like").getAsDouble(), units));
        main.addProperty("temp_min", temperature(o.get("temp_min").getAsDouble(), units));
        main.addProperty("temp_max", temperature(o.get("temp_max").getAsDouble(), units));
        main.addProperty("pressure", o.get("pressure").getAsInt());
        main.addProperty("humidity", o.get("humidity").getAsInt());

        JsonObject wind = new JsonObject();
        double speed = o.get("wind_speed").getAsDouble();
        wind.addProperty("speed", round("imperial".equals(units) ? speed / 0.44704 : speed));
        wind.addProperty("deg", o.get("wind_deg").getAsInt());

        JsonObject clouds = new JsonObject();
        clouds.addProperty("all", o.get("clouds").getAsInt());

        JsonObject sys = new JsonObject();
        sys.addProperty("country", o.get("country").getAsString());
        sys.addProperty("sunrise", o.get("sunrise").getAsLong());
        sys.addProperty("sunset", o.get("sunset").getAsLong());

        JsonObject answer = new JsonObject();
        answer.add("coord", coord);
        answer.add("weather", weather);
        answer.addProperty("base", "stations");
        answer.add("main", main);
        answer.addProperty("visibility", o.get("visibility").getAsInt());
        answer.add("wind", wind);
        answer.add("clouds", clouds);
        answer.addProperty("dt", o.get("dt").getAsLong());
        answer.add("sys", sys);
        answer.addProperty("timezone", o.get("timezone").getAsInt());
        answer.addProperty("id", o.get("id").getAsLong());
        answer.addProperty("name", o.get("name").getAsString());
        answer.addProperty("cod", 200);
        return answer;
    }

    /** Celsius to the asked units: metric °C, imperial °F, standard Kelvin. */
    private static double temperature(double celsius, String units) {
        if ("metric".equals(units)) {
            return celsius;
        }
        if ("imperial".equals(units)) {
            return round(celsius * 9 / 5 + 32);
        }
        return round(celsius + 273.15);
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static JsonObject error(Object cod, String message) {
        JsonObject error = new JsonObject();
        if (cod instanceof Number) {
            error.addProperty("cod", (Number) cod);
        } else {
            error.addProperty("cod", (String) cod);
        }
        error.addProperty("message", message);
        return error;
    }
}
