/*
 * Shows the products available to one account in a paged, filterable list. onCreate reads the
 * account from the intent, looks up its account group, wires the RecyclerView, adapter and scroll
 * listener, then starts loader 2 with the shared loaderArgs bundle. Every reload edits loaderArgs
 * and the offset field, then restarts that same loader, whether it comes from scrolling, typing a
 * search, closing search or a filter result. onCreateLoader turns both into query parameters on
 * the product URI, and showProducts either replaces the list or appends the new page. EventBus
 * events mark the list for redraw or close the screen.
 */
package com.calbebex.sales.ui.product;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import app.resources.StringIds;

import preferences.FilterPrefs;
import preferences.SalesPrefs;
import preferences.SettingPrefs;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calbebex.sales.adptder.ProductCursorAdapter;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.IconCaptionBinding;
import com.calbebex.sales.databinding.ListScreenBinding3;
import com.calbebex.sales.model.product.Product;
import com.calbebex.sales.ui.filter.FilterActivity;
import com.calbebex.sales.utils.EndlessScrollListener;
import com.calbebex.sales.utils.Logger;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Product list screen for the account passed in the intent.
 * Loads the products page by page, with search, price and attribute filters
 * and a toggle between one and two columns.
 */
public class ProductsListActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks {

    /**
     * Registered in onCreate and unregistered in onDestroy, so onEvent receives events only while
     * this activity exists.
     */
    EventBus eventBus;

    ProductCursorAdapter productAdapter;
    private RecyclerView productList;
    private StaggeredGridLayoutManager layoutManager;
    private EndlessScrollListener scrollListener;
    private LinearLayout loadingLayout;
    String parentAccountName;
    private IconCaptionBinding emptyStateBinding;
    private FloatingActionButton toggleFab;

    /**
     * Set by onActivityResult when a price or attribute filter is active; showProducts reads it to
     * choose the filtered or the plain empty-state text and icon.
     */
    boolean isFiltered;

    /**
     * Row offset sent to the loader. 0 means the first page, which showProducts treats as a
     * replacement of the list; any other value means a page to append. It must be set before each
     * restartLoader call because onCreateLoader reads this field, not the bundle.
     */
    int offset = 0;
    /**
     * Rows per page, read from SettingPrefs in onCreate; onLoadMore multiplies it by the page
     * number to get the offset.
     */
    int pageSize = 0;
    /**
     * Set when a "removed" event arrives and cleared in onResume after the adapter redraws.
     */
    boolean needsReload = false;
    String searchString = "";
    /**
     * One bundle shared by every load; the search and filter handlers overwrite its keys, so a
     * later page load repeats the current search and filters.
     */
    Bundle loaderArgs;
    /**
     * Stays 0 when the intent has no extras or no account row matches.
     */
    int accountGroupId;
    String accountId;
    String accountName;
    String accountRowId;
    boolean refreshOnResume = false;
    /**
     * true shows one expanded column, false a two-column grid; the floating button flips it.
     */
    private boolean singleColumn = true;
    /**
     * true only while a non-empty cleaned query is applied, so closing the search view reloads
     * only when there is a search to undo.
     */
    private boolean searchActive = false;

    Context appContext;

    /**
     * Caches the binding's views in fields; onCreate must call it before the adapter, layout
     * manager or button listener touch those fields.
     */
    private void bindViews(ListScreenBinding3 productsListScreenBinding) {
        productList = productsListScreenBinding.listView;
        emptyStateBinding = productsListScreenBinding.emptyView;
        loadingLayout = productsListScreenBinding.contentContainer;
        toggleFab = productsListScreenBinding.fab;
    }

    /**
     * Appends every row of source to matrixCursor, reading each column by name so the source's
     * column order does not matter; a null source adds nothing.
     */
    private void copyCursorRows(Cursor source, MatrixCursor matrixCursor) {
        if (source == null) return;
        Logger.logDebug("Binding Product Cursor Column " + source.getColumnCount());
        // Rewinds to before the first row, since the adapter may have left the cursor anywhere;
        // without this the rows above the current position would be skipped.
        source.moveToPosition(-1);
        while (source.moveToNext()) {
            // The "url" column is read twice so its value also fills the extra trailing "url"
            // column that showProducts adds to the column list.
            matrixCursor.addRow(new Object[]{
                    source.getString(source.getColumnIndex(BaseColumns._ID)),
                    source.getString(source.getColumnIndex("id")),
                    source.getString(source.getColumnIndex("name")),
                    source.getString(source.getColumnIndex("code")),
                    source.getString(source.getColumnIndex("is_new")),
                    source.getString(source.getColumnIndex("stock")),
                    source.getString(source.getColumnIndex("url")),
                    source.getString(source.getColumnIndex("sku_no")),
                    source.getString(source.getColumnIndex("description")),
                    source.getString(source.getColumnIndex("url"))
            });
        }
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // Results for first loads and for later pages both arrive here; the cast relies on
        // onCreateLoader returning a CursorLoader.
        showProducts(loader, (Cursor) data);
    }

    /**
     * Populate the product list with the loaded rows.
     * Rows of a later page are appended to the rows already shown.
     * If there are no products an empty state is displayed.
     * @param cursor Cursor object containing the Product rows found in database
     */
    public void showProducts(Loader loader, Cursor cursor) {
        // Hides the loading view that onLoadMore shows while a page loads.
        loadingLayout.setVisibility(View.GONE);
        /*
        Check if the offset for loading is 0
        if it is set the new fetched cursor as data for the adapter
         */
        if (offset == 0) {
            // First page, new search or new filter: the loaded cursor replaces whatever the
            // adapter showed.
            productAdapter.swapCursor(cursor);
        } else {
            /*
            Retrieve the old cursor
             */
            Cursor oldElements = productAdapter.getCursor();
            /*
            convert the string array columns of product returned to an array list
             */
            ArrayList<String> columns = new ArrayList<>(Arrays.asList(Product.PRODUCT_COLUMNS));
            // Adds a trailing "url" column after the product columns, matching the last value
            // copyCursorRows writes for each row.
            columns.add("url");
            Logger.logError("First: "+columns.toString());
            /*
            A matrix cursor is used to combine the rows of the old and new cursor
             */
            MatrixCursor matrixCursor = new MatrixCursor(columns.toArray(new String[columns.size()]));
            // Old rows go first and new rows after, so with 20 rows shown and 20 loaded the merged
            // cursor holds 40 rows in scroll order.
            copyCursorRows(oldElements, matrixCursor);
            copyCursorRows(cursor, matrixCursor);
            /*
            set the combined cursor with all the rows as the adapter's cursor
             */
            productAdapter.swapCursor(matrixCursor);
        }
        /*
        if the adapter has rows show the products list
         */
        if (productAdapter.getItemCount() > 0) {
            /*
            make the list visible to the user
             */
            toggleFab.setVisibility(View.VISIBLE);
            productList.setVisibility(View.VISIBLE);
            emptyStateBinding.container.setVisibility(View.GONE);
        } else {
            /*
            there are no rows in the cursor
            Show empty state to user and hide products list view
            Show a product not found text to user
             */
            String text = getString(isFiltered ? StringIds.filteredProductsEmpty : StringIds.productsEmpty);
            // Filtered and unfiltered cases use different captions and icons so the user can tell
            // an empty filter result from an empty product list.
            int drawable = isFiltered ? DrawableIds.filteredEmptyIcon : DrawableIds.emptyIcon;
            toggleFab.setVisibility(View.GONE);
            productList.setVisibility(View.GONE);
            emptyStateBinding.container.setVisibility(View.VISIBLE);
            emptyStateBinding.iconView.setImageResource(drawable);
            emptyStateBinding.captionView.setText(text);
        }
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        // Builds the product URI from loaderArgs and the offset field; the content provider reads
        // these query parameters to build its query.
        Uri.Builder builder = CALBEBEXContentProvider.productUri.buildUpon();
        String searchString = "";
        // Null args yields a URI that carries only the offset parameter.
        if (args != null) {
            searchString = args.getString("searchString");
            builder.appendQueryParameter("attribute_join", args.getString("attribute_join"))
                    .appendQueryParameter("attribute_group_by_having", args.getString("attribute_group_by_having"))
                    .appendQueryParameter("price_filter", args.getString("price_filter"))
                    .appendQueryParameter("account_group_id", String.valueOf(accountGroupId))
                    .appendQueryParameter("search_string", searchString)
                    .appendQueryParameter("product_category_where", args.getString("product_category_where", ""))
                    .appendQueryParameter("isFiltered", Boolean.toString(args.getBoolean("isFiltered")));
        }
        // Read from the field at the moment the loader is created, so callers set offset before
        // restarting.
        builder.appendQueryParameter("offset", String.valueOf(offset));
        Uri uri = builder.build();
        // An empty search passes no selection; otherwise the cleaned search text is also passed as
        // the selection, besides the search_string parameter.
        if (TextUtils.isEmpty(searchString)) {
            return new CursorLoader(this, uri, null, null, null, null);
        } else {
            return new CursorLoader(this, uri, null, searchString, null, null);
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to every view
        // this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logDebug("code : "+requestCode+" : " + resultCode);
        // 1002 is the request code used when onOptionsItemSelected starts FilterActivity; only a
        // successful return from it rebuilds the filters.
        if(requestCode == 1002 && resultCode==RESULT_OK) {
            isFiltered=false;
            // Prices come from FilterPrefs as strings; a value that isn't a number makes
            // parseDouble throw NumberFormatException, which passes out of this method since only
            // JSONException is caught below.
            double rateMin=Double.parseDouble(FilterPrefs.getMinPrice(appContext));
            double rateMax=Double.parseDouble(FilterPrefs.getMaxPrice(appContext));
            String productFilter="";
            // A bound of 0 counts as unset. Example: min "100" and max "500" give "pgtpr.rate>=100
            // AND pgtpr.rate<=500"; min "0" and max "500" give "pgtpr.rate<=500"; both 0 leave the
            // filter empty.
            if(rateMin>0 || rateMax>0) {
                // The stored string, not the parsed double, goes into the clause text.
                productFilter+=rateMin>0? "pgtpr.rate>="+FilterPrefs.getMinPrice(appContext):"";
                productFilter+=rateMax>0? (rateMin>0? " AND pgtpr.rate<="+ FilterPrefs.getMaxPrice(appContext):"pgtpr"+
                        ".rate<="+FilterPrefs.getMaxPrice(appContext)):"";
                isFiltered=true;
                Logger.logDebug("PRODUCT PRICE WHERE...: "+productFilter);
            }
            // Stored even when empty, which clears a price filter left from an earlier result.
            loaderArgs.putString("price_filter",productFilter);
            try {
                JSONArray selections= FilterPrefs.getAttributesJson(appContext);
                Logger.logDebug("SAVED JSON ARRAY : "+selections.toString());
                ArrayList<Integer> attrValueJoinedArray=new ArrayList<>();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(" AND ");
                String attributeJoin="";
                String attributeGroupBy="";
                String categoryFilter="";
                // An empty selection array leaves the join, group-by and category strings empty,
                // so those keys are reset to "".
                if(selections.length() > 0) {
                    isFiltered=true;
                    for (int i = 0; i < selections.length(); i++) {
                        JSONObject object = selections.getJSONObject(i);
                        int attributeNameId = (int) object.get("data_id");
                        JSONArray attributeItemId = object.getJSONArray("item_id");
                        // -4 marks the products picked in the filter
                        if(attributeNameId==-4) {
                            // item_id is turned into a list of integers so it can be joined with
                            // commas, e.g. [4,9] becomes " AND p.id IN (4,9)". Each such entry
                            // overwrites categoryFilter, so the last one is kept.
                            ArrayList<Integer> selectedItems = new Gson().fromJson(attributeItemId.toString(),
                                    new TypeToken<ArrayList<Integer>>() {
                                    }.getType());
                            categoryFilter = " AND p.id IN (" + TextUtils.join(",", selectedItems) + ")";
                        } else {
                            // Each other attribute adds one OR-ed group; for data_id 3 with items
                            // [7,8] the text is "(av.attribute_id = '3' AND av.attribute_option_id
                            // IN (7,8)) OR ".
                            stringBuilder.append("(av.attribute_id = '").append(attributeNameId).append("' AND av.attribute_option_id IN ");
                            ArrayList<Integer> selectedItems = new Gson().fromJson(attributeItemId.toString(),
                                    new TypeToken<ArrayList<Integer>>() {
                                    }.getType());
                            stringBuilder.append("("+TextUtils.join(",", selectedItems)).append(")) OR ");
                            attrValueJoinedArray.add(attributeNameId);
                        }
                    }
                    if(attrValueJoinedArray.size()>0) {
                        // Drops the trailing " OR " left by the last group, so attributes 3 and 5
                        // give " AND (…3…) OR (…5…)". The leading " AND " means this text is
                        // appended to an existing condition.
                        stringBuilder.delete(stringBuilder.lastIndexOf(" OR "), stringBuilder.length());
                        // Repeated attribute ids collapse here; ids 3, 5, 3 give a quoted list
                        // such as "'3,5'", in the set's iteration order.
                        Set<Integer> attributeNames = new HashSet<>(attrValueJoinedArray);
                        attributeGroupBy = "'" + TextUtils.join(",", attributeNames) + "'";
                        attributeJoin = stringBuilder.toString();
                    }
                }
                loaderArgs.putString("product_category_where",categoryFilter);
                loaderArgs.putString("attribute_join",attributeJoin);
                loaderArgs.putString("attribute_group_by_having",attributeGroupBy);
                Logger.logDebug("CATEGORY FILTER "+categoryFilter);
                Logger.logDebug("JOIIN : "+attributeJoin);
                Logger.logDebug("GROUP BY : "+attributeGroupBy);
            } catch (JSONException e) {
                Logger.logError("ON ACTIVITY RESULT : "+ e.getLocalizedMessage());
            }
            // isFiltered was reset at the top, so it is true only when this result set a price
            // bound or had attribute selections.
            if(isFiltered) {
                loaderArgs.putBoolean("isFiltered",true);
            } else {
                loaderArgs.putBoolean("isFiltered",false);
                loaderArgs.putString("price_filter","");
                // With no filter and nothing saved in FilterPrefs, the list is left as it is and
                // no reload starts.
                if(!FilterPrefs.isSaved(appContext)) return;
            }
            // A new filter restarts paging from the first page, and reset lets the scroll listener
            // count pages from the start again.
            offset=0;
            scrollListener.reset();
            getSupportLoaderManager().restartLoader(2, loaderArgs,this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sets up the product list screen.
     *
     * @param savedInstanceState Bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*
        set activity view with layout
         */
        ListScreenBinding3 dataBinding = (ListScreenBinding3) DataBindingUtil.setContentView(this, LayoutIds.productsListScreen);

        // The application context is kept for preference access and the toast, and it outlives
        // this activity.
        appContext = getApplicationContext();

        pageSize = SettingPrefs.getLimit(appContext);
        // Clears sales preferences every time this screen is created.
        SalesPrefs.clearSalesPrefs(appContext);
        /*
        retrieve input fields values sent via the intent
        Find the accountGroupId from the database based on the account id received
         */
        Bundle args = getIntent().getExtras();
        // Without extras the account fields stay null and accountGroupId stays 0, and the loader
        // still runs.
        if (args != null) {
            accountName = args.getString("name");
            parentAccountName = args.getString("parent_account_name");
            accountId = args.getString("id");
            accountRowId = args.getString("_id");
            // Looks up the account group by the row _id from the intent; it is sent as
            // account_group_id on every product load.
            Cursor cursor = getContentResolver().query(CALBEBEXContentProvider.accountUri, new String[]{"account_group_id"}, BaseColumns._ID + "=?", new String[]{accountRowId}, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    accountGroupId = cursor.getInt(cursor.getColumnIndex("account_group_id"));
                }
                cursor.close();
            }
            Logger.logDebug("Account Price Group Id : "+accountGroupId);
        }
        /*
        On create connect to EventBus
         */
        eventBus = EventBus.getDefault();
        eventBus.register(this);
        /*
        Bind views in activity
         */
        bindViews(dataBinding);
        /*
        Replace the action bar with the layout's toolbar
         */
        setSupportActionBar(dataBinding.toolbar);
        dataBinding.titleView.setText(StringIds.productsTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        ActionBar actionBar= getSupportActionBar();
        if(actionBar !=null) actionBar.setDisplayHomeAsUpEnabled(true);

        /*
        Set the Layout Manager for the RecyclerView,
        one column in single column mode, else two
         */
        layoutManager = new StaggeredGridLayoutManager(singleColumn ? 1 : 2, StaggeredGridLayoutManager.VERTICAL);

        /*
        set the recycle view item layout and adapter
         */
        productList.setLayoutManager(layoutManager);
        productList.setItemAnimator(new DefaultItemAnimator());
        productList.setHasFixedSize(true);
        /*
        attach cursor to adapter
         */
        productAdapter = new ProductCursorAdapter(this, null);
        // The adapter starts with no cursor, and rows arrive when the first load finishes.
        // setExpanded tells it which item layout matches the current column mode.
        productAdapter.setExpanded(singleColumn);
        productList.setAdapter(productAdapter);

        /*
        Scroll Listener on product list
         */
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // Dragging the list hides the soft keyboard, for example the one opened by
                        // the search view.
                        if (getCurrentFocus() != null) {
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        }
                        // Hides the button by sliding it down by its height plus its bottom
                        // margin, so it fully leaves the screen while scrolling; the idle state
                        // slides it back to 0.
                        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) dataBinding.fab.getLayoutParams();
                        int margin = layoutParams.bottomMargin;
                        dataBinding.fab.animate().translationY(dataBinding.fab.getHeight() + margin).setInterpolator(new LinearInterpolator()).start();
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        dataBinding.fab.animate().translationY(0).setInterpolator(new LinearInterpolator()).start();
                        break;
                }

            }


            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // With pageSize 20 and page 2 the offset is 40; restartLoader then loads that page
                // with the current loaderArgs, and showProducts appends it.
                offset = pageSize * page;
                loadingLayout.setVisibility(View.VISIBLE);
                getSupportLoaderManager().restartLoader(2, loaderArgs,ProductsListActivity.this);
            }
        };
        productList.addOnScrollListener(scrollListener);

        toggleFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the mode and sets the button icon for the new mode.
                singleColumn = !singleColumn;
                toggleFab.setImageDrawable(getResources().getDrawable(singleColumn? DrawableIds.singleColumnIcon:DrawableIds.gridIcon));
                // Get current first child position
                int pos = layoutManager.findFirstVisibleItemPositions(null)[0];
                // The first visible position is read before the span count changes and restored
                // afterwards, because the new column count moves items.
                layoutManager.setSpanCount(singleColumn? 1:2);
                productAdapter.setExpanded(singleColumn);
                // Setting the same adapter again makes the RecyclerView rebind every item, so each
                // row picks up the layout chosen by setExpanded.
                productList.setAdapter(productAdapter);
                // Restore position of the previously first shown child.
                productList.scrollToPosition(pos);
            }
        });

        /*
        Initialize the loader for the products list
         */
        loaderArgs=new Bundle();
        // Starts with no search; the same loader id 2 is later restarted by search, filter and
        // paging.
        loaderArgs.putString("searchString","");
        // initLoader reuses an existing loader with id 2 if the LoaderManager still holds one, so
        // its last result is delivered again instead of a new query.
        getSupportLoaderManager().initLoader(2, loaderArgs,this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.productsMenu, menu);
        // Associate searchable configuration with the SearchView
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(ResourceIds.searchItem);
        SearchView searchView = (SearchView) searchItem.getActionView();
        /*
            Set searchable info with specifying activity flag
             */
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        /*
            Plain text input
             */
        searchView.setInputType(InputType.TYPE_CLASS_TEXT);
        // Lets the search view take the whole toolbar width when expanded.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        /*
            Set the product search hint
             */
        searchView.setQueryHint(getString(StringIds.productSearchHint));
        // Each text change, not only submit, starts a new search; submit returns false so the
        // default handling runs.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty box is ignored, so clearing the text by hand keeps the last search
                // until the search view closes.
                if (!TextUtils.isEmpty(newText)) {
                    searchString = newText;
                    //Allow space, A-Z a-z 0-9 and _@.%*()#&+-
                    searchString = newText.replaceAll("[^ a-zA-Z0-9_@.%*()#&+-]+", "");
                    // Example: "ab$c" becomes "abc" and is searched, while "$$" becomes "" and
                    // shows the toast instead.
                    if (searchString.equals("")) {
                        searchActive = false;
                        Toast toast = Toast.makeText(appContext, "Special Characters not Allowed", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP, 0, 50);
                        toast.show();
                        // Clears the box; the empty text this produces is skipped by the isEmpty
                        // check above.
                        searchView.setQuery("", true);
                        return false;
                    } else {
                        searchActive = true;
                        offset = 0;
                        // offset is set to 0 before the restart so the search result replaces the
                        // list rather than being appended.
                        loaderArgs.putString("searchString",searchString);
                        getSupportLoaderManager().restartLoader(2, loaderArgs,ProductsListActivity.this);
                    }
                }
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Only an applied search is undone; closing after rejected input does not reload.
                if (searchActive) {
                    searchActive = false;
                    searchString = "";
                    offset = 0;
                    // Resets the offset and the scroll listener's page count, then reloads the
                    // list without a search string.
                    scrollListener.reset();
                    loaderArgs.putString("searchString",searchString);
                    getSupportLoaderManager().restartLoader(2, loaderArgs,ProductsListActivity.this);
                }
                return false;
            }
        });
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /*
        Unregister from eventBus
         */
        if(eventBus != null) eventBus.unregister(this);
        // Clears saved filters so the next opening of this screen starts unfiltered.
        FilterPrefs.clearFilter(appContext);
    }

    @Subscribe
    public void onEvent(String event) {
        // "removed" only marks the list; the redraw waits for onResume.
        if (event.equals("removed")) {
            needsReload = true;
        } else if (event.equals("placed_order")) {
            // "placed_order" closes this screen.
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        int itemId = item.getItemId();
        // Home and every unmatched item fall through to the superclass.
        if (itemId != android.R.id.home) {
            if (itemId == ResourceIds.reloadItem) {
                refreshOnResume=true;
            } else if (itemId == ResourceIds.filterItem) {
                intent = new Intent(appContext, FilterActivity.class);
                intent.putExtra("filter_type", "product");
                // The result comes back to onActivityResult with this request code.
                startActivityForResult(intent,1002);
            }
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsReload) {
            // Redraws rows from the current cursor; it does not query the content provider again.
            productAdapter.notifyDataSetChanged();
            needsReload = false;
        }
        refreshOnResume= true;
    }

}
