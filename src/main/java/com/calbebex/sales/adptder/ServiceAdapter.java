/*
 * Lists Service records as text cells showing the service id, the account name, the service-for
 * text and an upper-cased status whose colour depends on the status value. The constructor
 * resolves four status colours once from the context, and every bind reuses them. A tap on a row
 * looks up the Service at the holder's current layout position when the tap happens and opens
 * ServiceDetailActivity with that service's id.
 */
package com.calbebex.sales.adptder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.AppResources;

import com.calbebex.sales.databinding.TextCellBaseBinding;
import com.calbebex.sales.model.Service;
import com.calbebex.sales.ui.ServiceDetailActivity;

import java.util.ArrayList;

public class ServiceAdapter extends RecyclerView.Adapter {

	private ArrayList services;
	private Context context;

	/**
	 * The colours are resolved once here so binding repeats no resource lookups. draft, accepted
	 * and cancelled use the first, second and fourth status colours, and any other status uses the
	 * third.
	 */
	private int draftColor;
	private int acceptedColor;
	private int defaultColor;
	private int cancelledColor;

	public ServiceAdapter(ArrayList<Service> services, Context context) {
		this.services = services;
		this.context = context;

		draftColor = ContextCompat.getColor(context, AppResources.Colors.statusColorFirst);
		acceptedColor = ContextCompat.getColor(context, AppResources.Colors.statusColorSecond);
		defaultColor = ContextCompat.getColor(context, AppResources.Colors.statusColorThird);
		cancelledColor = ContextCompat.getColor(context, AppResources.Colors.statusColorFourth);
	}

	@Override
	public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflates with the stored context and passes attachToRoot false, so RecyclerView attaches
		// the cell itself.
		TextCellBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), AppResources.LayoutIds.serviceItemLayout, parent, false);
		return new ServiceViewHolder(binding);
	}

	@Override
	public int getItemCount() {
		return services.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindService((ServiceViewHolder) holder, position);
	}

	public void bindService(ServiceViewHolder holder, int position) {
		Service service = (Service) services.get(position);

		// The id is turned into a String with String.valueOf before it is formatted, so
		// serviceIdFormat receives a text argument.
		holder.binding.thirdText.setText(String.format(context.getString(AppResources.StringIds.serviceIdFormat),
				String.valueOf(service.getId())));
		holder.binding.firstText.setText(service.getAccountName());
		holder.binding.secondText.setText(service.getServiceFor());

		// getServiceStatus() must not be null, because toUpperCase and equalsIgnoreCase are called
		// on it. The text is upper-cased only for display, so "accepted" is shown as ACCEPTED.
		String status = service.getServiceStatus();
		holder.binding.fourthText.setText(String.format(context.getString(AppResources.StringIds.statusFormat), status.toUpperCase()));

		// Matching ignores case, so "Draft" and "DRAFT" both take the draft colour.
		if(status.equalsIgnoreCase("draft")) {
			holder.binding.fourthText.setTextColor(draftColor);
		} else if(status.equalsIgnoreCase("accepted")) {
			holder.binding.fourthText.setTextColor(acceptedColor);
		} else if(status.equalsIgnoreCase("cancelled")) {
			holder.binding.fourthText.setTextColor(cancelledColor);
		} else {
			// Every path sets a colour, so a recycled cell never keeps the colour of the status it
			// showed before.
			holder.binding.fourthText.setTextColor(defaultColor);
		}
	}

	class ServiceViewHolder extends RecyclerView.ViewHolder {
		private TextCellBaseBinding binding;

		public ServiceViewHolder(TextCellBaseBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			// The listener is registered once per holder at creation, not on each bind, and it
			// works out which item was tapped from the position at tap time.
			this.binding.getRoot().setOnClickListener(this::openServiceDetail);
		}

		private void openServiceDetail(View view) {
			// Taps are ignored while getLayoutPosition() is NO_POSITION, so the list is never indexed with it.
			if(getLayoutPosition() != RecyclerView.NO_POSITION) {
				Intent intent = new Intent(context, ServiceDetailActivity.class);
				intent.putExtra("id", ((Service) services.get(getLayoutPosition())).getId());
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}
	}
}
