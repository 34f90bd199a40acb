/*
 * Provides the product detail screen that the type-specific subclasses reuse. onCreate binds views
 * with ButterKnife, colours the toolbar and buttons from preference strings, and posts
 * productDetail. The answer becomes mProduct and is drawn by showProduct, which ends by calling
 * the subclass's showOptions. Every store request goes through call, which adds store and
 * currency, shows a progress HUD and hands the response object of a non-fail reply to an Answer.
 * Add to cart, wishlist, reviews and delivery checks all use it, and addToCart asks the subclass's
 * addOptions for its fields.
 */
package com.taltavel.in.activity.product_description;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.taltavel.in.API.APIHandler;
import com.taltavel.in.API.APIResponseInterface;
import com.taltavel.in.API.productDetailApi.ProductDetailResponse;
import com.taltavel.in.API.sliderMenuApi.SliderCategoryConst;
import com.taltavel.in.GoogleAnalytics.MyApplication;
import com.taltavel.in.R;
import com.taltavel.in.activity.Cart_details.Activity_CartDetails;
import com.taltavel.in.adapter.ViewPagerSubCatAdapter;
import com.taltavel.in.customClasses.ProgressHUD;
import com.taltavel.in.customClasses.SharedPreferencesHandler;
import com.taltavel.in.model.BannerModel;
import com.taltavel.in.utils.CommonMethods;
import com.taltavel.in.utils.WebServices_Url;
import com.viewpagerindicator.CirclePageIndicator;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What the six product detail screens share: the views their binders fill and the handlers the
 * binders call. The product id comes in the category_id extra. The screen of each type adds its
 * options through showOptions and addOptions.
 */
public class Activity_ProductDetail_Base extends AppCompatActivity {
    Toolbar mToolbar;
    RelativeLayout mParentLayout;
    ViewPager viewPager;
    CirclePageIndicator mIndicator;
    TextView mProductPrice;
    TextView mProductFinalPrice;
    TextView mProductName;
    WebView webView;
    TextView Txt_product_desc;
    TextView mProductReviewCount;
    TextView mProductStockAvalability;
    LinearLayout mProductDetail_SpecificationContainer;
    LinearLayout mProductDetailSpecificationArea;
    LinearLayout mProductDetailOptionArea;
    LinearLayout mProductDetailOptionSizeArea;
    LinearLayout mproductdetail_Associated_area;
    LinearLayout mproductdetail_bundleOptions_area;
    LinearLayout LinearLayout_ColorParent;
    LinearLayout LinearLayout_SizeParent;
    TextView mProductDetail_AddToCart;
    LinearLayout mParent_RelatedProduct;
    LinearLayout mRelatedProductsArea;
    LinearLayout mProductdetail_downloadable;
    LinearLayout mLinearLayout_AddtoWishList;
    LinearLayout mLinearLayout_BuyNow;
    FrameLayout FrameLayout_AddtoWishList;
    FrameLayout FrameLayout_RemovefromWishList;
    EditText EditText_pincode;
    TextView txt_deliveroption;
    TextView txt_codOption;
    TextView txt_deliverytime;
    TextView txt_sameDatdispatch;
    TextView txt_shipingoption;
    FrameLayout FrameLayout_Codtick;
    FrameLayout FrameLayout_Codwrong;
    FrameLayout FrameLayout_Shippingtick;
    FrameLayout FrameLayout_Shippingwrong;
    LinearLayout LinearLayout_CheckDelivery;
    FrameLayout FrameLayout_offerPercent;
    TextView txt_offer;
    Button btn_checkdelivery;
    LinearLayout mLinearLayout_CustomBanner;
    ImageView mbanner_image;
    HorizontalScrollView HorizontalScrollview_related;
    LinearLayout mLinearLayout_Reviews;
    LinearLayout product_Associated_area;
    /**
     * Read from the category_id extra in onCreate and sent as prod_id in every request this screen
     * makes.
     */
    String mProductId;
    /**
     * Null until the productDetail answer arrives, and addToCart does nothing while it is null.
     */
    ProductDetailResponse mProduct;

    /** Takes the response part of a successful store answer. */
    interface Answer {
        /**
         * Called only when the reply's result text is not fail. An exception thrown here is caught
         * in call and handled like a bad reply.
         */
        void done(JSONObject response) throws Exception;
    }

    /** The detail screen of a product of that type (simple, grouped, configurable, bundle, downloadable or virtual). */
    public static Intent intentFor(Context context, String productId, String productType) {
        // Matching ignores case, so "Bundle" opens the bundle screen. Any other type, including
        // null, opens the simple screen. The product id goes in the category_id extra, which
        // onCreate reads back.
        Class<?> screen = Activity_ProductDetail_simple.class;
        if ("grouped".equalsIgnoreCase(productType)) {
            screen = ActivityProductDetail_Grouped.class;
        } else if ("configurable".equalsIgnoreCase(productType)) {
            screen = Activity_ProductDetail_Configurable.class;
        } else if ("bundle".equalsIgnoreCase(productType)) {
            screen = Activity_ProductDetail_Bundle.class;
        } else if ("downloadable".equalsIgnoreCase(productType)) {
            screen = Activity_ProductDetail_Download.class;
        } else if ("virtual".equalsIgnoreCase(productType)) {
            screen = Activity_ProductDetail_virtual.class;
        }
        Intent intent = new Intent(context, screen);
        intent.putExtra(context.getString(R.string.category_id), productId);
        intent.putExtra(context.getString(R.string.product_type), productType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // onDestroy releases what is bound here.
        ButterKnife.bind(this);
        mProductId = getIntent().getStringExtra(getString(R.string.category_id));
        setSupportActionBar(mToolbar);
        mToolbar.setBackgroundColor(color(R.string.colorPrimary));
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_white);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mProductDetail_AddToCart.setBackgroundColor(color(R.string.colorPrimaryDark));
        mLinearLayout_BuyNow.setBackgroundColor(color(R.string.rightButtonColor));
        mProductFinalPrice.setTextColor(color(R.string.pricecolor));
        RequestParams params = new RequestParams();
        params.add("prod_id", mProductId);
        params.add("cust_id", pref(R.string.CustomerID));
        // Apart from the colours, the screen stays unfilled until this answer arrives and
        // showProduct fills it.
        call("productDetail", params, new Answer() {
            @Override
            public void done(JSONObject response) {
                showProduct(new Gson().fromJson(response.toString(), ProductDetailResponse.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the bindings made in onCreate before the activity is torn down.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    void showProduct(ProductDetailResponse product) {
        mProduct = product;
        getSupportActionBar().setTitle(product.getName());
        mProductName.setText(product.getName());
        mProductFinalPrice.setText(money(product.getFinal_price()));
        mProductPrice.setText(money(product.getPrice()));
        mProductPrice.setPaintFlags(mProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The struck-through original price and the offer badge show only when the offer is above
        // zero. An offer of 0 hides both while the final price still shows.
        mProductPrice.setVisibility(product.getOffer() > 0 ? View.VISIBLE : View.GONE);
        FrameLayout_offerPercent.setVisibility(product.getOffer() > 0 ? View.VISIBLE : View.GONE);
        // The offer text is set even when the badge is hidden. For example, an offer of 20 becomes
        // "20" followed by the off string.
        txt_offer.setText(product.getOffer() + getString(R.string.off));
        // Any in_stock value other than 0 counts as in stock.
        mProductStockAvalability.setText(product.getIn_stock() == 0 ? R.string.out_of_stock : R.string.in_stock);
        mProductReviewCount.setText(getString(R.string.reviews_count, product.getReview_count()));
        // The description is rendered as HTML in the web view.
        webView.loadDataWithBaseURL(null, product.getDescription(), "text/html", "UTF-8", null);
        // An in_wishlist value of 1 shows the remove button; any other value shows the add button.
        showWishlist(product.getIn_wishlist() == 1);
        ArrayList<BannerModel> images = new ArrayList<>();
        for (String image : product.getImages()) {
            // Each image is wrapped in a banner model titled with the product name so the pager
            // adapter can show it.
            images.add(new BannerModel(product.getName(), image, false, null, null));
        }
        viewPager.setAdapter(new ViewPagerSubCatAdapter(this, images));
        mIndicator.setViewPager(viewPager);
        // Each specification becomes one "key: value" line, in the map's iteration order.
        for (Map.Entry<String, String> specification : product.getSpecifications().entrySet()) {
            text(mProductDetailSpecificationArea, specification.getKey() + ": " + specification.getValue());
        }
        // The related section is hidden when the list is empty. Otherwise each related product
        // becomes a tappable card with a 200 by 200 pixel image, its name and its price.
        mParent_RelatedProduct.setVisibility(product.getRelated().isEmpty() ? View.GONE : View.VISIBLE);
        for (final ProductDetailResponse related : product.getRelated()) {
            LinearLayout card = new LinearLayout(this);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setPadding(8, 8, 8, 8);
            ImageView image = new ImageView(this);
            card.addView(image, new LinearLayout.LayoutParams(200, 200));
            CommonMethods.loadImage(this, related.getImage(), image);
            text(card, related.getName());
            text(card, money(related.getFinal_price()));
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap opens the screen that matches the related product's own type.
                    startActivity(intentFor(Activity_ProductDetail_Base.this, related.getProduct_id(), related.getType_id()));
                }
            });
            mRelatedProductsArea.addView(card);
        }
        // Runs last, after mProduct and the common views are set, so a subclass can add its
        // options on top of a filled screen.
        showOptions(product);
    }

    /** Shows the options of the product's type; a simple product has none. */
    void showOptions(ProductDetailResponse product) {
    }

    /** Puts the chosen options of the product's type into the add-to-cart request. */
    void addOptions(RequestParams params) {
    }

    void onAddToCartClick() {
        addToCart(false);
    }

    void onBuyNow() {
        addToCart(true);
    }

    /** Adds the product with its options to the quote (the store makes one when there is none), then the cart for buy now. */
    void addToCart(final boolean buyNow) {
        // Ignored until the product has loaded, since the success message needs its name.
        if (mProduct == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.add("prod_id", mProductId);
        // The quantity is fixed at one here; subclasses add their own fields through addOptions.
        params.add("qty", "1");
        // The saved quote id is sent so the item joins the existing quote.
        params.add("quote_id", pref(R.string.quoteID));
        params.add("cust_id", pref(R.string.CustomerID));
        addOptions(params);
        call("addToCart", params, new Answer() {
            @Override
            public void done(JSONObject response) throws Exception {
                // The returned quote id and count replace the saved ones, so the next add goes to
                // the same quote. quote_count must be an integer string, or parseInt throws and
                // call's catch handles it.
                SharedPreferencesHandler.setStringValues(Activity_ProductDetail_Base.this, getString(R.string.quoteID), response.getString("quote_id"));
                SharedPreferencesHandler.setIntValues(Activity_ProductDetail_Base.this, getString(R.string.cartCount), Integer.parseInt(response.getString("quote_count")));
                if (buyNow) {
                    startActivity(new Intent(Activity_ProductDetail_Base.this, Activity_CartDetails.class));
                } else {
                    tell(getString(R.string.added_to_cart, mProduct.getName()));
                }
            }
        });
    }

    void onAddtowishList() {
        // The visible button decides the action: add when the add button shows, remove otherwise.
        if (FrameLayout_AddtoWishList.getVisibility() == View.VISIBLE) {
            addToWishlist();
        } else {
            removefromWishlist();
        }
    }

    void addToWishlist() {
        wishlist("addToWishlist", true);
    }

    void removefromWishlist() {
        wishlist("removeFromWishlist", false);
    }

    void wishlist(String endpoint, final boolean added) {
        String customerId = pref(R.string.CustomerID);
        // Both a null and an empty id count as not logged in; the user gets a prompt and no
        // request is sent.
        if (customerId == null || customerId.isEmpty()) {
            tell(getString(R.string.login_for_wishlist));
            return;
        }
        RequestParams params = new RequestParams();
        params.add("cust_id", customerId);
        params.add("prod_id", mProductId);
        call(endpoint, params, new Answer() {
            @Override
            public void done(JSONObject response) {
                // The buttons switch only after the store confirms the change.
                showWishlist(added);
                tell(getString(added ? R.string.added_to_wishlist : R.string.removed_from_wishlist));
            }
        });
    }

    void showWishlist(boolean inWishlist) {
        FrameLayout_AddtoWishList.setVisibility(inWishlist ? View.GONE : View.VISIBLE);
        FrameLayout_RemovefromWishList.setVisibility(inWishlist ? View.VISIBLE : View.GONE);
    }

    void ReviewsSection() {
        RequestParams params = new RequestParams();
        params.add("prod_id", mProductId);
        call("getReviews", params, new Answer() {
            @Override
            public void done(JSONObject response) throws Exception {
                LinearLayout area = (LinearLayout) findViewById(R.id.LinearLayout_Reviews);
                // The first child of the reviews area is kept and all others are removed, so
                // repeated loads do not stack up. With one child the count removed is zero.
                area.removeViews(1, area.getChildCount() - 1);
                mProductReviewCount.setText(getString(R.string.reviews_count, response.getInt("count")));
                JSONArray reviews = response.getJSONArray("reviews");
                for (int i = 0; i < reviews.length(); i++) {
                    JSONObject review = reviews.getJSONObject(i);
                    // Each review is one text line built from the review format with title,
                    // rating, detail and nickname.
                    text(area, getString(R.string.review, review.getString("title"), review.getInt("rating"),
                            review.getString("detail"), review.getString("nickname")));
                }
            }
        });
    }

    void CheckAvailability() {
        String pincode = EditText_pincode.getText().toString().trim();
        // An empty pin code is refused before any request is sent.
        if (pincode.isEmpty()) {
            tell(getString(R.string.enter_pincode));
            return;
        }
        RequestParams params = new RequestParams();
        params.add("pincode", pincode);
        params.add("prod_id", mProductId);
        call("checkDelivery", params, new Answer() {
            @Override
            public void done(JSONObject response) throws Exception {
                // A value of 1 means yes for both cod and shipping, and each one switches its own
                // tick or cross icon and text.
                boolean cod = response.getInt("cod") == 1;
                boolean shipping = response.getInt("shipping") == 1;
                FrameLayout_Codtick.setVisibility(cod ? View.VISIBLE : View.GONE);
                FrameLayout_Codwrong.setVisibility(cod ? View.GONE : View.VISIBLE);
                FrameLayout_Shippingtick.setVisibility(shipping ? View.VISIBLE : View.GONE);
                FrameLayout_Shippingwrong.setVisibility(shipping ? View.GONE : View.VISIBLE);
                txt_codOption.setText(cod ? R.string.cod_available : R.string.cod_not_available);
                txt_shipingoption.setText(shipping ? R.string.shipping_available : R.string.shipping_not_available);
                // Delivery days and dispatch text show only when shipping is available and are
                // cleared otherwise, so an earlier check's text does not remain.
                txt_deliverytime.setText(shipping ? getString(R.string.delivery_days, response.getInt("days")) : "");
                txt_sameDatdispatch.setText(!shipping ? "" : getString(response.getInt("same_day_dispatch") == 1 ? R.string.same_day_dispatch : R.string.later_dispatch));
            }
        });
    }

    /** A titled group of choices in parent, one per option with its extra price; those out of stock cannot be chosen. */
    RadioGroup choices(LinearLayout parent, String title, List<ProductDetailResponse.OptionEntity> options) {
        // The title goes above the group. The group takes the parent's orientation, so a
        // horizontal parent lays the choices out in a row.
        text(parent, title);
        RadioGroup group = new RadioGroup(this);
        group.setOrientation(parent.getOrientation());
        for (ProductDetailResponse.OptionEntity option : options) {
            RadioButton button = new RadioButton(this);
            button.setText(label(option));
            // The option id is kept as the tag so checked can return it.
            button.setTag(option.getId());
            // Out-of-stock options stay visible but cannot be chosen.
            button.setEnabled(option.isIn_stock());
            group.addView(button);
        }
        parent.addView(group);
        return group;
    }

    /** The id of the chosen option of the group, or null. */
    static String checked(RadioGroup group) {
        // With nothing chosen the checked id is -1, no view is found, and null is returned.
        View button = group.findViewById(group.getCheckedRadioButtonId());
        return button == null ? null : button.getTag().toString();
    }

    String label(ProductDetailResponse.OptionEntity option) {
        // A null price, or one that parses to zero after thousands commas are removed, shows the
        // name alone. For example, "1,250.00" parses to 1250.0, so " + " and the money text are
        // appended. A price that is not a number throws NumberFormatException.
        boolean free = option.getPrice() == null || Float.parseFloat(option.getPrice().replace(",", "")) == 0;
        return free ? option.getName() : option.getName() + " + " + money(option.getPrice());
    }

    TextView text(ViewGroup parent, String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(getResources().getColor(R.color.app_textcolor));
        parent.addView(view);
        return view;
    }

    String money(String amount) {
        String symbol = pref(R.string.CurrencySymbol);
        // Without a saved symbol the default_currency_symbol string is used. Symbol and amount are
        // joined by one space, as in "$ 19.99".
        return (symbol == null ? getString(R.string.default_currency_symbol) : symbol) + " " + amount;
    }

    String pref(int key) {
        return SharedPreferencesHandler.getStringValues(this, getString(key));
    }

    int color(int key) {
        // The preference must hold a colour string such as #RRGGBB, or parseColor throws.
        return Color.parseColor(pref(key));
    }

    void tell(String message) {
        // Messages show as a snackbar anchored on the parent layout.
        CommonMethods.getInstance().displaySnackBar(this, message, mParentLayout);
    }

    /** Posts params (with the store and currency) to the store's endpoint; a failure's message is told. */
    void call(String endpoint, RequestParams params, final Answer answer) {
        // Every request carries the saved store and currency codes in addition to its own
        // parameters.
        params.add("cstore", pref(R.string.cstore));
        params.add("ccurrency", pref(R.string.ccurrency));
        // One HUD is shown per call and is dismissed first in either callback.
        final ProgressHUD progressHUD = ProgressHUD.show(this, true, false, null);
        APIHandler.getInstance().post(WebServices_Url.WebServiceUrl + endpoint, params, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                progressHUD.dismiss();
                try {
                    // The reply is read as UTF-8 JSON. If the result text under the return code
                    // object equals fail in any case, the response value is shown as a message and
                    // the Answer is not called.
                    JSONObject json = new JSONObject(new String(response, "UTF-8"));
                    if (json.getJSONObject(SliderCategoryConst.getinstance().returnCode).getString(SliderCategoryConst.getinstance().resultText).equalsIgnoreCase("fail")) {
                        tell(json.getString("response"));
                    } else {
                        // Only the response object is passed on, so Answer code reads its fields
                        // directly.
                        answer.done(json.getJSONObject("response"));
                    }
                } catch (Exception e) {
                    // Bad JSON, a missing key or an exception from the Answer is sent to analytics
                    // and then given to the same handler that network failures use.
                    MyApplication.getInstance().trackException(e);
                    CommonMethods.handleMyException(Activity_ProductDetail_Base.this);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                progressHUD.dismiss();
                // A network failure goes straight to that handler, with no analytics tracking and
                // no message of its own.
                CommonMethods.handleMyException(Activity_ProductDetail_Base.this);
            }
        });
    }
}
