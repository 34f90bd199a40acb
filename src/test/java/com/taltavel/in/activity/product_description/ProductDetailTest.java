/*
 * Robolectric tests for the product detail screens, where each product type has its own activity
 * class. Screens are opened through the open helpers, which build the screen class named in the
 * intent and wait until its product has loaded. Other helpers find views by exact text, click them
 * and drain the main looper, and read cart state back from shared preferences and from the
 * server's store. The tests cover what a simple product shows and where its related products lead,
 * adding to cart as a guest and as a logged-in customer, the wishlist toggle, reviews and the
 * pin-code delivery check. They also cover the options that configurable, grouped, bundle and
 * downloadable products attach to the cart item.
 */
package com.taltavel.in.activity.product_description;

import static com.taltavel.in.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltavel.in.R;
import com.taltavel.in.StandIn;
import com.taltavel.in.activity.Cart_details.Activity_CartDetails;
import com.taltavel.in.customClasses.SharedPreferencesHandler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
    @Rule
    public StandIn standIn = new StandIn();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Last screen opened. shows and click(String) act on it, so each open call redirects every
     * later check to the new screen.
     */
    private Activity_ProductDetail_Base activity;

    private Activity_ProductDetail_Base open(String id, String type) {
        // The intent from intentFor names a screen class, which open(Intent) reads back to build
        // the right activity for the type.
        return open(Activity_ProductDetail_Base.intentFor(context, id, type));
    }

    @SuppressWarnings("unchecked")
    private Activity_ProductDetail_Base open(Intent intent) {
        try {
            // The class is taken from the intent's component, so one helper opens any product
            // screen; a class that cannot be loaded becomes an assertion failure.
            Class<?> screen = Class.forName(intent.getComponent().getClassName());
            activity = Robolectric.buildActivity((Class<Activity_ProductDetail_Base>) screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // A non-null mProduct marks the product as loaded; tests assert on the screen only after
        // this point.
        waitFor(() -> activity.mProduct != null);
        return activity;
    }

    private boolean shows(String text) {
        return StandIn.screenShows(activity, text);
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly, checking a
     * view before its children. It returns null when nothing matches, so callers pass text known
     * to be on screen.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        // instanceof is rechecked in the loop guard, so a leaf view ends the loop before any cast
        // to ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void click(View view) {
        view.performClick();
        // Idling the main looper runs the work the click posted, so its effects are in place when
        // click returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(String text) {
        click(find(activity.getWindow().getDecorView(), text));
    }

    private void clickAndWait(View view, String shown) {
        click(view);
        waitFor(() -> shows(shown));
    }

    private String pref(int key) {
        return SharedPreferencesHandler.getStringValues(context, context.getString(key));
    }

    private int cartCount() {
        // Cart count as the app stores it in preferences, read as an int.
        return SharedPreferencesHandler.getIntValues(context, context.getString(R.string.cartCount));
    }

    private Store.Customer loginAnita() {
        Store.Customer anita = standIn.server.store.customerByEmail("anita@shop.example");
        SharedPreferencesHandler.setStringValues(context, context.getString(R.string.CustomerID), anita.id);
        return anita;
    }

    /**
     * Reads the quote whose id the app stored in preferences and fails unless it holds exactly one
     * item, which it returns.
     */
    private Store.Item onlyItem() {
        Store.Quote quote = standIn.server.store.quotes.get(pref(R.string.quoteID));
        assertEquals(1, quote.items.size());
        return quote.items.get(0);
    }

    @Test
    public void detailShowsTheProductAndOpensRelated() {
        // The product id travels in the category_id extra here, and the simple screen class is
        // named directly instead of through intentFor.
        Intent intent = new Intent(context, Activity_ProductDetail_simple.class);
        intent.putExtra(context.getString(R.string.category_id), "1");
        open(intent);
        assertTrue(shows("Cotton Kurta"));
        assertTrue(shows("Rs. 999.00"));
        assertTrue(shows("Rs. 1,299.00"));
        // Price 999.00 against 1,299.00 is 300 / 1,299, about 23.1 %, shown as 23 % off.
        assertTrue(shows("23 % off"));
        assertTrue(shows("In stock"));
        assertTrue(shows("2 reviews"));
        assertTrue(shows("Fabric: Cotton"));
        // The description is loaded into the web view as HTML, so it is checked on the data given
        // to loadDataWithBaseURL, not on screen text.
        assertTrue(shadowOf(activity.webView).getLastLoadDataWithBaseURL().data.contains("A soft cotton kurta"));
        // This product has three pages in the image pager.
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        // The click goes to the parent of the related product's name label, the row that holds it.
        click((View) find(activity.mRelatedProductsArea, "Silk Saree").getParent());
        // Opening a related product starts another simple detail screen with that product's id, 2,
        // in category_id.
        Intent related = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_ProductDetail_simple.class.getName(), related.getComponent().getClassName());
        assertEquals("2", related.getStringExtra(context.getString(R.string.category_id)));
    }

    @Test
    public void addToCartMakesTheQuoteAndBuyNowOpensTheCart() {
        // Product 3 is out of stock: adding it only shows a message and creates no quote, so
        // quoteID stays unset.
        open("3", "simple");
        assertTrue(shows("Out of stock"));
        clickAndWait(activity.mProductDetail_AddToCart, "Leather Sandals is out of stock.");
        assertNull(pref(R.string.quoteID));

        open("1", "simple");
        // A guest's first add creates a quote, stores its id and sets the cart count to 1.
        clickAndWait(activity.mProductDetail_AddToCart, "Cotton Kurta was added to your cart.");
        String quoteId = pref(R.string.quoteID);
        assertNotNull(quoteId);
        assertEquals(1, cartCount());
        // Buy now adds to the same quote, keeping its id, raises the count to 2, and opens the
        // cart screen.
        click(activity.mLinearLayout_BuyNow);
        waitFor(() -> StandIn.opened(activity, Activity_CartDetails.class));
        assertEquals(quoteId, pref(R.string.quoteID));
        assertEquals(2, cartCount());

        Store.Customer anita = loginAnita();
        // With a customer logged in and the stored quote id cleared, the add goes to the
        // customer's own quote from the store, and the count counts only that quote's single item.
        SharedPreferencesHandler.setStringValues(context, context.getString(R.string.quoteID), null);
        open("2", "simple");
        clickAndWait(activity.mProductDetail_AddToCart, "Silk Saree was added to your cart.");
        assertEquals(anita.quoteId, pref(R.string.quoteID));
        assertEquals(1, cartCount());
    }

    @Test
    public void wishlistNeedsALoginAndToggles() {
        open("1", "simple");
        // As a guest, the wishlist control only shows the login message.
        clickAndWait(activity.FrameLayout_AddtoWishList, "Please log in to use your wishlist.");

        loginAnita();
        open("1", "simple");
        // After adding, the remove control replaces the add control, and a freshly opened screen
        // for the same product still starts in the wishlisted state.
        clickAndWait(activity.FrameLayout_AddtoWishList, "Added to your wishlist.");
        assertTrue(activity.FrameLayout_RemovefromWishList.isShown());
        assertFalse(activity.FrameLayout_AddtoWishList.isShown());
        open("1", "simple");
        assertTrue(activity.FrameLayout_RemovefromWishList.isShown());
        clickAndWait(activity.FrameLayout_RemovefromWishList, "Removed from your wishlist.");
        assertTrue(activity.FrameLayout_AddtoWishList.isShown());
        // The surrounding layout is a second way to add, flipping the controls back to the
        // wishlisted state.
        click(activity.mLinearLayout_AddtoWishList);
        waitFor(() -> activity.FrameLayout_RemovefromWishList.isShown());
    }

    @Test
    public void reviewsShowWithTheirCount() {
        open("1", "simple");
        // Reviews appear after tapping the reviews area; each line reads title (rating/5): text -
        // author.
        clickAndWait(activity.findViewById(R.id.LinearLayout_Reviews), "Lovely fabric (5/5): Soft and cool. - Ravi");
        assertTrue(shows("Runs small (3/5): Order a size up. - Meera"));
        assertTrue(shows("2 reviews"));
    }

    @Test
    public void deliveryCheckShowsCodShippingAndTime() {
        open("1", "simple");
        // An empty pin code is refused with a prompt before any delivery check.
        clickAndWait(activity.btn_checkdelivery, "Please enter your pin code.");
        activity.EditText_pincode.setText("560001");
        // Pin 560001 gets both the COD and shipping ticks, 2-day delivery and same-day dispatch.
        // Pin 110001 gets 5 days with the COD cross, and 999999 gets no delivery with the shipping
        // cross.
        clickAndWait(activity.btn_checkdelivery, "Delivered in 2 days");
        assertTrue(activity.FrameLayout_Codtick.isShown() && activity.FrameLayout_Shippingtick.isShown());
        assertTrue(shows("Dispatched the same day"));
        activity.EditText_pincode.setText("110001");
        clickAndWait(activity.btn_checkdelivery, "Delivered in 5 days");
        assertTrue(activity.FrameLayout_Codwrong.isShown() && !activity.FrameLayout_Codtick.isShown());
        assertTrue(shows("Dispatched in 1-2 days"));
        activity.EditText_pincode.setText("999999");
        clickAndWait(activity.btn_checkdelivery, "No delivery to this pin code");
        assertTrue(activity.FrameLayout_Shippingwrong.isShown());

        // A virtual product has nothing to deliver, so the whole check area is hidden.
        open("10", "virtual");
        assertFalse(activity.LinearLayout_CheckDelivery.isShown());
    }

    @Test
    public void configurableAddsTheChosenColourAndSize() {
        open("4", "configurable");
        // Grey is offered as a colour but disabled for this product.
        assertFalse(find(activity.LinearLayout_ColorParent, "Grey").isEnabled());
        // Options are picked by clicking their labels; the cart item records them as a JSON map
        // from attribute title to chosen value.
        click("Blue");
        click("M");
        clickAndWait(activity.mProductDetail_AddToCart, "Denim Jacket was added to your cart.");
        assertEquals("{\"Colour\":\"Blue\",\"Size\":\"M\"}", onlyItem().options.toString());
    }

    @Test
    public void groupedAddsItsAssociatedProducts() {
        open("5", "grouped");
        // Each associated product's row holds its label, then a quantity field at child 1;
        // entering 2 cups yields a cart count of 2.
        EditText cups = (EditText) ((ViewGroup) find(activity.product_Associated_area, "Tea Cup  Rs. 250.00").getParent()).getChildAt(1);
        cups.setText("2");
        clickAndWait(activity.mProductDetail_AddToCart, "Tea Set was added to your cart.");
        assertEquals(2, cartCount());
    }

    @Test
    public void bundleAddsItsChosenSelections() {
        open("8", "bundle");
        // Bundle selections are clicked by their label including the price add-on; the stored
        // options are keyed by option title, Memory and Bag.
        click("Sleeve + Rs. 999.00");
        click("16 GB + Rs. 4,000.00");
        clickAndWait(activity.mProductDetail_AddToCart, "Laptop Bundle was added to your cart.");
        assertEquals("{\"Memory\":\"16 GB\",\"Bag\":\"Sleeve\"}", onlyItem().options.toString());
    }

    @Test
    public void downloadableAddsItsChosenLinks() {
        open("9", "downloadable");
        // The two chosen links are joined with a comma under the single Links key.
        click("PDF");
        click("EPUB + Rs. 100.00");
        clickAndWait(activity.mProductDetail_AddToCart, "Cookbook E-book was added to your cart.");
        assertEquals("{\"Links\":\"PDF, EPUB\"}", onlyItem().options.toString());
    }
}
