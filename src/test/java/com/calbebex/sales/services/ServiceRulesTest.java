/*
 * Checks the rules the service screens rely on. A service refused by the server shows the server's
 * reason and keeps the form open. Product rows dropped by changing the service type are not saved,
 * a request with no product rows is refused on the device, and a list opened offline offers a
 * retry that loads the first page. newServiceWithTwoRows builds the service form that the first
 * two tests start from, while the generic form and row helpers bind the layouts for the other
 * tests.
 */
package com.calbebex.sales.services;

import static com.calbebex.sales.services.Screens.page;
import static com.calbebex.sales.services.Screens.pick;
import static com.calbebex.sales.services.Screens.text;
import static com.calbebex.sales.services.Screens.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.calbebex.sales.R;
import com.calbebex.sales.databinding.BaseFormBinding;
import com.calbebex.sales.databinding.FormFieldsBinding3;
import com.calbebex.sales.databinding.FormScreenBinding2;
import com.calbebex.sales.databinding.RefreshListBinding2;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.host.BackendTest;
import com.calbebex.sales.ui.ConfirmServiceActivity;
import com.calbebex.sales.ui.ConfirmServiceRequestActivity;
import com.calbebex.sales.ui.NavigationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The rules the service screens rest on: what the server refuses, a request needs products, no network. */
public class ServiceRulesTest extends BackendTest {

    /**
     * The binding type comes from the variable being assigned, so the caller must name the binding
     * class that matches the activity's layout, or the assignment fails at run time.
     */
    private static <T extends androidx.databinding.ViewDataBinding> T form(android.app.Activity activity) {
        return DataBindingUtil.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** A new Presetter maintenance service for Sai Tooling, with two rows holding two products. */
    private ConfirmServiceActivity newServiceWithTwoRows() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        // On the services page refresh_list_fab opens the new-service form.
        page(main, R.id.nav_services).getView().findViewById(R.id.refresh_list_fab).performClick();
        ConfirmServiceActivity confirm = (ConfirmServiceActivity) AppHost.next(main);
        FormScreenBinding2 form = form(confirm);
        pick(form.categorySpinner, "Example Metrology LLP");
        pick(form.accountSpinner, "Presetter maintenance");
        pick(form.unitSpinner, "Sai Tooling");
        pick(form.storeSpinner, "Presetters");
        // Each click on cancelButton adds one product row, so two clicks give rows 0 and 1.
        form.cancelButton.performClick();
        form.cancelButton.performClick();
        for (int i = 0; i < 2; i++) {
            pick(row(form, i).productSpinner, i == 0 ? "Tool Presetter 12" : "Presetter Adapter 17");
        }
        return confirm;
    }

    /**
     * Binds the product row at this index; an index past the last row makes getChildAt return
     * null.
     */
    private static BaseFormBinding row(FormScreenBinding2 form, int index) {
        return DataBindingUtil.bind(form.optionsLayout.getChildAt(index));
    }

    @Test
    public void theServersReasonForRefusingAServiceIsShownAndTheFormStays() {
        ConfirmServiceActivity confirm = newServiceWithTwoRows();
        FormScreenBinding2 form = form(confirm);
        // both rows given the same Sr. no.
        for (int i = 0; i < 2; i++) row(form, i).srNoInput.setText("1");
        form.submitButton.performClick();
        // The toast carries the server's reason for refusing the duplicate row number.
        AppHost.waitFor(() -> "Sr. no. 1 is used twice.".equals(ShadowToast.getTextOfLatestToast()));
        // A refused save leaves the form open so that its entries can be corrected.
        assertFalse(confirm.isFinishing());
        // Nothing is stored as service 5, the id a new service would get.
        assertNull(backend.store().row("service", 5));
    }

    @Test
    public void rowsDroppedByChangingTheServiceTypeAreNotSaved() {
        ConfirmServiceActivity confirm = newServiceWithTwoRows();
        FormScreenBinding2 form = form(confirm);
        // another type and back drops both rows; one new row is added
        pick(form.accountSpinner, "Probe calibration");
        pick(form.accountSpinner, "Presetter maintenance");
        form.cancelButton.performClick();
        // The single new row is at index 0, because the type change removed both earlier rows.
        pick(row(form, 0).productSpinner, "Presetter Adapter 17");
        form.submitButton.performClick();
        AppHost.waitFor(confirm::isFinishing);
        // Only the row present at submit is saved; the two dropped rows are not sent.
        assertEquals(1, backend.store().row("service", 5).getAsJsonArray("service_product").size());
    }

    @Test
    public void aRequestWithoutProductsIsNotSent() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        page(main, R.id.nav_service_requests).getView().findViewById(R.id.refresh_list_fab).performClick();
        ConfirmServiceRequestActivity confirm = (ConfirmServiceRequestActivity) AppHost.next(main);
        FormFieldsBinding3 form = form(confirm);
        pick(form.customerSpinner, "Precision Engineering Works");
        pick(form.companySpinner, "Example Tools Pvt Ltd");
        pick(form.servicePersonSpinner, "Amit Verma");
        // All three required choices are made, so the only thing missing when saving is a product
        // row.
        form.saveButton.performClick();
        ShadowLooper.idleMainLooper();
        // The missing-products message is shown on the form and no save call is made.
        assertTrue(text(confirm.getWindow().getDecorView()).contains("Please add atleast one product"));
        assertEquals(0, backend.count("common/sales/ws/1.1.0/saveServiceRequest"));
    }

    @Test
    public void withoutANetworkTheListOffersARetryThatLoadsItLater() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so that it can be restored after the offline part.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, false));
        // The page is opened only after going offline, so its first load sees no network.
        RefreshListBinding2 services = DataBindingUtil.bind(page(main, R.id.nav_services).getView());
        // Offline, the page shows the empty state with its retry button and makes no list call.
        assertEquals(View.VISIBLE, services.emptyState.buttonContainer.getVisibility());
        assertEquals(0, backend.count("common/sales/ws/1.1.0/getAllService"));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // After the network is restored, the retry button loads the list.
        services.emptyState.button.performClick();
        waitForRows(services.recyclerView, 3);
        // the first page is asked for again (the list then asks for the next page as it ends)
        assertEquals("0", backend.requests().stream().filter(r -> r.path.endsWith("/getAllService"))
                .findFirst().get().form.get("offset"));
    }
}
