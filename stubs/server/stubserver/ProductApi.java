/*
 * Store stand-in: product details, cart additions, wishlists, reviews and the delivery check.
 */
package stubserver;

public class ProductApi {
    public ProductApi(StoreServer server) {
    }
}
