/*
 * Opens services from the services page into ServiceDetailActivity and checks several things: the
 * shown details, which toolbar actions a draft offers, accepting it and the log entry that
 * follows, writing the service sheet to a PDF file, and editing the draft through
 * ConfirmServiceActivity. The private open helper does the shared navigation: sign in, wait for
 * the three stored services, tap the named row and wait for the detail to load. Each test then
 * checks the screen and, through the backend, either the stored row or the number of calls made to
 * a path.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calbebex.sales.R;
import com.calbebex.sales.databinding.FormScreenBinding2;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.host.BackendTest;
import com.calbebex.sales.host.HostWebView;
import com.calbebex.sales.ui.ConfirmServiceActivity;
import com.calbebex.sales.ui.NavigationActivity;
import com.calbebex.sales.ui.ServiceDetailActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** One service opened from the list: its details and log, its status, its PDF, editing it. */
public class ServiceDetailTest extends BackendTest {

    /**
     * Waiting for the 3 rows comes first, because Screens.row returns null while the list is still
     * loading and the click would then throw.
     */
    private ServiceDetailActivity open(String row) {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        RecyclerView services = list(page(main, R.id.nav_services).getView());
        waitForRows(services, 3);
        Screens.row(services, row).performClick();
        ServiceDetailActivity detail = (ServiceDetailActivity) AppHost.next(main);
        // The detail fills in its data after it starts; text containing " Service" shows that its
        // heading has loaded.
        AppHost.waitFor(() -> text(detail.getWindow().getDecorView()).contains(" Service"));
        return detail;
    }

    @Test
    public void aDraftServiceIsShownAcceptedAndLogged() {
        ServiceDetailActivity detail = open("Service #1");
        String shown = text(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("BLASER Service"));
        assertTrue(shown, shown.contains("Precision Engineering Works | Meena Joshi | 9703456789"));
        assertTrue(shown, shown.contains("Solid Carbide End Mill 10"));
        // The machine details are shown as one multi-line text, so the exact line breaks are part
        // of the check.
        assertTrue(shown, shown.contains("Machine type: VMC\nMachine no: 2\nMachine make: Ace Micromatic\nConcentration: 6%"));

        // a draft can be edited or accepted, not yet closed or cancelled
        assertTrue(menuItem(detail, R.id.action_accept).isVisible());
        assertTrue(menuItem(detail, R.id.action_edit_service).isVisible());
        assertFalse(menuItem(detail, R.id.action_close).isVisible());
        assertFalse(menuItem(detail, R.id.action_cancel).isVisible());

        // Accepting goes through the backend, and the toast and menu change follow its reply,
        // hence the waits instead of direct asserts.
        choose(detail, R.id.action_accept);
        AppHost.waitFor(() -> "Service #1 accepted.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("accepted", backend.store().row("service", 1).get("service_status").getAsString());
        // The menu follows the new status: close appears while accept and edit disappear.
        AppHost.waitFor(() -> menuItem(detail, R.id.action_close).isVisible());
        assertFalse(menuItem(detail, R.id.action_accept).isVisible());
        assertFalse(menuItem(detail, R.id.action_edit_service).isVisible());

        ViewPager2 pager = detail.findViewById(R.id.pager);
        // Page 1 of the pager holds the log; switching without a smooth scroll and idling gets its
        // page attached.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        AppHost.waitFor(() -> text(pager).contains("Service #1 accepted"));
        // The log holds the creation entry as well as the acceptance.
        assertTrue(text(pager), text(pager).contains("New service #1 for Precision Engineering Works"));
    }

    /**
     * Only this test installs the HostWebView shadow.
     */
    @Test
    @Config(shadows = HostWebView.class)
    public void theServiceSheetIsWrittenAsAPdf() throws Exception {
        ServiceDetailActivity detail = open("Service #2");
        choose(detail, R.id.action_generate_pdf);
        // The file is expected in a PDF folder under the app's external files directory, named
        // after the service number.
        File pdf = new File(app.getExternalFilesDir(null), "PDF/Service - #2.pdf");
        AppHost.waitFor(pdf::exists);
        // The progress bar hides only when generation has ended, so the file is complete before it
        // is read.
        AppHost.waitFor(() -> detail.findViewById(R.id.progressBar).getVisibility() == View.GONE);

        // Exactly one generatePdf call is made for the sheet.
        assertEquals(1, backend.count("common/sales/ws/1.1.0/generatePdf"));
        // Only page 1 is extracted, and the number, the customer and a product are all expected on
        // it.
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        assertTrue(text, text.contains("Service #2"));
        assertTrue(text, text.contains("Customer: Apex Auto Components"));
        assertTrue(text, text.contains("Touch Probe 13"));
    }

    @Test
    public void aDraftIsEditedFromItsDetailKeepingItsProducts() {
        ServiceDetailActivity detail = open("Service #1");
        choose(detail, R.id.action_edit_service);
        // Editing opens the same form used for creating, filled in from the draft.
        ConfirmServiceActivity confirm = (ConfirmServiceActivity) AppHost.next(detail);
        FormScreenBinding2 form = DataBindingUtil.bind(((ViewGroup) confirm.findViewById(android.R.id.content)).getChildAt(0));
        // the draft's choices and its two product rows are filled in
        assertEquals("Coolant cloudy on VMC 2", form.remarksInput.getText().toString());
        // The draft's two product rows are rebuilt in optionsLayout.
        assertEquals(2, form.optionsLayout.getChildCount());
        assertEquals("9703456789", form.quantityText.getText().toString());

        form.remarksInput.setText("Coolant replaced on VMC 2");
        form.submitButton.performClick();
        AppHost.waitFor(confirm::isFinishing);
        // The save goes to saveService/1, the path with the existing id, instead of the create
        // path.
        assertEquals(1, backend.count("common/sales/ws/1.1.0/saveService/1"));
        JsonObject saved = backend.store().row("service", 1);
        assertEquals("Coolant replaced on VMC 2", saved.get("remark").getAsString());
        assertEquals("blaser", saved.get("service_for").getAsString());
        JsonArray products = saved.getAsJsonArray("service_product");
        assertEquals(2, products.size());
        // The first product goes back with its stored id 1, which shows that existing rows are
        // sent with their ids.
        assertEquals(1, products.get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(6, products.get(1).getAsJsonObject().get("product_id").getAsInt());
        // No service 5 means the edit created no new service.
        assertNull(backend.store().row("service", 5));
    }
}
