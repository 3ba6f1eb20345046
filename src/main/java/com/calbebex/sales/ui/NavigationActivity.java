package com.calbebex.sales.ui;

import app.resources.LayoutIds;

import preferences.SettingPrefs;
import preferences.UserPrefs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.calbebex.sales.R;
import com.calbebex.sales.databinding.DrawerLayoutBinding;
import com.calbebex.sales.databinding.SettingsRowBinding;
import com.calbebex.sales.fragment.AccountListFragment;
import com.calbebex.sales.fragment.ChangePasswordFragment;
import com.calbebex.sales.fragment.ExpenseListFragment;
import com.calbebex.sales.fragment.NewsFragment;
import com.calbebex.sales.fragment.ProductListFragment;
import com.calbebex.sales.fragment.OrderListFragment;
import com.calbebex.sales.fragment.QuotationListFragment;
import com.calbebex.sales.fragment.PaymentCollectionFragment;
import com.calbebex.sales.fragment.SavedItemsFragment;
import com.calbebex.sales.fragment.VisitListFragment;
import com.calbebex.sales.fragment.ServiceRequestListFragment;
import com.calbebex.sales.fragment.service.ServiceListFragment;
import com.calbebex.sales.sync.SalesDataReceiver;
import com.calbebex.sales.sync.TableNames;
import com.calbebex.sales.ui.product.ProductsListActivity;
import com.calbebex.sales.utils.AppUtils;
import com.google.android.material.navigation.NavigationView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: a navigation drawer whose items open the app's pages, sync now and logout.
 * Extra navItemId selects a drawer item; the header shows the user and the last sync.
 */
public class NavigationActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    DrawerLayoutBinding binding;
    SettingsRowBinding header;
    int pageItemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.ACTIVITY_NAVIGATION);
        setSupportActionBar(binding.appBarNavigation.toolbarInclude.toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout,
                binding.appBarNavigation.toolbarInclude.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        binding.navigationView.setNavigationItemSelectedListener(this);
        header = DataBindingUtil.bind(binding.navigationView.getHeaderView(0));
        showUser();
        showLastSync();
        EventBus.getDefault().register(this);
        selectPage(getIntent().getIntExtra("navItemId", R.id.nav_news));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("navItemId")) {
            selectPage(intent.getIntExtra("navItemId", pageItemId));
        }
    }

    private void selectPage(int itemId) {
        MenuItem item = binding.navigationView.getMenu().findItem(itemId);
        if (item != null) {
            binding.navigationView.setCheckedItem(item);
            onNavigationItemSelected(item);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        int id = item.getItemId();
        if (id == R.id.nav_sync) {
            header.statusText.setText(R.string.navigation_syncing);
            SalesDataReceiver.sendTablesRequestTagged(this, TableNames.allTables, "all");
            return false;
        }
        if (id == R.id.nav_punch_in) {
            startActivity(new Intent(this, PunchInActivity.class));
            return false;
        }
        if (id == R.id.nav_logout) {
            AppUtils.logout2(this, true);
            return false;
        }
        if (id == R.id.nav_products_list) {
            startActivity(new Intent(this, ProductsListActivity.class));
            return false;
        }
        Fragment page;
        if (id == R.id.nav_news) {
            page = new NewsFragment();
        } else if (id == R.id.nav_saved_items) {
            page = new SavedItemsFragment();
        } else if (id == R.id.nav_change_password) {
            page = new ChangePasswordFragment();
        } else if (id == R.id.nav_visits) {
            page = new VisitListFragment();
        } else if (id == R.id.nav_payments) {
            page = new PaymentCollectionFragment();
        } else if (id == R.id.nav_add_payment_collection) {
            // A payment is collected for an account: the page lists the accounts to pick from.
            page = new AccountListFragment();
        } else if (id == R.id.nav_expenses) {
            page = new ExpenseListFragment();
        } else if (id == R.id.nav_accounts) {
            page = new AccountListFragment();
        } else if (id == R.id.nav_products) {
            page = new ProductListFragment();
        } else if (id == R.id.nav_orders) {
            page = new OrderListFragment();
        } else if (id == R.id.nav_quotations) {
            page = new QuotationListFragment();
        } else if (id == R.id.nav_services) {
            page = new ServiceListFragment();
        } else if (id == R.id.nav_service_requests) {
            page = new ServiceRequestListFragment();
        } else {
            return false;
        }
        pageItemId = id;
        binding.appBarNavigation.toolbarInclude.titleText.setText(item.getTitle());
        // Pages share the activity's loader ids: the leaving page is gone before the next starts its loader.
        Fragment old = getSupportFragmentManager().findFragmentById(binding.appBarNavigation.frameContainer.getId());
        if (old != null) getSupportFragmentManager().beginTransaction().remove(old).commitNow();
        getSupportFragmentManager().beginTransaction().replace(binding.appBarNavigation.frameContainer.getId(), page).commit();
        return true;
    }

    private void showUser() {
        header.titleText.setText(UserPrefs.getUserName(this));
        header.valueText.setText(UserPrefs.getUserEmail(this));
    }

    private void showLastSync() {
        long last = SettingPrefs.getLastSyncTime(this);
        header.statusText.setText(last == 0 ? getString(R.string.navigation_never_synced)
                : getString(R.string.navigation_last_sync, DateFormat.format("dd-MM-yyyy HH:mm", last)));
    }

    /** Events the sync posts: the sync ended, the profile changed, a visited account was removed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        switch (event) {
            case "synced":
                showLastSync();
                break;
            case "user_updated":
                showUser();
                break;
            case "account_remove":
                selectPage(pageItemId);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
