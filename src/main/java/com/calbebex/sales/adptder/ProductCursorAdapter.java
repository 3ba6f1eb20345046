/*
 * Lists products from a database Cursor in either an expanded or a compact item layout.
 * onCreateViewHolder picks the layout from the expanded flag, and bindRow hands the cursor to the
 * holder's bind. bind reads columns by name, loads the thumbnail, draws the name with a coloured
 * code label, shows the new badge and stock count, and builds a Product that it stores as the
 * container's tag. Tapping the container serialises that Product with Gson and opens the product
 * detail screen. The context used throughout is inherited from CursorRecyclerAdapter.
 */
package com.calbebex.sales.adptder;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calbebex.sales.model.product.Product;
import com.calbebex.sales.ui.product.ProductDetailActivity;
import com.squareup.picasso.Picasso;

import app.resources.AppResources;

import java.util.ArrayList;

public class ProductCursorAdapter extends CursorRecyclerAdapter {
    private static int compactLayout = AppResources.LayoutIds.itemProductCompact;
    private static int expandedLayout = AppResources.LayoutIds.itemProductExpanded;
    /**
     * Defaults to expanded. The flag is read only in onCreateViewHolder, so holders created
     * earlier keep their layout until new holders are made.
     */
    private boolean expanded = true;

    /**
     * View references are looked up once in the constructor; the remaining fields are rewritten on
     * every bind.
     */
    private class ProductViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;
        private ImageView image;
        int isNew;
        String imageUrl;
        private ImageView newBadge;
        private TextView nameText;
        String productCode;
        int productId;
        String productName;
        int stock;
        private TextView stockText;

        private ProductViewHolder(View itemView) {
            super(itemView);
            this.container = (LinearLayout) itemView.findViewById(AppResources.ResourceIds.productContainer);
            this.image = (ImageView) itemView.findViewById(AppResources.ResourceIds.productImage);
            this.newBadge = (ImageView) itemView.findViewById(AppResources.ResourceIds.productNewBadge);
            this.nameText = (TextView) itemView.findViewById(AppResources.ResourceIds.productName);
            this.stockText = (TextView) itemView.findViewById(AppResources.ResourceIds.productStock);
        }

        public void bind(Cursor cursor) {
            // The id column is read without a null check, unlike the columns below, where a null
            // becomes "" or 0.
            this.productId = cursor.getInt(cursor.getColumnIndex("id"));
            this.productName = cursor.isNull(cursor.getColumnIndex("name")) ? "" : cursor.getString(cursor.getColumnIndex("name"));
            this.productCode = cursor.isNull(cursor.getColumnIndex("code")) ? "" : cursor.getString(cursor.getColumnIndex("code"));
            this.isNew = cursor.isNull(cursor.getColumnIndex("is_new")) ? 0 : cursor.getInt(cursor.getColumnIndex("is_new"));
            this.imageUrl = cursor.isNull(cursor.getColumnIndex("url")) ? "" : cursor.getString(cursor.getColumnIndex("url"));
            // Stock is read as text and parsed. A null stock counts as 0, but non-integer text
            // throws NumberFormatException.
            this.stock = Integer.parseInt(cursor.isNull(cursor.getColumnIndex("stock")) ? "0" : cursor.getString(cursor.getColumnIndex("stock")));
            // The image is requested even when url is empty, in which case the path ends at the
            // thumbnail folder. The placeholder covers both loading and a failed load.
            Picasso.get().load(System.getProperty("sales.uploadsUrl", "https://app.example/server/upload/system/") + "productImage/thumbnail/" + this.imageUrl).placeholder(AppResources.DrawableIds.productPlaceholder).error(AppResources.DrawableIds.productPlaceholder).into(this.image);
            if (!TextUtils.isEmpty(this.productCode)) {
                // The code is replaced by its labelFormat form, and the Product built below
                // receives this formatted label as its code.
                this.productCode = String.format(ProductCursorAdapter.this.context.getString(AppResources.StringIds.labelFormat), new Object[]{this.productCode});
            }
            // With no code, the text starts with a single space and the span has length 0. The
            // flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            Spannable spannable = new SpannableString(this.productCode + " " + this.productName);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ProductCursorAdapter.this.context, AppResources.Colors.productCode)), 0, this.productCode.length(), 33);
            this.nameText.setText(spannable);
            if (this.isNew == 1) {
                this.newBadge.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the badge's space so rows line up, whereas the stock text below
                // uses GONE and collapses.
                this.newBadge.setVisibility(View.INVISIBLE);
            }
            // Only positive stock is shown, as "Stock 12" for a stock of 12.
            if (this.stock > 0) {
                this.stockText.setText("Stock " + Integer.toString(this.stock));
                this.stockText.setVisibility(View.VISIBLE);
            } else {
                this.stockText.setVisibility(View.GONE);
            }
            Product product = new Product();
            product.setId(this.productId);
            product.setName(this.productName);
            product.setCode(this.productCode);
            // These values come straight from the cursor without the null defaults used for the
            // holder fields, and stock is kept as its original string.
            product.setIsNew(cursor.getInt(cursor.getColumnIndex("is_new")));
            product.setDescription(cursor.getString(cursor.getColumnIndex("description")));
            product.setSkuNo(cursor.getString(cursor.getColumnIndex("sku_no")));
            product.setStock(cursor.getString(cursor.getColumnIndex("stock")));
            product.setProductCompanyWiseStockList(new ArrayList<>());
            this.container.setTag(product);
            this.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ProductCursorAdapter.this.context, ProductDetailActivity.class);
                    // The Product is read from the view tag, so the click always sends the product
                    // of the most recent bind.
                    intent.putExtra("product", new Gson().toJson((Product) v.getTag()));
                    ProductCursorAdapter.this.context.startActivity(intent);
                }
            });
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one view type, so the expanded flag takes effect only when holders are
        // created.
        return 0;
    }

    public ProductCursorAdapter(Context context, Cursor cursor) {
        super(context, cursor);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        return new ProductViewHolder(LayoutInflater.from(this.context).inflate(this.expanded ? expandedLayout : compactLayout, parent, false));
    }

    @Override
    public void bindRow(RecyclerView.ViewHolder holder, Cursor cursor) {
        ProductViewHolder productHolder = (ProductViewHolder) holder;
        // The cursor is re-seeked to the row it already points at, and bind reads all columns from
        // that row.
        cursor.moveToPosition(cursor.getPosition());
        productHolder.bind(cursor);
    }
}
