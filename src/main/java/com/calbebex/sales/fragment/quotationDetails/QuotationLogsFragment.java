/*
 * Shows the activity log of one quotation as a vertical list, or an empty message when there is no
 * valid quotation. Both factories put the quotation id, customer name and a filter flag into the
 * arguments, and newInstanceWithLogs also hands over a ready list. When the flag is false,
 * onCreateView replaces any list with rows read through the app's content provider, newest first.
 * The cursor from that query is kept in a field and is closed only in onDestroy.
 */
package com.calbebex.sales.fragment.quotationDetails;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calbebex.sales.R;
import com.calbebex.sales.adptder.LogAdapter3;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.RecyclerBaseBinding;
import com.calbebex.sales.model.Log;

import java.util.ArrayList;

public class QuotationLogsFragment extends Fragment {

    Context context;
    int quotationId;
    /**
     * Rows shown by the list, either set directly by newInstanceWithLogs or rebuilt from the
     * database in onCreateView.
     */
    ArrayList<Log> logs;
    /**
     * Stays open after its rows are copied into logs and is released in onDestroy.
     */
    private Cursor cursor;

    public QuotationLogsFragment() {
        // Required empty public constructor
    }

    public static QuotationLogsFragment newInstance(int quotationId, String customer, boolean filterStatus) {
        QuotationLogsFragment fragment = new QuotationLogsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("filter_status", filterStatus);
        bundle.putInt("quotation_id", quotationId);
        bundle.putString("name", customer);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The list is stored in a field, not in the arguments bundle, so it belongs only to this
     * instance. A fragment re-created from its arguments alone starts with logs null.
     */
    public static QuotationLogsFragment newInstanceWithLogs(ArrayList<Log> logs, int quotationId, String customer, boolean filterStatus) {
        QuotationLogsFragment fragment = new QuotationLogsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("filter_status", filterStatus);
        bundle.putInt("quotation_id", quotationId);
        bundle.putString("name", customer);
        fragment.logs = logs;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerBaseBinding binding = (RecyclerBaseBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_base, container, false);
        context = getActivity();

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The id defaults to 0 when the key is absent, and any id of 0 or below leads to the
            // empty message further down.
            quotationId = bundle.getInt("quotation_id", 0);
            String name = bundle.getString("name", "");
            if (quotationId > 0) {
                boolean status = bundle.getBoolean("filter_status");
                // Without passed-in logs, they are read from the local database
                if (!status) {
                    // Any list given through newInstanceWithLogs is dropped here, so in this
                    // branch the database is the only source.
                    logs = new ArrayList<>();
                    // The last two entries are subqueries: the company name, and the staff name
                    // looked up from the log_by id, which is also aliased log_by.
                    String[] projection = {
                            "date"
                            , "log"
                            , "log_type"
                            , "log_by"
                            , "(SELECT name FROM company) AS name"
                            , "(SELECT name FROM staff WHERE id = log_by) AS log_by"};
                    // The quotation id is bound as a parameter, so quotation 42 gives
                    // selectionArgs {"42"}. The date sort is descending, so the newest entry comes
                    // first.
                    String selection = "quotation_id = ? ";
                    String[] selectionArgs = {String.valueOf(quotationId)};
                    String sortOrder = "date DESC ";
                    cursor = context.getContentResolver().query(CALBEBEXContentProvider.logUri, projection, selection, selectionArgs, sortOrder);
                    if (cursor != null && cursor.getCount() > 0) {
                        while (cursor.moveToNext()) {
                            Log log = new Log();
                            // Each column is checked for NULL first, so a missing value becomes an
                            // empty string instead of a null field on the Log.
                            log.setDate(cursor.isNull(cursor.getColumnIndex("date")) ? "" : cursor.getString(cursor.getColumnIndex("date")));
                            log.setLogType(cursor.isNull(cursor.getColumnIndex("log_type")) ? "" : cursor.getString(cursor.getColumnIndex("log_type")));
                            log.setLog(cursor.isNull(cursor.getColumnIndex("log")) ? "" : cursor.getString(cursor.getColumnIndex("log")));
                            log.setLogByName(cursor.isNull(cursor.getColumnIndex("log_by")) ? "" : cursor.getString(cursor.getColumnIndex("log_by")));
                            logs.add(log);
                        }
                    }
                }

                // The list is shown only when it has rows. An empty or null list leaves both views
                // as the layout defines them. That happens when the flag is true but no logs were
                // passed, or when no rows match.
                if (logs != null && logs.size() > 0) {
                    binding.recyclerView.setAdapter(new LogAdapter3(logs, quotationId, name));
                    binding.emptyText.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
            } else {
                // Reached when the quotation id is 0 or below.
                binding.emptyText.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            }
        } else {
            // Reached when the fragment has no arguments at all.
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cursor is still null if the database branch never ran.
        if (cursor != null) {
            cursor.close();
        }
    }

}
