package com.taltavel.in.activity.order_details;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The customer's orders; a tap asks the host to show that order.
 */
public class OrdersDetailFragment extends Fragment {

    public interface ViewOrderListener {
        void onViewOrderClick(String orderID);
    }

    public static OrdersDetailFragment newInstance() {
        return new OrdersDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        view.setText("Orders");
        return view;
    }
}
