/*
 * Shows a list of Log entries in a RecyclerView, one pair-text row per entry, with an icon picked
 * by the entry's log type and text built by using the entry's log string as a format pattern.
 * onCreateViewHolder inflates the row binding, and onBindViewHolder hands the entry at that
 * position to LogViewHolder.renderLog. renderLog reads the adapter's entityId and userName as
 * format arguments. The list is kept as given and never changed here, so the caller must notify
 * the adapter after editing it.
 */
package com.calbebex.sales.adptder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.databinding.PairTextBinding;
import com.calbebex.sales.model.Log;
import com.calbebex.sales.utils.DateHelper;

import java.util.ArrayList;

import resources.DRAWABLE;
import resources.LAYOUT;

public class LogAdapter3 extends RecyclerView.Adapter {

    /**
     * Raw list whose elements are cast to Log on bind, so any other element type fails with
     * ClassCastException when its row is shown.
     */
    private ArrayList logs;
    private int entityId;
    private String userName;

    @NonNull
    @Override
    public LogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final PairTextBinding pairTextBinding
                = DataBindingUtil.inflate(layoutInflater, LAYOUT.logItem, null, false);
        return new LogViewHolder(pairTextBinding);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void bindLog(LogViewHolder holder, int position) {
        // RecyclerView passes a position in the range 0 to getItemCount() - 1, so get never goes
        // out of bounds here.
        final Log log = (Log) logs.get(position);
        holder.renderLog(log);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns LogViewHolder.
        bindLog((LogViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    public LogAdapter3(ArrayList<Log> logs, int entityId, String userName) {
        this.logs = logs;
        this.entityId = entityId;
        this.userName = userName;
    }

    class LogViewHolder extends RecyclerView.ViewHolder {

        PairTextBinding binding;

        /**
         * The log string is a format pattern whose arguments depend on the type: "new" gets
         * userName then entityId, "mailed" gets userName only, and every other type gets entityId
         * only. For example, type "new" with pattern "%s created #%d", userName "admin" and
         * entityId 42 gives "admin created #42".
         */
        void renderLog(Log log) {
            // equals is called on the type, and the later switch also runs on it, so a null log
            // type throws NullPointerException.
            if (log.getLogType().equals("new")) {
                binding.iconView.setImageResource(DRAWABLE.logNew);
                binding.valueText.setText(String.format(log.getLog(), userName, entityId));
            } else if (log.getLogType().equals("mailed")) {
                binding.iconView.setImageResource(DRAWABLE.logMail);
                binding.valueText.setText(String.format(log.getLog(), userName));
            } else {
                //log type
                switch (log.getLogType()) {
                    case "cancel":
                    case "quotation_reject":
                        binding.iconView.setImageResource(DRAWABLE.logReject);
                        break;
                    case "edit":
                        binding.iconView.setImageResource(DRAWABLE.logEdit);
                        break;
                    case "open":
                        binding.iconView.setImageResource(DRAWABLE.logOpen);
                        break;
                    case "close":
                        binding.iconView.setImageResource(DRAWABLE.logClose);
                        break;
                    case "quotation_to_order":
                        binding.iconView.setImageResource(DRAWABLE.logQuotationToOrder);
                        break;
                    case "comment":
                    case "message":
                        binding.iconView.setImageResource(DRAWABLE.logMail);
                        break;
                }
                // String.format ignores extra arguments, so a pattern without a placeholder shows
                // unchanged; a pattern asking for more arguments than given throws
                // MissingFormatArgumentException.
                binding.valueText.setText(String.format(log.getLog(), entityId));
            }
            String name = log.getLogByName();
            // A null or empty author name gives no prefix; otherwise the title starts with "~ ",
            // the name and a space, e.g. "~ admin " followed by the display date.
            if (TextUtils.isEmpty(name)) {
                name = "";
            } else {
                name = "~ " + log.getLogByName() + " ";
            }
            // The API date string is converted by DateHelper before being appended after the name
            // prefix.
            binding.titleText.setText(name.concat(DateHelper.apiDateTimeToDisplayDate(log.getDate())));
        }

        LogViewHolder(PairTextBinding b) {
            super(b.getRoot());
            // Keeping the binding lets renderLog write into the views of this holder's own
            // inflated row.
            this.binding = b;
        }
    }
}
