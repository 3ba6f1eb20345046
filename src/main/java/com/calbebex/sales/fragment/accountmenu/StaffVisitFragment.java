/*
 * Lets a user start and stop a staff visit at one account, with each check-in and check-out tied
 * to a saved location track row. Starting goes from the submit button through setVisiting(true):
 * it checks permissions and GPS, waits for FusedLocationTracker to save a track record, and then
 * calls updateVisitState, which inserts the staff_visit row and starts a one-second elapsed-time
 * timer. Stopping first needs a feedback type from showFeedbackDialog; setVisiting(false) then
 * saves a checkout track, and finishVisit fills in duration, feedback, contacts and lists. The
 * running visit is kept in VisitPrefs, so onCreateView can restore it in any instance. isOwnVisit
 * tells whether that visit belongs to this fragment's account or to another one.
 */
package com.calbebex.sales.fragment.accountmenu;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.Colors;

import preferences.SettingPrefs;
import preferences.UserPrefs;
import preferences.VisitPrefs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.BaseColumns;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.BaseDetailBinding;
import com.calbebex.sales.network.ResultListener;
import com.calbebex.sales.permission.PermissionChecker;
import com.calbebex.sales.permission.PermissionsActivity;
import com.calbebex.sales.sync.SalesSyncAdapter;
import com.calbebex.sales.ui.account.AccountReportActivity;
import com.calbebex.sales.ui.payment.AddPaymentCollectionActivity;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.DateHelper;
import com.calbebex.sales.utils.FusedLocationTracker;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.NetworkUtils;
import com.calbebex.sales.utils.searchablespinner.SearchableSpinner;
import com.calbebex.sales.utils.searchablespinner.SearchableSpinnerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class StaffVisitFragment extends Fragment implements View.OnClickListener {
    /**
     * Static, so every instance shares it; in this class it is written only by setDefaultNames.
     */
    private static String defaultAccountId;
    private static String defaultAccountName;
    private Calendar calendar;
    /**
     * Written to the due_date column by finishVisit; an empty or null value is stored as SQL NULL.
     */
    private String dueDate;
    /**
     * Contacts picked in the feedback dialog. finishVisit casts each key to Long and then replaces
     * the map with an empty one.
     */
    private HashMap selectedContacts;
    /**
     * Rows per page for the contact search, from SettingPrefs.getLimit; it also scales the LIMIT
     * offset.
     */
    private int pageSize;
    /**
     * Assigned directly by newInstance rather than through the arguments Bundle. It may be null;
     * finishVisit sends it "visit_feedback_closed".
     */
    private ResultListener syncListener;
    BaseDetailBinding binding;
    ElapsedTimeTask timerTask;
    Timer timer;
    /**
     * Local _id of the running staff_visit row, taken from the insert URI or restored from
     * VisitPrefs; finishVisit uses it in its where clauses.
     */
    int visitId;
    /**
     * Local account row id of the running visit as a string, restored from VisitPrefs. It is
     * compared with accountRowId to decide isOwnVisit.
     */
    String activeAccountId;
    /**
     * Server account id of the running visit, from VisitPrefs; used for contact search when the
     * visit belongs to another account.
     */
    private String savedAccountId;
    /**
     * Display name of the running visit's account. It is set from accountName at check-in or
     * restored from VisitPrefs.
     */
    String activeStaffName;
    /**
     * Server id of the chosen feedback type. 0 means none is chosen: the dialog then refuses to
     * stop and finishVisit stores NULL. It is reset to 0 after each finish.
     */
    int feedbackTypeId;
    String feedbackText;
    /**
     * True between startTimer2 and stopTimer2; openPaymentCollection requires it.
     */
    boolean timerRunning;
    private Context context;
    /**
     * Server id of this fragment's account, read from arguments. openAccountReport treats 0 as
     * having no server id.
     */
    private int accountServerId;
    private int accountRowId;
    /**
     * Created in the constructor, so it posts to the Looper of the thread that built the fragment;
     * ElapsedTimeTask uses it to get off the Timer thread.
     */
    Handler uiHandler;
    /**
     * Read only by applyRowColors to decide whether quantityText stays visible; this class never
     * assigns it, so it holds its default of 0.
     */
    private int visitStatus;
    private String accountName;
    private String[] permissions;
    private ActivityTaskListFragment accountMenuFragment;
    /**
     * finishVisit joins these lists into comma-separated strings, or stores NULL when they are
     * empty.
     */
    private ArrayList relatedToList;
    private ArrayList taskList;
    /**
     * True while any visit is running; restored from VisitPrefs and flipped in onRecordSaved.
     */
    boolean visitActive;
    /**
     * True only when the running visit's account is this fragment's account.
     */
    boolean isOwnVisit;
    /**
     * Epoch millis that the elapsed-time text counts from; restored from VisitPrefs when an own
     * visit resumes.
     */
    private long startTimeMillis;

    public StaffVisitFragment() {
        // Handler() binds to the constructing thread's Looper, which is why it is created here
        // rather than lazily on another thread.
        uiHandler = new Handler();
        visitActive = false;
        isOwnVisit = false;
        startTimeMillis = 0L;
    }

    /**
     * The state changes only after a track record is saved. With a denied permission it just
     * requests permissions, and with GPS off it opens location settings; either way nothing
     * changes and the user must tap again.
     */
    private void setVisiting(final boolean visiting) {
        PermissionChecker checker = new PermissionChecker(getActivity());
        if (checker.anyDeniedIn(permissions)) {
            PermissionsActivity.startPermissionRequest(getActivity(), 0, permissions);
        } else if (FusedLocationTracker.isGpsEnabled(context)) {
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(StringIds.o0));
            progressDialog.show();
            // The saved record's id becomes the check-in track when visiting is true, or the
            // check-out track when it is false.
            new FusedLocationTracker(context).startTrackingWithStatus("", new FusedLocationTracker.OnRecordSavedListener() {
                @Override
                public void onRecordSaved(long recordId) {
                    // The chained assignment sets both flags, so a stop clears isOwnVisit as well.
                    // The flag is persisted before updateVisitState runs.
                    isOwnVisit = visitActive = visiting;
                    activeStaffName = accountName;
                    VisitPrefs.setVisiting(context, visitActive);
                    updateVisitState(visiting, recordId);
                    progressDialog.dismiss();
                }
            });
        } else {
            FusedLocationTracker.checkLocationSettings(getActivity());
        }
    }

    /**
     * Same permission and GPS gate as setVisiting, so the feedback dialog never opens when the
     * checkout track cannot be recorded.
     */
    private void showFeedbackDialogIfAllowed() {
        PermissionChecker checker = new PermissionChecker(getActivity());
        if (checker.anyDeniedIn(permissions)) {
            PermissionsActivity.startPermissionRequest(getActivity(), 0, permissions);
        } else if (FusedLocationTracker.isGpsEnabled(context)) {
            showFeedbackDialog();
        } else {
            FusedLocationTracker.checkLocationSettings(getActivity());
        }
    }

    /**
     * Returns the mitp column of the staff_track row whose _id is the given id, or null when there
     * is no cursor or no row. It is used for both check-in and check-out track ids.
     */
    private String getCheckinMitp(final long checkinTrackId) {
        String mitp = null;
        Cursor cursor = context.getContentResolver().query(
                CALBEBEXContentProvider.staffTrackUri,
                new String[]{"mitp"},
                BaseColumns._ID + "=" + checkinTrackId,
                null,
                null);
        if (cursor != null && cursor.moveToFirst()) {
            mitp = cursor.getString(cursor.getColumnIndex("mitp"));
            cursor.close();
        }
        return mitp;
    }

    /**
     * Creates the staff_visit row with a null id, zero duration and both the server and local
     * account ids, then saves the visit in VisitPrefs so a recreated fragment can resume it. The
     * start time saved here comes from a separate currentTimeMillis call, so it can be a few
     * milliseconds after startTimeMillis.
     */
    private void insertStaffVisit(final long checkinTrackId) {
        ContentValues v = new ContentValues();
        v.putNull("id");
        v.put("account_id", accountServerId);
        v.put("_account_id", accountRowId);
        v.put("staff_id", UserPrefs.getStaffId(context));
        v.put("_checkin_track_id", checkinTrackId);
        v.put("checkin_track_mitp", getCheckinMitp(checkinTrackId));
        v.put("duration", 0);
        v.putNull("utp");
        Uri returnInsertUri = context.getContentResolver().insert(
                CALBEBEXContentProvider.staffVisitUri, v);
        // parseId reads the trailing numeric segment of the returned URI, which is the local row
        // id.
        visitId = (int) ContentUris.parseId(returnInsertUri);
        Logger.logDebug("Inserted ID : " + String.valueOf(visitId));
        VisitPrefs.setMobileAccountId(context, String.valueOf(accountRowId));
        VisitPrefs.setAccountId(context, String.valueOf(accountServerId));
        VisitPrefs.setAccountName(context, activeStaffName);
        VisitPrefs.setVisitId(context, visitId);
        VisitPrefs.setStartTime(context, System.currentTimeMillis());
    }

    /**
     * onCreateView reads id, _id and name back from these arguments; it takes the visiting state
     * from VisitPrefs, not from the "account" flag.
     */
    public static StaffVisitFragment newInstance(final int rowId, final int id, final String name, final boolean isVisiting, final ResultListener syncListener) {
        StaffVisitFragment fragment = new StaffVisitFragment();
        Bundle args = new Bundle();
        args.putInt(BaseColumns._ID, rowId);
        args.putInt("id", id);
        args.putString("name", name);
        args.putBoolean("account", isVisiting);
        fragment.setArguments(args);
        fragment.syncListener = syncListener;
        return fragment;
    }

    /**
     * The positive button gets a null listener here, and its real listener is attached in onShow.
     * This keeps the dialog open when validation fails, because a builder listener would dismiss
     * it on any click.
     */
    private void showFeedbackDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setPositiveButton(getString(StringIds.m3), null);
        View view = LayoutInflater.from(context).inflate(LayoutIds.F0, null, false);
        final AppCompatSpinner spinnerFeedbackType = (AppCompatSpinner) view.findViewById(ResourceIds.m4);
        final EditText editTextDescription = (EditText) view.findViewById(ResourceIds.k4);
        final SearchableSpinner contactSpinner = (SearchableSpinner) view.findViewById(ResourceIds.F2);
        builder.setView(view);
        builder.setTitle(getString(StringIds.l3));
        final Dialog dialog = builder.create();

        // Lists only feedback types with status 0, sorted by name. With no rows the spinner stays
        // empty and feedbackTypeId stays 0, so stopping is refused.
        final Cursor feedbackTypeCursor = context.getContentResolver().query(CALBEBEXContentProvider.visitFeedbackTypeUri,
                new String[]{BaseColumns._ID, "id", "name"},
                "status=?",
                new String[]{String.valueOf(0)},
                "name");
        if (feedbackTypeCursor != null) {
            Logger.logDebug("FEED BACK COUNT : " + feedbackTypeCursor.getCount());
            if (feedbackTypeCursor.getCount() > 0) {
                // Flag 2 is CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER.
                SimpleCursorAdapter feedbackTypeAdapter = new SimpleCursorAdapter(context,
                        LayoutIds.L0,
                        feedbackTypeCursor,
                        new String[]{"name"},
                        new int[]{ResourceIds.Ye},
                        2);
                spinnerFeedbackType.setAdapter(feedbackTypeAdapter);
                spinnerFeedbackType.setOnItemSelectedListener(new AppCompatSpinner.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                        // The adapter is backed by this same cursor, so the spinner position is
                        // the cursor row.
                        feedbackTypeCursor.moveToPosition(position);
                        feedbackTypeId = feedbackTypeCursor.getInt(feedbackTypeCursor.getColumnIndex("id"));
                    }

                    @Override
                    public void onNothingSelected(final AdapterView<?> parent) {
                    }
                });
            }
        }
        contactSpinner.setDataSource("id", "name", "Select Concern Person");
        contactSpinner.setManualSearch(true);
        contactSpinner.setOnTextChangedListener(new SearchableSpinnerDialog.CursorSource() {
            @Override
            public Cursor loadCursor(final String param, final int page) {
                // one LIKE clause per search word, all of them required
                StringBuilder nameBuilder = new StringBuilder();
                // Builds one LIKE clause per space-separated word and requires them all. For
                // example, "ab c'd" becomes name LIKE '%ab%' AND name LIKE '%c''d%', with quotes
                // doubled for the SQL literal.
                String[] params = param.split(" ");
                for (final String aParam : params) {
                    nameBuilder.append("name LIKE '%").append(aParam.trim().replace("'", "''")).append("%' AND ");
                }
                // Removes the trailing " AND " left after the last word.
                nameBuilder.delete(nameBuilder.lastIndexOf(" AND "), nameBuilder.length());

                String query = "";
                // An empty search appends no filter, so every contact of the account is paged.
                if (!TextUtils.isEmpty(param)) {
                    query += " AND " + nameBuilder;
                }
                Cursor cursor;
                // For an own visit the search uses this fragment's account ids; otherwise it uses
                // the running visit's ids from VisitPrefs. The LIMIT goes in the sort argument as
                // offset,count with a zero-based page: with pageSize 20, page 2 gives LIMIT 40,20.
                if (isOwnVisit) {
                    cursor = context.getContentResolver().query(CALBEBEXContentProvider.accountContactsUri, null,
                            "is_edited = 0 AND (account_id = " + accountServerId +
                                    " OR _account_id = " + accountRowId + ")" +
                                    query, null,
                            "name COLLATE NOCASE LIMIT " + (pageSize * page) + "," + pageSize);
                } else {
                    cursor = context.getContentResolver().query(CALBEBEXContentProvider.accountContactsUri, null,
                            "is_edited = 0 AND (account_id = " + savedAccountId +
                                    " OR _account_id = " + activeAccountId + ")" +
                                    query, null,
                            "name COLLATE NOCASE LIMIT " + (pageSize * page) + "," + pageSize);
                }
                return cursor;
            }
        });
        contactSpinner.setOnMultiItemSelectedListener(new SearchableSpinnerDialog.SelectionCallback() {
            @Override
            public void onSelectionChanged(final HashMap selectedItems) {
                // The spinner's whole selection replaces the field each time it changes.
                selectedContacts = selectedItems;
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog1) {
                ((AlertDialog) dialog1).getButton(-1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v1) {
                        feedbackText = editTextDescription.getText().toString().trim();
                        Logger.logDebug("Finally : " + feedbackTypeId + " : " + feedbackText);
                        // With no type chosen it reveals the l4 view and leaves the dialog open.
                        // Otherwise it starts the checkout through setVisiting(false).
                        if (feedbackTypeId == 0) {
                            view.findViewById(ResourceIds.l4).setVisibility(View.VISIBLE);
                        } else {
                            setVisiting(false);
                            dialog1.dismiss();
                        }
                        if (feedbackTypeCursor != null) {
                            feedbackTypeCursor.close();
                        }
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Shown when the running visit belongs to another account. STOP leads to the feedback dialog,
     * which ends that running visit. -1 and -2 are the positive and negative buttons.
     */
    private void showStopConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(context).inflate(LayoutIds.E0, null, false);
        TextView textViewMessage = (TextView) view.findViewById(ResourceIds.n4);
        String text = String.format(getString(StringIds.V2), activeStaffName);
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, Colors.e));
        // Colors the last activeStaffName.length() characters, which are the name when the
        // formatted string ends with it.
        spannableString.setSpan(foregroundColorSpan, spannableString.length() - activeStaffName.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textViewMessage.setText(spannableString);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setTitle(getString(StringIds.F0));
        dialog.setButton(-1, "STOP", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
                showFeedbackDialogIfAllowed();
            }
        });
        dialog.setButton(-2, "CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static void setDefaultNames(final String name, final String id) {
        defaultAccountName = name;
        defaultAccountId = id;
    }

    /**
     * Gives the visible rows alternating backgrounds by position: odd positions get Colors.c and
     * even ones Colors.h. With quantityText shown the order is total 1→c, quantity 2→h, discount
     * 3→c. With it hidden, discount becomes the 2nd row and gets h.
     */
    private void applyRowColors() {
        ArrayList<TextView> textViewArrayList = new ArrayList<>();
        binding.discountText.setCompoundDrawablesWithIntrinsicBounds(0, DrawableIds.c, 0, 0);
        textViewArrayList.add(binding.totalText);
        if (visitStatus == 0) {
            binding.quantityText.setCompoundDrawablesWithIntrinsicBounds(0, DrawableIds.w, 0, 0);
            textViewArrayList.add(binding.quantityText);
        } else {
            binding.quantityText.setVisibility(View.GONE);
        }
        textViewArrayList.add(binding.discountText);
        int counter = 1;
        TextView textView;
        for (Object aTextViewArrayList : textViewArrayList) {
            textView = (TextView) aTextViewArrayList;
            if (counter % 2 != 0) {
                textView.setBackgroundColor(ContextCompat.getColor(context, Colors.c));
            } else {
                textView.setBackgroundColor(ContextCompat.getColor(context, Colors.h));
            }
            counter++;
        }
    }

    /**
     * When starting, the timer starts before the row is inserted, and the row insert needs the
     * check-in trackId. When stopping, the timer stops before finishVisit. With no network only
     * the sync request is skipped; the UI is already updated.
     */
    private void updateVisitState(final boolean visiting, final long trackId) {
        if (visiting) {
            startTimeMillis = System.currentTimeMillis();
            startTimer2();
            insertStaffVisit(trackId);
            binding.taxText.setText(String.format(context.getString(StringIds.V2), activeStaffName));
            binding.submitButton.setText(context.getString(StringIds.q0));
            if (!NetworkUtils.isNetworkAvailable(context)) {
                return;
            }
            // The start path syncs the staff_track table and the stop path syncs staff_visit.
            SalesSyncAdapter.requestTableSync(context, null, "staff_track");
        } else {
            stopTimer2();
            finishVisit(trackId);
            binding.taxText.setText(context.getString(StringIds.n3));
            binding.shippingText.setText(context.getString(StringIds.r0));
            binding.submitButton.setText(context.getString(StringIds.p0));
            String message = context.getString(StringIds.p3);
            AppUtils.showSnackbar(binding.getRoot(), message);
            if (!NetworkUtils.isNetworkAvailable(context)) {
                return;
            }
            SalesSyncAdapter.requestTableSync(context, null, "staff_visit");
        }
    }

    /**
     * The first tick runs at once (delay 0) and then every 1000 ms, so the elapsed text appears
     * immediately.
     */
    private void startTimer2() {
        Logger.logDebug("startTimer() called");
        timer = new Timer();
        timerTask = new ElapsedTimeTask();
        timer.scheduleAtFixedRate(timerTask, 0, 1000);
        timerRunning = true;
    }

    /**
     * Tolerates a null timer. cancel stops future ticks and purge drops the cancelled task.
     */
    private void stopTimer2() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        Logger.logDebug("stopTimer() called");
        timerRunning = false;
    }

    /**
     * Duration is whole minutes between the visit row's checkin_track_mitp and the checkout
     * track's mitp, both parsed with apiDateTimeFormat. For example, 10:00:00 to 10:45:30 is
     * 2,730,000 ms, which gives 45. On a ParseException the duration stays 0.
     */
    private void finishVisit(final long trackId) {
        String startTime = "";
        SimpleDateFormat dateFormat =
                new SimpleDateFormat(DateHelper.apiDateTimeFormat,
                        Locale.ENGLISH);
        String checkoutMitp = getCheckinMitp(trackId);
        int totalDuration = 0;

        try {
            Cursor cursor = context.getContentResolver().query(CALBEBEXContentProvider.staffVisitUri,
                    new String[]{"checkin_track_mitp", "mitp"},
                    "_id='" + visitId + "'", null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    startTime = cursor.getString(cursor.getColumnIndex("checkin_track_mitp"));
                    cursor.getString(cursor.getColumnIndex("mitp"));
                    Logger.logError("date Cursor Insert: " + startTime);
                }
                cursor.close();
            } else {
                Logger.logError("visitCursor is null");
            }
            Date startTimeDate = dateFormat.parse(startTime);
            Date currentDate = dateFormat.parse(checkoutMitp);
            long difference = currentDate.getTime() - startTimeDate.getTime();
            totalDuration = (int) difference / (1000 * 60);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Inserts one staff_visit_to_contact row per selected contact. Each row is linked by the
        // local _visit_id, and visit_id is left null.
        Iterator iterator = selectedContacts.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry pair = (Map.Entry) iterator.next();
            ContentValues cv = new ContentValues();
            cv.putNull("id");
            cv.putNull("visit_id");
            cv.put("_visit_id", visitId);
            cv.put("contact_id", (Long) pair.getKey());
            cv.put("status", 0);
            cv.putNull("itp");
            cv.putNull("utp");
            context.getContentResolver().insert(CALBEBEXContentProvider.staffVisitToContactUri, cv);
        }
        selectedContacts = new HashMap();

        // Updates the visit row with checkout data. An empty text, a 0 id or an empty list each
        // become NULL. Lists are joined without brackets, so [3, 7] is stored as "3, 7".
        ContentValues v = new ContentValues();
        v.put("_checkout_track_id", trackId);
        v.put("checkout_track_mitp", checkoutMitp);
        v.put("duration", totalDuration);
        if (TextUtils.isEmpty(feedbackText)) {
            v.putNull("feedback");
        } else {
            v.put("feedback", feedbackText);
        }
        if (feedbackTypeId == 0) {
            v.putNull("visit_feedback_type_id");
        } else {
            v.put("visit_feedback_type_id", feedbackTypeId);
        }
        if (relatedToList.isEmpty()) {
            v.putNull("related_to");
        } else {
            v.put("related_to", relatedToList.toString().replace("[", "").replace("]", ""));
        }
        if (taskList.isEmpty()) {
            v.putNull("task");
        } else {
            v.put("task", taskList.toString().replace("[", "").replace("]", ""));
        }
        if (TextUtils.isEmpty(dueDate)) {
            v.putNull("due_date");
        } else {
            v.put("due_date", dueDate);
        }
        int updatedRows = context.getContentResolver().update(CALBEBEXContentProvider.staffVisitUri, v, BaseColumns._ID + " = " + visitId, null);
        Logger.logDebug("UPDATED : " + updatedRows);

        // Clearing VisitPrefs makes the next onCreateView start with no active visit.
        VisitPrefs.clearVisit(context);
        feedbackTypeId = 0; //reset to zero for next use
        if (syncListener != null) {
            syncListener.deliver("visit_feedback_closed");
        }
    }

    /**
     * Runs on the Timer's background thread and posts the text update to uiHandler so the TextView
     * is touched on that handler's thread.
     */
    private class ElapsedTimeTask extends TimerTask {
        @Override
        public void run() {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    binding.shippingText.setText(DateHelper.timeSince(startTimeMillis));
                }
            });
        }
    }

    /**
     * Needs a nonzero server id; otherwise it shows a long Toast instead of opening the report.
     */
    public void openAccountReport() {
        if (accountServerId != 0) {
            Intent intent = new Intent(context, AccountReportActivity.class);
            intent.putExtra("id", (accountServerId == 0) ? "" : String.valueOf(accountServerId));
            intent.putExtra("name", accountName);
            startActivity(intent);
        } else {
            Toast.makeText(context, StringIds.n0, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Allowed only while the timer runs for this fragment's own visit; otherwise it shows a
     * snackbar. Ids are passed as strings.
     */
    public void openPaymentCollection() {
        if (timerRunning && isOwnVisit) {
            Intent intent = new Intent(context, AddPaymentCollectionActivity.class);
            intent.putExtra("name", accountName);
            intent.putExtra("id", String.valueOf(accountServerId));
            intent.putExtra(BaseColumns._ID, String.valueOf(accountRowId));
            startActivity(intent);
        } else {
            AppUtils.showSnackbar(binding.getRoot(), getString(StringIds.o3));
        }
    }

    @Override
    public void onClick(final View view) {
        if (view.getId() == ResourceIds.g) {
            openPaymentCollection();
        } else if (view.getId() == ResourceIds.k) {
            openAccountReport();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Restores any running visit from VisitPrefs before wiring the UI, so the button label and
        // timer match the saved state.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.P, container, false);
        context = getActivity();
        pageSize = SettingPrefs.getLimit(context);
        Bundle arguments = getArguments();
        if (arguments != null) {
            accountServerId = arguments.getInt("id");
            accountRowId = arguments.getInt(BaseColumns._ID);
            accountName = arguments.getString("name", "");
        }
        relatedToList = new ArrayList();
        selectedContacts = new HashMap();
        taskList = new ArrayList();
        calendar = Calendar.getInstance();
        permissions = PermissionChecker.getPermissionsFor(2);
        Logger.logDebug("StaffVisit running : " + VisitPrefs.isVisiting(context));
        visitActive = VisitPrefs.isVisiting(context);
        if (visitActive) {
            visitId = VisitPrefs.getVisitId(context);
            activeAccountId = VisitPrefs.getMobileAccountId(context);
            savedAccountId = VisitPrefs.getAccountId(context);
            activeStaffName = VisitPrefs.getAccountName(context);
            Logger.logDebug("Current StaffVisit Id : " + visitId + " : " + activeAccountId + " : " + accountRowId);
            // Compares the saved local account id with this fragment's row id; for example, saved
            // "12" and accountRowId 12 gives true.
            isOwnVisit = activeAccountId.equals(String.valueOf(accountRowId));
            binding.taxText.setText(String.format(getString(StringIds.V2), activeStaffName));
            if (isOwnVisit) {
                // Resuming from the saved start time keeps the elapsed time counting across
                // recreation of the fragment.
                startTimeMillis = VisitPrefs.getStartTime(context);
                binding.submitButton.setText(getString(StringIds.q0));
                startTimer2();
            } else {
                binding.shippingText.setText(getString(StringIds.r0));
            }
        } else {
            binding.submitButton.setText(getString(StringIds.p0));
            binding.shippingText.setText(getString(StringIds.r0));
        }
        // Hosts the task list for this account in container b, inside the child fragment manager.
        accountMenuFragment = ActivityTaskListFragment.newInstance(accountRowId, accountServerId);
        getChildFragmentManager().beginTransaction()
                .replace(ResourceIds.b, accountMenuFragment)
                .commit();
        // No visit starts one. An own visit goes to feedback. Another account's visit asks for
        // confirmation before its feedback.
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (visitActive) {
                    if (isOwnVisit) {
                        showFeedbackDialogIfAllowed();
                    } else {
                        showStopConfirmation();
                    }
                } else {
                    setVisiting(true);
                }
            }
        });
        applyRowColors();
        binding.quantityText.setOnClickListener(this);
        binding.discountText.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Stops the ticks so posted updates no longer hit a destroyed binding.
        stopTimer2();
        super.onDestroyView();
    }
}
