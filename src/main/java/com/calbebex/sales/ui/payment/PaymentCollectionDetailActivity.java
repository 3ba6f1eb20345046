/*
 * Shows one payment collection, either decoded from a JSON extra or fetched from the API by id.
 * When "filter_status" is true, onCreate calls loadPaymentCollection, which needs a network
 * connection and otherwise shows the retry panel. Its Retrofit callback stores and binds the
 * result, while failures show the empty state. Without the flag, the "payment_collection" JSON is
 * parsed with Gson and bound at once, and the account name becomes an underlined link to the
 * account menu. toggleEmptyState, toggleRetry and resetStates switch between the details, the
 * empty-state footer and the retry panel, and one progress dialog is reused across loads.
 */
package com.calbebex.sales.ui.payment;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.calbebex.sales.databinding.AbstractDetailBinding;
import com.calbebex.sales.model.payment.PaymentCollection;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.network.BaseRetrofitCallback;
import com.calbebex.sales.ui.account.AccountLeadMenuActivity;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.DateHelper;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.NetworkUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentCollectionDetailActivity extends AppCompatActivity {

    Context context;
    private AbstractDetailBinding binding;
    private ProgressDialog progressDialog;
    /**
     * True when the screen was opened with an id to fetch, and it also decides whether the account
     * name is clickable.
     */
    private boolean filterStatus;
    private int paymentCollectionId, localId;
    /**
     * bindDetails reads this field, so it must be assigned before each call to bindDetails.
     */
    private PaymentCollection paymentCollection;

    @Override
    protected void attachBaseContext(final Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activityPaymentCollectionDetail);

        context = getApplicationContext();
        binding.headerInclude.titleText.setText(StringIds.paymentCollectionDetailTitle);

        setSupportActionBar(binding.headerInclude.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            filterStatus = bundle.getBoolean("filter_status", false);
            if (filterStatus) {
                paymentCollectionId = bundle.getInt("id");
                loadPaymentCollection();
            } else {
                resetStates();
                Gson gson = new Gson();
                paymentCollection = gson.fromJson(bundle.getString("payment_collection"), PaymentCollection.class);
                paymentCollectionId = paymentCollection.getId();
                localId = paymentCollection.getmId();
                bindDetails();
            }
        }
    }

    /**
     * The empty state hides the details and the retry button and shows the footer icon and
     * caption, while false only hides the footer.
     */
    private void toggleEmptyState(boolean loadEmptyState) {
        if (loadEmptyState) {
            binding.infoLayout.setVisibility(View.GONE);
            binding.errorInclude.buttonContainer.setVisibility(View.GONE);
            binding.footerInclude.container.setVisibility(View.VISIBLE);
            binding.footerInclude.iconView.setImageResource(DrawableIds.emptyStateImage);
            binding.footerInclude.captionView.setText(StringIds.emptyStateMessage);
        } else {
            binding.footerInclude.container.setVisibility(View.GONE);
        }
    }

    /**
     * The retry button reruns loadPaymentCollection, which checks the network again before doing
     * anything else.
     */
    private void toggleRetry(boolean retry) {
        if (retry) {
            binding.footerInclude.container.setVisibility(View.GONE);
            binding.infoLayout.setVisibility(View.GONE);
            binding.errorInclude.buttonContainer.setVisibility(View.VISIBLE);
            binding.errorInclude.label.setText(StringIds.offlineMessage);
            binding.errorInclude.button.setText(StringIds.retry);
            // Setting a new listener replaces the previous one, so repeated offline attempts do
            // not stack handlers.
            binding.errorInclude.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadPaymentCollection();
                }
            });
        } else {
            binding.errorInclude.buttonContainer.setVisibility(View.GONE);
        }
    }

    private void bindDetails() {
        binding.textTitle.setText(paymentCollection.getAccountName());
        binding.textDate.setText(DateHelper.apiDateTimeToDisplayDate(paymentCollection.getDate()));
        // The amountFormat resource is filled by String.format with getAmount(), so its format
        // specifier has to suit the type that getAmount returns.
        binding.textAmount.setText(String.format(getString(StringIds.amountFormat), paymentCollection.getAmount()));
        binding.textValue.setText(paymentCollection.getPaymentTypeName());

        // These views are only ever made visible, so a record without a description leaves them as
        // the layout defines them.
        if (!TextUtils.isEmpty(paymentCollection.getDescription())) {
            binding.textNote.setVisibility(View.VISIBLE);
            binding.textLabel.setVisibility(View.VISIBLE);
            binding.separatorView.setVisibility(View.VISIBLE);
            binding.textNote.setText(paymentCollection.getDescription());
        }

        // The account name links to the account unless opened from a filtered list
        if (!filterStatus) {
            binding.textTitle.setPaintFlags(binding.textTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.textTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, AccountLeadMenuActivity.class);
                    intent.putExtra("account", true);
                    intent.putExtra("id", paymentCollection.getAccountId());
                    intent.putExtra("_id", paymentCollection.getAccountmId());
                    startActivity(intent);
                }
            });
        } else {
            // The AND with the inverted flag clears only the underline bit and keeps the other
            // paint flags, and the click handler is removed.
            binding.textTitle.setPaintFlags(binding.textTitle.getPaintFlags() & (~ Paint.UNDERLINE_TEXT_FLAG));
            binding.textTitle.setOnClickListener(null);
        }

        // Status update
        switch (paymentCollection.getStatus()) {
            case 0: binding.textStatus.setText("Pending"); break;
            case 1: binding.textStatus.setText("Confirmed"); break;
            case 2: binding.textStatus.setText("Cancelled"); break;
        }
    }

    private void loadPaymentCollection() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            toggleProgress(true);

            // The numeric id is sent to the API as a string.
            final Call<PaymentCollection> paymentCollectionCall = ApiClient.createAuthenticatedApi(context).getPaymentCollectionDetail(String.valueOf(paymentCollectionId));

            paymentCollectionCall.enqueue(new BaseRetrofitCallback<PaymentCollection>(this, paymentCollectionCall) {
                @Override
                public void onSuccess(PaymentCollection response) {
                    bindCollection(response);
                }

                public void bindCollection(PaymentCollection paymentCollection) {
                    resetStates();
                    // This assigns the outer field rather than the parameter that shadows it, so
                    // that bindDetails sees the fetched record.
                    PaymentCollectionDetailActivity.this.paymentCollection = paymentCollection;
                    bindDetails();

                    Logger.logError("PaymentCollection = " + new Gson().toJson(PaymentCollectionDetailActivity.this.paymentCollection));
                    toggleProgress(false);
                }

                @Override
                public void onOtherResponse(Call<PaymentCollection> call, Response<PaymentCollection> response) {
                    // Non-success HTTP responses and transport failures are handled the same way:
                    // the base handler runs first, then the empty state shows, the progress dialog
                    // hides and a loadFailed toast appears.
                    super.onOtherResponse(call, response);
                    toggleEmptyState(true);
                    toggleProgress(false);
                    Toast.makeText(PaymentCollectionDetailActivity.this.context, StringIds.loadFailed, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onFailure(Call<PaymentCollection> call, Throwable t) {
                    super.onFailure(call, t);
                    toggleEmptyState(true);
                    toggleProgress(false);
                    Toast.makeText(PaymentCollectionDetailActivity.this.context, StringIds.loadFailed, Toast.LENGTH_LONG).show();
                }
            });
        } else {
            // When offline no request is made, and the user gets the retry panel plus a Wi-Fi
            // snackbar instead.
            toggleRetry(true);
            AppUtils.showWifiSnackbar(context, binding.getRoot());
        }
    }


    /**
     * The first call creates and shows the dialog whatever the argument is, and later calls show
     * or dismiss that same instance.
     */
    private void toggleProgress(boolean loadProgress) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(StringIds.loadingMessage));
            progressDialog.show();
        } else if (loadProgress) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Runs before every bind: it hides the empty-state and retry panels and shows the details
     * layout.
     */
    private void resetStates() {
        toggleEmptyState(false);
        toggleRetry(false);
        binding.infoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the Up arrow, just closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
