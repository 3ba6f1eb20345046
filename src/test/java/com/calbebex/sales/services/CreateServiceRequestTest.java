/*
 * Drives the new-service-request form from end to end. The service requests page's add button
 * opens ConfirmServiceRequestActivity. A first save with nothing chosen must show three error
 * labels and send nothing. The test then fills the required choices, a contact, a PO number and
 * two product rows through Screens.pick and saves. The assertions read the saved row back from
 * backend.store(), so they depend on the synced data: the new request gets id 4, and each picked
 * name is stored as the id checked below.
 */
package com.calbebex.sales.services;

import static com.calbebex.sales.services.Screens.page;
import static com.calbebex.sales.services.Screens.pick;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.calbebex.sales.R;
import com.calbebex.sales.databinding.FormFieldsBinding;
import com.calbebex.sales.databinding.FormFieldsBinding3;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.host.BackendTest;
import com.calbebex.sales.ui.ConfirmServiceRequestActivity;
import com.calbebex.sales.ui.NavigationActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A new service request with its products, from the service requests page's add button. */
public class CreateServiceRequestTest extends BackendTest {

    @Test
    public void aRequestIsSavedWithItsProductsOnceCustomerCompanyAndServicePersonAreChosen() {
        // The cast assumes signInAndSync lands on NavigationActivity, whose drawer page() then
        // uses.
        NavigationActivity main = (NavigationActivity) signInAndSync();
        // On this page the view with id refresh_list_fab acts as the add button: clicking it
        // starts the form activity, which AppHost.next returns as the one launched from main.
        page(main, R.id.nav_service_requests).getView().findViewById(R.id.refresh_list_fab).performClick();
        ConfirmServiceRequestActivity confirm = (ConfirmServiceRequestActivity) AppHost.next(main);
        // The form's layout root is the first child of android.R.id.content, and binding it gives
        // typed access to the form's views.
        FormFieldsBinding3 form = DataBindingUtil.bind(((ViewGroup) confirm.findViewById(android.R.id.content)).getChildAt(0));

        // saving with nothing chosen marks the three required choices and sends nothing
        form.saveButton.performClick();
        // Draining the main looper lets the save handler's validation run and update the error
        // labels before they are read.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, form.customerError.getVisibility());
        assertEquals(View.VISIBLE, form.companyError.getVisibility());
        assertEquals(View.VISIBLE, form.servicePersonError.getVisibility());
        // A count of 0 shows that validation stopped the save before any call to the backend.
        assertEquals(0, backend.count("common/sales/ws/1.1.0/saveServiceRequest"));

        pick(form.customerSpinner, "Precision Engineering Works");
        // Picking a customer hides its error label at once, without another save.
        assertEquals(View.GONE, form.customerError.getVisibility());
        pick(form.contactsSpinner, "Meena Joshi");
        // Choosing a contact fills the mobile field from that contact's data.
        assertEquals("9703456789", form.contactMobileText.getText().toString());
        pick(form.companySpinner, "Example Tools Pvt Ltd");
        pick(form.servicePersonSpinner, "Amit Verma");
        form.crmPoNoEdit.setText("PO-9001");
        pick(form.productGroupSpinner, "Cutting Tools");
        // Each click adds one empty product row to productContainer, so two clicks give the rows
        // at index 0 and 1 used below.
        form.addProductButton.performClick();
        form.addProductButton.performClick();
        // Each pair is a product name and a quantity typed as text, so "1.5" checks that a
        // fractional quantity is kept as 1.5.
        String[][] products = {{"Drill 15", "3"}, {"Reamer 20", "1.5"}};
        for (int i = 0; i < 2; i++) {
            FormFieldsBinding row = DataBindingUtil.bind(form.productContainer.getChildAt(i));
            pick(row.typeSpinner, products[i][0]);
            row.nameEdit.setText(products[i][1]);
        }
        form.saveButton.performClick();
        // The activity finishes only after the save succeeds, so waiting on isFinishing waits out
        // the round trip to the backend.
        AppHost.waitFor(confirm::isFinishing);

        // The toast carries the id the backend gave the request; 4 follows the three requests
        // already stored.
        assertEquals("Service request #4 saved.", ShadowToast.getTextOfLatestToast());
        JsonObject saved = backend.store().row("service_request", 4);
        // A new request is stored as pending, and the picked customer, service person and contact
        // are saved as their ids 1, 3 and 1.
        assertEquals("pending", saved.get("service_request_status").getAsString());
        assertEquals(1, saved.get("account_id").getAsInt());
        assertEquals(3, saved.get("service_person_id").getAsInt());
        assertEquals("PO-9001", saved.get("crm_po_no").getAsString());
        assertEquals(1, saved.getAsJsonArray("account_contact_ids").get(0).getAsInt());
        JsonArray savedProducts = saved.getAsJsonArray("service_request_product");
        assertEquals(2, savedProducts.size());
        // Products keep their row order: row 0 is saved as product 6 with quantity 3.0, and row 1
        // as product 11 with quantity 1.5.
        assertEquals(6, savedProducts.get(0).getAsJsonObject().get("product_id").getAsInt());
        assertEquals(3.0, savedProducts.get(0).getAsJsonObject().get("quantity").getAsDouble(), 0);
        assertEquals(11, savedProducts.get(1).getAsJsonObject().get("product_id").getAsInt());
        assertEquals(1.5, savedProducts.get(1).getAsJsonObject().get("quantity").getAsDouble(), 0);
    }
}
