/*
 * Lists the products of a category or of a home row, chosen by whether a category id extra is
 * present, and opens the matching detail screen on tap. onCreate sets up the toolbar and the list,
 * stores a request task in Settings.mAsynctask and starts it. The task's onSuccess replaces
 * mProducts and tells the adapter to redraw. ProductAdapter reads mProducts on every call, so
 * swapping in a new list is enough for the rows to follow.
 */
package com.taltavel.in.activity.product_list;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.taltavel.in.API.StoreTask;
import com.taltavel.in.API.homeScreenApi.HomeScreenResponse.ResponseEntity.ProductSliderEntity.ProductEntity;
import com.taltavel.in.API.productListApi.ProductListResponse;
import com.taltavel.in.R;
import com.taltavel.in.activity.product_description.Activity_ProductDetail_Base;
import com.taltavel.in.customClasses.SharedPreferencesHandler;
import com.taltavel.in.utils.CommonMethods;
import com.taltavel.in.utils.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * The products of a category (extras category_id and category_name, from banners, the menu and
 * notifications) or of a home row (extras type = the row's type_id and "title", from "view
 * more"). A tap opens the detail screen of the product's type.
 */
public class Activity_ProductList extends AppCompatActivity {
    ListView mListView;
    /**
     * Starts empty, so no rows show until the request answers; on success the list is replaced,
     * not filled.
     */
    List<ProductEntity> mProducts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        String categoryId = getIntent().getStringExtra(getString(R.string.category_id));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.parseColor(SharedPreferencesHandler.getStringValues(this, getString(R.string.colorPrimary))));
        // With a category id the title is the category name; otherwise it is the title extra sent
        // with a home row.
        toolbar.setTitle(categoryId != null ? getIntent().getStringExtra(getString(R.string.category_name)) : getIntent().getStringExtra("title"));
        setSupportActionBar(toolbar);
        mListView = (ListView) findViewById(R.id.ListView_list);
        mListView.setAdapter(new ProductAdapter());
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the current mProducts, which is the same list the adapter
                // drew the rows from.
                ProductEntity product = mProducts.get(position);
                startActivity(Activity_ProductDetail_Base.intentFor(Activity_ProductList.this, product.getProduct_id(), product.getType_id()));
            }
        });
        // Category id 12 gives "&category_id=12"; without a category id, the type extra becomes
        // "&type=<type>".
        String query = categoryId != null ? "&category_id=" + categoryId : "&type=" + getIntent().getStringExtra(getString(R.string.type));
        // The task must be stored in Settings.mAsynctask before runonAsynTask is called, because
        // that method executes whatever task the field holds.
        Settings.mAsynctask = new StoreTask(this, "getProductList", query) {
            @Override
            protected void onSuccess(String result) {
                mProducts = new Gson().fromJson(result, ProductListResponse.class).getResponse().getProducts();
                ((BaseAdapter) mListView.getAdapter()).notifyDataSetChanged();
            }
        };
        CommonMethods.getInstance().runonAsynTask();
    }

    /** A row: image, name, the price struck through when it differs, and the final price. */
    class ProductAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mProducts.size();
        }

        @Override
        public Object getItem(int position) {
            return mProducts.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable ids, so the position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is; every field below is set again, so nothing from its
            // previous product remains.
            View row = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.product_list_item, parent, false);
            ProductEntity product = mProducts.get(position);
            String symbol = SharedPreferencesHandler.getStringValues(Activity_ProductList.this, getString(R.string.CurrencySymbol));
            // A stored symbol such as "$" becomes "$ ", so a price of 10 shows as "$ 10"; with no
            // stored symbol the price shows alone.
            symbol = symbol == null ? "" : symbol + " ";
            ((TextView) row.findViewById(R.id.product_name)).setText(product.getName());
            TextView price = (TextView) row.findViewById(R.id.product_price);
            price.setText(symbol + product.getPrice());
            // OR-ing the flag keeps the view's other paint flags and does no harm on a recycled
            // row that already has it.
            price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The struck-through price shows only when equals finds it different from the final
            // price.
            price.setVisibility(product.getPrice().equals(product.getFinal_price()) ? View.GONE : View.VISIBLE);
            TextView finalPrice = (TextView) row.findViewById(R.id.product_finalprice);
            finalPrice.setText(symbol + product.getFinal_price());
            finalPrice.setTextColor(Color.parseColor(SharedPreferencesHandler.getStringValues(Activity_ProductList.this, getString(R.string.pricecolor))));
            CommonMethods.loadImage(Activity_ProductList.this, product.getImage(), (ImageView) row.findViewById(R.id.product_image));
            return row;
        }
    }
}
