/*
 * Shows the colour and size areas and builds a choice group for each from the product's colours
 * and sizes, then sends the checked value of each group. showOptions must run first, because it
 * creates both groups.
 */
package com.taltavel.in.activity.product_description;

import android.view.View;
import android.widget.RadioGroup;

import com.loopj.android.http.RequestParams;
import com.taltavel.in.API.productDetailApi.ProductDetailResponse;
import com.taltavel.in.R;

/**
 * Detail screen of a configurable product: its colour and size are chosen.
 */
public class Activity_ProductDetail_Configurable extends Activity_ProductDetail_Base {
    RadioGroup mColors;
    RadioGroup mSizes;

    @Override
    void showOptions(ProductDetailResponse product) {
        mProductDetailOptionArea.setVisibility(View.VISIBLE);
        mProductDetailOptionSizeArea.setVisibility(View.VISIBLE);
        mColors = choices(LinearLayout_ColorParent, getString(R.string.colour), product.getColors());
        mSizes = choices(LinearLayout_SizeParent, getString(R.string.size), product.getSizes());
    }

    @Override
    void addOptions(RequestParams params) {
        // The request keys are the fixed names color and size, not keys made per option as in the
        // bundle screen.
        params.add("color", checked(mColors));
        params.add("size", checked(mSizes));
    }
}
