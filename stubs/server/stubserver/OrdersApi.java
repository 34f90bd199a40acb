/*
 * Store stand-in: the customer's orders.
 */
package stubserver;

public class OrdersApi {
    public OrdersApi(StoreServer server) {
    }
}
