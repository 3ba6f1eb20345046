/*
 * Checks the service requests page: its list as loaded from the server, a search rejected on the
 * device, a search sent to the server, and a status filter chosen on FilterActivity. Each step
 * waits for the list's row count through Screens.waitForRows before reading rows, because every
 * change reloads the list from the backend. The backend's call counts and its last recorded
 * request show what was sent.
 */
package com.calbebex.sales.services;

import static com.calbebex.sales.services.Screens.choose;
import static com.calbebex.sales.services.Screens.list;
import static com.calbebex.sales.services.Screens.menuItem;
import static com.calbebex.sales.services.Screens.page;
import static com.calbebex.sales.services.Screens.rows;
import static com.calbebex.sales.services.Screens.waitForRows;
import static com.calbebex.sales.services.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.R;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.host.BackendTest;
import com.calbebex.sales.ui.NavigationActivity;
import com.calbebex.sales.ui.filter.FilterActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The service requests page: its list from the server, search and filter. */
public class ServiceRequestsTest extends BackendTest {

    @Test
    public void theListComesFromTheServerAndIsSearchedAndFiltered() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        RecyclerView list = list(page(main, R.id.nav_service_requests).getView());
        waitForRows(list, 3);
        // Rows come ordered by request number, highest first, and not by date: 10-01-2024 is
        // listed before 27-01-2024.
        assertEquals(Arrays.asList(
                "Request #3 | Omkar Industries | 10-01-2024 | Status: CLOSED",
                "Request #2 | Precision Engineering Works | 27-01-2024 | Status: PENDING",
                "Request #1 | Apex Auto Components | 20-01-2024 | Status: OPEN"), rows(list));

        // The search box is the action view of the main screen's search menu item.
        SearchView search = (SearchView) menuItem(main, R.id.action_search).getActionView();
        // The call count is taken first so the rejected search below can be shown to have sent
        // nothing.
        int asked = backend.count("common/sales/ws/1.1.0/getAllServiceRequest");
        // A query of only punctuation is refused with a toast before any call to the backend.
        search.setQuery("!!!", true);
        ShadowLooper.idleMainLooper();
        assertEquals("Enter a valid search text", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, backend.count("common/sales/ws/1.1.0/getAllServiceRequest"));

        // A valid query is sent to the server, whose reply leaves only request #2.
        search.setQuery("precision", true);
        waitForRows(list, 1);
        assertEquals("Request #2 | Precision Engineering Works | 27-01-2024 | Status: PENDING", rows(list).get(0));
        search.setQuery("", false);
        // Clearing and closing the search brings the list back to all three rows.
        search.setIconified(true);
        ShadowLooper.idleMainLooper();
        waitForRows(list, 3);

        // the filter screen, which opens on the statuses: Open and Closed
        choose(main, R.id.action_filter);
        // The started intent is kept so that the filter's result can be handed back to main for it
        // below.
        Intent started = shadowOf(main).peekNextStartedActivityForResult().intent;
        FilterActivity filter = (FilterActivity) AppHost.next(main);
        RecyclerView options = filter.findViewById(R.id.details_recycler_view);
        AppHost.waitFor(() -> withText(options, "Open") != null);
        withText(options, "Open").performClick();
        withText(options, "Closed").performClick();
        filter.findViewById(R.id.primary_button).performClick();
        // The result is delivered to main by hand with an empty intent, so the chosen statuses
        // reach the list by some other way than the result's extras.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, new Intent());
        waitForRows(list, 2);
        assertEquals(Arrays.asList(
                "Request #3 | Omkar Industries | 10-01-2024 | Status: CLOSED",
                "Request #1 | Apex Auto Components | 20-01-2024 | Status: OPEN"), rows(list));
        // The last list call sends the chosen statuses as a JSON array string in the
        // service_request_status form field.
        assertEquals("[\"open\",\"closed\"]",
                backend.requests().get(backend.requests().size() - 1).form.get("service_request_status"));
    }
}
