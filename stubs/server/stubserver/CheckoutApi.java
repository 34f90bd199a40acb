/*
 * Store stand-in: the cart summary, the quote's addresses and the shipping and payment methods.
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
        server.endpoint("saveAddress", this::saveAddress);
        // paypalInfo and payuInfo stand beside response in this answer, so it builds its own envelope.
        server.context("/api/getShippingPaymentMethods", exchange -> {
            JsonObject envelope;
            synchronized (store) {
                envelope = methods(StoreServer.params(exchange));
            }
            StoreServer.send(exchange, 200, "application/json", StoreServer.GSON.toJson(envelope));
        });
    }

    /** Whether every item of the quote is virtual or downloadable (an empty quote is not). */
    private boolean isVirtual(Store.Quote quote) throws StoreServer.Failure {
        for (Store.Item item : quote.items) {
            String type = store.product(item.productId).get("type_id").getAsString();
            if (!type.equals("virtual") && !type.equals("downloadable")) {
                return false;
            }
        }
        return !quote.items.isEmpty();
    }

    private JsonElement cartDetail(StoreServer.Params params) throws StoreServer.Failure {
        Store.Quote quote = store.quote(params.require("quote_id"));
        JsonObject response = store.totals(quote);
        JsonArray products = new JsonArray();
        for (Store.Item item : quote.items) {
            JsonObject product = store.product(item.productId);
            JsonObject row = new JsonObject();
            row.addProperty("prod_Id", item.productId);
            row.add("type_id", product.get("type_id"));
            row.add("name", product.get("name"));
            row.addProperty("image", store.url(product.get("image").getAsString()));
            row.addProperty("qty", item.qty);
            row.addProperty("price", Store.money(item.price));
            products.add(row);
        }
        response.addProperty("is_virtual", isVirtual(quote));
        response.addProperty("ship_method", quote.shipMethod);
        response.add("products", products);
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
     * The envelope of checkout.json's shipping methods (none for a virtual quote) and payment
     * methods for a quote, with the PayPal and PayU accounts beside response.
     */
    private JsonObject methods(StoreServer.Params params) {
        JsonObject envelope = new JsonObject(), returnCode = new JsonObject();
        try {
            Store.Quote quote = store.quote(params.require("quote_id"));
            JsonObject checkout = store.data("checkout").getAsJsonObject();
            JsonObject response = new JsonObject();
            response.add("shipMethod", isVirtual(quote) ? new JsonArray() : checkout.get("shipMethod"));
            response.add("payment", checkout.get("payment"));
            envelope.add("response", response);
            envelope.add("paypalInfo", checkout.get("paypalInfo"));
            envelope.add("payuInfo", checkout.get("payuInfo"));
            returnCode.addProperty("result", 1);
            returnCode.addProperty("resultText", "success");
        } catch (StoreServer.Failure failure) {
            envelope.addProperty("response", failure.getMessage());
            returnCode.addProperty("result", 0);
            returnCode.addProperty("resultText", "fail");
        }
        envelope.add("returnCode", returnCode);
        return envelope;
    }
}
