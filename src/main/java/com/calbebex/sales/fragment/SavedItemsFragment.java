/*
 * Lists the rows returned by the content provider's company URI through ContactAdapter in a
 * vertical list. Above it sits a caption whose end is styled as a link, and a tap on it opens the
 * URL string resource with ACTION_VIEW.
 */
package com.calbebex.sales.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources.Colors;
import app.resources.LayoutIds;
import app.resources.StringIds;

import com.calbebex.sales.adptder.ContactAdapter;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.AbstractTextListBinding;

public class SavedItemsFragment extends Fragment {

    AbstractTextListBinding binding;
    ContactAdapter adapter;
    Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // DataBindingUtil inflates and binds in one step, and the root of the result is returned
        // at the end.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentSavedItems, container, false);

        context = getActivity();

        binding.itemsList.setHasFixedSize(true);
        binding.itemsList.setLayoutManager(new LinearLayoutManager(context));

        // Queries every column with no selection or sort order. When the cursor is null no adapter
        // is set, and the list stays empty.
        Cursor cursor = context.getContentResolver().query(CALBEBEXContentProvider.companyUri, null, null, null, null);

        if (cursor != null) {
            adapter = new ContactAdapter(context, cursor);
            binding.itemsList.setAdapter(adapter);
        }

        // Underline and colour the last seven characters
        String part2 = getString(StringIds.linkText);
        SpannableString str2 = new SpannableString(part2);
        // The text must be at least seven characters long, or the span start is negative and
        // setSpan throws. A 20-character text gets both spans over positions 13 to 20.
        str2.setSpan(new UnderlineSpan(), str2.length() - 7, str2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        str2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, Colors.accent)), str2.length() - 7, str2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.titleText.setText(str2);

        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link target is read from resources on each tap and opened with ACTION_VIEW.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringIds.linkUrl))));
            }
        });

        return binding.getRoot();
    }
}
