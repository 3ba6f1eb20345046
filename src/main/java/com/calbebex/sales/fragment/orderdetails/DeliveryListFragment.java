/*
 * Shows an order's deliveries in a RecyclerView, or an empty-state text when there are none. The
 * factory method chosen sets the source: an order id whose deliveries are read from the content
 * provider when the view is built, or a ready list passed in with filter_status set. onCreateView
 * picks the source from the "filter_status" argument and fills the deliveries field. It then shows
 * either the list or the empty text, and passes the same flag on to DeliveryAdapter.
 */
package com.calbebex.sales.fragment.orderdetails;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources.LayoutIds;
import com.calbebex.sales.adptder.DeliveryAdapter;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.RecyclerContentBinding;
import com.calbebex.sales.model.order.OrderDelivery;

import java.util.ArrayList;

public class DeliveryListFragment extends Fragment {
    /**
     * Raw list of OrderDelivery rows. newInstanceWithDeliveries sets it before the fragment is
     * attached; otherwise onCreateView rebuilds it from the provider.
     */
    ArrayList deliveries;

    int orderId;
    Context context;
    boolean filterStatus;
    Cursor cursor;

    public static DeliveryListFragment newInstance(int id, boolean filterStatus) {
        DeliveryListFragment deliveryListFragment = new DeliveryListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("filter_status", filterStatus);
        bundle.putInt("id", id);
        deliveryListFragment.setArguments(bundle);

        return deliveryListFragment;
    }

    /**
     * The list travels only through the field, not the arguments bundle; the bundle holds just the
     * flag, so onCreateView sees "filter_status" true and keeps this list instead of querying.
     */
    public static DeliveryListFragment newInstanceWithDeliveries(ArrayList deliveries,
                                                                 boolean filterStatus) {

        DeliveryListFragment deliveryListFragment = new DeliveryListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("filter_status", filterStatus);
        deliveryListFragment.setArguments(bundle);

        deliveryListFragment.deliveries = deliveries;
        return deliveryListFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerContentBinding binding = DataBindingUtil.inflate(inflater,
                LayoutIds.deliveryListLayout, container, false);

        context = getActivity();

        Bundle data = getArguments();

        if (data != null) {
            // With the flag set, a null list (e.g. from newInstance called with filterStatus true)
            // is replaced by an empty one, so the size check below reaches the empty-state branch
            // instead of failing.
            if (data.getBoolean("filter_status")) {
                filterStatus = true;
                if (deliveries == null) {
                    deliveries = new ArrayList();
                }
            } else {
                filterStatus = false;
                // A missing "id" reads as 0, which skips the query and ends in the empty-state
                // text.
                orderId = data.getInt("id", 0);

                deliveries = new ArrayList();

                if (orderId > 0) {
                    // The order id goes in as a URI query parameter rather than a selection; e.g.
                    // order 42 queries orderDeliveryUri with order_id=42 appended.
                    Uri uri = CALBEBEXContentProvider.orderDeliveryUri.buildUpon()
                            .appendQueryParameter("order_id", String.valueOf(orderId))
                            .build();

                    cursor = context.getContentResolver().query
                            (uri, null, null, null, null);

                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            OrderDelivery orderDelivery = new OrderDelivery();
                            orderDelivery.setId(cursor.getInt(cursor.getColumnIndex("id")));

                            // Null dates and transport names become "", so the adapter never
                            // receives null strings; the product count and amount come from the
                            // total_qty and total_rate columns.
                            orderDelivery.setDate
                                    (cursor.isNull(cursor.getColumnIndex("date")) ? "" :
                                            cursor.getString(cursor.getColumnIndex("date")));

                            orderDelivery.setProductCount(cursor.getInt(cursor.getColumnIndex("total_qty")));
                            orderDelivery.setAmount(cursor.getDouble(cursor.getColumnIndex("total_rate")));

                            orderDelivery.setTransportName(cursor.isNull
                                    (cursor.getColumnIndex("transport_name")) ? "" :
                                    cursor.getString(cursor.getColumnIndex("transport_name")));


                            deliveries.add(orderDelivery);
                        }
                        // The cursor is closed as soon as every row is copied, since the fragment
                        // keeps only the built objects.
                        cursor.close();
                    }
                }
            }

            // Only a non-empty list gets a layout manager and adapter; an empty one hides the list
            // and shows the empty text instead.
            if (deliveries.size() > 0) {
                binding.listView.setHasFixedSize(true);
                binding.listView.setLayoutManager(new LinearLayoutManager(context));
                binding.listView.setAdapter
                        (new DeliveryAdapter(context, deliveries, filterStatus));
                binding.listView.setVisibility(View.VISIBLE);
                binding.emptyText.setVisibility(View.GONE);
            } else {
                binding.listView.setVisibility(View.GONE);
                binding.emptyText.setVisibility(View.VISIBLE);
            }

        } else {
            binding.listView.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
        }
        return binding.getRoot();
    }

}
