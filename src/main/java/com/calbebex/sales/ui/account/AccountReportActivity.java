/*
 * Lists the report types from a string-array resource for one account, whose id and name arrive as
 * intent extras and are handed along with the list to ReportListAdapter. Without extras the screen
 * closes at once, and selecting the Up arrow also closes it.
 */
package com.calbebex.sales.ui.account;

import app.resources.ArrayIds;
import app.resources.LayoutIds;
import app.resources.StringIds;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calbebex.sales.adptder.ReportListAdapter;
import com.calbebex.sales.databinding.RecyclerListBinding2;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;

public class AccountReportActivity extends AppCompatActivity {

    Context context;
    RecyclerListBinding2 binding;

    ArrayList reportTypes = new ArrayList();
    LinearLayoutManager layoutManager;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is wrapped by ViewPump before the base attach, so view inflation in this
        // activity passes through that library.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.recycler_list2);
        context = getApplicationContext();

        binding.includedHeader.titleText.setText(StringIds.progress);
        setSupportActionBar(binding.includedHeader.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle data = this.getIntent().getExtras();
        if (data != null) {
            // Missing keys fall back to empty strings, so the adapter never receives a null id or
            // name.
            String id = data.getString("id", "");
            String name = data.getString("name", "");
            layoutManager = new LinearLayoutManager(context);
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setLayoutManager(layoutManager);

            // The list is filled once per onCreate, in the order the resource array gives.
            reportTypes.addAll(Arrays.asList(context.getResources().getStringArray(ArrayIds.array_report_types)));
            ReportListAdapter adapter = new ReportListAdapter(context, reportTypes, id, name);
            binding.recyclerView.setAdapter(adapter);
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu selection closes the screen; the Up arrow enabled in onCreate is the only item
        // this code sets up.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
