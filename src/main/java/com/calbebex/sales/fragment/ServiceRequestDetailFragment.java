/*
 * Shows the details of one service request and its product lines. newInstance serializes the
 * request to JSON with Gson and stores the string in the arguments. onCreateView parses that
 * string back into a separate object, and onViewCreated fills the layout's text fields from it. If
 * the request has products, a ListAdapter with a DiffUtil callback lists them, and each row
 * highlights the value part of its quantity and service-date labels.
 */
package com.calbebex.sales.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calbebex.sales.databinding.ListContentBinding2;
import com.calbebex.sales.databinding.BaseSummaryBinding;
import com.calbebex.sales.model.ServiceRequestById;
import com.calbebex.sales.model.ServiceRequestProduct;

import app.resources.Colors;
import app.resources.LayoutIds;
import app.resources.StringIds;

import java.util.ArrayList;

public class ServiceRequestDetailFragment extends Fragment {
    private ListContentBinding2 binding;
    private Context context;
    private ServiceRequestById serviceRequest;

    public static ServiceRequestDetailFragment newInstance(ServiceRequestById serviceRequest) {
        ServiceRequestDetailFragment fragment = new ServiceRequestDetailFragment();
        Bundle args = new Bundle();
        // Because the request travels as a JSON string, only what Gson serializes reaches the
        // fragment. The instance passed in here is not kept.
        args.putString("service_request", new Gson().toJson(serviceRequest));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_service_request_detail, container, false);
        context = requireContext();
        Bundle args = getArguments();
        // With no arguments, the fragment shows a toast and finishes its host activity instead of
        // parsing.
        if(args != null) {
            serviceRequest = new Gson().fromJson(args.getString("service_request", ""), ServiceRequestById.class);
        } else {
            Toast.makeText(context, StringIds.data_not_found, Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The field names don't match what they show. taxText gets the formatted request number,
        // emailText the date, nameText the account name and titleText the company name. The
        // remaining fields get the contact, mobile, expected service, product group, remark, CRM
        // PO number and service person.
        binding.taxText.setText(String.format(context.getString(StringIds.service_request_number), serviceRequest.getId()));
        // Each optional value falls back to "---", and TextUtils.isEmpty treats null and "" alike.
        // The account and company names are set without this fallback.
        binding.emailText.setText(!TextUtils.isEmpty(serviceRequest.getDate()) ? serviceRequest.getDate() : "---");
        binding.nameText.setText(serviceRequest.getAccountName());
        binding.titleText.setText(serviceRequest.getCompanyName());
        binding.subtitleText.setText(!TextUtils.isEmpty(serviceRequest.getAccountContactsName()) ? serviceRequest.getAccountContactsName() : "---");
        binding.statusText.setText(!TextUtils.isEmpty(serviceRequest.getAccountContactsMobile()) ? serviceRequest.getAccountContactsMobile() : "---");
        binding.phoneText.setText(!TextUtils.isEmpty(serviceRequest.getExpectedService()) ? serviceRequest.getExpectedService() : "---");
        binding.countText.setText(!TextUtils.isEmpty(serviceRequest.getProductGroupName()) ? serviceRequest.getProductGroupName() : "---");
        binding.totalText.setText(!TextUtils.isEmpty(serviceRequest.getRemark()) ? serviceRequest.getRemark() : "---");
        binding.dateText.setText(!TextUtils.isEmpty(serviceRequest.getCrmPoNo()) ? serviceRequest.getCrmPoNo() : "---");
        binding.footerText.setText(!TextUtils.isEmpty(serviceRequest.getServicePersonName()) ? serviceRequest.getServicePersonName() : "---");

        // When the product list is null or empty, addressText and itemList keep the visibility the
        // layout gives them.
        if(serviceRequest.getServiceRequestProductList() != null && !serviceRequest.getServiceRequestProductList().isEmpty()) {
            binding.addressText.setVisibility(View.GONE);
            binding.itemList.setVisibility(View.VISIBLE);
            ArrayList<ServiceRequestProduct> items = serviceRequest.getServiceRequestProductList();
            ServiceProductAdapter adapter = new ServiceProductAdapter();
            binding.itemList.setLayoutManager(new LinearLayoutManager(context));
            binding.itemList.setAdapter(adapter);
            binding.itemList.addItemDecoration(new DividerItemDecoration(context, RecyclerView.VERTICAL));
            // submitList hands the list to ListAdapter, which diffs it against the previous, still
            // empty list using the callback below.
            adapter.submitList(items);
        }
    }

    private class ServiceProductAdapter extends ListAdapter<ServiceRequestProduct, ServiceProductAdapter.ProductViewHolder> {
        protected ServiceProductAdapter() {
            // areItemsTheSame matches rows by id alone. areContentsTheSame then compares every
            // field listed in hasSameFields to decide whether a matched row needs rebinding, so a
            // change to any of those fields redraws that row.
            super(new DiffUtil.ItemCallback<ServiceRequestProduct>() {
                @Override
                public boolean areContentsTheSame(@NonNull ServiceRequestProduct oldItem, @NonNull ServiceRequestProduct newItem) {
                    return hasSameFields(oldItem, newItem);
                }

                @Override
                public boolean areItemsTheSame(@NonNull ServiceRequestProduct oldItem, @NonNull ServiceRequestProduct newItem) {
                    return hasSameId(oldItem, newItem);
                }

                public boolean hasSameFields(ServiceRequestProduct oldItem, ServiceRequestProduct newItem) {
                    return oldItem.getId() == newItem.getId() && oldItem.getProductId() == newItem.getProductId()
                            && oldItem.getSrNo() == newItem.getSrNo() && oldItem.getServiceId() == newItem.getServiceId()
                            && oldItem.getProductName().equals(newItem.getProductName()) && oldItem.getQuantity() == newItem.getQuantity()
                            && oldItem.getServiceRequestId() == newItem.getServiceRequestId()
                            && oldItem.getServiceWithDate().equals(newItem.getServiceWithDate());
                }

                public boolean hasSameId(ServiceRequestProduct oldItem, ServiceRequestProduct newItem) {
                    return oldItem.getId() == newItem.getId();
                }
            });
        }

        @NonNull
        @Override
        public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ProductViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.item_service_request_product, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
            holder.bindProduct(getItem(position));
        }

        class ProductViewHolder extends RecyclerView.ViewHolder {
            private BaseSummaryBinding binding;

            public ProductViewHolder(@NonNull BaseSummaryBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            private void bindProduct(ServiceRequestProduct product) {
                // The serial number is rendered in bold, followed by " - ", through HTML.
                binding.secondText.setText(Html.fromHtml("<b>" + product.getSrNo() + " - </b>"));
                binding.labelText.setText(product.getProductName());
                String productQty = String.format(context.getString(StringIds.quantity_label), product.getQuantity());
                SpannableString qtyText = new SpannableString(productQty);
                // The highlight span runs from just after the last ':' to the end of the text. If
                // the formatted label were "Qty: 5", lastIndexOf gives 3 and the span covers
                // positions 4 to 6, which is " 5". A label with no ':' gives -1 + 1 = 0, so the
                // whole text is highlighted.
                qtyText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, Colors.highlight)),
                        productQty.lastIndexOf(":") + 1, productQty.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.valueText.setText(qtyText);
                // The service date falls back to "---" before formatting, and it is highlighted
                // with the same last-':' rule as the quantity.
                String withDate = String.format(context.getString(StringIds.service_with_date_label), !TextUtils.isEmpty(product.getServiceWithDate()) ? product.getServiceWithDate() : "---");
                SpannableString withDateText = new SpannableString(withDate);
                withDateText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, Colors.highlight)),
                        withDate.lastIndexOf(":") + 1, withDate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.firstText.setText(withDateText);
            }
        }
    }
}
