/*
 * Builds one choice group per bundle option in the bundle options area, then sends each option's
 * checked selection under a key made from that option's id. showOptions must run before
 * addOptions, because it sets mOptions and fills mSelections in the same order as the options, and
 * addOptions pairs the two lists by index.
 */
package com.taltavel.in.activity.product_description;

import android.view.View;
import android.widget.RadioGroup;

import com.loopj.android.http.RequestParams;
import com.taltavel.in.API.productDetailApi.ProductDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen of a bundle product: one selection is chosen for each of its options (required
 * ones are starred).
 */
public class Activity_ProductDetail_Bundle extends Activity_ProductDetail_Base {
    final List<RadioGroup> mSelections = new ArrayList<>();
    List<ProductDetailResponse.OptionEntity> mOptions;

    @Override
    void showOptions(ProductDetailResponse product) {
        mproductdetail_bundleOptions_area.setVisibility(View.VISIBLE);
        mOptions = product.getBundle_options();
        for (ProductDetailResponse.OptionEntity option : mOptions) {
            String title = option.getName() + (option.getRequired() == 1 ? " *" : "");
            mSelections.add(choices(mproductdetail_bundleOptions_area, title, option.getSelections()));
        }
    }

    @Override
    void addOptions(RequestParams params) {
        for (int i = 0; i < mOptions.size(); i++) {
            // Option id 5 gives the key "bundle_option[5]".
            params.add("bundle_option[" + mOptions.get(i).getId() + "]", checked(mSelections.get(i)));
        }
    }
}
