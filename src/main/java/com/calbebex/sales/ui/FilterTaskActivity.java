/*
 * Shows a task filter screen with three lists (period, status and task type), whose choices are
 * held both in fields of the activity and in MyFilterPrefs. onCreate reads the stored filter into
 * those fields, loads task types from the content provider and attaches one adapter per list. Each
 * adapter's row click updates the shared field, writes it to the prefs at once and marks the
 * filter as changed. The period list also opens a date range dialog for its custom row, and an
 * accepted range is stored through applyPeriodFilter. Leaving through the apply item or the exit
 * confirmation calls applyFilter, which writes every field to the prefs and returns RESULT_OK, but
 * only when MyFilterPrefs.isFilterSaved is true.
 */
package com.calbebex.sales.ui;

import app.resources.ArrayIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import app.resources.StringIds;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.BaseSaleItemBinding;
import com.calbebex.sales.databinding.ContentBinding;
import com.calbebex.sales.utils.DateHelper;
import com.calbebex.sales.utils.Logger;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import preferences.MyFilterPrefs;

public class FilterTaskActivity extends AppCompatActivity {

    /**
     * Status code of the filter. After a click it holds 0, 1 or 2 for the labels Pending, Done and
     * All, or else the clicked row index.
     */
    int filterStatus;
    /**
     * Period code as set by period clicks: 0 Today, 1 Overdue, 2 Tomorrow, 3 This Week, 4 custom
     * range, 5 All. It is also compared with row positions to decide which period row is marked.
     */
    int filterPeriod;
    /**
     * Range bounds in DateHelper.apiDateTimeFormat, empty when unset. onCreate restores them only
     * for period 4, and PeriodAdapter reloads them from the prefs on every bind.
     */
    String fromDate = "";
    String toDate = "";
    /**
     * Shared by both date pickers: they open on its date and write the picked day back into it.
     */
    Calendar calendar;
    /**
     * Id of the selected task type; -1 matches the "All" row that loadTypes appends.
     */
    int filterType = -1;
    /**
     * Loaded once from assets and used by all three adapters to draw rows in bold or normal
     * weight.
     */
    Typeface typeface;
    StatusAdapter statusAdapter;
    PeriodAdapter periodAdapter;
    TaskTypeAdapter taskTypeAdapter;
    ContentBinding binding;
    Context context;
    /**
     * Parallel lists where index i in both describes the same type row. TaskTypeAdapter holds
     * these same list objects.
     */
    ArrayList typeNames;
    ArrayList typeIds;
    /**
     * True once a custom range with at least one bound has been accepted. Together with row 4 and
     * a non-empty date, it decides whether the range header is shown.
     */
    boolean filterInserted = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPumpContextWrapper so that view inflation in this
        // activity goes through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activityFilterTask);
        context = getApplicationContext();
        typeNames = new ArrayList();
        typeIds = new ArrayList();
        // The three choices start from the stored filter, so each list opens with the last saved
        // selection marked.
        filterStatus = MyFilterPrefs.getFilterStatus(context);
        filterPeriod = MyFilterPrefs.getFilterPeriod(context);
        filterType = MyFilterPrefs.getFilterType(context);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/brandon_medium.otf");
        // Dates and the inserted flag are restored only for the custom range period 4; otherwise
        // they stay empty and false.
        if (filterPeriod == 4) {
            fromDate = MyFilterPrefs.getFilterFromDate(context);
            toDate = MyFilterPrefs.getFilterToDate(context);
            filterInserted = MyFilterPrefs.isFilterInserted(context);
        }
        calendar = Calendar.getInstance();
        // Clears the changed flag so it reflects only choices made while this screen is open;
        // every row click sets it back to true.
        MyFilterPrefs.setFilterChanged(context, false);

        setSupportActionBar(binding.contentInclude.toolbar);
        binding.contentInclude.titleText.setText(StringIds.filterTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Must run before TaskTypeAdapter is built, because the adapter reads the same typeNames
        // and typeIds lists.
        loadTypes();

        // Each RecyclerView needs its own LayoutManager. listFirst shows periods, listSecond
        // statuses and listThird task types.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        binding.listSecond.setLayoutManager(linearLayoutManager);
        binding.listFirst.setLayoutManager(linearLayoutManager1);
        binding.listThird.setLayoutManager(linearLayoutManager2);
        statusAdapter = new StatusAdapter(context);
        periodAdapter = new PeriodAdapter(context);
        taskTypeAdapter = new TaskTypeAdapter(context,typeNames,typeIds);
        binding.listSecond.setAdapter(statusAdapter);
        binding.listFirst.setAdapter(periodAdapter);
        binding.listThird.setAdapter(taskTypeAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(MenuIds.filterMenu, menu);
        return true;
    }

    /**
     * Home runs the exit confirmation. Apply writes the filter only when isFilterSaved is true and
     * otherwise closes without setting a result. Both branches still fall through to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            confirmExit();
        } else if (item.getItemId() == ResourceIds.actionApply) {
            if (MyFilterPrefs.isFilterSaved(context)) {
                applyFilter();
            } else {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies the in-memory status, period, type and both dates to MyFilterPrefs, then returns
     * RESULT_OK with an empty intent before finishing.
     */
    private void applyFilter() {
        Intent returnIntent = new Intent();
        MyFilterPrefs.setFilterStatus(context, filterStatus);
        MyFilterPrefs.setFilterPeriod(context, filterPeriod);
        MyFilterPrefs.setFilterType(context, filterType);
        MyFilterPrefs.setFilterFromDate(context, fromDate);
        MyFilterPrefs.setFilterToDate(context, toDate);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    private void loadTypes() {
        // Asks the task type provider for id and name of rows whose status column is 0, in the
        // provider's order.
        Cursor cursor = getContentResolver().query(CALBEBEXContentProvider.taskTypeUri,
                new String[]{"id", "name"}, "status = 0", null, null);
        // A null or empty cursor skips straight to the All row.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                typeNames.add(cursor.getString(cursor.getColumnIndex("name")));
                typeIds.add(cursor.getInt(cursor.getColumnIndex("id")));
            }
            cursor.close();
        }
        // Appended after the query results, so the list is never empty and "All", with id -1, is
        // the last row.
        typeNames.add("All");
        typeIds.add(-1);
    }

    /**
     * Hides the soft keyboard of the focused view first. When isFilterSaved is true, the user
     * chooses between applying through applyFilter and leaving without a result; otherwise the
     * screen closes at once.
     */
    private void confirmExit() {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        if (MyFilterPrefs.isFilterSaved(context)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(StringIds.confirmDialogTitle));
            builder.setMessage(getString(StringIds.confirmDialogMessage));
            builder.setPositiveButton(getString(StringIds.confirmDialogPositive), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    applyFilter();
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(getString(StringIds.confirmDialogNegative), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    finish();
                }
            });
            builder.create().show();
        } else {
            finish();
        }
    }

    /**
     * Rebinds the newly chosen and the previously chosen period rows so that only the new one
     * shows as marked. It then stores the inserted flag, changed flag, period code and both dates.
     * The notify calls only schedule rebinds, so the bind runs after these prefs are written and
     * reads the new dates. For example, choosing Tomorrow stores period 2, inserted false and both
     * dates as "", which clears any stored range.
     */
    private void applyPeriodFilter(int selectedPeriod, int previousPeriod, boolean insert, int period, String from, String to) {
        periodAdapter.notifyItemChanged(selectedPeriod);
        periodAdapter.notifyItemChanged(previousPeriod);
        MyFilterPrefs.setFilterInserted(context, insert);
        MyFilterPrefs.setFilterChanged(context, true);
        MyFilterPrefs.setFilterPeriod(context, period);
        MyFilterPrefs.setFilterFromDate(context, from);
        MyFilterPrefs.setFilterToDate(context, to);
    }

    /**
     * Lists the task types in typeNames and marks the row whose id equals filterType. Both drawing
     * and clicking go by type id, not by row index.
     */
    public class TaskTypeAdapter extends RecyclerView.Adapter<TaskTypeAdapter.TaskTypeViewHolder> {

        private int selectedType = filterType;
        CheckedTextView selectedView = null;
        Context context;
        ArrayList typeNames;
        ArrayList typeIds;

        TaskTypeAdapter(Context context, ArrayList<String> types, ArrayList<Integer> typeIds) {
            this.context = context;
            this.typeNames = types;
            this.typeIds = typeIds;
        }

        @Override
        public TaskTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // All three lists inflate the same filterItem layout and use only its label, check
            // icon and row views.
            final BaseSaleItemBinding itemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), LayoutIds.filterItem, parent, false);
            return new TaskTypeViewHolder(itemBinding);
        }


        @Override
        public void onBindViewHolder(TaskTypeViewHolder holder, int position) {
            holder.binding.priceText.setText((String) typeNames.get(position));
            // The list holds boxed Integers, and the cast unboxes them so the id can be compared
            // with filterType.
            int typeId = (int) typeIds.get(position);
            if (typeId == filterType) {
                holder.binding.priceText.setTypeface(typeface, Typeface.BOLD);
                holder.binding.iconImage.setVisibility(View.VISIBLE);
            } else {
                holder.binding.priceText.setTypeface(typeface, Typeface.NORMAL);
                holder.binding.iconImage.setVisibility(View.GONE);
            }
        }


        @Override
        public int getItemCount() {
            // Includes the appended All row, so it is the number of query rows plus one.
            return typeNames.size();
        }

        @Override
        public long getItemId(int position) {
            // Reports the type id, e.g. -1 for the All row, rather than the row index.
            return (int) typeIds.get(position);
        }

        /**
         * Its click listener is set once per holder at creation and reads the holder's current
         * position at click time.
         */
        public class TaskTypeViewHolder extends RecyclerView.ViewHolder {

            BaseSaleItemBinding binding;

            public TaskTypeViewHolder(final BaseSaleItemBinding itemBinding) {
                super(itemBinding.getRoot());
                binding = itemBinding;
                itemBinding.footerRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition gives the row's current index, which is used to look
                        // up its id in typeIds.
                        selectedType = getAdapterPosition();
                        Logger.logError("lastCheckedPosition: " + selectedType);
                        Logger.logError("typeId: " + typeIds.get(selectedType));
                        filterType = (int) typeIds.get(selectedType);
                        Logger.logError("filterActivityType: " + filterType);
                        MyFilterPrefs.setFilterChanged(context, true);
                        // Stored at once, not only when the filter is applied.
                        MyFilterPrefs.setFilterType(context, filterType);
                        // Redraws every row so that the mark moves from the old type to the new
                        // one.
                        TaskTypeAdapter.this.notifyDataSetChanged();
                    }
                });
            }


        }
    }

    /**
     * Shows the labels of the taskStatuses array and marks the row whose index equals
     * filterStatus.
     */
    public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusViewHolder> {

        private String[] labels;
        private int initialStatus = filterStatus;
        Context context;

        StatusAdapter(Context context) {
            this.context = context;
            labels = context.getResources().getStringArray(ArrayIds.taskStatuses);
        }

        @Override
        public StatusAdapter.StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final BaseSaleItemBinding itemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), LayoutIds.filterItem, parent, false);
            return new StatusAdapter.StatusViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(StatusViewHolder holder, int position) {
            holder.binding.priceText.setText(labels[position]);
            // The mark goes to the row whose index equals the current filterStatus value.
            if (position == filterStatus) {
                holder.binding.priceText.setTypeface(typeface, Typeface.BOLD);
                holder.binding.iconImage.setVisibility(View.VISIBLE);
            } else {
                holder.binding.priceText.setTypeface(typeface, Typeface.NORMAL);
                holder.binding.iconImage.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return labels.length;
        }

        public class StatusViewHolder extends RecyclerView.ViewHolder {

            BaseSaleItemBinding binding;

            /**
             * The listener is set once per holder and reads the position when the row is clicked.
             */
            public StatusViewHolder(BaseSaleItemBinding itemBinding) {
                super(itemBinding.getRoot());
                binding = itemBinding;
                itemBinding.footerRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts from the clicked row's index, which the label switch below may
                        // replace with a status code.
                        filterStatus = getAdapterPosition();
                        // Known labels map to their stored status codes; others keep the position
                        switch (labels[filterStatus]) {
                            case "All":
                                filterStatus = 2;
                                break;
                            case "Done":
                                filterStatus = 1;
                                break;
                            case "Pending":
                                filterStatus = 0;
                                break;
                        }
                        Logger.logError("Adapter filterActivityStatus: " + filterStatus);
                        MyFilterPrefs.setFilterChanged(context, true);
                        // Stored at once; the full refresh below then redraws the marks of every
                        // row.
                        MyFilterPrefs.setFilterStatus(context, filterStatus);
                        StatusAdapter.this.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * Lists the labels of the taskPeriods array, where row 4 can also show the custom range under
     * its label. selectedPeriod and previousPeriod let a click rebind just the two rows involved.
     * Clicks dispatch on the label text, so a label must match a case in the click switch to
     * change anything.
     */
    public class PeriodAdapter extends RecyclerView.Adapter<PeriodAdapter.PeriodViewHolder> {

        Context context;
        private String[] labels;
        /**
         * Both start at the period read in onCreate and are reset to filterPeriod on each bind.
         */
        private int selectedPeriod = filterPeriod;
        int previousPeriod = filterPeriod;
        String fromDateText = "";
        String toDateText = "";

        PeriodAdapter(Context context) {
            this.context = context;
            labels = context.getResources().getStringArray(ArrayIds.taskPeriods);
        }

        @Override
        public PeriodAdapter.PeriodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final BaseSaleItemBinding itemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), LayoutIds.filterItem, parent, false);
            return new PeriodAdapter.PeriodViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(final PeriodViewHolder holder, final int position) {
            holder.binding.priceText.setText(labels[position]);
            // Resyncs the selection to filterPeriod and reloads the dates and inserted flag from
            // the prefs on every bind, so a row redrawn after applyPeriodFilter shows what was
            // just stored.
            selectedPeriod = filterPeriod;
            previousPeriod = filterPeriod;
            fromDate = MyFilterPrefs.getFilterFromDate(context);
            toDate = MyFilterPrefs.getFilterToDate(context);
            filterInserted = MyFilterPrefs.isFilterInserted(context);
            if (position == selectedPeriod) {
                holder.binding.priceText.setTypeface(typeface, Typeface.BOLD);
                holder.binding.iconImage.setVisibility(View.VISIBLE);
            } else {
                holder.binding.priceText.setTypeface(typeface, Typeface.NORMAL);
                holder.binding.iconImage.setVisibility(View.GONE);
            }

            // The range header appears only on row 4 when a range was accepted and at least one
            // bound is set. For example, a from date with an empty to date shows only the from
            // date and its title.
            if (position == 4 && (!TextUtils.isEmpty(fromDate) || !TextUtils.isEmpty(toDate)) && filterInserted) {
                holder.binding.headerRow.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(fromDate)) {
                    holder.binding.subtitleText.setVisibility(View.VISIBLE);
                    holder.binding.titleText.setVisibility(View.VISIBLE);
                    // Converts the stored API format into the text shown on screen.
                    holder.binding.subtitleText.setText(DateHelper.apiDateTimeToDisplayDate(fromDate));
                } else {
                    holder.binding.subtitleText.setVisibility(View.GONE);
                    holder.binding.titleText.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(toDate)) {
                    holder.binding.dateText.setVisibility(View.VISIBLE);
                    holder.binding.amountText.setVisibility(View.VISIBLE);
                    holder.binding.dateText.setText(DateHelper.apiDateTimeToDisplayDate(toDate));
                } else {
                    holder.binding.dateText.setVisibility(View.GONE);
                    holder.binding.amountText.setVisibility(View.GONE);

                }

            } else {
                holder.binding.headerRow.setVisibility(View.GONE);
            }

            // The listener is rebuilt on each bind and captures this position and holder.
            holder.binding.footerRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Before acting on the label, refreshes this row's header from the current
                    // fields, using the same rules as binding.
                    if (position == 4 && (!TextUtils.isEmpty(fromDate) || !TextUtils.isEmpty(toDate)) && filterInserted) {
                        holder.binding.headerRow.setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty(fromDate)) {
                            holder.binding.subtitleText.setVisibility(View.VISIBLE);
                            holder.binding.titleText.setVisibility(View.VISIBLE);
                            holder.binding.subtitleText.setText(DateHelper.apiDateTimeToDisplayDate(fromDate));
                        } else {
                            holder.binding.subtitleText.setVisibility(View.GONE);
                            holder.binding.titleText.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(toDate)) {
                            holder.binding.dateText.setVisibility(View.VISIBLE);
                            holder.binding.amountText.setVisibility(View.VISIBLE);
                            holder.binding.dateText.setText(DateHelper.apiDateTimeToDisplayDate(toDate));
                        } else {
                            holder.binding.dateText.setVisibility(View.GONE);
                            holder.binding.amountText.setVisibility(View.GONE);

                        }

                    } else {
                        holder.binding.headerRow.setVisibility(View.GONE);
                    }
                    // Dispatches on the label text; a label not listed here only refreshes the
                    // header.
                    switch (labels[position]) {
                        case "Select Period":
                            // filterPeriod, like the stored period, becomes 4 only on Done.
                            androidx.appcompat.app.AlertDialog.Builder inputDialog =
                                    new androidx.appcompat.app.AlertDialog.Builder(FilterTaskActivity.this);
                            // Dates are written in DateHelper.apiDateTimeFormat with an English
                            // locale, whatever the device locale.
                            final SimpleDateFormat format = new SimpleDateFormat(DateHelper.apiDateTimeFormat, Locale.ENGLISH);
                            View dialogView = getLayoutInflater().inflate(LayoutIds.selectPeriodDialog, null);
                            inputDialog.setView(dialogView);
                            // The null listener only creates the button; its real handler is
                            // attached once the dialog is shown.
                            inputDialog.setPositiveButton("Done", null);
                            inputDialog.setTitle(labels[position]);
                            final TextInputEditText startDateEditText = (TextInputEditText) dialogView.findViewById(ResourceIds.fromDateInput);
                            final TextInputEditText endDateEditText = (TextInputEditText) dialogView.findViewById(ResourceIds.toDateInput);
                            final TextInputLayout endDate = (TextInputLayout) dialogView.findViewById(ResourceIds.fromDateLayout);
                            final TextInputLayout dialogTextError = (TextInputLayout) dialogView.findViewById(ResourceIds.toDateLayout);
                            final androidx.appcompat.app.AlertDialog dialog = inputDialog.create();
                            // Canceling this way stores nothing. Dates already picked stay in
                            // fromDate and toDate until a row rebind reloads them from the prefs.
                            dialog.setCanceledOnTouchOutside(true);
                            // Prefills both inputs from the current range in display form.
                            startDateEditText.setText(DateHelper.apiDateTimeToDisplayDate(fromDate));
                            endDateEditText.setText(DateHelper.apiDateTimeToDisplayDate(toDate));

                            // Each picker writes its date into the shared calendar and into
                            // fromDate or toDate as soon as it is picked, before Done is pressed.
                            final DatePickerDialog.OnDateSetListener from = new DatePickerDialog.OnDateSetListener() {
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    // Only year, month and day are set; the calendar's other
                                    // fields keep their earlier values.
                                    calendar.set(Calendar.YEAR, year);
                                    calendar.set(Calendar.MONTH, monthOfYear);
                                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                    fromDate = format.format(calendar.getTime());
                                    startDateEditText.setText(DateHelper.apiDateTimeToDisplayDate(fromDate));
                                }
                            };

                            final DatePickerDialog.OnDateSetListener to = new DatePickerDialog.OnDateSetListener() {
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    calendar.set(Calendar.YEAR, year);
                                    calendar.set(Calendar.MONTH, monthOfYear);
                                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                    toDate = format.format(calendar.getTime());
                                    endDateEditText.setText(DateHelper.apiDateTimeToDisplayDate(toDate));
                                }
                            };
                            startDateEditText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Pickers open on the calendar's current day, so after one
                                    // pick the other picker starts on that same day.
                                    new DatePickerDialog(FilterTaskActivity.this, from, calendar
                                            .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                                            calendar.get(Calendar.DAY_OF_MONTH)).show();
                                }
                            });
                            endDateEditText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new DatePickerDialog(FilterTaskActivity.this, to, calendar
                                            .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                                            calendar.get(Calendar.DAY_OF_MONTH)).show();
                                }
                            });
                            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialog) {

                                    // Handled here so that an invalid range keeps the dialog open
                                    Button button = ((androidx.appcompat.app.AlertDialog) dialog)
                                            .getButton(DialogInterface.BUTTON_POSITIVE);
                                    button.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // An input left empty clears its date, so an empty box
                                            // means no bound on that side.
                                            if (TextUtils.isEmpty(startDateEditText.getText().toString())) {
                                                fromDate = "";
                                            }
                                            if (TextUtils.isEmpty(endDateEditText.getText().toString())) {
                                                toDate = "";
                                            }
                                            Logger.logError("fromDate: " + fromDate);
                                            Logger.logError("toDate: " + toDate);
                                            // With both bounds, the range is accepted only when
                                            // the to date is not before the from date. Equal days
                                            // give equal millis and pass, while a to date earlier
                                            // than the from date puts the error on the
                                            // toDateLayout field and keeps the dialog open.
                                            if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
                                                try {
                                                    // Each date is parsed with the dialog's format,
                                                    // turned into its Date string and parsed again by
                                                    // the Date(String) constructor before the millis are
                                                    // compared.
                                                    Date date = new Date(String.valueOf(format.parse(toDate)));
                                                    long toDateMillis = date.getTime();
                                                    long fromDateMillis = new Date(String.valueOf(format.parse(fromDate))).getTime();
                                                    if (toDateMillis >= fromDateMillis) {
                                                        filterInserted = true;
                                                        dialogTextError.setErrorEnabled(false);
                                                    } else {
                                                        filterInserted = false;
                                                        MyFilterPrefs.setFilterInserted(context, false);
                                                        dialogTextError.setError("Enter Valid To Date");
                                                    }
                                                } catch (ParseException e) {
                                                    // On a ParseException, filterInserted keeps its
                                                    // earlier value, and whether the dialog closes
                                                    // depends on that value.
                                                    Logger.logError("Exception: " + e.getLocalizedMessage());
                                                }

                                            } else if (TextUtils.isEmpty(fromDate) && TextUtils.isEmpty(toDate)) {
                                                // With neither bound there is nothing to apply: the
                                                // stored inserted flag is cleared and the dialog
                                                // stays open.
                                                filterInserted = false;
                                                MyFilterPrefs.setFilterInserted(context, false);
                                            } else {
                                                // With exactly one bound, the range is accepted as
                                                // open on its other side.
                                                filterInserted = true;
                                            }

                                            Logger.logError("isInserted: " + filterInserted);
                                            if (filterInserted) {
                                                // The positions and filterPeriod move only once
                                                // the range is accepted, so applyPeriodFilter
                                                // rebinds both the old row and the new one.
                                                previousPeriod = selectedPeriod;
                                                selectedPeriod = position;
                                                filterPeriod = 4;
                                                // The dialog is dismissed only when the range is
                                                // accepted.
                                                dialog.dismiss();
                                                // Shows the new range on this row at once, before
                                                // the rebind scheduled by applyPeriodFilter.
                                                holder.binding.headerRow.setVisibility(View.VISIBLE);

                                                if (!TextUtils.isEmpty(fromDate)) {
                                                    holder.binding.subtitleText.setVisibility(View.VISIBLE);
                                                    holder.binding.titleText.setVisibility(View.VISIBLE);
                                                    holder.binding.subtitleText.setText(DateHelper.apiDateTimeToDisplayDate(fromDate));
                                                }

                                                if (!TextUtils.isEmpty(toDate)) {
                                                    holder.binding.dateText.setVisibility(View.VISIBLE);
                                                    holder.binding.amountText.setVisibility(View.VISIBLE);
                                                    holder.binding.dateText.setText(DateHelper.apiDateTimeToDisplayDate(toDate));
                                                }

                                                // Stores period 4 with inserted true and the
                                                // accepted bounds, which may include one empty date.
                                                applyPeriodFilter(selectedPeriod, previousPeriod, true, 4, fromDate, toDate);
                                            }

                                        }

                                    });

                                }


                            });
                            dialog.show();
                            break;
                        // Fixed periods apply on a single tap with no dialog; each stores its own
                        // code and clears any stored range.
                        case "Today":
                            previousPeriod = selectedPeriod;
                            selectedPeriod = position;
                            filterPeriod = 0;
                            applyPeriodFilter(selectedPeriod, previousPeriod, false, 0, "", "");
                            break;
                        case "Overdue":
                            previousPeriod = selectedPeriod;
                            selectedPeriod = position;
                            filterPeriod = 1;
                            applyPeriodFilter(selectedPeriod, previousPeriod, false, 1, "", "");
                            break;
                        case "Tomorrow":
                            previousPeriod = selectedPeriod;
                            selectedPeriod = position;
                            filterPeriod = 2;
                            applyPeriodFilter(selectedPeriod, previousPeriod, false, 2, "", "");
                            break;
                        case "This Week":
                            previousPeriod = selectedPeriod;
                            selectedPeriod = position;
                            filterPeriod = 3;
                            applyPeriodFilter(selectedPeriod, previousPeriod, false, 3, "", "");
                            break;
                        case "All":
                            previousPeriod = selectedPeriod;
                            selectedPeriod = position;
                            filterPeriod = 5;
                            applyPeriodFilter(selectedPeriod, previousPeriod, false, 5, "", "");
                            break;
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return labels.length;
        }

        public class PeriodViewHolder extends RecyclerView.ViewHolder {

            BaseSaleItemBinding binding;

            /**
             * Holds only the binding, because this adapter sets its click listener on every bind
             * instead of once per holder.
             */
            public PeriodViewHolder(final BaseSaleItemBinding itemBinding) {
                super(itemBinding.getRoot());
                binding = itemBinding;
            }
        }
    }

}
