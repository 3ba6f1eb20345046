/*
 * Shows one product that arrives as a JSON intent extra: its code, name, description, group and
 * stock fill the header, and its comma-separated image list feeds a swipeable pager with one
 * indicator dot per page. onCreate parses the product, builds imageUrls, and then creates the
 * pager adapter and the dots, so imageUrls, imageDots and the page listener all share one size.
 * Tapping a pager image opens ProductImagePreviewActivity with the whole image list. Tapping an
 * underlined stock value opens a dialog that lists stock per company through ProductStockAdapter.
 */
package com.calbebex.sales.ui.product;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.calbebex.sales.databinding.AbstractItemListBinding;
import com.calbebex.sales.databinding.TwoTextBinding;
import com.calbebex.sales.databinding.MainScreenBinding2;
import com.calbebex.sales.databinding.CardFrameBinding;
import com.calbebex.sales.model.product.Product;
import com.calbebex.sales.model.product.ProductCompanyWiseStock;
import com.squareup.picasso.Picasso;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;

public class ProductDetailActivity extends AppCompatActivity {


    /**
     * Image filenames taken from the product; the pager page count, the dot count and the preview
     * extra all come from this list.
     */
    ArrayList imageUrls;
    ImageView[] imageDots;
    Context context;
    /**
     * Shown as a formatted overlay on each pager image only when it is greater than zero.
     */
    double discount;
    MainScreenBinding2 binding;
    private Product product;
    /**
     * Copy of the product's new flag, with null mapped to 0; a value of 1 shows the new badge on
     * every image page.
     */
    private int newFlag;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on the views this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_product_detail);
        int heightScreen = getResources().getDisplayMetrics().heightPixels;
        // The app bar takes a third of the screen height, e.g. 640 pixels on a display 1920 pixels
        // tall.
        binding.appBar.getLayoutParams().height = heightScreen / 3;

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle args = getIntent().getExtras();
        if (args != null) {
            Gson gson = new Gson();
            // The product arrives as a Gson JSON string under the "product" key, so the sender's
            // serialized fields must match Product for this parse to fill them.
            product = gson.fromJson(args.getString("product"), Product.class);
            newFlag = product.getIsNew() != null ? product.getIsNew() : 0;
            binding.subtitleView.setText(product.getCode());
            binding.firstLabel.setText(product.getName());

            // Only a non-empty stock value is underlined and opens the per-company dialog; an
            // empty one shows "---" and gets no click listener.
            if (!TextUtils.isEmpty(product.getStock())) {
                binding.thirdLabel.setText(product.getStock());
                binding.thirdLabel.setPaintFlags(binding.thirdLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                binding.thirdLabel.setOnClickListener(v -> {
                    onStockClicked(v);
                });
            } else {
                binding.thirdLabel.setText("---");
            }

            binding.titleView.setText(!TextUtils.isEmpty(product.getDescription()) ? product.getDescription() : "---");
            binding.secondLabel.setText(!TextUtils.isEmpty(product.getProductGroup()) ? product.getProductGroup() : "---");

        }
        context = this;
        // Splitting on commas without trimming keeps spaces, so "a.jpg,b.jpg" gives two names but
        // "a.jpg, b.jpg" gives a second name that begins with a space.
        imageUrls = !TextUtils.isEmpty(product.getAllProductImages()) ?
                new ArrayList(Arrays.asList(product.getAllProductImages().split(","))) :
                new ArrayList();


        // With no images, a single placeholder name is added before the adapter is built, so the
        // pager has at least one page and imageDots[0] below exists.
        if (imageUrls.size() > 0) {
            binding.pager.setAdapter(new ImagePagerAdapter());
        } else {
            imageUrls.add("imagenotfound");
            binding.pager.setAdapter(new ImagePagerAdapter());
        }

        //set up image dots and the page change listener
        imageDots = new ImageView[imageUrls.size()];
        // One dot per image, with 4-pixel side margins, is added to contentContainer in page
        // order.
        for (int i = 0; i < imageUrls.size(); i++) {
            imageDots[i] = new ImageView(this);
            imageDots[i].setImageResource(DrawableIds.dot_unselected);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            params.setMargins(4, 0, 4, 0);

            binding.contentContainer.addView(imageDots[i], params);
        }

        // The first page is showing at start, so its dot is highlighted before any swipe.
        imageDots[0].setImageResource(DrawableIds.dot_selected);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // Every dot is reset before the selected one is highlighted, so exactly one dot
                // shows as selected; the page index is valid for imageDots because both are sized
                // from imageUrls.
                for (int j = 0; j < imageUrls.size(); j++) {
                    imageDots[j].setImageResource(DrawableIds.dot_unselected);
                }
                imageDots[i].setImageResource(DrawableIds.dot_selected);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the toolbar's up arrow, closes this screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    /*
 pesentation Adapter
 */
    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page root that instantiateItem added and returned for this position.
            if (container != null)
                container.removeView((RelativeLayout) object);
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            CardFrameBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), LayoutIds.item_product_image, container, false);
            // The image URL is the sales.uploadsUrl system property, or its built-in default,
            // followed by productImage/ and the filename; the placeholder shows while loading and
            // on failure.
            Picasso.get()
                    .load(System.getProperty("sales.uploadsUrl", "https://media-host.example/server/upload/system/") + "productImage/" + imageUrls.get(position))
                    .error(DrawableIds.image_placeholder).placeholder(DrawableIds.image_placeholder)
                    .into(itemBinding.badgeIcon);
            if (discount > 0.0) {
                itemBinding.frameContainer.setVisibility(View.VISIBLE);
                itemBinding.titleText.setText(String.format(getApplicationContext().getString(StringIds.discount_format), discount));
            }
            if (newFlag == 1) {
                itemBinding.iconView.setVisibility(View.VISIBLE);
            }

            // Tapping the image opens the full-screen preview with the complete filename list and
            // the product name, not only the tapped page.
            itemBinding.badgeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(ProductDetailActivity.this, ProductImagePreviewActivity.class)
                            .putExtra("image_preview", imageUrls)
                            .putExtra("name", product.getName()));
                }
            });
            // The page root is added to the pager and also returned as the page key, which
            // isViewFromObject compares by equality.
            container.addView(itemBinding.container);
            return itemBinding.container;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }
    }

    /**
     * Builds a dialog whose body is a vertical RecyclerView with dividers that lists the product's
     * company-wise stock; its Ok button only dismisses it.
     */
    private void showStockDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated without a parent because the AlertDialog hosts the root view that is set below.
        AbstractItemListBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), LayoutIds.dialog_stock_list, null, false);
        builder.setTitle("Stock");
        builder.setView(dialogBinding.getRoot());
        dialogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dialogBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        dialogBinding.recyclerView.setAdapter(new ProductStockAdapter(this, product.getProductCompanyWiseStockList()));
        builder.setPositiveButton("Ok", (dialog, which) -> {
            dismissDialog(dialog, which);
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onStockClicked(View view) {
        showStockDialog();
    }

    /*
 *************************Recycler View Adapter*************************
 */
    private class ProductStockAdapter extends RecyclerView.Adapter {


        private ArrayList stocks;
        private Context context;

        /**
         * Keeps a reference to the caller's list itself; the adapter reads it on every count and
         * bind.
         */
        public ProductStockAdapter(Context context, ArrayList<ProductCompanyWiseStock> stocks) {
            super();
            this.context = context;
            this.stocks = stocks;
        }

        @Override
        public StockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TwoTextBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.item_company_stock, parent, false);
            return new StockViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final StockViewHolder mHolder = (StockViewHolder) holder;
            bindStockItem(mHolder, position);
        }

        @Override
        public int getItemCount() {
            return stocks.size();
        }


        /**
         * Each row shows one company's name and its stock value in the two text views of the item
         * layout.
         */
        public void bindStockItem(StockViewHolder holder, final int position) {
            ProductCompanyWiseStock stockItem = (ProductCompanyWiseStock) stocks.get(position);

            holder.binding.firstText.setText(stockItem.getName());
            holder.binding.secondText.setText(stockItem.getStock());
        }

        /**
         * Keeps the row binding so bindStockItem can set text through it.
         */
        private class StockViewHolder extends RecyclerView.ViewHolder {
            private TwoTextBinding binding;

            public StockViewHolder(TwoTextBinding itemBinding) {
                super(itemBinding.getRoot());
                this.binding = itemBinding;
            }
        }
    }
}
