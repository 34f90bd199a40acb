package com.taltavel.in.activity.product_description;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taltavel.in.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * What the six product detail screens share: the views their binders fill and the handlers the
 * binders call. The product id comes in the category_id extra.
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
    /** The detail screen of a product of that type (simple, grouped, configurable, bundle, downloadable or virtual). */
    public static Intent intentFor(Context context, String productId, String productType) {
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
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    void onAddToCartClick() {
    }

    void onBuyNow() {
    }

    void onAddtowishList() {
    }

    void addToWishlist() {
    }

    void removefromWishlist() {
    }

    void ReviewsSection() {
    }

    void CheckAvailability() {
    }
}
