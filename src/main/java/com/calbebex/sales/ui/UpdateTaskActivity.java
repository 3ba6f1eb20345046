/*
 * An Android screen for editing one existing task that arrives as JSON in the launching intent and
 * is written back through the content provider. onCreate reads the extras and calls bindTaskData,
 * which fills the form and wires the spinners whose listeners write the chosen ids into fields.
 * The date and time pickers both write into one shared Calendar, and saveTask reads that Calendar
 * together with the id fields. saveTask validates the form, updates the task row by its local id,
 * may schedule a reminder and request a sync, then returns the edited task and its list position
 * to the caller.
 */
package com.calbebex.sales.ui;

import app.resources.ArrayIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringIds;

import preferences.UserPrefs;
import preferences.SettingPrefs;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.MultiAutoCompleteTextView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.NestedFormBinding;
import com.calbebex.sales.model.activity.Task;
import com.calbebex.sales.sync.SalesSyncAdapter;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.NetworkUtils;
import com.calbebex.sales.utils.ReminderScheduler;
import com.calbebex.sales.utils.searchablespinner.SearchableSpinnerDialog;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class UpdateTaskActivity
extends AppCompatActivity
implements View.OnClickListener {
    Context appContext;
    NestedFormBinding binding;
    /**
     * Holds both the due date and the due time; the date picker, the time picker and the parsed
     * due date all write into this one instance, so saveTask formats it whole.
     */
    Calendar calendar;
    private String assignToName;
    /**
     * Zero means no staff member is assigned; it is set from the task, then replaced by any pick
     * in the search spinner.
     */
    private int assignToId = 0;
    private int ownerId;
    private String dueDate;
    private String dueTime;
    int mobileId;
    int serverId;
    private int taskTypeId;
    /**
     * The mitp value of the chosen account; it is only stored when that account has no server id.
     */
    private String relatedToMitp;
    /**
     * Server id of the related account; zero means the account has none, and lookups then fall
     * back to mRelatedToId.
     */
    private int relatedToId = 0;
    /**
     * Local _id of the related account, used when relatedToId is zero.
     */
    private int mRelatedToId = 0;
    Cursor taskTypeCursor;
    private boolean isPending;
    private String relatedToName;
    private int taskPosition;
    Task task;
    // Ignores the selection event fired when the spinner is first populated
    boolean skipNextSelection;
    /**
     * Rows fetched per page by the search spinner queries; the page number is multiplied by this
     * value to get the LIMIT offset.
     */
    private int pageSize;
    /**
     * Epoch millis of the due date as loaded, or 0 if the task had none; saveTask compares it with
     * the Calendar to tell whether the due time changed.
     */
    private long originalDueMillis;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = (NestedFormBinding)DataBindingUtil.setContentView(this, LayoutIds.activityUpdateTask);
        this.appContext = this.getApplicationContext();
        Bundle bundle2 = this.getIntent().getExtras();
        // Read before the extras so the search queries can page even if no task was passed.
        this.pageSize = SettingPrefs.getLimit(this.appContext);
        if (bundle2 != null) {
            // Without extras, task stays null and bindTaskData leaves the form empty; saving would
            // then fail on this.task and only log the error.
            this.task = (Task)new Gson().fromJson(bundle2.getString("task"), Task.class);
            this.taskPosition = bundle2.getInt("task_position");
            this.isPending = bundle2.getBoolean("is_task_pending");
        }
        this.calendar = Calendar.getInstance();
        // Set before bindTaskData attaches the type spinner listener, so the first selection
        // event, caused by populating and preselecting, does not overwrite taskTypeId.
        this.skipNextSelection = true;
        this.ownerId = UserPrefs.getStaffId(this.appContext);
        // Only the custom title view shows text, because the action bar's own title is turned off
        // below.
        this.binding.toolbarBinding.titleText.setText(this.getText(StringIds.titleUpdateTask));
        this.setSupportActionBar(this.binding.toolbarBinding.toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.binding.secondInput.setOnClickListener(this);
        this.binding.commentInput.setOnClickListener(this);
        this.binding.saveButton.setOnClickListener(this);
        this.bindTaskData();
    }

    /**
     * Fills every form field from the task and wires the two searchable spinners, doing nothing
     * when task is null. Both branches at the end register identical spinner listeners; the branch
     * for a task with a related account also looks up the account name for the log and returns
     * early.
     */
    private void bindTaskData() {
        if (this.task != null) {
            // Null ids become 0, which saveTask treats as absent: server id 0 is not written, and
            // local id 0 is written as NULL.
            this.mobileId = this.task.getmId() == null ? 0 : this.task.getmId();
            this.serverId = this.task.getId() == null ? 0 : this.task.getId();
            try {
                Cursor cursor;
                this.taskTypeId = this.task.getTaskType();
                // Only task types whose status is 0 are listed; the cursor is kept in a field
                // because the selection listener reads from it and onDestroy closes it.
                this.taskTypeCursor = cursor = this.getContentResolver().query(CALBEBEXContentProvider.taskTypeUri, null, "status = 0", null, null);
                if (cursor != null) {
                    // Flag 2 is CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER, so the adapter
                    // watches the cursor for content changes.
                    SimpleCursorAdapter simpleCursorAdapter = new SimpleCursorAdapter(this, LayoutIds.spinnerItem, this.taskTypeCursor, new String[]{"name"}, new int[]{ResourceIds.spinnerItemText}, 2);
                    this.binding.typeSpinner.setAdapter(simpleCursorAdapter);
                    // Passing -1 as the local id means the match is in practice on the server id
                    // column only.
                    this.selectSpinnerItem(this.binding.typeSpinner, this.taskTypeId, -1);
                    this.binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int n, long l) {
                            // The selection index n equals the cursor row, because the adapter
                            // shows the cursor rows in order.
                            if (!skipNextSelection) {
                                taskTypeCursor.moveToPosition(n);
                                taskTypeId = taskTypeCursor.getInt(taskTypeCursor.getColumnIndex("id"));
                            } else {
                                skipNextSelection = false;
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }
                    });
                }
                // Any exception from the type query or from parsing the date jumps to the catch,
                // leaving dueDate and dueTime null and the Calendar at the current time.
                String string = this.task.getDuedate();
                if (!TextUtils.isEmpty(string)) {
                    Logger.logError("DATE : " + string);
                    DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    // The stored format is "yyyy-MM-dd HH:mm:ss"; for a time part of 14:30:00 the
                    // fields below become dueTime "14:30:00" and the time field shows "02:30 PM".
                    this.calendar.setTime(simpleDateFormat.parse(string));
                    // Taken after parsing so that an unchanged due time gives equal millis in
                    // saveTask and no new reminder.
                    this.originalDueMillis = this.calendar.getTimeInMillis();
                    this.dueDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(this.calendar.getTime());
                    this.dueTime = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(this.calendar.getTime());
                    // The display uses day-month-year, while dueDate keeps the year-month-day
                    // order used for storage.
                    this.binding.secondInput.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(this.calendar.getTime()));
                    this.binding.commentInput.setText(new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(this.calendar.getTime()));
                }
            }
            catch (Exception exception) {
                Logger.logError("Old Task Data Binding Error : " + exception.getLocalizedMessage());
            }
            // CommaTokenizer makes each comma-separated entry autocomplete on its own from the
            // suggestion array.
            this.binding.tagsInput.setText(this.task.getTask());
            this.binding.tagsInput.setAdapter(new ArrayAdapter<>(this.appContext, android.R.layout.simple_spinner_dropdown_item, this.appContext.getResources().getStringArray(ArrayIds.taskSuggestions)));
            this.binding.tagsInput.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
            if (this.task.getDescription() != null) {
                this.binding.firstInput.setText(this.task.getDescription());
            }
            if (this.task.getFeedback() != null) {
                this.binding.thirdInput.setText(this.task.getFeedback());
            }
            // If no staff row matches, assignToName stays null while assignToId keeps the task's
            // value.
            if (this.task.getAssignTo() != null) {
                this.assignToId = this.task.getAssignTo();
                Uri.Builder builder = CALBEBEXContentProvider.staffUri.buildUpon();
                Cursor cursor = this.appContext.getContentResolver().query(builder.build(), new String[]{"name"}, "id = " + this.assignToId, null, null);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToNext();
                    this.assignToName = cursor.getString(cursor.getColumnIndex("name"));
                    cursor.close();
                }
            }
            // Either id is enough to look up the related account, and the server id wins when both
            // are set.
            if (this.task.getRelatedTo() != null || this.task.getMRelatedTo() != null) {
                StringBuilder builder;
                if (this.task.getRelatedTo() != null) {
                    this.relatedToId = this.task.getRelatedTo();
                }
                if (this.task.getMRelatedTo() != null) {
                    this.mRelatedToId = this.task.getMRelatedTo();
                }
                // tableRecordUri takes the table to read from the "tables" query parameter.
                Uri.Builder builder2 = CALBEBEXContentProvider.tableRecordUri.buildUpon();
                builder2.appendQueryParameter("tables", "account");
                String string = this.relatedToId != 0 ? "id = " + this.relatedToId : "_id = " + this.mRelatedToId;
                Cursor cursor = this.appContext.getContentResolver().query(builder2.build(), new String[]{"name"}, string, null, null);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToNext();
                    this.relatedToName = cursor.getString(cursor.getColumnIndex("name"));
                    cursor.close();
                }
                builder = new StringBuilder();
                // Debug dump of the loaded ids and dates, sent through the error log.
                builder.append(" Mob id = ").append(this.mobileId).append(" \n  Server id = ").append(this.serverId).append(" \n  Assign to id = ").append(this.task.getAssignTo()).append(" \n  Assign to name = ").append(this.assignToName).append(" \n  Related to nm = ").append(this.relatedToName).append(" \n  Related to id = ").append(this.task.getRelatedTo()).append(" \n  Task typ id = ").append(this.taskTypeId).append(" \n  Task = ").append(this.task.getTask()).append(" \n  Due date = ").append(this.task.getDuedate()).append(" Done date = ").append(this.task.getDonedate());
                Logger.logError(builder.toString());
                this.binding.searchSpinner.setOnTextChangedListener(new SearchableSpinnerDialog.CursorSource(){

                    @Override
                    public Cursor loadCursor(String string, int n) {
                        // Each space-separated word becomes one LIKE clause, joined by AND; "ab
                        // cd" gives "name LIKE '%ab%' AND name LIKE '%cd%'". An empty search gives
                        // one clause, "name LIKE '%%'", which matches every non-null name.
                        StringBuilder stringBuilder = new StringBuilder();
                        for (String string2 : string.split(" ")) {
                            // Quotes are doubled so the search text stays inside the SQL literal
                            stringBuilder.append("name LIKE '%" + string2.trim().replace("'", "''") + "%' AND ");
                        }
                        // Cuts the last " AND ", which the loop always appends because split
                        // returns at least one element.
                        stringBuilder.delete(stringBuilder.lastIndexOf(" AND "), stringBuilder.length());
                        // The sort string carries the paging: page n = 2 with pageSize 20 gives
                        // "LIMIT 40,20", meaning skip 40 rows and return 20.
                        return UpdateTaskActivity.this.getContentResolver().query(CALBEBEXContentProvider.staffUri, null, stringBuilder.toString(), null, "name COLLATE NOCASE LIMIT " + n * UpdateTaskActivity.this.pageSize + "," + UpdateTaskActivity.this.pageSize);
                    }
                });
                this.binding.searchSpinner.setOnItemSelectedListener(new SearchableSpinnerDialog.ItemSelectedListener(){

                    @Override
                    public void onItemSelected(long l, String string) {
                        // The item id here comes from the "id" column named in
                        // setDataSourceWithSelection, so the staff server id is stored.
                        assignToId = (int)l;
                        assignToName = string;
                    }
                });
                // Preselects the staff member loaded above; with id 0 and a null name the spinner
                // starts on its prompt.
                this.binding.searchSpinner.setDataSourceWithSelection("id", "name", "Select Assign To", this.assignToId, this.assignToName);
                this.binding.listSpinner.setOnTextChangedListener(new SearchableSpinnerDialog.CursorSource(){

                    @Override
                    public Cursor loadCursor(String string, int n) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (String string2 : string.split(" ")) {
                            // Quotes are doubled so the search text stays inside the SQL literal
                            stringBuilder.append("name LIKE '%" + string2.trim().replace("'", "''") + "%' AND ");
                        }
                        stringBuilder.delete(stringBuilder.lastIndexOf(" AND "), stringBuilder.length());
                        return UpdateTaskActivity.this.getContentResolver().query(CALBEBEXContentProvider.accountUri, null, stringBuilder.toString(), null, "name COLLATE NOCASE LIMIT " + n * UpdateTaskActivity.this.pageSize + "," + UpdateTaskActivity.this.pageSize);
                    }
                });
                this.binding.listSpinner.setOnItemSelectedListener(new SearchableSpinnerDialog.ItemSelectedListener(){

                    @Override
                    public void onItemSelected(long l, String string) {
                        Cursor cursor = binding.listSpinner.getCursor();
                        int n = binding.listSpinner.getPosition();
                        // An item id of 0 leaves the previously related account unchanged;
                        // otherwise all three values are read from the spinner's own cursor row.
                        if (l != 0 && cursor != null) {
                            cursor.moveToPosition(n);
                            relatedToId = cursor.getInt(cursor.getColumnIndex("id"));
                            mRelatedToId = cursor.getInt(cursor.getColumnIndex("_id"));
                            relatedToMitp = cursor.getString(cursor.getColumnIndex("mitp"));
                        }
                    }
                });
                // With both ids zero this becomes "_id = 0", so the query normally finds no row
                // and the spinner just shows its prompt.
                String string2 = this.relatedToId != 0 ? "id = " + this.relatedToId : "_id = " + this.mRelatedToId;
                Cursor relatedCursor = this.getContentResolver().query(CALBEBEXContentProvider.accountUri, new String[]{"_id, id, name, mitp"}, string2, null, null);
                if (relatedCursor == null || !relatedCursor.moveToFirst()) {
                    this.binding.listSpinner.setDataSource("_id", "name", "Select Related To");
                } else {
                    // The single-row cursor is handed to the spinner at position 0 so that the
                    // selection listener can read id, _id and mitp from it.
                    this.binding.listSpinner.setCursor(0, relatedCursor);
                    relatedCursor.moveToFirst();
                    // Loads the mitp of the already related account, so saving without a new pick
                    // keeps it.
                    this.relatedToMitp = relatedCursor.getString(relatedCursor.getColumnIndex("mitp"));
                    this.binding.listSpinner.setDataSourceWithSelection("_id", "name", "Select Related To", relatedCursor.getInt(relatedCursor.getColumnIndex("_id")), relatedCursor.getString(relatedCursor.getColumnIndex("name")));
                    relatedCursor.close();
                }
                // Skips the second copy of the spinner setup below, which only runs when the task
                // has no related ids.
                return;
            }
            // Same debug dump as above; relatedToName is always null on this path.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(" Mob id = ").append(this.mobileId).append(" \n  Server id = ").append(this.serverId).append(" \n  Assign to id = ").append(this.task.getAssignTo()).append(" \n  Assign to name = ").append(this.assignToName).append(" \n  Related to nm = ").append(this.relatedToName).append(" \n  Related to id = ").append(this.task.getRelatedTo()).append(" \n  Task typ id = ").append(this.taskTypeId).append(" \n  Task = ").append(this.task.getTask()).append(" \n  Due date = ").append(this.task.getDuedate()).append(" Done date = ").append(this.task.getDonedate());
            Logger.logError(stringBuilder.toString());
            this.binding.searchSpinner.setOnTextChangedListener(new SearchableSpinnerDialog.CursorSource(){

                @Override
                public Cursor loadCursor(String string, int n) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String string2 : string.split(" ")) {
                        // Quotes are doubled so the search text stays inside the SQL literal
                        stringBuilder.append("name LIKE '%" + string2.trim().replace("'", "''") + "%' AND ");
                    }
                    stringBuilder.delete(stringBuilder.lastIndexOf(" AND "), stringBuilder.length());
                    // Same query builder as above, run on the staff table.
                    return UpdateTaskActivity.this.getContentResolver().query(CALBEBEXContentProvider.staffUri, null, stringBuilder.toString(), null, "name COLLATE NOCASE LIMIT " + n * UpdateTaskActivity.this.pageSize + "," + UpdateTaskActivity.this.pageSize);
                }
            });
            this.binding.searchSpinner.setOnItemSelectedListener(new SearchableSpinnerDialog.ItemSelectedListener(){

                @Override
                public void onItemSelected(long l, String string) {
                    assignToId = (int)l;
                    assignToName = string;
                }
            });
            this.binding.searchSpinner.setDataSourceWithSelection("id", "name", "Select Assign To", this.assignToId, this.assignToName);
            this.binding.listSpinner.setOnTextChangedListener(new SearchableSpinnerDialog.CursorSource(){

                @Override
                public Cursor loadCursor(String string, int n) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String string2 : string.split(" ")) {
                        // Quotes are doubled so the search text stays inside the SQL literal
                        stringBuilder.append("name LIKE '%" + string2.trim().replace("'", "''") + "%' AND ");
                    }
                    stringBuilder.delete(stringBuilder.lastIndexOf(" AND "), stringBuilder.length());
                    // Same query builder, run on the account table for the related-to spinner.
                    return UpdateTaskActivity.this.getContentResolver().query(CALBEBEXContentProvider.accountUri, null, stringBuilder.toString(), null, "name COLLATE NOCASE LIMIT " + n * UpdateTaskActivity.this.pageSize + "," + UpdateTaskActivity.this.pageSize);
                }
            });
            this.binding.listSpinner.setOnItemSelectedListener(new SearchableSpinnerDialog.ItemSelectedListener(){

                @Override
                public void onItemSelected(long l, String string) {
                    Cursor cursor = binding.listSpinner.getCursor();
                    int n = binding.listSpinner.getPosition();
                    // The spinner cursor and position give the chosen account row; item id 0 is
                    // ignored.
                    if (l != 0 && cursor != null) {
                        cursor.moveToPosition(n);
                        relatedToId = cursor.getInt(cursor.getColumnIndex("id"));
                        mRelatedToId = cursor.getInt(cursor.getColumnIndex("_id"));
                        relatedToMitp = cursor.getString(cursor.getColumnIndex("mitp"));
                    }
                }
            });
            // Both ids are zero on this path unless the task had them, so this query normally
            // finds no account.
            String string = this.relatedToId != 0 ? "id = " + this.relatedToId : "_id = " + this.mRelatedToId;
            Cursor cursor = this.getContentResolver().query(CALBEBEXContentProvider.accountUri, new String[]{"_id, id, name, mitp"}, string, null, null);
            // An empty result sets a plain data source with no preselection.
            if (cursor == null || !cursor.moveToFirst()) {
                this.binding.listSpinner.setDataSource("_id", "name", "Select Related To");
            } else {
                this.binding.listSpinner.setCursor(0, cursor);
                cursor.moveToFirst();
                this.relatedToMitp = cursor.getString(cursor.getColumnIndex("mitp"));
                this.binding.listSpinner.setDataSourceWithSelection("_id", "name", "Select Related To", cursor.getInt(cursor.getColumnIndex("_id")), cursor.getString(cursor.getColumnIndex("name")));
                cursor.close();
            }
        }
    }

    /**
     * The picker opens on the Calendar's current date, which is the loaded due date or today; only
     * the date fields are replaced, so a time already chosen is kept.
     */
    private void showDatePicker() {
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener(){

            @Override
            public void onDateSet(DatePicker datePicker, int n, int n2, int n3) {
                // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; the picker's month is
                // zero-based, like Calendar's.
                calendar.set(1, n);
                calendar.set(2, n2);
                calendar.set(5, n3);
                dueDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());
                binding.secondInput.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(calendar.getTime()));
            }
        }, this.calendar.get(1), this.calendar.get(2), this.calendar.get(5)).show();
    }

    /**
     * The picker opens on the Calendar's current hour and minute, and false selects a 12-hour
     * clock.
     */
    private void showTimePicker() {
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener(){

            @Override
            public void onTimeSet(TimePicker timePicker, int n, int n2) {
                // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND; seconds are zeroed so
                // that picking 14:05 gives dueTime "14:05:00".
                calendar.set(11, n);
                calendar.set(12, n2);
                calendar.set(13, 0);
                dueTime = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(calendar.getTime());
                // The display includes seconds and AM/PM, for example "02:05:00 PM", which differs
                // from the "hh:mm a" form set when the task is loaded.
                binding.commentInput.setText(new SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH).format(calendar.getTime()));
            }
        }, this.calendar.get(11), this.calendar.get(12), false).show();
    }

    /**
     * Validates the form, writes the task row by local _id, then returns the edited task to the
     * caller. If any step throws, the error is logged and the screen stays open without a result.
     */
    private void saveTask() {
        String string = this.binding.tagsInput.getText().toString();
        // The type is checked first: a missing type shows the hint and clears the text error, even
        // when the text is empty too.
        if (this.taskTypeId == 0) {
            this.binding.hintText.setVisibility(View.VISIBLE);
            this.binding.tagsLayout.setError(null);
            return;
        }
        // With a type but no text, the text error is shown and the type hint is hidden.
        if (TextUtils.isEmpty(string)) {
            this.binding.tagsLayout.setError(this.getString(StringIds.errorTaskRequired));
            this.binding.hintText.setVisibility(View.GONE);
            return;
        }
        try {
            Logger.logError("time = " + this.dueTime);
            // The returned copy carries the edited fields, the original status and done date, and
            // the task's id and local id.
            Task task = new Task();
            task.setId(this.task.getId());
            task.setmId(this.task.getmId());
            task.setTaskType(this.taskTypeId);
            task.setTask(string);
            task.setAssignTo(this.assignToId);
            task.setOwner(this.ownerId);
            task.setRelatedTo(this.relatedToId);
            task.setMRelatedTo(this.mRelatedToId);
            task.setStatus(this.task.getStatus());
            task.setDonedate(this.task.getDonedate());
            // Null only when neither date nor time was ever set; if just one was picked, the other
            // half comes from the Calendar, which is the current moment when the task had no due
            // date.
            String dueDateTime = this.dueDate == null && this.dueTime == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(this.calendar.getTime());
            // The returned Task gets an empty string for no due date, while the database column
            // gets NULL.
            task.setDuedate(dueDateTime == null ? "" : dueDateTime);
            task.setDescription(this.binding.firstInput.getText().toString());
            task.setFeedback(this.binding.thirdInput.getText().toString());
            ContentValues contentValues = new ContentValues();
            // A server id of 0 leaves the stored id as it is; a local id of 0 is written as NULL.
            if (this.serverId != 0) {
                contentValues.put("id", Integer.valueOf(this.serverId));
            }
            // The same local id is also used in the update selection, so 0 would target "_id = 0".
            if (this.mobileId == 0) {
                contentValues.putNull("_id");
            } else {
                contentValues.put("_id", Integer.valueOf(this.mobileId));
            }
            contentValues.put("task_type", Integer.valueOf(this.taskTypeId));
            contentValues.put("task", string);
            contentValues.put("assign_to", Integer.valueOf(this.assignToId));
            contentValues.put("owner", Integer.valueOf(this.ownerId));
            // Every save marks the row as edited.
            contentValues.put("is_edited", (Integer)1);
            // Three cases: no related account clears all three columns; only a local id, e.g. 0
            // and 7, writes _related_to 7 with the stored mitp; a server id writes both ids and
            // clears mitp.
            if (this.relatedToId == 0 && this.mRelatedToId == 0) {
                contentValues.putNull("related_to");
                contentValues.putNull("related_to_mitp");
                contentValues.putNull("_related_to");
            } else if (this.relatedToId == 0) {
                contentValues.putNull("related_to");
                contentValues.put("related_to_mitp", this.relatedToMitp);
                contentValues.put("_related_to", Integer.valueOf(this.mRelatedToId));
            } else {
                contentValues.put("related_to", Integer.valueOf(this.relatedToId));
                contentValues.put("_related_to", Integer.valueOf(this.mRelatedToId));
                contentValues.putNull("related_to_mitp");
            }
            // A null due date is written as SQL NULL.
            contentValues.put("duedate", dueDateTime);
            // The status comes from the pending flag passed in, not from the task; a pending save
            // also clears donedate. The returned Task keeps the original status.
            if (this.isPending) {
                contentValues.put("status", "pending");
                contentValues.putNull("donedate");
            } else {
                contentValues.put("status", "done");
                contentValues.put("donedate", this.task.getDonedate());
            }
            // Empty description and feedback are stored as NULL, though the returned Task holds
            // empty strings.
            if (TextUtils.isEmpty(this.binding.firstInput.getText().toString())) {
                contentValues.putNull("description");
            } else {
                contentValues.put("description", this.binding.firstInput.getText().toString());
            }
            if (TextUtils.isEmpty(this.binding.thirdInput.getText().toString())) {
                contentValues.putNull("feedback");
            } else {
                contentValues.put("feedback", this.binding.thirdInput.getText().toString());
            }
            // A reminder is scheduled only for a pending task with a due date that differs from
            // the loaded one; a task that had no due date has originalDueMillis 0, so any new due
            // date counts as changed.
            if (this.isPending && dueDateTime != null && this.originalDueMillis != this.calendar.getTimeInMillis()) {
                ReminderScheduler.scheduleAlarm(this.appContext, this.task.getmId(), this.calendar.getTime());
            }
            // The row is matched by local _id; the server id is only written as a column value.
            this.getContentResolver().update(CALBEBEXContentProvider.taskUri, contentValues, "_id = " + this.mobileId, null);
            // Without a network only the local row changes, and no sync is requested here.
            if (NetworkUtils.isNetworkAvailable(this.appContext)) {
                SalesSyncAdapter.requestTableSync(this.appContext, null, "task");
            }
            Intent intent = new Intent();
            intent.putExtra("task_position", this.taskPosition);
            intent.putExtra("task", new Gson().toJson(task));
            // The caller receives the list position and the new task JSON so it can replace that
            // item.
            this.setResult(RESULT_OK, intent);
            this.finish();
        }
        catch (Exception exception) {
            Logger.logError("Update Task error: " + exception.getLocalizedMessage());
        }
    }

    /**
     * Selects the first item whose "id" equals n or whose "_id" equals n2, reading both columns
     * from each adapter row; if nothing matches, the selection stays unchanged. An n of -1 skips
     * the search entirely.
     */
    public void selectSpinnerItem(Spinner spinner, int n, int n2) {
        if (n != -1) {
            for (int i = 0; i < spinner.getCount(); ++i) {
                Cursor cursor = (Cursor)spinner.getItemAtPosition(i);
                long l = cursor.getLong(cursor.getColumnIndex("id"));
                long l2 = cursor.getLong(cursor.getColumnIndex("_id"));
                if (l != n && l2 != n2) continue;
                spinner.setSelection(i);
                break;
            }
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        // Wrapping the base context lets ViewPump intercept view inflation for this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ResourceIds.dueDateField) {
            this.showDatePicker();
        } else if (view.getId() == ResourceIds.dueTimeField) {
            this.showTimePicker();
        } else if (view.getId() == ResourceIds.saveButton) {
            this.saveTask();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every menu item, including Up, closes the screen without saving; no result is set, so
        // the caller gets RESULT_CANCELED.
        this.finish();
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The task type cursor stays open for the spinner adapter's lifetime and is closed only
        // here; the short lookup cursors were closed when they returned rows.
        if (this.taskTypeCursor != null) {
            this.taskTypeCursor.close();
        }
    }
}
