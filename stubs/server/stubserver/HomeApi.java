/*
 * Store stand-in: the home page, the countries and the category menu.
 */
package stubserver;

public class HomeApi {
    public HomeApi(StoreServer server) {
    }
}
