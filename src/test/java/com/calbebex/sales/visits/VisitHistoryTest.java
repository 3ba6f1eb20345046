package com.calbebex.sales.visits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.R;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.host.AppHost;
import com.calbebex.sales.host.BackendTest;
import com.calbebex.sales.ui.NavigationActivity;
import com.calbebex.sales.ui.visit.VisitDetailActivity;
import backend.BackendServer;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The drawer's visit history against the backend stand-in: older visits, search, a visit's detail. */
public class VisitHistoryTest extends BackendTest {

    static final String VISITS = "common/sales/ws/1.1.0/";

    static RecyclerView openVisits(NavigationActivity main) {
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_visits, 0);
        ShadowLooper.idleMainLooper();
        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        return page.getView().findViewById(R.id.list_state_recycler_view);
    }

    /**
     * Only the list's direct children are checked, so the result is a row the RecyclerView has
     * laid out, or null until it has; tests wait on it.
     */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Java picks the ViewGroup overload for any argument typed as a ViewGroup, such as the
     * RecyclerView, so this one runs for arguments typed View, like a decor view. It returns the
     * text view itself, found depth-first, and callers climb from there to a clickable parent.
     */
    static View row(View screen, String text) {
        if (screen instanceof TextView && text.contentEquals(((TextView) screen).getText())) return screen;
        if (screen instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) screen).getChildCount(); i++) {
                View found = row(((ViewGroup) screen).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first, and it stops at the first match.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static SearchView search(NavigationActivity main) {
        // The search box is the action view of the toolbar's search item.
        return (SearchView) toolbar(main.getWindow().getDecorView()).getMenu()
                .findItem(R.id.search_menu_item).getActionView();
    }

    static Toolbar toolbar(View view) {
        // Depth-first, the first Toolbar in the tree wins.
        if (view instanceof Toolbar) return (Toolbar) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Toolbar found = toolbar(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void olderVisitsComeFromTheServerAndARowShowsItsVisit() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        RecyclerView list = openVisits(main);
        // the seed's four visits of this staff member, not the other one's
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 4);
        // One history request covers sign-in and opening; the provider's count of 4 shows the rows
        // were stored locally.
        assertEquals(1, backend.count(VISITS + "getVisitHistory"));
        assertEquals(4, count(CALBEBEXContentProvider.staffVisitUri));
        AppHost.waitFor(() -> row(list, "Sai Tooling") != null);

        row(list, "Sai Tooling").performClick();
        // AppHost.next gives the screen that the row click started.
        Activity detail = AppHost.next(main);
        assertTrue(detail instanceof VisitDetailActivity);
        String shown = AppHost.describe(detail);
        // The described text is the assertion message, so a failure prints what the screen showed.
        assertTrue(shown, shown.contains("Account: Sai Tooling"));
        assertTrue(shown, shown.contains("Feedback: Call again next month"));
        assertTrue(shown, shown.contains("Duration: 20 Min"));
    }

    @Test
    public void aSearchAsksTheServerAndItsRowOpensTheVisitById() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        RecyclerView list = openVisits(main);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 4);

        search(main).setQuery("apex", true);
        // With submit set to true, setQuery sends the search; the wait needs both a request and
        // the list shrinking to the one match.
        AppHost.waitFor(() -> backend.count(VISITS + "getVisitFilter") > 0 && list.getAdapter().getItemCount() == 1);
        BackendServer.Received first = backend.requests().stream().filter(r -> r.path.equals(VISITS + "getVisitFilter")).findFirst().get();
        // The first filter request carries the typed text and offset 0, the first page.
        assertEquals("apex", first.form.get("search"));
        assertEquals("0", first.form.get("offset"));
        AppHost.waitFor(() -> row(list, "Apex Auto Components") != null);

        row(list, "Apex Auto Components").performClick();
        Activity detail = AppHost.next(main);
        // The detail screen fetches visit 1 by its id exactly once; waiting on the Met line as
        // well shows the fetched data reached the screen.
        AppHost.waitFor(() -> backend.count(VISITS + "getVisitById/1") == 1
                && AppHost.describe(detail).contains("Met: Arjun Rao, Neha Shah"));
        assertTrue(AppHost.describe(detail).contains("Feedback type: Interested"));
    }

    @Test
    public void aSearchOfNoLettersOrDigitsAsksNothing() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        RecyclerView list = openVisits(main);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 4);

        // %% has no letter or digit: the app shows a toast and sends nothing, so the four rows
        // stay and no screen is started.
        search(main).setQuery("%%", true);
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid StaffVisit", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.count(VISITS + "getVisitFilter"));
        assertEquals(4, list.getAdapter().getItemCount());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void theFilterScreenKeepsTheVisitsOfThePickedFeedbackType() {
        NavigationActivity main = (NavigationActivity) signInAndSync();
        RecyclerView list = openVisits(main);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 4);
        shadowOf(main).clickMenuItem(R.id.filter_menu_item);
        // The request is only peeked, so AppHost.next can still take the same start.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(main).peekNextStartedActivityForResult();
        Activity filter = AppHost.next(main);
        assertEquals("visit", request.intent.getStringExtra("filter_type"));

        // the feedback type group lists check boxes whose ids are the type ids; 1 is Interested
        View group = row(filter.getWindow().getDecorView(), "Visit status");
        while (!group.hasOnClickListeners()) group = (View) group.getParent();
        // Clicking the Visit status group's clickable ancestor opens it; idling lets its check
        // boxes appear.
        group.performClick();
        ShadowLooper.idleMainLooper();
        // findViewById(1) finds the first view in the tree whose id is 1, which is the box for
        // type 1 because the boxes take the type ids as view ids.
        filter.findViewById(1).performClick();
        filter.findViewById(R.id.primary_button).performClick();
        assertTrue(filter.isFinishing());
        // The result is delivered with an empty intent, so the list must get the chosen filter
        // some other way than the result data.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new android.content.Intent());

        AppHost.waitFor(() -> backend.count(VISITS + "getVisitFilter") > 0 && list.getAdapter().getItemCount() == 2);
        // The picked ids reach the server as the text [1].
        assertEquals("[1]", backend.requests().stream().filter(r -> r.path.equals(VISITS + "getVisitFilter")).findFirst().get().form.get("visit_feedback_type_id"));
        AppHost.waitFor(() -> row(list, "Apex Auto Components") != null && row(list, "Precision Engineering Works") != null);
    }
}
