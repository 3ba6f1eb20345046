/*
 * Shows two paged lists of the tasks tied to one record, one pending and one done, each filled by
 * a background loader that asks the content provider for 30 rows at a time and appends the rows
 * that pass the saved filter. The lists, adapters, binding, context, offsets, counts, record ids
 * and filter flag all live in static fields set in onCreateView. The loaders, the holders and the
 * static addTask share them, so onCreateView must run before any of those. Ticking a pending row
 * moves it to the done list and unticking a done row moves it back; both write the new status
 * through the content provider, adjust the reminder, and request a sync when the network is up.
 * Results from the edit screen (request 1001) put back or drop the edited row, and results from
 * the filter screen (request 1002) reload both lists with filtering on.
 */
package com.calbebex.sales.fragment.accountmenu;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calbebex.sales.broadcastreceiver.ReminderReceiver;
import com.calbebex.sales.R;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.CheckableItemBinding;
import com.calbebex.sales.databinding.ScrollableSyncBinding;
import com.calbebex.sales.model.activity.Task;
import com.calbebex.sales.sync.SalesSyncAdapter;
import com.calbebex.sales.ui.FilterTaskActivity;
import com.calbebex.sales.ui.UpdateTaskActivity;
import com.calbebex.sales.utils.DateHelper;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.NetworkUtils;
import com.calbebex.sales.utils.ReminderScheduler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.resources.LayoutIds;
import app.resources.StringIds;
import preferences.MyFilterPrefs;

public class ActivityTaskListFragment extends Fragment {
    /**
     * Static so the loaders and the static addTask reach the adapters built by the latest
     * onCreateView; creating a new view replaces them.
     */
    private static DoneTaskAdapter doneTaskAdapter;
    private static PendingTaskAdapter pendingTaskAdapter;
    private SimpleDateFormat displayDateFormat;
    private SimpleDateFormat dbDateFormat;
    /**
     * The same list instances are handed to the adapters, so adding to or removing from them and
     * then notifying the adapter is what changes the screen.
     */
    private static ArrayList<Task> doneTasks;
    private static ArrayList<Task> pendingTasks;
    /**
     * Scratch value that each pending holder's populate writes and then reads back to set its
     * label; the constructor starts it as "" so the first read is never null.
     */
    private String dueLabel;
    private static Context context;
    private static ScrollableSyncBinding binding;
    /**
     * Copied from the arguments "id" and "_id"; the loaders match tasks on related_to and
     * _related_to with them, and a zero id is written into the query as null.
     */
    private static int relatedId;
    private static int mRelatedId;
    private Date dueDate;
    private Date today;
    /**
     * OFFSET of the next page per list. It moves by 30 per load-more and by one when a task
     * toggles between lists. Example: after one extra page pendingOffset is 30, and ticking one
     * pending task makes it 29 because one row left the pending rows in the table.
     */
    private static int pendingOffset;
    private static int doneOffset;
    /**
     * Raw row count of the last non-empty page, taken before filtering; a value of 30 lets the
     * load-more button show.
     */
    private static int pendingCount;
    private static int doneCount;

    /**
     * onCreateView clears its time-of-day fields so the pending holders can use it as the start of
     * today in the overdue check.
     */
    private Calendar calendar = Calendar.getInstance();

    public ActivityTaskListFragment() {
        this.dueLabel = "";
    }

    /**
     * Inserts at the top of the list chosen by status; any status other than "pending" goes to the
     * done list. Needs onCreateView to have built the static lists and adapters, and reveals a
     * list that was empty by hiding its empty text.
     */
    public static void addTask(Task task) {
        if (task.getStatus().equals("pending")) {
            if (pendingTasks.size() == 0) {
                binding.subtitleText.setVisibility(View.GONE);
                binding.secondList.setVisibility(View.VISIBLE);
            }
            pendingTasks.add(0, task);
            pendingTaskAdapter.notifyItemInserted(0);
        } else {
            if (doneTasks.size() == 0) {
                binding.titleText.setVisibility(View.GONE);
                binding.firstList.setVisibility(View.VISIBLE);
            }
            doneTasks.add(0, task);
            doneTaskAdapter.notifyItemInserted(0);
        }
    }

    /**
     * These static accessors give the nested loader and holder classes the shared static state.
     */
    static ScrollableSyncBinding getBinding() {
        return binding;
    }

    static Context getHostContext() {
        return context;
    }

    static ArrayList<Task> getDoneTasks() {
        return doneTasks;
    }

    static DoneTaskAdapter getDoneAdapter() {
        return doneTaskAdapter;
    }

    static int getDoneCount() {
        return doneCount;
    }

    static int getDoneOffset() {
        return doneOffset;
    }

    static int getPendingCount() {
        return pendingCount;
    }

    static int getPendingOffset() {
        return pendingOffset;
    }

    static ArrayList<Task> getPendingTasks() {
        return pendingTasks;
    }

    static PendingTaskAdapter getPendingAdapter() {
        return pendingTaskAdapter;
    }

    static void setDoneCount(int doneCount) {
        ActivityTaskListFragment.doneCount = doneCount;
    }

    static void setDoneOffset(int doneOffset) {
        ActivityTaskListFragment.doneOffset = doneOffset;
    }

    static void setPendingCount(int pendingCount) {
        ActivityTaskListFragment.pendingCount = pendingCount;
    }

    static void setPendingOffset(int pendingOffset) {
        ActivityTaskListFragment.pendingOffset = pendingOffset;
    }

    // Loads the next page of 30 done tasks
    private static void onLoadMoreDone(View view) {
        // The offset moves before the loader starts because doInBackground reads it; from 0 it
        // becomes 30, so the query skips the rows already shown.
        doneOffset += 30;
        new DoneTasksLoader().execute();
    }

    // Loads the next page of 30 pending tasks
    private static void onLoadMorePending(View view) {
        // Same as for done tasks, with pendingOffset, which the pending loader reads.
        pendingOffset += 30;
        new PendingTasksLoader().execute();
    }

    /**
     * Note the crossing: id is stored under "_id" and id_ under "id"; onCreateView reads them back
     * into mRelatedId and relatedId.
     */
    public static ActivityTaskListFragment newInstance(int id, int id_) {
        ActivityTaskListFragment fragment = new ActivityTaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("_id", id);
        bundle.putInt("id", id_);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * These per-instance accessors take the fragment because the holders reach instance fields
     * through ActivityTaskListFragment.this.
     */
    static Calendar getCalendar(ActivityTaskListFragment fragment) {
        return fragment.calendar;
    }

    static Date getToday(ActivityTaskListFragment fragment) {
        return fragment.today;
    }

    static String getDueLabel(ActivityTaskListFragment fragment) {
        return fragment.dueLabel;
    }

    static Date getDueDate(ActivityTaskListFragment fragment) {
        return fragment.dueDate;
    }

    static SimpleDateFormat getDisplayFormat(ActivityTaskListFragment fragment) {
        return fragment.displayDateFormat;
    }

    static SimpleDateFormat getDbFormat(ActivityTaskListFragment fragment) {
        return fragment.dbDateFormat;
    }

    static void setToday(ActivityTaskListFragment fragment, Date date) {
        fragment.today = date;
    }

    static void setDueLabel(ActivityTaskListFragment fragment, String label) {
        fragment.dueLabel = label;
    }

    static void setDueDate(ActivityTaskListFragment fragment, Date date) {
        fragment.dueDate = date;
    }

    static int getMRelatedId() {
        return mRelatedId;
    }

    static int getRelatedId() {
        return relatedId;
    }

    /**
     * Runs the done-task page query off the main thread; the rows are appended to the static done
     * list back on the main thread. It returns TRUE only when the page had rows.
     */
    private static class DoneTasksLoader extends AsyncTask<Void, Void, Boolean> {
        /**
         * Rows of this page that pass the filter. It is filled on the background thread and only
         * appended to the shared list in onPostExecute, on the main thread.
         */
        private final ArrayList<Task> loaded = new ArrayList<Task>();

        @Override
        protected Boolean doInBackground(Void... unused) {
            return queryDone(unused);
        }

        protected Boolean queryDone(Void... unused) {
            // The query is sent to the provider's queryRecordUri as the query_string parameter.
            // Example: relatedId 5, mRelatedId 0 and doneOffset 30 give "... (related_to = 5 OR
            // _related_to = null) AND status = 'done' LIMIT 30 OFFSET 30".
            String query = "SELECT * FROM task WHERE (related_to = " + (getRelatedId() == 0 ? null : getRelatedId())
                    + " OR " + "_related_to" + " = " + (getMRelatedId() == 0 ? null : getMRelatedId()) + ") AND "
                    + "status" + " = 'done' LIMIT 30 OFFSET " + getDoneOffset();
            Uri.Builder builder = CALBEBEXContentProvider.queryRecordUri.buildUpon();
            builder.appendQueryParameter("query_string", query);
            Cursor cursor = getHostContext().getContentResolver().query(builder.build(), null, null, null, null);
            // An absent or empty cursor returns FALSE and leaves doneCount at its previous value.
            if (cursor != null && cursor.getCount() > 0) {
                // The count is the raw number of rows, so a full page of 30 keeps the load-more
                // button even when the filter drops some of them.
                setDoneCount(cursor.getCount());
                Task task;
                while (cursor.moveToNext()) {
                    task = new Task();
                    task.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    task.setmId(cursor.getInt(cursor.getColumnIndex("_id")));
                    task.setTask(cursor.isNull(cursor.getColumnIndex("task")) ? "" : cursor.getString(cursor.getColumnIndex("task")));
                    task.setDuedate(cursor.isNull(cursor.getColumnIndex("duedate")) ? "" : cursor.getString(cursor.getColumnIndex("duedate")));
                    task.setDonedate(cursor.isNull(cursor.getColumnIndex("donedate")) ? "" : cursor.getString(cursor.getColumnIndex("donedate")));
                    task.setTaskType(cursor.isNull(cursor.getColumnIndex("task_type")) ? null : Integer.valueOf(cursor.getString(cursor.getColumnIndex("task_type"))));
                    task.setAssignTo(cursor.getInt(cursor.getColumnIndex("assign_to")));
                    task.setOwner(cursor.getInt(cursor.getColumnIndex("owner")));
                    task.setTaskType(cursor.getInt(cursor.getColumnIndex("task_type")));
                    task.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                    task.setDescription(cursor.isNull(cursor.getColumnIndex("description")) ? "" : cursor.getString(cursor.getColumnIndex("description")));
                    task.setFeedback(cursor.isNull(cursor.getColumnIndex("feedback")) ? "" : cursor.getString(cursor.getColumnIndex("feedback")));
                    // A null related_to or _related_to stays null on the task instead of becoming
                    // 0.
                    task.setRelatedTo(cursor.isNull(cursor.getColumnIndex("related_to")) ? null : cursor.getInt(cursor.getColumnIndex("related_to")));
                    task.setMRelatedTo(cursor.isNull(cursor.getColumnIndex("_related_to")) ? null : cursor.getInt(cursor.getColumnIndex("_related_to")));
                    // The filter runs here on the background thread; while filtering is off every
                    // row passes.
                    if (matchesFilter(task)) loaded.add(task);
                }
                cursor.close();
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            showDoneResult(result);
        }

        protected void showDoneResult(Boolean result) {
            // The spinner is hidden first, so it goes away whether or not the page had rows.
            super.onPostExecute(result);
            getBinding().firstProgress.setVisibility(View.GONE);
            getDoneTasks().addAll(loaded);
            if (getDoneTasks().size() > 0) {
                getBinding().firstList.setVisibility(View.VISIBLE);
                getBinding().titleText.setVisibility(View.GONE);
                // The button shows only when the last non-empty page had 30 raw rows and this load
                // returned rows. Example: a page of 12 hides it, and an empty page returns FALSE
                // and hides it too.
                if (getDoneCount() >= 30 && result) {
                    getBinding().primaryButton.setVisibility(View.VISIBLE);
                } else {
                    getBinding().primaryButton.setVisibility(View.GONE);
                }
                getDoneAdapter().notifyDataSetChanged();
            } else {
                // Only the empty text is shown here; the list's own visibility is left as it was.
                getBinding().titleText.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            getBinding().firstProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors DoneTasksLoader for status 'pending', using pendingOffset, pendingCount, secondList,
     * secondProgress, secondaryButton and subtitleText.
     */
    private static class PendingTasksLoader extends AsyncTask<Void, Void, Boolean> {
        private final ArrayList<Task> loaded = new ArrayList<Task>();

        @Override
        protected Boolean doInBackground(Void... unused) {
            return queryPending(unused);
        }

        protected Boolean queryPending(Void... unused) {
            // Same query as the done loader except for status 'pending' and pendingOffset.
            String query = "SELECT * FROM task WHERE (related_to = " + (getRelatedId() == 0 ? null : getRelatedId())
                    + " OR " + "_related_to" + " = " + (getMRelatedId() == 0 ? null : getMRelatedId()) + ") AND "
                    + "status" + " = 'pending' LIMIT 30 OFFSET " + getPendingOffset();
            Uri.Builder builder = CALBEBEXContentProvider.queryRecordUri.buildUpon();
            builder.appendQueryParameter("query_string", query);
            Cursor cursor = getHostContext().getContentResolver().query(builder.build(), null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                // Raw count before filtering, as in the done loader; an empty page leaves it
                // unchanged.
                setPendingCount(cursor.getCount());
                Task task;
                while (cursor.moveToNext()) {
                    task = new Task();
                    task.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    task.setmId(cursor.getInt(cursor.getColumnIndex("_id")));
                    task.setTask(cursor.isNull(cursor.getColumnIndex("task")) ? "" : cursor.getString(cursor.getColumnIndex("task")));
                    task.setDuedate(cursor.isNull(cursor.getColumnIndex("duedate")) ? "" : cursor.getString(cursor.getColumnIndex("duedate")));
                    task.setDonedate(cursor.isNull(cursor.getColumnIndex("donedate")) ? "" : cursor.getString(cursor.getColumnIndex("donedate")));
                    task.setTaskType(cursor.isNull(cursor.getColumnIndex("task_type")) ? null : Integer.valueOf(cursor.getString(cursor.getColumnIndex("task_type"))));
                    task.setAssignTo(cursor.getInt(cursor.getColumnIndex("assign_to")));
                    task.setOwner(cursor.getInt(cursor.getColumnIndex("owner")));
                    task.setTaskType(cursor.getInt(cursor.getColumnIndex("task_type")));
                    task.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                    task.setDescription(cursor.isNull(cursor.getColumnIndex("description")) ? "" : cursor.getString(cursor.getColumnIndex("description")));
                    task.setFeedback(cursor.isNull(cursor.getColumnIndex("feedback")) ? "" : cursor.getString(cursor.getColumnIndex("feedback")));
                    task.setRelatedTo(cursor.isNull(cursor.getColumnIndex("related_to")) ? null : cursor.getInt(cursor.getColumnIndex("related_to")));
                    task.setMRelatedTo(cursor.isNull(cursor.getColumnIndex("_related_to")) ? null : cursor.getInt(cursor.getColumnIndex("_related_to")));
                    // Filtered on the background thread, as in the done loader.
                    if (matchesFilter(task)) loaded.add(task);
                }
                cursor.close();
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            showPendingResult(result);
        }

        protected void showPendingResult(Boolean result) {
            super.onPostExecute(result);
            // The spinner hides before the rows are appended, whatever the result.
            getBinding().secondProgress.setVisibility(View.GONE);
            getPendingTasks().addAll(loaded);
            if (getPendingTasks().size() > 0) {
                getBinding().secondList.setVisibility(View.VISIBLE);
                getBinding().subtitleText.setVisibility(View.GONE);
                // Load-more stays visible only after a full 30-row page that returned rows.
                if (getPendingCount() >= 30 && result) {
                    getBinding().secondaryButton.setVisibility(View.VISIBLE);
                } else {
                    getBinding().secondaryButton.setVisibility(View.GONE);
                }
                getPendingAdapter().notifyDataSetChanged();
            } else {
                // No pending rows at all, so only the empty message is shown.
                getBinding().subtitleText.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            getBinding().secondProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1002 comes from the filter screen; any result code other than OK is ignored.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            reloadFiltered();
            return;
        }
        // Request 1001 comes from UpdateTaskActivity. The task returns as Gson JSON, and
        // task_position defaults to 0 when the extra is absent.
        if (requestCode == 1001 && data != null && resultCode == Activity.RESULT_OK) {
            int position = data.getIntExtra("task_position", 0);
            Task updatedTask = new Gson().fromJson(data.getStringExtra("task"), Task.class);
            // The list is picked by the updated task's status, and the row at position is removed
            // from that list before the decision to put it back.
            if (updatedTask.getStatus().equals("pending")) {
                pendingTasks.remove(position);
                pendingTaskAdapter.notifyItemRemoved(position);
                // Put the task back only if it still belongs to this record
                if (updatedTask.getMRelatedTo() == mRelatedId || updatedTask.getRelatedTo() == relatedId) {
                    pendingTasks.add(position, updatedTask);
                    pendingTaskAdapter.notifyItemInserted(position);
                    return;
                }
                // The last pending row has left, so the empty message replaces the list.
                if (pendingTasks.size() == 0) {
                    binding.subtitleText.setVisibility(View.VISIBLE);
                    binding.secondList.setVisibility(View.GONE);
                }
                return;
            }
            // Any status other than "pending" takes this branch and is handled in the done list.
            doneTasks.remove(position);
            doneTaskAdapter.notifyItemRemoved(position);
            // The same ownership test as for pending rows, checked in the other order.
            if (updatedTask.getRelatedTo() == relatedId || updatedTask.getMRelatedTo() == mRelatedId) {
                doneTasks.add(position, updatedTask);
                doneTaskAdapter.notifyItemInserted(position);
                return;
            }
            if (doneTasks.size() == 0) {
                binding.titleText.setVisibility(View.VISIBLE);
                binding.firstList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Each new view replaces the static binding and context that the loaders and holders read.
        binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.fragmentTasks, viewGroup, false);
        context = getActivity();
        // Zeroing the time fields turns the calendar into the start of today for the overdue
        // comparison in PendingTaskHolder.
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // dbDateFormat matches the stored duedate and donedate strings; displayDateFormat is only
        // used for the labels shown on the rows.
        dbDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        displayDateFormat = new SimpleDateFormat("dd MMM, yyyy hh:mm a", Locale.ENGLISH);
        // Both lists start again at the first page for a new view.
        pendingOffset = 0;
        doneOffset = 0;
        Bundle args = getArguments();
        // Without arguments no lists, adapters or loaders are created, and both empty messages are
        // shown instead.
        if (args != null) {
            mRelatedId = args.getInt("_id");
            relatedId = args.getInt("id");
            // Fresh lists are shared with the new adapters built just below.
            pendingTasks = new ArrayList<Task>();
            doneTasks = new ArrayList<Task>();
            binding.secondList.setLayoutManager(new LinearLayoutManager(context));
            binding.secondList.setNestedScrollingEnabled(false);
            pendingTaskAdapter = new PendingTaskAdapter(pendingTasks);
            binding.secondList.setAdapter(pendingTaskAdapter);
            binding.firstList.setLayoutManager(new LinearLayoutManager(context));
            binding.firstList.setNestedScrollingEnabled(false);
            doneTaskAdapter = new DoneTaskAdapter(doneTasks);
            binding.firstList.setAdapter(doneTaskAdapter);
            // The two loaders run independently, and each shows and hides only its own spinner.
            new PendingTasksLoader().execute();
            new DoneTasksLoader().execute();
        } else {
            binding.subtitleText.setText(StringIds.pendingEmptyMessage);
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.secondList.setVisibility(View.GONE);
            binding.titleText.setText(StringIds.doneEmptyMessage);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.firstList.setVisibility(View.GONE);
        }
        // Method references to the static load-more handlers, which read and advance the static
        // offsets.
        binding.primaryButton.setOnClickListener(view -> ActivityTaskListFragment.onLoadMoreDone(view));
        binding.secondaryButton.setOnClickListener(view -> ActivityTaskListFragment.onLoadMorePending(view));
        return binding.getRoot();
    }

    /**
     * An inner class, so its holders reach the fragment's per-instance fields through
     * ActivityTaskListFragment.this; the list it holds is the static pendingTasks.
     */
    class PendingTaskAdapter extends RecyclerView.Adapter<PendingTaskAdapter.PendingTaskHolder> {
        private ArrayList<Task> tasks;

        public PendingTaskAdapter(ArrayList<Task> tasks) {
            this.tasks = tasks;
        }

        public void bindHolder(final PendingTaskHolder pendingTaskHolder, int i) {
            pendingTaskHolder.bind(pendingTaskHolder, this.tasks.get(i));
        }

        @Override
        public PendingTaskHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Both adapters inflate the same checkable item layout.
            return new PendingTaskHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), LayoutIds.itemTask, viewGroup, false));
        }

        @Override
        public int getItemCount() {
            return this.tasks.size();
        }

        @Override
        public void onBindViewHolder(PendingTaskHolder pendingTaskHolder, int i) {
            bindHolder(pendingTaskHolder, i);
        }

        class PendingTaskHolder extends RecyclerView.ViewHolder {
            CheckableItemBinding binding;

            public PendingTaskHolder(CheckableItemBinding checkableItemBinding) {
                super(checkableItemBinding.getRoot());
                this.binding = checkableItemBinding;
            }

            static void bind(PendingTaskHolder pendingTaskHolder, Task task) {
                pendingTaskHolder.populate(task);
            }

            /**
             * Called on every bind, so each field, label and listener is reset for the task at
             * this position.
             */
            private void populate(final Task task) {
                this.binding.hintView.setText(task.getTask());
                this.binding.checkBox.setVisibility(View.VISIBLE);
                // This runs while a recycled holder's old listener is still attached; that
                // listener reacts only to a check, so resetting to unchecked does not move a task.
                this.binding.checkBox.setChecked(false);
                this.binding.container.setOnClickListener(view -> openTask(task, view));
                try {
                    // Due dates must be in dbDateFormat. A "" or malformed date throws
                    // ParseException, which clears the label.
                    ActivityTaskListFragment.setDueDate(ActivityTaskListFragment.this, ActivityTaskListFragment.getDbFormat(ActivityTaskListFragment.this).parse(task.getDuedate()));
                    // Today is rebuilt by formatting the zeroed calendar and parsing it back with
                    // dbDateFormat, so both dates compared carry the same precision.
                    ActivityTaskListFragment.setToday(ActivityTaskListFragment.this, ActivityTaskListFragment.getDbFormat(ActivityTaskListFragment.this).parse(ActivityTaskListFragment.getDbFormat(ActivityTaskListFragment.this).format(ActivityTaskListFragment.getCalendar(ActivityTaskListFragment.this).getTime())));
                    // Overdue tasks are shown in red
                    if (ActivityTaskListFragment.getDueDate(ActivityTaskListFragment.this).compareTo(ActivityTaskListFragment.getToday(ActivityTaskListFragment.this)) < 0) {
                        ActivityTaskListFragment.setDueLabel(ActivityTaskListFragment.this, "<font color='#cc0000'>" + ActivityTaskListFragment.getDisplayFormat(ActivityTaskListFragment.this).format(ActivityTaskListFragment.getDueDate(ActivityTaskListFragment.this)) + "</font>");
                    } else {
                        ActivityTaskListFragment.setDueLabel(ActivityTaskListFragment.this, ActivityTaskListFragment.getDisplayFormat(ActivityTaskListFragment.this).format(ActivityTaskListFragment.getDueDate(ActivityTaskListFragment.this)));
                    }
                } catch (ParseException e) {
                    ActivityTaskListFragment.setDueLabel(ActivityTaskListFragment.this, "");
                    e.printStackTrace();
                }
                // Html.fromHtml renders the font tag of an overdue label; a plain label passes
                // through unchanged.
                this.binding.labelView.setText(Html.fromHtml(ActivityTaskListFragment.getDueLabel(ActivityTaskListFragment.this)));
                this.binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onDoneToggled(task, buttonView, isChecked));
            }

            /**
             * Sends the task as JSON with both ids, a pending flag and the adapter position;
             * onActivityResult uses task_position to find the row to replace.
             */
            private void openTask(Task task, View view) {
                Intent intent = new Intent(ActivityTaskListFragment.getHostContext(), UpdateTaskActivity.class);
                intent.putExtra("task", new Gson().toJson(task));
                intent.putExtra("id", task.getId());
                intent.putExtra("_id", task.getmId());
                intent.putExtra("is_task_pending", task.getStatus().equals("pending"));
                intent.putExtra("task_position", getAdapterPosition());
                ActivityTaskListFragment.this.startActivityForResult(intent, 1001);
            }

            private void onDoneToggled(Task task, CompoundButton button, boolean isChecked) {
                // Only a check acts here; an uncheck on a pending row does nothing.
                if (isChecked) {
                    // The task is read from the shared list at the holder's current layout
                    // position, not from the task captured at bind time.
                    int lastPos = getLayoutPosition();
                    Task pendTask = ActivityTaskListFragment.getPendingTasks().get(lastPos);
                    if (ActivityTaskListFragment.getDoneTasks().size() == 0) {
                        ActivityTaskListFragment.getBinding().titleText.setVisibility(View.GONE);
                        ActivityTaskListFragment.getBinding().firstList.setVisibility(View.VISIBLE);
                    }
                    // The done date comes from DateHelper.currentApiDateTime(), and the task goes
                    // to the top of the done list.
                    pendTask.setDonedate(DateHelper.currentApiDateTime());
                    pendTask.setStatus("done");
                    ActivityTaskListFragment.getDoneTasks().add(0, pendTask);
                    ActivityTaskListFragment.getDoneAdapter().notifyItemInserted(0);
                    // One row changed status in the table, so doneOffset grows by one and
                    // pendingOffset shrinks by one. Example: pendingOffset 30 becomes 29, so the
                    // next pending page starts at the row that moved up.
                    ActivityTaskListFragment.setDoneOffset(ActivityTaskListFragment.getDoneOffset() + 1);
                    ActivityTaskListFragment.getPendingTasks().remove(lastPos);
                    PendingTaskAdapter.this.notifyItemRemoved(lastPos);
                    ActivityTaskListFragment.setPendingOffset(ActivityTaskListFragment.getPendingOffset() - 1);
                    // The pending list is now empty, so the empty message replaces it.
                    if (ActivityTaskListFragment.getPendingTasks().size() == 0) {
                        ActivityTaskListFragment.getBinding().subtitleText.setVisibility(View.VISIBLE);
                        ActivityTaskListFragment.getBinding().secondList.setVisibility(View.GONE);
                    }
                    // The local row, matched by its _id, gets is_edited 1 together with the new
                    // status and done date.
                    ContentValues values = new ContentValues();
                    values.put("is_edited", 1);
                    values.put("donedate", DateHelper.currentApiDateTime());
                    values.put("status", "done");
                    ActivityTaskListFragment.getHostContext().getContentResolver().update(CALBEBEXContentProvider.taskUri, values, "_id = " + task.getmId(), null);
                    // A done task's reminder is cancelled by its local id.
                    ReminderReceiver.cancelReminder(ActivityTaskListFragment.getHostContext(), task.getmId());
                    // Without a network the change stays only in the local table.
                    if (NetworkUtils.isNetworkAvailable(ActivityTaskListFragment.getHostContext())) {
                        SalesSyncAdapter.requestTableSync(ActivityTaskListFragment.getHostContext(), null, "task");
                    }
                }
            }
        }
    }

    /**
     * Mirrors PendingTaskAdapter for the static doneTasks list, with rows checked.
     */
    class DoneTaskAdapter extends RecyclerView.Adapter<DoneTaskAdapter.DoneTaskHolder> {
        private ArrayList<Task> tasks;

        public DoneTaskAdapter(ArrayList<Task> tasks) {
            this.tasks = tasks;
        }

        public void bindHolder(final DoneTaskHolder doneTaskHolder, int i) {
            doneTaskHolder.bind(doneTaskHolder, this.tasks.get(i));
        }

        @Override
        public DoneTaskHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new DoneTaskHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), LayoutIds.itemTask, viewGroup, false));
        }

        @Override
        public int getItemCount() {
            return this.tasks.size();
        }

        @Override
        public void onBindViewHolder(DoneTaskHolder doneTaskHolder, int i) {
            bindHolder(doneTaskHolder, i);
        }

        class DoneTaskHolder extends RecyclerView.ViewHolder {
            CheckableItemBinding binding;

            public DoneTaskHolder(CheckableItemBinding checkableItemBinding) {
                super(checkableItemBinding.getRoot());
                this.binding = checkableItemBinding;
            }

            static void bind(DoneTaskHolder doneTaskHolder, Task task) {
                doneTaskHolder.populate(task);
            }

            /**
             * Rebuilds the row for its task on every bind.
             */
            private void populate(final Task task) {
                this.binding.hintView.setText(task.getTask());
                this.binding.checkBox.setVisibility(View.VISIBLE);
                // A recycled holder's old listener reacts only to an uncheck, so setting checked
                // here does not move a task.
                this.binding.checkBox.setChecked(true);
                this.binding.container.setOnClickListener(view -> openTask(task, view));
                try {
                    // The done date is parsed with dbDateFormat and shown in displayDateFormat. A
                    // "" done date throws ParseException, and the label is cleared.
                    this.binding.labelView.setText(ActivityTaskListFragment.getDisplayFormat(ActivityTaskListFragment.this).format(ActivityTaskListFragment.getDbFormat(ActivityTaskListFragment.this).parse(task.getDonedate())));
                } catch (ParseException e) {
                    this.binding.labelView.setText("");
                    e.printStackTrace();
                }
                // Attached after setChecked, so binding never triggers the move.
                this.binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onDoneToggled(task, buttonView, isChecked));
            }

            /**
             * Same extras as the pending openTask; is_task_pending is computed from the task's
             * status.
             */
            private void openTask(Task task, View view) {
                Intent intent = new Intent(ActivityTaskListFragment.getHostContext(), UpdateTaskActivity.class);
                intent.putExtra("task", new Gson().toJson(task));
                intent.putExtra("id", task.getId());
                intent.putExtra("_id", task.getmId());
                intent.putExtra("is_task_pending", task.getStatus().equals("pending"));
                intent.putExtra("task_position", getAdapterPosition());
                ActivityTaskListFragment.this.startActivityForResult(intent, 1001);
            }

            /**
             * Only an uncheck acts here; a check on a done row does nothing.
             */
            private void onDoneToggled(Task task, CompoundButton button, boolean isChecked) {
                if (!isChecked) {
                    int lastPos = getLayoutPosition();
                    Task done = ActivityTaskListFragment.getDoneTasks().get(lastPos);
                    // The pending list is revealed before a task may be added to it.
                    if (ActivityTaskListFragment.getPendingTasks().size() == 0) {
                        ActivityTaskListFragment.getBinding().subtitleText.setVisibility(View.GONE);
                        ActivityTaskListFragment.getBinding().secondList.setVisibility(View.VISIBLE);
                    }
                    // All pending tasks are loaded or none are listed: append at the end; otherwise only show it if it sorts before the last loaded one
                    if (ActivityTaskListFragment.getBinding().secondaryButton.getVisibility() == View.GONE || ActivityTaskListFragment.getPendingTasks().isEmpty()) {
                        // The done date is cleared and the status set to pending before the task
                        // joins the end of the list.
                        done.setDonedate(null);
                        done.setStatus("pending");
                        ActivityTaskListFragment.getPendingTasks().add(ActivityTaskListFragment.getPendingTasks().size(), done);
                        ActivityTaskListFragment.getPendingAdapter().notifyItemInserted(ActivityTaskListFragment.getPendingTasks().size());
                        ActivityTaskListFragment.setPendingOffset(ActivityTaskListFragment.getPendingOffset() + 1);
                    } else {
                        // Due strings are compared as text; with the dbDateFormat layout that
                        // order follows the dates. When the task's due date sorts after the last
                        // loaded pending one, it is not added to the list, although its table row
                        // still changes below.
                        String doneDue = ActivityTaskListFragment.getDoneTasks().get(lastPos).getDuedate();
                        String lastPendingDue = ActivityTaskListFragment.getPendingTasks().get(ActivityTaskListFragment.getPendingTasks().size() - 1).getDuedate();
                        if (doneDue.compareTo(lastPendingDue) > 0) {
                            Logger.logError("lastUndone task is large or equal" + doneDue + "," + lastPendingDue);
                        } else {
                            Logger.logError("lastUndone task is small" + doneDue + "," + lastPendingDue);
                            done.setDonedate(null);
                            done.setStatus("pending");
                            ActivityTaskListFragment.getPendingTasks().add(0, done);
                            ActivityTaskListFragment.getPendingAdapter().notifyItemInserted(0);
                            ActivityTaskListFragment.setPendingOffset(ActivityTaskListFragment.getPendingOffset() + 1);
                        }
                    }
                    // The row leaves the done list in both branches, and doneOffset drops by one
                    // to match the table.
                    ActivityTaskListFragment.getDoneTasks().remove(lastPos);
                    DoneTaskAdapter.this.notifyItemRemoved(lastPos);
                    ActivityTaskListFragment.setDoneOffset(ActivityTaskListFragment.getDoneOffset() - 1);
                    // The done list is now empty, so its empty message is shown.
                    if (ActivityTaskListFragment.getDoneTasks().size() == 0) {
                        ActivityTaskListFragment.getBinding().titleText.setVisibility(View.VISIBLE);
                        ActivityTaskListFragment.getBinding().firstList.setVisibility(View.GONE);
                    }
                    // The row goes back to pending in the table, with donedate stored as NULL and
                    // is_edited set to 1.
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("is_edited", 1);
                    contentValues.putNull("donedate");
                    contentValues.put("status", "pending");
                    ActivityTaskListFragment.getHostContext().getContentResolver().update(CALBEBEXContentProvider.taskUri, contentValues, "_id = " + task.getmId(), null);
                    try {
                        // The reminder is set again from the due date parsed with
                        // DateHelper.apiDateTimeFormat; an empty or malformed due date is only
                        // logged, and no reminder is set.
                        Date date = new SimpleDateFormat(DateHelper.apiDateTimeFormat, Locale.ENGLISH).parse(done.getDuedate());
                        ReminderScheduler.scheduleAlarm(ActivityTaskListFragment.getHostContext(), done.getmId(), date);
                    } catch (ParseException e) {
                        Logger.logError("ActivityFragment reminder date parse exception " + e.getLocalizedMessage());
                    }
                    // The sync is requested only when the network is available, as when a task is
                    // completed.
                    if (NetworkUtils.isNetworkAvailable(ActivityTaskListFragment.getHostContext())) {
                        SalesSyncAdapter.requestTableSync(ActivityTaskListFragment.getHostContext(), null, "task");
                    }
                }
            }
        }
    }

    /** The list's filter menu opens FilterTaskActivity, whose choices the lists then apply. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Because filtering is static, each new fragment turns it off, so its first load shows
        // every task.
        filtering = false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.task_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.filter_tasks) {
            // Request code 1002 is the one onActivityResult treats as a changed filter.
            startActivityForResult(new Intent(getActivity(), FilterTaskActivity.class), 1002);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Whether the lists apply the filter FilterTaskActivity saved in MyFilterPrefs. */
    private static boolean filtering;

    /** Reloads both lists from their first page with the saved filter. */
    private void reloadFiltered() {
        // Set before the loaders start, because their background threads read it through
        // matchesFilter; it stays on until the next onCreate.
        filtering = true;
        // Cleared in place, because the adapters hold these same list instances.
        pendingTasks.clear();
        doneTasks.clear();
        pendingTaskAdapter.notifyDataSetChanged();
        doneTaskAdapter.notifyDataSetChanged();
        // Both lists are hidden; each loader shows its list again if rows arrive, or shows the
        // empty text if none do.
        binding.secondList.setVisibility(View.GONE);
        binding.firstList.setVisibility(View.GONE);
        // Paging restarts at the first page so the filtered lists begin at the top.
        pendingOffset = 0;
        doneOffset = 0;
        new PendingTasksLoader().execute();
        new DoneTasksLoader().execute();
    }

    /**
     * A task passes the saved filter: status (0 pending, 1 done, 2 all), task type (-1 all) and
     * due period (0 today, 1 overdue, 2 tomorrow, 3 this week, 4 from and to dates, 5 all).
     */
    static boolean matchesFilter(Task task) {
        // While filtering is off, every task passes and the saved filter is never read.
        if (!filtering) {
            return true;
        }
        Context context = getHostContext();
        int status = MyFilterPrefs.getFilterStatus(context);
        // Status 2, or any other value, skips this check. Example: status 1 rejects only tasks
        // whose status is "pending".
        if ((status == 0 && !"pending".equals(task.getStatus())) || (status == 1 && "pending".equals(task.getStatus()))) {
            return false;
        }
        int type = MyFilterPrefs.getFilterType(context);
        // Type -1 accepts any task; any other type rejects a task whose type is null.
        if (type != -1 && (task.getTaskType() == null || task.getTaskType() != type)) {
            return false;
        }
        String due = task.getDuedate() == null ? "" : task.getDuedate();
        // The first 10 characters are the yyyy-MM-dd day part; a shorter due string is compared
        // whole.
        String dueDay = due.length() >= 10 ? due.substring(0, 10) : due;
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar now = Calendar.getInstance();
        switch (MyFilterPrefs.getFilterPeriod(context)) {
            case 0:
                // Today: the task's day string must equal today's day string.
                return dueDay.equals(day.format(now.getTime()));
            case 1:
                // Overdue compares the full due string with DateHelper.currentApiDateTime(), so an
                // empty due date is never overdue.
                return !due.isEmpty() && due.compareTo(DateHelper.currentApiDateTime()) < 0;
            case 2:
                // Calendar.add carries the change into the next month or year when needed.
                now.add(Calendar.DAY_OF_MONTH, 1);
                return dueDay.equals(day.format(now.getTime()));
            case 3:
                // The week runs from the calendar's first day of the week to six days later, both
                // inclusive, compared as day strings.
                now.set(Calendar.DAY_OF_WEEK, now.getFirstDayOfWeek());
                String weekStart = day.format(now.getTime());
                now.add(Calendar.DAY_OF_MONTH, 6);
                return dueDay.compareTo(weekStart) >= 0 && dueDay.compareTo(day.format(now.getTime())) <= 0;
            case 4:
                String from = MyFilterPrefs.getFilterFromDate(context);
                String to = MyFilterPrefs.getFilterToDate(context);
                // A from or to value shorter than 10 characters counts as no bound, so an empty
                // from with a set to checks only the upper limit; both ends are inclusive.
                return (from.length() < 10 || dueDay.compareTo(from.substring(0, 10)) >= 0)
                        && (to.length() < 10 || dueDay.compareTo(to.substring(0, 10)) <= 0);
            // Period 5, or any unrecognised value, accepts every task.
            default:
                return true;
        }
    }
}
