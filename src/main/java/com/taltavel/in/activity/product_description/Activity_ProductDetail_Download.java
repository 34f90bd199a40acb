/*
 * Lists each downloadable link of the product as a check box under a links heading. When the
 * request is built, it sends the ids of the ticked boxes as one comma-separated links value.
 */
package com.taltavel.in.activity.product_description;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.loopj.android.http.RequestParams;
import com.taltavel.in.API.productDetailApi.ProductDetailResponse;
import com.taltavel.in.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen of a downloadable product: the links to buy are ticked.
 */
public class Activity_ProductDetail_Download extends Activity_ProductDetail_Base {
    final List<CheckBox> mLinks = new ArrayList<>();

    @Override
    void showOptions(ProductDetailResponse product) {
        mProductdetail_downloadable.setVisibility(View.VISIBLE);
        text(mProductdetail_downloadable, getString(R.string.links));
        for (ProductDetailResponse.OptionEntity link : product.getLinks()) {
            CheckBox box = new CheckBox(this);
            box.setText(label(link));
            // The tag holds the link's id, so addOptions can read it back from the box without
            // keeping the link objects.
            box.setTag(link.getId());
            mProductdetail_downloadable.addView(box);
            mLinks.add(box);
        }
    }

    @Override
    void addOptions(RequestParams params) {
        List<Object> chosen = new ArrayList<>();
        for (CheckBox box : mLinks) {
            if (box.isChecked()) {
                chosen.add(box.getTag());
            }
        }
        // Ticked ids 3 and 7 give "3,7"; with none ticked the value is empty.
        params.add("links", TextUtils.join(",", chosen));
    }
}
