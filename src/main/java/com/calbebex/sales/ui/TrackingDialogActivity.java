package com.calbebex.sales.ui;

import app.resources.LayoutIds;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.calbebex.sales.R;
import com.calbebex.sales.databinding.ButtonPanelBinding;
import com.calbebex.sales.permission.PermissionChecker;
import com.calbebex.sales.permission.PermissionsActivity;
import com.calbebex.sales.utils.FusedLocationTracker;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Opened by the tracking alarm when it cannot record the location: extra staff_track 1 asks to
 * turn location on, 2 to grant the location permissions.
 */
public class TrackingDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButtonPanelBinding binding = DataBindingUtil.setContentView(this, LayoutIds.ACTIVITY_TRACKING_DIALOG);
        final int code = getIntent().getIntExtra("staff_track", 1);
        binding.messageText.setText(code == 1 ? R.string.tracking_location_off : R.string.tracking_permission_missing);
        binding.confirmButton.setText(code == 1 ? R.string.tracking_enable_location : R.string.tracking_grant_permission);
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (code == 1) {
                    FusedLocationTracker.checkLocationSettings(TrackingDialogActivity.this);
                } else {
                    PermissionsActivity.startPermissionRequest(TrackingDialogActivity.this, 0, PermissionChecker.getPermissionsFor(2));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
