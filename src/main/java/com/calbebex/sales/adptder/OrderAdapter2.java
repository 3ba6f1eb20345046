/*
 * Lists orders with a number, date, amount, account name and a status label coloured by status.
 * bindOrder fills each row and sets a click handler on the right panel that calls
 * openOrderDetails, which starts OrderAllDetailsActivity with the order's ids and account details.
 * In filter mode the tap first needs a network connection and otherwise shows a Wi-Fi snackbar.
 * filterStatus starts false, can change through setFilterStatus, and is read at click time, so a
 * change also affects rows already bound.
 */
package com.calbebex.sales.adptder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.databinding.ItemSummaryBinding;
import com.calbebex.sales.model.order.Order;
import com.calbebex.sales.ui.order.OrderAllDetailsActivity;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.DateHelper;
import com.calbebex.sales.utils.NetworkUtils;

import app.resources.AppResources;

import java.util.ArrayList;

public class OrderAdapter2 extends RecyclerView.Adapter {
    /**
     * Raw list that holds the caller's own list; elements are cast to Order when bound and when
     * clicked.
     */
    private ArrayList orders;
    private Context context;
    private boolean filterStatus = false;

    public void setFilterStatus(boolean status) {
        this.filterStatus = status;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSummaryBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), AppResources.LayoutIds.orderItem, parent, false);
        return new OrderViewHolder(binding);
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        private ItemSummaryBinding binding;

        OrderViewHolder(ItemSummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void bindOrder(final OrderViewHolder holder, int position) {
        final Order order = (Order) orders.get(position);
        // An id of 0 marks an order that has no server number yet, so the fixed "Order Not Synced"
        // text is shown instead.
        holder.binding.leftLabel.setText((order.getId() != 0) ?
                String.format(context.getResources().getString(AppResources.StringIds.orderNumberFormat), String.valueOf(order.getId())) : "Order Not Synced");
        holder.binding.dateView.setText(DateHelper.apiDateTimeToDisplayDate(order.getDate()));
        holder.binding.subtitleView.setText(String.format(context.getString(AppResources.StringIds.amountFormat), order.getAmount()));
        holder.binding.titleView.setText(order.getAccountName());
        // The status must not be null, because toUpperCase and equalsIgnoreCase are called on it.
        String status = order.getOrderStatus();
        // For example, the status "open" is passed to the format as "OPEN".
        holder.binding.rightLabel.setText(String.format(context.getString(AppResources.StringIds.orderStatusFormat), status.toUpperCase()));
        // Matching ignores case; a status other than these four sets no colour, so the label and
        // divider keep the recycled row's previous colours.
        if (status.equalsIgnoreCase("open")) {
            holder.binding.rightLabel.setTextColor(ContextCompat.getColor(context, AppResources.Colors.statusOpen));
            holder.binding.divider.setBackgroundColor(ContextCompat.getColor(context, AppResources.Colors.statusOpen));
        } else if (status.equalsIgnoreCase("pending")) {
            holder.binding.rightLabel.setTextColor(ContextCompat.getColor(context, AppResources.Colors.statusPending));
            holder.binding.divider.setBackgroundColor(ContextCompat.getColor(context, AppResources.Colors.statusPending));
        } else if (status.equalsIgnoreCase("closed")) {
            holder.binding.rightLabel.setTextColor(ContextCompat.getColor(context, AppResources.Colors.statusClosed));
            holder.binding.divider.setBackgroundColor(ContextCompat.getColor(context, AppResources.Colors.statusClosed));
        } else if (status.equalsIgnoreCase("cancelled")) {
            holder.binding.rightLabel.setTextColor(ContextCompat.getColor(context, AppResources.Colors.statusCancelled));
            holder.binding.divider.setBackgroundColor(ContextCompat.getColor(context, AppResources.Colors.statusCancelled));
        }
        // The bound position is stored as the tag and read back on click.
        holder.binding.rightPanel.setTag(position);
        holder.binding.rightPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is an Integer, so toString followed by parseInt recovers the position.
                final int position = Integer.parseInt(v.getTag().toString());
                // Being offline blocks the tap only in filter mode; otherwise the details open
                // without a network check.
                if (filterStatus && !NetworkUtils.isNetworkAvailable(context)) {
                    AppUtils.showWifiSnackbar(context, holder.binding.getRoot());
                } else {
                    openOrderDetails(position);
                }
            }
        });
    }

    private void openOrderDetails(int position) {
        Order order = (Order) orders.get(position);
        Intent i = new Intent(context, OrderAllDetailsActivity.class);
        // Both the server id and the local mid are sent, along with the matching pair of account
        // ids.
        i.putExtra("filter_status", filterStatus);
        i.putExtra("id", order.getId());
        i.putExtra("_id", order.getMid());
        i.putExtra("order_date", order.getDate());
        i.putExtra("name", order.getAccountName());
        i.putExtra("account_id", order.getAccountId());
        i.putExtra("_account_id", order.getmAccountId());
        // Needed because context may not be an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOrder((OrderViewHolder) holder, position);
    }

    public OrderAdapter2(Context context, ArrayList<Order> orders) {
        this.orders = orders;
        this.context = context;
    }
}
