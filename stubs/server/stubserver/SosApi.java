/*
 * Store stand-in: the SMS gateway and the places search.
 */
package stubserver;

public class SosApi {
    public SosApi(StoreServer server) {
    }
}
