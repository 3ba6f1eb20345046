/*
 * Follows "Request #2", one of the three requests the synced list shows, from the drawer's list
 * into its detail screen, with Screens reading the text, rows and menu items. The first test
 * checks the details shown, then the menu after the request is opened and the log page. The second
 * recreates the activity through an ActivityController and checks the log again. The third edits
 * the request through the confirm form and checks the save call and the row saved on the server.
 */
package com.calbebex.sales.services;

import static com.calbebex.sales.services.Screens.choose;
import static com.calbebex.sales.services.Screens.list;
import static com.calbebex.sales.services.Screens.menuItem;
import static com.calbebex.sales.services.Screens.page;
import static com.calbebex.sales.services.Screens.text;
import static com.calbebex.sales.services.Screens.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calbebex.sales.R;
import com.calbebex.sales.databinding.FormFieldsBinding3;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.host.BackendTest;
import com.calbebex.sales.ui.ConfirmServiceRequestActivity;
import com.calbebex.sales.ui.NavigationActivity;
import com.calbebex.sales.ui.ServiceRequestDetailActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** One service request opened from the list: its details and log, and its status. */
public class ServiceRequestDetailTest extends BackendTest {

    @Test
    public void aPendingRequestIsShownOpenedAndLogged() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        RecyclerView requests = list(page(main, R.id.nav_service_requests).getView());
        // The list must show all three rows before one is tapped.
        waitForRows(requests, 3);
        Screens.row(requests, "Request #2").performClick();
        ServiceRequestDetailActivity detail = (ServiceRequestDetailActivity) AppHost.next(main);
        // The details arrive after the screen starts, so the text is read only once the heading
        // shows.
        AppHost.waitFor(() -> text(detail.getWindow().getDecorView()).contains("Service request #2"));
        String shown = text(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Precision Engineering Works"));
        assertTrue(shown, shown.contains("Example Tools Pvt Ltd"));
        assertTrue(shown, shown.contains("Priya Nair"));
        assertTrue(shown, shown.contains("Solid Carbide End Mill 10"));
        // The quantity is shown as a decimal, 2.0.
        assertTrue(shown, shown.contains("Quantity: 2.0"));

        // a pending request can be edited, opened or cancelled, not closed
        assertTrue(menuItem(detail, R.id.action_open).isVisible());
        assertTrue(menuItem(detail, R.id.action_edit_service_request).isVisible());
        assertFalse(menuItem(detail, R.id.action_close).isVisible());

        // choose runs the menu item on the detail activity.
        choose(detail, R.id.action_open);
        // The exact toast text confirms the change, and the server row's status becomes "open".
        AppHost.waitFor(() -> "Service request #2 open.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("open", backend.store().row("service_request", 2).get("service_request_status").getAsString());
        // The menu is refreshed after the change: close appears, while open and edit are hidden.
        AppHost.waitFor(() -> menuItem(detail, R.id.action_close).isVisible());
        assertFalse(menuItem(detail, R.id.action_open).isVisible());
        assertFalse(menuItem(detail, R.id.action_edit_service_request).isVisible());

        ViewPager2 pager = detail.findViewById(R.id.viewPager);
        // Page 1 of the pager is the log; it is set without a smooth scroll and then the looper is
        // idled.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        AppHost.waitFor(() -> text(pager).contains("Service request #2 open"));
        // The log holds both the opening entry and the entry for the request's creation.
        assertTrue(text(pager), text(pager).contains("New service request #2 for Precision Engineering Works"));
    }

    @Test
    public void theLogIsStillListedAfterTheScreenIsRecreated() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        RecyclerView requests = list(page(main, R.id.nav_service_requests).getView());
        waitForRows(requests, 3);
        Screens.row(requests, "Request #2").performClick();
        // Built with an ActivityController from the intent main started, because recreate needs
        // the controller.
        ActivityController<ServiceRequestDetailActivity> detail = Robolectric.buildActivity(ServiceRequestDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ViewPager2 pager = detail.get().findViewById(R.id.viewPager);
        AppHost.waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(1, false);
        AppHost.waitFor(() -> text(pager).contains("New service request #2 for Precision Engineering Works"));

        // turned, the screen loads the request again and shows the log page it was on
        detail.recreate();
        ViewPager2 recreated = detail.get().findViewById(R.id.viewPager);
        // The recreated activity has its own pager, so the wait is for its adapter and a finished
        // layout before its text is read.
        AppHost.waitFor(() -> recreated.getAdapter() != null && !recreated.isLayoutRequested());
        assertTrue(text(recreated), text(recreated).contains("New service request #2 for Precision Engineering Works"));
    }

    @Test
    public void aPendingRequestIsEditedFromItsDetail() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        RecyclerView requests = list(page(main, R.id.nav_service_requests).getView());
        waitForRows(requests, 3);
        Screens.row(requests, "Request #2").performClick();
        ServiceRequestDetailActivity detail = (ServiceRequestDetailActivity) AppHost.next(main);
        AppHost.waitFor(() -> text(detail.getWindow().getDecorView()).contains("Service request #2"));
        choose(detail, R.id.action_edit_service_request);
        ConfirmServiceRequestActivity confirm = (ConfirmServiceRequestActivity) AppHost.next(detail);
        // The confirm screen's root view is bound to FormFieldsBinding3 so its fields can be
        // reached by name.
        FormFieldsBinding3 form = DataBindingUtil.bind(((ViewGroup) confirm.findViewById(android.R.id.content)).getChildAt(0));
        // the request's choices and its product row are filled in
        assertEquals("Annual coolant check", form.remarkEdit.getText().toString());
        assertEquals("27-01-2024", form.dateText.getText().toString());
        // The request's single product is filled in as one row.
        assertEquals(1, form.productContainer.getChildCount());

        form.remarkEdit.setText("Annual coolant check, both machines");
        form.crmPoNoEdit.setText("PO-7790");
        form.saveButton.performClick();
        AppHost.waitFor(confirm::isFinishing);
        // The backend counts one call to the save path for request 2, so one tap sends exactly one
        // save.
        assertEquals(1, backend.count("common/sales/ws/1.1.0/saveServiceRequest/2"));
        JsonObject saved = backend.store().row("service_request", 2);
        assertEquals("Annual coolant check, both machines", saved.get("remark").getAsString());
        assertEquals("PO-7790", saved.get("crm_po_no").getAsString());
        // The date is shown as day-month-year and saved as year-month-day: 27-01-2024 on screen
        // becomes 2024-01-27 on the server.
        assertEquals("2024-01-27", saved.get("date").getAsString());
        // The product row survives the edit, still with product id 1.
        assertEquals(1, saved.getAsJsonArray("service_request_product").get(0).getAsJsonObject().get("product_id").getAsInt());
    }
}
