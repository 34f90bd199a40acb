/*
 * Collects the quote's billing and shipping addresses and the e-mail, pre-filled from
 * Activity_CartDetails.usreData, and sends them to the store before the payment screen opens.
 * onCreate loads the country list from the local database and fills both forms through
 * showAddress. On continue, readAddress checks each form in turn and writes every value back into
 * usreData and into one shared RequestParams. Only when the e-mail and both forms pass is
 * saveAddress posted. On success, post chains a getShippingPaymentMethods request, keeps its
 * parsed answer in the static mgetMethods_Response, then starts Activity_PaymentMethod_details.
 */
package com.taltavel.in.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.taltavel.in.API.APIHandler;
import com.taltavel.in.API.APIResponseInterface;
import com.taltavel.in.API.Webservices;
import com.taltavel.in.API.shippingMethodsApi.getMethods_Response;
import com.taltavel.in.ECommerceDB.DBClass;
import com.taltavel.in.GoogleAnalytics.MyApplication;
import com.taltavel.in.R;
import com.taltavel.in.activity.Cart_details.Activity_CartDetails;
import com.taltavel.in.activity.Payment_info_Paypal.Activity_PaymentMethod_details;
import com.taltavel.in.customClasses.ProgressHUD;
import com.taltavel.in.customClasses.SharedPreferencesHandler;
import com.taltavel.in.utils.CommonMethods;
import com.taltavel.in.utils.WebServices_Url;

import org.apache.http.Header;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The shipping and billing addresses of the quote; reads the store's shipping and payment methods.
 */
public class Activity_ShippingDetails extends AppCompatActivity implements DialogInterface.OnCancelListener {
    /**
     * Set only when getShippingPaymentMethods answers without "fail". Until then it is null or
     * still holds the answer from an earlier checkout.
     */
    public static getMethods_Response mgetMethods_Response;
    /**
     * Sent as the "salt" parameter with both requests this screen posts.
     */
    private static final String API_SALT = "YOUR_API_SALT";
    /** The views of the fields of Activity_CartDetails.ADDRESS_KEYS; the country is a spinner. */
    private static final int[] BILLING = {R.id.EditText_billing_firstname, R.id.EditText_billing_lastname, R.id.EditText_billing_street, R.id.EditText_billing_region,
            R.id.EditText_billing_city, R.id.EditText_billing_postcode, R.id.Spinner_billing_country, R.id.EditText_billing_telephone};
    /**
     * Same order as BILLING, so index i of either array is field i of ADDRESS_KEYS. Index 6 must
     * stay the country spinner and index 3 the region, because showAddress and readAddress handle
     * i == 6 as the spinner and i == 3 as the one optional field.
     */
    private static final int[] SHIPPING = {R.id.EditText_shipping_firstname, R.id.EditText_shipping_lastname, R.id.EditText_shipping_street, R.id.EditText_shipping_region,
            R.id.EditText_shipping_city, R.id.EditText_shipping_postcode, R.id.Spinner_shipping_country, R.id.EditText_shipping_telephone};
    /**
     * Shown once when saveAddress is posted and kept up across the chained
     * getShippingPaymentMethods request. It is dismissed on a "fail" answer, on a parse error, on
     * a transport failure, on cancel, or when the second answer arrives.
     */
    ProgressHUD mProgressHUD;
    private RelativeLayout mParent;
    private EditText mEmail;
    /**
     * Rows from DBClass.getCountryList: [0] is the id that is compared, stored and sent, and [1]
     * is the name shown in the spinners. The spinner adapters are built from [1] in this list's
     * order, so a spinner position indexes this list directly.
     */
    private ArrayList<String[]> countries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_details);
        mParent = (RelativeLayout) findViewById(R.id.ShippingDetails_parentlayout);
        mEmail = (EditText) findViewById(R.id.EditText_billing_email);
        Activity_CartDetails.initToolBar(this, getString(R.string.label_shipping_details));
        TextView next = (TextView) findViewById(R.id.TextView_shipping_continue);
        next.setBackgroundColor(Color.parseColor(SharedPreferencesHandler.getStringValues(this, getString(R.string.rightButtonColor))));
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContinue();
            }
        });

        // Must be loaded before showAddress, which maps each stored country id to a spinner
        // position through this list.
        countries = DBClass.getDBAdapterInstance(this).getCountryList();
        ArrayList<String> names = new ArrayList<>();
        // Keeps list order, so adapter position j shows the name of countries row j.
        for (String[] country : countries) {
            names.add(country[1]);
        }
        showAddress(BILLING, false, names);
        showAddress(SHIPPING, true, names);
        // Reads usreData, which Activity_CartDetails.onCheckout creates and fills before it starts
        // this screen.
        mEmail.setText(Activity_CartDetails.usreData.get("User_email"));
    }

    /**
     * Fills one form from usreData, reading field i under userKey(shipping, i). For the spinner it
     * selects the row whose id equals the stored value, ignoring case, so a stored "in" selects a
     * row with id "IN". With a null value or no match, the spinner keeps the adapter's first row.
     */
    private void showAddress(int[] ids, boolean shipping, ArrayList<String> names) {
        for (int i = 0; i < ids.length; i++) {
            String value = Activity_CartDetails.usreData.get(Activity_CartDetails.userKey(shipping, i));
            // Index 6 is "country_id" in ADDRESS_KEYS, the only field shown as a spinner.
            if (i == 6) {
                Spinner country = (Spinner) findViewById(ids[i]);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                country.setAdapter(adapter);
                // The loop does not stop at a match, so if two rows share an id, the later one
                // stays selected.
                for (int j = 0; j < countries.size(); j++) {
                    if (countries.get(j)[0].equalsIgnoreCase(value)) {
                        country.setSelection(j);
                    }
                }
            } else {
                ((EditText) findViewById(ids[i])).setText(value);
            }
        }
    }

    /**
     * Puts the address into usreData and the request; false, with the field told, when a field
     * other than the region is empty.
     */
    private boolean readAddress(int[] ids, boolean shipping, RequestParams param) {
        for (int i = 0; i < ids.length; i++) {
            String value;
            if (i == 6) {
                int position = ((Spinner) findViewById(ids[i])).getSelectedItemPosition();
                // A spinner reports INVALID_POSITION only when nothing can be selected, for
                // example when the country list is empty.
                if (position == AdapterView.INVALID_POSITION) {
                    CommonMethods.getInstance().displaySnackBar(this, getString(R.string.pleasefillallfileds), mParent);
                    return false;
                }
                // The row's id, not its shown name, is what gets stored and sent.
                value = countries.get(position)[0];
            } else {
                EditText field = (EditText) findViewById(ids[i]);
                value = field.getText().toString().trim();
                // Index 3, the region, is the only text field that may be empty. The first empty
                // required field gets the error and focus, and the fields after it are not read.
                if (value.isEmpty() && i != 3) {
                    field.setError(getString(R.string.field_required));
                    field.requestFocus();
                    return false;
                }
            }
            // Each field is written to usreData as soon as it passes, so a later failure leaves
            // the earlier fields of this form already updated.
            Activity_CartDetails.putUserData(Activity_CartDetails.userKey(shipping, i), value);
            // The request key is the prefix plus the store field name: for shipping at index 5 it
            // is "shipping_postcode", and for billing at index 4 it is "billing_city".
            param.add((shipping ? "shipping_" : "billing_") + Activity_CartDetails.ADDRESS_KEYS[i], value);
        }
        return true;
    }

    /**
     * Checks the e-mail first, then billing, then shipping. The && stops at billing's first error,
     * so the shipping form is neither read nor marked. Both forms add to the same param, giving
     * one request with the billing_*, shipping_* and email keys.
     */
    void onContinue() {
        RequestParams param = new RequestParams();
        String email = mEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            mEmail.setError(getString(R.string.field_required));
            mEmail.requestFocus();
        } else if (readAddress(BILLING, false, param) && readAddress(SHIPPING, true, param)) {
            Activity_CartDetails.putUserData("User_email", email);
            param.add("email", email);
            // Without a connection, the checked values stay in usreData but nothing is sent.
            if (Webservices.isInternetOn(this)) {
                // This activity is passed as the dialog's cancel listener, so cancelling reaches
                // onCancel, which dismisses it.
                mProgressHUD = ProgressHUD.show(this, true, false, this);
                post("saveAddress", param);
            } else {
                CommonMethods.getInstance().displaySnackBar(this, getString(R.string.internet_error), mParent);
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        mProgressHUD.dismiss();
    }

    /**
     * Posts to the store for the quote: saveAddress, then getShippingPaymentMethods, whose answer
     * goes to mgetMethods_Response before the payment screen opens. A "fail" answer is told.
     */
    void post(final String endpoint, RequestParams param) {
        // Appends the quote id, salt, store and currency to whatever the caller built. The chained
        // getShippingPaymentMethods call starts from an empty RequestParams, so it carries only
        // these four.
        param.add("quote_id", SharedPreferencesHandler.getStringValues(this, getString(R.string.quoteID)));
        param.add("salt", API_SALT);
        param.add("cstore", SharedPreferencesHandler.getStringValues(this, getString(R.string.cstore)));
        param.add("ccurrency", SharedPreferencesHandler.getStringValues(this, getString(R.string.ccurrency)));
        CommonMethods.getInstance().e("", endpoint + " Params-> " + param);
        APIHandler.getInstance().post(WebServices_Url.WebServiceUrl + endpoint, param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                try {
                    // A body that is not JSON, or that lacks returnCode.resultText, throws into
                    // the catch below.
                    String str = new String(response, "UTF-8");
                    JSONObject mJsonObj = new JSONObject(str);
                    // A "fail" from either stage ends the chain and shows the store's response
                    // text. The user stays on this screen.
                    if (mJsonObj.getJSONObject("returnCode").getString("resultText").equalsIgnoreCase("fail")) {
                        mProgressHUD.dismiss();
                        CommonMethods.getInstance().displaySnackBar(Activity_ShippingDetails.this, mJsonObj.getString("response"), mParent);
                    } else if (endpoint.equals("saveAddress")) {
                        post("getShippingPaymentMethods", new RequestParams());
                    } else {
                        mProgressHUD.dismiss();
                        // The raw body is parsed again with Gson into the static field before the
                        // next screen starts.
                        mgetMethods_Response = new Gson().fromJson(str, getMethods_Response.class);
                        startActivity(new Intent(Activity_ShippingDetails.this, Activity_PaymentMethod_details.class));
                    }
                } catch (Exception e) {
                    // Any parse error in either stage dismisses the dialog, is reported to
                    // analytics, and is handed to handleMyException.
                    mProgressHUD.dismiss();
                    MyApplication.getInstance().trackException(e);
                    CommonMethods.handleMyException(Activity_ShippingDetails.this);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // A transport failure in either stage ends the chain the same way, without
                // analytics tracking.
                mProgressHUD.dismiss();
                CommonMethods.handleMyException(Activity_ShippingDetails.this);
            }
        });
    }
}
