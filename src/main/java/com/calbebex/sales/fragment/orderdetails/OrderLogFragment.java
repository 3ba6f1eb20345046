/*
 * Lists the activity log of one order, newest first, or shows an empty-state text. With
 * "filter_status" false, onCreateView queries the log table through the content provider for the
 * order id and builds Log objects. With the flag true, it uses the list set by
 * newInstanceWithLogs. The list, the order id and the "name" argument then go to LogAdapter2, and
 * the query cursor is kept in a field until onDestroy closes it.
 */
package com.calbebex.sales.fragment.orderdetails;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources.LayoutIds;
import com.calbebex.sales.adptder.LogAdapter2;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.ListTextBinding;
import com.calbebex.sales.model.Log;

import java.util.ArrayList;

public class OrderLogFragment extends Fragment {
    Context context;
    int orderId;
    /**
     * Set directly by newInstanceWithLogs, because the bundle carries only the id, name and flag;
     * it is null if the fragment came from newInstance with the flag set.
     */
    ArrayList logs;
    private Cursor cursor;

    public static OrderLogFragment newInstance(int orderId, String name, boolean fromLink) {

        OrderLogFragment orderLogFragment = new OrderLogFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("filter_status", fromLink);
        bundle.putInt("order_id", orderId);
        bundle.putString("name", name);
        orderLogFragment.setArguments(bundle);

        return orderLogFragment;
    }

    public static OrderLogFragment newInstanceWithLogs(ArrayList orderLogs, int orderId,
                                                       String name, boolean fromLink) {

        OrderLogFragment orderLogFragment = new OrderLogFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("filter_status", fromLink);
        bundle.putInt("order_id", orderId);
        bundle.putString("name", name);
        orderLogFragment.logs = orderLogs;
        orderLogFragment.setArguments(bundle);
        return orderLogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ListTextBinding binding = DataBindingUtil.inflate(inflater,
                LayoutIds.orderLogLayout, container, false);

        context = getActivity();

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));


        Bundle data = getArguments();

        if (data == null) {
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            orderId = data.getInt("order_id", 0);
            // Defaults to "", so LogAdapter2 never gets a null name; accountName below reads the
            // same key without a default.
            String name = data.getString("name", "");

            // An order id of 0 or less, including a missing one, goes straight to the empty state.
            if (orderId > 0) {

                if (!data.getBoolean("filter_status")) {

                    String accountName = data.getString("name");

                    logs = new ArrayList();
                    // The projection adds names through subqueries: the company name, and the
                    // staff name looked up by log_by, aliased back to log_by.
                    String[] columns = new String[]{
                            "date",
                            "log",
                            "log_type",
                            "log_by",
                            "(SELECT name FROM company) AS name",
                            "(SELECT name FROM staff WHERE id = log_by) AS log_by",
                    };

                    // Rows are matched on order_id with a bound argument and sorted by date
                    // descending, so the adapter gets the newest entry first.
                    cursor = context.getContentResolver().query
                            (CALBEBEXContentProvider.logUri, columns, "order_id = ? ",
                                    new String[]{String.valueOf(orderId)}, "date DESC ");

                    if (cursor != null && cursor.getCount() > 0) {
                        while (cursor.moveToNext()) {
                            Log log = new Log();

                            // Each null column becomes "", so a Log never holds null text; every
                            // entry gets the same account name taken from the arguments.
                            log.setDate(cursor.isNull(cursor.getColumnIndex("date")) ? "" :
                                    cursor.getString(cursor.getColumnIndex("date")));

                            log.setLogType(cursor.isNull(cursor.getColumnIndex("log_type")) ? "" :
                                    cursor.getString(cursor.getColumnIndex("log_type")));

                            log.setLog(cursor.isNull(cursor.getColumnIndex("log")) ? "" :
                                    cursor.getString(cursor.getColumnIndex("log")));

                            log.setLogByName(cursor.isNull(cursor.getColumnIndex("log_by")) ? "" :
                                    cursor.getString(cursor.getColumnIndex("log_by")));

                            log.setAccountName(accountName);

                            logs.add(log);

                        }
                    }
                }
                // The null check covers the flag-set path in which no list was supplied.
                if (logs != null && logs.size() > 0) {
                    binding.recyclerView.setAdapter(new LogAdapter2(logs, orderId, name));
                    binding.emptyText.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
            } else {
                binding.emptyText.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the cursor opened in onCreateView; it stays null when the logs came from
        // newInstanceWithLogs or the order id was not positive.
        if (cursor != null) {
            cursor.close();
        }
    }
}
