/*
 * Lists the products of an order with an image, name, discount, quantity and rate. It also keeps
 * an external TextView showing the order total. Every bind recomputes the total over the whole
 * list and writes it to that view. The total is therefore the same whichever rows happen to be
 * bound, but it refreshes only when some row binds.
 */
package com.calbebex.sales.adptder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.databinding.ScrollableRowBinding;
import com.calbebex.sales.model.order.OrderProduct;
import com.squareup.picasso.Picasso;

import app.resources.AppResources;

import java.util.ArrayList;

public class OrderProductAdapter extends RecyclerView.Adapter {
    private ArrayList products;
    private Context context;
    /**
     * Scratch value for the last computed order total; it is rebuilt on each bind.
     */
    private double total = 0.0;
    private TextView totalView;

    public void bindProduct(final ProductViewHolder holder, int position) {
        OrderProduct product = (OrderProduct) products.get(position);
        final double discount = product.getDiscount();
        final double quantity = product.getQuantity();
        final double rate = product.getRate();
        // Recomputed from all products so that rebinding a row does not count it again
        total = 0.0;
        for (Object item : products) {
            OrderProduct each = (OrderProduct) item;
            // Discount is a percentage; for example, discount 10, rate 50 and quantity 3 give 0.9
            // × 50 × 3 = 135.
            total = total + ((1 - (each.getDiscount() / 100)) * each.getRate() * each.getQuantity());
        }
        // The thumbnail URL is the sales.uploadsUrl property, or its default, plus
        // "productImage/thumbnail/" and the product's image name; the placeholder shows while
        // loading and on error.
        Picasso.get()
                .load(System.getProperty("sales.uploadsUrl", "https://uploads.example/server/upload/system/") + "productImage/thumbnail/" + product.getImage())
                .placeholder(AppResources.DrawableIds.imagePlaceholder)
                .error(AppResources.DrawableIds.imagePlaceholder)
                .into(holder.binding.iconView);
        holder.binding.valueText.setText(product.getName());
        holder.binding.subtitleText.setText(String.format(context.getString(AppResources.StringIds.discountFormat), discount));
        holder.binding.labelText.setText(String.valueOf(quantity));
        holder.binding.captionText.setText(String.format(context.getString(AppResources.StringIds.amountFormat), rate));
        // An empty list binds no rows, so totalView then keeps whatever text it had before.
        totalView.setText(String.format(context.getString(AppResources.StringIds.amountFormat), total));
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {
        ScrollableRowBinding binding;

        private ProductViewHolder(ScrollableRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ScrollableRowBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), AppResources.LayoutIds.orderProductItem, parent, false);
        return new ProductViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindProduct((ProductViewHolder) holder, position);
    }

    /**
     * totalView must be non-null, because every bind writes to it.
     */
    public OrderProductAdapter(Context context, ArrayList<OrderProduct> products, TextView totalView) {
        this.products = products;
        this.context = context;
        this.totalView = totalView;
    }
}
