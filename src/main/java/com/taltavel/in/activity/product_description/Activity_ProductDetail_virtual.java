package com.taltavel.in.activity.product_description;

import android.view.View;

import com.taltavel.in.API.productDetailApi.ProductDetailResponse;

/**
 * Detail screen of a virtual product: nothing is delivered, so there is no delivery check.
 */
public class Activity_ProductDetail_virtual extends Activity_ProductDetail_Base {
    @Override
    void showOptions(ProductDetailResponse product) {
        LinearLayout_CheckDelivery.setVisibility(View.GONE);
    }
}
