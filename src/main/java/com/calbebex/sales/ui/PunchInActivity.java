/*
 * Runs the punch-in screen, which records the user's current location and posts it to the
 * attendance API. A tap on save checks the network, then the permissions, then the location
 * settings, and shows a blocking progress dialog. The tap then asks the fused location tracker to
 * save a local track row. That row is read back from the staff-track provider, turned into JSON
 * and uploaded. On success the server's ids are written back into the row, the punch-in state is
 * stored and the navigation screen opens. On rejection, failure or lost network the row is deleted
 * and a toast is shown.
 */
package com.calbebex.sales.ui;

import resources.LayoutIds;
import resources.StringIds;

import preferences.AttendancePrefs;
import preferences.UserPrefs;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.SalesCardBinding;
import com.calbebex.sales.model.attendance.UserAttendance;
import com.calbebex.sales.model.attendance.UserAttendanceResponse;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.network.BaseRetrofitCallback;
import com.calbebex.sales.permission.PermissionChecker;
import com.calbebex.sales.permission.PermissionsActivity;
import com.calbebex.sales.tracking.TrackingBroadcastReceiver;
import com.calbebex.sales.utils.FusedLocationTracker;
import com.calbebex.sales.utils.NetworkUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PunchInActivity extends AppCompatActivity {

    Context context;
    SalesCardBinding binding;
    SimpleDateFormat timeFormat;
    /**
     * Created on first use by setProgressDialog and then reused for every show or hide; onDestroy
     * dismisses it if it is still visible.
     */
    private ProgressDialog progressDialog;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that views inflated by this activity pass
        // through its inflation interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.sales_card);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        context = this;

        String userName = UserPrefs.getUserName(PunchInActivity.this);
        timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);

        // A null stored user name becomes an empty string, so the formatted label never shows the
        // text "null".
        binding.labelText.setText(String.format(getString(StringIds.sales_card_text), userName != null ? userName : ""));
        binding.saveButton.setOnClickListener(v -> {
            punchIn();
        });

        // ORing in the underline flag keeps the view's existing paint flags and only adds
        // underlining.
        binding.titleView.setPaintFlags(binding.titleView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.titleView.setOnClickListener(v -> {
            finish();
        });
        binding.valueView.setPaintFlags(binding.valueView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.valueView.setOnClickListener(v -> {
            openNavigation();
        });
    }

    /**
     * The checks run in a fixed order and each failing check ends the tap with its own corrective
     * step, so after granting permissions or enabling location the user must tap save again.
     */
    private void punchIn() {
        if (NetworkUtils.isNetworkAvailable(context)) {

            PermissionChecker permissionChecker = new PermissionChecker(PunchInActivity.this);
            // The same permission set, returned by PermissionChecker for 2, is checked here and
            // requested with request code 0 if any of it is denied.
            if (permissionChecker.anyDeniedIn(PermissionChecker.getPermissionsFor(2))) {
                PermissionsActivity.startPermissionRequest(PunchInActivity.this, 0,
                        PermissionChecker.getPermissionsFor(2));
            } else if (FusedLocationTracker.isLocationAvailable(context)) {
                // The dialog is shown before tracking starts and stays up until submitPunchIn
                // hides it in its response, failure or no-network branch.
                setProgressDialog(getString(StringIds.in_progress_bar), true);
                // The listener receives the local _id of the track row the tracker saved, and
                // submitPunchIn uses that id to read the row back.
                new FusedLocationTracker(context).startTrackingWithStatus("", new FusedLocationTracker.OnRecordSavedListener() {
                    @Override
                    public void onRecordSaved(long id) {
                        submitPunchIn(id);
                    }
                });
            } else {
                FusedLocationTracker.checkLocationSettings(PunchInActivity.this);
            }
        } else {
            Toast.makeText(context, StringIds.no_internet_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Passing true dismisses any dialog already showing and re-shows it with the new message;
     * passing false only dismisses it. The dialog is not cancellable, so back cannot close it
     * while a request is pending.
     */
    private void setProgressDialog(String value, boolean status) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(PunchInActivity.this);
            progressDialog.setCancelable(false);
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (status) {
            progressDialog.setMessage(value);
            progressDialog.show();
        }
    }

    /**
     * The screen is finished before NavigationActivity starts. FLAG_ACTIVITY_CLEAR_TOP makes
     * Android close any activities above an existing NavigationActivity in the task and reuse that
     * instance.
     */
    private void openNavigation() {
        finish();
        Intent navi_intent = new Intent(PunchInActivity.this, NavigationActivity.class);
        navi_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(navi_intent);
    }

    /**
     * The id is the local _id of the row just saved by the location tracker. The row is copied
     * column by column into the upload body.
     */
    private void submitPunchIn(long id) {
        try {
            ContentResolver staffTrackCR = getContentResolver();
            Uri trackUri = CALBEBEXContentProvider.staffTrackUri;
            String where = "_id=" + id;

            Cursor cursor = staffTrackCR.query(trackUri, null, where, null, null);

            // Work continues only when the row exists; the cursor is closed at the end of this
            // block.
            if (cursor != null && cursor.moveToFirst()) {

                JSONObject jsonObjectSave = new JSONObject();

                String trackId = cursor.getString(cursor.getColumnIndex("_id"));
                jsonObjectSave.put("_id", trackId);
                // A null server id is sent as an empty string, and any other value as an integer.
                jsonObjectSave.put("id", cursor.isNull(cursor.getColumnIndex("id")) ? "" : cursor.getInt(cursor.getColumnIndex("id")));
                jsonObjectSave.put("staff_id", cursor.getString(cursor.getColumnIndex("staff_id")));
                jsonObjectSave.put("date", cursor.getString(cursor.getColumnIndex("date")));
                jsonObjectSave.put("track_lat", cursor.getString(cursor.getColumnIndex("track_lat")));
                jsonObjectSave.put("track_long", cursor.getString(cursor.getColumnIndex("track_long")));
                jsonObjectSave.put("distance", cursor.getString(cursor.getColumnIndex("distance")));
                jsonObjectSave.put("duration", cursor.getString(cursor.getColumnIndex("duration")));
                jsonObjectSave.put("address", cursor.getString(cursor.getColumnIndex("address")));
                jsonObjectSave.put("battery_level", cursor.getString(cursor.getColumnIndex("battery_level")));
                jsonObjectSave.put("track_status", cursor.getString(cursor.getColumnIndex("track_status")));
                jsonObjectSave.put("mitp", cursor.getString(cursor.getColumnIndex("mitp")));
                // The flag is the inverse of the stored punched-in state: it is true when not yet
                // punched in and false when already punched in.
                jsonObjectSave.put("punch_in", !AttendancePrefs.isPunchedIn(context));

                // The network is checked again because the location fix may take long enough for
                // connectivity to drop.
                if (NetworkUtils.isNetworkAvailable(context)) {

                    Call<UserAttendanceResponse> call = ApiClient.createAuthenticatedApi(context).saveAttendance(jsonObjectSave.toString());
                    call.enqueue(new BaseRetrofitCallback<UserAttendanceResponse>(context, call) {

                        @Override
                        public void onOtherResponse(Call<UserAttendanceResponse> call, Response<UserAttendanceResponse> response) {
                            super.onOtherResponse(call, response);
                            // The local track record is dropped when the upload is rejected.
                            getContentResolver().delete(CALBEBEXContentProvider.staffTrackUri, "_id=" + id, null);
                            setProgressDialog("", false);

                            String errorMessage;

                            try {
                                Gson gson = new Gson();
                                // The error body is parsed as the same response type. Any
                                // exception, such as a null body, malformed JSON or a null parse
                                // result, falls back to the user_not_exist string.
                                UserAttendanceResponse userAttendanceResponse = gson.fromJson(response.errorBody().string(), UserAttendanceResponse.class);
                                errorMessage = (userAttendanceResponse.getErrorDescription());
                            } catch (Exception ex) {
                                errorMessage = getString(StringIds.user_not_exist);
                                ex.printStackTrace();
                            }

                            // An empty or null error description also falls back to the
                            // user_not_exist message.
                            Toast mToast = !TextUtils.isEmpty(errorMessage) ? Toast.makeText(context, errorMessage, Toast.LENGTH_LONG) : Toast.makeText(context, StringIds.user_not_exist, Toast.LENGTH_LONG);
                            mToast.show();
                        }


                        @Override
                        public void onSuccess(UserAttendanceResponse responseModel) {
                            handleSuccess(responseModel);
                        }


                        // Hides the dialog, schedules the tracking alarm and saves the returned
                        // punch-in date and state. It then writes the server's track id and utp
                        // into the local row and leaves for the navigation screen.
                        public void handleSuccess(UserAttendanceResponse responseModel) {
                            setProgressDialog("", false);
                            TrackingBroadcastReceiver.scheduleTrackingAlarm(context);

                            UserAttendance userAttendance = responseModel.getUserAttendance();
                            AttendancePrefs.savePunchIn(context, userAttendance.getPunchInDate(), userAttendance.isPunchIn());

                            ContentValues values = new ContentValues();
                            values.put("id", userAttendance.getUserTrackId());
                            values.put("utp", userAttendance.getStaffTrackUtp());

                            // The local row to update is chosen by the track id returned in the
                            // response, not by the id captured from the tracker.
                            String where = "_id = " +
                                    userAttendance.getmUserTrackId();
                            getContentResolver().update(CALBEBEXContentProvider.staffTrackUri, values, where, null);
                            openNavigation();
                        }

                        @Override
                        public void onFailure(Call<UserAttendanceResponse> call, Throwable throwable) {
                            super.onFailure(call, throwable);
                            // A network or conversion failure drops the local track row, just as a
                            // rejected upload does.
                            getContentResolver().delete(CALBEBEXContentProvider.staffTrackUri, "_id=" + id, null);
                            setProgressDialog("", false);
                            Toast.makeText(context, StringIds.user_not_exist, Toast.LENGTH_LONG).show();
                        }

                    });
                } else {
                    setProgressDialog("", false);
                    // Without a network no request is made, and the row saved moments ago is
                    // removed.
                    getContentResolver().delete(CALBEBEXContentProvider.staffTrackUri, "_id=" + id, null);
                    Toast.makeText(context, StringIds.no_internet_error, Toast.LENGTH_SHORT).show();
                }

                // Closing here is safe for the callbacks, because they capture the id and the JSON
                // text rather than the cursor.
                cursor.close();
            }
        } catch (JSONException e) {
            // A JSON error is only logged, so the progress dialog stays up and no request is sent.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here stops the dialog from outliving the activity's window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

}
