/*
 * Runs the runtime permission prompt for the permission names given in its launch intent, then
 * finishes so the caller receives an activity result. Callers start it through
 * startPermissionRequest. onCreate reads the list and, on API 30+, takes background location out
 * so that it is asked for alone after the other grants. onResume sends the request while
 * shouldRequest is set. onRequestPermissionsResult then chains the background-location request,
 * finishes with RESULT_CANCELED, or shows a dialog that either finishes with RESULT_FIRST_USER or
 * opens the app's settings page.
 */
package com.calbebex.sales.permission;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import app.resources.StringIds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Arrays;

public class PermissionsActivity extends AppCompatActivity {

    private static final String EXTRA_PERMISSIONS = "com.calbebex.sales.EXTRA_PERMISSIONS";

    /**
     * Cleared after a denial so the onResume that follows the system prompt skips one round. It is
     * then set back to true, so coming back from settings checks again.
     */
    private boolean shouldRequest;
    private PermissionChecker checker;
    private ArrayList<String> pendingPermissions;
    /**
     * Set only on API 30+ when background location was requested. It is cleared once that separate
     * request has been sent.
     */
    private boolean needsBackgroundLocation = false;

    /**
     * Static entry point used by the dialog's settings button.
     */
    static void openSettingsFrom(PermissionsActivity activity) {
        activity.openAppSettings();
    }

    private void finishCancelled() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private String[] getRequestedPermissions() {
        return getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
    }

    /**
     * An empty results array counts as all granted.
     */
    private boolean allGranted(int[] grantResults) {
        for (int grantResult : grantResults)
            if (grantResult == PackageManager.PERMISSION_DENIED)
                return false;

        return true;
    }

    /**
     * Request code 0 is the only code onRequestPermissionsResult accepts as a grant.
     */
    private void requestPermissions(String... permissions) {
        ActivityCompat.requestPermissions(PermissionsActivity.this, permissions, 0);
    }

    private void showPermissionDeniedDialog() {

        Context context = PermissionsActivity.this;

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(StringIds.permissionDialogTitle);
        builder.setMessage(StringIds.permissionDialogMessage);
        // The dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        builder.setNegativeButton(StringIds.permissionDialogClose, (dialog, which) -> {
            setResult(RESULT_FIRST_USER);
            finish();
        });
        // This opens settings without finishing the activity. When the user returns, onResume
        // checks the permissions again.
        builder.setPositiveButton(StringIds.permissionDialogSettings, (dialog, which) -> openSettingsFrom(PermissionsActivity.this));
        builder.show();
    }

    /**
     * The caller gets the outcome in its activity result under requestCode.
     */
    public static void startPermissionRequest(Activity context, int requestCode, String... permissions) {
        Intent intent = new Intent(context, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);

        ActivityCompat.startActivityForResult(context, intent, requestCode, null);
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:"+getPackageName()));
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only API 26 exactly gets full-sensor orientation; every other level is locked to
        // portrait by sensor.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        // Without the extra there is nothing to ask for, so launching this way throws.
        if (getIntent() == null || !getIntent().hasExtra(EXTRA_PERMISSIONS)) {
            throw new RuntimeException(
                    "This Activity needs to be launched using the static startActivityForResult() method."
            );
        }

        checker = new PermissionChecker(PermissionsActivity.this);
        shouldRequest = true;

        pendingPermissions = new ArrayList<>();
        pendingPermissions.addAll(Arrays.asList(getRequestedPermissions()));

        // On API 30+ background location is requested after the other permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && pendingPermissions.contains(ACCESS_BACKGROUND_LOCATION)) {
            needsBackgroundLocation = true;
            pendingPermissions.remove(ACCESS_BACKGROUND_LOCATION);
        }

    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // A grant arrives both after the main request and after the background-only request. The
        // second time needsBackgroundLocation is already false, so the flow finishes.
        if (requestCode == 0 && allGranted(grantResults)) {
            shouldRequest = true;

            // Background location is asked for only once fine location is held. If fine location
            // is missing, the flow finishes without that prompt.
            if (needsBackgroundLocation && ! checker.anyDeniedIn(ACCESS_FINE_LOCATION)) {
                needsBackgroundLocation = false;
                requestPermissions(ACCESS_BACKGROUND_LOCATION);
            } else {
                finishCancelled();
            }
        } else {
            // Any denial, or a request code other than 0, leads to the dialog.
            shouldRequest = false;
            showPermissionDeniedDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (shouldRequest) {
            // The main list is checked first, then background location. For example, if the user
            // returns from settings with everything granted, the activity finishes at once.
            if (checker.anyDenied(pendingPermissions))
                requestPermissions(pendingPermissions.toArray(new String[0]));
            else if (needsBackgroundLocation && checker.anyDeniedIn(ACCESS_BACKGROUND_LOCATION))
                requestPermissions(ACCESS_BACKGROUND_LOCATION);
            else
                finishCancelled();

        } else
            shouldRequest = true;
    }
}
