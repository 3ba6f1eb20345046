/*
 * Shows one account record as a screen with a header and swipeable tabs, and routes the header,
 * action and fab buttons to calling, messaging, e-mail, editing, geo-tagging, adding tasks or
 * contacts, and converting the account. onCreate loads the row from the content provider into an
 * Account, and bindAccountView copies its contact and location values into fields that the click
 * handlers read later. setupTabs builds the tabs in a fixed order, and the activity-result,
 * convert and resume paths refresh them by index. Updates from other screens come back through
 * EventBus string messages, through the static contactsUpdated flag, and through request codes
 * 1001 (account edit) and 1002 (new task).
 */
package com.calbebex.sales.ui.account;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import res.ViewIds;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.FormContentBinding;
import com.calbebex.sales.databinding.MainScaffoldBinding;
import com.calbebex.sales.fragment.accountmenu.AccountContactsFragment;
import com.calbebex.sales.fragment.accountmenu.AccountDetailFragment;
import com.calbebex.sales.fragment.accountmenu.AccountVisitsFragment;
import com.calbebex.sales.fragment.accountmenu.ActivityTaskListFragment;
import com.calbebex.sales.fragment.accountmenu.StaffVisitFragment;
import com.calbebex.sales.model.account.Account;
import com.calbebex.sales.model.activity.Task;
import com.calbebex.sales.network.ResultListener;
import com.calbebex.sales.permission.PermissionChecker;
import com.calbebex.sales.permission.PermissionsActivity;
import com.calbebex.sales.sync.SalesSyncAdapter;
import com.calbebex.sales.ui.AddTaskActivity;
import com.calbebex.sales.ui.GeoTagActivity;
import com.calbebex.sales.ui.TrackingDialogActivity;
import com.calbebex.sales.utils.FusedLocationTracker;
import com.calbebex.sales.utils.NetworkUtils;

import java.util.ArrayList;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Listens for clicks on its own buttons and acts as the ResultListener passed to the activity
 * tab's fragment, so that fragment can send action strings back through deliver.
 */
public class AccountLeadMenuActivity extends AppCompatActivity implements View.OnClickListener, ResultListener {

    /**
     * Static, so it is shared by every instance of this activity; onEvent sets it and onResume
     * clears it after rebuilding the contacts tab.
     */
    private static boolean contactsUpdated;
    MainScaffoldBinding binding;
    EventBus eventBus;
    /**
     * Holds the tab fragments in the order setupTabs adds them; other methods reach tabs through
     * getItem(0), getItem(1) and getItem(2), so those indices depend on that order.
     */
    AccountPagerAdapter pagerAdapter;
    /**
     * Cursor for the main account query in onCreate; it is closed there once the row has been
     * read.
     */
    Cursor cursor;
    private Account account;
    private int accountMid;
    /**
     * mobile, email, latitude and longitude are copies that bindAccountView takes from account;
     * the click handlers read these fields and not the Account object, so they change only when
     * bindAccountView runs again.
     */
    private String mobile;
    private String email;
    private String latitude;
    private String longitude;
    private StaffVisitFragment accountFragment;
    private String accountName;
    /**
     * Index of the last tab selected that shows the fab (0 or 2); it starts at 0, which the fab
     * handler reads as the activity tab.
     */
    private int currentTab;
    private Context context;
    /**
     * extraId and extraMid are the "id" and "_id" intent extras, 0 when absent; onCreate uses them
     * to choose the row, and showConvertDialog uses them again to prefill its form.
     */
    private int extraId;
    private int extraMid;

    /**
     * Builds a form dialog prefilled from the stored account row; on a valid submit it writes the
     * fields for row _id = mid, marks the row as not a customer and edited, and refreshes the UI
     * and sync.
     */
    private void showConvertDialog(final int mid) {
        final FormContentBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(this), LayoutIds.form_content, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(viewBinding.getRoot());
        // Matches on either the server id or the local _id, so the row is found even when one of
        // them is 0; if nothing matches, the form opens empty.
        Cursor cPcursor = this.getContentResolver().query(CALBEBEXContentProvider.accountUri, null, "id=" + extraId + " OR _id=" + extraMid, null, null);
        if (cPcursor != null && cPcursor.moveToFirst()) {
            // The cform column is stored as an int flag: 1 checks the Yes radio button, and any
            // other value checks No.
            int iscform = cPcursor.getInt(cPcursor.getColumnIndex("cform"));

            viewBinding.hmcInput.setText(cPcursor.getString(cPcursor.getColumnIndex("HMC")));
            viewBinding.vmcInput.setText(cPcursor.getString(cPcursor.getColumnIndex("VMC")));
            viewBinding.cncInput.setText(cPcursor.getString(cPcursor.getColumnIndex("CNC")));
            if (iscform == 1)
                viewBinding.cformYes.setChecked(true);
            else
                viewBinding.cformNo.setChecked(true);
            viewBinding.otherInput.setText(cPcursor.getString(cPcursor.getColumnIndex("other")));
            viewBinding.panInput.setText(cPcursor.getString(cPcursor.getColumnIndex("pan")));
            viewBinding.toolPresetterInput.setText(cPcursor.getString(cPcursor.getColumnIndex("tool_presetter")));
            viewBinding.cmmInput.setText(cPcursor.getString(cPcursor.getColumnIndex("cmm")));
            viewBinding.shrinkFitInput.setText(cPcursor.getString(cPcursor.getColumnIndex("shrink_fit")));
            viewBinding.pgInput.setText(cPcursor.getString(cPcursor.getColumnIndex("pg")));
            viewBinding.gstInput.setText(cPcursor.getString(cPcursor.getColumnIndex("GST")));
            cPcursor.close();
        }

        // the positive button gets its own listener below so that the dialog stays open on validation errors
        builder.setPositiveButton("Convert", null);
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        // The dialog must be shown before getButton returns the positive button; that is why the
        // listener is attached after show().
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Because this listener replaces the builder's default one, clicking Convert does not
        // dismiss the dialog; only the success branch below calls dismiss.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String HMC = viewBinding.hmcInput.getText().toString().trim();
                String VMC = viewBinding.vmcInput.getText().toString().trim();
                String CNC = viewBinding.cncInput.getText().toString().trim();
                // The radio state becomes the cform flag again, 1 for Yes and 0 otherwise,
                // matching how the prefill read it.
                int CFORM = viewBinding.cformYes.isChecked() ? 1 : 0;
                String af = viewBinding.otherInput.getText().toString().trim();
                String pan = viewBinding.panInput.getText().toString().trim();
                String preset = viewBinding.toolPresetterInput.getText().toString().trim();
                String cmm = viewBinding.cmmInput.getText().toString().trim();
                String shrink = viewBinding.shrinkFitInput.getText().toString().trim();
                String pg = viewBinding.pgInput.getText().toString().trim();
                String gst = viewBinding.gstInput.getText().toString().trim();

                // Validation stops at the first empty field, in the order HMC, VMC, CNC, other,
                // PAN, tool presetter, CMM, shrink fit, PG, GST. Each branch sets the mandatory
                // error on that field and clears it on the other nine, so only one error is shown
                // at a time. For example, with HMC filled and VMC and PAN empty, only VMC is
                // marked; PAN is flagged on the next attempt.
                if (TextUtils.isEmpty(HMC)) {
                    viewBinding.hmcLayout.setError(getString(StringIds.mandatory));
                    viewBinding.vmcLayout.setError(null);
                    viewBinding.cncLayout.setError(null);
                    viewBinding.otherLayout.setError(null);
                    viewBinding.panLayout.setError(null);
                    viewBinding.toolPresetterLayout.setError(null);
                    viewBinding.cmmLayout.setError(null);
                    viewBinding.shrinkFitLayout.setError(null);
                    viewBinding.pgLayout.setError(null);
                    viewBinding.gstLayout.setError(null);
                } else if (TextUtils.isEmpty(VMC)) {
                    viewBinding.hmcLayout.setError(null);
                    viewBinding.vmcLayout.setError(getString(StringIds.mandatory));
                    viewBinding.cncLayout.setError(null);
                    viewBinding.otherLayout.setError(null);
                    viewBinding.panLayout.setError(null);
                    viewBinding.toolPresetterLayout.setError(null);
                    viewBinding.cmmLayout.setError(null);
                    viewBinding.shrinkFitLayout.setError(null);
                    viewBinding.pgLayout.setError(null);
                    viewBinding.gstLayout.setError(null);
                } else if (TextUtils.isEmpty(CNC)) {
                    viewBinding.hmcLayout.setError(null);
                    viewBinding.vmcLayout.setError(null);
                    viewBinding.cncLayout.setError(getString(StringIds.mandatory));
                    viewBinding.otherLayout.setError(null);
                    viewBinding.panLayout.setError(null);
                    viewBinding.toolPresetterLayout.setError(null);
                    viewBinding.cmmLayout.setError(null);
                    viewBinding.shrinkFitLayout.setError(null);
                    viewBinding.pgLayout.setError(null);
                    viewBinding.gstLayout.setError(null);
                } else if (TextUtils.isEmpty(af)) {
                    viewBinding.hmcLayout.setError(null);
                    viewBinding.vmcLayout.setError(null);
                    viewBinding.cncLayout.setError(null);
                    viewBinding.otherLayout.setError(getString(StringIds.mandatory));
                    viewBinding.panLayout.setError(null);
                    viewBinding.toolPresetterLayout.setError(null);
                    viewBinding.cmmLayout.setError(null);
                    viewBinding.shrinkFitLayout.setError(null);
                    viewBinding.pgLayout.setError(null);
                    viewBinding.gstLayout.setError(null);
                } else if (TextUtils.isEmpty(pan)) {
                    viewBinding.hmcLayout.setError(null);
                    viewBinding.vmcLayout.setError(null);
                    viewBinding.cncLayout.setError(null);
                    viewBinding.otherLayout.setError(null);
                    viewBinding.panLayout.setError(getString(StringIds.mandatory));
                    viewBinding.toolPresetterLayout.setError(null);
                    viewBinding.cmmLayout.setError(null);
                    viewBinding.shrinkFitLayout.setError(null);
                    viewBinding.pgLayout.setError(null);
                    viewBinding.gstLayout.setError(null);
                } else if (TextUtils.isEmpty(preset)) {
                    viewBinding.hmcLayout.setError(null);
                    viewBinding.vmcLayout.setError(null);
                    viewBinding.cncLayout.setError(null);
                    viewBinding.otherLayout.setError(null);
                    viewBinding.panLayout.setError(null);
                    viewBinding.toolPresetterLayout.setError(getString(StringIds.mandatory));
                    viewBinding.cmmLayout.setError(null);
                    viewBinding.shrinkFitLayout.setError(null);
                    viewBinding.pgLayout.setError(null);
                    viewBinding.gstLayout.setError(null);
                } else if (TextUtils.isEmpty(cmm)) {
                    viewBinding.hmcLayout.setError(null);
                    viewBinding.vmcLayout.setError(null);
                    viewBinding.cncLayout.setError(null);
                    viewBinding.otherLayout.setError(null);
                    viewBinding.panLayout.setError(null);
                    viewBinding.toolPresetterLayout.setError(null);
                    viewBinding.cmmLayout.setError(getString(StringIds.mandatory));
                    viewBinding.shrinkFitLayout.setError(null);
                    viewBinding.pgLayout.setError(null);
                    viewBinding.gstLayout.setError(null);
                } else if (TextUtils.isEmpty(shrink)) {
                    viewBinding.hmcLayout.setError(null);
                    viewBinding.vmcLayout.setError(null);
                    viewBinding.cncLayout.setError(null);
                    viewBinding.otherLayout.setError(null);
                    viewBinding.panLayout.setError(null);
                    viewBinding.toolPresetterLayout.setError(null);
                    viewBinding.cmmLayout.setError(null);
                    viewBinding.shrinkFitLayout.setError(getString(StringIds.mandatory));
                    viewBinding.pgLayout.setError(null);
                    viewBinding.gstLayout.setError(null);
                } else if (TextUtils.isEmpty(pg)) {
                    viewBinding.hmcLayout.setError(null);
                    viewBinding.vmcLayout.setError(null);
                    viewBinding.cncLayout.setError(null);
                    viewBinding.otherLayout.setError(null);
                    viewBinding.panLayout.setError(null);
                    viewBinding.toolPresetterLayout.setError(null);
                    viewBinding.cmmLayout.setError(null);
                    viewBinding.shrinkFitLayout.setError(null);
                    viewBinding.pgLayout.setError(getString(StringIds.mandatory));
                    viewBinding.gstLayout.setError(null);
                } else if (TextUtils.isEmpty(gst)) {
                    viewBinding.hmcLayout.setError(null);
                    viewBinding.vmcLayout.setError(null);
                    viewBinding.cncLayout.setError(null);
                    viewBinding.otherLayout.setError(null);
                    viewBinding.panLayout.setError(null);
                    viewBinding.toolPresetterLayout.setError(null);
                    viewBinding.cmmLayout.setError(null);
                    viewBinding.shrinkFitLayout.setError(null);
                    viewBinding.pgLayout.setError(null);
                    viewBinding.gstLayout.setError(getString(StringIds.mandatory));
                } else {
                    // Every field passed validation. The row is written with is_customer 0 and
                    // is_edited 1, the flag that appears to mark the row as changed for the
                    // account table sync requested below.
                    ContentValues values = new ContentValues();
                    values.put("HMC", HMC);
                    values.put("VMC", VMC);
                    values.put("CNC", CNC);
                    values.put("cform", CFORM);
                    values.put("other", af);
                    values.put("pan", pan);
                    values.put("tool_presetter", preset);
                    values.put("cmm", cmm);
                    values.put("shrink_fit", shrink);
                    values.put("pg", pg);
                    values.put("GST", gst);
                    values.put("is_customer", 0);
                    values.put("is_edited", 1);

                    // The update uses the mid argument, while the prefill query used
                    // extraId/extraMid; both point to the row on screen when the dialog opens from
                    // onClick with accountMid.
                    getContentResolver().update(CALBEBEXContentProvider.accountUri, values, "_id=" + mid, null);

                    // Keeps the in-memory Account in step with the stored row, so later reads of
                    // getIsCustomer (for example in the edit intent) see 0.
                    account.setIsCustomer(0);
                    EventBus.getDefault().post("account_updated");
                    Uri uri = CALBEBEXContentProvider.accountUri;
                    // notifyChange lets observers of the account URI re-query; the EventBus post
                    // reaches in-process subscribers that listen for "account_updated".
                    context.getContentResolver().notifyChange(uri, null);

                    if (NetworkUtils.isNetworkAvailable(context)) {
                        // Sync is requested only when a network is present; offline, the is_edited
                        // flag stays on the row for a later sync.
                        SalesSyncAdapter.requestTableSync(context, null, "account");
                    }
                    Toast.makeText(context, account.getName() + " converted to customer successfully", Toast.LENGTH_LONG).show();

                    // The action button is shown only for is_customer == 1 in bindAccountView, so
                    // it is hidden now that the row is 0.
                    binding.actionButton.setVisibility(View.GONE);
                    // Detaching and then attaching the DETAIL tab fragment (index 1) destroys and
                    // recreates its view, which makes it reload the updated row.
                    getSupportFragmentManager().beginTransaction().detach(pagerAdapter.getItem(1)).commit();
                    getSupportFragmentManager().beginTransaction().attach(pagerAdapter.getItem(1)).commit();
                    alertDialog.dismiss();
                }
            }

        });
    }

    /**
     * Copies the account's contact and location values into the activity fields and updates the
     * header; a null account shows a toast and closes the screen.
     */
    private void bindAccountView() {
        if (account != null) {
            accountMid = account.getMid();
            mobile = account.getMobile();
            email = account.getEmail();

            binding.moreIcon.setVisibility(View.VISIBLE);
            // The more icon doubles as the location indicator; its image is chosen below from the
            // latitude and longitude.
            binding.moreIcon.setOnClickListener(this);
            latitude = account.getLatitude();
            longitude = account.getLongitude();

            // Both coordinates must be empty for the account to count as untagged; if either one
            // is set, the tagged icon is used.
            if (TextUtils.isEmpty(latitude) && TextUtils.isEmpty(longitude)) {
                // no location yet: show the untagged icon and shake it
                binding.moreIcon.setImageResource(DrawableIds.location_not_tagged);
                // The keyframes move the icon between 7 and -7 pixels, then between 3 and -3, and
                // end at 0, over 3000 ms, so it returns to its resting position.
                ObjectAnimator anim = ObjectAnimator.ofFloat(binding.moreIcon, "translationX", 0, 7, -7, 7, -7, 3, -3, 0);
                anim.setDuration(3000);
                anim.start();
            } else {
                binding.moreIcon.setImageResource(DrawableIds.location_tagged);
            }

            // Only is_customer == 1 shows the action button; 0 or any other value hides it.
            if (account.getIsCustomer() == 1) {
                binding.actionButton.setVisibility(View.VISIBLE);
            } else {
                binding.actionButton.setVisibility(View.GONE);
            }

            binding.subtitleText.setText(account.getName());
            // The mobile and email texts are shown only when non-empty; this method never hides
            // them.
            if (!TextUtils.isEmpty(mobile)) {
                binding.counterText.setText(mobile);
                binding.counterText.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(email)) {
                binding.footerText.setText(email);
                binding.footerText.setVisibility(View.VISIBLE);
            }
        } else {
            Toast.makeText(context, StringIds.no_more_account, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Builds the tabs in a fixed order: 0 ACTIVITY, 1 DETAIL, 2 CONTACTS and, only when the
     * account has a server id, 3 VISITS. Fragments are added before setAdapter, so getCount
     * already covers every tab when the pager first asks.
     */
    private void setupTabs() {
        // Passing this as the last argument registers the activity as the fragment's
        // ResultListener, which is how deliver is reached.
        accountFragment = StaffVisitFragment.newInstance(account.getMid(), account.getId(), account.getName(), true, this);
        pagerAdapter.addFragment("ACTIVITY", accountFragment);
        pagerAdapter.addFragment("DETAIL", AccountDetailFragment.newInstance(account.getId(), account.getMid()));
        pagerAdapter.addFragment("CONTACTS", AccountContactsFragment.newInstance(this.account.getId(), this.account.getMid()));
        // A locally created account (id 0) gets only three tabs, so index 3 exists only when id >
        // 0.
        if (this.account.getId() > 0) {// visits tab only when the account has an id
            pagerAdapter.addFragment("VISITS", AccountVisitsFragment.newInstance(this.account.getId()));
        }
        binding.viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager reads the tab labels from getPageTitle, that is, from the titles
        // list.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // the fab has no action on the detail and visits tabs
                if (position != 1 && position != 3) {
                    // currentTab changes only on tabs 0 and 2. Moving from 2 to 1 leaves it at 2,
                    // and the fab is hidden there anyway.
                    currentTab = position;
                    binding.floatingButton.show();
                } else {
                    binding.floatingButton.hide();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void deliver(Object data) {
        String message = (String) data;
        handleAction(message);
    }

    /**
     * Only "visit_feedback_closed" is handled: it opens the add-task screen under request code
     * 1002, the same way the fab does on tab 0. Any other action string is ignored.
     */
    public void handleAction(String action) {
        switch (action) {
            case "visit_feedback_closed": {
                Intent addTaskIntent = new Intent(context, AddTaskActivity.class);
                addTaskIntent.putExtra("id", account.getId());
                addTaskIntent.putExtra("_id", account.getMid());
                startActivityForResult(addTaskIntent, 1002);
                break;
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped before it is attached, so every view this activity inflates
        // passes through ViewPump's inflation interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 is the account edit started from onClick. Only a RESULT_OK with data
        // changes anything; cancelling leaves the screen as it was.
        if (requestCode == 1001) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                String name = data.getStringExtra("name");
                String email = data.getStringExtra("email");
                String mobile = data.getStringExtra("mobile");
                // The returned name, email and mobile replace the in-memory values, and
                // bindAccountView then copies them into the header and the cached fields used for
                // call, SMS and email.
                account.setName(name);
                account.setEmail(email);
                account.setMobile(mobile);
                bindAccountView();
                // refresh the activity and detail tabs
                getSupportFragmentManager().beginTransaction().detach(pagerAdapter.getItem(0)).commit();
                getSupportFragmentManager().beginTransaction().attach(pagerAdapter.getItem(0)).commit();
                getSupportFragmentManager().beginTransaction().detach(pagerAdapter.getItem(1)).commit();
                getSupportFragmentManager().beginTransaction().attach(pagerAdapter.getItem(1)).commit();

                // tell all interested activities that an account has been updated
                EventBus.getDefault().post("account_updated");
            }
        } else if (requestCode == 1002) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                String strTaskJson = data.getStringExtra("task");
                if (!TextUtils.isEmpty(strTaskJson)) {
                    // The task is parsed with Gson and passed to the task list through a static
                    // method, so an empty or missing extra adds nothing.
                    Task task = new Gson().fromJson(strTaskJson, Task.class);
                    ActivityTaskListFragment.addTask(task);
                }
            }
        }
    }

    /**
     * Dispatches on the clicked view's id. Each branch that can start an external app catches
     * ActivityNotFoundException, and the shared toast variable is shown in the finally block when
     * a branch prepared one.
     */
    @Override
    public void onClick(View view) {
        Toast toast = null;
        if (view.getId() == ViewIds.convert_button) {

            // accountMid comes from bindAccountView, so it is the local _id of the account on
            // screen.
            showConvertDialog(accountMid);

        } else if (view.getId() == ViewIds.call_button) {
            try {
                if (!TextUtils.isEmpty(mobile)) {
                    // The mobile field can hold several numbers separated by commas. "12345" gives
                    // one entry and is dialled directly; "12345,67890" gives two entries and opens
                    // a chooser list.
                    String[] phones = mobile.split(",");
                    if (phones.length == 1) {
                        // Without CALL_PHONE a permission request is started and the method
                        // returns, so the call is not placed; the user must tap again once
                        // permission is granted.
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            PermissionsActivity.startPermissionRequest(AccountLeadMenuActivity.this, 0, PermissionChecker.getPermissionsFor(4));
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phones[0]));
                        startActivity(intent);
                    } else {
                        // The chooser is an AlertDialog whose content is a vertical LinearLayout,
                        // with one inflated TextView added per number; the dialog is shown first
                        // and filled after.
                        final LinearLayout linearLayout = new LinearLayout(context);
                        linearLayout.setOrientation(LinearLayout.VERTICAL);
                        linearLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setView(linearLayout);

                        final AlertDialog dialog = builder.create();
                        dialog.setTitle(getString(StringIds.select_phone));
                        dialog.show();
                        for (String phone : phones) {

                            final TextView numberView = (TextView) getLayoutInflater().inflate(LayoutIds.simple_textview, null).findViewById(ViewIds.simpleTextView);
                            numberView.setText(phone);
                            numberView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        if (ContextCompat.checkSelfPermission(AccountLeadMenuActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            PermissionsActivity.startPermissionRequest(AccountLeadMenuActivity.this, 0, PermissionChecker.getPermissionsFor(4));
                                            return;
                                        }
                                        // The dialed number is read back from the tapped
                                        // TextView's text, so it is the split piece exactly as
                                        // stored, without trimming.
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ((TextView) v).getText()));
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        Toast.makeText(context, StringIds.no_call_app, Toast.LENGTH_SHORT).show();
                                    } finally {
                                        // The dialog is dismissed in finally, so it closes whether
                                        // the call starts, the permission is missing, or no dialer
                                        // is found.
                                        dialog.dismiss();
                                    }
                                }
                            });
                            linearLayout.addView(numberView);
                        }
                    }
                } else {
                    // The missing-mobile toast is created here but shown in the finally block
                    // below.
                    toast = Toast.makeText(context, String.format(getString(StringIds.no_account_mobile), account.getName()), Toast.LENGTH_SHORT);
                }
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, StringIds.no_call_app, Toast.LENGTH_SHORT).show();
            } finally {
                if (toast != null) {
                    toast.show();
                }
            }
        } else if (view.getId() == ViewIds.email_button) {
            try {
                if (!TextUtils.isEmpty(email)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // ACTION_VIEW with a mailto: URI lets any mail app handle it, and the cached
                    // email string is used unchanged.
                    intent.setData(Uri.parse("mailto:" + email));
                    startActivity(intent);
                } else {
                    toast = Toast.makeText(context, String.format(getString(StringIds.no_account_email), account.getName()), Toast.LENGTH_LONG);
                }
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, StringIds.no_call_app, Toast.LENGTH_SHORT).show();
            } finally {
                if (toast != null) {
                    toast.show();
                }
            }

        } else if (view.getId() == ViewIds.sms_button) {
            // sms
            try {
                if (!TextUtils.isEmpty(mobile)) {
                    String[] phones = mobile.split(",");
                    if (phones.length == 1) {
                        // SMS uses ACTION_SENDTO with an sms: URI, which opens a messaging app
                        // instead of sending directly, so this path checks no permission.
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:" + phones[0]));
                        startActivity(intent);
                    } else {
                        final LinearLayout linearLayout = new LinearLayout(context);
                        linearLayout.setOrientation(LinearLayout.VERTICAL);
                        linearLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setView(linearLayout);

                        final AlertDialog dialog = builder.create();
                        dialog.setTitle(getString(StringIds.select_phone));
                        dialog.show();
                        for (String phone : phones) {
                            final TextView numberView = (TextView) getLayoutInflater().inflate(LayoutIds.simple_textview, null).findViewById(ViewIds.simpleTextView);
                            numberView.setText(phone);
                            numberView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:" + ((TextView) v).getText()));
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        Toast.makeText(context, StringIds.no_call_app, Toast.LENGTH_SHORT).show();
                                    } finally {
                                        dialog.dismiss();
                                    }
                                }
                            });
                            linearLayout.addView(numberView);
                        }
                    }
                } else {
                    toast = Toast.makeText(context, String.format(getString(StringIds.no_account_mobile), account.getName()), Toast.LENGTH_SHORT);
                }
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, StringIds.no_call_app, Toast.LENGTH_SHORT).show();
            } finally {
                if (toast != null) {
                    toast.show();
                }
            }
        } else if (view.getId() == ViewIds.edit_button) {
            // Passes both ids and the current customer flag to the edit screen; its result comes
            // back through request code 1001 in onActivityResult.
            Intent intent = new Intent(this, UpdateAccountActivity.class);
            intent.putExtra("id", account.getId());
            intent.putExtra("_id", account.getMid());
            intent.putExtra("is_customer", account.getIsCustomer());
            startActivityForResult(intent, 1001);
        } else if (view.getId() == ViewIds.geo_tag_button) {
            PermissionChecker checker = new PermissionChecker(context);
            // If any permission in the set returned by getPermissionsFor(2) is denied,
            // TrackingDialogActivity opens with staff_track 2 and no geo-tag is started.
            if (checker.anyDeniedIn(PermissionChecker.getPermissionsFor(2))) {
                Intent intent = new Intent(context, TrackingDialogActivity.class);
                intent.putExtra("staff_track", 2);
                startActivity(intent);
            } else {
                // Geo-tagging needs both location services and a network. Without location, the
                // settings check is started; without a network, a toast is shown.
                if (FusedLocationTracker.isLocationAvailable(context)) {
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        Intent intent = new Intent(this, GeoTagActivity.class);
                        intent.putExtra("_id", account.getMid());
                        // The current coordinates are passed so the geo-tag screen starts from any
                        // existing tag; empty values mean the account is untagged.
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("longitude", longitude);
                        startActivity(intent);
                    } else {
                        toast = Toast.makeText(context, StringIds.no_internet_connection, Toast.LENGTH_LONG);
                        toast.show();
                    }
                } else {
                    FusedLocationTracker.checkLocationSettings(this);
                }
            }
        } else if (view.getId() == ViewIds.fab) {
            // currentTab is only ever 0 or 2, so any value other than 0 means the contacts tab and
            // the fab adds a contact; on tab 0 it adds a task under request code 1002.
            if (currentTab != 0) {
                Intent intent = new Intent(context, AddEditAccountContactActivity.class);
                intent.putExtra("account_id", account.getId());
                intent.putExtra("_account_id", account.getMid());
                startActivity(intent);
            } else {
                Intent addTaskIntent = new Intent(context, AddTaskActivity.class);
                addTaskIntent.putExtra("id", account.getId());
                addTaskIntent.putExtra("_id", account.getMid());
                startActivityForResult(addTaskIntent, 1002);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.main_scaffold);
        // The application context is kept for toasts, intents and provider calls, so those do not
        // hold a reference to this activity.
        context = getApplicationContext();

        pagerAdapter = new AccountPagerAdapter(getSupportFragmentManager());

        // load the account by its id, or by its local _id when no id was passed
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extraId = extras.getInt("id");
            extraMid = extras.getInt("_id");
        }
        // The server id takes priority: id 42 gives "id = 42", while id 0 with _id 17 gives "_id =
        // 17".
        String selection = extraId != 0 ? "id = " + extraId : "_id = " + extraMid;
        // The record URI names the table through the "tables" query parameter, here "account".
        Uri.Builder uriBuilder = CALBEBEXContentProvider.tableRecordUri.buildUpon();
        uriBuilder.appendQueryParameter("tables", "account");
        Uri uri = uriBuilder.build();
        cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            this.account = new Account();
            // A null name is stored as an empty string, so getName never returns null for a loaded
            // row and the toast and format strings that use it stay well-formed.
            this.account.setName(cursor.isNull(cursor.getColumnIndex("name")) ? "" : cursor.getString(cursor.getColumnIndex("name")));
            this.account.setId(cursor.getInt(cursor.getColumnIndex("id")));
            this.account.setEmail(cursor.getString(cursor.getColumnIndex("email")));
            this.account.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
            this.account.setAccountGroupId(cursor.getInt(cursor.getColumnIndex("account_group_id")));
            this.account.setMid(cursor.getInt(cursor.getColumnIndex("_id")));
            this.account.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
            this.account.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
            this.account.setIsCustomer(cursor.getInt(cursor.getColumnIndex("is_customer")));

            Uri.Builder builder = CALBEBEXContentProvider.accountUri.buildUpon();
            // The second query filters on extraId with status = 0, so when the screen was opened
            // by _id only (id 0) it finds no row and accountName stays null.
            Cursor c = getContentResolver().query(builder.build(), new String[]{"name"}, "id = " + extraId + " AND status = 0", null, null);
            if (c != null && c.moveToFirst()) {
                accountName = c.getString(c.getColumnIndex("name"));
                c.close();
            }
            cursor.close();
        } else {
            // When no row matches, an empty Account is used, so the rest of onCreate still runs,
            // with is_customer 0 and an id of 0.
            this.account = new Account();
        }
        eventBus = EventBus.getDefault();
        // Registration here is paired with unregister in onDestroy; onEvent receives String
        // messages posted on the default bus while the activity exists.
        eventBus.register(this);

        setSupportActionBar(binding.toolbar);
        // is_customer 0 gives the prospect title and any other value gives the account title,
        // shown in upper case.
        binding.titleText.setText((account.getIsCustomer() == 0 ? getString(StringIds.title_prospect_account) : getString(StringIds.title_account)).toUpperCase());
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // bindAccountView must run before setupTabs, because the tabs are built from account and
        // the click handlers need the cached fields.
        bindAccountView();

        binding.actionButton.setOnClickListener(this);
        binding.backIcon.setOnClickListener(this);
        binding.shareIcon.setOnClickListener(this);
        binding.closeIcon.setOnClickListener(this);
        binding.editIcon.setOnClickListener(this);
        binding.floatingButton.setOnClickListener(this);

        // Tabs are built last, after the account has been loaded and the header bound.
        setupTabs();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the bus from keeping this destroyed activity as a subscriber.
        this.eventBus.unregister(this);
        super.onDestroy();
    }

    /**
     * Receives every String posted on the default EventBus; matching uses contains, so any message
     * with the key inside it triggers a branch.
     */
    @Subscribe
    public void onEvent(String message) {
        // Expects a comma-separated message such as "location_update,12.9,77.5", giving latitude
        // "12.9" and longitude "77.5"; fewer than three parts would fail on the array index.
        if (message.contains("location_update")) {
            // update our lat and long and set it on the view
            String[] values = message.split(",");
            account.setLatitude(values[1]);
            account.setLongitude(values[2]);
            bindAccountView();
            EventBus.getDefault().post("account_updated");
            // bindAccountView has just refreshed the latitude and longitude fields from account,
            // so the fragment receives the new coordinates.
            StaffVisitFragment.setDefaultNames(latitude, longitude);
        } else if (message.contains("account_contact")) {
            // if account contacts have been updated then update our fragments
            contactsUpdated = true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any options item, including the up arrow enabled in onCreate, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag before the rebuild means that one contact update triggers one refresh
        // of the CONTACTS tab (index 2) when the screen resumes.
        if (contactsUpdated) {
            contactsUpdated = false;
            getSupportFragmentManager().beginTransaction().detach(pagerAdapter.getItem(2)).commit();
            getSupportFragmentManager().beginTransaction().attach(pagerAdapter.getItem(2)).commit();
        }
    }

    /**
     * Holds prebuilt fragments and their titles in two parallel lists that addFragment keeps in
     * step by index.
     */
    private class AccountPagerAdapter extends FragmentPagerAdapter {
        FragmentManager fragmentManager;
        ArrayList<Fragment> fragments;
        ArrayList<String> titles;

        AccountPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            this.fragmentManager = fragmentManager;
            fragments = new ArrayList<>();
            titles = new ArrayList<>();
        }


        @Override
        public int getCount() {
            // The page count is the number of added fragments, three or four depending on the
            // account id.
            return fragments.size();
        }

        void addFragment(String title, Fragment fragment) {
            titles.add(title);
            fragments.add(fragment);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * Returns the stored instance instead of creating a new one, so the activity's getItem
         * calls reach the same fragment the pager shows.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
