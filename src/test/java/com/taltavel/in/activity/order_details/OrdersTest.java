/*
 * Robolectric tests for the order screens. Before each test, the server's store is seeded with
 * three orders, two for one customer and one for another, and the first customer's id is stored as
 * the logged-in customer. The main test walks from the list to one order and back. The device back
 * and the toolbar arrow each step from a detail back to the list, and only an arrow tap from the
 * list finishes the activity. Other tests open an order from a notification extra, check the login
 * prompt when no customer id is stored, and check the app-info screen's name and version text.
 */
package com.taltavel.in.activity.order_details;

import static com.taltavel.in.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltavel.in.R;
import com.taltavel.in.StandIn;
import com.taltavel.in.activity.app_info.Activity_AppInfo;
import com.taltavel.in.customClasses.SharedPreferencesHandler;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    @Rule
    public StandIn standIn = new StandIn();
    /**
     * Application context used for preference writes, resource strings and intents throughout
     * these tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Customer whose orders the list must show; assigned in placeOrders before every test.
     */
    private Store.Customer anita;

    /**
     * Runs before each test. Orders 100000101 (pending) and 100000102 (complete) belong to the
     * logged-in customer, and 100000103 belongs to a second customer, so a correct list must leave
     * it out.
     */
    @Before
    public void placeOrders() {
        Store store = standIn.server.store;
        anita = store.customerByEmail("anita@shop.example");
        store.orders.add(order("100000101", anita.id, "pending"));
        store.orders.add(order("100000102", anita.id, "complete"));
        store.orders.add(order("100000103", store.customerByEmail("vikram@shop.example").id, "pending"));
        // Storing this id under the CustomerID key makes this customer the logged-in one;
        // ordersNeedALogin overwrites it with null to undo that.
        SharedPreferencesHandler.setStringValues(context, context.getString(R.string.CustomerID), anita.id);
    }

    /**
     * Builds one order as the JSON the store holds, varying only id, customer and status. Every
     * order has one line of 2 items at 999.00, the same address for billing and shipping, and the
     * same totals, so only id and status tell orders apart on screen.
     */
    private static JsonObject order(String id, String customerId, String status) {
        String address = "{\"firstname\":\"Anita\",\"lastname\":\"Rao\",\"street\":\"12 MG Road\",\"city\":\"Bengaluru\","
                + "\"region\":\"Karnataka\",\"postcode\":\"560001\",\"country_id\":\"IN\",\"telephone\":\"9876543210\"}";
        // Totals are preformatted strings: subtotal 1,998.00 (2 x 999.00) plus 50.00 shipping plus
        // 99.90 tax minus 0.00 discount gives the grand total 2,147.90 that the list and detail
        // must show.
        return new JsonParser().parse("{\"increment_id\":\"" + id + "\",\"customer_id\":\"" + customerId + "\",\"email\":\"a@shop.example\","
                + "\"created_at\":\"2026-12-17 10:00:00\",\"status\":\"" + status + "\",\"pay_method\":\"cashondelivery\","
                + "\"ship_method\":\"flatrate_flatrate\",\"items\":[{\"prod_Id\":\"1\",\"type_id\":\"simple\",\"name\":\"Cotton Kurta\","
                + "\"qty\":2,\"price\":\"999.00\"}],\"billing\":" + address + ",\"shipping\":" + address + ",\"subtotal\":\"1,998.00\","
                + "\"ship_cost\":\"50.00\",\"tax\":\"99.90\",\"discount\":\"0.00\",\"grandtotal\":\"2,147.90\"}").getAsJsonObject();
    }

    /**
     * Returns the view's text, or an empty string when the view is absent or not shown. This lets
     * waitFor conditions be checked before the detail views exist, without a null check at each
     * call site.
     */
    private static String text(Activity_OrdersDetail activity, int id) {
        TextView view = (TextView) activity.findViewById(id);
        return view == null || !view.isShown() ? "" : view.getText().toString();
    }

    /** Taps the toolbar's arrow. */
    private static void tapArrow(Activity_OrdersDetail activity) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // The arrow is reached by type: every ImageButton child of the toolbar is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void ordersListLeadsToOneOrderAndTheArrowBack() {
        final Activity_OrdersDetail activity = Robolectric.buildActivity(Activity_OrdersDetail.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.listview_orders);
        // The list is read only once an adapter is attached, since the rows depend on the orders
        // having loaded.
        waitFor(() -> list.getAdapter() != null);
        // Two rows, because the other customer's order 100000103 is filtered out.
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 is order 100000102 and row 1 is 100000101, so with this data the higher id is
        // listed first; the row text joins id and status, then date and grand total.
        assertTrue(list.getAdapter().getItem(0).toString().contains("Order #100000102  complete"));
        assertTrue(list.getAdapter().getItem(1).toString().contains("2026-12-17 10:00:00  2,147.90"));

        // Position 1 is the pending order 100000101. The detail counts as loaded once its item
        // line reads quantity, name and price.
        list.performItemClick(null, 1, 1);
        waitFor(() -> text(activity, R.id.txt_order_items).equals("2 x Cotton Kurta  999.00"));
        assertTrue(text(activity, R.id.txt_order_header).startsWith("Order #100000101"));
        assertTrue(text(activity, R.id.txt_order_addresses).contains("12 MG Road\nBengaluru, Karnataka 560001"));
        assertTrue(text(activity, R.id.txt_order_totals).endsWith("Grand total: 2,147.90"));

        activity.onBackPressed(); // the device's back: one step, to the list
        // The detail views are removed, not merely hidden, because the wait is for findViewById to
        // return null; the activity itself must stay open.
        waitFor(() -> activity.findViewById(R.id.txt_order_items) == null);
        assertFalse(activity.isFinishing());
        list.performItemClick(null, 1, 1);
        waitFor(() -> text(activity, R.id.txt_order_items).equals("2 x Cotton Kurta  999.00"));
        // The toolbar arrow behaves like device back while a detail is open and returns to the
        // still-visible list.
        tapArrow(activity);
        waitFor(() -> activity.findViewById(R.id.txt_order_items) == null);
        assertEquals(View.VISIBLE, list.getVisibility());
        // A second arrow tap, now from the list, is the step that finishes the activity.
        tapArrow(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationOpensItsOrderDirectly() {
        // The order_noti extra carries an order id, which takes the screen straight to that
        // order's detail without the list.
        Intent intent = new Intent(context, Activity_OrdersDetail.class).putExtra(context.getString(R.string.order_noti), "100000101");
        final Activity_OrdersDetail activity = Robolectric.buildActivity(Activity_OrdersDetail.class, intent).setup().get();
        waitFor(() -> text(activity, R.id.txt_order_header).startsWith("Order #100000101"));
    }

    @Test
    public void ordersNeedALogin() {
        // With the customer id cleared, the screen shows the login_for_orders message instead of
        // any orders.
        SharedPreferencesHandler.setStringValues(context, context.getString(R.string.CustomerID), null);
        Activity_OrdersDetail activity = Robolectric.buildActivity(Activity_OrdersDetail.class).setup().get();
        waitFor(() -> StandIn.screenShows(activity, context.getString(R.string.login_for_orders)));
    }

    @Test
    public void appInfoShowsNameAndVersionOfThePackage() {
        Activity_AppInfo activity = Robolectric.buildActivity(Activity_AppInfo.class).setup().get();
        // The expected text has the form "Version name (code)", here 1.0 and 1, next to the app
        // name.
        assertEquals("Taltavel", ((TextView) activity.findViewById(R.id.txt_app_name)).getText().toString());
        assertEquals("Version 1.0 (1)", ((TextView) activity.findViewById(R.id.txt_app_version)).getText().toString());
    }
}
