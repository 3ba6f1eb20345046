package com.calbebex.sales.adptder;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.BaseScrollBinding;
import com.calbebex.sales.databinding.ProgressItemBinding;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.network.BaseRetrofitCallback;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.DateHelper;
import com.calbebex.sales.utils.FileNameUtils;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.NetworkUtils;
import com.squareup.picasso.Picasso;

import app.resources.AppResources;
import fileutils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shows news rows from a database cursor, each followed by a horizontal strip of its attachments
 * read from a content provider. CursorRecyclerAdapter calls bindRow with the cursor. The holder
 * fills the title, relative time and HTML-stripped text, then queries the attachments with status
 * 0 for that news id. Each attachment row has three controls: iconLeft downloads the file through
 * ApiClient into the "News Attachment" subdirectory, iconCenter opens the local file, and
 * iconRight deletes it. An AttachmentTag set on each control carries the file name, URL, extension
 * and row binding to these handlers. The static appContext is shared by all holders and by the
 * download code, so the most recently constructed adapter's context is the one used.
 */
public class NewsAdapter extends CursorRecyclerAdapter {
    /**
     * Static and overwritten by each constructor call, so every instance and the static helpers
     * use the latest context.
     */
    static Context appContext;

    static void openNewsAttachment(Context context, View view, NewsViewHolder.AttachmentTag tag) {
        downloadNewsAttachment(context, view, tag);
    }

    /**
     * Compares canonical paths, which resolve ".." and symlinks; the trailing separator stops a
     * sibling such as "News AttachmentX" from matching. For example, with the directory ".../News
     * Attachment" and the name "../x", the canonical path leaves the directory and the check
     * returns false. An IOException also counts as outside.
     */
    private static boolean isInsideDirectory(File directory, File file) {
        try {
            String base = directory.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private static void downloadNewsAttachment(Context context, View view, NewsViewHolder.AttachmentTag tag) {
        Call call;
        // The URL is the sales.uploadsUrl system property, or its default when the property is
        // unset, followed by "newsImage/" and the attachment's stored url.
        call = ApiClient.createApi(context, false)
                .downloadAttachment(System.getProperty("sales.uploadsUrl", "https://uploads.example/server/upload/system/") + "newsImage/" + tag.fileUrl);
        call.enqueue(new BaseRetrofitCallback(context, call) {
            @Override
            public void onSuccess(Object data) {
                // The success payload is cast to ResponseBody, so the API call must return the raw
                // body.
                saveAttachment((ResponseBody) data);
            }

            public void saveAttachment(ResponseBody fileBody) {
                try {
                    File directory = new File(FileUtils.getSubDirectory(context, "News Attachment"));
                    File file = new File(directory, tag.fileName);
                    // Rejects names that resolve outside the attachment directory; the thrown
                    // exception lands in the catch below, which reports failure and shows the
                    // download icon again.
                    if (!isInsideDirectory(directory, file)) {
                        throw new IOException("Invalid attachment file name: " + tag.fileName);
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // bytes() reads the whole body into memory before anything is written.
                    IOUtils.write(fileBody.bytes(), fileOutputStream);
                    fileOutputStream.close();
                    Snackbar.make(view, AppResources.StringIds.attachmentDownloaded, Snackbar.LENGTH_LONG).show();
                    ProgressItemBinding itemBinding = tag.binding;
                    // After a successful save, the progress bar and both side icons are hidden.
                    itemBinding.progressBar.setVisibility(View.GONE);
                    itemBinding.iconLeft.setVisibility(View.GONE);
                    itemBinding.iconRight.setVisibility(View.GONE);
                } catch (Exception e) {
                    // Any failure, including a rejected name, shows the failure message and
                    // restores the download icon so the user can retry.
                    Snackbar.make(view, AppResources.StringIds.attachmentDownloadFailed, Snackbar.LENGTH_LONG).show();
                    Logger.logDebug(CursorRecyclerAdapter.TAG + "NewsRecyclerAdapter onResponse: " + e.getLocalizedMessage());
                    ProgressItemBinding itemBinding = tag.binding;
                    itemBinding.progressBar.setVisibility(View.GONE);
                    itemBinding.iconLeft.setVisibility(View.VISIBLE);
                    itemBinding.iconRight.setVisibility(View.GONE);
                }
            }

            @Override
            public void onOtherResponse(Call call, final Response response) {
                // The base handling runs first, then the row is reset to its downloadable state.
                super.onOtherResponse(call, response);
                Snackbar.make(view, AppResources.StringIds.attachmentDownloadFailed, Snackbar.LENGTH_LONG).show();
                ProgressItemBinding itemBinding = tag.binding;
                itemBinding.progressBar.setVisibility(View.GONE);
                itemBinding.iconRight.setVisibility(View.GONE);
                itemBinding.iconLeft.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call call, final Throwable t) {
                ProgressItemBinding itemBinding = tag.binding;
                itemBinding.progressBar.setVisibility(View.GONE);
                itemBinding.iconRight.setVisibility(View.GONE);
                itemBinding.iconLeft.setVisibility(View.VISIBLE);
                Snackbar.make(view, context.getString(AppResources.StringIds.requestFailed), Snackbar.LENGTH_LONG).show();
            }
        });
    }

    private static class NewsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Overwritten for each attachment in loadAttachments, so only the last one stays here;
         * each control keeps its own tag through setTag.
         */
        AttachmentTag attachmentTag;
        BaseScrollBinding binding;

        private NewsViewHolder(BaseScrollBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindNews(Cursor cursor) {
            // Each text column falls back to "" when NULL; the empty-string checks below then hide
            // that view.
            String title = cursor.isNull(cursor.getColumnIndex("title")) ?
                    "" : cursor.getString(cursor.getColumnIndex("title"));
            String date = cursor.isNull(cursor.getColumnIndex("itp")) ?
                    "" : cursor.getString(cursor.getColumnIndex("itp"));
            String desc = cursor.isNull(cursor.getColumnIndex("text")) ?
                    "" : cursor.getString(cursor.getColumnIndex("text"));
            if (!TextUtils.isEmpty(title)) {
                binding.thirdText.setText(title);
                binding.thirdText.setVisibility(View.VISIBLE);
            } else {
                binding.thirdText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(date)) {
                binding.secondText.setText(DateHelper.getRelativeTime(date));
                binding.secondText.setVisibility(View.VISIBLE);
            } else {
                binding.secondText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(desc)) {
                // Html.fromHtml drops the markup, and the plain text is trimmed of surrounding
                // whitespace.
                binding.firstText.setText(Html.fromHtml(desc).toString().trim());
                binding.firstText.setVisibility(View.VISIBLE);
            } else {
                binding.firstText.setVisibility(View.GONE);
            }

            // Read as a string because it is used directly as a selection argument.
            String newsId = cursor.getString(cursor.getColumnIndex("id"));
            loadAttachments(newsId);
        }

        void loadAttachments(String newsId) {
            // Only attachment rows with this news_id and status "0" are returned.
            Cursor attachmentCursor = appContext.getContentResolver().query(CALBEBEXContentProvider.newsAttachmentUri,
                    null, "news_id = ? AND status = ?",
                    new String[]{newsId, String.valueOf(0)}, null);
            if (attachmentCursor != null) {
                if (attachmentCursor.getCount() > 0) {
                    // Old attachment views are cleared only when new ones exist; with none, the
                    // strip is simply hidden.
                    binding.secondLayout.removeAllViews();
                    while (attachmentCursor.moveToNext()) {
                        ProgressItemBinding itemBinding = DataBindingUtil.inflate(
                                LayoutInflater.from(binding.getRoot().getContext()), AppResources.LayoutIds.newsAttachmentItem, null, false);
                        attachmentTag = new AttachmentTag(itemBinding);
                        String fileName = attachmentCursor.getString(attachmentCursor.getColumnIndex("name"));
                        String fileUrl = attachmentCursor.getString(attachmentCursor.getColumnIndex("url"));
                        String extension = FileNameUtils.getFileExtension(fileUrl);
                        // The download icon shows only when no local copy with this name exists
                        // yet.
                        File file = new File(FileUtils.getSubDirectory(appContext, "News Attachment") + fileName);
                        if (!file.exists()) {
                            attachmentTag.binding.iconLeft.setVisibility(View.VISIBLE);
                        } else {
                            attachmentTag.binding.iconLeft.setVisibility(View.GONE);
                        }
                        attachmentTag.binding.iconRight.setVisibility(View.GONE);
                        // Image files show a remote thumbnail; any other file shows its name and a
                        // type badge chosen by extension.
                        if (FileUtils.isImageExtension(extension)) {
                            Picasso.get()
                                    .load(System.getProperty("sales.uploadsUrl", "https://uploads.example/server/upload/system/") + "newsImage/thumbnail/" + fileUrl)
                                    .error(AppResources.DrawableIds.imagePlaceholder).placeholder(AppResources.DrawableIds.imagePlaceholder).into(attachmentTag.binding.iconCenter);
                        } else {
                            attachmentTag.binding.labelText.setText(fileName);
                            attachmentTag.binding.labelText.setVisibility(View.VISIBLE);
                            int iconId = FileUtils.getFileTypeIcon(extension);
                            attachmentTag.binding.badgeIcon.setImageResource(iconId);
                            attachmentTag.binding.badgeIcon.setVisibility(View.VISIBLE);
                        }
                        attachmentTag.fileName = fileName;
                        attachmentTag.fileUrl = fileUrl;
                        // The extension is kept as fileKey so the open handler can pass it to
                        // FileUtils.openFile.
                        attachmentTag.fileKey = extension;
                        attachmentTag.binding.iconLeft.setTag(attachmentTag);
                        attachmentTag.binding.iconLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The download starts only when a network is available; the row
                                // switches to progress at once, and the callbacks later settle its
                                // final state.
                                if (NetworkUtils.isNetworkAvailable(appContext)) {
                                    AttachmentTag tag = (AttachmentTag) v.getTag();
                                    openNewsAttachment(appContext, v, tag);
                                    tag.binding.progressBar.setVisibility(View.VISIBLE);
                                    tag.binding.iconRight.setVisibility(View.VISIBLE);
                                    tag.binding.iconLeft.setVisibility(View.GONE);
                                } else {
                                    AppUtils.showWifiSnackbar(appContext, v);
                                }
                            }
                        });
                        attachmentTag.binding.iconCenter.setTag(attachmentTag);
                        attachmentTag.binding.iconCenter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AttachmentTag tag = (AttachmentTag) v.getTag();
                                // Opens the local copy by name and does not first check that it
                                // exists.
                                File file = new File(FileUtils.getSubDirectory(appContext, "News Attachment") + tag.fileName);
                                FileUtils.openFile(appContext, file, tag.fileKey);
                            }
                        });
                        attachmentTag.binding.iconRight.setTag(attachmentTag);
                        attachmentTag.binding.iconRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AttachmentTag tag = (AttachmentTag) v.getTag();
                                String directoryPath = FileUtils.getSubDirectory(appContext, "News Attachment");
                                File f = new File(directoryPath + tag.fileName);
                                // Deletes only an existing file that resolves inside the
                                // attachment directory; the icons flip back to downloadable either
                                // way.
                                if (f.exists() && isInsideDirectory(new File(directoryPath), f)) {
                                    f.delete();
                                }
                                tag.binding.iconRight.setVisibility(View.GONE);
                                tag.binding.iconLeft.setVisibility(View.VISIBLE);
                            }
                        });
                        binding.secondLayout.addView(itemBinding.getRoot());

                    }
                    // The strip is visible only when at least one attachment was added.
                    binding.scrollView.setVisibility(View.VISIBLE);
                } else {
                    binding.scrollView.setVisibility(View.GONE);
                }
                // The cursor is closed once every attachment row has been read.
                attachmentCursor.close();
            } else {
                binding.scrollView.setVisibility(View.GONE);
            }
        }

        /**
         * Carries one attachment's name, URL, extension and row binding from loadAttachments to
         * the click handlers and download callbacks.
         */
        static class AttachmentTag {
            String fileName;
            String fileUrl;
            String fileKey;
            ProgressItemBinding binding;

            AttachmentTag(ProgressItemBinding binding) {
                this.binding = binding;
            }
        }
    }

    @Override
    public void bindRow(RecyclerView.ViewHolder holder, Cursor cursor) {
        NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
        // Moves to the cursor's own current position, which leaves the cursor where the caller put
        // it.
        cursor.moveToPosition(cursor.getPosition());
        newsViewHolder.bindNews(cursor);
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
        // A single view type lets any recycled holder serve any news row.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so the row gets its layout params, but not attached; the
        // RecyclerView attaches it.
        BaseScrollBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), AppResources.LayoutIds.newsItem, parent, false);
        return new NewsViewHolder(binding);
    }

    public NewsAdapter(Context context, Cursor cursor) {
        super(context, cursor);
        // Stores this context in the static field shared by all instances.
        appContext = context;
    }
}
