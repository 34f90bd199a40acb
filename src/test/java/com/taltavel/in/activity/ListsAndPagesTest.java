/*
 * Robolectric tests start the product list, webview and notifications screens with string extras
 * against the server of the StandIn rule, and check what they show and which screen a tap opens.
 * start turns key/value pairs into extras; row waits until a text is on screen and then searches
 * the list's laid-out children; assertOpened takes the next started intent. One test points
 * WebServices_Url.WebServiceUrl at a path the server does not answer, to make a load fail.
 */
package com.taltavel.in.activity;

import static com.taltavel.in.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.taltavel.in.R;
import com.taltavel.in.StandIn;
import com.taltavel.in.activity.product_description.Activity_ProductDetail_Configurable;
import com.taltavel.in.activity.product_list.Activity_ProductList;
import com.taltavel.in.customClasses.SharedPreferencesHandler;
import com.taltavel.in.utils.WebServices_Url;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ListsAndPagesTest {
    @Rule
    public StandIn standIn = new StandIn();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * setup brings the screen to resumed, so its first load starts here.
     */
    private <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(context, screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private String key(int id) {
        return context.getString(id);
    }

    private static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.ListView_list);
    }

    /** The shown row of the screen's list that has this text. */
    private static View row(Activity activity, String text) {
        waitFor(() -> StandIn.screenShows(activity, text));
        ListView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StandIn.shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static void assertOpened(Activity from, Class<?> screen, String... extras) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i + 1], next.getStringExtra(extras[i]));
        }
    }

    /**
     * Polls until the latest Robolectric toast has exactly this text.
     */
    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void categoryListShowsItsAndItsChildrensProductsAndOpensTheTappedOne() {
        // Category 10's list also holds its child categories' products, four rows in all.
        Activity_ProductList screen = start(Activity_ProductList.class, key(R.string.category_id), "10", key(R.string.category_name), "Products");
        View jacket = row(screen, "Denim Jacket");
        assertEquals("Products", screen.getSupportActionBar().getTitle());
        assertEquals(4, list(screen).getAdapter().getCount());
        // The jacket row shows both its regular and its lower price.
        assertTrue(StandIn.shows(jacket, "2,499.00"));
        assertTrue(StandIn.shows(jacket, "1,999.00"));
        // This row hides its price view.
        assertFalse(row(screen, "Silk Saree").findViewById(R.id.product_price).isShown());
        // performItemClick at the row's position runs the list's item listener as a tap would.
        list(screen).performItemClick(jacket, list(screen).getPositionForView(jacket), 0);
        assertOpened(screen, Activity_ProductDetail_Configurable.class, key(R.string.category_id), "4", key(R.string.product_type), "configurable");
    }

    @Test
    public void homeRowListKeepsTheRowsOrderAndFailuresAreTold() {
        // A home row's list is asked for by type and title instead of a category.
        Activity_ProductList screen = start(Activity_ProductList.class, key(R.string.type), "featured", "title", "Featured");
        row(screen, "Gift Wrapping");
        assertEquals("Featured", screen.getSupportActionBar().getTitle());
        assertEquals(3, list(screen).getAdapter().getCount());
        // Rows keep the order the featured row gave: the bundle first, the tea set second.
        assertTrue(StandIn.shows(list(screen).getChildAt(0), "Laptop Bundle"));
        assertTrue(StandIn.shows(list(screen).getChildAt(1), "Tea Set"));

        // An unknown category brings a toast with the server's message.
        start(Activity_ProductList.class, key(R.string.category_id), "99", key(R.string.category_name), "Products");
        waitForToast("No category 99.");

        // The next load goes to a path the server does not answer, so it shows the error dialog,
        // whose OK finishes the screen.
        WebServices_Url.WebServiceUrl = standIn.server.baseUrl() + "none/";
        Activity_ProductList broken = start(Activity_ProductList.class, key(R.string.category_id), "10", key(R.string.category_name), "Products");
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.Textview_OK) != null);
        Dialog error = ShadowDialog.getLatestDialog();
        error.findViewById(R.id.Textview_OK).performClick();
        assertTrue(broken.isFinishing());
    }

    @Test
    public void webviewLoadsAnAddressOrTheStoresPage() {
        // With loaddata 0 the value is loaded as an address.
        Activity_Webview address = start(Activity_Webview.class, key(R.string.webviewUrl), "https://shop.example/sale", key(R.string.loaddata), "0");
        assertEquals("https://shop.example/sale", shadowOf((WebView) address.findViewById(R.id.webView)).getLastLoadedUrl());

        // With loaddata 1 the value names a store page, whose HTML is loaded as data and whose
        // title becomes the action bar title.
        Activity_Webview page = start(Activity_Webview.class, key(R.string.webviewUrl), "about-us", key(R.string.loaddata), "1");
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webView));
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("small makers across India"));
        assertEquals("About us", page.getSupportActionBar().getTitle());
    }

    @Test
    public void notificationsFromHomeListTheCustomersAndTheStoresAndRouteTaps() {
        // Notifications are fetched for the customer id held in preferences.
        String anita = standIn.server.store.customerByEmail("anita@shop.example").id;
        SharedPreferencesHandler.setStringValues(context, key(R.string.CustomerID), anita);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.TextView_notifications).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Activity_Notifications.class.getName(), intent.getComponent().getClassName());

        Activity_Notifications screen = Robolectric.buildActivity(Activity_Notifications.class, intent).setup().get();
        // The first row carries its time stamp, and there are four rows; the welcome message is
        // not among them.
        View jacket = row(screen, "The Denim Jacket you viewed is now 1,999.00");
        assertTrue(StandIn.shows(list(screen).getChildAt(0), "2026-11-05 09:30:00"));
        assertEquals(4, list(screen).getAdapter().getCount());
        assertFalse(StandIn.screenShows(screen, "Welcome! Finish your profile to get free delivery"));
        // Row taps route by kind: a product opens its detail screen, a store page opens the
        // webview with loaddata 1.
        jacket.performClick();
        assertOpened(screen, Activity_ProductDetail_Configurable.class, key(R.string.category_id), "4", key(R.string.product_type), "configurable");
        row(screen, "Our return rules have changed").performClick();
        assertOpened(screen, Activity_Webview.class, key(R.string.webviewUrl), "terms", key(R.string.loaddata), "1");
    }
}
