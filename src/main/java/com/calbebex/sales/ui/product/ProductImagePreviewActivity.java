/*
 * Full-screen pager of product or expense images, opened with an image list, an optional title and
 * flags passed as intent extras. onCreate reads the extras, sets the toolbar title, attaches
 * ImagePreviewAdapter, and adds indicator dots only for product images. Each page loads its image
 * into a TouchImageView, either by URL or, in expense mode, possibly from a local file path.
 * Tapping any page calls toggleImmersiveMode, which hides or shows the system bars and the action
 * bar together.
 */
package com.calbebex.sales.ui.product;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringIds;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calbebex.sales.utils.TouchImageView;
import com.calbebex.sales.utils.Logger;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class ProductImagePreviewActivity extends AppCompatActivity {
    LinearLayout dotsContainer;
    ViewPager pager;
    ImageView[] dots;
    /**
     * Filenames from the image_preview extra; the page count and the dot count both follow its
     * size.
     */
    ArrayList images;
    String productName;
    Context context;
    /**
     * Set from the is_expense extra; it selects the expense image sources and skips the dots.
     */
    private boolean isExpense = false;

    /*
     Setup dots
     */
    private void setupDots() {
        // Needs at least one image, since dots[0] is highlighted after the loop; each dot gets
        // 4-pixel side margins in the container.
        dots = new ImageView[images.size()];
        for (int i = 0; i < images.size(); i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageResource(DrawableIds.dot_unselected);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(4, 0, 4, 0);
            dotsContainer.addView(dots[i], params);
        }
        dots[0].setImageResource(DrawableIds.dot_selected);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // Resets all dots and highlights only the selected page, so one dot is selected at
                // a time.
                for (int j = 0; j < images.size(); j++) {
                    dots[j].setImageResource(DrawableIds.dot_unselected);
                }
                dots[i].setImageResource(DrawableIds.dot_selected);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_product_image_preview);

        // The application context is kept and later used to inflate pages in the adapter.
        context = getApplicationContext();
        if (getIntent() != null) {
            images = getIntent().getStringArrayListExtra("image_preview");
            productName = getIntent().getStringExtra("name");
            isExpense = getIntent().getBooleanExtra("is_expense", false);

        }
        View toolbarLayout = findViewById(ResourceIds.toolbar_layout);
        setSupportActionBar((Toolbar) toolbarLayout.findViewById(ResourceIds.toolbar));
        TextView toolbarTitle = (TextView) toolbarLayout.findViewById(ResourceIds.toolbar_title);
        // Falls back to the default_preview_title string when no name extra was sent.
        toolbarTitle.setText(productName != null ? productName : getString(StringIds.default_preview_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        dotsContainer = findViewById(ResourceIds.dots_container);
        pager = findViewById(ResourceIds.image_pager);
        // The adapter is attached before setupDots, and setupDots runs only in product mode, so
        // expense previews have pages but no dots.
        pager.setAdapter(new ImagePreviewAdapter());
        if (!isExpense) {
            setupDots();
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }

    public void toggleImmersiveMode() {
        // Reads the current system UI flags so the toggle leaves all other bits unchanged.
        int newUiOptions = getWindow().getDecorView().getSystemUiVisibility();

        // The sticky immersive flag tells whether immersive mode is currently on
        boolean isImmersiveModeEnabled =
                ((newUiOptions | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == newUiOptions);
        if (getSupportActionBar() != null) {
            if (isImmersiveModeEnabled) {
                getSupportActionBar().show();
                Logger.logDebug("Turning immersive mode mode off. ");
            } else {
                getSupportActionBar().hide();
                Logger.logDebug("Turning immersive mode mode on.");
            }
        }
        // XOR flips the fullscreen and sticky immersive flags together: with neither set, both are
        // turned on, and the next call turns both off, in step with the action bar hide and show
        // above.
        newUiOptions = newUiOptions ^ (View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
    }


    /*
     * presentation adapter
     * */
    private class ImagePreviewAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the TouchImageView page that instantiateItem added.
            if (container != null)
                container.removeView((TouchImageView) object);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(context);
            final TouchImageView layout = (TouchImageView) inflater.inflate(LayoutIds.item_touch_image, container, false);

            // Product mode builds the URL from sales.uploadsUrl (or its default), then
            // productImage/ and the filename.
            if (!isExpense) {
                Picasso.get()
                        .load(System.getProperty("sales.uploadsUrl", "https://media-host.example/server/upload/system/") + "productImage/" + images.get(position))
                        .error(DrawableIds.image_placeholder).placeholder(DrawableIds.image_placeholder)
                        .into(layout);
            } else {
                // In expense mode a file_url extra takes precedence: every page loads that one
                // local file, and if the file is missing, no image request is made for the page.
                String imagePath = getIntent().getStringExtra("file_url");
                if (!TextUtils.isEmpty(imagePath)) {
                    File file = new File(imagePath);
                    if (file.exists()) {
                        Picasso.get()
                                .load(file)
                                .error(DrawableIds.image_placeholder).placeholder(DrawableIds.image_placeholder)
                                .into(layout);
                    }
                } else {
                    // Without a local path, expense images come from the expense_to_staff/ folder
                    // under the same base URL.
                    Picasso.get()
                            .load(System.getProperty("sales.uploadsUrl", "https://media-host.example/server/upload/system/") + "expense_to_staff/" + images.get(position))
                            .error(DrawableIds.image_placeholder).placeholder(DrawableIds.image_placeholder)
                            .into(layout);
                }
            }
            container.addView(layout);
            // A tap anywhere on a page toggles immersive mode.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleImmersiveMode();
                }
            });
            return layout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }
    }
}
