/*
 * Base class for visit tests that need an account's menu. openAccountMenu signs in, opens the
 * accounts page from the drawer, finds the row showing the given name and clicks it, then returns
 * the AccountLeadMenuActivity that the click starts. It keeps the main activity in a field, so
 * subclasses can use it afterwards.
 */
package com.calbebex.sales.visits;

import static com.calbebex.sales.host.AppHost.findText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.R;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.host.BackendTest;
import com.calbebex.sales.ui.NavigationActivity;
import com.calbebex.sales.ui.account.AccountLeadMenuActivity;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.shadows.ShadowLooper;

/** Signs in and opens an account's menu from the drawer's account list, as a person would. */
public abstract class AccountMenuTest extends BackendTest {

    /**
     * Set by openAccountMenu and null until that has run.
     */
    protected NavigationActivity main;

    protected AccountLeadMenuActivity openAccountMenu(String accountName) {
        main = (NavigationActivity) signInAndSync();
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_accounts, 0);
        ShadowLooper.idleMainLooper();
        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // Robolectric does no real layout, so each poll measures and lays out the list at 480 by
        // 100000 pixels; the tall height lets the RecyclerView bind every row, so a name far down
        // the list can still be found.
        AppHost.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 100000);
            return findText(list, accountName) != null;
        });
        View row = findText(list, accountName);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        return (AccountLeadMenuActivity) AppHost.next(main);
    }

}
