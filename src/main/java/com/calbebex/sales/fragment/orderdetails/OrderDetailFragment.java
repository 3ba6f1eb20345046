/*
 * Shows one order's header (server id or sync state, account name, date) and its product lines,
 * with an empty footer when there are no products. The "filter_status" argument chooses the
 * source. newInstanceFromResponse stores an OrderResponseForId as JSON under "ordertab".
 * newInstance stores the local and server ids of the order and account, so onCreateView can read
 * the products from the content provider. Either way onCreateView fills the products list, which
 * getProducts exposes, and shows it through OrderProductAdapter; the provider cursor stays in a
 * field until onDestroy closes it.
 */
package com.calbebex.sales.fragment.orderdetails;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import app.resources.LayoutIds;
import com.calbebex.sales.adptder.OrderProductAdapter;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.ListContentBinding;
import com.calbebex.sales.model.order.OrderProduct;
import com.calbebex.sales.model.order.OrderResponseForId;
import com.calbebex.sales.ui.account.AccountLeadMenuActivity;
import com.calbebex.sales.utils.DateHelper;
import com.calbebex.sales.utils.Logger;

import java.util.ArrayList;

public class OrderDetailFragment extends Fragment {

    private Cursor cursor;
    /**
     * localOrderId and localAccountId hold the "_id" values, while orderId and accountId hold the
     * "id" values, where 0 means no server id yet.
     */
    int localOrderId, orderId, accountId, localAccountId;
    String orderDate, orderName, orderIdColumn;
    RecyclerView productList;
    ArrayList products;
    Context context;
    ListContentBinding binding;
    private String ownerName;

    public static OrderDetailFragment newInstance(int _id, int id, String orderDate,
                                                  String name, int lead_id, boolean fromLink,
                                                  int account_id, int _AccountId) {
        OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("filter_status", fromLink);
        bundle.putInt("_id", _id);
        bundle.putInt("id", id);
        bundle.putString("order_date", orderDate);
        bundle.putString("name", name);
        bundle.putInt("account_id", account_id);
        bundle.putInt("_account_id", _AccountId);


        orderDetailFragment.setArguments(bundle);

        return orderDetailFragment;
    }

    public static OrderDetailFragment newInstanceFromResponse(OrderResponseForId data,
                                                              boolean filterStatus) {

        OrderDetailFragment orderDetailFragment = new OrderDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("filter_status", filterStatus);
        // The response is stored as a Gson JSON string so it fits in the Bundle; onCreateView
        // parses it back into the same class.
        bundle.putString("ordertab", new Gson().toJson(data));
        orderDetailFragment.setArguments(bundle);
        return orderDetailFragment;
    }

    /**
     * Null until onCreateView has run with arguments; after that it is never null, because both
     * branches assign a list.
     */
    public ArrayList getProducts() {
        return products;
    }

    public String getTitle() {
        return "";
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Turns on the options-menu callbacks for this fragment; onCreateOptionsMenu below adds no
        // items of its own.
        setHasOptionsMenu(true);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                LayoutIds.orderDetailLayout, container, false);

        context = getActivity();

        Bundle data = getArguments();

        if (data == null) {
            // Without arguments there is nothing to show, so the host activity is closed; the
            // inflated but unfilled view is still returned.
            getActivity().finish();
        } else {
            productList = binding.listView;
            productList.setHasFixedSize(true);
            // Nested scrolling is turned off so the list moves with its scrolling parent instead
            // of scrolling on its own.
            productList.setNestedScrollingEnabled(false);
            productList.setLayoutManager(new LinearLayoutManager(context));
            boolean fromLink = data.getBoolean("filter_status");
            if (fromLink) {
                OrderResponseForId tab = new Gson().fromJson(data.getString("ordertab"),
                        OrderResponseForId.class);

                Logger.logError("Order Response " + new Gson().toJson(tab));
                binding.statusView.setText(String.valueOf(tab.getId()));
                binding.titleView.setText(tab.getAccountName());
                binding.subtitleView.setText(DateHelper.apiDateTimeToDisplayDate(tab.getDate()));

                ownerName = tab.getOwnerName();

                // The owner footer is made visible only when the owner name is non-empty.
                if (!TextUtils.isEmpty(ownerName)) {
                    binding.footerContainer.setVisibility(View.VISIBLE);
                    binding.actionView.setText(ownerName);
                }


                // A response with no product array gets an empty list, so the later size check
                // shows the empty footer instead of failing.
                if (tab.getOrderProduct() == null) {
                    products = new ArrayList();
                } else {
                    products = tab.getOrderProduct();
                }

            } else {
                localOrderId = data.getInt("_id", 0);
                orderId = data.getInt("id", 0);
                accountId = data.getInt("account_id", 0);
                localAccountId = data.getInt("_account_id", 0);
                orderDate = data.getString("order_date");
                orderName = data.getString("name");


                products = new ArrayList();


                // Orders without a server id are not synced yet and are looked up by local id
                orderIdColumn = orderId == 0 ? "_order_id" : "order_id";
                // Example: id 0 with _id 7 queries column _order_id with 7 and shows "Not Synced";
                // id 42 queries order_id with 42 and shows "#42".
                orderId = orderId == 0 ? localOrderId : orderId;

                binding.statusView.setText(orderIdColumn.equals("_order_id") ? "Not Synced" : "#"+orderId);


                binding.titleView.setText(orderName);
                binding.subtitleView.setText(DateHelper.apiDateTimeToDisplayDate(orderDate));

                // The underline marks the account name as tappable; a tap opens
                // AccountLeadMenuActivity as an account, passing both the server and the local
                // account id.
                binding.titleView.setPaintFlags(binding.titleView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                binding.titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, AccountLeadMenuActivity.class);
                        intent.putExtra("account", true);
                        intent.putExtra("id", accountId);
                        intent.putExtra("_id", localAccountId);

                        startActivity(intent);
                    }
                });


                // Both the id and the column it must match go as query parameters, so the provider
                // learns whether orderId is a local or a server id.
                Uri uri = CALBEBEXContentProvider.orderProductUri
                        .buildUpon()
                        .appendQueryParameter("id", String.valueOf(orderId))
                        .appendQueryParameter("column_name", orderIdColumn)
                        .build();

                cursor = context.getContentResolver().query
                        (uri, null, null, null, null);

                // Each null column falls back to "" for text or 0 for numbers, so no product
                // carries nulls into the adapter.
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        OrderProduct product = new OrderProduct();

                        product.setName(cursor.isNull(cursor.getColumnIndex("name")) ? "" :
                                cursor.getString(cursor.getColumnIndex("name")));

                        product.setQuantity(cursor.isNull(cursor.getColumnIndex("quantity")) ? 0 :
                                cursor.getDouble(cursor.getColumnIndex("quantity")));

                        product.setRate(cursor.isNull(cursor.getColumnIndex("rate")) ? 0 :
                                cursor.getDouble(cursor.getColumnIndex("rate")));

                        product.setDiscount(cursor.isNull(cursor.getColumnIndex("discount")) ? 0 :
                                cursor.getDouble(cursor.getColumnIndex("discount")));

                        product.setImage(cursor.isNull(cursor.getColumnIndex("url")) ? "" :
                                cursor.getString(cursor.getColumnIndex("url")));

                        products.add(product);
                    }
                }

            }

            if (products.size() > 0) {
                // The adapter also receives detailView from the same binding, alongside the
                // product list.
                productList.setAdapter(new OrderProductAdapter(context, products, binding.detailView));
                binding.bodyContainer.setVisibility(View.VISIBLE);
                binding.footerView.setVisibility(View.GONE);
            } else {
                binding.bodyContainer.setVisibility(View.GONE);
                binding.footerView.setVisibility(View.VISIBLE);
            }
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the product cursor left open by onCreateView; it stays null when the data came
        // from a response or the arguments were missing.
        if (cursor != null) {
            cursor.close();
        }
    }


}
