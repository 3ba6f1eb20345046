/*
 * Shows a paged list of orders from a local content provider table that is filled from the server,
 * with a separate server-only path for search and filter results. In plain mode, loadFromLocal
 * restarts loader 1, and populateOrders rebuilds the orders list from the cursor. When there are
 * fewer local rows than a page and the server still has data, it calls loadFromServer, which
 * bulk-inserts the response, stores the sync position and loads local again. In search or filter
 * mode, loadFiltered requests pages by offset and appends them to the same list without writing to
 * the database. A content observer registered from onResume to onPause reloads when the order
 * table changes, and the progress, pending-request, server-data, search and filter flags are
 * shared by all these callbacks.
 */
package com.calbebex.sales.fragment;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbebex.sales.adptder.OrderAdapter2;
import com.calbebex.sales.broadcastreceiver.ReminderReceiver;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.RecyclerPageBinding;
import com.calbebex.sales.model.Log;
import com.calbebex.sales.model.activity.Activity;
import com.calbebex.sales.model.order.Order;
import com.calbebex.sales.model.order.OrderDelivery;
import com.calbebex.sales.model.order.OrderDeliveryProduct;
import com.calbebex.sales.model.order.OrderProduct;
import com.calbebex.sales.model.order.OrderResponse;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.network.BaseRetrofitCallback;
import com.calbebex.sales.network.RetrofitInterfaces;
import com.calbebex.sales.sync.SalesDataReceiver;
import com.calbebex.sales.ui.filter.FilterActivity;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.DateHelper;
import com.calbebex.sales.utils.EndlessScrollListener;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.MenuUtils;
import com.calbebex.sales.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import preferences.FilterPrefs;
import preferences.SettingPrefs;
import app.resources.ArrayIds;
import app.resources.Colors;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import app.resources.StringIds;
import retrofit2.Call;
import retrofit2.Response;
import model.ItemSelection;

/**
 * Implements the raw LoaderCallbacks, so onLoadFinished receives an Object and casts it to Cursor.
 * Loader id 1 is the only loader used here: it is initialised in onCreateView, restarted by
 * loadFromLocal and destroyed after each delivery.
 */
public class OrderListFragment extends Fragment implements LoaderManager.LoaderCallbacks{

    RecyclerPageBinding binding;

    /**
     * True from showProgress until hideProgress. Callers test it so that a second load does not
     * open another dialog and hideProgress runs once per load.
     */
    boolean progressShowing = false;

    Context context;

    EventBus eventBus;

    OrderAdapter2 adapter;

    /**
     * Shared with the adapter and never replaced after onCreateView. It is cleared and refilled in
     * place, so the adapter learns of changes only through the notify calls made after each
     * change.
     */
    ArrayList orders;

    /**
     * Drives onLoadMore. It is reset whenever the list is emptied so that its page counting starts
     * again from zero.
     */
    private EndlessScrollListener scrollListener;

    /**
     * Read from SettingPrefs in onCreateView. A server page or local result with fewer rows than
     * this marks the end of the data.
     */
    private int pageSize;

    private String searchQuery;

    /**
     * A value of 0.0 means no bound on that side and is sent to the server as an empty string.
     */
    private double priceMin;
    private double priceMax;

    /**
     * Date bounds from FilterPrefs. An empty string means the bound is unset, as tested in
     * onActivityResult.
     */
    private String filterFrom;
    private String filterTo;

    /**
     * JSON array text of lower-cased order status names, built from the selection stored under key
     * -5.
     */
    private String filterCategories;

    /**
     * JSON array of objects, each holding an attribute_id and its attribute_option_id array, built
     * from every selection key other than -5 and -1.
     */
    private String filterAttributes;

    ProgressDialog progressDialog;

    private String filterAccount;

    /**
     * Comma-joined ids in brackets, built from the selection under key -1; for example, ids 3 and
     * 7 give "[3,7]".
     */
    private String filterStatusIds;


    /**
     * Number of filtered rows already loaded, sent to getOrderFilter as the paging offset. Zero
     * starts the filtered list over.
     */
    int offset = 0;

    /**
     * Sync position read from the tables row named ordertab and sent to getOrderHistory. Both are
     * set to empty strings for a full resync.
     */
    String minId;
    String minUtp;

    private boolean searchActive;

    private boolean filterActive;

    /**
     * Set when a history request is sent and cleared on a non-success response, on failure, or
     * when populateOrders runs. onLoadMore checks it so that only one history request is in flight
     * at a time.
     */
    private boolean serverRequestPending;

    boolean hasLocalData = true;
    /**
     * Becomes false once a history page holds fewer than pageSize orders, and is persisted through
     * SettingPrefs. While it is true, showProgress uses a blocking dialog.
     */
    boolean hasServerData = true;
    /**
     * A new instance is created in each onResume and unregistered in onPause.
     */
    OrderChangeObserver observer;


    /**
     * Prepares the list for a local load, then hands the query to the loader; the rows arrive
     * later in populateOrders through onLoadFinished.
     */
    private void loadFromLocal() {

        Logger.logDebug("GETTING DATA FROM LOCAL hasLocal: " +hasLocalData);

        if (!progressShowing)
            showProgress();

        binding.recyclerList.setVisibility(View.VISIBLE);
        binding.emptyLayout.container.setVisibility(View.GONE);
        binding.syncNowLayout.buttonContainer.setVisibility(View.GONE);
        binding.somethingWentWrongLayout.container.setVisibility(View.GONE);

        // restartLoader discards any existing loader 1 and runs a new query, so the list reflects
        // rows inserted since the last load.
        getActivity().getSupportLoaderManager().restartLoader(1, Bundle.EMPTY, this);

    }


    /**
     * Fetches the next page of order history after the stored sync position, writes it to the
     * local order tables and then reloads the list from them. When resync is true, the position is
     * ignored and storeOrders deletes the existing order data before inserting. When offline, it
     * shows a snackbar or the sync-now screen.
     */
    private void loadFromServer(final boolean resync) {

        if (NetworkUtils.isNetworkAvailable(context))
        {
            if (!progressShowing)
                showProgress();

            // Set before the request is sent, so that onLoadMore cannot start a second history
            // request while this one is running.
            serverRequestPending = true;

            // Continue syncing from the last stored position unless a full resync is requested
            Cursor c1 = getActivity().getContentResolver().query(CALBEBEXContentProvider.TABLES_URI,
                    new String[]{"min_id","min_utp","utp"},"name='"+"ordertab"+"'",null,null);
            if (c1!=null){
                if (c1.getCount()>0){

                    c1.moveToFirst();
                    // A null min_id becomes an empty string; min_utp is passed through as read.
                    minId = c1.isNull(c1.getColumnIndex("min_id")) ? "" : c1.getString(c1.getColumnIndex("min_id"));
                    minUtp = c1.getString(c1.getColumnIndex("min_utp"));

                    // A resync clears both values, so the server returns history from the start
                    // instead of after the stored position.
                    if (resync){
                        minId = "";
                        minUtp = "";
                    }

                    c1.close();
                }

            }

            Logger.logDebug("GETTING DATA FROM SERVER : " +minId + " : "  +minUtp);

            RetrofitInterfaces apis = ApiClient.createAuthenticatedApi(context);
            Call<OrderResponse> call = apis.getOrderHistory(minId,minUtp);
            call.enqueue(new BaseRetrofitCallback<OrderResponse>(getActivity(),call) {
                @Override
                public void onSuccess(OrderResponse response) {

                    // The response may arrive after the fragment has been detached; storeOrders
                    // needs the activity's content resolver, so the response is dropped in that
                    // case.
                    if (getActivity() == null)
                        return;

                    storeOrders(response);

                }

                @Override
                public void onOtherResponse(Call call, Response response) {
                    super.onOtherResponse(call, response);

                    serverRequestPending = false;

                    // Replaces the list with the error layout only when nothing is shown yet. Rows
                    // already on screen are left in place after a failed page.
                    if (orders.size()==0)
                    {
                        binding.emptyLayout.container.setVisibility(View.GONE);
                        binding.syncNowLayout.buttonContainer.setVisibility(View.GONE);
                        binding.recyclerList.setVisibility(View.GONE);
                        binding.somethingWentWrongLayout.container.setVisibility(View.VISIBLE);
                    }

                    if (progressShowing)
                        hideProgress();
                }

                // Runs on a success response. It optionally clears the tables, inserts orders and
                // their related rows, saves the new sync position, updates hasServerData and then
                // reloads the list from the database.
                public void storeOrders(OrderResponse response) {

                    if (resync){

                        // The resync preference is cleared here, so a later reload or a new
                        // fragment performs a normal incremental load.
                        SettingPrefs.setResyncOrderHistory(context,false);

                        Logger.logDebug("DELETING ALL DATA....");

                        // Deletes run from the delivery products table up to the order table. Only
                        // logs that carry an order_id are removed, so other log rows survive a
                        // resync.
                        getActivity().getContentResolver().delete(CALBEBEXContentProvider.orderDeliveryProductUri,null,null);
                        getActivity().getContentResolver().delete(CALBEBEXContentProvider.orderDeliveryUri,null,null);
                        getActivity().getContentResolver().delete(CALBEBEXContentProvider.orderProductUri,null,null);
                        getActivity().getContentResolver().delete(CALBEBEXContentProvider.logUri,"order_id IS NOT NULL ",null);
                        getActivity().getContentResolver().delete(CALBEBEXContentProvider.orderTabUri,null,null);

                    }

                    List<Order> orders = response.getOrder();
                    int size = orders.size();
                    // Related rows are inserted only when the page contains at least one order.
                    // With zero orders, the product, log, delivery and activity lists are not
                    // written.
                    if (size>0)
                    {
                        ContentValues[] values = new ContentValues[size];
                        for (int i=0;i<size;i++)
                        {
                            values[i] = orders.get(i).getContentValues();
                        }

                        getActivity().getContentResolver().bulkInsert(CALBEBEXContentProvider.orderTabUri,values);
                        Logger.logDebug("Order Inserted..."+size);

                        List<OrderProduct> orderProducts = response.getOrderProduct();
                        int size1 = orderProducts.size();
                        if (size1>0)
                        {
                            ContentValues[] values1 = new ContentValues[size1];
                            for (int j=0;j<size1;j++)
                            {
                                values1[j] = orderProducts.get(j).getContentValues();
                            }

                            getActivity().getContentResolver().bulkInsert(CALBEBEXContentProvider.orderProductUri,values1);
                            Logger.logDebug("Order Product Inserted..."+size1);

                        }

                        List<Log> orderLogs = response.getOrderLog();
                        int size2 = orderLogs.size();
                        if (size2>0)
                        {
                            for (int j=0;j<size2;j++)
                            {
                                // Logs are inserted one at a time with insert, unlike the other
                                // lists, which use bulkInsert.
                                getActivity().getContentResolver().insert(CALBEBEXContentProvider.logUri,orderLogs.get(j).getContentValues());
                            }

                            Logger.logDebug("Quotation Log Inserted" +size2);
                        }

                        List<OrderDelivery> orderDeliveries = response.getOrderDelivery();
                        int size3 = orderDeliveries.size();
                        if (size3>0)
                        {
                            ContentValues values1[] = new ContentValues[size3];
                            for (int j=0;j<size3;j++)
                            {
                                values1[j] = orderDeliveries.get(j).getContentValues();
                            }
                            getActivity().getContentResolver().bulkInsert(CALBEBEXContentProvider.orderDeliveryUri,values1);
                            Logger.logDebug("OrderDelivery Inserted..."+size3);
                        }

                        List<OrderDeliveryProduct> orderDeliveryProducts = response.getOrderDeliveryProduct();
                        int size4 = orderDeliveryProducts.size();
                        if (size4>0)
                        {
                            ContentValues values1[] = new ContentValues[size4];
                            for (int j=0;j<size4;j++)
                            {
                                values1[j] = orderDeliveryProducts.get(j).getContentValues();
                            }
                            getActivity().getContentResolver().bulkInsert(CALBEBEXContentProvider.orderDeliveryProductUri,values1);
                            Logger.logDebug("OrderDP Inserted..."+size4);
                        }

                        List<Activity> activities = response.getActivity();
                        int size5 = activities.size();
                        if (size5>0)
                        {
                            String query1;
                            // Reads mitp from the newest task row (highest _id) before the new
                            // activities are inserted. If there is no task row, it uses the
                            // current API date-time. This value is then passed to
                            // scheduleRemindersAfter.
                            Cursor c = context.getContentResolver().query(CALBEBEXContentProvider.taskUri,new String[]{"mitp"},null,null,"_id DESC LIMIT 1");
                            if (c!=null && c.moveToFirst()){
                                query1 = c.getString(c.getColumnIndex("mitp"));
                                c.close();
                            }
                            else {
                                query1 = DateHelper.currentApiDateTime();
                            }

                            ContentValues[] values1 = new ContentValues[size5];
                            for (int j=0;j<size5;j++)
                            {
                                values1[j] = activities.get(j).getContentValues();
                            }
                            getActivity().getContentResolver().bulkInsert(CALBEBEXContentProvider.taskUri, values1);
                            Logger.logDebug("Activity Inserted..."+size5);

                            ReminderReceiver.scheduleRemindersAfter(context,query1);
                        }

                    }

                    // The sync position from the response is stored even when the page is empty,
                    // so the next non-resync request continues from it.
                    ContentValues values = new ContentValues();
                    values.put("min_id",response.getMinId());
                    values.put("min_utp",response.getMinUtp());

                    context.getContentResolver().update(CALBEBEXContentProvider.TABLES_URI,values,"name=?",new String[]{"ordertab"});

                    // For example, with a pageSize of 20, a page of 12 orders means the server has
                    // no more data. The flag is also persisted, so a new fragment starts with it
                    // set to false.
                    if (size < pageSize)
                    {
                        hasServerData = false;
                        SettingPrefs.setHasServerOrder(context, false);

                        Logger.logDebug("Has Server is False Now.....");
                    }
                    // populateOrders may call loadFromServer again while the table has fewer than
                    // pageSize rows and hasServerData is still true. Pages are therefore chained
                    // until a short page arrives or the table reaches a full page.
                    loadFromLocal();


                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    super.onFailure(call, t);

                    // Clears the pending flag so that a later scroll or reload can retry the
                    // request.
                    serverRequestPending=false;

                    if (progressShowing)
                        hideProgress();
                }
            });

        }
        else {

            // Offline with a positive adapter.getItemCount() only shows a snackbar. Otherwise the sync-now
            // screen replaces the list, and its button retries a non-resync server load.
            if (adapter.getItemCount()>0)
                AppUtils.showWifiSnackbar(context,binding.getRoot());
            else {
                binding.syncNowLayout.buttonContainer.setVisibility(View.VISIBLE);
                binding.somethingWentWrongLayout.container.setVisibility(View.GONE);
                binding.emptyLayout.container.setVisibility(View.GONE);
                binding.recyclerList.setVisibility(View.GONE);

                // The click listener is set again on each offline call. The retry runs a normal
                // load, never a resync.
                binding.syncNowLayout.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (NetworkUtils.isNetworkAvailable(context))
                            loadFromServer(false);
                        else
                            AppUtils.showWifiSnackbar(context,binding.getRoot());


                    }
                });


            }
        }

    }

    /**
     * Requests one page of orders that match the current search text and filter fields at the
     * current offset. Results are appended to orders in memory only; nothing is written to the
     * database. When offline, a later page only shows a snackbar, while a first page shows the
     * sync-now screen with a retry.
     */
    private void loadFiltered() {

        if (NetworkUtils.isNetworkAvailable(context))
        {
            if (!progressShowing)
                showProgress();

            RetrofitInterfaces apis = ApiClient.createAuthenticatedApi(context);
            // A price of 0.0 means no bound and is sent as an empty string
            Call<OrderResponse> call = apis.getOrderFilter(searchQuery,
                    filterFrom,
                    filterTo,
                    ""+(priceMin == 0.0 ? "" : priceMin),
                    ""+ (priceMax == 0.0 ? "" : priceMax),
                    filterCategories,
                    filterAttributes,
                    filterAccount,
                    filterStatusIds,
                    offset+"");

            // The same callback shape as loadFromServer, but a success only changes the in-memory
            // list.
            call.enqueue(new BaseRetrofitCallback<OrderResponse>(getActivity(),call) {
                @Override
                public void onSuccess(OrderResponse response) {
                    storeFiltered(response);

                }

                @Override
                public void onOtherResponse(Call call, Response response) {
                    super.onOtherResponse(call, response);

                    // The error layout replaces the list only if no filtered rows have been loaded
                    // yet.
                    if (orders.size()==0)
                    {
                        binding.somethingWentWrongLayout.container.setVisibility(View.VISIBLE);
                        binding.recyclerList.setVisibility(View.GONE);
                        binding.syncNowLayout.buttonContainer.setVisibility(View.GONE);
                        binding.emptyLayout.container.setVisibility(View.GONE);
                    }

                    if (progressShowing)
                        hideProgress();

                }

                // Appends a non-empty page and notifies only the new range. For example, 20 rows
                // already shown plus 10 new ones gives notifyItemRangeInserted(20, 10). An empty
                // page shows the no-filtered-orders state only when the list is empty; otherwise
                // the loaded rows stay.
                public void storeFiltered(OrderResponse response) {

                    if (progressShowing)
                        hideProgress();

                    binding.somethingWentWrongLayout.container.setVisibility(View.GONE);

                    List<Order> orders = response.getOrder();

                    int size = orders.size();

                    if (size>0)
                    {
                        // The local name orders shadows the field here, so the fragment's list is
                        // reached through OrderListFragment.this.
                        OrderListFragment.this.orders.addAll(orders);

                        adapter.setFilterStatus(filterActive || searchActive);
                        adapter.notifyItemRangeInserted(OrderListFragment.this.orders.size() - size, size);

                        binding.recyclerList.setVisibility(View.VISIBLE);
                        binding.emptyLayout.container.setVisibility(View.GONE);
                        binding.syncNowLayout.buttonContainer.setVisibility(View.GONE);
                        binding.somethingWentWrongLayout.container.setVisibility(View.GONE);

                    }
                    else {

                        if (OrderListFragment.this.orders.size()==0)
                        {
                            binding.recyclerList.setVisibility(View.GONE);
                            binding.somethingWentWrongLayout.container.setVisibility(View.GONE);
                            binding.syncNowLayout.buttonContainer.setVisibility(View.GONE);

                            binding.emptyLayout.container.setVisibility(View.VISIBLE);
                            binding.emptyLayout.captionView.setText(StringIds.no_filtered_orders);
                            binding.emptyLayout.iconView.setImageResource(DrawableIds.no_filtered_orders);
                        }

                    }

                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    super.onFailure(call, t);

                    if (progressShowing)
                        hideProgress();
                }
            });


        }
        else {

            // A positive offset means a later page failed to load offline. Resetting the scroll
            // listener lets the same scroll position trigger onLoadMore again after a reconnect.
            if (offset>0)
            {
                scrollListener.reset();
                AppUtils.showWifiSnackbar(context,binding.coordinatorRoot);
            }
            else {

                binding.recyclerList.setVisibility(View.GONE);
                binding.emptyLayout.container.setVisibility(View.GONE);
                binding.somethingWentWrongLayout.container.setVisibility(View.GONE);

                binding.syncNowLayout.buttonContainer.setVisibility(View.VISIBLE);
                binding.syncNowLayout.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (NetworkUtils.isNetworkAvailable(context))
                            loadFiltered();
                        else
                            AppUtils.showWifiSnackbar(context,binding.getRoot());
                    }
                });
            }
        }

    }

    /**
     * Clears the flag, dismisses the dialog if one is on screen and hides contentLayout. The null
     * check covers loads started while hasServerData was false, when no dialog is created.
     */
    private void hideProgress() {

        progressShowing=false;

        Logger.logDebug("HIDING PROGRESS DIALOG : " +  hasServerData);

        if (progressDialog !=null && progressDialog.isShowing())
            progressDialog.dismiss();
        binding.contentLayout.setVisibility(View.GONE);
    }

    /**
     * Uses a blocking, non-cancelable dialog only while the server may still send data. Otherwise
     * it only hides contentLayout, because such loads come from the local table alone.
     */
    private void showProgress(){

        progressShowing = true;
        Logger.logDebug("SHOWING PROGRESS DIALOG : " +  hasServerData);

        if (hasServerData)
        {
            progressDialog =new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(StringIds.progress_message));
            progressDialog.setCancelable(false);
            progressDialog.show();

        }
        else binding.contentLayout.setVisibility(View.GONE);

    }

    /**
     * Called by the content observer on every order table change. In search or filter mode, it
     * restarts the filtered query from offset 0. Otherwise, it resets paging and either runs a
     * full resync (online with the resync preference set) or reloads from the local table.
     */
    private void reload() {

        if (searchActive || filterActive) {

            offset = 0;
            adapter.setFilterStatus(true);
            // The removal is notified before clear so that the range uses the row count still in
            // the list.
            adapter.notifyItemRangeRemoved(0, orders.size());
            orders.clear();
            scrollListener.reset();

            loadFiltered();
        }
        else {

            if (NetworkUtils.isNetworkAvailable(context))
            {

                if (SettingPrefs.isResyncOrderHistory(context))
                {
                    offset = 0;
                    hasLocalData = true;
                    // hasServerData is read again from preferences before a resync, because an
                    // earlier short page may have set it to false.
                    hasServerData = SettingPrefs.hasServerOrder(context);
                    scrollListener.reset();

                    loadFromServer(true);
                }
                else {

                    offset = 0;
                    hasLocalData = true;
                    scrollListener.reset();

                    loadFromLocal();
                }

            }
            else {

                offset = 0;
                hasLocalData = true;
                scrollListener.reset();

                loadFromLocal();

            }

        }

}

    /**
     * Rebuilds orders from every row of the cursor and restores the first visible position after
     * notifyDataSetChanged, so a reload does not jump the list to the top. It then decides whether
     * to fetch another server page or show the empty state.
     */
    public void populateOrders(Loader loader, Cursor data) {

        if (progressShowing)
            hideProgress();

        // cursorCount is the number of rows in the whole local table, not the size of a page, so
        // the later pageSize test compares the table size with one page.
        int cursorCount = data.getCount();

        int position = ((LinearLayoutManager)binding.recyclerList.getLayoutManager()).findFirstVisibleItemPosition();

        Logger.logDebug("Order Array List Size: "+cursorCount);

        orders.clear();

        while (data.moveToNext())
        {

            Order order = new Order();
            order.setMid(data.getInt(data.getColumnIndex("_id")));
            // A null server id is stored as 0 in the Order.
            order.setId(data.isNull(data.getColumnIndex("id")) ? 0 : data.getInt(data.getColumnIndex("id")));
            order.setAmount(data.getDouble(data.getColumnIndex("amount")));
            order.setDate(data.getString(data.getColumnIndex("order_date")));
            order.setAccountName(data.getString(data.getColumnIndex("account_name")));
            order.setOrderStatus(data.getString(data.getColumnIndex("order_status")));
            order.setAccountId(data.getInt(data.getColumnIndex("account_id")));
            order.setmAccountId(data.getInt(data.getColumnIndex("_account_id")));


            orders.add(order);
        }

        adapter.setFilterStatus(filterActive || searchActive);
        adapter.notifyDataSetChanged();

        binding.recyclerList.getLayoutManager().scrollToPosition(position);

        serverRequestPending = false;

        // Fewer local rows than a page: fetch the next page from the server if it has more
        if (cursorCount < pageSize)
        {
            Logger.logDebug("hasServer: " +hasServerData);

          if (hasServerData)
              loadFromServer(false);
          else {
              hasLocalData = false;

              // The empty state is shown only when both the local table and the server have
              // nothing left.
              if (orders.size()==0)
              {
                  binding.emptyLayout.container.setVisibility(View.VISIBLE);
                  binding.emptyLayout.captionView.setText(StringIds.no_orders);
                  binding.emptyLayout.iconView.setImageResource(DrawableIds.no_orders);
              }

          }

        }



        // Destroying the loader stops it from delivering again on its own. Later changes reach the
        // list only through the content observer and a new restartLoader.
        getActivity().getSupportLoaderManager().destroyLoader(1);
    }


    @Override
    public void onLoadFinished(Loader loader, Object data) {
        populateOrders(loader, (Cursor) data);
    }

    /**
     * Queries the whole order table with no projection, selection or sort order. The id and args
     * parameters are not used.
     */
    @Override
    public Loader onCreateLoader(int id, Bundle args) {

        Uri.Builder b = CALBEBEXContentProvider.orderTabUri.buildUpon();

        return new CursorLoader(context,b.build(),null,null,null,null);

    }

    @Override
    public void onLoaderReset(Loader loader) {

    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        Logger.logDebug("code : " +requestCode +" : "+resultCode);

        // Request code 1001 matches the one used in onOptionsItemSelected to start FilterActivity.
        if (requestCode == 1001 && resultCode == android.app.Activity.RESULT_OK)
        {

            // Attributes and categories are reset before being rebuilt, so selections removed in
            // FilterActivity do not carry over.
            filterAttributes = "";
            filterCategories = "";

            filterFrom = FilterPrefs.getFromDate(context);
            filterTo = FilterPrefs.getToDate(context);

            // The min and max prices are parsed from the stored text, so FilterPrefs must return
            // numeric strings.
            priceMin = Double.parseDouble(FilterPrefs.getMinPrice(context));
            priceMax = Double.parseDouble(FilterPrefs.getMaxPrice(context));
            filterAccount = FilterPrefs.getSalesType(context);

            SparseArray<ItemSelection> selectionArray = FilterPrefs.getItemSelections(context);

            // Any price bound, date, item selection or sales type puts the fragment in filter mode
            // and clears the current list before loadFiltered runs.
            if (priceMin >0.0 || priceMax>0.0 || !filterFrom.equals("") || !filterTo.equals("") || selectionArray.size()>0 || !TextUtils.isEmpty(filterAccount)){


                offset = 0;
                adapter.setFilterStatus(filterActive || searchActive);
                adapter.notifyItemRangeRemoved(0,orders.size());
                orders.clear();
                scrollListener.reset();

                filterActive = true;

                JSONArray aArray = new JSONArray();

                // Each selection key picks a different output: key -5 fills filterCategories, key
                // -1 fills filterStatusIds, and any other key adds an attribute object to
                // filterAttributes.
                for (int i=0;i<selectionArray.size();i++)
                {
                    int key = selectionArray.keyAt(i);
                    ItemSelection selection = selectionArray.get(selectionArray.keyAt(i));

                    if (key == -5) {

                        SparseIntArray array1 = selection.getItemIds();
                        String[] tStatus = context.getResources().getStringArray(ArrayIds.order_statuses);

                        if (array1.size()>0)
                        {
                            JSONArray array = new JSONArray();

                            for (int b=0;b<array1.size();b++)
                            {
                                // The stored values are indexes into the order_statuses array.
                                // Each chosen entry is lower-cased and added as a name.
                                array.put(tStatus[array1.get(array1.keyAt(b))].toLowerCase());
                            }

                            filterCategories = array.toString();

                        }
                    }
                    else if (key == -1) {

                        SparseIntArray assArray = selection.getItemIds();
                        if (assArray.size()>0)
                        {
                            ArrayList<Integer> sIds = new ArrayList<>();
                            for (int j=0;j<assArray.size();j++)
                            {
                                sIds.add(assArray.get(assArray.keyAt(j)));
                            }

                            filterStatusIds =  "["+ TextUtils.join(",",sIds)+"]";
                        }


                    }
                    else
                    {

                        try {
                            JSONObject object = new JSONObject();
                            SparseIntArray array1 = selection.getItemIds();
                            int len = array1.size();
                            JSONArray array = new JSONArray();
                            for (int i1 = 0; i1< len ; i1++){
                                array.put(array1.get(array1.keyAt(i1)));
                            }
                            // For example, key 12 with options 4 and 9 gives
                            // {"attribute_id":12,"attribute_option_id":[4,9]}. filterAttributes is
                            // rewritten after each object, so it holds every object added so far.
                            object.put("attribute_id",key);
                            object.put("attribute_option_id",array);

                            aArray.put(object);
                            filterAttributes = aArray.toString();

                        } catch (JSONException e) {

                            Logger.logDebug("Error in converting json : " +e.getLocalizedMessage());
                        }



                    }




                }

            }
            else
            {
                // With no filter values, a previously saved filter is dropped. The list returns to
                // local data, or is reloaded for the search text alone if a search is active. If
                // no filter was saved, nothing changes.
                filterActive = false;

                if (FilterPrefs.isSaved(context))
                {
                    offset = 0;
                    adapter.setFilterStatus(filterActive || searchActive);
                    adapter.notifyItemRangeRemoved(0,orders.size());
                    orders.clear();
                    scrollListener.reset();

                    if (!searchActive) {
                        loadFromLocal();
                        return;
                    }
                }
                else return;

            }


            // Reached when a filter has just been built, or when a saved filter was cleared while
            // a search is still active.
            loadFiltered();

        }



    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(MenuIds.order_list,menu);


        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(ResourceIds.action_search));

        SearchManager searchManager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint(getString(StringIds.search_hint));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {

                // Returning false leaves the view's default handling in place, and the search runs
                // on submit.
                Logger.logDebug("NOW SEARCH STRING : "+newText);


                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {

                // An empty submit turns search mode off but leaves the current list unchanged.
                if (TextUtils.isEmpty(query)){

                    searchActive = false;

                    Toast toast = Toast.makeText(context, StringIds.empty_search, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 0, 50);
                    toast.show();
                }
                else {

                    // The stripped text is used only to check that the query has at least one
                    // letter, digit, space or apostrophe. The original query is sent: "#!" is
                    // rejected, while "ab#" is sent as "ab#".
                    String queryResult = query.replaceAll("[^ a-zA-Z0-9']+", "");

                    if (!queryResult.equals(""))
                    {
                        searchQuery = query;
                        offset = 0;

                        adapter.setFilterStatus(filterActive || searchActive);
                        adapter.notifyItemRangeRemoved(0,orders.size());
                        orders.clear();
                        scrollListener.reset();

                        searchActive = true;

                        loadFiltered();

                    }
                    else{

                        Toast toast = Toast.makeText(context, StringIds.invalid_search, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP, 0, 50);
                        toast.show();
                    }

                }

                // Returning true marks the submit as handled by this listener, so the SearchView
                // does not perform its own default submit action.
                return true;
            }
        });

        // Closing the search drops the query text. With a filter active, the list is reloaded as
        // filter-only; with only a search active, it returns to local data; otherwise only the
        // flags change.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                searchQuery = "";

                if (filterActive){

                    offset = 0;

                    adapter.setFilterStatus(true);
                    adapter.notifyItemRangeRemoved(0,orders.size());
                    orders.clear();
                    scrollListener.reset();

                    loadFiltered();
                }

                else if (searchActive) {

                    scrollListener.reset();

                    adapter.setFilterStatus(filterActive || searchActive);
                    adapter.notifyItemRangeRemoved(0,orders.size());
                    orders.clear();

                    offset = 0;

                    loadFromLocal();
                }

                searchActive = false;


                // Returning false lets the SearchView carry out its own close handling.
                return false;
            }
        });

        MenuUtils.tintMenuIcons(getActivity(),menu, ContextCompat.getColor(getActivity(),Colors.menu_icon_tint));


        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The order of setup matters: context, pageSize and hasServerData must be set, and the shared
     * list and adapter created, before the first load. FilterPrefs is cleared so each new fragment
     * starts without a filter. The first load is a resync when online with the resync preference
     * set; otherwise loader 1 is initialised over the local table.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(LayoutIds.order_list_fragment,container,false);

        binding = DataBindingUtil.bind(v);

        context = getActivity().getApplicationContext();

        eventBus = EventBus.getDefault();
        // Registered here and unregistered in onDestroy. onEvent receives String events posted on
        // the default bus.
        eventBus.register(this);

        pageSize = SettingPrefs.getLimit(context);

        FilterPrefs.clearFilter(context);

        hasServerData = SettingPrefs.hasServerOrder(context);

        orders = new ArrayList();

        adapter = new OrderAdapter2(context,orders);

        LinearLayoutManager manager = new LinearLayoutManager(context);

        binding.recyclerList.setHasFixedSize(true);

        binding.recyclerList.setLayoutManager(manager);
        binding.recyclerList.setAdapter(adapter);

        scrollListener = new EndlessScrollListener(manager) {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                super.onScrollStateChanged(recyclerView, scrollState);


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }

            // In search/filter mode the next offset is the number of rows already loaded. In plain mode a
            // server page is requested only if the server has more and no request is pending; the
            // new rows reach the list through the content observer and the local reload.
            @Override
            public void onLoadMore(int current_page, int totalItemsCount, RecyclerView view) {

                if (searchActive || filterActive)
                {

                    // The next filtered page starts after the rows already loaded; for example, 40
                    // rows gives an offset of 40.
                    offset = orders.size();

                    Logger.logDebug("OFFSET = " +offset +" : " + current_page +" : "+pageSize);

                    loadFiltered();


                }
                else if (hasServerData && !serverRequestPending)
                    loadFromServer(false);

            }
        };

        binding.recyclerList.addOnScrollListener(scrollListener);

        binding.refreshLayout.setColorSchemeResources(Colors.refresh_primary, Colors.refresh_secondary, Colors.refresh_tertiary, Colors.refresh_quaternary);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (NetworkUtils.isNetworkAvailable(context)){

                    // A pull asks SalesDataReceiver to sync the four order tables and stops the
                    // spinner at once. The list updates later through the content observer if the
                    // order table changes.
                    String[] TABLES = new String[]{"ordertab","order_product","order_delivery","order_delivery_product"};
                    SalesDataReceiver.sendTablesRequest(context,TABLES);
                }
                else AppUtils.showWifiSnackbar(context,binding.getRoot());

                binding.refreshLayout.setRefreshing(false);

            }
        });

        Logger.logDebug("CHECKING : " +NetworkUtils.isNetworkAvailable(context) +" : "+SettingPrefs.isResyncOrderHistory(context));

        if (NetworkUtils.isNetworkAvailable(context) && SettingPrefs.isResyncOrderHistory(context))
            loadFromServer(true);
        else {

            showProgress();

            getActivity().getSupportLoaderManager().initLoader(1, Bundle.EMPTY, this);
        }


        return v;
    }

    /**
     * Undoes onCreateView and loading state: it hides the progress, drops loader 1, unregisters
     * from the bus and clears the saved filter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        hideProgress();

        getActivity().getSupportLoaderManager().destroyLoader(1);

        if (eventBus !=null)
            eventBus.unregister(this);

        FilterPrefs.clearFilter(context);

    }

    @Subscribe
    public void onEvent(String value){

        // The adapter check ignores events that arrive before onCreateView has built the list. A
        // placed_order event reloads local data from the start.
        if (value.equals("placed_order") && adapter !=null){


            offset = 0;
            hasLocalData = true;
            scrollListener.reset();
            loadFromLocal();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Opens the filter screen in order mode. The chosen values come back through FilterPrefs
        // in onActivityResult with code 1001.
        if(item.getItemId() == ResourceIds.action_filter)
        {
            Intent searchIntent = new Intent(context,FilterActivity.class);
            searchIntent.putExtra("filter_type","order");
            startActivityForResult(searchIntent,1001);

        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        super.onPause();

        // Unregistering while paused stops table changes from triggering reloads in the
        // background. They are not replayed on resume.
        if (observer!=null)
        {
            Logger.logDebug("Unregistered...");
            getActivity().getContentResolver().unregisterContentObserver(observer);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        observer = new OrderChangeObserver(new Handler());
        Logger.logDebug("Registered......");

        // notifyForDescendants is true, so changes to any URI under the order table URI also
        // trigger a reload.
        getActivity().getContentResolver().registerContentObserver(CALBEBEXContentProvider.orderTabUri,true,observer);


    }


    /**
     * Both onChange overloads end in reload. Because the observer is built with a Handler created
     * in onResume, its callbacks run on that Handler's thread, the main thread.
     */
    private class OrderChangeObserver extends ContentObserver {

        OrderChangeObserver(final Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(final boolean selfChange){
            onChange(selfChange, null);
            Logger.logDebug("Changed.....");
        }

        @Override
        public void onChange(final boolean selfChange, final Uri uri){
            Logger.logDebug("Changed....."+uri);
            reload();
        }
    }



}
