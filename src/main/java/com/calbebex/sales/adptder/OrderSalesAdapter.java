/*
 * Shows order sales report rows as cards with the ordered quantity, the dispatched quantity and
 * the quantity still to dispatch. onBindViewHolder calls bindItem, which passes the row to the
 * holder's populate. populate loads the product thumbnail with Picasso, colours the code prefix of
 * the product name, and writes the three quantities. Tapping the thumbnail opens the image preview
 * screen. The list is kept by reference, and its elements are cast to OrderSalesReport at bind
 * time.
 */
package com.calbebex.sales.adptder;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.databinding.AbstractInfoBinding;
import com.calbebex.sales.model.report.OrderSalesReport;
import com.calbebex.sales.ui.product.ProductImagePreviewActivity;
import com.squareup.picasso.Picasso;

import app.resources.AppResources;

import java.util.ArrayList;

public class OrderSalesAdapter extends RecyclerView.Adapter<OrderSalesAdapter.OrderSalesViewHolder> {
    private Context context;
    private ArrayList items;

    class OrderSalesViewHolder extends RecyclerView.ViewHolder {
        AbstractInfoBinding binding;
        /**
         * Holder fields are overwritten on each populate. The click listener reads imageUrl and
         * productName when tapped, so it always uses the row last bound to this holder.
         */
        String codeLabel;
        double dispatchQuantity;
        String imageUrl;
        double orderQuantity;
        String productName;

        public OrderSalesViewHolder(AbstractInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void populate(OrderSalesReport item) {
            // For example, code "B7" gives "(B7) ", and an empty code gives "", which makes the
            // coloured span zero-length.
            this.codeLabel = TextUtils.isEmpty(item.getProductCode()) ? "" : "(" + item.getProductCode() + ") ";
            this.productName = item.getProductName();
            this.imageUrl = item.getProductImage();
            // With no image, the placeholder is drawn directly and the name becomes the literal
            // "no_image" for the preview intent.
            if (TextUtils.isEmpty(this.imageUrl)) {
                Picasso.get().load(AppResources.DrawableIds.reportProductPlaceholder).into(this.binding.iconImage);
                this.imageUrl = "no_image";
            } else {
                // The upload base comes from the "sales.uploadsUrl" system property or its
                // default, and the thumbnail folder and file name are appended. The placeholder
                // covers both loading and a failed load.
                Picasso.get().load(System.getProperty("sales.uploadsUrl", "https://app.example/server/upload/system/") + "productImage/thumbnail/" + this.imageUrl).placeholder(AppResources.DrawableIds.reportProductPlaceholder).error(AppResources.DrawableIds.reportProductPlaceholder).into(this.binding.iconImage);
            }
            this.binding.iconImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> images = new ArrayList();
                    images.add(OrderSalesViewHolder.this.imageUrl);
                    Intent intent = new Intent(OrderSalesAdapter.this.context, ProductImagePreviewActivity.class);
                    // The flag lets the stored Context start the activity even when that Context
                    // is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("image_preview", images);
                    intent.putExtra("name", OrderSalesViewHolder.this.productName);
                    OrderSalesAdapter.this.context.startActivity(intent);
                }
            });
            // Both quantities must be numeric strings: Double.parseDouble throws
            // NullPointerException on null and NumberFormatException on empty or other text.
            this.orderQuantity = Double.parseDouble(item.getOrderQuantity());
            this.dispatchQuantity = Double.parseDouble(item.getDispatchQuantity());
            Spannable spannable = new SpannableString(this.codeLabel + this.productName);
            // The flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and the span spans exactly the code
            // label.
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(OrderSalesAdapter.this.context, AppResources.Colors.productCode)), 0, this.codeLabel.length(), 33);
            this.binding.textDescription.setText(spannable);
            this.binding.textMessage.setText(String.valueOf(this.orderQuantity));
            this.binding.videoText.setText(String.valueOf(this.dispatchQuantity));
            // Quantity still to be dispatched
            this.binding.textTitle.setText(String.valueOf(this.orderQuantity - this.dispatchQuantity));
        }
    }

    public void bindItem(OrderSalesViewHolder holder, final int pos) {
        holder.populate((OrderSalesReport) this.items.get(pos));
    }

    @Override
    public OrderSalesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the order sales item layout through data binding without attaching it to the
        // parent; RecyclerView attaches it.
        return new OrderSalesViewHolder((AbstractInfoBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), AppResources.LayoutIds.itemOrderSalesReport, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public OrderSalesAdapter(Context context, ArrayList<OrderSalesReport> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderSalesViewHolder holder, int position) {
        bindItem(holder, position);
    }
}
