/*
 * Shows the activity log entries for one record, or an empty-state text when there are none.
 * newInstance stores the id, name and log list in the arguments, and onCreateView reads them back
 * before onViewCreated chooses between the list and emptyText. The inner adapter reads the
 * fragment's logs, id, name and context fields directly, so they must be set before the adapter is
 * attached. Each row formats the log's own text with name, id or both, depending on the log type.
 */
package com.calbebex.sales.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.databinding.BaseRecyclerBinding;
import com.calbebex.sales.databinding.ImageTextBinding3;
import com.calbebex.sales.model.Log;
import com.calbebex.sales.utils.DateHelper;

import app.resources.DrawableIds;
import app.resources.LayoutIds;

import java.util.ArrayList;

/**
 * logs is kept in a field and in the arguments, so a fragment rebuilt from its arguments still
 * lists them; null or empty logs show emptyText.
 */
public class LogListFragment extends Fragment {
    private BaseRecyclerBinding binding;
    private Context context;
    private ArrayList<Log> logs;
    /**
     * id and name are used only as String.format arguments for each log's text. They default to 0
     * and "" when the arguments omit them.
     */
    private int id;
    private String name;

    public static LogListFragment newInstance(int id, String name, ArrayList<Log> logs) {
        LogListFragment fragment = new LogListFragment();
        // onCreateView replaces this field with the deserialized list whenever arguments exist.
        fragment.logs = logs;
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("name", name);
        args.putSerializable("logs", logs);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_log_list, container, false);
        context = getContext();
        if(getArguments() != null) {
            id = getArguments().getInt("id", 0);
            name = getArguments().getString("name", "");
            // getSerializable returns null when the key is missing, and onViewCreated treats that
            // the same as an empty list.
            logs = (ArrayList<Log>) getArguments().getSerializable("logs");
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout manager, divider and adapter are attached only in the non-empty case, so the
        // adapter never reads a null logs list.
        if(logs != null && !logs.isEmpty()) {
            binding.list.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
            binding.list.setLayoutManager(new LinearLayoutManager(context));
            binding.list.addItemDecoration(new DividerItemDecoration(context, RecyclerView.VERTICAL));
            binding.list.setAdapter(new LogAdapter());
        } else {
            binding.list.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
        }
    }

    public class LogAdapter extends RecyclerView.Adapter<LogAdapter.LogViewHolder> {

        @NonNull
        @Override
        public LogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LogViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.item_log, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LogViewHolder holder, int position) {
            holder.bindLog(logs.get(position));
        }

        @Override
        public int getItemCount() {
            return logs.size();
        }

        class LogViewHolder extends RecyclerView.ViewHolder {
            private ImageTextBinding3 binding;

            public LogViewHolder(@NonNull ImageTextBinding3 binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            private void bindLog(Log log) {
                // The outer switch picks the format arguments: "new" passes name then id, "mailed"
                // passes name only, and every other type passes id only. For example, a "new" log
                // whose text is "%s #%d created", with name "Acme" and id 12, reads "Acme #12
                // created". String.format ignores arguments that have no placeholder.
                switch (log.getLogType()) {
                    case "new":
                        binding.iconImage.setImageResource(DrawableIds.ic_log_new);
                        binding.subtitleText.setText(String.format(log.getLog(), name, id));
                        break;
                    case "mailed":
                        binding.iconImage.setImageResource(DrawableIds.ic_log_message);
                        binding.subtitleText.setText(String.format(log.getLog(), name));
                        break;
                    default:
                        // Only the icon depends on this inner switch. A type not listed here sets
                        // no icon, but its subtitle is still formatted with id.
                        switch (log.getLogType()) {
                            case "cancel":
                            case "quotation_reject":
                                binding.iconImage.setImageResource(DrawableIds.ic_log_cancel);
                                break;
                            case "edit":
                                binding.iconImage.setImageResource(DrawableIds.ic_log_edit);
                                break;
                            case "open":
                                binding.iconImage.setImageResource(DrawableIds.ic_log_open);
                                break;
                            case "close":
                                binding.iconImage.setImageResource(DrawableIds.ic_log_close);
                                break;
                            case "comment":
                            case "message":
                                binding.iconImage.setImageResource(DrawableIds.ic_log_message);
                                break;
                        }
                        binding.subtitleText.setText(String.format(log.getLog(), id));
                        break;
                }
                String date = log.getDate();
                String logByName = log.getLogByName();
                // The title is "~ ", the author name and a space, followed by the display date
                // from DateHelper. With logByName "admin" it starts "~ admin ", while a null or
                // empty author leaves only the date.
                String dateLogName = (TextUtils.isEmpty(logByName) ? "" : "~ " + logByName + " ").concat(DateHelper.apiDateTimeToDisplayDate(date));
                binding.titleText.setText(dateLogName);
            }
        }
    }
}
