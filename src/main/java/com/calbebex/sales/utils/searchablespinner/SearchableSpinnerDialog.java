/*
 * Shows a searchable list inside a dialog fragment and lets the user pick one value (spinner mode)
 * or check several values (multi-select mode) for a SearchableSpinner. The data_source argument
 * chooses where rows come from: a Cursor, an ArrayList of SpinnerItem, or an asynchronous loader
 * that reports back through ResultCallback. Typing restarts a one-second debounced search, and
 * scrolling near the end asks for the next page and appends it to the current results. Each time
 * data changes, updateAdapter builds a new adapter and switches between the list and the empty
 * text. The spinner and the source that matches data_source are plain fields set from outside, and
 * they are dereferenced from onViewCreated onward.
 */
package com.calbebex.sales.utils.searchablespinner;

import app.resources.Colors;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringIds;

import preferences.SettingPrefs;

import android.app.DialogFragment;
import android.content.Context;
import android.database.Cursor;
import android.database.MergeCursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.utils.EndlessScrollListener;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchableSpinnerDialog extends DialogFragment {

    /**
     * Replaced in onViewCreated by the value passed to newInstance. Any value other than 0, 1 or 2
     * makes setupViews return before the first load, so updateAdapter is never called.
     */
    private byte dataSource = -1;//0-cursor 1-ArrayList 2-asynchronous loader

    private Context context;
    private boolean spinnerMode;
    private ProgressBar progressBar;
    private SearchableSpinner spinner;
    /**
     * query holds the latest search text. onClose treats an empty query as a request to close the
     * dialog rather than to clear the search.
     */
    private String query = "", hint = "", displayColumn = "", idColumn = "";
    /**
     * Results for sources 1 and 2. A new search replaces the list, and each further page is
     * appended to it.
     */
    private ArrayList items;
    /**
     * Results for source 0. Paging wraps it in a MergeCursor together with the newly loaded page.
     */
    private Cursor cursor;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Multi-select choices, keyed by id with the shown text as the value. Filled from the spinner
     * on start and handed back to it only by the Done or Clear buttons.
     */
    private HashMap selectedItems;
    private SearchResultAdapter adapter;
    private AppCompatTextView emptyView;
    private CursorSource cursorSource;
    private ListSource listSource;
    private AsyncSource asyncSource;
    private EndlessScrollListener scrollListener;
    /**
     * Last chosen id. The Clear button resets it to 0 and sets selectedValue to the hint.
     */
    private long selectedId;
    private Handler handler;
    private View rootView;
    private String selectedValue;

    /**
     * Stores the column names, hint, source kind and mode in the fragment arguments, and
     * onViewCreated reads them back from there.
     */
    public static SearchableSpinnerDialog newInstance(String idColumn, String displayColumn, String hint, byte dataSource, boolean spinnerMode) {
        SearchableSpinnerDialog dialog = new SearchableSpinnerDialog();
        Bundle arguments = new Bundle();
        arguments.putString("_id", idColumn);
        arguments.putString("name", displayColumn);
        arguments.putString("spinner_hint", hint);
        arguments.putByte("data_source", dataSource);
        arguments.putBoolean("spinner_mode", spinnerMode);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment recreated from saved state dismisses itself at once. The spinner and source
        // fields are set only through setters and are not part of any saved state.
        if (savedInstanceState != null) {
            dismiss();
        }
        items = new ArrayList();
        selectedItems = new HashMap();
        // The Handler is created on the thread that runs onCreate, the main thread, so
        // searchRunnable posted to it runs there and may touch views.
        handler = new Handler();
        context = getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.searchable_dialog, container);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        spinnerMode = getArguments().getBoolean("spinner_mode");
        idColumn = getArguments().getString("_id");
        displayColumn = getArguments().getString("name");
        hint = getArguments().getString("spinner_hint");
        dataSource = getArguments().getByte("data_source");

        // Works on a copy of the spinner's current selection held in a new map. Checking and
        // unchecking rows therefore changes the spinner only when Done or Clear hands the map
        // back.
        if (!spinnerMode) {
            selectedItems.putAll(spinner.getSelectedItems());
        }
        setupViews(view);
    }

    /**
     * Catches NullPointerException, which covers getActivity() returning null after detach and
     * rootView not being set yet. The error is logged instead of crashing.
     */
    private void hideKeyboard() {

        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        } catch (NullPointerException e1) {
            Logger.logError("Searchable Dialog hideKeyPad" + e1.getLocalizedMessage());
        }

    }

    private void setupViews(final View view) {
        progressBar = (ProgressBar) view.findViewById(ResourceIds.search_progress);
        SearchView searchView = view.findViewById(ResourceIds.search_view);
        searchView.setQueryHint(hint);
        searchView.setIconified(false);//So that it can be expanded by default
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {

                // Each keystroke stores the text and restarts a 1000 ms timer, so searchRunnable
                // runs only after a one-second pause. For example, typing "abc" quickly triggers
                // one search for "abc", not three.
                SearchableSpinnerDialog.this.query = query;
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable, 1000);

                // Returning false keeps the default SearchView handling. Submit also does nothing
                // here, so searching depends only on the debounce.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;

            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                // The close control closes the dialog when there is no text. When there is text,
                // it clears the query and reloads page 0 of the unfiltered results instead.
                if (TextUtils.isEmpty(query)) {
                    hideKeyboard();
                    SearchableSpinnerDialog.this.dismiss();

                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    query = "";
                    // Resets the scroll listener's paging state before the first page of the new
                    // result set is loaded.
                    scrollListener.reset();
                    switch (dataSource) {
                        case 0: {
                            cursor = cursorSource.loadCursor(query, 0);
                            break;
                        }
                        case 1: {
                            items = listSource.loadList(query, 0);
                            break;
                        }
                        case 2: {
                            // For the async source the adapter is updated inside the callback,
                            // hence the early return. Without a network connection it falls
                            // through to updateAdapter with the old items.
                            if (NetworkUtils.isNetworkAvailable(context)) {
                                asyncSource.loadAsync(query, 0, new ResultCallback() {
                                    @Override
                                    public void onResult(ArrayList results) {
                                        SearchableSpinnerDialog.this.items = results;
                                        updateAdapter(false);
                                    }
                                });
                                return true;
                            }
                            break;
                        }
                        // Unknown source kinds skip both the reload and the adapter update.
                        default:
                            return true;
                    }

                    updateAdapter(false);
                }
                // Returning true consumes the close event, so SearchView skips its default
                // clearing and collapsing.
                return true;
            }
        });

        emptyView = view.findViewById(ResourceIds.empty_text);
        recyclerView = view.findViewById(ResourceIds.result_list);
        layoutManager = new LinearLayoutManager(SearchableSpinnerDialog.this.getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // This first adapter wraps cursor, which is still null at this point. It stays in the
        // adapter field, because the adapters built later by updateAdapter are not stored there.
        adapter = new SearchResultAdapter(cursor, displayColumn);
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(0);
        // Each branch of onLoadMore loads the given page for the current query and appends it.
        // updateAdapter(true) then keeps the first visible row in place.
        scrollListener = new EndlessScrollListener(layoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                switch (dataSource) {

                    case 0: {
                        // A cursor with fewer rows than the configured limit means the last page
                        // is already loaded, so nothing is requested. For example, with a limit of
                        // 20 and 13 rows loaded, further scrolling loads nothing.
                        if (cursor.getCount() < SettingPrefs.getLimit(getActivity())) {
                            return;
                        }
                        hideKeyboard();

                        progressBar.setVisibility(View.VISIBLE);
                        final Cursor newCursor = cursorSource.loadCursor(query, page);

                        if (newCursor.getCount() > 0) {

                            // MergeCursor places the new rows after the old ones, so rows already
                            // shown keep their positions. The old cursor stays open because the
                            // merge still reads from it.
                            cursor = new MergeCursor(new Cursor[]{cursor, newCursor});
                            updateAdapter(true);


                        } else {
                            progressBar.setVisibility(View.GONE);

                        }
                        break;

                    }
                    case 1: {
                        progressBar.setVisibility(View.VISIBLE);
                        hideKeyboard();
                        // A null or empty page means there are no more rows. Only the progress bar
                        // is hidden, and the list stays as it is.
                        final ArrayList<SpinnerItem> newItems = listSource.loadList(query, page);

                        if (newItems != null && newItems.size() > 0) {
                            items.addAll(newItems);
                            updateAdapter(true);
                        } else {
                            progressBar.setVisibility(View.GONE);
                        }

                        break;
                    }
                    case 2: {
                        // When offline, async paging stops without showing the progress bar.
                        if (!NetworkUtils.isNetworkAvailable(context))
                            return;
                        progressBar.setVisibility(View.VISIBLE);
                        asyncSource.loadAsync(query, page, new ResultCallback() {
                            @Override
                            public void onResult(ArrayList results) {
                                hideKeyboard();
                                // A null or empty page ends loading for this scroll and leaves the
                                // shown items unchanged.
                                if (results == null || results.size() <= 0) {
                                    progressBar.setVisibility(View.GONE);

                                } else {
                                    items.addAll(results);
                                    updateAdapter(true);
                                }
                            }
                        });

                        break;
                    }
                }
            }

        };

        recyclerView.addOnScrollListener(scrollListener);
        // Clear sets id 0 with the hint text in spinner mode, or empties the whole selection in
        // multi-select mode, and then closes the dialog.
        view.findViewById(ResourceIds.clear_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                selectedId = 0;
                selectedValue = hint;
                if (spinnerMode) {
                    spinner.selectItem(selectedId, selectedValue);
                } else {
                    selectedItems.clear();
                    spinner.setSelectedItems(selectedItems);
                }
                dismiss();
            }
        });
        // Only multi-select mode recolors the Clear button and shows a Done button. Done passes
        // the edited map back to the spinner.
        if (!spinnerMode)
        {
        ((AppCompatTextView) view.findViewById(ResourceIds.clear_button)).setTextColor(androidx.core.content.ContextCompat.getColor(context, Colors.clear_button_text));
        view.findViewById(ResourceIds.done_button).setVisibility(View.VISIBLE);
        view.findViewById(ResourceIds.done_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!spinnerMode) {
                    spinner.setSelectedItems(selectedItems);
                }
                dismiss();
            }
        });
            }

        //load the first set of data
        switch (dataSource) {
            case 0: {
                // The first load uses an empty query and page 0, so the unfiltered list is shown
                // when the dialog opens.
                cursor = cursorSource.loadCursor("", 0);
                break;
            }
            case 1: {
                items = listSource.loadList("", 0);
                break;
            }
            case 2: {
                // When offline, the code breaks out to updateAdapter with the empty list created
                // in onCreate. That reaches the empty branch, which shows the no_network text
                // because dataSource is 2.
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    asyncSource.loadAsync("", 0, new ResultCallback() {
                        @Override
                        public void onResult(ArrayList results) {
                            items = results;
                            updateAdapter(false);

                        }
                    });
                    return;
                }
                break;

            }
            default:
                return;
        }

        updateAdapter(false);
    }

    /**
     * Checks a non-empty cursor first, then a non-empty items list, and otherwise shows the empty
     * text. A new adapter is built for every update. When isFromScroll is true, the first visible
     * position is read before the adapter is swapped and scrolled back to afterwards, so the user
     * stays on the same row instead of returning to row 0. In list modes cursor stays null, so the
     * items branch is the one taken.
     */
    private void updateAdapter(boolean isFromScroll) {
        if (cursor != null && cursor.getCount() > 0) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            int currentPosition = 0;

            if (isFromScroll) {
                currentPosition = layoutManager.findFirstVisibleItemPosition();
            }
            SearchResultAdapter newAdapter = new SearchResultAdapter(cursor, displayColumn);
            recyclerView.setAdapter(newAdapter);

            if (isFromScroll) {
                layoutManager.scrollToPosition(currentPosition);
            }
        } else if (items != null && items.size() > 0) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            int currentPosition = 0;
            if (isFromScroll) {
                currentPosition = layoutManager.findFirstVisibleItemPosition();
            }
            SearchResultAdapter newAdapter = new SearchResultAdapter(items);
            recyclerView.setAdapter(newAdapter);

            if (isFromScroll) {
                layoutManager.scrollToPosition(currentPosition);
            }
        } else {
            // getString needs the fragment to be attached to an activity, so the message is set
            // only while isAdded() is true.
            if (isAdded()) {
                if (dataSource == 2 && !NetworkUtils.isNetworkAvailable(context))
                    emptyView.setText(getString(StringIds.no_network));
                else
                    emptyView.setText(getString(StringIds.no_results));
            }
            adapter.notifyItemRangeRemoved(0, adapter.getItemCount());
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        // The progress bar is hidden on every path through this method.
        progressBar.setVisibility(View.GONE);

    }

    /**
     * Runs on the handler after the debounce. The query is trimmed and single quotes are doubled
     * before page 0 is requested; for example, " O'Neil " becomes "O''Neil".
     */
    Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {

            // Hides the empty text while the new search is running.
            if (emptyView.getVisibility() == View.VISIBLE) {
                emptyView.setVisibility(View.GONE);
            }

            progressBar.setVisibility(View.VISIBLE);
            switch (dataSource) {
                case 0:
                    cursor = cursorSource.loadCursor(query.trim().replace("'", "''"), 0);

                    break;
                case 1:
                    items = listSource.loadList(query.trim().replace("'", "''"), 0);

                    break;
                case 2: {
                    asyncSource.loadAsync(query.trim().replace("'", "''"), 0,
                            new ResultCallback() {
                                @Override
                                public void onResult(ArrayList results) {
                                    if (results != null) {
                                        items = results;

                                    } else if (items != null) {
                                        items.clear();
                                    }
                                    updateAdapter(false);
                                }
                            });
                    // The adapter is updated inside the callback, so the method returns here
                    // instead of reaching the update below.
                    return;
                }
                default:
                    return;

            }

            updateAdapter(false);
        }
    };

    /**
     * The source setters are package-private and give the dialog its loaders. They must be called
     * before the view is created, because loading starts in setupViews.
     */
    void setAsyncSource(AsyncSource asyncSource) {
        this.asyncSource = asyncSource;
    }

    void setCursorSource(CursorSource source) {
        this.cursorSource = source;
    }

    void setListSource(ListSource source) {
        this.listSource = source;
    }

    /**
     * Receives the single selection through selectItem, or the multi-select map through
     * setSelectedItems.
     */
    public void setSpinner(SearchableSpinner spinner) {
        this.spinner = spinner;
    }

    /**
     * Returns one page of rows for the query, starting at page 0. The rows must contain the
     * idColumn and displayColumn columns, because bindItem and the click handler look them up by
     * name.
     */
    public interface CursorSource {
        Cursor loadCursor(String query, int page);
    }

    /**
     * Each element is cast to SpinnerItem when bound or clicked.
     */
    public interface ListSource {
        ArrayList loadList(String query, int page);
    }

    /**
     * The callback's onResult updates views, so it has to be delivered on the main thread, as
     * Android requires for view changes.
     */
    public interface AsyncSource {
        void loadAsync(String query, int page, ResultCallback callback);
    }

    public interface ResultCallback {
        void onResult(ArrayList results);
    }

    public interface SelectionCallback {
        void onSelectionChanged(HashMap selectedItems);
    }

    public interface ItemSelectedListener {
        void onItemSelected(long id, String value);
    }

    /**
     * Each instance wraps one snapshot of results. bindItem and getItemCount choose between cursor
     * and list by the dialog's dataSource, while cursor, items and displayColumn inside them refer
     * to this adapter's own fields.
     */
    private class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ItemViewHolder> {

        private String displayColumn;
        private Cursor cursor;
        private ArrayList items;

        SearchResultAdapter(Cursor cursor, String displayColumn) {
            this.displayColumn = displayColumn;
            this.cursor = cursor;
        }

        SearchResultAdapter(ArrayList<SpinnerItem> items) {
            this.items = items;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(LayoutIds.searchable_item, parent, false);
            return new ItemViewHolder(view);
        }

        public void bindItem(ItemViewHolder holder, int position) {

            // In multi-select mode each row is a checkbox, checked when its id is already in
            // selectedItems. In spinner mode each row is plain text.
            if (dataSource == 0) {
                cursor.moveToPosition(position);

                if (!spinnerMode) {

                    // getLong autoboxes to Long, and keys are stored as the autoboxed long
                    // selectedId, so the types in this lookup match.
                    holder.checkBox.setChecked(selectedItems.containsKey
                            (cursor.getLong(cursor.getColumnIndex(idColumn))));

                    holder.checkBox.setText(cursor.getString(cursor.getColumnIndex(displayColumn)));
                    holder.checkBox.setVisibility(View.VISIBLE);
                } else {
                    holder.textView.setText(cursor.getString(cursor.getColumnIndex(displayColumn)));
                    holder.textView.setVisibility(View.VISIBLE);
                }
            } else {

                if (!spinnerMode) {

                    holder.checkBox.setChecked(selectedItems.containsKey
                            (((SpinnerItem) items.get(position)).getId()));

                    holder.checkBox.setText(((SpinnerItem) items.get(position)).getName());
                    holder.checkBox.setVisibility(View.VISIBLE);
                } else {
                    holder.textView.setText(((SpinnerItem) items.get(position)).getName());
                    holder.textView.setVisibility(View.VISIBLE);
                }
            }
        }


        @Override
        public int getItemCount() {
            // The count follows the data source kind. A null cursor or null list counts as 0 rows.
            if (dataSource == 0) {
                return cursor == null ? 0 : cursor.getCount();
            } else {
                return items == null ? 0 : items.size();
            }
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            this.bindItem(holder, position);
        }


        class ItemViewHolder extends RecyclerView.ViewHolder {
            AppCompatCheckBox checkBox;
            AppCompatTextView textView;
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Returns before any cursor or list access when getAdapterPosition() is -1.
                    if (getAdapterPosition() == -1) {
                        return;
                    }

                    hideKeyboard();

                    String value;
                    if (dataSource == 0) {
                        // The spinner receives the whole cursor and the clicked position. The
                        // row's id and display text are then read after moving the cursor to that
                        // position.
                        spinner.setCursor(getAdapterPosition(), SearchableSpinnerDialog.this.cursor);
                        cursor.moveToPosition(getAdapterPosition());
                        selectedId = cursor.getInt(cursor.getColumnIndex(idColumn));
                        value = cursor.getString(cursor.getColumnIndex(SearchableSpinnerDialog.this.displayColumn));

                    } else {
                        SpinnerItem item = (SpinnerItem) items.get(getAdapterPosition());
                        selectedId = item.getId();
                        // Uses displayName when it is non-empty and falls back to name otherwise.
                        value = TextUtils.isEmpty(item.getDisplayName()) ? item.getName() : item.getDisplayName();
                    }
                    selectedValue = value;

                    if (spinnerMode) {
                        spinner.selectItem(selectedId, selectedValue);
                        SearchableSpinnerDialog.this.dismiss();
                    } else {
                        // By the time onClick runs the checkbox has already toggled, so checked
                        // means the row is added to the selection and unchecked means it is
                        // removed.
                        if ((((AppCompatCheckBox) view).isChecked())) {
                            selectedItems.put(selectedId, selectedValue);
                        } else {
                            selectedItems.remove(selectedId);
                        }
                    }


                }
            };

            /**
             * The checkbox and the text view share one click listener. bindItem makes visible only
             * the view that suits the current mode.
             */
            ItemViewHolder(View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(ResourceIds.item_check_box);
                checkBox.setOnClickListener(clickListener);
                textView = itemView.findViewById(ResourceIds.item_text);
                textView.setOnClickListener(clickListener);
            }
        }
    }
}
