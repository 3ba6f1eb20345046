package com.calbebex.sales.adptder;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.AppResources;

import com.google.gson.Gson;
import com.calbebex.sales.model.product.Product;
import com.calbebex.sales.ui.product.ProductDetailActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Takes care of showing the products in a recycler view(List and Grid)
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductHolder> {
    // CONSTANTS
    private static int gridLayoutRes = AppResources.LayoutIds.product_grid_item;
    /**
     * THE LAYOUT IS PICKED FROM GRIDMODE ONLY WHEN A HOLDER IS CREATED. HOLDERS THAT ALREADY EXIST
     * KEEP THE LAYOUT THEY WERE INFLATED WITH.
     */
    private static int listLayoutRes = AppResources.LayoutIds.product_list_item;
    // VARIABLES TO BE USE WITHIN THIS CLASS
    private ArrayList products;
    private boolean gridMode;
    private Context context;


    /**
     * THE CALLER'S LIST IS KEPT BY REFERENCE. LATER CHANGES TO IT SHOW UP IN GETITEMCOUNT AND ON
     * THE NEXT BIND.
     */
    public ProductAdapter(Context context, ArrayList<Product> products) {
        // KEEP THE CONTEXT IN LOCAL VARIABLE SO THAT WE CAN USE THE CONTEXT AT ANYTIME
        this.context = context;
        // SET THE DEFAULT MODE AS GRID MODE
        this.gridMode = true;
        this.products = products;
    }

    // SWITCH BETWEEN GRID MODE AND LIST MODE
    public void setGridMode(boolean gridMode) {
        // THIS METHOD ONLY STORES THE FLAG AND DOES NOT NOTIFY THE RECYCLER VIEW. ONLY HOLDERS
        // CREATED AFTERWARDS USE THE NEW MODE.
        this.gridMode = gridMode;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // GET THE LAYOUT ACCORDING TO MODE SELECTION
        View view = LayoutInflater.from(context)
                .inflate(gridMode ? gridLayoutRes : listLayoutRes, viewGroup, false);
        // RETURN THE VIEW HOLDER
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductHolder productHolder, int position) {
        // BIND THE DATA AT DESIRED POSITION
        productHolder.bind((Product) products.get(position));
    }

    @Override
    public int getItemCount() {
        // RETURN THE COUNT OF ROWS TO BE SHOWN IN THE RECYCLER VIEW
        return products.size();
    }

    @Override
    public long getItemId(int position) {
        // NO STABLE IDS ARE GIVEN. THE SUPER CLASS RETURNS RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // EVERY ROW REPORTS THE SAME VIEW TYPE, SO THE ITEM NEVER DECIDES THE LAYOUT. GRIDMODE
        // ALONE DOES.
        return 0;
    }

    /**
     * HANDLES THE BINDING OF DATA/MODEL WITH CORRESPONDING  , VISIBILITY , LISTENER
     */
    public class ProductHolder extends RecyclerView.ViewHolder {

        /**
         * THESE FIELDS ARE OVERWRITTEN ON EVERY BIND AND HOLD THE VALUES OF THE LAST PRODUCT BOUND
         * TO THIS HOLDER.
         */
        String image;

        String name;
        String code;
        Double stock;
        int isNew;
        private LinearLayout container;
        private ImageView thumbnail;
        private ImageView newBadge;
        private TextView titleView;
        private TextView stockView;

        // INITIALIZES THE WIDGETS FROM THE VIEW(ITEM ROW XML)
        public ProductHolder(View itemView) {
            super(itemView);

            container = (LinearLayout) itemView.findViewById(AppResources.ResourceIds.product_container);
            thumbnail = (ImageView) itemView.findViewById(AppResources.ResourceIds.product_thumbnail);
            newBadge = (ImageView) itemView.findViewById(AppResources.ResourceIds.product_new_badge);
            titleView = (TextView) itemView.findViewById(AppResources.ResourceIds.product_title);
            stockView = (TextView) itemView.findViewById(AppResources.ResourceIds.product_stock);
        }

        /**
         * DATA : BIND THE DATA/MODEL WITH CORRESPONDING VIEW
         * VISIBILITY : HANDLES THE VISIBILITY OF CORRESPONDING VIEW AS PER IMPLEMENTATION
         * LISTENER : HANDLES THE LISTENER OF CORRESPONDING VIEW AS PER IMPLEMENTATION
         *
         * @param product
         */
        public void bind(Product product) {
            // BIND THE DATA
            name = !TextUtils.isEmpty(product.getName()) ? product.getName() : "";
            code = !TextUtils.isEmpty(product.getCode()) ? product.getCode() : "";
            // A NULL ISNEW COUNTS AS 0, SO NO "NEW" BADGE IS SHOWN.
            isNew = product.getIsNew() != null ? product.getIsNew() : 0;
            image = product.getDefaultImage();
            // A NULL OR EMPTY STOCK IS PARSED AS "0". TEXT THAT IS NOT NUMERIC THROWS
            // NUMBERFORMATEXCEPTION.
            stock = Double.parseDouble(!TextUtils.isEmpty(product.getStock()) ? product.getStock() : "0");


            Picasso.get().load(System.getProperty("sales.uploadsUrl", "https://shop.example/server/upload/system/") + "productImage/thumbnail/" + image).placeholder(AppResources.DrawableIds.placeholder)
                    .error(AppResources.DrawableIds.placeholder)
                    .into(thumbnail);

            // THE CODE IS FORMATTED ONLY WHEN IT IS NOT EMPTY. AN EMPTY CODE STAYS "", SO THE
            // COLOUR SPAN BELOW COVERS NOTHING.
            if (!TextUtils.isEmpty(code)) code = String.format(context.getString(AppResources.StringIds.product_code_format), code);

            Spannable spannable = new SpannableString(code + " " + name);
            // ONLY THE CODE PART IS COLOURED. IF THE FORMATTED CODE IS 6 CHARACTERS, THE SPAN
            // COVERS 0 TO 6 AND THE SPACE AND NAME KEEP THE DEFAULT COLOUR.
            spannable.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, AppResources.Colors.product_code)), 0, code.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(spannable);
            // INVISIBLE KEEPS THE BADGE'S SPACE SO THE ROW DOES NOT SHIFT. BOTH BRANCHES ARE SET
            // BECAUSE RECYCLED HOLDERS KEEP THE OLD STATE.
            if (isNew == 1) newBadge.setVisibility(View.VISIBLE);
            else newBadge.setVisibility(View.INVISIBLE);

            // ZERO OR NEGATIVE STOCK HIDES THE LINE. DOUBLE.TOSTRING SHOWS A STOCK OF 12 AS "STOCK
            // 12.0".
            if (stock > 0) {
                stockView.setText("Stock " + Double.toString(stock));
                stockView.setVisibility(View.VISIBLE);
            } else stockView.setVisibility(View.GONE);

            // CLICK LISTENER TO CORRESPONDING VIEW
            container.setTag(product);
            // THE PRODUCT IS READ FROM THE TAG AT CLICK TIME. IT IS SENT AS GSON JSON UNDER THE
            // EXTRA KEY "PRODUCT".
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // PREPARE THE INTENT TO GO TO PRODUCT DETAIL ACTIVITY
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    // ATTACH THE TAG(PRODUCT) OF CORRESPONDING VIEW TO INTENT AS JSON
                    intent.putExtra("product", new Gson().toJson((Product) view.getTag()));
                    // START THE ACTIVITY
                    context.startActivity(intent);
                }
            });
        }
    }
}
