/*
 * Shows payment collections as cards with account name, date, amount and a coloured status word,
 * and opens a detail screen on tap. onBindViewHolder calls bindItem, which hands the row to the
 * holder's populate. populate fills the views, stores the item as the body layout's tag, and
 * installs the click listener. The listener reads the item back from the tag and the adapter's
 * filterStatus flag at click time, which decides how the detail screen gets its data.
 * setFilterStatus can therefore change tap behaviour without rebinding.
 */
package com.calbebex.sales.adptder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.AppResources;

import com.google.gson.Gson;
import com.calbebex.sales.databinding.AbstractSummaryDetailBinding;
import com.calbebex.sales.model.payment.PaymentCollection;
import com.calbebex.sales.ui.payment.PaymentCollectionDetailActivity;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.DateHelper;
import com.calbebex.sales.utils.NetworkUtils;

import java.util.ArrayList;

public class PaymentCollectionAdapter extends RecyclerView.Adapter<PaymentCollectionAdapter.PaymentViewHolder> {
    private Context context;
    /**
     * Defaults to false. When true, a tap passes the record's id and needs a network connection;
     * when false, a tap passes the whole record as JSON.
     */
    private boolean filterStatus = false;
    private ArrayList items;

    class PaymentViewHolder extends RecyclerView.ViewHolder {
        AbstractSummaryDetailBinding binding;

        public PaymentViewHolder(AbstractSummaryDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void populate(PaymentCollection item) {
            this.binding.valueText.setText(item.getAccountName());
            this.binding.subtitleText.setText(DateHelper.apiDateTimeToDisplayDate(item.getDate()));
            // The amount is the only argument to the amountFormat string resource.
            this.binding.titleText.setText(String.format(PaymentCollectionAdapter.this.context.getString(AppResources.StringIds.amountFormat), new Object[]{item.getAmount()}));
            // Status 0, 1 and 2 map to Pending, Confirmed and Cancelled with matching colours. Any
            // other value leaves the footer text and colour as they were from the view's previous
            // row, because views are recycled.
            switch (item.getStatus()) {
                case 0:
                    this.binding.footerText.setTextColor(ContextCompat.getColor(PaymentCollectionAdapter.this.context, AppResources.Colors.statusPending));
                    this.binding.footerText.setText("Pending");
                    break;
                case 1:
                    this.binding.footerText.setTextColor(ContextCompat.getColor(PaymentCollectionAdapter.this.context, AppResources.Colors.statusConfirmed));
                    this.binding.footerText.setText("Confirmed");
                    break;
                case 2:
                    this.binding.footerText.setTextColor(ContextCompat.getColor(PaymentCollectionAdapter.this.context, AppResources.Colors.statusCancelled));
                    this.binding.footerText.setText("Cancelled");
                    break;
            }
            // The row is stored on the view so the listener reads the item bound at click time
            // rather than one captured when the listener was created.
            this.binding.bodyLayout.setTag(item);
            this.binding.bodyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PaymentCollection item = (PaymentCollection) v.getTag();
                    Intent intent = new Intent(PaymentCollectionAdapter.this.context, PaymentCollectionDetailActivity.class);
                    // The detail screen always receives the flag, whichever branch below fills the
                    // other extras.
                    intent.putExtra("filter_status", PaymentCollectionAdapter.this.filterStatus);
                    // Filtered records are loaded by server id and need a connection; others are passed as JSON
                    if (PaymentCollectionAdapter.this.filterStatus) {
                        if (NetworkUtils.isNetworkAvailable(PaymentCollectionAdapter.this.context)) {
                            intent.putExtra("id", item.getId());
                        } else {
                            AppUtils.showWifiSnackbar(PaymentCollectionAdapter.this.context, PaymentViewHolder.this.binding.getRoot());
                            // When offline, the Wi-Fi snackbar is shown and no activity starts.
                            return;
                        }
                    } else {
                        // The record goes as Gson JSON, together with the value of getmId under
                        // "_id", instead of the "id" extra used in the filtered branch.
                        intent.putExtra("payment_collection", new Gson().toJson(item));
                        intent.putExtra("_id", item.getmId());
                    }
                    // The flag lets the stored Context start the activity even when that Context
                    // is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PaymentCollectionAdapter.this.context.startActivity(intent);
                }
            });
        }
    }

    public void bindItem(PaymentViewHolder holder, final int pos) {
        holder.populate((PaymentCollection) this.items.get(pos));
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaymentViewHolder((AbstractSummaryDetailBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), AppResources.LayoutIds.itemPaymentCollection, parent, false));
    }

    public void setFilterStatus(boolean filterStatus) {
        this.filterStatus = filterStatus;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public PaymentCollectionAdapter(Context context, ArrayList<PaymentCollection> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder holder, int position) {
        bindItem(holder, position);
    }
}
