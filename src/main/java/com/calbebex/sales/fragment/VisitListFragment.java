/*
 * Shows a scrolling list of staff visits in two modes. Normally rows are read from the local
 * content provider by a CursorLoader with id 7. When too few rows exist, the next page is fetched
 * from getVisitHistory, bulk-inserted and re-read, with the paging cursor (min_id, min_utp) kept
 * in the staff_visit row of TABLES_URI. While a filter or search is active the database is
 * bypassed: getVisitFilter pages by offset and results are appended directly. The visits list,
 * offset, scroll listener and mode flags are shared by the loader, network, menu, observer and
 * EventBus handlers, which reset them before refilling.
 */
package com.calbebex.sales.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbebex.sales.adptder.StaffVisitAdapter;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.BaseListStateBinding;
import com.calbebex.sales.model.visit.StaffVisit;
import com.calbebex.sales.model.visit.StaffVisitToContact;
import com.calbebex.sales.model.visit.VisitResponse;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.network.BaseRetrofitCallback;
import com.calbebex.sales.ui.filter.FilterActivity;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.EndlessScrollListener;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.MenuUtils;
import com.calbebex.sales.utils.NetworkUtils;
import com.calbebex.sales.sync.SalesDataReceiver;
import model.ItemSelection;
import preferences.FilterPrefs;
import preferences.SettingPrefs;
import app.resources.AppResources;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own loader callback; loader id 7 is used for every local load started in this class.
 */
public class VisitListFragment extends Fragment implements LoaderManager.LoaderCallbacks {

    EventBus eventBus;
    Context context;
    BaseListStateBinding binding;
    /**
     * Backing list handed to the adapter in onCreateView and only mutated in place (cleared,
     * refilled, appended), never reassigned, so each change must be followed by an adapter notify
     * call to keep the RecyclerView consistent.
     */
    ArrayList visits;
    StaffVisitAdapter adapter;
    ProgressDialog progressDialog;

    private String filterFeedbackIds;
    private String filterFrom;
    private String filterTo;
    private String filterRelatedTo;
    /**
     * Paging cursor sent to getVisitHistory, read from the staff_visit row of TABLES_URI before
     * each request; minId becomes empty when the stored value is null or a resync starts.
     */
    String minId;
    String minUtp;
    private String searchString;
    private String searchKeyword;

    /**
     * Page size from settings; a local row count below it starts server paging, and a server page
     * shorter than it ends server paging, e.g. with 20, a page of 12 rows sets hasServer false.
     */
    private int pageSize;
    private EndlessScrollListener scrollListener;
    private boolean filtered;
    private boolean searching;
    /**
     * True from the start of a getVisitHistory request until its result is handled; onLoadMore
     * checks it so scrolling cannot start a second history request while one is pending.
     */
    private boolean loading;
    /**
     * Row offset sent to getVisitFilter; zero asks for the first filtered page, and every mode
     * switch sets it back to zero.
     */
    int offset = 0;
    boolean hasLocalData = true;
    /**
     * Whether the server may still hold older visits; loaded from and written to SettingPrefs, so
     * once a short page arrives later instances also skip server paging until the preference
     * changes.
     */
    boolean hasServer = true;

    /**
     * True between showProgressDialog and hideProgressDialog, so the several load paths that meet
     * each other don't open a second dialog.
     */
    boolean showingProgress = false;

    /**
     * Created in onResume and unregistered in onPause, so table changes refresh the list only
     * while the fragment is resumed.
     */
    VisitChangeObserver observer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(AppResources.LayoutIds.fragmentVisitList, container, false);
        binding = DataBindingUtil.bind(rootView);

        context = getActivity().getApplicationContext();

        eventBus = EventBus.getDefault();
        eventBus.register(this);

        pageSize = SettingPrefs.getLimit(context);

        // Saved filters are cleared so each new list starts in the unfiltered local mode, matching
        // filtered and searching, which start false.
        FilterPrefs.clearFilter(context);

        // Restored from preferences, so when an earlier session reached the end of server data,
        // server paging is skipped here.
        hasServer = SettingPrefs.hasServerVisit(context);

        visits = new ArrayList<>();
        adapter = new StaffVisitAdapter(context, visits);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        scrollListener = new EndlessScrollListener(layoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                // In filter or search mode every further page comes from getVisitFilter, starting
                // at the current list length.
                if (isFiltered() || isSearching()) {

                    // Filtered pages are addressed by offset, not by cursor; the offset is the
                    // number of rows already loaded, so 40 rows give offset 40, sent as a string
                    // to getVisitFilter.
                    offset = visits.size();

                    Logger.logDebug("OFFSET = " + offset +
                            " : " + page + " : " + getPageSize());

                    fetchFiltered();

                } else {

                    // In local mode the cursor already binds the whole table, so more rows can
                    // only come from the server; the loading check stops overlapping requests.
                    if (hasServer && !isLoading()) {
                        fetchFromServer(false);
                    }
                }
            }
        };

        binding.recyclerView.addOnScrollListener(scrollListener);

        binding.refreshLayout.setColorSchemeResources(
                AppResources.Colors.swipeColor1,
                AppResources.Colors.swipeColor2,
                AppResources.Colors.swipeColor3,
                AppResources.Colors.swipeColor4
        );

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Refresh asks SalesDataReceiver to sync the staff_visit and visit_feedback_type
                // tables; the list itself is not reloaded here.
                if (NetworkUtils.isNetworkAvailable( context )) {

                    String [] tableNames = new String[] {"staff_visit", "visit_feedback_type"};

                    SalesDataReceiver.sendTablesRequest( context,
                            tableNames );

                } else {
                    AppUtils.showWifiSnackbar( context , binding.getRoot() );
                }

                // The swipe spinner is stopped at once in both branches rather than when a sync
                // completes.
                binding.refreshLayout.setRefreshing( false );
            }
        });

        Logger.logDebug("CHECKING : " + NetworkUtils.isNetworkAvailable( context ) + " : " + SettingPrefs.isResyncVisitHistory(context));

        // A pending resync with network available replaces the local history from the server
        // first; otherwise loader 7 shows the local table, and bindVisits decides whether to page
        // from the server.
        if (NetworkUtils.isNetworkAvailable( context ) && SettingPrefs.isResyncVisitHistory(context)) {
            this.fetchFromServer(true);
        } else {
            getActivity().getSupportLoaderManager().initLoader(7, Bundle.EMPTY, this);
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Enables onCreateOptionsMenu, which installs the search view and the filter item.
        setHasOptionsMenu(true);
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
        // Tears down what onCreateView set up: the dialog, loader 7, the EventBus registration and
        // the saved filter, so the next instance starts unfiltered.
        hideProgressDialog();

        getActivity().getSupportLoaderManager().destroyLoader(7);

        if (eventBus != null){
            eventBus.unregister(this);
        }

        FilterPrefs.clearFilter(context);
    }

    /**
     * EventBus delivers String posts here; only the placed_order message triggers a full reload
     * from the local table at offset zero.
     */
    @Subscribe
    public void onEvent(String string) {

        if (string.equals("placed_order")) {

            // The adapter check skips events that arrive before the list has been built.
            if (adapter != null) {

                offset = 0;
                hasLocalData = true;

                scrollListener.reset();
                loadFromLocal();
            }
        }
    }

    @Override
    public void onPause() {

        super.onPause();

        if (observer != null) {

            Logger.logDebug("Unregistered...");
            getActivity().getContentResolver().unregisterContentObserver(observer);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A Handler created here uses the main looper, so onChange runs on the UI thread where it
        // may touch views.
        observer = new VisitChangeObserver(new Handler());

        Logger.logDebug("Registered......");
        // Passing true also reports changes to URIs below staffVisitUri.
        getActivity().getContentResolver()
                .registerContentObserver(CALBEBEXContentProvider.staffVisitUri, true, observer);
    }

    /**
     * Shows the list area, hides the empty, sync and error states, and starts a fresh query;
     * bindVisits then replaces the whole list with the table contents.
     */
    private void loadFromLocal() {

        Logger.logDebug("GETTING DATA FROM LOCAL hasLocal: " + hasLocalData);

        if (!showingProgress) {
            showProgressDialog();
        }

        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.emptyState.container.setVisibility(View.GONE);
        binding.syncState.buttonContainer.setVisibility(View.GONE);
        binding.errorState.container.setVisibility(View.GONE);

        // restartLoader is used because bindVisits destroys loader 7 after each load, and a
        // restart always runs a new query.
        getActivity().getSupportLoaderManager().restartLoader(7, Bundle.EMPTY, this);
    }

    @Override
    public Loader onCreateLoader(int id , Bundle bundle) {

        Uri.Builder uriBuilder = CALBEBEXContentProvider.staffVisitListUri.buildUpon();
        // This local shadows the searchString field; every loader start here passes Bundle.EMPTY,
        // so it is empty and the unfiltered query is built, while a non-empty value would become
        // the raw selection clause.
        String searchString = bundle.getString("searchString", "");

        Uri baseUri = uriBuilder.build();

        if (TextUtils.isEmpty(searchString)) {


            return new CursorLoader(context,
                    baseUri,
                    null,
                    null,
                    null,
                    null
            );

        } else {

            return new CursorLoader(context,
                    baseUri,
                    null,
                    searchString,
                    null,
                    null
            );
        }
    }

    @Override
    public void onLoadFinished(final Loader loader ,
                               Object data ) {

        bindVisits( loader , (Cursor) data);
    }

    /**
     * Rebuilds visits from the whole cursor, restores the scroll position, then decides whether
     * more rows must come from the server.
     */
    public void bindVisits(Loader loader , Cursor data) {

        if (showingProgress) {
            hideProgressDialog();
        }

        int count = data.getCount();
        // The first visible position is read before the list is cleared and restored after the
        // notify, so a reload keeps the user's place; e.g. at row 15 the list scrolls back to row
        // 15.
        int firstPost = ((LinearLayoutManager)binding.recyclerView.getLayoutManager() )
                .findFirstVisibleItemPosition();

        this.visits.clear();

        while (data.moveToNext()) {

            StaffVisit visit = new StaffVisit();

            // A null id column maps to 0; _id, the provider's row key, is stored separately as
            // mid.
            visit.setId(data.isNull(data.getColumnIndex("id")) ? 0 :
                    data.getInt(data.getColumnIndex("id")));
            visit.setMid(data.getInt(data.getColumnIndex("_id")));
            visit.setAccountName(data.getString(data.getColumnIndex("account_name"))
            );
            visit.setVisitFeedbackTypeName(data.getString(data.getColumnIndex("feedback_type_name"))
            );
            visit.setDuration(data.getInt(data.getColumnIndex("duration"))
            );
            visit.setFeedback(data.getString(data.getColumnIndex("feedback"))
            );
            visit.setCheckinTime(data.getString(data.getColumnIndex("checkin_time"))
            );
            visit.setTask(data.getString(data.getColumnIndex("task"))
            );
            visit.setRelatedTo(data.getString(data.getColumnIndex("related_to"))
            );
            visit.setDueDate(data.getString(data.getColumnIndex("due_date"))
            );

            visits.add(visit);
        }

        // notifyDataSetChanged is used because the whole list was replaced, not a range.
        adapter.setFilterStatus(filtered || searching);
        adapter.notifyDataSetChanged();

        binding.recyclerView.getLayoutManager().scrollToPosition(firstPost);

        loading = false;

        // count is the number of local rows, not a page: with pageSize 20 and 5 stored rows a
        // server page is requested, and after it is stored this method runs again with 25 rows and
        // stops. With no server data left, an empty table shows the no-local-visits state.
        if (count < pageSize) {

            Logger.logDebug("hasServer: " + hasServer);

            if (hasServer) {

                fetchFromServer( false );

            } else {

                hasLocalData = false;

                if (this.visits.size() == 0) {

                    binding.emptyState.container.setVisibility(View.VISIBLE);

                    binding.emptyState.captionView.setText(AppResources.StringIds.noLocalVisits);
                    binding.emptyState.iconView.setImageResource(AppResources.DrawableIds.emptyLocalIcon);
                }
            }
        }

        // Destroying loader 7 after each delivery stops it from redelivering on its own; later
        // reloads go through loadFromLocal and restartLoader.
        getActivity().getSupportLoaderManager().destroyLoader(7);
    }

    @Override
    public void onLoaderReset(final Loader loader ) {
    }

    /**
     * Fetches the next history page after the stored cursor. With isResync it first resets the
     * cursor to the table's utp, and deletes local visits once the response arrives. Offline it
     * shows a snackbar if rows are listed, otherwise a retry button.
     */
    private void fetchFromServer(final boolean isResync) {

        if (NetworkUtils.isNetworkAvailable( this.context)) {

            if (!showingProgress) {
                showProgressDialog();
            }

            loading = true;

            Cursor cursor = getActivity().getContentResolver().query(
                    CALBEBEXContentProvider.TABLES_URI,
                    new String[]{"min_id", "min_utp", "utp"},
                    "name='staff_visit'",
                    null,
                    null);

            // If the staff_visit row is missing, minId and minUtp keep whatever values the fields
            // already held.
            if (cursor != null && cursor.getCount() > 0) {

                cursor.moveToFirst();

                minId = (cursor.isNull(cursor.getColumnIndex("min_id"))) ? "" :
                        cursor.getString(cursor.getColumnIndex("min_id"));

                minUtp = cursor.getString(cursor.getColumnIndex("min_utp"));

                // For a resync, min_utp is set to the stored utp and minId to empty, and written
                // back so the stored cursor matches the request being sent.
                if (isResync) {

                    String utp = cursor.getString(cursor.getColumnIndex("utp"));

                    ContentValues v = new ContentValues();
                    v.put("min_utp", utp);

                    minId = "";
                    minUtp = utp;

                    getActivity().getContentResolver().update(
                            CALBEBEXContentProvider.TABLES_URI,
                            v,
                            "name='staff_visit'",
                            null
                    );
                }
                cursor.close();
            }

            Logger.logDebug("GETTING DATA FROM SERVER : " + minId + " : " + minUtp);

            Call<VisitResponse> request =
                    ApiClient.createAuthenticatedApi( this.context )
                            .getVisitHistory(
                                    minId,
                                    minUtp
                            );

            request.enqueue(new BaseRetrofitCallback<VisitResponse>(
                    this.getActivity(), request ) {
                @Override
                public void onOtherResponse( Call<VisitResponse> call, Response<VisitResponse> response) {
                    super.onOtherResponse( call , response);

                    loading = false;

                    if (visits.size() == 0) {

                        binding.recyclerView.setVisibility(View.GONE);
                        binding.emptyState.container.setVisibility(View.GONE);
                        binding.syncState.buttonContainer.setVisibility(View.GONE);
                        binding.errorState.container.setVisibility(View.VISIBLE);
                    }

                    if (showingProgress) {
                        hideProgressDialog();
                    }
                }

                @Override
                public void onSuccess(VisitResponse response) {

                    // The fragment may be detached before the response arrives, and storeVisits
                    // needs getActivity() for the content resolver.
                    if (getActivity() == null)
                        return;

                    storeVisits( response );
                }

                public void storeVisits( VisitResponse response) {

                    // Old visits and their contact links are deleted only once a successful
                    // response is in hand, so a failed resync leaves the local history intact; the
                    // resync flag is cleared at the same point.
                    if (isResync) {

                        SettingPrefs.setResyncVisitHistory( context , false );
                        Logger.logDebug("DELETING ALL DATA....");

                        getActivity().getContentResolver().delete(
                                CALBEBEXContentProvider.staffVisitUri,
                                null,
                                null
                        );

                        getActivity().getContentResolver().delete(
                                CALBEBEXContentProvider.staffVisitToContactUri,
                                null,
                                null
                        );
                    }

                    List<StaffVisit> staffVisitList = response.getStaffVisit();
                    int size =  staffVisitList.size();

                    // Contact links are inserted only when the page also carries visits.
                    if (size > 0) {

                        ContentValues[] valuesArray = new ContentValues[size];

                        for (int i = 0; i < size ; i++) {
                            valuesArray[i] = staffVisitList.get(i).getContentValues();
                        }

                        getActivity().getContentResolver()
                                .bulkInsert(CALBEBEXContentProvider.staffVisitUri, valuesArray);

                        Logger.logDebug("VISIT Inserted..." + size );

                        // Insert Staff visit to Contact.

                        List<StaffVisitToContact> staffVisitToContactList = response.getStaffVisitToContact();
                        int size1 =  staffVisitToContactList.size();

                        if (size1 > 0) {

                            ContentValues[] valuesArray1 = new ContentValues[size1];

                            for (int i = 0; i < size1 ; i++) {
                                valuesArray1[i] = staffVisitToContactList.get(i).getContentValues();
                            }

                            getActivity().getContentResolver()
                                    .bulkInsert(CALBEBEXContentProvider.staffVisitToContactUri, valuesArray1);

                            Logger.logDebug("Staff visit to contact Inserted..." + size1 );
                        }
                    }

                    // The response's min id and utp become the stored cursor, so the next
                    // fetchFromServer continues after this page; this runs even for an empty page.
                    ContentValues _cv = new ContentValues();

                    _cv.put( "min_id" , response.getMinId() );
                    _cv.put( "min_utp" , response.getMinUtp() );

                    context.getContentResolver().update(
                            CALBEBEXContentProvider.TABLES_URI,
                            _cv,
                            "name=?",
                            new String[]{"staff_visit"}
                    );

                    // A page shorter than pageSize means the server holds no older visits: with
                    // pageSize 20 and 12 rows, hasServer becomes false here and in SettingPrefs.
                    if (size < getPageSize()) {
                        hasServer = false;

                        SettingPrefs.setHasServerVisit( context, false);
                        Logger.logDebug("Has Server is False Now.....");
                    }

                    // Re-reads the table so the new rows appear through the normal local path;
                    // bindVisits may then request another page.
                    loadFromLocal();
                }

                @Override
                public void onFailure( Call<VisitResponse> call, Throwable t) {
                    super.onFailure( call , t);

                    // loading must be cleared here, or onLoadMore would never request another
                    // page.
                    loading = false;

                    if (showingProgress) {
                        hideProgressDialog();
                    }
                }
            });

        } else {

            // With rows already listed a snackbar is enough; with none, the sync state offers a
            // retry.
            if (adapter.getItemCount() > 0) {
                AppUtils.showWifiSnackbar(context, binding.getRoot());
            } else {

                binding.syncState.buttonContainer.setVisibility(View.VISIBLE);
                binding.emptyState.container.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);

                // The retry button uses the normal, non-resync fetch.
                binding.syncState.button.setOnClickListener( new View.OnClickListener () {
                    @Override
                    public void onClick(View view) {

                        if (NetworkUtils.isNetworkAvailable(context)) {

                            fetchFromServer( false );

                        } else {
                            AppUtils.showWifiSnackbar( context , binding.getRoot() );
                        }
                    }
                });
            }
        }
    }

    /**
     * Requests one filtered or searched page at the current offset and appends it to visits; these
     * results are never written to the local database.
     */
    private void fetchFiltered() {

        if (NetworkUtils.isNetworkAvailable( this.context)) {

            if (!showingProgress) {
                showProgressDialog();
            }

            // Parameters go in a fixed order: search text, an empty value, feedback ids, date
            // range, related-to type, keyword ids and offset; fields never set are sent as null.
            Call<VisitResponse> request =
                    ApiClient.createAuthenticatedApi( this.context )
                            .getVisitFilter(
                                    this.searchString,
                                    "",
                                    this.filterFeedbackIds,
                                    this.filterFrom,
                                    this.filterTo,
                                    this.filterRelatedTo,
                                    this.searchKeyword,
                                    String.valueOf(this.offset)

                            );

            request.enqueue(new BaseRetrofitCallback<VisitResponse>(
                    this.getActivity(), request ) {
                @Override
                public void onSuccess(VisitResponse response) {
                    showVisits(response);
                }

                @Override
                public void onOtherResponse(Call<VisitResponse> call, Response<VisitResponse> response) {
                    super.onOtherResponse(call, response);

                    if (visits.size() == 0) {

                        binding.recyclerView.setVisibility(View.GONE);
                        binding.emptyState.container.setVisibility(View.GONE);
                        binding.syncState.buttonContainer.setVisibility(View.GONE);
                        binding.errorState.container.setVisibility(View.VISIBLE);
                    }

                    if (showingProgress) {
                        hideProgressDialog();
                    }
                }

                public void showVisits( VisitResponse response) {

                    if (showingProgress) {
                        hideProgressDialog();
                    }

                    binding.errorState.container.setVisibility(View.GONE);
                    int size = response.getStaffVisit().size();

                    if (size > 0) {

                        visits.addAll(response.getStaffVisit());
                        adapter.setFilterStatus( isFiltered() || isSearching());

                        // Only the appended range is announced: with 40 rows listed and 20
                        // received, items 40 to 59 are reported as inserted.
                        adapter.notifyItemRangeInserted(visits.size() - size, size);

                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.emptyState.container.setVisibility(View.GONE);
                        binding.syncState.buttonContainer.setVisibility(View.GONE);

                    } else {
                        // An empty page after earlier pages leaves the list as it is; the empty
                        // state appears only when no rows exist at all.
                        if (visits.size() == 0) {

                            binding.recyclerView.setVisibility(View.GONE);
                            binding.syncState.buttonContainer.setVisibility(View.GONE);
                            binding.emptyState.container.setVisibility(View.VISIBLE);

                            binding.emptyState.captionView.setText(AppResources.StringIds.emptyVisitsMessage);
                            binding.emptyState.iconView.setImageResource(AppResources.DrawableIds.emptyListIcon);
                        }
                    }
                }

                @Override
                public void onFailure( Call<VisitResponse> call, Throwable t) {
                    super.onFailure( call , t);

                    if (showingProgress) {
                        hideProgressDialog();
                    }
                }
            });

        } else {

            // A positive offset means rows are already shown, so only a snackbar appears;
            // resetting the scroll listener lets the next scroll retry the page.
            if (offset > 0) {

                scrollListener.reset();
                AppUtils.showWifiSnackbar(context, binding.listContainer);

            } else {

                binding.syncState.buttonContainer.setVisibility(View.VISIBLE);
                binding.emptyState.container.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);

                binding.syncState.button.setOnClickListener( new View.OnClickListener () {
                    @Override
                    public void onClick(View view) {

                        if (NetworkUtils.isNetworkAvailable(context)) {

                            fetchFiltered();

                        } else {
                            AppUtils.showWifiSnackbar( context , binding.getRoot() );
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.logDebug("code : " + requestCode + " : " + resultCode );

        if (requestCode == 1007 && resultCode == Activity.RESULT_OK) {

            filterFeedbackIds = "";
            filterFrom = FilterPrefs.getFromDate( context);
            filterTo = FilterPrefs.getToDate( context );

            SparseArray<ItemSelection> selections = FilterPrefs.getItemSelections(context);

            // onlyClear is true when no dates, item selections or sales type remain, and is
            // treated as clearing the filter.
            boolean onlyClear = filterFrom.equals("") &&
                    filterTo.equals("") &&
                    selections.size() <= 0 &&
                    TextUtils.isEmpty(FilterPrefs.getSalesType(context));

            filterRelatedTo = FilterPrefs.getSalesType(context);

            if (!onlyClear) {

                offset = 0;

                adapter.setFilterStatus( isFiltered() || isSearching());

                // notifyItemRangeRemoved needs the old count, so it must run before
                // visits.clear(); reversed, it would report zero removals.
                adapter.notifyItemRangeRemoved(0, visits.size());
                visits.clear();//clear old
                scrollListener.reset();

                // Selections under key -10 fill filterFeedbackIds and those under key -1 fill
                // searchKeyword; other keys are ignored. Each becomes a bracketed list of the
                // SparseIntArray values, e.g. values 3 and 7 give [3,7].
                for (int k=0; k < selections.size(); k++) {

                    int key = selections.keyAt(k);
                    ItemSelection selection = selections.get(selections.keyAt(k));

                    if (key == -10) {

                        SparseIntArray ids = selection.getItemIds();

                        if (ids.size() > 0) {

                            ArrayList<Integer> allIds = new ArrayList<>();

                            for (int i=0; i < ids.size(); i++) {
                                allIds.add(ids.get(ids.keyAt(i)));
                            }

                            filterFeedbackIds = "[" + TextUtils.join(",", allIds) + "]";
                        }

                    } else if (key == -1) {

                        SparseIntArray ids = selection.getItemIds();
                        if (ids.size() > 0) {

                            ArrayList<Integer> allIds = new ArrayList<>();
                            for (int i=0; i < ids.size(); i++) {
                                allIds.add(ids.get(ids.keyAt(i)));
                            }
                            searchKeyword = "[" + TextUtils.join(",", allIds) + "]";

                        }
                    }
                }

                this.filtered = true;

                fetchFiltered();

            } else {//Clear filtering

                // Clearing returns to local mode, but the list is emptied and reloaded only if
                // FilterPrefs.isSaved is true; otherwise the current rows stay.
                this.filtered = false;

                if (FilterPrefs.isSaved( context )) {

                    offset = 0;

                    adapter.setFilterStatus( isFiltered() || isSearching());

                    adapter.notifyItemRangeRemoved(0, visits.size());
                    visits.clear();//clear old
                    scrollListener.reset();

                    loadFromLocal();
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(AppResources.MenuIds.visitMenu, menu);

        MenuUtils.tintMenuIcons(getActivity(), menu, ContextCompat.getColor(getActivity(),
                AppResources.Colors.menuIconColor));

        // Associate searchable configuration with the SearchView
        SearchManager searchManager
                = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        SearchView searchView =
                (SearchView) menu.findItem(AppResources.ResourceIds.searchMenuItem).getActionView();

        // Ties the view to this activity's searchable configuration; submits are still handled by
        // the listener below.
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getActivity().getComponentName()));

        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint(getString(AppResources.StringIds.searchHint));

        // listening to search query text change
        searchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener(){
                    @Override
                    public boolean onQueryTextChange(String query) {

                        Logger.logDebug("NOW SEARCH STRING : " + query);

                        // Returning false leaves typing to the SearchView's default handling; a
                        // search only starts on submit.
                        return false;
                    }

                    @Override
                    public boolean onQueryTextSubmit(String newText) {

                        // While the text is empty, searching is cleared and a toast is shown;
                        // the list is left untouched.
                        if (TextUtils.isEmpty(newText)) {

                            searching = false;

                            Toast toast = Toast.makeText(context, AppResources.StringIds.searchEmptyMessage, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.TOP, 0, 50);
                            toast.show();

                        } else if (newText.length() > 10) {//length
                            return true;
                        } else if (!newText.replaceAll("[^ a-zA-Z0-9']+", "").equals("")) {

                            searchString = newText;
                            offset = 0;

                            adapter.setFilterStatus( isFiltered() || isSearching());

                            adapter.notifyItemRangeRemoved(0,  visits.size() );
                            visits.clear();//clear old
                            scrollListener.reset();

                            searching = true;

                            // The request sends searchString, the submitted text.
                            fetchFiltered();

                            return true;

                        } else {

                            Toast toast = Toast.makeText(context, "Invalid StaffVisit", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.TOP, 0, 50);
                            toast.show();
                        }

                        // Every branch reports the submit as handled, so the SearchView does not
                        // perform its own default search action.
                        return true;
                    }
                }
        );

        searchView.setOnCloseListener(
                new SearchView.OnCloseListener() {
                    @Override
                    public boolean onClose() {

                        // Closing the search falls back to the filtered list when a filter is
                        // active, otherwise to the local list if a search was shown; searching is
                        // cleared afterwards in either case.
                        searchString = "";

                        if (isFiltered()) {

                            offset = 0;

                            adapter.setFilterStatus( true );

                            adapter.notifyItemRangeRemoved(0, visits.size() );
                            visits.clear();//clear old
                            scrollListener.reset();

                            fetchFiltered();

                        } else if (isSearching()) {

                            scrollListener.reset();

                            adapter.setFilterStatus( false );

                            adapter.notifyItemRangeRemoved(0, visits.size() );
                            visits.clear();//clear old

                            offset = 0;

                            loadFromLocal();
                        }

                        searching = false;

                        // Returning false lets the SearchView carry out its default close
                        // behaviour.
                        return false;
                    }
                }
        );

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == AppResources.ResourceIds.filterMenuItem) {

            Intent _intent = new Intent(context, FilterActivity.class);
            _intent.putExtra("filter_type", "visit");
            // Request code 1007 is the one onActivityResult checks.
            startActivityForResult(_intent, 1007);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * While server paging is still possible, a blocking, non-cancelable dialog is shown; otherwise
     * only contentContainer is hidden.
     */
    private void showProgressDialog(){

        this.showingProgress = true;

        Logger.logDebug("SHOWING PROGRESS DIALOG : " + hasServer);

        if (hasServer) {

            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(AppResources.StringIds.loadingMessage) );

            progressDialog.setCancelable(false);
            progressDialog.show();

        } else {
            binding.contentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the flag, dismisses the dialog if it is up and hides contentContainer.
     */
    private void hideProgressDialog() {

        this.showingProgress = false;

        Logger.logDebug("HIDING PROGRESS DIALOG : " + hasServer);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        binding.contentContainer.setVisibility(View.GONE);
    }

    /**
     * Reloads the list whenever the staff visit table changes, picking the source from the current
     * mode.
     */
    private class VisitChangeObserver extends ContentObserver {

        VisitChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange( boolean selfChange) {
            // The one-argument callback forwards to the two-argument one so both share the same
            // handling.
            this.onChange( selfChange , null );

            Logger.logDebug("Changed.....");
        }

        @Override
        public void onChange( boolean selfChange, Uri uri) {


            Logger.logDebug("Changed....." + uri );

            // Filter or search mode refetches the first server page, since those rows are not read
            // from the local table.
            if (isFiltered() || isSearching()) {

                offset = 0;

                adapter.setFilterStatus( true );

                scrollListener.reset();

                adapter.notifyItemRangeRemoved(0, visits.size() );
                visits.clear();//clear old

                fetchFiltered();

            } else if (NetworkUtils.isNetworkAvailable(context) && SettingPrefs.isResyncVisitHistory(context)) {

                offset = 0;

                hasLocalData = true;
                hasServer = SettingPrefs.hasServerVisit( context );

                scrollListener.reset();

                fetchFromServer(true);

            } else {

                // Otherwise the local table is reloaded from the start.
                offset = 0;

                hasLocalData = true;

                scrollListener.reset();

                loadFromLocal();
            }
        }
    }

    /**
     * Accessors read by the anonymous listeners and callbacks above.
     */
    private int getPageSize() { return pageSize; }
    private boolean isSearching() { return searching; }
    private boolean isFiltered() { return filtered; }
    private boolean isLoading() { return loading; }


}
