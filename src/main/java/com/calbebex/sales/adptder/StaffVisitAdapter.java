/*
 * Lists staff visits with the account name, the formatted check-in time, the duration in minutes
 * and the feedback type, and opens VisitDetailActivity on a tap. What the detail screen receives
 * depends on filterStatus, which callers set through setFilterStatus. When it is true, the screen
 * gets only the visit id and a network connection is required. When it is false, the screen gets
 * the whole visit serialized to JSON with Gson. The flag is read at tap time, so changing it also
 * affects rows already bound.
 */
package com.calbebex.sales.adptder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calbebex.sales.databinding.TextGridBinding;
import com.calbebex.sales.model.visit.StaffVisit;
import com.calbebex.sales.ui.visit.VisitDetailActivity;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.DateHelper;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.NetworkUtils;
import app.resources.AppResources;

import java.util.ArrayList;

public class StaffVisitAdapter extends RecyclerView.Adapter {

	private ArrayList visits;
	private Context context;
	/**
	 * Defaults to false, so until setFilterStatus(true) is called, taps send the full visit as
	 * JSON.
	 */
	private boolean filterStatus = false;

	public StaffVisitAdapter(Context context, ArrayList<StaffVisit> visits) {
		this.visits = visits;
		this.context = context;
	}

	@Override
	public StaffVisitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		TextGridBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), AppResources.LayoutIds.staffVisitItemLayout, parent, false);
		return new StaffVisitViewHolder(binding);
	}

	public void setFilterStatus(boolean filterStatus) {
		this.filterStatus = filterStatus;
	}

	@Override
	public int getItemCount() {
		return visits.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindVisit((StaffVisitViewHolder) holder, position);
	}

	public void bindVisit(StaffVisitViewHolder holder, int position) {
		StaffVisit visit = (StaffVisit) visits.get(position);

		holder.binding.cell4.setText(visit.getVisitFeedbackTypeName());
		holder.binding.cell1.setText(visit.getAccountName());
		// A null or empty check-in time shows "----" instead of being passed to the date
		// converter.
		String date = TextUtils.isEmpty(visit.getCheckinTime()) ? "----" : DateHelper.apiDateTimeToDisplayDate(visit.getCheckinTime());
		holder.binding.cell2.setText(date);
		// The duration is appended to " Min", so 45 shows as "45 Min".
		holder.binding.cell3.setText(String.valueOf(visit.getDuration()).concat(" Min"));

		// The tag stores the position at bind time, and the click handler reads it back. It
		// therefore points at the item this row was last bound to, not at the holder's current
		// adapter position.
		holder.binding.middleRow.setTag(position);
		holder.binding.middleRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int position = Integer.parseInt(v.getTag().toString());
				StaffVisit visit = (StaffVisit) visits.get(position);

				Intent intent = new Intent(context, VisitDetailActivity.class);
				intent.putExtra("filter_status", filterStatus);

				if(filterStatus) {
					// When offline, a snackbar is shown on the row's root view and no activity is
					// started.
					if(!NetworkUtils.isNetworkAvailable(context)) {
						AppUtils.showWifiSnackbar(context, holder.binding.getRoot());
						return;
					}

					Logger.logDebug("Sending ID : " + visit.getId());
					intent.putExtra("id", visit.getId());
				} else {
					// With the flag off, the whole visit travels as a JSON string under
					// "staff_visit", and no network check is made.
					intent.putExtra("staff_visit", new Gson().toJson(visit));
				}
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		});
	}

	/**
	 * Static, so it holds no reference to the adapter, and all binding and click logic lives in
	 * the adapter, which reads this private field directly.
	 */
	static class StaffVisitViewHolder extends RecyclerView.ViewHolder {
		private TextGridBinding binding;

		StaffVisitViewHolder(TextGridBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}
