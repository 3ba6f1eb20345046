/*
 * Lists quotation product lines in a RecyclerView and keeps a separate TextView showing the
 * quotation total. Each bind loads the row's thumbnail with Picasso and writes the name, discount,
 * quantity and rate through string-resource formats. It then rebuilds the total over the whole
 * list and writes it to the total view. The total field is shared state reset at the start of
 * every bind, so it shows the list as it was at the last bind; list edits reach the total only
 * when some row is bound again.
 */
package com.calbebex.sales.adptder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.databinding.DetailPanelBinding;
import com.calbebex.sales.model.quotation.QuotationProduct;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import resources.DRAWABLE;
import resources.LAYOUT;
import resources.STRING;

public class QuotationProductAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose elements are cast to QuotationProduct both for the row and while summing the
     * total.
     */
    private ArrayList products;
    private Context context;
    /**
     * View owned by the caller, outside the list; it is rewritten as a side effect of binding any
     * row.
     */
    private TextView totalView;

    @NonNull
    @Override
    public QuotationProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final DetailPanelBinding detailPanelBinding
                = DataBindingUtil.inflate(layoutInflater, LAYOUT.productItem, parent, false);
        return new QuotationProductViewHolder(detailPanelBinding);
    }

    public void bindProduct(QuotationProductViewHolder holder, int position) {
        final QuotationProduct product = (QuotationProduct) products.get(position);
        final double discount = product.getDiscount();
        final double quantity = product.getQuantity();
        final double rate = product.getRate();
        // Summed over all products, so rebinding a row does not count it again
        total = 0.0;
        for (Object item : products) {
            QuotationProduct each = (QuotationProduct) item;
            // Line amount is rate × (1 − discount / 100) × quantity, with discount as a
            // percentage: rate 200, discount 10, quantity 3 gives 200 × 0.9 × 3 = 540.
            total = total + (each.getRate() * (1 - (each.getDiscount() / 100))) * each.getQuantity();
        }

        // The image address joins an uploads base read from a system property, with a built-in
        // default, a fixed thumbnail path and the product's image name; the placeholder shows
        // while loading and again if loading fails.
        Picasso.get()
                .load(System.getProperty("sales.uploadsUrl", "https://sales.example/server/upload/system/") + "productImage/thumbnail/" + product.getImage())
                .placeholder(DRAWABLE.productPlaceholder).error(DRAWABLE.productPlaceholder)
                .into(holder.binding.iconView);

        holder.binding.valueText.setText(product.getName());

        //set subtitle
        holder.binding.subtitleText.setText(String.format(context.getString(STRING.discountFormat), discount));

        //set group value, to display quantity
        holder.binding.footerLabel.setText(String.valueOf(quantity));

        //set child value, to display amount
        holder.binding.footerValue.setText(String.format(context.getString(STRING.amountFormat), rate));

        // The total view is rewritten on every bind with the sum of all lines, in the same amount
        // format as the rate.
        totalView.setText(String.format(context.getString(STRING.amountFormat), total));
    }

    /**
     * Only bindProduct reads or writes this field.
     */
    private double total = 0.0;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns QuotationProductViewHolder.
        bindProduct((QuotationProductViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * The context is kept for string-resource lookups during binding.
     */
    public QuotationProductAdapter(Context context, ArrayList<QuotationProduct> products, TextView totalView) {
        this.products = products;
        this.context = context;
        this.totalView = totalView;
    }

    static class QuotationProductViewHolder extends RecyclerView.ViewHolder {
        DetailPanelBinding binding;

        /**
         * Private, but still reachable from the enclosing adapter because the holder is a nested
         * class.
         */
        private QuotationProductViewHolder(DetailPanelBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }
}
