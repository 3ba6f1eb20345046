/*
 * Lists the products of an order delivery in a RecyclerView and keeps a TextView outside the list
 * showing the order total. Each bind parses the row's quantity, rate and discount strings and
 * computes the discounted line amount. It then rebuilds the total from every item in the list and
 * writes it to the given TextView. The total is correct whichever rows are visible, but it
 * refreshes only when some row is bound.
 */
package com.calbebex.sales.adptder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.AppResources;

import com.calbebex.sales.databinding.ScrollableRowBinding;
import com.calbebex.sales.model.order.OrderDeliveryProduct;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderHolder> {
    /**
     * This TextView belongs to the caller, and every bind overwrites its text.
     */
    private TextView totalView;
    /**
     * This is a raw list whose elements are cast to OrderDeliveryProduct both when binding and
     * when summing.
     */
    private ArrayList items;
    private Context context;
    /**
     * SUM OF ALL LINE AMOUNTS. IT IS WRITTEN TO TOTALVIEW AFTER EVERY BIND.
     */
    private double total = 0;

    public OrderAdapter(Context context, ArrayList<OrderDeliveryProduct> items, TextView total) {
        totalView = total;
        this.context = context;
        this.items = items;
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // LAYOUT INFLATER
        ScrollableRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                AppResources.LayoutIds.order_delivery_product_row, viewGroup, false);
        // VIEW HOLDER
        return new OrderHolder(binding);
    }

    @Override
    public void onBindViewHolder(OrderHolder orderHolder, int i) {
        // The whole list is handed to the holder implicitly, since bindProduct reads items to
        // rebuild the total.
        orderHolder.bind((OrderDeliveryProduct) items.get(i));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class OrderHolder extends RecyclerView.ViewHolder {
        ScrollableRowBinding binding;

        public OrderHolder(ScrollableRowBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

        }

        public void bind(OrderDeliveryProduct product) {
            bindProduct(product);
        }

        private void bindProduct(OrderDeliveryProduct product) {
            // Double.parseDouble throws on text that is not numeric and on null. One bad item
            // breaks its own row and also the total loop for every row bound.
            double qty = Double.parseDouble(product.getQuantity());
            double rate = Double.parseDouble(product.getRate());
            // The discount is a percentage. For example, qty 2, rate 50 and disc 10 give (1 - 0.1)
            // * 50 * 2 = 90.
            double disc = Double.parseDouble(product.getDiscount());
            // LINE AMOUNT AFTER THE PERCENTAGE DISCOUNT
            double amount = (1.0 - disc / 100.0) * rate * qty;

            // SUMMED OVER ALL LINES ON EVERY BIND, SO REBINDING A ROW DOES NOT COUNT IT AGAIN.
            total = 0;
            // This reparses every item on each bind, so the work per bind grows with the list
            // size.
            for (Object item : items) {
                OrderDeliveryProduct each = (OrderDeliveryProduct) item;
                total += (1.0 - Double.parseDouble(each.getDiscount()) / 100.0) * Double.parseDouble(each.getRate()) * Double.parseDouble(each.getQuantity());
            }

            // An empty image name loads the placeholder drawable directly and makes no network
            // request.
            RequestCreator s = !TextUtils.isEmpty(product.getImage()) ?
                    Picasso.get().load(System.getProperty("sales.uploadsUrl", "https://shop.example/server/upload/system/") + "productImage/thumbnail/" + product.getImage())
                            .placeholder(AppResources.DrawableIds.placeholder)
                            .error(AppResources.DrawableIds.placeholder) :
                    Picasso.get().load(AppResources.DrawableIds.placeholder);
            s.into(binding.iconView);
            binding.valueText.setText(product.getName());
            // A discount of zero or below hides the subtitle. The VISIBLE branch is needed because
            // recycled holders may have hidden it.
            if (disc > 0) {
                binding.subtitleText.setText(String.format(context.getString(AppResources.StringIds.discount_format), disc));
                binding.subtitleText.setVisibility(View.VISIBLE);
            }
            else binding.subtitleText.setVisibility(View.GONE);
            // Quantity is shown as a double, so 2 appears as "2.0".
            binding.labelText.setText(String.valueOf(qty));
            binding.captionText.setText(String.format(context.getString(AppResources.StringIds.amount_format), rate));
            binding.titleText.setText(String.format(context.getString(AppResources.StringIds.amount_format), amount));

            totalView.setText(String.format(context.getString(AppResources.StringIds.amount_format), total));
        }
    }
}
