/*
 * Shows every field of one account record in a fixed, labelled list. The server id ("id") or the
 * local row id ("_id") comes from the arguments, and the code decides which one to query by. It
 * passes that id and the matching column name as query parameters on the account detail URI. Only
 * the first returned row is read, and 21 labels are filled from it, with "---" for empty text and
 * Yes/No for the cform flag. When both ids are 0, or no row comes back, the inflated layout is
 * returned unfilled.
 */
package com.calbebex.sales.fragment.accountmenu;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.resources.LayoutIds;

import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.DetailListBinding;
import com.calbebex.sales.utils.DateHelper;

public class AccountDetailFragment extends Fragment {

    DetailListBinding binding;
    /**
     * queryKey and queryId are set only when at least one of rowId and recordId is non-zero.
     */
    public int rowId, recordId, queryId;
    public String queryKey;

    /**
     * entityId is stored under "id" (the server id) and id under "_id" (the local row id), so the
     * argument order is the reverse of the key names.
     */
    public static AccountDetailFragment newInstance(int entityId, int id) {
        AccountDetailFragment fragment = new AccountDetailFragment();
        Bundle args = new Bundle();
        args.putInt("_id", id);
        args.putInt("id", entityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.detail_list, container, false);
        Context context = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            rowId = bundle.getInt("_id");
            recordId = bundle.getInt("id");
        }

        // With both ids at 0 there is nothing to look up, so no query is made.
        if (recordId != 0 || rowId != 0) {
            // Prefer the server id; fall back to the local row id
            queryKey = (recordId == 0) ? "_id" : "id";
            // For example, recordId 0 and rowId 17 give key "_id" and id 17, while recordId 42 and
            // rowId 17 give key "id" and id 42.
            queryId = (recordId == 0) ? rowId : recordId;

            // With recordId 42 the request carries id=42 and data=id; the provider decides how
            // these parameters select the row.
            Uri.Builder builder = CALBEBEXContentProvider.accountDetailUri.buildUpon();
            builder.appendQueryParameter("id", String.valueOf(queryId));
            builder.appendQueryParameter("data", queryKey);

            Cursor cursor = context.getContentResolver().query(builder.build(), null, null, null, null);
            // moveToNext positions on the first row, and any further rows are ignored.
            if (cursor != null && cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String dob = cursor.getString(cursor.getColumnIndex("dob"));
                String mobile = cursor.getString(cursor.getColumnIndex("mobile"));
                String phone = cursor.getString(cursor.getColumnIndex("phone"));
                String email = cursor.getString(cursor.getColumnIndex("email"));
                String website = cursor.getString(cursor.getColumnIndex("website"));
                String fax = cursor.getString(cursor.getColumnIndex("fax"));
                String address = cursor.getString(cursor.getColumnIndex("address"));
                String areaName = cursor.getString(cursor.getColumnIndex("area_name"));
                String zip = cursor.getString(cursor.getColumnIndex("zip"));
                String hmc = cursor.getString(cursor.getColumnIndex("HMC"));
                String vmc = cursor.getString(cursor.getColumnIndex("VMC"));
                String cnc = cursor.getString(cursor.getColumnIndex("CNC"));
                String pan = cursor.getString(cursor.getColumnIndex("pan"));
                String toolPresetter = cursor.getString(cursor.getColumnIndex("tool_presetter"));
                String cmm = cursor.getString(cursor.getColumnIndex("cmm"));
                String shrinkFit = cursor.getString(cursor.getColumnIndex("shrink_fit"));
                String pg = cursor.getString(cursor.getColumnIndex("pg"));
                String GST = cursor.getString(cursor.getColumnIndex("GST"));
                // cform is read as an int rather than text, because it is shown as a yes/no flag.
                int cform = cursor.getInt(cursor.getColumnIndex("cform"));
                String other = cursor.getString(cursor.getColumnIndex("other"));


                binding.detailLabel1.setText(TextUtils.isEmpty(name) ? "---" : name);
                // The date of birth is passed through DateHelper.formatDate only when it is
                // non-empty; otherwise "---" is shown as for other fields.
                binding.detailLabel2.setText(TextUtils.isEmpty(dob) ? "---" : DateHelper.formatDate(dob));
                binding.detailLabel3.setText(TextUtils.isEmpty(mobile) ? "---" : mobile);
                binding.detailLabel4.setText(TextUtils.isEmpty(email) ? "---" : email);
                // Phone goes to label 5 after email in label 4, so label order differs from the
                // order in which the columns are read.
                binding.detailLabel5.setText(TextUtils.isEmpty(phone) ? "---" : phone);
                binding.detailLabel6.setText(TextUtils.isEmpty(website) ? "---" : website);
                binding.detailLabel7.setText(TextUtils.isEmpty(fax) ? "---" : fax);
                binding.detailLabel8.setText(TextUtils.isEmpty(address) ? "---" : address);
                binding.detailLabel9.setText(TextUtils.isEmpty(areaName) ? "---" : areaName);
                binding.detailLabel10.setText(TextUtils.isEmpty(zip) ? "---" : zip);
                binding.detailLabel11.setText(TextUtils.isEmpty(hmc) ? "---" : hmc);
                binding.detailLabel12.setText(TextUtils.isEmpty(vmc) ? "---" : vmc);
                binding.detailLabel13.setText(TextUtils.isEmpty(cnc) ? "---" : cnc);
                binding.detailLabel14.setText(TextUtils.isEmpty(pan) ? "---" : pan);
                binding.detailLabel15.setText(TextUtils.isEmpty(toolPresetter) ? "---" : toolPresetter);
                binding.detailLabel16.setText(TextUtils.isEmpty(cmm) ? "---" : cmm);
                binding.detailLabel17.setText(TextUtils.isEmpty(shrinkFit) ? "---" : shrinkFit);
                binding.detailLabel18.setText(TextUtils.isEmpty(pg) ? "---" : pg);
                binding.detailLabel19.setText(TextUtils.isEmpty(GST) ? "---" : GST);
                binding.detailLabel20.setText(TextUtils.isEmpty(other) ? "---" : other);
                // Only the value 1 shows "Yes"; every other value, including 0, shows "No".
                binding.detailLabel21.setText(cform == 1 ? "Yes" : "No");

                // Closed once all labels hold their copied values.
                cursor.close();
            }
        }
        return binding.getRoot();
    }
}
