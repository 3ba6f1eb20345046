/*
 * Shows a paged list of news read from the app's content provider and refills that store from the
 * server when local rows run short. Each page comes from a CursorLoader whose Uri carries the
 * current offset. Offset 0 replaces the adapter's cursor, and later offsets append rows to it. A
 * page shorter than the page size either starts one server fetch, which rewrites both news tables
 * and reloads locally, or ends paging. A content observer, registered between onResume and
 * onPause, restarts from offset 0 whenever the news Uri changes.
 */
package com.calbebex.sales.fragment;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbebex.sales.adptder.NewsAdapter;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.RecyclerScreenBinding;
import com.calbebex.sales.model.firstsync.Data;
import com.calbebex.sales.model.news.News;
import com.calbebex.sales.model.news.NewsAttachment;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.network.BaseRetrofitCallback;
import com.calbebex.sales.sync.SalesDataReceiver;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.EndlessScrollListener;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.NetworkUtils;
import preferences.SettingPrefs;
import app.resources.Colors;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Uses the raw LoaderCallbacks type, so the loader callbacks receive Object and cast the result to
 * Cursor themselves.
 */
public class NewsFragment extends Fragment implements LoaderManager.LoaderCallbacks {

    private NewsAdapter adapter;
    private RecyclerScreenBinding binding;
    LinearLayoutManager layoutManager;
    /**
     * The same id is passed to initLoader, restartLoader and destroyLoader, so all three act on
     * one loader in the activity's LoaderManager.
     */
    private int loaderId = 4;
    Bundle loaderArgs;
    /**
     * Rows per page, read from settings in onCreateView; it sets both the offset step and the
     * short-page test in handleLoadResult.
     */
    private int pageSize;
    private EndlessScrollListener endlessScrollListener;
    /**
     * Row offset of the page being loaded; 0 means the next result replaces the list instead of
     * extending it.
     */
    int offset = 0;
    Cursor cursor;
    boolean useLocal = true;
    Context context;
    ProgressDialog progressDialog;
    /**
     * While true, a short local page triggers a server fetch. It is seeded from preferences and
     * cleared after any successful server response.
     */
    boolean hasServerNews = true;
    /**
     * Tracks whether the progress dialog is considered shown, so callers can avoid showing or
     * hiding it twice.
     */
    boolean isLoading;
    NewsObserver observer = null;

    private void showProgressDialog() {
        isLoading = true;
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(StringIds.progressMessage));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    class NewsObserver extends ContentObserver {
        NewsObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            // Delegates to the two-argument overload with a null Uri, so both notification paths
            // run the same reload.
            this.onChange(selfChange, null);
            Logger.logDebug("Changed.....");
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            Logger.logDebug("Changed....." + uri);
            // Resetting to offset 0 makes the next load swap the whole cursor rather than append
            // to stale rows.
            offset = 0;
            useLocal = true;
            loadFromLocal();
            // The listener's page number drives the offset in onLoadMore, so it is reset together
            // with offset to keep the two in step.
            endlessScrollListener.reset();
        }
    }

    /**
     * Loads the News data from the server
     */
    private void loadFromServer() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            // The dialog is skipped only when a load is already marked and the swipe spinner is
            // showing; in every other case a new dialog is shown.
            if (!isLoading || !binding.swipeRefresh.isRefreshing()) {
                showProgressDialog();
            }
            Call<Data> call = ApiClient.createAuthenticatedApi(context).getNewsHistory();
            call.enqueue(new BaseRetrofitCallback(getActivity(), call) {
                @Override
                public void onOtherResponse(Call call, Response response) {
                    super.onOtherResponse(call, response);
                    // A non-success response with nothing listed hides the toolbar, retry button
                    // and list, and shows the empty-state container instead.
                    if (adapter.getItemCount() == 0) {
                        binding.toolbarBinding.container.setVisibility(View.GONE);
                        binding.buttonBinding.buttonContainer.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.emptyStateBinding.container.setVisibility(View.VISIBLE);
                    }

                    if (isLoading) {
                        hideProgressDialog();
                    }
                }

                @Override
                public void onSuccess(Object object) {
                    // The callback can arrive after the fragment has detached, when getActivity()
                    // is null and the later resolver calls would fail.
                    if (getActivity() == null)
                        return;
                    Data data = (Data) object;
                    handleNewsData(data);
                }

                public void handleNewsData(Data data) {
                    List<News> newsList = data.getNews();
                    int size = newsList.size();
                    if (size > 0) {
                        // Both tables are cleared only when the server returned at least one news
                        // item. An empty response leaves the local rows in place.
                        context.getContentResolver().delete(CALBEBEXContentProvider.newsUri, null, null);
                        context.getContentResolver().delete(CALBEBEXContentProvider.newsAttachmentUri, null, null);

                        // Bulk inserting the news data
                        ContentValues[] contentValues = new ContentValues[size];
                        for (int i = 0; i < size; i++) {
                            contentValues[i] = newsList.get(i).getContentValues();
                        }
                        getActivity().getContentResolver().bulkInsert(CALBEBEXContentProvider.newsUri, contentValues);
                        Logger.logDebug("News Inserted... " + size);

                        // Bulk inserting the news attachment data
                        List<NewsAttachment> newsAttachmentList = data.getNewsAttachment();
                        int newsAttachmentSize = newsAttachmentList.size();
                        // Attachments are inserted only when present, since news without
                        // attachments is valid.
                        if (newsAttachmentSize > 0) {
                            ContentValues[] newsAttachContentValues = new ContentValues[newsAttachmentSize];
                            for (int i = 0; i < newsAttachmentSize; i++) {
                                newsAttachContentValues[i] = newsAttachmentList.get(i).getContentValues();
                            }
                            getActivity().getContentResolver().bulkInsert(CALBEBEXContentProvider.newsAttachmentUri, newsAttachContentValues);
                            Logger.logDebug("News Attachment Inserted..." + newsAttachmentSize);
                        }
                        // Enabling flag in order to load local data
                        useLocal = true;
                    }

                    // Clearing the flag in memory and in preferences stops later short pages,
                    // including those after a restart, from fetching again. This happens even when
                    // the server sent no news.
                    hasServerNews = false;
                    SettingPrefs.setHasServerNews(context, false);
                    Logger.logDebug("Has Server News... " + hasServerNews);
                    loadFromLocal();
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    super.onFailure(call, t);
                    Toast.makeText(context, context.getString(StringIds.failureMessage), Toast.LENGTH_SHORT).show();
                    if (isLoading) {
                        hideProgressDialog();
                    }
                }
            });
        } else {
            // Handling Case when the News data exists in Local DB.
            if (binding.recyclerView.getAdapter().getItemCount() > 0) {
                AppUtils.showWifiSnackbar(context, binding.getRoot());
            } else {
                // Handling Case when the News data Not exists in Local DB.
                binding.buttonBinding.buttonContainer.setVisibility(View.VISIBLE);
                binding.buttonBinding.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            loadFromServer();
                        } else {
                            AppUtils.showWifiSnackbar(context, binding.getRoot());
                        }
                    }
                });
            }
        }
    }

    private void hideProgressDialog() {
        // Cleared before the isShowing check, so the flag resets even when no dialog exists.
        isLoading = false;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Loads the News data from the local database
     */
    private void loadFromLocal() {
        Logger.logDebug("GETTING DATA FROM LOCAL : " + useLocal);
        binding.toolbarBinding.container.setVisibility(View.GONE);
        binding.buttonBinding.buttonContainer.setVisibility(View.GONE);
        binding.emptyStateBinding.container.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);

        // When a server callback calls this while its dialog is still up, isLoading stays true and
        // no second dialog is created.
        if (!isLoading) {
            showProgressDialog();
        }
        // restartLoader rather than initLoader forces a fresh query. initLoader would hand back
        // the loader's existing result, built with the old offset.
        getActivity().getSupportLoaderManager().restartLoader(loaderId, loaderArgs, this);
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        // The offset travels as a query parameter on the news Uri; the column list, selection and
        // sort order are left to the provider.
        Uri uri = CALBEBEXContentProvider.newsUri.buildUpon().appendQueryParameter("offset", String.valueOf(offset)).build();
        return new CursorLoader(context, uri, null, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader loader, Object o) {
        Cursor data = (Cursor) o;
        handleLoadResult(loader, data);
    }

    public void handleLoadResult(Loader loader, Cursor data) {
        if (isLoading) {
            hideProgressDialog();
        }
        int dataLength = data.getCount();
        Logger.logDebug("Length of News in Local : " + dataLength);
        // Example with a page size of 20: scrolling to page 1 sets offset 20. The 20 listed rows
        // and the new 15 rows are merged into a 35-row cursor. Because 15 is less than 20, the
        // server fetch or end-of-data branch below also runs.
        if (offset == 0) {
            ((NewsAdapter) (binding.recyclerView.getAdapter())).swapCursor(data);
        } else {
            Cursor oldCursor = ((NewsAdapter) (binding.recyclerView.getAdapter())).getCursor();
            // The merged cursor uses the News column set, so its columns must match the nine names
            // read in copyCursorRows.
            MatrixCursor extras = new MatrixCursor(News.NEWS_COLUMN);
            copyCursorRows(oldCursor, extras);
            copyCursorRows(data, extras);
            ((NewsAdapter) (binding.recyclerView.getAdapter())).swapCursor(extras);
        }

        // A page shorter than the page size means local rows are exhausted. The server is asked
        // once, and after that paging stops.
        if (dataLength < pageSize) {
            if (hasServerNews) {
                loadFromServer();
            } else {
                useLocal = false;
                // The no-news image and caption appear only when nothing at all is listed, not
                // when a later page simply comes back short.
                if (binding.recyclerView.getAdapter().getItemCount() == 0) {
                    binding.toolbarBinding.container.setVisibility(View.VISIBLE);
                    binding.toolbarBinding.iconView.setImageResource(DrawableIds.noNewsImage);
                    binding.toolbarBinding.captionView.setText(StringIds.noNewsMessage);
                }
            }
        }
    }

    private void copyCursorRows(Cursor source, MatrixCursor dest) {
        // The adapter's cursor is null before the first load, so there may be no old rows to copy.
        if (source == null) {
            return;
        }
        // Rewinding before the loop copies every row, whatever position an earlier reader left the
        // cursor at.
        source.moveToPosition(-1);
        while (source.moveToNext()) {
            dest.addRow(new Object[] {
                    source.getString(source.getColumnIndex("_id")),
                    source.getString(source.getColumnIndex("id")),
                    source.getString(source.getColumnIndex("title")),
                    source.getString(source.getColumnIndex("text")),
                    source.getString(source.getColumnIndex("to_date")),
                    source.getString(source.getColumnIndex("created_by")),
                    source.getString(source.getColumnIndex("status")),
                    source.getString(source.getColumnIndex("itp")),
                    source.getString(source.getColumnIndex("utp"))
            });
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, LayoutIds.recyclerScreen, container, false);

        // The application context is kept for the resolver, API and toast calls, so those do not
        // hold on to the activity.
        context = getActivity().getApplicationContext();

        // Get the number of records to display at one time for pagination.
        pageSize = SettingPrefs.getLimit(context);
        hasServerNews = SettingPrefs.hasServerNews(context);

        layoutManager = new LinearLayoutManager(context);
        // The cursor field is still null here, so the adapter starts empty until the first load
        // finishes.
        adapter = new NewsAdapter(context, cursor);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

        endlessScrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Converts the listener's page number to a row offset, for example page 2 with a
                // page size of 20 gives offset 40.
                offset = page * pageSize;
                getActivity().getSupportLoaderManager().restartLoader(loaderId, loaderArgs, NewsFragment.this);
            }
        };
        binding.recyclerView.addOnScrollListener(endlessScrollListener);
        binding.swipeRefresh.setColorSchemeResources(Colors.refreshPrimary, Colors.refreshSecondary, Colors.refreshTertiary, Colors.refreshQuaternary);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // Refresh only asks the sync receiver for the news and attachment tables. The
                    // list changes only if that work notifies the news Uri, which the observer
                    // from onResume then catches.
                    SalesDataReceiver.sendTablesRequest(context, new String[] {"news", "news_attachment"});
                } else {
                    AppUtils.showWifiSnackbar(context, binding.getRoot());
                }
                // The spinner is stopped at once rather than waiting for the requested sync.
                binding.swipeRefresh.setRefreshing(false);
            }
        });

        loaderArgs = new Bundle();
        loaderArgs.putString("searchString", "");
        // Starts the first load at offset 0, which fills the adapter through handleLoadResult.
        getActivity().getSupportLoaderManager().initLoader(loaderId, loaderArgs, this);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgressDialog();
        // The loader lives in the activity's LoaderManager, so it is destroyed here or it would
        // keep delivering results to this fragment after it is gone.
        getActivity().getSupportLoaderManager().destroyLoader(loaderId);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (observer != null) {
            Logger.logDebug("Unregistered...");
            // Unregistering here pairs with registering in onResume, so list updates stop while
            // the fragment is not in the foreground.
            getActivity().getContentResolver().unregisterContentObserver(observer);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        observer = new NewsObserver(new Handler());
        Logger.logDebug("Registered......");
        // Passing true also reports changes to Uris under the news Uri, not just the exact Uri.
        getActivity().getContentResolver().registerContentObserver(CALBEBEXContentProvider.newsUri, true, observer);

    }

}
