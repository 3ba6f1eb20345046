/*
 * Runs the initial download of the sales database after sign-in. Launch checks permissions, which
 * either opens the permission screen or asks AccountManager for an auth token. With a token, the
 * activity either goes straight to NavigationActivity or empties the database and starts SyncTask.
 * SyncTask calls requestFirstSync off the main thread to post the table list; handleFirstSync
 * bulk-inserts every returned list, keeps the returned table state in tablesArray and starts
 * another SyncTask while the server flags more data. syncCycle, tablesArray, pushToken and
 * profilePending carry state between cycles, and every failure path empties the database, sets the
 * first-sync preference to true and shows the retry layout.
 */
package com.calbebex.sales.ui;

import app.resources.LayoutIds;
import app.resources.StringIds;

import preferences.CompanySettingsPrefs;
import preferences.GeneralPrefs;
import preferences.SettingPrefs;
import preferences.UserPrefs;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calbebex.sales.broadcastreceiver.ReminderReceiver;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.database.SalesDatabaseHelper;
import com.calbebex.sales.databinding.BaseProgressBinding;
import com.calbebex.sales.model.CompanySettings;
import com.calbebex.sales.model.account.Account;
import com.calbebex.sales.model.account.AccountContacts;
import com.calbebex.sales.model.activity.Task;
import com.calbebex.sales.model.activity.TaskType;
import com.calbebex.sales.model.expense.Expense;
import com.calbebex.sales.model.firstsync.Area;
import com.calbebex.sales.model.firstsync.FirstSync;
import com.calbebex.sales.model.firstsync.Staff;
import com.calbebex.sales.model.firstsync.StaffArea;
import com.calbebex.sales.model.firstsync.Table;
import com.calbebex.sales.model.firstsync.Transport;
import com.calbebex.sales.model.login.Company;
import com.calbebex.sales.model.login.Profile;
import com.calbebex.sales.model.payment.PaymentType;
import com.calbebex.sales.model.pricegroup.AccountGroup;
import com.calbebex.sales.model.pricegroup.AccountGroupToProductRate;
import com.calbebex.sales.model.product.Product;
import com.calbebex.sales.model.product.ProductCategory;
import com.calbebex.sales.model.product.ProductImage;
import com.calbebex.sales.model.visit.StaffVisitToContact;
import com.calbebex.sales.model.visit.VisitFeedbackType;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.network.BaseRetrofitCallback;
import com.calbebex.sales.network.RetrofitInterfaces;
import com.calbebex.sales.permission.PermissionChecker;
import com.calbebex.sales.permission.PermissionsActivity;
import com.calbebex.sales.sync.TableNames;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.NetworkUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The SettingPrefs first-sync flag drives this screen: a true value means a download is still
 * needed and is written on every failure path, while false is written only after the last batch
 * has been stored.
 */
public class FirstSyncActivity extends AppCompatActivity {

    /**
     * Authenticated client built once in onCreate and reused for every firstSync request of every
     * cycle.
     */
    RetrofitInterfaces apiService;
    Context appContext;
    BaseProgressBinding binding;

    /**
     * True when UserPrefs held no profile at launch; while true, the first request also asks for
     * the profile table and stores the push token. It turns false once a profile row has been
     * saved.
     */
    private boolean profilePending;
    /**
     * Request payload shared across cycles: built in cycle 1 from TableNames.uploadTables, then
     * replaced by the table list each response returns, so every request sends back what the
     * previous response gave.
     */
    private JSONArray tablesArray;
    /**
     * Counts requests and starts at 1. Cycle 1 builds the payload and sends true as the last
     * firstSync argument; each success increments it, so later cycles reuse the server's tables
     * and send false.
     */
    private int syncCycle = 1;
    /**
     * Firebase token sent with the request; fetched only when a profile is pending, and set to
     * null after the first successful response, so later cycles send null.
     */
    private String pushToken;

    PermissionChecker permissionHelper;
    /**
     * The call in flight; it is also handed to BaseRetrofitCallback together with this activity.
     */
    Call syncCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activityFirstSync);
        appContext = getApplicationContext();
        permissionHelper = new PermissionChecker(this);
        apiService = ApiClient.createAuthenticatedApi(appContext);
        // With no stored profile, the token is fetched now so the first request can carry it;
        // requestFirstSync tries again if this returns an empty value.
        if (!UserPrefs.prefs(appContext).contains(UserPrefs.profileKey)) {
            profilePending = true;
            pushToken = FirebaseInstanceId.getInstance().getToken();
        }

        // Permissions are checked as soon as the screen opens, so a granted set leads straight to
        // the token request without any tap.
        ensurePermissions();

        // The button belongs to the layout shown after a failed sync. It retries only with a
        // network: it reruns the permission and token path and swaps back to the progress layout;
        // offline it only shows the Wi-Fi snackbar.
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(appContext)) {
                    ensurePermissions();
                    binding.rootLayout.setVisibility(View.VISIBLE);
                    binding.contentLayout.setVisibility(View.GONE);
                } else
                    AppUtils.showWifiSnackbar(appContext, binding.rootLayout);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logDebug("Result Code : " + resultCode);
        // Result code 0 moves on to the token request; any other code reopens the permission
        // screen with the same set, so the activity keeps asking until it gets 0.
        if (resultCode == 0) {
            fetchAuthToken();
        } else {
            PermissionsActivity.startPermissionRequest(this, 0, PermissionChecker.getPermissionsFor(5));
        }
    }

    private void ensurePermissions() {
        // The same getPermissionsFor(5) set is used for the check and the request, and the token
        // is fetched only when none of its permissions is denied.
        if (permissionHelper.anyDeniedIn(PermissionChecker.getPermissionsFor(5))) {
            PermissionsActivity.startPermissionRequest(this, 0, PermissionChecker.getPermissionsFor(5));
        } else {
            fetchAuthToken();
        }
    }

    private void fetchAuthToken() {
        AccountManager accountManager = AccountManager.get(this);
        // Requests a token of type "Full access" for accounts of type "com.kgm.sales" with no
        // required features; passing this activity lets AccountManager show its own screens, and
        // the callback below receives the result.
        accountManager.getAuthTokenByFeatures("com.kgm.sales", "Full access", null, this, null, null,
                new AccountManagerCallback<Bundle>() {

                    @Override
                    public void run(AccountManagerFuture<Bundle> future) {
                        try {
                            // getResult throws when the request was canceled or the authenticator
                            // failed, which lands in the catch below.
                            Bundle result = future.getResult();
                            final String tokenString = result.getString(AccountManager.KEY_AUTHTOKEN);
                            Logger.logDebug("--->" + (tokenString != null));
                            if (tokenString != null) {
                                // A false flag means the data is already on the device, so
                                // navigation opens directly; a true flag shows the progress texts
                                // and starts a new download.
                                if (!SettingPrefs.isFirstSyncDone(appContext)) {
                                    openNavigation();
                                } else {
                                    binding.titleText.setVisibility(View.VISIBLE);
                                    binding.subtitleText.setVisibility(View.VISIBLE);
                                    // Each first sync starts from empty tables.
                                    SalesDatabaseHelper.recreateDatabase(appContext);
                                    // SyncTask is the only entry into requestFirstSync, so the
                                    // first request is prepared off the main thread.
                                    new SyncTask().execute();
                                }
                            } else {
                                Toast.makeText(appContext, StringIds.authTokenMissing, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Any error while reading the token closes the screen and sets the
                            // flag to true, so the next visit to this screen syncs again.
                            finish();
                            SettingPrefs.setFirstSyncDone(appContext, true);
                        }
                    }
                }
                , null);
    }

    private void openNavigation() {
        // Finishing first removes this screen from the back stack, and
        // overridePendingTransition(0, 0) drops the switch animation.
        finish();
        Intent i = new Intent(FirstSyncActivity.this, NavigationActivity.class);
        // The extra lets NavigationActivity tell that it was opened from here.
        i.putExtra("open_from_first_sync", true);
        startActivity(i);
        overridePendingTransition(0, 0);
    }

    private void requestFirstSync(JSONArray jsonArray) {
        try {
            Logger.logInfo("First Cycle : " + syncCycle);
            // Only cycle 1 builds the payload locally; every later cycle sends what the last
            // response returned.
            if (syncCycle == 1) {
                if (TextUtils.isEmpty(pushToken) && profilePending)
                    pushToken = FirebaseInstanceId.getInstance().getToken();

                JSONObject j = new JSONObject();
                try {
                    tablesArray = new JSONArray();
                    // Each upload table gets an entry with an empty last_id. A new JSONObject is
                    // made after each put because JSONArray keeps the object itself, and reusing
                    // one object would leave every entry holding the last name.
                    for (String k : TableNames.uploadTables) {
                        j.put("name", k);
                        j.put("last_id", "");
                        tablesArray.put(j);
                        j = new JSONObject();
                    }
                    // The profile entry is appended after the upload tables, and the FCM id is
                    // saved locally in the same step.
                    if (profilePending) {
                        j.put("name", UserPrefs.profileKey);
                        j.put("last_id", "");
                        tablesArray.put(j);

                        UserPrefs.saveFcmId(appContext, pushToken);
                    }
                } catch (JSONException j_e) {
                    Logger.logError("Errors :" + j_e.getLocalizedMessage());
                }

            } else tablesArray = jsonArray;
            Logger.logDebug("Array of Table : " + tablesArray.toString());
            // The third argument is true only in cycle 1. Example: cycle 1 sends true with the
            // built list; the response raises syncCycle to 2, and the next SyncTask sends the
            // server's table list with false.
            syncCall = apiService.firstSync(tablesArray.toString(), pushToken, syncCycle == 1);
            // enqueue returns at once, so doInBackground ends here and the handlers below run when
            // the response arrives.
            syncCall.enqueue(new BaseRetrofitCallback<FirstSync>(this, syncCall) {

                @Override
                public void onOtherResponse(Call<FirstSync> call, Response<FirstSync> response) {
                    super.onOtherResponse(call, response);
                    binding.titleText.setVisibility(View.INVISIBLE);
                    SalesDatabaseHelper.recreateDatabase(appContext);
                    SettingPrefs.setFirstSyncDone(appContext, true);
                    binding.rootLayout.setVisibility(View.GONE);
                    binding.contentLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(FirstSync result) {
                    handleFirstSync(result);
                }

                public void handleFirstSync(FirstSync firstSync) {
                    // Clearing the token after the first successful response means it is sent with
                    // one request at most.
                    pushToken = null;
                    // The server's flag decides whether another cycle follows; the returned time
                    // is stored into the tables rows.
                    boolean isMore = firstSync.getFlag();
                    String tableUtp = firstSync.getCurrentUtp();
                    // From cycle 2 on, this response's time is written to utp and min_utp before
                    // the inserts and again after them; in cycle 1 only the later write happens.
                    if (syncCycle != 1) {
                        ContentValues updateValues = new ContentValues();
                        updateValues.put("utp", tableUtp);
                        updateValues.put("min_utp", tableUtp);
                        getContentResolver().update(CALBEBEXContentProvider.TABLES_URI, updateValues, null, null);
                    }
                    // Incremented before the next SyncTask starts, so that request takes the reuse
                    // branch.
                    syncCycle++;
                    List<Table> tableArray = firstSync.getTables();

                    // Gson serializes the returned Table list and org.json parses it back, turning
                    // the typed list into the JSONArray the next request sends.
                    String s = new Gson().toJson(tableArray, new TypeToken<ArrayList<Table>>() {
                    }.getType());
                    try {
                        tablesArray = new JSONArray(s);
                    } catch (JSONException e) {
                        // On a parse error the database is recreated, but the inserts below still
                        // run and tablesArray keeps its previous value.
                        Logger.logError("Error While Converting JSON : " + e.getLocalizedMessage());
                        SalesDatabaseHelper.recreateDatabase(appContext);
                    }
                    Logger.logDebug("Converted JSON : " + tablesArray);

                    // Only the first profile row is used; it is stored as JSON in UserPrefs, and
                    // clearing profilePending makes later cycles skip this step.
                    if (profilePending && firstSync.getFirstSyncData().getProfile().size() > 0) {
                        Profile profile = (Profile) firstSync.getFirstSyncData().getProfile().get(0);
                        UserPrefs.saveProfileJson(appContext, new Gson().toJson(profile));
                        Logger.logDebug("Staff Profile Inserted...");
                        profilePending = false;
                    }

                    // Every list below follows the same steps: a null or empty list is skipped;
                    // otherwise each model becomes ContentValues and all rows go to that model's
                    // content URI in a single bulkInsert.
                    List<Company> companyList = firstSync.getFirstSyncData().getCompany();
                    if (companyList != null) {
                        int companySize = companyList.size();
                        Logger.logDebug("Company Size : " + companySize);
                        if (companySize > 0) {
                            ContentValues[] v_m = new ContentValues[companySize];
                            for (int i = 0; i < companySize; i++) v_m[i] = companyList.get(i).getContentValues();
                            getContentResolver().bulkInsert(CALBEBEXContentProvider.companyUri, v_m);
                            Logger.logDebug("Company Inserted..." + companySize);
                        }
                    }

                    List<Staff> staffList = firstSync.getFirstSyncData().getStaff();
                    if (staffList != null) {
                        int staffSize = staffList.size();
                        Logger.logDebug("Staff Size : " + staffSize);
                        if(staffSize > 0){
                            ContentValues[] v_staff = new ContentValues[staffSize];
                            for (int i = 0; i < staffSize; i++) v_staff[i] = staffList.get(i).getContentValues();
                            getContentResolver().bulkInsert(CALBEBEXContentProvider.staffUri, v_staff);
                            Logger.logDebug("Staff Inserted..." + staffSize);
                        }
                    }

                    List<AccountGroup> accountGroupList = firstSync.getFirstSyncData().getAccountGroup();
                    if (accountGroupList != null) {
                        int accountGroupSize = accountGroupList.size();
                        Logger.logDebug("Account Group Size : " + accountGroupSize);
                        if (accountGroupSize > 0) {
                            ContentValues[] v_account = new ContentValues[accountGroupSize];
                            for (int i = 0; i < accountGroupSize; i++)
                                v_account[i] = accountGroupList.get(i).getContentValues();
                            getContentResolver().bulkInsert(CALBEBEXContentProvider.accountGroupUri, v_account);
                            Logger.logDebug("Account Group Inserted..." + accountGroupSize);
                        }
                    }

                    // Rates come from getPriceGroupsToProductRate and are stored under the account
                    // group to product rate URI.
                    List<AccountGroupToProductRate> accountGroupToProductRateList = firstSync.getFirstSyncData().getPriceGroupsToProductRate();
                    if (accountGroupToProductRateList != null) {
                        int accountGroupToProductRateSize = accountGroupToProductRateList.size();
                        Logger.logDebug("Account Group To Product Rate Size : " + accountGroupToProductRateSize);
                        if (accountGroupToProductRateSize > 0) {
                            ContentValues[] v_account = new ContentValues[accountGroupToProductRateSize];
                            for (int i = 0; i < accountGroupToProductRateSize; i++)
                                v_account[i] = accountGroupToProductRateList.get(i).getContentValues();
                            getContentResolver().bulkInsert(CALBEBEXContentProvider.accountGroupToProductRateUri, v_account);
                            Logger.logDebug("Account Group To Product Rate Inserted..." + accountGroupToProductRateSize);
                        }
                    }

                    // Accounts are inserted after the account groups and rates of the same
                    // response.
                    List<Account> accountList = firstSync.getFirstSyncData().getAccount();
                    if (accountList != null) {
                        int accountSize = accountList.size();
                        Logger.logDebug("Account Size : " + accountSize);
                        if (accountSize > 0) {
                            ContentValues[] v_account = new ContentValues[accountSize];
                            for (int i = 0; i < accountSize; i++)
                                v_account[i] = accountList.get(i).getContentValues();
                            getContentResolver().bulkInsert(CALBEBEXContentProvider.accountUri, v_account);
                            Logger.logDebug("Account Inserted..." + accountSize);
                        }
                    }

                    List<AccountContacts> accountContacts = firstSync.getFirstSyncData().getAccountContacts();
                    if (accountContacts != null) {
                        int accountContactsSize = accountContacts.size();
                        Logger.logDebug("Account Contacts Size : " + accountContactsSize);
                        if (accountContactsSize > 0) {
                            ContentValues[] v_account = new ContentValues[accountContactsSize];
                            for (int i = 0; i < accountContactsSize; i++)
                                v_account[i] = accountContacts.get(i).getContentValues();
                            getContentResolver().bulkInsert(CALBEBEXContentProvider.accountContactsUri, v_account);
                            Logger.logDebug("Account Contacts Inserted..." + accountContactsSize);
                        }
                    }

                    List<Expense> expenseList = firstSync.getFirstSyncData().getExpenses();
                    if (expenseList != null) {
                        int expenseSize = expenseList.size();
                        Logger.logDebug("Expense Size : " + expenseSize);
                        if (expenseSize > 0) {
                            ContentValues[] v_expense = new ContentValues[expenseSize];
                            for (int i = 0; i < expenseSize; i++)
                                v_expense[i] = expenseList.get(i).getContentValues();
                            getContentResolver().bulkInsert(CALBEBEXContentProvider.expenseUri, v_expense);
                            Logger.logDebug("Expense Inserted..." + expenseSize);
                        }
                    }

                    // Categories, products and product images each go to their own URI, in that
                    // order.
                    List<ProductCategory> p_c = firstSync.getFirstSyncData().getProductCategory();
                    if (p_c != null) {
                        int p_c_s = p_c.size();
                        Logger.logDebug("Product Category Size : " + p_c_s);
                        if (p_c_s > 0) {
                            ContentValues[] v_p_c = new ContentValues[p_c_s];
                            for (int i = 0; i < p_c_s; i++) v_p_c[i] = p_c.get(i).getContentValues();
                            getContentResolver().bulkInsert(CALBEBEXContentProvider.productCategoryUri, v_p_c);
                            Logger.logDebug("Product Category Inserted..." + p_c_s);
                        }
                    }

                    List<Product> p_l = firstSync.getFirstSyncData().getProduct();
                    if (p_l != null) {
                        int p_size = p_l.size();
                        Logger.logDebug("Product Size : " + p_size);
                        if (p_size > 0) {
                            ContentValues[] p_v = new ContentValues[p_size];
                            for (int i = 0; i < p_size; i++) p_v[i] = p_l.get(i).getContentValues();
                            getContentResolver().bulkInsert(CALBEBEXContentProvider.productUri, p_v);
                            Logger.logDebug("Product Inserted..." + p_size);
                        }
                    }

                    List<ProductImage> p_img = firstSync.getFirstSyncData().getProductImage();
                    if (p_img != null) {
                        int pi_s = p_img.size();
                        Logger.logDebug("Product Image Size : " + pi_s);
                        if (pi_s > 0) {
                            ContentValues[] v_pi = new ContentValues[pi_s];
                            for (int i = 0; i < pi_s; i++) v_pi[i] = p_img.get(i).getContentValues();
                            getContentResolver().bulkInsert(CALBEBEXContentProvider.productImageUri, v_pi);
                            Logger.logDebug("Product Image Inserted..." + pi_s);
                        }
                    }

                    List<Area> areaList = firstSync.getFirstSyncData().getArea();
                    if (areaList != null) {
                        int areaSize = areaList.size();
                        Logger.logDebug("Area Value Size : " + areaSize);
                        if (areaSize > 0) {
                            ContentValues[] area = new ContentValues[areaSize];
                            for (int i = 0; i < areaSize; i++) area[i] = areaList.get(i).getContentValues();
                            getContentResolver().bulkInsert(CALBEBEXContentProvider.areaUri, area);
                            Logger.logDebug("Area Value Inserted..." + areaSize);
                        }
                    }

                    List<StaffArea> staffAreaList = firstSync.getFirstSyncData().getStaffArea();
                    if (staffAreaList != null) {
                        int staffAreaSize = staffAreaList.size();
                        Logger.logDebug("staff area Size : " + staffAreaSize);
                        if (staffAreaSize > 0) {
                            ContentValues[] staffArea = new ContentValues[staffAreaSize];
                            for (int i = 0; i < staffAreaSize; i++) staffArea[i] = staffAreaList.get(i).getContentValues();
                            getContentResolver().bulkInsert(CALBEBEXContentProvider.staffAreaUri, staffArea);
                            // The log line prints the list itself rather than its size.
                            Logger.logDebug("Staff area Value Inserted..." + staffAreaList);
                        }
                    }

                    List<PaymentType> paymentTypeList = firstSync.getFirstSyncData().getPaymentType();
                    if (paymentTypeList != null) {
                        int paymentTypeSize = paymentTypeList.size();
                        Logger.logDebug("Payment Type Size : " + paymentTypeSize);
                        if (paymentTypeSize > 0) {
                            ContentValues[] paymentType = new ContentValues[paymentTypeSize];
                            for (int i = 0; i < paymentTypeSize; i++) paymentType[i] = paymentTypeList.get(i).getContentValues();
                            getContentResolver().bulkInsert(CALBEBEXContentProvider.paymentTypeUri, paymentType);
                            Logger.logDebug("Payment Type Inserted..." + paymentTypeSize);
                        }
                    }

                    List<VisitFeedbackType> visitTypes = firstSync.getFirstSyncData().getVisitFeedbackType();
                    if (visitTypes != null) {
                        int visitTypeSize = visitTypes.size();
                        Logger.logDebug("visitTypeSize Size : " + visitTypeSize);
                        if (visitTypeSize > 0) {
                            ContentValues[] visitType = new ContentValues[visitTypeSize];
                            for (int i = 0; i < visitTypeSize; i++) visitType[i] = visitTypes.get(i).getContentValues();
                            getContentResolver().bulkInsert(CALBEBEXContentProvider.visitFeedbackTypeUri, visitType);
                            Logger.logDebug("visitTypeSize Inserted..." + visitTypeSize);
                        }
                    }

                    // Transports, task types and tasks are inserted without a size log, unlike the
                    // lists above.
                    List<Transport> transports = firstSync.getFirstSyncData().getTransport();
                    if (transports != null) {
                        int size = transports.size();
                        if (size > 0) {
                            ContentValues[] trans = new ContentValues[size];
                            for (int i = 0; i < size; i++) trans[i] = transports.get(i).getContentValues();
                            getContentResolver().bulkInsert(CALBEBEXContentProvider.transportUri, trans);
                            Logger.logDebug("Transport Inserted..." + size);
                        }
                    }

                    // Task types are stored before the tasks of the same batch.
                    ArrayList<TaskType> taskTypes = firstSync.getFirstSyncData().getTaskType();
                    if (taskTypes != null) {
                        int task_types_size = taskTypes.size();
                        if (task_types_size > 0) {
                            ContentValues[] task_types = new ContentValues[task_types_size];
                            for (int i = 0; i < task_types_size; i++) task_types[i] = taskTypes.get(i).getContentValues();
                            getContentResolver().bulkInsert(CALBEBEXContentProvider.taskTypeUri, task_types);
                            Logger.logDebug("TASK Type Inserted... " + task_types_size);
                        }
                    }

                    ArrayList<Task> taskArray = firstSync.getFirstSyncData().getTask();
                    if (taskArray != null) {
                        int task_size = taskArray.size();
                        if (task_size > 0) {
                            ContentValues[] task = new ContentValues[task_size];
                            for (int i = 0; i < task_size; i++) task[i] = taskArray.get(i).getContentValues();
                            getContentResolver().bulkInsert(CALBEBEXContentProvider.taskUri, task);
                            Logger.logDebug("Task Inserted... " + task_size);
                        }
                    }

                    List<StaffVisitToContact> staffVisitToContacts = firstSync.getFirstSyncData().getStaffVisitToContact();
                    if (staffVisitToContacts != null) {
                        int s_v_c_size = staffVisitToContacts.size();
                        Logger.logDebug("StaffVisitToContact Size : " + s_v_c_size);
                        if (s_v_c_size > 0) {
                            ContentValues[] s_v_c_arrow = new ContentValues[s_v_c_size];
                            for (int i = 0; i < s_v_c_size; i++) s_v_c_arrow[i] = staffVisitToContacts.get(i).getContentValues();
                            getContentResolver().bulkInsert(CALBEBEXContentProvider.staffVisitToContactUri, s_v_c_arrow);
                            Logger.logDebug("StaffVisitToContact Inserted..." + s_v_c_size);
                        }
                    }

                    // Company settings go to CompanySettingsPrefs rather than the database, and
                    // only the first entry is kept.
                    ArrayList<CompanySettings> companySettings = firstSync.getFirstSyncData().getCompanySettings();
                    if (companySettings != null && companySettings.size() > 0) {
                        CompanySettingsPrefs.saveCompanySettings(appContext, companySettings.get(0));
                    }

                    // After the inserts, utp and min_utp of every row under TABLES_URI get this
                    // response's time, since the update passes no selection.
                    ContentValues updateValues = new ContentValues();
                    updateValues.put("utp", tableUtp);
                    updateValues.put("min_utp", tableUtp);

                    getContentResolver().update(CALBEBEXContentProvider.TABLES_URI, updateValues, null, null);
                    // With more data flagged, a new SyncTask sends the tablesArray just stored;
                    // otherwise the download is complete.
                    if (isMore) new SyncTask().execute();
                    else {
                        // Writing false marks the data as present, so the next token callback
                        // opens navigation directly.
                        SettingPrefs.setFirstSyncDone(appContext, false);
                        // The last sync time is stored as 50,000 ms before the current time.
                        SettingPrefs.setLastSyncTime(appContext, System.currentTimeMillis() - 50000L);
                        GeneralPrefs.saveCallLogTime(appContext, String.valueOf(System.currentTimeMillis()));
                        // Reminders are scheduled only once all batches are stored, just before
                        // navigation opens.
                        ReminderReceiver.scheduleAllReminders(appContext);
                        openNavigation();
                    }
                }

                @Override
                public void onFailure(Call<FirstSync> call, Throwable t) {
                    super.onFailure(call, t);
                    binding.titleText.setVisibility(View.INVISIBLE);
                    Logger.logError("Error in Failure : " + t.getLocalizedMessage());
                    SalesDatabaseHelper.recreateDatabase(appContext);
                    SettingPrefs.setFirstSyncDone(appContext, true);
                    binding.rootLayout.setVisibility(View.GONE);
                    binding.contentLayout.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            SalesDatabaseHelper.recreateDatabase(appContext);
            SettingPrefs.setFirstSyncDone(appContext, true);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.rootLayout.setVisibility(View.GONE);
                    binding.contentLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }
    /**
     * Runs one request cycle off the main thread; every cycle, including the first, starts through
     * a new instance of this task.
     */
    private class SyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // The network is checked again on each cycle; losing it midway gets the same reset as
            // a failed request, with the layout swap posted to the UI thread.
            if (NetworkUtils.isNetworkAvailable(appContext)) {
                requestFirstSync(tablesArray);
            } else {
                SalesDatabaseHelper.recreateDatabase(appContext);
                SettingPrefs.setFirstSyncDone(appContext, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.rootLayout.setVisibility(View.GONE);
                        binding.contentLayout.setVisibility(View.VISIBLE);
                    }
                });
            }
            // The task returns nothing; the results are handled by the Retrofit callback, not in
            // onPostExecute.
            return null;
        }
    }

}
