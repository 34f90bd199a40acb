/*
 * The shop's home screen. It adds HomeFragment to home_container, wires the category-menu and
 * notification buttons, and loads the category drawer. getCategories fetches the store's
 * categories in the background with the stored store and currency, parses the response array with
 * Gson, and hands it to setCategoryMenu. setCategoryMenu builds the expandable list and sends taps
 * through openCategory to the product list. The search and title bars are kept in static fields.
 */
package com.taltavel.in.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltavel.in.API.Webservices;
import com.taltavel.in.API.sliderMenuApi.SliderCategoryConst;
import com.taltavel.in.API.sliderMenuApi.SliderCategoryModel;
import com.taltavel.in.R;
import com.taltavel.in.activity.product_list.Activity_ProductList;
import com.taltavel.in.adapter.ExpandableListAdapter;
import com.taltavel.in.customClasses.SharedPreferencesHandler;
import com.taltavel.in.utils.CommonMethods;
import com.taltavel.in.utils.Settings;
import com.taltavel.in.utils.WebServices_Url;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The shop's home: hosts HomeFragment below the search and title bars that it hides and shows,
 * with the store's category menu in a drawer opened from the title bar.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Static, and reassigned on every onCreate, so they point at the views of the most recently
     * created MainActivity.
     */
    public static LinearLayout LinearLayout_SearchBack;
    public static LinearLayout ll_mainBack;
    private DrawerLayout mDrawer;
    private ExpandableListView mCategoryMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        LinearLayout_SearchBack = (LinearLayout) findViewById(R.id.LinearLayout_SearchBack);
        ll_mainBack = (LinearLayout) findViewById(R.id.ll_mainBack);
        mDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        mCategoryMenu = (ExpandableListView) findViewById(R.id.category_menu);
        findViewById(R.id.menu_categories).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.openDrawer(GravityCompat.START);
            }
        });
        findViewById(R.id.TextView_notifications).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Activity_Notifications.class));
            }
        });
        // Only on first creation. After a recreation, the fragment manager restores the existing
        // fragment instead of getting a new one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.home_container, new HomeFragment()).commit();
        }
        // Without a connection, the drawer stays empty, and nothing here retries later.
        if (Webservices.isInternetOn(this)) {
            getCategories();
        }
    }

    /** Loads the store's categories into the menu. */
    void getCategories() {
        Settings.mAsynctask = new AsyncTask<String, Void, String>() {
            @Override
            protected String doInBackground(String... params) {
                String cstore = SharedPreferencesHandler.getStringValues(MainActivity.this, getString(R.string.cstore));
                String ccurrency = SharedPreferencesHandler.getStringValues(MainActivity.this, getString(R.string.ccurrency));
                try {
                    // With a stored cstore of "1" and ccurrency of "INR", the query ends
                    // "&cstore=1&ccurrency=INR".
                    return Webservices.ApiCallGet(WebServices_Url.WebServiceUrl + "getCategories?salt=YOUR_API_SALT&cstore=" + cstore + "&ccurrency=" + ccurrency, MainActivity.this);
                } catch (Exception e) {
                    CommonMethods.getInstance().e("getCategories", "Error->" + e.getMessage());
                    // A null result makes new JSONObject(null) throw in onPostExecute. That is
                    // caught there, so the menu stays empty.
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String result) {
                try {
                    JSONObject mJsonObj = new JSONObject(result);
                    // Only an answer whose resultText is not "fail" replaces the menu.
                    if (!mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode).getString(SliderCategoryConst.getinstance().resultText).equalsIgnoreCase("fail")) {
                        List<SliderCategoryModel> categories = new Gson().fromJson(mJsonObj.getJSONArray("response").toString(),
                                new TypeToken<List<SliderCategoryModel>>() {
                                }.getType());
                        setCategoryMenu(categories);
                    }
                } catch (Exception e) {
                    CommonMethods.getInstance().e("getCategories", "Error->" + e.getMessage());
                }
            }
        };
        CommonMethods.getInstance().runonAsynTask();
    }

    /**
     * A category with children opens to them; any other category, and a child, opens its products.
     */
    void setCategoryMenu(final List<SliderCategoryModel> categories) {
        // Children are keyed by category name, so two categories with the same name end up sharing
        // the later one's children. A null child list becomes an empty list, so the adapter gets a
        // list for every group.
        HashMap<String, List<SliderCategoryModel>> children = new HashMap<>();
        for (SliderCategoryModel category : categories) {
            children.put(category.getName(), category.getListChild() == null ? new ArrayList<SliderCategoryModel>() : category.getListChild());
        }
        final ExpandableListAdapter adapter = new ExpandableListAdapter(this, categories, children);
        mCategoryMenu.setAdapter(adapter);
        mCategoryMenu.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                SliderCategoryModel category = categories.get(groupPosition);
                // Returning false lets the list expand or collapse the group instead of opening
                // products.
                if (category.getIsParent()) {
                    return false;
                }
                // Returning true consumes the click, so a category without children never expands.
                openCategory(category.getCategory_id(), category.getName());
                return true;
            }
        });
        mCategoryMenu.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                SliderCategoryModel child = (SliderCategoryModel) adapter.getChild(groupPosition, childPosition);
                // A child is opened under its getChild_name text, while a group uses getName.
                openCategory(child.getCategory_id(), child.getChild_name());
                return true;
            }
        });
    }

    private void openCategory(String categoryId, String name) {
        // The drawer is closed first, so it is shut when the user returns from the product list.
        mDrawer.closeDrawers();
        Intent intent = new Intent(this, Activity_ProductList.class);
        intent.putExtra(getString(R.string.category_id), categoryId);
        intent.putExtra(getString(R.string.category_name), name);
        startActivity(intent);
    }
}
