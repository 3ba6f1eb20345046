/*
 * Shows one contact per cursor row in a RecyclerView, reading the name, address, email and website
 * columns by name and making the email and website fields tappable. onCreateViewHolder inflates a
 * data-bound row, and onBindViewHolder hands off to bindContact, which moves the shared cursor to
 * the row before reading it. Tapping the email opens a send chooser, and tapping the website opens
 * a view intent for that address.
 */
package com.calbebex.sales.adptder;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.AppResources;

import com.calbebex.sales.databinding.TextRowsBinding;
import com.calbebex.sales.utils.Logger;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactHolder> {
    /**
     * Supplied by the caller and never replaced, so it must be non-null and open for as long as
     * the list shows it. Each bind moves its position.
     */
    private Cursor cursor;
    private Context context;

    public ContactAdapter(Context context, Cursor cursor) {
        this.context = context;
        this.cursor = cursor;
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // LAYOUT INFLATER
        TextRowsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), AppResources.LayoutIds.contact_row, viewGroup, false);
        // VIEW HOLDER
        return new ContactHolder(binding);
    }

    @Override
    public void onBindViewHolder(ContactHolder contactHolder, int i) {
        bindContact(contactHolder, i);
    }

    @Override
    public int getItemCount() {
        // The cursor's row count is the row count of the list, with no header or footer rows.
        return cursor.getCount();
    }

    public void bindContact(ContactHolder holder, int i) {
        // Every read below depends on this move, because the cursor is shared by all rows and
        // keeps the position of the last bind.
        cursor.moveToPosition(i);

        // A SQL NULL in the email or website column is shown as "---". These locals are captured
        // by the click listeners below, so each row's listener keeps its own values even after the
        // cursor moves on.
        String email = cursor.isNull(cursor.getColumnIndex("email"))?"---":cursor.getString(cursor.getColumnIndex("email"));
        String website = cursor.isNull(cursor.getColumnIndex("website"))?"---":cursor.getString(cursor.getColumnIndex("website"));

        // The name is read without a null check, unlike the other three columns.
        holder.binding.detailText.setText(cursor.getString(cursor.getColumnIndex("name")));
        holder.binding.titleText.setText(cursor.isNull(cursor.getColumnIndex("address"))?"---":cursor.getString(cursor.getColumnIndex("address")));
        holder.binding.labelText.setText(email);
        holder.binding.noteText.setText(website);

        // A new listener is set on every bind, replacing the one left by the row this recycled
        // holder showed before.
        holder.binding.labelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is
                    // not an Activity. A failure to start is logged and shown as a short toast.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setType("plain/text");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                    context.startActivity(Intent.createChooser(intent, "Send Email"));
                } catch (Exception e) {
                    Logger.logError("CONTACT US EMAIL : "+e.getLocalizedMessage());
                    Toast.makeText(context, AppResources.StringIds.internal_server_error, Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.binding.noteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(website.contains("http://") || website.contains("https://") ? website : "http://" + website));
                context.startActivity(intent);
            }
        });
    }

    /**
     * Keeps the inflated binding so bindContact can reach the row's text views without looking
     * them up again.
     */
    class ContactHolder extends RecyclerView.ViewHolder {
        TextRowsBinding binding;

        public ContactHolder(TextRowsBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
