/*
 * Lists ServiceRequest records showing the request id, request date, account name and a
 * colour-coded, upper-cased status. Tapping a row opens ServiceRequestDetailActivity with that
 * request's id. The constructor reads four status colours once, and the holder's bindRequest picks
 * one by matching the status while ignoring case. onBindViewHolder only looks up the item at the
 * position and hands all drawing to the holder, which reaches the adapter's context, list and
 * colours as an inner class.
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

import com.calbebex.sales.databinding.BaseBarrierBinding;
import com.calbebex.sales.model.ServiceRequest;
import com.calbebex.sales.ui.ServiceRequestDetailActivity;

import java.util.ArrayList;

public class ServiceRequestAdapter extends RecyclerView.Adapter {

	private ArrayList serviceRequests;
	private Context context;

	/**
	 * pending, open, closed and cancelled map to the first, second, third and fourth status
	 * colours, and each is resolved once in the constructor.
	 */
	private int pendingColor, openColor, closedColor, cancelledColor;

	public ServiceRequestAdapter(Context context, ArrayList<ServiceRequest> serviceRequests) {
		this.context = context;
		this.serviceRequests = serviceRequests;

		pendingColor = ContextCompat.getColor(context, AppResources.Colors.statusColorFirst);
		openColor = ContextCompat.getColor(context, AppResources.Colors.statusColorSecond);
		closedColor = ContextCompat.getColor(context, AppResources.Colors.statusColorThird);
		cancelledColor = ContextCompat.getColor(context, AppResources.Colors.statusColorFourth);
	}

	@Override
	public ServiceRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflates from the parent's context, not the stored one, and passes attachToRoot false so
		// RecyclerView attaches the row.
		BaseBarrierBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
				AppResources.LayoutIds.serviceRequestItemLayout, parent, false);
		return new ServiceRequestViewHolder(binding);
	}

	@Override
	public int getItemCount() {
		return serviceRequests.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindServiceRequest((ServiceRequestViewHolder) holder, position);
	}

	public void bindServiceRequest(ServiceRequestViewHolder holder, int position) {
		ServiceRequest request = (ServiceRequest) serviceRequests.get(position);
		holder.bindRequest(request);
	}

	class ServiceRequestViewHolder extends RecyclerView.ViewHolder {
		private BaseBarrierBinding binding;

		public ServiceRequestViewHolder(BaseBarrierBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			// The listener is registered once when the holder is created, and it resolves the
			// tapped item from the position at tap time rather than capturing a bound item.
			this.binding.getRoot().setOnClickListener(this::openServiceRequestDetail);
		}

		private void openServiceRequestDetail(View view) {
			// Taps are ignored while getLayoutPosition() is NO_POSITION, so the list is never indexed with it.
			if(getLayoutPosition() != RecyclerView.NO_POSITION) {
				Intent intent = new Intent(context, ServiceRequestDetailActivity.class);
				intent.putExtra("id", ((ServiceRequest) serviceRequests.get(getLayoutPosition())).getId());
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}

		public void bindRequest(ServiceRequest request) {
			// getId() is passed exactly as returned, so requestIdFormat's specifier must accept
			// that type.
			binding.thirdLabel.setText(String.format(context.getString(AppResources.StringIds.requestIdFormat), request.getId()));
			binding.secondLabel.setText(request.getServiceRequestDate());
			binding.firstLabel.setText(request.getAccountName());

			// getServiceRequestStatus() must not be null, because toUpperCase and equalsIgnoreCase
			// are called on it.
			String status = request.getServiceRequestStatus();
			binding.fourthLabel.setText(String.format(context.getString(AppResources.StringIds.statusFormat), status.toUpperCase()));

			// A status matching none of the four values leaves the text colour as it was, so a
			// recycled label keeps the colour set on its previous bind.
			if(status.equalsIgnoreCase("pending")) {
				binding.fourthLabel.setTextColor(pendingColor);
			} else if(status.equalsIgnoreCase("open")) {
				binding.fourthLabel.setTextColor(openColor);
			} else if(status.equalsIgnoreCase("closed")) {
				binding.fourthLabel.setTextColor(closedColor);
			} else if(status.equalsIgnoreCase("cancelled")) {
				binding.fourthLabel.setTextColor(cancelledColor);
			}
		}
	}
}
