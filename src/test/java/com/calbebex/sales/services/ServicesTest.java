/*
 * Drives the services page end to end under Robolectric: it signs in and syncs through
 * BackendTest, reads the rows of the page's RecyclerView, then checks search and the filter screen
 * against the requests the backend records. Search and filter both reload the same list, so each
 * step waits on a row count before it asserts. The filter choice gets back to the page only
 * through the activity result passed to receiveResult.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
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

/** The services page: its list from the server, search and filter. */
public class ServicesTest extends BackendTest {

    @Test
    public void theListComesFromTheServerAndIsSearchedAndFiltered() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        Fragment services = page(main, R.id.nav_services);
        RecyclerView list = list(services.getView());
        // the signed-in staff member's three services, newest first
        waitForRows(list, 3);
        assertEquals(Arrays.asList(
                "Service #3 | Sai Tooling | zoller | Status: CLOSED",
                "Service #2 | Apex Auto Components | renishaw | Status: ACCEPTED",
                "Service #1 | Precision Engineering Works | blaser | Status: DRAFT"), rows(list));

        SearchView search = (SearchView) menuItem(main, R.id.action_search).getActionView();
        // nothing but signs is refused before anything is asked
        int asked = backend.count("common/sales/ws/1.1.0/getAllService");
        search.setQuery("#$%", true);
        // Idling the main looper runs the query callback, which posts the toast before the
        // assertion reads it.
        ShadowLooper.idleMainLooper();
        assertEquals("Enter a valid search text", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, backend.count("common/sales/ws/1.1.0/getAllService"));

        search.setQuery("apex", true);
        waitForRows(list, 1);
        assertEquals("Service #2 | Apex Auto Components | renishaw | Status: ACCEPTED", rows(list).get(0));

        // The query is cleared without submitting and the view is collapsed, which restores the
        // full list of three; the filter step below starts from that list.
        search.setQuery("", false);
        search.setIconified(true);
        ShadowLooper.idleMainLooper();
        waitForRows(list, 3);

        // the filter screen, which opens on the service types: Renishaw
        choose(main, R.id.action_filter);
        // The started intent is captured before AppHost.next moves on, so receiveResult can later
        // be matched to the same startActivityForResult request.
        Intent started = shadowOf(main).peekNextStartedActivityForResult().intent;
        FilterActivity filter = (FilterActivity) AppHost.next(main);
        RecyclerView options = filter.findViewById(R.id.details_recycler_view);
        // The options load asynchronously, so the click waits until a row with that text exists.
        AppHost.waitFor(() -> withText(options, "Renishaw") != null);
        withText(options, "Renishaw").performClick();
        filter.findViewById(R.id.primary_button).performClick();
        assertTrue(filter.isFinishing());
        // Robolectric does not deliver the finished activity's result by itself; this hands
        // RESULT_OK with an empty intent back to the main activity, which then reloads with the
        // chosen filter.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, new Intent());
        waitForRows(list, 1);
        assertEquals("Service #2 | Apex Auto Components | renishaw | Status: ACCEPTED", rows(list).get(0));
        // The last recorded request must carry the chosen type as a JSON array in its service_for
        // form field, which shows the filter reached the server and was not applied locally.
        assertEquals("[\"renishaw\"]", backend.requests().get(backend.requests().size() - 1).form.get("service_for"));
    }
}
