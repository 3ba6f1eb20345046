/*
 * Shows a form for adding or editing one contact of an account, and writes it to the account
 * contacts table through the content provider. onCreate reads server and local ids for the account
 * and contact from the intent. When either contact id is nonzero it prefills the fields from the
 * matching row, then wires the save button and the two date fields. setDate keeps each picked date
 * in a field, in a stored date-time form separate from the shown text. saveContact validates the
 * form, builds the row from those fields and the inputs, inserts or updates it, notifies
 * observers, asks for a table sync when online, posts an event and closes.
 */
package com.calbebex.sales.ui.account;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringIds;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.calbebex.sales.databinding.FabIncludeBinding;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.sync.SalesSyncAdapter;
import com.calbebex.sales.utils.DateHelper;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.NetworkUtils;
import com.calbebex.sales.utils.Validator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class AddEditAccountContactActivity extends AppCompatActivity {

	private Context context;

	FabIncludeBinding binding;

	/**
	 * Trimmed input values, read again from the form on each save attempt.
	 */
	private String name, email, designation, mobile;
	/**
	 * Dates as they are saved: loaded from the row's dob and doa columns, or set by setDate in
	 * yyyy-MM-dd HH:mm:ss form.
	 */
	private String dateOfBirth, dateOfAnniversary;
	/**
	 * Server (account_id) and local (_account_id) ids of the owning account, 0 when the intent
	 * lacks them; saveContact links the contact by the server id when it is nonzero, else by the
	 * local id.
	 */
	private int accountId, localAccountId;
	/**
	 * Server and local ids of the contact being edited; both 0 means a new contact.
	 */
	private int contactId, localContactId;

	private ProgressDialog progressDialog;

	@Override
	protected void attachBaseContext(Context context) {
		super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, LayoutIds.activityAddEditAccountContact);
		context = this;

		// Missing extras default to 0, which the rest of the class reads as no id.
		accountId = getIntent().getIntExtra("account_id", 0);
		localAccountId = getIntent().getIntExtra("_account_id", 0);
		contactId = getIntent().getIntExtra("id", 0);
		localContactId = getIntent().getIntExtra("_id", 0);

		// The edit title is chosen only when both contact ids are nonzero; the loading and saving
		// paths below test for either one.
		if (contactId != 0 && localContactId != 0)
			binding.toolbar.titleText.setText(StringIds.editContactTitle);
		else
			binding.toolbar.titleText.setText(StringIds.addContactTitle);

		setSupportActionBar(binding.toolbar.toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		if (contactId != 0 || localContactId != 0) {

			// Existing contacts are matched by server id or by local id
			Cursor contactCursor = getContentResolver().query(CALBEBEXContentProvider.accountContactsUri, null, "id = " + contactId + " OR _id = " + localContactId, null, null);
			if (contactCursor != null && contactCursor.moveToFirst()) {

				// The raw stored dates are kept in the fields, so an unchanged date is saved back
				// exactly as it was read; only the display fields get the converted form.
				dateOfAnniversary = contactCursor.getString(contactCursor.getColumnIndex("doa"));
				dateOfBirth = contactCursor.getString(contactCursor.getColumnIndex("dob"));

				binding.content.editText_p14.setText(contactCursor.getString(contactCursor.getColumnIndex("name")));
				binding.content.editText_p11.setText(contactCursor.getString(contactCursor.getColumnIndex("email")));
				binding.content.editText_p13.setText(contactCursor.getString(contactCursor.getColumnIndex("mobile")));
				binding.content.editText.setText(contactCursor.getString(contactCursor.getColumnIndex("designation")));
				// The fax column fills editText_p12 and is saved without validation.
				binding.content.editText_p12.setText(contactCursor.getString(contactCursor.getColumnIndex("fax")));
				binding.content.editText_p10.setText(DateHelper.apiDateToDisplayDate(dateOfBirth));
				binding.content.editText_p1.setText(DateHelper.apiDateToDisplayDate(dateOfAnniversary));
			}
		}

		binding.fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				saveContact();
			}
		});

		// Both date fields open the same picker; setDate tells them apart by view id.
		binding.content.editText_p10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setDate(v);
			}
		});

		binding.content.editText_p1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setDate(v);
			}
		});
	}

	/**
	 * Every menu item, including the up arrow, closes the screen.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		finish();
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Checks the fields in a fixed order (name, email present, email format, designation, mobile
	 * present, mobile format) and stops at the first failure. It sets that field's error and
	 * clears the other three so only one message shows. Fax is optional and the dates are never
	 * required.
	 */
	private void saveContact() {

		name = binding.content.editText_p14.getText().toString().trim();
		email = binding.content.editText_p11.getText().toString().trim();
		designation = binding.content.editText.getText().toString().trim();
		mobile = binding.content.editText_p13.getText().toString().trim();

		if (TextUtils.isEmpty(name)) {
			binding.content.textInputLayout_p14.setError(getString(StringIds.fieldRequired));
			binding.content.textInputLayout_p11.setError(null);
			binding.content.textInputLayout.setError(null);
			binding.content.textInputLayout_p13.setError(null);
			binding.toolbar.appBar.setExpanded(true);
		} else if (TextUtils.isEmpty(email)) {
			binding.content.textInputLayout_p11.setError(getString(StringIds.fieldRequired));
			binding.content.textInputLayout_p14.setError(null);
			binding.content.textInputLayout.setError(null);
			binding.content.textInputLayout_p13.setError(null);
		} else if (!Validator.isValidEmail(email)) {
			binding.content.textInputLayout_p11.setError(getString(StringIds.invalidEmail));
			binding.content.textInputLayout_p14.setError(null);
			binding.content.textInputLayout.setError(null);
			binding.content.textInputLayout_p13.setError(null);
		} else if (TextUtils.isEmpty(designation)) {
			binding.content.textInputLayout.setError(getString(StringIds.fieldRequired));
			binding.content.textInputLayout_p11.setError(null);
			binding.content.textInputLayout_p14.setError(null);
			binding.content.textInputLayout_p13.setError(null);
		} else if (TextUtils.isEmpty(mobile)) {
			binding.content.textInputLayout_p13.setError(getString(StringIds.fieldRequired));
			binding.content.textInputLayout_p14.setError(null);
			binding.content.textInputLayout_p11.setError(null);
			binding.content.textInputLayout.setError(null);
		} else if (!Validator.isValidMobile(mobile)) {
			binding.content.textInputLayout_p13.setError(getString(StringIds.invalidMobile));
			binding.content.textInputLayout_p14.setError(null);
			binding.content.textInputLayout_p11.setError(null);
			binding.content.textInputLayout.setError(null);
		} else {
			// A non-cancelable progress dialog blocks further taps while the row is written.
			progressDialog = new ProgressDialog(this);
			progressDialog.setCancelable(false);
			progressDialog.setMessage(getString(StringIds.progressMessage));
			progressDialog.show();

			try {
				String fax = binding.content.editText_p12.getText().toString().trim();

				ContentValues contentValues = new ContentValues();

				contentValues.put("name", name);
				// A contact is linked by the server account id when known, otherwise by the local
				// account id.
				if (accountId != 0)
					contentValues.put("account_id", accountId);
				else {
					contentValues.put("_account_id", localAccountId);

					// Account not yet synced: copy its mitp value by local id
					Cursor accountCursor = getContentResolver().query(CALBEBEXContentProvider.accountUri,
							new String[]{"mitp"}, "_id = " + localAccountId, null, null);
					// If no account row matches the local id, account_mitp is left out of the
					// values.
					if (accountCursor != null && accountCursor.moveToFirst()) {
						contentValues.put("account_mitp", accountCursor.getString(accountCursor.getColumnIndex("mitp")));
						accountCursor.close();
					}
				}

				// Empty optional values are written as explicit nulls, so an update clears a
				// column the user emptied instead of keeping its old value.
				if (!TextUtils.isEmpty(email))
					contentValues.put("email", email);
				else
					contentValues.putNull("email");

				if (!TextUtils.isEmpty(mobile))
					contentValues.put("mobile", mobile);
				else
					contentValues.putNull("mobile");

				if (!TextUtils.isEmpty(designation))
					contentValues.put("designation", designation);
				else
					contentValues.putNull("designation");

				if (!TextUtils.isEmpty(fax))
					contentValues.put("fax", fax);
				else
					contentValues.putNull("fax");

				if (!TextUtils.isEmpty(dateOfBirth))
					contentValues.put("dob", dateOfBirth);
				else
					contentValues.putNull("dob");

				if (!TextUtils.isEmpty(dateOfAnniversary))
					contentValues.put("doa", dateOfAnniversary);
				else
					contentValues.putNull("doa");

				// is_edited is set to 1 on both insert and update.
				contentValues.put("is_edited", 1);

				// The same either-id test as onCreate picks update over insert, and the update
				// matches rows by server id or local id.
				if (contactId != 0 || localContactId != 0) {
					getContentResolver().update(CALBEBEXContentProvider.accountContactsUri,
							contentValues,
							"id = " + contactId + " OR _id = " + localContactId, null);
				} else
					getContentResolver().insert(CALBEBEXContentProvider.accountContactsUri, contentValues);

				progressDialog.dismiss();

				// Observers of the contacts Uri are notified first. A sync of the account_contacts
				// table is requested only when a network is available, and the account_contact
				// event is posted before finishing.
				getContentResolver().notifyChange(CALBEBEXContentProvider.accountContactsUri, null);

				if (NetworkUtils.isNetworkAvailable(context))
					SalesSyncAdapter.requestTableSync(context, null, "account_contacts");

				EventBus.getDefault().post("account_contact");

				finish();
			} catch (Exception e) {
				Logger.logError(e.getLocalizedMessage() + "");
			}
		}
	}

	/**
	 * Opens a date picker seeded with today and, on confirm, writes the date in two forms. The
	 * field text is day-month-year without zero padding, and the saved value is midnight of that
	 * day as yyyy-MM-dd HH:mm:ss. For example, day 5 with picker month 2 shows "5-3-" followed by
	 * the year, because the picker's month is zero-based, and saves the month as 03.
	 */
	public void setDate(final View d) {

		final Calendar c = Calendar.getInstance();

		DatePickerDialog datePickarDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

				((TextInputEditText) d).setText(dayOfMonth + "-" + (month + 1) + "-" + year);

				Calendar calendar = Calendar.getInstance();
				calendar.set(year, month, dayOfMonth);
				calendar.set(Calendar.HOUR_OF_DAY, 0);
				calendar.set(Calendar.MINUTE, 0);
				calendar.set(Calendar.SECOND, 0);

				// The view id picks the target: the dobInput view sets dateOfBirth, and any other
				// view sets dateOfAnniversary.
				if (d.getId() == ResourceIds.dobInput)
					dateOfBirth = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(calendar.getTimeInMillis()));
				else
					dateOfAnniversary = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(calendar.getTimeInMillis()));
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

		datePickarDialog.show();
	}
}
