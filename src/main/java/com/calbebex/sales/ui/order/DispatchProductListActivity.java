/*
 * Shows the products of one dispatch as a list and lets the user share them as a PDF. onCreate
 * reads the dispatch id, date and transport name from the launching intent. It then fills the
 * products list either from content provider rows tied to that id or, when filter_status is true,
 * from an order delivery passed in the intent as JSON. The header and the list or empty-state
 * footer are built from those values. The share menu item passes the same fields to a background
 * task that writes the PDF and hands its path to the share step.
 */
package com.calbebex.sales.ui.order;

import resources.LayoutIds;
import resources.MenuIds;
import resources.ResourceIds;
import resources.StringIds;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.calbebex.sales.adptder.OrderAdapter;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.ToolbarListBinding;
import com.calbebex.sales.fragment.orderdetails.OrderPdfGenerator;
import com.calbebex.sales.model.order.OrderDelivery;
import com.calbebex.sales.model.order.OrderDeliveryProduct;
import com.calbebex.sales.permission.PermissionChecker;
import com.calbebex.sales.permission.PermissionsActivity;
import com.calbebex.sales.utils.DateHelper;
import com.calbebex.sales.utils.Logger;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

public class DispatchProductListActivity extends AppCompatActivity {

    private Context context;
    ToolbarListBinding binding;
    String date;
    private String transportName;
    /**
     * Defaults to 0 when the extra is missing, and only a positive id leads to a database query.
     */
    private int dispatchId;
    /**
     * Selects where products come from: false means the local database, true means the JSON extra.
     */
    private boolean filterStatus;
    private OrderDelivery orderDelivery;
    /**
     * Shared with the PDF task in onOptionsItemSelected. It is assigned only when the launch
     * intent is present.
     */
    ArrayList<OrderDeliveryProduct> products;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that views inflated by this activity go through
        // its inflation interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any of the binding fields below are used.
        binding = DataBindingUtil.setContentView(this, LayoutIds.toolbar_list);
        context = this;
        Toolbar toolbar = findViewById(ResourceIds.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView titleText = findViewById(ResourceIds.toolbar_title);
        titleText.setText(getString(StringIds.dispatch_products_title));
        Intent intent = getIntent();
        if (intent != null) {
            dispatchId = intent.getIntExtra("dispatch_id", 0);
            date = intent.getStringExtra("date");
            transportName = intent.getStringExtra("transport_name");
            filterStatus = intent.getBooleanExtra("filter_status", false);
            if (!filterStatus) {
                // Load the dispatch's products from the local database
                products = new ArrayList<>();
                Logger.logDebug("Dispatch Id = " + dispatchId + " Dispatch Date " + date);
                // With a missing or zero id, no query runs, the list stays empty and the
                // empty-state footer is shown.
                if (dispatchId > 0) {
                    // The content provider receives the dispatch id as the order_delivery_id query
                    // parameter.
                    Uri uri = CALBEBEXContentProvider.orderDeliveryProductUri.buildUpon()
                            .appendQueryParameter("order_delivery_id", String.valueOf(dispatchId)).build();
                    Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            OrderDeliveryProduct product = new OrderDeliveryProduct();
                            // NULL columns map to "" for text fields and "0.0" for numeric ones,
                            // so a row whose rate is NULL gets rate "0.0". All values are kept as
                            // strings.
                            product.setName(cursor.isNull(cursor.getColumnIndex("name")) ? "" : cursor.getString(cursor.getColumnIndex("name")));
                            product.setImage(cursor.isNull(cursor.getColumnIndex("url")) ? "" : cursor.getString(cursor.getColumnIndex("url")));
                            product.setQuantity(cursor.isNull(cursor.getColumnIndex("quantity")) ? "0.0" : cursor.getString(cursor.getColumnIndex("quantity")));
                            product.setRate(cursor.isNull(cursor.getColumnIndex("rate")) ? "0.0" : cursor.getString(cursor.getColumnIndex("rate")));
                            product.setDiscount(cursor.isNull(cursor.getColumnIndex("discount")) ? "0.0" : cursor.getString(cursor.getColumnIndex("discount")));
                            products.add(product);
                        }
                        // Closed only after every row has been copied into products, since the
                        // cursor is not used after this loop.
                        cursor.close();
                    }
                }
            } else {
                // Products are passed in as the JSON of the order delivery
                Gson gson = new Gson();
                String deliveryJson = intent.getStringExtra("order_delivery");
                orderDelivery = gson.fromJson(deliveryJson, OrderDelivery.class);
                // A null product list becomes an empty list, so the size check below still runs
                // and shows the empty-state footer.
                products = orderDelivery.getDeliveryProduct() == null ? new ArrayList<OrderDeliveryProduct>() : orderDelivery.getDeliveryProduct();
            }
            // The id is shown with a leading hash, so dispatch 42 displays as "#42".
            binding.subtitleText.setText("#".concat(String.valueOf(dispatchId)));
            binding.titleText.setText(DateHelper.apiDateTimeToDisplayDate(date));
            // An empty or null transport name is shown as "---".
            binding.countText.setText(TextUtils.isEmpty(transportName) ? "---" : transportName);

            // The list and footer container are shown only when at least one product exists.
            // Otherwise only the footer text is visible.
            if (products.size() > 0) {
                binding.itemList.setHasFixedSize(true);
                binding.itemList.setLayoutManager(new LinearLayoutManager(context));
                binding.itemList.setNestedScrollingEnabled(false);
                binding.itemList.setAdapter(new OrderAdapter(context, products, binding.loadingText));
                binding.footerText.setVisibility(View.GONE);
                binding.footerContainer.setVisibility(View.VISIBLE);
            } else {
                binding.footerText.setVisibility(View.VISIBLE);
                binding.footerContainer.setVisibility(View.GONE);
            }
        } else {
            // Without a launch intent, nothing is loaded and the empty state is shown.
            binding.footerText.setVisibility(View.VISIBLE);
            binding.footerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Inflate menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.dispatch_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * On click menu
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == ResourceIds.action_share_pdf) {
            PermissionChecker permissionChecker = new PermissionChecker(context);
            // If any permission listed for code 3 is denied, only the permission request starts
            // and no PDF is built. The user has to pick the menu item again after granting it.
            if (permissionChecker.anyDeniedIn(PermissionChecker.getPermissionsFor(3))) {
                PermissionsActivity.startPermissionRequest(this, 0, PermissionChecker.getPermissionsFor(3));
            } else {
                // The PDF is written in doInBackground, off the main thread. The progress dialog
                // is created and dismissed on the main thread in onPreExecute and onPostExecute.
                new AsyncTask<Void, Void, String>() {
                    ProgressDialog progressDialog;

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        progressDialog = new ProgressDialog(DispatchProductListActivity.this);
                        progressDialog.setMessage(getString(StringIds.progress_message));
                        progressDialog.show();
                    }

                    @Override
                    protected String doInBackground(Void... params) {
                        return generateReport();
                    }

                    @Override
                    protected void onPostExecute(String path) {
                        handleResult(path);
                    }


                    private String generateReport() {
                        // Uses the same "#"-prefixed id label as the header, along with the raw
                        // date, the transport name and the current product list.
                        return OrderPdfGenerator.createDispatchPdf(context, "#" + dispatchId, date, transportName, products);
                    }

                    // Runs from onPostExecute on the main thread, so it can dismiss the dialog and
                    // show a toast.
                    private void handleResult(String path) {
                        super.onPostExecute(path);
                        progressDialog.dismiss();
                        // An empty path counts as a failed generation and falls through to the
                        // error toast. If sharing throws ActivityNotFoundException, the same toast
                        // appears.
                        if (!TextUtils.isEmpty(path)) {
                            try {
                                OrderPdfGenerator.sharePdf(context, path);
                                return;
                            } catch (ActivityNotFoundException e) {
                                // ignore
                            }
                        }

                        Toast.makeText(context, context.getString(StringIds.pdf_share_error), Toast.LENGTH_LONG).show();
                    }
                }.execute();
            }
        } else {
            // Every other item, including the toolbar's up arrow, closes the activity.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
