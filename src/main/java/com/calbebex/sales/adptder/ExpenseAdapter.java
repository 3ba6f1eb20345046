/*
 * Lists staff expenses in a RecyclerView. Each row shows a status label rendered from HTML, the
 * display date, the formatted amount, the name, an optional note and an attachment thumbnail.
 * bindExpense builds each row, passing the label and URL values through adapter fields that each
 * bind overwrites. It then copies them into the holder, so the thumbnail's click handler reads its
 * own row's values. Thumbnails load through Picasso from a local file when that file still exists,
 * and otherwise from an uploads base that the sales.uploadsUrl system property can override.
 */
package com.calbebex.sales.adptder;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.AppResources;

import com.calbebex.sales.databinding.SummaryRowBinding;
import com.calbebex.sales.model.expense.ExpenseToStaff;
import com.calbebex.sales.ui.product.ProductImagePreviewActivity;
import com.calbebex.sales.utils.DateHelper;
import com.calbebex.sales.utils.DesiredWidthTransform;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;

public class ExpenseAdapter extends RecyclerView.Adapter<ExpenseAdapter.ExpenseHolder> {
    /**
     * This is a raw list. bindExpense casts each element to ExpenseToStaff, so any other element
     * type fails with ClassCastException at bind time.
     */
    private ArrayList expenses;
    private Context context;
    private File localFile;
    /**
     * These fields act as scratch space for each bind and only hold the values of the row bound
     * most recently.
     */
    private String statusLabel;
    private String attachmentUrl;
    private String attachmentMobileUrl;

    public ExpenseAdapter(Context context, ArrayList<ExpenseToStaff> expenses) {
        this.expenses = expenses;
        this.context = context;
    }

    @Override
    public ExpenseHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // LAYOUT INFLATER
        SummaryRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                AppResources.LayoutIds.expense_to_staff_row, viewGroup, false);
        // VIEW HOLDER
        return new ExpenseHolder(binding);
    }

    @Override
    public void onBindViewHolder(ExpenseHolder orderHolder, int i) {
        bindExpense(orderHolder, i);
    }

    @Override
    public int getItemCount() {
        return expenses.size();
    }


    public void bindExpense(ExpenseHolder holder, int i) {

        ExpenseToStaff expense = (ExpenseToStaff) expenses.get(i);
        attachmentUrl = "";
        attachmentMobileUrl = "";

        // An id of 0 selects the no-id string. Any other id fills the numbered format, so id 42 is
        // passed as the format argument.
        statusLabel = expense.getId() != 0 ? String.format(context.getResources().getString(AppResources.StringIds.expense_number_format), expense.getId()) :
                context.getString(AppResources.StringIds.expense_without_id);
        // Only statuses 0, 1 and 2 get a colored suffix. Any other status leaves the label with no
        // suffix.
        if (expense.getStatus() == 0)
            statusLabel += "<font color='#e67e22'> (Pending)</font>";
        else if (expense.getStatus() == 1)
            statusLabel += "<font color='#27ae60'> (Confirmed)</font>";
        else if (expense.getStatus() == 2)
            statusLabel += "<font color='#c74c3c'> (Cancelled)</font>";

        // Html.fromHtml turns the font tags appended above into colored text.
        holder.binding.valueText.setText(Html.fromHtml(statusLabel));
        holder.binding.subtitleText.setText(DateHelper.apiDateTimeToDisplayDate(expense.getDate()));
        holder.binding.titleText.setText(String.format(context.getString(AppResources.StringIds.amount_format), expense.getAmount()));
        holder.binding.footerText.setText(expense.getName());
        // A null or empty note hides the view with GONE so it leaves no gap. The else branch must
        // set VISIBLE again because holders are recycled.
        if (TextUtils.isEmpty(expense.getNote())) holder.binding.amountText.setVisibility(View.GONE);
        else {
            // The label goes through fromHtml and then toString, so any markup in the label
            // resource is stripped to plain text before the note is appended.
            holder.binding.amountText.setText(Html.fromHtml(context.getString(AppResources.StringIds.note_label)).
                    toString().concat(expense.getNote()));
            holder.binding.amountText.setVisibility(View.VISIBLE);
        }
        attachmentMobileUrl = expense.getAttachmentMobileUrl();
        attachmentUrl = expense.getAttachmentUrl();
        RequestCreator s;
        // PREFER THE LOCAL FILE IF IT IS STILL ON THE DEVICE
        if (!TextUtils.isEmpty(attachmentMobileUrl)) {
            localFile = new File(attachmentMobileUrl);
            // If the local file has been deleted, the row falls back to the server thumbnail named
            // by attachmentUrl.
            if (localFile.exists())
                s = Picasso.get().load(localFile);
            else
                s = Picasso.get().load(System.getProperty("sales.uploadsUrl", "https://shop.example/server/upload/system/") + "expense_to_staff/thumbnail/" + attachmentUrl);
        } else s = Picasso.get().load(System.getProperty("sales.uploadsUrl", "https://shop.example/server/upload/system/") + "expense_to_staff/thumbnail/" + attachmentUrl);
        // fit() sizes the image to the ImageView's bounds. The placeholder shows while loading and
        // stays in place if the load fails.
        s.fit()
                .transform(DesiredWidthTransform.desiredWidthTransform(holder.binding.icon))
                .placeholder(AppResources.DrawableIds.placeholder).error(AppResources.DrawableIds.placeholder).
                into(holder.binding.icon);

        // The values are copied into the holder because the adapter fields will hold another row's
        // values after the next bind.
        holder.fileUrl = attachmentMobileUrl;
        holder.attachmentUrl = attachmentUrl;
        // Storing the holder as the view's tag lets the click handler find this row's URLs at
        // click time.
        holder.binding.icon.setTag(holder);
        holder.binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpenseHolder expenseHolder = (ExpenseHolder) v.getTag();
                // The preview screen receives the attachment as a one-item list, along with the
                // is_expense flag and the local file path.
                ArrayList<String> ITEM_URL_LIST = new ArrayList<>();
                ITEM_URL_LIST.add(expenseHolder.attachmentUrl);
                context.startActivity(new Intent(context.getApplicationContext(),
                        ProductImagePreviewActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putStringArrayListExtra("image_preview", ITEM_URL_LIST)
                        .putExtra("is_expense", true)
                        .putExtra("file_url", expenseHolder.fileUrl));
            }
        });
    }


    /**
     * Static, so a holder keeps no reference to the adapter. fileUrl and attachmentUrl are per-row
     * copies set on each bind.
     */
    static class ExpenseHolder extends RecyclerView.ViewHolder {
        SummaryRowBinding binding;

        String fileUrl;
        String attachmentUrl;

        ExpenseHolder(SummaryRowBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
