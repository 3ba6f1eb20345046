/*
 * Shows order sales report rows in a RecyclerView, one card per row. onCreateViewHolder inflates
 * the item layout through data binding, and onBindViewHolder passes the row at that position
 * through bindItem to the holder's populate. populate formats the code, name, quantity, amount and
 * unit, and loads a product thumbnail with Picasso. Tapping the thumbnail opens the image preview
 * screen with the image name and product name. The adapter keeps the caller's list itself rather
 * than a copy, so the item count follows whatever the caller puts into it.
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

import com.calbebex.sales.databinding.ItemDetailBinding;
import com.calbebex.sales.model.report.OrderSalesReport;
import com.calbebex.sales.ui.product.ProductImagePreviewActivity;
import com.squareup.picasso.Picasso;

import app.resources.AppResources;

import java.util.ArrayList;

public class OrderProductAdapter2 extends RecyclerView.Adapter<OrderProductAdapter2.OrderProductViewHolder> {
    private Context context;
    /**
     * Raw list, so bindItem casts each element to OrderSalesReport; an element of another type
     * fails with ClassCastException at bind time.
     */
    private ArrayList items;

    public void bindItem(OrderProductViewHolder holder, final int pos){
        holder.populate((OrderSalesReport)this.items.get(pos));
    }

    @Override
    public OrderProductAdapter2.OrderProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        ItemDetailBinding binding = (ItemDetailBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), AppResources.LayoutIds.itemOrderProductReport, parent, false);
        return new OrderProductAdapter2.OrderProductViewHolder(binding);
    }

    @Override
    public int getItemCount(){
        return this.items.size();
    }

    class OrderProductViewHolder extends RecyclerView.ViewHolder{
        ItemDetailBinding binding;
        /**
         * These fields hold the values of the row most recently passed to populate. The thumbnail
         * click listener reads imageUrl and productName when tapped, so a recycled holder always
         * opens its current row.
         */
        private String codeLabel;
        private String productName;
        private String amount;
        private String unit;
        private String imageUrl;

        OrderProductViewHolder(ItemDetailBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        private void populate(OrderSalesReport item){
            // A code of "A12" becomes "(A12) " with a trailing space; an empty or null code gives
            // "", so the coloured span below covers nothing.
            codeLabel = TextUtils.isEmpty(item.getProductCode()) ? "" : "(" + item.getProductCode() + ") ";
            imageUrl = item.getProductImage();
            unit = TextUtils.isEmpty(item.getProductUnit()) ? "":item.getProductUnit();
            // An empty amount falls back to "0.00" so the Double.parseDouble call below has a
            // number; non-numeric text would still throw NumberFormatException.
            amount = TextUtils.isEmpty(item.getAmount()) ? "0.00" : item.getAmount();
            productName = item.getProductName();

            if (!TextUtils.isEmpty(imageUrl)) {
                // The base address comes from the "sales.uploadsUrl" system property, or the given
                // default when it is unset, followed by the thumbnail folder and the file name.
                // The placeholder shows while loading and again if the load fails.
                Picasso.get().load(System.getProperty("sales.uploadsUrl", "https://app.example/server/upload/system/") + "productImage/thumbnail/" + imageUrl).placeholder(AppResources.DrawableIds.reportProductPlaceholder).error(AppResources.DrawableIds.reportProductPlaceholder).into(this.binding.icon);
            } else {
                Picasso.get().load(AppResources.DrawableIds.reportProductPlaceholder).into(this.binding.icon);
                // The preview intent then carries the literal "no_image" instead of an empty name.
                imageUrl = "no_image";
            }
            this.binding.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> images = new ArrayList();
                    images.add(imageUrl);
                    Intent intent = new Intent(OrderProductAdapter2.this.context, ProductImagePreviewActivity.class);
                    intent.putExtra("image_preview", images);
                    intent.putExtra("name", productName);
                    // Needed because startActivity is called on the stored Context, which may not
                    // be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    OrderProductAdapter2.this.context.startActivity(intent);
                }
            });

            // Product code prefix is drawn in its own colour
            Spannable build = new SpannableString(codeLabel + productName);
            // The flag 33 equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. With "(A12) " the colour covers
            // characters 0 to 6, space included.
            build.setSpan(new ForegroundColorSpan(ContextCompat.getColor(OrderProductAdapter2.this.context, AppResources.Colors.productCode)), 0, codeLabel.length(), 33);

            this.binding.detailText.setText(build);
            this.binding.titleText.setText(item.getQuantity());
            // The amount string is parsed to a double and formatted by the amountFormat string
            // resource, so "1250.5" is shown in that resource's number format.
            this.binding.subtitleText.setText(String.format(OrderProductAdapter2.this.context.getResources().getString(AppResources.StringIds.amountFormat), Double.parseDouble(amount)));
            this.binding.footerText.setText(unit);

        }
    }
    /**
     * The context is used for colours and strings and to start the preview activity.
     */
    public OrderProductAdapter2(Context context, ArrayList<OrderSalesReport> items){
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderProductAdapter2.OrderProductViewHolder holder, int position){
        bindItem(holder, position);
    }
}
