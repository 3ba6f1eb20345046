/*
 * Runs the app's two-way sync with the sales server inside Android's sync framework. Static
 * helpers register a daily periodic sync and queue expedited manual syncs. Their Bundle extras
 * name the tables to fetch ("table_name"), the module to upload ("module_to_sync") and whether to
 * upload first ("local_data_sync_first"). onPerformSync reads those extras and enqueues Retrofit
 * calls: uploads are built by SyncManager and their replies go back to
 * SyncManager.applyServerResponse, while fetched tables go to SalesDataReceiver.storeSyncResponse.
 * The calls are asynchronous, so each chained step starts from the previous call's success
 * callback. The syncContext field set at the top of onPerformSync is shared by every helper and
 * callback.
 */
package com.calbebex.sales.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import account.SalesAccountAuthenticator;

import com.calbebex.sales.model.response.InsertedServerResponse;
import com.calbebex.sales.model.response.TableResponse;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.network.BaseRetrofitCallback;
import com.calbebex.sales.network.RetrofitInterfaces;
import com.calbebex.sales.utils.Logger;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SalesSyncAdapter extends AbstractThreadedSyncAdapter {

    /**
     * Context of the current sync, assigned at the start of onPerformSync. sendNewData, getNewData
     * and every callback read this field instead of taking a parameter, so they rely on
     * onPerformSync having set it first.
     */
    private Context syncContext;

    /**
     * Set up the sync adapter
     */
    public SalesSyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
    }

    /**
     * Set up the sync adapter, optionally allowing parallel syncs.
     */
    public SalesSyncAdapter(Context context, boolean autoInitialize, boolean allowParallelSyncs) {
        super(context, autoInitialize, allowParallelSyncs);
    }

    /**
     * Registers a repeating sync once a day and turns on automatic syncing for the account under
     * the provider authority. TimeUnit.DAYS.toSeconds(1) gives 86,400, the poll frequency in
     * seconds that addPeriodicSync expects. The authority string must be the same here, in
     * removePeriodicSync and in the request helpers, or those calls address a different sync.
     */
    public static void enableSync(Context context) {
        TimeUnit timeUnit = TimeUnit.DAYS;
        int interval = 1;
        int secondsInADay = (int) timeUnit.toSeconds(interval);
        schedulePeriodicSync(context, secondsInADay);

        // A syncable value of 1 marks the account as syncable for this authority; the framework
        // runs the adapter only for accounts marked this way.
        ContentResolver.setIsSyncable(SalesAccountAuthenticator.getAccount(context), "com.kgm.sales.provider", 1);
        ContentResolver.setSyncAutomatically(SalesAccountAuthenticator.getAccount(context), "com.kgm.sales.provider", true);
    }

    /**
     * Periodic syncs are identified by account, authority and extras. The empty Bundle used here
     * is what lets removePeriodicSync, which passes an equal empty Bundle, find and drop this
     * entry.
     */
    private static void schedulePeriodicSync(Context context, int pollFrequency) {
        Account account = SalesAccountAuthenticator.getAccount(context);
        Bundle extras = new Bundle();
        Logger.logDebug("Adding into Periodic Sync.....");
        ContentResolver.addPeriodicSync(account, "com.kgm.sales.provider", extras, pollFrequency);
    }

    /**
     * Undoes schedulePeriodicSync. The extras must stay equal to the ones used when adding, or no
     * entry matches.
     */
    public static void removePeriodicSync(Context context) {
        Account account = SalesAccountAuthenticator.getAccount(context);
        Bundle extras = new Bundle();
        Logger.logDebug("Removing from Periodic Sync.....");
        ContentResolver.removePeriodicSync(account, "com.kgm.sales.provider", extras);
    }

    /**
     * Called by the framework on its sync thread, in one of two orders. With local_data_sync_first
     * true, it uploads module_to_sync and only then fetches table_name. Otherwise it fetches first
     * and starts the upload from the fetch callback. Every network call is enqueued, so this
     * method returns before the server answers.
     */
    @Override
    public void onPerformSync(Account account, Bundle extras, String authority,
                              ContentProviderClient provider, SyncResult syncResult) {
        // Set on each run because the helpers and anonymous callbacks below read the field, not a
        // parameter.
        syncContext = getContext();

        // Either key may be missing from the extras, which leaves the value null; each branch
        // below checks for null before using it.
        String mGetNewDataTables = extras.getString("table_name");
        String mSendNewDataTables = extras.getString("module_to_sync");

        boolean mSendingBeforeGetting = extras.getBoolean("local_data_sync_first", false);

        if (mSendingBeforeGetting) {
            // send local changes first, then fetch the requested tables
            Logger.logDebug("---- SENDING NEW DATA STARTED ----" + mSendNewDataTables);

            RetrofitInterfaces api = ApiClient.createAuthenticatedApi(syncContext);

            // With no module to upload, this path goes straight to the fetch at the end.
            if (mSendNewDataTables != null) {

                // For "expense_to_staff" or "all", expenses go up as their own multipart request
                // with their attachment parts. That request runs alongside the module upload below
                // and does not trigger the fetch. The module code after this block still runs,
                // even for "expense_to_staff".
                if (mSendNewDataTables.equals("expense_to_staff") || mSendNewDataTables.equals("all")) {
                    SyncManager syncManager = new SyncManager(syncContext);
                    JSONArray expenses = syncManager.getExpenses();
                    HashMap<String, RequestBody> parts = syncManager.getAttachmentParts();

                    JSONObject data = new JSONObject();
                    try {
                        data.put("expense_to_staff", expenses);
                    } catch (JSONException e) {
                        Logger.logDebug("SYNC ADAPTER JSON EXCCEPTION : " + e.getLocalizedMessage());
                    }

                    // An empty expense array sends nothing; for example, zero pending expenses
                    // only logs, and the module upload still follows.
                    if (expenses.length() > 0) {
                        Call<InsertedServerResponse> call = api.sendDataWithAttachment(RequestBody.create(MediaType.parse("text/plain"), data.toString()), parts);
                        call.enqueue(new BaseRetrofitCallback<InsertedServerResponse>(syncContext, call) {

                            @Override
                            public void onSuccess(InsertedServerResponse insertedData) {
                                handleInsertedResponse(insertedData);
                            }

                            @Override
                            public void onOtherResponse(Call call, Response response) {
                                super.onOtherResponse(call, response);
                                Logger.logError("Error in Failure : " + response.body());
                            }

                            @Override
                            public void onFailure(Call call, Throwable t) {
                                super.onFailure(call, t);
                                Logger.logError("Error in Failure : " + t.getLocalizedMessage());
                            }

                            public void handleInsertedResponse(InsertedServerResponse data) {
                                SyncManager.applyServerResponse(syncContext, data);
                                Logger.logDebug("---- SENDING NEW DATA COMPLETED for Message/Expense ----");
                            }
                        });
                    } else {
                        Logger.logDebug("NO NEW EXPENSE FOUND...");
                    }
                }

                // Payload for the named module, built by SyncManager. An object with no keys means
                // there is nothing to upload for that module.
                JSONObject data = SyncManager.getSyncDataForModule(syncContext, mSendNewDataTables);
                HashMap<String, RequestBody> allImages = SyncManager.getSyncResults();

                if (data.length() > 0) {

                    Call<InsertedServerResponse> call;

                    // Sends multipart with the image parts when SyncManager holds any; otherwise
                    // the JSON string is sent through sendData.
                    if (allImages.size() > 0) {
                        call = api.sendDataWithAttachment(RequestBody.create(MediaType.parse("text/plain"), data.toString()), allImages);
                    } else {
                        call = api.sendData(data.toString());
                    }

                    call.enqueue(new BaseRetrofitCallback<InsertedServerResponse>(syncContext, call) {

                        @Override
                        public void onSuccess(InsertedServerResponse insertedData) {
                            handleInsertedResponse(insertedData);
                        }

                        @Override
                        public void onOtherResponse(Call call, Response response) {
                            super.onOtherResponse(call, response);
                            Logger.logError("Error in Failure : " + response.body());
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            super.onFailure(call, t);
                            Logger.logError("Error in Failure : " + t.getLocalizedMessage());
                        }

                        // The fetch is chained here, so it starts only after the server accepted
                        // the upload and its reply was applied. On another response or a failure,
                        // no fetch happens in this run.
                        public void handleInsertedResponse(InsertedServerResponse data) {
                            SyncManager.applyServerResponse(syncContext, data);
                            Logger.logDebug("---- SENDING NEW DATA COMPLETED for ALL ----");
                            getNewData(mGetNewDataTables);
                        }
                    });
                } else {
                    // Nothing to upload, so the fetch starts at once.
                    getNewData(mGetNewDataTables);
                    Logger.logDebug("NO NEW DATA FOUND...");
                }
            } else {
                // No module was named, so this run only fetches.
                getNewData(mGetNewDataTables);
            }
        } else {
            // this is the default behavior of this class
            RetrofitInterfaces api = ApiClient.createAuthenticatedApi(syncContext);

            Logger.logDebug("mGetNewDataTables : " + mGetNewDataTables);
            Logger.logDebug("mSendNewDataTables : " + mSendNewDataTables);

            // Default order is fetch first. When only module_to_sync is given, only the upload
            // runs, and no "synced" event is posted.
            if (mGetNewDataTables != null) {
                Logger.logDebug("---- GETTING NEW DATA STARTED ----");
                Call<TableResponse> call = api.getData(mGetNewDataTables);

                call.enqueue(new BaseRetrofitCallback<TableResponse>(syncContext, call) {

                    @Override
                    public void onSuccess(TableResponse tableResponse) {
                        handleTableResponse(tableResponse);
                    }

                    @Override
                    public void onOtherResponse(Call call, Response response) {
                        super.onOtherResponse(call, response);
                        Logger.logError("Error in Fail 1 : " + response.body());
                        // "synced" is posted on every outcome of the fetch (success, other
                        // response and failure), so listeners learn that the fetch ended whether
                        // or not it worked.
                        EventBus.getDefault().post("synced");
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        super.onFailure(call, t);
                        Logger.logError("Error in Fail 2 : " + t.getLocalizedMessage());
                        EventBus.getDefault().post("synced");
                    }

                    // Stores the fetched tables, starts the upload if a module was named, then
                    // posts "synced". The upload is only enqueued at that point, so the event goes
                    // out before the upload finishes.
                    public void handleTableResponse(TableResponse tableResponse) {
                        SalesDataReceiver.storeSyncResponse(syncContext, tableResponse);
                        Logger.logDebug("---- GETTING NEW DATA ENDED + + + ----");
                        if (mSendNewDataTables != null) {
                            Logger.logDebug("---- SENDING from INNER SIDE ----");
                            sendNewData(mSendNewDataTables);
                        }
                        EventBus.getDefault().post("synced");
                    }
                });
            } else if (mSendNewDataTables != null) {
                // For example, requestTableSync(context, null, "staff_track") lands here: there
                // are no tables to fetch, so only the staff_track upload runs.
                sendNewData(mSendNewDataTables);
            }
        }
    }

    /**
     * Upload step used by the fetch-first path. It makes the same requests as the upload half of
     * the local-first branch, but nothing is chained after success: replies are only applied and
     * logged. It relies on syncContext already being set by onPerformSync.
     */
    private void sendNewData(String mSendNewDataTables) {

        Logger.logDebug("---- SENDING NEW DATA STARTED ----" + mSendNewDataTables);

        RetrofitInterfaces api = ApiClient.createAuthenticatedApi(syncContext);

        if (mSendNewDataTables != null) {

            // For "expense_to_staff" or "all", expenses and their attachments go up in a separate
            // multipart request before the module payload is built.
            if (mSendNewDataTables.equals("expense_to_staff") || mSendNewDataTables.equals("all")) {
                SyncManager syncManager = new SyncManager(syncContext);
                JSONArray expenses = syncManager.getExpenses();
                HashMap<String, RequestBody> parts = syncManager.getAttachmentParts();

                JSONObject data = new JSONObject();
                try {
                    data.put("expense_to_staff", expenses);
                } catch (JSONException e) {
                    Logger.logDebug("SYNC ADAPTER JSON EXCCEPTION : " + e.getLocalizedMessage());
                }

                if (expenses.length() > 0) {
                    Call<InsertedServerResponse> call = api.sendDataWithAttachment(RequestBody.create(MediaType.parse("text/plain"), data.toString()), parts);
                    call.enqueue(new BaseRetrofitCallback<InsertedServerResponse>(syncContext, call) {

                        @Override
                        public void onSuccess(InsertedServerResponse insertedData) {
                            handleInsertedResponse(insertedData);
                        }

                        @Override
                        public void onOtherResponse(Call call, Response response) {
                            super.onOtherResponse(call, response);
                            Logger.logError("Error in Failure : " + response.body());
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            super.onFailure(call, t);
                            Logger.logError("Error in Failure : " + t.getLocalizedMessage());
                        }

                        public void handleInsertedResponse(InsertedServerResponse data) {
                            SyncManager.applyServerResponse(syncContext, data);
                            Logger.logDebug("---- SENDING NEW DATA COMPLETED for Message/Expense ----");
                        }
                    });
                } else {
                    Logger.logDebug("NO NEW EXPENSE FOUND...");
                }
            }


            // The module payload is built for every module name, including "expense_to_staff" and
            // "all", and is sent only when it has at least one key.
            JSONObject data = SyncManager.getSyncDataForModule(syncContext, mSendNewDataTables);

            HashMap<String, RequestBody> allImages = SyncManager.getSyncResults();

            if (data.length() > 0) {

                Call<InsertedServerResponse> call;

                // Multipart is used only when image parts exist; with an empty map, the JSON goes
                // through sendData as a plain string.
                if (allImages.size() > 0) {
                    call = api.sendDataWithAttachment(RequestBody.create(MediaType.parse("text/plain"), data.toString()), allImages);
                } else {
                    call = api.sendData(data.toString());
                }

                call.enqueue(new BaseRetrofitCallback<InsertedServerResponse>(syncContext, call) {

                    @Override
                    public void onSuccess(InsertedServerResponse insertedData) {
                        handleInsertedResponse(insertedData);
                    }

                    @Override
                    public void onOtherResponse(Call call, Response response) {
                        super.onOtherResponse(call, response);
                        Logger.logError("Error in Failure : " + response.body());
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        super.onFailure(call, t);
                        Logger.logError("Error in Failure : " + t.getLocalizedMessage());
                    }

                    public void handleInsertedResponse(InsertedServerResponse data) {
                        SyncManager.applyServerResponse(syncContext, data);
                        Logger.logDebug("---- SENDING NEW DATA COMPLETED for ALL ----");
                    }
                });
            } else {
                Logger.logDebug("NO NEW DATA FOUND...");
            }
        }
    }


    /**
     * Fetches the named tables and stores the reply; a null name does nothing. Only the
     * local-first path calls it. Unlike the fetch in onPerformSync, it posts no "synced" event and
     * only logs errors.
     */
    private void getNewData(String mGetNewDataTables) {
        RetrofitInterfaces api = ApiClient.createAuthenticatedApi(syncContext);
        Logger.logDebug("mGetNewDataTables : " + mGetNewDataTables);
        if (mGetNewDataTables != null) {
            Logger.logDebug("---- GETTING NEW DATA STARTED ----");
            Call<TableResponse> call = api.getData(mGetNewDataTables);
            call.enqueue(new BaseRetrofitCallback<TableResponse>(syncContext, call) {

                @Override
                public void onSuccess(TableResponse tableResponse) {
                    handleTableResponse(tableResponse);
                }

                @Override
                public void onOtherResponse(Call call, Response response) {
                    super.onOtherResponse(call, response);
                    Logger.logError("Error in Fail 1 : " + response.body());
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    super.onFailure(call, t);
                    Logger.logError("Error in Fail 2 : " + t.getLocalizedMessage());
                }

                public void handleTableResponse(TableResponse tableResponse) {
                    SalesDataReceiver.storeSyncResponse(syncContext, tableResponse);
                }
            });
        }
    }

    /**
     * Queues an immediate fetch-first sync, because local_data_sync_first is not put and so reads
     * as false. Either name may be null to skip that half of the sync.
     */
    public static void requestTableSync(Context context, String mGetNewDataTables, String mSendNewDataTables) {
        Bundle settingsBundle = new Bundle();
        settingsBundle.putString("table_name", mGetNewDataTables);
        settingsBundle.putString("module_to_sync", mSendNewDataTables);
        // EXPEDITED puts the request at the front of the sync queue. MANUAL makes the framework
        // run it even when automatic sync is off or the adapter is in backoff.
        settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        // Without an account there is nothing to sync under, so logout is called instead of
        // requesting a sync.
        if (SalesAccountAuthenticator.getAccount(context) != null) {
            ContentResolver.requestSync(
                    SalesAccountAuthenticator.getAccount(context),
                    "com.kgm.sales.provider",
                    settingsBundle
            );
        } else {
            SalesAccountAuthenticator.logout(context, true);
        }
    }

    /**
     * Same request as requestTableSync, plus local_data_sync_first. Passing true makes
     * onPerformSync upload the module before fetching the tables.
     */
    public static void requestSyncWithLocalFirst(Context context, String mGetNewDataTables, String mSendNewDataTables, boolean localFirst) {
        Bundle settingsBundle = new Bundle();
        settingsBundle.putString("table_name", mGetNewDataTables);
        settingsBundle.putString("module_to_sync", mSendNewDataTables);
        settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        settingsBundle.putBoolean("local_data_sync_first", localFirst);
        if (SalesAccountAuthenticator.getAccount(context) != null) {
            ContentResolver.requestSync(
                    SalesAccountAuthenticator.getAccount(context),
                    "com.kgm.sales.provider",
                    settingsBundle
            );
        } else {
            SalesAccountAuthenticator.logout(context, true);
        }
    }
}
