/*
 * Builds a form for creating or editing a service request and sends it to the server as JSON.
 * Searchable spinners load paged lookup lists from the API. Selections and text edits write into
 * fields shared by the callbacks: accountId, companyId, servicePersonId, productGroupId, the two
 * date strings, selectedContacts and productsById. When extras describe an existing request, the
 * form is prefilled and the save goes to the update endpoint instead of the create endpoint. After
 * the server replies successfully, a string event is posted on the default EventBus and the screen
 * finishes.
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
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.calbebex.sales.databinding.FormFieldsBinding;
import com.calbebex.sales.databinding.FormFieldsBinding3;
import com.calbebex.sales.model.GeneralModel;
import com.calbebex.sales.model.ServiceRequestById;
import com.calbebex.sales.model.ServiceRequestProduct;
import com.calbebex.sales.model.account.AccountContacts;
import com.calbebex.sales.model.response.CommonResponse;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.network.BaseRetrofitCallback;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.DateHelper;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.NetworkUtils;
import com.calbebex.sales.utils.searchablespinner.SearchableSpinnerDialog.AsyncSource;
import com.calbebex.sales.utils.searchablespinner.SearchableSpinnerDialog.ResultCallback;
import com.calbebex.sales.utils.searchablespinner.SpinnerItem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ConfirmServiceRequestActivity extends AppCompatActivity {

  private FormFieldsBinding3 binding;

  /**
   * Cache of contacts returned by contact searches, keyed by contact id. onContactsSelected reads
   * mobile numbers from it, so only contacts fetched since the last customer change add a number.
   */
  private LongSparseArray<AccountContacts> contactsById;

  /**
   * Products of rows that have a product chosen, keyed by product id. Submission reads from here,
   * not from the row views. ProductNameCallback also reads it to hide products that are already
   * added.
   */
  private LongSparseArray<ServiceRequestProduct> productsById;

  /**
   * Raw map of contact id to name. Every loop casts its keys to long, so they must be boxed Long
   * values.
   */
  private HashMap selectedContacts;

  /**
   * Chooses between the save and update endpoints and which event string is posted after a
   * successful save.
   */
  private boolean isNew;

  /**
   * For accountId, companyId and servicePersonId, zero means nothing selected, which
   * submitServiceRequest rejects. pageNumber is the product-search page shared with
   * ProductNameListener and ProductNameCallback.
   */
  private int serviceRequestId, accountId, companyId, servicePersonId, initialServicePersonId, productGroupId, pageNumber, srNoCounter;

  /**
   * Dates in yyyy-MM-dd form for the request body. They stay null until picked or prefilled.
   */
  private String fromDate, expectedDate;

  /**
   * Request being edited, deserialized with Gson from the "service_request" extra.
   */
  private ServiceRequestById serviceRequest;

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wraps the base context with ViewPump so that views inflated by this activity pass through
    // its interceptors.
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Defaults used when the intent has no extras: a new request with page counter zero.
    isNew = true;
    pageNumber = 0;
    binding = DataBindingUtil.setContentView(this, LayoutIds.activityConfirmServiceRequest);
    binding.toolbarBinding.titleText.setText(StringIds.confirmServiceRequestTitle);
    setSupportActionBar(binding.toolbarBinding.toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    contactsById = new LongSparseArray<>();
    productsById = new LongSparseArray<>();
    selectedContacts = new HashMap();
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      isNew = bundle.getBoolean("is_new", true);
      serviceRequestId = bundle.getInt("id", 0);
      // A missing extra is read as an empty string. The prefill block below also checks
      // serviceRequest for null before using it.
      serviceRequest = new Gson().fromJson(bundle.getString("service_request", ""), ServiceRequestById.class);
    }
    // Customer lookup filtered by the logged-in staff id. The spinner's page index starts at 0 and
    // the API's at 1, so nextPage 0 requests page 1. Every failure path still calls
    // callback.onResult(null) so the spinner stops waiting.
    binding.customerSpinner.setOnOnlineTextChangesListener(new AsyncSource() {
      @Override
      public void loadAsync(String query, int nextPage, ResultCallback callback) {
        if (NetworkUtils.isNetworkAvailable(ConfirmServiceRequestActivity.this)) {
          Call<CommonResponse> call = ApiClient.createAuthenticatedApi(ConfirmServiceRequestActivity.this).getAccount(query, UserPrefs.getStaffId(ConfirmServiceRequestActivity.this), nextPage + 1);
          call.enqueue(new BaseRetrofitCallback<CommonResponse>(ConfirmServiceRequestActivity.this, call) {
            @Override
            public void onSuccess(CommonResponse response) {
              handleResponse(response);
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
              super.onFailure(call, t);
              Toast.makeText(ConfirmServiceRequestActivity.this, StringIds.errorMessage, Toast.LENGTH_SHORT).show();
              callback.onResult(null);
            }

            @Override
            public void onOtherResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
              super.onOtherResponse(call, response);
              Toast.makeText(ConfirmServiceRequestActivity.this, StringIds.errorMessage, Toast.LENGTH_SHORT).show();
              callback.onResult(null);
            }

            public void handleResponse(CommonResponse response) {
              ArrayList<SpinnerItem> list = new ArrayList<>();
              ArrayList<GeneralModel> details = response.getAccountList();
              if (details != null && !details.isEmpty()) {
                for (GeneralModel model : details) {
                  list.add(new SpinnerItem(model.getId(), model.getName()));
                }
              }
              callback.onResult(list);
            }
          });
        } else {
          callback.onResult(null);
          Toast.makeText(ConfirmServiceRequestActivity.this, StringIds.noInternetMessage, Toast.LENGTH_SHORT).show();
        }
      }
    });
    // A new customer invalidates the chosen contacts. See onCustomerSelected.
    binding.customerSpinner.setOnItemSelectedListener((id, text) -> onCustomerSelected(id, text));
    binding.customerSpinner.setDataSource("", "", "Select customer");
    binding.contactsSpinner.setDataSource("", "", "Select contacts");
    binding.contactsSpinner.setManualSearch(true);
    binding.contactsSpinner.setOnOnlineTextChangesListener(new AsyncSource() {
      @Override
      public void loadAsync(String query, int nextPage, ResultCallback callback) {
        if (NetworkUtils.isNetworkAvailable(ConfirmServiceRequestActivity.this)) {
          // Contacts are looked up for whatever accountId holds when the search runs, so they
          // follow the customer chosen most recently.
          Call<CommonResponse> call = ApiClient.createAuthenticatedApi(ConfirmServiceRequestActivity.this).getAccountContacts(query, accountId, nextPage + 1);
          call.enqueue(new BaseRetrofitCallback<CommonResponse>(ConfirmServiceRequestActivity.this, call) {
            @Override
            public void onSuccess(CommonResponse response) {
              handleResponse(response);
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
              super.onFailure(call, t);
              Toast.makeText(ConfirmServiceRequestActivity.this, StringIds.errorMessage, Toast.LENGTH_SHORT).show();
              callback.onResult(null);
            }

            @Override
            public void onOtherResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
              super.onOtherResponse(call, response);
              Toast.makeText(ConfirmServiceRequestActivity.this, StringIds.errorMessage, Toast.LENGTH_SHORT).show();
              callback.onResult(null);
            }

            public void handleResponse(CommonResponse response) {
              ArrayList<SpinnerItem> list = new ArrayList<>();
              ArrayList<AccountContacts> details = response.getAccountContacts();
              if (details != null && !details.isEmpty()) {
                for (AccountContacts model : details) {
                  list.add(new SpinnerItem(model.getId(), model.getName()));
                  // Caches each fetched contact so its mobile number can be shown when it is
                  // selected.
                  contactsById.put(model.getId(), model);
                }
              }
              callback.onResult(list);
            }
          });
        } else {
          callback.onResult(null);
          Toast.makeText(ConfirmServiceRequestActivity.this, StringIds.noInternetMessage, Toast.LENGTH_SHORT).show();
        }
      }
    });
    binding.contactsSpinner.setOnMultiItemSelectedListener(this::onContactsSelected);
    binding.servicePersonSpinner.setOnOnlineTextChangesListener(new AsyncSource() {
      @Override
      public void loadAsync(String query, int nextPage, ResultCallback callback) {
        if (NetworkUtils.isNetworkAvailable(ConfirmServiceRequestActivity.this)) {
          // Staff list for the service person spinner, requested with the same 0-to-1 page shift.
          Call<CommonResponse> call = ApiClient.createAuthenticatedApi(ConfirmServiceRequestActivity.this).getStaffData(query, nextPage + 1);
          call.enqueue(new BaseRetrofitCallback<CommonResponse>(ConfirmServiceRequestActivity.this, call) {
            @Override
            public void onSuccess(CommonResponse response) {
              handleResponse(response);
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
              super.onFailure(call, t);
              Toast.makeText(ConfirmServiceRequestActivity.this, StringIds.errorMessage, Toast.LENGTH_SHORT).show();
              callback.onResult(null);
            }

            @Override
            public void onOtherResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
              super.onOtherResponse(call, response);
              Toast.makeText(ConfirmServiceRequestActivity.this, StringIds.errorMessage, Toast.LENGTH_SHORT).show();
              callback.onResult(null);
            }

            public void handleResponse(CommonResponse response) {
              ArrayList<SpinnerItem> list = new ArrayList<>();
              ArrayList<GeneralModel> details = response.getServicePersonList();
              if (details != null && !details.isEmpty()) {
                for (GeneralModel model : details) {
                  list.add(new SpinnerItem(model.getId(), model.getName()));
                }
              }
              callback.onResult(list);
            }
          });
        } else {
          callback.onResult(null);
          Toast.makeText(ConfirmServiceRequestActivity.this, StringIds.noInternetMessage, Toast.LENGTH_SHORT).show();
        }
      }
    });
    binding.servicePersonSpinner.setOnItemSelectedListener((id, text) -> onServicePersonSelected(id, text));
    binding.servicePersonSpinner.setDataSource("", "", "Select service person name");
    // One Calendar, captured here, seeds both date pickers. Each picker therefore opens at the
    // date of screen creation, not at the date picked last.
    Calendar myCalendar = Calendar.getInstance();
    binding.dateText.setOnClickListener(view -> onFromDateSelected(myCalendar, view));
    binding.expectedServiceDateText.setOnClickListener(view -> onExpectedDateSelected(myCalendar, view));
    binding.companySpinner.setOnOnlineTextChangesListener(new AsyncSource() {
      @Override
      public void loadAsync(String query, int nextPage, ResultCallback callback) {
        if (NetworkUtils.isNetworkAvailable(ConfirmServiceRequestActivity.this)) {
          // Company lookup with the same page shift and failure handling as the other spinners.
          Call<CommonResponse> call = ApiClient.createAuthenticatedApi(ConfirmServiceRequestActivity.this).getCompany(query, nextPage + 1);
          call.enqueue(new BaseRetrofitCallback<CommonResponse>(ConfirmServiceRequestActivity.this, call) {
            @Override
            public void onSuccess(CommonResponse response) {
              handleResponse(response);
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
              super.onFailure(call, t);
              Toast.makeText(ConfirmServiceRequestActivity.this, StringIds.errorMessage, Toast.LENGTH_SHORT).show();
              callback.onResult(null);
            }

            @Override
            public void onOtherResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
              super.onOtherResponse(call, response);
              Toast.makeText(ConfirmServiceRequestActivity.this, StringIds.errorMessage, Toast.LENGTH_SHORT).show();
              callback.onResult(null);
            }

            public void handleResponse(CommonResponse response) {
              ArrayList<SpinnerItem> list = new ArrayList<>();
              ArrayList<GeneralModel> details = response.getCompanyList();
              if (details != null && !details.isEmpty()) {
                for (GeneralModel model : details) {
                  list.add(new SpinnerItem(model.getId(), model.getName()));
                }
              }
              callback.onResult(list);
            }
          });
        } else {
          callback.onResult(null);
          Toast.makeText(ConfirmServiceRequestActivity.this, StringIds.noInternetMessage, Toast.LENGTH_SHORT).show();
        }
      }
    });
    binding.companySpinner.setOnItemSelectedListener((id, text) -> onCompanySelected(id, text));
    binding.companySpinner.setDataSource("id", "name", "Select company");
    binding.productGroupSpinner.setOnOnlineTextChangesListener(new AsyncSource() {
      @Override
      public void loadAsync(String query, int nextPage, ResultCallback callback) {
        if (NetworkUtils.isNetworkAvailable(ConfirmServiceRequestActivity.this)) {
          // Product group lookup. The chosen group later filters the product search in every
          // product row.
          Call<CommonResponse> call = ApiClient.createAuthenticatedApi(ConfirmServiceRequestActivity.this).getProductGroup(query, nextPage + 1);
          call.enqueue(new BaseRetrofitCallback<CommonResponse>(ConfirmServiceRequestActivity.this, call) {
            @Override
            public void onSuccess(CommonResponse response) {
              handleResponse(response);
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
              super.onFailure(call, t);
              Toast.makeText(ConfirmServiceRequestActivity.this, StringIds.errorMessage, Toast.LENGTH_SHORT).show();
              callback.onResult(null);
            }

            @Override
            public void onOtherResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
              super.onOtherResponse(call, response);
              Toast.makeText(ConfirmServiceRequestActivity.this, StringIds.errorMessage, Toast.LENGTH_SHORT).show();
              callback.onResult(null);
            }

            public void handleResponse(CommonResponse response) {
              ArrayList<SpinnerItem> list = new ArrayList<>();
              ArrayList<GeneralModel> details = response.getProductGroupList();
              if (details != null && !details.isEmpty()) {
                for (GeneralModel model : details) {
                  list.add(new SpinnerItem(model.getId(), model.getName()));
                }
              }
              callback.onResult(list);
            }
          });
        } else {
          callback.onResult(null);
          Toast.makeText(ConfirmServiceRequestActivity.this, StringIds.noInternetMessage, Toast.LENGTH_SHORT).show();
        }
      }
    });
    binding.productGroupSpinner.setOnItemSelectedListener(this::onProductGroupSelected);
    binding.productGroupSpinner.setDataSource("", "", "Select product group");
    // Adds an empty product row each time it is tapped.
    binding.addProductButton.setOnClickListener(this::onAddProductClicked);
    binding.saveButton.setOnClickListener(this::onSaveClicked);
    // Prefill runs only when editing and the extra parsed into an object.
    if (!isNew && serviceRequest != null) {
      binding.customerSpinner.setDataSourceWithSelection("", "", "Select customer", serviceRequest.getAccountId(), serviceRequest.getAccountName());
      binding.companySpinner.setDataSourceWithSelection("", "", "Select company", serviceRequest.getCompanyId(), serviceRequest.getCompanyName());
      if (!TextUtils.isEmpty(serviceRequest.getDate())) {
        try {
          // The stored date is day-month-year. It is reparsed and written to fromDate as
          // year-month-day for the API, while the field shows the original text.
          SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
          Date date = sdf.parse(serviceRequest.getDate());
          SimpleDateFormat toSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
          fromDate = toSdf.format(date);
          binding.dateText.setText(serviceRequest.getDate());
        } catch (ParseException e) {
          e.printStackTrace();
        }
      }
      if (!TextUtils.isEmpty(serviceRequest.getExpectedService())) {
        try {
          // The expected service date goes through the same day-month-year to year-month-day
          // conversion as the date above.
          SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
          Date date = sdf.parse(serviceRequest.getExpectedService());
          SimpleDateFormat toSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
          expectedDate = toSdf.format(date);
          binding.expectedServiceDateText.setText(serviceRequest.getExpectedService());
        } catch (ParseException e) {
          e.printStackTrace();
        }
      }
      if (serviceRequest.getAccountContactList() != null) {
        // Keys are cast to long so they box to Long, matching the casts in onContactsSelected and
        // submitServiceRequest.
        selectedContacts = new HashMap();
        for (AccountContacts contacts : serviceRequest.getAccountContactList()) {
          selectedContacts.put((long) contacts.getId(), contacts.getName());
        }
        binding.contactsSpinner.setSelectedItems(selectedContacts);
      }
      // Shows "---" when the stored request has no contact mobile, the same placeholder
      // onContactsSelected uses.
      binding.contactMobileText.setText(TextUtils.isEmpty(serviceRequest.getAccountContactsMobile()) ? "---" : serviceRequest.getAccountContactsMobile());
      if (serviceRequest.getServicePersonId() > 0) {
        // Remembers the saved service person so a change can be detected when saving.
        initialServicePersonId = serviceRequest.getServicePersonId();
        binding.servicePersonSpinner.setDataSourceWithSelection("", "", "Select service person name", serviceRequest.getServicePersonId(), serviceRequest.getServicePersonName());
      }
      binding.crmPoNoEdit.setText(serviceRequest.getCrmPoNo());
      if (serviceRequest.getProductGroupId() > 0) {
        binding.productGroupSpinner.setDataSourceWithSelection("", "", "Select product group", serviceRequest.getProductGroupId(), serviceRequest.getProductGroupName());
      }
      binding.remarkEdit.setText(serviceRequest.getRemark());
      // Each saved product gets its own row. addProductRow keeps the product's existing serial
      // number.
      if (serviceRequest.getServiceRequestProductList() != null && !serviceRequest.getServiceRequestProductList().isEmpty()) {
        for (ServiceRequestProduct product : serviceRequest.getServiceRequestProductList()) {
          addProductRow(product);
        }
      }
    }
  }

  /**
   * Package-private accessors let ProductNameListener and ProductNameCallback share the
   * product-search page counter, the group filter and the added products.
   */
  int getPageNumber() {
    return pageNumber;
  }

  void setPageNumber(int pageNumber) {
    this.pageNumber = pageNumber;
  }

  int getProductGroupId() {
    return productGroupId;
  }

  LongSparseArray<ServiceRequestProduct> getProductsById() {
    return productsById;
  }

  /**
   * Contacts belong to an account, so the contact selection and the contact cache are cleared
   * whenever a customer is picked. The long id is narrowed to int.
   */
  private void onCustomerSelected(long id, String text) {
    accountId = (int) id;
    binding.contactsSpinner.clearSelection();
    contactsById.clear();
    binding.customerError.setVisibility(View.GONE);
  }

  /**
   * Builds a comma-joined list of mobile numbers for the selected contacts. Contacts missing from
   * the cache, or with no mobile, are skipped. For example, contacts with numbers A and B give
   * "A,B," and the trailing comma is then removed, leaving "A,B". If no number is found, "---" is
   * shown.
   */
  private void onContactsSelected(HashMap ids) {
    selectedContacts = ids;
    StringBuilder mobile = new StringBuilder();
    if (selectedContacts != null && !selectedContacts.isEmpty()) {
      Set set = selectedContacts.keySet();
      for (Iterator i = set.iterator(); i.hasNext(); ) {
        // Unboxing cast that fails if a key is not a Long.
        long contactId = (long) i.next();
        if (contactsById.indexOfKey(contactId) >= 0) {
          AccountContacts contacts = contactsById.get(contactId);
          if (!TextUtils.isEmpty(contacts.getMobile())) {
            mobile.append(contacts.getMobile()).append(",");
          }
        }
      }
      if (mobile.length() > 0) {
        // Removes the single trailing separator left by the loop.
        mobile.deleteCharAt(mobile.lastIndexOf(","));
      }
    }
    binding.contactMobileText.setText(TextUtils.isEmpty(mobile) ? "---" : mobile);
  }

  private void onServicePersonSelected(long id, String text) {
    servicePersonId = (int) id;
    binding.servicePersonError.setVisibility(View.GONE);
  }

  private void onFromDateSelected(Calendar myCalendar, View view) {
    // The picker's month is 0-based, the same as Calendar.MONTH, so it is set without adjustment.
    // The same date is formatted twice: yyyy-MM-dd for the request and
    // DateHelper.displayDateFormat for the field.
    DatePickerDialog.OnDateSetListener listener = (datePicker, year, month, day) -> {
      Calendar calendar = Calendar.getInstance();
      calendar.set(Calendar.YEAR, year);
      calendar.set(Calendar.MONTH, month);
      calendar.set(Calendar.DAY_OF_MONTH, day);
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
      fromDate = sdf.format(calendar.getTime());
      sdf = new SimpleDateFormat(DateHelper.displayDateFormat, Locale.ENGLISH);
      binding.dateText.setText(sdf.format(calendar.getTime()));
    };
    new DatePickerDialog(ConfirmServiceRequestActivity.this, listener
            , myCalendar.get(Calendar.YEAR)
            , myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
  }

  private void onExpectedDateSelected(Calendar myCalendar, View view) {
    // Same two formats as the from date, written to expectedDate and the expected-date field.
    DatePickerDialog.OnDateSetListener listener = (datePicker, year, month, day) -> {
      Calendar calendar = Calendar.getInstance();
      calendar.set(Calendar.YEAR, year);
      calendar.set(Calendar.MONTH, month);
      calendar.set(Calendar.DAY_OF_MONTH, day);
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
      expectedDate = sdf.format(calendar.getTime());
      sdf = new SimpleDateFormat(DateHelper.displayDateFormat, Locale.ENGLISH);
      binding.expectedServiceDateText.setText(sdf.format(calendar.getTime()));
    };
    new DatePickerDialog(ConfirmServiceRequestActivity.this, listener
            , myCalendar.get(Calendar.YEAR)
            , myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
  }

  /**
   * Records the company and hides its error. A zero id still fails validation at save time.
   */
  private void onCompanySelected(long id, String text) {
    companyId = (int) id;
    binding.companyError.setVisibility(View.GONE);
  }

  /**
   * Product lookups are filtered by group, so choosing a different group discards every product
   * row and the map. Choosing the same id again keeps them.
   */
  private void onProductGroupSelected(long id, String text) {
    if (productGroupId != id) {
      binding.productContainer.removeAllViews();
      productsById.clear();
    }
    productGroupId = (int) id;
  }

  /**
   * Moves the row's product to its new key. For example, if a row held product 7 and the user
   * picks 9, key 7 is removed and the product is stored under 9. Picking 7 again skips the removal
   * and stores it under 7 again. An id of 0 removes the product and does not re-add it.
   */
  private void onProductSelected(ServiceRequestProduct product, long id, String text) {
    if (id == 0 || product.getProductId() != id) {
      productsById.remove(product.getProductId());
    }
    product.setProductId((int) id);
    product.setProductName(text);
    if (product.getProductId() > 0) {
      productsById.put(product.getProductId(), product);
    }
  }

  /**
   * The service report id is stored on the row's product. The map entry is refreshed only when the
   * row already has a product chosen.
   */
  private void onServiceReportSelected(ServiceRequestProduct product, long id, String text) {
    product.setServiceId((int) id);
    if (productsById.indexOfKey(product.getProductId()) >= 0) {
      productsById.put(product.getProductId(), product);
    }
  }

  private void onAddProductClicked(View v) {
    addProductRow(new ServiceRequestProduct());
  }

  /**
   * Gives new rows the next serial number and moves the counter to the serial of any loaded row.
   * For example, loading rows numbered 3 and 5 leaves the counter at 5, so the next added row gets
   * 6.
   */
  private void addProductRow(ServiceRequestProduct product) {
    srNoCounter = srNoCounter + 1;
    if (product.getSrNo() == 0) {
      product.setSrNo(srNoCounter);
    } else {
      srNoCounter = product.getSrNo();
    }
    // A quantity of zero, as on a new row, defaults to 1.0.
    if (product.getQuantity() == 0) {
      product.setQuantity(1.0);
    }
    // In this row binding, codeEdit holds the serial number, nameEdit the quantity, typeSpinner
    // the product and countrySpinner the service report.
    FormFieldsBinding row = DataBindingUtil.inflate(LayoutInflater.from(ConfirmServiceRequestActivity.this), LayoutIds.itemServiceRequestProduct, null, false);
    row.nameEdit.setText(String.valueOf(product.getQuantity()));
    row.codeEdit.setText(String.valueOf(product.getSrNo()));
    row.codeEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        String text = row.codeEdit.getText().toString();
        // Cleared text resets the serial number to 0. Otherwise the text is parsed as an int.
        if (!TextUtils.isEmpty(text)) {
          product.setSrNo(Integer.parseInt(text));
        } else {
          product.setSrNo(0);
        }
        // Only rows with a chosen product are in the map, so rows without one are not added here.
        if (productsById.indexOfKey(product.getProductId()) >= 0) {
          productsById.put(product.getProductId(), product);
        }
      }
    });
    // Product search shares the activity's page counter and hides products that are already in
    // productsById.
    row.typeSpinner.setOnOnlineTextChangesListener(new ProductNameListener(ConfirmServiceRequestActivity.this));
    row.typeSpinner.setOnItemSelectedListener((id, text) -> onProductSelected(product, id, text));
    row.typeSpinner.setDataSourceWithSelection("", "", "Select product", product.getProductId(), product.getProductName());
    row.nameEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        String text = row.nameEdit.getText().toString();
        if (!TextUtils.isEmpty(text)) {
          // Text starting with "." is replaced with "0". That fires this watcher again and sets
          // the quantity to 0.0.
          if (!text.startsWith(".")) {
            product.setQuantity(Double.parseDouble(text));
            if (productsById.indexOfKey(product.getProductId()) > 0) {
              productsById.put(product.getProductId(), product);
            }
          } else {
            row.nameEdit.setText("0");
          }
        } else {
          // Empty quantity becomes 0.0, and submission skips products whose quantity is not above
          // zero.
          product.setQuantity(0.0);
        }
      }
    });
    row.countrySpinner.setOnOnlineTextChangesListener(new AsyncSource() {
      @Override
      public void loadAsync(String query, int nextPage, ResultCallback callback) {
        if (NetworkUtils.isNetworkAvailable(ConfirmServiceRequestActivity.this)) {
          // Service report lookup for this row, requested with the same 0-to-1 page shift.
          Call<CommonResponse> call = ApiClient.createAuthenticatedApi(ConfirmServiceRequestActivity.this).getServiceNo(query, nextPage + 1);
          call.enqueue(new BaseRetrofitCallback<CommonResponse>(ConfirmServiceRequestActivity.this, call) {
            @Override
            public void onSuccess(CommonResponse response) {
              handleResponse(response);
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
              super.onFailure(call, t);
              Toast.makeText(ConfirmServiceRequestActivity.this, StringIds.errorMessage, Toast.LENGTH_SHORT).show();
              callback.onResult(null);
            }

            @Override
            public void onOtherResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
              super.onOtherResponse(call, response);
              Toast.makeText(ConfirmServiceRequestActivity.this, StringIds.errorMessage, Toast.LENGTH_SHORT).show();
              callback.onResult(null);
            }

            public void handleResponse(CommonResponse response) {
              ArrayList<SpinnerItem> list = new ArrayList<>();
              ArrayList<GeneralModel> details = response.getServiceNoList();
              if (details != null && !details.isEmpty()) {
                for (GeneralModel model : details) {
                  list.add(new SpinnerItem(model.getId(), model.getName()));
                }
              }
              callback.onResult(list);
            }
          });
        } else {
          callback.onResult(null);
          Toast.makeText(ConfirmServiceRequestActivity.this, StringIds.noInternetMessage, Toast.LENGTH_SHORT).show();
        }
      }
    });
    row.countrySpinner.setOnItemSelectedListener((id, text) -> onServiceReportSelected(product, id, text));
    row.countrySpinner.setDataSourceWithSelection("", "", "Select Service Report No. & Date", product.getServiceId(), product.getServiceWithDate());
    // The delete icon removes both the row view and its product's map entry.
    row.iconView.setOnClickListener(view -> removeProductRow(product, row, view));
    binding.productContainer.addView(row.getRoot());
  }


  private void removeProductRow(ServiceRequestProduct product, FormFieldsBinding row, View view) {
    // For a row with no product chosen, the key is 0 and nothing is removed from the map.
    productsById.remove(product.getProductId());
    binding.productContainer.removeView(row.getRoot());
  }

  private void onSaveClicked(View v) {
    submitServiceRequest();
  }

  private void submitServiceRequest() {
    // Each check runs even after an earlier one fails, so every missing required field shows its
    // error at once.
    boolean allow = true;
    binding.customerError.setVisibility(View.GONE);
    binding.companyError.setVisibility(View.GONE);
    binding.servicePersonError.setVisibility(View.GONE);
    if (accountId == 0) {
      binding.customerError.setVisibility(View.VISIBLE);
      allow = false;
    }
    if (companyId == 0) {
      binding.companyError.setVisibility(View.VISIBLE);
      allow = false;
    }
    if (servicePersonId == 0) {
      binding.servicePersonError.setVisibility(View.VISIBLE);
      allow = false;
    }
    if (allow) {
      JSONObject jsonObject = new JSONObject();
      try {
        jsonObject.put("account_id", accountId);
        JSONArray array = new JSONArray();
        // Contact ids are sent as a JSON array of longs. It is empty when no contact is selected.
        if (!selectedContacts.isEmpty()) {
          Set set = selectedContacts.keySet();
          for (Iterator i = set.iterator(); i.hasNext(); ) {
            long contactId = (long) i.next();
            array.put(contactId);
          }
        }
        jsonObject.put("account_contact_ids", array);
        // If either date was never set, the value is null and org.json leaves the key out of the
        // body.
        jsonObject.put("date", fromDate);
        jsonObject.put("company_id", companyId);
        jsonObject.put("service_person_id", servicePersonId);
        jsonObject.put("crm_po_no", binding.crmPoNoEdit.getText().toString());
        jsonObject.put("expected_service", expectedDate);
        jsonObject.put("remark", binding.remarkEdit.getText().toString());
        jsonObject.put("product_group", productGroupId);
        array = new JSONArray();
        // Only products with a chosen id and a quantity above zero are sent. Each is serialized
        // with Gson, so the JSON field names follow ServiceRequestProduct's Gson mapping.
        for (int i = 0; i < productsById.size(); i++) {
          long key = productsById.keyAt(i);
          ServiceRequestProduct product = productsById.get(key);
          if (product.getProductId() > 0 && product.getQuantity() > 0) {
            JSONObject object = new JSONObject(new Gson().toJson(product));
            array.put(object);
          }
        }
        jsonObject.put("product", array);
        Logger.logError("json: " + jsonObject);
        // At least one valid product is required before anything is sent.
        if (array.length() > 0) {
          if (NetworkUtils.isNetworkAvailable(ConfirmServiceRequestActivity.this)) {
            binding.progressView.setVisibility(View.VISIBLE);
            // Block touches while the request is in progress
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            Call<CommonResponse> call;
            // New requests are posted to the save endpoint. Edits go to the update endpoint with
            // the request id.
            if (isNew) {
              call = ApiClient.createAuthenticatedApi(ConfirmServiceRequestActivity.this).saveServiceRequest(jsonObject.toString());
            } else {
              call = ApiClient.createAuthenticatedApi(ConfirmServiceRequestActivity.this).updateServiceRequest(serviceRequestId, jsonObject.toString());
            }
            call.enqueue(new BaseRetrofitCallback<CommonResponse>(ConfirmServiceRequestActivity.this, call) {
              @Override
              public void onSuccess(CommonResponse response) {
                handleResponse(response);
              }

              @Override
              public void onFailure(Call<CommonResponse> call, Throwable t) {
                super.onFailure(call, t);
                // Each failure path lifts the touch block and hides the progress view. Otherwise
                // the screen would stay frozen.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                binding.progressView.setVisibility(View.GONE);
                Toast.makeText(ConfirmServiceRequestActivity.this, StringIds.errorMessage, Toast.LENGTH_SHORT).show();
              }

              @Override
              public void onOtherResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                super.onOtherResponse(call, response);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                binding.progressView.setVisibility(View.GONE);
                Toast.makeText(ConfirmServiceRequestActivity.this, StringIds.errorMessage, Toast.LENGTH_SHORT).show();
              }

              public void handleResponse(CommonResponse response) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                binding.progressView.setVisibility(View.GONE);
                Toast.makeText(ConfirmServiceRequestActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                // Editing with a changed service person posts "service_staff_updated". Any other
                // edit posts "service_request_updated", and a new request posts
                // "service_request_added".
                if (!isNew && initialServicePersonId != servicePersonId) {
                  EventBus.getDefault().post("service_staff_updated");
                } else {
                  EventBus.getDefault().post(isNew ? "service_request_added" : "service_request_updated");
                }
                ConfirmServiceRequestActivity.this.finish();
              }
            });
          } else {
            AppUtils.showWifiSnackbar(ConfirmServiceRequestActivity.this, binding.getRoot());
          }
        } else {
          Snackbar.make(binding.getRoot(), "Please add atleast one product", Snackbar.LENGTH_SHORT).show();
        }
      } catch (JSONException e) {
        e.printStackTrace();
        Toast.makeText(ConfirmServiceRequestActivity.this, StringIds.errorMessage, Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Any options item, including the up arrow, closes the screen.
    finish();
    return super.onOptionsItemSelected(item);
  }
}
