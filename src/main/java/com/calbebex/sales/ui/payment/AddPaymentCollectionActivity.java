/*
 * Records a payment collected from one account as a new local row through the app's content
 * provider. onCreate reads the account name and ids from the launching intent, fills in today's
 * date, and binds the payment-type spinner to a cursor that stays open until onDestroy. The
 * spinner listener copies the chosen row's "id" column into paymentTypeId. addPaymentCollection is
 * invoked from the layout and takes its View argument for that reason. It validates the input,
 * inserts the row, requests a sync of the payment_collection table when the network is up, posts
 * an EventBus event and closes the screen.
 */
package com.calbebex.sales.ui.payment;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringIds;

import fileutils.FileUtils;

import preferences.SalesPrefs;
import preferences.UserPrefs;
import preferences.VisitPrefs;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.FormBaseBinding;
import com.calbebex.sales.sync.SalesSyncAdapter;
import com.calbebex.sales.utils.DateHelper;
import com.calbebex.sales.utils.DecimalInputFilter;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.NetworkUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class AddPaymentCollectionActivity extends AppCompatActivity  {

    FormBaseBinding binding;
    private Context context;
    /**
     * The intent's "id" and "_id" extras, written to the account_id and _account_id columns
     * respectively.
     */
    private String accountId, accountRowId;
    /**
     * Kept open because the spinner adapter and the selection listener both read it for the
     * activity's whole life.
     */
    private Cursor paymentTypeCursor;
    /**
     * Zero means no type has been chosen yet, and addPaymentCollection will not insert a row while
     * it stays zero.
     */
    private int paymentTypeId = 0;
    /**
     * Once validation passes this is set, and any later call returns at once, so repeated taps
     * cannot insert duplicate rows.
     */
    private boolean saving;

    @Override
    protected void attachBaseContext(final Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to every view
        // of this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activityAddPaymentCollection);

        context = getApplicationContext();
        // Sales preferences are cleared on entry and cleared again after a successful save.
        SalesPrefs.clearSalesPrefs(context);
        binding.toolbarBinding.titleText.setText(StringIds.addPaymentCollectionTitle);

        setSupportActionBar(binding.toolbarBinding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        if (intent != null) {
            binding.labelText.setText("".concat(intent.getStringExtra("name")));
            accountId = intent.getStringExtra("id");
            accountRowId = intent.getStringExtra("_id");
        }

        // Binding names do not match their roles: emailInput holds the payment date, nameInput the
        // amount and phoneInput the description.
        binding.emailInput.setText(DateHelper.currentDate());
        binding.nameInput.requestFocus();
        binding.nameInput.setFilters(new InputFilter[]{ new DecimalInputFilter(7, 2)});

        paymentTypeCursor = getContentResolver().query(CALBEBEXContentProvider.paymentTypeUri, null, null, null, null);
        if (paymentTypeCursor != null) {
            if(paymentTypeCursor.getCount() > 0) {
                // Spinner positions map one-to-one to cursor rows because the adapter below wraps
                // the same cursor, so moveToPosition(position) lands on the selected type.
                binding.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        paymentTypeCursor.moveToPosition(position);
                        paymentTypeId = paymentTypeCursor.getInt(paymentTypeCursor.getColumnIndex("id"));
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                String[] from = {"name"};
                int[] to = {ResourceIds.spinnerItemText};
                SimpleCursorAdapter cursorAdapter = new SimpleCursorAdapter(this, LayoutIds.spinnerItem, paymentTypeCursor, from, to, 0);
                binding.categorySpinner.setAdapter(cursorAdapter);
                binding.categorySpinner.setVisibility(View.VISIBLE);
            } else {
                // No rows or a null cursor gives a single placeholder item with no listener, so
                // paymentTypeId stays 0 and saving is blocked.
                binding.categorySpinner.setAdapter(new ArrayAdapter<String>(this, LayoutIds.spinnerItem, new String[] { getString(StringIds.noPaymentTypes) }));
            }
        } else {
            binding.categorySpinner.setAdapter(new ArrayAdapter<String>(this, LayoutIds.spinnerItem, new String[]{ "Select Payment Type" }));
        }

        binding.emailInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDate(v);
            }
        });
    }


    /**
     * Checks run in a fixed order: empty amount, then non-positive amount, then a missing payment
     * type, and only after all three pass is the row built.
     */
    public void addPaymentCollection(View view) {
        if (saving) return;
        String amount = binding.nameInput.getText().toString().trim();
        String description = binding.phoneInput.getText().toString().trim();

        if (TextUtils.isEmpty(amount)) {
            binding.hintLayout.setError(getString(StringIds.amountRequired));
            binding.nameInput.requestFocus();
            binding.statusText.setVisibility(View.GONE);
            return;
        } else {
            // For example, "0.00" parses to 0 and takes the amountInvalid branch, while "12.5"
            // passes on to the save.
            double amt = Double.parseDouble(amount);
            if (amt <= 0) {
                binding.hintLayout.setError(getString(StringIds.amountInvalid));
                binding.nameInput.requestFocus();
                binding.statusText.setVisibility(View.GONE);
                return;
            }
        }

        saving = true;
        binding.hintLayout.setError(null);

        if (paymentTypeId == 0) {
            binding.statusText.setVisibility(View.VISIBLE);
            Snackbar.make(binding.getRoot(), StringIds.selectPaymentType, Snackbar.LENGTH_SHORT).show();
            return;
        }

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(StringIds.savingPaymentCollection));
        progressDialog.show();

        String date = binding.emailInput.getText().toString();
        // The displayed text has the day-month-year form written by setDate, and it is converted
        // to the API date-time form stored in the row.
        String currentDate = DateHelper.displayDateToApiDateTime(date);

        String deviceId = FileUtils.getAndroidId(context);
        int staffId = UserPrefs.getStaffId(context);

        Logger.logDebug("Finally Saved Data : " + accountRowId
                + " : " + accountId
                + " : " + "" + paymentTypeId
                + " : " +  amount
                + " : " + currentDate
                + " : " + "0"
                + " : " + deviceId
                + " : " + staffId
                + " : " + ""
        );

        ContentValues paymentCollectionValues = new ContentValues();
        // The row is inserted with null id and utp, so here it is identified only by the local row
        // id in the returned Uri.
        paymentCollectionValues.putNull("id");
        paymentCollectionValues.put("account_id", accountId);
        paymentCollectionValues.put("_account_id", accountRowId);
        paymentCollectionValues.put("payment_type_id", paymentTypeId);
        paymentCollectionValues.put("amount", amount);
        paymentCollectionValues.put("date", currentDate);
        paymentCollectionValues.put("seen", 0);
        paymentCollectionValues.put("device_id", deviceId);
        paymentCollectionValues.put("created_by", staffId);
        paymentCollectionValues.put("description", description);
        paymentCollectionValues.putNull("utp");

        Uri uri = getContentResolver().insert(CALBEBEXContentProvider.paymentCollectionUri, paymentCollectionValues);
        // parseId reads the Uri's last path segment as the row id, and a Uri with no last segment
        // yields -1, which takes the failure branch.
        long localId = ContentUris.parseId(uri);
        if (localId > -1) {
            if (accountRowId.equals(VisitPrefs.getMobileAccountId(context))) {
                VisitPrefs.getVisitId(context);
                ContentValues visitPaymentValues = new ContentValues();
                visitPaymentValues.putNull("id");
            }

            Logger.logDebug("Finally Placed IN Local DB...."+localId);
            progressDialog.dismiss();
            Toast.makeText(context, StringIds.paymentCollectionSaved, Toast.LENGTH_LONG).show();

            SalesPrefs.clearSalesPrefs(context);

            // Sync
            if (NetworkUtils.isNetworkAvailable(context)) {
                // Only the payment_collection table is synced, and only when a network is
                // available; otherwise no sync is requested here.
                SalesSyncAdapter.requestTableSync(context, null, "payment_collection");
            }
            // The event is a plain String, so a subscriber has to receive String events and
            // compare this exact text.
            EventBus.getDefault().post("payment_collection_added");
            finish();
        } else {
            progressDialog.dismiss();
            Toast.makeText(context, StringIds.paymentCollectionSaveFailed, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        // The cursor is closed only here because the spinner adapter and listener still read it
        // while the activity lives.
        if (paymentTypeCursor != null) paymentTypeCursor.close();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the Up arrow, simply closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a date picker that starts on today's date and writes the choice into the given view,
     * which must be a TextInputEditText or the cast fails.
     */
    public void setDate(final View view) {

        final Calendar mcurrentDate=Calendar.getInstance();
        int mYear=mcurrentDate.get(Calendar.YEAR);
        int mMonth=mcurrentDate.get(Calendar.MONTH);
        int mDay=mcurrentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker=new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                ((TextInputEditText) view).setText("" +
                        selectedday + "-"+(selectedmonth+1)+"-"+selectedyear);
            }
        },mYear, mMonth, mDay);
        mDatePicker.show();

    }
}
