/*
 * Store stand-in: the cart summary, item removal, the quote's addresses and the shipping and payment methods.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class CheckoutApi {
    /** The fields of an address, as the login body gives them; region is the only optional one. */
    static final String[] ADDRESS = {"firstname", "lastname", "street", "region", "city", "postcode", "country_id", "telephone"};
    private final Store store;

    public CheckoutApi(StoreServer server) {
        store = server.store;
        server.endpoint("cartDetail", this::cartDetail);
        server.endpoint("removeCartItem", this::removeItem);
        server.endpoint("saveAddress", this::saveAddress);
        server.endpoint("getShippingPaymentMethods", this::methods);
    }

    private JsonElement cartDetail(StoreServer.Params params) throws StoreServer.Failure {
        Store.Quote quote = store.quote(params.require("quote_id"));
        JsonObject response = store.totals(quote);
        JsonArray products = new JsonArray();
        for (Store.Item item : quote.items) {
            products.add(store.itemRow(item));
        }
        response.addProperty("is_virtual", store.isVirtual(quote));
        response.addProperty("ship_method", quote.shipMethod);
        response.add("products", products);
        return response;
    }

    /** Removes the product's items from the quote; answers the quote as cartDetail does, with its item count. */
    private JsonElement removeItem(StoreServer.Params params) throws StoreServer.Failure {
        Store.Quote quote = store.quote(params.require("quote_id"));
        String id = params.require("prod_id");
        if (!quote.items.removeIf(item -> item.productId.equals(id))) {
            throw new StoreServer.Failure("Product " + id + " is not in your cart.");
        }
        JsonObject response = cartDetail(params).getAsJsonObject();
        response.addProperty("quote_count", String.valueOf(quote.count()));
        return response;
    }

    /** Saves the billing and shipping addresses (billing_*, shipping_*) and the e-mail on the quote. */
    private JsonElement saveAddress(StoreServer.Params params) throws StoreServer.Failure {
        Store.Quote quote = store.quote(params.require("quote_id"));
        String email = params.require("email");
        JsonObject billing = address(params, "billing_"), shipping = address(params, "shipping_");
        quote.email = email;
        quote.billing = billing;
        quote.shipping = shipping;
        return new JsonPrimitive("The addresses are saved.");
    }

    private static JsonObject address(StoreServer.Params params, String prefix) throws StoreServer.Failure {
        JsonObject address = new JsonObject();
        for (String field : ADDRESS) {
            address.addProperty(field, field.equals("region") ? params.get(prefix + field) : params.require(prefix + field));
        }
        return address;
    }

    /**
     * checkout.json's shipping methods (none for a virtual quote) and payment methods for a quote,
     * with the PayPal and PayU accounts beside response.
     */
    private JsonElement methods(StoreServer.Params params) throws StoreServer.Failure {
        Store.Quote quote = store.quote(params.require("quote_id"));
        JsonObject checkout = store.data("checkout").getAsJsonObject();
        JsonObject response = new JsonObject();
        response.add("shipMethod", store.isVirtual(quote) ? new JsonArray() : checkout.get("shipMethod"));
        response.add("payment", checkout.get("payment"));
        params.beside.add("paypalInfo", checkout.get("paypalInfo"));
        params.beside.add("payuInfo", checkout.get("payuInfo"));
        return response;
    }
}
