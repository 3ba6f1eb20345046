/*
 * Renders a list of Log entries as cards, each with an icon chosen by the log type and a message
 * built by using the log's own text as a format pattern. The user id and user name are fixed at
 * construction and fill that pattern. onBindViewHolder fetches the Log at the position. The
 * holder's renderLog then sets the icon, the message and a footer made of the author name and the
 * display date. The holder is an inner class, so it reads userName and userId straight from the
 * adapter.
 */
package com.calbebex.sales.adptder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.AppResources;

import com.calbebex.sales.databinding.BarrierCardBinding;
import com.calbebex.sales.model.Log;
import com.calbebex.sales.utils.DateHelper;

import java.util.ArrayList;

public class LogAdapter extends RecyclerView.Adapter {

	private Context context;
	private String userName;
	/**
	 * Raw list of the Log objects given to the constructor. It is stored as a reference, and each
	 * item is cast back to Log in bindItem.
	 */
	private ArrayList logs;
	private int userId;

	public LogAdapter(Context context, int userId, ArrayList<Log> logs, String userName) {
		this.context = context;
		this.userId = userId;
		this.logs = logs;
		this.userName = userName;
	}

	@Override
	public LogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflates with the adapter's stored context, not the parent's, and passes attachToRoot
		// false so RecyclerView can attach the card itself.
		BarrierCardBinding cardBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
				AppResources.LayoutIds.logItemLayout, parent, false);
		return new LogViewHolder(cardBinding);
	}

	@Override
	public int getItemCount() {
		return logs.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only returns LogViewHolder instances.
		bindItem((LogViewHolder) holder, position);
	}

	public void bindItem(LogViewHolder holder, int position) {
		Log log = (Log) logs.get(position);
		holder.renderLog(log);
	}

	class LogViewHolder extends RecyclerView.ViewHolder {
		BarrierCardBinding binding;

		public LogViewHolder(BarrierCardBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		public void renderLog(Log log) {
			// getLogType() must not be null, because a switch on a null String throws
			// NullPointerException.
			switch(log.getLogType()) {
				case "new":
					binding.iconImage.setImageResource(AppResources.DrawableIds.iconNew);
					// The log text is the format pattern: with userName "admin" and userId 7, the
					// pattern "%s created #%d" becomes "admin created #7". Extra arguments are
					// ignored, and a pattern that asks for more arguments than are passed throws
					// MissingFormatArgumentException.
					binding.valueText.setText(String.format(log.getLog(), userName, userId));
					break;
				case "mailed":
					binding.iconImage.setImageResource(AppResources.DrawableIds.iconMessage);
					// Only the user name is supplied here, so the mailed pattern may use a single
					// argument.
					binding.valueText.setText(String.format(log.getLog(), userName));
					break;
				case "cancel":
					binding.iconImage.setImageResource(AppResources.DrawableIds.iconCancel);
					binding.valueText.setText(String.format(log.getLog(), userId));
					break;
				case "open":
					binding.iconImage.setImageResource(AppResources.DrawableIds.iconOpen);
					binding.valueText.setText(String.format(log.getLog(), userId));
					break;
				case "close":
					binding.iconImage.setImageResource(AppResources.DrawableIds.iconClose);
					binding.valueText.setText(String.format(log.getLog(), userId));
					break;
				case "edit":
					binding.iconImage.setImageResource(AppResources.DrawableIds.iconEdit);
					binding.valueText.setText(String.format(log.getLog(), userId));
					break;
				case "message":
				case "comment":
					binding.iconImage.setImageResource(AppResources.DrawableIds.iconMessage);
					binding.valueText.setText(String.format(log.getLog(), userId));
					break;
				case "quotation_reject":
					binding.iconImage.setImageResource(AppResources.DrawableIds.iconCancel);
					binding.valueText.setText(String.format(log.getLog(), userId));
					break;
				default:
					// Unknown log types keep the current icon but still show their text
					binding.valueText.setText(String.format(log.getLog(), userId));
					break;
			}

			// If logBy is null or empty, the footer is just the formatted date. Otherwise it reads
			// "~ <name> <date>", with a space before the date.
			String logBy = log.getLogByName(), name = "";

			if(!TextUtils.isEmpty(logBy)) {
				name = "~ " + logBy + " ";
			}

			name = name.concat(DateHelper.apiDateTimeToDisplayDate(log.getDate()));
			binding.labelText.setText(name);
		}
	}
}
