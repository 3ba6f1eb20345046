package com.calbebex.sales.ui.visit;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.calbebex.sales.R;
import com.calbebex.sales.databinding.DetailContentBinding;
import com.calbebex.sales.model.visit.StaffVisit;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.network.BaseRetrofitCallback;
import com.calbebex.sales.utils.DateHelper;
import com.google.gson.Gson;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import retrofit2.Call;

/**
 * One visit, read-only. Opened from a visit row: with filter_status the visit is fetched by its
 * server id (extra "id"), otherwise the row hands the whole visit as JSON (extra "staff_visit").
 */
public class VisitDetailActivity extends AppCompatActivity {

    private DetailContentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_visit_detail);
        binding.toolbarInclude.titleText.setText(R.string.title_visit_detail);
        setSupportActionBar(binding.toolbarInclude.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        if (getIntent().getBooleanExtra("filter_status", false)) {
            Call<StaffVisit> request = ApiClient.createAuthenticatedApi(this)
                    .getVisitDetail(String.valueOf(getIntent().getIntExtra("id", 0)));
            request.enqueue(new BaseRetrofitCallback<StaffVisit>(this, request) {
                @Override
                public void onSuccess(StaffVisit visit) {
                    showVisit(visit);
                }
            });
        } else {
            showVisit(new Gson().fromJson(getIntent().getStringExtra("staff_visit"), StaffVisit.class));
        }
    }

    private void showVisit(StaffVisit visit) {
        if (visit == null) {
            return;
        }
        show(binding.titleText, R.string.visit_detail_account, visit.getAccountName());
        show(binding.subtitleText, R.string.visit_detail_feedback_type, visit.getVisitFeedbackTypeName());
        show(binding.dateText, R.string.visit_detail_checkin, DateHelper.apiDateTimeToDisplayDate(visit.getCheckinTime()));
        binding.amountText.setText(getString(R.string.visit_detail_duration, visit.getDuration()));
        show(binding.noteText, R.string.visit_detail_feedback, visit.getFeedback());
        show(binding.customerText, R.string.visit_detail_contacts, visit.getVisitToContact());
    }

    /** A labelled value, or the view hidden when there is no value. */
    private void show(TextView view, int format, String value) {
        view.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        view.setText(getString(format, value));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
