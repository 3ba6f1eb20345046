/*
 * Form that takes a from date and a to date, checks the range, and opens the order or sales report
 * screen for the report type and id from the intent. onCreate fills both fields with a window
 * ending today. Tapping a field opens a date picker that updates both the text and the matching
 * Calendar. The generate button validates the Calendars, then passes the fields' text on as
 * extras.
 */
package com.calbebex.sales.ui.report;

import app.resources.ArrayIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringIds;

import fileutils.FileUtils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.calbebex.sales.databinding.FormInputBinding2;
import com.calbebex.sales.utils.DateHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class ReportGenerateActivity extends AppCompatActivity implements View.OnClickListener {

    FormInputBinding2 binding;
    Context context;
    /**
     * The Calendars are what validation checks; the text in the fields is what gets forwarded.
     */
    Calendar toCalendar, fromCalendar;
    int[] reportIds;
    int reportType;
    String id;

    /**
     * from must be strictly before to, and the gap, cut down to whole days, must be at most 365;
     * 365 days plus a few hours counts as 365 and passes, 366 fails. Equal dates fail because
     * fromCalendar is created after toCalendar and keeps its later time of day. Each failure
     * writes its message to statusText.
     */
    private boolean validateDates() {
        if (fromCalendar.before(toCalendar)) {
            long datDiff = toCalendar.getTimeInMillis() - fromCalendar.getTimeInMillis();
            if (TimeUnit.DAYS.convert(datDiff, TimeUnit.MILLISECONDS) <= 365) {
                return true;
            } else {
                binding.statusText.setText(StringIds.dateRangeTooLong);
                return false;
            }
        } else {
            binding.statusText.setText(StringIds.invalidDateRange);
            return false;
        }
    }

    /**
     * The picker opens on c's date; its month is 0-based, so the text shows month plus 1 while the
     * Calendar receives it unchanged.
     */
    private void showDatePicker(View view, final boolean isFrom, Calendar c) {
        final EditText editText = (EditText) view;
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                editText.setText(DateHelper.formatDate(dayOfMonth, monthOfYear + 1, year));
                if (isFrom) {
                    fromCalendar.set(year, monthOfYear, dayOfMonth);
                } else {
                    toCalendar.set(year, monthOfYear, dayOfMonth);
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        datePickerDialog.show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activityReportGenerate);
        context = getApplicationContext();
        binding.toolbar.titleText.setText(StringIds.generateReport);
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        reportIds = getResources().getIntArray(ArrayIds.reportTypes);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Report type code read from the extra keyed by FileUtils.reportIndex.
            reportType = extras.getInt(FileUtils.reportIndex);
            id = extras.getString("id");
            toCalendar = Calendar.getInstance();
            fromCalendar = Calendar.getInstance();
            // Sets from to 30 days earlier by day of year; Calendar is lenient by default, so day
            // 10 becomes -20 and rolls back to a December date of the previous year.
            fromCalendar.set(Calendar.DAY_OF_YEAR, toCalendar.get(Calendar.DAY_OF_YEAR) - 30);
            binding.secondInput.setText(DateHelper.formatDate(toCalendar.get(Calendar.DAY_OF_MONTH), toCalendar.get(Calendar.MONTH) + 1, toCalendar.get(Calendar.YEAR)));
            binding.firstInput.setText(DateHelper.formatDate(fromCalendar.get(Calendar.DAY_OF_MONTH), fromCalendar.get(Calendar.MONTH) + 1, fromCalendar.get(Calendar.YEAR)));
            binding.firstInput.setOnClickListener(this);
            binding.secondInput.setOnClickListener(this);
            binding.actionButton.setOnClickListener(this);
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item, including the home arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.fromDateInput) {
            showDatePicker(v, true, fromCalendar);
        } else if (v.getId() == ResourceIds.toDateInput) {
            showDatePicker(v, false, toCalendar);
        } else if (v.getId() == ResourceIds.generateButton) {
            if (validateDates()) {
                // Clears any earlier validation message before navigating.
                binding.statusText.setText("");
                Intent intent;
                // report type codes: 1001 order report, 1002 sales report
                if (reportType == 1001) {
                    intent = new Intent(this, OrderReportActivity.class);
                } else if (reportType == 1002) {
                    intent = new Intent(this, SalesReportActivity.class);
                } else {
                    // Any other code leaves the user on this form with no screen opened.
                    return;
                }
                intent.putExtra("id", id);
                // Forwards the dates as the displayed DateHelper text, not as the Calendars.
                intent.putExtra(FileUtils.fromDate, binding.firstInput.getText().toString());
                intent.putExtra(FileUtils.toDate, binding.secondInput.getText().toString());
                startActivity(intent);
            }
        }
    }
}
