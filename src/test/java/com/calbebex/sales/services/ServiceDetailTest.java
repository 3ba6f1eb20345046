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

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calbebex.sales.R;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.host.BackendTest;
import com.calbebex.sales.host.HostWebView;
import com.calbebex.sales.ui.NavigationActivity;
import com.calbebex.sales.ui.ServiceDetailActivity;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** One service opened from the list: its details and log, and its status. */
public class ServiceDetailTest extends BackendTest {

    private ServiceDetailActivity open(String row) {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        RecyclerView services = list(page(main, R.id.nav_services).getView());
        waitForRows(services, 3);
        Screens.row(services, row).performClick();
        ServiceDetailActivity detail = (ServiceDetailActivity) AppHost.next(main);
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
        assertTrue(shown, shown.contains("Machine type: VMC\nMachine no: 2\nMachine make: Ace Micromatic\nConcentration: 6%"));

        // a draft can be edited or accepted, not yet closed or cancelled
        assertTrue(menuItem(detail, R.id.action_accept).isVisible());
        assertTrue(menuItem(detail, R.id.action_edit_service).isVisible());
        assertFalse(menuItem(detail, R.id.action_close).isVisible());
        assertFalse(menuItem(detail, R.id.action_cancel).isVisible());

        choose(detail, R.id.action_accept);
        AppHost.waitFor(() -> "Service #1 accepted.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("accepted", backend.store().row("service", 1).get("service_status").getAsString());
        AppHost.waitFor(() -> menuItem(detail, R.id.action_close).isVisible());
        assertFalse(menuItem(detail, R.id.action_accept).isVisible());
        assertFalse(menuItem(detail, R.id.action_edit_service).isVisible());

        ViewPager2 pager = detail.findViewById(R.id.pager);
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        AppHost.waitFor(() -> text(pager).contains("Service #1 accepted"));
        assertTrue(text(pager), text(pager).contains("New service #1 for Precision Engineering Works"));
    }

    @Test
    @Config(shadows = HostWebView.class)
    public void theServiceSheetIsWrittenAsAPdf() throws Exception {
        ServiceDetailActivity detail = open("Service #2");
        choose(detail, R.id.action_generate_pdf);
        File pdf = new File(app.getExternalFilesDir(null), "PDF/Service - #2.pdf");
        AppHost.waitFor(pdf::exists);
        AppHost.waitFor(() -> detail.findViewById(R.id.progressBar).getVisibility() == View.GONE);

        assertEquals(1, backend.count("common/sales/ws/1.1.0/generatePdf"));
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        assertTrue(text, text.contains("Service #2"));
        assertTrue(text, text.contains("Customer: Apex Auto Components"));
        assertTrue(text, text.contains("Touch Probe 13"));
    }
}
