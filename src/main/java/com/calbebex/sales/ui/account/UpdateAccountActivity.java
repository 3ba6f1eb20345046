/*
 * Edits one stored account, customer or non-customer depending on the is_customer extra, through a
 * form that is filled from the account content provider row and written back to it. onCreate reads
 * the id, _id and is_customer extras and calls loadAccount to fill the form and accountGroupId. It
 * then calls setupDropdowns, which needs that accountGroupId to build the group spinner and the
 * chained state, city and area pickers that keep stateId, cityId and areaId current. The floating
 * button runs validateAndSave, which checks the fields in a fixed order and, once all pass,
 * updates the row on a worker thread, asks for an account sync when online and returns name,
 * mobile and email to the caller.
 */
package com.calbebex.sales.ui.account;

import app.resources.StringIds;
import app.resources.LayoutIds;

import preferences.SalesPrefs;
import preferences.SettingPrefs;
import preferences.UserPrefs;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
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
import android.widget.CompoundButton;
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
import com.calbebex.sales.utils.DateHelper;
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

/**
 * The screen's state lives in the fields below: the user changes them through the form, the
 * spinner callbacks and the date picker, and validateAndSave and its worker thread read them back
 * when saving.
 */
public class UpdateAccountActivity extends AppCompatActivity {

    // Binding view
    FabSecondaryIncludeBinding binding;

    // Local variables
    Context activityContext;
    /**
     * accountId and rowId come from the "id" and "_id" extras and select the row. stateId, cityId
     * and areaId start at 0, meaning nothing chosen. The spinner callbacks and the stored location
     * lookup set them, and validation needs all three to be non-zero. accountGroupId starts from
     * the stored row and then follows the group spinner. defaultGroupId holds the id of the group
     * flagged is_default. isCustomer is passed through unchanged into the saved row.
     */
    int accountId, rowId, defaultGroupId, stateId = 0, cityId = 0, areaId = 0, accountGroupId, isCustomer;
    /**
     * name, email, mobile, address and zip are set only when validateAndSave reads the form, so
     * the worker thread and the result intent see the trimmed values that passed validation. dob
     * holds the date in the stored format rather than the displayed text. The location names start
     * empty so the pickers open with no preselected label.
     */
    private String name, email, dob, mobile, address, zip, stateName = "", cityName = "", areaName = "", fullArea = "";
    /**
     * Used only to check whether any state rows exist. If there are none, the whole state, city
     * and area chain is skipped and its spinner is hidden.
     */
    private Cursor stateCursor;
    /**
     * Created in onCreate with an update message, but validateAndSave replaces it with a fresh
     * dialog that shows a saving message before it starts the worker thread.
     */
    private ProgressDialog progressDialog;
    /**
     * Static, so it is shared by every instance of this screen and is refreshed from SettingPrefs
     * on each onCreate. It is the page length used in every paged area query below.
     */
    private static int pageSize;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept the views this activity inflates,
        // before any layout is set.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data-binding layout supplies every view reached through binding.content and
        // binding.toolbar below.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_update_account);
        activityContext = this;
        pageSize = SettingPrefs.getLimit(this);
        Intent incomingIntent = getIntent();
        if (incomingIntent != null) {
            // A missing extra gives 0. loadAccount matches on either id or _id, so one valid value
            // is enough to find the row, while the save step matches on _id alone.
            accountId = incomingIntent.getIntExtra("id", 0);
            rowId = incomingIntent.getIntExtra("_id", 0);
            // Defaults to 1 when the extra is absent, so the screen is treated as a customer edit
            // unless the caller passes 0. This value picks the progress and toolbar texts and is
            // written back unchanged on save.
            isCustomer = incomingIntent.getIntExtra("is_customer",1);
            // Must run before setupDropdowns, because setupDropdowns looks up the loaded
            // accountGroupId to choose which group row to preselect.
            loadAccount();
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(isCustomer == 0 ? StringIds.update_progress_non_customer : StringIds.update_progress_customer));
            SalesPrefs.clearSalesPrefs(activityContext);
            setupDropdowns();
            binding.fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    validateAndSave();
                }
            });
            binding.content.startDateInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen date goes both to this field's text and to dob, so the saved
                    // value comes from the picker rather than from parsing the displayed text.
                    setDate(v);
                }
            });
        } else {
            // Without the extras the screen cannot find an account, so it shows an error and
            // closes. The toolbar set-up after this block still runs before the activity goes
            // away.
            Toast.makeText(activityContext, getString(StringIds.error_missing_data), Toast.LENGTH_SHORT).show();
            finish();
        }
        // Setup toolbar
        binding.toolbar.titleText.setText(isCustomer == 0 ? StringIds.title_update_non_customer : StringIds.title_update_customer);
        setSupportActionBar(binding.toolbar.toolbar);
        // The built-in title is hidden because the title is shown in titleText inside the custom
        // toolbar layout.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow enabled in onCreate, closes the screen without
        // saving or setting a result.
        finish();
        return super.onOptionsItemSelected(item);
    }

    private void loadAccount() {
        // The selection matches rows whose id equals accountId or whose _id equals rowId. If
        // several rows match, only the first one fills the form.
        Cursor cursor = getContentResolver().query(CALBEBEXContentProvider.accountUri, null, "id=" + accountId +" OR _id=" + rowId, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            // dob is kept in its stored form so that an unchanged date is saved back exactly as
            // read. Only the displayed copy is converted by DateHelper.
            dob = cursor.getString(cursor.getColumnIndex("dob"));
            // An cform value of 1 checks typeRadioA and any other value checks typeRadioB. The
            // save step writes 1 when typeRadioA is checked and 0 otherwise, so these two values
            // round-trip.
            int cForm = cursor.getInt(cursor.getColumnIndex("cform"));
            // This loaded value decides the group preselected in setupDropdowns. If it is 0,
            // validation stops on the group check until the spinner sets a value.
            accountGroupId = cursor.getInt(cursor.getColumnIndex("account_group_id"));
            binding.content.customerInput.setText(cursor.getString(cursor.getColumnIndex("name")));
            binding.content.startDateInput.setText(DateHelper.apiDateToDisplayDate(dob));
            binding.content.contactInput.setText(cursor.getString(cursor.getColumnIndex("mobile")));
            binding.content.phoneInput.setText(cursor.getString(cursor.getColumnIndex("phone")));
            binding.content.emailInput.setText(cursor.getString(cursor.getColumnIndex("email")));
            binding.content.websiteInput.setText(cursor.getString(cursor.getColumnIndex("website")));
            binding.content.headerInput.setText(cursor.getString(cursor.getColumnIndex("fax")));
            binding.content.addressInput.setText(cursor.getString(cursor.getColumnIndex("address")));
            binding.content.postcodeInput.setText(cursor.getString(cursor.getColumnIndex("zip")));
            // The views are filled from the columns HMC, VMC, CNC and those that follow. The save
            // step reads these same views back into the same columns, so the pairing between view
            // and column must stay the same in both methods.
            binding.content.cityInput.setText(cursor.getString(cursor.getColumnIndex("HMC")));
            binding.content.notesInput.setText(cursor.getString(cursor.getColumnIndex("VMC")));
            binding.content.amountInput.setText(cursor.getString(cursor.getColumnIndex("CNC")));
            CompoundButton cFormBtn = cForm == 1 ? binding.content.typeRadioA : binding.content.typeRadioB;
            cFormBtn.setChecked(true);
            binding.content.discountInput.setText(cursor.getString(cursor.getColumnIndex("other")));
            binding.content.taxInput.setText(cursor.getString(cursor.getColumnIndex("pan")));
            binding.content.totalInput.setText(cursor.getString(cursor.getColumnIndex("tool_presetter")));
            binding.content.quantityInput.setText(cursor.getString(cursor.getColumnIndex("cmm")));
            binding.content.endDateInput.setText(cursor.getString(cursor.getColumnIndex("shrink_fit")));
            binding.content.reminderInput.setText(cursor.getString(cursor.getColumnIndex("pg")));
            binding.content.commentInput.setText(cursor.getString(cursor.getColumnIndex("GST")));
        }
        Logger.logError("FullArea" + fullArea);
    }

    private void validateAndSave() {
        // The values are stored in fields rather than locals because the worker thread below and
        // the result intent read them after this method returns.
        name = binding.content.customerInput.getText().toString().trim();
        email = binding.content.emailInput.getText().toString().trim();
        mobile = binding.content.contactInput.getText().toString().trim();
        address = binding.content.addressInput.getText().toString().trim();
        zip = binding.content.postcodeInput.getText().toString().trim();
        // The checks run in this order: name, account group, mobile present, mobile valid, email
        // present, email valid, address, location, and then zip. Only the first failure is
        // reported. Each branch clears the other field errors, so exactly one message shows at a
        // time.
        if (TextUtils.isEmpty(name)) {
            binding.content.customerInputLayout.setError(getString(StringIds.field_required));
            binding.content.emailInputLayout.setError(null);
            binding.content.contactInputLayout.setError(null);
            binding.content.addressInputLayout.setError(null);
            binding.content.postcodeInputLayout.setError(null);
            binding.content.ownerLabel.setVisibility(View.GONE);
            binding.content.dateLabel.setVisibility(View.GONE);
            binding.content.headerStatus.setVisibility(View.GONE);
            // For a missing name, the app bar is expanded and the scroll moves to the top so the
            // first field is visible. The mobile, email, address, location and zip branches do not
            // scroll.
            binding.toolbar.appBar.setExpanded(true);
            binding.content.contentScroll.fullScroll(View.FOCUS_UP);
        } else if (accountGroupId == 0) {
            binding.content.customerInputLayout.setError(null);
            binding.content.emailInputLayout.setError(null);
            binding.content.contactInputLayout.setError(null);
            binding.content.addressInputLayout.setError(null);
            binding.content.postcodeInputLayout.setError(null);
            binding.content.ownerLabel.setVisibility(View.GONE);
            binding.content.dateLabel.setVisibility(View.GONE);
            // headerStatus is the only message for a missing account group. It is shown here and
            // hidden by every other branch.
            binding.content.headerStatus.setVisibility(View.VISIBLE);
            binding.toolbar.appBar.setExpanded(true);
            binding.content.contentScroll.fullScroll(View.FOCUS_UP);
        } else if (TextUtils.isEmpty(mobile)) {
            binding.content.contactInputLayout.setError(getString(StringIds.field_required));
            binding.content.emailInputLayout.setError(null);
            binding.content.customerInputLayout.setError(null);
            binding.content.addressInputLayout.setError(null);
            binding.content.postcodeInputLayout.setError(null);
            binding.content.ownerLabel.setVisibility(View.GONE);
            binding.content.dateLabel.setVisibility(View.GONE);
            binding.content.headerStatus.setVisibility(View.GONE);
        } else if (!Validator.isValidMobile(mobile)) {
            binding.content.contactInputLayout.setError(getString(StringIds.invalid_mobile));
            binding.content.emailInputLayout.setError(null);
            binding.content.customerInputLayout.setError(null);
            binding.content.addressInputLayout.setError(null);
            binding.content.postcodeInputLayout.setError(null);
            binding.content.ownerLabel.setVisibility(View.GONE);
            binding.content.dateLabel.setVisibility(View.GONE);
            binding.content.headerStatus.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(email)) {
            binding.content.customerInputLayout.setError(null);
            binding.content.emailInputLayout.setError(getString(StringIds.field_required));
            binding.content.contactInputLayout.setError(null);
            binding.content.addressInputLayout.setError(null);
            binding.content.postcodeInputLayout.setError(null);
            binding.content.ownerLabel.setVisibility(View.GONE);
            binding.content.dateLabel.setVisibility(View.GONE);
            binding.content.headerStatus.setVisibility(View.GONE);
        }  else if (!Validator.isValidEmail(email)) {
            binding.content.customerInputLayout.setError(null);
            binding.content.emailInputLayout.setError(getString(StringIds.invalid_email));
            binding.content.contactInputLayout.setError(null);
            binding.content.addressInputLayout.setError(null);
            binding.content.postcodeInputLayout.setError(null);
            binding.content.ownerLabel.setVisibility(View.GONE);
            binding.content.dateLabel.setVisibility(View.GONE);
            binding.content.headerStatus.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(address)) {
            binding.content.customerInputLayout.setError(null);
            binding.content.addressInputLayout.setError(getString(StringIds.field_required));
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
            binding.content.headerStatus.setVisibility(View.GONE);
            // dateLabel is reused as the location message. The first missing level is named: with
            // stateId 5, cityId 0 and areaId 0 the message is select_city_error. The area callback
            // hides this label again once an area is chosen.
            binding.content.dateLabel.setVisibility(View.VISIBLE);
            int msg = stateId == 0 ? StringIds.select_state_error : (cityId == 0 ? StringIds.select_city_error : StringIds.select_area_error);
            binding.content.dateLabel.setText(msg);
        } else if (TextUtils.isEmpty(zip)) {
            binding.content.customerInputLayout.setError(null);
            binding.content.postcodeInputLayout.setError(getString(StringIds.field_required));
            binding.content.emailInputLayout.setError(null);
            binding.content.contactInputLayout.setError(null);
            binding.content.addressInputLayout.setError(null);
            binding.content.ownerLabel.setVisibility(View.GONE);
            binding.content.dateLabel.setVisibility(View.GONE);
            binding.content.headerStatus.setVisibility(View.GONE);
        } else {
            // This branch is reached only when every check above has passed, so the required
            // fields hold non-empty values.
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(StringIds.saving_progress));
            progressDialog.show();
            // The provider update and the sync request run on a separate thread so the caller does
            // not wait on them, while the non-cancelable dialog blocks input until the thread
            // dismisses it.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        // The optional fields are read here, inside the worker thread, and each
                        // one is stored as NULL when its trimmed text is empty instead of being
                        // stored as an empty string.
                        String phone = binding.content.phoneInput.getText().toString().trim();
                        String website = binding.content.websiteInput.getText().toString().trim();
                        String fax = binding.content.headerInput.getText().toString().trim();
                        String hmc = binding.content.cityInput.getText().toString().trim();
                        String vmc = binding.content.notesInput.getText().toString().trim();
                        String cnc = binding.content.amountInput.getText().toString().trim();
                        String other = binding.content.discountInput.getText().toString().trim();
                        String pan = binding.content.taxInput.getText().toString().trim();
                        String toolPresetter = binding.content.totalInput.getText().toString().trim();
                        String cmm = binding.content.quantityInput.getText().toString().trim();
                        String shrinkFit = binding.content.endDateInput.getText().toString().trim();
                        String pg = binding.content.reminderInput.getText().toString().trim();
                        String gst = binding.content.commentInput.getText().toString().trim();
                        ContentValues values = new ContentValues();
                        values.put("name", name);
                        // generated_by is overwritten with the current staff id from UserPrefs on
                        // every edit.
                        values.put("generated_by", UserPrefs.getStaffId(activityContext));
                        if (!TextUtils.isEmpty(dob)) values.put("dob", dob);
                        else values.putNull("dob");
                        if (accountGroupId != 0) values.put("account_group_id", accountGroupId);
                        else values.putNull("account_group_id");
                        if (!TextUtils.isEmpty(mobile)) values.put("mobile", mobile);
                        else values.putNull("mobile");
                        if (!TextUtils.isEmpty(phone)) values.put("phone", phone);
                        else values.putNull("phone");
                        if (!TextUtils.isEmpty(email)) values.put("email", email);
                        else values.putNull("email");
                        if (!TextUtils.isEmpty(website)) values.put("website", website);
                        else values.putNull("website");
                        if (!TextUtils.isEmpty(fax)) values.put("fax", fax);
                        else values.putNull("fax");
                        // isCustomer comes straight from the incoming extra, so saving never
                        // changes whether the account is a customer.
                        values.put("is_customer", isCustomer);
                        if (!TextUtils.isEmpty(address)) values.put("address", address);
                        else values.putNull("address");
                        if (!TextUtils.isEmpty(zip)) values.put("zip", zip);
                        else values.putNull("zip");
                        // The most specific selected location is stored as area_id
                        if (areaId != 0) values.put("area_id", areaId);
                        else if (cityId != 0) values.put("area_id", cityId);
                        else if (stateId != 0) values.put("area_id", stateId);
                        else values.putNull("area_id");
                        if (!TextUtils.isEmpty(hmc)) values.put("HMC", hmc);
                        else values.putNull("HMC");
                        if (!TextUtils.isEmpty(vmc)) values.put("VMC", vmc);
                        else values.putNull("VMC");
                        if (!TextUtils.isEmpty(cnc)) values.put("CNC", cnc);
                        else values.putNull("CNC");
                        if (!TextUtils.isEmpty(other)) values.put("other", other);
                        else values.putNull("other");
                        // The radio pair is stored as 1 for typeRadioA and 0 for typeRadioB, which
                        // matches how loadAccount chose the button.
                        values.put("cform", binding.content.typeRadioA.isChecked() ? 1 : 0);
                        if (!TextUtils.isEmpty(pan)) values.put("pan", pan);
                        else values.putNull("pan");
                        if (!TextUtils.isEmpty(toolPresetter)) values.put("tool_presetter", toolPresetter);
                        else values.putNull("tool_presetter");
                        if (!TextUtils.isEmpty(cmm)) values.put("cmm", cmm);
                        else values.putNull("cmm");
                        if (!TextUtils.isEmpty(shrinkFit)) values.put("shrink_fit", shrinkFit);
                        else values.putNull("shrink_fit");
                        if (!TextUtils.isEmpty(pg)) values.put("pg", pg);
                        else values.putNull("pg");
                        if (!TextUtils.isEmpty(gst)) values.put("GST", gst);
                        else values.putNull("GST");
                        // The row is flagged as edited, its status is set to 0 and utp is set to
                        // NULL. These are the columns the provider and the sync code read for this
                        // row, and they are reset on every save.
                        values.put("is_edited", 1);
                        values.put("status", 0);
                        values.putNull("utp");
                        // The update matches on the local _id only, so a row that loadAccount
                        // found by id alone is updated only if rowId also holds that row's _id.
                        getContentResolver().update(CALBEBEXContentProvider.accountUri, values, "_id=" + rowId, null);
                        progressDialog.dismiss();
                        // A change notification is sent on the account URI so that observers of
                        // that URI reload after the update.
                        getContentResolver().notifyChange(CALBEBEXContentProvider.accountUri, null);
                        // A sync of the "account" table is requested only when NetworkUtils
                        // reports a connection. Offline, the flags written above stay in the row.
                        if (NetworkUtils.isNetworkAvailable(activityContext)) {
                            SalesSyncAdapter.requestTableSync(activityContext, null, "account");
                        }
                        // The caller receives the saved name, mobile and email with RESULT_OK, and
                        // then the screen closes.
                        Intent data = new Intent();
                        data.putExtra("name", name);
                        data.putExtra("mobile", mobile);
                        data.putExtra("email", email);
                        setResult(RESULT_OK, data);
                        finish();
                    } catch (Exception e) {
                        Logger.logError("" + e.getLocalizedMessage());
                        progressDialog.dismiss();
                    }
                }
            };
            thread.start();
        }
    }

    public void setupDropdowns() {
        // Only groups with status 0 are listed. Sorting by is_default DESC puts a default group
        // first, and the rest follow by name without regard to case.
        Cursor cursor = getContentResolver().query(CALBEBEXContentProvider.accountGroupUri,
                new String[]{"id", "name", "is_default"}, "status=?",
                new String[]{String.valueOf(0)}, "is_default DESC, name COLLATE NOCASE");
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                int index = 0;
                final ArrayList<AccountGroup> groups = new ArrayList<>();
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    int isDefault = cursor.getInt(cursor.getColumnIndex("is_default"));
                    // index becomes the cursor position of the stored group. For example, with
                    // rows default group id 7, Alpha id 3 and Beta id 9 and a stored
                    // accountGroupId of 9, index is 2. If the stored group is not listed, index
                    // stays 0.
                    if (id == accountGroupId) index = cursor.getPosition();
                    // If more than one row has is_default 1, the last one read wins.
                    if (isDefault == 1) defaultGroupId = id;
                    AccountGroup group = new AccountGroup();
                    group.setId(id);
                    group.setName(name);
                    groups.add(group);
                }
                BaseAdapter adapter = new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return groups.size();
                    }

                    @Override
                    public Object getItem(int position) {
                        return groups.get(position);
                    }

                    @Override
                    public long getItemId(int position) {
                        // The item id is the list position, not the group id. The selection
                        // listener therefore reads the group id from the list by position.
                        return position;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // A recycled view is reused when one is given, so each row only has its
                        // text reset.
                        TextView v = (TextView) (convertView == null ? getLayoutInflater().inflate(LayoutIds.item_spinner_text,
                                parent, false) : convertView);
                        v.setText(groups.get(position).getName());
                        return v;
                    }
                };
                binding.content.regionSpinner.setAdapter(adapter);
                // The selection is applied after the adapter is set, using the position found
                // while reading the cursor.
                binding.content.regionSpinner.setSelection(index);
                binding.content.regionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 maps to defaultGroupId instead of that row's own id when a
                        // group has is_default = 1. The query sorts is_default DESC, so a default
                        // group comes first.
                        accountGroupId = position == 0 && defaultGroupId != 0 ? defaultGroupId : groups.get(position).getId();
                        Logger.logDebug("Select Group : " + accountGroupId);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
            cursor.close();
        }
        // State rows are those with bit=state and an empty parent. The city and area URIs below
        // instead use the chosen parent's id as the parent parameter.
        final Uri stateUri = CALBEBEXContentProvider.areaUri.buildUpon().appendQueryParameter("bit", "state")
                .appendQueryParameter("parent", "").build();
        stateCursor = getContentResolver().query(stateUri, null, null, null,
                null );
        binding.content.unitSpinner.setOnTextChangedListener(new SearchableSpinnerDialog.CursorSource() {
            @Override
            public Cursor loadCursor(String term, int page) {
                // The search term is passed as the selection and the paging goes in the sort-order
                // argument. For example, with pageSize 20, page 2 appends " LIMIT 40,20", which is
                // rows 40 to 59.
                return getContentResolver().query(stateUri, null, term, null,
                        " LIMIT " + (page * pageSize) + "," + pageSize);
            }
        });
        if (stateCursor != null && stateCursor.getCount() > 0) {
            // idWiseAreaUri with this account's _id returns the stored location, one row per
            // level, each tagged by bit. These rows fill the ids and names so that the pickers
            // open on the saved state, city and area.
            Uri.Builder builder = CALBEBEXContentProvider.idWiseAreaUri.buildUpon();
            builder.appendQueryParameter("_id", String.valueOf(rowId));
            Cursor fullAreaCursor = getContentResolver().query(builder.build(), null, null,
                    null, null);
            if (fullAreaCursor != null) {
                while (fullAreaCursor.moveToNext()) {
                    String type = fullAreaCursor.getString(fullAreaCursor.getColumnIndex("bit"));
                    // A row whose bit is not area, city or state is ignored. If two rows share the
                    // same bit, the later row overwrites the earlier one.
                    switch (type) {
                        case "area":
                            areaName = fullAreaCursor.getString(fullAreaCursor.getColumnIndex("name"));
                            areaId = fullAreaCursor.getInt(fullAreaCursor.getColumnIndex("id"));
                            break;
                        case "city":
                            cityName = fullAreaCursor.getString(fullAreaCursor.getColumnIndex("name"));
                            cityId = fullAreaCursor.getInt(fullAreaCursor.getColumnIndex("id"));
                            break;
                        case "state":
                            stateName = fullAreaCursor.getString(fullAreaCursor.getColumnIndex("name"));
                            stateId = fullAreaCursor.getInt(fullAreaCursor.getColumnIndex("id"));
                            break;
                    }
                }
                fullAreaCursor.close();
            }
            binding.content.unitSpinner.setOnItemSelectedListener(new SearchableSpinnerDialog.ItemSelectedListener() {
                @Override
                public void onItemSelected(long selectedItemId, String selectedItem) {
                    // Choosing a different state clears the city and area, because they belong to
                    // the old state. Picking the same state again keeps them, which also keeps the
                    // saved location when the preselection is applied.
                    if (stateId != selectedItemId) {
                        cityId = 0;
                        areaId = 0;
                        cityName = "";
                        areaName = "";
                    }
                    stateId = (int) selectedItemId;
                    View cityLabel = binding.content.statusLabel;
                    // A selected id of 0 hides the city and area pickers and the location message.
                    // Any real state shows the city picker and keeps the area picker hidden until
                    // a city is chosen.
                    if (selectedItemId == 0) {
                        cityLabel.setVisibility(View.GONE);
                        binding.content.statusSpinner.setVisibility(View.GONE);
                        binding.content.productLabel.setVisibility(View.GONE);
                        binding.content.productSpinner.setVisibility(View.GONE);
                        binding.content.dateLabel.setVisibility(View.GONE);
                    } else {
                        cityLabel.setVisibility(View.VISIBLE);
                        binding.content.statusSpinner.setVisibility(View.VISIBLE);
                        binding.content.productLabel.setVisibility(View.GONE);
                        binding.content.productSpinner.setVisibility(View.GONE);
                    }
                    Logger.logDebug("Selected State : " + stateId);
                    // The city listener and its data source are installed only inside the state
                    // callback, so the city picker always queries the currently selected stateId.
                    final Uri uri = CALBEBEXContentProvider.areaUri.buildUpon().appendQueryParameter("bit", "city")
                            .appendQueryParameter("parent", String.valueOf(stateId)).build();
                    binding.content.statusSpinner.setOnTextChangedListener(new SearchableSpinnerDialog.CursorSource() {
                        @Override
                        public Cursor loadCursor(String term, int page) {
                            return getContentResolver().query(uri, null, term, null,
                                    " LIMIT " + (page * pageSize) + "," + pageSize);
                        }
                    });
                    binding.content.statusSpinner.setOnItemSelectedListener(new SearchableSpinnerDialog.ItemSelectedListener() {
                        @Override
                        public void onItemSelected(long selectedItemId, String selectedItem) {
                            // Choosing a different city clears the area in the same way that a new
                            // state clears the city and area.
                            if (cityId != selectedItemId) {
                                areaId = 0;
                                areaName = "";
                            }
                            cityId = (int) selectedItemId;
                            View areaLabel = binding.content.productLabel;
                            if (selectedItemId == 0) {
                                areaLabel.setVisibility(View.GONE);
                                binding.content.productSpinner.setVisibility(View.GONE);
                                binding.content.dateLabel.setVisibility(View.GONE);
                            } else {
                                areaLabel.setVisibility(View.VISIBLE);
                                binding.content.productSpinner.setVisibility(View.VISIBLE);
                            }
                            Logger.logDebug("Selected City Id : " + cityId);
                            // The area query is rebuilt with parent set to the chosen cityId each
                            // time a city is selected.
                            final Uri uri = CALBEBEXContentProvider.areaUri.buildUpon().appendQueryParameter("bit", "area")
                                    .appendQueryParameter("parent", String.valueOf(cityId)).build();
                            binding.content.productSpinner.setOnTextChangedListener(new SearchableSpinnerDialog.CursorSource() {
                                @Override
                                public Cursor loadCursor(String term, int page) {
                                    return getContentResolver().query(uri, null, term, null,
                                            " LIMIT " + (page * pageSize) + "," + pageSize);
                                }
                            });
                            binding.content.productSpinner.setOnItemSelectedListener(new SearchableSpinnerDialog.ItemSelectedListener() {
                                @Override
                                public void onItemSelected(long selectedItemId, String selectedItem) {
                                    areaId = (int) selectedItemId;
                                    // Choosing an area hides the location message that
                                    // validateAndSave may have shown.
                                    binding.content.dateLabel.setVisibility(View.GONE);
                                    Logger.logDebug("Selected Area Id : " + areaId);
                                }
                            });
                            // The area picker is preselected with the current areaId and areaName.
                            // These are the loaded values unless a change of state or city above
                            // has reset them to 0 and an empty name.
                            binding.content.productSpinner.setDataSourceWithSelection("id", "name",
                                    "Select Area", areaId, areaName);
                        }
                    });
                    binding.content.statusSpinner.setDataSourceWithSelection("id", "name",
                            "Select City", cityId, cityName);
                }
            });
            // The chain starts here: the state picker opens on the loaded stateId and stateName,
            // which stay 0 and empty when no stored location was found.
            binding.content.unitSpinner.setDataSourceWithSelection("id", "name", "Select State",
                    stateId, stateName);
        } else {
            // With no state rows, the state is forced to 0, and the state spinner and its label
            // are hidden.
            stateId = 0;
            binding.content.unitSpinner.setAdapter(null);
            binding.content.unitSpinner.setVisibility(View.GONE);
            binding.content.unitLabel.setVisibility(View.GONE);
        }
    }

    public void setDate(final View dateField) {
        // The picker opens on today's date, not on the stored dob.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        ((TextInputEditText)dateField).setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        // dob is rebuilt as yyyy-MM-dd HH:mm:ss at midnight of the chosen day. The
                        // formatter does not print milliseconds, so the ones left in the calendar
                        // do not appear in the stored text.
                        Calendar isoCal = Calendar.getInstance();
                        isoCal.set(year, monthOfYear, dayOfMonth);
                        isoCal.set(Calendar.HOUR_OF_DAY, 0);
                        isoCal.set(Calendar.MINUTE, 0);
                        isoCal.set(Calendar.SECOND, 0);
                        SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        dob = isoDateFormat.format(new Date(isoCal.getTimeInMillis()));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }
}
