/*
 * Store stand-in: shipping method choice, stock check, order placing and payments.
 */
package stubserver;

public class PaymentApi {
    public PaymentApi(StoreServer server) {
    }
}
