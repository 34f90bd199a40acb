/*
 * Extends the product detail screen for grouped products. showOptions adds one row per associated
 * product with a number field. addOptions sends each field's text as super_group[productId] in the
 * add-to-cart request.
 */
package com.taltavel.in.activity.product_description;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.loopj.android.http.RequestParams;
import com.taltavel.in.API.productDetailApi.ProductDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen of a grouped product: a quantity is given for each of its associated products.
 */
public class ActivityProductDetail_Grouped extends Activity_ProductDetail_Base {
    /**
     * Filled in the same order as the rows are added, one field per associated product.
     */
    final List<EditText> mQuantities = new ArrayList<>();

    @Override
    void showOptions(ProductDetailResponse product) {
        mproductdetail_Associated_area.setVisibility(View.VISIBLE);
        for (ProductDetailResponse associated : product.getAssociated()) {
            LinearLayout row = new LinearLayout(this);
            text(row, associated.getName() + "  " + money(associated.getFinal_price()));
            EditText quantity = new EditText(this);
            quantity.setInputType(InputType.TYPE_CLASS_NUMBER);
            quantity.setHint("0");
            quantity.setEms(3);
            // The tag keeps the associated product's id so addOptions can build the parameter name
            // from it.
            quantity.setTag(associated.getProduct_id());
            row.addView(quantity);
            product_Associated_area.addView(row);
            mQuantities.add(quantity);
        }
    }

    @Override
    void addOptions(RequestParams params) {
        for (EditText quantity : mQuantities) {
            // An untouched field sends an empty string, not the 0 that is only shown as its hint.
            params.add("super_group[" + quantity.getTag() + "]", quantity.getText().toString().trim());
        }
    }
}
