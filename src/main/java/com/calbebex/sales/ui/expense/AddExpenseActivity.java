/*
 * Lets the signed-in staff member record one expense: an expense type, a date, an amount, an
 * optional note and an optional image attachment, inserted into the expense-to-staff table through
 * the content provider. onCreate backs the type spinner with a cursor over expense types that
 * stays open until onDestroy, because the selection listener reads from it. openAttachmentSelector
 * and onActivityResult share captureUri to pick or capture the attachment, and removeAttachment
 * undoes it. addExpense validates the form, writes any attachment into the app's attachment
 * directory and inserts the row with status 0. On success it posts an event, asks for a sync when
 * online and closes.
 */
package com.calbebex.sales.ui.expense;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;

import preferences.UserPrefs;

import android.app.DatePickerDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.documentfile.provider.DocumentFile;

import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.AccountFormBinding;
import com.calbebex.sales.permission.PermissionChecker;
import com.calbebex.sales.permission.PermissionsActivity;
import com.calbebex.sales.sync.SalesSyncAdapter;
import com.calbebex.sales.utils.DateHelper;
import com.calbebex.sales.utils.DatePickerFragment;
import com.calbebex.sales.utils.DecimalInputFilter;
import com.calbebex.sales.utils.DesiredWidthTransform;
import com.calbebex.sales.utils.FileNameUtils;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.NetworkUtils;
import com.squareup.picasso.Picasso;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class AddExpenseActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

	/**
	 * Expense types sorted by name, ignoring case; the spinner's adapter and listener read it, so
	 * it is closed only in onDestroy.
	 */
	Cursor expenseCursor;
	/**
	 * Application context, used for preferences, files, toasts and sync.
	 */
	Context context;

	AccountFormBinding binding;

	int staffId;
	/**
	 * Id of the chosen expense type; 0 means none chosen, which addExpense rejects.
	 */
	int expenseId = 0;

	String note;
	/**
	 * date holds the display-format text until a save converts it to the API date-time form.
	 */
	String date, amount;
	/**
	 * attachmentUri is the image picked or captured; captureUri is the file the camera was told to
	 * write into.
	 */
	private Uri attachmentUri;
	private Uri captureUri;

	/**
	 * Set at the start of a save and never cleared, so repeated taps cannot insert a second row.
	 */
	private boolean saving;

	@Override
	protected void attachBaseContext(Context context) {
		super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, LayoutIds.activityAddExpense);
		context = getApplicationContext();

		setSupportActionBar(binding.toolbar.toolbar);
		binding.toolbar.titleText.setText(StringIds.addExpenseTitle);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		expenseCursor = getContentResolver().query(CALBEBEXContentProvider.expenseUri, null,
				null, null, "name COLLATE NOCASE");

		if (expenseCursor != null) {

			String[] from = new String[]{"name"};
			int[] to = new int[]{android.R.id.text1};

			SimpleCursorAdapter expenseAdapter = new SimpleCursorAdapter(this, android.R.layout.simple_spinner_dropdown_item,
					expenseCursor, from, to, 0);
			binding.typeSpinner.setAdapter(expenseAdapter);
			binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int index, long arg3) {
					// Spinner positions match cursor rows one to one, so moving the cursor to the
					// selected index reads that type's row.
					expenseCursor.moveToPosition(index);
					expenseId = expenseCursor.getInt(expenseCursor.getColumnIndex("id"));

					// Prefill the amount with the expense type's fixed amount, if any
					amount = (expenseCursor.isNull(expenseCursor.getColumnIndex("fixed_expense")) ? "" :
							expenseCursor.getString(expenseCursor.getColumnIndex("fixed_expense")));

					// The caret goes after the prefilled amount; a type without a fixed amount
					// clears the field.
					binding.nameInput.setText(amount);
					binding.nameInput.setSelection(amount.length());
					binding.nameInputLayout.setError(null);
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});
			// The form stays hidden here and is shown only at the end of onCreate. Without a
			// cursor the method returns early, leaving the button bar showing and skipping the
			// date and amount setup.
			binding.buttonBar.setVisibility(View.VISIBLE);
			binding.scrollContainer.setVisibility(View.GONE);
		} else {
			binding.buttonBar.setVisibility(View.VISIBLE);
			binding.scrollContainer.setVisibility(View.GONE);
			return;
		}

		// The date field starts at today's date in display format and opens the picker when
		// tapped.
		date = DateHelper.currentDate();
		binding.emailInput.setText(date);
		binding.emailInput.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDatePicker(date);
			}
		});

		binding.nameInput.setFilters(new InputFilter[]{new DecimalInputFilter(7, 2)});

		binding.buttonBar.setVisibility(View.GONE);
		binding.scrollContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// The keyboard is hidden before any menu action; only the home item closes the screen.
		if (getCurrentFocus() != null)
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

		if (item.getItemId() == android.R.id.home)
			finish();

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (expenseCursor != null) expenseCursor.close();
	}

	/**
	 * Seeds the picker with the given display date, or with today when it is empty, passing year,
	 * month and day as fragment arguments; the chosen date comes back to onDateSet.
	 */
	private void showDatePicker(String date) {

		DatePickerFragment datepickerFragment = new DatePickerFragment();
		Calendar cal = Calendar.getInstance();

		if (!TextUtils.isEmpty(date))
			cal.setTime(DateHelper.parseDisplayDate(date));

		Bundle _args = new Bundle();
		_args.putInt("year", cal.get(Calendar.YEAR));
		_args.putInt("month", cal.get(Calendar.MONTH));
		_args.putInt("day", cal.get(Calendar.DAY_OF_MONTH));
		datepickerFragment.setArguments(_args);

		datepickerFragment.setListener(this);
		datepickerFragment.show(getSupportFragmentManager(), "Date Picker");
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// The picker month is zero-based, so month 0 is passed on as 1.
		date = DateHelper.formatDate(day, month + 1, year);
		binding.emailInput.setText(date);
	}

	public void selectDateClick(View v) {
		showDatePicker(date);
	}

	/**
	 * Runs the checks in order (type chosen, date present, amount present, amount above zero) and
	 * stops at the first failure. A missing type shows the hint text instead of a field error. The
	 * keyboard is hidden afterwards whether or not the save ran.
	 */
	public void addExpense(View v) {
		if (!saving) {

			staffId = UserPrefs.getStaffId(context);
			date = binding.emailInput.getText().toString();
			note = binding.notesInput.getText().toString().trim();
			amount = binding.nameInput.getText().toString().trim();

			if (expenseId == 0) {
				binding.emailInputLayout.setError(null);
				binding.typeSpinner.requestFocus();
				binding.hintText.setVisibility(View.VISIBLE);
			} else if (TextUtils.isEmpty(date)) {
				binding.emailInputLayout.setError(getString(StringIds.fieldRequired));
				binding.emailInput.requestFocus();
				binding.hintText.setVisibility(View.GONE);
			} else if (TextUtils.isEmpty(amount)) {
				binding.nameInputLayout.setError(getString(StringIds.fieldRequired));
				binding.nameInput.requestFocus();
				binding.hintText.setVisibility(View.GONE);
			} else if (Double.parseDouble(amount) <= 0) {
				binding.nameInputLayout.setError(getString(StringIds.invalidAmount));
				binding.nameInput.requestFocus();
				binding.hintText.setVisibility(View.GONE);
			} else {

				saving = true;

				// Converted from the display format to the API date-time format just before
				// storage.
				date = DateHelper.convertDate(date, DateHelper.displayDateFormat, DateHelper.apiDateTimeFormat);

				String sUrl = "", murl = "";
				if (attachmentUri != null) {

					DocumentFile file = DocumentFile.fromSingleUri(context, attachmentUri);
					if (file != null) {

						// The stored name is the current time in milliseconds plus the absolute
						// value of a random int, added as numbers, then the original extension.
						// For example, a time of 1000 and a random 23 on a jpg file give 1023.jpg.
						sUrl = (new Date().getTime() + Math.abs((new Random()).nextInt()))
								+ "." + FileNameUtils.getFileExtension(file.getName());

						// murl is the full path of the file written by compressImageToFile; sUrl,
						// the bare file name, is stored in its own column.
						murl = fileutils.FileUtils.getSubDirectory(context, context.getResources()
								.getString(StringIds.attachmentDirectoryName)) + sUrl;
						fileutils.FileUtils.compressImageToFile(context, file.getUri(), new File(murl));

						// Remove the uncompressed original from the attachment directory
						File deleteFile = new File(fileutils.FileUtils.getSubDirectory(context, context.getResources()
								.getString(StringIds.attachmentDirectoryName)) + file.getName());
						if (deleteFile.exists())
							deleteFile.delete();
					}

				}

				Logger.logDebug("Finally Inserting : " + staffId + " : " + expenseId + " : " +
						date + " : " + amount + " : \n Murl: " + murl + "\n sUrl: " + sUrl);

				ContentValues values = new ContentValues();

				values.putNull("id");
				values.put("staff_id", staffId);
				values.put("expense_id", expenseId);
				values.put("date", date);
				values.put("note", note);
				values.put("amount", amount);
				// Without an attachment, both attachment columns are stored as empty strings.
				values.put("attachment_url", sUrl);
				values.put("_attachment_url", murl);
				values.put("status", 0);
				values.putNull("utp");

				// The new row id is taken from the Uri returned by insert; -1 counts as failure
				// and keeps the screen open with a message.
				long result = ContentUris.parseId(getContentResolver()
						.insert(CALBEBEXContentProvider.expenseToStaffUri, values));
				if (result != -1) {
					Toast.makeText(context, StringIds.expenseAddedMessage, Toast.LENGTH_LONG).show();
					EventBus.getDefault().post("expense_added");

					if (NetworkUtils.isNetworkAvailable(context))
						SalesSyncAdapter.requestTableSync(context, null, "expense_to_staff");

					finish();
				} else
					Toast.makeText(context, StringIds.expenseAddFailedMessage, Toast.LENGTH_LONG).show();
			}
		}

		if (v != null)
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	public void openAttachmentSelector(View v) {

		PermissionChecker checker = new PermissionChecker(context);
		// If any permission in the set for 3 is denied, the request goes to PermissionsActivity
		// and no picker opens on this call.
		if (checker.anyDeniedIn(PermissionChecker.getPermissionsFor(3))) {
			PermissionsActivity.startPermissionRequest(this, 0, PermissionChecker.getPermissionsFor(3));
		} else {

			File directory = new File(fileutils.FileUtils
					.getSubDirectory(context, getString(StringIds.attachmentDirectoryName)));

			File file = null;
			long curTime = System.currentTimeMillis();
			try {
				// The temp file exists before the chooser opens, so captureUri already points
				// at it. onActivityResult takes it as the attachment only for a camera result.
				file = File.createTempFile("JPG_" + curTime, ".jpg", directory);
				// The Uri comes from the app's FileProvider under the package name plus
				// .fileprovider, so the camera app can write into the app's private file.
				captureUri = FileProvider.getUriForFile(context,
						context.getPackageName() + ".fileprovider", file);
			} catch (IOException e) {
				e.printStackTrace();
			}

			Intent capture = null;
			// If the temp file could not be created, no camera option is offered and only the
			// gallery pick runs.
			if (file != null) {
				capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

				capture.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
				capture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			}

			Intent chooser = new Intent();
			chooser.setType("image/*");
			chooser.setAction(Intent.ACTION_PICK);
			chooser.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			// Offer the camera alongside the gallery picker
			if (capture != null) {
				chooser = Intent.createChooser(chooser, getString(StringIds.chooserTitle));
				chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
			}

			// Request code 1010 is the one onActivityResult checks.
			startActivityForResult(chooser, 1010);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			if (requestCode == 1010) {
				// The camera writes to EXTRA_OUTPUT and may return no data. Null data or a missing
				// data Uri is therefore treated as a camera result, and the prepared captureUri
				// is used.
				boolean isCamera = true;
				if (data != null && data.getData() != null) {
					String action = data.getAction();
					isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
				}

				Logger.logError("isCamera: " + isCamera);

				// For a gallery pick, the returned data Uri is used as it is.
				attachmentUri = isCamera ? captureUri : data.getData();

				Logger.logDebug("SELECTED URI : " + attachmentUri.toString());

				// The preview is scaled by DesiredWidthTransform to fit the image view, with the
				// placeholder shown while loading and on error.
				Picasso.get().load(attachmentUri)
						.transform(DesiredWidthTransform.desiredWidthTransform(binding.iconImage))
						.placeholder(DrawableIds.placeholderImage).error(DrawableIds.placeholderImage)
						.into(binding.iconImage);

				binding.closeImage.setVisibility(View.VISIBLE);
				binding.captionText.setVisibility(View.GONE);
			}
		} else
			Logger.logDebug("Not RESULT....");
	}

	/**
	 * Resets the preview and deletes the file in the attachment directory named by the text after
	 * the last slash of attachmentUri. It then clears attachmentUri so a later save stores no
	 * attachment.
	 */
	public void removeAttachment(View view) {
		binding.closeImage.setVisibility(View.GONE);
		binding.captionText.setVisibility(View.VISIBLE);

		Picasso.get().load(DrawableIds.placeholderImage).error(DrawableIds.placeholderImage)
				.fit().into(binding.iconImage);

		File deleteFile = new File(fileutils.FileUtils
				.getSubDirectory(context, context.getResources().getString(StringIds.attachmentDirectoryName))
				+ attachmentUri.toString().substring(attachmentUri.toString().lastIndexOf("/") + 1));
		if (deleteFile.exists())
			deleteFile.delete();

		attachmentUri = null;
	}
}
