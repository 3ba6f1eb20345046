/*
 * Shows outstanding bills as cards with bill number, bill date, due date, overdue days and pending
 * amount. onBindViewHolder delegates to bindItem, which casts the list element at that position to
 * OutstandingData and writes each field straight into the data-bound views. Dates pass through
 * DateHelper.apiDateTimeToDisplayDate, and the amount goes through the shared amountFormat string.
 * The holder keeps only the binding, so all formatting happens in bindItem.
 */
package com.calbebex.sales.adptder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.databinding.DetailCardsBinding;
import com.calbebex.sales.model.report.OutstandingData;
import com.calbebex.sales.utils.DateHelper;

import java.util.ArrayList;

import app.resources.AppResources;

public class OutstandingBillAdapter extends RecyclerView.Adapter<OutstandingBillAdapter.BillViewHolder> {
    private Context context;
    private ArrayList items;

    class BillViewHolder extends RecyclerView.ViewHolder {
        DetailCardsBinding binding;

        public BillViewHolder(DetailCardsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void bindItem(BillViewHolder holder, final int pos) {
        OutstandingData item = (OutstandingData) this.items.get(pos);
        holder.binding.titleB.setText(item.getBillNo());
        // A null or empty bill date leaves the date text blank instead of being converted.
        holder.binding.titleA.setText(!TextUtils.isEmpty(item.getBillDate()) ? DateHelper.apiDateTimeToDisplayDate(item.getBillDate()) : "");
        // The due date is converted without an emptiness check and shown in parentheses with inner
        // spaces, as "( date )".
        holder.binding.valueA.setText("( " + DateHelper.apiDateTimeToDisplayDate(item.getDueDate()) + " )");
        // A null overdue count shows "--"; otherwise the number is shown as text.
        holder.binding.valueB.setText(item.getOverdueDays() != null ? String.valueOf(item.getOverdueDays()) : "--");
        // The pending amount is passed as the single format argument of the amountFormat resource.
        holder.binding.footerText.setText(String.format(this.context.getString(AppResources.StringIds.amountFormat), new Object[]{item.getPendingAmount()}));
    }

    @Override
    public BillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BillViewHolder((DetailCardsBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), AppResources.LayoutIds.itemOutstandingBill, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Unlike its sibling adapters, this constructor takes the list first and the context second.
     */
    public OutstandingBillAdapter(ArrayList<OutstandingData> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull BillViewHolder holder, int position) {
        bindItem(holder, position);
    }
}
