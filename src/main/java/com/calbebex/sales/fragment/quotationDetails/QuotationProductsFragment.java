/*
 * Shows the header and line items of a quotation, taken either from a quotation object serialized
 * to JSON or from rows read through the content provider. onCreateView chooses the source by
 * filter_status, fills three header texts and the product list, and then shows either a footer or
 * a placeholder, depending on whether any products were found. In the database path, the account
 * name becomes an underlined link that opens AccountLeadMenuActivity. The query cursor stays open
 * until onDestroy.
 */
package com.calbebex.sales.fragment.quotationDetails;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calbebex.sales.R;
import com.calbebex.sales.adptder.QuotationProductAdapter;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.ListHeaderBinding;
import com.calbebex.sales.model.quotation.QuotationProduct;
import com.calbebex.sales.model.quotation.QuotationResponseForId;
import com.calbebex.sales.ui.account.AccountLeadMenuActivity;
import com.calbebex.sales.utils.DateHelper;

import java.util.ArrayList;

public class QuotationProductsFragment extends Fragment {

    ListHeaderBinding binding;
    Context context;
    RecyclerView recyclerView;
    /**
     * Raw list of QuotationProduct items, taken from the deserialized quotation or built row by
     * row from the cursor.
     */
    ArrayList products;
    int quotationId, leadId, accountId;
    String date,accountName;
    private Cursor cursor;
    String columnName;


    public QuotationProductsFragment() {
        // Required empty public constructor
    }

    /**
     * The quotation is stored as a JSON string and is rebuilt as a new object when the view is
     * created.
     */
    public static QuotationProductsFragment newInstanceWithQuotation(QuotationResponseForId products, boolean filterStatus) {
        QuotationProductsFragment fragment = new QuotationProductsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("filter_status", filterStatus);
        bundle.putString("quotation",new Gson().toJson(products));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The id argument is stored under the key "id", and onCreateView later reads it back as the
     * quotation number.
     */
    public static QuotationProductsFragment newInstance(int quotationId, int id,String date,String name,boolean filterStatus,int accountId,int lead_id) {
        QuotationProductsFragment fragment = new QuotationProductsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("filter_status", filterStatus);
        bundle.putInt("id", id);
        bundle.putString("date", date);
        bundle.putString("name", name);
        bundle.putInt("account_id", accountId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers the fragment for options-menu callbacks. onCreateOptionsMenu below adds
        // nothing beyond the superclass.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.list_header, container, false);
        context = getActivity();

        Bundle bundle = getArguments();
        if (bundle != null) {
            recyclerView = binding.recyclerView;
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // An absent flag reads as false, which selects the database path.
            boolean status = bundle.getBoolean("filter_status");
            // Products come either from the serialized quotation or from the local database
            if (status) {
                // Rebuilds the quotation from the JSON written by newInstanceWithQuotation, and
                // the whole object is then written to the error log.
                QuotationResponseForId products = new Gson().fromJson(bundle.getString("quotation"),QuotationResponseForId.class);
                Log.e("Quotation Response", String.valueOf(new Gson().toJson(products)));

                // In this layout, dateText holds the quotation id, emptyText the account name, and
                // countText the date as converted by DateHelper.
                binding.dateText.setText(String.valueOf(products.getId()));
                binding.emptyText.setText(products.getAccountName());
                binding.countText.setText(DateHelper.apiDateTimeToDisplayDate(products.getDate()));

                // A missing product list becomes an empty one, so the size check below never sees
                // null.
                if (products.getQuotationProduct() == null) {
                    this.products = new ArrayList();
                } else {
                    this.products = products.getQuotationProduct();
                }


            } else {
                // Reads the quotation number from the "id" key written by newInstance, or 0 if the
                // key is absent.
                quotationId = bundle.getInt("id", 0);
                accountId = bundle.getInt("account_id", 0);
                date = bundle.getString("date");
                accountName = bundle.getString("name");

                products = new ArrayList();
                // Sent to the provider as the name of the column to match the id against.
                columnName = "quotation_id";

                // An id of 42 shows as "#42".
                binding.dateText.setText("#"+quotationId);
                binding.emptyText.setText(accountName);
                binding.countText.setText(DateHelper.apiDateTimeToDisplayDate(date));
                // The underline flag is ORed into the existing paint flags, so the flags already
                // set are kept.
                binding.emptyText.setPaintFlags(binding.emptyText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                binding.emptyText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the account screen flagged as an account, with accountId as "id"
                        // and the current leadId field as "_id".
                        Intent intent = new Intent(context, AccountLeadMenuActivity.class);
                        intent.putExtra("account",true);
                        intent.putExtra("id", accountId);
                        intent.putExtra("_id",leadId);
                        startActivity(intent);
                    }
                });

                // The quotation id and the match column travel as query parameters, for example
                // id=42 and column_name=quotation_id. With a null projection, selection and sort,
                // the provider's handling of these parameters decides which rows come back.
                Uri uri = CALBEBEXContentProvider.quotationProductUri.buildUpon()
                        .appendQueryParameter("id", String.valueOf(quotationId))
                        .appendQueryParameter("column_name", columnName).build();
                cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        QuotationProduct quotationProduct = new QuotationProduct();

                        // NULL columns become "" for text and 0 for numbers, so a row with no
                        // discount gets a discount of 0.
                        quotationProduct.setName(cursor.isNull(cursor.getColumnIndex("name")) ? "" : cursor.getString(cursor.getColumnIndex("name")));
                        quotationProduct.setQuantity(cursor.isNull(cursor.getColumnIndex("quantity")) ? 0 : cursor.getDouble(cursor.getColumnIndex("quantity")));
                        quotationProduct.setRate(cursor.isNull(cursor.getColumnIndex("rate")) ? 0 : cursor.getDouble(cursor.getColumnIndex("rate")));
                        quotationProduct.setDiscount(cursor.isNull(cursor.getColumnIndex("discount")) ? 0 : cursor.getDouble(cursor.getColumnIndex("discount")));
                        quotationProduct.setImage(cursor.isNull(cursor.getColumnIndex("url")) ? "" : cursor.getString(cursor.getColumnIndex("url")));

                        products.add(quotationProduct);
                    }
                }
            }

            // statusText is passed to the adapter along with the list. The footer appears only
            // when there are items; otherwise titleText is shown instead.
            if (products.size() > 0) {
                recyclerView.setAdapter(new QuotationProductAdapter(context, products, binding.statusText));
                binding.footerLayout.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.GONE);
            } else {
                binding.footerLayout.setVisibility(View.GONE);
                binding.titleText.setVisibility(View.VISIBLE);
            }
        } else {
            // Without arguments there is nothing to display, so the hosting activity is closed,
            // but the inflated view is still returned.
            getActivity().finish();
        }
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cursor is still null when the serialized-quotation branch ran.
        if (cursor != null) {
            cursor.close();
        }
    }
}
