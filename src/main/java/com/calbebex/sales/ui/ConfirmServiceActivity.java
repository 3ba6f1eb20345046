/*
 * Runs a form screen that creates a service record or, when the is_new extra is false, edits one
 * decoded from the "service" extra. Top-level searchable spinners fill company, service type,
 * product group, category, customer and contacts from paged API searches, and each choice is kept
 * in an id field, with caches for service types and contacts so selection handlers can look up
 * extra data. The chosen service type's serviceFor value decides which of four product row kinds
 * the add button builds; each row's view is tagged with its serial number, and that number keys
 * one of four SparseArrays whose models the row's listeners update in place. Choosing another
 * service type, or a different product group, drops all rows and their models. Saving checks the
 * company, service type and customer ids, builds a JSON body from the fields and the map matching
 * serviceFor, and sends it to the create or the update call.
 */
package com.calbebex.sales.ui;

import app.resources.LayoutIds;
import app.resources.StringIds;

import preferences.UserPrefs;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.calbebex.sales.databinding.BaseFormBinding;
import com.calbebex.sales.databinding.SearchSpinnerFormBinding;
import com.calbebex.sales.databinding.FormScreenBinding2;
import com.calbebex.sales.databinding.ImageFormBinding;
import com.calbebex.sales.databinding.FilterFormBinding;
import com.calbebex.sales.model.BlaserProduct;
import com.calbebex.sales.model.GeneralModel;
import com.calbebex.sales.model.RegofixProduct;
import com.calbebex.sales.model.RenishawProduct;
import com.calbebex.sales.model.ServiceById;
import com.calbebex.sales.model.ServiceProduct;
import com.calbebex.sales.model.ServiceType;
import com.calbebex.sales.model.ZollerProduct;
import com.calbebex.sales.model.account.AccountContacts;
import com.calbebex.sales.model.response.CommonResponse;
import com.calbebex.sales.network.BaseRetrofitCallback;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.utils.NetworkUtils;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.DateHelper;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.searchablespinner.SearchableSpinnerDialog;
import com.calbebex.sales.utils.searchablespinner.SpinnerItem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds all form state in fields rather than in the views, so the save step reads ids, dates and
 * row models from here; the views are only updated to mirror that state or to show error texts.
 */
public class ConfirmServiceActivity extends AppCompatActivity {

    /**
     * Binding returned by DataBindingUtil.setContentView in onCreate; every top-level view this
     * class reads or hides is reached through it, including optionsLayout, the container that
     * receives every product row view.
     */
    private FormScreenBinding2 binding;

    /**
     * Record decoded from the "service" extra with Gson. It is read in onCreate to prefill the
     * form and in saveService2 for its id, and both of those reads happen only when isNew is
     * false.
     */
    private ServiceById service;

    /**
     * Fixed list of 100 SpinnerItems with ids 1 to 100, built once in onCreate. The machine-number
     * spinners of two row kinds have no remote source and are fed from this list, either whole or
     * filtered by typed text.
     */
    private ArrayList srNoItems;
    /**
     * Serial number of the most recently added row. A new row takes the current value plus one,
     * while a row restored from a record overwrites the counter with its own stored serial.
     * onServiceTypeSelected sets it back to 0.
     */
    private int srNoCounter;

    /**
     * Four maps, one per row kind, each keyed by the int serial stored as the row view's tag. Row
     * listeners fetch the model by that tag and mutate it; saveService2 serializes only the map
     * that matches serviceFor, walking it in ascending key order.
     */
    private SparseArray blaserProducts;
    private SparseArray renishawProducts;
    private SparseArray zollerProducts;
    private SparseArray regofixProducts;

    /**
     * Three fixed appearance choices for the first row kind's plain Spinner; the adapter is built
     * on this same list, so a selected position i maps straight to appearanceList.get(i).
     */
    private ArrayList appearanceList;
    /**
     * Service date in yyyy-MM-dd form for the request body, while nameInput shows the display
     * format. It stays null until a date is picked or a record's date parses, and a null value
     * leaves the "date" key out of the JSON.
     */
    private String serviceDate;
    /**
     * Next inspection date in yyyy-MM-dd form, filled by its picker or from the record.
     * onServiceTypeSelected sets it to an empty string whenever the chosen type hides the field.
     */
    private String nextInspectionDate;
    /**
     * Row-kind selector taken from the chosen ServiceType, or copied from the record in edit mode.
     * Each branch that picks a row kind compares it case-insensitively against the same four
     * literal values; a value matching none of them adds no rows and sends an empty product array.
     */
    private String serviceFor;
    /**
     * This field and the id fields below hold the spinners' long ids narrowed to int. Zero means
     * nothing chosen, and saveService2 refuses to send when companyId, serviceTypeId or accountId
     * is 0; productGroupId and productCategoryId go out as they stand.
     */
    private int companyId;
    private int serviceTypeId;
    private int productGroupId;
    private int productCategoryId;
    private int accountId;
    /**
     * Selected contacts as id to name, replaced whole by each multi-select callback or built from
     * the record in edit mode. Only its key set reaches the request; keys are read as Long, so
     * entries must be put with long keys.
     */
    private HashMap accountContactIds;
    /**
     * Read from the is_new extra with true as the default, so a missing extra opens a blank form;
     * false turns on the prefill in onCreate and makes saveService2 call the update endpoint with
     * service's id.
     */
    private boolean isNew = true;

    /**
     * Contacts seen in search results, keyed by id, so onContactsSelected can look up mobile and
     * email for the ids the user ticked. onAccountSelected clears it because contacts belong to
     * one customer.
     */
    private LongSparseArray contactsById;

    /**
     * ServiceType objects from the service type search, keyed by id; onServiceTypeSelected reads
     * serviceFor from here, so a type is usable only after it has come back in a search result.
     */
    private SparseArray serviceTypesById;

    /**
     * Wraps the incoming context with ViewPump so its inflation interceptors apply to this
     * activity's views; this has to happen in attachBaseContext, which runs before onCreate
     * inflates anything.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Sets up the screen in a fixed order: bind the layout and toolbar, read the extras, create
     * the caches, maps and fixed lists, wire each top-level spinner with its search source and
     * selection handler, hook the date fields and buttons, and finally, in edit mode, push the
     * record into the views and rebuild its product rows. The maps and caches are created before
     * any listener is registered, because search callbacks and row builders write into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil.setContentView both inflates the layout as the content view and returns
        // the typed binding used everywhere below.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_confirm_service);
        binding.toolbarBinding.titleText.setText(StringIds.confirm_service);
        setSupportActionBar(binding.toolbarBinding.toolbar);
        // The toolbar carries its own title text view, set just above, so the built-in action bar
        // title is hidden; the up arrow enabled next is handled by onOptionsItemSelected.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isNew = extras.getBoolean("is_new", true);
            // The record comes in as a JSON string and is decoded with Gson into ServiceById; it
            // is logged alongside for debugging.
            service = new Gson().fromJson(extras.getString("service", ""), ServiceById.class);
            Logger.logError("confirmService: " + extras.getString("service", ""));
        }

        contactsById = new LongSparseArray();
        serviceTypesById = new SparseArray();
        blaserProducts = new SparseArray();
        renishawProducts = new SparseArray();
        zollerProducts = new SparseArray();
        regofixProducts = new SparseArray();
        srNoItems = new ArrayList();
        // Builds machine-number items 1 to 100; each label is the machine_no_format string
        // resource formatted with i, so i = 7 gives id 7 and that format applied to 7.
        for (int i = 1; i <= 100; i++) {
            srNoItems.add(new SpinnerItem(i, String.format(getString(StringIds.machine_no_format), i)));
        }
        // Appearance choices are plain strings in this order; the selected position indexes this
        // list, and stored appearances are matched back by exact string.
        appearanceList = new ArrayList();
        appearanceList.add("Good");
        appearanceList.add("Ok");
        appearanceList.add("Bad");
        // Remote company search. The dialog passes a zero-based page and the API is called with
        // page + 1. Each of the four outcomes answers callback.onResult: a list, possibly empty,
        // on success, and null on a non-success response, a failed call or no network, with a
        // toast in those three.
        binding.categorySpinner.setOnOnlineTextChangesListener(new SearchableSpinnerDialog.AsyncSource() {
            @Override
            public void loadAsync(String query, int page, SearchableSpinnerDialog.ResultCallback callback) {
                if (NetworkUtils.isNetworkAvailable(ConfirmServiceActivity.this)) {
                    // createAuthenticatedApi is called per search, and the call is queued on
                    // Retrofit so the result arrives in a callback instead of blocking.
                    Call call = ApiClient.createAuthenticatedApi(ConfirmServiceActivity.this).getCompany(query, page + 1);
                    call.enqueue(new BaseRetrofitCallback(ConfirmServiceActivity.this, call) {
                        @Override
                        public void onSuccess(Object t) {
                            // The base callback passes the body as Object, so it is cast to
                            // CommonResponse, the shared response type whose getters expose one
                            // list per lookup kind.
                            CommonResponse response = (CommonResponse) t;
                            ArrayList<SpinnerItem> companyItems = new ArrayList();
                            ArrayList<GeneralModel> companies = response.getCompanyList();
                            // A null or empty company list still yields an empty, non-null item
                            // list, so success and failure stay distinguishable for the dialog.
                            if (companies != null && companies.size() > 0) {
                                for (GeneralModel company : companies) {
                                    companyItems.add(new SpinnerItem(company.getId(), company.getName()));
                                }
                            }
                            callback.onResult(companyItems);
                        }

                        @Override
                        public void onOtherResponse(Call call, Response response) {
                            // super runs first so the base callback's own handling of the response
                            // happens before this screen's toast and null result.
                            super.onOtherResponse(call, response);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            // A transport failure is reported the same way as a non-success
                            // response: a toast and a null result.
                            super.onFailure(call, t);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }
                    });

                } else {
                    // Offline the dialog gets null at once, with no request made, and the
                    // no_internet_connection toast follows.
                    callback.onResult(null);
                    Toast.makeText(ConfirmServiceActivity.this, StringIds.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Picking a company goes to onCompanySelected, which stores the id and clears the service
        // type, since service types are searched per company.
        binding.categorySpinner.setOnItemSelectedListener((id, item) -> {
            onCompanySelected(id, item);
        });
        // Shows the "Select company" hint until something is picked; in edit mode this is replaced
        // below by a source carrying the stored selection.
        binding.categorySpinner.setDataSource("id", "name", "Select company");

        // Single Calendar shared by both date pickers; neither date handler changes it, because
        // each builds its own Calendar.
        Calendar myCalendar = Calendar.getInstance();

        // nameInput serves as the service date field and codeInput as the next inspection date
        // field; a tap opens a DatePickerDialog whose handler fills the text and the matching date
        // field.
        binding.nameInput.setOnClickListener(view -> showServiceDatePicker(myCalendar, view));
        binding.codeInput.setOnClickListener(view -> showNextInspectionDatePicker(myCalendar, view));
        binding.accountSpinner.setOnOnlineTextChangesListener(new SearchableSpinnerDialog.AsyncSource() {
            @Override
            public void loadAsync(String query, int page, SearchableSpinnerDialog.ResultCallback callback) {
                if (NetworkUtils.isNetworkAvailable(ConfirmServiceActivity.this)) {
                    // Service types are searched with companyId as it stands at search time, so
                    // results follow the company chosen last, and 0 is sent when no company is
                    // chosen.
                    Call call = ApiClient.createAuthenticatedApi(ConfirmServiceActivity.this).getServiceType(query, companyId, page + 1);
                    call.enqueue(new BaseRetrofitCallback(ConfirmServiceActivity.this, call) {
                        @Override
                        public void onSuccess(Object t) {
                            CommonResponse response = (CommonResponse) t;
                            ArrayList<SpinnerItem> serviceTypes = new ArrayList();
                            ArrayList<ServiceType> serviceTypeList = response.getServiceTypeList();
                            if (serviceTypeList != null && serviceTypeList.size() > 0) {
                                for (ServiceType serviceType : serviceTypeList) {
                                    serviceTypes.add(new SpinnerItem(serviceType.getId(), serviceType.getName()));
                                    // Caching here is what lets onServiceTypeSelected read
                                    // serviceFor; put replaces an entry with the same id, so
                                    // repeated searches keep one object per id.
                                    serviceTypesById.put(serviceType.getId(), serviceType);
                                }
                            }
                            // Same contract as the company search: a non-null list on success,
                            // even if empty.
                            callback.onResult(serviceTypes);
                        }

                        @Override
                        public void onOtherResponse(Call call, Response response) {
                            super.onOtherResponse(call, response);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            super.onFailure(call, t);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }
                    });

                } else {
                    callback.onResult(null);
                    Toast.makeText(ConfirmServiceActivity.this, StringIds.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // onServiceTypeSelected derives serviceFor, toggles the add button and inspection date,
        // and drops all rows.
        binding.accountSpinner.setOnItemSelectedListener((id, item) -> {
            onServiceTypeSelected(id, item);
        });
        binding.accountSpinner.setDataSource("", "", "Select service type");

        binding.storeSpinner.setOnOnlineTextChangesListener(new SearchableSpinnerDialog.AsyncSource() {
            @Override
            public void loadAsync(String query, int page, SearchableSpinnerDialog.ResultCallback callback) {
                if (NetworkUtils.isNetworkAvailable(ConfirmServiceActivity.this)) {
                    // Product groups are searched without other filters; the chosen productGroupId
                    // later scopes the product searches inside each row kind.
                    Call call = ApiClient.createAuthenticatedApi(ConfirmServiceActivity.this).getProductGroup(query, page + 1);
                    call.enqueue(new BaseRetrofitCallback(ConfirmServiceActivity.this, call) {
                        @Override
                        public void onSuccess(Object t) {
                            CommonResponse response = (CommonResponse) t;
                            ArrayList<SpinnerItem> productGroups = new ArrayList();
                            ArrayList<GeneralModel> productGroupList = response.getProductGroupList();
                            if (productGroupList != null && productGroupList.size() > 0) {
                                for (GeneralModel productGroup : productGroupList) {
                                    productGroups.add(new SpinnerItem(productGroup.getId(), productGroup.getName()));
                                }
                            }
                            // Same success contract as the other searches; failures below answer
                            // null with a toast.
                            callback.onResult(productGroups);
                        }

                        @Override
                        public void onOtherResponse(Call call, Response response) {
                            super.onOtherResponse(call, response);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            super.onFailure(call, t);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }
                    });

                } else {
                    callback.onResult(null);
                    Toast.makeText(ConfirmServiceActivity.this, StringIds.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // onProductGroupSelected drops all rows when the id changes, since each row's product was
        // picked within the old group.
        binding.storeSpinner.setOnItemSelectedListener((id, item) -> {
            onProductGroupSelected(id, item);
        });
        binding.storeSpinner.setDataSource("", "", "Select product group");

        binding.regionSpinner.setOnOnlineTextChangesListener(new SearchableSpinnerDialog.AsyncSource() {
            @Override
            public void loadAsync(String query, int page, SearchableSpinnerDialog.ResultCallback callback) {
                if (NetworkUtils.isNetworkAvailable(ConfirmServiceActivity.this)) {
                    // Product category search, paged like the others; the chosen id is only stored
                    // for the request body.
                    Call call = ApiClient.createAuthenticatedApi(ConfirmServiceActivity.this).getProductCategory(query, page + 1);
                    call.enqueue(new BaseRetrofitCallback(ConfirmServiceActivity.this, call) {
                        @Override
                        public void onSuccess(Object t) {
                            CommonResponse response = (CommonResponse) t;
                            ArrayList<SpinnerItem> productCategories = new ArrayList();
                            ArrayList<GeneralModel> productCategoryList = response.getProductCategoryList();
                            if (productCategoryList != null && productCategoryList.size() > 0) {
                                for (GeneralModel productCategory : productCategoryList) {
                                    productCategories.add(new SpinnerItem(productCategory.getId(), productCategory.getName()));
                                }
                            }
                            callback.onResult(productCategories);
                        }

                        @Override
                        public void onOtherResponse(Call call, Response response) {
                            super.onOtherResponse(call, response);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            super.onFailure(call, t);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }
                    });

                } else {
                    callback.onResult(null);
                    Toast.makeText(ConfirmServiceActivity.this, StringIds.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // onProductCategorySelected only records the id; it has no effect on other spinners or on
        // rows.
        binding.regionSpinner.setOnItemSelectedListener((id, item) -> {
            onProductCategorySelected(id, item);
        });
        binding.regionSpinner.setDataSource("", "", "Select product category");

        binding.unitSpinner.setOnOnlineTextChangesListener(new SearchableSpinnerDialog.AsyncSource() {
            @Override
            public void loadAsync(String query, int page, SearchableSpinnerDialog.ResultCallback callback) {
                if (NetworkUtils.isNetworkAvailable(ConfirmServiceActivity.this)) {
                    // Customers are searched for the staff id read from UserPrefs, passed along
                    // with the query and the one-based page.
                    Call call = ApiClient.createAuthenticatedApi(ConfirmServiceActivity.this).getAccount(query, UserPrefs.getStaffId(ConfirmServiceActivity.this), page + 1);
                    call.enqueue(new BaseRetrofitCallback(ConfirmServiceActivity.this, call) {
                        @Override
                        public void onSuccess(Object t) {
                            CommonResponse response = (CommonResponse) t;
                            ArrayList<SpinnerItem> accounts = new ArrayList();
                            ArrayList<GeneralModel> accountList = response.getAccountList();
                            if (accountList != null && accountList.size() > 0) {
                                for (GeneralModel account : accountList) {
                                    accounts.add(new SpinnerItem(account.getId(), account.getName()));
                                }
                            }
                            callback.onResult(accounts);
                        }

                        @Override
                        public void onOtherResponse(Call call, Response response) {
                            super.onOtherResponse(call, response);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            super.onFailure(call, t);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }
                    });

                } else {
                    callback.onResult(null);
                    Toast.makeText(ConfirmServiceActivity.this, StringIds.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Choosing a customer goes to onAccountSelected, which clears the contacts spinner and the
        // contact cache.
        binding.unitSpinner.setOnItemSelectedListener((id, item) -> {
            onAccountSelected(id, item);
        });
        binding.unitSpinner.setDataSource("id", "name", "Select customer");

        // Contacts use a multi-select spinner whose data source is set up first, with manual
        // search turned on for this spinner alone.
        binding.typeSpinner.setDataSource("id", "name", "Select contacts");
        binding.typeSpinner.setManualSearch(true);
        binding.typeSpinner.setOnOnlineTextChangesListener(new SearchableSpinnerDialog.AsyncSource() {
            @Override
            public void loadAsync(String query, int page, SearchableSpinnerDialog.ResultCallback callback) {
                if (NetworkUtils.isNetworkAvailable(ConfirmServiceActivity.this)) {
                    // Contacts are searched within accountId as it stands at search time, so a
                    // customer should be chosen first; 0 is sent when none is.
                    Call call = ApiClient.createAuthenticatedApi(ConfirmServiceActivity.this).getAccountContacts(query, accountId, page + 1);
                    call.enqueue(new BaseRetrofitCallback(ConfirmServiceActivity.this, call) {
                        @Override
                        public void onSuccess(Object t) {
                            CommonResponse response = (CommonResponse) t;
                            ArrayList<SpinnerItem> accountContacts = new ArrayList();
                            ArrayList<AccountContacts> accountContactList = response.getAccountContacts();
                            if (accountContactList != null && accountContactList.size() > 0) {
                                for (AccountContacts accountContact : accountContactList) {
                                    accountContacts.add(new SpinnerItem(accountContact.getId(), accountContact.getName()));
                                    // Each contact seen is cached by id so onContactsSelected can
                                    // read its mobile and email; LongSparseArray.put replaces an
                                    // existing entry for the same id.
                                    contactsById.put(accountContact.getId(), accountContact);
                                }
                            }
                            callback.onResult(accountContacts);
                        }

                        @Override
                        public void onOtherResponse(Call call, Response response) {
                            super.onOtherResponse(call, response);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            super.onFailure(call, t);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }
                    });

                } else {
                    callback.onResult(null);
                    Toast.makeText(ConfirmServiceActivity.this, StringIds.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The multi-select callback hands over the whole current selection as a map, not one item
        // at a time.
        binding.typeSpinner.setOnMultiItemSelectedListener(items -> {
            onContactsSelected(items);
        });
        // cancelButton adds an empty product row of the current kind through onAddProductClicked,
        // and submitButton runs the validation and request in saveService2.
        binding.cancelButton.setOnClickListener(view -> onAddProductClicked(view));
        binding.submitButton.setOnClickListener(view -> onSaveClicked(view));

        // Edit mode fills the form from the record passed as JSON in the "service" extra. Spinners
        // get their stored id and name through setDataSourceWithSelection, so no search call is needed to
        // show them.
        if (!isNew) {
            // Each spinner gets the record's stored id and display name as its preset selection
            // alongside its hint.
            binding.categorySpinner.setDataSourceWithSelection("", "", "Select company", service.getCompanyId(), service.getCompanyName());
            binding.accountSpinner.setDataSourceWithSelection("", "", "Select service type", service.getServiceTypeId(), service.getServiceTypeName());
            binding.unitSpinner.setDataSourceWithSelection("", "", "Select customer", service.getAccountId(), service.getAccountName());

            if (!TextUtils.isEmpty(service.getDate())) {
                try {
                    // The record's dates are day-month-year; parsing with dd-MM-yyyy and
                    // formatting with yyyy-MM-dd reorders the same day, month and year for the
                    // request, while the input keeps the record's own text.
                    serviceDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(service.getDate()));
                    binding.nameInput.setText(service.getDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // serviceFor is copied from the record, and onAddProductClicked and saveService2 both
            // branch on it.
            serviceFor = service.getServiceFor();
            if (serviceTypeId > 0 && !TextUtils.isEmpty(serviceFor)) {
                binding.cancelButton.setVisibility(View.VISIBLE);

                // Only these two serviceFor values use the next inspection date; this is the same
                // split onServiceTypeSelected applies.
                if (serviceFor.equalsIgnoreCase("blaser") || serviceFor.equalsIgnoreCase("zoller")) {
                    binding.codeLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(service.getNextInspectionDate())) {
                        try {
                            // Same dd-MM-yyyy to yyyy-MM-dd conversion as the service date; a
                            // parse error leaves nextInspectionDate and codeInput unset.
                            nextInspectionDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(service.getNextInspectionDate()));
                            binding.codeInput.setText(service.getNextInspectionDate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    binding.codeLayout.setVisibility(View.GONE);
                }
            }
            // Group and category spinners are preset only for a positive stored id; otherwise they
            // keep the hint source set earlier.
            if (service.getProductGroupId() > 0) {
                binding.storeSpinner.setDataSourceWithSelection("", "", "Select product group", service.getProductGroupId(), service.getProductGroupName());
            }
            if (service.getProductCategoryId() > 0) {
                binding.regionSpinner.setDataSourceWithSelection("", "", "Select product category", service.getProductCategoryId(), service.getProductCategoryName());
            }
            // The record's contacts are rebuilt as id to name, preset in the spinner and kept in
            // accountContactIds, so a save without touching contacts resends the same ids.
            // contactsById stays empty here, so mobile and email come from the record's joined
            // fields below.
            if (service.getAccountContactList() != null) {
                accountContactIds = new HashMap();
                for (AccountContacts account : service.getAccountContactList()) {
                    // getId is widened to long so the keys are boxed as Long; onContactsSelected
                    // and saveService2 iterate the key set as Long, and Integer keys would fail
                    // that unboxing.
                    accountContactIds.put((long) account.getId(), account.getName());
                }
                binding.typeSpinner.setSelectedItems(accountContactIds);
            }

            // A missing value shows "---", the same placeholder onContactsSelected uses for an
            // empty result.
            binding.quantityText.setText(!TextUtils.isEmpty(service.getAccountContactsMobile()) ? service.getAccountContactsMobile() : "---");
            binding.priceText.setText(!TextUtils.isEmpty(service.getAccountContactsEmail()) ? service.getAccountContactsEmail() : "---");

            // The remark is shown as stored; saveService2 reads it back from this input.
            binding.remarksInput.setText(service.getRemark());

            // Each stored ServiceProduct is copied field by field into the model of the record's
            // row kind and passed to that kind's row builder, which keys it by the product's own
            // serial number and prefills the row's spinners and inputs.
            ArrayList<ServiceProduct> product = service.getServiceProduct();
            if (service.getServiceFor().equalsIgnoreCase("blaser")) {
                for (ServiceProduct item : product) {
                    BlaserProduct blaserProduct = new BlaserProduct();
                    blaserProduct.setSrNo(item.getSrNo());
                    blaserProduct.setMachineTypeId(item.getMachineTypeId());
                    blaserProduct.setMachineTypeName(item.getMachineTypeName());
                    blaserProduct.setMachineNo(item.getMachineNo());
                    blaserProduct.setMachineMakeId(item.getMachineMakeId());
                    blaserProduct.setMachineMakeName(item.getMachineMakeName());
                    blaserProduct.setProductId(item.getProductId());
                    // The product's display name comes from getName on the ServiceProduct, not
                    // from a separate product-name field.
                    blaserProduct.setProductName(item.getName());
                    blaserProduct.setConcentrationId(item.getConcentrationId());
                    blaserProduct.setConcentrationName(item.getConcentrationName());
                    blaserProduct.setPhValueId(item.getPhValueId());
                    blaserProduct.setPhValueName(item.getPhValueName());
                    blaserProduct.setAppearance(item.getAppearance());
                    // The record's product id is kept as serviceProductId inside the model, so it
                    // is part of the Gson output sent on save.
                    blaserProduct.setServiceProductId(item.getId());

                    // Rows are built in the record's order; each call overwrites srNoCounter with
                    // this product's serial.
                    addBlaserRow(blaserProduct);
                }
            } else if (service.getServiceFor().equalsIgnoreCase("renishaw")) {
                Logger.logError("renishawProduct: " + product.size());
                for (ServiceProduct item : product) {
                    RenishawProduct renishawProduct = new RenishawProduct();
                    renishawProduct.setServiceProductId(item.getId());
                    renishawProduct.setSrNo(item.getSrNo());
                    renishawProduct.setMachineTypeId(item.getMachineTypeId());
                    renishawProduct.setMachineTypeName(item.getMachineTypeName());
                    renishawProduct.setMachineNo(item.getMachineNo());
                    renishawProduct.setMachineMakeId(item.getMachineMakeId());
                    renishawProduct.setMachineMakeName(item.getMachineMakeName());
                    renishawProduct.setProductId(item.getProductId());
                    renishawProduct.setProductName(item.getName());
                    renishawProduct.setProductSerialNo(item.getProductSerialNo());
                    renishawProduct.setMachineControllerId(item.getMachineControllerId());
                    renishawProduct.setMachineControllerName(item.getMachineControllerName());
                    renishawProduct.setMachineModelId(item.getMachineModelId());
                    renishawProduct.setMachineModelName(item.getMachineModelName());
                    renishawProduct.setServiceRequestId(item.getServiceRequestId());
                    // The service request id and its combined label preset that row's service
                    // request spinner.
                    renishawProduct.setServiceRequestWithDate(item.getServiceRequestWithDate());

                    addRenishawRow(renishawProduct);
                }
            } else if (service.getServiceFor().equalsIgnoreCase("zoller")) {
                for (ServiceProduct item : product) {
                    ZollerProduct zollerProduct = new ZollerProduct();
                    zollerProduct.setServiceProductId(item.getId());
                    zollerProduct.setSrNo(item.getSrNo());
                    zollerProduct.setProductId(item.getProductId());
                    zollerProduct.setProductName(item.getName());
                    zollerProduct.setMachineSerialNo(item.getMachineSerialNo());
                    // Year of manufacture and machine serial are plain texts, later set into the
                    // row's inputs.
                    zollerProduct.setYearMfg(item.getYearMfg());

                    addZollerRow(zollerProduct);
                }
            } else if (service.getServiceFor().equalsIgnoreCase("regofix")) {
                for (ServiceProduct item : product) {
                    RegofixProduct regofixProduct = new RegofixProduct();
                    regofixProduct.setServiceProductId(item.getId());
                    regofixProduct.setSrNo(item.getSrNo());
                    regofixProduct.setProductId(item.getProductId());
                    regofixProduct.setProductName(item.getName());
                    regofixProduct.setMachineSerialNo(item.getMachineSerialNo());
                    regofixProduct.setMachineArticleNo(item.getMachineArticleNo());
                    // This row kind also carries a machine article number, set into its own input
                    // by the builder.
                    regofixProduct.setYearMfg(item.getYearMfg());

                    addRegofixRow(regofixProduct);
                }
            }
        }
    }

    /**
     * Dropping rows happens only when the id differs, so picking the same group again keeps them.
     * srNoCounter is not reset here, so rows added later continue numbering from the previous
     * serial.
     */
    private void onProductGroupSelected(long id, String item) {
        if (productGroupId != id) {
            binding.optionsLayout.removeAllViews();
            blaserProducts.clear();
            renishawProducts.clear();
            zollerProducts.clear();
            regofixProducts.clear();
        }
        // The long id from the spinner is narrowed to int for the request field and the per-row
        // product searches.
        productGroupId = (int) id;
    }

    private void onProductCategorySelected(long id, String item) {
        // Stored only for the request body; nothing else in this class reads it.
        productCategoryId = (int) id;
    }

    /**
     * Stores the customer and resets what depends on it: the contacts spinner's selection and the
     * contact cache. It also hides noteText, the error saveService2 shows when accountId is 0.
     */
    private void onAccountSelected(long id, String item) {
        accountId = (int) id;
        binding.typeSpinner.clearSelection();
        contactsById.clear();
        binding.noteText.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the mobile and email summaries from the selected ids. An id missing from
     * contactsById, such as a contact preset from a record, adds nothing. Each non-empty value is
     * followed by a comma and the last comma is removed, so mobiles A and B give "A,B"; an empty
     * result shows "---".
     */
    private void onContactsSelected(HashMap items) {
        accountContactIds = items;
        StringBuilder mobile = new StringBuilder();
        StringBuilder email = new StringBuilder();
        // An empty or null selection skips the loop, leaving both builders empty so both views
        // fall back to "---".
        if (accountContactIds != null && accountContactIds.size() > 0) {
            // Keys are unboxed as long, which requires the map to hold Long keys, as both the
            // spinner callback and the edit-mode setup provide.
            for (long id : (Set<Long>) accountContactIds.keySet()) {
                // indexOfKey is checked first because get returns null for an unknown id, and
                // model would then be dereferenced.
                int ind = contactsById.indexOfKey(id);
                if (ind >= 0) {
                    AccountContacts model = (AccountContacts) contactsById.get(id);
                    if (!TextUtils.isEmpty(model.getMobile())) {
                        mobile.append(model.getMobile());
                        mobile.append(",");
                    }
                    if (!TextUtils.isEmpty(model.getEmail())) {
                        email.append(model.getEmail());
                        email.append(",");
                    }
                }
            }
            if (mobile.length() > 0) {
                // lastIndexOf finds the comma appended after the final value; deleting it turns
                // "A,B," into "A,B".
                mobile.deleteCharAt(mobile.lastIndexOf(","));
            }
            if (email.length() > 0) {
                email.deleteCharAt(email.lastIndexOf(","));
            }
        }
        // TextUtils.isEmpty accepts the StringBuilder as a CharSequence, and setText gets the
        // builder itself when it is not empty.
        binding.quantityText.setText(TextUtils.isEmpty(mobile) ? "---" : mobile);
        binding.priceText.setText(TextUtils.isEmpty(email) ? "---" : email);
    }

    /**
     * Builds one row of the first kind, the one with machine type, number, make, product,
     * concentration, pH value and appearance. For a null argument srNoCounter goes up by one and a
     * fresh model gets that serial; for a restored product the counter is overwritten with its
     * stored serial, so restoring serials 1, 2 and 3 and then adding a row gives 4. The serial
     * becomes both the view tag and the map key.
     */
    private void addBlaserRow(BlaserProduct product2) {
        // The increment runs before the null check, so for a restored product it is overwritten on
        // the next line.
        srNoCounter++;
        if (product2 != null) {
            srNoCounter = product2.getSrNo();
        }
        final SearchSpinnerFormBinding row = DataBindingUtil.inflate(LayoutInflater.from(this), LayoutIds.row_blaser_product, null, false);
        // The tag is boxed as Integer; handlers cast it back with (int) to find this row's model,
        // which is how one shared map serves many rows.
        row.getRoot().setTag(srNoCounter);
        // The serial is shown before the watcher is attached below, so this initial setText does
        // not reach the model.
        row.searchInput.setText(String.valueOf(srNoCounter));
        // A new row gets an empty model carrying only its serial; a restored row's model is stored
        // as passed, with all its ids.
        if (product2 == null) {
            BlaserProduct product = new BlaserProduct();
            product.setSrNo(srNoCounter);
            blaserProducts.put(srNoCounter, product);
        } else {
            blaserProducts.put(srNoCounter, product2);
        }

        // Keeps the model's srNo in step with the editable serial field. The tag is not updated,
        // so the map key stays the serial the row was created with even when the displayed number
        // changes.
        row.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String finalSrNo = row.searchInput.getText().toString();
                BlaserProduct product = (BlaserProduct) blaserProducts.get((int) row.getRoot().getTag());
                // Empty text stores 0; any other text is parsed as an int.
                product.setSrNo(!TextUtils.isEmpty(finalSrNo) ? Integer.parseInt(finalSrNo) : 0);
                // put under the same key reinserts the same object, which was already changed in
                // place.
                blaserProducts.put((int) row.getRoot().getTag(), product);
            }
        });
        // Remote machine type search for this row, with the same paging, failure and offline
        // behaviour as the top-level searches.
        row.spinner.setOnOnlineTextChangesListener(new SearchableSpinnerDialog.AsyncSource() {
            @Override
            public void loadAsync(String query, int page, SearchableSpinnerDialog.ResultCallback callback) {
                if (NetworkUtils.isNetworkAvailable(ConfirmServiceActivity.this)) {
                    Call call = ApiClient.createAuthenticatedApi(ConfirmServiceActivity.this).getMachineType(query, page + 1);
                    call.enqueue(new BaseRetrofitCallback(ConfirmServiceActivity.this, call) {
                        @Override
                        public void onSuccess(Object t) {
                            CommonResponse response = (CommonResponse) t;
                            ArrayList<SpinnerItem> machineTypes = new ArrayList();
                            ArrayList<GeneralModel> machineTypeList = response.getMachineTypeList();
                            if (machineTypeList != null && machineTypeList.size() > 0) {
                                for (GeneralModel machineType : machineTypeList) {
                                    machineTypes.add(new SpinnerItem(machineType.getId(), machineType.getName()));
                                }
                            }
                            callback.onResult(machineTypes);
                        }

                        @Override
                        public void onOtherResponse(Call call, Response response) {
                            super.onOtherResponse(call, response);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            super.onFailure(call, t);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }
                    });

                } else {
                    callback.onResult(null);
                    Toast.makeText(ConfirmServiceActivity.this, StringIds.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Selection goes to onBlaserMachineTypeSelected with this row's binding, so the handler
        // can reach the model through the tag.
        row.spinner.setOnItemSelectedListener((id, item) -> onBlaserMachineTypeSelected(row, id, item));
        // A restored product with a positive machine type id shows it as the preset selection;
        // otherwise the spinner starts at its hint.
        if (product2 != null && product2.getMachineTypeId() > 0) {
            row.spinner.setDataSourceWithSelection("", "", "Select machine type", product2.getMachineTypeId(), product2.getMachineTypeName());
        } else {
            row.spinner.setDataSource("", "", "Select machine type");
        }

        // The machine-number spinner has no remote source: filterBlaserMachineNo serves items from
        // the local srNoItems list.
        row.machineNoSpinner.setOnTextChangedListener((SearchableSpinnerDialog.ListSource) (text, isAppend) -> {
            return filterBlaserMachineNo(text, isAppend);
        });
        row.machineNoSpinner.setOnItemSelectedListener((id, item) -> onBlaserMachineNoSelected(row, id, item));
        if (product2 != null && !TextUtils.isEmpty(product2.getMachineNo())) {
            // The stored machine number is parsed as the preset item's id, so a restored value
            // must be numeric text.
            row.machineNoSpinner.setDataSourceWithSelection("", "", "Select machine no.", Integer.parseInt(product2.getMachineNo()), product2.getMachineNo());
        } else {
            row.machineNoSpinner.setDataSource("", "", "Select machine no.");
        }

        // Remote machine make search for this row, paged like the others.
        row.machineMakeSpinner.setOnOnlineTextChangesListener(new SearchableSpinnerDialog.AsyncSource() {
            @Override
            public void loadAsync(String query, int page, SearchableSpinnerDialog.ResultCallback callback) {
                if (NetworkUtils.isNetworkAvailable(ConfirmServiceActivity.this)) {
                    Call call = ApiClient.createAuthenticatedApi(ConfirmServiceActivity.this).getMachineMake(query, page + 1);
                    call.enqueue(new BaseRetrofitCallback(ConfirmServiceActivity.this, call) {
                        @Override
                        public void onSuccess(Object t) {
                            CommonResponse response = (CommonResponse) t;
                            ArrayList<SpinnerItem> machineMakes = new ArrayList();
                            ArrayList<GeneralModel> machineMakeList = response.getMachineMakeList();
                            if (machineMakeList != null && machineMakeList.size() > 0) {
                                for (GeneralModel machineMake : machineMakeList) {
                                    machineMakes.add(new SpinnerItem(machineMake.getId(), machineMake.getName()));
                                }
                            }
                            callback.onResult(machineMakes);
                        }

                        @Override
                        public void onOtherResponse(Call call, Response response) {
                            super.onOtherResponse(call, response);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            super.onFailure(call, t);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }
                    });

                } else {
                    callback.onResult(null);
                    Toast.makeText(ConfirmServiceActivity.this, StringIds.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
        row.machineMakeSpinner.setOnItemSelectedListener((id, item) -> onBlaserMachineMakeSelected(row, id, item));
        if (product2 != null && product2.getMachineMakeId() > 0) {
            row.machineMakeSpinner.setDataSourceWithSelection("", "", "Select machine make", product2.getMachineMakeId(), product2.getMachineMakeName());
        } else {
            row.machineMakeSpinner.setDataSource("", "", "Select machine make");
        }

        row.productSpinner.setOnOnlineTextChangesListener(new SearchableSpinnerDialog.AsyncSource() {
            @Override
            public void loadAsync(String query, int page, SearchableSpinnerDialog.ResultCallback callback) {
                if (NetworkUtils.isNetworkAvailable(ConfirmServiceActivity.this)) {
                    // Product search sends productGroupId as read when the dialog searches, so a
                    // row's products follow the group chosen at that moment.
                    Call call = ApiClient.createAuthenticatedApi(ConfirmServiceActivity.this).getProductName(productGroupId, query, page + 1);
                    call.enqueue(new BaseRetrofitCallback(ConfirmServiceActivity.this, call) {
                        @Override
                        public void onSuccess(Object t) {
                            CommonResponse response = (CommonResponse) t;
                            ArrayList<SpinnerItem> productNames = new ArrayList();
                            ArrayList<GeneralModel> productNameList = response.getProductNameList();
                            if (productNameList != null && productNameList.size() > 0) {
                                for (GeneralModel productName : productNameList) {
                                    productNames.add(new SpinnerItem(productName.getId(), productName.getName()));
                                }
                            }
                            callback.onResult(productNames);
                        }

                        @Override
                        public void onOtherResponse(Call call, Response response) {
                            super.onOtherResponse(call, response);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            super.onFailure(call, t);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }
                    });

                } else {
                    callback.onResult(null);
                    Toast.makeText(ConfirmServiceActivity.this, StringIds.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
        row.productSpinner.setOnItemSelectedListener((id, item) -> {
            onBlaserProductSelected(row, id, item);
        });
        // Restored rows preset the product spinner only for a positive product id; saveService2
        // skips rows whose productId is still 0.
        if (product2 != null && product2.getProductId() > 0) {
            row.productSpinner.setDataSourceWithSelection("", "", "Select product", product2.getProductId(), product2.getProductName());
        } else {
            row.productSpinner.setDataSource("", "", "Select product");
        }

        row.concentrationSpinner.setOnOnlineTextChangesListener(new SearchableSpinnerDialog.AsyncSource() {
            @Override
            public void loadAsync(String query, int page, SearchableSpinnerDialog.ResultCallback callback) {
                if (NetworkUtils.isNetworkAvailable(ConfirmServiceActivity.this)) {
                    // Concentration search, unscoped and paged; the chosen id is written to the
                    // row model by onBlaserConcentrationSelected.
                    Call call = ApiClient.createAuthenticatedApi(ConfirmServiceActivity.this).getConcentration(query, page + 1);
                    call.enqueue(new BaseRetrofitCallback(ConfirmServiceActivity.this, call) {
                        @Override
                        public void onSuccess(Object t) {
                            CommonResponse response = (CommonResponse) t;
                            ArrayList<SpinnerItem> concentrations = new ArrayList();
                            ArrayList<GeneralModel> concentrationList = response.getConcentrationList();
                            if (concentrationList != null && concentrationList.size() > 0) {
                                for (GeneralModel concentration : concentrationList) {
                                    concentrations.add(new SpinnerItem(concentration.getId(), concentration.getName()));
                                }
                            }
                            callback.onResult(concentrations);
                        }

                        @Override
                        public void onOtherResponse(Call call, Response response) {
                            super.onOtherResponse(call, response);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            super.onFailure(call, t);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }
                    });

                } else {
                    callback.onResult(null);
                    Toast.makeText(ConfirmServiceActivity.this, StringIds.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
        row.concentrationSpinner.setOnItemSelectedListener((id, item) -> {
            onBlaserConcentrationSelected(row, id, item);
        });
        if (product2 != null && product2.getConcentrationId() > 0) {
            row.concentrationSpinner.setDataSourceWithSelection("", "", "Select concentration", product2.getConcentrationId(), product2.getConcentrationName());
        } else {
            row.concentrationSpinner.setDataSource("", "", "Select concentration");
        }

        row.phValueSpinner.setOnOnlineTextChangesListener(new SearchableSpinnerDialog.AsyncSource() {
            @Override
            public void loadAsync(String query, int page, SearchableSpinnerDialog.ResultCallback callback) {
                if (NetworkUtils.isNetworkAvailable(ConfirmServiceActivity.this)) {
                    // pH value search, unscoped and paged; the chosen id is written to the row
                    // model by onBlaserPhValueSelected.
                    Call call = ApiClient.createAuthenticatedApi(ConfirmServiceActivity.this).getPhValue(query, page + 1);
                    call.enqueue(new BaseRetrofitCallback(ConfirmServiceActivity.this, call) {
                        @Override
                        public void onSuccess(Object t) {
                            CommonResponse response = (CommonResponse) t;
                            ArrayList<SpinnerItem> phValues = new ArrayList();
                            ArrayList<GeneralModel> phValueList = response.getPhValueList();
                            if (phValueList != null && phValueList.size() > 0) {
                                for (GeneralModel phValue : phValueList) {
                                    phValues.add(new SpinnerItem(phValue.getId(), phValue.getName()));
                                }
                            }
                            callback.onResult(phValues);
                        }

                        @Override
                        public void onOtherResponse(Call call, Response response) {
                            super.onOtherResponse(call, response);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            super.onFailure(call, t);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }
                    });

                } else {
                    callback.onResult(null);
                    Toast.makeText(ConfirmServiceActivity.this, StringIds.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
        row.phValueSpinner.setOnItemSelectedListener((id, item) -> {
            onBlaserPhValueSelected(row, id, item);
        });
        if (product2 != null && product2.getPhValueId() > 0) {
            row.phValueSpinner.setDataSourceWithSelection("", "", "Select ph value", product2.getPhValueId(), product2.getPhValueName());
        } else {
            row.phValueSpinner.setDataSource("", "", "Select ph value");
        }

        // The adapter is built over appearanceList itself, so positions in the spinner and indexes
        // in the list match.
        ArrayAdapter<String> appearanceAdapter = new ArrayAdapter(this, LayoutIds.spinner_item, appearanceList);
        row.appearanceSpinner.setAdapter(appearanceAdapter);
        // An Android Spinner reports its initial selection too, so a new row's model normally
        // receives "Good", the first choice, without user action.
        row.appearanceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                BlaserProduct product = (BlaserProduct) blaserProducts.get((int) row.getRoot().getTag());
                product.setAppearance((String) appearanceList.get(i));
                blaserProducts.put((int) row.getRoot().getTag(), product);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        if (product2 != null && !TextUtils.isEmpty(product2.getAppearance())) {
            // The stored appearance is found by exact string match in appearanceList and selected
            // by its index.
            row.appearanceSpinner.setSelection(appearanceList.indexOf(product2.getAppearance()));
        }
        // The remove button drops this row's view and its model, identified by the tag.
        row.removeButton.setOnClickListener(view -> onBlaserRowRemoved(row, view));

        // Rows are appended in creation order, but saveService2 reads the map in ascending key
        // order, which can differ once serials are edited or restored out of order.
        binding.optionsLayout.addView(row.getRoot());
    }

    /**
     * Builds one row of the kind with product, machine serial, machine article number and year of
     * manufacture, using the same serial and tag scheme as addBlaserRow. Here the model is put
     * into the map before inflation, and the text watchers are attached before the stored texts
     * are set, so that prefill runs the watchers and writes the same values back into the model.
     */
    private void addRegofixRow(RegofixProduct product) {
        srNoCounter++;
        if (product != null) {
            srNoCounter = product.getSrNo();
            regofixProducts.put(srNoCounter, product);
        } else {
            RegofixProduct product2 = new RegofixProduct();
            product2.setSrNo(srNoCounter);
            regofixProducts.put(srNoCounter, product2);
        }
        final ImageFormBinding row = DataBindingUtil.inflate(LayoutInflater.from(this), LayoutIds.row_regofix_product, null, false);
        row.getRoot().setTag(srNoCounter);
        // Set before the serial watcher is attached, so this initial text does not rewrite srNo.
        row.srNoInput.setText(String.valueOf(srNoCounter));
        row.srNoInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String finalSrNo = row.srNoInput.getText().toString();
                RegofixProduct product2 = (RegofixProduct) regofixProducts.get((int) row.getRoot().getTag());
                // Empty serial text stores 0 as srNo; the map key keeps the original serial from
                // the tag.
                product2.setSrNo(!TextUtils.isEmpty(finalSrNo) ? Integer.parseInt(finalSrNo) : 0);
                regofixProducts.put((int) row.getRoot().getTag(), product2);
            }
        });

        // Product search scoped by productGroupId, with the shared callback contract.
        row.productSpinner.setOnOnlineTextChangesListener(new SearchableSpinnerDialog.AsyncSource() {
            @Override
            public void loadAsync(String query, int page, SearchableSpinnerDialog.ResultCallback callback) {
                if (NetworkUtils.isNetworkAvailable(ConfirmServiceActivity.this)) {
                    Call call = ApiClient.createAuthenticatedApi(ConfirmServiceActivity.this).getProductName(productGroupId, query, page + 1);
                    call.enqueue(new BaseRetrofitCallback(ConfirmServiceActivity.this, call) {
                        @Override
                        public void onSuccess(Object t) {
                            CommonResponse response = (CommonResponse) t;
                            ArrayList<SpinnerItem> productNames = new ArrayList();
                            ArrayList<GeneralModel> productNameList = response.getProductNameList();
                            if (productNameList != null && productNameList.size() > 0) {
                                for (GeneralModel productName : productNameList) {
                                    productNames.add(new SpinnerItem(productName.getId(), productName.getName()));
                                }
                            }
                            callback.onResult(productNames);
                        }

                        @Override
                        public void onOtherResponse(Call call, Response response) {
                            super.onOtherResponse(call, response);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            super.onFailure(call, t);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }
                    });

                } else {
                    callback.onResult(null);
                    Toast.makeText(ConfirmServiceActivity.this, StringIds.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
        row.productSpinner.setOnItemSelectedListener((id, item) -> {
            onRegofixProductSelected(row, id, item);
        });
        // Preset only for a restored product with a positive product id.
        if (product != null && product.getProductId() > 0) {
            row.productSpinner.setDataSourceWithSelection("", "", "Select product", product.getProductId(), product.getProductName());
        } else {
            row.productSpinner.setDataSource("", "", "Select product");
        }

        // Each keystroke copies the whole input text into the model's machine serial number.
        row.machineSerialInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                RegofixProduct product2 = (RegofixProduct) regofixProducts.get((int) row.getRoot().getTag());
                product2.setMachineSerialNo(row.machineSerialInput.getText().toString());
                regofixProducts.put((int) row.getRoot().getTag(), product2);
            }
        });

        // Same pattern for the machine article number: the model always holds the current input
        // text.
        row.machineArticleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                RegofixProduct product2 = (RegofixProduct) regofixProducts.get((int) row.getRoot().getTag());
                product2.setMachineArticleNo(row.machineArticleInput.getText().toString());
                regofixProducts.put((int) row.getRoot().getTag(), product2);
            }
        });

        // Year of manufacture is stored as the raw input text, with no parsing.
        row.yearMfgInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                RegofixProduct product2 = (RegofixProduct) regofixProducts.get((int) row.getRoot().getTag());
                product2.setYearMfg(row.yearMfgInput.getText().toString());
                regofixProducts.put((int) row.getRoot().getTag(), product2);
            }
        });
        // The remove button drops this row's view and its model from the map.
        row.removeButton.setOnClickListener(view -> onRegofixRowRemoved(row, view));

        // Stored texts are set only when non-empty, after the watchers exist, so each setText also
        // passes through its watcher into the model.
        if (product != null) {
            if (!TextUtils.isEmpty(product.getMachineSerialNo())) {
                row.machineSerialInput.setText(product.getMachineSerialNo());
            }
            if (!TextUtils.isEmpty(product.getMachineArticleNo())) {
                row.machineArticleInput.setText(product.getMachineArticleNo());
            }
            if (!TextUtils.isEmpty(product.getYearMfg())) {
                row.yearMfgInput.setText(product.getYearMfg());
            }
        }

        // The row view is appended last, after every listener and preset is in place.
        binding.optionsLayout.addView(row.getRoot());
    }

    /**
     * Builds one row of the kind with machine type, customer machine number, machine make,
     * product, product serial, machine controller, machine model and service request, using the
     * same serial and tag scheme as the other rows. Its spinners are remote searches except the
     * machine-number spinner, which is served from srNoItems.
     */
    private void addRenishawRow(RenishawProduct product) {
        srNoCounter++;
        if (product != null) {
            srNoCounter = product.getSrNo();
            renishawProducts.put(srNoCounter, product);
        } else {
            RenishawProduct product2 = new RenishawProduct();
            product2.setSrNo(srNoCounter);
            renishawProducts.put(srNoCounter, product2);
        }
        final FilterFormBinding row = DataBindingUtil.inflate(LayoutInflater.from(this), LayoutIds.row_renishaw_product, null, false);
        // The serial becomes the view tag that every listener in this row uses to find its model
        // in renishawProducts.
        row.getRoot().setTag(srNoCounter);
        row.srNoInput.setText(String.valueOf(srNoCounter));
        row.srNoInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String finalSrNo = row.srNoInput.getText().toString();
                RenishawProduct product2 = (RenishawProduct) renishawProducts.get((int) row.getRoot().getTag());
                // Empty text stores 0; the key in renishawProducts stays the original serial held
                // in the tag.
                product2.setSrNo(!TextUtils.isEmpty(finalSrNo) ? Integer.parseInt(finalSrNo) : 0);
                renishawProducts.put((int) row.getRoot().getTag(), product2);
            }
        });

        // Remote machine type search for this row, the same endpoint the first row kind uses.
        row.machineTypeSpinner.setOnOnlineTextChangesListener(new SearchableSpinnerDialog.AsyncSource() {
            @Override
            public void loadAsync(String query, int page, SearchableSpinnerDialog.ResultCallback callback) {
                if (NetworkUtils.isNetworkAvailable(ConfirmServiceActivity.this)) {
                    Call call = ApiClient.createAuthenticatedApi(ConfirmServiceActivity.this).getMachineType(query, page + 1);
                    call.enqueue(new BaseRetrofitCallback(ConfirmServiceActivity.this, call) {
                        @Override
                        public void onSuccess(Object t) {
                            CommonResponse response = (CommonResponse) t;
                            ArrayList<SpinnerItem> machineTypes = new ArrayList();
                            ArrayList<GeneralModel> machineTypeList = response.getMachineTypeList();
                            if (machineTypeList != null && machineTypeList.size() > 0) {
                                for (GeneralModel machineType : machineTypeList) {
                                    machineTypes.add(new SpinnerItem(machineType.getId(), machineType.getName()));
                                }
                            }
                            callback.onResult(machineTypes);
                        }

                        @Override
                        public void onOtherResponse(Call call, Response response) {
                            super.onOtherResponse(call, response);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            super.onFailure(call, t);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }
                    });

                } else {
                    callback.onResult(null);
                    Toast.makeText(ConfirmServiceActivity.this, StringIds.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
        row.machineTypeSpinner.setOnItemSelectedListener((id, item) -> onRenishawMachineTypeSelected(row, id, item));
        if (product != null && product.getMachineTypeId() > 0) {
            row.machineTypeSpinner.setDataSourceWithSelection("", "", "Select machine type", product.getMachineTypeId(), product.getMachineTypeName());
        } else {
            row.machineTypeSpinner.setDataSource("", "", "Select machine type");
        }

        // filterRenishawMachineNo serves the local srNoItems list; there is no remote source for
        // this spinner.
        row.machineNoSpinner.setOnTextChangedListener((SearchableSpinnerDialog.ListSource) (text, isAppend) -> {
            return filterRenishawMachineNo(text, isAppend);
        });
        row.machineNoSpinner.setOnItemSelectedListener((id, item) -> onRenishawMachineNoSelected(row, id, item));
        if (product != null && !TextUtils.isEmpty(product.getMachineNo())) {
            // As in the first row kind, the stored machine number is parsed as the preset item's
            // id, so it must be numeric text.
            row.machineNoSpinner.setDataSourceWithSelection("", "", "Select customer's machine id", Integer.parseInt(product.getMachineNo()), product.getMachineNo());
        } else {
            row.machineNoSpinner.setDataSource("", "", "Select customer's machine id");
        }

        row.machineMakeSpinner.setOnOnlineTextChangesListener(new SearchableSpinnerDialog.AsyncSource() {
            @Override
            public void loadAsync(String query, int page, SearchableSpinnerDialog.ResultCallback callback) {
                if (NetworkUtils.isNetworkAvailable(ConfirmServiceActivity.this)) {
                    Call call = ApiClient.createAuthenticatedApi(ConfirmServiceActivity.this).getMachineMake(query, page + 1);
                    call.enqueue(new BaseRetrofitCallback(ConfirmServiceActivity.this, call) {
                        @Override
                        public void onSuccess(Object t) {
                            CommonResponse response = (CommonResponse) t;
                            ArrayList<SpinnerItem> machineMakes = new ArrayList();
                            ArrayList<GeneralModel> machineMakeList = response.getMachineMakeList();
                            if (machineMakeList != null && machineMakeList.size() > 0) {
                                for (GeneralModel machineMake : machineMakeList) {
                                    machineMakes.add(new SpinnerItem(machineMake.getId(), machineMake.getName()));
                                }
                            }
                            callback.onResult(machineMakes);
                        }

                        @Override
                        public void onOtherResponse(Call call, Response response) {
                            super.onOtherResponse(call, response);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            super.onFailure(call, t);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }
                    });

                } else {
                    callback.onResult(null);
                    Toast.makeText(ConfirmServiceActivity.this, StringIds.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
        row.machineMakeSpinner.setOnItemSelectedListener((id, item) -> onRenishawMachineMakeSelected(row, id, item));
        if (product != null && product.getMachineMakeId() > 0) {
            row.machineMakeSpinner.setDataSourceWithSelection("", "", "Select machine make", product.getMachineMakeId(), product.getMachineMakeName());
        } else {
            row.machineMakeSpinner.setDataSource("", "", "Select machine make");
        }

        // Product search scoped by productGroupId at search time, with the shared callback
        // contract.
        row.productSpinner.setOnOnlineTextChangesListener(new SearchableSpinnerDialog.AsyncSource() {
            @Override
            public void loadAsync(String query, int page, SearchableSpinnerDialog.ResultCallback callback) {
                if (NetworkUtils.isNetworkAvailable(ConfirmServiceActivity.this)) {
                    Call call = ApiClient.createAuthenticatedApi(ConfirmServiceActivity.this).getProductName(productGroupId, query, page + 1);
                    call.enqueue(new BaseRetrofitCallback(ConfirmServiceActivity.this, call) {
                        @Override
                        public void onSuccess(Object t) {
                            CommonResponse response = (CommonResponse) t;
                            ArrayList<SpinnerItem> productNames = new ArrayList();
                            ArrayList<GeneralModel> productNameList = response.getProductNameList();
                            if (productNameList != null && productNameList.size() > 0) {
                                for (GeneralModel productName : productNameList) {
                                    productNames.add(new SpinnerItem(productName.getId(), productName.getName()));
                                }
                            }
                            callback.onResult(productNames);
                        }

                        @Override
                        public void onOtherResponse(Call call, Response response) {
                            super.onOtherResponse(call, response);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            super.onFailure(call, t);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }
                    });

                } else {
                    callback.onResult(null);
                    Toast.makeText(ConfirmServiceActivity.this, StringIds.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
        row.productSpinner.setOnItemSelectedListener((id, item) -> onRenishawProductSelected(row, id, item));
        if (product != null && product.getProductId() > 0) {
            row.productSpinner.setDataSourceWithSelection("", "", "Select product", product.getProductId(), product.getProductName());
        } else {
            row.productSpinner.setDataSource("", "", "Select product");
        }

        // Each keystroke copies the product serial text into the model.
        row.productSerialInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                RenishawProduct product2 = (RenishawProduct) renishawProducts.get((int) row.getRoot().getTag());
                product2.setProductSerialNo(row.productSerialInput.getText().toString());
                renishawProducts.put((int) row.getRoot().getTag(), product2);
            }
        });
        // Machine controller search, unscoped and paged; a null or empty list still answers with
        // an empty item list.
        row.machineControllerSpinner.setOnOnlineTextChangesListener(new SearchableSpinnerDialog.AsyncSource() {
            @Override
            public void loadAsync(String query, int page, SearchableSpinnerDialog.ResultCallback callback) {
                if (NetworkUtils.isNetworkAvailable(ConfirmServiceActivity.this)) {
                    Call call = ApiClient.createAuthenticatedApi(ConfirmServiceActivity.this).getMachineController(query, page + 1);
                    call.enqueue(new BaseRetrofitCallback(ConfirmServiceActivity.this, call) {
                        @Override
                        public void onSuccess(Object t) {
                            CommonResponse response = (CommonResponse) t;
                            ArrayList<SpinnerItem> machineControllers = new ArrayList();
                            ArrayList<GeneralModel> machineControllerList = response.getMachineControllerList();
                            if (machineControllerList != null && !machineControllerList.isEmpty()) {
                                for (GeneralModel machineController : machineControllerList) {
                                    machineControllers.add(new SpinnerItem(machineController.getId(), machineController.getName()));
                                }
                            }
                            callback.onResult(machineControllers);
                        }

                        @Override
                        public void onOtherResponse(Call call, Response response) {
                            super.onOtherResponse(call, response);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            super.onFailure(call, t);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }
                    });

                } else {
                    callback.onResult(null);
                    Toast.makeText(ConfirmServiceActivity.this, StringIds.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
        row.machineControllerSpinner.setOnItemSelectedListener((id, item) -> onRenishawControllerSelected(row, id, item));
        if (product != null && product.getMachineControllerId() > 0) {
            row.machineControllerSpinner.setDataSourceWithSelection("", "", "Select machine controller", product.getMachineControllerId(), product.getMachineControllerName());
        } else {
            row.machineControllerSpinner.setDataSource("", "", "Select machine controller");
        }
        // Machine model search, unscoped and paged; the chosen id goes to onRenishawModelSelected.
        row.machineModelSpinner.setOnOnlineTextChangesListener(new SearchableSpinnerDialog.AsyncSource() {
            @Override
            public void loadAsync(String query, int page, SearchableSpinnerDialog.ResultCallback callback) {
                if (NetworkUtils.isNetworkAvailable(ConfirmServiceActivity.this)) {
                    Call call = ApiClient.createAuthenticatedApi(ConfirmServiceActivity.this).getMachineModel(query, page + 1);
                    call.enqueue(new BaseRetrofitCallback(ConfirmServiceActivity.this, call) {
                        @Override
                        public void onSuccess(Object t) {
                            CommonResponse response = (CommonResponse) t;
                            ArrayList<SpinnerItem> machineModels = new ArrayList();
                            ArrayList<GeneralModel> machineModelList = response.getMachineModelList();
                            if (machineModelList != null && !machineModelList.isEmpty()) {
                                for (GeneralModel machineModel : machineModelList) {
                                    machineModels.add(new SpinnerItem(machineModel.getId(), machineModel.getName()));
                                }
                            }
                            callback.onResult(machineModels);
                        }

                        @Override
                        public void onOtherResponse(Call call, Response response) {
                            super.onOtherResponse(call, response);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            super.onFailure(call, t);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }
                    });

                } else {
                    callback.onResult(null);
                    Toast.makeText(ConfirmServiceActivity.this, StringIds.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
        row.machineModelSpinner.setOnItemSelectedListener((id, item) -> onRenishawModelSelected(row, id, item));
        if (product != null && product.getMachineModelId() > 0) {
            row.machineModelSpinner.setDataSourceWithSelection("", "", "Select machine model", product.getMachineModelId(), product.getMachineModelName());
        } else {
            row.machineModelSpinner.setDataSource("", "", "Select machine model");
        }
        // Service request search, unscoped and paged; each item's label comes from the response
        // model's name.
        row.serviceRequestSpinner.setOnOnlineTextChangesListener(new SearchableSpinnerDialog.AsyncSource() {
            @Override
            public void loadAsync(String query, int page, SearchableSpinnerDialog.ResultCallback callback) {
                if (NetworkUtils.isNetworkAvailable(ConfirmServiceActivity.this)) {
                    Call call = ApiClient.createAuthenticatedApi(ConfirmServiceActivity.this).getServiceRequestNo(query, page + 1);
                    call.enqueue(new BaseRetrofitCallback(ConfirmServiceActivity.this, call) {
                        @Override
                        public void onSuccess(Object t) {
                            CommonResponse response = (CommonResponse) t;
                            ArrayList<SpinnerItem> serviceRequestItems = new ArrayList();
                            ArrayList<GeneralModel> serviceRequestNoList = response.getServiceRequestNo();
                            if (serviceRequestNoList != null && !serviceRequestNoList.isEmpty()) {
                                for (GeneralModel serviceRequestNo : serviceRequestNoList) {
                                    serviceRequestItems.add(new SpinnerItem(serviceRequestNo.getId(), serviceRequestNo.getName()));
                                }
                            }
                            callback.onResult(serviceRequestItems);
                        }

                        @Override
                        public void onOtherResponse(Call call, Response response) {
                            super.onOtherResponse(call, response);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            super.onFailure(call, t);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }
                    });

                } else {
                    callback.onResult(null);
                    Toast.makeText(ConfirmServiceActivity.this, StringIds.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
        row.serviceRequestSpinner.setOnItemSelectedListener((id, item) -> onRenishawServiceRequestSelected(row, id, item));
        if (product != null && product.getServiceRequestId() > 0) {
            // A restored product shows its service request id with the stored combined label as
            // the preset selection.
            row.serviceRequestSpinner.setDataSourceWithSelection("", "", "Select service request no. & date", product.getServiceRequestId(), product.getServiceRequestWithDate());
        } else {
            row.serviceRequestSpinner.setDataSource("", "", "Select service report no. & date");
        }
        row.removeButton.setOnClickListener(view -> onRenishawRowRemoved(row, view));

        // The product serial is set after its watcher exists, so the watcher writes the same text
        // back into the model.
        if (product != null) {
            if (!TextUtils.isEmpty(product.getProductSerialNo())) {
                row.productSerialInput.setText(product.getProductSerialNo());
            }
        }

        binding.optionsLayout.addView(row.getRoot());
    }

    /**
     * Each selection handler below follows one pattern: fetch the row's model through the view
     * tag, overwrite one id with the narrowed spinner id, and put the same object back under the
     * same key.
     */
    private void onBlaserProductSelected(SearchSpinnerFormBinding row, long id, String item) {
        BlaserProduct product2 = (BlaserProduct) blaserProducts.get((int) row.getRoot().getTag());
        product2.setProductId((int) id);
        blaserProducts.put((int) row.getRoot().getTag(), product2);
    }

    private void onBlaserConcentrationSelected(SearchSpinnerFormBinding row, long id, String item) {
        BlaserProduct product2 = (BlaserProduct) blaserProducts.get((int) row.getRoot().getTag());
        product2.setConcentrationId((int) id);
        blaserProducts.put((int) row.getRoot().getTag(), product2);
    }

    private void onBlaserPhValueSelected(SearchSpinnerFormBinding row, long id, String item) {
        BlaserProduct product2 = (BlaserProduct) blaserProducts.get((int) row.getRoot().getTag());
        product2.setPhValueId((int) id);
        blaserProducts.put((int) row.getRoot().getTag(), product2);
    }

    /**
     * Removes the view and then the model; after this the row's serial is not sent. srNoCounter is
     * not rolled back, so later rows keep counting up.
     */
    private void onBlaserRowRemoved(SearchSpinnerFormBinding row, View view) {
        binding.optionsLayout.removeView(row.getRoot());
        blaserProducts.remove((int) row.getRoot().getTag());
    }

    private void onBlaserMachineTypeSelected(SearchSpinnerFormBinding row, long id, String item) {
        BlaserProduct product2 = (BlaserProduct) blaserProducts.get((int) row.getRoot().getTag());
        product2.setMachineTypeId((int) id);
        blaserProducts.put((int) row.getRoot().getTag(), product2);
        // Logs the tag, the id and the whole model as JSON after the update.
        Logger.logError("product: " + row.getRoot().getTag() + " " + id + " " + new Gson().toJson(product2));
    }

    private void onBlaserMachineNoSelected(SearchSpinnerFormBinding row, long id, String item) {
        Logger.logError("machineNoSpinner: " + id + " " + item);
        BlaserProduct product2 = (BlaserProduct) blaserProducts.get((int) row.getRoot().getTag());
        // An id of 0 or less stores an empty string; otherwise the picked item's label text is
        // stored as the machine number.
        product2.setMachineNo(id <= 0 ? "" : item);
        blaserProducts.put((int) row.getRoot().getTag(), product2);
    }

    private void onBlaserMachineMakeSelected(SearchSpinnerFormBinding row, long id, String item) {
        BlaserProduct product2 = (BlaserProduct) blaserProducts.get((int) row.getRoot().getTag());
        product2.setMachineMakeId((int) id);
        blaserProducts.put((int) row.getRoot().getTag(), product2);
    }

    // Machine numbers come from the local list; only the first page is served, filtered by the typed text.
    private ArrayList filterBlaserMachineNo(String text, int isAppend) {
        // isAppend 0 asks for the first page; any later page gets null, so the local list has a
        // single page. With text, items are kept when their label contains it as a substring: if a
        // label holds the bare number, typing 5 keeps 5, 15, 25 and so on, plus 50 to 59, 19 items
        // in all.
        if (isAppend == 0) {
            if (!TextUtils.isEmpty(text)) {
                ArrayList machineNoItems = new ArrayList();
                for (SpinnerItem item : (ArrayList<SpinnerItem>) srNoItems) {
                    if (item.getName().contains(text)) {
                        machineNoItems.add(item);
                    }
                }
                return machineNoItems;
            }
            // With no text the shared srNoItems list itself is returned, not a copy.
            return srNoItems;
        }
        return null;
    }

    /**
     * Stores the controller id in this row's model, found through the view tag.
     */
    private void onRenishawControllerSelected(FilterFormBinding row, long id, String item) {
        RenishawProduct product2 = (RenishawProduct) renishawProducts.get((int) row.getRoot().getTag());
        product2.setMachineControllerId((int) id);
        renishawProducts.put((int) row.getRoot().getTag(), product2);
    }

    private void onRenishawModelSelected(FilterFormBinding row, long id, String item) {
        RenishawProduct product2 = (RenishawProduct) renishawProducts.get((int) row.getRoot().getTag());
        product2.setMachineModelId((int) id);
        renishawProducts.put((int) row.getRoot().getTag(), product2);
    }

    /**
     * Same local filtering as filterBlaserMachineNo over the same shared srNoItems list: first
     * page only, substring match on labels.
     */
    private ArrayList filterRenishawMachineNo(String text, int isAppend) {
        if (isAppend == 0) {
            if (!TextUtils.isEmpty(text)) {
                ArrayList machineNoItems = new ArrayList();
                for (SpinnerItem item : (ArrayList<SpinnerItem>) srNoItems) {
                    if (item.getName().contains(text)) {
                        machineNoItems.add(item);
                    }
                }
                return machineNoItems;
            }
            return srNoItems;
        }
        return null;
    }

    /**
     * Removes this row's view and its model; srNoCounter is left as it is.
     */
    private void onRenishawRowRemoved(FilterFormBinding row, View view) {
        binding.optionsLayout.removeView(row.getRoot());
        renishawProducts.remove((int) row.getRoot().getTag());
    }

    /**
     * Stores only the service request id; the combined label in the model is not updated by a new
     * pick.
     */
    private void onRenishawServiceRequestSelected(FilterFormBinding row, long id, String item) {
        RenishawProduct product2 = (RenishawProduct) renishawProducts.get((int) row.getRoot().getTag());
        product2.setServiceRequestId((int) id);
        renishawProducts.put((int) row.getRoot().getTag(), product2);
    }

    private void onRenishawMachineMakeSelected(FilterFormBinding row, long id, String item) {
        RenishawProduct product2 = (RenishawProduct) renishawProducts.get((int) row.getRoot().getTag());
        product2.setMachineMakeId((int) id);
        renishawProducts.put((int) row.getRoot().getTag(), product2);
    }

    /**
     * A positive product id here is what makes saveService2 include this row.
     */
    private void onRenishawProductSelected(FilterFormBinding row, long id, String item) {
        RenishawProduct product2 = (RenishawProduct) renishawProducts.get((int) row.getRoot().getTag());
        product2.setProductId((int) id);
        renishawProducts.put((int) row.getRoot().getTag(), product2);
    }

    private void onRenishawMachineTypeSelected(FilterFormBinding row, long id, String item) {
        RenishawProduct product2 = (RenishawProduct) renishawProducts.get((int) row.getRoot().getTag());
        product2.setMachineTypeId((int) id);
        renishawProducts.put((int) row.getRoot().getTag(), product2);
    }

    /**
     * Same rule as the first row kind: a positive id stores the label, otherwise an empty string.
     */
    private void onRenishawMachineNoSelected(FilterFormBinding row, long id, String item) {
        RenishawProduct product2 = (RenishawProduct) renishawProducts.get((int) row.getRoot().getTag());
        product2.setMachineNo(id > 0 ? item : "");
        renishawProducts.put((int) row.getRoot().getTag(), product2);
    }

    /**
     * A positive product id here is what makes saveService2 include this row.
     */
    private void onRegofixProductSelected(ImageFormBinding row, long id, String item) {
        RegofixProduct product2 = (RegofixProduct) regofixProducts.get((int) row.getRoot().getTag());
        product2.setProductId((int) id);
        regofixProducts.put((int) row.getRoot().getTag(), product2);
    }

    /**
     * Removes this row's view and model; the counter is left as it is.
     */
    private void onRegofixRowRemoved(ImageFormBinding row, View view) {
        binding.optionsLayout.removeView(row.getRoot());
        regofixProducts.remove((int) row.getRoot().getTag());
    }

    /**
     * Builds one row of the kind with product, machine serial and year of manufacture, using the
     * same serial and tag scheme as the other rows and the same order as addRegofixRow: model
     * first, watchers next, stored texts last so they pass through the watchers.
     */
    private void addZollerRow(ZollerProduct product) {
        srNoCounter++;
        if (product != null) {
            srNoCounter = product.getSrNo();
            zollerProducts.put(srNoCounter, product);
        } else {
            ZollerProduct product2 = new ZollerProduct();
            product2.setSrNo(srNoCounter);
            zollerProducts.put(srNoCounter, product2);
        }
        final BaseFormBinding row = DataBindingUtil.inflate(LayoutInflater.from(this), LayoutIds.row_zoller_product, null, false);
        row.getRoot().setTag(srNoCounter);
        // Set before the serial watcher exists, so this initial text leaves srNo untouched.
        row.srNoInput.setText(String.valueOf(srNoCounter));
        row.srNoInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String finalSrNo = row.srNoInput.getText().toString();
                ZollerProduct product2 = (ZollerProduct) zollerProducts.get((int) row.getRoot().getTag());
                // Empty serial text stores 0 as srNo; the map key stays the original serial from
                // the tag.
                product2.setSrNo(!TextUtils.isEmpty(finalSrNo) ? Integer.parseInt(finalSrNo) : 0);
                zollerProducts.put((int) row.getRoot().getTag(), product2);
            }
        });

        // Product search scoped by productGroupId at search time, with the shared callback
        // contract.
        row.productSpinner.setOnOnlineTextChangesListener(new SearchableSpinnerDialog.AsyncSource() {
            @Override
            public void loadAsync(String query, int page, SearchableSpinnerDialog.ResultCallback callback) {
                if (NetworkUtils.isNetworkAvailable(ConfirmServiceActivity.this)) {
                    Call call = ApiClient.createAuthenticatedApi(ConfirmServiceActivity.this).getProductName(productGroupId, query, page + 1);
                    call.enqueue(new BaseRetrofitCallback(ConfirmServiceActivity.this, call) {
                        @Override
                        public void onSuccess(Object t) {
                            CommonResponse response = (CommonResponse) t;
                            ArrayList<SpinnerItem> productNames = new ArrayList();
                            ArrayList<GeneralModel> productNameList = response.getProductNameList();
                            if (productNameList != null && productNameList.size() > 0) {
                                for (GeneralModel productName : productNameList) {
                                    productNames.add(new SpinnerItem(productName.getId(), productName.getName()));
                                }
                            }
                            callback.onResult(productNames);
                        }

                        @Override
                        public void onOtherResponse(Call call, Response response) {
                            super.onOtherResponse(call, response);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            super.onFailure(call, t);
                            Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                            callback.onResult(null);
                        }
                    });

                } else {
                    callback.onResult(null);
                    Toast.makeText(ConfirmServiceActivity.this, StringIds.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
        row.productSpinner.setOnItemSelectedListener((id, item) -> {
            onZollerProductSelected(row, id, item);
        });
        if (product != null && product.getProductId() > 0) {
            row.productSpinner.setDataSourceWithSelection("", "", "Select product", product.getProductId(), product.getProductName());
        } else {
            row.productSpinner.setDataSource("", "", "Select product");
        }

        // Each keystroke copies the machine serial text into the model.
        row.machineSerialInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ZollerProduct product2 = (ZollerProduct) zollerProducts.get((int) row.getRoot().getTag());
                product2.setMachineSerialNo(row.machineSerialInput.getText().toString());
                zollerProducts.put((int) row.getRoot().getTag(), product2);
            }
        });

        // Year of manufacture is kept as raw text, with no parsing or range check.
        row.yearMfgInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ZollerProduct product2 = (ZollerProduct) zollerProducts.get((int) row.getRoot().getTag());
                product2.setYearMfg(row.yearMfgInput.getText().toString());
                zollerProducts.put((int) row.getRoot().getTag(), product2);
            }
        });
        row.removeButton.setOnClickListener(view -> onZollerRowRemoved(row, view));

        // Stored texts are set only when non-empty, after their watchers are attached.
        if (product != null) {
            if (!TextUtils.isEmpty(product.getMachineSerialNo())) {
                row.machineSerialInput.setText(product.getMachineSerialNo());
            }
            if (!TextUtils.isEmpty(product.getYearMfg())) {
                row.yearMfgInput.setText(product.getYearMfg());
            }
        }

        binding.optionsLayout.addView(row.getRoot());
    }

    /**
     * A positive product id here is what makes saveService2 include this row.
     */
    private void onZollerProductSelected(BaseFormBinding row, long id, String item) {
        ZollerProduct product2 = (ZollerProduct) zollerProducts.get((int) row.getRoot().getTag());
        product2.setProductId((int) id);
        zollerProducts.put((int) row.getRoot().getTag(), product2);
    }

    /**
     * Removes this row's view and model; the counter is left as it is.
     */
    private void onZollerRowRemoved(BaseFormBinding row, View view) {
        binding.optionsLayout.removeView(row.getRoot());
        zollerProducts.remove((int) row.getRoot().getTag());
    }

    /**
     * Stores the company and clears the service type spinner, whose searches are scoped by
     * companyId. It also hides titleText, the error saveService2 shows when companyId is 0.
     */
    private void onCompanySelected(long id, String item) {
        companyId = (int) id;
        binding.accountSpinner.clearSelection();
        binding.titleText.setVisibility(View.GONE);
    }

    /**
     * Builds a fresh Calendar from the picked year, zero-based month and day, keeping the current
     * time of day, which neither format shows. The same instant is rendered twice: yyyy-MM-dd into
     * serviceDate for the request and DateHelper.displayDateFormat into nameInput for display.
     */
    private void onServiceDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar myCalendar = Calendar.getInstance();
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, month);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        serviceDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(myCalendar.getTime());
        binding.nameInput.setText(new SimpleDateFormat(DateHelper.displayDateFormat, Locale.ENGLISH).format(myCalendar.getTime()));
    }

    /**
     * Adds an empty row of the kind serviceFor names, compared ignoring case; a value matching
     * none of the four adds nothing.
     */
    private void onAddProductClicked(View v) {
        if (serviceFor.equalsIgnoreCase("blaser")) {
            addBlaserRow(null);
        } else if (serviceFor.equalsIgnoreCase("renishaw")) {
            addRenishawRow(null);
        } else if (serviceFor.equalsIgnoreCase("zoller")) {
            addZollerRow(null);
        } else if (serviceFor.equalsIgnoreCase("regofix")) {
            addRegofixRow(null);
        }
    }

    /**
     * Thin click handler that hands off to saveService2.
     */
    private void onSaveClicked(View v) {
        saveService2();
    }

    /**
     * The picker opens at the shared Calendar from onCreate, which no date handler moves, so it
     * starts at the screen's creation date each time rather than at the last picked date.
     */
    private void showServiceDatePicker(Calendar myCalendar, View v) {
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            onServiceDateSet(view, year, monthOfYear, dayOfMonth);
        };
        new DatePickerDialog(ConfirmServiceActivity.this, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Same as onServiceDateSet but for the next inspection date: yyyy-MM-dd into
     * nextInspectionDate and the display format into codeInput.
     */
    private void onNextInspectionDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar myCalendar = Calendar.getInstance();
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, month);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        nextInspectionDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(myCalendar.getTime());
        binding.codeInput.setText(new SimpleDateFormat(DateHelper.displayDateFormat, Locale.ENGLISH).format(myCalendar.getTime()));
    }

    /**
     * Opens the next inspection picker at the same shared, unmoved Calendar as the service date
     * picker.
     */
    private void showNextInspectionDatePicker(Calendar myCalendar,View v){
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            onNextInspectionDateSet(view, year, monthOfYear, dayOfMonth);
        };
        new DatePickerDialog(ConfirmServiceActivity.this, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Stores the service type and derives serviceFor from the cache, then resets rows and the
     * inspection date field to match the new type. The add button shows only when the id is
     * positive and serviceFor is non-empty, so picking a type with an empty serviceFor hides it.
     */
    private void onServiceTypeSelected(long id, String item) {
        serviceTypeId = (int) id;
        // An id not in the cache, for example 0 after the selection is cleared, gives an empty
        // serviceFor instead of null, so the equalsIgnoreCase checks below are safe to call.
        serviceFor = serviceTypesById.indexOfKey(serviceTypeId) >= 0 ? ((ServiceType) serviceTypesById.get(serviceTypeId)).getServiceFor() : "";
        Logger.logError("serviceType: " + id + " " + item + " " + serviceFor);
        binding.cancelButton.setVisibility(serviceTypeId > 0 && !TextUtils.isEmpty(serviceFor) ? View.VISIBLE : View.GONE);
        // The row views and their products go and the counter restarts because another service
        // type can need another row kind. After this, the next added row starts again at serial 1.
        binding.optionsLayout.removeAllViews();
        blaserProducts.clear();
        renishawProducts.clear();
        zollerProducts.clear();
        regofixProducts.clear();

        // The service type error is hidden only for a positive id; a cleared selection leaves it
        // as it was.
        if (serviceTypeId > 0) {
            binding.serviceTypeErrorText.setVisibility(View.GONE);
        }
        // The inspection date field shows for the two serviceFor values that send it; for any
        // other, its text and value are wiped so switching back later starts blank.
        if (serviceFor.equalsIgnoreCase("blaser") || serviceFor.equalsIgnoreCase("zoller")) {
            binding.codeLayout.setVisibility(View.VISIBLE);
        } else {
            binding.codeInput.setText("");
            nextInspectionDate = "";
            binding.codeLayout.setVisibility(View.GONE);
        }
        srNoCounter = 0;
    }

    /**
     * Validates and sends the form. All three error texts are hidden first, then each missing id
     * shows its own, so every missing choice is flagged in one pass. Nothing is sent unless all
     * three are non-zero, and when offline a snackbar is shown instead of a request.
     */
    private void saveService2() {

        binding.titleText.setVisibility(View.GONE);
        binding.serviceTypeErrorText.setVisibility(View.GONE);
        binding.noteText.setVisibility(View.GONE);

        boolean isValid = true;
        if (companyId == 0) {
            binding.titleText.setVisibility(View.VISIBLE);
            isValid = false;
        }
        if (serviceTypeId == 0) {
            binding.serviceTypeErrorText.setVisibility(View.VISIBLE);
            isValid = false;
        }
        if (accountId == 0) {
            binding.noteText.setVisibility(View.VISIBLE);
            isValid = false;
        }
        if (isValid) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                // The progress bar is shown before the request and hidden again in each of the
                // three callbacks below.
                binding.progressBar.setVisibility(View.VISIBLE);

                JSONObject json = new JSONObject();
                try {
                    json.put("company_id", companyId);
                    // serviceDate may still be null; JSONObject.put with a null value removes the
                    // key, so the body then has no "date" entry.
                    json.put("date", serviceDate);
                    json.put("service_for", serviceFor);
                    json.put("service_type_id", serviceTypeId);
                    json.put("product_group_id", productGroupId);
                    json.put("product_category_id", productCategoryId);
                    json.put("account_id", accountId);
                    json.put("remark", binding.remarksInput.getText().toString());

                    // Every save from this screen sends the status "draft".
                    json.put("service_status", "draft");

                    // The inspection date is sent only for the two serviceFor values whose form
                    // shows the field.
                    if (serviceFor.equalsIgnoreCase("blaser") || serviceFor.equalsIgnoreCase("zoller")) {
                        json.put("next_inspection_date", nextInspectionDate);
                    }

                    JSONArray jsonContacts = new JSONArray();
                    // Only the contact ids go out; the names in the map serve the spinner's
                    // display.
                    if (accountContactIds != null && accountContactIds.size() > 0) {
                        for (long id : (Set<Long>) accountContactIds.keySet()) {
                            jsonContacts.put(id);
                        }
                    }
                    json.put("account_contact_ids", jsonContacts);

                    // Only the map matching serviceFor is serialized, in ascending serial order;
                    // rows whose productId is still 0 are skipped. Each model goes through Gson to
                    // a string and back into a JSONObject so it nests as an object rather than a
                    // quoted string.
                    JSONArray jsonProducts = new JSONArray();
                    if (serviceFor.equalsIgnoreCase("blaser")) {
                        for (int i = 0; i < blaserProducts.size(); i++) {
                            int key = blaserProducts.keyAt(i);
                            BlaserProduct product = (BlaserProduct) blaserProducts.get(key);
                            if (product.getProductId() > 0) {
                                jsonProducts.put(new JSONObject(new Gson().toJson(product)));
                            }
                        }
                    } else if (serviceFor.equalsIgnoreCase("renishaw")) {
                        for (int i = 0; i < renishawProducts.size(); i++) {
                            int key = renishawProducts.keyAt(i);
                            RenishawProduct product = (RenishawProduct) renishawProducts.get(key);
                            if (product.getProductId() > 0) {
                                jsonProducts.put(new JSONObject(new Gson().toJson(product)));
                            }
                        }
                    } else if (serviceFor.equalsIgnoreCase("zoller")) {
                        for (int i = 0; i < zollerProducts.size(); i++) {
                            int key = zollerProducts.keyAt(i);
                            ZollerProduct product = (ZollerProduct) zollerProducts.get(key);
                            if (product.getProductId() > 0) {
                                jsonProducts.put(new JSONObject(new Gson().toJson(product)));
                            }
                        }
                    } else if (serviceFor.equalsIgnoreCase("regofix")) {
                        for (int i = 0; i < regofixProducts.size(); i++) {
                            int key = regofixProducts.keyAt(i);
                            RegofixProduct product = (RegofixProduct) regofixProducts.get(key);
                            if (product.getProductId() > 0) {
                                jsonProducts.put(new JSONObject(new Gson().toJson(product)));
                            }
                        }
                    }
                    // An empty array is still sent when no row has a product or serviceFor matches
                    // none of the four values.
                    json.put("service_product", jsonProducts);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Logger.logError("json: " + json);
                Call<CommonResponse> call;
                // Edit mode updates the loaded record by its id; otherwise a new record is
                // created. Both calls take the same JSON as a string.
                if (!isNew) {
                    call = ApiClient.createAuthenticatedApi(ConfirmServiceActivity.this).saveServiceById(service.getId(), json.toString());
                } else {
                    call = ApiClient.createAuthenticatedApi(ConfirmServiceActivity.this).saveService(json.toString());
                }
                call.enqueue(new BaseRetrofitCallback(ConfirmServiceActivity.this, call) {
                    @Override
                    public void onSuccess(Object t) {
                        CommonResponse response = (CommonResponse) t;
                        binding.progressBar.setVisibility(View.GONE);
                        Toast.makeText(ConfirmServiceActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                        // Posts the string "service_added" on the default EventBus for any
                        // subscriber before the screen closes.
                        EventBus.getDefault().post("service_added");
                        finish();
                    }

                    @Override
                    public void onOtherResponse(Call call, Response response) {
                        super.onOtherResponse(call, response);
                        binding.progressBar.setVisibility(View.GONE);
                        String message = getString(StringIds.request_failed);
                        try {
                            // Tries to show the first entry of the service product error list from
                            // the error body. Any missing piece, such as no body, no data or an
                            // empty list, throws inside the try and leaves the generic
                            // request_failed text.
                            CommonResponse errorResponse = new Gson().fromJson(response.errorBody().string(), CommonResponse.class);
                            message = (String) errorResponse.getData().getServiceProductErrorList().get(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(ConfirmServiceActivity.this, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        super.onFailure(call, t);
                        // A transport failure hides the progress bar and shows request_failed; the
                        // screen stays open so the user can try again.
                        binding.progressBar.setVisibility(View.GONE);
                        Toast.makeText(ConfirmServiceActivity.this, StringIds.request_failed, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                AppUtils.showWifiSnackbar(this, binding.getRoot());
            }
        }
    }

    /**
     * Every menu item, including the up arrow enabled in onCreate, finishes the screen before the
     * default handling runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }
}
