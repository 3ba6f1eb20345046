/*
 * Lets the user create a task, optionally linked to an account, and stores it in the local task
 * table. onCreate seeds a default due date and time and wires three pickers: task type from a
 * cursor-backed spinner, assignee from a paged staff search, and related account from a paged
 * account search. Their listeners and the date and time dialogs write into shared fields, and the
 * one shared Calendar holds the chosen moment. saveTask reads those fields, inserts a row, may
 * schedule a reminder and request a sync, and returns the task as JSON to the caller.
 */
package com.calbebex.sales.ui;

import app.resources.ArrayIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringIds;

import preferences.SettingPrefs;
import preferences.UserPrefs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentUris;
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
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.ExtendedFormBaseBinding;
import com.calbebex.sales.model.activity.Task;
import com.calbebex.sales.sync.SalesSyncAdapter;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.NetworkUtils;
import com.calbebex.sales.utils.ReminderScheduler;
import com.calbebex.sales.utils.searchablespinner.SearchableSpinnerDialog;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AddTaskActivity extends AppCompatActivity implements View.OnClickListener{
    Context context;
    /**
     * Stays 0 until the type spinner reports a selection, and saveTask refuses to save while it is
     * 0.
     */
    private int taskType = 0;
    private int relatedTo = 0;
    private int mRelatedTo = 0;
    private int initialId;
    private int initialMId;
    /**
     * Starts at -1 and is set only by the assignee spinner's selection listener.
     */
    private int assignTo = -1,owner;
    private String relatedToMitp;
    ExtendedFormBaseBinding binding;
    private String assignToName;
    private int pageSize;
    private boolean initializing;
    private String dueDate,dueTime;
    Calendar calendar;
    Cursor spinnerCursor;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_add_task);
        context = getApplicationContext();
        pageSize = SettingPrefs.getLimit(context);

        Bundle extras =getIntent().getExtras();
        if(extras != null){
            // The server id and the local _id of the account the screen was opened for. saveTask
            // compares against these copies after the spinner may have changed relatedTo and
            // mRelatedTo.
            initialId = relatedTo = extras.getInt("id");
            initialMId = mRelatedTo = extras.getInt("_id");
        }
        initializing = true;
        binding.toolbarBinding.titleText.setText(getText(StringIds.add_task_title));
        setSupportActionBar(binding.toolbarBinding.toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        owner = UserPrefs.getStaffId(context);
        calendar = Calendar.getInstance();
        // Provisional value that is recomputed once the time rounding below has been applied.
        dueDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());
        
        // Round the minutes up to the next multiple of 5, then add 10 minutes
        int min = (int) Math.ceil((calendar.get(Calendar.MINUTE) + .01) / 5.0) * 5;
        // Examples: at minute 7 the rounding gives 10, so the minute becomes 20. At minute 10 it
        // gives 15, because of the .01, so the minute becomes 25. At 55 or 57 it gives 60, which
        // this branch turns into minute 10 of the next hour.
        if (min == 60) {
        	calendar.set(Calendar.MINUTE, 10);
           // At hour 23 this sets hour 24, which the lenient Calendar carries into the next day.
           calendar.set(Calendar.HOUR_OF_DAY,calendar.get(Calendar.HOUR_OF_DAY)+1);
        }
        else
           calendar.set(Calendar.MINUTE, min+10);       

        // Seconds are not reset here, so dueTime keeps the current clock's seconds until a time is
        // picked.
        dueTime = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(calendar.getTime());
        // the rounding may have carried the time into the next day, which the date field shows
        dueDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());

        binding.secondInput.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(calendar.getTime()));
        binding.fourthInput.setText(new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(calendar.getTime()));

        // Loads task types whose status is 0, with default types first. The cursor stays open for
        // the adapter and for the selection listener, and onDestroy closes it.
        spinnerCursor = getContentResolver().query(CALBEBEXContentProvider.taskTypeUri, null, "status = 0", null, "is_default DESC");
        //If cursor is null, don't set the adapter
        if (spinnerCursor != null) {
            // The flag value 2 is CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER.
            SimpleCursorAdapter adapter = new SimpleCursorAdapter(AddTaskActivity.this, LayoutIds.spinner_item, spinnerCursor, new String[]{"name"}, new int[]{ResourceIds.spinner_text}, 2);
            binding.optionSpinner.setAdapter(adapter);

            binding.optionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Moves the shared adapter cursor to the picked row to read the task type's
                    // server id.
                    spinnerCursor.moveToPosition(position);
                    taskType = spinnerCursor.getInt(spinnerCursor.getColumnIndex("id"));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        binding.suggestInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.suggestInput.setSelection(binding.suggestInput.length(), 0);
            }
        });

        binding.suggestInput.setAdapter(new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_dropdown_item, context.getResources().getStringArray(ArrayIds.task_suggestions)));
        // The comma tokenizer lets several suggestions be chained in one field.
        binding.suggestInput.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());

        binding.searchSpinner.setOnTextChangedListener(new SearchableSpinnerDialog.CursorSource() {
            @Override
            public Cursor loadCursor(String query, int page) {
                // Each space-separated word must appear in the name. For example, "ab c" becomes
                // name LIKE '%ab%' AND name LIKE '%c%'. Single quotes are doubled so they stay
                // inside the SQL literal, and an empty query yields '%%', which matches every
                // name.
                StringBuilder selection = new StringBuilder();
                String[] params = query.split(" ");
                for (String param : params) {
                    selection.append("name LIKE '%" + param.trim().replace("'", "''") + "%' AND ");
                }
                // Cuts the trailing " AND " left by the loop.
                selection.delete(selection.lastIndexOf(" AND "), selection.length());
                // Pages by offset. For example, page 2 with pageSize 20 gives LIMIT 40,20.
                return getContentResolver()
                        .query(CALBEBEXContentProvider.staffUri, null, selection.toString(), null, "name COLLATE NOCASE LIMIT " + page * pageSize + "," + pageSize);
            }
        });

        binding.searchSpinner.setOnItemSelectedListener(new SearchableSpinnerDialog.ItemSelectedListener() {
            @Override
            public void onItemSelected(long id, String item) {
                // The id is taken from the staff "id" column named in setDataSourceWithSelection
                // below.
                assignTo = (int)id;
                assignToName = item;
            }
        });

        // Preselects the current user as the assignee.
        binding.searchSpinner.setDataSourceWithSelection("id", "name", "Select Assign To",UserPrefs.getStaffId(context),UserPrefs.getUserName(context));


        // Same word-by-word LIKE filter and paging as the staff search, run against accounts.
        binding.secondSpinner.setOnTextChangedListener(new SearchableSpinnerDialog.CursorSource() {
            @Override
            public Cursor loadCursor(String query, int page) {
                StringBuilder selection = new StringBuilder();
                String[] params = query.split(" ");
                for (String param : params) {
                    selection.append("name LIKE '%" + param.trim().replace("'", "''") + "%' AND ");
                }
                selection.delete(selection.lastIndexOf(" AND "), selection.length());
                return getContentResolver()
                        .query(CALBEBEXContentProvider.accountUri, null, selection.toString(), null, "name COLLATE NOCASE LIMIT " + page * pageSize + "," + pageSize);
            }
        });

        binding.secondSpinner.setOnItemSelectedListener(new SearchableSpinnerDialog.ItemSelectedListener() {
            @Override
            public void onItemSelected(long id, String item) {
                Cursor cursor = binding.secondSpinner.getCursor();
                int index = binding.secondSpinner.getPosition();
                // An id of 0 keeps the previous relation. Otherwise the spinner's cursor row
                // supplies the server id, the local _id and mitp.
                if (id != 0 && cursor != null) {
                    cursor.moveToPosition(index);
                    relatedTo = cursor.getInt(cursor.getColumnIndex("id"));
                    mRelatedTo = cursor.getInt(cursor.getColumnIndex("_id"));
                    relatedToMitp = cursor.getString(cursor.getColumnIndex("mitp"));
                }
            }
        });

        if(initializing){

            // Prefers the server id. When it is 0, the local _id is used, and when both are 0 the
            // "_id = 0" lookup normally finds nothing, so the else branch shows an empty picker.
            String selection = relatedTo != 0 ? "id = "+relatedTo : "_id = "+mRelatedTo;

            Cursor c = getContentResolver()
                    .query(CALBEBEXContentProvider.accountUri, new String[]{"_id, id, name, mitp"}, selection, null, null);
            if (c != null && c.moveToFirst()) {
                binding.secondSpinner.setCursor(0, c);
                // Rewinds in case setCursor moved the cursor, so the reads below come from the
                // first row.
                c.moveToFirst();
                relatedToMitp = c.getString(c.getColumnIndex("mitp"));
                // Preselects by _id because "_id" is the source column given to this spinner.
                binding.secondSpinner.setDataSourceWithSelection("_id", "name", "Select Related To", c.getInt(c.getColumnIndex("_id")), c.getString(c.getColumnIndex("name")));
                // The values passed to setDataSourceWithSelection are read before this close.
                c.close();
            }
            else {
                binding.secondSpinner.setDataSource("_id", "name", "Select Related To");
            }
        } else {
            binding.secondSpinner.setDataSource("_id", "name", "Select Related To");
        }

        initializing = false;

        binding.secondInput.setOnClickListener(this);
        binding.fourthInput.setOnClickListener(this);
        binding.actionFab.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the task-type cursor that the adapter reads from.
        if(spinnerCursor != null){
            spinnerCursor.close();
        }
    }

    private void showDatePicker() {
        // Writes the picked date into the shared calendar and keeps its time of day. dueTime is
        // left unchanged, and the calendar is later used for the reminder.
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                dueDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());
                binding.secondInput.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showTimePicker() {
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                // Seconds are zeroed so dueTime becomes, for example, "14:05:00". The date part of
                // the calendar is untouched.
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                dueTime = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(calendar.getTime());
                binding.fourthInput.setText(new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(calendar.getTime()));
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
    }

    @Override
    public void onClick(View v) {
        // The three clickable views are told apart by their resource ids.
        if(v.getId() == ResourceIds.date_input){
            showDatePicker();
        }else if(v.getId() == ResourceIds.time_input){
            showTimePicker();
        }else if(v.getId() == ResourceIds.save_button){
            saveTask();
        }
    }

    //Save Task
    private void saveTask() {
        String strTask = binding.suggestInput.getText().toString();
        // The task type is checked before the task text. A missing type shows the footer message
        // and clears the task field error. Empty text sets that error and hides the footer.
        if(taskType == 0){
            binding.footerText.setVisibility(View.VISIBLE);
            binding.fourthInputLayout.setError(null);
            return;
        }else if(TextUtils.isEmpty(strTask)){
            binding.fourthInputLayout.setError(getString(StringIds.error_task_required));
            binding.footerText.setVisibility(View.GONE);
            return;
        }

        try {
            // This object mirrors the row being inserted. It is used for the reminder id and for
            // the JSON returned to the caller.
            Task cTask = new Task();
            cTask.setTaskType(taskType);
            cTask.setTask(strTask);
            cTask.setAssignTo(assignTo);
            cTask.setOwner(owner);

            if(relatedTo == 0){
                cTask.setRelatedTo(null);
            } else {
                cTask.setRelatedTo(relatedTo);
            }

            if(mRelatedTo == 0){
                cTask.setMRelatedTo(null);
            } else {
                cTask.setMRelatedTo(mRelatedTo);
            }

            cTask.setDonedate(null);
            cTask.setDuedate(dueDate + " " + dueTime);
            cTask.setDescription(binding.firstInput.getText().toString());
            cTask.setFeedback(binding.thirdInput.getText().toString());
            cTask.setStatus("pending");

            ContentValues cv = new ContentValues();
            // The server id is left null for the new local row, with is_edited set to 1.
            cv.putNull("id");
            cv.put("task_type", taskType);
            cv.put("task", strTask);
            cv.put("assign_to", assignTo);
            cv.put("owner", owner);
            cv.put("is_edited", 1);

            // Three cases. With no relation, all link columns are null. With only the local _id,
            // for example mRelatedTo 5, it is stored with mitp. With a server id, both ids are
            // stored and mitp is null.
            if (relatedTo == 0 && mRelatedTo == 0) {
                cv.putNull("related_to");
                cv.putNull("related_to_mitp");
                cv.putNull("_related_to");
            } else if (relatedTo == 0) {
                cv.putNull("related_to");
                cv.put("related_to_mitp", relatedToMitp);
                cv.put("_related_to", mRelatedTo);
            } else {
                cv.put("related_to", relatedTo);
                cv.put("_related_to", mRelatedTo);
                cv.putNull("related_to_mitp");
            }

            cv.putNull("donedate");
            cv.put("duedate", dueDate + " " + dueTime);

            cv.put("status", "pending");
            // Blank description and feedback are stored as SQL NULL rather than empty strings.
            if(TextUtils.isEmpty(binding.firstInput.getText().toString())){
                cv.putNull("description");
            }else{
                cv.put("description", binding.firstInput.getText().toString());
            }
            if(TextUtils.isEmpty(binding.thirdInput.getText().toString())){
                cv.putNull("feedback");
            }else{
                cv.put("feedback", binding.thirdInput.getText().toString());
            }

            Uri uri = getContentResolver().insert(CALBEBEXContentProvider.taskUri, cv);

            // The new local row id is the last segment of the returned Uri.
            cTask.setmId((int) ContentUris.parseId(uri));

            //Now, scheduleAlarm
            if(assignTo == UserPrefs.getStaffId(context)) {
                // A reminder is scheduled only when the task is assigned to the signed-in staff
                // member. It fires at the date and time in the shared calendar.
                ReminderScheduler.scheduleAlarm(context,cTask.getmId(),calendar.getTime());
            }

            if (NetworkUtils.isNetworkAvailable(context)) {
                SalesSyncAdapter.requestTableSync(context, null, "task");
            }

            Intent result = new Intent();
            // The task JSON is returned only when the saved relation matches the record the screen
            // was opened for. Without extras both initial ids are 0, so a task with no relation
            // also qualifies.
            if(relatedTo == initialId || mRelatedTo == initialMId) {
                result.putExtra("task", new com.google.gson.Gson().toJson(cTask));
            }

            setResult(Activity.RESULT_OK, result);
            finish();
        }catch (Exception e){
            // On any failure the error is logged and the screen stays open without setting a
            // result.
            Logger.logError("Add Task : "+e.getLocalizedMessage());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the Up arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
