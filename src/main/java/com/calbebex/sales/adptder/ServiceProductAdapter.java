/*
 * Lists ServiceProduct entries, each showing its serial number in bold, its name, and a detail
 * line whose format and fields depend on the machine make passed to the constructor. The make is
 * compared, ignoring case, with four known values. Each match selects a string resource format and
 * the product getters that fill it, and any null or empty value is shown as "-". For any other
 * make the detail line is hidden. The make is fixed per adapter, so every row takes the same
 * branch.
 */
package com.calbebex.sales.adptder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.AppResources;

import com.calbebex.sales.databinding.ScrollTextBinding;
import com.calbebex.sales.model.ServiceProduct;

import java.util.ArrayList;

public class ServiceProductAdapter extends RecyclerView.Adapter {

	private Context context;
	private ArrayList products;
	/**
	 * Must not be null, because bindProduct calls equalsIgnoreCase on it for each row.
	 */
	private String machineMake;

	public ServiceProductAdapter(Context context, ArrayList<ServiceProduct> products, String machineMake) {
		this.context = context;
		this.products = products;
		this.machineMake = machineMake;
	}

	@Override
	public ServiceProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ScrollTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), AppResources.LayoutIds.serviceProductItemLayout, parent, false);
		return new ServiceProductViewHolder(binding);
	}

	@Override
	public int getItemCount() {
		return products.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindProduct((ServiceProductViewHolder) holder, position);
	}

	public void bindProduct(ServiceProductViewHolder holder, int position) {
		ServiceProduct product = (ServiceProduct) products.get(position);

		// Only the serial number and the dash are bold, so serial 3 renders as a bold "3 - " while
		// the name goes to labelB.
		holder.binding.valueText.setText(Html.fromHtml("<b>" + product.getSrNo() + " - </b>"));
		holder.binding.labelB.setText(product.getName());
		// Made visible first because a recycled holder may have been hidden by the final else
		// branch on an earlier bind.
		holder.binding.labelA.setVisibility(View.VISIBLE);

		if(machineMake.equalsIgnoreCase("blaser")) {
			// Each field starts as "-" and is replaced only when TextUtils.isEmpty is false, so
			// null and "" both show "-". The six values fill blaserProductFormat in this declared
			// order.
			String type = "-", no = "-", make = "-", concentration = "-", phValue = "-", appearance = "-";

			if(!TextUtils.isEmpty(product.getMachineTypeName()))
				type = product.getMachineTypeName();

			if(!TextUtils.isEmpty(product.getMachineNo()))
				no = product.getMachineNo();

			if(!TextUtils.isEmpty(product.getMachineMakeName()))
				make = product.getMachineMakeName();

			if(!TextUtils.isEmpty(product.getConcentrationName()))
				concentration = product.getConcentrationName();

			if(!TextUtils.isEmpty(product.getPhValueName()))
				phValue = product.getPhValueName();

			if(!TextUtils.isEmpty(product.getAppearance()))
				appearance = product.getAppearance();

			holder.binding.labelA.setText(String.format(context.getString(AppResources.StringIds.blaserProductFormat),
					type, no, make, concentration, phValue, appearance));
		} else if(machineMake.equalsIgnoreCase("renishaw")) {
			// Seven values fill renishawProductFormat in this order, and only the serial,
			// controller, model and request-date fields differ from the blaser branch.
			String type = "-", no = "-", make = "-", psNo = "-", controllerName = "-", modelName = "-", serviceRequestDate = "-";

			if(!TextUtils.isEmpty(product.getMachineTypeName()))
				type = product.getMachineTypeName();

			if(!TextUtils.isEmpty(product.getMachineNo()))
				no = product.getMachineNo();

			if(!TextUtils.isEmpty(product.getMachineMakeName()))
				make = product.getMachineMakeName();

			if(!TextUtils.isEmpty(product.getProductSerialNo()))
				psNo = product.getProductSerialNo();

			if(!TextUtils.isEmpty(product.getMachineControllerName()))
				controllerName = product.getMachineControllerName();

			if(!TextUtils.isEmpty(product.getMachineModelName()))
				modelName = product.getMachineModelName();

			if(!TextUtils.isEmpty(product.getServiceRequestWithDate()))
				serviceRequestDate = product.getServiceRequestWithDate();

			holder.binding.labelA.setText(String.format(context.getString(AppResources.StringIds.renishawProductFormat),
					type, no, make, psNo, controllerName, modelName, serviceRequestDate));
		} else if(machineMake.equalsIgnoreCase("zoller")) {
			// This branch uses the machine serial number, not getMachineNo(), and fills
			// zollerProductFormat with two values.
			String no = "-", year = "-";

			if(!TextUtils.isEmpty(product.getMachineSerialNo()))
				no = product.getMachineSerialNo();

			if(!TextUtils.isEmpty(product.getYearMfg()))
				year = product.getYearMfg();

			holder.binding.labelA.setText(String.format(context.getString(AppResources.StringIds.zollerProductFormat), no, year));
		} else if(machineMake.equalsIgnoreCase("regofix")) {
			// Three values fill regofixProductFormat in this order: serial number, article number
			// and year of manufacture.
			String sNo = "-", aNo = "-", year = "-";

			if(!TextUtils.isEmpty(product.getMachineSerialNo()))
				sNo = product.getMachineSerialNo();

			if(!TextUtils.isEmpty(product.getMachineArticleNo()))
				aNo = product.getMachineArticleNo();

			if(!TextUtils.isEmpty(product.getYearMfg()))
				year = product.getYearMfg();

			holder.binding.labelA.setText(String.format(context.getString(AppResources.StringIds.regofixProductFormat), sNo, aNo, year));
		} else {
			// An unknown make, such as "" or any other value, hides the detail line and takes up
			// no space.
			holder.binding.labelA.setVisibility(View.GONE);
		}
	}

	class ServiceProductViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Private, yet bindProduct reads it directly, because an outer class may access its inner
		 * class's private members.
		 */
		private ScrollTextBinding binding;

		public ServiceProductViewHolder(ScrollTextBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}
