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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calbebex.sales.R;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.host.BackendTest;
import com.calbebex.sales.ui.NavigationActivity;
import com.calbebex.sales.ui.ServiceDetailActivity;

import org.junit.Test;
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
        AppHost.waitFor(() -> text(detail.getWindow().getDecorView()).contains("Coolant check"));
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
}
