/*
 * Store stand-in: the customer's orders, from those it has placed.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class OrdersApi {
    private final Store store;

    public OrdersApi(StoreServer server) {
        store = server.store;
        server.endpoint("getOrderList", this::orderList);
        server.endpoint("getOrderDetail", this::orderDetail);
    }

    /** The customer's orders, the latest first, each with its number, date, status and total. */
    private JsonElement orderList(StoreServer.Params params) throws StoreServer.Failure {
        Store.Customer customer = store.customer(params.require("cust_id"));
        JsonArray list = new JsonArray();
        for (int i = store.orders.size() - 1; i >= 0; i--) {
            JsonObject order = store.orders.get(i);
            if (customer.id.equals(order.get("customer_id").getAsString())) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"increment_id", "created_at", "status", "grandtotal"}) {
                    row.add(key, order.get(key));
                }
                list.add(row);
            }
        }
        return list;
    }

    /** One of the customer's orders, whole. */
    private JsonElement orderDetail(StoreServer.Params params) throws StoreServer.Failure {
        String id = params.require("order_id");
        String customerId = params.require("cust_id");
        for (JsonObject order : store.orders) {
            if (order.get("increment_id").getAsString().equals(id) && order.get("customer_id").getAsString().equals(customerId)) {
                return order.deepCopy();
            }
        }
        throw new StoreServer.Failure("No order " + id + " for this customer.");
    }
}
