/*
 * Store stand-in: shipping method choice, stock check, order placing and payments (PayU, PayPal).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PaymentApi {
    private final Store store;
    private int nextOrder = 100000001;

    public PaymentApi(StoreServer server) {
        store = server.store;
        server.endpoint("assignShiptoQuote", this::assignShipping);
        server.endpoint("ConfirmCart", this::confirmCart);
        server.endpoint("placeOrder", this::placeOrder);
        server.endpoint("processPayu", this::processPayu);
        server.endpoint("getFinalPaymentInfo", this::finalPaymentInfo);
    }

    private JsonObject checkout() {
        return store.data("checkout").getAsJsonObject();
    }

    private static boolean listed(JsonArray methods, String code) {
        for (JsonElement method : methods) {
            if (method.getAsJsonObject().get("code").getAsString().equals(code)) {
                return true;
            }
        }
        return false;
    }

    /** Sets the quote's shipping method and answers its charge and the new grand total. */
    private JsonElement assignShipping(StoreServer.Params params) throws StoreServer.Failure {
        Store.Quote quote = store.quote(params.require("quote_id"));
        String method = params.require("ship_method");
        if (!listed(checkout().getAsJsonArray("shipMethod"), method)) {
            throw new StoreServer.Failure("Unknown shipping method " + method + ".");
        }
        quote.shipMethod = method;
        JsonObject totals = store.totals(quote);
        JsonObject response = new JsonObject();
        response.add("ship_charge", totals.get("ship_cost"));
        response.add("grandtotal", totals.get("grandtotal"));
        return response;
    }

    /** isSalable 1 when every item of the quote is in stock in its quantity. */
    private JsonElement confirmCart(StoreServer.Params params) throws StoreServer.Failure {
        Store.Quote quote = store.quote(params.require("quote_id"));
        if (quote.items.isEmpty()) {
            throw new StoreServer.Failure("Your cart is empty.");
        }
        int salable = 1;
        for (Store.Item item : quote.items) {
            JsonObject product = store.product(item.productId);
            if (product.get("in_stock").getAsInt() != 1 || product.get("qty").getAsInt() < item.qty) {
                salable = 0;
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("isSalable", salable);
        return response;
    }

    /** Turns the quote into an order, closes the quote and answers the order number. */
    private JsonElement placeOrder(StoreServer.Params params) throws StoreServer.Failure {
        Store.Quote quote = store.quote(params.require("quote_id"));
        String payMethod = params.require("pay_method");
        JsonObject totals = store.totals(quote);
        boolean virtual = store.isVirtual(quote);
        JsonArray items = new JsonArray();
        for (Store.Item item : quote.items) {
            items.add(store.itemRow(item));
        }
        boolean free = Store.parseMoney(totals.get("grandtotal").getAsString()) == 0;
        if (items.size() == 0) {
            throw new StoreServer.Failure("Your cart is empty.");
        } else if (!(free ? payMethod.equals("free") : listed(checkout().getAsJsonArray("payment"), payMethod))) {
            throw new StoreServer.Failure("The payment method " + payMethod + " is not available.");
        } else if (!virtual && quote.shipMethod == null) {
            throw new StoreServer.Failure("Please select a shipping method.");
        } else if (quote.billing == null || (!virtual && quote.shipping == null)) {
            throw new StoreServer.Failure("Please add your addresses.");
        }
        JsonObject order = totals;
        order.addProperty("increment_id", String.valueOf(nextOrder++));
        order.addProperty("customer_id", quote.customerId == null ? "" : quote.customerId);
        order.addProperty("email", quote.email != null ? quote.email : params.get("email"));
        order.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        order.addProperty("status", payMethod.equals("payucheckout_shared") ? "pending_payment" : "pending");
        order.addProperty("pay_method", payMethod);
        order.addProperty("ship_method", virtual ? "" : quote.shipMethod);
        order.add("items", items);
        order.add("billing", quote.billing);
        order.add("shipping", quote.shipping);
        store.orders.add(order);
        quote.active = false;
        if (quote.customerId != null && quote.id.equals(store.customers.get(quote.customerId).quoteId)) {
            store.customers.get(quote.customerId).quoteId = null;
        }
        return order.get("increment_id");
    }

    /** Marks a PayU order paid when PayU's answer tells a successful payment of its whole total. */
    private JsonElement processPayu(StoreServer.Params params) throws StoreServer.Failure {
        String orderId = params.require("order_id");
        JsonObject payu = new JsonParser().parse(params.require("payu_response")).getAsJsonObject();
        for (JsonObject order : store.orders) {
            if (order.get("increment_id").getAsString().equals(orderId) && order.get("status").getAsString().equals("pending_payment")) {
                if (!"success".equals(payu.get("status").getAsString())
                        || Store.parseMoney(payu.get("amount").getAsString()) != Store.parseMoney(order.get("grandtotal").getAsString())) {
                    throw new StoreServer.Failure("The payment for order " + orderId + " did not go through.");
                }
                order.addProperty("status", "processing");
                JsonObject response = new JsonObject();
                response.addProperty("orderId", orderId);
                return response;
            }
        }
        throw new StoreServer.Failure("No order " + orderId + " awaits payment.");
    }

    /** The quote's grand total in PayPal's currency, at the store's rate. */
    private JsonElement finalPaymentInfo(StoreServer.Params params) throws StoreServer.Failure {
        Store.Quote quote = store.quote(params.require("quote_id"));
        JsonObject checkout = checkout();
        double total = Store.parseMoney(store.totals(quote).get("grandtotal").getAsString());
        JsonObject response = new JsonObject();
        response.addProperty("palpal_amt", String.format(Locale.US, "%.2f", total * checkout.get("paypal_rate").getAsDouble()));
        response.add("paypal_currency", checkout.get("paypal_currency"));
        return response;
    }
}
