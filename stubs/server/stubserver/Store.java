/*
 * The store stand-in's state: the data files of stubs/data (read once, each a JSON file), and
 * the customers, quotes, wishlists and orders kept while the server runs.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class Store {
    public static class Customer {
        public String id, email, password, firstname, lastname, phone, fbSocialId, gmailSocialId;
        public JsonArray billing = new JsonArray(), shipping = new JsonArray();
        public String quoteId;
        public final Set<String> wishlist = new LinkedHashSet<>();
    }

    public static class Item {
        public String productId;
        public int qty;
        /** The unit price, with the chosen options, fixed when the item is added. */
        public double price;
        public JsonObject options = new JsonObject();
    }

    public static class Quote {
        public String id, customerId, email, shipMethod;
        public boolean active = true;
        public final List<Item> items = new ArrayList<>();
        public JsonObject billing, shipping;

        public int count() {
            int count = 0;
            for (Item item : items) {
                count += item.qty;
            }
            return count;
        }
    }

    /** The server's address, which image paths of the data files are resolved against. */
    public String baseUrl;
    private final File dataDir;
    private final Map<String, JsonElement> data = new HashMap<>();
    public final Map<String, Customer> customers = new LinkedHashMap<>();
    public final Map<String, Quote> quotes = new LinkedHashMap<>();
    /**
     * Placed orders, each: increment_id, customer_id, email, created_at ("yyyy-MM-dd HH:mm:ss"),
     * status, pay_method, ship_method, items [{prod_Id, type_id, name, qty, price}], billing,
     * shipping, and the totals of the quote it came from (subtotal, ship_cost, tax, discount,
     * grandtotal).
     */
    public final List<JsonObject> orders = new ArrayList<>();
    /** Product ids in the order their details were last viewed, the latest first. */
    public final List<String> viewed = new ArrayList<>();
    private int nextId = 100;

    public Store(File dataDir) {
        this.dataDir = dataDir;
        for (JsonElement seed : data("customers").getAsJsonArray()) {
            Customer customer = StoreServer.GSON.fromJson(seed, Customer.class);
            customer.id = newId();
            customers.put(customer.id, customer);
        }
    }

    /** A fresh copy of the data file stubs/data/name.json. */
    public JsonElement data(String name) {
        return loaded(name).deepCopy();
    }

    /** The data file as read once; callers copy what they hand on. */
    private JsonElement loaded(String name) {
        if (!data.containsKey(name)) {
            try {
                String text = new String(Files.readAllBytes(new File(dataDir, name + ".json").toPath()), StandardCharsets.UTF_8);
                data.put(name, new JsonParser().parse(text));
            } catch (IOException e) {
                throw new IllegalStateException("No data file " + name, e);
            }
        }
        return data.get(name);
    }

    public String newId() {
        return String.valueOf(nextId++);
    }

    public Customer customerByEmail(String email) {
        for (Customer customer : customers.values()) {
            if (customer.email.equalsIgnoreCase(email == null ? "" : email.trim())) {
                return customer;
            }
        }
        return null;
    }

    public Customer customer(String id) throws StoreServer.Failure {
        Customer customer = customers.get(id);
        if (customer == null) {
            throw new StoreServer.Failure("No customer " + id + ".");
        }
        return customer;
    }

    /** The active quote of that id; a closed quote is told as de-activated. */
    public Quote quote(String id) throws StoreServer.Failure {
        Quote quote = quotes.get(id);
        if (quote == null) {
            throw new StoreServer.Failure("No cart " + id + ".");
        }
        if (!quote.active) {
            throw new StoreServer.Failure("Cart is de-activated.");
        }
        return quote;
    }

    public Quote newQuote(String customerId) {
        Quote quote = new Quote();
        quote.id = newId();
        quote.customerId = customerId;
        quotes.put(quote.id, quote);
        return quote;
    }

    /**
     * The quote's totals as the store shows them: subtotal, ship_cost (of its chosen shipping
     * method, from checkout.json), tax (checkout.json's tax_rate of the subtotal), discount and
     * grandtotal, each as money text.
     */
    public JsonObject totals(Quote quote) {
        JsonObject checkout = data("checkout").getAsJsonObject();
        double subtotal = 0;
        for (Item item : quote.items) {
            subtotal += item.price * item.qty;
        }
        double shipping = 0;
        for (JsonElement method : checkout.getAsJsonArray("shipMethod")) {
            if (method.getAsJsonObject().get("code").getAsString().equals(quote.shipMethod)) {
                shipping = parseMoney(method.getAsJsonObject().get("price").getAsString());
            }
        }
        double tax = Math.round(subtotal * checkout.get("tax_rate").getAsDouble() * 100) / 100.0;
        JsonObject totals = new JsonObject();
        totals.addProperty("subtotal", money(subtotal));
        totals.addProperty("ship_cost", money(shipping));
        totals.addProperty("tax", money(tax));
        totals.addProperty("discount", money(0));
        totals.addProperty("grandtotal", money(subtotal + shipping + tax));
        return totals;
    }

    public static String money(double amount) {
        return String.format(Locale.US, "%,.2f", amount);
    }

    public static double parseMoney(String text) {
        return Double.parseDouble(text.replace(",", ""));
    }

    /** The address of a path of the data files, such as images/1.png. */
    public String url(String path) {
        return baseUrl + path;
    }

    /** A copy of the catalogue's product of that id. */
    public JsonObject product(String id) throws StoreServer.Failure {
        for (JsonElement product : loaded("products").getAsJsonArray()) {
            if (product.getAsJsonObject().get("product_id").getAsString().equals(id)) {
                return product.getAsJsonObject().deepCopy();
            }
        }
        throw new StoreServer.Failure("No product " + id + ".");
    }

    /** A product as lists show it: id, type, name, prices and its image's address. */
    public JsonObject card(JsonObject product) {
        JsonObject card = new JsonObject();
        for (String key : new String[]{"product_id", "type_id", "name", "price", "final_price"}) {
            card.add(key, product.get(key));
        }
        card.addProperty("image", url(product.get("image").getAsString()));
        return card;
    }

    /** A quote item as the cart and the order list it: the product's card fields, qty and unit price. */
    public JsonObject itemRow(Item item) throws StoreServer.Failure {
        JsonObject product = product(item.productId);
        JsonObject row = new JsonObject();
        row.addProperty("prod_Id", item.productId);
        row.add("type_id", product.get("type_id"));
        row.add("name", product.get("name"));
        row.addProperty("image", url(product.get("image").getAsString()));
        row.addProperty("qty", item.qty);
        row.addProperty("price", money(item.price));
        return row;
    }

    /** Whether every item of the quote is virtual or downloadable (an empty quote is not). */
    public boolean isVirtual(Quote quote) throws StoreServer.Failure {
        for (Item item : quote.items) {
            String type = product(item.productId).get("type_id").getAsString();
            if (!type.equals("virtual") && !type.equals("downloadable")) {
                return false;
            }
        }
        return !quote.items.isEmpty();
    }

    /** The texts the SMS gateway stand-in took for each number, in the order sent. */
    public final Map<String, List<String>> sms = new LinkedHashMap<>();

    /** The home page's settings (HomeApi): site status and subscription. */
    public HomeApi.Settings home;
}
