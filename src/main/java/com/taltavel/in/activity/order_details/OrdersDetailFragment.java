/*
 * Lists the signed-in customer's orders. Without a customer id in preferences it shows a login
 * prompt; otherwise it fetches getOrderList through a StoreTask and builds two-line rows for a
 * SimpleAdapter. The parsed orders are kept in mOrders so a tapped row's position maps back to its
 * order. That order's increment id is handed to the host activity through ViewOrderListener.
 */
package com.taltavel.in.activity.order_details;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.taltavel.in.API.StoreTask;
import com.taltavel.in.API.orderApi.OrderListResponse;
import com.taltavel.in.R;
import com.taltavel.in.customClasses.SharedPreferencesHandler;
import com.taltavel.in.utils.CommonMethods;
import com.taltavel.in.utils.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The customer's orders (number, date, status, total); a tap asks the host to show that order.
 */
public class OrdersDetailFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * The host activity must implement this, because onItemClick casts getActivity to it and a
     * host without it throws ClassCastException.
     */
    public interface ViewOrderListener {
        void onViewOrderClick(String orderID);
    }

    private ListView mOrderList;
    private TextView mMessage;
    /**
     * Starts empty and is replaced on each successful fetch. List positions index straight into
     * it.
     */
    private List<OrderListResponse.OrderEntity> mOrders = new ArrayList<>();

    public static OrdersDetailFragment newInstance() {
        return new OrdersDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_orders, container, false);
        mOrderList = (ListView) rootView.findViewById(R.id.listview_orders);
        mMessage = (TextView) rootView.findViewById(R.id.txt_orders_message);
        mOrderList.setOnItemClickListener(this);
        String customerId = SharedPreferencesHandler.getStringValues(getActivity(), getString(R.string.CustomerID));
        // Only a null id counts as logged out here; an empty string still starts a fetch.
        if (customerId == null) {
            mMessage.setText(R.string.login_for_orders);
        } else {
            getOrders(customerId);
        }
        return rootView;
    }

    void getOrders(final String customerId) {
        Settings.mAsynctask = new StoreTask(getActivity(), "getOrderList", "&cust_id=" + customerId) {
            @Override
            protected void onSuccess(String result) {
                mOrders = new Gson().fromJson(result, OrderListResponse.class).getResponse();
                List<Map<String, String>> rows = new ArrayList<>();
                String symbol = OrderFullDescription.currencySymbol(getActivity());
                for (OrderListResponse.OrderEntity order : mOrders) {
                    // The title holds the order number and status, and the detail holds the
                    // creation time followed by the symbol and grand total.
                    Map<String, String> row = new HashMap<>();
                    row.put("title", getString(R.string.order_number, order.getIncrement_id()) + "  " + order.getStatus());
                    row.put("detail", order.getCreated_at() + "  " + symbol + order.getGrandtotal());
                    rows.add(row);
                }
                // The message is cleared when orders exist, so an earlier notice does not stay on
                // screen.
                mMessage.setText(mOrders.isEmpty() ? getString(R.string.no_orders) : "");
                // The keys title and detail map by position to text1 and text2 of the platform
                // two-line layout.
                mOrderList.setAdapter(new SimpleAdapter(getActivity(), rows, android.R.layout.simple_list_item_2,
                        new String[]{"title", "detail"}, new int[]{android.R.id.text1, android.R.id.text2}));
            }
        };
        CommonMethods.getInstance().runonAsynTask();
    }

    /**
     * Position is used as the index into mOrders, which holds one entry per adapter row.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((ViewOrderListener) getActivity()).onViewOrderClick(mOrders.get(position).getIncrement_id());
    }
}
