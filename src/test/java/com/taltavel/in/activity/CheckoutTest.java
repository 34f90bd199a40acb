/*
 * Drives checkout under Robolectric: the cart, the shipping details, the payment screen and the
 * order confirmation. Each screen after the first is built from the Intent the previous one
 * started, so the extras passed between screens are the app's own. Every test gets a fresh store
 * server from StandIn. signIn then logs in over HTTP and saves the reply and other preferences
 * where the app reads them, and quote() puts the cart straight into the server's Store. Assertions
 * read the screens, the Store object the app changes through its web calls, and static fields of
 * the screens such as usreData and mgetMethods_Response.
 */
package com.taltavel.in.activity;

import static com.taltavel.in.StandIn.screenShows;
import static com.taltavel.in.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.EditText;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.payUMoney.sdk.PayUmoneyActivity;

import com.taltavel.in.R;
import com.taltavel.in.StandIn;
import com.taltavel.in.activity.Cart_details.Activity_CartDetails;
import com.taltavel.in.activity.Payment_info_Paypal.Activity_PaymentMethod_details;
import com.taltavel.in.activity.app_info.Activity_AppInfo;
import com.taltavel.in.activity.order_details.Activity_OrdersDetail;
import com.taltavel.in.customClasses.ProgressHUD;
import com.taltavel.in.customClasses.SharedPreferencesHandler;
import com.taltavel.in.utils.Settings;
import com.taltavel.in.ECommerceDB.DBClass;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import stubserver.Store;

/** The cart, the shipping details, payment and the order placed, against the store stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    @Rule
    public StandIn standIn = new StandIn();
    private final Context context = RuntimeEnvironment.getApplication();
    private Store store;
    private Store.Customer anita;

    @Before
    public void signIn() throws Exception {
        store = standIn.server.store;
        anita = store.customerByEmail("anita@shop.example");
        // The \A delimiter makes next() return the whole reply as one token. That full login reply
        // is stored as the AddressObject preference.
        try (InputStream in = new URL(standIn.server.baseUrl() + "api/login?email=anita@shop.example&password=secret123").openStream()) {
            setPref(R.string.AddressObject, new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
        setPref(R.string.loginmail, "anita@shop.example");
        setPref(R.string.CurrencySymbol, "₹");
        // Gives the app's database the two countries that the shipping country spinner offers and
        // chooseCountry picks by name.
        DBClass.getDBAdapterInstance(context).saveCountryData("IN", "IN", "IND", "India");
        DBClass.getDBAdapterInstance(context).saveCountryData("US", "US", "USA", "United States");
    }

    private void setPref(int key, String value) {
        SharedPreferencesHandler.setStringValues(context, context.getString(key), value);
    }

    /** A new quote of Anita's with these items (product id, qty, unit price), saved as the app's quote. */
    private Store.Quote quote(Object... items) {
        // Items come in triples of product id, quantity and unit price. A count that is not a
        // multiple of three throws ArrayIndexOutOfBounds, and a quantity or price of the wrong
        // type throws ClassCastException, so prices are written as doubles such as 999.0. quote()
        // with no arguments makes an empty quote.
        Store.Quote quote = store.newQuote(anita.id);
        for (int i = 0; i < items.length; i += 3) {
            Store.Item item = new Store.Item();
            item.productId = (String) items[i];
            item.qty = (Integer) items[i + 1];
            item.price = (Double) items[i + 2];
            quote.items.add(item);
        }
        // Saving the id as quoteID is what makes the cart screen load this quote.
        setPref(R.string.quoteID, quote.id);
        return quote;
    }

    private Activity_CartDetails openCart() {
        Activity_CartDetails cart = Robolectric.buildActivity(Activity_CartDetails.class, new Intent(context, Activity_CartDetails.class)).setup().get();
        // Runs posted main-thread work; the cart's load may still be on a background thread, so
        // callers wait with waitFor.
        shadowOf(Looper.getMainLooper()).idle();
        return cart;
    }

    /** The cart, loaded, then checkout: the shipping details screen as the cart started it. */
    private Activity_ShippingDetails openShipping() {
        Activity_CartDetails cart = openCart();
        // The checkout button is hidden until the cart has loaded items, as the empty-cart test
        // shows.
        waitFor(() -> cart.findViewById(R.id.TextView_cart_checkout).isShown());
        cart.findViewById(R.id.TextView_cart_checkout).performClick();
        // getNextStartedActivity takes the Intent off the queue, so later opened() checks on this
        // cart see only later starts.
        Intent next = shadowOf(cart).getNextStartedActivity();
        return Robolectric.buildActivity(Activity_ShippingDetails.class, next).setup().get();
    }

    private static void chooseCountry(Activity_ShippingDetails shipping, String name) {
        Spinner countries = (Spinner) shipping.findViewById(R.id.Spinner_shipping_country);
        // No break, so with repeated names the last match wins; an absent name leaves the
        // selection as it was.
        for (int i = 0; i < countries.getCount(); i++) {
            if (name.equals(countries.getItemAtPosition(i))) {
                countries.setSelection(i);
            }
        }
    }

    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void cartShowsTheQuoteAndCheckoutFillsTheAddresses() {
        // Worked numbers: 2 × 999.00 + 1 × 299.00 = 2,297.00 subtotal. Taxes of 114.85 are 5% of
        // that, and 2,297.00 + 114.85 gives the 2,411.85 grand total. Amounts show a grouping
        // comma and two decimals.
        quote("1", 2, 999.0, "9", 1, 299.0);
        Activity_CartDetails cart = openCart();
        waitFor(() -> screenShows(cart, "Cotton Kurta"));
        assertTrue(screenShows(cart, "Cookbook E-book"));
        assertTrue(screenShows(cart, "Quantity : 2"));
        assertTrue(screenShows(cart, "Price : ₹ 999.00"));
        assertTrue(screenShows(cart, "Subtotal : ₹ 2,297.00"));
        assertTrue(screenShows(cart, "Taxes : ₹ 114.85"));
        assertTrue(screenShows(cart, "Grand total : ₹ 2,411.85"));
        assertFalse(screenShows(cart, cart.getString(R.string.cart_empty)));

        // Pressing checkout fills the static usreData map as it starts the shipping screen; every
        // listed key must hold a value.
        cart.findViewById(R.id.TextView_cart_checkout).performClick();
        assertTrue(StandIn.opened(cart, Activity_ShippingDetails.class));
        String[] keys = {"Shipping_User_firstname", "Shipping_User_Lastname", "Shipping_User_address1", "Shipping_User_address2",
                "Shipping_User_town", "Shipping_User_postcode", "Shipping_User_conutry", "Shipping_User_phone", "User_fullname",
                "User_Lastname", "User_address1", "User_address2", "User_town", "User_postcode", "User_conutry", "User_phone", "User_email"};
        for (String key : keys) {
            assertNotNull(key, Activity_CartDetails.usreData.get(key));
        }
        assertEquals("Anita", Activity_CartDetails.usreData.get("User_fullname"));
        assertEquals("12 MG Road", Activity_CartDetails.usreData.get("Shipping_User_address1"));
        assertEquals("Karnataka", Activity_CartDetails.usreData.get("User_address2"));
        assertEquals("IN", Activity_CartDetails.usreData.get("Shipping_User_conutry"));
        assertEquals("anita@shop.example", Activity_CartDetails.usreData.get("User_email"));
    }

    @Test
    public void cartTellsAnEmptyMissingOrClosedCart() {
        // Three cases in turn: an empty quote, no quoteID preference, and a quote the server
        // reports inactive.
        quote();
        Activity_CartDetails empty = openCart();
        waitFor(() -> screenShows(empty, empty.getString(R.string.cart_empty)));
        assertFalse(empty.findViewById(R.id.TextView_cart_checkout).isShown());

        setPref(R.string.quoteID, null);
        Activity_CartDetails none = openCart();
        // With no quote id the empty message is already shown after openCart, with no wait needed.
        assertTrue(screenShows(none, none.getString(R.string.cart_empty)));

        quote("1", 1, 999.0).active = false;
        // cartCount is set to 1 first, so the later 0 proves the closed cart reset it along with
        // quoteID.
        SharedPreferencesHandler.setIntValues(context, context.getString(R.string.cartCount), 1);
        Activity_CartDetails closed = openCart();
        waitFor(() -> screenShows(closed, "Cart is de-activated."));
        assertNull(SharedPreferencesHandler.getStringValues(context, context.getString(R.string.quoteID)));
        assertEquals(0, SharedPreferencesHandler.getIntValues(context, context.getString(R.string.cartCount)));
    }

    @Test
    public void shippingSavesTheAddressesAndOpensPayment() {
        Store.Quote quote = quote("1", 1, 999.0);
        Activity_ShippingDetails shipping = openShipping();
        assertEquals("Anita", ((EditText) shipping.findViewById(R.id.EditText_billing_firstname)).getText().toString());
        assertEquals("anita@shop.example", ((EditText) shipping.findViewById(R.id.EditText_billing_email)).getText().toString());
        assertEquals("India", ((Spinner) shipping.findViewById(R.id.Spinner_shipping_country)).getSelectedItem());

        // Shipping now differs from billing in city, region and country. The asserts below check
        // that billing keeps Bengaluru while shipping takes Boston and US.
        type(shipping, R.id.EditText_shipping_city, "Boston");
        type(shipping, R.id.EditText_shipping_region, "");
        chooseCountry(shipping, "United States");
        shipping.findViewById(R.id.TextView_shipping_continue).performClick();
        waitFor(() -> StandIn.opened(shipping, Activity_PaymentMethod_details.class));

        assertEquals("Bengaluru", quote.billing.get("city").getAsString());
        assertEquals("Boston", quote.shipping.get("city").getAsString());
        assertEquals("US", quote.shipping.get("country_id").getAsString());
        assertEquals("anita@shop.example", quote.email);
        assertEquals("Boston", Activity_CartDetails.usreData.get("Shipping_User_town"));
        // The cleared region field appears as a null Shipping_User_address2, not an empty string.
        assertNull(Activity_CartDetails.usreData.get("Shipping_User_address2"));
        // After continue, mgetMethods_Response holds the server's methods reply: two shipping
        // methods (flatrate_flatrate first), five payment methods, and the PayPal and PayU
        // settings.
        assertEquals(2, Activity_ShippingDetails.mgetMethods_Response.getResponse().getShipMethod().size());
        assertEquals("flatrate_flatrate", Activity_ShippingDetails.mgetMethods_Response.getResponse().getShipMethod().get(0).getCode());
        assertEquals(5, Activity_ShippingDetails.mgetMethods_Response.getResponse().getPayment().size());
        assertEquals("payments_api1.shop.example", Activity_ShippingDetails.mgetMethods_Response.getPaypalInfo().getUsername());
        assertEquals("demoPayuKey", Activity_ShippingDetails.mgetMethods_Response.getPayuInfo().getKey());
        assertTrue(Activity_ShippingDetails.mgetMethods_Response.getPayuInfo().isAddrand());
    }

    @Test
    public void emptyRequiredFieldIsToldAndAVirtualQuoteHasNoShipping() {
        // With these two items the reply lists no shipping method at all, as the last assert
        // checks.
        Store.Quote quote = quote("10", 1, 99.0, "9", 1, 299.0);
        Activity_ShippingDetails shipping = openShipping();
        // A lone space counts as empty: the street gets the field_required error, nothing is saved
        // to the quote, and no payment screen starts.
        type(shipping, R.id.EditText_billing_street, " ");
        shipping.findViewById(R.id.TextView_shipping_continue).performClick();
        // Runs any work the click posted before checking that nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        EditText street = (EditText) shipping.findViewById(R.id.EditText_billing_street);
        assertEquals(shipping.getString(R.string.field_required), street.getError());
        assertNull(quote.billing);
        assertFalse(StandIn.opened(shipping, Activity_PaymentMethod_details.class));

        type(shipping, R.id.EditText_billing_street, "7 Park Street");
        shipping.findViewById(R.id.TextView_shipping_continue).performClick();
        waitFor(() -> StandIn.opened(shipping, Activity_PaymentMethod_details.class));
        assertEquals("7 Park Street", quote.billing.get("street").getAsString());
        assertTrue(Activity_ShippingDetails.mgetMethods_Response.getResponse().getShipMethod().isEmpty());
    }

    /** Checkout from the cart through the shipping details to the payment screen, loaded. */
    private Activity_PaymentMethod_details openPayment(boolean billingWithoutRegion) {
        Activity_ShippingDetails shipping = openShipping();
        // When set, the billing region is cleared and the shipping country switched to United
        // States. This gives the two different address lines checked in
        // cashOnDeliveryPlacesTheOrder.
        if (billingWithoutRegion) {
            type(shipping, R.id.EditText_billing_region, "");
            chooseCountry(shipping, "United States");
        }
        shipping.findViewById(R.id.TextView_shipping_continue).performClick();
        waitFor(() -> StandIn.opened(shipping, Activity_PaymentMethod_details.class));
        Activity_PaymentMethod_details payment = Robolectric.buildActivity(Activity_PaymentMethod_details.class,
                shadowOf(shipping).getNextStartedActivity()).setup().get();
        // Waits for the two shipping method buttons the server's reply yields, then for every
        // progress box to close, since a shown box would take the clicks.
        waitFor(() -> ((RadioGroup) payment.findViewById(R.id.radioGroup_shippingmethod)).getChildCount() == 2);
        waitFor(CheckoutTest::noProgressBox);
        return payment;
    }

    /** Whether no progress box covers the screen, so that a customer can act (a shown box takes the touches). */
    private static boolean noProgressBox() {
        // getShownDialogs lists dialogs shown earlier in the test too, so isShowing keeps only
        // those still up.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressHUD && dialog.isShowing()) {
                return false;
            }
        }
        return true;
    }

    private static void choose(Activity_PaymentMethod_details payment, int shippingIndex, int paymentId) {
        // A negative shippingIndex skips the shipping pick and a paymentId of 0 skips the payment
        // pick; confirm is clicked either way. A shipping pick reloads the delivery charges, so
        // the wait is for them to leave ₹ 0.00 and for the progress box to close.
        if (shippingIndex >= 0) {
            ((RadioButton) ((RadioGroup) payment.findViewById(R.id.radioGroup_shippingmethod)).getChildAt(shippingIndex)).setChecked(true);
            waitFor(() -> !((TextView) payment.findViewById(R.id.TextView_Deliverycharges)).getText().toString().equals("₹ 0.00"));
            waitFor(CheckoutTest::noProgressBox);
        }
        if (paymentId != 0) {
            ((RadioButton) payment.findViewById(paymentId)).setChecked(true);
        }
        payment.findViewById(R.id.TextView_Payment_confirm).performClick();
    }

    @Test
    public void cashOnDeliveryPlacesTheOrder() {
        Store.Quote quote = quote("1", 1, 999.0);
        // A count of 1 makes the badge show "1", and its later reset to 0 proves the placed order
        // cleared it.
        SharedPreferencesHandler.setIntValues(context, context.getString(R.string.cartCount), 1);
        Activity_PaymentMethod_details payment = openPayment(true);
        assertTrue(screenShows(payment, "12 MG Road, Bengaluru, 560001\nIN"));
        assertTrue(screenShows(payment, "12 MG Road, Bengaluru, Karnataka, 560001\nUS"));
        assertEquals(View.GONE, payment.findViewById(R.id.radio_free).getVisibility());
        assertEquals(View.VISIBLE, payment.findViewById(R.id.radio_BankTransfer).getVisibility());
        assertEquals("1", ((TextView) payment.findViewById(R.id.bagde_text)).getText().toString());

        // Worked total for the second shipping method: 999.00 + 150.00 delivery + 49.95 taxes (5%
        // of 999.00) = 1,198.95.
        choose(payment, 1, R.id.radio_COD);
        assertTrue(screenShows(payment, "₹ 150.00"));
        assertTrue(screenShows(payment, "₹ 1,198.95"));
        waitFor(() -> StandIn.opened(payment, CustomPopUpWindow.class));
        // Takes the confirmation Intent off the queue; its ordernumber extra must match the first
        // order the server recorded.
        Intent placed = shadowOf(payment).getNextStartedActivity();
        JsonObject order = store.orders.get(0);
        assertEquals(order.get("increment_id").getAsString(), placed.getStringExtra(context.getString(R.string.ordernumber)));
        assertEquals("cashondelivery", order.get("pay_method").getAsString());
        assertEquals("1,198.95", order.get("grandtotal").getAsString());
        // Placing the order deactivates the quote on the server and clears quoteID and cartCount
        // on the device.
        assertFalse(quote.active);
        assertNull(SharedPreferencesHandler.getStringValues(context, context.getString(R.string.quoteID)));
        assertEquals(0, SharedPreferencesHandler.getIntValues(context, context.getString(R.string.cartCount)));

        // The confirmation is built from the same Intent, so it shows the order number the payment
        // screen passed; continue leads to MainActivity.
        CustomPopUpWindow popup = Robolectric.buildActivity(CustomPopUpWindow.class, placed).setup().get();
        assertTrue(screenShows(popup, "Your order number is " + order.get("increment_id").getAsString() + "."));
        popup.findViewById(R.id.txt_continue).performClick();
        assertTrue(StandIn.opened(popup, MainActivity.class));
    }

    @Test
    public void confirmNeedsPaymentAndShippingAndStock() {
        // The confirm checks run in order: no payment method gives pleaseselectpay, and then no
        // shipping method gives pleaseselectshipping. With both chosen, this product is refused
        // for stock and the app returns to the cart with a toast, recording no order.
        Store.Quote quote = quote("3", 1, 749.0);
        Activity_PaymentMethod_details payment = openPayment(false);
        choose(payment, -1, 0);
        waitFor(() -> screenShows(payment, payment.getString(R.string.pleaseselectpay)));
        choose(payment, -1, R.id.radio_COD);
        waitFor(() -> screenShows(payment, payment.getString(R.string.pleaseselectshipping)));

        choose(payment, 0, R.id.radio_COD);
        waitFor(() -> StandIn.opened(payment, Activity_CartDetails.class));
        assertEquals(payment.getString(R.string.pleaseremoveoutofstock), ShadowToast.getTextOfLatestToast());
        assertTrue(store.orders.isEmpty());

        // Closing the quote straight in the Store makes the next confirm report a de-activated
        // cart, and the progress box must be closed afterwards.
        quote.active = false;
        payment.findViewById(R.id.TextView_Payment_confirm).performClick();
        waitFor(() -> screenShows(payment, "Cart is de-activated."));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void paypalWithTheStoreGoneKeepsThePaymentScreen() {
        quote("1", 1, 999.0);
        Activity_PaymentMethod_details payment = openPayment(false);
        // With the server stopped, the background task the PayPal pick starts, held in
        // Settings.mAsynctask, fails; the payment screen must stay open once it finishes.
        standIn.server.stop();
        ((RadioButton) payment.findViewById(R.id.radio_paypal)).setChecked(true);
        waitFor(() -> Settings.mAsynctask.getStatus() == AsyncTask.Status.FINISHED);
        assertFalse(payment.isFinishing());
    }

    @Test
    public void payuUnpaidAnswerIsToldCancelledAndOnlyAPaidAnswerCompletesTheOrder() {
        quote("1", 1, 999.0);
        Activity_PaymentMethod_details payment = openPayment(false);
        // Choosing PayU creates the order on the server with status pending_payment before
        // PayUmoneyActivity opens.
        choose(payment, 0, R.id.radio_payu);
        waitFor(() -> StandIn.opened(payment, PayUmoneyActivity.class));
        Intent payu = shadowOf(payment).getNextStartedActivity();
        JsonObject order = store.orders.get(0);
        assertEquals("pending_payment", order.get("status").getAsString());

        PayUmoneyActivity billing = Robolectric.buildActivity(PayUmoneyActivity.class, payu).setup().get();
        // Passes back whatever result the untouched PayU screen set. The payment screen treats it
        // as unpaid: it shows the yourtransaction message, OK leads to MainActivity, and the order
        // stays pending.
        shadowOf(payment).receiveResult(payu, shadowOf(billing).getResultCode(), shadowOf(billing).getResultIntent());
        AlertDialog unpaid = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(payment.getString(R.string.yourtransaction), shadowOf(unpaid).getMessage().toString());
        unpaid.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> StandIn.opened(payment, MainActivity.class));
        assertEquals("pending_payment", order.get("status").getAsString());

        Intent paid = new Intent().putExtra("payures", "{\"status\":\"success\",\"amount\":\"1,098.95\"}");
        // Only a RESULT_OK whose payures JSON has status success moves the order to processing and
        // opens the confirmation.
        shadowOf(payment).receiveResult(payu, Activity.RESULT_OK, paid);
        waitFor(() -> StandIn.opened(payment, CustomPopUpWindow.class));
        assertEquals("processing", order.get("status").getAsString());
    }

    @Test
    public void menuOpensOrdersAndAppInfo() {
        quote("1", 1, 999.0);
        Activity_PaymentMethod_details payment = openPayment(false);
        shadowOf(payment).clickMenuItem(R.id.action_order);
        assertTrue(StandIn.opened(payment, Activity_OrdersDetail.class));
        // Takes the orders Intent off the queue, so the next opened() check sees the app info
        // screen.
        shadowOf(payment).getNextStartedActivity();
        shadowOf(payment).clickMenuItem(R.id.action_appinfo);
        assertTrue(StandIn.opened(payment, Activity_AppInfo.class));
    }

    @Test
    public void removingTheOutOfStockItemInTheCartLetsTheOrderThrough() {
        // Two items: 16 of product "7" at 1050.0, refused for stock, and 1 of product "1" at
        // 999.0.
        quote("7", 16, 1050.0, "1", 1, 999.0);
        Activity_PaymentMethod_details payment = openPayment(false);
        choose(payment, 0, R.id.radio_COD);
        waitFor(() -> StandIn.opened(payment, Activity_CartDetails.class));
        // The cart is built from the Intent the refused confirm started.
        Activity_CartDetails cart = Robolectric.buildActivity(Activity_CartDetails.class, shadowOf(payment).getNextStartedActivity()).setup().get();
        waitFor(() -> screenShows(cart, "Tea Kettle"));
        cart.findViewById(R.id.cart_item_remove).performClick(); // the first row's: Tea Kettle
        waitFor(() -> !screenShows(cart, "Tea Kettle"));
        // With the refused row gone, the subtotal drops to the other item's 999.00 and cartCount
        // falls to 1.
        assertTrue(screenShows(cart, "Subtotal : ₹ 999.00"));
        assertEquals(1, SharedPreferencesHandler.getIntValues(context, context.getString(R.string.cartCount)));

        // A second pass starts from a fresh cart with the same quoteID, so it loads the shortened
        // quote. This order is the first the server records, so orders.get(0) holds it.
        Activity_PaymentMethod_details again = openPayment(false);
        choose(again, 0, R.id.radio_COD);
        waitFor(() -> StandIn.opened(again, CustomPopUpWindow.class));
        assertEquals("999.00", store.orders.get(0).get("subtotal").getAsString());
    }
}
