/*
 * Store stand-in: the home page, the countries and the category menu.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashSet;
import java.util.Set;

public class HomeApi {
    /** The store's state that the home page tells; a test may change it while the server runs. */
    public static class Settings {
        /** null while the store is open, else "construction" or "maintanance" (the store's spelling). */
        public volatile String site_status;
        public volatile boolean subs_closed;
    }

    private final Store store;
    /** The visitor ids handed out; a known one is kept, anyone else gets a new one. */
    private final Set<String> visitors = new HashSet<>();

    public HomeApi(StoreServer server) {
        store = server.store;
        store.home = StoreServer.GSON.fromJson(store.data("home").getAsJsonObject().get("settings"), Settings.class);
        server.endpoint("homePage", this::homePage);
        server.endpoint("getCountry", params -> store.data("countries"));
        server.endpoint("getCategories", this::categories);
    }

    /**
     * The home page of a store view: currency symbol, visitor id, subscription, in-house ad, slider,
     * custom banners, the product rows of home.json and the visitor's recently viewed products.
     */
    private JsonElement homePage(StoreServer.Params params) throws StoreServer.Failure {
        JsonObject home = store.data("home").getAsJsonObject();
        String storeView = params.get("cstore");
        if (!home.getAsJsonArray("stores").contains(new JsonPrimitive(String.valueOf(storeView)))) {
            throw new StoreServer.Failure("No store view " + storeView + ".");
        }
        String visitor = params.get("visitor_id");
        if (!visitors.contains(visitor)) {
            visitor = "V" + store.newId();
            visitors.add(visitor);
        }
        String symbol = home.get("currency_symbol").getAsString();
        JsonObject response = new JsonObject();
        response.addProperty("currency_symbol", symbol);
        response.addProperty("visitor_id", visitor);
        JsonObject subscription = new JsonObject();
        subscription.addProperty("subs_closed", store.home.subs_closed);
        response.add("subscription", subscription);
        JsonObject ad = home.getAsJsonObject("sps_ads");
        ad.addProperty("img_url", store.url(ad.remove("img").getAsString()));
        response.add("sps_ads", ad);
        response.add("slider", banners(home.getAsJsonArray("slider")));
        response.add("custom_banner", banners(home.getAsJsonArray("custom_banner")));
        JsonArray rows = new JsonArray();
        for (JsonElement element : home.getAsJsonArray("rows")) {
            JsonObject row = element.getAsJsonObject();
            rows.add(row(row.get("type_id").getAsString(), row.get("type").getAsString(), row.getAsJsonArray("products"), symbol));
        }
        rows.add(row("recent", "Recently viewed", StoreServer.GSON.toJsonTree(store.viewed).getAsJsonArray(), symbol));
        response.add("product_slider", rows);
        if (store.home.site_status != null) {
            response.addProperty("site_status", store.home.site_status);
        }
        return response;
    }

    /** Banners with their images made absolute; a product link tells the product's type ("<id>#<type>"). */
    private JsonArray banners(JsonArray list) throws StoreServer.Failure {
        for (JsonElement element : list) {
            JsonObject banner = element.getAsJsonObject();
            banner.addProperty("img", store.url(banner.get("img").getAsString()));
            banner.addProperty("has_link", banner.has("link_type"));
            if (banner.has("link_type") && banner.get("link_type").getAsString().equals("product")) {
                String id = banner.get("link_val").getAsString();
                banner.addProperty("link_val", id + "#" + store.product(id).get("type_id").getAsString());
            }
        }
        return list;
    }

    /** A product row: the cards of those products with prices, discount (in %), stock and rating. */
    private JsonObject row(String typeId, String type, JsonArray ids, String symbol) throws StoreServer.Failure {
        JsonArray cards = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject product = store.product(id.getAsString());
            JsonObject card = store.card(product);
            String kind = product.get("type_id").getAsString();
            double price = Store.parseMoney(product.get("price").getAsString());
            double finalPrice = Store.parseMoney(product.get("final_price").getAsString());
            card.addProperty("price_html", (kind.equals("grouped") || kind.equals("bundle") ? "From " : "")
                    + "<b>" + symbol + " " + Store.money(finalPrice) + "</b>");
            card.addProperty("in_stock", product.get("in_stock").getAsInt() == 1);
            card.addProperty("rating", product.get("rating").getAsFloat());
            card.addProperty("final_disc", String.valueOf(Math.round((price - finalPrice) * 100 / price)));
            cards.add(card);
        }
        JsonObject row = new JsonObject();
        row.addProperty("type", type);
        row.addProperty("type_id", typeId);
        row.add("product", cards);
        return row;
    }

    /**
     * The category menu: the top categories (level 2 below the store's root category), each with
     * its children.
     */
    private JsonElement categories(StoreServer.Params params) {
        JsonArray menu = new JsonArray();
        for (JsonElement element : store.data("categories").getAsJsonArray()) {
            JsonObject category = element.getAsJsonObject();
            JsonArray children = new JsonArray();
            for (JsonElement c : category.getAsJsonArray("children")) {
                JsonObject child = new JsonObject();
                child.add("category_id", c.getAsJsonObject().get("category_id"));
                child.add("child_name", c.getAsJsonObject().get("name"));
                child.add("child_is_active", c.getAsJsonObject().get("is_active"));
                children.add(child);
            }
            JsonObject entry = new JsonObject();
            entry.add("category_id", category.get("category_id"));
            entry.add("name", category.get("name"));
            entry.add("is_active", category.get("is_active"));
            entry.add("level", category.get("level"));
            entry.addProperty("isParent", children.size() > 0);
            entry.add("listChild", children);
            menu.add(entry);
        }
        return menu;
    }
}
