/*
 * Shows the current quote's items and totals, lets the user remove an item, and starts checkout.
 * The quote id in shared preferences drives the screen: with none, the empty message shows;
 * otherwise getCartDetail posts cartDetail, or removeCartItem for a removal. showCart then
 * rebuilds the rows and totals from the parsed answer. Checkout fills the static usreData map from
 * the saved login body through putAddress, userKey and putUserData, and Activity_ShippingDetails
 * reads and writes the same map through those helpers.
 */
package com.taltavel.in.activity.Cart_details;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.taltavel.in.API.APIHandler;
import com.taltavel.in.API.APIResponseInterface;
import com.taltavel.in.API.Webservices;
import com.taltavel.in.API.order_reviewApi.OrderReviewResponse;
import com.taltavel.in.GoogleAnalytics.MyApplication;
import com.taltavel.in.R;
import com.taltavel.in.activity.Activity_ShippingDetails;
import com.taltavel.in.customClasses.ProgressHUD;
import com.taltavel.in.customClasses.SharedPreferencesHandler;
import com.taltavel.in.utils.CommonMethods;
import com.taltavel.in.utils.WebServices_Url;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * The quote's items and totals; checkout fills usreData with the addresses.
 */
public class Activity_CartDetails extends AppCompatActivity implements DialogInterface.OnCancelListener {
    /**
     * Created anew in each onCheckout. Its keys are userKey names plus "User_email", and empty
     * values are stored as null.
     */
    public static HashMap<String, String> usreData;
    /** The fields of an address in the login body and at the store. */
    public static final String[] ADDRESS_KEYS = {"firstname", "lastname", "street", "region", "city", "postcode", "country_id", "telephone"};
    /**
     * Sent as the "salt" parameter with every cart request.
     */
    private static final String API_SALT = "YOUR_API_SALT";
    ProgressHUD mProgressHUD;
    private RelativeLayout mParent;
    private LinearLayout mItems;
    /**
     * The currency symbol, read once in onCreate and put in every price and total line.
     */
    private String currency;

    /** The usreData key of the i-th field of ADDRESS_KEYS, billing ("User_") or shipping ("Shipping_User_"). */
    public static String userKey(boolean shipping, int i) {
        // Index i matches ADDRESS_KEYS, so userKey(false, 4) is "User_town" and userKey(true, 0)
        // is "Shipping_User_firstname". Only index 0 differs between billing ("fullname") and
        // shipping ("firstname"). An index outside 0 to 7 throws ArrayIndexOutOfBoundsException.
        String[] names = {shipping ? "firstname" : "fullname", "Lastname", "address1", "address2", "town", "postcode", "conutry", "phone"};
        return (shipping ? "Shipping_User_" : "User_") + names[i];
    }

    /** Puts a value in usreData; an empty one is kept as null. */
    public static void putUserData(String key, String value) {
        // Stores both null and "" as null, so a later get returns null for any empty field.
        // putUserData("User_phone", "") stores null, which is what onCheckout's phone fallback
        // checks for. usreData must already exist.
        usreData.put(key, TextUtils.isEmpty(value) ? null : value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_details);
        mParent = (RelativeLayout) findViewById(R.id.Cart_parentlayout);
        mItems = (LinearLayout) findViewById(R.id.LinearLayout_cart_items);
        currency = SharedPreferencesHandler.getStringValues(this, getString(R.string.CurrencySymbol));
        initToolBar(this, getString(R.string.label_cart));
        TextView checkout = (TextView) findViewById(R.id.TextView_cart_checkout);
        checkout.setBackgroundColor(Color.parseColor(SharedPreferencesHandler.getStringValues(this, getString(R.string.rightButtonColor))));
        checkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCheckout();
            }
        });

        // With no stored quote id, no request is made and only the empty message shows.
        String quoteId = SharedPreferencesHandler.getStringValues(this, getString(R.string.quoteID));
        if (TextUtils.isEmpty(quoteId)) {
            findViewById(R.id.TextView_cart_empty).setVisibility(View.VISIBLE);
        } else if (Webservices.isInternetOn(this)) {
            getCartDetail(quoteId, null);
        } else {
            CommonMethods.getInstance().displaySnackBar(this, getString(R.string.internet_error), mParent);
        }
    }

    /** Sets the screen's toolbar as its action bar, with the title, the theme colour and a back arrow. */
    public static void initToolBar(final AppCompatActivity activity, String title) {
        // The toolbar must be set as the action bar before getSupportActionBar is used below,
        // otherwise that call returns no bar to configure.
        activity.setSupportActionBar((Toolbar) activity.findViewById(R.id.toolbar));
        activity.getSupportActionBar().setTitle(title);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(SharedPreferencesHandler.getStringValues(activity, activity.getString(R.string.colorPrimary)))));
        ((Toolbar) activity.findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow finishes the calling activity rather than navigating to a parent
                // screen.
                activity.finish();
            }
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        mProgressHUD.dismiss();
    }

    /** Loads the quote, or first removes the product's items from it (removeId); shows the quote the store answers. */
    void getCartDetail(String quoteId, final String removeId) {
        // A progress dialog is shown for every call, including each removal, and this activity is
        // its cancel listener.
        mProgressHUD = ProgressHUD.show(this, true, false, this);
        RequestParams param = new RequestParams();
        param.add("cstore", SharedPreferencesHandler.getStringValues(this, getString(R.string.cstore)));
        param.add("ccurrency", SharedPreferencesHandler.getStringValues(this, getString(R.string.ccurrency)));
        param.add("quote_id", quoteId);
        // prod_id is null for a plain cartDetail load and holds the product id for a removal.
        param.add("prod_id", removeId);
        param.add("salt", API_SALT);
        APIHandler.getInstance().post(WebServices_Url.WebServiceUrl + (removeId == null ? "cartDetail" : "removeCartItem"), param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // Dismissed before parsing, so it closes on every success path, including parse
                // errors.
                mProgressHUD.dismiss();
                try {
                    String str = new String(response, "UTF-8");
                    JSONObject mJsonObj = new JSONObject(str);
                    if (mJsonObj.getJSONObject("returnCode").getString("resultText").equalsIgnoreCase("fail")) {
                        String responsetext = mJsonObj.getString("response");
                        // A substring match on the store's text. It clears the stored quote id and
                        // cart count, so the next time this screen opens it shows the empty
                        // message without a request.
                        if (responsetext.contains("Cart is de-activated.")) {
                            SharedPreferencesHandler.setStringValues(Activity_CartDetails.this, getString(R.string.quoteID), null);
                            SharedPreferencesHandler.setIntValues(Activity_CartDetails.this, getString(R.string.cartCount), 0);
                        }
                        TextView message = (TextView) findViewById(R.id.TextView_cart_empty);
                        message.setText(responsetext);
                        message.setVisibility(View.VISIBLE);
                    } else {
                        if (removeId != null) {
                            // Only a removal updates the stored cart count, taken from
                            // response.quote_count.
                            SharedPreferencesHandler.setIntValues(Activity_CartDetails.this, getString(R.string.cartCount), mJsonObj.getJSONObject("response").getInt("quote_count"));
                        }
                        // The body is parsed a second time with Gson to get the typed cart for
                        // showCart.
                        showCart(new Gson().fromJson(str, OrderReviewResponse.class).getResponse());
                    }
                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                    CommonMethods.handleMyException(Activity_CartDetails.this);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                mProgressHUD.dismiss();
                CommonMethods.handleMyException(Activity_CartDetails.this);
            }
        });
    }

    void showCart(OrderReviewResponse.ResponseEntity cart) {
        // Clears the old rows first, so a redraw after a removal does not repeat items.
        mItems.removeAllViews();
        boolean empty = cart.getProducts().isEmpty();
        // An empty product list shows the empty message and hides the totals and the checkout
        // button.
        findViewById(R.id.TextView_cart_empty).setVisibility(empty ? View.VISIBLE : View.GONE);
        findViewById(R.id.LinearLayout_cart_totals).setVisibility(empty ? View.GONE : View.VISIBLE);
        findViewById(R.id.TextView_cart_checkout).setVisibility(empty ? View.GONE : View.VISIBLE);
        for (final OrderReviewResponse.ProductsEntity product : cart.getProducts()) {
            View row = getLayoutInflater().inflate(R.layout.cart_row_item, mItems, false);
            TextView name = (TextView) row.findViewById(R.id.cart_item_name);
            name.setText(product.getName());
            name.setTextColor(Color.parseColor(SharedPreferencesHandler.getStringValues(this, getString(R.string.pricecolor))));
            ((TextView) row.findViewById(R.id.cart_item_qty)).setText(getString(R.string.cart_quantity, product.getQty()));
            ((TextView) row.findViewById(R.id.cart_item_price)).setText(getString(R.string.cart_price, currency, product.getPrice()));
            CommonMethods.loadImage(this, product.getImage(), (ImageView) row.findViewById(R.id.cart_item_image));
            row.findViewById(R.id.cart_item_remove).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the quote id again at click time and sends this row's product id. The
                    // store's answer to removeCartItem then redraws the whole cart.
                    getCartDetail(SharedPreferencesHandler.getStringValues(Activity_CartDetails.this, getString(R.string.quoteID)), product.getProd_Id());
                }
            });
            mItems.addView(row);
        }
        // The four totals are shown as strings from the store's answer, each with the currency
        // symbol and its label.
        showTotal(R.id.TextView_cart_subtotal, R.string.label_subtotal, cart.getSubtotal());
        showTotal(R.id.TextView_cart_taxes, R.string.label_taxes, cart.getTax());
        showTotal(R.id.TextView_cart_discount, R.string.label_discount, cart.getDiscount());
        showTotal(R.id.TextView_cart_grandTotal, R.string.label_grand_total, cart.getGrandtotal());
    }

    /**
     * Formats R.string.cart_total with three arguments: the label text, the currency symbol and
     * the amount string as the store sent it.
     */
    private void showTotal(int id, int label, String amount) {
        ((TextView) findViewById(id)).setText(getString(R.string.cart_total, getString(label), currency, amount));
    }

    /** Fills usreData with the saved login's first billing and shipping addresses and e-mail, then opens the shipping details. */
    void onCheckout() {
        // A new map each time discards anything typed on an earlier visit to the shipping screen.
        usreData = new HashMap<>();
        try {
            // Expects the saved login body to hold a "response" object with "billing" and
            // "shipping" arrays. A missing or unparsable body throws into the catch, leaving every
            // address key unset.
            JSONObject user = new JSONObject(SharedPreferencesHandler.getStringValues(this, getString(R.string.AddressObject))).getJSONObject("response");
            putAddress(user.optJSONArray("billing"), false);
            putAddress(user.optJSONArray("shipping"), true);
            // If the billing address has no phone, the login's contact_no is used instead.
            // optString gives "" when that is absent too, and putUserData stores "" as null.
            if (usreData.get("User_phone") == null) {
                putUserData("User_phone", user.optString("contact_no"));
            }
        } catch (Exception e) {
            // No saved login body: the addresses are typed on the next screen.
            CommonMethods.getInstance().e("", "AddressObject-> " + e);
        }
        // Runs even when the address parse failed, so the e-mail from the login is always filled.
        putUserData("User_email", SharedPreferencesHandler.getStringValues(this, getString(R.string.loginmail)));
        startActivity(new Intent(this, Activity_ShippingDetails.class));
    }

    /**
     * Copies the first address of the array into the eight usreData keys for billing or shipping.
     * A missing array, an empty array or a missing field stores null. A first billing entry with
     * "city":"Kochi" sets User_town to "Kochi".
     */
    private void putAddress(JSONArray list, boolean shipping) {
        JSONObject address = list == null ? null : list.optJSONObject(0);
        for (int i = 0; i < ADDRESS_KEYS.length; i++) {
            // isNull is checked first because optString returns the text "null" for a JSON null;
            // this way such a field becomes a real null.
            putUserData(userKey(shipping, i), address == null || address.isNull(ADDRESS_KEYS[i]) ? null : address.optString(ADDRESS_KEYS[i]));
        }
    }
}
