/*
 * Store stand-in: the cart summary, the quote's addresses and the shipping and payment methods.
 */
package stubserver;

public class CheckoutApi {
    public CheckoutApi(StoreServer server) {
    }
}
