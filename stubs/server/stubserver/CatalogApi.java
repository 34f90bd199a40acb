/*
 * Store stand-in: product lists, store pages and notifications.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class CatalogApi {
    private final Store store;

    public CatalogApi(StoreServer server) {
        store = server.store;
        server.endpoint("getProductList", this::productList);
        server.endpoint("getPageContent", this::pageContent);
        server.endpoint("getCustomerNotifications", this::notifications);
    }

    /**
     * The products of a category and its child categories (category_id), or of a home row
     * (type = the row's type_id): {"products": [{product_id, type_id, name, price, final_price,
     * image}]}.
     */
    private JsonElement productList(StoreServer.Params params) throws StoreServer.Failure {
        List<String> ids = new ArrayList<>();
        String type = params.get("type");
        if (type != null && !type.isEmpty()) {
            JsonObject row = find(store.data("home").getAsJsonObject().getAsJsonArray("rows"), "type_id", type, "children");
            if (row == null) {
                throw new StoreServer.Failure("No product list " + type + ".");
            }
            for (JsonElement id : row.getAsJsonArray("products")) {
                ids.add(id.getAsString());
            }
        } else {
            String categoryId = params.require("category_id");
            JsonObject category = find(store.data("categories").getAsJsonArray(), "category_id", categoryId, "children");
            if (category == null) {
                throw new StoreServer.Failure("No category " + categoryId + ".");
            }
            List<String> categories = new ArrayList<>();
            collect(category, categories);
            for (JsonElement product : store.data("products").getAsJsonArray()) {
                for (JsonElement productCategory : product.getAsJsonObject().getAsJsonArray("category_ids")) {
                    if (categories.contains(productCategory.getAsString())) {
                        ids.add(product.getAsJsonObject().get("product_id").getAsString());
                        break;
                    }
                }
            }
        }
        JsonArray products = new JsonArray();
        for (String id : ids) {
            products.add(store.card(store.product(id)));
        }
        JsonObject response = new JsonObject();
        response.add("products", products);
        return response;
    }

    /** The object of list (or of the lists under childKey, at any depth) whose key is value. */
    private static JsonObject find(JsonArray list, String key, String value, String childKey) {
        for (JsonElement element : list) {
            JsonObject object = element.getAsJsonObject();
            if (object.get(key).getAsString().equals(value)) {
                return object;
            }
            JsonObject child = object.has(childKey) ? find(object.getAsJsonArray(childKey), key, value, childKey) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static void collect(JsonObject category, List<String> ids) {
        ids.add(category.get("category_id").getAsString());
        if (category.has("children")) {
            for (JsonElement child : category.getAsJsonArray("children")) {
                collect(child.getAsJsonObject(), ids);
            }
        }
    }

    /** The store page named page (pages.json): {"title", "content" (HTML)}. */
    private JsonElement pageContent(StoreServer.Params params) throws StoreServer.Failure {
        String name = params.require("page");
        for (JsonElement page : store.data("pages").getAsJsonArray()) {
            if (page.getAsJsonObject().get("identifier").getAsString().equalsIgnoreCase(name)) {
                JsonObject response = page.getAsJsonObject();
                response.remove("identifier");
                return response;
            }
        }
        throw new StoreServer.Failure("No page " + name + ".");
    }

    /**
     * The notifications of customer cust_id, the latest first: those of notifications.json
     * sent to the whole store (no "emails") or to the customer's e-mail address.
     */
    private JsonElement notifications(StoreServer.Params params) throws StoreServer.Failure {
        Store.Customer customer = store.customer(params.require("cust_id"));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : store.data("notifications").getAsJsonArray()) {
            JsonObject note = element.getAsJsonObject();
            boolean sent = !note.has("emails");
            for (JsonElement email : sent ? new JsonArray() : (JsonArray) note.remove("emails")) {
                sent |= email.getAsString().equalsIgnoreCase(customer.email);
            }
            if (sent) {
                mine.add(note);
            }
        }
        mine.sort((a, b) -> b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString()));
        JsonArray items = new JsonArray();
        mine.forEach(items::add);
        JsonObject response = new JsonObject();
        response.add("items", items);
        return response;
    }
}
