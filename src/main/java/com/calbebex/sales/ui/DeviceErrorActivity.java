/*
 * Shows a device error screen built from the intent extras "error" and "errorDescription". The
 * title is changed only for the pending-device type, and the single button closes the screen.
 */
package com.calbebex.sales.ui;

import app.resources.LayoutIds;
import app.resources.StringIds;

import fileutils.FileUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.calbebex.sales.databinding.ButtonPanelBinding2;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class DeviceErrorActivity extends AppCompatActivity {
	String errorType;
	String errorDescription;
	
	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButtonPanelBinding2 binding = DataBindingUtil.setContentView(this, LayoutIds.activity_device_error);
		errorType = getIntent().getStringExtra("error");
		if(errorType.equals(FileUtils.pendingDevice))
			binding.titleText.setText(StringIds.pending_device_title);
		errorDescription = getIntent().getStringExtra("errorDescription");
		// Each period becomes a line break, so "A. B." is shown as "A", then " B" on the next
		// line.
		binding.subtitleText.setText(errorDescription.replace('.','\n'));
		binding.actionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
