/*
 * Form screen that creates one account row through the content provider, as a customer or a
 * purchaser depending on the is_customer extra. onCreate reads a page size, then loadLookups fills
 * the group spinner and chains the state, city and area search spinners. Their listeners write the
 * groupId, stateId, cityId and areaId fields that validateAndSave later reads. validateAndSave
 * checks the inputs in a fixed order and shows one error at a time. It rejects a name that already
 * exists, ignoring case, then inserts on a background thread, requests an account sync when online
 * and finishes with RESULT_OK. The date picker fills dob, which is read only at insert time.
 */
package com.calbebex.sales.ui.account;

import app.resources.LayoutIds;
import app.resources.StringIds;

import preferences.SalesPrefs;
import preferences.SettingPrefs;
import preferences.UserPrefs;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.FabSecondaryIncludeBinding;
import com.calbebex.sales.model.pricegroup.AccountGroup;
import com.calbebex.sales.sync.SalesSyncAdapter;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.NetworkUtils;
import com.calbebex.sales.utils.Validator;
import com.calbebex.sales.utils.searchablespinner.SearchableSpinnerDialog;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AddAccountActivity extends AppCompatActivity {

    /**
     * Holds the top-level state query; its row count alone decides whether the state spinner is
     * wired up or hidden.
     */
    private Cursor stateCursor;
    FabSecondaryIncludeBinding binding;
    Context context;
    /**
     * Id of the chosen account group, 0 until the group spinner reports a selection;
     * validateAndSave refuses to go on while it is 0.
     */
    int groupId;
    /**
     * Id of the row read with is_default equal to 1, or 0 when no group is marked default.
     */
    int defaultGroupId;
    /**
     * Each location id uses 0 for "not chosen", and choosing 0 at a level resets the levels below
     * it to 0.
     */
    int stateId = 0;
    int cityId = 0;
    int areaId = 0;
    /**
     * Copied from the trimmed inputs by validateAndSave and read by the insert thread; dob is set
     * only by the date picker and is stored as NULL while it is still empty.
     */
    private String name, mobile, email, dob;
    private String address;
    private String zip;
    private ProgressDialog progressDialog;
    /**
     * 1 when the extra is absent; 0 switches the title to purchaser. It is stored as is given in
     * the is_customer column.
     */
    int isCustomer;
    /**
     * Static and holds SettingPrefs.getLimit; every search spinner uses it as the page size in its
     * " LIMIT offset,count" clause.
     */
    private static int companyId;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is wrapped by ViewPump before the base attach, so view inflation here passes
        // through that library.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.fab_secondary_include);
        context = this;

        // A missing extra means customer (1); only 0 gives the purchaser title.
        isCustomer = getIntent().getIntExtra("is_customer", 1);
        binding.toolbar.titleText.setText(isCustomer == 0 ? StringIds.purchaser : StringIds.customer);
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SalesPrefs.clearSalesPrefs(context);
        // Must be read before loadLookups, because the cursor sources built there compute their
        // LIMIT clauses from it.
        companyId = SettingPrefs.getLimit(context);

        loadLookups();

        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateAndSave();
            }
        });
        // The start date input opens the picker instead of being typed into.
        binding.content.startDateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDate(view);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu selection closes the screen; the Up arrow enabled above is the only item this
        // code sets up.
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a picker preset to today. The chosen day is shown as day-month-year with month counted
     * from 1, and dob gets the same day at midnight as yyyy-MM-dd HH:mm:ss. For example, day 5
     * with month index 2 shows as "5-3-" plus the year, and dob ends in "-03-05 00:00:00".
     */
    public void setDate(final View view) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog
                datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                ((TextInputEditText) view).setText(day + "-" + (month + 1) + "-" + year);
                Calendar mcCurrentDate = Calendar.getInstance();
                mcCurrentDate.set(year, month, day);
                // Zeroing hour, minute and second makes dob the start of the chosen day, whatever
                // time the picker was opened.
                mcCurrentDate.set(Calendar.HOUR_OF_DAY, 0);
                mcCurrentDate.set(Calendar.MINUTE, 0);
                mcCurrentDate.set(Calendar.SECOND, 0);
                // Formatted with the device's default locale.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                dob = sdf.format(new Date(mcCurrentDate.getTimeInMillis()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Checks run in a fixed order: name, group, mobile present, mobile valid, email present, email
     * valid, address, state, city, area, zip, and then a duplicate name. Each failing branch sets
     * one field error and clears the others. Only a missing name or a missing group falls through
     * to the scroll at the end; every other path returns first.
     */
    private void validateAndSave() {
        // The trimmed values go into fields so that the insert thread reads exactly what was
        // validated.
        name = binding.content.customerInput.getText().toString().trim();
        mobile = binding.content.contactInput.getText().toString().trim();
        email = binding.content.emailInput.getText().toString().trim();
        address = binding.content.addressInput.getText().toString().trim();
        zip = binding.content.postcodeInput.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            binding.content.customerInputLayout.setError(getString(StringIds.error_field_required));
            binding.content.emailInputLayout.setError(null);
            binding.content.contactInputLayout.setError(null);
            binding.content.addressInputLayout.setError(null);
            binding.content.postcodeInputLayout.setError(null);
            binding.content.ownerLabel.setVisibility(View.GONE);
            binding.content.dateLabel.setVisibility(View.GONE);
            binding.content.headerStatus.setVisibility(View.GONE);
        } else {
            // groupId is 0 when no group row was selected.
            if (groupId == 0) {
                binding.content.customerInputLayout.setError(null);
                binding.content.emailInputLayout.setError(null);
                binding.content.contactInputLayout.setError(null);
                binding.content.addressInputLayout.setError(null);
                binding.content.postcodeInputLayout.setError(null);
                binding.content.ownerLabel.setVisibility(View.GONE);
                binding.content.dateLabel.setVisibility(View.GONE);
                // A missing group has no field error; headerStatus is the only cue shown.
                binding.content.headerStatus.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(mobile)) {
                binding.content.contactInputLayout.setError(getString(StringIds.error_field_required));
                binding.content.emailInputLayout.setError(null);
                binding.content.customerInputLayout.setError(null);
                binding.content.addressInputLayout.setError(null);
                binding.content.postcodeInputLayout.setError(null);
                binding.content.ownerLabel.setVisibility(View.GONE);
                binding.content.dateLabel.setVisibility(View.GONE);
                binding.content.headerStatus.setVisibility(View.GONE);
                // Returning here skips the app bar and scroll reset at the end.
                return;
            } else if (Validator.isValidMobile(mobile)) {
                if (TextUtils.isEmpty(email)) {
                    binding.content.customerInputLayout.setError(null);
                    binding.content.emailInputLayout.setError(getString(StringIds.error_field_required));
                    binding.content.contactInputLayout.setError(null);
                    binding.content.addressInputLayout.setError(null);
                    binding.content.postcodeInputLayout.setError(null);
                    binding.content.ownerLabel.setVisibility(View.GONE);
                    binding.content.dateLabel.setVisibility(View.GONE);
                    binding.content.headerStatus.setVisibility(View.GONE);
                } else {
                    if (Validator.isValidEmail(email)) {
                        if (TextUtils.isEmpty(address)) {
                            binding.content.customerInputLayout.setError(null);
                            binding.content.addressInputLayout.setError(getString(StringIds.error_field_required));
                            binding.content.emailInputLayout.setError(null);
                            binding.content.contactInputLayout.setError(null);
                            binding.content.postcodeInputLayout.setError(null);
                            binding.content.ownerLabel.setVisibility(View.GONE);
                            binding.content.dateLabel.setVisibility(View.GONE);
                            binding.content.headerStatus.setVisibility(View.GONE);
                        } else if (stateId == 0 || cityId == 0 || areaId == 0) {
                            binding.content.customerInputLayout.setError(null);
                            binding.content.addressInputLayout.setError(null);
                            binding.content.emailInputLayout.setError(null);
                            binding.content.contactInputLayout.setError(null);
                            binding.content.postcodeInputLayout.setError(null);
                            binding.content.ownerLabel.setVisibility(View.GONE);
                            binding.content.dateLabel.setVisibility(View.VISIBLE);
                            binding.content.headerStatus.setVisibility(View.GONE);
                            int errorText;
                            // The highest missing level is reported: with a state chosen but
                            // cityId 0, the label reads error_select_city even if areaId is also
                            // 0.
                            if (stateId == 0) {
                                errorText = StringIds.error_select_state;
                            } else if (cityId == 0) {
                                errorText = StringIds.error_select_city;
                            } else {
                                errorText = StringIds.error_select_area;
                            }
                            binding.content.dateLabel.setText(errorText);
                        } else if (TextUtils.isEmpty(zip)) {
                            binding.content.customerInputLayout.setError(null);
                            binding.content.addressInputLayout.setError(null);
                            binding.content.emailInputLayout.setError(null);
                            binding.content.contactInputLayout.setError(null);
                            binding.content.postcodeInputLayout.setError(getString(StringIds.error_field_required));
                            binding.content.ownerLabel.setVisibility(View.GONE);
                            binding.content.dateLabel.setVisibility(View.GONE);
                            binding.content.headerStatus.setVisibility(View.GONE);
                        } else {
                            // Each single quote in the name is doubled so it stays inside the SQL
                            // literal, and COLLATE NOCASE makes a name differing only in letter
                            // case count as a duplicate.
                            Cursor cursor = context.getContentResolver().query(CALBEBEXContentProvider.accountUri, null,
                                    "name='" + name.replace("'", "''") + "' COLLATE NOCASE", null, null);
                            // A match shows a toast and stops the save, and the form stays open
                            // for editing.
                            if (cursor != null && cursor.getCount() > 0) {
                                Toast.makeText(context, StringIds.error_duplicate_account, Toast.LENGTH_LONG).show();
                                cursor.close();
                                return;
                            }

                            // The dialog cannot be cancelled, so the form cannot be submitted
                            // again while the insert runs. It is dismissed when the insert
                            // succeeds or fails below.
                            progressDialog = new ProgressDialog(this);
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage(getString(StringIds.msg_saving));
                            progressDialog.show();

                            // The row is built and inserted off the main thread while the dialog
                            // blocks the form.
                            new Thread() {
                                public void run() {
                                    super.run();
                                    try {
                                        // Each column reads from a fixed input: fax from
                                        // headerInput, HMC from cityInput, VMC from notesInput,
                                        // CNC from amountInput, other from discountInput, pan from
                                        // taxInput, tool_presetter from totalInput, cmm from
                                        // quantityInput, shrink_fit from endDateInput, pg from
                                        // reminderInput and GST from commentInput.
                                        String phone = binding.content.phoneInput.getText().toString().trim();
                                        String website = binding.content.websiteInput.getText().toString().trim();
                                        String fax = binding.content.headerInput.getText().toString().trim();
                                        String hmc = binding.content.cityInput.getText().toString().trim();
                                        String vmc = binding.content.notesInput.getText().toString().trim();
                                        String cnc = binding.content.amountInput.getText().toString().trim();
                                        String other = binding.content.discountInput.getText().toString().trim();
                                        String pan = binding.content.taxInput.getText().toString().trim();
                                        String tool_presetter = binding.content.totalInput.getText().toString().trim();
                                        String cmm = binding.content.quantityInput.getText().toString().trim();
                                        String shrink_fit = binding.content.endDateInput.getText().toString().trim();
                                        String pg = binding.content.reminderInput.getText().toString().trim();
                                        String gst = binding.content.commentInput.getText().toString().trim();

                                        // Each optional text column gets an explicit NULL when its
                                        // input is empty, so no empty strings are stored.
                                        ContentValues values = new ContentValues();
                                        values.put("name", name);
                                        // A NULL id leaves the key to the provider or database.
                                        values.putNull("id");
                                        // The creating staff member comes from the stored user
                                        // preferences.
                                        values.put("generated_by", UserPrefs.getStaffId(context));
                                        if (!TextUtils.isEmpty(dob)) {
                                            values.put("dob", dob);
                                        } else {
                                            values.putNull("dob");
                                        }
                                        if (groupId != 0) {
                                            values.put("account_group_id", groupId);
                                        } else {
                                            values.putNull("account_group_id");
                                        }
                                        if (!TextUtils.isEmpty(mobile)) {
                                            values.put("mobile", mobile);
                                        } else {
                                            values.putNull("mobile");
                                        }
                                        if (!TextUtils.isEmpty(phone)) {
                                            values.put("phone", phone);
                                        } else {
                                            values.putNull("phone");
                                        }
                                        if (!TextUtils.isEmpty(email)) {
                                            values.put("email", email);
                                        } else {
                                            values.putNull("email");
                                        }
                                        if (!TextUtils.isEmpty(website)) {
                                            values.put("website", website);
                                        } else {
                                            values.putNull("website");
                                        }
                                        if (!TextUtils.isEmpty(fax)) {
                                            values.put("fax", fax);
                                        } else {
                                            values.putNull("fax");
                                        }
                                        // Stored as 1 or 0 from the intent extra read in onCreate.
                                        values.put("is_customer", isCustomer);

                                        if (!TextUtils.isEmpty(address)) {
                                            values.put("address", address);
                                        } else {
                                            values.putNull("address");
                                        }
                                        if (!TextUtils.isEmpty(zip)) {
                                            values.put("zip", zip);
                                        } else {
                                            values.putNull("zip");
                                        }
                                        // Store the most specific location chosen: area, else city, else state
                                        if (areaId != 0) {
                                            values.put("area_id", areaId);
                                        } else if (cityId != 0) {
                                            values.put("area_id", cityId);
                                        } else if (stateId != 0) {
                                            values.put("area_id", stateId);
                                        } else {
                                            values.putNull("area_id");
                                        }
                                        if (!TextUtils.isEmpty(hmc)) {
                                            values.put("HMC", hmc);
                                        } else {
                                            values.putNull("HMC");
                                        }
                                        if (!TextUtils.isEmpty(vmc)) {
                                            values.put("VMC", vmc);
                                        } else {
                                            values.putNull("VMC");
                                        }
                                        if (!TextUtils.isEmpty(cnc)) {
                                            values.put("CNC", cnc);
                                        } else {
                                            values.putNull("CNC");
                                        }
                                        if (!TextUtils.isEmpty(other)) {
                                            values.put("other", other);
                                        } else {
                                            values.putNull("other");
                                        }

                                        // cform is 1 when typeRadioA is checked and 0 otherwise,
                                        // including when neither radio is checked.
                                        values.put("cform", binding.content.typeRadioA.isChecked() ? 1 : 0);

                                        if (!TextUtils.isEmpty(pan)) {
                                            values.put("pan", pan);
                                        } else {
                                            values.putNull("pan");
                                        }
                                        if (!TextUtils.isEmpty(tool_presetter)) {
                                            values.put("tool_presetter", tool_presetter);
                                        } else {
                                            values.putNull("tool_presetter");
                                        }
                                        if (!TextUtils.isEmpty(cmm)) {
                                            values.put("cmm", cmm);
                                        } else {
                                            values.putNull("cmm");
                                        }
                                        if (!TextUtils.isEmpty(shrink_fit)) {
                                            values.put("shrink_fit", shrink_fit);
                                        } else {
                                            values.putNull("shrink_fit");
                                        }
                                        if (!TextUtils.isEmpty(pg)) {
                                            values.put("pg", pg);
                                        } else {
                                            values.putNull("pg");
                                        }
                                        if (!TextUtils.isEmpty(gst)) {
                                            values.put("GST", gst);
                                        } else {
                                            values.putNull("GST");
                                        }

                                        // A new local row is written with is_edited 1, status 0
                                        // and a NULL utp.
                                        values.put("is_edited", 1);
                                        values.put("status", 0);
                                        values.putNull("utp");

                                        Uri uri = CALBEBEXContentProvider.accountUri;
                                        // A null URI from insert makes parseId throw, and the
                                        // catch block then dismisses the dialog.
                                        Uri newUri = context.getContentResolver().insert(uri, values);

                                        long accountId = ContentUris.parseId(newUri);
                                        // On success the dialog closes, observers of the account
                                        // URI are notified, a sync is requested if possible, and
                                        // the screen returns RESULT_OK.
                                        if (accountId > -1) {
                                            progressDialog.dismiss();
                                            context.getContentResolver().notifyChange(uri, null);
                                            // No sync is requested when the device is offline; the
                                            // row is still inserted.
                                            if (NetworkUtils.isNetworkAvailable(context)) {
                                                SalesSyncAdapter.requestTableSync(context, null, "account");
                                            }
                                            // The empty result intent only signals to the caller
                                            // that an account was added.
                                            Intent data = new Intent();
                                            setResult(RESULT_OK, data);
                                            finish();
                                        }
                                    } catch (Exception e) {
                                        // A failure in building or inserting the row is logged
                                        // and closes the dialog, leaving the form to try again.
                                        Logger.logError(e.getLocalizedMessage() + "");
                                        progressDialog.dismiss();
                                    }
                                }
                            }.start();
                        }
                    } else {
                        // A present but invalid email ends the save with error_invalid_email.
                        binding.content.customerInputLayout.setError(null);
                        binding.content.emailInputLayout.setError(getString(StringIds.error_invalid_email));
                        binding.content.contactInputLayout.setError(null);
                        binding.content.addressInputLayout.setError(null);
                        binding.content.postcodeInputLayout.setError(null);
                        binding.content.ownerLabel.setVisibility(View.GONE);
                        binding.content.dateLabel.setVisibility(View.GONE);
                        binding.content.headerStatus.setVisibility(View.GONE);
                    }
                }
                // Every path inside the valid-mobile branch returns here, so none of them reach
                // the scroll reset below.
                return;
            } else {
                // A present but invalid mobile ends the save with error_invalid_mobile.
                binding.content.contactInputLayout.setError(getString(StringIds.error_invalid_mobile));
                binding.content.emailInputLayout.setError(null);
                binding.content.customerInputLayout.setError(null);
                binding.content.addressInputLayout.setError(null);
                binding.content.postcodeInputLayout.setError(null);
                binding.content.ownerLabel.setVisibility(View.GONE);
                binding.content.dateLabel.setVisibility(View.GONE);
                binding.content.headerStatus.setVisibility(View.GONE);
                return;
            }
        }

        // Reached only for a missing name or a missing group; it expands the app bar and scrolls
        // the form back to its top.
        binding.toolbar.appBar.setExpanded(true);
        binding.content.contentScroll.fullScroll(View.FOCUS_UP);
    }

    /**
     * Fills the group spinner from account groups with status 0, then sets up the state spinner,
     * whose selection wires the city spinner, whose selection in turn wires the area spinner.
     */
    public void loadLookups() {
        Cursor cursor = context.getContentResolver().query(CALBEBEXContentProvider.accountGroupUri, new String[]{"id", "name", "is_default"},
                "status=?",
                new String[]{String.valueOf(0)}, "is_default DESC, name COLLATE NOCASE");
        if (cursor != null) {
            // With no groups the spinner gets no adapter or listener, groupId stays 0, and every
            // save stops at the group check.
            if (cursor.getCount() > 0) {
                final ArrayList<AccountGroup> groups = new ArrayList<AccountGroup>();
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    int isDefault = cursor.getInt(cursor.getColumnIndex("is_default"));
                    // When several rows are marked default, the last one read sets defaultGroupId.
                    if (isDefault == 1) {
                        defaultGroupId = id;
                    }
                    AccountGroup group = new AccountGroup();
                    group.setId(id);
                    group.setName(name);
                    groups.add(group);
                }
                BaseAdapter groupAdapter = new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return groups.size();
                    }

                    @Override
                    public Object getItem(int i) {
                        return groups.get(i);
                    }

                    @Override
                    public long getItemId(int i) {
                        // The row position serves as the item id; the group id is read from the
                        // AccountGroup itself.
                        return i;
                    }

                    @Override
                    public View getView(int i, View view, ViewGroup viewGroup) {
                        TextView label;
                        if (view == null) {
                            // A recycled view is reused; a new one is inflated from the dropdown
                            // layout and must be a TextView for the cast below.
                            view = getLayoutInflater().inflate(LayoutIds.dropdown_item_layout, viewGroup, false);
                        }
                        label = (TextView) view;
                        AccountGroup group = (AccountGroup) groups.get(i);
                        label.setText(group.getName());
                        return label;
                    }
                };
                binding.content.regionSpinner.setAdapter(groupAdapter);

                binding.content.regionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        // Position 0 maps to defaultGroupId rather than to the first row's own
                        // id when a group is marked default.
                        if (position == 0 && defaultGroupId != 0) {
                            groupId = defaultGroupId;
                        } else {
                            AccountGroup group = (AccountGroup) groups.get(position);
                            groupId = group.getId();
                        }
                        Logger.logDebug("Select Group : " + groupId);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
            cursor.close();
        }

        // An empty parent parameter asks the area URI for top-level rows of the "state" kind.
        Uri stateUri = CALBEBEXContentProvider.areaUri.buildUpon()
                .appendQueryParameter("bit", "state")
                .appendQueryParameter("parent", "")
                .build();
        stateCursor = context.getContentResolver().query(stateUri, null, null, null, null);
        // The typed query is passed as the selection and the LIMIT clause is appended through the
        // sort-order argument. With a page size of 20, page 0 gives " LIMIT 0,20" and page 1 gives
        // " LIMIT 20,20".
        binding.content.unitSpinner.setOnTextChangedListener(new SearchableSpinnerDialog.CursorSource() {
            @Override
            public Cursor loadCursor(String query, int page) {
                return context.getContentResolver().query(
                        stateUri, null, query, null, " LIMIT " + page * companyId + "," + companyId);
            }
        });
        // With no states the state spinner and its label are hidden and stateId stays 0, so
        // validateAndSave always stops at error_select_state.
        if (stateCursor != null && stateCursor.getCount() > 0) {
            binding.content.unitSpinner.setOnItemSelectedListener(new SearchableSpinnerDialog.ItemSelectedListener() {
                @Override
                public void onItemSelected(long id, String name) {
                    stateId = (int) id;
                    // Choosing id 0 clears city and area and hides both of their spinners along
                    // with the location error label.
                    if (id == 0) {
                        cityId = 0;
                        areaId = 0;
                        binding.content.statusLabel.setVisibility(View.GONE);
                        binding.content.statusSpinner.setVisibility(View.GONE);
                        binding.content.productLabel.setVisibility(View.GONE);
                        binding.content.productSpinner.setVisibility(View.GONE);
                        binding.content.dateLabel.setVisibility(View.GONE);
                    } else {
                        // A real state shows the city spinner but hides the area spinner until a
                        // city is picked.
                        binding.content.statusLabel.setVisibility(View.VISIBLE);
                        binding.content.statusSpinner.setVisibility(View.VISIBLE);
                        binding.content.productLabel.setVisibility(View.GONE);
                        binding.content.productSpinner.setVisibility(View.GONE);
                    }
                    Logger.logDebug("Selected State : " + stateId);
                    // The city URI is rebuilt from the current stateId on every state selection,
                    // and the city spinner's listeners are replaced, so city searches always use
                    // the latest state.
                    final Uri cityUri = CALBEBEXContentProvider.areaUri.buildUpon()
                            .appendQueryParameter("bit", "city")
                            .appendQueryParameter("parent", String.valueOf(stateId))
                            .build();
                    binding.content.statusSpinner.setOnTextChangedListener(new SearchableSpinnerDialog.CursorSource() {
                        @Override
                        public Cursor loadCursor(String query, int page) {
                            return context.getContentResolver().query(
                                    cityUri, null, query, null, " LIMIT " + page * companyId + "," + companyId);
                        }
                    });

                    binding.content.statusSpinner.setOnItemSelectedListener(new SearchableSpinnerDialog.ItemSelectedListener() {
                        @Override
                        public void onItemSelected(long id, String name) {
                            cityId = (int) id;
                            // Choosing city 0 clears areaId and hides the area spinner and the
                            // location error label.
                            if (id == 0) {
                                areaId = 0;
                                binding.content.productLabel.setVisibility(View.GONE);
                                binding.content.productSpinner.setVisibility(View.GONE);
                                binding.content.dateLabel.setVisibility(View.GONE);
                            } else {
                                binding.content.productLabel.setVisibility(View.VISIBLE);
                                binding.content.productSpinner.setVisibility(View.VISIBLE);
                            }
                            Logger.logDebug("Selected City Id : " + cityId);
                            // The area URI is keyed by the chosen cityId and rebuilt on each city
                            // selection, in the same way as the city URI.
                            final Uri areaUri = CALBEBEXContentProvider.areaUri.buildUpon()
                                    .appendQueryParameter("bit", "area")
                                    .appendQueryParameter("parent", String.valueOf(cityId))
                                    .build();
                            binding.content.productSpinner.setOnTextChangedListener(new SearchableSpinnerDialog.CursorSource() {
                                @Override
                                public Cursor loadCursor(String query, int page) {
                                    return context.getContentResolver().query(
                                            areaUri, null, query, null, " LIMIT " + page * companyId + "," + companyId);
                                }
                            });

                            binding.content.productSpinner.setOnItemSelectedListener(new SearchableSpinnerDialog.ItemSelectedListener() {
                                @Override
                                public void onItemSelected(long id, String name) {
                                    // Picking an area also hides the location error label that
                                    // validateAndSave may have shown.
                                    areaId = (int) id;
                                    binding.content.dateLabel.setVisibility(View.GONE);
                                    Logger.logDebug("Selected Area Id : " + areaId);
                                }
                            });
                            // setDataSource names the id and label columns and the prompt text; it
                            // is called after both listeners are set.
                            binding.content.productSpinner.setDataSource("id", "name", "Select Area");
                        }
                    });
                    binding.content.statusSpinner.setDataSource("id", "name", "Select City");
                }
            });
            // setDataSource for the state spinner is called only after its selection listener is
            // in place.
            binding.content.unitSpinner.setDataSource("id", "name", "Select State");
        } else {
            // Without states the location ids stay 0 and the state spinner is emptied and hidden
            // along with its label.
            stateId = 0;
            binding.content.unitSpinner.setAdapter(null);
            binding.content.unitSpinner.setVisibility(View.GONE);
            binding.content.unitLabel.setVisibility(View.GONE);
        }
    }
}
