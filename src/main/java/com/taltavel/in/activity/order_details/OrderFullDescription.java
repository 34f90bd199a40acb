/*
 * Shows one order. On view creation it reads the order id from its arguments and the customer id
 * from preferences, then fetches getOrderDetail through a StoreTask held in Settings.mAsynctask.
 * On success the reply is parsed with Gson, and the header, item lines, addresses and totals are
 * written into four text views. currencySymbol is shared with the orders list, so both screens
 * prefix amounts the same way.
 */
package com.taltavel.in.activity.order_details;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.taltavel.in.API.StoreTask;
import com.taltavel.in.API.orderApi.OrderDetailResponse;
import com.taltavel.in.R;
import com.taltavel.in.customClasses.SharedPreferencesHandler;
import com.taltavel.in.utils.CommonMethods;
import com.taltavel.in.utils.Settings;

/**
 * One order's items, addresses, payment and totals; the order is named by the orderID argument.
 */
public class OrderFullDescription extends Fragment {
    private TextView mHeader, mItems, mAddresses, mTotals;

    /** The store's currency symbol as the home page gave it, or none. */
    static String currencySymbol(Context context) {
        // A missing preference becomes an empty string, so amounts print as "12.00" rather than
        // "null12.00".
        String symbol = SharedPreferencesHandler.getStringValues(context, context.getString(R.string.CurrencySymbol));
        return symbol == null ? "" : symbol;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_description, container, false);
        mHeader = (TextView) rootView.findViewById(R.id.txt_order_header);
        mItems = (TextView) rootView.findViewById(R.id.txt_order_items);
        mAddresses = (TextView) rootView.findViewById(R.id.txt_order_addresses);
        mTotals = (TextView) rootView.findViewById(R.id.txt_order_totals);
        // getArguments must not be null, because the fragment needs an orderID argument to know
        // which order to load.
        getOrder(getArguments().getString(getString(R.string.orderID)),
                SharedPreferencesHandler.getStringValues(getActivity(), getString(R.string.CustomerID)));
        return rootView;
    }

    void getOrder(final String orderId, final String customerId) {
        // Both ids are concatenated into the query text exactly as they are.
        Settings.mAsynctask = new StoreTask(getActivity(), "getOrderDetail", "&order_id=" + orderId + "&cust_id=" + customerId) {
            @Override
            protected void onSuccess(String result) {
                showOrder(new Gson().fromJson(result, OrderDetailResponse.class).getResponse());
            }
        };
        CommonMethods.getInstance().runonAsynTask();
    }

    private void showOrder(OrderDetailResponse.ResponseEntity order) {
        String symbol = currencySymbol(getActivity());
        mHeader.setText(getString(R.string.order_number, order.getIncrement_id()) + "\n" + order.getCreated_at() + "\n" + order.getStatus());
        StringBuilder items = new StringBuilder();
        for (OrderDetailResponse.ItemEntity item : order.getItems()) {
            // Each item becomes a line such as "2 x Shirt  $19.99". The newline after the last
            // item is removed by the trim below.
            items.append(item.getQty()).append(" x ").append(item.getName()).append("  ").append(symbol).append(item.getPrice()).append('\n');
        }
        mItems.setText(items.toString().trim());
        mAddresses.setText(getString(R.string.order_addresses, order.getBilling(), order.getShipping(), order.getPay_method(), order.getShip_method()));
        // Each of the five amounts gets the symbol in front before going into the order_totals
        // format, in the order subtotal, shipping, tax, discount and grand total.
        mTotals.setText(getString(R.string.order_totals, symbol + order.getSubtotal(), symbol + order.getShip_cost(),
                symbol + order.getTax(), symbol + order.getDiscount(), symbol + order.getGrandtotal()));
    }
}
