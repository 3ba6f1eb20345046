/*
 * Shows delivery records in a RecyclerView, one row per delivery with its id prefixed by "#", a
 * display date, a product count and a formatted amount. onCreateViewHolder inflates the row
 * binding. onBindViewHolder casts the holder and passes it to bindDeliveryAt, which takes the
 * delivery at that position and lets the holder fill its views. Tapping a row's details layout
 * opens DispatchProductListActivity with the delivery's id, date and transport name. When
 * filterStatus is set, the whole delivery is also sent as Gson JSON.
 */
package com.calbebex.sales.adptder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calbebex.sales.databinding.SalesSummaryBinding3;
import com.calbebex.sales.model.order.OrderDelivery;
import com.calbebex.sales.ui.order.DispatchProductListActivity;
import com.calbebex.sales.utils.DateHelper;

import app.resources.AppResources;

import java.util.ArrayList;

public class DeliveryAdapter extends RecyclerView.Adapter {
    /**
     * Raw list that holds the caller's own list rather than a copy; each element is cast to
     * OrderDelivery at bind time, so any other element type fails with ClassCastException.
     */
    private ArrayList deliveries;
    private Context context;
    /**
     * Fixed at construction; it is forwarded to the opened screen and decides whether the delivery
     * JSON is attached.
     */
    private boolean filterStatus;

    @Override
    public DeliveryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent and not attached, because the RecyclerView attaches the row
        // itself.
        SalesSummaryBinding3 binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), AppResources.LayoutIds.orderDeliveryItem, null, false);
        return new DeliveryViewHolder(binding);
    }

    class DeliveryViewHolder extends RecyclerView.ViewHolder {
        SalesSummaryBinding3 binding;

        DeliveryViewHolder(SalesSummaryBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bindDelivery(OrderDelivery delivery) {
            int count = delivery.getId();
            String date = delivery.getDate();
            binding.statusText.setText("#".concat(String.valueOf(count)));
            binding.dateText.setText(DateHelper.apiDateTimeToDisplayDate(date));
            binding.noteText.setText(String.valueOf(delivery.getProductCount()));
            binding.titleText.setText(String.format(context.getString(AppResources.StringIds.amountFormat), delivery.getAmount()));
            // The bound delivery is kept as the view's tag so the click handler reads whatever
            // delivery this recycled row shows at click time.
            binding.detailsLayout.setTag(delivery);
            binding.detailsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderDelivery delivery = (OrderDelivery) v.getTag();
                    Intent i = new Intent(context, DispatchProductListActivity.class);
                    i.putExtra("filter_status", filterStatus);
                    i.putExtra("dispatch_id", delivery.getId());
                    i.putExtra("date", delivery.getDate());
                    i.putExtra("transport_name", delivery.getTransportName());
                    // Only in filter mode does the full delivery travel as JSON; otherwise the
                    // target screen gets just the id, date and transport name.
                    if (filterStatus) {
                        Gson gson = new Gson();
                        i.putExtra("order_delivery", gson.toJson(delivery));
                    }
                    // Needed because context may not be an Activity, and starting an activity from
                    // a non-Activity context requires a new task.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            });
        }
    }

    public void bindDeliveryAt(final DeliveryViewHolder holder, int position) {
        final OrderDelivery delivery = (OrderDelivery) deliveries.get(position);
        holder.bindDelivery(delivery);
    }

    @Override
    public int getItemCount() {
        return deliveries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDeliveryAt((DeliveryViewHolder) holder, position);
    }

    public DeliveryAdapter(Context context, ArrayList<OrderDelivery> deliveries, boolean filterStatus) {
        this.deliveries = deliveries;
        this.context = context;
        this.filterStatus = filterStatus;
    }
}
