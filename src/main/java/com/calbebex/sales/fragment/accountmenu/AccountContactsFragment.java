/*
 * Shows the contacts of one account as a vertical stack of rows, read once from the content
 * provider each time the view is created. `newInstance` stores the server account id under "id"
 * and the local account row id under "_id", and `onCreateView` reads both back to build the
 * selection. A non-empty result fills the row container and hides the state view. An empty or null
 * result hides the container and shows an icon with a "no contact" caption. Tapping a row's icon
 * opens the contact editor for that contact.
 */
package com.calbebex.sales.fragment.accountmenu;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.BaseStateLayoutBinding;
import com.calbebex.sales.databinding.StatsRowBinding;
import com.calbebex.sales.ui.account.AddEditAccountContactActivity;

public class AccountContactsFragment extends Fragment {
    BaseStateLayoutBinding binding;
    /**
     * Both ids stay 0 when the fragment has no arguments, and the query then matches rows whose
     * account_id is 0 or whose _account_id is 0.
     */
    int accountId, localAccountId;

    /**
     * Ids travel in the arguments bundle rather than constructor fields because the framework
     * restores arguments when it recreates the fragment.
     */
    public static AccountContactsFragment newInstance(int accountId, int localAccountId) {
        AccountContactsFragment fragment = new AccountContactsFragment();
        Bundle args = new Bundle();
        args.putInt("id", accountId);
        args.putInt("_id", localAccountId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.base_state_layout, container, false);
        // The activity serves as the context for the query, the row inflation and the intents
        // built in the click listeners.
        Context context = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            accountId = bundle.getInt("id");
            localAccountId = bundle.getInt("_id");
        }
        // Contacts are matched by either the server account id or the local account row id
        Cursor cursor = context.getContentResolver().query(CALBEBEXContentProvider.accountContactsUri, null, "account_id = " + accountId + " OR _account_id = " + localAccountId, null, null);
        // A null cursor or a cursor with zero rows falls through to the empty-state branch below.
        if (cursor != null && cursor.getCount() > 0) {
            binding.containerLayout.setVisibility(View.VISIBLE);
            binding.stateInclude.container.setVisibility(View.GONE);
            while (cursor.moveToNext()) {
                // Declared final so the anonymous click listener can capture them, and each row's
                // listener keeps its own pair of ids.
                final int contactId = cursor.getInt(cursor.getColumnIndex("id"));
                final int contactLocalId = cursor.getInt(cursor.getColumnIndex("_id"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String email = cursor.getString(cursor.getColumnIndex("email"));
                String designation = cursor.getString(cursor.getColumnIndex("designation"));
                String mobile = cursor.getString(cursor.getColumnIndex("mobile"));
                // The root is passed only so the row gets matching layout params; it is added
                // explicitly after its fields are set.
                StatsRowBinding statsRowBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                        LayoutIds.stats_row, (ViewGroup) binding.getRoot(), false);
                // TextUtils.isEmpty is true for both null and "", so missing values show as "---";
                // name goes to the fourth text view and designation to the first.
                statsRowBinding.fourthText.setText(TextUtils.isEmpty(name) ? "---" : name);
                statsRowBinding.secondText.setText(TextUtils.isEmpty(email) ? "---" : email);
                statsRowBinding.firstText.setText(TextUtils.isEmpty(designation) ? "---" : designation);
                statsRowBinding.thirdText.setText(TextUtils.isEmpty(mobile) ? "---" : mobile);
                // Only the icon is clickable, and both ids are sent so the editor can locate the
                // contact by either one.
                statsRowBinding.iconImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, AddEditAccountContactActivity.class);
                        intent.putExtra("id", contactId);
                        intent.putExtra("_id", contactLocalId);
                        startActivity(intent);
                    }
                });
                // Rows are appended in cursor order, one per contact.
                binding.containerLayout.addView(statsRowBinding.getRoot());
            }

            // The cursor is closed after the loop, because the text has already been copied into
            // the views.
            cursor.close();
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // The empty state swaps visibility the other way round and supplies its own icon and
            // caption.
            binding.containerLayout.setVisibility(View.GONE);
            binding.stateInclude.container.setVisibility(View.VISIBLE);
            binding.stateInclude.iconView.setImageResource(DrawableIds.ic_contact_24dp);
            binding.stateInclude.captionView.setText(context.getString(StringIds.no_contact_found));
        }
        return binding.getRoot();
    }
}
