/*
 * Shows quotations as cards with quotation number, date, amount, account name and a coloured
 * status label, and opens the full quotation details on tap. onBindViewHolder calls bindItem,
 * which fills the views and stores the row position as the card's tag. A click reads the position
 * back from the tag and calls openQuotation, which looks up the list item at that position and
 * launches the details activity with its id, date and account fields. filterStatus, changed
 * through setFilterStatus, decides whether a tap needs a network connection and is passed on to
 * the details screen.
 */
package com.calbebex.sales.adptder;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.databinding.ItemCardBinding;
import com.calbebex.sales.model.quotation.Quotation;
import com.calbebex.sales.ui.QuotationAllDetailsActivity;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.DateHelper;
import com.calbebex.sales.utils.NetworkUtils;

import app.resources.AppResources;

import java.util.ArrayList;

public class QuotationAdapter extends RecyclerView.Adapter<QuotationAdapter.QuotationViewHolder> {
    private Context context;
    /**
     * Defaults to false. It is read when a card is clicked, so changing it affects rows that are
     * already bound.
     */
    private boolean filterStatus = false;
    private ArrayList items;

    /**
     * The holder is static and keeps only the binding; the adapter supplies the context and the
     * data.
     */
    static class QuotationViewHolder extends RecyclerView.ViewHolder {
        private ItemCardBinding binding;

        public QuotationViewHolder(ItemCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The item is looked up again by position at click time, so the list must still hold the
     * quotation at that index.
     */
    private void openQuotation(int pos) {
        Quotation item = (Quotation) this.items.get(pos);
        // Logs the id at error level on every open.
        Log.e("quotationId", String.valueOf(item.getId()));
        Intent intent = new Intent(this.context, QuotationAllDetailsActivity.class);
        intent.putExtra("filter_status", this.filterStatus);
        intent.putExtra("id", item.getId());
        intent.putExtra("date", item.getDate());
        intent.putExtra("name", item.getAccountName());
        intent.putExtra("account_id", item.getAccountId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    public void bindItem(QuotationViewHolder holder, final int pos) {
        Quotation item = (Quotation) this.items.get(pos);
        // An id of 0 shows "Order Not Synced"; any other id, such as 42, is formatted as "42"
        // through quotationNumberFormat. getId() returns a boxed value, so a null id throws
        // NullPointerException on intValue.
        holder.binding.quantityText.setText(item.getId().intValue() != 0 ? String.format(this.context.getResources().getString(AppResources.StringIds.quotationNumberFormat), new Object[]{String.valueOf(item.getId())}) : "Order Not Synced");
        holder.binding.rightContainer.setText(DateHelper.apiDateTimeToDisplayDate(item.getDate()));
        holder.binding.codeText.setText(String.format(this.context.getString(AppResources.StringIds.amountFormat), new Object[]{item.getAmount()}));
        holder.binding.nameText.setText(item.getAccountName());
        String status = item.getQuotationStatus();
        // The status is upper-cased inside the labelFormat pattern; a null status throws
        // NullPointerException here.
        holder.binding.totalText.setText(String.format(this.context.getString(AppResources.StringIds.labelFormat), new Object[]{status.toUpperCase()}));
        // Four statuses are matched ignoring case, and each sets the label and divider to the same
        // colour. Any other status leaves the colours from the view's previous row, since views
        // are recycled.
        if (status.equalsIgnoreCase("accepted")) {
            holder.binding.totalText.setTextColor(ContextCompat.getColor(this.context, AppResources.Colors.statusConfirmed));
            holder.binding.divider.setBackgroundColor(ContextCompat.getColor(this.context, AppResources.Colors.statusConfirmed));
        } else if (status.equalsIgnoreCase("draft")) {
            holder.binding.totalText.setTextColor(ContextCompat.getColor(this.context, AppResources.Colors.statusPending));
            holder.binding.divider.setBackgroundColor(ContextCompat.getColor(this.context, AppResources.Colors.statusPending));
        } else if (status.equalsIgnoreCase("converted")) {
            holder.binding.totalText.setTextColor(ContextCompat.getColor(this.context, AppResources.Colors.statusCancelled));
            holder.binding.divider.setBackgroundColor(ContextCompat.getColor(this.context, AppResources.Colors.statusCancelled));
        } else if (status.equalsIgnoreCase("rejected")) {
            holder.binding.totalText.setTextColor(ContextCompat.getColor(this.context, AppResources.Colors.statusRejected));
            holder.binding.divider.setBackgroundColor(ContextCompat.getColor(this.context, AppResources.Colors.statusRejected));
        }
        // The position is captured at bind time and read back when the card is clicked.
        holder.binding.cardLayout.setTag(Integer.valueOf(pos));
        holder.binding.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = Integer.parseInt(v.getTag().toString());
                // Filtered quotations are loaded from the server and need a connection
                if (!QuotationAdapter.this.filterStatus || NetworkUtils.isNetworkAvailable(QuotationAdapter.this.context)) {
                    QuotationAdapter.this.openQuotation(position);
                } else {
                    // Without a connection, the Wi-Fi snackbar is shown on this card's root view
                    // and nothing opens.
                    AppUtils.showWifiSnackbar(QuotationAdapter.this.context, holder.binding.getRoot());
                }
            }
        });
    }

    @Override
    public QuotationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuotationViewHolder((ItemCardBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), AppResources.LayoutIds.itemQuotation, parent, false));
    }

    public void setFilterStatus(boolean filterStatus) {
        this.filterStatus = filterStatus;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public QuotationAdapter(Context context, ArrayList<Quotation> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull QuotationViewHolder holder, int position) {
        bindItem(holder, position);
    }
}
