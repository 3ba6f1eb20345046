/*
 * Shows the rows of a cursor holding accounts and leads in a RecyclerView, and opens
 * AccountLeadMenuActivity for the row that is tapped. Each row shows the name, an area line that
 * falls back to the name, and a one-letter badge taken from the is_customer column. bindRow
 * overrides the CursorRecyclerAdapter hook and passes the cursor to the view holder. The holder
 * reads the columns by name and keeps the cursor for its click handler. All rows use one layout
 * and one view type.
 */
package com.calbebex.sales.adptder;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.databinding.SummaryBaseBinding;
import app.resources.AppResources;
import com.calbebex.sales.ui.account.AccountLeadMenuActivity;

public class AccountLeadCursorAdapter extends CursorRecyclerAdapter {
	public AccountLeadCursorAdapter(Context context, Cursor dataSet) {
		super(context, dataSet);
	}

	@Override
	public int getItemCount() {
		return super.getItemCount();
	}

	@Override
	public long getItemId(int position) {
		return super.getItemId(position);
	}

	@Override
	public int getItemViewType(int position) {
		// Every row uses the same inflated layout, so a single view type 0 is reported for all
		// positions.
		return 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the row view itself, and the layout
		// must produce a SummaryBaseBinding or this assignment fails.
		SummaryBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
				AppResources.LayoutIds.accountLeadItemLayout, parent, false);
		return new AccountLeadViewHolder(binding);
	}

	@Override
	public void bindRow(RecyclerView.ViewHolder holder, Cursor cursor) {
		// The cast holds because onCreateViewHolder only ever creates AccountLeadViewHolder
		// instances.
		AccountLeadViewHolder cursorViewHolder = (AccountLeadViewHolder) holder;
		cursor.moveToPosition(cursor.getPosition());
		cursorViewHolder.bindCursor(cursor);
	}

	/**
	 * Kept non-static so the click handler can reach the context visible in the enclosing adapter
	 * when it starts the activity.
	 */
	private class AccountLeadViewHolder extends RecyclerView.ViewHolder {
		Cursor cursor;
		SummaryBaseBinding binding;
		String displayName = "", subtitle = "";

		private AccountLeadViewHolder(SummaryBaseBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		public void bindCursor(Cursor c) {
			cursor = c;

			String areaOrPhone;

			// A SQL NULL name becomes an empty string, so the string concatenation below never
			// inserts the text null into the HTML label.
			String name = cursor.isNull(cursor.getColumnIndex("name")) ? "" :
					cursor.getString(cursor.getColumnIndex("name"));
			displayName = name;

			subtitle = "";
			binding.labelText.setText(Html
					.fromHtml("<font color='#000000'>" + displayName +
							"</font>" + (!TextUtils.isEmpty(subtitle) ? "<font color='#EE555555'>(" + subtitle + ")</font>" : "")));

			// When area_name is NULL the note repeats the name column, so a lead with no area
			// shows its name on both the label and the note.
			if(cursor.isNull(cursor.getColumnIndex("area_name"))) {
				areaOrPhone = cursor.getString(cursor.getColumnIndex("name"));
			} else {
				areaOrPhone = cursor.getString(cursor.getColumnIndex("area_name"));
			}
			binding.noteText.setText(areaOrPhone);

			// The badge depends only on whether the integer in is_customer equals 0, and any other
			// value, such as 1 or 2, takes the else branch.
			if(cursor.getInt(cursor.getColumnIndex("is_customer")) == 0) {
				binding.amountText.setBackgroundResource(AppResources.DrawableIds.badgeCustomer);
				binding.amountText.setText("C");
			} else {
				binding.amountText.setBackgroundResource(AppResources.DrawableIds.badgeLead);
				binding.amountText.setText("L");
			}

			// A new listener replaces the old one on every bind, so a recycled holder never keeps
			// the handler from the row it showed before.
			binding.detailLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Because the cursor is shared, it is repositioned before reading, so id and
					// _id come from the getAdapterPosition() row rather than the last bound one.
					if(!cursor.moveToPosition(getAdapterPosition())) {
						return;
					}

					Intent intent = new Intent(context, AccountLeadMenuActivity.class);
					intent.putExtra("account", true);
					intent.putExtra("id", cursor.getInt(cursor.getColumnIndex("id")));
					intent.putExtra("_id", cursor.getInt(cursor.getColumnIndex("_id")));
					// FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an
					// Activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			});
		}
	}
}
