/*
 * Store stand-in: the SMS gateway and the places search.
 * The gateway (/vendorsms/pushsms.aspx) checks the account of sos.json (user, password, sid), the
 * numbers (msisdn, joined by ",") and the text (msg), records the message for each number in
 * Store.sms and answers {"ErrorCode", "ErrorMessage", "JobId", "MessageData"}.
 * The places search (/maps/api/place/nearbysearch/json) answers the places of sos.json of the
 * asked types ("|" between several) within radius metres of location ("lat,lng"), Places-style.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SosApi {
    private static final Pattern NUMBER = Pattern.compile("\\+?\\d{10,13}");
    private final Store store;

    public SosApi(StoreServer server) {
        store = server.store;
        server.context("/vendorsms/pushsms.aspx", this::sms);
        server.context("/maps/api/place/nearbysearch/json", this::places);
    }

    private void sms(HttpExchange exchange) throws IOException {
        StoreServer.Params params = StoreServer.params(exchange);
        JsonObject answer;
        synchronized (store) {
            answer = send(params);
        }
        StoreServer.send(exchange, 200, "application/json", StoreServer.GSON.toJson(answer));
    }

    private JsonObject send(StoreServer.Params params) {
        JsonObject account = store.data("sos").getAsJsonObject().getAsJsonObject("gateway");
        String msisdn = params.get("msisdn") == null ? "" : params.get("msisdn");
        String msg = params.get("msg") == null ? "" : params.get("msg");
        List<String> numbers = new ArrayList<>();
        for (String number : msisdn.split(",")) {
            if (!number.trim().isEmpty()) {
                numbers.add(number.trim());
            }
        }
        if (!account.get("user").getAsString().equals(params.get("user"))
                || !account.get("password").getAsString().equals(params.get("password"))) {
            return answer("001", "Login details cannot be blank or are wrong.");
        }
        if (!account.get("sid").getAsString().equals(params.get("sid"))) {
            return answer("002", "Sender id " + params.get("sid") + " is not approved for this account.");
        }
        if (numbers.isEmpty()) {
            return answer("003", "No number to send to.");
        }
        for (String number : numbers) {
            if (!NUMBER.matcher(number).matches()) {
                return answer("003", "Invalid mobile number: " + number);
            }
        }
        if (msg.trim().isEmpty()) {
            return answer("004", "Message text is empty.");
        }
        JsonObject answer = answer("000", "Done");
        String job = store.newId();
        answer.addProperty("JobId", job);
        JsonArray data = new JsonArray();
        for (String number : numbers) {
            store.sms.computeIfAbsent(number, n -> new ArrayList<>()).add(msg);
            JsonObject part = new JsonObject();
            part.addProperty("Number", number);
            part.addProperty("MessageId", job + "-" + data.size());
            data.add(part);
        }
        answer.add("MessageData", data);
        return answer;
    }

    private static JsonObject answer(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ErrorCode", code);
        answer.addProperty("ErrorMessage", message);
        answer.add("JobId", JsonNull.INSTANCE);
        answer.add("MessageData", JsonNull.INSTANCE);
        return answer;
    }

    private void places(HttpExchange exchange) throws IOException {
        StoreServer.Params params = StoreServer.params(exchange);
        JsonObject answer = new JsonObject();
        JsonArray results = new JsonArray();
        answer.add("html_attributions", new JsonArray());
        answer.add("results", results);
        try {
            // The key parameter is never read here, so a request without one still gets results,
            // unlike the Places nearby search, which answers REQUEST_DENIED when the key is
            // missing or not valid.
            String[] location = params.get("location").split(",");
            double lat = Double.parseDouble(location[0]);
            double lng = Double.parseDouble(location[1]);
            double radius = Double.parseDouble(params.get("radius"));
            String types = params.get("types") != null ? params.get("types") : params.get("type");
            synchronized (store) {
                for (JsonElement element : store.data("sos").getAsJsonObject().getAsJsonArray("places")) {
                    JsonObject place = element.getAsJsonObject();
                    double placeLat = place.get("lat").getAsDouble();
                    double placeLng = place.get("lng").getAsDouble();
                    // Every matching place within radius goes into this one answer, and the radius
                    // has no upper bound; the Places nearby search allows a radius of at most
                    // 50,000 metres and gives at most 20 results per page, with a next_page_token
                    // for the rest.
                    if (ofType(place, types) && distance(lat, lng, placeLat, placeLng) <= radius) {
                        results.add(result(place, placeLat, placeLng));
                    }
                }
            }
            answer.addProperty("status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
        } catch (RuntimeException e) {
            answer.addProperty("status", "INVALID_REQUEST");
            answer.addProperty("error_message", "A location (lat,lng) and a radius are needed.");
        }
        StoreServer.send(exchange, 200, "application/json", StoreServer.GSON.toJson(answer));
    }

    private static boolean ofType(JsonObject place, String types) {
        if (types == null || types.isEmpty()) {
            return true;
        }
        for (String type : types.split("\\|")) {
            if (place.getAsJsonArray("types").contains(new JsonPrimitive(type))) {
                return true;
            }
        }
        return false;
    }

    private JsonObject result(JsonObject place, double lat, double lng) {
        JsonObject location = new JsonObject();
        location.addProperty("lat", lat);
        location.addProperty("lng", lng);
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        JsonObject result = new JsonObject();
        result.add("geometry", geometry);
        result.addProperty("icon", store.url(place.get("icon").getAsString()));
        result.addProperty("name", place.get("name").getAsString());
        result.addProperty("reference", place.get("reference").getAsString());
        result.add("types", place.get("types"));
        result.addProperty("vicinity", place.get("vicinity").getAsString());
        return result;
    }

    /** The great-circle distance in metres (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }
}
