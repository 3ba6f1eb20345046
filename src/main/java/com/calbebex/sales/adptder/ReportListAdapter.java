/*
 * Lists report labels as single-text rows. Tapping a row starts a report screen chosen by the
 * integer report type at the same index in an int-array resource loaded once in the constructor.
 * Labels and reportTypes are parallel: label i pairs with reportTypes[i], so the array needs at
 * least as many entries as there are labels. reportId and, for one type, reportName travel to the
 * started screen as intent extras.
 */
package com.calbebex.sales.adptder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.databinding.SingleTextBinding;
import com.calbebex.sales.ui.report.OutstandingReportActivity;
import com.calbebex.sales.ui.report.PendingReportActivity;
import com.calbebex.sales.ui.report.ReportGenerateActivity;

import fileutils.FileUtils;

import java.util.ArrayList;

import app.resources.ArrayIds;
import resources.LAYOUT;

public class ReportListAdapter extends RecyclerView.Adapter {

    private ArrayList reportLabels;
    private Context context;
    private String reportId;
    private String reportName;
    /**
     * Indexed by adapter position in parallel with reportLabels.
     */
    private int[] reportTypes;

    @NonNull
    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final SingleTextBinding singleTextBinding
                = DataBindingUtil.inflate(layoutInflater, LAYOUT.reportItem, null, false);
        return new ReportViewHolder(singleTextBinding);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void bindReport(ReportViewHolder holder, int position) {
        final String reportLabel = (String) reportLabels.get(position);
        holder.renderReport(reportLabel);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindReport((ReportViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return reportLabels.size();
    }

    public ReportListAdapter(Context context, ArrayList<String> reportLabels, String reportId, String reportName) {
        this.reportLabels = reportLabels;
        this.context = context;
        this.reportId = reportId;
        this.reportName = reportName;
        // Loaded once here, so later clicks only index into the array.
        this.reportTypes = context.getResources().getIntArray(ArrayIds.reportTypes);

        context.getResources().getIntArray(ArrayIds.reportTypes);
    }

    class ReportViewHolder extends RecyclerView.ViewHolder {

        SingleTextBinding binding;

        /**
         * The click handler is set again on every bind. It reads getAdapterPosition at click time
         * rather than the bind position, so it follows the row's current place in the list.
         */
        void renderReport(String reportLabel) {
            binding.textView.setText(reportLabel);
            binding.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = null;
                    String extraValue = "";
                    String extraName = "id";
                    // Type 1003 opens the pending report with extra "id" set to reportId.
                    if (reportTypes[getAdapterPosition()] == 1003) {
                        intent = new Intent(context, PendingReportActivity.class);
                        extraValue = reportId;
                    } else if (reportTypes[getAdapterPosition()] == 1004) {
                        // Type 1004 opens the outstanding report and gets two extras: "id" set to
                        // reportId here, and "name" set to reportName by the shared putExtra
                        // below.
                        intent = new Intent(context, OutstandingReportActivity.class);
                        intent.putExtra("id", reportId);
                        extraValue = reportName;
                        extraName = "name";
                    } else {
                        // Any other type opens the generic report screen and passes the type
                        // itself under the FileUtils.reportIndex key, plus "id".
                        intent = new Intent(context,
                                ReportGenerateActivity.class);
                        intent.putExtra(FileUtils.reportIndex, reportTypes[getAdapterPosition()]);
                        extraValue = reportId;
                    }
                    // One putExtra covers all three branches, using the name and value each branch
                    // chose.
                    intent.putExtra(extraName, extraValue);
                    // Needed because the context may not be an Activity, and Android requires
                    // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                }
            });
        }

        ReportViewHolder(SingleTextBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }
}
