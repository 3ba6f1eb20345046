/*
 * Lets the user pick list filters for one module, chosen by the "filter_type" extra, and stores
 * them in FilterPrefs when applied. The left list shows filter groups, which the loaders build
 * into filterGroups. Clicking a group shows its editor or its option list on the right. Date,
 * price and sales-type edits go into activity fields, and checkbox picks go into selectedOptions.
 * Each change sets FilterPrefs' saved flag, so leaving through confirmExit asks whether to apply.
 * applyFilters converts the dates, writes everything to FilterPrefs and finishes with RESULT_OK.
 * clearFilter sets filtered so that loadFilters rebuilds every group with empty values instead of
 * stored ones.
 */
package com.calbebex.sales.ui.filter;

import app.resources.ArrayIds;
import app.resources.Colors;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringIds;

import model.ItemSelection;
import model.MenuLink;
import model.RightMenu;

import preferences.FilterPrefs;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.HeaderRowBinding;
import com.calbebex.sales.databinding.BaseCheckBinding;
import com.calbebex.sales.databinding.AbstractSalesListBinding2;
import com.calbebex.sales.utils.DatePickerFragment;
import com.calbebex.sales.utils.DateHelper;
import com.calbebex.sales.utils.DecimalInputFilter;
import com.calbebex.sales.utils.Logger;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Acts as the click listener for the date, price and sales-type editors and as the radio listener
 * for sales type. All state lives in fields shared by the activity, its two inner adapters and the
 * price watcher.
 */
public class FilterActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {


    /**
     * Application context, used for FilterPrefs access, colors and toasts. Keeping it instead of
     * the activity avoids tying those calls to the activity's lifetime.
     */
    Context appContext;

    AbstractSalesListBinding2 binding;
    /**
     * Both arrays are keyed by the negative group id. filterGroups holds a RightMenu per group.
     * selectedOptions holds an ItemSelection per group whose SparseIntArray keys are the ticked
     * option ids. Groups with no ticked options have no entry.
     */
    SparseArray filterGroups, selectedOptions;
    FilterGroupAdapter groupAdapter;
    FilterOptionAdapter optionAdapter;

    /**
     * Dates hold display-format text until applyFilters converts fromDate and toDate to the API
     * format. A price of "0" means no bound, and the price watcher and the clear button both write
     * "0" for an empty field.
     */
    String fromDate, toDate, closingFromDate, closingToDate, minPrice, maxPrice, statusFilter;
    /**
     * Scratch value used by the option click handler to recompute the badge count of the
     * highlighted group.
     */
    int selectedCount = 0;
    /**
     * Starts false and becomes true after clearFilter. When true, loaders ignore FilterPrefs and
     * start from empty values, and bindGroup hides every badge.
     */
    boolean filtered = false;

    /**
     * selectedId is the id of the last clicked group and drives which search field a query
     * updates. selectedIndex is the adapter position of the highlighted group. resultCount is a
     * running tally shared by every loader, which is why each loader resets it before counting.
     */
    private int selectedId, selectedIndex, resultCount;
    /**
     * The four search strings remember the last submitted query per searchable group, so clicking
     * that group again puts the text back into the search view.
     */
    private String moduleType, customerSearch, employeeSearch, accountSearch, productSearch;

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with ViewPump before the activity uses it, so that every view
        // inflated here passes through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        // The binding must exist before anything else touches views. loadFilters and every
        // listener below reach the layout only through this field.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_filter);
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.titleText.setText(StringIds.title_filter);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // With no extras at all the screen cannot know its module, so the else branch shows an
        // error toast and finishes.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Falls back to "order" only when extras exist but lack the key.
            moduleType = bundle.getString("filter_type", "order");
            Logger.logDebug("Selected Module : " + moduleType);
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            // The group list takes a third of the screen width and full height. For example, 1080
            // px wide gives a 360 px column, and the option list gets the rest.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth / 3, ViewGroup.LayoutParams.MATCH_PARENT);
            binding.recyclerView.setLayoutParams(layoutParams);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
            binding.recyclerView.setLayoutManager(linearLayoutManager);
            binding.detailsRecyclerView.setLayoutManager(linearLayoutManager2);
            // Both lists keep their own size when their contents change, so adapter updates do not
            // trigger a relayout of the lists.
            binding.recyclerView.setHasFixedSize(true);
            binding.detailsRecyclerView.setHasFixedSize(true);
            ArrayList<MenuLink> linkArrayList = new ArrayList<>();
            // Starts empty with category -1. Clicking a group, or running an account or product
            // search, swaps in real items through setCategoryItems.
            optionAdapter = new FilterOptionAdapter(appContext, -1, linkArrayList);
            binding.detailsRecyclerView.setAdapter(optionAdapter);

            // Clears the unsaved-changes flag on entry, so backing out without touching anything
            // finishes at once instead of asking to apply.
            FilterPrefs.setSaved(appContext,false);
            // Expanding and then clearing focus shows the search field open without raising the
            // keyboard on start.
            binding.searchView.onActionViewExpanded();
            binding.searchView.clearFocus();
            binding.searchView.setQueryHint(getString (StringIds.hint_search));
            binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Only a submit records the text. Each of the four group ids has its own
                    // string, and the group click handler restores the matching one into the view.
                    if (selectedId == -9)
                        customerSearch = query;
                    else if (selectedId == -1)
                        employeeSearch = query;
                    else if (selectedId == -22)
                        accountSearch = query;
                    else if (selectedId == -8)
                        productSearch = query;
                    // Submitting an empty query reruns the change handler with "", which reloads
                    // the full account or product list.
                    if(TextUtils.isEmpty(query)){
                        onQueryTextChange("");
                    }
                    return true;
                }
                @Override
                public boolean onQueryTextChange(String query) {
                    // Trimmed text is what the account and product searches receive. For example,
                    // "  ab " queries "ab".
                    query = query.trim();
                    // Only the account and product modules re-query as the text changes. Accounts
                    // search only while group -22 is selected. Products search whatever group is
                    // selected.
                    switch (moduleType) {
                        case "order":
                        case "visit": {
                            int current = selectedId;
                            break;
                        }
                        case "account":
                            if (selectedId == -22)
                                searchAccounts(query);
                            break;
                        case "product":
                            searchProducts(query,true);
                            break;
                        default:
                            break;
                    }
                return true;
                }
            });
            // Built only on the path with extras, since every loader switches on moduleType.
            loadFilters();
        }
        else {
            Toast.makeText(appContext, getString(StringIds.error_filter_type_missing), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Rebuilds all groups for the current module and then highlights the first one. onCreate calls
     * it once, and clearFilter calls it again after setting filtered. Ticked choices come from
     * FilterPrefs on a normal load, and start as an empty array after a clear.
     */
    public void loadFilters(){
        resultCount = 0;
        filterGroups = new SparseArray();
        selectedOptions = !filtered ? FilterPrefs.getItemSelections(appContext) : new SparseArray<ItemSelection>();

        // A moduleType not listed here adds no groups, so the left list stays empty and no
        // first-row click is scheduled.
        switch (moduleType) {
            case "expense":
                loadAttributeFilters();
                break;
            case "quotation":
                loadQuotationFilters();
                break;
            case "order":
                loadOrderFilters();
                break;
            case "visit":
                loadVisitFilters();
                break;
            case "service":
                loadServiceFilters();
                break;
            case "service_request":
                loadServiceRequestFilters();
                break;
            case "payment_collection":
                loadPaymentFilters();
                break;
            case "product":
                searchProducts("", false);
                break;
            case "account":
                loadAccountFilters();
                break;
        }
        // The first row is highlighted whenever the groups are rebuilt.
        selectedIndex = 0;

        binding.topRelativeLayout.setVisibility(View.VISIBLE);
        binding.emptyView.container.setVisibility(View.GONE);
        // A new adapter is made over the rebuilt filterGroups each time, so a clear replaces the
        // old rows entirely. It shares the SparseArray, so count changes made later by the option
        // adapter are seen on the next rebind.
        groupAdapter = new FilterGroupAdapter(appContext, filterGroups);
        binding.recyclerView.setAdapter(groupAdapter);
        // Selecting the first group must wait until the new adapter has laid out its rows, which
        // clickFirstWhenReady handles by reposting.
        if(filterGroups.size() > 0)
            clickFirstWhenReady(new Handler(), binding.recyclerView);
    }

    /**
     * Quotation filters are a date group, a price group and a status list. Each status option id
     * is its index in the string array.
     */
    private void loadQuotationFilters() {

        loadDateFilters();
        loadPriceFilters();
        ArrayList<MenuLink> linkList = new ArrayList<>();
        String[] stringArray = getResources().getStringArray(ArrayIds.quotation_status);
        // resultCount is reset here because the date and price loaders run first and the field is
        // shared.
        resultCount = 0;
        // resultCount ends as the number of ticked statuses. For example, with indexes 0 and 2
        // stored under -13, the badge starts at 2.
        for (int i = 0; i < stringArray.length; i++) {
            linkList.add(new MenuLink(-13, i, stringArray[i]));
            if (isOptionSelected(-13, i))
                resultCount = resultCount + 1;
        }
        // Arguments are id, shown title, editor type, options and badge count. The type string
        // picks which editor the group click handler shows.
        RightMenu rightMenu = new RightMenu(
                -13,
                getString(StringIds.filter_quotation_status),
                "filter_list",
                linkList,
                resultCount
        );
        filterGroups.put(-13, rightMenu);
    }

    /**
     * Expense filters are a date group, a price group and a list of expense types read from the
     * content provider. Option ids here are the row "id" values, not indexes.
     */
    private void loadAttributeFilters() {

        loadDateFilters();
        loadPriceFilters();
        // Rows come sorted by name, and that order is the order shown in the option list.
        Cursor cursor = getContentResolver().query(CALBEBEXContentProvider.expenseUri, null, null, null, "name");
        if (cursor != null) {
            Logger.logDebug("Att Option : " + cursor.getCount());
            // With zero rows no -3 group is added, so the left list shows only date and price.
            if (cursor.getCount() > 0) {
                int id;
                String name;
                ArrayList<MenuLink> linkList = new ArrayList<>();
                resultCount = 0;
                while (cursor.moveToNext()) {
                    // Column indexes are looked up by name on each row. A missing column would
                    // make getColumnIndex return -1.
                    id = cursor.getInt(cursor.getColumnIndex("id"));
                    name = cursor.getString(cursor.getColumnIndex("name"));
                    linkList.add(new MenuLink(-3, id, name));
                    if (isOptionSelected(-3, id))
                        resultCount = resultCount + 1;
                }
                RightMenu rightMenu = new RightMenu(
                        -3,
                        getString(StringIds.filter_expense_type),
                        "filter_list",
                        linkList,
                        resultCount
                );
                filterGroups.put(-3, rightMenu);
                // The cursor is closed only inside the non-empty branch.
                cursor.close();
            }
        }
    }

    /**
     * Order filters follow the quotation pattern, with status option ids taken from indexes in the
     * order status array under group -5.
     */
    private void loadOrderFilters() {

        loadDateFilters();
        loadPriceFilters();
        ArrayList<MenuLink> linkList = new ArrayList<>();
        String[] stringArray = getResources().getStringArray(ArrayIds.order_status);
        resultCount = 0;
        for (int i = 0; i < stringArray.length; i++) {
            linkList.add(new MenuLink(-5, i, stringArray[i]));
            if (isOptionSelected(-5, i))
                resultCount = resultCount + 1;
        }
        RightMenu rightMenu = new RightMenu(
                -5,
                getString(StringIds.filter_order_status),
                "filter_list",
                linkList,
                resultCount
        );
        filterGroups.put(-5, rightMenu);
    }

    /**
     * Payment collections get a date group, a price group and two lists. Group -6 comes from the
     * payment mode array, using indexes as ids. Group -7 comes from provider rows, using their id
     * column.
     */
    private void loadPaymentFilters() {
        loadDateFilters();
        loadPriceFilters();
        ArrayList<MenuLink> linkList = new ArrayList<>();
        String[] stringArray = getResources().getStringArray(ArrayIds.payment_mode);
        resultCount = 0;
        for (int i = 0; i < stringArray.length; i++) {
            linkList.add(new MenuLink(-6, i, stringArray[i]));
            if (isOptionSelected(-6, i))
                resultCount = resultCount + 1;
        }
        RightMenu rightMenu = new RightMenu(
                -6,
                getString(StringIds.filter_payment_mode),
                "filter_list",
                linkList,
                resultCount
        );
        filterGroups.put(-6, rightMenu);

        Cursor cursor = getContentResolver().query(CALBEBEXContentProvider.paymentTypeUri, null, null, null, "name");
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                int id;
                String name;
                ArrayList<MenuLink> linkList1 = new ArrayList<>();
                // Reset again so the -7 badge counts only its own ticked ids, not those already
                // counted for -6.
                resultCount = 0;
                while (cursor.moveToNext()) {
                    id = cursor.getInt(cursor.getColumnIndex("id"));
                    name = cursor.getString(cursor.getColumnIndex("name"));
                    linkList1.add(new MenuLink(-7, id, name));
                    if (isOptionSelected(-7, id))
                        resultCount = resultCount + 1;
                }
                RightMenu rightMenu1 = new RightMenu(
                        -7,
                        getString(StringIds.filter_payment_type),
                        "filter_list",
                        linkList1,
                        resultCount
                );
                filterGroups.put(-7, rightMenu1);
                cursor.close();
            }
        }
    }

    /**
     * Visit filters are a date group plus feedback types from the provider under group -10. There
     * is no price group, so minPrice and maxPrice are never set for this module.
     */
    private void loadVisitFilters() {
        loadDateFilters();
        Cursor cursor = getContentResolver().query(CALBEBEXContentProvider.visitFeedbackTypeUri, null, null, null, "name");
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                int id;
                String name;
                ArrayList<MenuLink> linkList = new ArrayList<>();
                resultCount = 0;
                while (cursor.moveToNext()) {
                    id = cursor.getInt(cursor.getColumnIndex("id"));
                    name = cursor.getString(cursor.getColumnIndex("name"));
                    linkList.add(new MenuLink(-10, id, name));
                    if (isOptionSelected(-10, id))
                        resultCount = resultCount + 1;
                }
                RightMenu rightMenu = new RightMenu(
                        -10,
                        getString(StringIds.filter_visit_status),
                        "filter_list",
                        linkList,
                        resultCount
                );
                filterGroups.put(-10, rightMenu);
                cursor.close();
            }
        }
    }

    /**
     * Service filters are two index-based lists, -24 and -25, with no date or price group.
     */
    private void loadServiceFilters() {
        ArrayList<MenuLink> linkList = new ArrayList<>();
        String[] stringArray = getResources().getStringArray(ArrayIds.service_status);
        resultCount = 0;
        for (int i = 0; i < stringArray.length; i++) {
            linkList.add(new MenuLink(-24, i, stringArray[i]));
            if (isOptionSelected(-24, i))
                resultCount = resultCount + 1;
        }
        RightMenu rightMenu = new RightMenu(
                -24,
                getString(StringIds.filter_service_status),
                "filter_list",
                linkList,
                resultCount
        );
        filterGroups.put(-24, rightMenu);

        ArrayList<MenuLink> linkList1 = new ArrayList<>();
        String[] stringArray1 = getResources().getStringArray(ArrayIds.service_type);
        resultCount = 0;
        for (int i = 0; i < stringArray1.length; i++) {
            linkList1.add(new MenuLink(-25, i, stringArray1[i]));
            if (isOptionSelected(-25, i))
                resultCount = resultCount + 1;
        }
        RightMenu rightMenu1 = new RightMenu(
                -25,
                getString(StringIds.filter_service_type),
                "filter_list",
                linkList1,
                resultCount
        );
        filterGroups.put(-25, rightMenu1);
    }

    /**
     * Service requests get a date group and one index-based status list, -26.
     */
    private void loadServiceRequestFilters() {
        loadDateFilters();
        ArrayList<MenuLink> linkList = new ArrayList<>();
        String[] stringArray = getResources().getStringArray(ArrayIds.service_request_status);
        resultCount = 0;
        for (int i = 0; i < stringArray.length; i++) {
            linkList.add(new MenuLink(-26, i, stringArray[i]));
            if (isOptionSelected(-26, i))
                resultCount = resultCount + 1;
        }
        RightMenu rightMenu = new RightMenu(
                -26,
                getString(StringIds.filter_service_request_status),
                "filter_list",
                linkList,
                resultCount
        );
        filterGroups.put(-26, rightMenu);
    }

    /**
     * Queries accounts through the provider, passing the search text, offset 0 and an empty
     * "customer_where_in" as URI query parameters. On a match it rebuilds group -22 and pushes the
     * list straight to the option pane. loadAccountFilters calls it with "" at load time, and the
     * search listener calls it as the text changes.
     */
    private void searchAccounts(String queryString) {
        // The text goes in as a query parameter rather than a selection argument, so how it is
        // matched is decided by the provider.
        Uri uri = CALBEBEXContentProvider.accountWithCityUri.buildUpon().appendQueryParameter("search_string", queryString).appendQueryParameter("offset", "0").appendQueryParameter("customer_where_in", "").build();
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        resultCount = 0;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                int id;
                String name;
                ArrayList<MenuLink> linkList = new ArrayList<>();
                // With a non-empty query the badge keeps the group's previous count, because a
                // filtered result cannot show every ticked account. With an empty query the count
                // is rebuilt from ticked rows in the loop below. For example, a stored count of 3
                // stays 3 while searching "ab".
                if (filterGroups.indexOfKey(-22) >= 0 && queryString.length() > 0)
                    resultCount = ((RightMenu) filterGroups.get(-22)).getCount();
                while (cursor.moveToNext()) {
                    id = cursor.getInt(cursor.getColumnIndex("id"));
                    // area_name is preferred as the label. name is used only when area_name is SQL
                    // NULL for that row.
                    name = cursor.isNull(cursor.getColumnIndex("area_name")) ? cursor.getString(cursor.getColumnIndex("name")) : cursor.getString(cursor.getColumnIndex("area_name"));
                    if (isOptionSelected(-22, id) && queryString.length() == 0)
                        resultCount = resultCount + 1;
                    linkList.add(new MenuLink(-22, id, name));
                }
                RightMenu rightMenu = new RightMenu(
                        -22,
                        getString(StringIds.filter_account),
                        "filter_list",
                        linkList,
                        resultCount
                );
                filterGroups.put(-22, rightMenu);
                // Shows the rows and hides the "no accounts" message. The option adapter is
                // refreshed even when group -22 is not yet highlighted, which happens at load
                // time.
                binding.detailsRecyclerView.setVisibility(View.VISIBLE);
                binding.titleView.setVisibility(View.GONE);
                ((FilterOptionAdapter) binding.detailsRecyclerView.getAdapter()).setCategoryItems(-22, linkList);
            }
            else if(!TextUtils.isEmpty(queryString)){
                int count = ((RightMenu)filterGroups.get(-22)).getCount();
                filterGroups.put( -22,new RightMenu(
                        -22,
                        getString(StringIds.filter_account),
                        "filter_list",
                        new ArrayList<>(),
                        count
                ));
                binding.detailsRecyclerView.setVisibility(View.GONE);
                binding.titleView.setVisibility(View.VISIBLE);
                binding.titleView.setText(getString(StringIds.message_no_accounts));
            }
            // Closed on both branches once the cursor is non-null.
            cursor.close();
        }
    }

    /**
     * Lists products with status 0 from the provider. loadData decides whether the name filter is
     * added: with false, as at load time, all products are listed even if queryString is not
     * empty. The counting and empty-result handling match searchAccounts, under group -4.
     */
    private void searchProducts(String queryString, boolean loadData) {
        String selection = "status = ? ";
        String[] selectionArgs = new String[]{"0"};
        if(loadData) {
            selection += " AND name LIKE ?";
            // A LIKE pattern wrapped in % on both sides matches the text anywhere in the name. For
            // example, "seed" becomes "%seed%".
            selectionArgs = new String[]{"0", "%" + queryString + "%"};
        }
        // The table is named through the "tables" URI parameter, and an empty sort order is
        // passed.
        Cursor cursor = getContentResolver().query(CALBEBEXContentProvider.tableRecordUri.buildUpon().appendQueryParameter("tables", "product").build(), null, selection, selectionArgs, "");
        resultCount = 0;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                int id;
                String name;
                resultCount = 0;
                if (filterGroups.indexOfKey(-4) >= 0 && queryString.length() > 0)
                    resultCount = ((RightMenu) filterGroups.get(-4)).getCount();
                ArrayList<MenuLink> linkList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    id = cursor.getInt(cursor.getColumnIndex("id"));
                    name = cursor.getString(cursor.getColumnIndex("name"));
                    if (isOptionSelected(-4, id) && queryString.length() == 0)
                        resultCount = resultCount + 1;
                    linkList.add(new MenuLink(-4, id, name));
                }
                RightMenu rightMenu = new RightMenu(
                        -4,
                        getString(StringIds.filter_product),
                        "filter_list",
                        linkList,
                        resultCount
                );
                filterGroups.put(-4, rightMenu);
                binding.detailsRecyclerView.setVisibility(View.VISIBLE);
                binding.titleView.setVisibility(View.GONE);
                ((FilterOptionAdapter) binding.detailsRecyclerView.getAdapter()).setCategoryItems(-4, linkList);
            }
            else if(!TextUtils.isEmpty(queryString)){
                // Unlike the account case, this branch checks that -4 exists before reading its
                // count, and uses 0 otherwise.
                int count = filterGroups.indexOfKey(-4) >= 0 ? ((RightMenu)filterGroups.get(-4)).getCount() : 0;
                filterGroups.put(-4, new RightMenu(
                        -4,
                        getString(StringIds.filter_product),
                        "filter_list",
                        new ArrayList<>(),
                        count
                ));
                binding.detailsRecyclerView.setVisibility(View.GONE);
                binding.titleView.setVisibility(View.VISIBLE);
                binding.titleView.setText(getString(StringIds.message_no_products));
            }
            cursor.close();
        }
    }

    /**
     * Accounts have no separate loader. An empty search lists all accounts and builds group -22.
     */
    private void loadAccountFilters() {
        searchAccounts("");
    }

    /**
     * True only when the group has an entry in selectedOptions and that entry's SparseIntArray has
     * the option id as a key. For example, {-5: {1, 3}} makes (-5, 3) true and (-5, 2) false.
     */
    private boolean isOptionSelected(int key, int i) {
        return selectedOptions.indexOfKey(key) >= 0 && ((ItemSelection) selectedOptions.get(key)).getItemIds().indexOfKey(i) >= 0;
    }

    /**
     * Adds group -11 with no option list and count -1. bindGroup treats -1 as a group that shows a
     * check mark instead of a number. After a clear, both bounds start at "0".
     */
    private void loadPriceFilters() {
        minPrice = !filtered ? FilterPrefs.getMinPrice(appContext) : "0";
        maxPrice = !filtered ? FilterPrefs.getMaxPrice(appContext) : "0";
        RightMenu rightMenu = new RightMenu(
                -11,
                getString(StringIds.filter_price),
                "filter_price",
                null,
                -1
        );
        filterGroups.put(-11, rightMenu);
        // Both price fields get a DecimalInputFilter(10, 2), and setFilters replaces any earlier
        // input filters on them.
        binding.priceFilter.passwordField.setFilters(new InputFilter[]{new DecimalInputFilter(10, 2)});
        binding.priceFilter.emailField.setFilters(new InputFilter[]{new DecimalInputFilter(10, 2)});
        // The price group's submit button clears both bounds, as handled in onClick.
        binding.priceFilter.submitButton.setOnClickListener(this);
        binding.priceFilter.passwordField.addTextChangedListener(new PriceTextWatcher(binding.priceFilter.passwordField));
        binding.priceFilter.emailField.addTextChangedListener(new PriceTextWatcher(binding.priceFilter.emailField));
    }

    /**
     * Adds group -12, also with count -1. Stored dates are in the API format and are turned into
     * display text here, because the pickers and applyFilters both expect display format in these
     * fields.
     */
    private void loadDateFilters() {
        fromDate = !filtered ? DateHelper.apiDateToDisplayDate(FilterPrefs.getFromDate(appContext)) : "";
        toDate = !filtered ? DateHelper.apiDateToDisplayDate(FilterPrefs.getToDate(appContext)) : "";
        RightMenu rightMenu = new RightMenu(
                -12,
                getString(StringIds.filter_date),
                "filter_date",
                null,
                -1
        );
        filterGroups.put(-12, rightMenu);

        // Tapping either date field opens a picker, and the save button clears both dates. All
        // three go through onClick.
        binding.fromToDateFilter.nameField.setOnClickListener(this);
        binding.fromToDateFilter.emailField.setOnClickListener(this);
        binding.fromToDateFilter.saveButton.setOnClickListener(this);
    }

    /**
     * Asks for confirmation, then resets every filter in memory and rebuilds the groups. Nothing
     * is written to FilterPrefs until the user applies.
     */
    public void clearFilter(View view) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(StringIds.title_clear_filters));
        alertDialogBuilder.setMessage(getString(StringIds.message_clear_filters));
        alertDialogBuilder.setPositiveButton(getString(StringIds.action_clear), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Emptying the query here keeps the search view from holding stale text once the
                // groups are rebuilt.
                binding.searchView.setQuery("", false);
                binding.salesTypeFilter.radioGroup.clearCheck();
                // filtered must be true before loadFilters runs, so the loaders skip FilterPrefs
                // and start from empty selections, dates and prices.
                filtered = true;
                customerSearch="";
                employeeSearch="";
                accountSearch="";
                productSearch="";
                // Marking the screen changed makes a later back press ask to apply, which is the
                // only way the cleared state reaches FilterPrefs.
                FilterPrefs.setSaved(appContext,true);
                loadFilters();
            }
        });
        alertDialogBuilder.setNegativeButton(getString(StringIds.action_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Back goes through the same confirmation as the toolbar.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Any menu item, the up arrow included, leads to confirmExit. The call to super still runs
     * afterward.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        confirmExit();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the keyboard and search focus, then either finishes or asks whether to apply,
     * depending on FilterPrefs' saved flag.
     */
    private void confirmExit() {
        //HIDE KEYBOARD
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        binding.searchView.clearFocus();
        // The flag is set by every edit path in this class and cleared only in onCreate. An
        // untouched screen therefore finishes at once.
        if (FilterPrefs.isSaved(appContext)) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(getString(StringIds.title_apply_filters));
            alertDialogBuilder.setMessage(getString(StringIds.message_apply_filters));
            alertDialogBuilder.setPositiveButton(getString(StringIds.action_apply), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // applyFilters itself finishes the activity, so no finish call is needed here.
                    applyFilters();
                    dialog.dismiss();
                }
            });
            alertDialogBuilder.setNegativeButton(getString(StringIds.action_discard), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    // Discarding finishes without calling setResult, so the caller gets the
                    // default cancelled result and FilterPrefs keeps its previous values.
                    finish();
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } else finish();
    }

    /**
     * Maps the checked radio id to a lowercase label string. When the group is cleared, the id
     * matches neither button, so statusFilter becomes "".
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        String salesType;
        if (i == ResourceIds.radio_sales_type_first) {
            // The value stored is the lowercased shown label, so it follows the label resource.
            salesType = getString(StringIds.label_sales_type_first).toLowerCase();
        } else if (i == ResourceIds.radio_sales_type_second) {
            salesType = getString(StringIds.label_sales_type_second).toLowerCase();
        } else salesType = "";
        statusFilter = salesType;
        FilterPrefs.setSaved(appContext,true);
    }

    /**
     * Public with a View parameter so the layout can bind it as a click handler.
     */
    public void applyButton(View view) {
        applyFilters();
    }

    /**
     * Writes the module's values to FilterPrefs, saves the ticked options for every module, and
     * finishes with RESULT_OK. Dates are converted from display format to API format first, and an
     * empty date stays "".
     */
    private void applyFilters() {
        switch (moduleType) {
            case "quotation":
            case "expense":
            case "payment_collection":
            case "order":
                // Converting in place means the fields hold API-format text after this call, which
                // is fine only because the activity finishes right after.
                fromDate = TextUtils.isEmpty(fromDate) ? "" : DateHelper.convertDate(fromDate, DateHelper.displayDateFormat, DateHelper.apiDateFormat);
                toDate = !TextUtils.isEmpty(toDate) ? DateHelper.convertDate(toDate, DateHelper.displayDateFormat, DateHelper.apiDateFormat) : "";
                FilterPrefs.setFromDate(appContext, fromDate);
                FilterPrefs.setToDate(appContext, toDate);
                // A price typed with a trailing dot gets "00" appended before storing. For
                // example, "12." is stored as "12.00", and "12.5" is stored as it is.
                FilterPrefs.setMinPrice(appContext, minPrice.substring(minPrice.length() - 1).equals(".") ? minPrice + "00" : minPrice);
                FilterPrefs.setMaxPrice(appContext, maxPrice.substring(maxPrice.length() - 1).equals(".") ? maxPrice + "00" : maxPrice);
                // Sales type is written only for orders in this shared branch. Visits write it in
                // their own case.
                if (moduleType.equals("order"))
                    FilterPrefs.setSalesType(appContext, statusFilter);
                break;
            case "visit":
                fromDate = TextUtils.isEmpty(fromDate) ? "" : DateHelper.convertDate(fromDate, DateHelper.displayDateFormat, DateHelper.apiDateFormat);
                toDate = !TextUtils.isEmpty(toDate) ? DateHelper.convertDate(toDate, DateHelper.displayDateFormat, DateHelper.apiDateFormat) : "";
                FilterPrefs.setFromDate(appContext, fromDate);
                FilterPrefs.setToDate(appContext, toDate);
                FilterPrefs.setSalesType(appContext, statusFilter);
                break;
            case "service":
                fromDate = TextUtils.isEmpty(fromDate) ? "" : DateHelper.convertDate(fromDate, DateHelper.displayDateFormat, DateHelper.apiDateFormat);
                toDate = !TextUtils.isEmpty(toDate) ? DateHelper.convertDate(toDate, DateHelper.displayDateFormat, DateHelper.apiDateFormat) : "";
                FilterPrefs.setFromDate(appContext, fromDate);
                FilterPrefs.setToDate(appContext, toDate);
                break;
            case "service_request":
                fromDate = TextUtils.isEmpty(fromDate) ? "" : DateHelper.convertDate(fromDate, DateHelper.displayDateFormat, DateHelper.apiDateFormat);
                toDate = !TextUtils.isEmpty(toDate) ? DateHelper.convertDate(toDate, DateHelper.displayDateFormat, DateHelper.apiDateFormat) : "";
                FilterPrefs.setFromDate(appContext, fromDate);
                FilterPrefs.setToDate(appContext, toDate);
                break;
            // Accounts and products have only list groups, so only the saveItemSelections call
            // below applies to them.
            case "account":
                break;
            case "product":
                break;
        }

        binding.searchView.clearFocus();
        Logger.logDebug("Is Filtered : " + filtered + " : " + selectedOptions.size());
        // Written for every module, including an empty array after a clear, which removes
        // previously stored ticks.
        FilterPrefs.saveItemSelections(appContext,selectedOptions);
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * One handler for all editor buttons and date fields, told apart by view id. Every matched
     * branch except the date picker marks the screen as changed. Any other view returns without
     * touching state.
     */
    @Override
    public void onClick(View view) {
        // Clears both price bounds to "0". Clearing the fields also fires the price watchers,
        // which take their empty branch.
        if (view.getId() == binding.priceFilter.submitButton.getId()) {
            minPrice = "0";
            maxPrice = "0";
            binding.priceFilter.passwordField.setText("");
            binding.priceFilter.emailField.setText("");
        }
        else if (view.getId() == binding.fromToDateFilter.nameField.getId() || view.getId() == binding.fromToDateFilter.emailField.getId()
                || view.getId() == binding.expectedClosingDateFilter.firstInput.getId() || view.getId() == binding.expectedClosingDateFilter.secondInput.getId()) {
            // The four date fields share this picker. Which field was tapped is decided again in
            // the callback, by the captured view's id.
            DatePickerFragment datePickerFragment = new DatePickerFragment();
            Calendar c = Calendar.getInstance();
            // An existing date in the field opens the picker on that date. Otherwise the picker
            // opens on today.
            String existingDateString = ((EditText) view).getText().toString();
            if (!TextUtils.isEmpty(existingDateString)){
                Date existingDate = DateHelper.parseDisplayDate(existingDateString);
                c.setTime(existingDate);
            }
            Bundle args = new Bundle();
            // The values come straight from Calendar, so the month is zero-based. For example,
            // March is passed as 2.
            args.putInt("year", c.get(Calendar.YEAR));
            args.putInt("month", c.get(Calendar.MONTH));
            args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
            datePickerFragment.setArguments(args);
            datePickerFragment.setListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view1, int year, int month, int day) {
                    // The picker reports a zero-based month, hence the +1. For example, 5 March
                    // 2024 arrives as (2024, 2, 5) and is formatted from (5, 3, 2024).
                    String selectedDate = DateHelper.formatDate(day, month + 1, year);
                    ((EditText)view).setText(selectedDate);
                    if(view.getId() == binding.fromToDateFilter.nameField.getId())
                        fromDate= selectedDate;
                    else if(view.getId() == binding.fromToDateFilter.emailField.getId())
                        toDate= selectedDate;
                    else if(view.getId() == binding.expectedClosingDateFilter.firstInput.getId())
                        closingFromDate= selectedDate;
                    else if(view.getId() == binding.expectedClosingDateFilter.secondInput.getId())
                        closingToDate= selectedDate;
                    // The change flag is set only once a date is actually picked. Cancelling the
                    // picker changes nothing.
                    FilterPrefs.setSaved(appContext,true);
                }
            });
            datePickerFragment.show(getSupportFragmentManager(), "Date Picker");
            // Returning here skips the shared flag line below, because opening a picker alone is
            // not a change.
            return;
        }
        else if(view.getId() == binding.fromToDateFilter.saveButton.getId()){
            // The date group's save button empties both range fields and their backing values.
            fromDate = "";
            toDate = "";
            binding.fromToDateFilter.nameField.setText("");
            binding.fromToDateFilter.emailField.setText("");
        }
        else if(view.getId() == binding.expectedClosingDateFilter.submitButton.getId()){
            closingFromDate = "";
            closingToDate = "";
            binding.expectedClosingDateFilter.firstInput.setText("");
            binding.expectedClosingDateFilter.secondInput.setText("");
        }
        else if(view.getId() == binding.salesTypeFilter.buttonBar.getId()){
            statusFilter = "";
            binding.salesTypeFilter.radioGroup.clearCheck();
        }
        else return;
        // Reached only from the clear branches above, each of which counts as a change to apply.
        FilterPrefs.setSaved(appContext,true);
    }

    // Retries until the list has finished layout, then selects the first group
    protected void clickFirstWhenReady(final Handler handler, final RecyclerView recyclerView) {
        // Each attempt runs as a posted message on the handler's looper. Until the row at position
        // 0 exists it reposts itself, either because updates are pending or because the holder
        // lookup returned null and threw. It keeps reposting until the click succeeds.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Pending updates mean the new adapter has not bound rows yet, so the click is
                    // deferred by reposting.
                    if (!recyclerView.hasPendingAdapterUpdates())
                        recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
                    else clickFirstWhenReady(handler, recyclerView);
                } catch (NullPointerException e) {
                    // A null holder at position 0 ends up here and is retried in the same way.
                    Logger.logError("NPE : " + e.getLocalizedMessage());
                    clickFirstWhenReady(handler, recyclerView);
                }
            }
        });
    }

    /**
     * Adapter for the left column. Row order follows the ascending keys of the SparseArray, so for
     * quotations the rows are -13 status, -12 date, then -11 price. A row's badge shows a tick
     * count, a check mark or nothing, and a click swaps the right pane to that group's editor.
     */
    class FilterGroupAdapter extends RecyclerView.Adapter{

        public Context context;
        /**
         * This is the same SparseArray as filterGroups, so counts set by the option click handler
         * show on this adapter's next bind of that row.
         */
        private final SparseArray categories;
        /**
         * The previously highlighted position, rebound on the next click so its text returns to
         * the unselected color.
         */
        private int selectedPosition;

        FilterGroupAdapter(Context context, SparseArray<RightMenu> categories) {
            this.context = context;
            this.categories = categories;
        }

        @Override
        public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Each row is a header_row binding kept by its holder.
            HeaderRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.header_row, parent, false);
            return new GroupViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindGroup((GroupViewHolder) holder, position);
        }

        /**
         * Chooses badge visibility and text by count. -1 means a non-list group whose mark depends
         * on module fields. A count above 0 shows the number. 0 or below shows nothing. The title
         * color follows selectedIndex.
         */
        public void bindGroup(GroupViewHolder holder, int position) {
            RightMenu category = (RightMenu) categories.get(categories.keyAt(position));
            int count = category.getCount();
            // After a clear, every badge is hidden regardless of counts or field values, until the
            // activity is opened again.
            if(!filtered) {
                // A count of -1 marks groups without a list; they show a check mark once a value is set
                if (count == -1) {
                    // Each module checks only its own non-list groups. For example, a quotation's
                    // -12 row shows the mark when either date is set, and its -11 row shows it
                    // when either price differs from "0".
                    switch (moduleType) {
                        case "expense":
                            if (category.getId() == -11) {
                                Logger.logDebug("MIN price" + minPrice + " : MAX price " + maxPrice);
                                if (minPrice.equals("0") && maxPrice.equals("0"))
                                    holder.binding.primaryText.setVisibility(View.GONE);
                                else {
                                    holder.binding.primaryText.setVisibility(View.VISIBLE);
                                    holder.binding.primaryText.setText(Html.fromHtml("&#x2713;"));
                                }
                            }
                            if (category.getId() == -12) {
                                if (TextUtils.isEmpty(fromDate) && TextUtils.isEmpty(toDate)) {
                                    holder.binding.primaryText.setVisibility(View.GONE);
                                } else {
                                    holder.binding.primaryText.setVisibility(View.VISIBLE);
                                    holder.binding.primaryText.setText(Html.fromHtml("&#x2713;"));
                                }
                            }
                            // The -2 row shows its mark when any sales type is chosen, and hides
                            // it when statusFilter is empty.
                            if (category.getId() == -2) {
                                if (TextUtils.isEmpty(statusFilter))
                                    holder.binding.primaryText.setVisibility(View.GONE);
                                else {
                                    holder.binding.primaryText.setVisibility(View.VISIBLE);
                                    holder.binding.primaryText.setText(Html.fromHtml("&#x2713;"));
                                }
                            }
                            break;
                        case "visit":
                            if (category.getId() == -12) {
                                if (TextUtils.isEmpty(fromDate) && TextUtils.isEmpty(toDate)) {
                                    holder.binding.primaryText.setVisibility(View.GONE);
                                } else {
                                    holder.binding.primaryText.setVisibility(View.VISIBLE);
                                    holder.binding.primaryText.setText(Html.fromHtml("&#x2713;"));
                                }
                            }
                            if (category.getId() == -2) {
                                if (TextUtils.isEmpty(statusFilter))
                                    holder.binding.primaryText.setVisibility(View.GONE);
                                else {
                                    holder.binding.primaryText.setVisibility(View.VISIBLE);
                                    holder.binding.primaryText.setText(Html.fromHtml("&#x2713;"));
                                }
                            }
                            break;
                        case "order":
                            if (category.getId() == -12) {
                                if (TextUtils.isEmpty(fromDate) && TextUtils.isEmpty(toDate)) {
                                    holder.binding.primaryText.setVisibility(View.GONE);
                                } else {
                                    holder.binding.primaryText.setVisibility(View.VISIBLE);
                                    holder.binding.primaryText.setText(Html.fromHtml("&#x2713;"));
                                }
                            }
                            if (category.getId() == -2) {
                                if (TextUtils.isEmpty(statusFilter))
                                    holder.binding.primaryText.setVisibility(View.GONE);
                                else {
                                    holder.binding.primaryText.setVisibility(View.VISIBLE);
                                    holder.binding.primaryText.setText(Html.fromHtml("&#x2713;"));
                                }
                            }
                            if (category.getId() == -11) {
                                Logger.logDebug("MIN price" + minPrice + " : MAX price " + maxPrice);
                                if (minPrice.equals("0") && maxPrice.equals("0"))
                                    holder.binding.primaryText.setVisibility(View.GONE);
                                else {
                                    holder.binding.primaryText.setVisibility(View.VISIBLE);
                                    holder.binding.primaryText.setText(Html.fromHtml("&#x2713;"));
                                }
                            }
                            break;
                        case "product":
                        case "account":
                            break;
                        case "service_request":
                            if (category.getId() == -12) {
                                if (TextUtils.isEmpty(fromDate) && TextUtils.isEmpty(toDate)) {
                                    holder.binding.primaryText.setVisibility(View.GONE);
                                } else {
                                    holder.binding.primaryText.setVisibility(View.VISIBLE);
                                    holder.binding.primaryText.setText(Html.fromHtml("&#x2713;"));
                                }
                            }
                            break;
                        case "service":
                            if (category.getId() == -12) {
                                if (TextUtils.isEmpty(fromDate) && TextUtils.isEmpty(toDate)) {
                                    holder.binding.primaryText.setVisibility(View.GONE);
                                } else {
                                    holder.binding.primaryText.setVisibility(View.VISIBLE);
                                    holder.binding.primaryText.setText(Html.fromHtml("&#x2713;"));
                                }
                            }
                            break;
                        case "payment_collection":
                            if (category.getId() == -11) {
                                Logger.logDebug("MIN price" + minPrice + " : MAX price " + maxPrice);
                                if (minPrice.equals("0") && maxPrice.equals("0"))
                                    holder.binding.primaryText.setVisibility(View.GONE);
                                else {
                                    holder.binding.primaryText.setVisibility(View.VISIBLE);
                                    holder.binding.primaryText.setText(Html.fromHtml("&#x2713;"));
                                }
                            }
                            if (category.getId() == -12) {
                                if (TextUtils.isEmpty(fromDate) && TextUtils.isEmpty(toDate)) {
                                    holder.binding.primaryText.setVisibility(View.GONE);
                                } else {
                                    holder.binding.primaryText.setVisibility(View.VISIBLE);
                                    holder.binding.primaryText.setText(Html.fromHtml("&#x2713;"));
                                }
                            }
                            break;
                        case "quotation":
                            if (category.getId() == -11) {
                                Logger.logDebug("MIN price" + minPrice + " : MAX price " + maxPrice);
                                if (minPrice.equals("0") && maxPrice.equals("0"))
                                    holder.binding.primaryText.setVisibility(View.GONE);
                                else {
                                    holder.binding.primaryText.setVisibility(View.VISIBLE);
                                    holder.binding.primaryText.setText(Html.fromHtml("&#x2713;"));
                                }
                            }
                            if (category.getId() == -12) {
                                if (TextUtils.isEmpty(fromDate) && TextUtils.isEmpty(toDate)) {
                                    holder.binding.primaryText.setVisibility(View.GONE);
                                } else {
                                    holder.binding.primaryText.setVisibility(View.VISIBLE);
                                    holder.binding.primaryText.setText(Html.fromHtml("&#x2713;"));
                                }
                            }
                            break;
                    }
                } else if (count > 0) {
                    holder.binding.primaryText.setVisibility(View.VISIBLE);
                    holder.binding.primaryText.setText(String.valueOf(count));
                } else
                    holder.binding.primaryText.setVisibility(View.GONE);
            }
            else holder.binding.primaryText.setVisibility(View.GONE);
            // The group title is always shown, whatever the filtered state.
            holder.binding.secondaryText.setText(category.getName());
            // Only the row at selectedIndex gets the selected color. Every other row is colored as
            // unselected.
            holder.binding.secondaryText.setTextColor(selectedIndex == position ? ContextCompat.getColor(appContext, Colors.text_selected) : ContextCompat.getColor(appContext, Colors.text_unselected));
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        class GroupViewHolder extends RecyclerView.ViewHolder {

            HeaderRowBinding binding;

            /**
             * The click listener is attached once per holder and reads the live adapter position
             * on every click. This stays correct after rows move or rebind.
             */
            GroupViewHolder(HeaderRowBinding binding) {
                super(binding.getRoot());
                this.binding = binding;

                binding.rowContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Notifying the old row and then the new one makes both rebind, so only
                        // the clicked row keeps the selected color.
                        FilterGroupAdapter.this.notifyItemChanged(selectedPosition);
                        selectedIndex = getAdapterPosition();
                        FilterGroupAdapter.this.notifyItemChanged(selectedIndex);
                        selectedPosition = selectedIndex;
                        // Every right-pane editor is hidden first, and the switch below then shows
                        // only the one matching the group's type. This keeps two editors from
                        // showing at once.
                        FilterActivity.this.binding.priceFilter.buttonBar.setVisibility(View.GONE);
                        FilterActivity.this.binding.bottomLayout.setVisibility(View.GONE);
                        FilterActivity.this.binding.fromToDateFilter.container.setVisibility(View.GONE);
                        FilterActivity.this.binding.expectedClosingDateFilter.formLayout.setVisibility(View.GONE);
                        FilterActivity.this.binding.titleView.setVisibility(View.GONE);
                        FilterActivity.this.binding.salesTypeFilter.containerLayout.setVisibility(View.GONE);
                        FilterActivity.this.binding.searchView.clearFocus();

                        // Position maps to a group through keyAt, matching how bindGroup picks the
                        // row's RightMenu.
                        int categoryId = ((RightMenu) categories.get(categories.keyAt(getAdapterPosition()))).getId();
                        String type = ((RightMenu) categories.get(categories.keyAt(getAdapterPosition()))).getType();
                        // Recorded for the search listener, which uses it to decide whether an
                        // account query runs and which search string a submit updates.
                        selectedId = categoryId;
                        switch (type) {
                            case "filter_date":
                                FilterActivity.this.binding.fromToDateFilter.container.setVisibility(View.VISIBLE);
                                // The fields are refilled from the activity values, so edits made
                                // earlier in this session reappear when the group is reopened.
                                FilterActivity.this.binding.fromToDateFilter.nameField.setText(fromDate);
                                FilterActivity.this.binding.fromToDateFilter.emailField.setText(toDate);
                                break;
                            case "filter_price":
                                // A stored "0" is shown as an empty field rather than as the
                                // digit, matching the watcher's rule that an empty field means
                                // "0".
                                FilterActivity.this.binding.priceFilter.passwordField.setText(minPrice.equals("0") ? "" : minPrice);
                                FilterActivity.this.binding.priceFilter.emailField.setText(maxPrice.equals("0") ? "" : maxPrice);
                                FilterActivity.this.binding.priceFilter.buttonBar.setVisibility(View.VISIBLE);
                                break;

                            // Shows the closing-date editor filled from closingFromDate and
                            // closingToDate. The two inputs route to the same onClick date picker
                            // as the main range.
                            case "filter_closing_date":
                                FilterActivity.this.binding.expectedClosingDateFilter.formLayout.setVisibility(View.VISIBLE);
                                FilterActivity.this.binding.expectedClosingDateFilter.firstInput.setText(closingFromDate);
                                FilterActivity.this.binding.expectedClosingDateFilter.secondInput.setText(closingToDate);
                                break;

                            // List groups show the option pane and the bottom bar, and load the
                            // group's options into the shared option adapter under this category
                            // id.
                            case "filter_list":
                                Logger.logDebug("Binding....Started...");
                                FilterActivity.this.binding.bottomLayout.setVisibility(View.VISIBLE);
                                FilterActivity.this.binding.detailsRecyclerView.setVisibility(View.VISIBLE);
                                ArrayList<MenuLink> items = ((RightMenu) categories.get(categories.keyAt(getAdapterPosition()))).getRightMenuList();
                                    ((FilterOptionAdapter) FilterActivity.this.binding.detailsRecyclerView.getAdapter()).setCategoryItems(categoryId, items);
                                // These five ids are the searchable groups: the search view is
                                // shown only for them, and is hidden for every other list group.
                                if(categoryId == -4 || categoryId == -9 || categoryId == -22 || categoryId == -1 || categoryId ==  -8) {
                                    // An empty option list shows a message naming what is missing.
                                    // For -4 no text is set here, so the title view keeps whatever
                                    // text it last showed.
                                    if(items.size() == 0){
                                        FilterActivity.this.binding.titleView.setVisibility(View.VISIBLE);
                                        if(categoryId == -1)
                                            FilterActivity.this.binding.titleView.setText(getString(StringIds.message_no_employees));
                                        else if(categoryId == -9)
                                            FilterActivity.this.binding.titleView.setText(getString(StringIds.message_no_customers));
                                        else if(categoryId == -22)
                                            FilterActivity.this.binding.titleView.setText(getString(StringIds.message_no_accounts));
                                        else if(categoryId == -8)
                                            FilterActivity.this.binding.titleView.setText(getString(StringIds.message_no_products_found));
                                    }
                                    // The stored query for the group is put back without
                                    // submitting. The change listener still fires for the new
                                    // text.
                                    FilterActivity.this.binding.searchView.setVisibility(View.VISIBLE);
                                    if(categoryId == -9)
                                        FilterActivity.this.binding.searchView.setQuery(customerSearch,false);
                                    else if(categoryId == -1)
                                        FilterActivity.this.binding.searchView.setQuery(employeeSearch,false);
                                    else if(categoryId == -22)
                                        FilterActivity.this.binding.searchView.setQuery(accountSearch,false);
                                    else if(categoryId == -8)
                                        FilterActivity.this.binding.searchView.setQuery(productSearch,false);
                                }else FilterActivity.this.binding.searchView.setVisibility(View.GONE);
                                break;

                        }
                    }
                });
            }
        }
    }

    /**
     * Adapter for the right column. It shows one checkbox per option of the current group and
     * records ticks into selectedOptions through addSelection and removeSelection.
     */
    class FilterOptionAdapter extends RecyclerView.Adapter {

        public Context context;
        private ArrayList items;
        /**
         * The group that the current items belong to. Ticks are stored under this key, while the
         * checked state is read back through each item's left id.
         */
        private int categoryId;

        FilterOptionAdapter(Context context, int categoryId, ArrayList<MenuLink> items) {
            this.context = context;
            this.items = items;
            this.categoryId = categoryId;
        }

        @Override
        public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            BaseCheckBinding baseCheckBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.base_check, parent, false);
            return new OptionViewHolder(baseCheckBinding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindOption((OptionViewHolder) holder, position);
        }

        public void bindOption(OptionViewHolder holder, int position) {

            // Items are raw MenuLink objects set either at construction or by setCategoryItems.
            MenuLink item = (MenuLink) items.get(position);
            int id = item.getId();
            // The checkbox's view id becomes the option id and its tag becomes the group id. The
            // checked state is recomputed on every bind, because recycled rows keep their previous
            // state.
            holder.binding.alertRuleToggle.setId(item.getId());
            holder.binding.alertRuleToggle.setTag(item.getLeftId());
            holder.binding.alertRuleToggle.setText(item.getName());
            // Checked state comes only from selectedOptions, so a checkbox's state never outlives
            // a rebind.
            holder.binding.alertRuleToggle.setChecked(isOptionSelected(item.getLeftId(), id));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Replaces the list reference and redraws every row. Callers pass a newly built list, so
         * later edits to a group's list are not seen here.
         */
        private void setCategoryItems(int categoryId, ArrayList items) {
            this.categoryId = categoryId;
            this.items = items;
            notifyDataSetChanged();
        }

        /**
         * The click listener is attached once per holder and reads the current item by adapter
         * position at click time.
         */
        class OptionViewHolder extends RecyclerView.ViewHolder {
            BaseCheckBinding binding;

            OptionViewHolder(BaseCheckBinding binding) {
                super(binding.getRoot());
                this.binding = binding;

                binding.alertRuleToggle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A checkbox toggles itself before its click listener runs, so isChecked
                        // is already the new state.
                        CheckBox checkBox = (CheckBox) v;
                        boolean isChecked = checkBox.isChecked();
                        checkBox.setChecked(isChecked);
                        MenuLink item = (MenuLink) items.get(getAdapterPosition());
                        // The badge count is read from the highlighted group, changed by one and
                        // written back. For example, a count of 2 becomes 3 on a tick and 1 on an
                        // untick. The left row shows it on its next bind.
                        selectedCount = ((RightMenu) filterGroups.get(filterGroups.keyAt(selectedIndex))).getCount();
                        if (isChecked) {
                            addSelection(categoryId, item.getId());
                            selectedCount = selectedCount + 1;
                        } else {
                            removeSelection(categoryId, item.getId());
                            selectedCount = selectedCount - 1;
                        }
                        ((RightMenu) filterGroups.get(filterGroups.keyAt(selectedIndex))).setCount(selectedCount);
                    }
                });
            }
        }
    }

    /**
     * Adds an option id under a group key, creating the group's id set if needed, and marks the
     * screen as changed. Putting the same id twice leaves one entry.
     */
    private void addSelection(int key, int id) {

        // An existing id set is changed in place and then wrapped in a new ItemSelection stored
        // under the same key.
        SparseIntArray array = selectedOptions.indexOfKey(key) >= 0 ? ((ItemSelection) selectedOptions.get(key)).getItemIds() : new SparseIntArray();
        array.put(id, id);
        ItemSelection selection = new ItemSelection(key, array);
        selectedOptions.put(key, selection);
        Logger.logDebug("Array Size after Save : " + selectedOptions.size());
        FilterPrefs.setSaved(appContext,true);
    }

    /**
     * Removes an option id from a group and drops the group key once its id set is empty.
     * isOptionSelected then returns false for every option of that group, and the saved selections
     * hold no empty groups.
     */
    private void removeSelection(int key, int id) {
        if (selectedOptions.indexOfKey(key) >= 0) {
            ItemSelection selection = (ItemSelection) selectedOptions.get(key);
            SparseIntArray array = selection.getItemIds();
            int index = array.indexOfKey(id);
            Logger.logDebug("ARRAY ITEM SIZE : " + array.size() + " : " + index);
            if (index >= 0) {
                array.delete(id);
                Logger.logDebug("DELETED ITEM : NOW SIZE " + array.size());
            }
            if (array.size() == 0) {
                selectedOptions.delete(key);
                Logger.logDebug("DELETED DATA : NOW SIZE " + selectedOptions.size());
            }
        }
        // The change flag is set even when the key or id was absent.
        FilterPrefs.setSaved(appContext,true);
    }

    /**
     * Keeps minPrice and maxPrice in step with the two price fields, telling them apart by view
     * id. It marks the screen changed only when the typed value differs from the stored
     * preference.
     */
    private class PriceTextWatcher implements TextWatcher {

        EditText editText;
        PriceTextWatcher(EditText editText) {
            this.editText = editText;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }
        @Override
        public void afterTextChanged(Editable s) {
            Logger.logError("CHANGED........");
            // An empty field means "no bound" and stores "0". The flag is raised only when a
            // non-zero stored value is being cleared, and never after a clear.
            if (TextUtils.isEmpty(s)){
                if (editText.getId() == ResourceIds.min_price_input){
                    minPrice = "0";
                    if (!filtered && !FilterPrefs.getMinPrice(appContext).equals("0"))
                        FilterPrefs.setSaved(appContext,true);
                }
                else if(editText.getId() == ResourceIds.max_price_input) {
                    maxPrice = "0";
                    if (!filtered && !FilterPrefs.getMaxPrice(appContext).equals("0"))
                        FilterPrefs.setSaved(appContext,true);
                }
                // Rebinds the highlighted row, the price group while editing, so its check mark
                // appears or disappears at once.
                groupAdapter.notifyItemChanged(selectedIndex);
            }
            else if (s.toString().startsWith(".") && s.length() <= 1)
                editText.setText("0" + s.toString());
            else {
                // A lone "." has already been replaced with "0." just above. That setText runs
                // this watcher again, and the new text then lands in this branch.
                if (editText.getId() == ResourceIds.min_price_input){
                    minPrice = s.toString();
                    // The changed flag is set when the typed text differs from the stored
                    // price.
                    if (!FilterPrefs.getMinPrice(appContext).equals(s.toString()))
                        FilterPrefs.setSaved(appContext,true);
                }

                else if(editText.getId() == ResourceIds.max_price_input){
                    maxPrice = s.toString();
                    if (!FilterPrefs.getMaxPrice(appContext).equals(s.toString()))
                        FilterPrefs.setSaved(appContext,true);
                }
                // Moves the caret to the end, since setText in the lone-dot case would otherwise
                // leave it at the start.
                editText.setSelection(editText.length());
            }

        }
    }
}
