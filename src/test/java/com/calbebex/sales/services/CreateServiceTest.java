/*
 * Drives the new-service form. The services page's add button opens ConfirmServiceActivity, and an
 * empty submit must show three error views and send nothing. Choices are then made through
 * Screens.pick, two product rows are filled, and the backend must store the result as service 5.
 * Several binding fields do something other than their names suggest: titleText and noteText act
 * as error labels, accountSpinner picks the service type, typeSpinner picks the contact, and
 * cancelButton adds a product row. The chosen service type decides which extra fields show and the
 * saved service_for value.
 */
package com.calbebex.sales.services;

import static com.calbebex.sales.services.Screens.page;
import static com.calbebex.sales.services.Screens.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.calbebex.sales.R;
import com.calbebex.sales.databinding.BaseFormBinding;
import com.calbebex.sales.databinding.FormScreenBinding2;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.host.BackendTest;
import com.calbebex.sales.ui.ConfirmServiceActivity;
import com.calbebex.sales.ui.NavigationActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A new service with its products, from the services page's add button. */
public class CreateServiceTest extends BackendTest {

    @Test
    public void aServiceIsSavedWithItsProductsOnceCompanyTypeAndCustomerAreChosen() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        // On this page refresh_list_fab opens the new-service form.
        page(main, R.id.nav_services).getView().findViewById(R.id.refresh_list_fab).performClick();
        ConfirmServiceActivity confirm = (ConfirmServiceActivity) AppHost.next(main);
        FormScreenBinding2 form = DataBindingUtil.bind(((ViewGroup) confirm.findViewById(android.R.id.content)).getChildAt(0));

        // saving with nothing chosen marks the three required choices and sends nothing
        form.submitButton.performClick();
        // Idling the looper runs the validation posted by the click before the labels are read.
        ShadowLooper.idleMainLooper();
        // titleText, serviceTypeErrorText and noteText turn visible as the three required-choice
        // errors.
        assertEquals(View.VISIBLE, form.titleText.getVisibility());
        assertEquals(View.VISIBLE, form.serviceTypeErrorText.getVisibility());
        assertEquals(View.VISIBLE, form.noteText.getVisibility());
        // No saveService call shows that validation stopped the submit on the device.
        assertEquals(0, backend.count("common/sales/ws/1.1.0/saveService"));

        // The company is picked first because the next spinner then offers only that company's
        // service types.
        pick(form.categorySpinner, "Example Metrology LLP");
        // the company's service types only; a Zoller one asks for the next inspection date
        pick(form.accountSpinner, "Presetter maintenance");
        // After this type is chosen, codeLayout and cancelButton (the add-row button) must both be
        // visible.
        assertEquals(View.VISIBLE, form.codeLayout.getVisibility());
        assertEquals(View.VISIBLE, form.cancelButton.getVisibility());
        pick(form.unitSpinner, "Sai Tooling");
        pick(form.typeSpinner, "Kavita Deshmukh");
        // Choosing the contact with typeSpinner fills quantityText with that contact's mobile
        // number.
        assertEquals("9713827156", form.quantityText.getText().toString());
        pick(form.storeSpinner, "Presetters");
        form.remarksInput.setText("Yearly presetter check");

        // Each click of cancelButton appends one product row to optionsLayout.
        form.cancelButton.performClick();
        form.cancelButton.performClick();
        // Each entry holds a product name, a machine serial and a year of manufacture, for rows 0
        // and 1.
        String[][] products = {{"Tool Presetter 12", "ZL-3101", "2020"}, {"Presetter Adapter 17", "ZL-3102", "2021"}};
        for (int i = 0; i < 2; i++) {
            BaseFormBinding row = DataBindingUtil.bind(form.optionsLayout.getChildAt(i));
            // Rows are numbered as they are added, so row i's srNoInput starts at i + 1 (row 0
            // shows "1").
            assertEquals(String.valueOf(i + 1), row.srNoInput.getText().toString());
            pick(row.productSpinner, products[i][0]);
            row.machineSerialInput.setText(products[i][1]);
            row.yearMfgInput.setText(products[i][2]);
        }
        form.submitButton.performClick();
        // isFinishing turns true only once the save has succeeded, so this waits for the server
        // round trip.
        AppHost.waitFor(confirm::isFinishing);

        assertEquals("Service #5 saved.", ShadowToast.getTextOfLatestToast());
        JsonObject saved = backend.store().row("service", 5);
        // service_for follows the chosen service type, and a new service is stored as draft.
        assertEquals("zoller", saved.get("service_for").getAsString());
        assertEquals("draft", saved.get("service_status").getAsString());
        assertEquals(3, saved.get("account_id").getAsInt());
        assertEquals("Yearly presetter check", saved.get("remark").getAsString());
        assertEquals(4, saved.getAsJsonArray("account_contact_ids").get(0).getAsInt());
        JsonArray savedProducts = saved.getAsJsonArray("service_product");
        assertEquals(2, savedProducts.size());
        assertEquals(3, savedProducts.get(0).getAsJsonObject().get("product_id").getAsInt());
        assertEquals("ZL-3102", savedProducts.get(1).getAsJsonObject().get("machine_serial_no").getAsString());
        // sr_no keeps the row numbers, so the second row is saved as 2.
        assertTrue(savedProducts.get(1).getAsJsonObject().get("sr_no").getAsInt() == 2);
    }
}
