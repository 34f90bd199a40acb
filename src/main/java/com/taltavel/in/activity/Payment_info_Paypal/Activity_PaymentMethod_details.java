/*
 * Runs the checkout payment screen. It shows the addresses collected earlier, loads the cart
 * totals and items from the cartDetail service, and offers the shipping and payment methods listed
 * in Activity_ShippingDetails.mgetMethods_Response. Choosing a shipping radio posts
 * assignShiptoQuote and refreshes the delivery charge and grand total. Confirming runs a
 * ConfirmCart stock check, which then leads to placeOrder, to the PayU path (placeOrder, then the
 * PayUmoney SDK, then processPayu), or to the PayPal amount lookup. Later steps read results that
 * earlier steps left in static fields such as mResponse and mAssignShipToQuote, and shipping
 * radios exist only once the cartDetail response has been handled.
 */
package com.taltavel.in.activity.Payment_info_Paypal;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.taltavel.in.API.APIHandler;
import com.taltavel.in.API.APIResponseInterface;
import com.taltavel.in.API.Process_payu_response.payUResponse;
import com.taltavel.in.API.Webservices;
import com.taltavel.in.API.addToCartApi.PlaceOrderApiResponse;
import com.taltavel.in.API.addToCartApi.confirm_CartApiResponse;
import com.taltavel.in.API.assignShipToQuote.AssignShipToQuote;
import com.taltavel.in.API.loginApiResponse.Login_apiResponse;
import com.taltavel.in.API.order_reviewApi.OrderReviewResponse;
import com.taltavel.in.API.sliderMenuApi.SliderCategoryConst;
import com.taltavel.in.GoogleAnalytics.MyApplication;
import com.taltavel.in.R;
import com.taltavel.in.activity.Activity_ShippingDetails;
import com.taltavel.in.activity.Cart_details.Activity_CartDetails;
import com.taltavel.in.activity.CustomPopUpWindow;
import com.taltavel.in.activity.MainActivity;
import com.taltavel.in.activity.app_info.Activity_AppInfo;
import com.taltavel.in.activity.order_details.Activity_OrdersDetail;
import com.taltavel.in.activity.product_description.ActivityProductDetail_Grouped;
import com.taltavel.in.activity.product_description.Activity_ProductDetail_Bundle;
import com.taltavel.in.activity.product_description.Activity_ProductDetail_Configurable;
import com.taltavel.in.activity.product_description.Activity_ProductDetail_Download;
import com.taltavel.in.activity.product_description.Activity_ProductDetail_simple;
import com.taltavel.in.activity.product_description.Activity_ProductDetail_virtual;
import com.taltavel.in.customClasses.ProgressHUD;
import com.taltavel.in.customClasses.Rounded_ImageView;
import com.taltavel.in.customClasses.SharedPreferencesHandler;
import com.taltavel.in.utils.CommonMethods;
import com.taltavel.in.utils.Settings;
import com.taltavel.in.utils.WebServices_Url;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.payUMoney.sdk.PayUmoneySdkInitilizer;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Implementing DialogInterface.OnCancelListener lets the activity pass itself to ProgressHUD.show,
 * so cancelling a spinner reaches onCancel below; the network request behind it keeps running and
 * its callback still fires.
 */
public class Activity_PaymentMethod_details extends AppCompatActivity implements DialogInterface.OnCancelListener {

    /**
     * The latest parsed ConfirmCart reply. Each of the three stock-check callbacks overwrites it
     * and reads only its salable flag.
     */
    public confirm_CartApiResponse confirm_cartApiResponse;
    /**
     * Cart detail parsed from cartDetail. It fills the totals, the product rows and preshipmethod,
     * and makePayment falls back to its grand total when no shipping method has been assigned.
     */
    public static OrderReviewResponse mResponse;
    /**
     * Parsed placeOrder reply. The toString of its response value is the order number handed to
     * CustomPopUpWindow or, on the PayU path, the id used for the payment transaction.
     */
    public static PlaceOrderApiResponse mplaceOrderApiResponse;
    /**
     * Result of the last assignShiptoQuote call. It is cleared in onCreate and set when a shipping
     * radio is checked. place() needs it non-null unless the cart is virtual, and makePayment
     * prefers its grand total over the cart detail one.
     */
    public static AssignShipToQuote mAssignShipToQuote;
    /**
     * PaypalCurrencyCode and PaypalAmount are emptied at the start of getPaypalFinalPayment and
     * filled from its response; they stay empty when that response cannot be parsed.
     */
    static String TOKEN = "", PaypalCurrencyCode = "", PaypalAmount = "";
    /**
     * One spinner shared by all requests. Each show replaces the instance, and chained calls such
     * as CheckStock followed by placeOrderServer rely on it staying visible until the last
     * callback dismisses it.
     */
    ProgressHUD mProgressHUD;
    /**
     * Recreated in each success callback just before parsing, so no Gson state carries between
     * requests.
     */
    Gson gson;
    @Bind(R.id.TextView_Shipping_Name)
    TextView mShippingName;
    @Bind(R.id.TextView_Shipping_Address)
    TextView mShippingAddress;
    @Bind(R.id.TextView_Shipping_Phone)
    TextView mShippingPhone;
    @Bind(R.id.TextView_Billing_Name)
    TextView mBillingName;
    @Bind(R.id.TextView_Billing_Address)
    TextView mBillingAddress;
    @Bind(R.id.TextView_Billing_Phone)
    TextView mBillingPhone;
    @Bind(R.id.TextView_subtotal)
    TextView mSubTotal;
    @Bind(R.id.TextView_Deliverycharges)
    TextView mDeliveryCharges;
    @Bind(R.id.TextView_Payment_discount)
    TextView mDiscount;
    @Bind(R.id.TextView_Payment_taxes)
    TextView mTaxes;
    @Bind(R.id.TextView_grandTotal)
    TextView mGrandTotal;
    @Bind(R.id.LinearLayout_parent_shipmentmethods)
    LinearLayout mLinearLayout_parent_shipmentmethods;
    @Bind(R.id.TextView_Change_ShippingAddress)
    TextView mChangeShippingAddress;
    @Bind(R.id.TextView_Change_bilingAddress)
    TextView mChangeBillingAddress;
    /**
     * Payment radios are shown only by setUserPaymentMethods, when their code appears in the
     * payment list; their checked state feeds the listener set in initView.
     */
    @Bind(R.id.radio_paypal)
    RadioButton mRadio_paypal;
    @Bind(R.id.radio_COD)
    RadioButton mRadio_CashonDelivery;
    @Bind(R.id.radio_Check_money_order)
    RadioButton mRadio_check_Money_order;
    @Bind(R.id.radioGroup_Payment)
    RadioGroup mRadioGroup_Payment;
    @Bind(R.id.TextView_Payment_cancel)
    TextView mPaymnetCancel;
    @Bind(R.id.TextView_Payment_confirm)
    TextView mPaymnetConfirm;
    @Bind(R.id.radio_free)
    RadioButton mRadio_free;
    @Bind(R.id.radio_payu)
    RadioButton mRadio_PayU;
    @Bind(R.id.radio_BankTransfer)
    RadioButton mRadio_BankTransfer;
    /**
     * Description panels paired with the payment radios; setUserPaymentMethods makes each one
     * visible together with its radio, and the free method has none.
     */
    @Bind(R.id.LinearLayout_CheckMoneyViewText)
    LinearLayout mLinearLayout_CheckMoneyViewText;
    @Bind(R.id.LinearLayout_CODViewText)
    LinearLayout mLinearLayout_CODViewText;
    @Bind(R.id.LinearLayout_PaypalView)
    LinearLayout mLinearLayout_PaypalView;
    @Bind(R.id.LinearLayout_PayUMoney)
    LinearLayout LinearLayout_PayUMoney;
    @Bind(R.id.LinearLayout_banktransfer)
    LinearLayout mLinearLayout_banktransfer;
    @Bind(R.id.Payment_method_parentlayout)
    RelativeLayout mParent;
    /**
     * Filled at runtime by insertRadioButtons, one button per shipping method, each tagged with
     * its method code.
     */
    @Bind(R.id.radioGroup_shippingmethod)
    RadioGroup mRadioGroup_ShippingMethod;
    /**
     * Section headings that getColors recolours with the stored price colour.
     */
    @Bind(R.id.txt_Amountdetails)
    TextView txt_Amountdetails;
    @Bind(R.id.txt_orderReview)
    TextView txt_orderReview;
    @Bind(R.id.txt_billingaddress)
    TextView txt_billingaddress;
    @Bind(R.id.txt_ordershipping)
    TextView txt_ordershipping;
    @Bind(R.id.txt_selectshipping)
    TextView txt_selectshipping;
    @Bind(R.id.txt_ordersum)
    TextView txt_ordersum;
    @Bind(R.id.txt_banktransfer)
    TextView txt_banktransfer;
    /**
     * Used both as the log tag and as the title of the payment result dialogs.
     */
    public static final String TAG = "Message";
    /**
     * Sent as the salt parameter with cartDetail, assignShiptoQuote, ConfirmCart, placeOrder and
     * the getFinalPaymentInfo query; processPayu is posted without it.
     */
    private static final String API_SALT = "YOUR_API_SALT";
    /**
     * Parsed processPayu reply; its order id is passed to CustomPopUpWindow on success.
     */
    public static payUResponse mPayUResponse;
    /**
     * Looked up with findViewById rather than bound; insertOrderSummary appends one row per cart
     * product to it.
     */
    private LinearLayout mLinearLayout_parent_orderSummary = null;
    /**
     * Set to true only while the PayPal radio is the checked payment option, and starts as true
     * before any choice is made.
     */
    private boolean isPaypalSelected = true;
    /**
     * Order number from the placeOrder reply on the PayU path. It is sent as order_id to
     * processPayu once the SDK returns, and cleared after a successful processPayu.
     */
    private String PayUOrderId = null;
    /**
     * Plain "yes"/"no" strings. Every payment branch in initView sets both, so at most one is
     * "yes"; place() tests isPayU before isPaypal.
     */
    private String isPaypal = "no", isPayU = "no";
    /**
     * Set to true when the cart detail reports a virtual cart and never set back in this class. It
     * lets place() skip the shipping method requirement and lets placeOrder go ahead when no
     * shipping method exists.
     */
    private boolean isVirtualOnly = false;
    /**
     * True when the shipping method list came back empty; placeOrder then refuses non-virtual
     * carts.
     */
    private boolean NoShippMethod = false;
    /**
     * Payment method code sent as pay_method. It stays empty until a payment radio is checked, and
     * place() stops with a prompt while it is empty.
     */
    private String mPaymentMethod = "";
    private Login_apiResponse login_apiResponse;

    private Toolbar mToolbar;
    /**
     * Colour strings read from preferences by getColors and passed to Color.parseColor, so each
     * must be in a form it accepts, such as #RRGGBB.
     */
    private String colorPrimary;
    private String colorPrimaryDark;
    private String priceColor;
    private String rightButtonColor;

    /**
     * Image options built once in onCreate. They are ready before insertOrderSummary uses them,
     * because rows are only added from the cartDetail callback.
     */
    private DisplayImageOptions options;
    /**
     * Cart badge inside the menu action view. It is null until onCreateOptionsMenu runs, so
     * updateHotCount does nothing before then, which is why the menu callback refreshes it again.
     */
    private TextView bagde_text;
    /**
     * Shipping method code already on the quote, taken from cart detail;
     * selectFirstVisibleRadioButton checks the radio whose tag matches it.
     */
    private String preshipmethod;


    /**
     * Both change links only close this screen, returning to the previous activity where the
     * addresses are edited.
     */
    @OnClick(R.id.TextView_Change_ShippingAddress)
    void onchangeShippingAddress() {
        finish();
    }

    @OnClick(R.id.TextView_Change_bilingAddress)
    void onchangeBillingAddress() {
        finish();
    }

    /**
     * Confirm button. It checks connectivity first, and offline it shows a snackbar instead of
     * starting any request.
     */
    @OnClick(R.id.TextView_Payment_confirm)
    void onclick_Plcaenow() {
        if (Webservices.isInternetOn(this)) {
            placeOrder();
        } else {
            CommonMethods.getInstance().displaySnackBar(this, getResources().getString(R.string.internet_error), mParent);
        }
    }

    @OnClick(R.id.TextView_Payment_cancel)
    void onclick_Cancel() {
        finish();
    }

    /**
     * Order matters here: views are bound before getColors colours them, and colours are loaded
     * before initToolBar reads colorPrimary. The shipping listener is registered before
     * getOrderSummary, so the radio that selectFirstVisibleRadioButton checks later fires it and
     * assigns shipping automatically.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_method);
        // Every @Bind field is null until this call, and getColors dereferences several of them.
        ButterKnife.bind(this);
        mLinearLayout_parent_orderSummary = (LinearLayout) findViewById(R.id.LinearLayout_parent_orderSummary);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        getColors();
        initToolBar();

        // Runs after initToolBar so that the right-to-left arrow replaces the navigation icon set
        // there.
        if (SharedPreferencesHandler.getBooleanValues(this, getResources().getString(R.string.isArabicTrue))) {
            forceRTLIfSupported();
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_white_rtl);
        }

        // Clears the static result so that a shipping assignment from an earlier visit cannot
        // satisfy the shipping check in place().
        mAssignShipToQuote = null;
        initView();
        mRadioGroup_ShippingMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Turns the checked id into a child index so that the tag of that child, the
                // shipping code set by insertRadioButtons, can be read.
                int radioButtonID = mRadioGroup_ShippingMethod.getCheckedRadioButtonId();
                View radioButton = mRadioGroup_ShippingMethod.findViewById(radioButtonID);
                int idx = mRadioGroup_ShippingMethod.indexOfChild(radioButton);

                if (Webservices.isInternetOn(Activity_PaymentMethod_details.this)) {
                    // The tag holds the method code, not the label, so the label text can differ
                    // by language without affecting the request.
                    getShippmentRevisedPrice(group.getChildAt(idx).getTag().toString());
                } else {
                    CommonMethods.getInstance().displaySnackBar(Activity_PaymentMethod_details.this, getResources().getString(R.string.internet_error), mParent);
                }
            }
        });
        // Both read static data left by earlier screens and run synchronously, unlike the cart
        // totals, which arrive from the network.
        initData();
        setUserPaymentMethods();


        // Placeholder shown while loading, on failure and for empty URLs; RGB_565 halves bitmap
        // memory compared with ARGB_8888, and the fade lasts 1000 ms.
        if (options == null) {
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.place_holder)
                    .showImageOnFail(R.drawable.place_holder)
                    .showImageOnLoading(R.drawable.place_holder)
                    .resetViewBeforeLoading(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(1000))
                    .build();
        }
        // The cartDetail response drives the totals, the shipping radios and the product rows, so
        // offline none of them are shown.
        if (Webservices.isInternetOn(Activity_PaymentMethod_details.this)) {
            getOrderSummary();
        } else {
            CommonMethods.getInstance().displaySnackBar(Activity_PaymentMethod_details.this, getResources().getString(R.string.internet_error), mParent);
        }

        // Toolbar logo opens MainActivity
        View logoView = getToolbarLogoIcon(mToolbar);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity to the front and finishes the
        // activities above it, this one included.
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Activity_PaymentMethod_details.this, MainActivity.class);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
            }
        });
    }


    /**
     * Unbinds the views before the activity is torn down, so the bound fields no longer refer to
     * destroyed views.
     */
    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }


    /**
     * Configures the support action bar on the toolbar: the title is set but then hidden, the
     * home_icon logo is shown, and the background comes from colorPrimary, so getColors must have
     * run first.
     */
    void initToolBar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle("Payment");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.home_icon));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(colorPrimary)));
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_white);
            mToolbar.setNavigationOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            finish();
                        }
                    }
            );

        } else {
            // A missing toolbar only produces a toast; the rest of onCreate still runs.
            CommonMethods.getInstance().DisplayToast(this, "toolbar is null");
        }
    }


    /**
     * Maps each payment radio to the pay_method code sent to placeOrder and to the isPaypal/isPayU
     * flags that place() uses to choose the stock-check variant.
     */
    void initView() {
        mRadioGroup_Payment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_paypal) {
                    isPaypalSelected = true;
                    mPaymentMethod = "paypal_express";
                    isPaypal = "yes";
                    isPayU = "no";
                    // Choosing PayPal fetches the PayPal amount and currency at once, before the
                    // order is confirmed.
                    getPaypalFinalPayment();
                } else if (checkedId == R.id.radio_COD) {
                    isPaypalSelected = false;
                    mPaymentMethod = "cashondelivery";
                    isPaypal = "no";
                    isPayU = "no";

                } else if (checkedId == R.id.radio_Check_money_order) {
                    isPaypalSelected = false;
                    mPaymentMethod = "checkmo";
                    isPaypal = "no";
                    isPayU = "no";

                } else if (checkedId == R.id.radio_free) {
                    isPaypalSelected = false;
                    mPaymentMethod = "free";
                    isPaypal = "no";
                    isPayU = "no";

                } else if (checkedId == R.id.radio_payu) {
                    isPaypalSelected = false;
                    mPaymentMethod = "payucheckout_shared";
                    isPaypal = "no";
                    isPayU = "yes";
                } else if (checkedId == R.id.radio_BankTransfer) {
                    isPaypalSelected = false;
                    mPaymentMethod = "banktransfer";
                    isPaypal = "no";
                    isPayU = "no";
                }
            }
        });

    }


    /**
     * Fills the address cards from Activity_CartDetails.usreData. The shipping_ keys feed the
     * shipping card and the User_ keys the billing card. When address2 is null it is left out,
     * giving "address1, town, postcode" followed by a new line and the country. With no user data
     * the cards keep their layout text.
     */
    void initData() {
        if (Activity_CartDetails.usreData != null) {
            mShippingName.setText(Activity_CartDetails.usreData.get("Shipping_User_firstname") + " " + Activity_CartDetails.usreData.get("Shipping_User_Lastname"));
            if (Activity_CartDetails.usreData.get("Shipping_User_address2") != null)
                mShippingAddress.setText(Activity_CartDetails.usreData.get("Shipping_User_address1") + ", " + Activity_CartDetails.usreData.get("Shipping_User_town") + ", " + Activity_CartDetails.usreData.get("Shipping_User_address2") + ", " +
                        Activity_CartDetails.usreData.get("Shipping_User_postcode") + "\n" + Activity_CartDetails.usreData.get("Shipping_User_conutry"));
            else
                mShippingAddress.setText(Activity_CartDetails.usreData.get("Shipping_User_address1") + ", " + Activity_CartDetails.usreData.get("Shipping_User_town") + ", " + Activity_CartDetails.usreData.get("Shipping_User_postcode") + "\n" + Activity_CartDetails.usreData.get("Shipping_User_conutry"));

            mShippingPhone.setText("Ph: " + Activity_CartDetails.usreData.get("Shipping_User_phone"));

            mBillingName.setText(Activity_CartDetails.usreData.get("User_fullname") + " " + Activity_CartDetails.usreData.get("User_Lastname"));
            if (Activity_CartDetails.usreData.get("User_address2") != null)
                mBillingAddress.setText(Activity_CartDetails.usreData.get("User_address1") + ", " + Activity_CartDetails.usreData.get("User_town") + ", " + Activity_CartDetails.usreData.get("User_address2") + ", "
                        + Activity_CartDetails.usreData.get("User_postcode") + "\n" + Activity_CartDetails.usreData.get("User_conutry"));
            else
                mBillingAddress.setText(Activity_CartDetails.usreData.get("User_address1") + ", " + Activity_CartDetails.usreData.get("User_town") + ", " + Activity_CartDetails.usreData.get("User_postcode") + "\n"
                        + Activity_CartDetails.usreData.get("User_conutry"));

            mBillingPhone.setText("Ph: " + Activity_CartDetails.usreData.get("User_phone"));
        }
    }


    /**
     * Called from updateOrderSummaryDetails after preshipmethod is set. Each call appends buttons,
     * so it relies on running once per screen. When mgetMethods_Response is null, neither
     * NoShippMethod nor any button is set.
     */
    public void setUserShipmentMethods() {
        // An empty list marks the cart as having no shipping options, which placeOrder uses to
        // block non-virtual carts.
        if (Activity_ShippingDetails.mgetMethods_Response != null && Activity_ShippingDetails.mgetMethods_Response.getResponse().getShipMethod().size() == 0) {
            NoShippMethod = true;
        }

        if (Activity_ShippingDetails.mgetMethods_Response != null && Activity_ShippingDetails.mgetMethods_Response.getResponse().getShipMethod().size() > 0) {

            for (int i = 0; i < Activity_ShippingDetails.mgetMethods_Response.getResponse().getShipMethod().size(); i++) {

                String shipmentCode = Activity_ShippingDetails.mgetMethods_Response.getResponse().getShipMethod().get(i).getCode();
                String shipmentPrice = Activity_ShippingDetails.mgetMethods_Response.getResponse().getShipMethod().get(i).getPrice();
                String shipmentTitle = Activity_ShippingDetails.mgetMethods_Response.getResponse().getShipMethod().get(i).getCarrierTitle();
                String ship_method = Activity_ShippingDetails.mgetMethods_Response.getResponse().getShipMethod().get(i).getMethod();

                String name;
                // Arabic puts the price first. With title "Flat", method "Fixed", symbol "$" and
                // price "5.00", English gives "Flat (Fixed)    $ 5.00" and Arabic gives "5.00 $
                // Flat (Fixed)".
                if (SharedPreferencesHandler.getBooleanValues(this, getResources().getString(R.string.isArabicTrue))) {
                    name = shipmentPrice + " " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + "    " + shipmentTitle + " (" + ship_method + ")";
                } else {
                    name = shipmentTitle + " (" + ship_method + ")    " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + shipmentPrice;
                }

                insertRadioButtons(shipmentCode, name);

            }
            // Preselection runs only after every button exists, because the match is made against
            // the tags.
            selectFirstVisibleRadioButton(mRadioGroup_ShippingMethod);
        }
    }

    /**
     * Checks the radio whose tag equals preshipmethod, ignoring case; visibility plays no part.
     * Checking it fires the shipping listener, which posts assignShiptoQuote. If preshipmethod is
     * null or matches no tag, nothing is checked and the user must pick a method.
     */
    void selectFirstVisibleRadioButton(RadioGroup radioGroup) {
        int childCount = radioGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            RadioButton rButton = (RadioButton) radioGroup.getChildAt(i);
            if (preshipmethod != null) {
                if (rButton.getTag().toString().equalsIgnoreCase(preshipmethod)) {
                    rButton.setChecked(true);
                    break;
                }
            }
        }
    }


    /**
     * Shows the radio and panel for each payment code in the method list. It only ever sets
     * VISIBLE and never hides anything, and codes not handled here are ignored.
     */
    public void setUserPaymentMethods() {

        if (Activity_ShippingDetails.mgetMethods_Response != null) {

            for (int i = 0; i < Activity_ShippingDetails.mgetMethods_Response.getResponse().getPayment().size(); i++) {

                if (Activity_ShippingDetails.mgetMethods_Response.getResponse().getPayment().get(i).getCode().equalsIgnoreCase("cashondelivery")) {
                    mRadio_CashonDelivery.setVisibility(View.VISIBLE);
                    mLinearLayout_CODViewText.setVisibility(View.VISIBLE);
                }

                if (Activity_ShippingDetails.mgetMethods_Response.getResponse().getPayment().get(i).getCode().equalsIgnoreCase("checkmo")) {
                    mRadio_check_Money_order.setVisibility(View.VISIBLE);
                    mLinearLayout_CheckMoneyViewText.setVisibility(View.VISIBLE);
                }

                // PayPal is offered only when the PayPal info carries a non-null, non-empty
                // username.
                if (Activity_ShippingDetails.mgetMethods_Response.getResponse().getPayment().get(i).getCode().equalsIgnoreCase("paypal_express")) {
                    if (Activity_ShippingDetails.mgetMethods_Response.getPaypalInfo().getUsername() != null) {
                        if (!Activity_ShippingDetails.mgetMethods_Response.getPaypalInfo().getUsername().equalsIgnoreCase("")) {
                            mRadio_paypal.setVisibility(View.VISIBLE);
                            mLinearLayout_PaypalView.setVisibility(View.VISIBLE);
                        }
                    }

                }

                if (Activity_ShippingDetails.mgetMethods_Response.getResponse().getPayment().get(i).getCode().equalsIgnoreCase("free")) {
                    mRadio_free.setVisibility(View.VISIBLE);
                }

                if (Activity_ShippingDetails.mgetMethods_Response.getResponse().getPayment().get(i).getCode().equalsIgnoreCase("payucheckout_shared")) {
                    mRadio_PayU.setVisibility(View.VISIBLE);
                    LinearLayout_PayUMoney.setVisibility(View.VISIBLE);
                }

                if (Activity_ShippingDetails.mgetMethods_Response.getResponse().getPayment().get(i).getCode().equalsIgnoreCase("banktransfer")) {
                    mRadio_BankTransfer.setVisibility(View.VISIBLE);
                    mLinearLayout_banktransfer.setVisibility(View.VISIBLE);
                    // Bank transfer instructions are rendered as HTML into their panel.
                    txt_banktransfer.setText(Html.fromHtml(Activity_ShippingDetails.mgetMethods_Response.getResponse().getPayment().get(i).getInstructions().toString()));
                }
            }
        }
    }


    /**
     * Zero hides the badge and any other number is shown as text. runOnUiThread lets callers on
     * any thread update it.
     */
    public void updateHotCount(final int new_hot_number) {
        if (bagde_text != null) {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (new_hot_number == 0)
                        bagde_text.setVisibility(View.GONE);
                    else {
                        bagde_text.setVisibility(View.VISIBLE);
                        bagde_text.setText("" + new_hot_number);
                    }
                }
            });
        }
    }

    /**
     * Called when the shared spinner is cancelled; it only dismisses the spinner and does not stop
     * the request.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        mProgressHUD.dismiss();
    }

    /**
     * Tracks the screen view and refreshes the badge from the stored cart count each time the
     * screen returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("Activity_PaymentDetails");
        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));
    }

    /**
     * The cart item uses a custom action view, so clicks on it never reach the menu system by
     * themselves; the listener built here attaches click and long-click handlers that forward to
     * onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_payment, menu);
        final MenuItem cartItem = menu.findItem(R.id.action_cart);
        View cartView = MenuItemCompat.getActionView(cartItem);
        bagde_text = (TextView) cartView.findViewById(R.id.bagde_text);
        // The listener registers itself on cartView in its constructor, so no reference needs to
        // be kept.
        new MyMenuItemStuffListener(cartView, getString(R.string.cart)) {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(cartItem);
            }
        };
        updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));
        return true;
    }

    /**
     * App info and orders open their own screens. The cart item is consumed with no action, and
     * anything else goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue = true;
        int id = item.getItemId();
        if (id == R.id.action_appinfo) {
            Intent appInfo = new Intent(this, Activity_AppInfo.class);
            startActivity(appInfo);

        } else if (id == R.id.action_order) {
            Intent orderIntent = new Intent(this, Activity_OrdersDetail.class);
            startActivity(orderIntent);
        } else if (id == R.id.action_cart) {

        } else {
            retValue = super.onOptionsItemSelected(item);
        }
        return retValue;
    }

    /**
     * Without shipping methods, only a virtual cart may proceed; a physical cart gets the
     * ordercannotbecompleted snackbar. In every other case place() decides.
     */
    void placeOrder() {
        if (NoShippMethod) {

            if (isVirtualOnly == false) {
                CommonMethods.getInstance().displaySnackBar(Activity_PaymentMethod_details.this, this.getResources().getString(R.string.ordercannotbecompleted), mParent);
            } else {
                place();
            }

        } else {
            place();
        }

    }

    /**
     * Requires a chosen payment method, then picks the stock check by flag: PayU first, then
     * PayPal, then the plain path for the other codes. Each path also needs either a virtual cart
     * or an assigned shipping method, and otherwise asks the user to select shipping.
     */
    void place() {
        if (!mPaymentMethod.equalsIgnoreCase("")) {
            if (isPayU.equals("yes")) {

                if (isVirtualOnly) {
                    if (Webservices.isInternetOn(Activity_PaymentMethod_details.this)) {
                        CheckStockPayU();
                    } else {
                        CommonMethods.getInstance().DisplayToast(this, this.getResources().getString(R.string.internet_error));
                    }
                } else if (mAssignShipToQuote != null) {
                    if (Webservices.isInternetOn(Activity_PaymentMethod_details.this)) {
                        CheckStockPayU();
                    } else {
                        CommonMethods.getInstance().DisplayToast(this, this.getResources().getString(R.string.internet_error));
                    }
                } else {
                    CommonMethods.getInstance().displaySnackBar(this, this.getResources().getString(R.string.pleaseselectshipping), mParent);
                }

            } else {
                if (isPaypal.equals("yes")) {

                    if (isVirtualOnly) {
                        if (Webservices.isInternetOn(Activity_PaymentMethod_details.this)) {
                            CheckStockPaypal();
                        } else {
                            CommonMethods.getInstance().DisplayToast(this, this.getResources().getString(R.string.internet_error));
                        }
                    } else if (mAssignShipToQuote != null) {
                        if (Webservices.isInternetOn(Activity_PaymentMethod_details.this)) {
                            CheckStockPaypal();
                        } else {
                            CommonMethods.getInstance().DisplayToast(this, this.getResources().getString(R.string.internet_error));
                        }
                    } else {
                        CommonMethods.getInstance().displaySnackBar(this, this.getResources().getString(R.string.pleaseselectshipping), mParent);
                    }

                } else {
                    if (isVirtualOnly) {
                        if (Webservices.isInternetOn(Activity_PaymentMethod_details.this)) {
                            CheckStock();
                        } else {
                            CommonMethods.getInstance().DisplayToast(this, this.getResources().getString(R.string.internet_error));
                        }
                    } else if (mAssignShipToQuote != null) {
                        if (Webservices.isInternetOn(Activity_PaymentMethod_details.this)) {
                            CheckStock();
                        } else {
                            CommonMethods.getInstance().DisplayToast(this, this.getResources().getString(R.string.internet_error));
                        }
                    } else {
                        CommonMethods.getInstance().displaySnackBar(this, this.getResources().getString(R.string.pleaseselectshipping), mParent);
                    }
                }

            }

        } else {
            // Reached only when no payment radio has been checked yet.
            CommonMethods.getInstance().displaySnackBar(Activity_PaymentMethod_details.this, this.getResources().getString(R.string.pleaseselectpay), mParent);
        }
    }

    /**
     * Posts cartDetail with store, currency, quote id and salt. A "fail" reply shows the server
     * text, and one mentioning a de-activated cart also clears the stored quote id and cart count.
     * A successful reply is parsed into mResponse, marks virtual carts and fills the screen.
     */
    void getOrderSummary() {
        try {
            // A failed show is only printed, and mProgressHUD keeps whatever instance it held
            // before.
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        String cstore = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.cstore));
        String ccurency = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.ccurrency));
        param.add("cstore", cstore);
        param.add("ccurrency", ccurency);
        param.add("quote_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID)));
        param.add("salt", API_SALT);
        CommonMethods.getInstance().e("", "getOrderReview API-> " + WebServices_Url.WebServiceUrl + "cartDetail");
        CommonMethods.getInstance().e("", "getOrderReview Params-> " + param);
        handler.post(WebServices_Url.WebServiceUrl + "cartDetail", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {

                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);


                try {
                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);

                    try {
                        JSONObject mJsonObj = new JSONObject(str);
                        // The return-code object is looked up under the key held by
                        // SliderCategoryConst. JSONObject.getString throws when result or
                        // resultText is missing, which sends control to the catch blocks.
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");

                        // Only a "fail" text, ignoring case, counts as a failure here; anything
                        // else is parsed again with Gson and must still have result 1 and text
                        // "success".
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            String responsetext = mJsonObj.getString("response");
                            // A de-activated cart cannot be reused, so the quote id is cleared and
                            // the badge count reset for the next visit.
                            if (responsetext.contains("Cart is de-activated.")) {
                                SharedPreferencesHandler.setStringValues(Activity_PaymentMethod_details.this, getResources().getString(R.string.quoteID), null);
                                SharedPreferencesHandler.setIntValues(Activity_PaymentMethod_details.this, getResources().getString(R.string.cartCount), 0);

                            }
                            CommonMethods.getInstance().displaySnackBar(Activity_PaymentMethod_details.this, responsetext, mParent);

                        } else {

                            CommonMethods.getInstance().e("", "response in string ->  " + str);
                            // The raw string is parsed a second time because the typed model gives
                            // the getters used below.
                            gson = new Gson();
                            try {
                                mResponse = gson.fromJson(str, OrderReviewResponse.class);
                                if (mResponse.getReturnCode().getResult() == 1 && mResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                    // A virtual cart never needs shipping, and this flag is what
                                    // lets place() go ahead without mAssignShipToQuote.
                                    if (mResponse.getResponse().is_virtual()) {
                                        isVirtualOnly = true;
                                    }
                                    updateOrderSummaryDetails();
                                }
                            } catch (Exception e) {
                                MyApplication.getInstance().trackException(e);
                                e.printStackTrace();
                                CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                            }

                        }
                    } catch (Exception e) {
                        MyApplication.getInstance().trackException(e);
                        e.printStackTrace();
                        CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                    }
                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                    CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });

    }


    /**
     * Posts assignShiptoQuote for the chosen method code. On success only the delivery charge and
     * grand total change; subtotal, discount and tax keep their cartDetail values.
     */
    void getShippmentRevisedPrice(String shipmentCode) {
        try {
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("quote_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID)));
        // The code comes from the tag of the checked radio, as set by insertRadioButtons.
        param.add("ship_method", shipmentCode);
        param.add("salt", API_SALT);
        String cstore = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.cstore));
        String ccurency = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.ccurrency));
        param.add("cstore", cstore);
        param.add("ccurrency", ccurency);
        CommonMethods.getInstance().e("", "getOrderReview API-> " + WebServices_Url.WebServiceUrl + "assignShiptoQuote");
        CommonMethods.getInstance().e("", "getOrderReview Params-> " + param);
        handler.post(WebServices_Url.WebServiceUrl + "assignShiptoQuote", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {

                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {

                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }
                    String str = new String(response, "UTF-8");
                    gson = new Gson();
                    try {
                        CommonMethods.getInstance().e("", "response in string ->  " + str);
                        // The static is assigned before the result is checked, so any reply that
                        // parses leaves it non-null, and that is what place() tests.
                        mAssignShipToQuote = gson.fromJson(str, AssignShipToQuote.class);
                        if (mAssignShipToQuote.getReturnCode().getResult() == 1 && mAssignShipToQuote.getReturnCode().getResultText().equalsIgnoreCase("success")) {

                            // Each amount is shown as the stored currency symbol, a space and the
                            // server string, with no reformatting.
                            mDeliveryCharges.setText(SharedPreferencesHandler.getStringValues(Activity_PaymentMethod_details.this, getResources().getString(R.string.CurrencySymbol)) + " " + mAssignShipToQuote.getResponse().getShip_charge());
                            mGrandTotal.setText(SharedPreferencesHandler.getStringValues(Activity_PaymentMethod_details.this, getResources().getString(R.string.CurrencySymbol)) + " " + mAssignShipToQuote.getResponse().getGrandtotal());

                        }
                    } catch (Exception e) {
                        MyApplication.getInstance().trackException(e);
                        CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                    CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });

    }

    /**
     * Writes the five totals, each prefixed with the currency symbol, then builds the shipping
     * radios and one row per product.
     */
    void updateOrderSummaryDetails() {

        mSubTotal.setText(SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + mResponse.getResponse().getSubtotal());
        mDeliveryCharges.setText(SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + mResponse.getResponse().getShip_cost());
        mGrandTotal.setText(SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + mResponse.getResponse().getGrandtotal());
        mDiscount.setText(SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + mResponse.getResponse().getDiscount());
        mTaxes.setText(SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + mResponse.getResponse().getTax());
        int TotalProducts;

        TotalProducts = mResponse.getResponse().getProducts().size();
        // Must be set before setUserShipmentMethods, because the preselection matches radio tags
        // against it.
        preshipmethod = mResponse.getResponse().getShip_method();

        // Building the radios here means they appear only after cartDetail succeeds; a failed load
        // leaves the shipping group empty.
        setUserShipmentMethods();
        for (int i = 0; i < TotalProducts; i++) {
            String imgUrl = mResponse.getResponse().getProducts().get(i).getImage();
            String type_id = mResponse.getResponse().getProducts().get(i).getType_id();
            String name = mResponse.getResponse().getProducts().get(i).getName();
            String qty = String.valueOf((mResponse.getResponse().getProducts().get(i).getQty()));
            String price = mResponse.getResponse().getProducts().get(i).getPrice();
            String ProdID = mResponse.getResponse().getProducts().get(i).getProd_Id();

            int lastRow = 0;
            // Only the final product row gets a bottom margin. With 3 products, indexes 0 and 1
            // pass 0 and index 2 passes 1.
            if (i == TotalProducts - 1) {
                lastRow = 1;
            } else {
                lastRow = 0;
            }
            insertOrderSummary(ProdID, type_id, name, imgUrl, qty, price, lastRow);

        }

    }

    /**
     * Posts placeOrder for the non-PayU, non-PayPal path. It shows no spinner of its own: the one
     * CheckStock left showing is dismissed when this reply arrives.
     */
    void placeOrderServer() {
        final APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("quote_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID)));
        param.add("email", Activity_CartDetails.usreData.get("User_email"));
        param.add("device_type", "Android");
        // device_id is sent only when a registration id has been stored.
        if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.RegdID)) != null) {
            param.add("device_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.RegdID)));
        }
        param.add("salt", API_SALT);
        param.add("pay_method", mPaymentMethod);
        // For a logged-in customer, cust_id and the login email are added on top of the guest
        // email taken from usreData.
        if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) != null && !SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
            param.add("cust_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)));
            param.add("email", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.loginmail)));
        }
        String cstore = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.cstore));
        String ccurency = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.ccurrency));
        param.add("cstore", cstore);
        param.add("ccurrency", ccurency);
        CommonMethods.getInstance().e("", "place API-> " + WebServices_Url.WebServiceUrl + "placeOrder");
        CommonMethods.getInstance().e("", "getOrderReview Params-> " + param);
        handler.post(WebServices_Url.WebServiceUrl + "placeOrder", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {
                    // The spinner shown by CheckStock is dismissed first, so it closes on every
                    // reply that reaches this callback.
                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);

                    try {
                        JSONObject mJsonObj = new JSONObject(str);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            String responsetext = mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(Activity_PaymentMethod_details.this, responsetext, mParent);
                        } else {
                            gson = new Gson();
                            CommonMethods.getInstance().e("", "response in string ->  " + str);
                            try {
                                mplaceOrderApiResponse = gson.fromJson(str, PlaceOrderApiResponse.class);
                                // On success the cart is emptied locally: the badge count goes to
                                // 0 and the quote id to null, so later screens start a new cart.
                                if (mplaceOrderApiResponse.getReturnCode().getResult() == 1 && mplaceOrderApiResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                    SharedPreferencesHandler.setIntValues(Activity_PaymentMethod_details.this, getResources().getString(R.string.cartCount), 0);
                                    SharedPreferencesHandler.setStringValues(Activity_PaymentMethod_details.this, getResources().getString(R.string.quoteID), null);
                                    // Counts placed orders for the rating prompt. A missing value
                                    // starts at "0", and otherwise it is parsed and incremented,
                                    // so "2" becomes "3".
                                    if (SharedPreferencesHandler.getStringValues(Activity_PaymentMethod_details.this, getResources().getString(R.string.askForRate)) == null) {
                                        SharedPreferencesHandler.setStringValues(Activity_PaymentMethod_details.this, getResources().getString(R.string.askForRate), "0");
                                    } else {
                                        int count = Integer.parseInt(SharedPreferencesHandler.getStringValues(Activity_PaymentMethod_details.this, getResources().getString(R.string.askForRate)));
                                        count = count + 1;
                                        SharedPreferencesHandler.setStringValues(Activity_PaymentMethod_details.this, getResources().getString(R.string.askForRate), String.valueOf(count));
                                    }
                                    Intent it = new Intent(Activity_PaymentMethod_details.this, CustomPopUpWindow.class);
                                    // The order number is the string form of the response value
                                    // and is passed to CustomPopUpWindow under the ordernumber
                                    // key.
                                    it.putExtra(getResources().getString(R.string.ordernumber), mplaceOrderApiResponse.getResponse().toString());
                                    startActivity(it);
                                }
                            } catch (Exception e) {
                                MyApplication.getInstance().trackException(e);
                                CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        MyApplication.getInstance().trackException(e);
                        CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                    CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });

    }

    /**
     * Posts ConfirmCart to check stock before a plain order. A salable cart goes on to
     * placeOrderServer with the spinner still showing. An unsalable one dismisses it, shows
     * pleaseremoveoutofstock and opens the cart screen. A "fail" reply only shows the server text.
     */
    void CheckStock() {
        try {
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("quote_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID)));
        String cstore = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.cstore));
        String ccurency = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.ccurrency));
        param.add("cstore", cstore);
        param.add("ccurrency", ccurency);
        param.add("salt", API_SALT);
        CommonMethods.getInstance().e("", "ConfirmCart API-> " + WebServices_Url.WebServiceUrl + "ConfirmCart");
        CommonMethods.getInstance().e("", "ConfirmCart Params-> " + param);
        handler.post(WebServices_Url.WebServiceUrl + "ConfirmCart", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {
                    // The spinner is not dismissed on entry as it is in the other callbacks,
                    // because it must stay up through the placeOrder that may follow.
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    try {
                        JSONObject mJsonObj = new JSONObject(str);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            if (mProgressHUD.isShowing()) {
                                mProgressHUD.dismiss();
                            }
                            String responsetext = mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(Activity_PaymentMethod_details.this, responsetext, mParent);
                        } else {
                            gson = new Gson();
                            CommonMethods.getInstance().e("", "response in string ->  " + str);
                            try {
                                confirm_cartApiResponse = gson.fromJson(str, confirm_CartApiResponse.class);
                                if (confirm_cartApiResponse.getReturnCode().getResult() == 1 && confirm_cartApiResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                    // isSalable must be exactly 1 to continue; any other value
                                    // sends the user back to the cart.
                                    if (confirm_cartApiResponse.getResponse().getIsSalable() == 1) {

                                        placeOrderServer();
                                    } else {
                                        if (mProgressHUD.isShowing()) {
                                            mProgressHUD.dismiss();
                                        }
                                        CommonMethods.getInstance().DisplayToast(Activity_PaymentMethod_details.this, getResources().getString(R.string.pleaseremoveoutofstock));
                                        Intent it = new Intent(Activity_PaymentMethod_details.this, Activity_CartDetails.class);
                                        startActivity(it);
                                    }
                                }
                            } catch (Exception e) {
                                MyApplication.getInstance().trackException(e);
                                CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                                e.printStackTrace();
                            }
                        }

                    } catch (Exception e) {
                        MyApplication.getInstance().trackException(e);
                        CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                    CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                CommonMethods.getInstance().e("", "Failure statusCode->" + statusCode);
                CommonMethods.getInstance().e("", "Failure response->" + errorResponse);
            }
        });
    }

    /**
     * Same ConfirmCart check as CheckStock, but a salable cart leads to getPaypalFinalPayment
     * instead of placing an order.
     */
    void CheckStockPaypal() {
        try {
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("quote_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID)));
        param.add("salt", API_SALT);
        String cstore = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.cstore));
        String ccurency = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.ccurrency));
        param.add("cstore", cstore);
        param.add("ccurrency", ccurency);
        CommonMethods.getInstance().e("", "ConfirmCart API-> " + WebServices_Url.WebServiceUrl + "ConfirmCart");
        CommonMethods.getInstance().e("", "ConfirmCart Params-> " + param);
        handler.post(WebServices_Url.WebServiceUrl + "ConfirmCart", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    try {
                        JSONObject mJsonObj = new JSONObject(str);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            if (mProgressHUD.isShowing()) {
                                mProgressHUD.dismiss();
                            }
                            String responsetext = mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(Activity_PaymentMethod_details.this, responsetext, mParent);
                        } else {
                            gson = new Gson();
                            CommonMethods.getInstance().e("", "response in string ->  " + str);
                            try {
                                confirm_cartApiResponse = gson.fromJson(str, confirm_CartApiResponse.class);
                                if (confirm_cartApiResponse.getReturnCode().getResult() == 1 && confirm_cartApiResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                    // The spinner is still showing, so getPaypalFinalPayment does
                                    // not show another one in onPreExecute, and its onPostExecute
                                    // dismisses this one.
                                    if (confirm_cartApiResponse.getResponse().getIsSalable() == 1) {
                                        getPaypalFinalPayment();
                                    } else {
                                        if (mProgressHUD.isShowing()) {
                                            mProgressHUD.dismiss();
                                        }
                                        CommonMethods.getInstance().DisplayToast(Activity_PaymentMethod_details.this, getResources().getString(R.string.pleaseremoveoutofstock));
                                        Intent it = new Intent(Activity_PaymentMethod_details.this, Activity_CartDetails.class);
                                        startActivity(it);
                                    }
                                }
                            } catch (Exception e) {
                                MyApplication.getInstance().trackException(e);
                                CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                                e.printStackTrace();
                            }
                        }

                    } catch (Exception e) {
                        MyApplication.getInstance().trackException(e);
                        CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                    CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                CommonMethods.getInstance().e("", "Failure statusCode->" + statusCode);
                CommonMethods.getInstance().e("", "Failure response->" + errorResponse);
            }
        });
    }

    /**
     * Same ConfirmCart check for the PayU path. A salable cart checks connectivity again and then
     * calls placeOrderPayU, which creates the order before the SDK collects payment.
     */
    void CheckStockPayU() {
        try {
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("quote_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID)));
        param.add("salt", API_SALT);
        String cstore = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.cstore));
        String ccurency = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.ccurrency));
        param.add("cstore", cstore);
        param.add("ccurrency", ccurency);
        CommonMethods.getInstance().e("", "ConfirmCart API-> " + WebServices_Url.WebServiceUrl + "ConfirmCart");
        CommonMethods.getInstance().e("", "ConfirmCart Params-> " + param);
        handler.post(WebServices_Url.WebServiceUrl + "ConfirmCart", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    try {
                        JSONObject mJsonObj = new JSONObject(str);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            if (mProgressHUD.isShowing()) {
                                mProgressHUD.dismiss();
                            }
                            String responsetext = mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(Activity_PaymentMethod_details.this, responsetext, mParent);
                        } else {
                            gson = new Gson();
                            CommonMethods.getInstance().e("", "response in string ->  " + str);
                            try {
                                confirm_cartApiResponse = gson.fromJson(str, confirm_CartApiResponse.class);
                                if (confirm_cartApiResponse.getReturnCode().getResult() == 1 && confirm_cartApiResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                    if (confirm_cartApiResponse.getResponse().getIsSalable() == 1) {
                                        // Connectivity is checked again because time has passed
                                        // since the first check; offline the spinner is dismissed
                                        // here.
                                        if (Webservices.isInternetOn(Activity_PaymentMethod_details.this)) {
                                            placeOrderPayU();
                                        } else {
                                            if (mProgressHUD.isShowing()) {
                                                mProgressHUD.dismiss();
                                            }
                                            CommonMethods.getInstance().DisplayToast(Activity_PaymentMethod_details.this, getResources().getString(R.string.internet_error));
                                        }
                                    } else {
                                        if (mProgressHUD.isShowing()) {
                                            mProgressHUD.dismiss();
                                        }
                                        CommonMethods.getInstance().DisplayToast(Activity_PaymentMethod_details.this, getResources().getString(R.string.pleaseremoveoutofstock));
                                        Intent it = new Intent(Activity_PaymentMethod_details.this, Activity_CartDetails.class);
                                        startActivity(it);
                                    }
                                }
                            } catch (Exception e) {
                                MyApplication.getInstance().trackException(e);
                                CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                                e.printStackTrace();
                            }
                        }

                    } catch (Exception e) {
                        MyApplication.getInstance().trackException(e);
                        CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                    CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });
    }


    /**
     * Builds one product row and appends it to the order summary. The image takes 30% of the width
     * and the text column 70% through weights over weightSum 1. The image starts as demo_img until
     * ImageLoader replaces it, and tapping the title opens the detail screen for that product
     * type.
     */
    private void insertOrderSummary(String ProdID, String type_id, String name, String imgUrl, String qty, String price, int lastRow) {
        LinearLayout parent = new LinearLayout(this);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Every row has a 10 top margin, and only the last adds a bottom margin, so consecutive
        // rows are separated by a single gap.
        if (lastRow == 1)
            parentParam.setMargins(10, 10, 10, 10);
        else
            parentParam.setMargins(10, 10, 10, 0);
        parent.setMinimumHeight(150);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.HORIZONTAL);
        // With weightSum 1, the 0.3 and 0.7 child weights split the row 30/70 because both
        // children have zero width.
        parent.setWeightSum(1);
        parent.setTag(ProdID);
        parent.setBackground(getResources().getDrawable(R.drawable.cart_row_item_shape));

        // Create rounded parent
        LinearLayout RoundedParent = new LinearLayout(this);
        LinearLayout.LayoutParams parentParamRonded = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT, 0.3f);
        parentParamRonded.setMargins(0, 0, 0, 0);
        RoundedParent.setLayoutParams(parentParamRonded);
        RoundedParent.setOrientation(LinearLayout.VERTICAL);
        RoundedParent.setGravity(Gravity.CENTER);

        Rounded_ImageView roundedImageview = new Rounded_ImageView(this);
        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageParam.setMargins(0, 0, 0, 0);
        roundedImageview.setMaxHeight(140);
        roundedImageview.setMaxWidth(140);
        roundedImageview.setMinimumHeight(140);
        roundedImageview.setMinimumWidth(140);
        roundedImageview.setPadding(
                0,
                0,
                0,
                0);
        roundedImageview.setImageDrawable(getResources().getDrawable(R.drawable.demo_img));
        roundedImageview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        roundedImageview.setLayoutParams(imageParam);
        RoundedParent.addView(roundedImageview);

        // Loads asynchronously with the options built in onCreate; the listener callbacks are
        // empty, so success and failure are handled only through the placeholder settings.
        ImageLoader.getInstance().displayImage(imgUrl, roundedImageview, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
            }
        });


        parent.addView(RoundedParent);

        // Create parent 2
        LinearLayout TextInfoParent = new LinearLayout(this);
        LinearLayout.LayoutParams parentParamTextInfo = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT, 0.7f);
        parentParamTextInfo.setMargins(0, 0, 0, 0);
        TextInfoParent.setLayoutParams(parentParamTextInfo);
        TextInfoParent.setOrientation(LinearLayout.VERTICAL);
        // Text 1
        final TextView tvTiltle = new TextView(this);
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tvTiltle.setLayoutParams(textParam);
        tvTiltle.setPadding(
                10,
                5,
                0,
                5);
        tvTiltle.setText(name);
        tvTiltle.setSingleLine(true);
        tvTiltle.setTextSize(13);
        tvTiltle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The tag joins id and type with "/" so the click handler can split them again.
        tvTiltle.setTag(ProdID + "/" + type_id);
        tvTiltle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        tvTiltle.setTextColor(Color.parseColor(priceColor));
        tvTiltle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Splits the tag on "/", taking part 2 as the type and part 1 as the id. A tag
                // "42/simple" opens Activity_ProductDetail_simple with category_id "42". A type
                // not listed below opens nothing.
                String productType = CommonMethods.getInstance().getMeNthParamInString(tvTiltle.getTag().toString(), "/", 2);
                String productId = CommonMethods.getInstance().getMeNthParamInString(tvTiltle.getTag().toString(), "/", 1);
                CommonMethods.getInstance().e("product type " + productType, "product id " + productId);
                if (productType.equalsIgnoreCase("simple")) {
                    Intent it = new Intent(Activity_PaymentMethod_details.this, Activity_ProductDetail_simple.class);
                    it.putExtra(getResources().getString(R.string.category_id), productId);
                    startActivity(it);
                } else if (productType.equalsIgnoreCase("grouped")) {
                    Intent it = new Intent(Activity_PaymentMethod_details.this, ActivityProductDetail_Grouped.class);
                    it.putExtra(getResources().getString(R.string.category_id), productId);
                    startActivity(it);
                } else if (productType.equalsIgnoreCase("configurable")) {
                    Intent it = new Intent(Activity_PaymentMethod_details.this, Activity_ProductDetail_Configurable.class);
                    it.putExtra(getResources().getString(R.string.category_id), productId);
                    startActivity(it);
                } else if (productType.equalsIgnoreCase("bundle")) {
                    Intent it = new Intent(Activity_PaymentMethod_details.this, Activity_ProductDetail_Bundle.class);
                    it.putExtra(getResources().getString(R.string.category_id), productId);
                    startActivity(it);
                } else if (productType.equalsIgnoreCase("downloadable")) {
                    Intent it = new Intent(Activity_PaymentMethod_details.this, Activity_ProductDetail_Download.class);
                    it.putExtra(getResources().getString(R.string.category_id), productId);
                    startActivity(it);
                } else if (productType.equalsIgnoreCase("virtual")) {
                    Intent it = new Intent(Activity_PaymentMethod_details.this, Activity_ProductDetail_virtual.class);
                    it.putExtra(getResources().getString(R.string.category_id), productId);
                    startActivity(it);
                }
            }
        });
        TextInfoParent.addView(tvTiltle);

        // Text 2
        TextView tvQuantity = new TextView(this);
        LinearLayout.LayoutParams textParam1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tvQuantity.setLayoutParams(textParam1);
        tvQuantity.setPadding(
                10,
                5,
                0,
                5);
        tvQuantity.setText("Quantity : " + qty);
        tvQuantity.setSingleLine(true);
        tvQuantity.setTextSize(13);
        tvQuantity.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        tvQuantity.setTextColor(getResources().getColor(R.color.app_textcolor));

        TextInfoParent.addView(tvQuantity);

        // Text 3
        TextView tvPrice = new TextView(this);
        LinearLayout.LayoutParams textParam2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tvPrice.setLayoutParams(textParam2);
        tvPrice.setPadding(
                10,
                5,
                0,
                5);
        tvPrice.setText("Price : " + SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol)) + " " + price);
        tvPrice.setSingleLine(true);
        tvPrice.setTextSize(13);
        tvPrice.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        tvPrice.setTextColor(getResources().getColor(R.color.app_textcolor));

        TextInfoParent.addView(tvPrice);
        parent.addView(TextInfoParent);

        mLinearLayout_parent_orderSummary.addView(parent);

    }

    /**
     * Creates one single-line, end-ellipsised shipping radio. Its tag carries the method code,
     * which the shipping listener sends to assignShiptoQuote, while the text is only the label.
     */
    public void insertRadioButtons(String tagID, String name) {

        RadioButton mradioShipping = new RadioButton(this);
        LinearLayout.LayoutParams radioParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        radioParams.setMargins(0, 10, 0, 10);
        mradioShipping.setLayoutParams(radioParams);
        mradioShipping.setPadding(8, 25, 10, 25);
        mradioShipping.setText(name);
        mradioShipping.setSingleLine(true);
        mradioShipping.setTextSize(13);
        mradioShipping.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mradioShipping.setEllipsize(TextUtils.TruncateAt.END);
        // The tag is also what selectFirstVisibleRadioButton compares with preshipmethod.
        mradioShipping.setTag(tagID);
        mradioShipping.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        mradioShipping.setTextColor(getResources().getColor(R.color.app_textcolor));
        mRadioGroup_ShippingMethod.addView(mradioShipping);


    }


    /**
     * Attempts to retrieve the logo icon view of a given toolbar.
     *
     * @param toolbar A valid {@link Toolbar} instance.
     * @return The logo icon view if successfully found, null otherwise.
     */
    public static View getToolbarLogoIcon(Toolbar toolbar) {
        //check if contentDescription previously was set
        boolean hadNoContentDescription = android.text.TextUtils.isEmpty(toolbar.getLogoDescription());
        // The placeholder text makes sure findViewsWithText below has something to match even when
        // the toolbar had no logo description.
        String contentDescription = String.valueOf(!hadNoContentDescription ? toolbar.getLogoDescription() : "logoContentDescription");
        toolbar.setLogoDescription(contentDescription);
        ArrayList<View> potentialViews = new ArrayList<View>();
        //find the view based on it's content description, set programmatically or with android:contentDescription
        toolbar.findViewsWithText(potentialViews, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View logoIcon = null;
        // The first match is taken; with no match the result is null.
        if (potentialViews.size() > 0) {
            logoIcon = potentialViews.get(0);
        }
        //Clear content description if not previously present
        if (hadNoContentDescription)
            toolbar.setLogoDescription(null);
        return logoIcon;
    }


    /**
     * Click and long-click helper for a menu action view. The subclass supplies onClick, and a
     * long press shows the hint as a short toast positioned near the view.
     */
    abstract static class MyMenuItemStuffListener implements View.OnClickListener, View.OnLongClickListener {
        private String hint;
        private View view;

        MyMenuItemStuffListener(View view, String hint) {
            this.view = view;
            this.hint = hint;
            // Registration happens in the constructor, so constructing the object is all a caller
            // has to do.
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public abstract void onClick(View v);

        @Override
        public boolean onLongClick(View v) {
            final int[] screenPos = new int[2];        // origin is device display
            final Rect displayFrame = new Rect();      // includes decorations (e.g. status bar)
            view.getLocationOnScreen(screenPos);
            view.getWindowVisibleDisplayFrame(displayFrame);

            final Context context = view.getContext();
            final int width = view.getWidth();
            final int height = view.getHeight();
            // The vertical centre of the view in screen coordinates decides whether the toast goes
            // at the top or the bottom.
            final int midy = screenPos[1] + height / 2;
            final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

            Toast cheatSheet = Toast.makeText(context, hint, Toast.LENGTH_SHORT);
            // In the top case the x offset is measured from the end edge. With screenWidth 1080,
            // view x 960 and width 96, the offset is 1080 - 960 - 48 = 72, which lines the toast
            // up under the icon, and the y offset is one view height.
            if (midy < displayFrame.height()) {
                // Show along the top; follow action buttons
                cheatSheet.setGravity(Gravity.TOP | Gravity.END,
                        screenWidth - screenPos[0] - width / 2, height);
            } else {
                // Show along the bottom center
                cheatSheet.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, height);
            }
            cheatSheet.show();
            return true;
        }
    }

    /**
     * Starts a PayUmoney payment for an order already placed. The amount is the grand total from
     * assignShiptoQuote when present, otherwise from cartDetail, with commas removed, so
     * "1,234.50" becomes 1234.5. Amounts of 0 or less, or above 1,000,000, only show a toast.
     */
    public void makePayment(String orderId) {

        String amountstr;
        Double amount = 0.0;
        // mAssignShipToQuote carries the total after shipping, which is why it is preferred over
        // the cart detail total.
        if (mAssignShipToQuote != null) {
            amountstr = removeCommas(mAssignShipToQuote.getResponse().getGrandtotal());
            amount = Double.parseDouble(amountstr);
        } else {
            amountstr = removeCommas(mResponse.getResponse().getGrandtotal());
            amount = Double.parseDouble(amountstr);
        }
        // amount.toString() comes from a Double that has already been parsed, so this check runs
        // on text that parseDouble produced.
        if (isDouble(amount.toString())) {
            amount = Double.parseDouble(amount.toString());
            if (amount <= 0.0) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.entersomeamount), Toast.LENGTH_LONG).show();
            } else {
                // The upper bound is 1,000,000 in the store currency; larger totals stop here with
                // amountexceeding.
                if (amount > 1000000.0) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.amountexceeding), Toast.LENGTH_LONG).show();
                } else {
                    PayUmoneySdkInitilizer.PaymentParam.Builder builder = new PayUmoneySdkInitilizer.PaymentParam.Builder();

                    // The builder is filled only when PayU settings exist in the method list;
                    // without them, build() runs on an empty builder.
                    if (Activity_ShippingDetails.mgetMethods_Response.getPayuInfo() != null) {
                        builder.setKey(Activity_ShippingDetails.mgetMethods_Response.getPayuInfo().getKey());
                        builder.setSalt(Activity_ShippingDetails.mgetMethods_Response.getPayuInfo().getSalt());
                        // The PayU key is used as both the key and the merchant id.
                        builder.setMerchantId(Activity_ShippingDetails.mgetMethods_Response.getPayuInfo().getKey());
                        builder.setIsDebug(false);
                        builder.setDebugKey("");
                        builder.setDebugMerchantId("");
                        builder.setDebugSalt("");
                        builder.setAmount(amount);
                        // With isAddrand, the transaction id becomes the order id, an underscore
                        // and the current time in milliseconds, so retries for the same order get
                        // different ids.
                        if (Activity_ShippingDetails.mgetMethods_Response.getPayuInfo().isAddrand()) {
                            builder.setTnxId(orderId + "_" + String.valueOf(System.currentTimeMillis()));
                        } else {
                            builder.setTnxId(orderId);
                        }
                        // Phone and email are optional and come from usreData; the product and
                        // first name are fixed literals.
                        if (Activity_CartDetails.usreData.get("User_phone") != null) {
                            builder.setPhone(Activity_CartDetails.usreData.get("User_phone"));
                        }
                        builder.setProductName("product");

                        builder.setFirstName("user");

                        if (Activity_CartDetails.usreData.get("User_email") != null) {
                            builder.setEmail(Activity_CartDetails.usreData.get("User_email"));
                        }

                        // The success and failure return URLs are fixed strings, and the five
                        // user-defined fields are sent empty.
                        builder.setsUrl("https://mobiletest.payumoney.com/mobileapp/payumoney/success.php");
                        builder.setfUrl("https://mobiletest.payumoney.com/mobileapp/payumoney/failure.php");
                        builder.setUdf1("");
                        builder.setUdf2("");
                        builder.setUdf3("");
                        builder.setUdf4("");
                        builder.setUdf5("");


                    }
                    PayUmoneySdkInitilizer.PaymentParam paymentParam = builder.build();
                    // the payment params carry the merchant key and salt, so only the order id is logged
                    CommonMethods.getInstance().e("payu params ", "order " + orderId);
                    // The SDK result comes back through onActivityResult with PAYU_REQUEST_CODE.
                    PayUmoneySdkInitilizer.startPaymentActivityForResult(this, paymentParam);
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.entercorrectamount), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles only the PayU request code. RESULT_OK forwards the SDK's payures JSON to
     * processPayu. RESULT_CANCELED and code 8 show the yourtransaction dialog. Code 90 shows
     * transactionfailure unless its result extra is "cancel". Each dialog's OK button sets
     * keytoAskRatenow to "1" and returns to MainActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PayUmoneySdkInitilizer.PAYU_REQUEST_CODE) {
            // Only this branch reports the payment to the server; every other result leaves the
            // placed order without a processPayu call.
            if (resultCode == RESULT_OK) {
                Log.e(TAG, "Success-Payment ID:" + data.getStringExtra("paymentId"));
                data.getStringExtra("paymentId");
                try {

                    String json = data.getStringExtra("payures");
                    Log.e(TAG, "PAY U response" + json);

                    processPayu(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (resultCode == RESULT_CANCELED) {
                // The dialog cannot be dismissed by back or outside taps, so the user always
                // passes through the OK handler that returns home.
                Log.e(TAG, "failure");
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Activity_PaymentMethod_details.this);
                builder.setTitle(TAG);
                builder.setCancelable(false);
                builder.setMessage(getResources().getString(R.string.yourtransaction));
                builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent it = new Intent(Activity_PaymentMethod_details.this, MainActivity.class);
                        SharedPreferencesHandler.setStringValues(Activity_PaymentMethod_details.this, getResources().getString(R.string.keytoAskRatenow), "1");
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(it);

                    }
                });
                builder.show();

            } else if (resultCode == 90) {
                Log.i("app_activity", "failure");

                if (data != null) {
                    // A "cancel" result is ignored, leaving the user on this screen with no
                    // dialog.
                    if (data.getStringExtra("result").equals("cancel")) {

                    } else {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Activity_PaymentMethod_details.this);
                        builder.setTitle(TAG);
                        builder.setCancelable(false);
                        builder.setMessage(getResources().getString(R.string.transactionfailure));
                        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent it = new Intent(Activity_PaymentMethod_details.this, MainActivity.class);
                                SharedPreferencesHandler.setStringValues(Activity_PaymentMethod_details.this, getResources().getString(R.string.keytoAskRatenow), "1");
                                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(it);

                            }
                        });
                        builder.show();
                    }
                }
            } else if (resultCode == 8) {
                // Handled the same way as RESULT_CANCELED, with the same message and the same
                // return to MainActivity.
                Log.e(TAG, "User returned");
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Activity_PaymentMethod_details.this);
                builder.setTitle(TAG);
                builder.setCancelable(false);
                builder.setMessage(getResources().getString(R.string.yourtransaction));
                builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent it = new Intent(Activity_PaymentMethod_details.this, MainActivity.class);
                        SharedPreferencesHandler.setStringValues(Activity_PaymentMethod_details.this, getResources().getString(R.string.keytoAskRatenow), "1");
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(it);

                    }
                });
                builder.show();
            }
        }
    }

    /**
     * Plain dialog titled with TAG whose OK button only dismisses it.
     */
    private void showDialogMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Activity_PaymentMethod_details.this);
        builder.setTitle(TAG);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Posts placeOrder on the PayU path with the same parameters as placeOrderServer. On success
     * it clears the local cart and counts the order for the rating prompt, as that method does,
     * then keeps the order number in PayUOrderId and opens the payment with makePayment. The order
     * exists on the server before payment is taken.
     */
    void placeOrderPayU() {
        final APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("quote_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID)));
        param.add("email", Activity_CartDetails.usreData.get("User_email"));
        param.add("device_type", "Android");
        if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.RegdID)) != null) {
            param.add("device_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.RegdID)));
        }
        param.add("salt", API_SALT);
        param.add("pay_method", mPaymentMethod);
        if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) != null && !SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
            param.add("cust_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)));
            param.add("email", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.loginmail)));
        }
        String cstore = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.cstore));
        String ccurency = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.ccurrency));
        param.add("cstore", cstore);
        param.add("ccurrency", ccurency);
        CommonMethods.getInstance().e("", "place API-> " + WebServices_Url.WebServiceUrl + "placeOrder");
        CommonMethods.getInstance().e("", "getOrderReview Params-> " + param);
        handler.post(WebServices_Url.WebServiceUrl + "placeOrder", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {

                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {
                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);

                    try {
                        JSONObject mJsonObj = new JSONObject(str);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");

                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            String responsetext = mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(Activity_PaymentMethod_details.this, responsetext, mParent);

                        } else {
                            gson = new Gson();
                            CommonMethods.getInstance().e("", "response in string ->  " + str);
                            try {
                                mplaceOrderApiResponse = gson.fromJson(str, PlaceOrderApiResponse.class);
                                if (mplaceOrderApiResponse.getReturnCode().getResult() == 1 && mplaceOrderApiResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                    SharedPreferencesHandler.setIntValues(Activity_PaymentMethod_details.this, getResources().getString(R.string.cartCount), 0);
                                    SharedPreferencesHandler.setStringValues(Activity_PaymentMethod_details.this, getResources().getString(R.string.quoteID), null);
                                    if (SharedPreferencesHandler.getStringValues(Activity_PaymentMethod_details.this, getResources().getString(R.string.askForRate)) == null) {
                                        SharedPreferencesHandler.setStringValues(Activity_PaymentMethod_details.this, getResources().getString(R.string.askForRate), "0");
                                    } else {
                                        int count = Integer.parseInt(SharedPreferencesHandler.getStringValues(Activity_PaymentMethod_details.this, getResources().getString(R.string.askForRate)));
                                        count = count + 1;
                                        SharedPreferencesHandler.setStringValues(Activity_PaymentMethod_details.this, getResources().getString(R.string.askForRate), String.valueOf(count));
                                    }

                                    // Kept in a field because processPayu needs it after the SDK
                                    // activity returns.
                                    PayUOrderId = mplaceOrderApiResponse.getResponse().toString();
                                    if (Webservices.isInternetOn(Activity_PaymentMethod_details.this)) {
                                        makePayment(PayUOrderId);
                                    } else {
                                        CommonMethods.getInstance().DisplayToast(Activity_PaymentMethod_details.this, getResources().getString(R.string.internet_error));
                                    }
                                }
                            } catch (Exception e) {
                                MyApplication.getInstance().trackException(e);
                                CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        MyApplication.getInstance().trackException(e);
                        CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                    CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });
    }

    /**
     * Posts the SDK's raw payment JSON together with PayUOrderId to processPayu, so it relies on
     * placeOrderPayU having set that field. On success it opens CustomPopUpWindow with the order
     * id from the reply and clears PayUOrderId.
     */
    void processPayu(String json) {
        try {
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        // The JSON string from the SDK is forwarded unchanged; no salt is added to this request.
        param.add("payu_response", json);
        param.add("order_id", PayUOrderId);
        String cstore = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.cstore));
        String ccurency = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.ccurrency));
        param.add("cstore", cstore);
        param.add("ccurrency", ccurency);
        CommonMethods.getInstance().e("", "processPayu API-> " + WebServices_Url.WebServiceUrl + "processPayu");
        CommonMethods.getInstance().e("", "processPayu Params-> " + param);
        handler.post(WebServices_Url.WebServiceUrl + "processPayu", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {
                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response in string ->  " + str);
                    try {
                        JSONObject mJsonObj = new JSONObject(str);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            String responsetext = mJsonObj.getString("response");
                            CommonMethods.getInstance().displaySnackBar(Activity_PaymentMethod_details.this, responsetext, mParent);

                        } else {
                            gson = new Gson();
                            CommonMethods.getInstance().e("", "response in string ->  " + str);
                            try {
                                mPayUResponse = gson.fromJson(str, payUResponse.class);
                                if (mPayUResponse.getReturnCode().getResult() == 1 && mPayUResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                    Intent it = new Intent(Activity_PaymentMethod_details.this, CustomPopUpWindow.class);
                                    it.putExtra(getResources().getString(R.string.ordernumber), mPayUResponse.getResponse().getOrderId());
                                    startActivity(it);
                                    // Cleared only on success; a failed report keeps the id set.
                                    PayUOrderId = null;
                                }
                            } catch (Exception e) {
                                MyApplication.getInstance().trackException(e);
                                CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        MyApplication.getInstance().trackException(e);
                        CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                    CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });
    }


    /**
     * True when Double.parseDouble accepts the text: "1e3" and "12.5" pass, "abc" fails. A null
     * argument makes parseDouble throw NullPointerException, which this catch does not handle.
     */
    private boolean isDouble(String str) {
        boolean isDouble = true;
        try {
            Double d = Double.parseDouble(str);
        } catch (NumberFormatException numberFormatException) {
            isDouble = false;
        }
        return isDouble;
    }

    /**
     * Strips every comma, so "1,234,567.00" becomes "1234567.00" and text without commas comes
     * back unchanged; null is not handled.
     */
    private String removeCommas(String price) {
        if (price.contains(",")) {
            price = price.replace(",", "");
        }
        return price;
    }

    /**
     * Reads the four theme colours from preferences and applies them. It touches bound views, so
     * it must run after ButterKnife.bind, and it fills colorPrimary, which initToolBar reads
     * afterwards.
     */
    public void getColors() {
        colorPrimary = SharedPreferencesHandler.getStringValues(this, getString(R.string.colorPrimary));
        colorPrimaryDark = SharedPreferencesHandler.getStringValues(this, getString(R.string.colorPrimaryDark));
        priceColor = SharedPreferencesHandler.getStringValues(this, getString(R.string.pricecolor));
        rightButtonColor = SharedPreferencesHandler.getStringValues(this, getString(R.string.rightButtonColor));

        mGrandTotal.setTextColor(Color.parseColor(rightButtonColor));
        mChangeShippingAddress.setTextColor(Color.parseColor(rightButtonColor));
        mChangeBillingAddress.setTextColor(Color.parseColor(rightButtonColor));
        txt_Amountdetails.setTextColor(Color.parseColor(priceColor));
        txt_orderReview.setTextColor(Color.parseColor(priceColor));
        txt_billingaddress.setTextColor(Color.parseColor(priceColor));
        txt_ordershipping.setTextColor(Color.parseColor(priceColor));
        txt_selectshipping.setTextColor(Color.parseColor(priceColor));
        txt_ordersum.setTextColor(Color.parseColor(priceColor));
        mPaymnetConfirm.setBackgroundColor(Color.parseColor(rightButtonColor));
        mPaymnetCancel.setBackgroundColor(Color.parseColor(colorPrimaryDark));
    }

    /**
     * Forces a right-to-left layout on API 17 and later; on older versions nothing changes.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    /**
     * Fetches the PayPal amount and currency for the current quote with a GET request in the
     * background and stores them in PaypalAmount and PaypalCurrencyCode. The task is not executed
     * in this method: it is stored in Settings.mAsynctask before runonAsynTask is called.
     */
    void getPaypalFinalPayment() {
        PaypalCurrencyCode = "";
        PaypalAmount = "";

        // Holding the task in a shared static makes it the one that runonAsynTask is given.
        Settings.mAsynctask = new AsyncTask<String, Void, String>() {
            @Override
            protected void onPreExecute() {
                // A spinner is shown only when none exists. When CheckStockPaypal already shows
                // one, that one is reused and dismissed in onPostExecute.
                if (mProgressHUD == null) {
                    try {
                        mProgressHUD = ProgressHUD.show(Activity_PaymentMethod_details.this, true, false, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                super.onPreExecute();
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... params) {
                String s = null;
                try {
                    String quoteID = SharedPreferencesHandler.getStringValues(Activity_PaymentMethod_details.this, getResources().getString(R.string.quoteID));
                    // Quote id and salt go in the query string of the GET URL.
                    final String url = WebServices_Url.WebServiceUrl + "getFinalPaymentInfo?quote_id=" + quoteID + "&salt=" + API_SALT;
                    CommonMethods.getInstance().e("getFinalPaymentInfo", url);
                    s = Webservices.ApiCallGet(url, Activity_PaymentMethod_details.this);
                    CommonMethods.getInstance().e("getFinalPaymentInfo", "" + s);
                } catch (Exception e) {
                    CommonMethods.getInstance().e("", "MObile Error->" + e.getMessage());
                    return null;
                }
                return s;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                if (mProgressHUD != null && mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                Log.e("ResponsePayment", "" + result);

                // A null or malformed result, or one without response.palpal_amt and
                // response.paypal_currency, lands in the catch and leaves both fields empty.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    PaypalAmount = "";
                    PaypalCurrencyCode = "";
                    JSONObject response = jsonObject.getJSONObject("response");
                    JSONObject returnCode = jsonObject.getJSONObject("returnCode");
                    String palpal_amt = response.getString("palpal_amt");
                    String paypal_currency = response.getString("paypal_currency");
                    PaypalCurrencyCode = paypal_currency;
                    PaypalAmount = palpal_amt;
                } catch (Exception e) {
                    Log.e("Exception final payment", e.getMessage());
                    CommonMethods.handleMyException(Activity_PaymentMethod_details.this);
                }

            }
        };
        CommonMethods.getInstance().runonAsynTask();
    }


}
