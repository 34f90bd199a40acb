/*
 * Store stand-in: product lists, store pages and notifications.
 */
package stubserver;

public class CatalogApi {
    public CatalogApi(StoreServer server) {
    }
}
