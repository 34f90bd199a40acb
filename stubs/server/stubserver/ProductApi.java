/*
 * Store stand-in: product details, cart additions, wishlists, reviews and the delivery check.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProductApi {
    private final Store store;

    public ProductApi(StoreServer server) {
        store = server.store;
        server.endpoint("productDetail", this::productDetail);
        server.endpoint("addToCart", this::addToCart);
        server.endpoint("addToWishlist", params -> wishlist(params, true));
        server.endpoint("removeFromWishlist", params -> wishlist(params, false));
        server.endpoint("getReviews", this::reviews);
        server.endpoint("checkDelivery", this::checkDelivery);
    }

    /** The product with its image addresses, offer percent, review count, related and associated products. */
    private JsonElement productDetail(StoreServer.Params params) throws StoreServer.Failure {
        String id = params.require("prod_id");
        JsonObject product = store.product(id);
        JsonArray images = new JsonArray();
        for (JsonElement path : product.has("images") ? product.getAsJsonArray("images") : single(product.get("image"))) {
            images.add(store.url(path.getAsString()));
        }
        product.add("images", images);
        product.addProperty("image", store.url(product.get("image").getAsString()));
        double price = Store.parseMoney(product.get("price").getAsString());
        double finalPrice = Store.parseMoney(product.get("final_price").getAsString());
        product.addProperty("offer", price > finalPrice ? Math.round((price - finalPrice) * 100 / price) : 0);
        product.addProperty("review_count", product.has("reviews") ? product.getAsJsonArray("reviews").size() : 0);
        product.remove("reviews");
        if (!product.has("specifications")) {
            product.add("specifications", new JsonObject());
        }
        product.add("related", summaries(product.get("related")));
        if (product.has("associated")) {
            product.add("associated", summaries(product.get("associated")));
        }
        Store.Customer customer = customer(params);
        product.addProperty("in_wishlist", customer != null && customer.wishlist.contains(id) ? 1 : 0);
        store.viewed.remove(id);
        store.viewed.add(0, id);
        return product;
    }

    private static JsonArray single(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private JsonArray summaries(JsonElement ids) throws StoreServer.Failure {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids == null ? new JsonArray() : ids.getAsJsonArray()) {
            JsonObject product = store.product(id.getAsString());
            JsonObject summary = store.card(product);
            summary.add("in_stock", product.get("in_stock"));
            list.add(summary);
        }
        return list;
    }

    private Store.Customer customer(StoreServer.Params params) throws StoreServer.Failure {
        String id = params.get("cust_id");
        return id == null || id.trim().isEmpty() ? null : store.customer(id.trim());
    }

    private static void inStock(JsonObject product) throws StoreServer.Failure {
        if (product.get("in_stock").getAsInt() == 0) {
            throw new StoreServer.Failure(product.get("name").getAsString() + " is out of stock.");
        }
    }

    /**
     * Adds the product (a grouped product: its associated products with their quantities) with
     * its chosen options to the given quote, or to the customer's or a new quote when there is no
     * active one. Answers the quote id and its item count.
     */
    private JsonElement addToCart(StoreServer.Params params) throws StoreServer.Failure {
        JsonObject product = store.product(params.require("prod_id"));
        inStock(product);
        Store.Customer customer = customer(params);
        String type = product.get("type_id").getAsString();
        Map<JsonObject, Integer> lines = new LinkedHashMap<>();
        JsonObject options = new JsonObject();
        double price = Store.parseMoney(product.get("final_price").getAsString());
        if (type.equals("grouped")) {
            for (JsonElement childId : product.getAsJsonArray("associated")) {
                String qty = params.get("super_group[" + childId.getAsString() + "]");
                if (qty != null && !qty.trim().isEmpty() && Integer.parseInt(qty.trim()) > 0) {
                    JsonObject child = store.product(childId.getAsString());
                    inStock(child);
                    lines.put(child, Integer.parseInt(qty.trim()));
                }
            }
            if (lines.isEmpty()) {
                throw new StoreServer.Failure("Please specify the quantity of product(s).");
            }
        } else {
            if (type.equals("configurable")) {
                price += choose(product, "colors", "Colour", params.get("color"), true, options);
                price += choose(product, "sizes", "Size", params.get("size"), true, options);
            } else if (type.equals("bundle")) {
                for (JsonElement option : product.getAsJsonArray("bundle_options")) {
                    JsonObject bundleOption = option.getAsJsonObject();
                    price += choose(bundleOption, "selections", bundleOption.get("name").getAsString(),
                            params.get("bundle_option[" + bundleOption.get("id").getAsString() + "]"),
                            bundleOption.get("required").getAsInt() == 1, options);
                }
            } else if (type.equals("downloadable")) {
                for (String link : (params.get("links") == null ? "" : params.get("links")).split(",")) {
                    price += choose(product, "links", "Links", link, true, options);
                }
            }
            String qty = params.get("qty");
            lines.put(product, qty == null || qty.trim().isEmpty() ? 1 : Math.max(1, Integer.parseInt(qty.trim())));
        }
        Store.Quote quote = store.quotes.get(String.valueOf(params.get("quote_id")));
        if (quote == null || !quote.active) {
            Store.Quote own = customer == null || customer.quoteId == null ? null : store.quotes.get(customer.quoteId);
            quote = own != null && own.active ? own : store.newQuote(customer == null ? null : customer.id);
            if (customer != null) {
                customer.quoteId = quote.id;
            }
        }
        for (Map.Entry<JsonObject, Integer> line : lines.entrySet()) {
            String id = line.getKey().get("product_id").getAsString();
            double unit = line.getKey() == product ? price : Store.parseMoney(line.getKey().get("final_price").getAsString());
            Store.Item item = null;
            for (Store.Item added : quote.items) {
                if (added.productId.equals(id) && added.options.equals(options) && added.price == unit) {
                    item = added;
                }
            }
            if (item == null) {
                item = new Store.Item();
                item.productId = id;
                item.price = unit;
                item.options = line.getKey() == product ? options : new JsonObject();
                quote.items.add(item);
            }
            item.qty += line.getValue();
        }
        JsonObject response = new JsonObject();
        response.addProperty("quote_id", quote.id);
        response.addProperty("quote_count", String.valueOf(quote.count()));
        return response;
    }

    /**
     * The price of the entry of holder's list whose id was chosen, noting its name under label in
     * options; tells a missing required choice, an unknown one and one out of stock.
     */
    private static double choose(JsonObject holder, String list, String label, String chosen, boolean required,
                                 JsonObject options) throws StoreServer.Failure {
        if (chosen == null || chosen.trim().isEmpty()) {
            if (required) {
                throw new StoreServer.Failure("Please choose " + label + ".");
            }
            return 0;
        }
        for (JsonElement element : holder.getAsJsonArray(list)) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.get("id").getAsString().equals(chosen.trim())) {
                if (entry.has("in_stock")) {
                    inStock(entry);
                }
                String name = entry.get("name").getAsString();
                options.addProperty(label, options.has(label) ? options.get(label).getAsString() + ", " + name : name);
                return entry.has("price") ? Store.parseMoney(entry.get("price").getAsString()) : 0;
            }
        }
        throw new StoreServer.Failure("No " + label + " " + chosen + ".");
    }

    private JsonElement wishlist(StoreServer.Params params, boolean add) throws StoreServer.Failure {
        Store.Customer customer = store.customer(params.require("cust_id"));
        String id = store.product(params.require("prod_id")).get("product_id").getAsString();
        if (add) {
            customer.wishlist.add(id);
        } else {
            customer.wishlist.remove(id);
        }
        JsonObject response = new JsonObject();
        response.addProperty("count", customer.wishlist.size());
        return response;
    }

    private JsonElement reviews(StoreServer.Params params) throws StoreServer.Failure {
        JsonObject product = store.product(params.require("prod_id"));
        JsonArray reviews = product.has("reviews") ? product.getAsJsonArray("reviews") : new JsonArray();
        JsonObject response = new JsonObject();
        response.addProperty("count", reviews.size());
        response.add("reviews", reviews);
        return response;
    }

    /** Cash on delivery, shipping, delivery days and same-day dispatch for a pin code (delivery.json). */
    private JsonElement checkDelivery(StoreServer.Params params) throws StoreServer.Failure {
        String pincode = params.require("pincode");
        if (!pincode.matches("\\d{6}")) {
            throw new StoreServer.Failure("Please enter a valid 6-digit pin code.");
        }
        for (JsonElement place : store.data("delivery").getAsJsonObject().getAsJsonArray("pincodes")) {
            if (place.getAsJsonObject().get("pincode").getAsString().equals(pincode)) {
                return place;
            }
        }
        JsonObject none = new JsonObject();
        none.addProperty("pincode", pincode);
        none.addProperty("cod", 0);
        none.addProperty("shipping", 0);
        none.addProperty("days", 0);
        none.addProperty("same_day_dispatch", 0);
        return none;
    }
}
