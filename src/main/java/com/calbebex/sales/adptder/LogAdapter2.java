/*
 * Renders log entries, each with an icon chosen by its type, a subtitle built by using the log
 * text as a format pattern, and a title of the optional author plus a display date. The ownerId
 * and ownerName given to the constructor fill the pattern's placeholders. A "new" entry gets the
 * name then the id, a "mailed" entry gets only the name, and every other type gets only the id.
 * There is a single view type, so every row uses the same layout.
 */
package com.calbebex.sales.adptder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.databinding.AvatarRowBinding;
import com.calbebex.sales.model.Log;
import com.calbebex.sales.utils.DateHelper;

import app.resources.AppResources;

import java.util.ArrayList;

public class LogAdapter2 extends RecyclerView.Adapter {
    private ArrayList logs;
    private int ownerId;
    private String ownerName;

    @Override
    public LogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AvatarRowBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), AppResources.LayoutIds.logItem, null, false);
        return new LogViewHolder(binding);
    }

    class LogViewHolder extends RecyclerView.ViewHolder {
        AvatarRowBinding binding;

        private LogViewHolder(AvatarRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindLog(Log log) {
            // getLogType() must not be null, because equals is called on it directly.
            if (log.getLogType().equals("new")) {
                binding.avatarView.setImageResource(AppResources.DrawableIds.logNew);
                // The pattern must accept a string then an integer in that order; for example "%s
                // #%d" with ownerName "North" and ownerId 42 gives "North #42", while a %d in the
                // first slot throws IllegalFormatConversionException.
                binding.subtitleView.setText(String.format(log.getLog(),
                        ownerName, ownerId));
            } else if (log.getLogType().equals("mailed")) {
                binding.avatarView.setImageResource(AppResources.DrawableIds.logMessage);
                binding.subtitleView.setText(String.format(log.getLog(), ownerName));
            } else {
                // A type that matches no case sets no icon, so the image keeps whatever the
                // recycled row showed before.
                switch (log.getLogType()) {
                    case "cancel":
                    case "quotation_reject":
                        binding.avatarView.setImageResource(AppResources.DrawableIds.logCancel);
                        break;
                    case "edit":
                        binding.avatarView.setImageResource(AppResources.DrawableIds.logEdit);
                        break;
                    case "open":
                        binding.avatarView.setImageResource(AppResources.DrawableIds.logOpen);
                        break;
                    case "close":
                        binding.avatarView.setImageResource(AppResources.DrawableIds.logClose);
                        break;
                    case "dispatch_add":
                    case "dispatch_delete":
                    case "dispatch_edit":
                        binding.avatarView.setImageResource(AppResources.DrawableIds.logDispatch);
                        break;
                    case "quotation_to_order":
                        binding.avatarView.setImageResource(AppResources.DrawableIds.logQuotationToOrder);
                        break;
                    case "comment":
                    case "message":
                        binding.avatarView.setImageResource(AppResources.DrawableIds.logMessage);
                        break;
                }
                // Only ownerId is passed here, so these patterns may use at most one placeholder,
                // and it must accept an integer.
                binding.subtitleView.setText(String.format(log.getLog(), ownerId));
            }
            String logby = log.getLogByName();
            // Stays empty when there is no author; with author "X" the title reads "~ X " followed
            // by the display date.
            String createdBy = "";
            if (!TextUtils.isEmpty(logby)) {
                createdBy = "~ ".concat(logby).concat(" ");
            }
            binding.titleView.setText(createdBy.concat(DateHelper.apiDateTimeToDisplayDate(log.getDate())));
        }
    }

    public void bindLogAt(LogViewHolder holder, int position) {
        Log log = (Log) logs.get(position);
        holder.bindLog(log);
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type lets any recycled holder serve any row.
        return 0;
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLogAt((LogViewHolder) holder, position);
    }

    public LogAdapter2(ArrayList<Log> logs, int ownerId, String ownerName) {
        this.ownerId = ownerId;
        this.ownerName = ownerName;
        this.logs = logs;
    }
}
