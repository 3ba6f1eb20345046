/*
 * Shows one service record passed in as a ServiceById. newInstance serializes the record to JSON
 * in the arguments, onCreateView inflates the layout and deserializes it, and onViewCreated fills
 * the text fields and the product list. Empty text values are displayed as "---". An
 * inspection-date row appears only for two service types, and when the record has no products the
 * list is hidden and another text view is shown in its place.
 */
package com.calbebex.sales.fragment.service;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.calbebex.sales.R;
import com.calbebex.sales.adptder.ServiceProductAdapter;
import com.calbebex.sales.databinding.SalesListBinding2;
import com.calbebex.sales.model.ServiceById;

import java.util.ArrayList;

public class ServiceDetailFragment extends Fragment {

    private SalesListBinding2 binding;
    /**
     * Set in onCreateView and read in onViewCreated, which runs after it. It stays null when the
     * fragment has no arguments.
     */
    private ServiceById service;
    private Context context;
    private ArrayList products;

    public ServiceDetailFragment() {
        // Required empty public constructor
    }

    /**
     * The record travels as a JSON string in the arguments bundle and is rebuilt as a new object
     * when the view is created.
     */
    public static ServiceDetailFragment newInstance(ServiceById serviceById) {
        ServiceDetailFragment fragment = new ServiceDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("service", new Gson().toJson(serviceById));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.sales_list2, container, false);
        if (getArguments() != null) {
            // Falls back to an empty string when the "service" key is missing.
            service = new Gson().fromJson(getArguments().getString("service", ""), ServiceById.class);
        }
        context = getContext();
        products = new ArrayList();
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The id is formatted into the service_id_value string resource.
        binding.labelText.setText(String.format(getString(R.string.service_id_value), service.getId()));
        // emptyText holds the date, while dateText below shows the account name with no "---"
        // fallback.
        binding.emptyText.setText(TextUtils.isEmpty(service.getDate()) ? "---" : service.getDate());
        binding.dateText.setText(service.getAccountName());
        // These checks use TextUtils.isEmpty, so both null and "" display as "---".
        binding.subtitleText.setText(!TextUtils.isEmpty(service.getAccountContactsName()) ? service.getAccountContactsName() : "---");
        binding.amountText.setText(!TextUtils.isEmpty(service.getAccountContactsMobile()) ? service.getAccountContactsMobile() : "---");
        binding.statusText.setText(!TextUtils.isEmpty(service.getAccountContactsEmail()) ? service.getAccountContactsEmail() : "---");
        binding.actionText.setText(!TextUtils.isEmpty(service.getServiceTypeName()) ? service.getServiceTypeName() : "---");
        binding.titleText.setText(!TextUtils.isEmpty(service.getCompanyName()) ? service.getCompanyName() : "---");
        binding.totalText.setText(!TextUtils.isEmpty(service.getProductGroupName()) ? service.getProductGroupName() : "---");
        binding.priceText.setText(!TextUtils.isEmpty(service.getProductCategoryName()) ? service.getProductCategoryName() : "---");
        binding.headerText.setText(!TextUtils.isEmpty(service.getServiceByName()) ? service.getServiceByName() : "---");
        binding.footerText.setText(!TextUtils.isEmpty(service.getRemark()) ? service.getRemark() : "---");

        // The next inspection date is only shown for these service types
        if (!TextUtils.isEmpty(service.getServiceFor()) && (service.getServiceFor().equalsIgnoreCase("blaser") || service.getServiceFor().equalsIgnoreCase("zoller"))) {
            // The type is matched ignoring case and must be non-empty. Otherwise these three views
            // keep the visibility the layout gives them.
            binding.noteText.setVisibility(View.VISIBLE);
            binding.countText.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
            binding.countText.setText(!TextUtils.isEmpty(service.getNextInspectionDate()) ? service.getNextInspectionDate() : "---");
        }

        // The adapter also receives serviceFor, and a vertical divider is drawn between rows.
        if (service.getServiceProduct() != null && service.getServiceProduct().size() > 0) {
            ServiceProductAdapter productAdapter = new ServiceProductAdapter(context, service.getServiceProduct(), service.getServiceFor());
            binding.itemList.setLayoutManager(new LinearLayoutManager(context));
            binding.itemList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            binding.itemList.setAdapter(productAdapter);
        } else {
            // With no products, whether the list is null or empty, the list is hidden and taxText
            // is shown in its place.
            binding.itemList.setVisibility(View.GONE);
            binding.taxText.setVisibility(View.VISIBLE);
        }
    }
}
