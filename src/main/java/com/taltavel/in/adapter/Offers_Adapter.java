/*
 * Lists customer notifications from a getCustomerNotifications response, each row showing a
 * message and its creation time. Tapping a row routes on the item's type: "category" opens the
 * product list, "product" opens one of six detail activities chosen by the type embedded in the
 * item value, and "custom" or "page" opens the web view with a loaddata flag. All data is read
 * straight from the response on each call, so counts and clicks follow the response's current item
 * list.
 */
package com.taltavel.in.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltavel.in.API.getCustomerNotifications;
import com.taltavel.in.R;
import com.taltavel.in.activity.Activity_Webview;
import com.taltavel.in.activity.product_description.ActivityProductDetail_Grouped;
import com.taltavel.in.activity.product_description.Activity_ProductDetail_Bundle;
import com.taltavel.in.activity.product_description.Activity_ProductDetail_Configurable;
import com.taltavel.in.activity.product_description.Activity_ProductDetail_Download;
import com.taltavel.in.activity.product_description.Activity_ProductDetail_simple;
import com.taltavel.in.activity.product_description.Activity_ProductDetail_virtual;
import com.taltavel.in.activity.product_list.Activity_ProductList;
import com.taltavel.in.utils.CommonMethods;

public class Offers_Adapter extends BaseAdapter {

    /**
     * Static, so it is shared by every instance, and each constructor replaces it with one from
     * its own context.
     */
    private static LayoutInflater inflater = null;
    getCustomerNotifications response;
    Context context;

    public Offers_Adapter(Context context, getCustomerNotifications response) {
        this.response = response;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The row count is the size of the response's item list.
        return response.getResponse().getItems().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the notification item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is never reused; each call inflates a new row, and the Holder only groups
        // that row's views locally.
        Holder holder = new Holder();
        View rowView = inflater.inflate(R.layout.offers_list_item, null);
        holder.tv = (TextView) rowView.findViewById(R.id.offer_text);
        holder.date = (TextView) rowView.findViewById(R.id.offer_date);
        holder.LinearLayout_Notification = (LinearLayout) rowView.findViewById(R.id.LinearLayout_Notification);
        holder.tv.setText(response.getResponse().getItems().get(position).getMsg());
        holder.date.setText(response.getResponse().getItems().get(position).getCreated_at());


        holder.LinearLayout_Notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The type is read when the row is tapped, using the position captured at bind
                // time.
                String link_Type=response.getResponse().getItems().get(position).getItem_type();
                CommonMethods.getInstance().e("","link type  "+link_Type);
                // A null type does nothing. The type checks are separate case-insensitive ifs, so
                // a type matching none of them also does nothing.
                if (link_Type!=null) {

                    if (link_Type.equalsIgnoreCase("category")) {

                        String link_val = response.getResponse().getItems().get(position).getItem_value();

                        CommonMethods.getInstance().e("","link value  "+link_val);

                        Intent intent = new Intent(context, Activity_ProductList.class);
                        // Extra keys come from string resources; the category name passed is
                        // always "Products".
                        intent.putExtra(context.getResources().getString(R.string.category_id), link_val);
                        intent.putExtra(context.getResources().getString(R.string.category_name), "Products");
                        context.startActivity(intent);

                    }
                    if (link_Type.equalsIgnoreCase("product")) {
                        String link_val = response.getResponse().getItems().get(position).getItem_value();
                        CommonMethods.getInstance().e("","link value  "+link_val);
                        // value has the form "<id>#<type>"
                        String product_id = CommonMethods.getInstance().getMeNthParamInString(link_val,"#",1);
                        String productType = CommonMethods.getInstance().getMeNthParamInString(link_val,"#",2);

                        // Each of the six known types opens its own detail activity with the id
                        // under the category_id key plus the type; any other type starts nothing.
                        if (productType.equalsIgnoreCase("simple")) {
                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                            Intent intent = new Intent(context, Activity_ProductDetail_simple.class);
                            intent.putExtra(context.getResources().getString(R.string.category_id), product_id);
                            intent.putExtra(context.getResources().getString(R.string.product_type), productType);
                            context.startActivity(intent);
                        } else if (productType.equalsIgnoreCase("grouped")) {
                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);

                            Intent intent = new Intent(context, ActivityProductDetail_Grouped.class);
                            intent.putExtra(context.getResources().getString(R.string.category_id), product_id);
                            intent.putExtra(context.getResources().getString(R.string.product_type), productType);
                            context.startActivity(intent);

                        } else if (productType.equalsIgnoreCase("configurable")) {

                            Intent intent = new Intent(context, Activity_ProductDetail_Configurable.class);
                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                            intent.putExtra(context.getResources().getString(R.string.category_id), product_id);
                            intent.putExtra(context.getResources().getString(R.string.product_type), productType);
                            context.startActivity(intent);
                        } else if (productType.equalsIgnoreCase("bundle")) {

                            Intent intent = new Intent(context, Activity_ProductDetail_Bundle.class);
                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                            intent.putExtra(context.getResources().getString(R.string.category_id), product_id);
                            intent.putExtra(context.getResources().getString(R.string.product_type), productType);
                            context.startActivity(intent);
                        } else if (productType.equalsIgnoreCase("downloadable")) {

                            Intent intent = new Intent(context, Activity_ProductDetail_Download.class);
                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                            intent.putExtra(context.getResources().getString(R.string.category_id), product_id);
                            intent.putExtra(context.getResources().getString(R.string.product_type), productType);
                            context.startActivity(intent);

                        } else if (productType.equalsIgnoreCase("virtual")) {

                            Intent intent = new Intent(context, Activity_ProductDetail_virtual.class);
                            CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                            intent.putExtra(context.getResources().getString(R.string.category_id), product_id);
                            intent.putExtra(context.getResources().getString(R.string.product_type), productType);
                            context.startActivity(intent);
                        }


                    }
                    if (link_Type.equalsIgnoreCase("custom")) {

                            String link_val = response.getResponse().getItems().get(position).getItem_value();
                            CommonMethods.getInstance().e("","link value  "+link_val);
                            // "custom" and "page" open the same web view with the item value as
                            // the URL and differ only in the loaddata extra, "0" here and "1" for
                            // "page".
                            Intent intent = new Intent(context, Activity_Webview.class);
                            intent.putExtra(context.getResources().getString(R.string.webviewUrl), (link_val));
                            intent.putExtra(context.getResources().getString(R.string.loaddata),"0");
                            context.startActivity(intent);

                    }

                    if (link_Type.equalsIgnoreCase("page")) {

                        String link_val = response.getResponse().getItems().get(position).getItem_value();
                        CommonMethods.getInstance().e("","link value  "+link_val);
                        Intent intent = new Intent(context, Activity_Webview.class);
                        intent.putExtra(context.getResources().getString(R.string.webviewUrl), (link_val));
                        intent.putExtra(context.getResources().getString(R.string.loaddata),"1");
                        context.startActivity(intent);

                    }

                }
            }
        });
        return rowView;
    }

    /**
     * Plain bundle of the views in one row, filled within getView.
     */
    public class Holder {
        TextView tv;
        TextView date;
        LinearLayout LinearLayout_Notification;
    }
}
